/*
 * Shows another microblog user's profile page and handles taps on its top and bottom bar buttons.
 * init fetches the user from the Sina or QQ service, as the platform source type selects, and
 * stores it in the shared pool; the pooled entry then becomes mWeiboUser. paint draws the profile
 * panel first and the bars over it. doTouchUp maps a tap to a bar slot and runs that slot's
 * action: refresh, fight, send, follow or unfollow, exit, or back. mWeiboUser must be set by init
 * before paint or doTouchUp runs, since both read it without a null check.
 */
package com.syribex.game.ui.base.subui_weibo;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_UserEmployee;
import com.syribex.game.data.struct.weibo.Struct_WeiboUser;
import com.syribex.game.res.Res;

public class SubUI_OtherInfo {
	/**
	 * Static, so every instance shares it; the latest constructor call or destroy call sets it for
	 * all of them.
	 */
	private static Game mGame;

	private Struct_WeiboUser mWeiboUser;

	private Rect mContentRect;

	public SubUI_OtherInfo(Game g) {
		mGame = g;

		// content area between the up bar and the down bar
		int contentX = 0, contentY = 72;
		// Spans x 0..800 and y 72..408, giving a 800x336 area that the stats box size and position
		// are derived from.
		mContentRect = new Rect(contentX, contentY, 800, 408);
	}

	public void destroy() {
		mGame = null;
		mContentRect = null;
	}

	public void init(String weiboUserID) {
		update(weiboUserID);
	}

	private void update(String weiboUserID) {
		Struct_WeiboUser weiboUser = null;
		// Source type 2 selects the Sina fetch; any other value falls to QQ.
		if (mGame.mPlatformDataSystem.getMyRelatedWeiboSourceType() == 2) {
			weiboUser = mGame.mWeiboDataSystem.getSinaWeiboUser(weiboUserID);
		} else {
			weiboUser = mGame.mWeiboDataSystem.getQQWeiboUser(weiboUserID);
		}
		if (weiboUser != null) {
			mGame.mWeiboDataPool.addToWeiboUserList(weiboUser, true);
		}
		// Reads the user from the pool so mWeiboUser is the pooled entry. If the fetch returns
		// null, the pooled entry stays on screen; with none, the previous mWeiboUser is kept.
		weiboUser = mGame.mWeiboDataPool.getWeiboUserBySourceID(weiboUserID);
		if (weiboUser != null) {
			mWeiboUser = weiboUser;
		}
	}

	public void paint(Canvas c) {
		doScreenshots(c);
	}

	public void doScreenshots(Canvas c) {
		// Clears the full 800x480 screen first; the bars are painted after paintInfo so they sit
		// on top of the content frame.
		Global.fillRect(c, -1, 0, 0, 800, 480);

		paintInfo(c);

		mGame.mBaseUI.mUIWeibo.paintBarsBg(c, -1);

		String nickName = Common.limitStringWidth(mWeiboUser.mNickName, 15);
		Global.drawString(c, 26, 1, -16777216, nickName + "\u7684\u8d44\u6599",
				mGame.mBaseUI.mUIWeibo.mUpBarRect.centerX(), mGame.mBaseUI.mUIWeibo.mUpBarRect.centerY(),
				3);

		// Each bar icon is a 74x72 clip from the down-bar sheet at its own x offset, centred in
		// the matching mUIWeibo slot rect.
		Global.drawClipImage(c, Res.weibo_downbar_icon_png, 370, 0, 74, 72,
				mGame.mBaseUI.mUIWeibo.mRect[0].centerX(),
				mGame.mBaseUI.mUIWeibo.mRect[0].centerY(), 3);

		Global.drawClipImage(c, Res.weibo_downbar_icon_png, 1258, 0, 74, 72,
				mGame.mBaseUI.mUIWeibo.mRect[1].centerX(),
				mGame.mBaseUI.mUIWeibo.mRect[1].centerY(), 3);
		Global.drawClipImage(c, Res.weibo_downbar_icon_png, 888, 0, 74, 72,
				mGame.mBaseUI.mUIWeibo.mRect[2].centerX(),
				mGame.mBaseUI.mUIWeibo.mRect[2].centerY(), 3);
		// Slot 3 uses one of three clips: one for a user already followed, and for others one clip
		// when a game user ID is present and another when it is empty.
		if (mGame.mWeiboDataPool.isInMyFriendIDList(mWeiboUser.mSourceID)) {
			Global.drawClipImage(c, Res.weibo_downbar_icon_png, 1110, 0, 74, 72,
					mGame.mBaseUI.mUIWeibo.mRect[3].centerX(),
					mGame.mBaseUI.mUIWeibo.mRect[3].centerY(), 3);
		} else {
			if (!mWeiboUser.mUserID.equals("")) {
				Global.drawClipImage(c, Res.weibo_downbar_icon_png, 1036, 0, 74, 72,
						mGame.mBaseUI.mUIWeibo.mRect[3].centerX(),
						mGame.mBaseUI.mUIWeibo.mRect[3].centerY(), 3);
			} else {
				Global.drawClipImage(c, Res.weibo_downbar_icon_png, 962, 0, 74, 72,
						mGame.mBaseUI.mUIWeibo.mRect[3].centerX(),
						mGame.mBaseUI.mUIWeibo.mRect[3].centerY(), 3);
			}
		}
		Global.drawClipImage(c, Res.weibo_downbar_icon_png, 1332, 0, 74, 72,
				mGame.mBaseUI.mUIWeibo.mRect[4].centerX(),
				mGame.mBaseUI.mUIWeibo.mRect[4].centerY(), 3);

		// The back icon comes from the up-bar sheet and is 72 wide, unlike the 74-wide down-bar
		// clips.
		Global.drawClipImage(c, Res.weibo_upbar_icon_png, 72, 0, 72, 72,
				mGame.mBaseUI.mUIWeibo.mRect[5].centerX(),
				mGame.mBaseUI.mUIWeibo.mRect[5].centerY(), 3);
	}

