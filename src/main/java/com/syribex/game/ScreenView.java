package com.syribex.game;

import java.util.ArrayList;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.syribex.game.uc.StreetFights;

/**
 * The game surface, fixed at 800x480 (scaled to the view by the compositor), and the frame loop
 * thread. The loop holds the full-screen canvas in mCanvas while Game.logicAndPaint runs, and then
 * posts whatever mCanvas holds, since FrontUI may post it and lock a new one during the frame.
 */
public class ScreenView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
	public static volatile Canvas mCanvas;

	private static final long FRAMETIME = 50;

	private StreetFights mActivity;
	private SurfaceHolder mHolder;
	private Thread mThread;
	private volatile boolean mRunning;
	private volatile boolean mSurfaceValid;
	// Canvases locked and not yet posted: each is posted once only.
	private final ArrayList<Canvas> mLockedList = new ArrayList<Canvas>();

	public ScreenView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mActivity = (StreetFights) context;
		mHolder = getHolder();
		mHolder.addCallback(this);
		mHolder.setFixedSize(800, 480);
		setFocusable(true);
	}

	public void surfaceCreated(SurfaceHolder holder) {
		mSurfaceValid = true;
		if (mThread == null) {
			mRunning = true;
			mThread = new Thread(this, "GameLoop");
			mThread.start();
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		mSurfaceValid = false;
	}

	public void run() {
		while (mRunning) {
			long start = System.nanoTime() / 1000000;
			Game game = mActivity.mGame;
			if (mSurfaceValid && game != null) {
				mCanvas = lockCanvas(new Rect(0, 0, 800, 480));
				if (mCanvas != null) {
					try {
						game.logicAndPaint(mCanvas);
					} catch (Exception e) {
						e.printStackTrace();
					}
					unlockCanvasAndPost(mCanvas);
					mCanvas = null;
				}
			}
			long rest = FRAMETIME - (System.nanoTime() / 1000000 - start);
			Global.pause(rest > 0 ? rest : 1);
		}
	}

	/** Null when the surface is gone. */
	public Canvas lockCanvas(Rect dirty) {
		if (!mSurfaceValid) {
			return null;
		}
		Canvas canvas;
		try {
			canvas = mHolder.lockCanvas(dirty);
		} catch (Exception e) {
			return null;
		}
		if (canvas != null) {
			synchronized (mLockedList) {
				mLockedList.add(canvas);
			}
		}
		return canvas;
	}

	public void unlockCanvasAndPost(Canvas canvas) {
		if (canvas == null) {
			return;
		}
		synchronized (mLockedList) {
			if (!mLockedList.remove(canvas)) {
				return;
			}
			try {
				mHolder.unlockCanvasAndPost(canvas);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/** Stops the loop after its current frame; safe to call from the loop itself. */
	public void dropThread() {
		mRunning = false;
	}

	/** Stops the loop and waits for it, at most ms (the loop may be in a busy-wait). */
	public void endThread(long ms) {
		dropThread();
		Thread thread = mThread;
		if (thread != null && thread != Thread.currentThread()) {
			try {
				thread.join(ms);
			} catch (InterruptedException e) {
			}
		}
		mThread = null;
	}
}
