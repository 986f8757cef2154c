package com.syribex.game.ui.front;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.res.Res;

/**
 * Info bubble beside a screen rect: a title, info lines and an optional third text. Style 0 is
 * the wide bubble with the extra line, style 1 the narrow one. FrontUI closes it on any input.
 */
public class Dlg_CommonTip {

	private static final int MARGIN = 15;
	private static final int LINESPACING = 6;
	private static final int TITLEFONTH = 20;
	private static final int INFOFONTH = 16;

	private String mTitle;
	private String[] mInfoText;
	private String[] mExtraText;
	private Rect mUIRect;

	public Dlg_CommonTip() {
	}

	public void destroy() {
		mTitle = null;
		mInfoText = null;
		mExtraText = null;
		mUIRect = null;
	}

	public void init(String title, String info, String extra, Rect anchor, int style) {
		int w = (style == 1) ? 220 : 280;
		int textW = w - 2 * MARGIN;
		mTitle = (title == null) ? "" : title;
		mInfoText = Global.splitString((info == null) ? "" : info, INFOFONTH, textW, 0, "\n");
		mExtraText = (extra == null || extra.equals("")) ? new String[0] : Global.splitString(extra, INFOFONTH, textW, 0, "\n");

		int h = 2 * MARGIN + (mTitle.equals("") ? 0 : TITLEFONTH + LINESPACING)
				+ (mInfoText.length + mExtraText.length) * (INFOFONTH + LINESPACING);
		mUIRect = getBubbleRect(anchor, w, h);
	}

	public void paint(Canvas canvas) {
		Common.drawFrame(canvas, Res.common_frame_bmp[6], mUIRect.left, mUIRect.top, mUIRect.width(), mUIRect.height(), 22, 0);
		int x = mUIRect.left + MARGIN;
		int y = mUIRect.top + MARGIN;
		if (!mTitle.equals("")) {
			Global.drawString(canvas, TITLEFONTH, 1, 0xFF004978, mTitle, x, y, 20);
			y += TITLEFONTH + LINESPACING;
		}
		for (int i = 0; i < mInfoText.length; i++) {
			Global.drawString(canvas, INFOFONTH, 0, 0xFF000000, mInfoText[i], x, y, 20);
			y += INFOFONTH + LINESPACING;
		}
		for (int i = 0; i < mExtraText.length; i++) {
			Global.drawString(canvas, INFOFONTH, 0, 0xFF7F4F00, mExtraText[i], x, y, 20);
			y += INFOFONTH + LINESPACING;
		}
	}

	/**
	 * Right of the anchor when it fits, else left of it, else centred; kept inside 800x480.
	 */
	static Rect getBubbleRect(Rect anchor, int w, int h) {
		int x, y;
		if (anchor == null) {
			x = (800 - w) / 2;
			y = (480 - h) / 2;
		} else {
			if (anchor.right + w <= 800)
				x = anchor.right;
			else if (anchor.left - w >= 0)
				x = anchor.left - w;
			else
				x = (800 - w) / 2;
			y = anchor.top;
		}
		y = Math.max(0, Math.min(y, 480 - h));
		return new Rect(x, y, x + w, y + h);
	}
}