	private void paintInfo(Canvas c) {
		Common.drawFrame(c, Res.weibo_frame_bmp[2], mContentRect.left, mContentRect.top, mContentRect.width(),
				mContentRect.height(), 40, 0);

		int paintX, paintY, imageW, imageH;
		paintX = mContentRect.left + 20;
		paintY = mContentRect.top + 20;
		imageW = 80;
		imageH = 80;
		// With no head image yet, the default head is drawn and a load is tried again on each
		// repaint until one returns non-null.
		if (mWeiboUser.mUserImage != null) {
			Global.drawScaleImage(c, mWeiboUser.mUserImage, imageW, imageH, paintX, paintY, 255, 20);
		} else {
			Global.drawScaleImage(c, Res.common_weibohead_bmp, imageW, imageH, paintX, paintY, 255, 20);
			mWeiboUser.mUserImage = mGame.mWeiboDataPool.loadWeiboHeadImage(mWeiboUser.mSourceID);
		}

		paintX = mContentRect.left + 20 + imageW + 10;
		paintY = mContentRect.top + 20 + 20;
		// Name and sex sit right of the 80px head: x = 0+20+80+10 = 110, at y 112 and 152.
		Global.drawString(c, 20, 0, -12434110, mWeiboUser.mNickName, paintX, paintY, 6);

		paintX = mContentRect.left + 20 + imageW + 10;
		paintY = mContentRect.top + 20 + 60;
		String sex = "\u6027\u522b\uff1a\u672a\u77e5";
		// Only mSex 0 and 1 change the label; any other value keeps the default one.
		if (mWeiboUser.mSex == 0) {
			sex = "\u6027\u522b\uff1a\u7537";
		} else if (mWeiboUser.mSex == 1) {
			sex = "\u6027\u522b\uff1a\u5973";
		}
		Global.drawString(c, 20, 0, -12434110, sex, paintX, paintY, 6);

		paintX = mContentRect.left + 20;
		paintY = mContentRect.top + 20 + imageH + 20;
		Global.drawString(c, 20, 0, -12434110, "\u6240\u5728\u5730\uff1a" + mWeiboUser.mLocation, paintX, paintY,
				6);

		// Stats box: 600 wide, 168 high, at x 100 and y 408-20-168 = 220, so it ends 20px above
		// the content bottom.
		imageW = mContentRect.width() * 3 / 4;
		imageH = mContentRect.height() / 2;
		paintX = mContentRect.left + (mContentRect.width() - imageW) / 2;
		paintY = mContentRect.bottom - 20 - imageH;
		Common.drawFrame(c, Res.weibo_frame_bmp[1], paintX, paintY, imageW, imageH, 10, 0);
		// Counts sit at the quarter points of the box, (250,262), (550,262) and (250,346); the
		// lower-right cell stays empty.
		Global.drawString(c, 20, 0, -1, "\u5173\u6ce8 " + mWeiboUser.mFriendsCount, paintX
				+ imageW / 4, paintY + imageH / 4, 3);
		Global.drawString(c, 20, 0, -1, "\u5fae\u535a " + mWeiboUser.mStatusesCount, paintX
				+ imageW * 3 / 4, paintY + imageH / 4, 3);
		Global.drawString(c, 20, 0, -1, "\u7c89\u4e1d " + mWeiboUser.mFollowersCount, paintX
				+ imageW / 4, paintY + imageH * 3 / 4, 3);
	}

