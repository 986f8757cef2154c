/*
 * Shows the server-wide message board: the entries of mGame.mDataPool.mGlobalInfoList are listed
 * in a vertical scroll list, with a text field and send, back and small close buttons below. Every
 * rect is relative to mUIRect; paint translates the canvas by its origin, and touch handlers
 * subtract it from screen points. mShowNew records whether the list should stay pinned to the
 * newest entries, and refreshData applies it. Sending needs one item 57 in the player's pack;
 * without it a yes/no purchase dialog opens, and buyAndUseMaiKe finishes the send. init must run
 * before paint, because paint calls mText.equals.
 */
package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.struct.client.Struct_GlobalInfo;
import com.syribex.game.data.struct.client.Struct_Item;
import com.syribex.game.data.struct.client.Struct_UserItem;
import com.syribex.game.res.Res;
import com.syribex.game.ui.base.engine.ScrollControl_Y;
import com.syribex.game.ui.front.Dlg_InputText;
import com.syribex.game.ui.front.Dlg_YesNo;

public class Wnd_ShowGlobalInfo {
	
	public String mText;
	
	public static final int WIDTH = 460;
	private static final int MARGIN = 20;
	private static final int BUTTONH = 40;
	private static final int TEXTRECTH = 50;
	private static final int INFORECTH = 280;
	private static final int INTERVAL = 10;
	private static final int LFONTH = 28;
	private static final int MFONTH = 20;
	private static final int STRLINECNT = 4;
	
	private Rect mUIRect;
	private Rect mTitleRect;	
	private Rect mInfoRect;
	private Rect mTextRect;
	private Rect mSendBtnRect;
	private Rect mBackBtnRect;
	private Rect mSmallCloseBtnRect;
	
	/**
	 * True while the view should follow the newest messages; doScroll sets it from whether the
	 * list is scrolled to the bottom.
	 */
	private boolean mShowNew;
	
	private ScrollControl_Y mScrollList;
	
	private Game mGame;
	
	public Wnd_ShowGlobalInfo(Game game) {
		mGame = game;
		
		initRect();
		
		// The list area is the info rect inset by INTERVAL on every side, giving (50,68)-(410,328)
		// inside the window.
		Rect showRect = new Rect(mInfoRect.left + INTERVAL, mInfoRect.top + INTERVAL, 
				mInfoRect.right - INTERVAL, mInfoRect.bottom - INTERVAL);
		mScrollList = new ScrollControl_Y(showRect, 1, showRect.width(), 4, 45);
	}

	public void destroy() {
		mGame = null;
		
		mUIRect = null;
		mTitleRect = null;
		mInfoRect = null;
		mTextRect = null;
		mSendBtnRect = null;
		mBackBtnRect = null;
		mSmallCloseBtnRect = null;
		
		mText = null;		
		if (null != mScrollList) {
			mScrollList.destroy();
			mScrollList = null;
		}
	}
	
	public void setShowNew(boolean showNew) {
		mShowNew = showNew;
	}
	
	public void refreshData() { 		
		mScrollList.setList(mGame.mDataPool.mGlobalInfoList.size());
		if (mShowNew) {
			int firstLine = Math.max(0, mGame.mDataPool.mGlobalInfoList.size() - STRLINECNT);
			mScrollList.setList(mGame.mDataPool.mGlobalInfoList.size());
			mScrollList.setPos(firstLine);
			mScrollList.stopAutoScroll();
		}
	}
	
	public void init() {
		mText = "";
		setShowNew(true);		
		refreshData();
	}
	
	public void autoScroll(float vx, float vy) {
		mScrollList.autoScroll(vx, vy);
	}
	
	public void paint(Canvas canvas) {
		doScreenshots(canvas);
	}
	
