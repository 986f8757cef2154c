/*
 * init stores the receiver and the letter being answered, presets the title and clears the text.
 * The text input writes back through setMsgTitle and setMsgText, and setMsgText also re-wraps the
 * text for the box. doScreenshots reads the receiver's nickname from the data pool on every frame,
 * which is why init fetches that user's info when it is not loaded yet. send refuses an empty
 * text, falls back to a default title, sends the letter and returns to the previous window.
 */
package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_UserMessage;
import com.syribex.game.res.Res;
import com.syribex.game.ui.front.Dlg_InputText;

/**
 * Writes a letter to a player, or answers one (the original is quoted). Title and text are typed
 * through the text input, which calls setMsgTitle / setMsgText.
 */
public class Wnd_SendMsg extends Wnd_Framed {
	private Rect mTitleRect;
	private Rect mTextRect;
	private Rect mSendRect;
	private String mReceiveID;
	private Struct_UserMessage mReplyTo;
	private String mTitle;
	private String mText;
	/**
	 * Kept in step with mText by setMsgText, so painting never wraps the text itself.
	 */
	private String[] mTextLines;	// mText as the text box wraps it

	public Wnd_SendMsg(Game game) {
		super(game, 480, 400);
		int w = mUIRect.width(), h = mUIRect.height();
		mTitleRect = new Rect(110, 100, w - 30, 140);
		mTextRect = new Rect(30, 190, w - 30, 320);
		mSendRect = new Rect(w / 2 - 43, h - 60, w / 2 + 43, h - 20);
	}

	public void destroy() {
		destroyBase();
		mTitleRect = null;
		mTextRect = null;
		mSendRect = null;
		mReceiveID = null;
		mReplyTo = null;
		mTitle = null;
		mText = null;
		mTextLines = null;
	}

	/**
	 * replyTo is the letter being answered, null for a new one.
	 */
	public void init(String receiveID, Struct_UserMessage replyTo) {
		mReceiveID = receiveID;
		mReplyTo = replyTo;
		// A reply gets the old title after the reply prefix, cut by limitStringWidth to 10; a new
		// letter starts with an empty title, which shows the placeholder.
		mTitle = replyTo != null ? Common.limitStringWidth(Global.sumStr("回复：", replyTo.mTitle), 10) : "";
		// Called through setMsgText so that mTextLines is built along with the cleared text.
		setMsgText("");
		GameUser receiver = mGame.mDataPool.getUser(receiveID);
		// Loaded now because doScreenshots shows the receiver's nickname.
		if (!receiver.mHasData)
			mGame.mClientDataSystem.getUserInfo(receiver, false);
	}

	public void setMsgTitle(String title) {
		mTitle = title;
	}

	public void setMsgText(String text) {
		mText = text;
		// The text is wrapped once per change instead of once per frame.
		mTextLines = textBoxLines(mTextRect, text);
	}

	public void doScreenshots(Canvas canvas) {
		beginPaint(canvas, mUIRect);
		Global.drawImage(canvas, Res.sendmsg_bg_png, mUIRect.width() / 2, 200, 3);
		Global.drawImage(canvas, Res.sendmsg_receiver_btn_png, 70, 70, 3);
		Global.drawString(canvas, 18, 1, 0xFF000000, mGame.mDataPool.getUser(mReceiveID).mUserGamePara.mNickName, 120, 70, 6);
		Global.drawImage(canvas, Res.sendmsg_sender_btn_png, 70, mTitleRect.centerY(), 3);
		Global.fillRoundRect(canvas, 0xFFFFFFFF, mTitleRect.left, mTitleRect.top, mTitleRect.width(), mTitleRect.height(), 6, 6);
		// An empty title is drawn as the grey placeholder; any typed title is drawn in black.
		Global.drawString(canvas, 18, 0, mTitle.equals("") ? 0xFF808080 : 0xFF000000, mTitle.equals("") ? "点击输入标题" : mTitle,
				mTitleRect.left + 8, mTitleRect.centerY(), 6);
		if (mReplyTo != null) {
			// The quoted original is cut by limitStringWidth to 22 so it fits on one line above
			// the text box.
			String quote = Common.limitStringWidth(Global.sumStr("原文：", mReplyTo.mMessage), 22);
			Global.drawString(canvas, 15, 0, 0xFF606060, quote, 30, 165, 6);
		}
		paintTextBox(canvas, mTextRect, mTextLines, "点击输入内容", 5);
		Global.drawImage(canvas, mReplyTo != null ? Res.sendmsg_reply_btn_png : Res.sendmsg_send_btn_png, mSendRect.centerX(), mSendRect.centerY(), 3);
		endPaint(canvas, mUIRect, mCloseRect, mReplyTo != null ? "回复留言" : "写留言");
	}

	public boolean doTouchUp(int x, int y) {
		int lx = x - mUIRect.left, ly = y - mUIRect.top;
		if (touchClose(mGame, mCloseRect, lx, ly))
			return true;
		if (Global.pointInRect(lx, ly, mTitleRect)) {
			mGame.mFrontUI.popupTextInputDialog(Dlg_InputText.MSGTITLE, mTitle);
			return true;
		}
		if (Global.pointInRect(lx, ly, mTextRect)) {
			mGame.mFrontUI.popupTextInputDialog(Dlg_InputText.MSGTEXT, mText);
			return true;
		}
		if (Global.pointInRect(lx, ly, mSendRect)) {
			send();
			return true;
		}
		return false;
	}

	private void send() {
		// Only the text is required; an empty title is replaced below.
		if (mText.equals("")) {
			mGame.mFrontUI.open(6, new Object[]{"留言", "请输入留言内容！"});
			return;
		}
		// A player named A who leaves the title empty sends a letter titled "A的留言".
		String title = mTitle.equals("") ? Global.sumStr(mGame.mDataPool.mMine.mUserGamePara.mNickName, "的留言") : mTitle;
		mGame.mClientDataSystem.sendMessage(mReceiveID, 0, 0, title, mText, mGame.mDataPool.mMine.mUserID, "", 0, 0, 0, 0);
		mGame.mFrontUI.popupSystemTip("留言已发送！");
		mGame.mBaseUI.toLastUI();
	}
}
