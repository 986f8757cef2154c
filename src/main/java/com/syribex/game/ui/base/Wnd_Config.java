/*
 * Shows a settings window with seven fixed rows: music, sound and game notice switches, then rows
 * for switching user, a weibo-related action, a link and exit. doScreenshots draws each row in
 * window-local coordinates, picking switch and row images from the saved flags and the user's
 * weibo state, and doTouchUp maps a screen touch to a row through getRectIndex and acts on it.
 * Each switch change is written to the save data at once, and the weibo row either opens a web
 * page, unbinds the account through unbindWeibo, or opens another front window.
 */
package com.syribex.game.ui.base;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.struct.client.Struct_UserFriendData;
import com.syribex.game.res.Res;
import com.syribex.game.ui.front.Dlg_YesNo;

public class Wnd_Config {
	private Game mGame;
	private Rect mUIRect;
	/**
	 * Row hit areas in window coordinates, indexed the same as doTouchUp's cases 0 to 6.
	 */
	private Rect[] mRect;
	private Rect mCloseRect;

	/*常量*/
	private static final int MARGIN=10;
	private static final int RECTNUM=7;
	
	public Wnd_Config(Game game){
		this.mGame=game;
		this.initRect();
	}
	
	public void destroy(){
		this.mGame=null;
		this.mUIRect=null;
		this.mRect=null;
		this.mCloseRect=null;
	}
	
	public void paint(Canvas g) {
		this.doScreenshots(g);
	}

	public void doScreenshots(Canvas g) {
		g.translate(mUIRect.left,mUIRect.top);
		//窗口背景
		Common.drawFrame(g,Res.multi_bg_bmp,0,0,mUIRect.width(),mUIRect.height(),130,0);

		//功能选项
		int x,y;
		
		Global.drawImage(g,Res.config_png[0],mRect[0].left,mRect[0].top,20);
		x=mRect[0].left+184;
		y=mRect[0].top+8;
		// The switch image is clipped 91 px wide from config_png[5], starting at x 0 when the flag
		// is on and at x 50 when it is off.
		if(this.mGame.mSaveDataSystem.mMusicSwitch==1){
			Global.drawClipImage(g,Res.config_png[5],0,0,91,24,x,y,20);
		}else{
			Global.drawClipImage(g,Res.config_png[5],50,0,91,24,x,y,20);
		}
		
		Global.drawImage(g,Res.config_png[1],mRect[1].left,mRect[1].top,20);
		x=mRect[1].left+184;
		y=mRect[1].top+8;
		if(this.mGame.mSaveDataSystem.mSoundSwitch==1){
			Global.drawClipImage(g,Res.config_png[5],0,0,91,24,x,y,20);
		}else{
			Global.drawClipImage(g,Res.config_png[5],50,0,91,24,x,y,20);
		}
		
		Global.drawImage(g,Res.config_png[2],mRect[2].left,mRect[2].top,20);
		x=mRect[2].left+184;
		y=mRect[2].top+8;
		if(this.mGame.mSaveDataSystem.mGameNoticeSwitch==1){
			Global.drawClipImage(g,Res.config_png[5],0,0,91,24,x,y,20);
		}else{
			Global.drawClipImage(g,Res.config_png[5],50,0,91,24,x,y,20);
		}
		
		Global.drawImage(g,Res.config_png[3],mRect[3].left,mRect[3].top,20);
		// Row 4's image follows the same test as case 4 of doTouchUp: for a user created by weibo
		// it is drawn only when source type is 2; otherwise config_png[9] shows when a related
		// weibo account has type 1 or 2, and config_png[8] when it does not.
		if(this.mGame.mPlatformDataSystem.isUserCreatedByWeibo(this.mGame.mDataPool.mMine)){
			if(this.mGame.mDataPool.mMine.mSourceType==2){
				Global.drawImage(g,Res.config_png[6],mRect[4].left,mRect[4].top,20);
			}
		}else{
			int WeiboSourceType=this.mGame.mPlatformDataSystem.getMyRelatedWeiboSourceType();
			if(WeiboSourceType==2 || WeiboSourceType==1){
				Global.drawImage(g,Res.config_png[9],mRect[4].left,mRect[4].top,20);
			}else{
				Global.drawImage(g,Res.config_png[8],mRect[4].left,mRect[4].top,20);
			}
		}
		
		if("uc".equals("")){
			Global.drawImage(g,Res.config_png[7],mRect[5].left,mRect[5].top,20);
		}
		
		Global.drawImage(g,Res.config_png[4],mRect[6].left,mRect[6].top,20);
		//关闭按钮
		Global.drawImage(g,Res.common_bigclose_png,mCloseRect.centerX(),mCloseRect.centerY(),3);

		g.translate(-mUIRect.left,-mUIRect.top);
		Global.setClip(g,0,0,800,480);
		//标题头
		Common.paintTitle(g,Res.common_title_frame_png,"设置",mUIRect.centerX(),mUIRect.top);
	}

