package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.data.struct.client.Struct_UserItem;
import com.syribex.game.res.Res;
import com.syribex.game.ui.front.Dlg_InputText;
import com.syribex.game.ui.front.Dlg_YesNo;

/**
 * Shout to the whole server with a 金麦克 (item 57), opened by using the item in the pack. The
 * text is typed into mText; without the item the shout is refused and buying one is offered.
 */
public class Wnd_SendGlobalInfo extends Wnd_Framed {
	private Rect mTextRect;
	private Rect mSendRect;

	public String mText;

	private static final int ITEM_MAIKE = 57;

	public Wnd_SendGlobalInfo(Game game) {
		super(game, 480, 300);
		int w = mUIRect.width(), h = mUIRect.height();
		mTextRect = new Rect(30, 70, w - 30, 190);
		mSendRect = new Rect(w / 2 - 43, h - 70, w / 2 + 43, h - 30);
	}

	public void destroy() {
		destroyBase();
		mTextRect = null;
		mSendRect = null;
		mText = null;
	}

	public void init() {
		mText = "";
	}

	public void doScreenshots(Canvas canvas) {
		beginPaint(canvas, mUIRect);
		paintTextBox(canvas, mTextRect, textBoxLines(mTextRect, mText), "点击输入要喊话的内容", 4);
		Global.drawString(canvas, 16, 0, 0xFF404040, Global.sumStr("金麦克：",
				mGame.mProcessUser.getUserPropCntInPack(mGame.mDataPool.mMine, ITEM_MAIKE), "个，每次喊话使用1个"), 30, 210, 6);
		Global.drawImage(canvas, Res.common_btn_release_png, mSendRect.centerX(), mSendRect.centerY(), 3);
		endPaint(canvas, mUIRect, mCloseRect, "全服喊话");
	}

	public boolean doTouchUp(int x, int y) {
		int lx = x - mUIRect.left, ly = y - mUIRect.top;
		if (touchClose(mGame, mCloseRect, lx, ly))
			return true;
		if (Global.pointInRect(lx, ly, mTextRect)) {
			mGame.mFrontUI.popupTextInputDialog(Dlg_InputText.GLOBALINFOINSEND, mText);
			return true;
		}
		if (Global.pointInRect(lx, ly, mSendRect)) {
			send();
			return true;
		}
		return false;
	}

	private void send() {
		if (mText.equals("")) {
			mGame.mFrontUI.open(6, new Object[]{"全服喊话", "请输入喊话内容！"});
			return;
		}
		Struct_UserItem maike = mGame.mProcessUser.getUserPropInPack(mGame.mDataPool.mMine, ITEM_MAIKE);
		if (maike == null) {
			// Refused; the player may buy one and shout at once (buyAndUseMaiKe).
			int price = mGame.mDataProcess.getUserItemStorePrice(mGame.mDataProcess.createUserItem(mGame.mDataPool.getItem(ITEM_MAIKE), 0, true));
			mGame.mFrontUI.open(11, new Object[]{Dlg_YesNo.BUYANDSENDMAIKE, "", Global.sumStr("您没有道具“金麦克”，无法喊话！您是否愿意花费", price,
					"蓝钻购买并直接使用“金麦克”？")});
			return;
		}
		mGame.mClientDataSystem.deleteUserItem(maike, 1);
		mGame.mClientDataSystem.addGlobalInfo(1, mText);
		mGame.mFrontUI.popupSystemTip("喊话已发出！");
		mGame.mBaseUI.toLastUI();
	}

	/**
	 * Pays a 金麦克's store price and shouts without the item (answer to the buy question).
	 */
	public void buyAndUseMaiKe() {
		int price = mGame.mDataProcess.getUserItemStorePrice(mGame.mDataProcess.createUserItem(mGame.mDataPool.getItem(ITEM_MAIKE), 0, true));
		if (mGame.mDataProcess.payCost(0, price, 0, true)) {
			mGame.mClientDataSystem.addGlobalInfo(1, mText);
			mGame.mClientDataSystem.consume(1, price, "6");
			mGame.mFrontUI.popupSystemTip("喊话已发出！");
			mGame.mBaseUI.toLastUI();
		}
	}
}
