/*
 * Collects a nickname, a sex and a birthday for a new character and submits them with the
 * constellation that follows from the birthday. The constructor lays out the panel rows from top
 * to bottom. init resets the form, and paint draws it and advances the animation counter.
 * doTouchUp sends each tap to the nickname box, the sex buttons, the birthday steppers, OK or
 * back. The nickname is typed in a system dialog built on the UI thread that writes mNickName
 * back, and createUser rejects a blank name before calling createUser on the client data system.
 */
package com.syribex.game.ui.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.res.Res;
import com.syribex.game.ui.base.engine.Doll;

/**
 * Character creation: nickname, sex (the doll shows it), birthday and the constellation that
 * follows from it, then ClientDataSystem.createUser, which moves on to the company screen.
 */
public class UI_CreateUser {
	private Game mGame;
	private Rect mPanelRect;
	private Rect mNickRect;
	/**
	 * Male at index 0 and female at index 1; the tapped index becomes mSex, which goes to
	 * Doll.paint and createUser.
	 */
	private Rect[] mSexRect;
	// Birthday steppers: year, month, day; each a minus and a plus rect
	private Rect[][] mBirthRect;
	private Rect mOkRect;
	private Rect mBackRect;
	/**
	 * Counts paint calls and drives the cloud drift and the fire animation.
	 */
	private int mCnt;

	/**
	 * Written by the dialog listeners on the UI thread and read by paint, hence volatile; an empty
	 * string means no name has been entered.
	 */
	private volatile String mNickName;
	private int mSex;
	/**
	 * Set to 1990-01-01 by init; changeBirth keeps the year in 1940..2012, the month in 1..12 and
	 * the day in 1 to the month's length.
	 */
	private int mYear, mMonth, mDay;

