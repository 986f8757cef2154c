package com.syribex.game.ui.front;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.res.Res;

/**
 * Bubble beside a cell: an icon, a name, a line below the name and an intro. Dlg_ItemTip and
 * Dlg_SkillTip give the texts and paint the icon. FrontUI closes it on any input.
 */
public abstract class Dlg_IconTip {

	private static final int MARGIN = 15;
	private static final int LINESPACING = 6;
	private static final int TITLEFONTH = 20;
	private static final int INFOFONTH = 16;
	private static final int WIDTH = 280;
	private static final int ICONSIZE = 51;

	protected Game mGame;
	private String mName;
	private String mSubText;
	private String[] mInfoText;
	private Rect mUIRect;

	public Dlg_IconTip(Game game) {
		mGame = game;
	}

	public void destroy() {
		mGame = null;
		mName = null;
		mSubText = null;
		mInfoText = null;
		mUIRect = null;
	}

	/**
	 * subText is drawn beside the icon below the name; intro is split by width below the icon.
	 */
	protected void init(String name, String subText, String intro, Rect anchor) {
		mName = name;
		mSubText = subText;
		mInfoText = Global.splitString(intro, INFOFONTH, WIDTH - 2 * MARGIN, 0, "\n");

		int h = 2 * MARGIN + ICONSIZE + LINESPACING + mInfoText.length * (INFOFONTH + LINESPACING);
		mUIRect = Dlg_CommonTip.getBubbleRect(anchor, WIDTH, h);
	}

	public void paint(Canvas canvas) {
		Common.drawFrame(canvas, Res.common_frame_bmp[6], mUIRect.left, mUIRect.top, mUIRect.width(), mUIRect.height(), 22, 0);
		int x = mUIRect.left + MARGIN;
		int y = mUIRect.top + MARGIN;
		paintIcon(canvas, x, y);
		Global.drawString(canvas, TITLEFONTH, 1, 0xFF004978, mName, x + ICONSIZE + 10, y + 2, 20);
		Global.drawString(canvas, INFOFONTH, 0, 0xFF7F4F00, mSubText, x + ICONSIZE + 10, y + ICONSIZE - 2, 36);
		y += ICONSIZE + LINESPACING;
		for (int i = 0; i < mInfoText.length; i++) {
			Global.drawString(canvas, INFOFONTH, 0, 0xFF000000, mInfoText[i], x, y, 20);
			y += INFOFONTH + LINESPACING;
		}
	}

	/** Paints the icon with its top-left at (x, y). */
	protected abstract void paintIcon(Canvas canvas, int x, int y);
}
