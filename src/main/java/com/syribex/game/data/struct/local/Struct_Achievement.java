/*
 * An achievement with parallel per-step arrays of name, target value, exp and money, all null
 * until set.
 */
package com.syribex.game.data.struct.local;

public class Struct_Achievement {
	public int mID;
	public int mImgID;
	public int mIsActive;
	public String mLabel = "";
	public String mName = "";
	public int[] mStepExp;
	public int[] mStepMoney;
	public String[] mStepName;
	public int[] mStepValue;
}
