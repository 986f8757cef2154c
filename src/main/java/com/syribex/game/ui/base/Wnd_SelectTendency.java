/*
 * Shows a dialog for spending tendency points across three categories (indices 0, 1 and 2 follow
 * the combat, charm and of-life values from Struct_UserAttribute), previews the job points and
 * value that would result, and commits the change through the client data system. init(type) must
 * run before paint or touch handling, because it builds every Rect and every point array.
 * doTouchUp moves points between mRemainTendency and mTempTendency, and the confirm button sends
 * per-field deltas through updateUserUnUsualAttribute. All counters are stored as
 * Common.Xor(count) and read back through Common.Xor.
 */
package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.struct.client.Struct_UserAttribute;
import com.syribex.game.res.Res;
import com.syribex.game.ui.front.Dlg_YesNo;

public class Wnd_SelectTendency {
	/**
	 * Mode passed to init: LEVELUPSELECT works one level above the stored level and adds the level
	 * and life header; CLEARANDSELECT zeroes the existing points and subtracts them on the data
	 * system; any other value, such as SELECTREMAIN, only spends leftover points.
	 */
	public static final int LEVELUPSELECT=0; 
	public static final int SELECTREMAIN=1;
	public static final int CLEARANDSELECT=2;
	
	/**
	 * Three hit rects per category (plus at i*3, icon at i*3+1, minus at i*3+2), plus the
	 * job-points icon at index 9.
	 */
	private static final int RECTNUM=10;
	
	private static final int MARGIN=15;
	
	private Game mGame;
	private int mLevel;
	/**
	 * Points already assigned per category, held as Common.Xor(count).
	 */
	private int[] mExistTendency;
	/**
	 * Points added in this session and not yet sent, in the same stored form.
	 */
	private int[] mTempTendency;
	private int mRemainTendency;
	private int mType;
	
	private Rect mUIRect;
	private Rect mContextRect;
	private Rect[] mRect;
	private Rect mConfirmBtnRect;
	private Rect mClearBtnRect;

	private Rect mCloseRect;

	public Wnd_SelectTendency(Game game){
		mGame=game;
	}
	
	public void destroy(){
		mGame=null;
		mUIRect=null;
		mContextRect=null;
		mRect=null;
		mConfirmBtnRect=null;
		mClearBtnRect=null;
		mCloseRect=null;
		
		mExistTendency=null;
		mTempTendency=null;
	}
	
	public void init(int type){
		int level=Struct_UserAttribute.getLevel(mGame.mDataPool.mMine.mUserAttribute);
		int combatTendency=Struct_UserAttribute.getCombatTendency(mGame.mDataPool.mMine.mUserAttribute);
		int charmTendency=Struct_UserAttribute.getCharmTendency(mGame.mDataPool.mMine.mUserAttribute);
		int ofLifeTendency=Struct_UserAttribute.getOfLifeTendency(mGame.mDataPool.mMine.mUserAttribute);
		
		mType=type;
		
		switch(mType){
		case LEVELUPSELECT:
			mLevel=level+1;
			mExistTendency=new int[]{Common.Xor(combatTendency),Common.Xor(charmTendency),Common.Xor(ofLifeTendency)};
			break;
		case CLEARANDSELECT:
			mLevel=level;
			mExistTendency=new int[]{Common.Xor(0),Common.Xor(0),Common.Xor(0)};
			break;
		default:
			mLevel=level;
			mExistTendency=new int[]{Common.Xor(combatTendency),Common.Xor(charmTendency),Common.Xor(ofLifeTendency)};
			break;
		}
		
		// Each level past the first grants one point, so remain is mLevel-1 minus the assigned
		// points. For example, stored level 5 in level-up mode becomes 6, and with 2+1+1 assigned
		// it leaves 6-1-4=1. A negative result is clamped to 0.
		int remain=mLevel-1-Common.Xor(mExistTendency[0])-Common.Xor(mExistTendency[1])-Common.Xor(mExistTendency[2]);
		if(remain<0)
			remain=0;
		mRemainTendency=Common.Xor(remain);
		
		mTempTendency=new int[]{Common.Xor(0),Common.Xor(0),Common.Xor(0)};
		
		initRect();
		
		// The stored tendencies are subtracted on the data system so it matches the zeroed
		// mExistTendency; a progress indicator wraps the call.
		if(mType==CLEARANDSELECT){
			mGame.mFrontUI.startGameProgress("","请稍后...");
			mGame.mClientDataSystem.updateUserUnUsualAttribute(0, -combatTendency, -charmTendency, -ofLifeTendency);
			mGame.mFrontUI.endGameProgress();
		}
	}
	
