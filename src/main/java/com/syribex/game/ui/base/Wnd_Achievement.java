/*
 * Shows the achievement list as a centred window with a vertically scrolling list of icons, each
 * drawn with its name and completed-step count. The constructor lays out fixed rectangles and
 * builds the scroll control, and init must run before each showing to size the list from the data
 * pool and clear the selection. paint draws in window-local coordinates, while doScroll and
 * doTouchUp receive screen coordinates and shift them by the window origin before asking the
 * scroll control. Tapping an item selects it, enlarges it over the next few paints, and opens a
 * detail dialog whose text getAchievementInfo builds.
 */
package com.syribex.game.ui.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.struct.local.Struct_Achievement;
import com.syribex.game.res.Res;
import com.syribex.game.ui.base.engine.ScrollControl_Y;

public class Wnd_Achievement {
	private Game mGame;
	private Rect mUIRect;
	private Rect mLabelRect;
	private Rect mListBgRect;
	private Rect mCloseRect;
	/**
	 * Index of the selected item, or -1 for none; only this item is drawn enlarged.
	 */
	private int mAchievementIndex;
	/**
	 * Counts paints of the selected item from 0 up to 3, driving its enlarge animation; reset
	 * whenever a different item is selected.
	 */
	private int mSelectAniCnt;
	
	/*滚动控件*/
	private ScrollControl_Y mScrollList;
	
	/*常量*/
	private static final int WIDTH=412;
	private static final int HEIGHT=320;
	private static final int MARGIN=20;
	
	public Wnd_Achievement(Game game){
		this.mGame=game;
		this.initRect();
		//初始化滚动控件
		Rect ShowRect = new Rect();
		// The visible list area sits 5 px inside the list background and leaves 22 px on the right
		// for the scroll bar; with the fixed layout it spans (25,75) to (365,295) in window
		// coordinates.
		ShowRect.left = mListBgRect.left + 5;
		ShowRect.top = mListBgRect.top + 5;
		ShowRect.right = ShowRect.left + (mListBgRect.width() - 10 - 22);
		ShowRect.bottom = ShowRect.top + (mListBgRect.height() - 10);
		mScrollList = new ScrollControl_Y(ShowRect,5,55,2,75);
	}
	
	/**
	 * Drops references so the window can be collected; the scroll control is destroyed first
	 * because this class created it.
	 */
	public void destroy(){
		mGame=null;
		mUIRect=null;
		mLabelRect=null;
		mListBgRect=null;
		mCloseRect=null;
		if(mScrollList!=null){
			mScrollList.destroy();
			mScrollList=null;
		}
	}
	
	/**
	 * Sizes the list from the data pool's current achievement count, returns it to the top with
	 * auto scroll stopped and clears the selection; the list length is set nowhere else in this
	 * class, so this must run each time the window opens.
	 */
	public void init(){
		this.mScrollList.setList(this.mGame.mDataPool.mAchievementList.size());
		this.mScrollList.setPos(0);
		this.mScrollList.stopAutoScroll();
		this.mAchievementIndex=-1;
		this.mSelectAniCnt=0;
	}
	
	public void autoScroll(float xspeed,float yspeed){
		this.mScrollList.autoScroll(xspeed,yspeed);
	}
	
	public void paint(Canvas g) {
		this.doScreenshots(g);
	}

