/*
 * Draws a menu with six buttons beside a doll figure and handles its touches, with two overlay
 * panels for settings and paged help. mState picks what paint() draws on top and which touch
 * handler runs: -1 is the bare menu, CONFIG and HELP are the panels, and both doBack() and each
 * panel's close button return to -1. The constructor lays out all hit rectangles once for an
 * 800x480 layout. init() must run before the help panel is shown, because it loads and splits the
 * help text and counts its pages.
 */
package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.res.Res;
import com.syribex.game.ui.base.engine.Doll;
import com.syribex.game.ui.front.Dlg_YesNo;

import lib.ndsdk.R;

public class UI_YD_TELE_Menu{
	// Main class
	private Game mGame;
	
	/**
	 * Font size of the help text, also used as the line height when it is split and drawn.
	 */
	private static final int FONTH = 18;
	private static final int MARGIN = 20;
	/**
	 * Help lines shown per page; both the page count and the range of lines drawn come from it.
	 */
	private static final int LINECNT = 9;
	/**
	 * Extra gap between help lines, giving a pitch of 18 + 10 = 28 px.
	 */
	private static final int LINEDIS = 10;
	
	// State
	private int mState;
	/**
	 * Background draws so far; divided by 5 and taken mod 4, it picks one of the four fire frames.
	 */
	private int mCnt;
	// Config
	private static final int CONFIG = 0;
	private Rect mConfigUIRect;
	private Rect[] mConfigRect;
	private Rect mConfigCloseBtnRect;
	// Help
	private static final int HELP = 1;
	private Rect mHelpUIRect;
	private Rect mHelpTextRect;
	private Rect[] mHelpRect;
	private Rect mHelpCloseBtnRect;
	// Main menu
	private static final int RECTNUM = 6;
	/**
	 * Height kept for the help panel's title above its text area.
	 */
	private static final int TITLEH = 30;
	private Rect[] mRect;

	private String[] mHelpText;
	/**
	 * Zero-based help page, reset to 0 whenever help opens and clamped by the page buttons.
	 */
	private int mHelpCurPageIndex;
	private int mHelpPageCnt;

	public UI_YD_TELE_Menu(Game game){
		mGame = game;
		
		initRect();
		initConfigRect();
		initHelpRect();
	}

	public void destroy(){
		mGame = null;
		
		mRect = null;
		mConfigUIRect = null;
		mConfigRect = null;
		mConfigCloseBtnRect = null;
		mHelpUIRect = null;
		mHelpTextRect = null;
		mHelpRect = null;
		mHelpCloseBtnRect = null;

		mHelpText = null;
	}
	
	public void init(){
		// -1 means no panel is open, so touches go to the main buttons.
		mState = -1;
		mCnt = 0;
		
		// Loading help data from file
		String helpStr = Common.loadTxtFile(mGame.mActivity.getResources(), R.raw.help);
		// Splits the loaded text to the text area's width less 10 px of padding, on newlines.
		// paintHelp draws one entry of the result per row.
		mHelpText = Global.splitString(helpStr, FONTH, mHelpTextRect.width()-10, 0, "\n");
		
		// Ceiling division: 20 lines give 20/9 = 2 plus 1 for the remainder, so 3 pages, while
		// exactly 18 lines give 2 pages.
		mHelpPageCnt = mHelpText.length/LINECNT+(mHelpText.length%LINECNT==0?0:1);
	}

	public void paint(Canvas canvas){
		doScreenshots(canvas);
		
		switch(mState){
			case CONFIG:{
				paintConfig(canvas);
			}break;
			case HELP:{
				paintHelp(canvas);
			}break;
		}
	}
	
