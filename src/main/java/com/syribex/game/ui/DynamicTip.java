/*
 * Draws short-lived floating tips that rise from (400,360) and fade, plus a draggable screenshot
 * button. popup queues a tip under the same lock that paint takes, so tips can be added while
 * painting is under way. Each paint first drops tips whose counter passed MAXCNT, then draws every
 * tip with a non-negative counter and advances all counters by one, so the counter is both age and
 * vertical offset. Type 0 tips are outlined text; type 1 tips pick an icon painter by their first
 * character and parse a number from the rest. The button is drawn, dragged by doScroll and tapped
 * through doTouchUp only under the same UI-label condition.
 */
package com.syribex.game.ui;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.struct.client.Struct_Item;
import com.syribex.game.res.Res;

import java.util.ArrayList;

public class DynamicTip {
	
	/**
	 * Font size passed to drawHollowString for type 0 tips.
	 */
	private static final int TEXTFONTH = 20;
	/**
	 * A tip is removed once its counter exceeds this, so it is drawn for counter values 0 through
	 * 16.
	 */
	private static final int MAXCNT = 16;
	/**
	 * Pixels a tip rises per paint; at counter 16 it sits at y = 360 - 16*15 = 120.
	 */
	private static final int DELTAY = 15;
	/**
	 * Alpha lost per paint after the first 8; at counter 16 alpha is 255 - 8*30 = 15, and removal
	 * happens before it could go negative.
	 */
	private static final int DELTAALPHA = 30;
	
	private static final Point STARTPOS = new Point(400, 360);
	
	/**
	 * mCnt is the tip's age in paints; a negative value delays its first appearance.
	 */
	private class Struct_Tip {
		private int mType;
		private String mContent;
		private int mCnt;
	}
	private ArrayList<Struct_Tip> mTipList;
	
	/**
	 * Animation frame counter for the screenshot button, advanced only while the button is
	 * visible.
	 */
	private int mCnt;
	private Rect mScreenshotsBtnRect;
	
	private static Game mGame;

	public DynamicTip(Game game) {
		mGame = game;
		mTipList = new ArrayList<Struct_Tip>();
		
		int BTNW = 112;
		int BTNH = 30;
		// Starts as a 112x30 rectangle flush with the right edge of an 800-wide screen: left 688,
		// top 100, right 800, bottom 130.
		mScreenshotsBtnRect = new Rect(800 - BTNW, 130 - BTNH, 800, 130);
		mCnt = 0;
	}
	
	/**
	 * After destroy the tip list is null, so popup and paint must not be called again.
	 */
	public void destroy() {
		mGame = null;
		if (mTipList != null) {
			mTipList.clear();
			mTipList = null;
		}
	}
	