	public void doScreenshots(Canvas g) {
		// Everything up to the matching translate back is drawn in window-local coordinates, so
		// the rects from initRect are used as they are.
		g.translate(mUIRect.left,mUIRect.top);
		//窗口背景
		Common.drawFrame(g,Res.multi_bg_bmp,0,0,mUIRect.width(),mUIRect.height(),130,0);
		//标题框
		Common.drawFrame(g,Res.common_frame_bmp[10],mLabelRect.left,mLabelRect.top,mLabelRect.width(),mLabelRect.height()+20,30,0);
		//书签
		Global.drawImage(g,Res.achievement_bookmark_png,mLabelRect.centerX(),mLabelRect.centerY(),3);
		//列表背景
		Common.drawFrame(g,Res.common_frame_bmp[10],mListBgRect.left,mListBgRect.top,mListBgRect.width(),mListBgRect.height(),30,0);
		//滚动条
		Rect ShowRect=this.mScrollList.getShowRect();
		// The 186 px bar track is centred vertically on the list: BarX is 368 and BarY is
		// 75+(220-186)/2 = 92; the stick travels over 186-33 px of that track according to the
		// scroll position.
		int BarX=ShowRect.right+3,BarY=ShowRect.top+(ShowRect.height()-186)/2;
		Global.drawImage(g,Res.multi_stick_bg_png,BarX,BarY,20);
		Global.drawImage(g,Res.multi_stick_png[0],BarX,BarY+4+this.mScrollList.getStickDelta(186-33),20);
		//关闭按钮
		Global.drawImage(g,Res.common_bigclose_png,mCloseRect.centerX(),mCloseRect.centerY(),3);
		//绘制成就列表
		Global.setClip(g,ShowRect.left,ShowRect.top,ShowRect.width(),ShowRect.height());
		Rect ItemRect;
		Struct_Achievement SingleAchievement;
		for(int i=0;i<this.mGame.mDataPool.mAchievementList.size();i++){
			ItemRect=this.mScrollList.getListRectByIndex(i);
			SingleAchievement=this.mGame.mDataPool.mAchievementList.get(i);
			// Items wholly outside the visible rect are skipped; the clip set above trims those
			// that only partly show.
			if(ItemRect.top>=ShowRect.bottom||ItemRect.bottom<=ShowRect.top){
				continue;
			}
			if(i!=this.mAchievementIndex){
				this.paintScaleSingleAchievement(g,SingleAchievement,ItemRect,1f);
			}else{
				// The selected item grows by 0.04 on each of its first three paints, 1.04, 1.08,
				// 1.12, then stays at 1.12 until another item is chosen.
				if(this.mSelectAniCnt<3){
					this.paintScaleSingleAchievement(g,SingleAchievement,ItemRect,1f+0.04f*(this.mSelectAniCnt+1));
					this.mSelectAniCnt++;
				}else{
					this.paintScaleSingleAchievement(g,SingleAchievement,ItemRect,1.12f);
				}
			}
		}
		// The window translation is undone and the clip reset to the full 800x480 area so the
		// title, placed in screen coordinates, is not cut off.
		g.translate(-mUIRect.left,-mUIRect.top);
		Global.setClip(g,0,0,800,480);
		//标题头
		Common.paintTitle(g,Res.common_title_frame_png,"成就",mUIRect.centerX(),mUIRect.top);
	}
	
	/**
	 * At scale 1 the item is drawn directly; otherwise it is drawn at the origin of an offscreen
	 * bitmap of the item's size, drawn back scaled about the item centre so all its parts grow
	 * together, and the bitmap is recycled right after.
	 */
	private void paintScaleSingleAchievement(Canvas g,Struct_Achievement data,Rect area,float scale){
		if(scale==1f){
			this.paintSingleAchievement(g,data,area.left,area.top,area.width(),area.height());
		}else{
			//创建缓冲
			Bitmap Buffer=Global.createBuffer(area.width(),area.height());
			Canvas BufferGraphics=Global.getCanvas(Buffer);
			//绘制成就
			this.paintSingleAchievement(BufferGraphics,data,0,0,area.width(),area.height());
			//绘制缓冲
			Global.drawScaleImage(g,Buffer,scale,scale,area.centerX(),area.centerY(),255,3);
			Buffer.recycle();
		}
	}
	
	private void paintSingleAchievement(Canvas g,Struct_Achievement data,int vx,int vy,int vWidth,int vHeight){
		//名字
		Global.drawString(g,12,1,-16777216,data.mName,vx+vWidth/2,vy+vHeight,33);
		//图标
		Global.drawImage(g,Res.multi_iconframe_png,vx+vWidth/2,vy+(vHeight-20)/2,3);
		int ImgIndex=data.mImgID;
		// The icon sheet holds 51x51 cells, five per row: mImgID 7 takes column 2, row 1, the cell
		// at (102,51).
		Global.drawClipImage(g,Res.achievement_icon_png,51*(ImgIndex%5),51*(ImgIndex/5),51,51,vx+vWidth/2,vy+(vHeight-20)/2,3);
		//完成阶段
		int StepNum=this.mGame.mDataPool.getAchievementCompleteStepNum(data.mID);
		if(StepNum!=0&&data.mIsActive!=0){
			Common.drawNum(g,Res.common_num_bmp[9],Integer.toString(StepNum),1f,10,13,1,vx+vWidth-33,vy+vHeight-20,(int)(1*255f),40);
			Global.drawClipImage(g,Res.common_num_bmp[9],100,0,10,13,vx+vWidth-22-6,vy+vHeight-20,(int)(1*255f),33);
			Common.drawNum(g,Res.common_num_bmp[9],Integer.toString(data.mStepValue.length),1f,10,13,1,vx+vWidth-22,vy+vHeight-20,(int)(1*255f),36);
		}else{
			Global.drawImage(g,Res.multi_iconbg_png[2],vx+vWidth/2,vy+(vHeight-20)/2,3);
		}
	}
	