	/**
	 * Matches the clear branch of init but keeps the current mLevel, and remain is not clamped at
	 * zero here.
	 */
	public void resetTendency(){
		int combatTendency=Struct_UserAttribute.getCombatTendency(mGame.mDataPool.mMine.mUserAttribute);
		int charmTendency=Struct_UserAttribute.getCharmTendency(mGame.mDataPool.mMine.mUserAttribute);
		int ofLifeTendency=Struct_UserAttribute.getOfLifeTendency(mGame.mDataPool.mMine.mUserAttribute);
		mGame.mFrontUI.startGameProgress("","请稍后...");
		mExistTendency=new int[]{Common.Xor(0),Common.Xor(0),Common.Xor(0)};
		mGame.mClientDataSystem.updateUserUnUsualAttribute(0, -combatTendency, -charmTendency, -ofLifeTendency);
		
		int remain=mLevel-1-Common.Xor(mExistTendency[0])-Common.Xor(mExistTendency[1])-Common.Xor(mExistTendency[2]);
		mRemainTendency=Common.Xor(remain);
		mTempTendency=new int[]{Common.Xor(0),Common.Xor(0),Common.Xor(0)};
		
		mGame.mFrontUI.endGameProgress();
	}
	
	public void paint(Canvas canvas){
		doScreenshots(canvas);
	}
	
