package com.syribex.game.ui.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.struct.weibo.Struct_WeiboStatus;
import com.syribex.game.data.struct.weibo.Struct_WeiboUser;
import com.syribex.game.res.Res;
import com.syribex.game.ui.base.subui_weibo.SubUI_Home;
import com.syribex.game.ui.base.subui_weibo.SubUI_Message;
import com.syribex.game.ui.base.subui_weibo.SubUI_MyInfo;
import com.syribex.game.ui.base.subui_weibo.SubUI_OtherInfo;
import com.syribex.game.ui.base.subui_weibo.SubUI_SendWeibo;
import com.syribex.game.ui.base.subui_weibo.SubUI_WeiboContent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The microblog screen (label 11): hosts the sub-screens, their shared bars and the drawing of a
 * status. The to*() calls only request a state; switchState() runs the sub-screen's init (which
 * reads from the network) once a frame on the game thread. Earlier states are kept on a stack
 * for toLastState().
 */
public class UI_Weibo {
	public static final int HOME = 0, MESSAGE = 1, MYINFO = 2, OTHERINFO = 3, WEIBOCONTENT = 4, SENDWEIBO = 5;

	private static final int BARH = 72;
	private static final int HEADSIZE = 80;
	private static final int BUTTONSIZE = 48;

	private Game mGame;
	public SubUI_Home mSubUIHome;
	public SubUI_Message mSubUIMessage;
	public SubUI_MyInfo mSubUIMyInfo;
	public SubUI_OtherInfo mSubUIOtherInfo;
	public SubUI_WeiboContent mSubUIWeiboContent;
	public SubUI_SendWeibo mSubUISendWeibo;

	/**
	 * Bar buttons: 0-4 the down bar, 5 the up bar's left, 6-8 the up bar's right (6 and 8 share
	 * a place; no state shows both).
	 */
	public Rect[] mRect;
	public Rect mUpBarRect;
	// Per-status buttons relative to the status' top-left: 0 head, 1 fight, 2 employ, 3 visit/invite
	private Rect[] mButtonRect;
	// Status texts wrapped once, by width and text (see getLines)
	private HashMap<String, String[]> mTextLines;

	private int mState = -1;
	private Object[] mStatePara;
	private int mNextState = -1;
	private Object[] mNextStatePara;
	private ArrayList<Object[]> mStateStack;
	private String mSelfSourceID;

	public UI_Weibo(Game game) {
		mGame = game;
		mSubUIHome = new SubUI_Home(game);
		mSubUIMessage = new SubUI_Message(game);
		mSubUIMyInfo = new SubUI_MyInfo(game);
		mSubUIOtherInfo = new SubUI_OtherInfo(game);
		mSubUIWeiboContent = new SubUI_WeiboContent(game);
		mSubUISendWeibo = new SubUI_SendWeibo(game);
		mStateStack = new ArrayList<Object[]>();

		mUpBarRect = new Rect(0, 0, 800, BARH);
		mRect = new Rect[9];
		for (int i = 0; i < 5; i++) {
			int cx = 80 + i * 160;
			mRect[i] = new Rect(cx - 37, 480 - BARH, cx + 37, 480);
		}
		mRect[5] = new Rect(0, 0, BARH, BARH);
		mRect[6] = new Rect(800 - BARH, 0, 800, BARH);
		mRect[7] = new Rect(800 - 2 * BARH, 0, 800 - BARH, BARH);
		mRect[8] = new Rect(800 - BARH, 0, 800, BARH);

		mButtonRect = new Rect[4];
		mButtonRect[0] = new Rect(20, 20, 20 + HEADSIZE, 20 + HEADSIZE);
		for (int i = 1; i < 4; i++) {
			int y = 20 + HEADSIZE + 10 + (i - 1) * (BUTTONSIZE + 10);
			mButtonRect[i] = new Rect(36, y, 36 + BUTTONSIZE, y + BUTTONSIZE);
		}
		mTextLines = new HashMap<String, String[]>();
	}

	public void destroy() {
		mGame = null;
		mSubUIHome.destroy();
		mSubUIHome = null;
		mSubUIMessage.destroy();
		mSubUIMessage = null;
		mSubUIMyInfo.destroy();
		mSubUIMyInfo = null;
		mSubUIOtherInfo.destroy();
		mSubUIOtherInfo = null;
		mSubUIWeiboContent.destroy();
		mSubUIWeiboContent = null;
		mSubUISendWeibo.destroy();
		mSubUISendWeibo = null;
		mStateStack.clear();
		mStateStack = null;
		mRect = null;
		mUpBarRect = null;
		mButtonRect = null;
		mTextLines = null;
		mStatePara = null;
		mNextStatePara = null;
	}

