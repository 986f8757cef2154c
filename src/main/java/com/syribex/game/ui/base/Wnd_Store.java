/*
 * Runs the in-game store window: five category tabs choose which DataPool store list fills a
 * scrolling grid of goods, and a sixth side panel shows the player's gold and opens the prepaid
 * screen. Each goods cell draws its own buy and detail buttons, whose rects in mItemBtnRect are
 * offsets inside the cell. The active tab is held in mItemCategory, and setItemCategory reloads
 * mShowUserItemList and resets the scroll, so init must run before paint. All rects are
 * window-relative; touch points are shifted by mUIRect's origin before testing.
 */
package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.struct.client.Struct_Item;
import com.syribex.game.data.struct.client.Struct_UserAttribute;
import com.syribex.game.data.struct.client.Struct_UserItem;
import com.syribex.game.res.Res;
import com.syribex.game.ui.base.engine.ScrollControl_Y;

import java.util.ArrayList;

public class Wnd_Store {
	private static final int MARGIN = 20;
	private static final int SINGLEWIDTH = 169;
	private static final int SINGLEHEIGHT = 121;
	private static final int SCROLLWIDTH = 540;
	private static final int SCROLLHEIGHT = 270;
	private static final int RECTNUM = 6;	

	private Rect mUIRect;
	/**
	 * Indices 0-4 are the category tabs; index RECTNUM-1 is the prepaid panel.
	 */
	private Rect[] mRect;
	/**
	 * Buy and detail button rects, relative to a cell's top-left corner.
	 */
	private Rect[] mItemBtnRect;
	private Rect mCloseRect;
	
	private ScrollControl_Y mScrollList;
	
	private int mItemCategory;
	
	public ArrayList<Struct_UserItem> mShowUserItemList;
	
	/**
	 * Index of the last tapped cell, or -1 after a category change.
	 */
	private int mUserItemIndex;
	
	private Game mGame;
	
	public Wnd_Store(Game game) {
		mGame = game;
		
		initRect();
		
		// The grid area begins 5px below and right of the first tab: (149,95)-(689,365) in window
		// coordinates.
		int x = mRect[0].left + MARGIN / 4;
		int y = mRect[0].bottom + MARGIN / 4;
		int w = SCROLLWIDTH;
		int h = SCROLLHEIGHT;
		Rect showRect = new Rect(x, y, x + w, y + h);
		mScrollList = new ScrollControl_Y(showRect, 3, SINGLEWIDTH, 2, SINGLEHEIGHT);
	}

	public void destroy() {
		mGame = null;
		
		mUIRect = null;
		mRect = null;
		mCloseRect = null;
		if (null != mShowUserItemList) {
			mShowUserItemList.clear();
			mShowUserItemList = null;
		}
		if (null != mScrollList) {
			mScrollList.destroy();
			mScrollList = null;
		}
	}
	
	public void setItemCategory() {
		// Categories 0-4 map to the whole, skill book, drug, other and material lists; any other
		// value keeps the previous list.
		switch (mItemCategory) {
		case 0:
			mShowUserItemList = mGame.mDataPool.getStoreWholeList();
			break;
		case 1:
			mShowUserItemList = mGame.mDataPool.getStoreSkillBookList();
			break;
		case 2:
			mShowUserItemList = mGame.mDataPool.getStoreDrugList();
			break;
		case 3:
			mShowUserItemList = mGame.mDataPool.getStoreOtherList();
			break;
		case 4:
			mShowUserItemList = mGame.mDataPool.getStoreMaterialList();
			break;
		default:
			break;
		}
		// The scroll is reset to the top, so a category switch never keeps the old position.
		mScrollList.setList(mShowUserItemList.size());
		mScrollList.setPos(0);
		mScrollList.stopAutoScroll();
		
		mUserItemIndex = -1;
	}
	
	public void init() {
		mItemCategory = 0;
		setItemCategory();
	}
	
