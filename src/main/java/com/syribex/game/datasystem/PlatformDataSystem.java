package com.syribex.game.datasystem;

import com.syribex.game.Game;
import com.syribex.game.data.GameUser;

/**
 * Which microblog a game account is linked to: type 1 ("qq") or 2 ("sina"), either because the
 * account was created by that microblog's login or because one was bound to it later.
 */
public class PlatformDataSystem {
	private Game mGame;

	public PlatformDataSystem(Game game) {
		mGame = game;
	}

	public void destroy() {
		mGame = null;
	}

	/**
	 * Microblog type linked to the player: 1 or 2, 0 when none. Without a signed-in microblog
	 * user the link counts as none, so the microblog screens are not offered.
	 */
	public int getMyRelatedWeiboSourceType() {
		if (mGame.mDataPool.mMine == null || mGame.mWeiboDataPool == null
				|| mGame.mWeiboDataPool.mSelfWeiboUser == null) {
			return 0;
		}
		int type = (Integer) getRelatedWeiboSource(mGame.mDataPool.mMine)[1];
		return (type == 1 || type == 2) ? type : 0;
	}

	/**
	 * {String sourceID, Integer sourceType}: the account's own microblog source when it was
	 * created by a microblog login, otherwise the bound one.
	 */
	public Object[] getRelatedWeiboSource(GameUser user) {
		if (isUserCreatedByWeibo(user)) {
			return new Object[] { user.mSourceID, user.mSourceType };
		}
		return new Object[] { user.mBindWeiboSourceID, user.mBindWeiboSourceType };
	}

	public boolean isUserCreatedByWeibo(GameUser user) {
		return user.mSourceType == 1 || user.mSourceType == 2;
	}

	/**
	 * Whether the account is linked to a microblog, by its own source or a bound one.
	 */
	public boolean isUserRelatedToWeibo(GameUser user) {
		int type = (Integer) getRelatedWeiboSource(user)[1];
		return type == 1 || type == 2;
	}

	public boolean isMineRelatedToWeibo() {
		int type = getMyRelatedWeiboSourceType();
		return type == 1 || type == 2;
	}

	/**
	 * True when the player signed in through the "wyx" platform. Only that channel's build can,
	 * and Weibo_Login.login_wyx never succeeds here.
	 */
	public boolean isWyxLogin() {
		return false;
	}
}
