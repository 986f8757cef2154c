/*
 * Shows an invitation dialog that posts a message to the player's linked weibo and then records
 * the invite. init stores the invited user's source ID, type and nickname, converts the message
 * with Common.getWeiboText and lays out the rects. The weibo button closes the front UI and posts
 * the converted text through the path for the linked source type. Only a successful post calls
 * addInvitation; a failed one shows a tip instead. The back and close buttons only close the front
 * UI.
 */
package com.syribex.game.ui.front;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.res.Res;

public class Dlg_DoInvitation {

	private static final int MARGIN = 20;
	private static final int LINESPACING = 10;
	private static final int TITLEFONTH = 24;
	private static final int INFOFONTH = 18;
	private static final int TEXTWIDTH = 360;
	private static final int BUTTONHEIGHT = 40;

	public Game mGame;
	private Rect mUIRect;
	private Rect mTextRect;
	private Rect mTitleRect;
	private Rect[] mInfoRect;
	private Rect mWeiboBtnRect;
	private Rect mBackBtnRect;
	private Rect mSmallCloseBtnRect;

	/**
	 * The invited user, passed to addInvitation only after a successful post.
	 */
	public String mSourceID;
	public int mSourceType;
	public String mNickName;

	private String mTitle;
	private String mInfo;

	public Dlg_DoInvitation(Game game) {
		mGame = game;
	}

	public void destroy() {
		mGame = null;
		mUIRect = null;
		mTextRect = null;
		mTitleRect = null;
		mInfoRect = null;
		mWeiboBtnRect = null;
		mBackBtnRect = null;
		mSmallCloseBtnRect = null;
		mSourceID = null;
		mNickName = null;

		mTitle = null;
		mInfo = null;
	}

	public void init(String sourceID, int sourceType, String nickName,
			String title, String info) {
		mSourceID = sourceID;
		mSourceType = sourceType;
		mNickName = nickName;
		mTitle = title;
		// The converted text is both wrapped for display and posted as the status.
		mInfo = Common.getWeiboText(info);

		initRect();
	}

	public void paint(Canvas canvas) {
		canvas.translate(mUIRect.left, mUIRect.top);
		Common.drawFrame(canvas, Res.common_frame_bmp[6], 0, 0,
				mUIRect.width(), mUIRect.height(), 22, 0);

		Common.drawFrame(canvas, Res.common_frame_bmp[7], mTextRect.left,
				mTextRect.top, mTextRect.width(), mTextRect.height(),
				22, 0);

		// mTitleRect is only built for a non-empty title, so this check also keeps paint away from
		// an unset rect.
		if (!mTitle.equalsIgnoreCase(""))
			Global.drawString(canvas, TITLEFONTH, 3, -16777216,
					mTitle, mTitleRect.centerX(), mTitleRect.centerY(),
					3);

		// Same font and width as initRect, so each line has a matching rect.
		String[] infoText = Global.splitString(mInfo, INFOFONTH, TEXTWIDTH,
				1, "\n");
		for (int i = 0; i < infoText.length; i++) {
			Global.drawString(canvas, INFOFONTH, 1, -16777216,
					infoText[i], mInfoRect[i].centerX(),
					mInfoRect[i].centerY(), 3);
		}

		Global.drawImage(canvas, Res.common_btn_release_png,
				mWeiboBtnRect.centerX(), mWeiboBtnRect.centerY(),
				3);
		Global.drawImage(canvas, Res.common_no_png, mBackBtnRect.centerX(),
				mBackBtnRect.centerY(), 3);
		Global.drawImage(canvas, Res.common_smallclose_png,
				mSmallCloseBtnRect.centerX(), mSmallCloseBtnRect.centerY(),
				3);

		canvas.translate(-mUIRect.left, -mUIRect.top);
		Global.setClip(canvas, 0, 0, 800, 480);
	}

