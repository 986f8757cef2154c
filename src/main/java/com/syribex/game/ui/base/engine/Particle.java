package com.syribex.game.ui.base.engine;

import android.graphics.Rect;

/**
 * A fixed number of particles, each with an image index, a position, a speed and an
 * acceleration; action() moves every particle one step.
 */
public class Particle {
	private int mNum;
	private int[] mIndex;
	private float[] mX;
	private float[] mY;
	private float[] mVx;
	private float[] mVy;
	private float[] mAx;
	private float[] mAy;
	private Rect mBoundaryRect;

	public Particle(int num) {
		mNum = num;
		mIndex = new int[num];
		mX = new float[num];
		mY = new float[num];
		mVx = new float[num];
		mVy = new float[num];
		mAx = new float[num];
		mAy = new float[num];
		mBoundaryRect = new Rect(0, 0, 800, 480);
	}

	public void destroy() {
		mIndex = null;
		mX = null;
		mY = null;
		mVx = null;
		mVy = null;
		mAx = null;
		mAy = null;
		mBoundaryRect = null;
	}

	public int getNum() {
		return mNum;
	}

	public void setIndex(int i, int index) { mIndex[i] = index; }
	public int getIndex(int i) { return mIndex[i]; }
	public void setX(int i, int x) { mX[i] = x; }
	public float getX(int i) { return mX[i]; }
	public void setY(int i, int y) { mY[i] = y; }
	public float getY(int i) { return mY[i]; }
	public void setVx(int i, int vx) { mVx[i] = vx; }
	public float getVx(int i) { return mVx[i]; }
	public void setVy(int i, int vy) { mVy[i] = vy; }
	public void setAx(int i, int ax) { mAx[i] = ax; }
	public void setAy(int i, int ay) { mAy[i] = ay; }

	public void setBoundaryRect(Rect rect) {
		mBoundaryRect = new Rect(rect);
	}

	/** One step: the position moves by the speed, then the speed by the acceleration. */
	public void action() {
		for (int i = 0; i < mNum; i++) {
			mX[i] += mVx[i];
			mY[i] += mVy[i];
			mVx[i] += mAx[i];
			mVy[i] += mAy[i];
		}
	}

	/**
	 * True once every particle is outside the boundary and moving away from it; a particle
	 * still heading towards the rect (e.g. falling in from above) does not count as out.
	 */
	public boolean isOutOfBoundary() {
		for (int i = 0; i < mNum; i++) {
			boolean out = (mX[i] < mBoundaryRect.left && mVx[i] <= 0)
					|| (mX[i] > mBoundaryRect.right && mVx[i] >= 0)
					|| (mY[i] < mBoundaryRect.top && mVy[i] <= 0)
					|| (mY[i] > mBoundaryRect.bottom && mVy[i] >= 0);
			if (!out) {
				return false;
			}
		}
		return true;
	}
}
