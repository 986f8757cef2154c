package com.syribex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import android.graphics.Rect;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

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
	 * A returning player on the street with the game data loaded. The frame loop is stopped
	 * then, so the test alone drives the rules.
	 */
	protected Game playing() {
		if (sPlayerDevice == null) {
			String device = newDeviceID();
			assertEquals(5, loginAnonymous(device));
			createCharacter("Rule" + device.substring(12), 0);
			waitForLabel(8);
			mHost.quit();
			sPlayerDevice = device;
		}
		assertEquals(6, loginAnonymous(sPlayerDevice));
		waitFor("the street", 15000, () -> game().mDataPool.mCurStreetData != null);
		mHost.activity().mScreenView.endThread(2000);
		waitFor("the login's requests", 10000, () -> game().mClientDataSystem.mBackgroundQueue.mBackgroundRequestThread == null);
		return game();
	}

	/** Taps the middle of a rect field (index >= 0: of a rect array) of a window laid out in its mUIRect. */
	protected void tapIn(Object owner, String name, int index) {
		Object v = field(owner, name);
		Rect r = index < 0 ? (Rect) v : ((Rect[]) v)[index];
		Rect ui = (Rect) field(owner, "mUIRect");
		mHost.tap(ui.left + r.centerX(), ui.top + r.centerY());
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

	@After
	public void quitGame() {
		if (mHost != null) {
			mHost.quit();
		}
	}
}
