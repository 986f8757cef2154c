/*
 * Draws the main-menu overlay of the street screen in a fixed 800-wide layout of 18 numbered
 * button rectangles, and turns touch-up positions back into those slot numbers to open windows.
 * The constructor builds every rectangle once through initRect. Each paint call then draws the
 * clock, buttons and the conditional icons, and advances mCnt, the frame counter behind all
 * blinking and pulsing. doTouchUp hit-tests with getRectIndex and acts per slot. The slot numbers
 * are shared by paint, doTouchUp, getRect and paintTip, so they must stay in step.
 */
package com.syribex.game.ui.base.subui_menu;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.struct.client.Struct_Item;
import com.syribex.game.data.struct.client.Struct_UserAttribute;
import com.syribex.game.data.struct.client.Struct_UserItem;
import com.syribex.game.res.Res;
import com.syribex.game.ui.GuideProcedure;

import java.util.ArrayList;

public class MainMenu {
	private Game mGame;

	/**
	 * Slots 0 to 17 are all filled by initRect, so this count is one more than the highest index
	 * used.
	 */
	private static final int RECTNUM = 18;
	private Rect[] mRect;
	/**
	 * Counts paint calls, so every animation period below is measured in frames; init resets it to
	 * 0.
	 */
	private int mCnt;

	public MainMenu(Game game) {
		this.mGame = game;

		initRect();
	}

	/**
	 * After this, any paint or doTouchUp call dereferences null fields and throws.
	 */
	public void destroy() {
		this.mGame = null;
		this.mRect = null;
	}

	public void init() {
		mCnt = 0;
	}

	public void logic() {

	}

