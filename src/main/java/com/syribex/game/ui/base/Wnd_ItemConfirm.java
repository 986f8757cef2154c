/*
 * Asks the player to confirm one item in one of two modes chosen by init: GIFT shows the receiver,
 * an editable message field and a send button, and BUY shows a quantity stepper and the total
 * diamond price. init must run before painting, because it stores the item, wraps its intro text
 * and resets the quantity and message. doTouchUp maps each tap to window-local coordinates and
 * routes it to close, to the confirm button (sendGift or buy), to the message field or to the
 * minus and plus buttons. The text dialog writes its result back into the public mInfo field, and
 * both actions return to the previous screen when they succeed.
 */
package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_Item;
import com.syribex.game.data.struct.client.Struct_UserAttribute;
import com.syribex.game.data.struct.client.Struct_UserItem;
import com.syribex.game.res.Res;
import com.syribex.game.ui.front.Dlg_InputText;

/**
 * Confirms an item: type 0 gives a pack item to another player with a message (the receiver
 * takes it from his messages), type 1 buys a number of a store item with diamonds.
 */
public class Wnd_ItemConfirm extends Wnd_Framed {
	/**
	 * All rectangles are relative to the window's top-left corner, which matches the lx/ly
	 * coordinates computed in doTouchUp.
	 */
	private Rect mIconRect;
	private Rect mInfoRect;
	private Rect mMinusRect, mPlusRect;
	private Rect mOkRect;
	private int mType;
	private Struct_UserItem mUserItem;
	private String[] mIntroLines;	// the item's intro, wrapped
	private GameUser mReceiver;
	/**
	 * Purchase quantity, used only in BUY mode; doTouchUp keeps it within 1..MAXNUM.
	 */
	private int mNum;

	// Gift message, filled by the text input (type GIFTMESSAGE)
	public String mInfo;

	public static final int GIFT = 0;
	public static final int BUY = 1;
	private static final int MAXNUM = 99;

	public Wnd_ItemConfirm(Game game) {
		// The message field set up below shares a row with the minus and plus buttons, but
		// doTouchUp tests the field only in GIFT mode and the buttons only in BUY mode, so the
		// overlap is never hit.
		super(game, 440, 320);
		int w = mUIRect.width(), h = mUIRect.height();
		mIconRect = new Rect(40, 60, 95, 115);
		mInfoRect = new Rect(40, 170, w - 40, 220);
		mMinusRect = new Rect(130, 170, 180, 220);
		mPlusRect = new Rect(260, 170, 310, 220);
		// The confirm button is 86 px wide and centred; with w = 440 it spans x 177..263.
		mOkRect = new Rect(w / 2 - 43, h - 70, w / 2 + 43, h - 30);
	}

	public void destroy() {
		destroyBase();
		mIconRect = null;
		mInfoRect = null;
		mMinusRect = null;
		mPlusRect = null;
		mOkRect = null;
		mUserItem = null;
		mIntroLines = null;
		mReceiver = null;
		mInfo = null;
	}

	public void init(int type, Struct_UserItem item, GameUser receiver) {
		mType = type;
		mUserItem = item;
		// The intro is wrapped at font size 16 to the text column's width: the window width minus
		// the text x (icon right + 20 = 115) minus a 30 px margin, which gives 440 - 115 - 30 =
		// 295 px.
		mIntroLines = Global.splitString(mGame.mDataPool.getItem(item.mItemID).mItemIntro, 16,
				mUIRect.width() - (mIconRect.right + 20) - 30, 0, "\n");
		mReceiver = receiver;
		// Resetting the quantity and message on each init stops a reused window from carrying over
		// the previous item's state.
		mNum = 1;
		mInfo = "";
	}

	public void doScreenshots(Canvas canvas) {
		Struct_Item item = mGame.mDataPool.getItem(mUserItem.mItemID);
		beginPaint(canvas, mUIRect);
		Common.paintItemIcon(canvas, mUserItem, item, mIconRect.left, mIconRect.top);
		int x = mIconRect.right + 20;
		Global.drawString(canvas, 20, 1, 0xFF000000, mGame.mDataProcess.getUserItemName(mUserItem), x, mIconRect.top + 14, 6);
		// At most three wrapped intro lines are drawn, 20 px apart.
		for (int i = 0; i < Math.min(3, mIntroLines.length); i++)
			Global.drawString(canvas, 16, 0, 0xFF303030, mIntroLines[i], x, mIconRect.top + 40 + i * 20, 6);

		if (mType == GIFT) {
			Global.drawString(canvas, 18, 0, 0xFF000000, Global.sumStr("赠送给：", mReceiver.mUserGamePara.mNickName), 40, 150, 6);
			Global.fillRoundRect(canvas, 0xFFFFFFFF, mInfoRect.left, mInfoRect.top, mInfoRect.width(), mInfoRect.height(), 6, 6);
			// An empty message draws a grey prompt in place of text.
			Global.drawString(canvas, 18, 0, mInfo.equals("") ? 0xFF808080 : 0xFF000000, mInfo.equals("") ? "点击输入赠言" : mInfo,
					mInfoRect.left + 8, mInfoRect.centerY(), 6);
			Global.drawImage(canvas, Res.common_btn_sendgift_png, mOkRect.centerX(), mOkRect.centerY(), 3);
		} else {
			int price = mGame.mDataProcess.getUserItemStorePrice(mUserItem);
			Global.drawString(canvas, 18, 0, 0xFF000000, "数量", 40, mMinusRect.centerY(), 6);
			Global.drawString(canvas, 24, 1, 0xFF0000A0, "-", mMinusRect.centerX(), mMinusRect.centerY(), 3);
			Global.drawString(canvas, 22, 1, 0xFF000000, Integer.toString(mNum), (mMinusRect.right + mPlusRect.left) / 2, mMinusRect.centerY(), 3);
			Global.drawString(canvas, 24, 1, 0xFF0000A0, "+", mPlusRect.centerX(), mPlusRect.centerY(), 3);
			// The total is the unit price times the quantity, for example 30 × 4 = 120, shown next
			// to the player's current amount.
			Global.drawString(canvas, 18, 0, 0xFF000000, Global.sumStr("共需", price * mNum, "蓝钻（现有",
					Struct_UserAttribute.getGold(mGame.mDataPool.mMine.mUserAttribute), "）"), 40, 245, 6);
			Global.drawImage(canvas, Res.common_btn_buy_png, mOkRect.centerX(), mOkRect.centerY(), 3);
		}
		endPaint(canvas, mUIRect, mCloseRect, mType == GIFT ? "赠送" : "购买");
	}

