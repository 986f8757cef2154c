/*
 * Checks when the push service's jobs post notifications, on a game started by GameCase and driven
 * by Robolectric's loopers. runPushJobs advances the clock on the looper of the thread named
 * "push", then drains the main looper. posted reads every notification through the
 * NotificationManager shadow and filters them by title. setLastPlayHoursAgo rewrites
 * latestPlayTime in the "push" preferences, which the come-back job reads. Pausing the host is
 * what lets jobs post.
 */
package com.syribex.game.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.syribex.game.GameCase;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.host.Host;
import com.syribex.game.uc.StreetFights;

/** The push service StreetFights starts: its jobs post while the game is paused and keep quiet while it is played. */
public class BackgroundServiceTest extends GameCase {

	@Test
	public void newNoticeIsPostedOnlyWhileTheGameIsPaused() {
		start(newDeviceID());
		String title = "notice " + newDeviceID();
		Host.startServer().addNotice(1, title, "text");
		// every job runs once while the game is played
		runPushJobs(Duration.ofHours(8));
		assertEquals(0, posted(title).size());

		mHost.pause();
		runPushJobs(Duration.ofMinutes(30));
		List<Notification> posted = posted(title);
		assertEquals(1, posted.size());
		// Tapping the notice opens StreetFights.
		assertEquals(StreetFights.class.getName(),
				shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
		runPushJobs(Duration.ofMinutes(30));
		// Another half hour of jobs must not post the same notice again.
		assertEquals("a notice is posted once", 1, posted(title).size());
	}

	@Test
	public void comeBackReminderFollowsAnOldLastPlayTime() {
		start(newDeviceID());
		mHost.pause();
		// At 47 hours no reminder is posted, and at 49 hours one is, so the threshold falls
		// between them.
		setLastPlayHoursAgo(47);
		runPushJobs(Duration.ofHours(8));
		assertEquals(0, posted("天没来").size());

		setLastPlayHoursAgo(49);
		runPushJobs(Duration.ofHours(8));
		List<Notification> posted = posted("天没来");
		assertEquals(1, posted.size());
		assertTrue(posted.get(0).extras.getString(Notification.EXTRA_TITLE).startsWith("您已经2天"));
	}

	private static void setLastPlayHoursAgo(int hours) {
		// Writes the time shifted back by hours × 60 minutes, in the Global date format, with
		// commit so it is stored before the jobs run.
		RuntimeEnvironment.getApplication().getSharedPreferences("push", 0).edit()
				.putString("latestPlayTime", Common.modifyTime(Global.getFormatDate(), -hours * 60)).commit();
	}

	/** Lets the clock run on by d and the service's thread do the jobs that fall due. */
	private static void runPushJobs(Duration d) {
		Looper push = null;
		// If several loopers run on a thread named "push", the last one found is used.
		for (Looper looper : ShadowLooper.getAllLoopers()) {
			if (looper.getThread().getName().equals("push")) {
				push = looper;
			}
		}
		assertNotNull("the push service's thread", push);
		shadowOf(push).idleFor(d);
		// Drain the main looper as well, so work the jobs hand to the main thread, such as
		// posting, runs before the notifications are read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<Notification> posted(String titlePart) {
		Application app = RuntimeEnvironment.getApplication();
		List<Notification> found = new ArrayList<>();
		for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
			// A notification without a title counts as an empty title, so it never matches.
			if (n.extras.getString(Notification.EXTRA_TITLE, "").contains(titlePart)) {
				found.add(n);
			}
		}
		return found;
	}
}