	public void doScreenshots(Canvas canvas){
		// Everything up to the title is drawn in window-local coordinates; the translation is
		// undone before the title, which is placed in screen coordinates.
		canvas.translate(mUIRect.left, mUIRect.top);
		
		//UI
		Common.drawFrame(canvas, Res.multi_bg_bmp, 0, 0, mUIRect.width(), mUIRect.height(), 130, 0);
		Common.drawFrame(canvas, Res.common_frame_bmp[0], mContextRect.left, mContextRect.top, mContextRect.width(), mContextRect.height(), 15, 0);
		
		if(mType==LEVELUPSELECT){
			int x=mContextRect.left;
			int y=mContextRect.top;
			
			x+=(mContextRect.width()-213)/2;
			y+=10;
			
			Global.drawImage(canvas, Res.selecttendency_word_png[0], x, y, 20);
			int level=mLevel;
			Common.drawNum(canvas, Res.common_num_bmp[6], level+"", 1, 16, 21, 0, x+156, y+17, 255, 3);
			y+=29+15;
			
			Global.drawImage(canvas, Res.selecttendency_word_png[1], x, y, 20);
			// Life gained at this level, taken as getLevelLife(level) minus getLevelLife(level-1).
			int num=mGame.mDataProcess.getLevelLife(level)-mGame.mDataProcess.getLevelLife(level-1);
			Common.drawNum(canvas, Res.common_num_bmp[5], num+"", 1, 16, 25, 0, x+127, y+17, 255, 6);
		}
		
		for(int i=0;i<3;i++){
			Global.drawImage(canvas, Res.selecttendency_btn_plus_png, mRect[i*3+0].centerX(), mRect[i*3+0].centerY(), 3);
			
			Global.drawImage(canvas, Res.selecttendency_icon_png[i], mRect[i*3+1].centerX(), mRect[i*3+1].centerY(), 3);
			Common.drawNum(canvas, Res.common_num_bmp[10], Integer.toString(Common.Xor(mExistTendency[i])), 1, 10, 13, 0, mRect[i*3+1].centerX(), mRect[i*3+1].centerY(), 255, 10);
			// Draws a 10x15 piece of the number strip from x=100 between the existing count and
			// the pending count, which sits 10 pixels to the right.
			Global.drawClipImage(canvas, Res.common_num_bmp[0], 100, 0, 10, 15, mRect[i*3+1].centerX(), mRect[i*3+1].centerY(), 255, 6);
			Common.drawNum(canvas, Res.common_num_bmp[0], Integer.toString(Common.Xor(mTempTendency[i])), 1, 10, 15, 0, mRect[i*3+1].centerX()+10, mRect[i*3+1].centerY(), 255, 6);
			
			Global.drawImage(canvas, Res.selecttendency_btn_minus_png, mRect[i*3+2].centerX(), mRect[i*3+2].centerY(), 3);
		}
		
		Global.drawImage(canvas, Res.selecttendency_icon_png[3], mRect[9].centerX(), mRect[9].centerY(), 3);
		int jobPoints=mGame.mProcessUser.getJobPoints(Common.Xor(mExistTendency[0]),Common.Xor(mExistTendency[1]),Common.Xor(mExistTendency[2]));
		Common.drawNum(canvas, Res.common_num_bmp[10], Integer.toString(jobPoints), 1, 10, 13, 0, mRect[9].centerX(), mRect[9].centerY(), 255, 10);
		Global.drawClipImage(canvas, Res.common_num_bmp[0], 100, 0, 10, 15, mRect[9].centerX(), mRect[9].centerY(), 255, 6);
		
		// Only the change is drawn: job points with pending points added, minus the current job
		// points.
		int tempJobPoints=mGame.mProcessUser.getJobPoints(Common.Xor(mExistTendency[0])+Common.Xor(mTempTendency[0]),Common.Xor(mExistTendency[1])+Common.Xor(mTempTendency[1]),Common.Xor(mExistTendency[2])+Common.Xor(mTempTendency[2]))-jobPoints;
		Common.drawNum(canvas, Res.common_num_bmp[0], Integer.toString(tempJobPoints)
				, 1, 10, 15, 0, mRect[9].centerX()+10, mRect[9].centerY(), 255, 6);
		
		//可分配点数与身价
		{
			int x=mContextRect.left;
			int y=mContextRect.bottom+10;
			Global.drawString(canvas, 18, 0, 0xff225C98, "可分配点数：", x, y, 20);
			Global.drawHollowString(canvas, 18, 0, Common.Xor(mRemainTendency)+"", x+110, y, 20, 0xff000000, 0xffffffff);
			
			int existValue=mGame.mProcessUser.getValue(mGame.mDataPool.mMine,mLevel,Common.Xor(mExistTendency[0]),Common.Xor(mExistTendency[1]),Common.Xor(mExistTendency[2]));
			int tempValue=mGame.mProcessUser.getValue(mGame.mDataPool.mMine,mLevel,Common.Xor(mExistTendency[0])+Common.Xor(mTempTendency[0]),Common.Xor(mExistTendency[1])+Common.Xor(mTempTendency[1]),Common.Xor(mExistTendency[2])+Common.Xor(mTempTendency[2]))-existValue;
			String sumStr;
			// When the pending points leave the value unchanged, only the current value is shown;
			// otherwise the current value and the change are joined with "+".
			if(tempValue==0){
				sumStr=Integer.toString(existValue);
			}
			else{
				sumStr=Global.sumStr(existValue,"+",tempValue);
			}
			x=mContextRect.centerX();
			Global.drawString(canvas, 18, 0, 0xff225C98, "身价：", x, y, 20);
			Global.drawHollowString(canvas, 18, 0, sumStr, x+55, y, 20, 0xff000000, 0xffffffff);
		}
		
		//按钮
		Global.drawImage(canvas, Res.multi_btn_confirm_png, mConfirmBtnRect.centerX(), mConfirmBtnRect.centerY(), 3);
		Global.drawImage(canvas, Res.multi_btn_riffle_png, mClearBtnRect.centerX(), mClearBtnRect.centerY(), 3);
		Global.drawImage(canvas, Res.common_bigclose_png, mCloseRect.centerX(), mCloseRect.centerY(), 3);
		
		//标题
		canvas.translate(-mUIRect.left, -mUIRect.top);
		// Resets the clip to the full 800x480 area before the title is drawn.
		Global.setClip(canvas, 0, 0, 800, 480);
		if(mType==LEVELUPSELECT){
			Global.drawImage(canvas, Res.selecttendency_levelup_png, mUIRect.centerX(),mUIRect.top+30, 3);
		}
		else{
			Common.paintTitle(canvas, Res.common_title_frame_png, "倾向", mUIRect.centerX(), mUIRect.top);
		}
	}
	
