package com.syribex.game.ui.front;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.struct.client.Struct_Skill;
import com.syribex.game.data.struct.client.Struct_UserSkill;

/**
 * Skill bubble beside a cell: icon, name, level and intro. FrontUI closes it on any input.
 */
public class Dlg_SkillTip extends Dlg_IconTip {

	private Struct_Skill mSkill;
	private Struct_UserSkill mUserSkill;

	public Dlg_SkillTip(Game game) {
		super(game);
	}

	public void destroy() {
		super.destroy();
		mSkill = null;
		mUserSkill = null;
	}

	public void init(Struct_Skill skill, Struct_UserSkill userSkill, Rect anchor) {
		mSkill = skill;
		mUserSkill = userSkill;
		// The stored level is 0-based; the icon shows it plus one as well.
		String levelText = (userSkill == null) ? "未学习"
				: Global.sumStr("等级：", Struct_UserSkill.getSkillLevel(userSkill) + 1, "  经验：", Struct_UserSkill.getSkillExp(userSkill));
		init(skill.mSkillName, levelText, skill.mSkillIntro, anchor);
	}

	protected void paintIcon(Canvas canvas, int x, int y) {
		Common.paintSkillIcon(canvas, mUserSkill, mSkill, x, y);
	}
}
