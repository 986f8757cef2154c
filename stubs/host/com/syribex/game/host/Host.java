// Stands in for the device and its user: starts the server stand-in, gives the phone's id,
// location, permissions and own app storage, runs StreetFights under Robolectric on an 800x480
// screen, feeds touch, keys and text to it, sends it to the background and back, and lets time pass.
package com.syribex.game.host;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.syribex.game.host.server.GameServer;
import com.syribex.game.push.BackgroundService;
import com.syribex.game.uc.StreetFights;

public class Host {
	public static final String DEFAULT_DEVICE_ID = "860000000000001";
	private static final long STEP = 20;
	// Where a phone is unless placed elsewhere (latitude, longitude)
	private static final double[] DEFAULT_LOCATION = { 39.9, 116.4 };

	// One server per sandbox: the game reads its address once.
	private static GameServer sServer;
	// device id -> where that phone is
	private static final Map<String, double[]> sLocations = new HashMap<>();
	// The phone last started, and the saved data of the others, for one app (see switchStorage)
	private static Application sApp;
	private static String sPhone;
	private static final Map<String, Map<String, ?>> sSaves = new HashMap<>();

	private ActivityController<StreetFights> mController;
	private StreetFights mActivity;
	private ShadowScreenSurface.Screen mScreen;
	private ServiceController<BackgroundService> mService;

	public static Host start() {
		return start(null);
	}

	/** Starts the server stand-in (once) and the game, and waits for its first frame. */
	public static Host start(String deviceId) {
		startServer();
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS,
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.POST_NOTIFICATIONS);
		String id = deviceId != null ? deviceId : DEFAULT_DEVICE_ID;
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId(id);
		switchStorage(app, id);
		double[] at = sLocations.getOrDefault(id, DEFAULT_LOCATION);
		Location location = new Location(LocationManager.NETWORK_PROVIDER);
		location.setLatitude(at[0]);
		location.setLongitude(at[1]);
		location.setTime(System.currentTimeMillis());
		ShadowLocationManager locations = shadowOf(app.getSystemService(LocationManager.class));
		locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
		// The raw music files are placeholders: each plays as an hour of sound, since the shadow
		// player posts ever more events on each loop of a short looping track.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3600000, 0));

		Host host = new Host();
		host.mController = Robolectric.buildActivity(StreetFights.class).create().start().resume().visible();
		host.mActivity = host.mController.get();
		host.idle();

		Intent service = shadowOf(app).getNextStartedService();
		if (service != null) {
			host.mService = Robolectric.buildService(BackgroundService.class, service).create().startCommand(0, 1);
		}

