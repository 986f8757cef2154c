package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.ui.base.engine.ScrollControl_Y;

import java.util.function.IntConsumer;

/**
 * A framed window with a scrolled list of rows and, mostly, a row of tabs above it: the pieces
 * Wnd_Friend, Wnd_Market, Wnd_Message, Wnd_Mission, Wnd_Ranking and Wnd_List share.
 */
abstract class Wnd_FramedList extends Wnd_Framed {
	protected Rect[] mTabRect;
	protected ScrollControl_Y mScrollList;

	/** Paints one list row; r is the row's rect in window coordinates. */
	interface RowPainter {
		void paintRow(int index, Rect r);
	}

	/** A framed w x h window; the subclass sets mScrollList and, if it has tabs, mTabRect. */
	protected Wnd_FramedList(Game game, int w, int h) {
		super(game, w, h);
	}

	/** Also lets go of the tabs and destroys the list. */
	protected void destroyBase() {
		super.destroyBase();
		mTabRect = null;
		if (mScrollList != null) {
			mScrollList.destroy();
			mScrollList = null;
		}
	}

	/** Flings and drags scroll the list. */
	public void autoScroll(float vx, float vy) {
		mScrollList.autoScroll(vx, vy);
	}

	public void doScroll(Point from, Point to) {
		dragList(mScrollList, mUIRect, from, to);
	}

	/** num tab rects on the row y 40..80, the first at x = left, each width wide and step apart. */
	static Rect[] tabRects(int num, int left, int step, int width) {
		Rect[] rects = new Rect[num];
		for (int i = 0; i < num; i++)
			rects[i] = new Rect(left + i * step, 40, left + width + i * step, 80);
		return rects;
	}

	/** Draws a tab's image with its name on it, the name yellow on the selected tab. */
	static void paintTab(Canvas canvas, Rect r, Drawable image, String name, boolean selected) {
		Global.drawImage(canvas, image, r.centerX(), r.centerY(), 3);
		Global.drawHollowString(canvas, 18, 1, name, r.centerX(), r.centerY(), 3, 0xFF000000, selected ? 0xFFFFFF00 : 0xFFFFFFFF);
	}

	/**
	 * Paints those of the count rows of list that are in view, clipped to its show rect, then clips
	 * back to the window ui; with no rows it writes emptyText (null for none) in the list's middle.
	 */
	static void paintRows(Canvas canvas, Rect ui, ScrollControl_Y list, int count, String emptyText, RowPainter painter) {
		Rect show = list.getShowRect();
		Global.setClip(canvas, show.left, show.top, show.width(), show.height());
		for (int i = 0; i < count; i++) {
			Rect r = list.getListRectByIndex(i);
			if (r.bottom < show.top || r.top > show.bottom)
				continue;
			painter.paintRow(i, r);
		}
		Global.setClip(canvas, 0, 0, ui.width(), ui.height());
		if (count == 0 && emptyText != null)
			Global.drawString(canvas, 18, 0, 0xFF404040, emptyText, show.centerX(), show.centerY(), 3);
	}

	/** Scrolls list by a drag given in screen coordinates; the list lies in the window ui. */
	static void dragList(ScrollControl_Y list, Rect ui, Point from, Point to) {
		list.doScroll(new Point(from.x - ui.left, from.y - ui.top), new Point(to.x - ui.left, to.y - ui.top));
	}

	/** Passes the index of the tab under the window point (lx, ly) to setTab; false if none is. */
	static boolean touchTab(Rect[] tabs, int lx, int ly, IntConsumer setTab) {
		for (int i = 0; i < tabs.length; i++) {
			if (Global.pointInRect(lx, ly, tabs[i])) {
				setTab.accept(i);
				return true;
			}
		}
		return false;
	}
}
