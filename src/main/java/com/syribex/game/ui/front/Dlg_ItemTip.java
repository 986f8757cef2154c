package com.syribex.game.ui.front;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.struct.client.Struct_Item;
import com.syribex.game.data.struct.client.Struct_UserItem;

/**
 * Item bubble beside a cell: icon, name, price and intro. FrontUI closes it on any input.
 */
public class Dlg_ItemTip extends Dlg_IconTip {

	private Struct_Item mItem;
	private Struct_UserItem mUserItem;

	public Dlg_ItemTip(Game game) {
		super(game);
	}

	public void destroy() {
		super.destroy();
		mItem = null;
		mUserItem = null;
	}

	/**
	 * index is the pack or equipment slot, -1 when the item is not the player's own.
	 */
	public void init(Struct_Item item, Struct_UserItem userItem, Rect anchor, int index) {
		mItem = item;
		mUserItem = userItem;
		String name = mGame.mDataProcess.getUserItemName(userItem);
		String priceText;
		if (index >= 0)
			priceText = (userItem.mIsEquiped != 0) ? "已装备" : "";
		else
			priceText = Global.sumStr("价格：", mGame.mDataProcess.getUserItemStorePrice(userItem), "蓝钻");
		init(name, priceText, item.mItemIntro, anchor);
	}

	protected void paintIcon(Canvas canvas, int x, int y) {
		Common.paintItemIcon(canvas, mUserItem, mItem, x, y);
	}
}