	public void doScreenshots(Canvas canvas){
		Global.drawImage(canvas, Res.yd_tele_menu_bg_png, 0, 0, 20);
	
		int index;
		// Doll
		index = 0;
		// Draws the first doll set (index 0 for every part) at x 430, y 390 + 17 = 407.
		Doll.paint(canvas, null, null, null, null, 
				Res.common_doll_body_bmp[index], Res.common_doll_head_bmp[index], 
				Res.common_doll_hair_bmp[index], Res.common_doll_jewelry_bmp[index], 
				Res.common_doll_weapon_bmp[index], Res.common_doll_body_frm[index], 
				Res.common_doll_head_frm[index], Res.common_doll_hair_frm[index], 
				Res.common_doll_jewelry_frm[index], Res.common_doll_weapon_frm[index], 
				index, 0, 430, 390+34/2, 1f);
		// Menu buttons
		for (int i = 0; i < RECTNUM; i++){
			// Frame
			Global.drawImage(canvas, Res.yd_tele_menu_frame_png, mRect[i].centerX(), mRect[i].centerY(), 3);
			// Word
			switch(i){
				// Each case cuts a 76x40 label from the word sheet, or 152 wide for button 4. The
				// source x offsets do not follow button order: button 1 takes x 228 and button 2
				// takes x 76.
				case 0:{
					Global.drawClipImage(canvas, Res.yd_tele_menu_word_png, 0, 0, 76, 40, mRect[i].centerX(), mRect[i].centerY(), 3);
				}break;
				case 1:{
					Global.drawClipImage(canvas, Res.yd_tele_menu_word_png, 228, 0, 76, 40, mRect[i].centerX(), mRect[i].centerY(), 3);
				}break;
				case 2:{
					Global.drawClipImage(canvas, Res.yd_tele_menu_word_png, 76, 0, 76, 40, mRect[i].centerX(), mRect[i].centerY(), 3);
				}break;
				case 3:{
					Global.drawClipImage(canvas, Res.yd_tele_menu_word_png, 152, 0, 76, 40, mRect[i].centerX(), mRect[i].centerY(), 3);
				}break;
				case 4:{
					Global.drawClipImage(canvas, Res.yd_tele_menu_word_png, 456, 0, 152, 40, mRect[i].centerX(), mRect[i].centerY(), 3);
				}break;
				case 5:{
					Global.drawClipImage(canvas, Res.yd_tele_menu_word_png, 608, 0, 76, 40, mRect[i].centerX(), mRect[i].centerY(), 3);
				}break;
			}
		}
		// Game name
		Global.drawImage(canvas, Res.yd_tele_menu_gamename_png, 540, 10, 20);
		// Animated fire, 4 frames
		Global.drawClipImage(canvas, Res.yd_tele_menu_fire_png, 59*((mCnt/5)%4), 0, 59, 75, 746, 81, 36);
		
		// The counter advances once per background draw. For example, at mCnt 23, 23/5 = 4 and 4%4
		// = 0, so the fire frame is clipped from x 0.
		mCnt++;
	}
	
	/**
	 * Returns true when it closed a panel. On the bare menu it returns false and leaves the back
	 * press unhandled.
	 */
	public boolean doBack(){
		switch(mState){
		case CONFIG:
		case HELP:{
			mState = -1;
			return true;
		}
		}
		return false;
	}
	
	/**
	 * Sends the touch to the handler for the current state. The result tells whether any control
	 * here was hit.
	 */
	public boolean doTouchUp(int x, int y){
		boolean bVal = false;
		switch(mState){
			case -1:{
				bVal = doMainTouchUp(x, y);
			}break;
			case CONFIG:{
				bVal = doConfigTouchUp(x, y);
			}break;
			case HELP:{
				bVal = doHelpTouchUp(x, y);
			}break;
		}
		return bVal;
	}
	
	private void initRect(){
		mRect = new Rect[RECTNUM];
		int w = 211;
		int h = 59;
		// Spreads six 59 px buttons down the 480 px height with equal gaps of (480 - 354)/7 = 18,
		// so button i spans y 18+77i to 77+77i, all at x 60 to 271.
		int dis = (480-RECTNUM*h)/(RECTNUM+1);
		int x = 60;
		for (int i = 0; i < RECTNUM; i++){
			mRect[i] = new Rect(x, dis+i*(h+dis), x+w, dis+i*(h+dis)+h);
		}
	}
	
