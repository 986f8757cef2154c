package com.syribex.game.ui.front;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.struct.client.Struct_Skill;
import com.syribex.game.data.struct.client.Struct_UserSkill;
import com.syribex.game.res.Res;

/**
 * Skill bubble beside a cell: icon, name, level and intro. FrontUI closes it on any input.
 */
public class Dlg_SkillTip {

	private static final int MARGIN = 15;
	private static final int LINESPACING = 6;
	private static final int TITLEFONTH = 20;
	private static final int INFOFONTH = 16;
	private static final int WIDTH = 280;
	private static final int ICONSIZE = 51;

	private Game mGame;
	private Struct_Skill mSkill;
	private Struct_UserSkill mUserSkill;
	private String mLevelText;
	private String[] mInfoText;
	private Rect mUIRect;

	public Dlg_SkillTip(Game game) {
		mGame = game;
	}

	public void destroy() {
		mGame = null;
		mSkill = null;
		mUserSkill = null;
		mLevelText = null;
		mInfoText = null;
		mUIRect = null;
	}

	public void init(Struct_Skill skill, Struct_UserSkill userSkill, Rect anchor) {
		mSkill = skill;
		mUserSkill = userSkill;
		// The stored level is 0-based; the icon shows it plus one as well.
		mLevelText = (userSkill == null) ? "未学习"
				: Global.sumStr("等级：", Struct_UserSkill.getSkillLevel(userSkill) + 1, "  经验：", Struct_UserSkill.getSkillExp(userSkill));
		mInfoText = Global.splitString(skill.mSkillIntro, INFOFONTH, WIDTH - 2 * MARGIN, 0, "\n");

		int h = 2 * MARGIN + ICONSIZE + LINESPACING + mInfoText.length * (INFOFONTH + LINESPACING);
		mUIRect = Dlg_CommonTip.getBubbleRect(anchor, WIDTH, h);
	}

	public void paint(Canvas canvas) {
		Common.drawFrame(canvas, Res.common_frame_bmp[6], mUIRect.left, mUIRect.top, mUIRect.width(), mUIRect.height(), 22, 0);
		int x = mUIRect.left + MARGIN;
		int y = mUIRect.top + MARGIN;
		Common.paintSkillIcon(canvas, mUserSkill, mSkill, x, y);
		Global.drawString(canvas, TITLEFONTH, 1, 0xFF004978, mSkill.mSkillName, x + ICONSIZE + 10, y + 2, 20);
		Global.drawString(canvas, INFOFONTH, 0, 0xFF7F4F00, mLevelText, x + ICONSIZE + 10, y + ICONSIZE - 2, 36);
		y += ICONSIZE + LINESPACING;
		for (int i = 0; i < mInfoText.length; i++) {
			Global.drawString(canvas, INFOFONTH, 0, 0xFF000000, mInfoText[i], x, y, 20);
			y += INFOFONTH + LINESPACING;
		}
	}
}