	public boolean doTouchUp(int x, int y) {
		int lx = x - mUIRect.left, ly = y - mUIRect.top;
		if (touchClose(mGame, mCloseRect, lx, ly))
			return true;
		if (Global.pointInRect(lx, ly, mOkRect)) {
			if (mType == GIFT)
				sendGift();
			else
				buy();
			return true;
		}
		// Only GIFT mode has a message field; the dialog opened here writes the typed text into
		// mInfo.
		if (mType == GIFT && Global.pointInRect(lx, ly, mInfoRect)) {
			mGame.mFrontUI.popupTextInputDialog(Dlg_InputText.GIFTMESSAGE, mInfo);
			return true;
		}
		if (mType == BUY && Global.pointInRect(lx, ly, mMinusRect)) {
			// The quantity never drops below 1 or, below, rises above MAXNUM.
			mNum = Math.max(1, mNum - 1);
			return true;
		}
		if (mType == BUY && Global.pointInRect(lx, ly, mPlusRect)) {
			mNum = Math.min(MAXNUM, mNum + 1);
			return true;
		}
		return false;
	}

	/**
	 * The item leaves the pack now and travels in a letter; the receiver takes it from there.
	 */
	private void sendGift() {
		Struct_Item item = mGame.mDataPool.getItem(mUserItem.mItemID);
		// An equipped item is refused before anything is removed from the pack.
		if (mUserItem.mIsEquiped == 1) {
			mGame.mFrontUI.open(6, new Object[]{"赠送", "请先卸下装备再赠送！"});
			return;
		}
		// One unit leaves the pack before the message goes out. The message carries the item ID,
		// which the receiver's mailbox turns back into an item when it is taken.
		mGame.mClientDataSystem.deleteUserItem(mUserItem, 1);
		// An empty message is replaced by default text that names the item.
		String text = mInfo.equals("") ? Global.sumStr("送给您一个", item.mItemName) : mInfo;
		mGame.mClientDataSystem.sendMessage(mReceiver.mUserID, 0, 0, Global.sumStr("【", mGame.mDataPool.mMine.mUserGamePara.mNickName, "】赠送礼物"),
				text, mGame.mDataPool.mMine.mUserID, "", item.mItemID, 0, 0, 0);
		mGame.mFrontUI.popupSystemTip(Global.sumStr("已将", item.mItemName, "送给", mReceiver.mUserGamePara.mNickName));
		mGame.mBaseUI.toLastUI();
	}

	private void buy() {
		int price = mGame.mDataProcess.getUserItemStorePrice(mUserItem) * mNum;
		Struct_Item item = mGame.mDataPool.getItem(mUserItem.mItemID);
		// A single user item at the source item's level is built here. It is used first for the
		// pack-space check with count mNum and then added with that count.
		Struct_UserItem userItem = mGame.mDataProcess.createUserItem(item, Struct_UserItem.getItemLevel(mUserItem), true);
		// Pack space is checked before payment, so a full pack costs nothing.
		if (mGame.mProcessUser.isPackFull(mGame.mDataPool.mMine, new Struct_UserItem[]{userItem}, new int[]{mNum})) {
			mGame.mFrontUI.open(6, new Object[]{"购买", "背包已满，请先整理背包！"});
			return;
		}
		// When payCost returns false, nothing is added or recorded.
		if (!mGame.mDataProcess.payCost(0, price, 0, true))
			return;
		mGame.mClientDataSystem.addUserItem(userItem, mNum, false);
		mGame.mClientDataSystem.consume(1, price, "1");
		// Purchases made during the tutorial are not counted.
		if (!mGame.mTutorials.mIsOpen)
			mGame.mDataPool.mMyGameData.mBuyCntWhole++;
		mGame.mFrontUI.popupSystemTip(Global.sumStr("购买了", mNum, "个", item.mItemName));
		mGame.mBaseUI.toLastUI();
	}
}