	/**
	 * Returns true whenever a button was hit, even when its only effect is to change mState.
	 */
	private boolean doMainTouchUp(int x, int y){
		boolean bVal = true;
		int index = getRectIndex(x, y);
		if (index >= 0){
			switch (index){
			case 0:{
				// Start game
				mGame.mBaseUI.toUISelectVersion();
			}break;
			case 1:{
				// Set
				mState = CONFIG;
			}break;
			case 2:{
				// Help
				mState = HELP;
				mHelpCurPageIndex = 0;
			}break;
			case 3:{
				// About
				String aboutStr = "";
				if ("uc".equals("yd")){
					aboutStr = Global.sumStr(aboutStr, "游戏开发商\n");
					aboutStr = Global.sumStr(aboutStr, "示例软件\n");
					aboutStr = Global.sumStr(aboutStr, "工作室\n\n");
					aboutStr = Global.sumStr(aboutStr, "客服电话\n");
					aboutStr = Global.sumStr(aboutStr, "13800000000\n\n");
					aboutStr = Global.sumStr(aboutStr, "客服邮箱\n");
					aboutStr = Global.sumStr(aboutStr, "contact@mail.example\n\n");
					aboutStr = Global.sumStr(aboutStr, "示例软件工作室\n");
					aboutStr = Global.sumStr(aboutStr, "为《", mGame.mActivity.getString(R.string.app_name), "》\n");
					aboutStr = Global.sumStr(aboutStr, "的软件著作权人");
				}else{
					aboutStr = Global.sumStr(aboutStr, "游戏名称：《", mGame.mActivity.getString(R.string.app_name), "》\n");
					aboutStr = Global.sumStr(aboutStr, "游戏类型：社交游戏\n");
					aboutStr = Global.sumStr(aboutStr, "示例软件工作室\n");
					aboutStr = Global.sumStr(aboutStr, "客服电话：13800000000\n");
					aboutStr = Global.sumStr(aboutStr, "邮箱：contact@mail.example\n");
					aboutStr = Global.sumStr(aboutStr, "版本号：", mGame.mAppVersion, "\n");
					aboutStr = Global.sumStr(aboutStr, "本游戏版权归示例软件\n");
					aboutStr = Global.sumStr(aboutStr, "工作室所有，游戏中的文\n");
					aboutStr = Global.sumStr(aboutStr, "字、图片等内容均为游戏版权所\n");
					aboutStr = Global.sumStr(aboutStr, "有者的个人态度或立场，中国电\n");
					aboutStr = Global.sumStr(aboutStr, "信对此不承担任何法律责任\n");
				}
				// Dialog type 6 takes a title and a body string, the same form the title screen
				// uses for its error messages.
				mGame.mFrontUI.open(6, new Object[]{"关于", aboutStr});
			}break;
			case 4:{
				// Channel game link
				if ("uc".equals("yd")){
					Common.openYDGame();
				}else{
					Common.openTELEGame();
				}
			}break;
			// Exit does not happen at once: it opens yes/no dialog 11 tagged with
			// Dlg_YesNo.EXITGAME.
			case 5:{
				// Exit
				mGame.mFrontUI.open(11, new Object[]{Dlg_YesNo.EXITGAME, "", "退出游戏？"});
			}break;
			}
		}else
			bVal = false;
		return bVal;
	}
	
	/**
	 * Returns the first button that contains the point, or -1 when the point lies outside all of
	 * them, including the 18 px gaps between buttons.
	 */
	private int getRectIndex(int x, int y){
		int index = -1;
		Point touchPoint = new Point(x, y);
		for (int i = 0; i < RECTNUM; i++){
			if (Global.pointInRect(touchPoint, mRect[i])){
				index = i;
				break;
			}
		}
		return index;
	}
	
	private void initConfigRect(){
		int uiW = 370;
		int uiH = 280;
		// Centres a 370x280 panel: left 215, top 100. Rows start 60 px below the top and step by
		// 40 + 20, so they sit at y 160, 220 and 280.
		mConfigUIRect = new Rect((800-uiW)/2, (480-uiH)/2, (800-uiW)/2+uiW, (480-uiH)/2+uiH);
		
		mConfigRect = new Rect[3]; 
		int w = 290;
		int h = 40;
		int dis = 20;
		int x = mConfigUIRect.left + 40;
		int y = mConfigUIRect.top + dis + 40;
		mConfigRect[0] = new Rect(x, y, x+w, y+h);
		y = y + h + dis;
		mConfigRect[1] = new Rect(x, y, x+w, y+h);
		y = y + h + dis;
		mConfigRect[2] = new Rect(x, y, x+w, y+h);
		w = 64;
		h = 65;
		// The 64x65 close button sits flush with the panel's top-right corner.
		x = mConfigUIRect.right - w;
		y = mConfigUIRect.top - 0;
		mConfigCloseBtnRect = new Rect(x, y, x+w, y+h);
	}
	