	public void autoScroll(float vx, float vy) {
		mScrollList.autoScroll(vx, vy);
	}
	
	public void paint(Canvas canvas) {
		doScreenshots(canvas);
	}
	
	public void doScreenshots(Canvas canvas) {
		canvas.translate(mUIRect.left, mUIRect.top);
		
		Common.drawFrame(canvas, Res.multi_bg_bmp, 0, 0, mUIRect.width(), mUIRect.height(), 130, 0);
		
		Global.drawImage(canvas, Res.store_prepaid_png[0], mRect[5].centerX(), mRect[5].top, 17);		
		// The gold count is drawn 45px above the panel's bottom, and the diamond icon 25px above
		// that.
		int y = mRect[5].bottom - 35 - MARGIN / 2;		
		Common.drawNum(canvas, Res.common_num_bmp[8], Integer.toString(Struct_UserAttribute.getGold(mGame.mDataPool.mMine.mUserAttribute)), 
				1, 10, 13, -2, mRect[5].centerX(), y, 255, 33);
		y -= 5 + MARGIN;
		Global.drawImage(canvas, Res.common_diamond_bmp, mRect[5].centerX(), y, 255, 33);	
		Global.drawImage(canvas, Res.store_prepaid_png[1], mRect[5].centerX(), mRect[5].bottom, 33);
		
		// The selected tab's frame is drawn MARGIN taller than the tab, so it reaches down towards
		// the list frame.
		Common.drawFrame(canvas, Res.common_frame_bmp[10], mRect[mItemCategory].left, mRect[mItemCategory].top, 
			mRect[mItemCategory].width(), mRect[mItemCategory].height() + MARGIN, 30, 0);
		for (int i = 0; i < RECTNUM - 1; i++) {
			Global.drawImage(canvas, Res.store_bookmark_png[i], mRect[i].centerX(), mRect[i].centerY(), 3);
		}	
		
		Global.drawImage(canvas, Res.common_bigclose_png, mCloseRect.centerX(), mCloseRect.centerY(), 3);
		
		Rect showRect = mScrollList.getShowRect();
		// The list frame is widened by MARGIN+10 beyond the grid so that it also encloses the
		// scroll track drawn at its right.
		Common.drawFrame(canvas, Res.common_frame_bmp[10], showRect.left - MARGIN / 4, showRect.top - MARGIN / 4, 
			showRect.width() + MARGIN / 2 + MARGIN + 10, showRect.height() + MARGIN / 2, 30, 0);
		
		int x = showRect.right + MARGIN / 4 + 1;
		y = showRect.top + (showRect.height() - 186) / 2;
		Global.drawImage(canvas, Res.multi_stick_bg_png, x, y, 20);
		
		y += 4;
		int deltay = mScrollList.getStickDelta(153);
		Global.drawImage(canvas, Res.multi_stick_png[0], x, y + deltay, 20);
	
		Global.setClip(canvas, showRect.left, showRect.top, showRect.width(), showRect.height());		
		for (int i = 0; i < mShowUserItemList.size(); i++) {			
			Rect rect = mScrollList.getListRectByIndex(i);
			Struct_UserItem userItem = mShowUserItemList.get(i);
			if (rect.top < showRect.bottom && rect.bottom > showRect.top) {
				paintSingleGoods(canvas, userItem, rect.left, rect.top, rect.width(), rect.height());
			}
		}
		
		canvas.translate(-mUIRect.left, -mUIRect.top);
		Global.setClip(canvas, 0, 0, 800, 480);
		
		// The title is painted after the translation is undone, so it is placed at mUIRect.top in
		// screen coordinates.
		Common.paintTitle(canvas, Res.common_title_frame_png, "商城", mUIRect.centerX(), mUIRect.top);
	}
	
