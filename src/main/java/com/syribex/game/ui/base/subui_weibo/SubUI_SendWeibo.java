/*
 * Edits and sends a microblog post, forward or comment. init sets the type, starting text and
 * target status, and the text input dialog writes edits back into the public mText. doScreenshots
 * re-wraps the text into lines only when that reference changes. send picks one of six data-system
 * calls by type and source type, reports the outcome in a dialog or tip, then clears the text and
 * navigates away.
 */
package com.syribex.game.ui.base.subui_weibo;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.struct.weibo.Struct_WeiboStatus;
import com.syribex.game.data.struct.weibo.Struct_WeiboUser;
import com.syribex.game.res.Res;
import com.syribex.game.ui.front.Dlg_InputText;

/**
 * 发微博子界面: writes a new post, a forward or a comment (type 0 / 1 / 2). The text is edited
 * in the input dialog (type WEIBOCONTENT), which writes it back into mText.
 */
public class SubUI_SendWeibo {
	private static final int MAXLENGTH = 140;

	private Game mGame;
	/**
	 * This field is public so the input dialog can write the edited text back; init turns a null
	 * text into an empty string.
	 */
	public String mText;
	// mText as last split into mLines; the input dialog sets mText directly, so paint splits
	// again when it changes
	private String mSplitText;
	private String[] mLines;
	private int mType;
	private Struct_WeiboStatus mTarget;
	private Rect mTextRect;

	public SubUI_SendWeibo(Game game) {
		mGame = game;
		mText = "";
		// The text box is 720x180 and starts 20 pixels below the 72-pixel top bar.
		mTextRect = new Rect(40, 72 + 20, 760, 72 + 20 + 180);
	}

	public void destroy() {
		mGame = null;
		mText = null;
		mSplitText = null;
		mLines = null;
		mTarget = null;
		mTextRect = null;
	}

	public void init(int type, String text, Struct_WeiboStatus target) {
		mType = type;
		mText = text == null ? "" : text;
		mTarget = target;
	}

	public void doScreenshots(Canvas c) {
		Global.fillRect(c, -1, 0, 0, 800, 480);
		Common.drawFrame(c, Res.weibo_frame_bmp[2], mTextRect.left, mTextRect.top, mTextRect.width(), mTextRect.height(), 40, 0);
		// A reference check is enough: a changed String is always a new object, and an equal new
		// one only costs a re-split. Wrapping uses the 20-pixel font and the box width less 40
		// pixels of padding.
		if (mLines == null || mText != mSplitText) {
			mSplitText = mText;
			mLines = Global.splitString(mText, 20, mTextRect.width() - 40, 0, "\n");
		}
		int y = mTextRect.top + 20;
		// Lines are 26 pixels apart, and drawing stops at the first line that would pass 10 pixels
		// above the box bottom. With the box at y 92 to 272, at most 5 lines are drawn, at y 112
		// through 216.
		for (int i = 0; i < mLines.length && y + 26 <= mTextRect.bottom - 10; i++) {
			Global.drawString(c, 20, 0, 0xff000000, mLines[i], mTextRect.left + 20, y, 20);
			y += 26;
		}
		// The remaining count is 140 minus the text length in chars, so it goes negative past 140.
		Global.drawString(c, 18, 0, 0xff808080, Global.sumStr("还可输入", MAXLENGTH - mText.length(), "字"),
				mTextRect.right, mTextRect.bottom + 10, 24);
		// Type 1 gets the forward prefix and every other type the comment prefix. The owner's @
		// name is left out when the owner is not in the pool, and the status text has its links
		// removed and is limited to width 30.
		if (mTarget != null) {
			Struct_WeiboUser owner = mGame.mWeiboDataPool.getWeiboUserBySourceID(mTarget.mOwnerSourceID);
			String text = Global.sumStr(mType == 1 ? "转发：" : "评论：", owner == null ? "" : Common.getAtString(owner.mNickName),
					Common.limitStringWidth(Common.getStringRemoveHttp(mTarget.mText), 30));
			Global.drawString(c, 20, 0, 0xff606060, text, mTextRect.left, mTextRect.bottom + 50, 20);
		}

		mGame.mBaseUI.mUIWeibo.paintBarsBg(c, -1);
		Global.drawString(c, 26, 1, 0xff000000, mType == 0 ? "发微博" : (mType == 1 ? "转发微博" : "评论微博"),
				mGame.mBaseUI.mUIWeibo.mUpBarRect.centerX(), mGame.mBaseUI.mUIWeibo.mUpBarRect.centerY(), 3);
		// down bar: 0 edit, 1 send, 4 exit; up bar: 5 back
		Global.drawClipImage(c, Res.weibo_downbar_icon_png, 666, 0, 74, 72,
				mGame.mBaseUI.mUIWeibo.mRect[0].centerX(), mGame.mBaseUI.mUIWeibo.mRect[0].centerY(), 3);
		Global.drawClipImage(c, Res.weibo_downbar_icon_png, 740, 0, 74, 72,
				mGame.mBaseUI.mUIWeibo.mRect[1].centerX(), mGame.mBaseUI.mUIWeibo.mRect[1].centerY(), 3);
		Global.drawClipImage(c, Res.weibo_downbar_icon_png, 1332, 0, 74, 72,
				mGame.mBaseUI.mUIWeibo.mRect[4].centerX(), mGame.mBaseUI.mUIWeibo.mRect[4].centerY(), 3);
		Global.drawClipImage(c, Res.weibo_upbar_icon_png, 72, 0, 72, 72,
				mGame.mBaseUI.mUIWeibo.mRect[5].centerX(), mGame.mBaseUI.mUIWeibo.mRect[5].centerY(), 3);
	}

