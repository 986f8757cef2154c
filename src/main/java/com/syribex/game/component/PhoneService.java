/*
 * Wraps Android device services for the game. A listener keeps the latest network location in
 * mLocation. An accelerometer listener logs strong shakes, and an SMS broadcast receiver logs
 * arrivals. The class also sends text messages, reverse-geocodes a position to a city name, and
 * reads and writes JPEG files on external storage. The sensor and SMS register and unregister
 * pairs track their state in flags, so repeated calls do nothing and destroy can undo whichever is
 * active. destroy must be the last call, since it drops the managers and the game.
 */
package com.syribex.game.component;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Locale;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Environment;
import android.telephony.SmsManager;
import android.util.Log;

import com.syribex.game.Game;

/**
 * Device services: location, shake sensor, SMS, SD card files.
 */
public class PhoneService {
	/**
	 * In m/s², compared with the measured acceleration minus gravity.
	 */
	private static final float SHAKEACCEL = 15.0F;

	private Game mGame;
	/**
	 * The last fix from the network provider; null until one is known, and written from the
	 * listener callback.
	 */
	public Location mLocation;

	private LocationManager mLocationManager;
	private SensorManager mSensorManager;
	private boolean mSensorRegistered;
	private boolean mSmsRegistered;

	private LocationListener mLocationListener = new LocationListener() {
		public void onLocationChanged(Location location) {
			mLocation = location;
		}
	};

	private SensorEventListener mSensorListener = new SensorEventListener() {
		public void onSensorChanged(SensorEvent event) {
			float x = event.values[0], y = event.values[1], z = event.values[2];
			// The vector length minus standard gravity is the acceleration beyond rest. A device
			// at rest reads about 9.81 and gives about 0, while a reading of length 26 gives about
			// 16.2 and is logged.
			if (Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH > SHAKEACCEL) {
				Log.e("StreetFights", "Class:**PhoneService** shake");
			}
		}

		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};

	private BroadcastReceiver mSmsReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			Log.e("StreetFights", "Class:**PhoneService** sms received");
		}
	};

	/**
	 * Either manager may be null on a device without that service; the sensor methods check for
	 * that, and regPosListener relies on its catch.
	 */
	public PhoneService(Game game) {
		mGame = game;
		mLocationManager = (LocationManager) mGame.mActivity.getSystemService(Context.LOCATION_SERVICE);
		mSensorManager = (SensorManager) mGame.mActivity.getSystemService(Context.SENSOR_SERVICE);
	}

	/**
	 * removeUpdates runs whether or not updates were ever requested.
	 */
	public void destroy() {
		if (mLocationManager != null) {
			mLocationManager.removeUpdates(mLocationListener);
			mLocationManager = null;
		}
		unregSensorListener();
		unregSmsReceiver();
		mSensorManager = null;
		mLocation = null;
		mGame = null;
	}

	public void regPosListener() {
		try {
			// The last known network fix is taken at once, so mLocation has a value before the
			// first update arrives.
			mLocation = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			// Updates come at most every 60 seconds, and only after a move of 100 metres or more.
			mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000L, 100.0F, mLocationListener);
		} catch (Exception e) {
			// No permission or no network provider: mLocation stays as it is.
			e.printStackTrace();
		}
	}

	public void regSensorListener() {
		Sensor sensor = mSensorManager == null ? null : mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// The flag stores registerListener's result, so a refused registration can be retried and
		// is never unregistered.
		if (sensor != null && !mSensorRegistered) {
			mSensorRegistered = mSensorManager.registerListener(mSensorListener, sensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public void unregSensorListener() {
		if (mSensorRegistered) {
			mSensorManager.unregisterListener(mSensorListener);
			mSensorRegistered = false;
		}
	}

	public void regSmsReceiver() {
		if (!mSmsRegistered) {
			// Exported so that the system's SMS broadcast, sent from outside the app, can reach
			// the receiver.
			mGame.mActivity.registerReceiver(mSmsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"), Context.RECEIVER_EXPORTED);
			mSmsRegistered = true;
		}
	}

	public void unregSmsReceiver() {
		if (mSmsRegistered) {
			mGame.mActivity.unregisterReceiver(mSmsReceiver);
			mSmsRegistered = false;
		}
	}

	public void sendSMS(Context context, String number, String text) {
		try {
			SmsManager sms = context.getSystemService(SmsManager.class);
			// divideMessage splits text longer than one SMS into parts; each part goes as its own
			// message, with no sent or delivery report.
			for (String part : sms.divideMessage(text)) {
				sms.sendTextMessage(number, null, part, null, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** City name of a position; "" when it cannot be found. */
	public static String getCityFromLocation(Context context, double latitude, double longitude) {
		try {
			List<Address> list = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
			// Only the first result's locality is used; a result without one gives "".
			if (list != null && list.size() > 0 && list.get(0).getLocality() != null) {
				return list.get(0).getLocality();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public boolean sdCardExist() {
		// True only when storage is mounted read-write.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public String getSdCardRootDir() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/** relPath is relative to the SD card root. */
	public boolean isFileOrDirExist(String relPath) {
		return new File(getSdCardRootDir(), relPath).exists();
	}

	/** Writes a JPEG to dir/name under the SD card root; recycle frees bmp afterwards. */
	public void saveBitmapFileToSDCard(Bitmap bmp, String dir, String name, boolean recycle) {
		if (bmp == null) {
			return;
		}
		try {
			File folder = new File(getSdCardRootDir(), dir);
			// mkdirs creates any missing parents and is harmless when the folder already exists.
			folder.mkdirs();
			FileOutputStream out = new FileOutputStream(new File(folder, name));
			// JPEG at quality 90, so transparency is lost.
			bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Recycling happens even when writing failed, so the caller must not use bmp afterwards
		// when recycle is true.
		if (recycle) {
			bmp.recycle();
		}
	}

	public Bitmap readBitmapFileFromSDCard(String dir, String name) {
		File file = new File(new File(getSdCardRootDir(), dir), name);
		// null when the file is missing; decodeFile also returns null for data it cannot decode.
		return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
	}
}
