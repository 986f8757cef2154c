package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.res.Res;

/**
 * The tool bar's message menu for microblog players: the microblog and the game's messages.
 */
public class Wnd_SecondInfo extends Wnd_SecondMenu {
	public Wnd_SecondInfo(Game game) {
		super(game, 2, "信息");
	}

	protected void paintRow(Canvas canvas, int i, Rect r) {
		Common.drawFrame(canvas, Res.second_info_frame_bmp[0], r.left, r.top, r.width(), r.height(), 20, 0);
		Global.drawImage(canvas, Res.second_info_icon_png[i], r.left + 40, r.centerY(), 3);
		Global.drawImage(canvas, Res.second_info_introtitle_png[i], r.left + 80, r.top + 22, 6);
		Global.drawImage(canvas, Res.second_info_introword_png[i], r.left + 80, r.bottom - 22, 6);
		// Only the messages row has a button of its own.
		if (i == 1)
			Global.drawImage(canvas, Res.second_info_btn_message_png, r.right - 50, r.centerY(), 3);
	}

	protected void open(int i) {
		switch (i) {
		case 0:
			mGame.mBaseUI.toUIWeibo();
			break;
		case 1:
			mGame.mBaseUI.toWndMessage(0, -1);
			break;
		}
	}
}
