package com.syribex.game.ui.front;

import com.syribex.game.Game;
import com.syribex.game.data.struct.client.Struct_Bill;

/**
 * One-button dialog. mParaArray holds [0] an Integer style, [1] the title, [2] the info text, and
 * [3] a Struct_Bill when the style is GETEXCHANGEDIAMOND. The box is Dlg_Confirm's; OK closes it
 * and then runs the style's action.
 */
public class Dlg_DoAfterConfirm extends Dlg_Confirm {

	public static final int SWITCHTOAUTHWINDOW = 0;
	public static final int GETAWARDOFSENDINVITION = 1;
	public static final int GETEXCHANGEDIAMOND = 2;

	private Object[] mParaArray;

	public Dlg_DoAfterConfirm(Game game) {
		super(game);
	}

	public void destroy() {
		super.destroy();
		mParaArray = null;
	}

	public void init(Object[] paraArray) {
		mParaArray = paraArray;
		init((String) paraArray[1], (String) paraArray[2]);
	}

	/**
	 * The front UI is closed before the action runs; mParaArray is still held, so
	 * doAfterConfirm() can read it.
	 */
	protected void onConfirm() {
		doAfterConfirm();
	}

	private void doAfterConfirm() {
		int style = (Integer) mParaArray[0];
		switch (style) {
		case SWITCHTOAUTHWINDOW:
			mGame.mWeiboLogin.openAuthenticationWindow(mGame.mSaveDataSystem.mLatestSourceType);

			break;
		case GETAWARDOFSENDINVITION:
			mGame.mClientDataSystem.updateUserUsualAttribute(
					mGame.mDataPool.mMine, 200, 0, 0, 15, 0, 0, 0);

			break;
		case GETEXCHANGEDIAMOND:
			Struct_Bill bill = (Struct_Bill) mParaArray[3];
			mGame.mFrontUI.startGameProgress("", "兑换中，请稍后...");

			mGame.mClientDataSystem.updateBill(bill, 1);

			mGame.mFrontUI.endGameProgress();

			break;
		}
	}

}