	public void paint(Canvas canvas) {
		String nowTime = Common.getServerFormatDate();
		// Assumes the formatted server date has the hour at characters 8 to 9 and the minute at 10
		// to 11; a string shorter than 12 characters throws StringIndexOutOfBoundsException.
		String hourStr = nowTime.substring(8, 10);
		String minuteStr = nowTime.substring(10, 12);

		int fontH = 22;
		int x = 710, y = 10;
		Rect clockRect = new Rect(x, y, 790, 42);
		Common.drawFrame(canvas, Res.common_frame_bmp[19], clockRect.left,
				clockRect.top, clockRect.width(), clockRect.height(), 15, 0);
		// Hour sits 7 px left of the clock centre and minute 7 px right, leaving the centre for
		// the colon.
		Global.drawHollowString(canvas, fontH, 0, hourStr,
				clockRect.centerX() - 7, clockRect.centerY(), 10, 0xFF000000,
				0xFFFFFFFF);

		// Blinks the colon: shown for mCnt % 10 of 0 to 4, hidden for 5 to 9.
		if ((mCnt % 10) < 5)
			Global.drawHollowString(canvas, fontH, 0, ":",
					clockRect.centerX(), clockRect.centerY(), 3, 0xFF000000,
					0xFFFFFFFF);
		Global.drawHollowString(canvas, fontH, 0, minuteStr,
				clockRect.centerX() + 7, clockRect.centerY(), 6, 0xFF000000,
				0xFFFFFFFF);

		if (mGame.mDataPool.mHasGift) {
			// Pulses the gift on frames 1 to 9 of every 40. scale = 0.5 + |index - 5| * 0.1, so
			// index 1 gives 0.9, 5 gives 0.5 and 9 gives 0.9; the other 31 frames draw it at full
			// size.
			int index = mCnt % 40;
			if (index > 0 && index < 10) {
				float scale = 0.5f + Math.abs(index - 5) * 0.1f;
				Global.drawScaleImage(canvas, Res.common_gift_bmp, scale,
						scale, mRect[16].centerX(), mRect[16].centerY(), 255, 3);
			} else
				Global.drawImage(canvas, Res.common_gift_bmp,
						mRect[16].centerX(), mRect[16].centerY(), 255, 3);
		}

		if (mGame.mActivityDataSystem.mActivityList.size() > 0)
			paintActivity(canvas);

		// 好友
		Global.drawImage(canvas, Res.street_mainmenu_friend_png,
				mRect[0].centerX(), mRect[0].centerY(), 3);
		// 战斗
		Global.drawImage(canvas, Res.street_menu_frame_png[2],
				mRect[1].centerX(), mRect[1].centerY(), 3);
		// Battle and trade share one icon sheet of 78x88 cells; battle takes x 0 and trade x 78.
		Global.drawClipImage(canvas, Res.street_mainmenu_icon_png[0], 0, 0,
				78, 88, mRect[1].centerX(), mRect[1].centerY(), 3);
		// 交易
		Global.drawImage(canvas, Res.street_menu_frame_png[2],
				mRect[2].centerX(), mRect[2].centerY(), 3);
		Global.drawClipImage(canvas, Res.street_mainmenu_icon_png[0], 78, 0,
				78, 88, mRect[2].centerX(), mRect[2].centerY(), 3);
		// 留言箱
		Global.drawImage(canvas, Res.street_menu_frame_png[3],
				mRect[3].centerX(), mRect[3].centerY(), 3);
		Global.drawClipImage(canvas, Res.street_mainmenu_icon_png[1], 50, 0,
				50, 65, mRect[3].centerX(), mRect[3].centerY(), 3);
		// 个人信息
		Global.drawImage(canvas, Res.street_menu_frame_png[3],
				mRect[14].centerX(), mRect[14].centerY(), 3);
		Global.drawClipImage(canvas, Res.street_mainmenu_icon_png[1], 0, 0,
				50, 65, mRect[14].centerX(), mRect[14].centerY(), 3);
		// 商店
		Global.drawImage(canvas, Res.street_menu_frame_png[4],
				mRect[15].centerX(), mRect[15].centerY(), 3);
		Global.drawClipImage(canvas, Res.street_mainmenu_icon_png[2], 250, 0,
				50, 50, mRect[15].centerX(), mRect[15].centerY(), 3);
		// 任务
		Global.drawImage(canvas, Res.street_menu_frame_png[4],
				mRect[4].centerX(), mRect[4].centerY(), 3);
		Global.drawClipImage(canvas, Res.street_mainmenu_icon_png[2], 200, 0,
				50, 50, mRect[4].centerX(), mRect[4].centerY(), 3);
		// 成就
		Global.drawImage(canvas, Res.street_menu_frame_png[4],
				mRect[5].centerX(), mRect[5].centerY(), 3);
		Global.drawClipImage(canvas, Res.street_mainmenu_icon_png[2], 0, 0,
				50, 50, mRect[5].centerX(), mRect[5].centerY(), 3);
		// 排行
		Global.drawImage(canvas, Res.street_menu_frame_png[4],
				mRect[6].centerX(), mRect[6].centerY(), 3);
		Global.drawClipImage(canvas, Res.street_mainmenu_icon_png[2], 50, 0,
				50, 50, mRect[6].centerX(), mRect[6].centerY(), 3);
		// 攻略
		Global.drawImage(canvas, Res.street_menu_frame_png[4],
				mRect[7].centerX(), mRect[7].centerY(), 3);
		Global.drawClipImage(canvas, Res.street_mainmenu_icon_png[2], 150, 0,
				50, 50, mRect[7].centerX(), mRect[7].centerY(), 3);

		int listsize = mGame.mDataPool.mMyLetterList.size();
		// 信件列表
		if (listsize > 0) {
			// Alternates two 76-px frames every 4 paints: mCnt 0 to 3 uses x 0, 4 to 7 uses x 76.
			Global.drawClipImage(canvas, Res.street_mainmenu_letter_png,
					76 * (mCnt / 4 % 2), 0, 76, 65, mRect[8].centerX(),
					mRect[8].centerY(), 3);
			Common.drawNum(canvas, Res.common_num_bmp[7], listsize + "", 1.0f,
					21, 24, 1, mRect[8].centerX(), mRect[8].centerY(), 255, 3);
		}
		// 提示列表
		for (int i = 0; i < Math.min(3, mGame.mDataPool.mMyTipList.size()); i++)
			paintTip(canvas, i);

		// 已用道具列表
		if (mGame.mDataPool.mMyPropsUsedList.size() > 0) {
			Common.drawFrame(canvas, Res.common_frame_bmp[0], mRect[12].left,
					mRect[12].top, mRect[12].width(), mRect[12].height(), 15,
					0);
			int showW = 21;
			// The gap width is the strip width left over after seven 21-px icons (147), split into
			// 8 gaps. With the 160-px strip this is 13 / 8 = 1 in integer division.
			int disx = (mRect[12].width() - 147) / 8;
			x = mRect[12].left + disx + 10;
			y = mRect[12].centerY();
			// Shrinks the 51-px sheet cells to 21 px.
			float scale = (float) showW / 51;
			for (int i = 0; i < mGame.mDataPool.mMyPropsUsedList.size(); i++) {
				int propsID = mGame.mDataPool.mMyPropsUsedList.get(i).mPropsID;
				Struct_Item item = mGame.mDataPool.getItem(propsID);
				int itemImgID = item.mItemImgID;
				// The sheet holds 8 cells per row; for example, itemImgID 10 maps to column 2 (x
				// 102), row 1 (y 51).
				Global.drawClipScaleImage(canvas, Res.common_item_skill_bmp,
						scale, scale, itemImgID % 8 * 51, itemImgID / 8 * 51,
						51, 51, x + (disx + showW) * i, y, 255, 3);
			}
		}

		Global.drawImage(canvas, Res.street_mainmenu_globalinfo_png,
				mRect[13].centerX(), mRect[13].centerY(), 3);

		// Incremented once at the end of each paint, after all animations have read the current
		// value.
		mCnt++;
	}