	private void paintConfig(Canvas canvas){
		// Background
		Common.drawFrame(canvas, Res.multi_bg_bmp, mConfigUIRect.left, mConfigUIRect.top, mConfigUIRect.width(), mConfigUIRect.height(), 130, 0);
		// Music close/open (button)
		Global.drawImage(canvas, Res.yd_tele_menu_config_png[0], mConfigRect[0].left, mConfigRect[0].top, 20);
		// Each switch graphic is clipped from the same sheet, 184 px right and 8 px down from its
		// row. Source x 0 is used when the flag is 1 and x 50 for any other value.
		int x = mConfigRect[0].left+184;
		int y = mConfigRect[0].top+8;
		if (mGame.mSaveDataSystem.mMusicSwitch == 1){
			Global.drawClipImage(canvas, Res.yd_tele_menu_config_png[3], 0, 0, 91, 24, x, y, 20);
		}else{
			Global.drawClipImage(canvas, Res.yd_tele_menu_config_png[3], 50, 0, 91, 24, x, y, 20);
		}
		
		// Sound close/open
		Global.drawImage(canvas, Res.yd_tele_menu_config_png[1], mConfigRect[1].left, mConfigRect[1].top, 20);
		x = mConfigRect[1].left+184;
		y = mConfigRect[1].top+8;
		if (mGame.mSaveDataSystem.mSoundSwitch == 1){
			Global.drawClipImage(canvas, Res.yd_tele_menu_config_png[3], 0, 0, 91, 24, x, y, 20);
		}else{
			Global.drawClipImage(canvas, Res.yd_tele_menu_config_png[3], 50, 0, 91, 24, x, y, 20);
		}
		// Notice close/open
		Global.drawImage(canvas, Res.yd_tele_menu_config_png[2], mConfigRect[2].left, mConfigRect[2].top, 20);
		x = mConfigRect[2].left+184;
		y = mConfigRect[2].top+8;
		if (mGame.mSaveDataSystem.mGameNoticeSwitch == 1){
			Global.drawClipImage(canvas, Res.yd_tele_menu_config_png[3], 0, 0, 91, 24, x, y, 20);
		}else{
			Global.drawClipImage(canvas, Res.yd_tele_menu_config_png[3], 50, 0, 91, 24, x, y, 20);
		}
		Global.drawImage(canvas, Res.common_bigclose_png, mConfigCloseBtnRect.centerX(), mConfigCloseBtnRect.centerY(), 3);
	}
	
	private boolean doConfigTouchUp(int x, int y){
		boolean bVal = true;
		int index = getConfigRectIndex(x, y);
		if (index >= 0){
			switch (index){
				case 0:{
					// Music open/close
					if (mGame.mSaveDataSystem.mMusicSwitch == 0){
						mGame.mSaveDataSystem.mMusicSwitch = 1;
						// Turning music on replays the track for the current UI's label, and
						// turning it off closes the player. Each toggle is written to save data at
						// once.
						mGame.mBaseUI.playMusic(mGame.mBaseUI.mCurUI.mLabel);
					}else{
						mGame.mSaveDataSystem.mMusicSwitch = 0;
						mGame.mAudioPlayer.closeMusic();
					}
					mGame.mSaveDataSystem.writeSaveData();
				}break;
				case 1:{
					// Sound open/close
					mGame.mSaveDataSystem.mSoundSwitch ^= 1;
					mGame.mSaveDataSystem.writeSaveData();
				}break;
				case 2:{
					// Notice open/close
					mGame.mSaveDataSystem.mGameNoticeSwitch ^= 1;
					mGame.mSaveDataSystem.writeSaveData();
				}break;
			}
		}else{
			// Outside the rows, only the close button is handled, and any other touch returns
			// false.
			Point touchPoint = new Point(x, y);
			if (Global.pointInRect(touchPoint, mConfigCloseBtnRect)){
				mState = -1;
			}else{
				bVal = false;
			}
		}
		return bVal;
	}
	
	private int getConfigRectIndex(int x, int y){
		int index = -1;
		Point touchPoint = new Point(x, y);
		for (int i = 0; i < 3; i++){
			if (Global.pointInRect(touchPoint, mConfigRect[i])){
				index = i;
				break;
			}
		}
		return index;
	}
	
