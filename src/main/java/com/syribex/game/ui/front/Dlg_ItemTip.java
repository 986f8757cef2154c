package com.syribex.game.ui.front;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.struct.client.Struct_Item;
import com.syribex.game.data.struct.client.Struct_UserItem;
import com.syribex.game.res.Res;

/**
 * Item bubble beside a cell: icon, name, price and intro. FrontUI closes it on any input.
 */
public class Dlg_ItemTip {

	private static final int MARGIN = 15;
	private static final int LINESPACING = 6;
	private static final int TITLEFONTH = 20;
	private static final int INFOFONTH = 16;
	private static final int WIDTH = 280;
	private static final int ICONSIZE = 51;

	private Game mGame;
	private Struct_Item mItem;
	private Struct_UserItem mUserItem;
	private String mName;
	private String mPriceText;
	private String[] mInfoText;
	private Rect mUIRect;

	public Dlg_ItemTip(Game game) {
		mGame = game;
	}

	public void destroy() {
		mGame = null;
		mItem = null;
		mUserItem = null;
		mName = null;
		mPriceText = null;
		mInfoText = null;
		mUIRect = null;
	}

	/**
	 * index is the pack or equipment slot, -1 when the item is not the player's own.
	 */
	public void init(Struct_Item item, Struct_UserItem userItem, Rect anchor, int index) {
		mItem = item;
		mUserItem = userItem;
		mName = mGame.mDataProcess.getUserItemName(userItem);
		if (index >= 0)
			mPriceText = (userItem.mIsEquiped != 0) ? "已装备" : "";
		else
			mPriceText = Global.sumStr("价格：", mGame.mDataProcess.getUserItemStorePrice(userItem), "蓝钻");
		mInfoText = Global.splitString(item.mItemIntro, INFOFONTH, WIDTH - 2 * MARGIN, 0, "\n");

		int h = 2 * MARGIN + ICONSIZE + LINESPACING + mInfoText.length * (INFOFONTH + LINESPACING);
		mUIRect = Dlg_CommonTip.getBubbleRect(anchor, WIDTH, h);
	}

	public void paint(Canvas canvas) {
		Common.drawFrame(canvas, Res.common_frame_bmp[6], mUIRect.left, mUIRect.top, mUIRect.width(), mUIRect.height(), 22, 0);
		int x = mUIRect.left + MARGIN;
		int y = mUIRect.top + MARGIN;
		Common.paintItemIcon(canvas, mUserItem, mItem, x, y);
		Global.drawString(canvas, TITLEFONTH, 1, 0xFF004978, mName, x + ICONSIZE + 10, y + 2, 20);
		Global.drawString(canvas, INFOFONTH, 0, 0xFF7F4F00, mPriceText, x + ICONSIZE + 10, y + ICONSIZE - 2, 36);
		y += ICONSIZE + LINESPACING;
		for (int i = 0; i < mInfoText.length; i++) {
			Global.drawString(canvas, INFOFONTH, 0, 0xFF000000, mInfoText[i], x, y, 20);
			y += INFOFONTH + LINESPACING;
		}
	}
}