	public boolean doTouchUp(int x, int y) {
		// True for any tap inside a bar slot, even when that slot's action does nothing, such as a
		// failed fight payment.
		boolean result = false;
		int weiboSourceType = mGame.mPlatformDataSystem.getMyRelatedWeiboSourceType();
		int index = mGame.mBaseUI.mUIWeibo.getRectIndex(x, y);
		if (index >= 0) {
			result = true;
			// bar buttons: 0 refresh, 1 fight, 2 send weibo, 3 follow/unfollow, 4 exit, 5 back
			switch (index) {
			case 4:
				mGame.mBaseUI.toLastUI();
				break;
			case 5:
				mGame.mBaseUI.mUIWeibo.toLastState();
				break;
			case 0:
				mGame.mFrontUI.startGameProgress("", "\u8d44\u6599\u66f4\u65b0\u4e2d...");
				// Refreshes by source ID; if the fetch fails, the pooled or current user stays
				// shown.
				update(mWeiboUser.mSourceID);
				mGame.mFrontUI.endGameProgress();
				break;
			case 1: {
				boolean isWin;
				// The whole fight runs only if payCost(500, 0, 0, true) returns true; otherwise
				// the tap does nothing more.
				if (mGame.mDataProcess.payCost(500, 0, 0, true)) {
					if (!mWeiboUser.mUserID.equals("")) {
						mGame.mFrontUI.startGameProgress("", "\u6218\u6597\u51c6\u5907\u4e2d...");

						GameUser gameUser = mGame.mDataPool.getUser(mWeiboUser.mUserID);
						// The opponent and each of its employees are loaded if not yet loaded,
						// before winUser evaluates the fight.
						if (!gameUser.mHasData) {
							mGame.mClientDataSystem.getUserInfo(gameUser, false);
						}
						for (int i = 0; i < gameUser.mUserEmployeeList.size(); i++) {
							Struct_UserEmployee userEmployee = gameUser.mUserEmployeeList.get(i);
							GameUser employeeUser = mGame.mDataPool.getUser(userEmployee.mEmployeeID);
							if (!employeeUser.mHasData) {
								mGame.mClientDataSystem.getUserInfo(employeeUser, false);
							}
						}

						isWin = mGame.mDataProcess.winUser(gameUser);

						mGame.mFrontUI.endGameProgress();
					} else {
						// An empty game user ID means the profile has no game account, so the
						// fight is against an NPC and no data load or progress bar is needed.
						isWin = mGame.mDataProcess.winNPC();
					}

					Point backUIPlayerEffectPoint = new Point(mContentRect.centerX(), mContentRect.centerY());
					int[] award = mGame.mDataProcess.getFightAward(2, null, isWin);
					mGame.mFrontUI.open(4, new Object[] { 2, backUIPlayerEffectPoint,
							isWin, award });

					mGame.mShareSystem.fightShare("\u6218\u6597\u5206\u4eab", isWin, mWeiboUser);
					// After the result screen opens, a linked game user and its employees are
					// fetched again.
					if (!mWeiboUser.mUserID.equals("")) {
						GameUser gameUser = mGame.mDataPool.getUser(mWeiboUser.mUserID);
						mGame.mClientDataSystem.getUserAndEmployee(new String[] { gameUser.mUserID });
					}
					mGame.mClientDataSystem.consume(2, 500, "13");
				}
			}
				break;
			case 2:
				if (weiboSourceType == 2) {
					// The @ mention is built from the nickname for Sina and from the source ID for
					// any other source.
					mGame.mBaseUI.mUIWeibo.toSendWeibo(0, Common
							.getAtString(mWeiboUser.mNickName), null);
				} else {
					mGame.mBaseUI.mUIWeibo.toSendWeibo(0, Common
							.getAtString(mWeiboUser.mSourceID), null);
				}
				break;
			case 3: {
				boolean isOK;
				mGame.mFrontUI.startGameProgress("", "\u8bf7\u7a0d\u540e...");
				// Follow state comes from the pool's friend list: a followed user is unfollowed,
				// any other is followed. Success pops a tip; failure opens dialog 6.
				if (mGame.mWeiboDataPool.isInMyFriendIDList(mWeiboUser.mSourceID)) {
					if (weiboSourceType == 2)
						isOK = mGame.mWeiboDataSystem.destroySinaFriend(mWeiboUser.mSourceID);
					else
						isOK = mGame.mWeiboDataSystem.destroyQQFriend(mWeiboUser.mSourceID);
					if (isOK)
						mGame.mFrontUI.popupSystemTip("\u53d6\u6d88\u4e86\u5bf9" + mWeiboUser.mNickName
								+ "\u7684\u5173\u6ce8");
					else
						mGame.mFrontUI.open(6, new Object[] { "\u53d6\u6d88\u5173\u6ce8",
								"\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01" });
				} else {
					if (weiboSourceType == 2)
						isOK = mGame.mWeiboDataSystem.createSinaFriend(mWeiboUser.mSourceID);
					else
						isOK = mGame.mWeiboDataSystem.createQQFriend(mWeiboUser.mSourceID);
					if (isOK)
						mGame.mFrontUI.popupSystemTip("\u6210\u529f\u5173\u6ce8" + mWeiboUser.mNickName);
					else
						mGame.mFrontUI.open(6, new Object[] { "\u5173\u6ce8",
								"\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01" });
				}
				// Closes the progress opened above on both the success path and the failure path.
				mGame.mFrontUI.endGameProgress();
			}
				break;
			}
		}
		return result;
	}
}