	/**
	 * Entering the screen starts at the home timeline; coming back to it (toLastUI) shows the
	 * state it was left in again.
	 */
	public void init() {
		String selfSourceID = mGame.mWeiboDataPool.mSelfWeiboUser == null ? null : mGame.mWeiboDataPool.mSelfWeiboUser.mSourceID;
		if (mState < 0 || selfSourceID == null || !selfSourceID.equals(mSelfSourceID)) {
			mSelfSourceID = selfSourceID;
			mState = -1;
			mStateStack.clear();
			mGame.mFrontUI.startGameProgress("", "请稍后...");
			mGame.mWeiboDataSystem.getMyFriendAndFavoriteIDList(mGame.mPlatformDataSystem.getMyRelatedWeiboSourceType());
			mGame.mFrontUI.endGameProgress();
			setNextState(HOME, new Object[] { true });
		} else {
			setNextState(mState, mStatePara);
		}
		switchState();
	}

	public void logic() {
	}

	/**
	 * Runs a requested state change: the sub-screen's init, then the new state. A profile that
	 * cannot be read keeps the current state.
	 */
	public void switchState() {
		if (mNextState < 0 || mGame.mWeiboDataPool.mSelfWeiboUser == null) {
			return;
		}
		int state = mNextState;
		Object[] para = mNextStatePara;
		mNextState = -1;
		mNextStatePara = null;

		mGame.mFrontUI.startGameProgress("", "请稍后...");
		switch (state) {
		case HOME:
			mSubUIHome.init((Boolean) para[0]);
			mGame.mWeiboDataPool.mUnreadStatusNum = 0;
			break;
		case MESSAGE:
			mSubUIMessage.init();
			break;
		case MYINFO:
			mSubUIMyInfo.init();
			break;
		case OTHERINFO:
			mSubUIOtherInfo.init((String) para[0]);
			break;
		case WEIBOCONTENT:
			mSubUIWeiboContent.init((Struct_WeiboStatus) para[0]);
			break;
		case SENDWEIBO:
			mSubUISendWeibo.init((Integer) para[0], (String) para[1], (Struct_WeiboStatus) para[2]);
			break;
		}
		mGame.mFrontUI.endGameProgress();

		if (state == OTHERINFO && mGame.mWeiboDataPool.getWeiboUserBySourceID((String) para[0]) == null) {
			mGame.mFrontUI.open(6, new Object[] { "微博资料", "获取资料失败，请稍后再试！" });
			if (mState < 0) {
				setNextState(HOME, new Object[] { false });
			} else if (mStateStack.size() > 0 && mStateStack.get(mStateStack.size() - 1)[0].equals(mState)) {
				mStateStack.remove(mStateStack.size() - 1);
			}
			return;
		}
		mState = state;
		mStatePara = para;
	}

	public void paint(Canvas canvas) {
		doScreenshots(canvas);
	}

	public void doScreenshots(Canvas canvas) {
		switch (mState) {
		case HOME:
			mSubUIHome.doScreenshots(canvas);
			break;
		case MESSAGE:
			mSubUIMessage.doScreenshots(canvas);
			break;
		case MYINFO:
			mSubUIMyInfo.doScreenshots(canvas);
			break;
		case OTHERINFO:
			mSubUIOtherInfo.doScreenshots(canvas);
			break;
		case WEIBOCONTENT:
			mSubUIWeiboContent.doScreenshots(canvas);
			break;
		case SENDWEIBO:
			mSubUISendWeibo.doScreenshots(canvas);
			break;
		default:
			Global.fillRect(canvas, -1, 0, 0, 800, 480);
			break;
		}
	}

	public void autoScroll(float vx, float vy) {
		if (mState == HOME) {
			mSubUIHome.autoScroll(vx, vy);
		} else if (mState == MESSAGE) {
			mSubUIMessage.autoScroll(vx, vy);
		}
	}

	public void doScroll(Point from, Point to) {
		if (mState == HOME) {
			mSubUIHome.doScroll(from, to);
		} else if (mState == MESSAGE) {
			mSubUIMessage.doScroll(from, to);
		}
	}