	public boolean doBack(){
		// In level-up mode, backing out still commits the level (+1 level, no tendency change) and
		// runs the level-up share; false is returned in every mode.
		if(mType==LEVELUPSELECT){
			mGame.mFrontUI.startGameProgress("","请稍后...");
			mGame.mClientDataSystem.updateUserUnUsualAttribute(1, 0, 0, 0);
			mGame.mShareSystem.levelUpShare();
			mGame.mFrontUI.endGameProgress();
		}
		return false;
	}

	public boolean doTouchUp(int x,int y){
		// Stored values are read before any change so that the confirm branch can compute deltas
		// against them.
		int level=Struct_UserAttribute.getLevel(mGame.mDataPool.mMine.mUserAttribute);
		int combatTendency=Struct_UserAttribute.getCombatTendency(mGame.mDataPool.mMine.mUserAttribute);
		int charmTendency=Struct_UserAttribute.getCharmTendency(mGame.mDataPool.mMine.mUserAttribute);
		int ofLifeTendency=Struct_UserAttribute.getOfLifeTendency(mGame.mDataPool.mMine.mUserAttribute);
		
		int index=getRectIndex(x, y);
		if(index>=0){
			// Plus cases move one point from remaining to pending and minus cases the reverse,
			// each guarded so that neither goes below zero. Icon cases open front UI 8 with a
			// title, a text and the icon's screen rect. Every index returns true.
			switch(index){
			case 0:
				if(Common.Xor(mRemainTendency)>0){
					mTempTendency[0]=Common.Xor(Common.Xor(mTempTendency[0])+1);
					mRemainTendency=Common.Xor(Common.Xor(mRemainTendency)-1);
				}
				break;
			case 2:
				if(Common.Xor(mTempTendency[0])>0){
					mTempTendency[0]=Common.Xor(Common.Xor(mTempTendency[0])-1);
					mRemainTendency=Common.Xor(Common.Xor(mRemainTendency)+1);
				}
				break;
			case 1:{
					// mRect entries are window-local, so the offset of mUIRect is added to produce
					// a screen rect.
					Rect r=new Rect(mUIRect.left+mRect[1].left, mUIRect.top+mRect[1].top, mUIRect.left+mRect[1].right, mUIRect.top+mRect[1].bottom);
					mGame.mFrontUI.open(8, new Object[]{"战斗倾向","强化体制，让自己变的能打","",r,1});
				}
				break;
			case 3:
				if(Common.Xor(mRemainTendency)>0){
					mTempTendency[1]=Common.Xor(Common.Xor(mTempTendency[1])+1);
					mRemainTendency=Common.Xor(Common.Xor(mRemainTendency)-1);
				}
				break;
			case 5:
				if(Common.Xor(mTempTendency[1])>0){
					mTempTendency[1]=Common.Xor(Common.Xor(mTempTendency[1])-1);
					mRemainTendency=Common.Xor(Common.Xor(mRemainTendency)+1);
				}
				break;
			case 4:{
				Rect r=new Rect(mUIRect.left+mRect[4].left, mUIRect.top+mRect[4].top, mUIRect.left+mRect[4].right, mUIRect.top+mRect[4].bottom);
				mGame.mFrontUI.open(8, new Object[]{"魅力倾向","增加人气，与小弟亲密无间","",r,1});}
				break;
			case 6:
				if(Common.Xor(mRemainTendency)>0){
					mTempTendency[2]=Common.Xor(Common.Xor(mTempTendency[2])+1);
					mRemainTendency=Common.Xor(Common.Xor(mRemainTendency)-1);
				}
				break;
			case 8:
				if(Common.Xor(mTempTendency[2])>0){
					mTempTendency[2]=Common.Xor(Common.Xor(mTempTendency[2])-1);
					mRemainTendency=Common.Xor(Common.Xor(mRemainTendency)+1);
				}
				break;
			case 7:{
				Rect r=new Rect(mUIRect.left+mRect[7].left, mUIRect.top+mRect[7].top, mUIRect.left+mRect[7].right, mUIRect.top+mRect[7].bottom);
				mGame.mFrontUI.open(8, new Object[]{"生活倾向","获得好运，经验金钱滚滚来","",r,1});}
				break;
			case 9:{
				Rect r=new Rect(mUIRect.left+mRect[9].left, mUIRect.top+mRect[9].top, mUIRect.left+mRect[9].right, mUIRect.top+mRect[9].bottom);
				mGame.mFrontUI.open(8, new Object[]{"工作点数","努力工作，脚踏实地不拼爹","",r,1});}
				break;
			}
			
			return true;
		}
		else if(Global.pointInRect(x-mUIRect.left, y-mUIRect.top, mConfirmBtnRect)){
			mGame.mBaseUI.toLastUI();
			
			// Deltas are new totals minus stored values. For example, in level-up mode with stored
			// level 5, deltaLevel is 1; existing combat 2 plus 1 pending against a stored 2 gives
			// 1.
			int deltaLevel=mLevel-level;
			int deltaCombatTendency=Common.Xor(mExistTendency[0])+Common.Xor(mTempTendency[0])-combatTendency;
			int deltaCharmTendency=Common.Xor(mExistTendency[1])+Common.Xor(mTempTendency[1])-charmTendency;
			int deltaOfLifeTendency=Common.Xor(mExistTendency[2])+Common.Xor(mTempTendency[2])-ofLifeTendency;
			// An update is sent only if at least one delta is positive.
			if(deltaLevel>0||deltaCombatTendency>0
					||deltaCharmTendency>0||deltaOfLifeTendency>0){
				mGame.mFrontUI.startGameProgress("","请稍后...");
				mGame.mClientDataSystem.updateUserUnUsualAttribute(deltaLevel, deltaCombatTendency, deltaCharmTendency, deltaOfLifeTendency);
				mGame.mFrontUI.endGameProgress();
			}
			if(mType==LEVELUPSELECT){
				mGame.mShareSystem.levelUpShare();
			}
			return true;
		}
		else if(Global.pointInRect(x-mUIRect.left, y-mUIRect.top, mClearBtnRect)){
			// A reset is offered only when the stored points sum above zero, and then through a
			// yes/no dialog tagged RESETTENDENCY; otherwise a notice opens through front UI 6.
			if(combatTendency+charmTendency+ofLifeTendency>0){
				mGame.mFrontUI.open(11, new Object[]{Dlg_YesNo.RESETTENDENCY,"洗点","重置所有倾向点，需花费20蓝钻"});
			}
			else{
				mGame.mFrontUI.open(6, new Object[]{"","您没有加倾向点，不能洗点！"});
			}
			
			return true;
		}
		else if(Global.pointInRect(x-mUIRect.left, y-mUIRect.top, mCloseRect)){
			// Closing acts like doBack but also returns to the previous UI; in level-up mode it
			// likewise commits one level and shares.
			mGame.mBaseUI.toLastUI();
			if(mType==LEVELUPSELECT){
				mGame.mFrontUI.startGameProgress("","请稍后...");
				mGame.mClientDataSystem.updateUserUnUsualAttribute(1, 0, 0, 0);
				mGame.mShareSystem.levelUpShare();
				mGame.mFrontUI.endGameProgress();
			}
			
			return true;
		}
		return false;
	}
	