	public void doScroll(Point downPoint,Point curPoint){
		// The scroll control works in window-local coordinates, so both touch points are shifted
		// by the window origin.
		Point DownPoint=new Point(downPoint.x-mUIRect.left,downPoint.y-mUIRect.top);
		Point CurPoint=new Point(curPoint.x-mUIRect.left,curPoint.y-mUIRect.top);
		this.mScrollList.doScroll(DownPoint,CurPoint);
	}
	
	/**
	 * Returns true when the touch hit an item or the close button, false when it hit nothing in
	 * this window.
	 */
	public boolean doTouchUp(int vx,int vy) {
		boolean WorkOver=true;
		int Index=this.mScrollList.getListIndex(vx-mUIRect.left,vy-mUIRect.top);
		if(Index>=0){
			// Choosing a new item restarts the enlarge animation; tapping the selected one again
			// keeps its current size.
			if(Index!=this.mAchievementIndex){
				this.mSelectAniCnt=0;
			}
			this.mAchievementIndex=Index;
			Struct_Achievement Data=this.mGame.mDataPool.mAchievementList.get(Index);
			Rect ListRect=this.mScrollList.getListRectByIndex(Index);
			// The item rect is turned back into screen coordinates for the dialog opened below.
			Rect iconRect=new Rect(mUIRect.left+ListRect.left,mUIRect.top+ListRect.top,mUIRect.left+ListRect.right,mUIRect.top+ListRect.bottom);
			this.mGame.mFrontUI.open(8,new Object[]{Data.mName,this.getAchievementInfo(Data),Data.mLabel,iconRect,0});
		}else{
			Point TouchPoint=new Point(vx-mUIRect.left,vy-mUIRect.top);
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
		//初始化主窗口的范围
		vx=(800-WIDTH)/2;
		vy=(480-HEIGHT)/2;
		vWidth=WIDTH;
		vHeight=HEIGHT;
		this.mUIRect=new Rect(vx,vy,vx+vWidth,vy+vHeight);
		//初始化标签的范围
		vx=MARGIN;
		vy=MARGIN;
		vWidth=150;
		vHeight=50;
		this.mLabelRect=new Rect(vx,vy,vx+vWidth,vy+vHeight);
		//初始化列表框的范围
		vx=MARGIN;
		// The list background starts under the label and fills the rest of the window less the
		// margins: (20,70) to (392,300), 372 by 230.
		vy=this.mLabelRect.bottom;
		vWidth=this.mUIRect.width()-2*MARGIN;
		vHeight=this.mUIRect.height()-vy-MARGIN;
		this.mListBgRect=new Rect(vx,vy,vx+vWidth,vy+vHeight);
		//初始化关闭按钮的范围
		vWidth=64;
		// The close button sits in the window's top right corner, (348,0) to (412,65) in window
		// coordinates.
		vx=this.mUIRect.width()-vWidth;
		vy=0;
		vHeight=65;
		this.mCloseRect=new Rect(vx,vy,vx+vWidth,vy+vHeight);
	}
	
	private String getAchievementInfo(Struct_Achievement data){
		String str="";
		// Inactive achievements get a fixed notice and no progress details.
		if(data.mIsActive==0){
			str="该成就将在后续版本开启，敬请期待！";
			return str;
		}
		int StepNum=this.mGame.mDataPool.getAchievementCompleteStepNum(data.mID);
		str=Global.sumStr(str,"已完成成就：");
		if(StepNum==0){
			str=Global.sumStr(str,"\n（无）");
		}else{
			for(int i=0;i<StepNum;i++){
				str=Global.sumStr(str,"\n",data.mStepName[i]);
			}
		}
		str=Global.sumStr(str,"\n完成度：");
		// Completion is an integer percent rounded down: 2 of 3 steps gives 66.
		str=Global.sumStr(str,"\n",StepNum*100/data.mStepValue.length,"%");
		// Requirements for the next step are added only while steps remain; CurStepLevel is
		// one-based, so with 2 steps done it asks about step 3.
		if(StepNum<data.mStepValue.length){
			int CurStepLevel=StepNum+1;
			str=Global.sumStr(str,"\n下一阶段成就需要：");
			str=Global.sumStr(str,"\n",this.mGame.mDataPool.getAchievementStepInfo(data,CurStepLevel));
		}
		return str;
	}
	
}
