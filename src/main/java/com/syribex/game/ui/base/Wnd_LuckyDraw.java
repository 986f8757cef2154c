package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.struct.client.Struct_Item;
import com.syribex.game.data.struct.client.Struct_UserItem;
import com.syribex.game.res.Res;

import java.util.ArrayList;

/**
 * Lucky draw after a win (Ani_Fight opens it with the celebrity window's label): face-down
 * cards, one pick; the picked card's item goes into the pack or is given up, the other cards are
 * turned to show what they held.
 */
public class Wnd_LuckyDraw extends Wnd_Framed {
	private Rect[] mCardRect;
	private Rect mPackRect;
	private Rect mAbandonRect;
	private ArrayList<Struct_UserItem> mItemList;
	private int mPick;
	private int mCnt;

	private static final int CARDNUM = 5;

	/** Shows no close button: the draw must be made before leaving. */
	public Wnd_LuckyDraw(Game game) {
		super(game, 560, 360);
		int w = mUIRect.width(), h = mUIRect.height();
		mCardRect = new Rect[CARDNUM];
		for (int i = 0; i < CARDNUM; i++)
			mCardRect[i] = new Rect(40 + i * 100, 90, 120 + i * 100, 210);
		mPackRect = new Rect(w / 2 - 110, h - 80, w / 2 - 24, h - 40);
		mAbandonRect = new Rect(w / 2 + 24, h - 80, w / 2 + 110, h - 40);
		mItemList = new ArrayList<Struct_UserItem>();
	}

	public void destroy() {
		destroyBase();
		mCardRect = null;
		mPackRect = null;
		mAbandonRect = null;
		if (mItemList != null) {
			mItemList.clear();
			mItemList = null;
		}
	}

	/**
	 * fromLabel is the window the win came from; type picks the kind of prizes.
	 */
	public void init(int fromLabel, int type) {
		mItemList = mGame.mDataPool.getRandomItems(CARDNUM, type);
		mPick = -1;
		mCnt = 0;
	}

	public void paint(Canvas canvas) {
		doScreenshots(canvas);
		mCnt++;
	}

	public void doScreenshots(Canvas canvas) {
		beginPaint(canvas, mUIRect);
		Global.drawImage(canvas, Res.luckydraw_card_bg_png, mUIRect.width() / 2, 160, 3);
		for (int i = 0; i < Math.min(CARDNUM, mItemList.size()); i++) {
			Rect r = mCardRect[i];
			if (mPick < 0) {
				// The cards bob in turn until one is picked.
				int dy = (mCnt / 4 + i) % 8 < 4 ? 0 : -4;
				Global.drawImage(canvas, Res.luckydraw_card_back_bmp, r.centerX(), r.centerY() + dy, 255, 3);
			} else {
				Global.drawImage(canvas, Res.luckydraw_card_front_png, r.centerX(), r.centerY(), 3);
				Struct_UserItem userItem = mItemList.get(i);
				Struct_Item item = mGame.mDataPool.getItem(userItem.mItemID);
				Common.paintItemIcon(canvas, userItem, item, r.centerX() - 25, r.centerY() - 35);
				Global.drawString(canvas, 14, i == mPick ? 1 : 0, i == mPick ? 0xFFFF0000 : 0xFF404040, item.mItemName, r.centerX(), r.bottom - 12, 3);
				if (i == mPick)
					Global.drawRoundRect(canvas, 0xFFFFFF00, r.left, r.top, r.width(), r.height(), 6, 6, 3);
			}
		}
		if (mPick < 0) {
			Global.drawString(canvas, 20, 1, 0xFF000000, "恭喜获胜！请抽取一张幸运卡", mUIRect.width() / 2, 250, 3);
		} else {
			Global.drawImage(canvas, Res.luckydraw_card_packbtn_png, mPackRect.centerX(), mPackRect.centerY(), 3);
			Global.drawImage(canvas, Res.luckydraw_card_abandon_png[0], mAbandonRect.centerX(), mAbandonRect.centerY(), 3);
		}
		endPaint(canvas, mUIRect, "幸运抽奖");
	}

	public boolean doTouchUp(int x, int y) {
		int lx = x - mUIRect.left, ly = y - mUIRect.top;
		if (mPick < 0) {
			for (int i = 0; i < Math.min(CARDNUM, mItemList.size()); i++) {
				if (Global.pointInRect(lx, ly, mCardRect[i])) {
					mPick = i;
					mGame.mActivityDataSystem.giveRandomActivityItem(13);
					return true;
				}
			}
			return false;
		}
		if (Global.pointInRect(lx, ly, mPackRect)) {
			Struct_UserItem userItem = mItemList.get(mPick);
			mGame.mDataProcess.userItemIntoPack(mGame.mDataPool.getItem(userItem.mItemID), userItem);
			mGame.mBaseUI.toLastUI();
			return true;
		}
		if (Global.pointInRect(lx, ly, mAbandonRect)) {
			mGame.mBaseUI.toLastUI();
			return true;
		}
		return false;
	}

	/**
	 * The draw must be made before leaving; afterwards back gives the prize up.
	 */
	public boolean doBack() {
		return mPick < 0;
	}
}
