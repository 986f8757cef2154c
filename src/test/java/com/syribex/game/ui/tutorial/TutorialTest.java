package com.syribex.game.ui.tutorial;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;

import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.GameCase;
import com.syribex.game.host.Host;

/** The new player's tutorial, played through by taps. */
public class TutorialTest extends GameCase {

	/** A new character runs the four steps in order; each step reaches the server, then the street and the reward follow. */
	@Test
	public void newPlayerRunsTheFourSteps() throws Exception {
		String device = newDeviceID();
		assertEquals(5, loginAnonymous(device));
		createCharacter("Tut" + device.substring(12), 0);
		Game game = game();
		waitFor("the tutorial", 15000, () -> game.mTutorials.mIsOpen);
		String userID = game.mDataPool.mMine.mUserID;
		stepReported(userID, 0);

		// step 0: three pages of talk
		for (int i = 0; i < 3; i++)
			talk();
		stepReported(userID, 1);

		// step 1: the steal game, then its loot
		talk();
		assertEquals(15, game.mFrontUI.getLabel());
		for (int i = 0; i < 20 && game.mFrontUI.getLabel() == 15; i++) {
			Rect bag = game.mFrontUI.mLittleGameStealMoney.getTargetRect();
			if (bag != null)
				mHost.tap(bag.centerX(), bag.centerY());
		}
		sweep();
		waitFor("the loot collected", 20000, () -> game.mFrontUI.getLabel() == -1);
		talk();
		stepReported(userID, 2);

		// step 2: hire the idler through the dialog's Yes
		int before = game.mDataPool.mMine.mUserEmployeeList.size();
		talk();
		assertEquals(21, game.mFrontUI.getLabel());
		Rect yes = game.mFrontUI.mDlgEmploy.getYesBtnRect();
		mHost.tap(yes.centerX(), yes.centerY());
		assertEquals(-1, game.mFrontUI.getLabel());
		assertEquals(before + 1, game.mDataPool.mMine.mUserEmployeeList.size());
		talk();
		stepReported(userID, 3);

		// step 3: job, speed-up, pay (a treasure), pass
		talk();
		talk();
		talk();
		sweep();
		waitFor("the pay collected", 20000, () -> game.mFrontUI.getLabel() == -1);
		talk();
		stepReported(userID, 4);
		waitFor("the street", 15000, () -> !game.mTutorials.mIsOpen && label() == 6);
		assertEquals(2, game.mFrontUI.getLabel());
		// the scripted idler stays in the tutorial
		assertEquals(0, game.mDataPool.mMine.mUserEmployeeList.size());
	}

	/** Swipes over the whole screen, picking up a treasure's pieces. */
	private void sweep() {
		for (int y = 30; y < 480 && game().mFrontUI.getLabel() == 2; y += 80)
			mHost.drag(20, y, 780, y);
	}

	private void talk() {
		mHost.tap(400, 400);
	}

	/** The step the server stand-in holds for the user. */
	private void stepReported(String userID, int step) {
		Object server = Host.startServer();
		waitFor("step " + step + " on the server", 10000, () -> {
			synchronized (server) {
				Object u = ((Map<?, ?>) field(server, "mUsers")).get(userID);
				return u != null && (int) field(u, "mStep") == step;
			}
		});
	}
}
