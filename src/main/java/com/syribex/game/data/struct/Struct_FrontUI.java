package com.syribex.game.data.struct;

/**
 * One queued front UI: its label and the parameters its init takes.
 */
public class Struct_FrontUI {
	public int mLabel;
	public Object[] mParaArray;
}
