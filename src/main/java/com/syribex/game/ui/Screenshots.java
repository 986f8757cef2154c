/*
 * Lets the player pick a region of the current 800x480 game frame and then share it or cancel.
 * init paints the game once into mWindowBuffer, copies that image into mScreenBuffer and places a
 * centred selection box. paint shows the frozen frame, dims everything outside the box and draws
 * its corner handles and two buttons. doScroll drags a corner or the whole box, doTouchUp reacts
 * to the buttons, and every exit goes through doClose, which clears mInUse and rebuilds the game's
 * captures. init must run before paint, doScroll or doTouchUp, because the rectangles are created
 * there.
 */
package com.syribex.game.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.data.struct.Struct_FrontUI;
import com.syribex.game.res.Res;
import com.syribex.game.ui.front.Dlg_Share;

import lib.ndsdk.R;

public class Screenshots {
	//业务数据
	public boolean mInUse;
	
	//私有成员
	private Game mGame;
	
	/**
	 * Selection box in 800x480 screen coordinates; the two button rectangles below are recomputed
	 * from it each time it changes.
	 */
	private Rect mCaptureRect;
	private Rect mCaptureYesRect;
	private Rect mCaptureNoRect;
	
	/**
	 * Smallest selection size, enforced after each corner drag in doScroll.
	 */
	private final static int MINWIDTH = 200;
	private final static int MINHEIGHT = 120;

	public Screenshots(Game game){
		mGame = game;
		mInUse = false;
	}
	
	public void destroy(){
		mGame = null;
		mCaptureRect = null;
		mCaptureYesRect = null;
		mCaptureNoRect = null;
	}
	
	public void init(){
		mInUse = true;
		
		initRect();
		
		// Frozen frame: the game is painted once here, then copied into mScreenBuffer, which paint
		// and the crop in doTouchUp read from, so the picture does not change while the box is
		// adjusted.
		mGame.mBaseUI.mWindowBuffer.eraseColor(Color.TRANSPARENT);
		Canvas canvas = Global.getCanvas(mGame.mBaseUI.mWindowBuffer);
		mGame.paint(canvas);
		
		mGame.mBaseUI.mScreenBuffer.eraseColor(Color.TRANSPARENT);
		canvas = Global.getCanvas(mGame.mBaseUI.mScreenBuffer);
		Global.drawImage(canvas, mGame.mBaseUI.mWindowBuffer, 0, 0, 255, 20);
	}
	/**not override**/
	public void paint(Canvas canvas){
		Global.drawImage(canvas, mGame.mBaseUI.mScreenBuffer, 0, 0, 255, 20);
		
		// Four dimming bands: full-height strips left and right of the box, then top and bottom
		// strips only as wide as the box, so no area is shaded twice.
		Global.fillRect(canvas, Color.argb(207, 10, 53, 65), 
				0, 0, mCaptureRect.left, 480);
		Global.fillRect(canvas, Color.argb(207, 10, 53, 65), 
				mCaptureRect.right, 0, 800-mCaptureRect.right, 480);
		Global.fillRect(canvas, Color.argb(207, 10, 53, 65), 
				mCaptureRect.left, 0, mCaptureRect.width(), mCaptureRect.top);
		Global.fillRect(canvas, Color.argb(207, 10, 53, 65), 
				mCaptureRect.left, mCaptureRect.bottom, mCaptureRect.width(), 480-mCaptureRect.bottom);
		
		Global.drawRect(canvas, Color.WHITE, mCaptureRect.left, mCaptureRect.top,
				mCaptureRect.width(), mCaptureRect.height());
		// Handles mark the four corners that doScroll lets the user drag.
		Global.drawImage(canvas, Res.common_dot_png, mCaptureRect.left, mCaptureRect.top, 3);
		Global.drawImage(canvas, Res.common_dot_png, mCaptureRect.right, mCaptureRect.top, 3);
		Global.drawImage(canvas, Res.common_dot_png, mCaptureRect.right, mCaptureRect.bottom, 3);
		Global.drawImage(canvas, Res.common_dot_png, mCaptureRect.left, mCaptureRect.bottom, 3);
		
		Global.drawImage(canvas, Res.common_btn_select_png, mCaptureYesRect.centerX(), mCaptureYesRect.centerY(), 3);
		Global.drawImage(canvas, Res.common_bigclose_png, mCaptureNoRect.centerX(), mCaptureNoRect.centerY(), 3);
	}
	
