package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.struct.client.Struct_UserItem;
import com.syribex.game.res.Res;
import com.syribex.game.ui.front.Dlg_InputText;
import com.syribex.game.ui.front.Dlg_YesNo;

/**
 * Shout to the whole server with a 金麦克 (item 57), opened by using the item in the pack. The
 * text is typed into mText; without the item the shout is refused and buying one is offered.
 */
public class Wnd_SendGlobalInfo {
	private Game mGame;
	private Rect mUIRect;
	private Rect mCloseRect;
	private Rect mTextRect;
	private Rect mSendRect;

	public String mText;

	private static final int ITEM_MAIKE = 57;

	public Wnd_SendGlobalInfo(Game game) {
		mGame = game;
		int w = 480, h = 300;
		mUIRect = new Rect((800 - w) / 2, (480 - h) / 2, (800 - w) / 2 + w, (480 - h) / 2 + h);
		mCloseRect = new Rect(w - 64, 0, w, 65);
		mTextRect = new Rect(30, 70, w - 30, 190);
		mSendRect = new Rect(w / 2 - 43, h - 70, w / 2 + 43, h - 30);
	}

	public void destroy() {
		mGame = null;
		mUIRect = null;
		mCloseRect = null;
		mTextRect = null;
		mSendRect = null;
		mText = null;
	}

	public void init() {
		mText = "";
	}

	public void logic() {
	}

	public void paint(Canvas canvas) {
		doScreenshots(canvas);
	}

	public void doScreenshots(Canvas canvas) {
		canvas.translate(mUIRect.left, mUIRect.top);
		Common.drawFrame(canvas, Res.multi_bg_bmp, 0, 0, mUIRect.width(), mUIRect.height(), 130, 0);
		Global.fillRoundRect(canvas, 0xFFFFFFFF, mTextRect.left, mTextRect.top, mTextRect.width(), mTextRect.height(), 6, 6);
		if (mText.equals("")) {
			Global.drawString(canvas, 18, 0, 0xFF808080, "点击输入要喊话的内容", mTextRect.left + 8, mTextRect.top + 20, 6);
		} else {
			String[] text = Global.splitString(mText, 18, mTextRect.width() - 16, 0, "\n");
			for (int i = 0; i < Math.min(4, text.length); i++)
				Global.drawString(canvas, 18, 0, 0xFF000000, text[i], mTextRect.left + 8, mTextRect.top + 20 + i * 24, 6);
		}
		Global.drawString(canvas, 16, 0, 0xFF404040, Global.sumStr("金麦克：",
				mGame.mProcessUser.getUserPropCntInPack(mGame.mDataPool.mMine, ITEM_MAIKE), "个，每次喊话使用1个"), 30, 210, 6);
		Global.drawImage(canvas, Res.common_btn_release_png, mSendRect.centerX(), mSendRect.centerY(), 3);
		Global.drawImage(canvas, Res.common_bigclose_png, mCloseRect.centerX(), mCloseRect.centerY(), 3);
		canvas.translate(-mUIRect.left, -mUIRect.top);
		Global.setClip(canvas, 0, 0, 800, 480);
		Common.paintTitle(canvas, Res.common_title_frame_png, "全服喊话", mUIRect.centerX(), mUIRect.top);
	}

	public void autoScroll(float vx, float vy) {
	}

	public void doScroll(Point from, Point to) {
	}

	public boolean doTouchUp(int x, int y) {
		int lx = x - mUIRect.left, ly = y - mUIRect.top;
		if (Global.pointInRect(lx, ly, mCloseRect)) {
			mGame.mBaseUI.toLastUI();
			return true;
		}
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

	public boolean doBack() {
		return false;
	}

	public void doIdle() {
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