	private void initRect(){
		// The context area stacks the plus row (29), icon row (76) and minus row (29) with
		// 10-pixel gaps, plus 89 for the level-up header. The window is 500 wide (x 150 to 650)
		// and centred on a 480 height; for example, outside level-up mode contextHeight is 174, h
		// is 337 and y is 71.
		int w,h,x,y;
		int contextHeight=0;
		if(mType==LEVELUPSELECT){
			contextHeight+=89;
		}
		contextHeight+=10+29+10+76+10+29+10;
		h=contextHeight+60+10+18+10+35+30;
		x=300/2;
		y=(480-h)/2;
		w=650-x;
		mUIRect=new Rect(x,y,x+w,y+h);
		
		w=mUIRect.width()-MARGIN*4;
		h=contextHeight;
		x=MARGIN*2;
		y=MARGIN*4;
		// mContextRect and every later rect are relative to mUIRect's top-left.
		mContextRect=new Rect(x,y,x+w,y+h);

		mRect=new Rect[RECTNUM];
		
		// Four 76-wide columns share the context width with five equal gaps; a width of 500-60=440
		// gives disX=(440-304)/5=27.
		int disX=(mContextRect.width()-76*4)/5;
		int left=mContextRect.left+disX;
		int top=mContextRect.top;
		
		if(mType==LEVELUPSELECT){
			top+=89;
		}
		top+=10;
		
		for(int i=0;i<3;i++){
			// Plus and minus buttons are 65 wide and start 5 pixels into their 76-wide column.
			x=left+5+(disX+76)*i;
			y=top;
			w=65;
			h=29;
			mRect[i*3+0]=new Rect(x, y, x+w, y+h);
			
			y=top+29+10+76+10;
			mRect[i*3+2]=new Rect(x, y, x+w, y+h);
			
			x=left+(disX+76)*i;
			y=top+29+10;
			w=76;
			h=76;
			mRect[i*3+1]=new Rect(x, y, x+w, y+h);
		}
		
		// The job-points icon takes the fourth column; y still holds the icon-row top from the
		// last loop pass.
		x=left+(disX+76)*3;
		w=76;
		h=76;
		mRect[9]=new Rect(x, y, x+w, y+h);
		
		w=68;
		h=35;
		// Confirm sits at the right and clear at the left, both below the points line under the
		// context area.
		x=mUIRect.width()-MARGIN*2-w;
		y=mContextRect.bottom+10+18+10;
		mConfirmBtnRect=new Rect(x, y, x+w, y+h);
		
		x=MARGIN*2;
		mClearBtnRect=new Rect(x, y, x+w, y+h);
		
		w=64;
		x=mUIRect.width()-w;
		y=0;
		// The close button fills a 64x65 area at the window's top-right corner.
		mCloseRect=new Rect(x,y,x+w,y+65);
	}
	
	//返回-1则未找到，否则返回矩形框索引
	private int getRectIndex(int x,int y){
		int result=-1;
		
		// The touch is turned into window-local coordinates, and the first rect that contains it
		// is returned.
		Point ptTouch=new Point(x-mUIRect.left, y-mUIRect.top);
		for(int i=0;i<RECTNUM;i++){
			if(Global.pointInRect(ptTouch, mRect[i])){
				result=i;
				break;
			}
		}
		
		return result;
	}
}
