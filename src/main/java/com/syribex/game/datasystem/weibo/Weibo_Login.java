package com.syribex.game.datasystem.weibo;

import android.os.Bundle;
import android.util.Log;

import com.syribex.game.Game;
import com.syribex.game.data.struct.weibo.Struct_WeiboLogin;
import com.syribex.game.data.struct.weibo.Struct_WeiboUser;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboException;

import tencent.weibo.beans.OAuth;
import tencent.weibo.oauthv1.OAuthV1Client;

/**
 * Microblog sign-in: authorisation (type 1 "QQ", type 2 "Sina"), game login with a microblog
 * account, restoring a bound microblog after another login, and the data Dlg_Bind binds with.
 * The tokens of the signed-in accounts are used by WeiboDataSystem.
 */
public class Weibo_Login {
	private static final String SINA_APP_KEY = "YOUR_SINA_APP_KEY";
	private static final String SINA_REDIRECT_URL = "http://www.sina.com";

	private Game mGame;
	/**
	 * Filled by an authorisation while a game user is logged in; Dlg_Bind binds with them and
	 * nulls them.
	 */
	public Struct_WeiboUser mAuthWeiboUser;
	public Struct_WeiboLogin mAuthWeiboLogin;
	public int mLoginCnt;
	public Oauth2AccessToken mSinaAccessToken;
	public OAuth mQQOAuth;

	public Weibo_Login(Game game) {
		mGame = game;
	}

	public void destroy() {
		mGame = null;
		mAuthWeiboUser = null;
		mAuthWeiboLogin = null;
		mSinaAccessToken = null;
		mQQOAuth = null;
	}

	/**
	 * Authorises a microblog account. From the login screens this logs the game in with it;
	 * later it prepares a bind (Dlg_Bind).
	 */
	public void openAuthenticationWindow(int sourceType) {
		if (sourceType == 2) {
			Weibo.getInstance(SINA_APP_KEY, SINA_REDIRECT_URL).authorize(mGame.mActivity, new WeiboAuthListener() {
				@Override
				public void onComplete(Bundle values) {
					onAuthorized(2, values.getString("access_token"), values.getString("expires_in"));
				}

				@Override
				public void onWeiboException(WeiboException e) {
					Log.e("StreetFights", "Class:**Weibo_Login** openAuthenticationWindow() " + e.getMessage());
					mGame.mFrontUI.popupSystemTip("微博授权失败！");
				}

				@Override
				public void onCancel() {
				}
			});
		} else if (sourceType == 1) {
			OAuth oauth = OAuthV1Client.authorize(mGame.mActivity);
			if (oauth != null) {
				onAuthorized(1, oauth.getOauth_token(), oauth.getOauth_token_secret());
			} else {
				mGame.mFrontUI.popupSystemTip("微博授权失败！");
			}
		}
	}

	/**
	 * Logs in with a saved type-2 token; an expired one asks for a new authorisation.
	 */
	public void login_sina(String token, String tokenSecret, Object para) {
		loginWithToken(2, token, tokenSecret);
	}

	public void login_qq(String token, String tokenSecret, Object para) {
		loginWithToken(1, token, tokenSecret);
	}

	/**
	 * The "wyx" platform signs nobody in in this build: back to the login chooser.
	 */
	public void login_wyx(Object para) {
		mGame.mFrontUI.popupSystemTip("微游戏平台暂不可用！");
		mGame.mBaseUI.toUISelectVersion();
	}

	/**
	 * Restores the microblog bound to the account after a login of another kind.
	 */
	public void autoOAuth_sina(String token, String tokenSecret) {
		autoOAuth(2, token, tokenSecret);
	}

	public void autoOAuth_qq(String token, String tokenSecret) {
		autoOAuth(1, token, tokenSecret);
	}

	private void autoOAuth(int sourceType, String token, String tokenSecret) {
		Struct_WeiboUser user = signIn(sourceType, token, tokenSecret);
		if (user != null) {
			setSelfWeiboUser(user);
			startWeibo();
		}
	}

