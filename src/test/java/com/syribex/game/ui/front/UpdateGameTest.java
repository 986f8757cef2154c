package com.syribex.game.ui.front;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.syribex.game.Game;
import com.syribex.game.GameCase;
import com.syribex.game.host.Host;

/** UPDATE in the update dialog: the package the server links to is downloaded and handed to the installer. */
public class UpdateGameTest extends GameCase {

	@Test
	public void updateDownloadsThePackageAndStartsTheInstaller() {
		Host.startServer().setGameVersion("9.9.999");
		Game game = start(newDeviceID());
		Dlg_UpdateGame dialog = game.mFrontUI.mDlgUpdateGame;
		waitFor("update dialog", 10000, () -> game.mFrontUI.getLabel() == 13 && field(dialog, "mUpdateBtnRect") != null);
		tapIn(dialog, "mUpdateBtnRect", -1);
		waitFor("the installer", 10000, () -> mHost.activity().isFinishing());

		Application app = RuntimeEnvironment.getApplication();
		assertTrue(new File(app.getFilesDir(), "vf.apk").length() > 0);
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The installer may not read the app's files: it is handed a URI it is granted to read.
		assertEquals("content", install.getData().getScheme());
		assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		assertNotNull(app.getPackageManager().resolveContentProvider(install.getData().getAuthority(), 0));
	}

	/** A server version with a two-digit part (1.10.0 after this build's 1.8.1) is newer: the dialog opens. */
	@Test
	public void aTwoDigitPartCountsAsNewer() {
		Host.startServer().setGameVersion("1.10.0");
		Game game = start(newDeviceID());
		waitFor("update dialog", 10000, () -> game.mFrontUI.getLabel() == 13);
	}
}
