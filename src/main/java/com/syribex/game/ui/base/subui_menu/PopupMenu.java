/*
 * Lays out and paints a one-column popup of fixed 110x44 text rows, and maps touch points to row
 * indices. setMenuText must come before setPosition, because the popup's height is ITEMH times the
 * row count at that moment. Both paint and getItemIndex work from the rect that setPosition
 * stores.
 */
package com.syribex.game.ui.base.subui_menu;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.res.Res;

/**
 * A small menu of text rows shown over an anchor rect (screen coordinates), centred on it and
 * kept inside the 800x480 screen.
 */
public class PopupMenu {
	private static final int ITEMW = 110;
	private static final int ITEMH = 44;
	private static final int FONTH = 22;

	private String[] mMenuText;
	private Rect mMenuRect;

	public PopupMenu() {
		mMenuText = new String[0];
		mMenuRect = new Rect();
	}

	public void destroy() {
		mMenuText = null;
		mMenuRect = null;
	}

	public void setMenuText(String[] menuText) {
		mMenuText = menuText;
	}

	public void setPosition(Rect anchor) {
		int w = ITEMW;
		int h = ITEMH * mMenuText.length;
		// Clamp example: an anchor centred at x=790 gives 790-55=735, capped to 800-110=690, so
		// the right edge touches the screen edge. The max with 0 wins when the menu is taller than
		// 480.
		int x = Math.max(0, Math.min(anchor.centerX() - w / 2, 800 - w));
		int y = Math.max(0, Math.min(anchor.centerY() - h / 2, 480 - h));
		mMenuRect = new Rect(x, y, x + w, y + h);
	}

	public void paint(Canvas canvas) {
		Common.drawFrame(canvas, Res.common_frame_bmp[3], mMenuRect.left, mMenuRect.top, mMenuRect.width(), mMenuRect.height(), 22, 0);
		for (int i = 0; i < mMenuText.length; i++) {
			if (i > 0) {
				// The divider is a 2-pixel line straddling each row boundary, inset 6 pixels on
				// each side.
				Global.fillRect(canvas, 0xff8c6b4a, mMenuRect.left + 6, mMenuRect.top + i * ITEMH - 1, ITEMW - 12, 2);
			}
			Global.drawString(canvas, FONTH, 1, 0xff4c2300, mMenuText[i], mMenuRect.centerX(), mMenuRect.top + i * ITEMH + ITEMH / 2, 3);
		}
	}

	/** The row under the point, or -1. */
	public int getItemIndex(int x, int y) {
		if (!Global.pointInRect(x, y, mMenuRect)) {
			return -1;
		}
		// Integer division by ITEMH gives the row, so a point 100 pixels below the top is row 2.
		// The min caps the result at the last row, and with no rows it yields -1.
		return Math.min((y - mMenuRect.top) / ITEMH, mMenuText.length - 1);
	}
}
