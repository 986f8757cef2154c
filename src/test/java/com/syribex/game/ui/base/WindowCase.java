package com.syribex.game.ui.base;

import static org.junit.Assert.assertEquals;


import android.graphics.Rect;

import org.junit.After;

import com.syribex.game.Game;
import com.syribex.game.GameCase;

/**
 * Players made on devices of their own, and the screens driven through BaseUI as the frame loop
 * would (touch, then the queued switch), with the loop stopped.
 */
abstract class WindowCase extends GameCase {

	/** Creates a character on a new device and leaves the game; returns {device, userID}. */
	protected String[] newPlayer(String nickName) {
		String device = newDeviceID();
		assertEquals(5, loginAnonymous(device));
		createCharacter(nickName, 0);
		waitForLabel(8);
		String userID = game().mDataPool.mMine.mUserID;
		mHost.quit();
		mHost = null;
		return new String[]{device, userID};
	}

	/** The returning player of device on the street, the frame loop stopped. */
	protected Game playAs(String device) {
		if (mHost != null) {
			mHost.idle();
			mHost.quit();
		}
		assertEquals(6, loginAnonymous(device));
		waitFor("the street", 15000, () -> game().mDataPool.mCurStreetData != null);
		mHost.activity().mScreenView.endThread(2000);
		waitFor("the login's requests", 10000, () -> game().mClientDataSystem.mBackgroundQueue.mBackgroundRequestThread == null);
		// What the stopped loop's first frames would do: the daily counters of a new day.
		game().mDataPool.userDataLogic();
		// What the login opened over the street (award, share) is closed.
		for (int i = 0; i < 10 && frontLabel() != -1; i++) {
			game().mFrontUI.doClose();
		}
		return game();
	}

	/** Runs what the screens posted to the main thread (toasts) while the game still lives. */
	@After
	public void runPosted() {
		if (mHost != null && !mHost.activity().isDestroyed()) {
			mHost.idle();
		}
	}

	protected void show(Runnable to) {
		to.run();
		game().mBaseUI.switchUI();
	}

	protected void touch(int x, int y) {
		game().mBaseUI.doTouchUp(x, y);
		game().mBaseUI.switchUI();
	}

	/** Touches the middle of a window's rect field (window coordinates from its mUIRect). */
	protected void touch(Object wnd, String rectName) throws Exception {
		Rect ui = (Rect) field(wnd, "mUIRect"), r = (Rect) field(wnd, rectName);
		touch(ui.left + r.centerX(), ui.top + r.centerY());
	}

	/** Touches the middle of the index-th rect of a window's rect array field. */
	protected void touch(Object wnd, String rectName, int index) throws Exception {
		Rect ui = (Rect) field(wnd, "mUIRect"), r = ((Rect[]) field(wnd, rectName))[index];
		touch(ui.left + r.centerX(), ui.top + r.centerY());
	}

	/** The open dialog's label, -1 for none. */
	protected int frontLabel() {
		game().mFrontUI.processUIQueue();
		return game().mFrontUI.getLabel();
	}
}