	public void doScreenshots(Canvas canvas) {	
		canvas.translate(mUIRect.left, mUIRect.top);
		
		Common.drawFrame(canvas, Res.common_frame_bmp[1], 0, 0, mUIRect.width(), mUIRect.height(), 22, 0);
		
		Global.drawString(canvas, LFONTH, 1, 0xffffffff, "全服消息", mTitleRect.centerX(), mTitleRect.centerY(), 3);
		
		// The scroll track sits 3px right of the info frame and is centred on its 186px height:
		// (280-186)/2 = 47, so y = 58+47 = 105.
		int x = mInfoRect.right + 3;
		int y = mInfoRect.top + (mInfoRect.height() - 186) / 2;
		Global.drawImage(canvas, Res.multi_stick_bg_png, x, y, 20);
		
		y += 4;
		int deltay = mScrollList.getStickDelta(153);
		Global.drawImage(canvas, Res.multi_stick_png[0], x, y + deltay, 20);
		
		Common.drawFrame(canvas, Res.common_frame_bmp[0], mInfoRect.left, mInfoRect.top, mInfoRect.width(), 
			mInfoRect.height(), 15, 0);
		
		int rowDelta = mScrollList.getRowDelta();
		Rect showRect = mScrollList.getShowRect();
		Global.setClip(canvas, showRect.left, showRect.top, showRect.width(), showRect.height());
		for(int i=0; i<mGame.mDataPool.mGlobalInfoList.size(); i++) {
			Rect rect = mScrollList.getListRectByIndex(i);
			if(rect.top < showRect.bottom && rect.bottom > showRect.top) {
				// A 3px separator is drawn halfway into the gap below each visible row.
				Global.fillRect(canvas, 0xfffff000, rect.left, rect.bottom + rowDelta / 2 - 1, rect.width(), 3);
				
				Struct_GlobalInfo p = mGame.mDataPool.mGlobalInfoList.get(i);
				
				// The player's own messages are recognised by nickname and drawn in green instead
				// of white.
				boolean isMine = p.mNickName.equals(mGame.mDataPool.mMine.mUserGamePara.mNickName);
				
				String nickName = Common.limitStringWidth(p.mNickName, 12);
				String showTime = Common.getShowTime(p.mTime);
				String info = Global.sumStr(nickName, " ", showTime, "\n", p.mText);
				
				String[] showStr = Global.splitString(info, MFONTH, rect.width(), 0, "\n");
				// Centres the wrapped lines vertically, using 20px lines with 5px gaps; for
				// example, 2 lines in a 45px row give (45-40-5)/2 = 0.
				int shifty = (rect.height() - showStr.length * MFONTH - (showStr.length - 1) * 5) / 2;	
				for (int j = 0; j < showStr.length; j++) {
					Global.drawString(canvas, MFONTH, 0, isMine ? 0xff00ff00 : 0xffffffff, showStr[j], rect.left, rect.top + shifty + j * (MFONTH + 5), 20);
				}
			}	
		}
		// Clipping returns to the full 800x480 screen so the controls below the list are not cut
		// off.
		Global.setClip(canvas, 0, 0, 800, 480);
		
		Common.drawFrame(canvas, Res.common_frame_bmp[3], mTextRect.left, mTextRect.top, mTextRect.width(), 
				mTextRect.height(), 22, 0);
		// An empty text shows a grey hint instead of the black message text.
		if (mText.equals("")) {
			Global.drawString(canvas, MFONTH, 0, 0xffcec5c2, "使用金麦克可进行全服喊话", mTextRect.left + MARGIN / 2, mTextRect.centerY(), 6);	
		} else {
			Global.drawString(canvas, MFONTH, 0, 0xff000000, mText, mTextRect.left + MARGIN / 2, mTextRect.centerY(), 6);	
		}
		
		Global.drawImage(canvas, Res.common_btn_release_png, mSendBtnRect.centerX(), mSendBtnRect.centerY(), 3);
		Global.drawImage(canvas, Res.common_no_png, mBackBtnRect.centerX(), mBackBtnRect.centerY(), 3);
		Global.drawImage(canvas, Res.common_smallclose_png, mSmallCloseBtnRect.centerX(), mSmallCloseBtnRect.centerY(), 3);	

		canvas.translate(-mUIRect.left, -mUIRect.top);
		Global.setClip(canvas, 0, 0, 800, 480);
	}
	
	public void doScroll(Point point1, Point point2) {
		Point touchPoint1 = new Point(point1.x - mUIRect.left, point1.y - mUIRect.top);
		Point touchPoint2 = new Point(point2.x - mUIRect.left, point2.y - mUIRect.top);
		mScrollList.doScroll(touchPoint1, touchPoint2);
		
		if (mScrollList.isDownToBottom()) {
			setShowNew(true);
		} else {
			setShowNew(false);
		}
	}
	