	private void loginWithToken(int sourceType, String token, String tokenSecret) {
		Struct_WeiboUser user = signIn(sourceType, token, tokenSecret);
		if (user != null) {
			loginGame(sourceType, user, token, tokenSecret);
		} else {
			mGame.mBaseUI.toUISelectVersion();
			mGame.mFrontUI.open(18, new Object[] { 0, "微博登陆", "微博授权已过期，请重新授权！" });
		}
	}

	private void onAuthorized(int sourceType, String token, String tokenSecret) {
		mGame.mFrontUI.startGameProgress("", "授权中...");
		Struct_WeiboUser user = signIn(sourceType, token, tokenSecret);
		mGame.mFrontUI.endGameProgress();
		if (user == null) {
			mGame.mFrontUI.open(6, new Object[] { "微博授权", "获取微博用户信息失败，请稍后再试！" });
		} else if (mGame.mBaseUI.mCurUI.mLabel <= 5) {
			mGame.mFrontUI.startGameProgress("", "登陆中...");
			loginGame(sourceType, user, token, tokenSecret);
			mGame.mFrontUI.endGameProgress();
		} else {
			mLoginCnt = 0;
			mAuthWeiboLogin = newWeiboLogin(sourceType, user, token, tokenSecret);
			mAuthWeiboUser = user;
		}
	}

	/**
	 * The sign-in of the microblog user for the player's game account.
	 */
	private Struct_WeiboLogin newWeiboLogin(int sourceType, Struct_WeiboUser user, String token, String tokenSecret) {
		Struct_WeiboLogin weiboLogin = new Struct_WeiboLogin();
		weiboLogin.mWeiboSourceID = user.mSourceID;
		weiboLogin.mWeiboSourceType = sourceType;
		weiboLogin.mWeiboToken = token;
		weiboLogin.mWeiboTokenSecret = tokenSecret;
		weiboLogin.mUserID = mGame.mDataPool.mMine.mUserID;
		weiboLogin.mUserNickName = user.mNickName;
		return weiboLogin;
	}

	/**
	 * Sets the token of the type and reads its own user; null (and no token) when not valid.
	 */
	private Struct_WeiboUser signIn(int sourceType, String token, String tokenSecret) {
		if (sourceType == 2) {
			mSinaAccessToken = new Oauth2AccessToken(token, tokenSecret);
		} else {
			mQQOAuth = new OAuth(token, tokenSecret);
		}
		Struct_WeiboUser user = mGame.mWeiboDataSystem.getMyWeiboUser(sourceType);
		if (user == null) {
			if (sourceType == 2) {
				mSinaAccessToken = null;
			} else {
				mQQOAuth = null;
			}
		}
		return user;
	}

	// Callers show the login progress: a nested one would leave a progress thread running.
	// The login already sees the account as the player's microblog.
	private void loginGame(int sourceType, Struct_WeiboUser user, String token, String tokenSecret) {
		setSelfWeiboUser(user);
		boolean isOK = mGame.mClientDataSystem.login(user.mSourceID, sourceType, "");
		if (isOK) {
			startWeibo();
			mGame.mLocalDataSystem.mLocalDataBase.writeWeiboLogin(newWeiboLogin(sourceType, user, token, tokenSecret));
		} else {
			mGame.mWeiboDataPool.mSelfWeiboUser = null;
		}
	}

	/**
	 * Makes the account the player's microblog user in the pool.
	 */
	private void setSelfWeiboUser(Struct_WeiboUser user) {
		mGame.mWeiboDataPool.addToWeiboUserList(user, true);
		mGame.mWeiboDataPool.mSelfWeiboUser = mGame.mWeiboDataPool.getWeiboUserBySourceID(user.mSourceID);
	}

	/**
	 * Starts the player's microblog: pool lists and background updates.
	 */
	private void startWeibo() {
		mGame.mWeiboDataPool.init();
		mGame.mClientDataSystem.mBackgroundUpdate.reStartUpdate(4);
	}
}