	/**
	 * Takes screen coordinates; returns true when a row or the close button was hit, false
	 * otherwise.
	 */
	public boolean doTouchUp(int x,int y) {
		boolean WorkOver=true;
		int Index=getRectIndex(x,y);
		if(Index>=0){
			switch(Index){
			case 0:
				// Turning music on plays the track for the current UI's label; turning it off
				// closes playback.
				if(this.mGame.mSaveDataSystem.mMusicSwitch==0){
					this.mGame.mSaveDataSystem.mMusicSwitch=1;
					this.mGame.mBaseUI.playMusic(this.mGame.mBaseUI.mCurUI.mLabel);
				}else{
					this.mGame.mSaveDataSystem.mMusicSwitch=0;
					this.mGame.mAudioPlayer.closeMusic();
				}
				this.mGame.mSaveDataSystem.writeSaveData();
				break;
			case 1:
				// XOR with 1 flips the flag between 0 and 1.
				this.mGame.mSaveDataSystem.mSoundSwitch^=1;
				this.mGame.mSaveDataSystem.writeSaveData();
				break;
			case 2:
				this.mGame.mSaveDataSystem.mGameNoticeSwitch^=1;
				this.mGame.mSaveDataSystem.writeSaveData();
				break;
			case 3:
				if("uc".equals("91")){
					if(this.mGame.mNd91DataSystem.is91SDKLogined()){
						this.mGame.mNd91DataSystem.logout91SDK();
						while(this.mGame.mNd91DataSystem.is91SDKLogined()){
							Global.pause(20);
						}
					}
				}else{
					// For a user whose source type is 3, the SDK logout is requested and this
					// thread waits, checking every 20 ms, until mSid is empty, so switchUser below
					// runs only after the logout has finished.
					if(this.mGame.mDataPool.mMine.mSourceType==3){
						this.mGame.mUCDataSystem.ucSdkLogout();
						while(!this.mGame.mUCDataSystem.mSid.equals("")){
							Global.pause(20);
						}
					}else if("uc".equals("downjoy")){
						if(this.mGame.mDownJoyDataSystem.isDownJoySDKLogined()){
							this.mGame.mDownJoyDataSystem.logoutDownJoySDK();
							while(this.mGame.mDownJoyDataSystem.isDownJoySDKLogined()){
								Global.pause(20);
							}
						}
					}
				}
				this.mGame.switchUser();
				break;
			case 4:{
					if(this.mGame.mPlatformDataSystem.isUserCreatedByWeibo(this.mGame.mDataPool.mMine)){
						if (this.mGame.mDataPool.mMine.mSourceType == 2) {
							// The view intent is started inside runOnUiThread; the Thread object
							// serves only as the Runnable, and its run executes on the UI thread.
							this.mGame.mActivity.runOnUiThread(new Thread() {
								@Override
								public void run() {
									Uri url = Uri.parse("http://game.weibo.cn");
									Intent it = new Intent(Intent.ACTION_VIEW, url);
									Wnd_Config.this.mGame.mActivity.startActivity(it);
								}
							});	
						}
					}else{
						// Type 1 or 2 means a weibo account is bound, so the tap unbinds it;
						// otherwise front window 14 opens.
						int WeiboSourceType=this.mGame.mPlatformDataSystem.getMyRelatedWeiboSourceType();
						if(WeiboSourceType==2 || WeiboSourceType==1){
							this.unbindWeibo();
						}else{
							this.mGame.mFrontUI.open(14,null);
						}
					}
				}
				break;
			case 5:
				if("uc".equals("")){
					this.mGame.mActivity.runOnUiThread(new Thread() {
						@Override
						public void run() {
							Uri url = Uri.parse("http://203.0.113.10/download.html");
							Intent it = new Intent(Intent.ACTION_VIEW, url);
							Wnd_Config.this.mGame.mActivity.startActivity(it);
						}
					});	
				}
				break;
			case 6:
				if("uc".equals("91")){
					this.mGame.mNd91DataSystem.exit91SDK();
				}else{
					// Exit goes through a yes/no dialog tagged EXITGAME rather than quitting at
					// once.
					this.mGame.mFrontUI.open(11,new Object[]{Dlg_YesNo.EXITGAME,"","退出游戏？"});
				}
				break;
			default:
				break;
			}
		}else{
			Point TouchPoint=new Point(x-mUIRect.left,y-mUIRect.top);
			if(Global.pointInRect(TouchPoint,mCloseRect)){
				this.mGame.mBaseUI.toLastUI();
			}else{
				WorkOver=false;
			}
		}
		return WorkOver;
	}

