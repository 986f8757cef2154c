package com.syribex.game.ui.base.engine;

import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Global;

/**
 * A vertically scrolling grid of equal items inside a show rect. The free space of the rect is
 * shared out as gaps: each item gets half a gap on every side. Item rects are in the same space
 * as the show rect; the scroll offset is clamped to the list, drags that push past either end
 * are counted as a pull (for pull to refresh / next page), and inertia only follows a drag that
 * moved the list.
 */
public class ScrollControl_Y {
	// Pull past an end that counts as "pulled to the limit"
	private static final int LIMITDELTA = 60;

	private Rect mShowRect;
	private int mCols;
	private int mItemW;
	private int mItemH;
	private int mColDelta;
	private int mRowDelta;
	private int mCount;
	private int mOffset;
	private int mPull;
	private boolean mUpToLimited;
	private boolean mDownToLimited;
	private boolean mCanAutoScroll;

	public ScrollControl_Y(Rect showRect, int cols, int itemW, int rows, int itemH) {
		mShowRect = new Rect(showRect);
		mCols = Math.max(1, cols);
		mItemW = itemW;
		mItemH = itemH;
		rows = Math.max(1, rows);
		// A show rect too low for its rows grows about its middle to hold them.
		if (mShowRect.height() < rows * itemH) {
			mShowRect.top = mShowRect.centerY() - rows * itemH / 2;
			mShowRect.bottom = mShowRect.top + rows * itemH;
		}
		mColDelta = Math.max(0, (showRect.width() - mCols * itemW) / mCols);
		mRowDelta = Math.max(0, (mShowRect.height() - rows * itemH) / rows);
	}

	public void destroy() {
		mShowRect = null;
	}

	public void setList(int count) {
		mCount = Math.max(0, count);
		mOffset = clamp(mOffset);
	}

	/** Scrolls so that the row of item index is at the top (clamped). */
	public void setPos(int index) {
		mOffset = clamp(Math.max(0, index) / mCols * (mItemH + mRowDelta));
		mPull = 0;
	}

	public void stopAutoScroll() {
		mCanAutoScroll = false;
	}

	/** A new list of count items, scrolled to the top and standing still. */
	public void reset(int count) {
		setList(count);
		setPos(0);
		stopAutoScroll();
	}

	/** One inertia step; vy is the finger speed in pixels per step, decaying to 0. */
	public void autoScroll(float vx, float vy) {
		mPull = 0;
		mUpToLimited = false;
		mDownToLimited = false;
		if (vy == 0) {
			// the inertia has run out
			mCanAutoScroll = false;
		}
		if (!mCanAutoScroll) {
			return;
		}
		int offset = clamp(mOffset - (int) vy);
		if (offset == mOffset) {
			// an end was reached: the inertia stops there
			mCanAutoScroll = false;
		}
		mOffset = offset;
	}

	/** Drags by to.y-from.y when the drag is inside the show rect. */
	public void doScroll(Point from, Point to) {
		mUpToLimited = false;
		mDownToLimited = false;
		if (!Global.pointInRect(from, mShowRect)) {
			mCanAutoScroll = false;
			return;
		}
		mCanAutoScroll = true;
		int want = mOffset - (to.y - from.y);
		int offset = clamp(want);
		if (want == offset) {
			mPull = 0;
		} else {
			// pulled past the top (negative) or the bottom (positive)
			int over = want - offset;
			if ((over < 0 && mPull > 0) || (over > 0 && mPull < 0)) {
				mPull = 0;
			}
			int pull = mPull + over;
			mUpToLimited = mPull > -LIMITDELTA && pull <= -LIMITDELTA;
			mDownToLimited = mPull < LIMITDELTA && pull >= LIMITDELTA;
			mPull = pull;
		}
		mOffset = offset;
	}

	public Rect getShowRect() {
		return mShowRect;
	}

	/** The item's rect at the current offset; it may lie outside the show rect. */
	public Rect getListRectByIndex(int index) {
		int col = index % mCols;
		int row = index / mCols;
		int x = mShowRect.left + mColDelta / 2 + col * (mItemW + mColDelta);
		int y = mShowRect.top + mRowDelta / 2 + row * (mItemH + mRowDelta) - mOffset;
		return new Rect(x, y, x + mItemW, y + mItemH);
	}

	/** The visible item under the point, or -1. */
	public int getListIndex(int x, int y) {
		if (!Global.pointInRect(x, y, mShowRect)) {
			return -1;
		}
		int col = (x - mShowRect.left) / (mItemW + mColDelta);
		int row = (y - mShowRect.top + mOffset) / (mItemH + mRowDelta);
		if (col >= mCols) {
			return -1;
		}
		int index = row * mCols + col;
		if (index >= mCount || !getListRectByIndex(index).contains(x, y)) {
			return -1;
		}
		return index;
	}

	/** The scroll thumb's offset along a track of trackLen pixels. */
	public int getStickDelta(int trackLen) {
		int max = getMaxOffset();
		return max == 0 ? 0 : mOffset * trackLen / max;
	}

	public int getRowDelta() {
		return mRowDelta;
	}

	public boolean isDownToBottom() {
		return mOffset >= getMaxOffset();
	}

	/** True on the drag step that pulled the list past its top by the limit. */
	public boolean isUpToLimitedPosition() {
		return mUpToLimited;
	}

	/** True on the drag step that pulled the list past its bottom by the limit. */
	public boolean isDownToLimitedPosition() {
		return mDownToLimited;
	}

	private int getMaxOffset() {
		int rows = (mCount + mCols - 1) / mCols;
		return Math.max(0, rows * (mItemH + mRowDelta) - mShowRect.height());
	}

	private int clamp(int offset) {
		return Math.max(0, Math.min(offset, getMaxOffset()));
	}
}