	public boolean doTouchUp(final int x, final int y) {
		// A miss returns -1, which falls to default and returns false.
		int index = getRectIndex(x, y);
		switch (index) {
		case 0:
			mGame.mBaseUI.toWndFriend(1);
			mGame.mGuideProcedure.close(GuideProcedure.GUIDE_FRIEND);
			return true;
		case 1:
			mGame.mBaseUI.toSecondFight();
			return true;
		case 2:
			mGame.mBaseUI.toSecondTrade();
			return true;
		case 3: {
			// Type 1, or type 2 while isWyxLogin is false, opens the second info menu; every other
			// case opens the message window.
			int type = mGame.mPlatformDataSystem.getMyRelatedWeiboSourceType();
			if ((type == 2 && !mGame.mPlatformDataSystem
					.isWyxLogin())
					|| type == 1)
				mGame.mBaseUI.toSecondInfo();
			else
				mGame.mBaseUI.toWndMessage(0, -1);
		}
			return true;
		case 4:
			mGame.mBaseUI.toWndMission(0);
			return true;
		case 5:
			mGame.mBaseUI.toWndAchievement();
			return true;
		case 6:
			mGame.mBaseUI.toWndRanking();
			return true;
		case 7:
			mGame.mBaseUI.toUIGuide();
			return true;
		case 8:
			// Letter, tip, props, gift and activity slots react only under the same condition that
			// makes paint draw them; otherwise they return false.
			if (mGame.mDataPool.mMyLetterList.size() > 0) {
				mGame.mBaseUI.toWndList();
				return true;
			}
			break;
		case 9:
		case 10:
		case 11:
			// Maps slots 9 to 11 onto tip list positions 0 to 2, matching the three tips paint
			// shows.
			if (index - 9 < mGame.mDataPool.mMyTipList.size()) {
				int tipStyle = mGame.mDataPool.mMyTipList.get(index - 9);
				mGame.mDataPool.doMyTipListTouchUp(tipStyle);
				return true;
			}
			break;
		case 12:
			if (mGame.mDataPool.mMyPropsUsedList.size() > 0) {
				mGame.mBaseUI.toWndPropsUsedList();
				return true;
			}
			break;
		case 13:
			mGame.mBaseUI.toWndShowGlobalInfo();
			return true;
		case 14:
			mGame.mBaseUI.toWndUser(mGame.mDataPool.mMine, 1, null);
			return true;
		case 15:
			mGame.mBaseUI.toWndStore();
			return true;
		case 16:
			if (mGame.mDataPool.mHasGift) {
				// The progress display opens before the request and is closed below on every path
				// through this branch.
				mGame.mFrontUI.startGameProgress("", "恭喜获得神秘礼包！\n领取中...");
				{
					// Only a positive gold result applies any reward; zero or less skips straight
					// to clearing the flag.
					int gold = mGame.mClientDataSystem
							.requestUserNewGift(1);
					if (gold > 0) {
						// Adds the gold to the locally held player attributes.
						Struct_UserAttribute.setGold(
								mGame.mDataPool.mMine.mUserAttribute,
								Struct_UserAttribute
										.getGold(mGame.mDataPool.mMine.mUserAttribute)
										+ gold);
						String giftTip = Global.sumStr("蓝钻+", gold);
						// Each random item is put into the pack and appended to the tip text as a
						// line "name x1".
						ArrayList<Struct_UserItem> giftUserItemList = mGame.mDataPool
								.getRandomItems(4, 0);
						for (int i = 0; i < giftUserItemList.size(); i++) {
							Struct_UserItem giftUserItem = giftUserItemList
									.get(i);
							Struct_Item giftItem = mGame.mDataPool
									.getItem(giftUserItem.mItemID);
							mGame.mDataProcess.userItemIntoPack(giftItem,
									giftUserItem);

							giftTip = Global.sumStr(giftTip, "\n",
									giftItem.mItemName, "x1");
						}

						mGame.mFrontUI.open(6,
								new Object[] { "", giftTip });
						mGame.mFrontUI.open(22, new Object[] {
								7, true });
					}
					// Cleared whether or not gold came back, so the icon disappears and the gift
					// cannot be claimed again from here.
					mGame.mDataPool.mHasGift = false;
				}
				mGame.mFrontUI.endGameProgress();
				return true;
			}
			break;
		case 17:
			if (mGame.mActivityDataSystem.mActivityList.size() > 0) {
				mGame.mBaseUI.toWndActivity();
				return true;
			}
			break;
		default:
			break;
		}

		return false;
	}

