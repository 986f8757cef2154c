package com.syribex.game.ui.base.engine;

import android.graphics.Rect;

import com.syribex.game.Global;

/**
 * A grid of equal items shown one page at a time inside a show rect (laid out like
 * ScrollControl_Y: the free space is shared out as gaps, half a gap on every side of an item).
 * Item rects are in the same space as the show rect; paging stops at the first and last page.
 */
public class PageList {
	private Rect mShowRect;
	private int mCols;
	private int mItemW;
	private int mItemH;
	private int mColDelta;
	private int mRowDelta;
	private int mNumPerPage;
	private int mCount;
	private int mPageIndex;

	public PageList(Rect showRect, int cols, int itemW, int rows, int itemH) {
		mShowRect = new Rect(showRect);
		mCols = Math.max(1, cols);
		rows = Math.max(1, rows);
		mItemW = itemW;
		mItemH = itemH;
		mColDelta = Math.max(0, (showRect.width() - mCols * itemW) / mCols);
		mRowDelta = Math.max(0, (showRect.height() - rows * itemH) / rows);
		mNumPerPage = mCols * rows;
	}

	public void destroy() {
		mShowRect = null;
	}

	/** A new list starts on its first page. */
	public void setList(int count) {
		mCount = Math.max(0, count);
		mPageIndex = 0;
	}

	public int getPageIndex() {
		return mPageIndex;
	}

	public int getNumPerPage() {
		return mNumPerPage;
	}

	/** 0 for an empty list. */
	public int getPageNum() {
		return (mCount + mNumPerPage - 1) / mNumPerPage;
	}

	public Rect getShowRect() {
		return mShowRect;
	}

	/** The rect of item index at its place on its page. */
	public Rect getListRectByIndex(int index) {
		int pos = index % mNumPerPage;
		int x = mShowRect.left + mColDelta / 2 + pos % mCols * (mItemW + mColDelta);
		int y = mShowRect.top + mRowDelta / 2 + pos / mCols * (mItemH + mRowDelta);
		return new Rect(x, y, x + mItemW, y + mItemH);
	}

	/** The item of the current page under the point, or -1 (also for an empty slot). */
	public int getListIndex(int x, int y) {
		if (!Global.pointInRect(x, y, mShowRect)) {
			return -1;
		}
		for (int pos = 0; pos < mNumPerPage; pos++) {
			int index = mPageIndex * mNumPerPage + pos;
			if (index < mCount && getListRectByIndex(index).contains(x, y)) {
				return index;
			}
		}
		return -1;
	}

	public void lastPage() {
		if (mPageIndex > 0) {
			mPageIndex--;
		}
	}

	/** Refused on the last page. */
	public void nextPage() {
		if (mPageIndex < getPageNum() - 1) {
			mPageIndex++;
		}
	}
}