	public void doBack(){
		doClose(false);
	}
	public void doScroll(Point first, Point second) {
		// Only the starting point decides what is dragged; -1 means it began outside the box and
		// its handles, and nothing changes.
		int index = getOperateIndex(first.x, first.y);
		if( index >= 0 ){
			int dx = second.x - first.x;
			int dy = second.y - first.y;
			switch(index){
			// Each corner case moves the two edges meeting at that corner to the new point, first
			// clamps them to the screen edge, then pushes them back if the box would be smaller
			// than the minimum; the opposite edges stay put.
			case 0://左上	
				mCaptureRect.left = second.x;
				if( mCaptureRect.left < 0 ){
					mCaptureRect.left = 0;
				}
				// E.g. right is 600 and the finger reaches x=450: left becomes 450, width 150 is
				// below 200, so left is reset to 400.
				if( mCaptureRect.right - mCaptureRect.left < MINWIDTH ){
					mCaptureRect.left = mCaptureRect.right - MINWIDTH;
				}
				
				mCaptureRect.top = second.y;
				if( mCaptureRect.top < 0 ){
					mCaptureRect.top = 0;
				}
				if( mCaptureRect.bottom - mCaptureRect.top < MINHEIGHT ){
					mCaptureRect.top = mCaptureRect.bottom - MINHEIGHT;
				}
				break;
			case 1://右上
				mCaptureRect.right = second.x;
				if( mCaptureRect.right > 800 ){
					mCaptureRect.right = 800;
				}
				if( mCaptureRect.right - mCaptureRect.left < MINWIDTH ){
					mCaptureRect.right = mCaptureRect.left + MINWIDTH;
				}
				
				mCaptureRect.top = second.y;
				if( mCaptureRect.top < 0 ){
					mCaptureRect.top = 0;
				}
				if( mCaptureRect.bottom - mCaptureRect.top < MINHEIGHT ){
					mCaptureRect.top = mCaptureRect.bottom - MINHEIGHT;
				}
				break;
			case 2://右下
				mCaptureRect.right = second.x;
				if( mCaptureRect.right > 800 ){
					mCaptureRect.right = 800;
				}
				if( mCaptureRect.right - mCaptureRect.left < MINWIDTH ){
					mCaptureRect.right = mCaptureRect.left + MINWIDTH;
				}
				
				mCaptureRect.bottom = second.y;
				if( mCaptureRect.bottom > 480 ){
					mCaptureRect.bottom = 480;
				}
				if( mCaptureRect.bottom - mCaptureRect.top < MINHEIGHT ){
					mCaptureRect.bottom = mCaptureRect.top + MINHEIGHT;
				}
				break;
			case 3://左下
				mCaptureRect.left = second.x;
				if( mCaptureRect.left < 0 ){
					mCaptureRect.left = 0;
				}
				if( mCaptureRect.right - mCaptureRect.left < MINWIDTH ){
					mCaptureRect.left = mCaptureRect.right - MINWIDTH;
				}
				
				mCaptureRect.bottom = second.y;
				if( mCaptureRect.bottom > 480 ){
					mCaptureRect.bottom = 480;
				}
				if( mCaptureRect.bottom - mCaptureRect.top < MINHEIGHT ){
					mCaptureRect.bottom = mCaptureRect.top + MINHEIGHT;
				}
				break;
			case 4://框内
				// A move keeps the size and shifts by the finger's offset; if any edge would leave
				// 800x480 the whole move is dropped rather than clamped, e.g. a box at left 10
				// moved by dx=-20 stays where it is.
				int left = mCaptureRect.left + dx;
				int top = mCaptureRect.top + dy;
				int width = mCaptureRect.width();
				int height = mCaptureRect.height();
				if( left < 0 || top < 0 || left+width > 800 || top+height > 480 ){
					break;
				}
				mCaptureRect.left = left;
				mCaptureRect.top = top;
				mCaptureRect.right = left+width;
				mCaptureRect.bottom = top+height;
				break;
			}
			// Buttons follow the box after every drag, whether or not the box changed.
			refreshCaptureBtnRect();
		}
	}
	