	private void initRect() {
		mRect = new Rect[RECTNUM];
		int x, y, w, h;

		// 好友按钮（右侧）
		w = 51;
		// Right-edge button spanning x 749 to 800 and y 199 to 280.
		x = 800 - w;
		y = 399 / 2;
		mRect[0] = new Rect(x, y, 800, 280);

		// 底部大按钮（战斗、交易）
		w = 100;
		h = 100;
		x = 5;
		// Bottom row ends at y 475: slot 1 covers x 5 to 105 and slot 2 covers x 695 to 795, both
		// at y 375 to 475.
		y = 475 - h;
		mRect[1] = new Rect(x, y, x + w, 475);
		x = 795 - w;
		mRect[2] = new Rect(x, y, x + w, 475);
		// 中按钮（留言箱、个人信息）
		w = 75;
		h = 75;
		// Bottom-aligned beside the big buttons: slot 3 covers x 110 to 185 and slot 14 covers x
		// 615 to 690, at y 400 to 475.
		x = mRect[1].right + 5;
		y = mRect[1].bottom - h;
		mRect[3] = new Rect(x, y, x + w, y + h);
		x = mRect[2].left - 5 - w;
		mRect[14] = new Rect(x, y, x + w, y + h);
		// 小按钮（商店、任务）
		w = 50;
		h = 50;
		// Slot 15 covers x 190 to 240 and slot 4 covers x 560 to 610, at y 425 to 475.
		x = mRect[3].right + 5;
		y = mRect[3].bottom - h;
		mRect[15] = new Rect(x, y, x + w, y + h);
		x = mRect[14].left - 5 - w;
		mRect[4] = new Rect(x, y, x + w, y + h);

		// 小按钮（上部：成就、排行、攻略）
		w = 50;
		h = 50;
		// Top row at y 50 to 100: slots 5, 6 and 7 start at x 635, 690 and 745.
		x = 800 - 165;
		y = 50;
		mRect[5] = new Rect(x, y, x + w, y + h);
		mRect[6] = new Rect(x + w + 5, y, x + w + 5 + w, y + h);
		mRect[7] = new Rect(x + (w + 5) * 2, y, x + (w + 5) * 2
				+ w, y + h);
		// 礼包按钮
		x = mRect[7].left;
		// The gift sits under slot 7, at x 745 to 795 and y 105 to 155.
		y = mRect[7].bottom + 5;
		mRect[16] = new Rect(x, y, x + w, y + h);

		// 已用道具列表
		x = 5;
		y = 70;
		// Strip covering x 5 to 165 and y 70 to 93.
		mRect[12] = new Rect(x, y, x + 160, y + 23);
		// 提示列表
		h = 72;
		x = 5;
		// Tips stack 72 px apart starting at y 98: slot 9 covers 98 to 170, slot 10 170 to 242,
		// and slot 11 242 to 314.
		y = mRect[12].bottom + 5;
		mRect[9] = new Rect(x, y + 0, x + 72, y + 0 + h);
		mRect[10] = new Rect(x, y + h, x + 72, y + h + h);
		mRect[11] = new Rect(x, y + h + h, x + 72, y + h + h
				+ h);
		// 信件按钮
		w = 76;
		h = 65;
		// Letter button right of the first tip, at x 82 to 158 and y 98 to 163.
		x = mRect[9].right + 5;
		y = mRect[9].top;
		mRect[8] = new Rect(x, y, x + w, y + h);

		// 世界数据（右侧）
		w = 44;
		h = 43;
		x = 800 - w;
		// Centred in the gap between the friend button (bottom 280) and trade (top 375): (375 -
		// 280 - 43) / 2 = 26, giving y 306 to 349.
		y = mRect[0].bottom + (mRect[2].top - mRect[0].bottom - h) / 2;
		mRect[13] = new Rect(x, y, x + w, y + h);

		// 活动
		w = 116;
		h = 58;
		// Slot 17 covers x 342 to 458 and y 417 to 475.
		x = 684 / 2;
		y = 475 - h;
		mRect[17] = new Rect(x, y, x + w, y + h);
	}