	public boolean doTouchUp(int x, int y) {
		// Stays true for the weibo and close buttons, and becomes false for the back button and
		// for touches that hit nothing.
		boolean ret = true;

		Point touchPoint = new Point(x - mUIRect.left, y - mUIRect.top);
		if (Global.pointInRect(touchPoint, mWeiboBtnRect)) {
			// The dialog closes before the progress overlay starts, and the post runs with the
			// overlay showing.
			mGame.mFrontUI.doClose();

			mGame.mFrontUI.startGameProgress("", "处理邀请中。。。");

			boolean isPosted = false;
			int myRelatedWeiboSourceType = mGame.mPlatformDataSystem
					.getMyRelatedWeiboSourceType();
			// Source type 2 posts through the Sina or wyx path, and type 1 posts through QQ. Any
			// other type leaves isPosted false, so the failure tip is shown.
			if (myRelatedWeiboSourceType == 2) {
				if (mGame.mPlatformDataSystem.isWyxLogin())
					isPosted = mGame.mWeiYouXiDataSystem.sendFeed(mInfo, null);
				else
					isPosted = mGame.mWeiboDataSystem.createSinaStatus(mInfo);
			} else if (myRelatedWeiboSourceType == 1)
				isPosted = mGame.mWeiboDataSystem.createQQStatus(mInfo);

			if (isPosted)
				mGame.mClientDataSystem.addInvitation(mSourceID, mSourceType, mNickName);
			else
				mGame.mFrontUI.popupSystemTip("发布微博失败！");

			mGame.mFrontUI.endGameProgress();
		} else if (Global.pointInRect(touchPoint, mBackBtnRect)) {
			mGame.mFrontUI.doClose();
			ret = false;
		} else if (Global.pointInRect(touchPoint, mSmallCloseBtnRect)) {
			mGame.mFrontUI.doClose();
		} else {
			ret = false;
		}

		return ret;
	}

	private void initRect() {
		String[] infoText = Global.splitString(mInfo, INFOFONTH, TEXTWIDTH,
				1, "\n");

		int h, h2, h3, x, y, w, w2;
		// With a title and two lines: 34 + 10 + 56 = 100, so the box is 100 + 40 + 60 = 200 tall,
		// 440 wide, placed at (180, 140).
		h = mTitle.equals("") ? 0 : (TITLEFONTH + 10);
		h += (10 + (infoText.length * (INFOFONTH + LINESPACING)));
		h2 = (h + BUTTONHEIGHT + 3 * MARGIN);
		x = (800 - 440) / 2;
		y = (480 - h2) / 2;
		mUIRect = new Rect(x, y, x + 440, y + h2);

		x = MARGIN;
		y = MARGIN;
		w = 400;
		mTextRect = new Rect(x, y, x + w, y + h);

		// The title spans x 40 to 400, and w stays 360 for the info lines.
		if (!mTitle.equals("")) {
			x = 2 * MARGIN;
			y = MARGIN + 10;
			w = TEXTWIDTH;
			mTitleRect = new Rect(x, y, x + w, y + TITLEFONTH);
		}

		if (mTitle.equals(""))
			y = MARGIN + 10;
		else
			y = mTitleRect.bottom + 10;

		// Info lines reuse the horizontal extent of the title, or of the text frame when there is no title
		mInfoRect = new Rect[infoText.length];
		h = INFOFONTH;
		for (int i = 0; i < infoText.length; i++) {
			mInfoRect[i] = new Rect(x, y, x + w, y + h);

			y += (INFOFONTH + LINESPACING);
		}

		w = 86;
		// Two 86-wide buttons with three equal gaps: (440 - 172) / 3 = 89, so they span x 89 to
		// 175 and 264 to 350.
		w2 = (mUIRect.width() - 2 * w) / 3;
		h3 = BUTTONHEIGHT;
		x = w2;
		y = mTextRect.bottom + MARGIN;
		mWeiboBtnRect = new Rect((w + w2) * 0 + x, y, (w + w2) * 0 + x + w, y
				+ h3);
		mBackBtnRect = new Rect((w + w2) * 1 + x, y, (w + w2) * 1 + x + w, y
				+ h3);

		w = 114;
		h = 44;
		x = mUIRect.width() - 76 - 2;
		y = 2 - 21;
		mSmallCloseBtnRect = new Rect(x, y, x + w, h);
	}
}