		host.mScreen = ((ShadowScreenSurface) Shadow.extract(host.mActivity.mScreenView)).getScreen();
		host.showSurface();
		for (int i = 0; i < 250 && host.mScreen.postCount() == 0; i++) {
			host.waitMs(STEP);
		}
		return host;
	}

	/**
	 * Each phone keeps its own app storage, the game's saved data ("save": settings, last login)
	 * and local database: the last phone's is put aside and id's put in place.
	 */
	private static void switchStorage(Application app, String id) {
		if (app != sApp) {
			// a new test's app: no phone has saved anything yet
			sApp = app;
			sPhone = null;
			sSaves.clear();
		}
		if (id.equals(sPhone)) {
			return;
		}
		SharedPreferences save = app.getSharedPreferences("save", Context.MODE_PRIVATE);
		File db = app.getDatabasePath("local");
		if (sPhone != null) {
			sSaves.put(sPhone, new HashMap<>(save.getAll()));
			db.renameTo(new File(db + "." + sPhone));
		}
		new File(db + "." + id).renameTo(db);
		SharedPreferences.Editor edit = save.edit().clear();
		sSaves.getOrDefault(id, Map.of()).forEach((k, v) -> {
			if (v instanceof Integer) {
				edit.putInt(k, (Integer) v);
			} else {
				edit.putString(k, (String) v);
			}
		});
		edit.commit();
		sPhone = id;
	}

	/** Puts the phone of deviceId at (lat, lon) for its next start. */
	public static void placePhone(String deviceId, double lat, double lon) {
		sLocations.put(deviceId, new double[] { lat, lon });
	}

	private void showSurface() {
		for (android.view.SurfaceHolder.Callback cb : mScreen.getCallbacks()) {
			cb.surfaceCreated(mScreen);
			cb.surfaceChanged(mScreen, PixelFormat.RGBA_8888, ShadowScreenSurface.WIDTH, ShadowScreenSurface.HEIGHT);
		}
	}

	/** The server stand-in, started once per sandbox; tests set its state before a start. */
	public static GameServer startServer() {
		if (sServer == null) {
			sServer = GameServer.start();
			System.setProperty("game.server.url", "http://127.0.0.1:" + sServer.port() + "/streetstroke/");
		}
		return sServer;
	}

	public StreetFights activity() {
		return mActivity;
	}

	/** Runs what the game posted to the main thread. */
	public void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets ms pass: real time for the frame loop, the same on the main looper's clock. */
	public void waitMs(long ms) {
		while (ms > 0) {
			long step = Math.min(STEP, ms);
			try {
				Thread.sleep(step);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
			ms -= step;
		}
	}

	/** A tap at (x, y) in game coordinates (800x480). */
	public void tap(int x, int y) {
		long t = SystemClock.uptimeMillis();
		touch(t, t, MotionEvent.ACTION_DOWN, x, y);
		touch(t, t + 60, MotionEvent.ACTION_UP, x, y);
		// Frames pick the tap up; the main clock moves past the double-tap window.
		waitFrames(2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout()));
	}

	/** A drag from (x1, y1) to (x2, y2) in game coordinates, about 200 ms long. */
	public void drag(int x1, int y1, int x2, int y2) {
		final int steps = 10;
		long t = SystemClock.uptimeMillis();
		touch(t, t, MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= steps; i++) {
			sleep(STEP);
			touch(t, t + i * STEP, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
		}
		touch(t, t + (steps + 1) * STEP, MotionEvent.ACTION_UP, x2, y2);
		waitFrames(2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout()));
	}

	public void back() {
		key(KeyEvent.KEYCODE_BACK);
	}

	public void volumeUp() {
		key(KeyEvent.KEYCODE_VOLUME_UP);
	}

	public void volumeDown() {
		key(KeyEvent.KEYCODE_VOLUME_DOWN);
	}

	/** Types text into the open text field and presses Enter. */
	public void type(String text) {
		idle();
		EditText edit = null;
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			edit = findEditText(dialog.getWindow().getDecorView());
		}
		if (edit == null && mActivity.getCurrentFocus() instanceof EditText) {
			edit = (EditText) mActivity.getCurrentFocus();
		}
		if (edit == null) {
			throw new IllegalStateException("no open text field");
		}
		edit.setText(text);
		edit.append("\n");
		edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
		idle();
		waitMs(100);
	}

	/** Saves the last posted frame as PNG. */
	public void savePng(String path) throws IOException {
		Bitmap bmp = mScreen.snapshot();
		try (FileOutputStream out = new FileOutputStream(path)) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** The player leaves the game for a while (the push service's jobs then speak). */
	public void pause() {
		mController.pause();
		idle();
	}

	/** The user goes to the home screen: the game is paused and stopped, its surface goes away. */
	public void home() {
		mController.pause();
		for (android.view.SurfaceHolder.Callback cb : mScreen.getCallbacks()) {
			cb.surfaceDestroyed(mScreen);
		}
		mController.stop();
		idle();
	}

	/** The user opens the game again: it is restarted and resumed on its surface. */
	public void open() {
		mController.restart().resume();
		showSurface();
		idle();
	}

	/**
	 * Lets minutes pass, a minute at a time, for what the phone has scheduled (the main thread's
	 * and the other threads' handlers, the push service's jobs among them) and on the server
	 * stand-in's clock.
	 */
	public void later(long minutes) {
		startServer().passTime(minutes * 60000);
		for (long m = 0; m < minutes; m++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
			for (Looper looper : ShadowLooper.getAllLoopers()) {
				if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) {
					shadowOf(looper).idle();
				}
			}
		}
	}

	/** Closes the game (pause, stop, destroy) and the push service. */
	public void quit() {
		if (!mActivity.isDestroyed()) {
			mController.pause().stop().destroy();
		}
		if (mService != null) {
			mService.destroy();
			mService = null;
		}
		idle();
	}

	/** Lets the frame loop post n more frames (5 s at most), so the game has taken the input. */
	private void waitFrames(int n) {
		int target = mScreen.postCount() + n;
		for (int i = 0; i < 250 && mScreen.postCount() < target; i++) {
			waitMs(STEP);
		}
	}

	private void touch(long downTime, long eventTime, int action, int x, int y) {
		View view = mActivity.mScreenView;
		float sx = x * (float) view.getWidth() / ShadowScreenSurface.WIDTH;
		float sy = y * (float) view.getHeight() / ShadowScreenSurface.HEIGHT;
		MotionEvent ev = MotionEvent.obtain(downTime, eventTime, action, sx, sy, 0);
		mActivity.dispatchTouchEvent(ev);
		ev.recycle();
		idle();
	}

	private void key(int keyCode) {
		KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
		KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			// The text field's layout sees keys before the input method does.
			EditText edit = findEditText(dialog.getWindow().getDecorView());
			View pre = edit != null ? (View) edit.getParent() : dialog.getWindow().getDecorView();
			if (!pre.dispatchKeyEventPreIme(down) && dialog.isShowing()) {
				dialog.dispatchKeyEvent(down);
			}
			if (dialog.isShowing() && !pre.dispatchKeyEventPreIme(up) && dialog.isShowing()) {
				dialog.dispatchKeyEvent(up);
			}
		} else {
			mActivity.dispatchKeyEvent(down);
			mActivity.dispatchKeyEvent(up);
		}
		idle();
		waitFrames(2);
	}

	private static EditText findEditText(View view) {
		if (view instanceof EditText) {
			return (EditText) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				EditText found = findEditText(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
