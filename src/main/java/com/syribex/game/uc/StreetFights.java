package com.syribex.game.uc;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.syribex.game.Game;
import com.syribex.game.ScreenView;
import com.syribex.game.push.PushDataSystem;
import com.syribex.game.res.SwitchRes;

/**
 * The game activity: builds Game on the UI thread, attaches the surface that runs the frame loop,
 * and routes lifecycle, touch, keys and menu callbacks to Game.
 */
public class StreetFights extends Activity {
	public Game mGame;
	public ScreenView mScreenView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No title, full screen and landscape come from the manifest.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		mGame = new Game(this);
		mGame.doInit();
		PushDataSystem.startBackgroundService(this);
		// Other channels call it from their SDK's init callback.
		initScreenView();
	}

	/** Shows the game surface; its loop starts once the surface exists. */
	public void initScreenView() {
		setContentView(R.layout.main);
		mScreenView = findViewById(R.id.screen);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mGame.doResume();
		PushDataSystem.doGameResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mGame.doPause();
		PushDataSystem.doGamePause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		mGame.doStop();
	}

	@Override
	protected void onDestroy() {
		if (mScreenView != null) {
			mScreenView.endThread(2000);
		}
		mGame.destroy();
		mGame = null;
		mScreenView = null;
		// Res loaders load only while a field is null, so a relaunch in this process reloads.
		SwitchRes.releaseUIRes();
		SwitchRes.releaseWndRes();
		SwitchRes.releaseFixCommonRe();
		SwitchRes.releaseMultiRes();
		SwitchRes.releaseOtherCommonRes();
		super.onDestroy();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mGame.doTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return mGame.doKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return mGame.doKeyUp(keyCode, event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		mGame.createOptionMenu(menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		mGame.prepareOptionsMenu(menu);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		mGame.optionItemSelected(item);
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onOptionsMenuClosed(Menu menu) {
		mGame.optionMenuClosed(menu);
		super.onOptionsMenuClosed(menu);
	}
}