	private static final int NICKMAXLEN = 8;
	/**
	 * Twelve names, indexed by the result of Common.getConstellation.
	 */
	private static final String[] CONSTELLATION = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
			"巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
	/**
	 * February is fixed at 29 days, so the 29th can be picked in any year.
	 */
	private static final int[] MONTHDAYS = {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

	public UI_CreateUser(Game game) {
		mGame = game;

		mPanelRect = new Rect(400, 120, 780, 420);
		// Each row starts 100 right of the panel edge, leaving room for its label, and sits 60
		// below the row before it.
		int x = mPanelRect.left + 100;
		int y = mPanelRect.top + 20;
		mNickRect = new Rect(x, y, mPanelRect.right - 20, y + 44);
		y += 60;
		mSexRect = new Rect[2];
		mSexRect[0] = new Rect(x, y, x + 80, y + 44);
		mSexRect[1] = new Rect(x + 100, y, x + 180, y + 44);
		y += 60;
		mBirthRect = new Rect[3][2];
		// Widths of the year, month and day steppers. Each minus rect is the first 30 pixels and
		// each plus rect the last 30, and the next stepper starts 10 further on. With x at 500,
		// the year spans 500..610, the month 620..690 and the day 700..770.
		int[] w = {110, 70, 70};
		for (int i = 0; i < 3; i++) {
			mBirthRect[i][0] = new Rect(x, y, x + 30, y + 44);
			mBirthRect[i][1] = new Rect(x + w[i] - 30, y, x + w[i], y + 44);
			x += w[i] + 10;
		}
		// OK and back sit on either side of the panel's centre, each 86 wide and 40 high.
		mOkRect = new Rect(mPanelRect.centerX() + 20, mPanelRect.bottom - 60, mPanelRect.centerX() + 106, mPanelRect.bottom - 20);
		mBackRect = new Rect(mPanelRect.centerX() - 106, mPanelRect.bottom - 60, mPanelRect.centerX() - 20, mPanelRect.bottom - 20);
	}

	public void destroy() {
		mGame = null;
		mPanelRect = null;
		mNickRect = null;
		mSexRect = null;
		mBirthRect = null;
		mOkRect = null;
		mBackRect = null;
		mNickName = null;
	}

	/**
	 * Runs on every entry, so a return to this screen starts with an empty form.
	 */
	public void init() {
		mNickName = "";
		mSex = 0;
		mYear = 1990;
		mMonth = 1;
		mDay = 1;
		mCnt = 0;
	}

	public void logic() {
	}

	public void paint(Canvas canvas) {
		doScreenshots(canvas);
		mCnt++;
	}

	public void doScreenshots(Canvas canvas) {
		Global.drawImage(canvas, Res.createuser_bg_png, 0, 0, 20);
		// Clouds drift right and come back in from the left.
		for (int i = 0; i < 3; i++) {
			// Cloud i moves i+1 pixels per frame from its own offset and wraps every 900 pixels,
			// from x -50 to 849: cloud 1 at mCnt 100 is at (270 + 200) % 900 - 50 = 420.
			int x = (i * 270 + mCnt * (i + 1)) % 900 - 50;
			Global.drawImage(canvas, Res.createuser_cloud_png[i], x, 40 + i * 30, 3);
		}
		Global.drawImage(canvas, Res.createuser_gamename_png, 400, 60, 3);

		// The doll of the chosen sex, with the fire strip (4 frames of 59x75) beside it
		Common.drawFrame(canvas, Res.common_frame_bmp[1], 60, 120, 300, 300, 22, 0);
		Doll.paint(canvas, mSex, 0, 210, 400, 1f);
		// Moves on one fire frame every 3 paints.
		Global.drawClipImage(canvas, Res.createuser_fire_png, mCnt / 3 % 4 * 59, 0, 59, 75, 110, 400, 33);

		Common.drawFrame(canvas, Res.common_frame_bmp[1], mPanelRect.left, mPanelRect.top, mPanelRect.width(), mPanelRect.height(), 22, 0);
		int labelX = mPanelRect.left + 20;
		int fontH = 22;

		// nickname
		Global.drawString(canvas, fontH, 1, 0xFF000000, "昵称", labelX, mNickRect.centerY(), 6);
		Global.drawImage(canvas, Res.createuser_inputnick_png[mNickName.equals("") ? 0 : 1], mNickRect.left, mNickRect.centerY(), 6);
		Global.fillRoundRect(canvas, 0xFFFFFFFF, mNickRect.left + 66, mNickRect.top, mNickRect.width() - 66, mNickRect.height(), 6, 6);
		// A gray hint shows while no name is set.
		if (mNickName.equals(""))
			Global.drawString(canvas, 18, 0, 0xFF808080, "点击输入昵称", mNickRect.left + 72, mNickRect.centerY(), 6);
		else
			Global.drawString(canvas, fontH, 0, 0xFF000000, mNickName, mNickRect.left + 72, mNickRect.centerY(), 6);

		// sex
		Global.drawString(canvas, fontH, 1, 0xFF000000, "性别", labelX, mSexRect[0].centerY(), 6);
		for (int i = 0; i < 2; i++) {
			Rect r = mSexRect[i];
			Global.fillRoundRect(canvas, mSex == i ? 0xFFFFB030 : 0xFFDDDDDD, r.left, r.top, r.width(), r.height(), 6, 6);
			Global.drawString(canvas, fontH, 1, 0xFF000000, i == 0 ? "男" : "女", r.centerX(), r.centerY(), 3);
		}

		// birthday
		Global.drawString(canvas, fontH, 1, 0xFF000000, "生日", labelX, mBirthRect[0][0].centerY(), 6);
		// Same order as the rows of mBirthRect, so stepper i shows value[i].
		int[] value = {mYear, mMonth, mDay};
		for (int i = 0; i < 3; i++) {
			Rect minus = mBirthRect[i][0];
			Rect plus = mBirthRect[i][1];
			Global.drawString(canvas, fontH, 1, 0xFF0000A0, "<", minus.centerX(), minus.centerY(), 3);
			Global.drawString(canvas, fontH, 1, 0xFF0000A0, ">", plus.centerX(), plus.centerY(), 3);
			Global.drawString(canvas, fontH, 0, 0xFF000000, Global.sumStr(value[i]), (minus.right + plus.left) / 2, minus.centerY(), 3);
		}

		// constellation
		int y = mBirthRect[0][0].bottom + 30;
		Global.drawImage(canvas, Res.createuser_con_word_png, labelX, y, 6);
		// Recomputed on every paint, so the constellation follows the steppers as they change.
		Global.drawString(canvas, fontH, 1, 0xFF800000, CONSTELLATION[Common.getConstellation(mMonth, mDay)], mNickRect.left + 180, y, 3);

		Global.drawImage(canvas, Res.createuser_button_png[1], mBackRect.centerX(), mBackRect.centerY(), 3);
		Global.drawImage(canvas, Res.createuser_button_png[0], mOkRect.centerX(), mOkRect.centerY(), 3);
	}

	public void autoScroll(float vx, float vy) {
	}

	public void doScroll(Point from, Point to) {
	}

	/**
	 * Checks, in order, the nickname, the sex buttons, the birthday steppers (left rect -1, right
	 * rect +1), OK and back, and returns false when nothing was hit.
	 */
	public boolean doTouchUp(int x, int y) {
		if (Global.pointInRect(x, y, mNickRect)) {
			inputNickName();
			return true;
		}
		for (int i = 0; i < 2; i++) {
			if (Global.pointInRect(x, y, mSexRect[i])) {
				mSex = i;
				return true;
			}
		}
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 2; j++) {
				if (Global.pointInRect(x, y, mBirthRect[i][j])) {
					changeBirth(i, j == 0 ? -1 : 1);
					return true;
				}
			}
		}
		if (Global.pointInRect(x, y, mOkRect)) {
			createUser();
			return true;
		}
		if (Global.pointInRect(x, y, mBackRect)) {
			mGame.mBaseUI.toUISelectVersion();
			return true;
		}
		return false;
	}

	public boolean doBack() {
		return false;
	}

	public void doIdle() {
	}

	private void changeBirth(int field, int delta) {
		switch (field) {
		case 0:
			// The year is clamped, not wrapped: a minus at 1940 stays at 1940.
			mYear = Math.max(1940, Math.min(2012, mYear + delta));
			break;
		case 1:
			// The month wraps within 1..12: from 12 with +1 the result is (12+11+1)%12+1 = 1, and
			// from 1 with -1 it is (1+11-1)%12+1 = 12.
			mMonth = (mMonth + 11 + delta) % 12 + 1;
			break;
		case 2:
			// The day wraps within the current month: in February, day 29 with +1 gives
			// (28+29+1)%29+1 = 1, and day 1 with -1 gives (0+29-1)%29+1 = 29.
			mDay = (mDay - 1 + MONTHDAYS[mMonth - 1] + delta) % MONTHDAYS[mMonth - 1] + 1;
			break;
		}
		// After a month change the day is clamped to the new month's length, so March 31 stepped
		// back becomes February 29.
		mDay = Math.min(mDay, MONTHDAYS[mMonth - 1]);
	}

	private void createUser() {
		String nickName = mNickName.trim();
		// The name is trimmed first, so a name of only spaces is refused with a dialog and nothing
		// is sent.
		if (nickName.equals("")) {
			mGame.mFrontUI.open(6, new Object[]{"创建人物", "请输入昵称！"});
			return;
		}
		// The year, then the month and the day each formatted to width 2 by
		// Common.getFormatString.
		String birth = Global.sumStr(mYear, Common.getFormatString(mMonth, 2), Common.getFormatString(mDay, 2));
		mGame.mFrontUI.startGameProgress("", "创建人物中...");
		// On success createUser queues the company screen; a refusal shows its message and stays here.
		mGame.mClientDataSystem.createUser(mGame.mDataPool.mMine.mUserID, nickName, mSex, birth, Common.getConstellation(mMonth, mDay));
		// Closes the progress indicator once createUser returns.
		mGame.mFrontUI.endGameProgress();
	}

	/**
	 * The nickname has no Dlg_InputText type, so this screen asks for it in its own text box.
	 */
	private void inputNickName() {
		// Captured so that the dialog opens with the current name already filled in.
		final String oldName = mNickName;
		// Android views and dialogs must be built on the UI thread, so the whole dialog is built
		// inside runOnUiThread.
		mGame.mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final EditText edit = new EditText(mGame.mActivity);
				edit.setSingleLine(true);
				edit.setImeOptions(EditorInfo.IME_ACTION_DONE);
				// Typing stops at NICKMAXLEN characters.
				edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(NICKMAXLEN)});
				edit.setText(oldName);
				final AlertDialog dialog = new AlertDialog.Builder(mGame.mActivity)
						.setTitle("输入昵称")
						.setView(edit)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface d, int which) {
								// Confirming stores the trimmed text, and the cancel button leaves
								// mNickName unchanged.
								mNickName = edit.getText().toString().trim();
							}
						})
						.setNegativeButton("取消", null)
						.create();
				// The keyboard's done key confirms as well.
				edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
						// Only the done action is handled here; other actions return false so
						// their default handling runs.
						if (actionId == EditorInfo.IME_ACTION_DONE) {
							mNickName = edit.getText().toString().trim();
							dialog.dismiss();
							return true;
						}
						return false;
					}
				});
				dialog.show();
			}
		});
	}
}
