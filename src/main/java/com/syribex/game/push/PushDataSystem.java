/*
 * Drives the game's local push notifications: it starts BackgroundService, builds and posts
 * notifications, and runs four checks: server notices, update reminders, come-back reminders, and
 * in-game events for the last signed-in user. Each check reloads shared state through
 * PushSaveDataSystem.loadPushData, does nothing while isInGame() holds, and saves the state after
 * changing it. doGameResume and doGamePause stamp the latest play time and clear the per-event
 * flags that hold each in-game notice to one firing. A tapped notification either opens a web
 * address or launches the StreetFights activity.
 */
package com.syribex.game.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_Job;
import com.syribex.game.data.struct.client.Struct_Notice;
import com.syribex.game.data.struct.client.Struct_UpdateInfo;
import com.syribex.game.data.struct.client.Struct_UserEmployee;
import com.syribex.game.data.struct.client.Struct_UserMessage;
import com.syribex.game.data.struct.client.Struct_UserWage;
import com.syribex.game.datasystem.database.ClientDataBase;
import com.syribex.game.uc.StreetFights;

import java.util.ArrayList;

import lib.ndsdk.R;

public class PushDataSystem {

	/**
	 * Incremented before each post, so the first id is 1 and every notification in this process
	 * gets its own id instead of replacing the previous one.
	 */
	private static int mNoticeID = 0;

	/**
	 * Intervals in milliseconds: 30 minutes, 8 hours, 8 hours and 5 minutes, for example 30 * 60 *
	 * 1000 = 1,800,000.
	 */
	public static final long SYSTEM_NOTICE_PERIOD = 30 * 60 * 1000;
	public static final long UPDATE_NOTICE_PERIOD = 8 * 3600 * 1000;
	public static final long ONLINE_NOTICE_PERIOD = 8 * 3600 * 1000;
	public static final long GAME_NOTICE_PERIOD = 5 * 60 * 1000;

	/**
	 * In-memory cache for gameNoticeTasks. It is kept while the latest user id stays the same and
	 * dropped when that id changes or becomes empty, so its message list can carry read marks from
	 * one pass to the next.
	 */
	private static GameUser mNoticeUser = null;
	private static ArrayList<Struct_UserMessage> mNoticeUserMessageList = new ArrayList<Struct_UserMessage>();

	/**
	 * Refreshed from the "save" preferences by systemNoticeTasks and gameNoticeTasks; doWageNotice
	 * compares wage owners against it.
	 */
	public static String mLatestUserID;

	/**
	 * Sends an explicit intent with the RUN action to BackgroundService.
	 */
	public static void startBackgroundService(Context context) {
		Intent intent = new Intent("android.intent.action.RUN");
		intent.setClass(context, BackgroundService.class);
		context.startService(intent);
		Log.e(BackgroundService.TAG, "Class:**PushDataSystem** startBackgroundService context=" + context.toString());
	}

	/**
	 * para[0] must be an Integer that picks the tap action. A value of 0 also needs para[1] as a
	 * URI string; any other value opens the game.
	 */
	public static void showNotification(Context context, String title, String text, Object[] para) {
		mNoticeID++;

		String tickerText = title;
		long when = System.currentTimeMillis();

		PendingIntent contentIntent;
		// A non-Integer or missing para[0] throws before anything is posted; the check methods
		// catch that in their try blocks.
		switch (((Integer) para[0]).intValue()) {
		case 0:
			Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse((String) para[1]));
			browserIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// Both branches use request code 0 with FLAG_IMMUTABLE.
			contentIntent = PendingIntent.getActivity(context, 0, browserIntent, PendingIntent.FLAG_IMMUTABLE);
			break;
		default:
			Intent gameIntent = new Intent(context, StreetFights.class);
			contentIntent = PendingIntent.getActivity(context, 0, gameIntent, PendingIntent.FLAG_IMMUTABLE);
			break;
		}

		NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Android 8+ shows a notification only in a channel.
		notificationManager.createNotificationChannel(new NotificationChannel("push", "推送通知", NotificationManager.IMPORTANCE_DEFAULT));
		Notification notification = new Notification.Builder(context, "push").setSmallIcon(R.drawable.icon).setTicker(tickerText).setWhen(when)
				.setContentTitle(title).setContentText(text).setContentIntent(contentIntent).setDefaults(Notification.DEFAULT_SOUND).setAutoCancel(true).build();
		// Posting under a fresh id keeps earlier notifications on screen; setAutoCancel removes
		// each one when it is tapped.
		notificationManager.notify(mNoticeID, notification);
		