	/**
	 * Returns true only for the back and close buttons; the text field and send button act but
	 * still return false.
	 */
	public boolean doTouchUp(int x, int y) {
		Point touchPoint = new Point(x - mUIRect.left, y - mUIRect.top);
		if (Global.pointInRect(touchPoint, mTextRect)) {
			mGame.mFrontUI.popupTextInputDialog(Dlg_InputText.GLOBALINFOINSHOW,mText);
		} else if (Global.pointInRect(touchPoint, mSendBtnRect)) {
			if (mText.equals("")) {
				mGame.mFrontUI.open(6, new Object[]{"", "请输入您要发布的消息！"});								
			} else {
				// Looks for item 57 in the player's own pack; when found, the message is posted
				// and one of them is deleted.
				Struct_UserItem mai = mGame.mProcessUser.getUserPropInPack(mGame.mDataPool.mMine, 57);
				if (null != mai) {
					mGame.mClientDataSystem.addGlobalInfo(1, mText);
					mText = "";
					mGame.mClientDataSystem.deleteUserItem(mai, 1);
					
					mGame.mFrontUI.popupSystemTip("您发布了全服消息！");
				} else {
					Struct_Item itemMaiKe = mGame.mDataPool.getItem(57);
					// With none owned, a temporary user item built from the item 57 template gives
					// the store price shown in the yes/no dialog.
					mai = mGame.mDataProcess.createUserItem(itemMaiKe, 0, true);
					int price = mGame.mDataProcess.getUserItemStorePrice(mai);
					
					String info = Global.sumStr("您没有道具“金麦克”，无法发送全服消息！您是否愿意花费", price, "蓝钻" +
						"购买并直接使用“金麦克”？");			
					mGame.mFrontUI.open(11, new Object[]{Dlg_YesNo.BUYANDUSEMAIKE, "", info});
				}
			}
		} else if (Global.pointInRect(touchPoint, mBackBtnRect)) {
			mGame.mBaseUI.toLastUI();
			return true;
		} else if (Global.pointInRect(touchPoint, mSmallCloseBtnRect)) {
			mGame.mBaseUI.toLastUI();
			return true;
		}
	
		return false;
	}
	
	/**
	 * Called after the purchase dialog is confirmed; recomputes the price the same way, and only
	 * if payCost succeeds does it post the message, clear the text, re-pin the list and record the
	 * spend. A failed payment leaves mText as it was.
	 */
	public void buyAndUseMaiKe() {
		Struct_Item itemMaiKe = mGame.mDataPool.getItem(57);
		Struct_UserItem mai = mGame.mDataProcess.createUserItem(itemMaiKe, 0, true);
		int price = mGame.mDataProcess.getUserItemStorePrice(mai);
		if(mGame.mDataProcess.payCost(0, price, 0, true)) {
			mGame.mClientDataSystem.addGlobalInfo(1, mText);
			mText = "";
			
			mGame.mFrontUI.popupSystemTip("您发布了全服消息！");
			setShowNew(true);
			
			mGame.mClientDataSystem.consume(1, price, "6");
		}
	}
	
	/**
	 * Window (170,6)-(630,474) is 460x468; title (40,20,420,48), info (40,58,420,338), text
	 * (40,348,420,398). Buttons are 86 wide, with gaps of (460-172)/3 = 96: send (96,408,182,448)
	 * and back (278,408,364,448).
	 */
	private void initRect() {
		int x = 340 / 2;
		int y = 12 / 2;
		mUIRect = new Rect(x, y, 630, 474);

		x = MARGIN * 2;
		y = MARGIN;
		int w = mUIRect.width() - 4 * MARGIN;
		mTitleRect = new Rect(x, y, x + w, MARGIN + LFONTH);
		
		y = mTitleRect.bottom + MARGIN / 2;
		int h = INFORECTH;
		mInfoRect = new Rect(x, y, x + w, y + h);
		
		y = mInfoRect.bottom + MARGIN / 2;
		h = TEXTRECTH;
		mTextRect = new Rect(x, y, x + w, y + h);
		
		y = mTextRect.bottom + MARGIN / 2;
		h = BUTTONH;
		w = 86;
		int disx = (mUIRect.width() - 2 * w) / 3;
		x = disx;
		mSendBtnRect = new Rect(x, y, x + w, y + h);
		x += w + disx;
		mBackBtnRect = new Rect(x, y, x + w, y + h);
		
		h = 21;
		x = mUIRect.width() - 76 - 2;
		// The small close rect starts at y = -19, above the window's top edge, and runs to x 496,
		// past its right side.
		y = 2 - h;
		mSmallCloseBtnRect = new Rect(x, y, x + 114, 44);
	}
}
