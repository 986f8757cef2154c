package com.syribex.game.ui.front;

import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_UserAttribute;
import com.syribex.game.data.struct.client.Struct_UserCorpPara;

/**
 * Hire a game user. A user without an employer is hired for free; one who works for someone
 * else is bought away for his worth in money. The caller has loaded the user, his employer and
 * his employees (DataPool.prepareEmployDlgData).
 */
public class Dlg_Employ extends Dlg_YesNo {

	private GameUser mUser;
	private int mPrice;

	public Dlg_Employ(Game game) {
		super(game);
	}

	public void destroy() {
		super.destroy();
		mUser = null;
	}

	/**
	 * style names the screen that opened the dialog; the hire is the same from every screen.
	 */
	public void init(int style, GameUser user) {
		mUser = user;
		String myID = mGame.mDataPool.mMine.mUserID;
		boolean hasEmployer = user.mEmployerID != null && !user.mEmployerID.equals("") && !user.mEmployerID.equals(myID);
		mPrice = hasEmployer ? mGame.mProcessUser.getValue(user) : 0;

		String employer = "无";
		if (hasEmployer) {
			GameUser employerUser = mGame.mDataPool.getUser(user.mEmployerID);
			employer = employerUser.mHasData ? employerUser.mUserGamePara.mNickName : "其他玩家";
		} else if (user.mEmployerID != null && user.mEmployerID.equals(myID)) {
			employer = "您";
		}
		init("雇佣小弟", new String[] {
				Global.sumStr("昵称：", user.mUserGamePara.mNickName),
				Global.sumStr("等级：", Struct_UserAttribute.getLevel(user.mUserAttribute)),
				Global.sumStr("雇主：", employer),
				(mPrice > 0) ? Global.sumStr("雇佣需花费", mPrice, "金币") : "免费雇佣" });
	}

	/**
	 * The Yes button in screen coordinates.
	 */
	public Rect getYesBtnRect() {
		return new Rect(mUIRect.left + mYesBtnRect.left, mUIRect.top + mYesBtnRect.top,
				mUIRect.left + mYesBtnRect.right, mUIRect.top + mYesBtnRect.bottom);
	}

	/** Yes hires the user. */
	protected void doYes() {
		GameUser mine = mGame.mDataPool.mMine;
		// The tutorial hires its scripted user locally; the server does not know him.
		if (mGame.mTutorials.mIsOpen) {
			mGame.mTutorialDataPool.employ(mUser);
			return;
		}
		if (mUser.mUserID.equals(mine.mUserID)) {
			mGame.mFrontUI.open(6, new Object[] { "雇佣失败", "不能雇佣自己！" });
			return;
		}
		if (mine.mUserID.equals(mUser.mEmployerID)) {
			mGame.mFrontUI.open(6, new Object[] { "雇佣失败", Global.sumStr(mUser.mUserGamePara.mNickName, "已经是您的小弟了！") });
			return;
		}
		if (mine.mUserEmployeeList.size() >= Struct_UserCorpPara.getEmployeeNum(mine.mUserCorpPara)) {
			mGame.mFrontUI.open(6, new Object[] { "雇佣失败", "您的小弟栏已满，请先开启新的小弟栏！" });
			return;
		}
		if (Struct_UserAttribute.getMoney(mine.mUserAttribute) < mPrice) {
			mGame.mFrontUI.open(6, new Object[] { "雇佣失败", Global.sumStr("金币不足，雇佣", mUser.mUserGamePara.mNickName, "需要", mPrice, "金币！") });
			return;
		}
		mGame.mFrontUI.startGameProgress("", "雇佣中，请稍后...");
		mGame.mClientDataSystem.addUserEmployee(mUser, 0, mPrice);
		mGame.mFrontUI.endGameProgress();
	}
}