	public void popup(int type, String content) {
		synchronized (this) {
			Struct_Tip tip = new Struct_Tip();
			tip.mType = type;
			tip.mContent = content;
			tip.mCnt = 0;
			
			// a new tip starts a little behind the last one so they don't overlap
			if (mTipList.size() > 0) {
				Struct_Tip lastTip = mTipList.get(mTipList.size() - 1);
				// Example: with the last tip at counter 2, the new one starts at -3, appears three
				// paints later, and trails it by 5 steps (75 px lower); if the last tip is itself
				// still waiting, the gap stacks, giving a 5-paint stagger per tip.
				tip.mCnt = lastTip.mCnt - 5;
			}
			mTipList.add(tip);
			Log.e("StreetFights", "Class:**DynamicTip** popup() tip.mCnt=" + tip.mCnt +",tip.mContent=" + tip.mContent);
		}
	}
	public void paint(Canvas canvas) {
		// Removal runs before drawing, so a tip is never painted with a counter above MAXCNT.
		doTipDisappear();
		
		synchronized (this) {
		for (int i = 0; i < mTipList.size(); i++) {
			Struct_Tip tip = mTipList.get(i);
			
			// Waiting tips are skipped here but still counted up below.
			if (tip.mCnt >= 0) {
				int alpha = 255;
				int time = 8;
				if (tip.mCnt < time) {
					alpha = 255;
				} else {
					// Example: counter 10 gives 255 - 2*30 = 195.
					alpha = 255 - (tip.mCnt - time) * DELTAALPHA;
				}
				
				int startx = STARTPOS.x;
				int starty = STARTPOS.y - tip.mCnt * DELTAY;
				
				switch (tip.mType) {
				case 1:
				{
					// For type 1 the first character picks the painter; any other character draws
					// nothing for that paint.
					char ch = tip.mContent.charAt(0);
					switch (ch) {
					case 'G':
						paintGoldTip(canvas, tip.mContent, alpha, startx, starty);
						break;
					case 'B':
						paintBHRITip(canvas, tip.mContent, alpha, startx, starty);
						break;
					case 'E':
						paintEvilTip(canvas, tip.mContent, alpha, startx, starty);
						break;
					case 'I':
						paintItemTip(canvas, tip.mContent, alpha, startx, starty);
						break;
					case 'X':
						paintExpTip(canvas, tip.mContent, alpha, startx, starty);
						break;
					case 'M':
						paintMoneyTip(canvas, tip.mContent, alpha, startx, starty);
						break;
					}
				}
					break;
				case 0:
				{
					// Alpha goes in the top byte, over a fixed RGB for the text and its outline.
					int color = alpha << 24 | 0xFFDE43;
					int colorBG = alpha << 24 | 0x301000;
					Global.drawHollowString(canvas, TEXTFONTH, 0, tip.mContent, startx, starty, 3, colorBG, color);
				}
					break;
				}
			}
			// Every tip advances, whether drawn or not.
			tip.mCnt++;
		}
		}
		
		// screenshot share button, hidden on some UI labels and dialogs
		if (mGame.mBaseUI.mCurUI.mLabel >= 6
				&& mGame.mFrontUI.getLabel() != 3
				&& mGame.mFrontUI.getLabel() != 7) {
			// mCnt/4%2 switches between the two button images every four paints.
			Global.drawImage(canvas, Res.common_btn_capture_share_png[mCnt/4%2], 
					mScreenshotsBtnRect.centerX(), mScreenshotsBtnRect.centerY(), 3);
			mCnt++;
		}
	}
	
	public boolean doScroll(Point scrollStartPos, Point scrollCurPos) {
		boolean ret = false;
		if (mGame.mBaseUI.mCurUI.mLabel >= 6
				&& mGame.mFrontUI.getLabel() != 3
				&& mGame.mFrontUI.getLabel() != 7) {
			// Only a drag that started on the button moves it; the true result tells the caller
			// the scroll was consumed.
			if (Global.pointInRect(scrollStartPos, mScreenshotsBtnRect)) {
				int w = mScreenshotsBtnRect.width();
				int h = mScreenshotsBtnRect.height();
				
				// drag the button, keeping it inside the 800x480 screen
				mScreenshotsBtnRect.left = scrollCurPos.x - w/2;
				// Example: dragging to x=790 gives left 790-56=734; 734+112 exceeds 800, so left
				// becomes 688.
				if (mScreenshotsBtnRect.left < 0) {
					mScreenshotsBtnRect.left = 0;
				} else if (mScreenshotsBtnRect.left + w > 800) {
					mScreenshotsBtnRect.left = 800 - w;
				}
				mScreenshotsBtnRect.top = scrollCurPos.y - h/2;
				if (mScreenshotsBtnRect.top < 0) {
					mScreenshotsBtnRect.top = 0;
				} else if (mScreenshotsBtnRect.top + h > 480) {
					mScreenshotsBtnRect.top = 480 - h;
				}
				
				// right and bottom are rebuilt from the clamped corner, so the size stays 112x30.
				mScreenshotsBtnRect.right = mScreenshotsBtnRect.left + w;
				mScreenshotsBtnRect.bottom = mScreenshotsBtnRect.top + h;
				ret = true;
			}
		}
		return ret;
	}
	public boolean doTouchUp(int x, int y) {
		boolean ret = false;
		if (mGame.mBaseUI.mCurUI.mLabel >= 6
				&& mGame.mFrontUI.getLabel() != 3
				&& mGame.mFrontUI.getLabel() != 7) {
			// A tap on the button starts the screenshot flow and reports the touch as handled.
			if (Global.pointInRect(x, y, mScreenshotsBtnRect)) {
				mGame.mScreenshots.init();
				ret = true;
			}
		}
		return ret;
	}
	
