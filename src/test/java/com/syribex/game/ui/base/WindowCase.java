package com.syribex.game.ui.base;

import static org.junit.Assert.assertEquals;


import android.graphics.Point;

import org.junit.After;

import com.syribex.game.Game;
import com.syribex.game.GameCase;

/**
 * Players made on devices of their own, and the screens driven through BaseUI as the frame loop
 * would (touch, then the queued switch), with the loop stopped.
 */
abstract class WindowCase extends GameCase {

	/**
	 * Two new players, the other one made first: {mine, the other's}, each {device, userID,
	 * nickname}. The nicknames are the prefixes and device digits, so searches find one each.
	 */
	protected String[][] twoPlayers(String myPrefix, String otherPrefix) {
		String otherNick = otherPrefix + newDeviceID().substring(10), otherDevice = newDeviceID();
		String otherID = newPlayer(otherDevice, otherNick).mUserID;
		String myNick = myPrefix + otherDevice.substring(10), myDevice = newDeviceID();
		String myID = newPlayer(myDevice, myNick).mUserID;
		return new String[][]{{myDevice, myID, myNick}, {otherDevice, otherID, otherNick}};
	}

	/** The returning player of device on the street, the frame loop stopped. */
	protected Game playAs(String device) {
		if (mHost != null) {
			mHost.idle();
			mHost.quit();
		}
		assertEquals(6, loginAnonymous(device));
		onStreet(true);
		// What the stopped loop's first frames would do: the daily counters of a new day.
		game().mDataPool.userDataLogic();
		// What the login opened over the street (award, share) is closed.
		closeFront();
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

	/** Touches the middle of a window's rect field (index >= 0: of a rect array field; window coordinates from its mUIRect). */
	protected void touch(Object wnd, String rectName, int index) {
		Point p = middle(wnd, rectName, index);
		touch(p.x, p.y);
	}

	/** The open dialog's label, -1 for none. */
	protected int frontLabel() {
		game().mFrontUI.processUIQueue();
		return game().mFrontUI.getLabel();
	}

	/** Closes what is open on top (tips, shares, the login award), ten dialogs at most. */
	protected void closeFront() {
		for (int i = 0; i < 10 && frontLabel() != -1; i++) {
			game().mFrontUI.doClose();
		}
	}
}