		Log.e(BackgroundService.TAG, "Class:**PushDataSystem** showNotification title=" + title + ",text=" + text);
	}

	/**
	 * Runs at most once per install state: the persisted mIsShortCutDone flag blocks every later
	 * call after a successful broadcast.
	 */
	public static void installShortCutIcon(Context context) {
		PushSaveDataSystem.loadPushData(context);
		if (!PushSaveDataSystem.mIsShortCutDone) {
			Intent shortCutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
			// Asks the launcher not to add a second icon if one already exists.
			shortCutIntent.putExtra("duplicate", false);
			if ("uc".equals("uc")) {
				shortCutIntent.putExtra("android.intent.extra.shortcut.NAME", context.getString(R.string.app_name_uc));
			} else {
				shortCutIntent.putExtra("android.intent.extra.shortcut.NAME", context.getString(R.string.app_name));
			}
			if ("uc".equals("yd")) {
				shortCutIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource.fromContext(context, R.drawable.icon_yd));
			}
			if ("uc".equals("wyx")) {
				shortCutIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource.fromContext(context, R.drawable.icon_wyx));
			} else if ("uc".equals("uc")) {
				shortCutIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource.fromContext(context, R.drawable.icon_uc));
			} else {
				shortCutIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource.fromContext(context, R.drawable.icon));
			}
			Intent launchIntent = new Intent("android.intent.action.MAIN");
			launchIntent.addCategory("android.intent.category.LAUNCHER");

			// The shortcut targets the StreetFights class inside this package, named as package
			// name + ".StreetFights".
			String appName = context.getPackageName();
			String className = String.valueOf(appName) + ".StreetFights";
			launchIntent.setComponent(new ComponentName(appName, className));
			shortCutIntent.putExtra("android.intent.extra.shortcut.INTENT", launchIntent);

			context.sendBroadcast(shortCutIntent);
			// The flag is set and saved only after sendBroadcast returns, so an exception thrown
			// earlier leaves it false and the next call tries again.
			PushSaveDataSystem.mIsShortCutDone = true;
			PushSaveDataSystem.savePushData(context);
		}
	}

	/**
	 * Posts every server notice newer than the highest id already seen and advances that id, so
	 * each notice is shown once. All errors are caught and printed.
	 */
	public static void systemNoticeTasks(Context context) {
		try {
			Log.e(BackgroundService.TAG, "Class:**PushDataSystem** mSystemNoticeTasks");
			PushSaveDataSystem.loadPushData(context);
			if (!isInGame()) {
				mLatestUserID = getLatestUserID(context);
				// Example: with a stored maximum of 41, notices are requested from id 42. If one
				// comes back with id 45, the maximum becomes 45.
				ArrayList<Struct_Notice> noticeList = PushClientDataSystem.getNewNoticeList(PushSaveDataSystem.mMaxNoticeID + 1L);
				for (int i = 0; i < noticeList.size(); i++) {
					Struct_Notice notice = noticeList.get(i);
					showNotification(context, notice.mTitle, notice.mText, new Object[] { Integer.valueOf(1) });
					if (notice.mNoticeID > PushSaveDataSystem.mMaxNoticeID) {
						PushSaveDataSystem.mMaxNoticeID = notice.mNoticeID;
					}
				}
				PushSaveDataSystem.savePushData(context);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts a download reminder while the server reports a newer version than the installed one.
	 * All errors are caught and printed.
	 */
	public static void updateNoticeTasks(Context context) {
		try {
			Log.e(BackgroundService.TAG, "Class:**PushDataSystem** mUpdateNoticeTasks");
			PushSaveDataSystem.loadPushData(context);
			if (!isInGame()) {
				String nowVersionName = Global.getAppVersionName(context);
				String nowTime = Global.getFormatDate();

				// Versions compare part by part, as numbers. An empty stored name
				// (first run) or one not newer than the installed app resets the counter and asks
				// the server again. If the server gives nothing, the stored name stays equal to
				// the current one and no notice follows.
				if (Global.compareVersion(PushSaveDataSystem.mUpdateNoticeVersionName, nowVersionName) <= 0) {
					PushSaveDataSystem.mUpdateNoticeTime = nowTime;
					PushSaveDataSystem.mUpdateNoticeCnt = 0;
					PushSaveDataSystem.mUpdateNoticeVersionName = nowVersionName;

					Struct_UpdateInfo updateInfo = PushClientDataSystem.requestUpdateInfo(context);
					if (updateInfo != null) {
						PushSaveDataSystem.mUpdateNoticeVersionName = updateInfo.mGameVersion;
					}
				}

				// Example: after a reset, the count is 0 and the time is now, so the wait is 0 h
				// and the first reminder fires in the same pass. With a count of 1, the next one
				// needs at least 48 h since the last reminder; at 50 h it fires.
				if (Global.compareVersion(PushSaveDataSystem.mUpdateNoticeVersionName, nowVersionName) > 0) {
					int durationHour = PushSaveDataSystem.mUpdateNoticeCnt == 0 ? 0 : 48;
					int elapsedHour = (int) (Global.getElapsedTime(nowTime, PushSaveDataSystem.mUpdateNoticeTime) / 3600000);
					if (elapsedHour >= durationHour) {
						showNotification(context, "您喜欢的《玩小弟》有新版本上线了！", "请及时下载更新，体验最新最精彩的内容",
								new Object[] { 0, "http://203.0.113.10/download.html" });
						PushSaveDataSystem.mUpdateNoticeTime = nowTime;
						PushSaveDataSystem.mUpdateNoticeCnt++;
					}
				}
				PushSaveDataSystem.savePushData(context);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reminds an absent player, counting from the latest play time. mOnlineNoticeCnt grows with
	 * each reminder and returns to 0 on resume or pause.
	 */
	public static void onlineNoticeTasks(Context context) {
		try {
			Log.e(BackgroundService.TAG, "Class:**PushDataSystem** mOnlineNoticeTasks");
			PushSaveDataSystem.loadPushData(context);
			if (!isInGame()) {
				String nowTime = Global.getFormatDate();
				int durationHour;
				// Wait before each reminder: count 0 needs 48 h, count 1 needs 168 h, count 2
				// needs 336 h. Example: at 200 h with a count of 1, a reminder fires and the count
				// becomes 2.
				if (PushSaveDataSystem.mOnlineNoticeCnt == 0) {
					durationHour = 48;
				} else {
					durationHour = PushSaveDataSystem.mOnlineNoticeCnt * 7 * 24;
				}
				int elapsedHour = (int) (Global.getElapsedTime(nowTime, PushSaveDataSystem.mLatestPlayTime) / 3600000);
				if (elapsedHour >= durationHour) {
					// Integer division shows whole days, so 50 hours reads as 2.
					showNotification(context, Global.sumStr("您已经", elapsedHour / 24, "天没来探望你的“小弟”了，他们很失落，后果很严重！"), "去看看吧",
							new Object[] { 1 });

					PushSaveDataSystem.mOnlineNoticeCnt++;
					PushSaveDataSystem.savePushData(context);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Active only while the "gameNoticeSwitch" preference is not 0, and only within 24 hours of
	 * the latest play time. Reports finished jobs, due wages and unread messages for the latest
	 * user.
	 */
	public static void gameNoticeTasks(Context context) {
		try {
			if (getGameNoticeSwitch(context) == 0) {
				Log.e(BackgroundService.TAG, "Class:**PushDataSystem** gameNoticeTasks gameNoticeSwitch closed");
			} else {
				Log.e(BackgroundService.TAG, "Class:**PushDataSystem** gameNoticeTasks gameNoticeSwitch opened");
				PushSaveDataSystem.loadPushData(context);
				if (!isInGame()) {
					String nowTime = Global.getFormatDate();
					int durationHour = 24;
					int elapsedHour = (int) (Global.getElapsedTime(nowTime, PushSaveDataSystem.mLatestPlayTime) / 3600000);
					if (elapsedHour <= durationHour) {
						mLatestUserID = getLatestUserID(context);
						if (!mLatestUserID.equals("")) {
							// A changed user id replaces the cached user and empties its message
							// list, so another account's messages are never reused.
							if (mNoticeUser == null || (mNoticeUser != null && !mNoticeUser.mUserID.equals(mLatestUserID))) {
								mNoticeUser = new GameUser(mLatestUserID);
								mNoticeUserMessageList.clear();
							}

							PushClientDataSystem.getUserInfo(mNoticeUser);
							ArrayList<Struct_UserMessage> newUserMessageList = PushClientDataSystem.getNewMyMessageList(mNoticeUser.mUserID, mNoticeUserMessageList);
							// An empty result keeps the old list. Messages already posted were
							// marked read in memory, so they do not post again.
							if (newUserMessageList.size() > 0) {
								mNoticeUserMessageList = newUserMessageList;
							}

							boolean hasNewNotice = false;
							// Because || short-circuits, once one check posts, the later ones are
							// skipped in this pass. At most one of the three runs to a post each
							// time.
							if (hasNewNotice || doJobDoneNotice(context)) {
								hasNewNotice = true;
							}
							if (hasNewNotice || doWageNotice(context)) {
								hasNewNotice = true;
							}
							if (hasNewNotice || doMessageNotice(context)) {
								hasNewNotice = true;
							}

							// Flags only change when a notice is posted, so the state is saved
							// only then.
							if (hasNewNotice) {
								PushSaveDataSystem.savePushData(context);
							}
						} else {
							mNoticeUser = null;
							mNoticeUserMessageList.clear();
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Marks the player as in the game and clears all 13 event flags and the come-back counter, so
	 * every notice can fire again.
	 */
	public static void doGameResume(Context context) {
		PushSaveDataSystem.loadPushData(context);
		PushSaveDataSystem.mIsInGame = true;
		PushSaveDataSystem.mLatestPlayTime = Global.getFormatDate();
		PushSaveDataSystem.mOnlineNoticeCnt = 0;
		for (int i = 0; i < PushSaveDataSystem.GAMENOTICENUM; i++) {
			PushSaveDataSystem.mIsGameNoticed[i] = false;
		}
		PushSaveDataSystem.savePushData(context);
	}

	/**
	 * Same reset as doGameResume, but marks the player as out of the game so the checks resume at
	 * once.
	 */
	public static void doGamePause(Context context) {
		PushSaveDataSystem.loadPushData(context);
		PushSaveDataSystem.mIsInGame = false;
		PushSaveDataSystem.mLatestPlayTime = Global.getFormatDate();
		PushSaveDataSystem.mOnlineNoticeCnt = 0;
		for (int i = 0; i < PushSaveDataSystem.GAMENOTICENUM; i++) {
			PushSaveDataSystem.mIsGameNoticed[i] = false;
		}
		PushSaveDataSystem.savePushData(context);
	}

	/**
	 * An in-game flag counts only for 8 hours after the latest play time. A flag left true stops
	 * blocking the checks after that.
	 */
	private static boolean isInGame() {
		boolean isInGame;
		if (PushSaveDataSystem.mIsInGame) {
			String nowTime = Global.getFormatDate();
			int elapsedHour = (int) (Global.getElapsedTime(nowTime, PushSaveDataSystem.mLatestPlayTime) / 3600000);
			if (elapsedHour < 8) {
				isInGame = true;
			} else {
				isInGame = false;
			}
		} else {
			isInGame = false;
		}
		return isInGame;
	}

	/**
	 * Returns 1 (enabled) when the key is missing or reading it throws.
	 */
	private static int getGameNoticeSwitch(Context context) {
		int noticeSwitch = 1;
		try {
			noticeSwitch = context.getSharedPreferences("save", 0).getInt("gameNoticeSwitch", 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return noticeSwitch;
	}

	/**
	 * Returns "" when the key is missing or reading fails. gameNoticeTasks treats that as no
	 * signed-in user.
	 */
	private static String getLatestUserID(Context context) {
		String userID = "";
		try {
			userID = context.getSharedPreferences("save", 0).getString("latestUserID", "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userID;
	}
	
	/**
	 * Uses flag 0. Posts one notice however many jobs are finished. Requires the cached user to
	 * have data.
	 */
	private static boolean doJobDoneNotice(Context context) {
		boolean doNoticed = false;
		if (!PushSaveDataSystem.mIsGameNoticed[0]) {
			if (mNoticeUser.mHasData) {
				int jobNoticeNum = 0;
				for (int i = 0; i < mNoticeUser.mUserEmployeeList.size(); i++) {
					Struct_UserEmployee userEmployee = mNoticeUser.mUserEmployeeList.get(i);
					if (userEmployee.mJobID > 0) {
						Struct_Job job = null;
						// The job list is rebuilt for each employee with a job. If several entries
						// share the id, the last match wins.
						ClientDataBase clientDataBase = new ClientDataBase(null);
						ArrayList<Struct_Job> jobList = clientDataBase.initJobList();
						for (int j = 0; j < jobList.size(); j++) {
							if (((Struct_Job) jobList.get(j)).mJobID == userEmployee.mJobID) {
								job = (Struct_Job) jobList.get(j);
							}
						}
						if (job != null) {
							int elapsedMinuteTime = (int) (Global.getElapsedTime(Common.getServerFormatDate(), userEmployee.mJobStartingTime) / 60000);
							long allTime = job.mJobPeriod - elapsedMinuteTime;
							// A job counts as done once it is at least 10 minutes past its period.
							// Example: a 60-minute job started 75 minutes ago gives 60 - 75 = -15,
							// which is done; at 65 minutes it gives -5, which is not.
							boolean isFinished = allTime <= -10 ? true : false;
							if (isFinished) {
								jobNoticeNum++;
							}
						}
					}
				}

				if (jobNoticeNum > 0) {
					showNotification(context, Global.sumStr("您安排给小弟的工作已经完成，请及时收取"), "去看看吧", new Object[] { 1 });
					PushSaveDataSystem.mIsGameNoticed[0] = true;
					doNoticed = true;
				}
			}
		}
		return doNoticed;
	}

	/**
	 * Uses flag 1. Stops at the first unfetched wage of the latest user that is between 86,400 s
	 * (1 day) and 172,800 s (2 days) old. Example: 100,000 s fires; 200,000 s does not.
	 */
	private static boolean doWageNotice(Context context) {
		boolean doNoticed = false;
		if (!PushSaveDataSystem.mIsGameNoticed[1]) {
			if (mNoticeUser.mHasData) {
				for (int i = 0; i < mNoticeUser.mUserWageList.size(); i++) {
					Struct_UserWage userWage = mNoticeUser.mUserWageList.get(i);
					if ((userWage.mUserID.equals(mLatestUserID)) && (userWage.mFetchFlag == 0)) {
						int elapsedSecond = (int) (Global.getElapsedTime(Common.getServerFormatDate(), userWage.mTime) / 1000);
						if ((elapsedSecond >= 86400) && (elapsedSecond < 172800)) {
							showNotification(context, Global.sumStr("您的工资已到帐，请及时查收"), "去看看吧", new Object[] { 1 });
							PushSaveDataSystem.mIsGameNoticed[1] = true;
							doNoticed = true;
							break;
						}
					}
				}

			}
		}
		return doNoticed;
	}

	/**
	 * Can post several notices in one call, one per category. A message marked read by one
	 * category is skipped by the others.
	 */
	private static boolean doMessageNotice(Context context) {
		boolean doNoticed = false;
		for (int i = 0; i < mNoticeUserMessageList.size(); i++) {
			Struct_UserMessage userMessage = mNoticeUserMessageList.get(i);

			// Flags 2 to 11 each match their TITLESTRING entry as a substring of the title. Each
			// category fires once until the flags are reset.
			for (int j = 2; j < 12; j++) {
				if (!PushSaveDataSystem.mIsGameNoticed[j]) {
					if ((userMessage.mIsRead == 0) && (userMessage.mTitle.indexOf(PushSaveDataSystem.TITLESTRING[j]) >= 0)) {
						showNotification(context, userMessage.mTitle, userMessage.mMessage, new Object[] { 1 });
						userMessage.mIsRead = 1;
						PushSaveDataSystem.mIsGameNoticed[j] = true;
						doNoticed = true;
					}
				}
			}

			// Flag 12 covers any unread message with type 0 and subtype 0 that no title category
			// claimed.
			if (!PushSaveDataSystem.mIsGameNoticed[12]) {
				if ((userMessage.mIsRead == 0) && (userMessage.mType == 0) && (userMessage.mSubType == 0)) {
					showNotification(context, userMessage.mTitle, userMessage.mMessage, new Object[] { 1 });
					userMessage.mIsRead = 1;
					PushSaveDataSystem.mIsGameNoticed[12] = true;
					doNoticed = true;
				}
			}
		}
		return doNoticed;
	}
}
