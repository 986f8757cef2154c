/*
 * A held item instance: mItemID points at the catalogue item, while level and star count are
 * XOR-masked.
 */
package com.syribex.game.data.struct.client;

import com.syribex.game.component.Common;

/**
 * Values behind the static accessors are kept XOR-masked with Common.Xor.
 */
public class Struct_UserItem {
	public int mIsEquiped;
	public int mItemID;
	public int mItemSubID;
	public int mRepeateID;
	/**
	 * Use the accessors; createUserItem sets the level as given and stars to 0, and for priced
	 * levels level 2 costs three times the base.
	 */
	private int mItemLevel = Common.Xor(0);
	private int mStarNum = Common.Xor(0);

	public static int getItemLevel(Struct_UserItem obj) {
		return Common.Xor(obj.mItemLevel);
	}

	public static void setItemLevel(Struct_UserItem obj, int value) {
		obj.mItemLevel = Common.Xor(value);
	}

	public static int getStarNum(Struct_UserItem obj) {
		return Common.Xor(obj.mStarNum);
	}

	public static void setStarNum(Struct_UserItem obj, int value) {
		obj.mStarNum = Common.Xor(value);
	}
}
