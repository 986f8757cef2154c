/*
 * One fate entry: its ID, award and style name, with the text shown before and after it.
 */
package com.syribex.game.data.struct.client;

public class Struct_Fate {
	public int mAward;
	public int mFateID;
	public String mFateStyleName = "";
	public String mWordAfter = "";
	public String mWordBefore = "";
}
