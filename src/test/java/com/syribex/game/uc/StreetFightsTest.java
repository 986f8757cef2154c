/*
 * Checks the game's first screens. Starting a new device must show the title art, which the test
 * verifies by sampling the screen surface's snapshot against the decoded title_bg drawable. The
 * screen label must be 1. The game must then receive the update info whose version the server was
 * set to, and move on to label 3.
 */
package com.syribex.game.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import com.syribex.game.Game;
import com.syribex.game.GameCase;
import com.syribex.game.host.Host;
import com.syribex.game.host.ShadowScreenSurface;

public class StreetFightsTest extends GameCase {

	/** The game starts on the title art, the stand-in answers the update check, the login chooser follows. */
	@Test
	public void startsOnTitleThenAsksForLoginChooser() {
		// Sets the version before start so the update check that follows receives it.
		Host.startServer().setGameVersion("0.0.004");
		Game game = start(newDeviceID());
		Bitmap screen = ((ShadowScreenSurface) Shadow.extract(mHost.activity().mScreenView)).getScreen().snapshot();
		Bitmap title = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), R.drawable.title_bg);
		int same = 0, n = 0;
		// Samples every 20 px from 5 across 800 × 480, which gives 24 rows × 40 columns = 960
		// points.
		for (int y = 5; y < 480; y += 20) {
			for (int x = 5; x < 800; x += 20, n++) {
				if (near(screen.getPixel(x, y), title.getPixel(x, y))) {
					same++;
				}
			}
		}
		// Needs more than 960 × 9 / 10 = 864 matching points, so at least 865.
		assertTrue("title art on screen: " + same + "/" + n, same > n * 9 / 10);
		assertEquals(1, label());

		waitFor("update info", 10000, () -> game.mDataPool.mUpdateInfo != null);
		assertEquals("0.0.004", game.mDataPool.mUpdateInfo.mGameVersion);
		waitForLabel(3);
	}

	/** Equal up to the rounding of a colour channel. */
	private static boolean near(int a, int b) {
		// Compares the four 8-bit channels of the packed colour; each may differ by up to 4.
		for (int shift = 0; shift < 32; shift += 8) {
			if (Math.abs((a >>> shift & 0xFF) - (b >>> shift & 0xFF)) > 4) {
				return false;
			}
		}
		return true;
	}
}
