/*
 * Catalogue item; with mItemType 2 and mItemSubType 1 or 3, DataProcess scales mItemPrice by level
 * + 1.
 */
package com.syribex.game.data.struct.client;

public class Struct_Item {
	public int mItemID;
	public int mItemImgID;
	public String mItemIntro = "";
	public String mItemLabel = "";
	public int mItemLimit;
	public String mItemName = "";
	public int mItemPrice;
	public int mItemSubType;
	public int mItemType;
	public int mSuitID;
}
