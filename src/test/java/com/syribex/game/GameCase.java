package com.syribex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import android.graphics.Point;
import android.graphics.Rect;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_UserAttribute;
import com.syribex.game.host.Host;
import com.syribex.game.host.ShadowScreenSurface;

/**
 * Base of the tests that start the game through the host harness (StreetFights under
 * Robolectric with the server stand-in) and drive it as a player would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScreenSurface.class, sdk = 35, qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameCase {
	// The stand-in lives as long as the sandbox, so each start takes a device id of its own.
	private static long sDeviceSeq = System.currentTimeMillis() % 100000000L;
	// A player created once per sandbox for the tests of the game's rules
	private static String sPlayerDevice;

	protected Host mHost;

	protected static String newDeviceID() {
		return "86" + String.format("%013d", ++sDeviceSeq);
	}

	protected Game start(String deviceID) {
		mHost = Host.start(deviceID);
		return game();
	}

	protected Game game() {
		return mHost.activity().mGame;
	}

	protected int label() {
		return game().mBaseUI.mCurUI.mLabel;
	}

	/** Lets the game run until cond holds; fails after ms. */
	protected void waitFor(String what, long ms, BooleanSupplier cond) {
		for (long t = 0; !cond.getAsBoolean(); t += 50) {
			assertTrue("timed out waiting for " + what, t < ms);
			mHost.waitMs(50);
		}
	}

	protected void waitForLabel(int label) {
		waitFor("screen " + label, 45000, () -> label() == label);
	}

	/** Title -> login chooser -> anonymous login; the screen the login leads to is returned. */
	protected int loginAnonymous(String deviceID) {
		start(deviceID);
		waitForLabel(3);
		tapOnChooser(400, 180);
		// a returning player's street may already be covered by the login award window (44)
		waitFor("login", 45000, () -> label() == 5 || label() == 6 || label() == 44);
		return label() == 44 ? 6 : label();
	}

	/**
	 * Logs in with the chooser button at (400, y) on a new device; while its account has no
	 * character, one is created (nickName: prefix and digits) and the login done again.
	 */
	protected Game loginAccount(int y, String prefix) {
		return loginAccount(newDeviceID(), y, prefix);
	}

	protected Game loginAccount(String device, int y, String prefix) {
		while (true) {
			start(device);
			waitForLabel(3);
			tapOnChooser(400, y);
			waitFor("the login", 45000, () -> label() == 5 || label() == 6 || label() == 44);
			if (label() != 5) {
				return onStreet(false);
			}
			createCharacter(prefix + System.nanoTime() % 1000000, 0);
			waitForLabel(8);
			mHost.quit();
		}
	}

	/** Taps a login button on the chooser once the chooser has drawn a few frames. */
	protected void tapOnChooser(int x, int y) {
		mHost.waitMs(500);
		mHost.tap(x, y);
	}

	/** On character creation: types the nickname (unique, at most 8 characters), picks the sex and confirms. */
	protected void createCharacter(String nickName, int sex) {
		mHost.tap(600, 162);
		mHost.type(nickName);
		mHost.tap(sex == 0 ? 540 : 640, 222);
		mHost.tap(653, 380);
	}

	/**
	 * Creates the character nickName on device (new: the login asks for one) and leaves the game
	 * once he has his door; returns him as the game had him.
	 */
	protected GameUser newPlayer(String device, String nickName) {
		assertEquals(5, loginAnonymous(device));
		createCharacter(nickName, 0);
		waitForLabel(8);
		GameUser mine = game().mDataPool.mMine;
		waitFor("the new character's door", 10000, () -> mine.mUserStreetData.mStreetNum > 0);
		mHost.quit();
		mHost = null;
		return mine;
	}

	/**
	 * After a login to the street: waits for the street data and for the login's requests. With
	 * stop the frame loop is stopped first, so the test alone drives the rules.
	 */
	protected Game onStreet(boolean stop) {
		waitFor("the street", 15000, () -> game().mDataPool.mCurStreetData != null);
		if (stop) {
			mHost.activity().mScreenView.endThread(2000);
		}
		idleQueue();
		return game();
	}

	/** A returning player on the street with the game data loaded, the frame loop stopped. */
	protected Game playing() {
		if (sPlayerDevice == null) {
			String device = newDeviceID();
			newPlayer(device, "Rule" + device.substring(12));
			sPlayerDevice = device;
		}
		assertEquals(6, loginAnonymous(sPlayerDevice));
		return onStreet(true);
	}

	/** Waits until the background queue has sent what is queued. */
	protected void idleQueue() {
		waitFor("the queued requests", 10000, () -> game().mClientDataSystem.mBackgroundQueue.mBackgroundRequestThread == null);
	}

	/** Takes the day's login award when its window (label 44) covers the street. */
	protected void acceptLoginAward() {
		if (label() == 44) {
			mHost.tap(335, 408);
			waitForLabel(6);
		}
	}

	/** Captures the screen from the street's camera button and opens the share dialog (label 7). */
	protected void shareScreenshot() {
		Game game = game();
		mHost.tap(744, 115);
		waitFor("the capture frame", 5000, () -> game.mScreenshots.mInUse);
		Rect yes = (Rect) field(game.mScreenshots, "mCaptureYesRect");
		mHost.tap(yes.centerX(), yes.centerY());
		waitFor("the share dialog", 5000, () -> game.mFrontUI.getLabel() == 7);
	}

	protected static long money(GameUser user) {
		return Struct_UserAttribute.getMoney(user.mUserAttribute);
	}

	protected static int gold(GameUser user) {
		return Struct_UserAttribute.getGold(user.mUserAttribute);
	}

	/** Taps the middle of a rect field (index >= 0: of a rect array) of a window laid out in its mUIRect. */
	protected void tapIn(Object owner, String name, int index) {
		Point p = middle(owner, name, index);
		mHost.tap(p.x, p.y);
	}

	/** The middle, on the screen, of a rect field (index >= 0: of a rect array) of a window laid out in its mUIRect. */
	protected static Point middle(Object owner, String name, int index) {
		Object v = field(owner, name);
		Rect r = index < 0 ? (Rect) v : ((Rect[]) v)[index];
		Rect ui = (Rect) field(owner, "mUIRect");
		return new Point(ui.left + r.centerX(), ui.top + r.centerY());
	}

	/** A field of owner by name, declared in its class or a superclass. */
	protected static Object field(Object owner, String name) {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(owner);
			} catch (NoSuchFieldException e) {
				// look further up
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	/** Puts the stand-in's clock and version back as they start, then closes the game. */
	@After
	public void quitGame() {
		Host.startServer().resetClockAndVersion();
		if (mHost != null) {
			mHost.quit();
		}
	}
}
