package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_UserImpress;
import com.syribex.game.res.Res;
import com.syribex.game.ui.front.Dlg_InputText;

/**
 * Impressions of another player's company: the list (a tap supports one) and a button to leave a
 * new one, typed into mNewImpression by the text input (type IMPRESSION).
 */
public class SubUI_Impress {
	private Game mGame;
	private GameUser mUser;
	private Rect mRect;
	private Rect mAddRect;

	public String mNewImpression;

	public SubUI_Impress(Game game, Rect rect) {
		mGame = game;
		mRect = rect;
		mAddRect = new Rect(rect.centerX() - 43, rect.bottom - 42, rect.centerX() + 43, rect.bottom - 2);
	}

	public void destroy() {
		mGame = null;
		mUser = null;
		mRect = null;
		mAddRect = null;
		mNewImpression = null;
	}

	public void init(GameUser user) {
		mUser = user;
		mNewImpression = "";
	}

	/**
	 * Sends the impression typed in the text input once it arrives.
	 */
	public void logic() {
		if (mNewImpression != null && !mNewImpression.equals("")) {
			mGame.mClientDataSystem.addUserImpress(mUser, mNewImpression);
			mGame.mFrontUI.popupSystemTip("印象已留下！");
			mNewImpression = "";
		}
	}

	public void paint(Canvas canvas) {
		UI_MyCorp.paintImpress(canvas, mUser, mRect);
		Global.drawImage(canvas, Res.corp_impress_btn_png[0], mAddRect.centerX(), mAddRect.centerY(), 3);
	}

	public boolean doTouchUp(int x, int y) {
		if (Global.pointInRect(x, y, mAddRect)) {
			mGame.mFrontUI.popupTextInputDialog(Dlg_InputText.IMPRESSION, "");
			return true;
		}
		int index = UI_MyCorp.getImpressIndex(mUser, mRect, x, y);
		if (index >= 0) {
			Struct_UserImpress impress = mUser.mUserImpressList.get(index);
			impress.mSupportNum++;
			mGame.mClientDataSystem.updateUserImpress(mUser.mUserID, impress);
			mGame.mFrontUI.popupSystemTip(Global.sumStr("您支持了印象：", impress.mImpress));
			return true;
		}
		return false;
	}
}