	public boolean doTouchUp(int x, int y) {
		int index = mGame.mBaseUI.mUIWeibo.getRectIndex(x, y);
		// A tap anywhere inside the text box acts like the edit button.
		if (index < 0 && Global.pointInRect(x, y, mTextRect)) {
			index = 0;
		}
		switch (index) {
		case 0:
			mGame.mFrontUI.popupTextInputDialog(Dlg_InputText.WEIBOCONTENT, mText);
			return true;
		case 1:
			send();
			return true;
		case 4:
			mGame.mBaseUI.toLastUI();
			return true;
		case 5:
			mGame.mBaseUI.mUIWeibo.toLastState();
			return true;
		}
		return index >= 0;
	}

	private void send() {
		// Only the trimmed text is checked and sent, so whitespace-only text counts as empty, and
		// "  hi " sends "hi".
		String text = mText.trim();
		if (text.equals("")) {
			mGame.mFrontUI.open(6, new Object[] { "发微博", "微博内容不能为空！" });
			return;
		}
		// Source type 2 selects the first call of each pair below, and any other type selects the
		// second.
		boolean isSina = mGame.mPlatformDataSystem.getMyRelatedWeiboSourceType() == 2;
		boolean isOK;
		mGame.mFrontUI.startGameProgress("", "发送中...");
		// Types 1 and 2 read mTarget.mStatusID, so they need the target passed to init; any other
		// type creates a new status.
		if (mType == 1) {
			isOK = isSina ? mGame.mWeiboDataSystem.repostSinaStatus(mTarget.mStatusID, text)
					: mGame.mWeiboDataSystem.repostQQStatus(mTarget.mStatusID, text);
		} else if (mType == 2) {
			isOK = isSina ? mGame.mWeiboDataSystem.commentSinaStatus(mTarget.mStatusID, text)
					: mGame.mWeiboDataSystem.commentQQStatus(mTarget.mStatusID, text);
		} else {
			isOK = isSina ? mGame.mWeiboDataSystem.createSinaStatus(text) : mGame.mWeiboDataSystem.createQQStatus(text);
		}
		// The progress is ended before either result message appears, on success and on failure
		// alike.
		mGame.mFrontUI.endGameProgress();
		if (!isOK) {
			mGame.mFrontUI.open(6, new Object[] { "发微博", "发送失败，请稍后再试！" });
			return;
		}
		mGame.mFrontUI.popupSystemTip("发送成功！");
		// The text is cleared only on success, so a failed send keeps the draft for another try.
		mText = "";
		// A comment goes back to its status; a post or a forward shows the new home timeline
		if (mType == 2) {
			mGame.mBaseUI.mUIWeibo.toLastState();
		} else {
			mGame.mBaseUI.mUIWeibo.toHome(true);
		}
	}
}
