/*
 * Shows the props the player has in use, each with an icon, a remaining-time bar, hours and
 * minutes, and a plus button that offers to buy and use the prop again, beside a text block of
 * fight attributes. init must run before paint or touch, because it builds mUIRect and the close
 * rectangle. A touch on a plus button or an icon stores the row in mCurPropsIndex and opens a
 * front dialog; doUseProp later reads that index to add the prop. Rows use a fixed 56-pixel step
 * in both painting and hit tests.
 */
package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.struct.client.Struct_Item;
import com.syribex.game.data.struct.client.Struct_UserItem;
import com.syribex.game.data.struct.client.Struct_UserPropUsed;
import com.syribex.game.res.Res;
import com.syribex.game.ui.front.Dlg_YesNo;

/**
 * 已使用道具及战斗属性
 */
public class Wnd_PropsUsedList {
	private static final int		WIDTH		= 240 * 2;	// 界面宽度
	private static final int	HEIGHT	= 220 * 2;	// 界面高度

	public static final int	FONTH			= 25;
	public static final int	MARGIN		= 10;

	private Game			mGame;

	private Rect			mUIRect;						// 界面矩形
	private Rect			mSmallCloseBtnRect;			// 关闭按钮

	/**
	 * Row in mMyPropsUsedList that was touched last; doUseProp relies on it.
	 */
	private int					mCurPropsIndex;				// 当前的属性索引

	/**
	 * Frame counter that drives the breathing plus icon.
	 */
	private int					mCnt;

	public Wnd_PropsUsedList(Game game) {
		mGame = game;
	}

	public void destroy() {
		mGame = null;
		mUIRect = null;
		mSmallCloseBtnRect = null;
	}

	public void init() {
		int x = 320 / 2;
		int y = 40 / 2;
		// mUIRect is 480 by 440, starting at (160, 20).
		mUIRect = new Rect(x, y, x + WIDTH, y + HEIGHT);

		x = mUIRect.right - 76 - 1;
		// The close button reaches above and to the right of the frame, from (563, 0) to (677,
		// 63).
		y = mUIRect.top + 1 - 21;
		mSmallCloseBtnRect = new Rect(x, y, x+114, y+63);
		mCnt = 0;
	}

	public void paint(Canvas canvas) {
		doScreenshots(canvas);
		mCnt++;
	}

	public void doScreenshots(Canvas canvas) {
		// 绘制框
		Common.drawFrame(canvas, Res.common_frame_bmp[4], mUIRect.left,
				mUIRect.top, mUIRect.width(), mUIRect.height(), 0x13, 0);

		// 绘制标题
		int x = mUIRect.left + 60 * 2;
		int y = mUIRect.top + 5 * 2;
		Global.drawString(canvas, FONTH, 0, 0xff119d15, "剩余时间", x, y, 0x11);

		// The first row centre is at mUIRect.top + 60, and each later row is 56 lower.
		y += 5 * 2 + 25*2;
		int h = 25;
		int disy = h + 31;

		// 绘制道具列表
		int itemIndex;
		Struct_Item item;
		Struct_UserPropUsed propsOfFightUsed;
		int propsID, restSeconds;
		long elapsedMillis;
		for (int i = 0; i < mGame.mDataPool.mMyPropsUsedList.size(); i++) {
			h = 25;
			propsOfFightUsed = mGame.mDataPool.mMyPropsUsedList.get(i);
			x = mUIRect.left + MARGIN + h;

			propsID = propsOfFightUsed.mPropsID;
			item = mGame.mDataPool.getItem(propsID);
			
			itemIndex = item.mItemImgID;
			// The item sheet holds 8 cells of 51 pixels per row; image 19 is taken from column 3,
			// row 2, at (153, 102).
			Global.drawClipImage(canvas, Res.common_item_skill_bmp, 
					(itemIndex % 8) * 51, (itemIndex / 8) * 51, 51, 51, 
					x, y, 0xff, 3);
			
			x = mUIRect.left + 60 * 2;
			elapsedMillis = Global.getElapsedTime(Common.getServerFormatDate(),
					propsOfFightUsed.mStartingTime);

			// Remaining seconds are the period in minutes converted to seconds, less the elapsed
			// time, and never go below 0.
			restSeconds = propsOfFightUsed.mPeriod * 60 - (int) (elapsedMillis/1000);
			if (restSeconds < 0) {
				restSeconds = 0;
			}

			// 绘制动态进度条
			int maxLen = 100;
			// The bar length scales to 100; a 120-minute prop with 30 minutes elapsed has 5400 s
			// left, which gives a length of 75.
			int len = restSeconds * maxLen / (propsOfFightUsed.mPeriod * 60);
			Global
					.fillRect(canvas, 0xff00ff00, x - (maxLen / 2), y
							+ 15, len, 5);

			int hour = restSeconds / 3600;
			// 时
			Common.drawNum(canvas, Res.common_num_bmp[5], Common
					.getFormatString(hour, 2), 1, 16, 25, 1, x, y
					+ 15, 0xff, 40);
			// 冒号
			Global
					.drawClipImage(canvas, Res.common_num_bmp[5],
							16 * 10, 0, 16, 25, x, y + 15, 0xff, 36);
			// 分
			int minute = (restSeconds % 3600) / 60;
			Common.drawNum(canvas, Res.common_num_bmp[5], Common
					.getFormatString(minute, 2), 1, 16, 25, 1, x + 1
					+ 16 + 1, y + 15, 0xff,
					36);

			x = mUIRect.left + 240 - MARGIN - 20;

			if (restSeconds < 30 * 60) { // 当剩余时间小于30分钟时，增加呼吸效果
				// mCnt/2 % 8 walks through 0 to 7, so the scale cycles every 16 frames between 1.0
				// at 0 and 0.4 at 4.
				float scale = 1.0f - (4 - Math.abs(mCnt/2 % 8 - 4)) * 0.15f;
				Global.drawScaleImage(canvas, Res.common_plus_bmp, scale, scale, 
						x, y, 0xff, 3);
			} else {
				Global.drawImage(canvas, Res.common_plus_bmp, x, y, 0xff, 3);
			}

			y += disy;
		}

		// 绘制分隔线
		Global.fillRect(canvas, 0xff00ff00, mUIRect.centerX() - 2, mUIRect.top
				+ MARGIN, 4, mUIRect.height() - MARGIN * 2);

		// 绘制战斗属性
		String fightAttributeTip = mGame.mProcessUser
				.getAttributeTip(mGame.mDataPool.mMine);

		String[] childStr = Global.splitString(fightAttributeTip, 18,
				220, 0, "\n");
		// Spaces the attribute lines evenly over the height; 5 lines give (440 - 90) / 6 = 58
		// pixels between them.
		disy = (mUIRect.height() - childStr.length * 18)
				/ (childStr.length + 1);
		for (int i = 0; i < childStr.length; i++) {
			x = mUIRect.left + 240 + MARGIN;
			y = mUIRect.top + disy + (disy + 18) * i;
			Global.drawString(canvas, 18, 0, 0xffffffff,
					childStr[i], x, y, 20);
		}

		// 绘制关闭按钮
		Global.drawImage(canvas, Res.common_smallclose_png, mSmallCloseBtnRect
				.centerX(), mSmallCloseBtnRect.centerY(), 3);
	}