	public boolean doTouchUp(int x, int y) {
		if (mNextState >= 0) {
			return true;
		}
		switch (mState) {
		case HOME:
			return mSubUIHome.doTouchUp(x, y);
		case MESSAGE:
			return mSubUIMessage.doTouchUp(x, y);
		case MYINFO:
			return mSubUIMyInfo.doTouchUp(x, y);
		case OTHERINFO:
			return mSubUIOtherInfo.doTouchUp(x, y);
		case WEIBOCONTENT:
			return mSubUIWeiboContent.doTouchUp(x, y);
		case SENDWEIBO:
			return mSubUISendWeibo.doTouchUp(x, y);
		}
		return false;
	}

	/**
	 * Back goes to the previous state; from the first one BaseUI leaves the screen.
	 */
	public boolean doBack() {
		if (mStateStack.size() > 0) {
			toLastState();
			return true;
		}
		return false;
	}

	public void doIdle() {
	}

	/* ---------------- state changes ---------------- */

	public void toHome(boolean isNeedNewData) {
		mStateStack.clear();
		setNextState(HOME, new Object[] { isNeedNewData });
	}

	public void toMessage() {
		mStateStack.clear();
		setNextState(MESSAGE, null);
	}

	public void toMyInfo() {
		pushState();
		setNextState(MYINFO, null);
	}

	public void toOtherInfo(String sourceID) {
		pushState();
		setNextState(OTHERINFO, new Object[] { sourceID });
	}

	public void toWeiboContent(Struct_WeiboStatus weiboStatus) {
		pushState();
		setNextState(WEIBOCONTENT, new Object[] { weiboStatus });
	}

	/**
	 * type 0 a new post, 1 forward target, 2 comment on target; text is the starting text.
	 */
	public void toSendWeibo(int type, String text, Struct_WeiboStatus target) {
		pushState();
		setNextState(SENDWEIBO, new Object[] { type, text, target });
	}

	public void toLastState() {
		if (mStateStack.size() > 0) {
			Object[] last = mStateStack.remove(mStateStack.size() - 1);
			setNextState((Integer) last[0], (Object[]) last[1]);
		} else {
			setNextState(HOME, new Object[] { false });
		}
	}

	private void pushState() {
		// The compose screen is not returned to: back from it goes to where it was opened
		if (mState >= 0 && mState != SENDWEIBO) {
			mStateStack.add(new Object[] { mState, mStatePara });
		}
	}

	private void setNextState(int state, Object[] para) {
		mNextState = state;
		mNextStatePara = para;
	}

	/* ---------------- shared parts of the sub-screens ---------------- */

	/**
	 * Index of the bar button of the current state at (x, y), or -1.
	 */
	public int getRectIndex(int x, int y) {
		for (int i = 0; i < mRect.length; i++) {
			if (isRectShown(i) && Global.pointInRect(x, y, mRect[i])) {
				return i;
			}
		}
		return -1;
	}

	private boolean isRectShown(int index) {
		if (index <= 5) {
			return true;
		}
		return (index == 6 && mState == WEIBOCONTENT) || ((index == 7 || index == 8) && mState == MESSAGE);
	}

