/*
 * Shows the title background and, after 20 painted frames, moves the player on to the next screen.
 * init() asks the client data system for update info and resets the frame counter. paint() draws
 * the background and counts frames. logic() calls intoGame() when that count is exactly 20, and a
 * touch after that point sends a fresh request and calls it again. intoGame() checks the network,
 * waits for update info if it has not arrived, then picks the next screen from the channel, the
 * version and the saved login source.
 */
package com.syribex.game.ui.base;

import android.graphics.Canvas;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.data.struct.weibo.Struct_WeiboLogin;
import com.syribex.game.datasystem.client.HttpComm;
import com.syribex.game.res.Res;

public class UI_Title{
	// Main class
	private Game mGame;

	// Count of painted frames
	private int mCnt;
	
	public UI_Title(Game game){
		mGame = game;
	}
	
	public void destroy(){
		mGame = null;
	}
	
	public void init(){
		mGame.mClientDataSystem.requestUpdateInfo();
		mCnt = 0;
	}
	
	public void logic(){
		// Equality rather than >= makes the automatic transition fire only on the tick where
		// exactly 20 frames have been painted, so logic() must run while mCnt is 20 for it to
		// happen.
		if (mCnt == 20){
			intoGame();
		}
	}

	public void paint(Canvas canvas){
		doScreenshots(canvas);
		mCnt++;
	}
	
	public void doScreenshots(Canvas canvas){
		Global.drawImage(canvas, Res.title_bg_png, 0, 0, 20);
	}
	
	public boolean doTouchUp(int x, int y){
		// Touches up to and including the 20th painted frame return false, leaving them unhandled
		// here.
		if (mCnt > 20){
			mGame.mClientDataSystem.requestUpdateInfo();
			
			intoGame();
			return true;
		}
		return false;
	}

	private void intoGame(){
		if (Global.isNetworkAvailable(mGame.mActivity)){
			if (mGame.mDataPool.mUpdateInfo == null){
				mGame.mFrontUI.startGameProgress("", "检查更新...");
				
				// Blocks the calling thread, polling every 20 ms until the update info is filled
				// in. A null background request thread counts as a failed request: it resets
				// HttpComm's timeout count, opens dialog 6 with an error text, closes the progress
				// display and returns without choosing a screen.
				while (mGame.mDataPool.mUpdateInfo == null){
					if (mGame.mClientDataSystem.mBackgroundQueue.mBackgroundRequestThread == null){
						HttpComm.timeoutCnt = 0;
						mGame.mFrontUI.open(6, new Object[]{"", "访问服务器失败，请重新再试！"});
						mGame.mFrontUI.endGameProgress();
						return;
					}
					
					Global.pause(20);
				}
				mGame.mFrontUI.endGameProgress();
			}
			
			// The build channel is "uc"
			if ("uc".equals("yd")||"uc".equals("tele")){
				mGame.mBaseUI.toUI_YD_TELE_Menu();
			}else if("uc".equals("uc")){
				mGame.mBaseUI.toUISelectVersion();
			}else{
				// Check version
				if (Global.compareVersion(mGame.mDataPool.mUpdateInfo.mGameVersion, mGame.mAppVersion) > 0){
					mGame.mBaseUI.toUISelectVersion();
				}else{
					if (mGame.mSaveDataSystem.mLatestSourceID.equals("")){
						mGame.mBaseUI.toUISelectVersion();
					}else{
						// Sina weibo
						if (mGame.mSaveDataSystem.mLatestSourceType == 2){
							if("uc".equals("wyx")){
								mGame.mFrontUI.startGameProgress("", "登陆中...");
								mGame.mWeiboLogin.login_wyx(null);
								mGame.mFrontUI.endGameProgress();
							}else{
								// Read data from database
								Struct_WeiboLogin weiboLogin = mGame.mLocalDataSystem.mLocalDataBase.readWeiboLogin(mGame.mSaveDataSystem.mLatestSourceType, mGame.mSaveDataSystem.mLatestSourceID);
								if (weiboLogin != null){
									mGame.mFrontUI.startGameProgress("", "登陆中...");
									mGame.mWeiboLogin.login_sina(weiboLogin.mWeiboToken, weiboLogin.mWeiboTokenSecret, null);
									mGame.mFrontUI.endGameProgress();
								}else{
									mGame.mBaseUI.toUISelectVersion();
								}
							}
						// Tencent weibo
						}else if (mGame.mSaveDataSystem.mLatestSourceType == 1){
							// Read data from database
							Struct_WeiboLogin weiboLogin = mGame.mLocalDataSystem.mLocalDataBase.readWeiboLogin(mGame.mSaveDataSystem.mLatestSourceType, mGame.mSaveDataSystem.mLatestSourceID);
							if (weiboLogin != null){
								mGame.mFrontUI.startGameProgress("", "登陆中...");
								mGame.mWeiboLogin.login_qq(weiboLogin.mWeiboToken, weiboLogin.mWeiboTokenSecret, null);
								mGame.mFrontUI.endGameProgress();
							}else{
								mGame.mBaseUI.toUISelectVersion();
							}
						// Anonymous
						}else if (mGame.mSaveDataSystem.mLatestSourceType == 0){
							mGame.mBaseUI.toUISelectVersion();
						}
					}
				}
			}
			
			// Runs after the screen choice on every path that passed the network check, whichever
			// branch chose the screen.
			if("uc".equals("uc")){
				mGame.mUCDataSystem.ucSdkInit();
			}
		}else
			mGame.mFrontUI.open(6, new Object[]{"网络状态", "您当前的网络不可用，请启用WIFI或手机网络！"});
	}
}
