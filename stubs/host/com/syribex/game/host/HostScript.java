// Stands in for the device session: runs StreetFights under Robolectric and plays a command
// script on it (file from system property "script", else standard input).
package com.syribex.game.host;

import static org.robolectric.Shadows.shadowOf;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * Commands, one a line: tap x y | drag x1 y1 x2 y2 | back | volup | voldown | type TEXT |
 * wait MS | save PATH.png | device ID [LAT LON] | home | open | later MINUTES | quit. Lines
 * starting with # are comments. Coordinates are game coordinates (800x480). Each notification
 * the game posts, each toast it shows and each activity it starts is printed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScreenSurface.class, sdk = 35, qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostScript {
	private Host mHost;
	private final Set<Notification> mPrinted = new HashSet<>();
	private int mToastsPrinted;

	@Test
	public void run() throws Exception {
		String path = System.getProperty("script");
		InputStream in = path != null && !path.isEmpty() ? new FileInputStream(path) : System.in;
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		mHost = Host.start();
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) {
					continue;
				}
				System.out.println("host> " + line);
				if (!runCommand(line)) {
					break;
				}
				printNotifications();
				printToastsAndActivities();
				if (mHost.activity().isFinishing()) {
					System.out.println("host> the game has finished");
					break;
				}
			}
		} finally {
			mHost.quit();
		}
	}

	/** False on quit. */
	private boolean runCommand(String line) throws Exception {
		String[] w = line.split("\\s+");
		Host host = mHost;
		switch (w[0]) {
		case "tap":
			host.tap(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
			break;
		case "drag":
			host.drag(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
			break;
		case "back":
			host.back();
			break;
		case "volup":
			host.volumeUp();
			break;
		case "voldown":
			host.volumeDown();
			break;
		case "type":
			host.type(line.substring(4).trim());
			break;
		case "wait":
			host.waitMs(Long.parseLong(w[1]));
			break;
		case "save":
			host.savePng(line.substring(4).trim());
			break;
		case "device":
			// the game quits and starts on the phone of that id
			host.quit();
			if (w.length > 3) {
				Host.placePhone(w[1], Double.parseDouble(w[2]), Double.parseDouble(w[3]));
			}
			mHost = host = Host.start(w[1]);
			break;
		case "home":
			host.home();
			break;
		case "open":
			host.open();
			break;
		case "later":
			host.later(Long.parseLong(w[1]));
			break;
		case "quit":
			return false;
		default:
			throw new IllegalArgumentException("unknown command: " + line);
		}
		host.idle();
		return true;
	}

	private void printNotifications() {
		NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
		for (Notification n : shadowOf(manager).getAllNotifications()) {
			if (mPrinted.add(n)) {
				System.out.println("host> notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | "
						+ n.extras.getCharSequence(Notification.EXTRA_TEXT));
			}
		}
	}

	private void printToastsAndActivities() {
		List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (; mToastsPrinted < toasts.size(); mToastsPrinted++) {
			// the shadow keeps each toast's text; Toast itself gives none back for a text toast
			Object shadow = Shadow.extract(toasts.get(mToastsPrinted));
			System.out.println("host> toast: " + ReflectionHelpers.getField(shadow, "text"));
		}
		Intent intent;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			System.out.println("host> activity: " + intent.getAction() + " " + intent.getData() + " " + intent.getType());
		}
	}
}