	public boolean doTouchUp(int kx, int ky) {
		boolean flag = false;

		// Plus buttons are tested before icons and before the close button.
		int iPlusIndex = getPlusIndex(kx, ky);
		if (iPlusIndex >= 0) {
			mCurPropsIndex = iPlusIndex;
			int propsID = mGame.mDataPool.mMyPropsUsedList
					.get(mCurPropsIndex).mPropsID;
			Struct_Item item = mGame.mDataPool
					.getItem(propsID);
			Object[] infos = new Object[] {
					Dlg_YesNo.BUYANDUSEPROP, "购买并使用道具",
					"花费5蓝钻，购买并使用" + item.mItemName };
			// 打开购买并使用对话框
			mGame.mFrontUI.open(11, infos);
			return true;
		}

		int iIconIndex = getIconIndex(kx, ky);
		if (iIconIndex >= 0) {
			mCurPropsIndex = iIconIndex;
			int propsID = mGame.mDataPool.mMyPropsUsedList
					.get(mCurPropsIndex).mPropsID;
			Struct_Item item = mGame.mDataPool
					.getItem(propsID);
			int x = mUIRect.left + MARGIN;
			// The same rectangle that getIconIndex tests; it is passed to the item info window.
			int y = mUIRect.top + MARGIN + 25 + 10 + mCurPropsIndex * 56;// 设置y
			Rect itemRect = new Rect(x, y, x + 51, y + 51);

			Struct_UserItem userItem = mGame.mDataProcess.createUserItem(item, 0, true);

			// 打开道具信息
			Object[] infos = new Object[] { item, userItem, itemRect, -1 };
			
			mGame.mFrontUI.open(9, infos);
			return true;
		}

		if (Global.pointInRect(kx, ky, mSmallCloseBtnRect)) {
			mGame.mBaseUI.toLastUI();
			flag = true;
		}

		return flag;
	}

	// 处理购买道具
	public void doUseProp() {
		// Uses the row stored by the last plus or icon touch.
		int propsID = mGame.mDataPool.mMyPropsUsedList
				.get(mCurPropsIndex).mPropsID;
		mGame.mDataPool.addUserPropUsed(propsID);
	}

	// 获取加号图标点击索引
	private int getPlusIndex(int kx, int ky) {
		int x = mUIRect.left + 240 - MARGIN - 20;
		int y = -1;
		Rect itemRect;
		boolean bRet;
		for (int i = 0; i < mGame.mDataPool.mMyPropsUsedList.size(); i++) {
			// Tested with pointInCircle against a 40 by 40 box centred at (left + 210, top + 70 +
			// 56i).
			y = mUIRect.top + MARGIN + 25 + 10 + 25 + i * 56;
			itemRect = new Rect(x - 20, y - 20, x + 20, y + 20);
			bRet = Global.pointInCircle(kx, ky, itemRect);

			if (bRet) {
				return i;
			}
		}

		return -1;
	}

	// 获取图标点击索引
	private int getIconIndex(int kx, int ky) {
		int x = mUIRect.left + MARGIN;
		int y = -1;
		Rect itemRect;
		boolean bRet;
		for (int i = 0; i < mGame.mDataPool.mMyPropsUsedList.size(); i++) {
			// Tested with pointInCircle against the 51 by 51 box that starts at (left + 10, top +
			// 45 + 56i).
			y = mUIRect.top + MARGIN + 25 + 10 + i * 56;
			itemRect = new Rect(x, y, x + 51, y + 51);
			bRet = Global.pointInCircle(kx, ky, itemRect);

			if (bRet) {
				return i;
			}
		}

		return -1;
	}
}