	/**
	 * Returns true only when the touch hit one of the two buttons. Confirm swaps mWindowBuffer for
	 * a buffer exactly the box's size holding that region cut from mScreenBuffer, queues the share
	 * dialog, then closes with isShare true so the cropped buffer is left in place; cancel closes
	 * and restores a full-size window buffer.
	 */
	public boolean doTouchUp(int x, int y) {
		boolean done = false;
		if( Global.pointInRect(x, y, mCaptureYesRect) ){
			mGame.mBaseUI.mWindowBuffer.recycle();
			mGame.mBaseUI.mWindowBuffer = Global.createBuffer(mCaptureRect.width(), mCaptureRect.height());
			
			Canvas canvas = Global.getCanvas(mGame.mBaseUI.mWindowBuffer);
			Global.drawClipImage(canvas, mGame.mBaseUI.mScreenBuffer, 
					mCaptureRect.left, mCaptureRect.top, mCaptureRect.width(), mCaptureRect.height(), 
					0, 0, 255, 20);
			
			// Title and body are built from the player's nickname and the app name, and each is
			// passed twice after the share mode constant.
			String title = Global.sumStr("来自“", mGame.mDataPool.mMine.mUserGamePara.mNickName, "”的分享");
			String content = Global.sumStr("本张图片来自《", mGame.mActivity.getString(R.string.app_name), "》，未经允许，也可随便转发！");
			Struct_FrontUI ui = new Struct_FrontUI();
			ui.mLabel = 7;
			ui.mParaArray = new Object[]{Dlg_Share.SHARE_AFTER_SCREENSHOTS, title, content, title, content};
			mGame.mFrontUI.cutInLine(ui, false);
			
			doClose(true);
			
			done = true;
		}else if( Global.pointInRect(x, y, mCaptureNoRect) ){
			doClose(false);
			
			done = true;
		}
		return done;
	}
	
	/**
	 * Shared exit for cancel, back and confirm. isShare false swaps in a fresh 800x480 window
	 * buffer and refreshes it; the screen capture is refreshed in both cases.
	 */
	private void doClose(boolean isShare){
		mInUse = false;
		
		// Event history is cut down to its most recent entry; a list of zero or one entry is left
		// as it is.
		if( mGame.mHistoryEventDataList.size() > 1 ){
			long[] globalEventData = mGame.mHistoryEventDataList.get(mGame.mHistoryEventDataList.size()-1);
			mGame.mHistoryEventDataList.clear();
			mGame.mHistoryEventDataList.add(globalEventData);
		}
		
		mGame.mKeyVal = -1;
		
		if( !isShare ){
			mGame.mBaseUI.mWindowBuffer.recycle();
			mGame.mBaseUI.mWindowBuffer = Global.createBuffer(800, 480);
			mGame.mBaseUI.refreshWindowCapture();
		}
		mGame.mBaseUI.refreshScreenCapture();
	}
	
	/**
	 * 返回值：-1：不在范围内；0-3：四个拖拽点；4：拖动边框；
	 */
	private int getOperateIndex(int x, int y){
		int index = -1;
		
		Rect rectLT = new Rect(
				mCaptureRect.left-30, mCaptureRect.top-30, 
				mCaptureRect.left+30, mCaptureRect.top+30);
		Rect rectRT = new Rect(
				mCaptureRect.right-30, mCaptureRect.top-30,
				mCaptureRect.right+30, mCaptureRect.top+30);
		Rect rectRB = new Rect(
				mCaptureRect.right-30, mCaptureRect.bottom-30,
				mCaptureRect.right+30, mCaptureRect.bottom+30);
		Rect rectLB = new Rect(
				mCaptureRect.left-30, mCaptureRect.bottom-30,
				mCaptureRect.left+30, mCaptureRect.bottom+30);
		
		if( Global.pointInRect(x, y, rectLT) ){
			index = 0;
		}else if( Global.pointInRect(x, y, rectRT) ){
			index = 1;
		}else if( Global.pointInRect(x, y, rectRB) ){
			index = 2;
		}else if( Global.pointInRect(x, y, rectLB) ){
			index = 3;
		}else if( Global.pointInRect(x, y, mCaptureRect) ){
			index = 4;
		}
		
		return index;
	}
	private void initRect(){
		// Initial box is the middle half of the screen: left 200, top 120, right 600, bottom 360.
		int left = (800/2)/2;
		int top = (480/2)/2;
		mCaptureRect = new Rect(left, top, 800-left, 480-top);
		
		refreshCaptureBtnRect();
	}
	/**
	 * Two 45x45 buttons sit 30 pixels either side of the box centre, below its bottom edge, with
	 * top pulled up to 435 when the box reaches the screen bottom. With the initial box: yes at
	 * (325,360)-(370,405), no at (430,360)-(475,405).
	 */
	private void refreshCaptureBtnRect(){
		int width = 45;
		int height = 45;
		int left = mCaptureRect.centerX() - width - 30;
		int top = mCaptureRect.bottom;
		if( top > 480 -height ){
			top = 480 - height;
		}
		mCaptureYesRect = new Rect(left, top, left+width, top+height);
		left = mCaptureRect.centerX() + 30;
		mCaptureNoRect = new Rect(left, top, left+width, top+height);
	}
}
