// Stands in for the device display: a SurfaceView whose holder draws into an 800x480 Bitmap
// (Robolectric has no display surface).
package com.syribex.game.host;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class ShadowScreenSurface extends ShadowSurfaceView {
	public static final int WIDTH = 800;
	public static final int HEIGHT = 480;

	private final Screen mScreen = new Screen();

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return mScreen;
	}

	public Screen getScreen() {
		return mScreen;
	}

	/**
	 * One locker at a time, as on a device. Drawing goes to a work bitmap that keeps the last
	 * frame's pixels outside the dirty rect; while no one has it locked, it holds the last
	 * posted frame.
	 */
	public static class Screen extends FakeSurfaceHolder {
		private final Semaphore mLock = new Semaphore(1);
		private Bitmap mWork;
		private int mPostCnt;

		private synchronized void init() {
			if (mWork == null) {
				mWork = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
			}
		}

		@Override
		public Canvas lockCanvas() {
			return lockCanvas(null);
		}

		@Override
		public Canvas lockCanvas(Rect dirty) {
			init();
			try {
				if (!mLock.tryAcquire(2, TimeUnit.SECONDS)) {
					return null;
				}
			} catch (InterruptedException e) {
				return null;
			}
			Canvas canvas = new Canvas(mWork);
			if (dirty != null) {
				canvas.clipRect(dirty);
			}
			return canvas;
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			synchronized (this) {
				mPostCnt++;
			}
			mLock.release();
		}

		@Override
		public Rect getSurfaceFrame() {
			return new Rect(0, 0, WIDTH, HEIGHT);
		}

		/** A copy of the last posted frame, taken between frames (the surface locked meanwhile). */
		public Bitmap snapshot() {
			init();
			try {
				if (!mLock.tryAcquire(2, TimeUnit.SECONDS)) {
					throw new IllegalStateException("the screen stayed locked");
				}
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				throw new IllegalStateException(e);
			}
			try {
				return mWork.copy(Bitmap.Config.ARGB_8888, false);
			} finally {
				mLock.release();
			}
		}

		/** Frames posted so far. */
		public synchronized int postCount() {
			return mPostCnt;
		}
	}
}
