package com.syribex.game.ui.front;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_UserAttribute;
import com.syribex.game.data.struct.client.Struct_UserCorpPara;
import com.syribex.game.res.Res;

/**
 * Hire a game user. A user without an employer is hired for free; one who works for someone
 * else is bought away for his worth in money. The caller has loaded the user, his employer and
 * his employees (DataPool.prepareEmployDlgData).
 */
public class Dlg_Employ {

	private static final int MARGIN = 20;
	private static final int LINESPACING = 10;
	private static final int TITLEFONTH = 24;
	private static final int INFOFONTH = 18;
	private static final int BUTTONHEIGHT = 40;

	private Game mGame;
	private GameUser mUser;
	private int mPrice;
	private String[] mInfoText;
	private Rect mUIRect;
	private Rect mTextRect;
	private Rect mTitleRect;
	private Rect[] mInfoRect;
	private Rect mYesBtnRect;
	private Rect mNoBtnRect;

	public Dlg_Employ(Game game) {
		mGame = game;
	}

	public void destroy() {
		mGame = null;
		mUser = null;
		mInfoText = null;
		mUIRect = null;
		mTextRect = null;
		mTitleRect = null;
		mInfoRect = null;
		mYesBtnRect = null;
		mNoBtnRect = null;
	}

	/**
	 * style names the screen that opened the dialog; the hire is the same from every screen.
	 */
	public void init(int style, GameUser user) {
		mUser = user;
		String myID = mGame.mDataPool.mMine.mUserID;
		boolean hasEmployer = user.mEmployerID != null && !user.mEmployerID.equals("") && !user.mEmployerID.equals(myID);
		mPrice = hasEmployer ? mGame.mProcessUser.getValue(user) : 0;

		String employer = "无";
		if (hasEmployer) {
			GameUser employerUser = mGame.mDataPool.getUser(user.mEmployerID);
			employer = employerUser.mHasData ? employerUser.mUserGamePara.mNickName : "其他玩家";
		} else if (user.mEmployerID != null && user.mEmployerID.equals(myID)) {
			employer = "您";
		}
		mInfoText = new String[] {
				Global.sumStr("昵称：", user.mUserGamePara.mNickName),
				Global.sumStr("等级：", Struct_UserAttribute.getLevel(user.mUserAttribute)),
				Global.sumStr("雇主：", employer),
				(mPrice > 0) ? Global.sumStr("雇佣需花费", mPrice, "金币") : "免费雇佣" };
		initRect();
	}

	/**
	 * The Yes button in screen coordinates.
	 */
	public Rect getYesBtnRect() {
		return new Rect(mUIRect.left + mYesBtnRect.left, mUIRect.top + mYesBtnRect.top,
				mUIRect.left + mYesBtnRect.right, mUIRect.top + mYesBtnRect.bottom);
	}

	public void paint(Canvas canvas) {
		canvas.translate(mUIRect.left, mUIRect.top);
		Common.drawFrame(canvas, Res.common_frame_bmp[6], 0, 0, mUIRect.width(), mUIRect.height(), 22, 0);
		Common.drawFrame(canvas, Res.common_frame_bmp[7], mTextRect.left, mTextRect.top, mTextRect.width(), mTextRect.height(), 22, 0);

		Global.drawString(canvas, TITLEFONTH, 3, 0xFF000000, "雇佣小弟", mTitleRect.centerX(), mTitleRect.centerY(), 3);
		for (int i = 0; i < mInfoText.length; i++) {
			Global.drawString(canvas, INFOFONTH, 1, 0xFF000000, mInfoText[i], mInfoRect[i].centerX(), mInfoRect[i].centerY(), 3);
		}

		Global.drawImage(canvas, Res.common_yes_png, mYesBtnRect.left, mYesBtnRect.top, 20);
		Global.drawImage(canvas, Res.common_no_png, mNoBtnRect.left, mNoBtnRect.top, 20);

		canvas.translate(-mUIRect.left, -mUIRect.top);
		Global.setClip(canvas, 0, 0, 800, 480);
	}

	public boolean doTouchUp(int x, int y) {
		Point touchPoint = new Point(x - mUIRect.left, y - mUIRect.top);
		if (Global.pointInRect(touchPoint, mYesBtnRect)) {
			mGame.mFrontUI.doClose();
			doEmploy();
			return true;
		}
		if (Global.pointInRect(touchPoint, mNoBtnRect)) {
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
		y = mTextRect.bottom + MARGIN;
		x = mUIRect.width() / 2 - w - MARGIN;
		mYesBtnRect = new Rect(x, y, x + w, y + BUTTONHEIGHT);
		x = mUIRect.width() / 2 + MARGIN;
		mNoBtnRect = new Rect(x, y, x + w, y + BUTTONHEIGHT);
	}

	private void doEmploy() {
		GameUser mine = mGame.mDataPool.mMine;
		// The tutorial hires its scripted user locally; the server does not know him.
		if (mGame.mTutorials.mIsOpen) {
			mGame.mTutorialDataPool.employ(mUser);
			return;
		}
		if (mUser.mUserID.equals(mine.mUserID)) {
			mGame.mFrontUI.open(6, new Object[] { "雇佣失败", "不能雇佣自己！" });
			return;
		}
		if (mine.mUserID.equals(mUser.mEmployerID)) {
			mGame.mFrontUI.open(6, new Object[] { "雇佣失败", Global.sumStr(mUser.mUserGamePara.mNickName, "已经是您的小弟了！") });
			return;
		}
		if (mine.mUserEmployeeList.size() >= Struct_UserCorpPara.getEmployeeNum(mine.mUserCorpPara)) {
			mGame.mFrontUI.open(6, new Object[] { "雇佣失败", "您的小弟栏已满，请先开启新的小弟栏！" });
			return;
		}
		if (Struct_UserAttribute.getMoney(mine.mUserAttribute) < mPrice) {
			mGame.mFrontUI.open(6, new Object[] { "雇佣失败", Global.sumStr("金币不足，雇佣", mUser.mUserGamePara.mNickName, "需要", mPrice, "金币！") });
			return;
		}
		mGame.mFrontUI.startGameProgress("", "雇佣中，请稍后...");
		mGame.mClientDataSystem.addUserEmployee(mUser, 0, mPrice);
		mGame.mFrontUI.endGameProgress();
	}
}
