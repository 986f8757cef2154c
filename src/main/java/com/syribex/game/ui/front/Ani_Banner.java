/*
 * Animates an incoming letter: a bird carries a banner in a straight line from a random point past
 * the right or bottom edge toward the toolbar mailbox, over FRMNUM frames. init builds the path
 * and loads shared images into Res. paint draws the current state and advances mStateCnt. logic
 * reads that counter to decide when to finish, and doTouchUp or doScroll can switch from flying
 * (-1) to HIT. An untouched flight queues the letter at the head of the letter list; a tapped one
 * bursts into falling particles, then opens the event or encounter window.
 */
package com.syribex.game.ui.front;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.res.Res;
import com.syribex.game.ui.base.engine.Particle;

import lib.ndsdk.R;

public class Ani_Banner
{
	////////////////////////////////////
	//constant
	////////////////////////////////////	
	public final static int FRMNUM=100;
	
	/**
	 * State entered once the banner is tapped; the flying state has no constant and is -1.
	 */
	public final static int HIT=0;
	////////////////////////////////////
	//member
	////////////////////////////////////
	private Game mGame;
	
	/**
	 * One point per frame, indexed by the frame count while flying.
	 */
	private Point[] mAnimationPos;	
	/**
	 * Pool of 20 pieces thrown out at the tap point in the HIT state.
	 */
	private Particle mDynamicPic;
	/**
	 * Element 0 picks both the artwork and the window opened on a tap: "event" versus anything
	 * else.
	 */
	private String[] mLetter;
	
	/**
	 * Path index captured at the tap, so HIT frames draw the banner where it was hit.
	 */
	private int mPosIndex;
	private int mState;
	/**
	 * Frame counter, advanced only by paint and reset on each state change; logic and touch tests
	 * use it as the current path index.
	 */
	private int mStateCnt;
	////////////////////////////////////
	//constructor
	////////////////////////////////////
	public Ani_Banner(Game g)
	{
		////////////////////////
		//set member
		///////////////////////
		mGame=g;
		// Created once here; init does not recreate it, so every banner reuses this pool.
		mDynamicPic=new Particle(20);
	}
	////////////////////////////////////
	//destructor
	////////////////////////////////////
	public void destroy()
	{
		////////////
		//object
		////////////
		mGame=null;
		mAnimationPos=null;
		mLetter=null;
		
		if(null!=mDynamicPic)
		{
			mDynamicPic.destroy();
			mDynamicPic=null;
		}		
	}
	////////////////////////////////////
	//set	
	////////////////////////////////////
	public void init(String[] letter)//banner对应的信件,已经传过来封装为String[]
	{
		mState=-1;
		mStateCnt=0;
		
		mLetter=letter;
		//init Position--初始化横幅起点位置
		Point originPos;
		// Half the time the start is past the right edge (x 840, y 120..479), otherwise below the
		// bottom (y 520, x 200..799).
		if(Math.random()<=0.5)
			originPos=new Point(840,120+(int)(Math.random()*480*3/4));
		else
			originPos=new Point(200+(int)(Math.random()*800*3/4),520);
				
		Rect iconRect=mGame.mBaseUI.mUIStreet.mMainMenu.getRect(8);//获取主工具栏中信箱图片的位置区域
		Point finishPos=new Point(iconRect.centerX(),iconRect.centerY());	//将信箱区域中心点定义为直插点
		//调整动画轨迹
		mAnimationPos=new Point[FRMNUM];
		// Steps are integers, so truncation can leave frame 99 short of the icon: a 140 px
		// leftward gap gives xMove -1 and ends 41 px away.
		int xMove=(finishPos.x-originPos.x)/(FRMNUM-1);//根据初始化的起始点与终点坐标来设置动画移动的路径
		int yMove=(finishPos.y-originPos.y)/(FRMNUM-1);
		for(int i=0;i<FRMNUM;i++)
			mAnimationPos[i]=new Point(originPos.x+i*xMove,originPos.y+i*yMove);
				
		//init Pic--初始化要使用的图片
		Res._ani_banner_bird_bmp=new Bitmap[2];
		Res._ani_banner_bird_bmp[0]=Global.loadBitmapImage(mGame.mActivity.getResources(), R.drawable._ani_banner_0);	//load bmp image
		Res._ani_banner_bird_bmp[1]=Global.loadBitmapImage(mGame.mActivity.getResources(), R.drawable._ani_banner_1);
		
		Res._ani_banner_event_png=Global.loadDrawableImage(mGame.mActivity.getResources(), R.drawable._ani_banner_event);
		Res._ani_banner_encounter_png=Global.loadDrawableImage(mGame.mActivity.getResources(), R.drawable._ani_banner_encounter);
	}
	////////////////////////////////////
	//close
	////////////////////////////////////
	private void doClose()
	{
		//clear pic
		if (null!=Res._ani_banner_bird_bmp)//clear banner's pic
		{
			for(int i=0;i<Res._ani_banner_bird_bmp.length;i++)
			{
				if (null!=Res._ani_banner_bird_bmp[i])
				{
					Res._ani_banner_bird_bmp[i].recycle();
					Res._ani_banner_bird_bmp[i]=null;
				}
			}
			Res._ani_banner_bird_bmp=null;
		}
		Res._ani_banner_event_png=null;
		Res._ani_banner_encounter_png=null;
		//close ui
		mGame.mFrontUI.doClose();
	}
	////////////////////////////////////
	//logic
	////////////////////////////////////
	public void logic()
	{
		switch(mState)
		{
		case -1:
			// Passing the last path index means the flight ended untouched, so the letter is
			// stored at the front of the list instead of opening a window.
			if(mStateCnt>FRMNUM-1)
			{
				doClose();
				mGame.mDataPool.mMyLetterList.add(0, mLetter);
			}
			break;
		case HIT:
			// Pieces spawn at count 5, when paint stops drawing the frozen banner and starts
			// drawing particles.
			if(mStateCnt==5)			
				initDynamic();			
			else if(mStateCnt>5)			
				if(mDynamicPic.isOutOfBoundary())
				{
					doClose();
					// The window opens only after every piece has left the rect set in
					// initDynamic.
					if (mLetter[0].equals("event"))
						mGame.mBaseUI.toWndEvent(mLetter);
					else
						mGame.mBaseUI.toWndGPSEncounter(mLetter);
				}
			break;		
		}
	}
	
