/*
 * Fills the fight sub-menu's four rows. paintRow draws row i from the fight art arrays at index i,
 * and open maps a tapped row to its window: 0 street combat, 1 contest, 2 celebrity challenge, 3
 * fate.
 */
package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.res.Res;

/**
 * The tool bar's fight menu: street combat, the contest, celebrity challenges and the fate draw.
 */
public class Wnd_SecondFight extends Wnd_SecondMenu {
	public Wnd_SecondFight(Game game) {
		super(game, 4, "战斗");
	}

	/**
	 * Each art array is indexed by the row number, so each one needs an entry for every one of the
	 * four rows.
	 */
	protected void paintRow(Canvas canvas, int i, Rect r) {
		Common.drawFrame(canvas, Res.second_fight_frame_bmp[0], r.left, r.top, r.width(), r.height(), 20, 0);
		Global.drawImage(canvas, Res.second_fight_icon_png[i], r.left + 40, r.centerY(), 3);
		Global.drawImage(canvas, Res.second_fight_introtitle_png[i], r.left + 80, r.top + 22, 6);
		Global.drawImage(canvas, Res.second_fight_introword_png[i], r.left + 80, r.bottom - 22, 6);
		Global.drawImage(canvas, Res.second_fight_btn_png[i], r.right - 50, r.centerY(), 3);
	}

	/**
	 * An index outside 0 to 3 opens nothing.
	 */
	protected void open(int i) {
		switch (i) {
		case 0:
			mGame.mBaseUI.toUICombat();
			break;
		case 1:
			mGame.mBaseUI.toWndContest();
			break;
		case 2:
			mGame.mBaseUI.toWndPKCelebrity();
			break;
		case 3:
			mGame.mBaseUI.toWndFate();
			break;
		}
	}
}
