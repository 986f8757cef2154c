/*
 * Shows a user's profile as seven labelled rows. When the user is the local player
 * (mDataPool.mMine), taps on the name, QQ, e-mail and signature rows open text-input dialogs. init
 * copies the editable values into the public string fields, the input dialog writes edits back
 * into them, and updateInfo copies name, QQ and e-mail onto mMine and sends them.
 */
package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.data.GameUser;
import com.syribex.game.res.Res;
import com.syribex.game.ui.front.Dlg_InputText;

/**
 * Profile page of Wnd_User: name, sex, birthday, city, QQ, e-mail and signature. The player's own
 * name, QQ, e-mail and signature are edited through the text input, which fills these fields.
 */
public class SubWnd_Info {
	private Game mGame;
	private GameUser mUser;
	private Rect mRect;

	public String mName;
	public String mQQ;
	public String mEmail;
	public String mSignature;

	private static final String[] LABEL = {"姓名", "性别", "生日", "城市", "QQ", "邮箱", "签名"};
	// Input type of each row, -1 = not editable
	private static final int[] INPUTTYPE = {Dlg_InputText.REALNAME, -1, -1, -1, Dlg_InputText.QQ, Dlg_InputText.EMAIL, Dlg_InputText.SIGNATURE};
	private static final int ROWH = 36;

	public SubWnd_Info(Game game) {
		mGame = game;
	}

	public void destroy() {
		mGame = null;
		mUser = null;
		mRect = null;
		mName = null;
		mQQ = null;
		mEmail = null;
		mSignature = null;
	}

	/**
	 * Must run before paint or doTouchUp, which read mRect and mUser.
	 */
	public void init(Rect rect, GameUser user) {
		mRect = rect;
		mUser = user;
		mName = user.mUserBaseInfo.mName;
		mQQ = user.mUserBaseInfo.mQQ;
		mEmail = user.mUserBaseInfo.mEmail;
		mSignature = user.mUserCorpPara.mSignature;
	}

	/**
	 * Stores the edited name, QQ and e-mail and sends them.
	 */
	public void updateInfo() {
		GameUser mine = mGame.mDataPool.mMine;
		mine.mUserBaseInfo.mName = mName;
		mine.mUserBaseInfo.mQQ = mQQ;
		mine.mUserBaseInfo.mEmail = mEmail;
		mGame.mClientDataSystem.updateUserBaseInfo();
	}

	public void paint(Canvas canvas) {
		Global.drawImage(canvas, Res.user_info_bg_png, mRect.centerX(), mRect.centerY(), 3);
		String birth = mUser.mUserBaseInfo.mBirth;
		// Only the first eight characters are used, cut as 4, 2 and 2 characters and joined with
		// hyphens; shorter strings are shown unchanged.
		if (birth.length() >= 8)
			birth = Global.sumStr(birth.substring(0, 4), "-", birth.substring(4, 6), "-", birth.substring(6, 8));
		String[] value = {mName, mUser.mUserBaseInfo.mSex == 0 ? "男" : "女", birth, mUser.mUserBaseInfo.mCity,
				mQQ, mEmail, mUser == mGame.mDataPool.mMine ? mSignature : mUser.mUserCorpPara.mSignature};
		Global.drawImage(canvas, Res.user_info_birth_png[mUser.mUserBaseInfo.mSex == 0 ? 0 : 1], mRect.right - 40, mRect.top + 40, 3);
		boolean editable = mUser == mGame.mDataPool.mMine;
		for (int i = 0; i < LABEL.length; i++) {
			// Row centre: row 2 sits at top + 10 + 72 + 18 = top + 100.
			int y = mRect.top + 10 + i * ROWH + ROWH / 2;
			Global.drawString(canvas, 18, 1, 0xFF004978, LABEL[i], mRect.left + 10, y, 6);
			// Empty or null values show the fill-in prompt only on the player's own editable rows,
			// and the not-filled text everywhere else.
			String text = value[i] == null || value[i].equals("") ? (editable && INPUTTYPE[i] >= 0 ? "点击填写" : "未填写") : value[i];
			Global.drawString(canvas, 18, 0, 0xFF000000, text, mRect.left + 70, y, 6);
		}
	}

	public boolean doTouchUp(int x, int y) {
		if (mUser != mGame.mDataPool.mMine || !Global.pointInRect(x, y, mRect))
			return false;
		// Inverts the paint layout: y = top + 100 gives 90 / 36 = row 2, and a tap in the 10-pixel
		// top margin also gives row 0 because integer division truncates toward zero.
		int row = (y - mRect.top - 10) / ROWH;
		if (row >= 0 && row < LABEL.length && INPUTTYPE[row] >= 0) {
			// Same order as LABEL; the current value becomes the dialog's starting text.
			String[] value = {mName, "", "", "", mQQ, mEmail, mSignature};
			mGame.mFrontUI.popupTextInputDialog(INPUTTYPE[row], value[row]);
			return true;
		}
		return false;
	}
}
