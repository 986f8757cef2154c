package com.syribex.game.data.struct;

/**
 * One base UI entry: its label, its style (0 full screen, 1 window over the frozen screen) and
 * the parameters its init takes, so the screen can be rebuilt from this struct alone.
 */
public class Struct_BaseUI {
	public int mLabel;
	public int mStyle;
	public Object[] mParaArray;
}
