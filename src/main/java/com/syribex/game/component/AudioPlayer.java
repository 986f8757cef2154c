/*
 * Plays the game's audio through two paths. A SoundPool is preloaded with every effect in SOUNDRES
 * and played by index. A single MediaPlayer loops one background track at a time. Both paths check
 * SaveDataSystem's switches before playing, and the constructor applies the saved volume. destroy
 * releases both players, after which the other methods find their fields null.
 */
package com.syribex.game.component;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.syribex.game.Game;
import com.syribex.game.uc.R;

/**
 * Background music (one looping track) and short sound effects, honouring the music and sound
 * switches of SaveDataSystem. The game volume is the music stream volume.
 */
public class AudioPlayer {
	// Index passed to playSound: 0 click, 1 bird hit, 3 money/gold gain, 12 exchange.
	private static final int[] SOUNDRES = {
		R.raw.sound_click_success,
		R.raw.sound_hit_bird,
		R.raw.sound_money_0,
		R.raw.sound_money_1,
		R.raw.sound_attack,
		R.raw.sound_dead_man,
		R.raw.sound_dead_woman,
		R.raw.sound_win,
		R.raw.sound_lose,
		R.raw.sound_levelup,
		R.raw.sound_rob,
		R.raw.sound_open_ui,
		R.raw.sound_exchange,
	};

	private Game mGame;
	private AudioManager mAudioManager;
	private SoundPool mSoundPool;
	private int[] mSoundID;
	private MediaPlayer mMusicPlayer;
	private int mMusicResID;

	public AudioPlayer(Game game) {
		mGame = game;
		mAudioManager = (AudioManager) mGame.mActivity.getSystemService(Context.AUDIO_SERVICE);
		// At most four effects sound at once; loads start here and finish asynchronously, so an
		// effect played right after construction may not sound yet.
		mSoundPool = new SoundPool.Builder().setMaxStreams(4)
				.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
				.build();
		// mSoundID[i] is the pool's handle for SOUNDRES[i], so playSound indexes both the same
		// way.
		mSoundID = new int[SOUNDRES.length];
		for (int i = 0; i < SOUNDRES.length; i++) {
			mSoundID[i] = mSoundPool.load(mGame.mActivity, SOUNDRES[i], 1);
		}
		setVolume(mGame.mSaveDataSystem.mCurVolum);
	}

	public void destroy() {
		closeMusic();
		if (mSoundPool != null) {
			mSoundPool.release();
			mSoundPool = null;
		}
		mSoundID = null;
		mAudioManager = null;
		mGame = null;
	}

	public void playSound(int idx) {
		// A switched-off sound or an index outside the table plays nothing.
		if (mGame.mSaveDataSystem.mSoundSwitch == 0 || idx < 0 || idx >= mSoundID.length) {
			return;
		}
		// Full volume on both channels, priority 1, no loop, normal rate.
		mSoundPool.play(mSoundID[idx], 1.0F, 1.0F, 1, 0, 1.0F);
	}

	/** Loops the raw track resID; a track already playing goes on. */
	public synchronized void playMusic(int resID) {
		if (mGame.mSaveDataSystem.mMusicSwitch == 0) {
			return;
		}
		// Asking for the current track only resumes it if it is paused, so calling this every
		// frame does not restart the music.
		if (mMusicPlayer != null && mMusicResID == resID) {
			if (!mMusicPlayer.isPlaying()) {
				mMusicPlayer.start();
			}
			return;
		}
		closeMusic();
		// create returns null for an unplayable resource, leaving no player and mMusicResID at 0.
		mMusicPlayer = MediaPlayer.create(mGame.mActivity, resID);
		if (mMusicPlayer != null) {
			mMusicResID = resID;
			mMusicPlayer.setLooping(true);
			mMusicPlayer.start();
		}
	}

	public synchronized void closeMusic() {
		if (mMusicPlayer != null) {
			try {
				// stop can throw in some player states; release still runs after it.
				mMusicPlayer.stop();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
			mMusicPlayer.release();
			mMusicPlayer = null;
		}
		// Resetting the ID makes the next playMusic build a new player, even for the same track.
		mMusicResID = 0;
	}

	public void setVolume(int volume) {
		// Flag 0 changes the system music volume without showing the volume UI; it affects all
		// music-stream audio.
		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
	}

	public int getMaxVolume() {
		return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	}
}