	public int getRectIndex(final int x, final int y) {
		Point touchPoint = new Point(x, y);
		// Returns the lowest-numbered slot whose rect contains the point, as judged by
		// Global.pointInRect.
		for (int i = 0; i < RECTNUM; i++) {
			if (Global.pointInRect(touchPoint, mRect[i]))
				return i;
		}
		return -1;
	}

	public Rect getRect(final int index) {
		if (index >= 0 && index < RECTNUM)
			return mRect[index];
		// An out-of-range index gets a 1x1 rect at the origin instead of null.
		return new Rect(0, 0, 1, 1);
	}

	private void paintTip(Canvas canvas, int listIndex) {
		int tipIndex = mGame.mDataPool.mMyTipList.get(listIndex);
		// Splits a 180-frame cycle into three 60-frame windows, so tips take turns pulsing: tip 0
		// on frames 0 to 9, tip 1 on 60 to 69 and tip 2 on 120 to 129.
		int index = mCnt % 180;
		if (index >= listIndex * 6 * 10
				&& index < listIndex * 6 * 10 + 10) {
			float scale = 0.5f
					+ Math.abs(index - listIndex * 6 * 10 - 5)
					* 0.1f;
			Global.drawScaleImage(canvas, Res.street_mainmenu_tip_bmp[tipIndex],
					scale, scale, mRect[listIndex + 9].centerX(),
					mRect[listIndex + 9].centerY(), 255, 3);
		} else
			Global.drawImage(canvas, Res.street_mainmenu_tip_bmp[tipIndex],
					mRect[listIndex + 9].centerX(),
					mRect[listIndex + 9].centerY(), 255, 3);
	}

	private void paintActivity(Canvas canvas) {
		// Pulses during the first 10 frames of every 70, using the same scale curve as the gift.
		// The image is placed at the rect's bottom centre point.
		int index = mCnt % 70;
		if (index >= 0 && index < 10) {
			float scale = 0.5f + Math.abs(index - 5) * 0.1f;
			Global.drawScaleImage(canvas, Res.street_mainmenu_activity_bmp,
					scale, scale, mRect[17].centerX(), mRect[17].bottom, 255,
					33);

			int taskNum_CanFetchReward = mGame.mActivityDataSystem.getTaskNum_CanFetchReward();
			if (taskNum_CanFetchReward > 0) {
				// The badge follows the top-right corner of the scaled image; at scale 0.5 it is
				// 29 px right of centre and 29 px above the bottom.
				int x = mRect[17].centerX()
						+ (int) (mRect[17].width() * scale / 2f);
				int y = mRect[17].bottom
						- (int) (mRect[17].height() * scale);
				Global.drawImage(canvas, Res.multi_icon_bmp[6], x, y, 255,
						3);
				Global.drawString(canvas, 15, 0, 0xFFFFFFFF,
						Integer.toString(taskNum_CanFetchReward), x, y,
						3);
			}
		} else {
			Global.drawImage(canvas, Res.street_mainmenu_activity_bmp,
					mRect[17].centerX(), mRect[17].bottom, 255,
					33);

			int taskNum_CanFetchReward = mGame.mActivityDataSystem.getTaskNum_CanFetchReward();
			if (taskNum_CanFetchReward > 0) {
				// When the image is not pulsing, the badge sits on the rect's top-right corner.
				Global.drawImage(canvas, Res.multi_icon_bmp[6], mRect[17].right,
						mRect[17].top, 255, 3);
				Global.drawString(canvas, 15, 0, 0xFFFFFFFF,
						Integer.toString(taskNum_CanFetchReward),
						mRect[17].right, mRect[17].top, 3);
			}
		}
	}

}
