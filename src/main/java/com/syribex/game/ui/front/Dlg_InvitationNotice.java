package com.syribex.game.ui.front;

import com.syribex.game.Game;
import com.syribex.game.Global;

/**
 * Explains the invite-a-friend programme and how many invitations the player has sent: a
 * Dlg_Confirm box with this title and text.
 */
public class Dlg_InvitationNotice extends Dlg_Confirm {

	public Dlg_InvitationNotice(Game game) {
		super(game);
	}

	public void init() {
		String info = Global.sumStr("邀请微博好友一起来玩：\n",
				"每发出一次成功邀请，奖励15人气、200金币；\n",
				"好友升到5级即为邀请成功。\n",
				"您已发出", mGame.mWeiboDataPool.mInvitationList.size(), "次邀请。");
		init("拉好友送奖励", info);
	}
}
