/*
 * Shows a one-field text entry dialog for the game and, on confirmation, writes the trimmed text
 * into the UI field chosen by the type code passed to inputText. inputText opens the dialog with a
 * 1x1 transparent EditText on the UI thread, then asks the IME to show the keyboard; if the IME is
 * not in fullscreen mode, the field grows to the screen view's size. The TextWatcher cuts or
 * filters the text for each type after every change. Input is confirmed by the IME Done or Enter
 * action in fullscreen mode, or by a typed newline otherwise. comfirmInput then calls doClose,
 * which hides the keyboard, cancels the dialog and clears the in-use flag; Back and Menu also
 * close it, without storing anything.
 */
package com.syribex.game.ui.front;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;

import java.util.Timer;
import java.util.TimerTask;

import lib.ndsdk.R;

public class Dlg_InputText {
	/**
	 * Type codes passed to inputText; each one picks both the length rule in the TextWatcher and
	 * the destination field in comfirmInput. A code outside 0..15 gets no limit and stores
	 * nothing, but confirming still closes the dialog.
	 */
	public static final int IMPRESSION = 0;
	public static final int MSGTITLE = 1;
	public static final int MSGTEXT = 2;
	public static final int REALNAME = 3;
	public static final int QQ = 4;
	public static final int EMAIL = 5;
	public static final int SIGNATURE = 6;
	public static final int NICK_INMARKET = 7;
	public static final int NICK_INFRIENDFIND = 8;
	public static final int WEIBOCONTENT = 9;
	public static final int STREETNAME = 10;
	public static final int GIFTMESSAGE = 11;
	public static final int GLOBALINFOINSEND = 12;
	public static final int GLOBALINFOINSHOW = 13;
	public static final int WXTEXTINDLGSHARE = 14;
	public static final int WEIBOTEXTINDLGSHARE = 15;
	
	private Game mGame;
	private Dialog mInputDialog;
	private LinearLayout mLinearLayout;
	private EditText mEdit_input;
	/**
	 * Set by inputText and cleared only by doClose; while it is true, further inputText calls
	 * return at once, so only one request is open at a time.
	 */
	private boolean mInUse;
	private int mInputTextType;
	private String mDefaultText;
	/**
	 * Starts true for each request and is replaced by the IME's answer about 1.2 s later; when
	 * true, the editor action confirms, and when false, a newline in the text does.
	 */
	private boolean mIsFullscreenMode;
	