	/**
	 * Index of the status button at (x, y) relative to the status' top-left, or -1.
	 */
	public int getButtonRectIndex(int x, int y) {
		for (int i = 0; i < mButtonRect.length; i++) {
			if (Global.pointInRect(x, y, mButtonRect[i])) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Up and down bar backgrounds; selectedTab (0 home, 1 message, -1 none) is highlighted.
	 */
	public void paintBarsBg(Canvas canvas, int selectedTab) {
		Res.weibo_upbar_frame_png.setBounds(mUpBarRect);
		Res.weibo_upbar_frame_png.draw(canvas);
		Res.weibo_downbar_frame_png.setBounds(0, 480 - BARH, 800, 480);
		Res.weibo_downbar_frame_png.draw(canvas);
		if (selectedTab >= 0) {
			Rect r = mRect[selectedTab];
			Global.fillRoundRect(canvas, 0x60ffffff, r.left, r.top + 2, r.width(), r.height() - 4, 10, 10);
		}
	}

	/**
	 * One status in rect: head, nickname, time, text, the forwarded status, counts and, for
	 * other users' statuses, the fight / employ / visit-or-invite buttons.
	 */
	public void paitSingleStatus(Canvas canvas, Struct_WeiboUser weiboUser, Struct_WeiboStatus weiboStatus, Rect rect) {
		Common.drawFrame(canvas, Res.weibo_frame_bmp[0], rect.left + 10, rect.top + 10, rect.width() - 20, rect.height() - 20, 20, 0);

		Rect head = mButtonRect[0];
		Bitmap headImage = weiboUser.mUserImage;
		if (headImage == null) {
			weiboUser.mUserImage = mGame.mWeiboDataPool.loadWeiboHeadImage(weiboUser.mSourceID);
			headImage = Res.common_weibohead_bmp;
		}
		Global.drawScaleImage(canvas, headImage, head.width(), head.height(), rect.left + head.left, rect.top + head.top, 255, 20);

		boolean isSelf = mGame.mWeiboDataPool.mSelfWeiboUser != null
				&& weiboUser.mSourceID.equals(mGame.mWeiboDataPool.mSelfWeiboUser.mSourceID);
		if (!isSelf) {
			for (int i = 1; i < 4; i++) {
				// icons 3 fight, 4 employ, 5 visit, 6 invite
				int icon = (i == 3 && weiboUser.mUserID.equals("")) ? 6 : i + 2;
				Rect b = mButtonRect[i];
				Global.drawImage(canvas, Res.weibo_icon_png[icon], rect.left + b.centerX(), rect.top + b.centerY(), 3);
			}
		}

		int textX = rect.left + head.right + 20;
		int textW = rect.right - 30 - textX;
		int y = rect.top + 25;
		Global.drawString(canvas, 22, 1, 0xff2060a0, weiboUser.mNickName, textX, y, 20);
		Global.drawString(canvas, 18, 0, 0xff808080, Common.getTimeInfo(weiboStatus.mCreateTime), rect.right - 30, y, 24);
		y += 36;
		y = paintText(canvas, getLines(Common.getStringRemoveHttp(weiboStatus.mText), textW), textX, y, rect.bottom - 60, 0xff000000);

		if (weiboStatus.mRetweetedStatusID > 0) {
			Struct_WeiboStatus retweeted = mGame.mWeiboDataPool.getWeiboStatus(weiboStatus.mRetweetedStatusID);
			if (retweeted != null) {
				Struct_WeiboUser owner = mGame.mWeiboDataPool.getWeiboUserBySourceID(retweeted.mOwnerSourceID);
				String text = Global.sumStr(Common.getAtString(owner == null ? retweeted.mOwnerSourceID : owner.mNickName), ":",
						Common.getStringRemoveHttp(retweeted.mText));
				int boxBottom = Math.min(rect.bottom - 55, y + 10 + 2 * 26 + 10);
				if (boxBottom - y > 40) {
					Common.drawFrame(canvas, Res.weibo_frame_bmp[1], textX, y + 5, textW, boxBottom - y - 5, 10, 0);
					paintText(canvas, getLines(text, textW - 20), textX + 10, y + 12, boxBottom - 5, 0xff606060);
				}
			}
		}

		Global.drawString(canvas, 18, 0, 0xff808080,
				Global.sumStr("转发(", weiboStatus.mRepostsCount, ")  评论(", weiboStatus.mCommentsCount, ")"),
				rect.right - 30, rect.bottom - 25, 40);
	}

	/**
	 * text wrapped to width w, split the first time it is drawn at that width.
	 */
	private String[] getLines(String text, int w) {
		String key = Global.sumStr(w, "|", text);
		String[] lines = mTextLines.get(key);
		if (lines == null) {
			lines = Global.splitString(text, 20, w, 0, "\n");
			mTextLines.put(key, lines);
		}
		return lines;
	}

	/**
	 * Wrapped lines from y down to bottom (a cut text ends in "..."); returns the y below them.
	 */
	private int paintText(Canvas canvas, String[] lines, int x, int y, int bottom, int color) {
		for (int i = 0; i < lines.length && y + 26 <= bottom; i++) {
			String line = lines[i];
			if (i < lines.length - 1 && y + 52 > bottom) {
				line = line.length() > 1 ? Global.sumStr(line.substring(0, line.length() - 1), "...") : line;
			}
			Global.drawString(canvas, 20, 0, color, line, x, y, 20);
			y += 26;
		}
		return y;
	}
}