	////////////////////////////////////
	//paint
	////////////////////////////////////
	public void paint(Canvas c)
	{	
		switch(mState)
		{
		case -1:
			if (mLetter[0].equals("event"))
				Global.drawImage(c, Res._ani_banner_event_png, mAnimationPos[mStateCnt].x, mAnimationPos[mStateCnt].y, 6);
			else
				Global.drawImage(c, Res._ani_banner_encounter_png, mAnimationPos[mStateCnt].x, mAnimationPos[mStateCnt].y, 6);
				
			// Bird frames are 85x90; the count cycles the first four, e.g. count 6 gives frame 2
			// at x 170.
			Global.drawClipImage(c, Res._ani_banner_bird_bmp[0], mStateCnt % 4 * 85, 0, 85, 90, mAnimationPos[mStateCnt].x, mAnimationPos[mStateCnt].y, 255, 3);
			break;
		case HIT:
			if(mStateCnt<=5)
			{
				if (mLetter[0].equals("event"))
					Global.drawImage(c, Res._ani_banner_event_png, mAnimationPos[mPosIndex].x, mAnimationPos[mPosIndex].y, 6);
				else
					Global.drawImage(c, Res._ani_banner_encounter_png, mAnimationPos[mPosIndex].x, mAnimationPos[mPosIndex].y, 6);
				// The fifth bird frame, at x 340, is the hit pose.
				Global.drawClipImage(c, Res._ani_banner_bird_bmp[0], 4*85, 0, 85, 90, mAnimationPos[mPosIndex].x, mAnimationPos[mPosIndex].y, 255, 3);
			}
			else
				paintDynamic(c);
			break;		
		}
		// The only place the counter advances, so animation speed follows the paint rate.
		mStateCnt++;
	}
	////////////////////////////////////
	//event
	////////////////////////////////////
	public void doScroll(Point p1,Point p2)
	{
		// Tries each finger, then their midpoint, stopping at the first point that hits the
		// banner.
		boolean isHandle=doTouchUp(p1.x,p1.y);
		if(!isHandle)
			isHandle=doTouchUp(p2.x,p2.y);
		if(!isHandle)
			doTouchUp((p1.x+p2.x)/2,(p1.y+p2.y)/2);
	}
	/**
	 * Returns true only when a tap while flying lands in the 85 px square centred on the current
	 * path point; that records the position, switches to HIT, restarts the counter and plays sound
	 * 1. Every other state ignores touches.
	 */
	public boolean doTouchUp(int x,int y)
	{
		boolean isHandle=true;
		switch(mState)
		{
		case -1:		
			if(mStateCnt<FRMNUM)
			{
				Point touchPoint=new Point(x,y);
				Rect LettImgRect=new Rect(mAnimationPos[mStateCnt].x-42, mAnimationPos[mStateCnt].y-42, mAnimationPos[mStateCnt].x-42+85, mAnimationPos[mStateCnt].y-42+85);
				if(Global.pointInRect(touchPoint,LettImgRect))
				{
					mPosIndex=mStateCnt;
					mState=HIT;					
					mStateCnt=0;
					mGame.mAudioPlayer.playSound(1);
					break;
				}				
			}
			//未点中横幅
			isHandle=false;
			break;
		default:
			isHandle=false;
			break;			
		}
		return isHandle;
	}
	