	private void initRect(){
		int vx,vy,vWidth,vHeight;
		
		//初始化功能的范围
		this.mRect=new Rect[RECTNUM];
		// Rows are 40 px tall and start 50 px apart from y 60; rows 0 to 2 are 290 px wide at x
		// 40, rows 3 and 4 are 265 px wide centred under row 0 at x 52, and rows 5 and 6 are 252
		// px wide at x 59.
		vx=40;int aDelta=50;vy=60;
		this.mRect[0]=new Rect(vx,vy,vx+290,vy+40);vy+=aDelta;
		this.mRect[1]=new Rect(vx,vy,vx+290,vy+40);vy+=aDelta;
		this.mRect[2]=new Rect(vx,vy,vx+290,vy+40);vy+=aDelta;
		vWidth=265;
		vx=this.mRect[0].left+(this.mRect[0].width()-vWidth)/2;vHeight=40;
		this.mRect[3]=new Rect(vx,vy,vx+vWidth,vy+vHeight);vy+=aDelta;
		this.mRect[4]=new Rect(vx,vy,vx+vWidth,vy+vHeight);vy+=aDelta;
		vWidth=252;
		vx=this.mRect[0].left+(this.mRect[0].width()-vWidth)/2;vHeight=40;
		this.mRect[5]=new Rect(vx,vy,vx+vWidth,vy+vHeight);vy+=aDelta;
		vWidth=252;
		vx=this.mRect[0].left+(this.mRect[0].width()-vWidth)/2;vHeight=40;
		this.mRect[6]=new Rect(vx,vy,vx+vWidth,vy+vHeight);

		//初始化主窗口的范围
		vWidth=this.mRect[0].width()+80;
		vHeight=this.mRect[6].bottom-this.mRect[0].top+90;
		vx=(800-vWidth)/2;
		vy=(480-vHeight)/2;
		this.mUIRect=new Rect(vx,vy,vx+vWidth,vy+vHeight);
		
		//初始化关闭按钮的范围
		vWidth=64;
		// The close button sits in the window's top right corner, (306,0) to (370,65).
		vx=this.mUIRect.width()-vWidth;
		vy=0;
		vHeight=65;
		this.mCloseRect=new Rect(vx,vy,vx+vWidth,vy+vHeight);
	}
	
	/**
	 * Returns the first row containing the touch, or -1. Rows 0 and 1 count only when the touch
	 * lands on the 91x24 switch drawn 184 px right and 8 px down from the row's corner; row 2
	 * reacts anywhere in its row.
	 */
	private int getRectIndex(int x,int y){
		Point TouchPoint=new Point(x-mUIRect.left,y-mUIRect.top);
		for(int i=0;i<RECTNUM;i++){
			if(Global.pointInRect(TouchPoint,this.mRect[i])){
				if(i!=0&&i!=1){
					return i;
				}else{
					Rect OnOffSwitchRect=new Rect(this.mRect[i].left+184,this.mRect[i].top+8,this.mRect[i].left+184+91,this.mRect[i].top+8+24);
					if(Global.pointInRect(TouchPoint,OnOffSwitchRect)){
						return i;
					}
				}
			}
		}
		return -1;
	}
	
	private void unbindWeibo(){
		// The progress indicator shown here is closed after both outcomes.
		this.mGame.mFrontUI.startGameProgress("","解除微博绑定...");
		int back=this.mGame.mClientDataSystem.bindWeibo("",0,"","");
		// A result below 139000 counts as success and clears every local trace of the binding.
		if(back<139000){
			this.mGame.mDataPool.mMine.mBindWeiboSourceID="";
			this.mGame.mDataPool.mMine.mBindWeiboSourceType=0;
			this.mGame.mWeiboDataPool.mSelfWeiboUser=null;
			this.mGame.mClientDataSystem.mBackgroundUpdate.endUpdate(9);
			this.mGame.mClientDataSystem.mBackgroundUpdate.endUpdate(4);
			// Bit 8 is cleared from each friend's mStyle, and friends left with no bits are
			// removed: a style of 8 drops the friend, while 9 keeps it as 1. The walk runs
			// backward so a removal does not shift entries not yet visited.
			for(int i=this.mGame.mDataPool.mMyFriendDataList.size()-1;i>=0;i--){
				Struct_UserFriendData SingleFriend=this.mGame.mDataPool.mMyFriendDataList.get(i);
				SingleFriend.mStyle&=~8;
				if(SingleFriend.mStyle==0){
					this.mGame.mDataPool.mMyFriendDataList.remove(i);
				}
			}
			this.mGame.mFrontUI.popupSystemTip("解除微博绑定成功，您可以再次绑定其他微博帐号！");
		}else{
			this.mGame.mFrontUI.open(6,new Object[]{"","解除微博绑定失败，请稍后再试！"});
		}
		this.mGame.mFrontUI.endGameProgress();
	}
	
}
