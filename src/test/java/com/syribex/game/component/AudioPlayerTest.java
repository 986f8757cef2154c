package com.syribex.game.component;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.media.AudioManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.syribex.game.GameCase;

public class AudioPlayerTest extends GameCase {

	private final AudioManager mAudio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);

	/** The volume keys move the game volume within its range, and the next start keeps it. */
	@Test
	public void volumeKeysChangeAndKeepTheGameVolume() {
		int max = mAudio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		String device = newDeviceID();
		start(device);
		int volume = volume();
		press(false, volume - 1);
		for (int v = volume; v <= max; v++) {
			press(true, v);
		}
		press(true, max);
		press(false, max - 1);
		mHost.quit();

		mAudio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		start(device);
		assertEquals(max - 1, volume());
	}

	/** A volume key; the next frame takes it to the expected volume. */
	private void press(boolean up, int expected) {
		if (up) {
			mHost.volumeUp();
		} else {
			mHost.volumeDown();
		}
		waitFor("volume " + expected, 2000, () -> game().mSaveDataSystem.mCurVolum == expected && volume() == expected);
	}

	private int volume() {
		return mAudio.getStreamVolume(AudioManager.STREAM_MUSIC);
	}
}