	private void initHelpRect(){
		int uiW = 400;
		int uiH = 412;
		// The 400x412 panel centred gives left 200, top 34. Text starts 20+30+20 = 70 below the
		// top. Its width is 360. Its height of 262 equals 10 + 9 lines x 28 px pitch (FONTH+LINEDIS).
		mHelpUIRect = new Rect((800-uiW)/2, (480-uiH)/2, (800-uiW)/2+uiW, (480-uiH)/2+uiH);
		int x = mHelpUIRect.left+MARGIN;
		int y = mHelpUIRect.top+MARGIN+TITLEH+MARGIN;
		int w = mHelpUIRect.width()-MARGIN*2;
		int h = 262;
		mHelpTextRect = new Rect(x, y, x+w, y+h);
		// Previous and next buttons are 85x40 at y 386, 20 px in from the lower corners: x 220 and
		// x 495.
		mHelpRect = new Rect[2];
		w = 85;
		h = 40;
		x = mHelpUIRect.left+MARGIN;
		y = mHelpUIRect.bottom-MARGIN-h;
		mHelpRect[0] = new Rect(x, y, x+w, y+h);
		x = mHelpUIRect.right-MARGIN-w;
		mHelpRect[1] = new Rect(x, y, x+w, y+h);
		w = 64;
		h = 65;
		x = mHelpUIRect.right-w;
		y = mHelpUIRect.top-0;
		mHelpCloseBtnRect = new Rect(x, y, x+w, y+h);
	}
	
	private void paintHelp(Canvas canvas){
		// Background
		Common.drawFrame(canvas, Res.common_frame_bmp[6], mHelpUIRect.left, mHelpUIRect.top, mHelpUIRect.width(), mHelpUIRect.height(), 22, 0);
		// Help word
		Global.drawString(canvas, 30, 3, Color.WHITE, "帮助", 
						mHelpUIRect.centerX(), mHelpUIRect.top+MARGIN, 17);
		
		// Sub background
		Common.drawFrame(canvas, Res.common_frame_bmp[7], mHelpTextRect.left, mHelpTextRect.top, mHelpTextRect.width(), mHelpTextRect.height(), 22, 0);
		
		// Text of help file
		for (int i = mHelpCurPageIndex*LINECNT; i < Math.min((mHelpCurPageIndex+1)*LINECNT, mHelpText.length); i++){
			Global.drawString(canvas, FONTH, 0, Color.BLACK, mHelpText[i], 
					mHelpTextRect.left+5, mHelpTextRect.top+10+(i-mHelpCurPageIndex*LINECNT)*(FONTH+LINEDIS), 20);
		}

		Global.drawImage(canvas, Res.yd_tele_menu_page_png[0], mHelpRect[0].centerX(), mHelpRect[0].centerY(), 3);
		Global.drawImage(canvas, Res.yd_tele_menu_page_png[1], mHelpRect[1].centerX(), mHelpRect[1].centerY(), 3);
		// Shows a 1-based page label, for example 3/3 on the last of three pages.
		Global.drawString(canvas, 24, 1, Color.WHITE, (mHelpCurPageIndex+1)+"/"+mHelpPageCnt, 
				mHelpUIRect.centerX(), mHelpRect[0].centerY(), 3);
		
		Global.drawImage(canvas, Res.common_bigclose_png, mHelpCloseBtnRect.centerX(), mHelpCloseBtnRect.centerY(), 3);
	}
	
	private boolean doHelpTouchUp(int x, int y){
		boolean bVal = true;
		int index = getHelpRectIndex(x, y);
		if (index >= 0){
			switch (index){
				case 0:{
					// Previous page
					mHelpCurPageIndex--;
					if (mHelpCurPageIndex < 0){
						mHelpCurPageIndex = 0;
					}
				}break;
				case 1:{
					// Next page
					mHelpCurPageIndex++;
					if (mHelpCurPageIndex > mHelpPageCnt-1){
						mHelpCurPageIndex = mHelpPageCnt-1;
					}
				}break;
			}
		}else{
			Point touchPoint = new Point(x, y);
			if (Global.pointInRect(touchPoint, mHelpCloseBtnRect)){
				mState = -1;
			}else{
				bVal = false;
			}
		}
		return bVal;
	}
	
	private int getHelpRectIndex(int x, int y){
		int index = -1;
		Point touchPoint = new Point(x, y);
		for (int i = 0; i < 2; i++){
			if (Global.pointInRect(touchPoint, mHelpRect[i])){
				index = i;
				break;
			}
		}
		return index;
	}
}
