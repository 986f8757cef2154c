/*
 * Wraps the user window's pack sub-window (mSubWndPack) in a framed gift window and forwards
 * paint, idle, scroll, back and touch events to it. init stores the receiver id and sets up the
 * pack in mode 1 within mPackRect. sendGift looks up that receiver and opens the item confirm
 * window in GIFT mode.
 */
package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_UserItem;
import com.syribex.game.res.Res;

public class Wnd_SendGift {
	private Game mGame;
	private String mReceiveID;
	private Rect mUIRect;
	private Rect mPackRect;
	private Rect mCloseRect;
	
	public Wnd_SendGift(Game game){
		mGame=game;
		int x,y;
		int w,h;

		// The window spans x 210 to 590 and y 40 to 440. mPackRect is inset 20 on each side in
		// screen coordinates, while mCloseRect is window-local.
		x=420/2;
		y=80/2;
		
		w=590-x;
		h=440-y;
		mUIRect=new Rect(x,y,x+w,y+h);
		
		x=mUIRect.left+20;
		y=mUIRect.top+20;
		w=mUIRect.width()-40;
		h=mUIRect.height()-40;
		mPackRect=new Rect(x,y,x+w,y+h);
		
		w=64;
		x=mUIRect.width()-w;
		y=0;
		mCloseRect=new Rect(x,y,x+w,y+65);
	}
	
	public void destroy(){
		mGame=null;
		mUIRect=null;
		mPackRect=null;
		mCloseRect=null;
		
		mReceiveID=null;
	}
	
	public void init(String receiveID){
		mReceiveID=receiveID;
		mGame.mBaseUI.mWndUser.mSubWndPack.init(mPackRect, 1);
	}
	
	public void autoScroll(float vx,float vy){
		mGame.mBaseUI.mWndUser.mSubWndPack.autoScroll(vx,vy);
	}
	
	public void paint(Canvas canvas){
		doScreenshots(canvas);
		
		// The pack's popup menu is painted after the window so that it draws on top.
		mGame.mBaseUI.mWndUser.mSubWndPack.paintPopupMenu(canvas);
	}
	
	public void doScreenshots(Canvas canvas){
		
		Common.drawFrame(canvas, Res.multi_bg_bmp, mUIRect.left, mUIRect.top, mUIRect.width(), mUIRect.height(), 130, 0);
		Global.drawImage(canvas, Res.common_bigclose_png, mUIRect.left+mCloseRect.centerX(), mUIRect.top+mCloseRect.centerY(), 3);
		
		Common.paintTitle(canvas, Res.common_title_frame_png, "送礼", mUIRect.centerX(), mUIRect.top);
		
		mGame.mBaseUI.mWndUser.mSubWndPack.paint(canvas);
	}
	
	public void doIdle(){
		mGame.mBaseUI.mWndUser.mSubWndPack.doIdle();
	}
	
	public boolean doBack(){
		return mGame.mBaseUI.mWndUser.mSubWndPack.doBack();
	}
	
	public void doScroll(Point ptBegin,Point ptEnd){
		mGame.mBaseUI.mWndUser.mSubWndPack.doScroll(ptBegin, ptEnd);
	}
	
	public boolean doTouchUp(int x,int y){
		// Only the close test uses window-local coordinates; the pack receives the raw screen
		// coordinates.
		Point pt=new Point(x-mUIRect.left,y-mUIRect.top);
				
		if(Global.pointInRect(pt, mCloseRect)){
			mGame.mBaseUI.toLastUI();
			return true;
		}
		else if(mGame.mBaseUI.mWndUser.mSubWndPack.doTouchUp(x, y)){
			return true;
		}
		return false;
	}
	
	public void sendGift(Struct_UserItem userItem){
		// The receiver comes from the id stored by init, so init must run before a gift is sent.
		GameUser user=mGame.mDataPool.getUser(mReceiveID);
		mGame.mBaseUI.toWndItemConfirm(Wnd_ItemConfirm.GIFT, userItem, user);
	}
}