	private void paintSingleGoods(Canvas canvas, Struct_UserItem userItem, int x, int y, int w, int h) {
		int fontH = 18;
		int width;
		int imgWidth = 21;
		Struct_Item item = mGame.mDataPool.getItem(userItem.mItemID);
		
		Global.drawImage(canvas, Res.store_item_bg_png, w / 2 + x, h / 2 + y, 3);	
		Global.drawImage(canvas, Res.store_item_frame_png, x + 12, y + 12, 20);
		Common.paintItemIcon(canvas, userItem, item, x + 14, y + 14);	
		
		String itemName = mGame.mDataProcess.getUserItemName(userItem);
		// Names of up to 4 characters fit on one line; longer ones split with the extra character
		// on top, so 7 characters give 4 + 3.
		if (itemName.length() <= 4) {
			Global.drawHollowString(canvas, fontH, 0, itemName, x + 121, y + 26, 3, 0xffffffff, 0xff000000);					
		} else {
			int splitIndex = itemName.length() / 2 + itemName.length() % 2;
			// Item 61 always splits after 4 characters; this branch only runs for names of 5 or
			// more, so substring stays in range.
			if(userItem.mItemID == 61){
				splitIndex = 4;
			}
			Global.drawHollowString(canvas, fontH, 0, itemName.substring(0, splitIndex), x + 121, y + 17, 3, 0xffffffff, 0xff000000);
			Global.drawHollowString(canvas, fontH, 0, itemName.substring(splitIndex, itemName.length()), 
				x + 121, y + 17 + fontH, 3, 0xffffffff, 0xff000000);
		}
		
		// The price icon and text are centred as one unit on x+121: with 30px of text, width = 53,
		// the icon starts at x+95 and the text at x+118.
		width = imgWidth + 2 + Global.stringWidth(mGame.mDataProcess.getUserItemStorePrice(userItem) + "", fontH, 0);
		Global.drawClipImage(canvas, Res.common_icon_bmp[2], 126, 0, 21, 21, x + 121 - width / 2, y + 57, 255, 6);
		Global.drawString(canvas, fontH, 0, 0xff202a8d, 
			mGame.mDataProcess.getUserItemStorePrice(userItem) + "", x + 121 - width / 2 + imgWidth + 2, y + 57, 6);
		
		Global.drawImage(canvas, Res.common_btn_buy_png, mItemBtnRect[0].left + x, mItemBtnRect[0].top + y, 20);
		Global.drawImage(canvas, Res.store_btn_detail_png, mItemBtnRect[1].left + x, mItemBtnRect[1].top + y, 20);
	}
	
	public boolean doBack() {
		// Always returns false, so this window does not claim the back key.
		return false;
	}
	
	public void doScroll(Point point1, Point point2) {
		Point touchPoint1 = new Point(point1.x - mUIRect.left, point1.y - mUIRect.top);
		Point touchPoint2 = new Point(point2.x - mUIRect.left, point2.y - mUIRect.top);		
		mScrollList.doScroll(touchPoint1, touchPoint2);
	}
	