	////////////////////////////////////
	//自定义
	////////////////////////////////////
	//banner dynamic
	private void initDynamic()
	{
		for(int i=0;i<mDynamicPic.getNum();i++)
		{	
			int x=0;
			// Each axis picks a side at random, placing the piece 20 to 104 px from the hit point.
			if((int)(Math.random()*100)%2==0)
				x=mAnimationPos[mPosIndex].x-20-(int)(Math.random()*85);
			else
				x=mAnimationPos[mPosIndex].x+20+(int)(Math.random()*85);
			int y=0;
			if((int)(Math.random()*100)%2==0)
				y=mAnimationPos[mPosIndex].y-20-(int)(Math.random()*85);
			else
				y=mAnimationPos[mPosIndex].y+20+(int)(Math.random()*85);
			int vx=0;//随机往左或者往右的初始速度
			if((Math.random()*100)<50)
				vx=-1;
			else
				vx=1;
			// Acceleration takes the sign of the starting speed, pushing pieces outward, while ay
			// 1 pulls them down.
			int ax=0;
			if(vx<0)
				ax=-1;
			else
				ax=1;			
			mDynamicPic.setIndex(i, (int)(Math.random() * 3));
			mDynamicPic.setX(i, x);
			mDynamicPic.setY(i, y);
			mDynamicPic.setVx(i, vx);
			mDynamicPic.setVy(i, 0);
			mDynamicPic.setAx(i,ax);	
			mDynamicPic.setAy(i, 1);
		}
		// logic waits until all pieces are outside this screen-sized rect.
		mDynamicPic.setBoundaryRect(new Rect(0,0,800,480));
	}
	
	/**
	 * Motion is advanced here, once per paint, not in logic.
	 */
	private void paintDynamic(Canvas c)
	{	
		//logic
		mDynamicPic.action();
		//paint
		for(int i=0;i<mDynamicPic.getNum();i++)
		{
			float vx=mDynamicPic.getVx(i);
			// Once sideways speed exceeds 5, acceleration is set against the direction of motion.
			if(Math.abs(vx)>5)
			{
				int ax=0;
				if(vx<0)
					ax=1;
				else
					ax=-1;
				mDynamicPic.setAx(i, ax);							
			}
			// Piece frames are 17x16; index 0..2 picks the column.
			Global.drawClipImage(c, Res._ani_banner_bird_bmp[1], mDynamicPic.getIndex(i) * 17, 0, 17, 16, (int)mDynamicPic.getX(i), (int)mDynamicPic.getY(i), 255, 3);				
		}
	}
}
