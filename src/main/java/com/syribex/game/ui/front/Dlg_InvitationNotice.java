package com.syribex.game.ui.front;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.res.Res;

/**
 * Explains the invite-a-friend programme and how many invitations the player has sent.
 */
public class Dlg_InvitationNotice {

	private static final int MARGIN = 20;
	private static final int LINESPACING = 10;
	private static final int TITLEFONTH = 24;
	private static final int INFOFONTH = 18;
	private static final int TEXTWIDTH = 260;
	private static final int BUTTONHEIGHT = 40;

	private Game mGame;
	private String[] mInfoText;
	private Rect mUIRect;
	private Rect mTextRect;
	private Rect mTitleRect;
	private Rect[] mInfoRect;
	private Rect mConfirmBtnRect;

	public Dlg_InvitationNotice(Game game) {
		mGame = game;
	}

	public void destroy() {
		mGame = null;
		mInfoText = null;
		mUIRect = null;
		mTextRect = null;
		mTitleRect = null;
		mInfoRect = null;
		mConfirmBtnRect = null;
	}

	public void init() {
		String info = Global.sumStr("邀请微博好友一起来玩：\n",
				"每发出一次成功邀请，奖励15人气、200金币；\n",
				"好友升到5级即为邀请成功。\n",
				"您已发出", mGame.mWeiboDataPool.mInvitationList.size(), "次邀请。");
		mInfoText = Global.splitString(info, INFOFONTH, TEXTWIDTH, 1, "\n");
		initRect();
	}

	public void paint(Canvas canvas) {
		canvas.translate(mUIRect.left, mUIRect.top);
		Common.drawFrame(canvas, Res.common_frame_bmp[6], 0, 0, mUIRect.width(), mUIRect.height(), 22, 0);
		Common.drawFrame(canvas, Res.common_frame_bmp[7], mTextRect.left, mTextRect.top, mTextRect.width(), mTextRect.height(), 22, 0);

		Global.drawString(canvas, TITLEFONTH, 3, 0xFF000000, "拉好友送奖励", mTitleRect.centerX(), mTitleRect.centerY(), 3);
		for (int i = 0; i < mInfoText.length; i++) {
			Global.drawString(canvas, INFOFONTH, 1, 0xFF000000, mInfoText[i], mInfoRect[i].centerX(), mInfoRect[i].centerY(), 3);
		}
		Global.drawImage(canvas, Res.common_yes_png, mConfirmBtnRect.left, mConfirmBtnRect.top, 20);

		canvas.translate(-mUIRect.left, -mUIRect.top);
		Global.setClip(canvas, 0, 0, 800, 480);
	}

	public boolean doTouchUp(int x, int y) {
		Point touchPoint = new Point(x - mUIRect.left, y - mUIRect.top);
		if (Global.pointInRect(touchPoint, mConfirmBtnRect)) {
			mGame.mFrontUI.doClose();
			return true;
		}
		return false;
	}

	private void initRect() {
		int h, h2, x, y, w;
		h = TITLEFONTH + 10 + 10 + mInfoText.length * (INFOFONTH + LINESPACING);
		h2 = h + BUTTONHEIGHT + 3 * MARGIN;
		x = (800 - 340) / 2;
		y = (480 - h2) / 2;
		mUIRect = new Rect(x, y, x + 340, y + h2);

		mTextRect = new Rect(MARGIN, MARGIN, MARGIN + 300, MARGIN + h);

		x = 2 * MARGIN;
		y = MARGIN + 10;
		mTitleRect = new Rect(x, y, 300, y + TITLEFONTH);

		y = mTitleRect.bottom + 10;
		mInfoRect = new Rect[mInfoText.length];
		w = mTextRect.width() - 2 * MARGIN;
		for (int i = 0; i < mInfoText.length; i++) {
			mInfoRect[i] = new Rect(x, y, x + w, y + INFOFONTH);
			y += INFOFONTH + LINESPACING;
		}

		w = 86;
		x = (mUIRect.width() - w) / 2;
		y = mTextRect.bottom + MARGIN;
		mConfirmBtnRect = new Rect(x, y, x + w, y + BUTTONHEIGHT);
	}
}