	/**
	 * Builds the view tree once and reuses it for every request. requestWindowFeature must come
	 * before setContentView, as Dialog requires.
	 */
	public Dlg_InputText(Game game) {
		mGame = game;

		mEdit_input = new EditText(mGame.mActivity);
		mEdit_input.addTextChangedListener(mTextWatcher);
		mEdit_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				Log.e("StreetFights", "Class:**Dlg_InputText** onEditorAction() actionId=" + actionId);

				// In any other mode this returns false, so the normal handling runs and Enter
				// inserts a newline, which the watcher treats as confirmation.
				if (mIsFullscreenMode) {
					if (actionId == EditorInfo.IME_ACTION_DONE) {
						comfirmInput();
						return true;
					} else if (actionId == EditorInfo.IME_NULL && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
						comfirmInput();
						return true;
					}
				}
				
				return false;
			}
		});

		mLinearLayout = new InputLinearLayout();
		mLinearLayout.addView(mEdit_input);
		
		mInputDialog = new Dialog(game.mActivity, R.style.Theme_Transparent);
		mInputDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		mInputDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mInputDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mInputDialog.setContentView(mLinearLayout);
		
		mInUse = false;
	}
	
	/**
	 * Only drops references: it neither dismisses the dialog nor hides the keyboard, and no other
	 * method may be called afterwards, since each one uses these fields.
	 */
	public void destroy() {
		mGame = null;
		mInputDialog = null;
		mLinearLayout = null;
		mEdit_input = null;
	}
	
	/**
	 * Does not block; it returns right after posting to the UI thread, and the result arrives
	 * later through comfirmInput. Setting defaultText runs the watcher while the fullscreen flag
	 * is still true, so an overlong default is cut to the type's limit.
	 */
	public void inputText(final int inputDialogType, final String defaultText) {
		if (mInUse == true) {
			return;
		}
		
		mInUse = true;
		mIsFullscreenMode = true;
		mInputTextType = inputDialogType;
		mDefaultText = defaultText;

		mGame.mActivity.runOnUiThread(new Thread() {
			@Override
			public void run() {
				// 先显示个小框
				mEdit_input.setWidth(1);
				mEdit_input.setHeight(1);
				// The field stays practically invisible while still able to take focus and input;
				// it is only enlarged if the IME turns out not to be fullscreen.
				mEdit_input.setBackgroundColor(Color.TRANSPARENT);

				mEdit_input.setText(mDefaultText);
				mInputDialog.show();
				
				// 显示软键盘
				final Timer timer = new Timer();
				// The keyboard is requested 200 ms after show() on the timer's thread, which then
				// sleeps 1000 ms before reading isFullscreenMode.
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						// The task is scheduled once, so cancelling here lets the timer thread end
						// after this run.
						timer.cancel();
						InputMethodManager imm = (InputMethodManager)mGame.mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.showSoftInput(mEdit_input, 0);
						
						Global.pause(1000);
						mIsFullscreenMode = imm.isFullscreenMode();
						if (mIsFullscreenMode == false) {
							// 变大
							mGame.mActivity.runOnUiThread(new Thread() {
								@Override
								public void run() {
									// Views must be resized on the UI thread, hence the second
									// post; the white background makes the text readable across
									// the whole screen view.
									mEdit_input.setWidth(mGame.mActivity.mScreenView.getWidth());
									mEdit_input.setHeight(mGame.mActivity.mScreenView.getHeight());		
									mEdit_input.setBackgroundColor(Color.WHITE);
								}
							});
						}
					}
				}, 200);				
			}
		});
	}
	
	public boolean isInUse() {
		return mInUse;
	}
	
	/**
	 * Used both after confirmation and for Back and Menu. The text is not cleared here; the next
	 * inputText overwrites it with its default.
	 */
	public void doClose() {
		InputMethodManager imm = (InputMethodManager)mGame.mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);  
		imm.hideSoftInputFromWindow(mEdit_input.getWindowToken(), 0);
		mInputDialog.cancel();
		
		mInUse = false;
	}

	/**
	 * Each case stores the trimmed text in the matching UI object, and some then refresh it
	 * through updateInfo or initRect. trim removes only the ends, so a confirming "abc\n" is
	 * stored as "abc", but a newline in the middle stays.
	 */
	private void comfirmInput() {
		switch (mInputTextType) {
		case IMPRESSION:
			mGame.mBaseUI.mUIOtherCorp.mSubUIImpress.mNewImpression = mEdit_input.getText().toString().trim();
			break;

		case MSGTITLE:
			mGame.mBaseUI.mWndSendMsg.setMsgTitle(mEdit_input.getText().toString().trim());
			break;

		case MSGTEXT:
			mGame.mBaseUI.mWndSendMsg.setMsgText(mEdit_input.getText().toString().trim());
			break;
			
		case REALNAME:
			mGame.mBaseUI.mWndUser.mSubWndInfo.mName = mEdit_input.getText().toString().trim();
			mGame.mBaseUI.mWndUser.mSubWndInfo.updateInfo();
			break;

		case QQ:
			mGame.mBaseUI.mWndUser.mSubWndInfo.mQQ = mEdit_input.getText().toString().trim();
			mGame.mBaseUI.mWndUser.mSubWndInfo.updateInfo();
			break;

		case EMAIL:
			mGame.mBaseUI.mWndUser.mSubWndInfo.mEmail = mEdit_input.getText().toString().trim();
			mGame.mBaseUI.mWndUser.mSubWndInfo.updateInfo();
			break;
			
		case SIGNATURE:
			mGame.mBaseUI.mWndUser.mSubWndInfo.mSignature = mEdit_input.getText().toString().trim();
			mGame.mBaseUI.mUIStreet.setSignature(mEdit_input.getText().toString().trim());
			break;

		case NICK_INMARKET:
			mGame.mBaseUI.mWndMarket.mNickName = mEdit_input.getText().toString().trim();
			break;
			
		case NICK_INFRIENDFIND:
			mGame.mBaseUI.mWndFriend.mFindNickName = mEdit_input.getText().toString().trim();
			break;
			
		case WEIBOCONTENT:
			mGame.mBaseUI.mUIWeibo.mSubUISendWeibo.mText = mEdit_input.getText().toString().trim();
			break;
			
		case STREETNAME:
			mGame.mBaseUI.mWndStreetList.mSearchStreetName = mEdit_input.getText().toString().trim();
			break;
			
		case GIFTMESSAGE:
			mGame.mBaseUI.mWndItemConfirm.mInfo = mEdit_input.getText().toString().trim();
			break;
			
		case GLOBALINFOINSEND:
			mGame.mBaseUI.mWndSendGlobalInfo.mText = mEdit_input.getText().toString().trim();
			break;
			
		case GLOBALINFOINSHOW:
			mGame.mBaseUI.mWndShowGlobalInfo.mText = mEdit_input.getText().toString().trim();
			break;

		case WXTEXTINDLGSHARE:
			mGame.mFrontUI.mDlgShare.mWXText = mEdit_input.getText().toString().trim();
			mGame.mFrontUI.mDlgShare.initRect();
			break;
			
		case WEIBOTEXTINDLGSHARE:
			mGame.mFrontUI.mDlgShare.mWeiboText = mEdit_input.getText().toString().trim();
			mGame.mFrontUI.mDlgShare.initRect();
			break;
		}
		
		// 退出文字输入界面
		doClose();
	}
	
	/**
	 * Runs on every edit, including the setText calls inside it; the shortened text passes its
	 * check on the next call and is left alone, so the re-entry stops after one round.
	 */
	private TextWatcher mTextWatcher = new TextWatcher() {			
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			String strText = s.toString();
			
			// The newline test comes before every length rule, so a newline anywhere in the text
			// confirms it without any cutting.
			if (mIsFullscreenMode == false && strText.length() > 0 && strText.indexOf("\n") >= 0) {
				comfirmInput();
			} else {
				switch (mInputTextType) {
				case IMPRESSION:
					// Limits count UTF-16 chars: 28 here, 10, 100, 6, 140, 18 and 100 below.
					// Excess is cut from the end, so a 30-char impression keeps its first 28
					// chars, and the cursor moves to the end.
					if (strText.length() > 28) {
						String newStr = strText.substring(0, 28);
						mEdit_input.setText(newStr);
						mEdit_input.setSelection(newStr.length());
						mEdit_input.invalidate();
					}
					break;
				case MSGTITLE:
				case GIFTMESSAGE:
				case STREETNAME:
					if (strText.length() > 10) {
						String newStr = strText.substring(0, 10);
						mEdit_input.setText(newStr);
						mEdit_input.setSelection(newStr.length());
						mEdit_input.invalidate();
					}
					break;					
					
				case MSGTEXT:
				case SIGNATURE:
					if (strText.length() > 100) {
						String newStr = strText.substring(0, 100);
						mEdit_input.setText(newStr);
						mEdit_input.setSelection(newStr.length());
						mEdit_input.invalidate();
					}
					break;
				case REALNAME:
					if (strText.length() > 6) {
						String newStr = strText.substring(0, 6);
						mEdit_input.setText(newStr);
						mEdit_input.setSelection(newStr.length());
						mEdit_input.invalidate();
					}
					break;
					
				case QQ:
					// Keeps ASCII digits only, at most 16, so "12a34" becomes "1234". The field is
					// rewritten only when the result differs, which ends the re-entry.
					StringBuffer buffer = new StringBuffer();
					for (int i = 0; i < strText.length(); ++i) {
						if (strText.charAt(i) >= '0' && strText.charAt(i) <= '9') {
							buffer.append(strText.charAt(i));
						}
					}
					String strQQ = buffer.toString();
					if (strQQ.length() > 16) {
						strQQ = strQQ.substring(0, 16);
					}
					if (strQQ.equals(strText) == false) {
						mEdit_input.setText(strQQ);
						mEdit_input.setSelection(strQQ.length());
						mEdit_input.invalidate();
					}
					break;
					
				case EMAIL:
					// Drops one trailing char at a time while Common.beyondLimitWidth reports the
					// text as beyond the limit set by the sample string, so the cap comes from
					// that helper, not from a char count.
					while (Common.beyondLimitWidth(strText, "12345678@123.com") == true) {
						strText = strText.substring(0, strText.length() - 1);
					}
					if (strText.equals(s.toString()) == false) {
						mEdit_input.setText(strText);
						mEdit_input.setSelection(strText.length());
						mEdit_input.invalidate();
					}
					break;

				case NICK_INMARKET:
				case NICK_INFRIENDFIND:
					// The same width-based cutting as for EMAIL, measured against another sample
					// string for both nickname types.
					while (Common.beyondLimitWidth(strText, "一二三四五") == true) {
						strText = strText.substring(0, strText.length() - 1);
					}
					if (strText.equals(s.toString()) == false) {
						mEdit_input.setText(strText);
						mEdit_input.setSelection(strText.length());
						mEdit_input.invalidate();
					}
					break;
					
				case WEIBOCONTENT:
					if (strText.length() > 140) {
						String newStr = strText.substring(0, 140);
						mEdit_input.setText(newStr);
						mEdit_input.setSelection(newStr.length());
						mEdit_input.invalidate();
					}
					break;

				case GLOBALINFOINSEND:
				case GLOBALINFOINSHOW:
					if (strText.length() > 18) {
						String newStr = strText.substring(0, 18);
						mEdit_input.setText(newStr);
						mEdit_input.setSelection(newStr.length());
						mEdit_input.invalidate();
					}
					break;
					
				case WXTEXTINDLGSHARE:
				case WEIBOTEXTINDLGSHARE:
					if (strText.length() > 100) {
						String newStr = strText.substring(0, 100);
						mEdit_input.setText(newStr);
						mEdit_input.setSelection(newStr.length());
						mEdit_input.invalidate();
					}
					break;
				}
			}
		}
	};
	
	/**
	 * Root view of the dialog. dispatchKeyEventPreIme sees keys before the IME does, so Back or
	 * Menu closes the dialog without calling comfirmInput and the entry is dropped; the event is
	 * then still passed on.
	 */
	public class InputLinearLayout extends LinearLayout {
		public InputLinearLayout() {
			super(mGame.mActivity);
		}
		
		public boolean dispatchKeyEventPreIme(KeyEvent event) {
			if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				doClose();
			} else if(event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
				doClose();
			}
			return super.dispatchKeyEventPreIme(event);
		};
	}
}