	/**
	 * Called at the start of each paint, under the same lock as popup.
	 */
	private void doTipDisappear() {
		
		synchronized (this) {
			for (int i = 0; i < mTipList.size(); i++) {
				Struct_Tip tip = mTipList.get(i);
				if (tip.mCnt > MAXCNT) {
					mTipList.remove(tip);
				}
			}
		}
	}
	
	private void paintExpTip(Canvas canvas, String content, int alpha, int startx, int starty) {
		try {
			// substring(2) skips the type character and the one after it; a non-number lands in
			// the catch, and the tip draws nothing. Only positive values are drawn for this type.
			int num = Integer.parseInt(content.substring(2));
			if (num > 0) {
				Global.drawClipImage(canvas, Res.common_float_icon_bmp[0], 
						0, 0, 66, 62, startx, starty, alpha, 10);
				if (num > 0) {
					Global.drawClipImage(canvas, Res.common_num_bmp[16], 
							160, 0, 16, 21, startx, starty, alpha, 6);
					Common.drawNum(canvas, Res.common_num_bmp[16], Integer.toString(num), 1.0f, 16, 21, 0, 
							startx + 16, starty, alpha, 6);
				} 
			} 
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("StreetFights", "Class:**DynamicTip** paintGoldTip() parse wrong 3 content=" + content);
		}
	}
	private void paintGoldTip(Canvas canvas, String content, int alpha, int startx, int starty) {
		try {
			// Zero draws nothing; a positive value uses number sheet 16 with the 16x21 glyph at
			// x=160 before the digits, while a negative value uses sheet 17 with the glyph at
			// x=176 and the absolute value, so -25 draws the digits 25.
			int num = Integer.parseInt(content.substring(2));
			if (num != 0) {
				Global.drawImage(canvas, Res.common_diamond_bmp, startx, starty, alpha, 10);
				if (num > 0) {
					Global.drawClipImage(canvas, Res.common_num_bmp[16], 
							160, 0, 16, 21, startx, starty, alpha, 6);
					Common.drawNum(canvas, Res.common_num_bmp[16], Integer.toString(num), 1.0f, 16, 21, 0, 
							startx + 16, starty, alpha, 6);
				} else {
					Global.drawClipImage(canvas, Res.common_num_bmp[17], 
							176, 0, 16, 21, startx, starty, alpha, 6);
					Common.drawNum(canvas, Res.common_num_bmp[17], Integer.toString(Math.abs(num)), 1.0f, 16, 21, 0, 
							startx + 16, starty, alpha, 6);
				} 
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("StreetFights", "Class:**DynamicTip** paintGoldTip() parse wrong 3 content=" + content);
		}
	}
	
	private void paintMoneyTip(Canvas canvas, String content, int alpha, int startx, int starty) {
		try {
			int num = Integer.parseInt(content.substring(2));
			// Same sign handling as paintGoldTip, with float icon 4 in place of the diamond.
			if (num != 0) {
				Global.drawClipImage(canvas, Res.common_float_icon_bmp[4], 
						0, 0, 59, 62, startx, starty, alpha, 10);
				if (num > 0) {
					Global.drawClipImage(canvas, Res.common_num_bmp[16], 
							160, 0, 16, 21, startx, starty, alpha, 6);
					Common.drawNum(canvas, Res.common_num_bmp[16], Integer.toString(num), 1.0f, 16, 21, 0, 
							startx + 16, starty, alpha, 6);
				} else {
					Global.drawClipImage(canvas, Res.common_num_bmp[17], 
							176, 0, 16, 21, startx, starty, alpha, 6);
					Common.drawNum(canvas, Res.common_num_bmp[17], Integer.toString(Math.abs(num)), 1.0f, 16, 21, 0, 
							startx + 16, starty, alpha, 6);
				} 
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("StreetFights", "Class:**DynamicTip** paintGoldTip() parse wrong 3 content=" + content);
		}
	}
	
	private void paintBHRITip(Canvas canvas, String content, int alpha, int startx, int starty) {
		try {
			int num = Integer.parseInt(content.substring(2));
			// Same sign handling as paintGoldTip, with float icon 1.
			if (num != 0) {
				Global.drawClipImage(canvas, Res.common_float_icon_bmp[1], 
						0, 0, 63, 62, startx, starty, alpha, 10);
				if (num > 0) {
					Global.drawClipImage(canvas, Res.common_num_bmp[16], 
							160, 0, 16, 21, startx, starty, alpha, 6);
					Common.drawNum(canvas, Res.common_num_bmp[16], Integer.toString(num), 1.0f, 16, 21, 0, 
							startx + 16, starty, alpha, 6);
				} else {
					Global.drawClipImage(canvas, Res.common_num_bmp[17], 
							176, 0, 16, 21, startx, starty, alpha, 6);
					Common.drawNum(canvas, Res.common_num_bmp[17], Integer.toString(Math.abs(num)), 1.0f, 16, 21, 0, 
							startx + 16, starty, alpha, 6);
				} 
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("StreetFights", "Class:**DynamicTip** paintGoldTip() parse wrong 3 content=" + content);
		}
	}

	private void paintEvilTip(Canvas canvas, String content, int alpha, int startx, int starty) {
		try {
			int num = Integer.parseInt(content.substring(2));
			if (num != 0) {
				// The sign picks the icon, 5 for positive and 6 for negative, while the digits
				// always use sheet 16 and show the absolute value.
				if (num > 0) {
					Global.drawClipImage(canvas, Res.common_float_icon_bmp[5], 
							0, 0, 59, 62, startx, starty, alpha, 10);
					Global.drawClipImage(canvas, Res.common_num_bmp[16], 
							160, 0, 16, 21, startx, starty, alpha, 6);
					Common.drawNum(canvas, Res.common_num_bmp[16], Integer.toString(num), 1.0f, 16, 21, 0, 
							startx + 16, starty, alpha, 6);
				} else {
					Global.drawClipImage(canvas, Res.common_float_icon_bmp[6], 
							0, 0, 59, 62, startx, starty, alpha, 10);
					Global.drawClipImage(canvas, Res.common_num_bmp[16], 
							160, 0, 16, 21, startx, starty, alpha, 6);
					Common.drawNum(canvas, Res.common_num_bmp[16], Integer.toString(Math.abs(num)), 1.0f, 16, 21, 0, 
							startx + 16, starty, alpha, 6);
				} 
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("StreetFights", "Class:**DynamicTip** paintGoldTip() parse wrong 3 content=" + content);
		}
	}
	
	private void paintItemTip(Canvas canvas, String content, int alpha, int startx, int starty) {
		try {
			// Content must split on '|' into exactly two parts: the first holds the item ID after
			// two leading characters, the second an 'N' followed by a signed count.
			String[] itemStr = Global.splitString(content, 
					18, 1000, 0, "|");
			if (itemStr.length == 2) {
				int itemID = Integer.parseInt(itemStr[0].substring(2));
				Struct_Item item = mGame.mDataPool.getItem(itemID);
				int itemImgID = item.mItemImgID;
				if (itemStr[1].charAt(0) == 'N') {
					int num = Integer.parseInt(itemStr[1].substring(1));
					
					if (num != 0) {
						// The icon sheet holds 8 icons of 51x51 per row; for example, image ID 10
						// is clipped from x=102, y=51.
						Global.drawClipImage(canvas, Res.common_item_skill_bmp, 
								itemImgID % 8 * 51, itemImgID / 8 * 51, 51, 51, 
								startx, starty, alpha, 10);
						// Sign handling matches paintGoldTip.
						if (num > 0) {
							Global.drawClipImage(canvas, Res.common_num_bmp[16], 
									160, 0, 16, 21, startx, starty, alpha, 6);
							Common.drawNum(canvas, Res.common_num_bmp[16], Integer.toString(num), 1.0f, 16, 21, 0, 
									startx + 16, starty, alpha, 6);
						} else {
							Global.drawClipImage(canvas, Res.common_num_bmp[17], 
									176, 0, 16, 21, startx, starty, alpha, 6);
							Common.drawNum(canvas, Res.common_num_bmp[17], Integer.toString(Math.abs(num)), 1.0f, 16, 21, 0, 
									startx + 16, starty, alpha, 6);
						} 
					}
				} else {
					Log.e("StreetFights", "Class:**DynamicTip** paintItemTip() restrict wrong 1 content=" + content);
				}
			} else {
				Log.e("StreetFights", "Class:**DynamicTip** paintItemTip() parse wrong 2 content=" + content);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("StreetFights", "Class:**DynamicTip** paintItemTip() parse wrong 3 content=" + content);
		}
	}

}