	/**
	 * Checks are ordered tabs, then prepaid panel, then close, then grid; tapping the current tab
	 * returns true without reloading. Returns false only when the tap hits none of these.
	 */
	public boolean doTouchUp(int x, int y) {
		int index = getRectIndex(x, y);
		if (index >= 0 && index < RECTNUM - 1) {
			if (index != mItemCategory) {
				mItemCategory = index;
				setItemCategory();	
			}
			return true;
		} else if (index == RECTNUM - 1) {
			mGame.mBaseUI.gotoPrepaid();
			return true;
		}		
		
		Point touchPoint = new Point(x - mUIRect.left, y - mUIRect.top);		
		if (Global.pointInRect(touchPoint, mCloseRect)) {
			mGame.mBaseUI.toLastUI();
			return true;
		}
		
		index = mScrollList.getListIndex(x - mUIRect.left, y - mUIRect.top);
		if (index >= 0) {
			mUserItemIndex = index;
			Struct_UserItem userItem = mShowUserItemList.get(mUserItemIndex);
			Struct_Item item = mGame.mDataPool.getItem(userItem.mItemID);
			int btnIndex = getItemBtnRectIndex(x, y, index);			
			if (btnIndex >= 0) {
				// Button 0 opens the buy confirmation; button 1, or any other point in the cell,
				// opens front UI 9 with the cell rect converted back to screen coordinates.
				switch (btnIndex) {
				case 0:	
					// 购买
					mGame.mBaseUI.toWndItemConfirm(Wnd_ItemConfirm.BUY, userItem, null);
					break;
				case 1:
					Rect rect = mScrollList.getListRectByIndex(index);					
					Rect rectOnScreen = new Rect(mUIRect.left + rect.left, 
						mUIRect.top + rect.top, mUIRect.left + rect.right, 
						mUIRect.top + rect.bottom);
					mGame.mFrontUI.open(9, new Object[]{item, userItem, rectOnScreen, -1});
					break;
				}
			} else {
				Rect rect = mScrollList.getListRectByIndex(index);
				Rect rectOnScreen = new Rect(mUIRect.left + rect.left, 
						mUIRect.top + rect.top, mUIRect.left + rect.right, 
						mUIRect.top + rect.bottom);
				mGame.mFrontUI.open(9, new Object[]{item, userItem, rectOnScreen, -1});
			}
		} else {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Window (18,35)-(782,445) is 764x410. Tabs are 113x50 starting at x 144 (tab 4 is
	 * (596,40,709,90)). The prepaid panel is (40,40,134,370); buy (11,77,79,112) and detail
	 * (90,77,158,112) sit inside each cell; close is (700,0,764,65).
	 */
	private void initRect() {
		int x = 36 / 2;
		int y = 70 / 2;
		mUIRect = new Rect(x, y, 782, 445);
		
		mRect = new Rect[RECTNUM];
		x = 144;
		y = 40;
		int w = 113;
		int h = 50;
		for (int i = 0; i < RECTNUM - 1; i++) {
			mRect[i] = new Rect(i * w + x, y, i * w + x + w, y + h);
		}
		h = mUIRect.height() - 4 * MARGIN;
		x = MARGIN * 2;
		y = MARGIN * 2;
		w = 94;
		mRect[RECTNUM - 1] = new Rect(x, y, x + w, y + h);
		
		mItemBtnRect = new Rect[2];
		y = 77;
		h = 35;
		w = 68;
		mItemBtnRect[0] = new Rect(11, y, 11 + w, y + h);	
		mItemBtnRect[1] = new Rect(90, y, 90 + w, y + h);
		
		w = 64;
		x = mUIRect.width() - w;
		y = 0;
		h = 65;
		mCloseRect = new Rect(x, y, x + w, y + h);
	}
	
	private int getRectIndex(int x, int y) {
		Point touchPoint = new Point(x - mUIRect.left, y - mUIRect.top);
		for (int i = 0; i < RECTNUM; i++) {
			if (Global.pointInRect(touchPoint, mRect[i])) {
					return i;
			}
		}
		return -1;
	}
	
	/**
	 * Shifts each button rect by the cell's window position; for a cell at (149,95), buy covers
	 * (160,172)-(228,207). Returns 0 or 1, or -1 when neither is hit.
	 */
	private int getItemBtnRectIndex(int x, int y, int index) {
		Point touchPoint = new Point(x - mUIRect.left, y - mUIRect.top);
		
		Rect rect = mScrollList.getListRectByIndex(index);
		for (int i = 0; i < 2; i++) {			
			int left = rect.left + mItemBtnRect[i].left;
			int top = rect.top + mItemBtnRect[i].top;
			int right = rect.left + mItemBtnRect[i].right;
			int bottom = rect.top + mItemBtnRect[i].bottom;			
			Rect btnRect = new Rect(left, top, right, bottom);		
			
			if (Global.pointInRect(touchPoint, btnRect)) {
				return i;
			}
		} 
		
		return -1;
	}
}
