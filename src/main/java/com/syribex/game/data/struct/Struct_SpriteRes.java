package com.syribex.game.data.struct;

import android.graphics.Bitmap;

public class Struct_SpriteRes {
	/** One fight-demo sprite set: the modules cut from its sheet (.cmu), its frames (.frm) and actions (.act). */
	public Bitmap[] mModule;
	public short[][][] mFrm;
	public short[][][] mAct;
}
