/*
 * Shows the player's own microblog profile and handles its bar buttons. init and the refresh
 * button both call update, which looks up the player's user record for the platform's related
 * source type and hands it to the data pool. doScreenshots then draws from the pool's
 * mSelfWeiboUser, loading its head image lazily. Touches are resolved through the shared weibo
 * UI's bar rects, which also own the navigation.
 */
package com.syribex.game.ui.base.subui_weibo;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.struct.weibo.Struct_WeiboUser;
import com.syribex.game.res.Res;

/**
 * 我的资料子界面: the player's own microblog profile.
 */
public class SubUI_MyInfo {
	private Game mGame;
	private Rect mContentRect;

	public SubUI_MyInfo(Game game) {
		mGame = game;
		mContentRect = new Rect(0, 72, 800, 408);
	}

	public void destroy() {
		mGame = null;
		mContentRect = null;
	}

	public void init() {
		update();
	}

	private void update() {
		// The lookup uses the source type the platform reports and the self user's source ID. A
		// null result leaves the pool unchanged, so the data shown before stays on screen.
		Struct_WeiboUser weiboUser = mGame.mWeiboDataSystem.getWeiboUser(mGame.mPlatformDataSystem.getMyRelatedWeiboSourceType(),
				mGame.mWeiboDataPool.mSelfWeiboUser.mSourceID);
		if (weiboUser != null) {
			mGame.mWeiboDataPool.addToWeiboUserList(weiboUser, true);
		}
	}

	public void doScreenshots(Canvas c) {
		Struct_WeiboUser self = mGame.mWeiboDataPool.mSelfWeiboUser;
		Global.fillRect(c, -1, 0, 0, 800, 480);
		Common.drawFrame(c, Res.weibo_frame_bmp[2], mContentRect.left, mContentRect.top, mContentRect.width(),
				mContentRect.height(), 40, 0);

		int x = mContentRect.left + 20;
		int y = mContentRect.top + 20;
		// The head image is loaded only while the user object's image is still null. If loading
		// returns null, the next paint tries again, and the default head bitmap is drawn
		// meanwhile.
		if (self.mUserImage == null) {
			self.mUserImage = mGame.mWeiboDataPool.loadWeiboHeadImage(self.mSourceID);
		}
		Global.drawScaleImage(c, self.mUserImage != null ? self.mUserImage : Res.common_weibohead_bmp, 80, 80, x, y, 255, 20);
		x += 90;
		Global.drawString(c, 20, 0, -12434110, self.mNickName, x, y + 20, 6);
		Global.drawString(c, 20, 0, -12434110, self.mSex == 0 ? "性别：男" : (self.mSex == 1 ? "性别：女" : "性别：未知"), x, y + 60, 6);
		Global.drawString(c, 20, 0, -12434110, "所在地：" + self.mLocation, mContentRect.left + 20, y + 100, 6);

		// The stats panel is three quarters of the content width and half its height, centred
		// horizontally and 20 pixels above the bottom. With the 800x336 content rect, that is
		// 600x168 at x=100, y=220.
		int w = mContentRect.width() * 3 / 4;
		int h = mContentRect.height() / 2;
		x = mContentRect.left + (mContentRect.width() - w) / 2;
		y = mContentRect.bottom - 20 - h;
		Common.drawFrame(c, Res.weibo_frame_bmp[1], x, y, w, h, 10, 0);
		// The three counts sit at quadrant centres of the panel; the bottom-right quadrant stays
		// empty.
		Global.drawString(c, 20, 0, -1, "关注 " + self.mFriendsCount, x + w / 4, y + h / 4, 3);
		Global.drawString(c, 20, 0, -1, "微博 " + self.mStatusesCount, x + w * 3 / 4, y + h / 4, 3);
		Global.drawString(c, 20, 0, -1, "粉丝 " + self.mFollowersCount, x + w / 4, y + h * 3 / 4, 3);

		mGame.mBaseUI.mUIWeibo.paintBarsBg(c, -1);
		Global.drawString(c, 26, 1, -16777216, "我的资料", mGame.mBaseUI.mUIWeibo.mUpBarRect.centerX(),
				mGame.mBaseUI.mUIWeibo.mUpBarRect.centerY(), 3);
		// down bar: 0 refresh, 2 write a post, 4 exit; up bar: 5 back
		Global.drawClipImage(c, Res.weibo_downbar_icon_png, 370, 0, 74, 72,
				mGame.mBaseUI.mUIWeibo.mRect[0].centerX(), mGame.mBaseUI.mUIWeibo.mRect[0].centerY(), 3);
		Global.drawClipImage(c, Res.weibo_downbar_icon_png, 888, 0, 74, 72,
				mGame.mBaseUI.mUIWeibo.mRect[2].centerX(), mGame.mBaseUI.mUIWeibo.mRect[2].centerY(), 3);
		Global.drawClipImage(c, Res.weibo_downbar_icon_png, 1332, 0, 74, 72,
				mGame.mBaseUI.mUIWeibo.mRect[4].centerX(), mGame.mBaseUI.mUIWeibo.mRect[4].centerY(), 3);
		Global.drawClipImage(c, Res.weibo_upbar_icon_png, 72, 0, 72, 72,
				mGame.mBaseUI.mUIWeibo.mRect[5].centerX(), mGame.mBaseUI.mUIWeibo.mRect[5].centerY(), 3);
	}

	public boolean doTouchUp(int x, int y) {
		int index = mGame.mBaseUI.mUIWeibo.getRectIndex(x, y);
		switch (index) {
		case 0:
			// update runs directly between the progress start and end calls, so the progress
			// covers exactly the refresh.
			mGame.mFrontUI.startGameProgress("", "资料更新中...");
			update();
			mGame.mFrontUI.endGameProgress();
			break;
		case 2:
			mGame.mBaseUI.mUIWeibo.toSendWeibo(0, "", null);
			break;
		case 4:
			mGame.mBaseUI.toLastUI();
			break;
		case 5:
			mGame.mBaseUI.mUIWeibo.toLastState();
			break;
		}
		// Any touch on a bar rect counts as handled, even an index with no case here, such as 1 or
		// 3.
		return index >= 0;
	}
}
