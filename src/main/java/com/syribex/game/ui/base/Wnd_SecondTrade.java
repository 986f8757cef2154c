/*
 * Fills the trade sub-menu's three rows. paintRow draws row i from the trade art arrays at index
 * i, and open maps a tapped row to its window: 0 store, 1 labour market, 2 street list.
 */
package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.res.Res;

/**
 * The tool bar's trade menu: the store, the labour market and the street list.
 */
public class Wnd_SecondTrade extends Wnd_SecondMenu {
	public Wnd_SecondTrade(Game game) {
		super(game, 3, "交易");
	}

	/**
	 * Every art array is indexed by the row number, so each one needs three entries.
	 */
	protected void paintRow(Canvas canvas, int i, Rect r) {
		Common.drawFrame(canvas, Res.second_trade_frame_bmp[0], r.left, r.top, r.width(), r.height(), 20, 0);
		Global.drawImage(canvas, Res.second_trade_icon_png[i], r.left + 40, r.centerY(), 3);
		Global.drawImage(canvas, Res.second_trade_introtitle_png[i], r.left + 80, r.top + 22, 6);
		Global.drawImage(canvas, Res.second_trade_introword_png[i], r.left + 80, r.bottom - 22, 6);
		Global.drawImage(canvas, Res.second_trade_btn_png[i], r.right - 50, r.centerY(), 3);
	}

	/**
	 * An index outside 0 to 2 opens nothing.
	 */
	protected void open(int i) {
		switch (i) {
		case 0:
			mGame.mBaseUI.toWndStore();
			break;
		case 1:
			mGame.mBaseUI.toWndMarket();
			break;
		case 2:
			mGame.mBaseUI.toWndStreetList();
			break;
		}
	}
}
