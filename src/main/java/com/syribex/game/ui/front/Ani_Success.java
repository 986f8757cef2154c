/*
 * Plays the success celebration for moving house or binding a source: a ball drops from above,
 * bounces to rest near y 160, releases paper confetti and falling streamers, then shows an
 * animated caption. logic moves the ball and steps through stages 0 to 3, while paint draws the
 * current stage, runs both particle systems and advances mAnimationCnt. init allocates fresh
 * particles and loads shared images into Res. The last stage clears those images, closes the front
 * UI and, for house moving, starts the share.
 */
package com.syribex.game.ui.front;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.res.Res;
import com.syribex.game.ui.base.engine.Particle;

import lib.ndsdk.R;

public class Ani_Success
{
	public final static int MOVEHOUSESUCCESS=0;
	public final static int BINDSOURCESUCCESS=1;
	
	private Game mGame;
	private int mStyle;
	
	/**
	 * 0 ball falling, 1 spawn particles, 2 wait for particles to leave, 3 caption then close.
	 */
	private int mAnimationStep;
	/**
	 * Frames in the current stage, advanced by paint and reset by logic on each stage change.
	 */
	private int mAnimationCnt;	
	
	private Point mBallPos;	
	private Particle mPaperPtc;
	private Point mBallV;
	private Point mBallA;
	/**
	 * Overshoot allowed around y 160 before the ball reverses; halved on each bounce, and the fall
	 * ends once it drops below 10.
	 */
	private int mBallLimit;
	
	private Particle mStripPtc;
	
	public Ani_Success(Game g)
	{
		mGame=g;
	}
	
	public void destroy()
	{
		mGame=null;
		mBallPos=null;
		mBallV=null;
		mBallA=null;		
		if(null!=mPaperPtc)
		{
			mPaperPtc.destroy();
			mPaperPtc=null;
		}
		if(null!=mStripPtc)
		{
			mStripPtc.destroy();
			mStripPtc=null;
		}
	}
	
	public void init(int style)
	{
		mStyle=style;
		
		mAnimationStep=0;
		mAnimationCnt=0;		
		
		// Starts 250 px above the top, falling at 20 and gaining 5 per frame.
		mBallPos=new Point(400,-250);
		mBallV=new Point(0,20);
		mBallA=new Point(0,5);
		mBallLimit=40;
		
		mPaperPtc=new Particle(20);
		mStripPtc=new Particle(20);		
		
		Res._ani_success_ball_png=new Drawable[3];
		Res._ani_success_ball_png[0]=Global.loadDrawableImage(mGame.mActivity.getResources(), R.drawable._ani_success_ball_0);
		Res._ani_success_ball_png[1]=Global.loadDrawableImage(mGame.mActivity.getResources(), R.drawable._ani_success_ball_1);
		Res._ani_success_ball_png[2]=Global.loadDrawableImage(mGame.mActivity.getResources(), R.drawable._ani_success_ball_2);
		Res._ani_success_paper_png=new Drawable[5];
		Res._ani_success_paper_png[0]=Global.loadDrawableImage(mGame.mActivity.getResources(), R.drawable._ani_success_paper_0);
		Res._ani_success_paper_png[1]=Global.loadDrawableImage(mGame.mActivity.getResources(), R.drawable._ani_success_paper_1);
		Res._ani_success_paper_png[2]=Global.loadDrawableImage(mGame.mActivity.getResources(), R.drawable._ani_success_paper_2);
		Res._ani_success_paper_png[3]=Global.loadDrawableImage(mGame.mActivity.getResources(), R.drawable._ani_success_paper_3);
		Res._ani_success_paper_png[4]=Global.loadDrawableImage(mGame.mActivity.getResources(), R.drawable._ani_success_paper_4);
		Res._ani_success_strip_png=new Drawable[4];
		Res._ani_success_strip_png[0]=Global.loadDrawableImage(mGame.mActivity.getResources(), R.drawable._ani_success_strip_0);
		Res._ani_success_strip_png[1]=Global.loadDrawableImage(mGame.mActivity.getResources(), R.drawable._ani_success_strip_1);
		Res._ani_success_strip_png[2]=Global.loadDrawableImage(mGame.mActivity.getResources(), R.drawable._ani_success_strip_2);
		Res._ani_success_strip_png[3]=Global.loadDrawableImage(mGame.mActivity.getResources(), R.drawable._ani_success_strip_3);
		if(mStyle==MOVEHOUSESUCCESS)
			Res._ani_success_word_png=Global.loadDrawableImage(mGame.mActivity.getResources(), R.drawable._ani_success_word_0);
		else
			Res._ani_success_word_png=Global.loadDrawableImage(mGame.mActivity.getResources(), R.drawable._ani_success_word_1);
	}
	
	public void logic()
	{
		switch(mAnimationStep)
		{
		case 0://exhibit idle--球体下降
			if(mBallLimit<10)//球体下降结束
			{
				mAnimationStep++;
				mAnimationCnt=0;//Cnt重新计数
			}
			else
			{
				mBallV.y+=mBallA.y;
				mBallPos.y+=mBallV.y;				
				// Reverses only when moving outward past 160±limit, halving and negating speed:
				// the first pass reaches y 225 at speed 70, leaving speed -35 and limit 20. These
				// start values give three reversals before limit reaches 5 and the stage ends.
				if(mBallV.y>0&&mBallPos.y>160+mBallLimit||mBallV.y<0&&mBallPos.y<160-mBallLimit)//速度超过界限--速度反向变小
				{
					mBallV.y/=-2;
					mBallLimit/=2;
				}
			}
			break;
		case 1://initialize
			// Both systems spawn around the resting ball; this stage lasts a single logic call.
			initPaper();
			initStrip();
			mAnimationStep++;
			mAnimationCnt=0;
			break;
		case 2://move--创建彩纸并耐心等待彩纸运动结束
			// Particle motion runs in paint, so this stage ends only after enough frames carry
			// both systems out of the 800x480 rect.
			if(mPaperPtc.isOutOfBoundary()&&mStripPtc.isOutOfBoundary())			
			{
				mAnimationStep++;
				mAnimationCnt=0;//等待时间Cnt
			}
			break;
		case 3://idle
			// Gives the caption just over 20 frames before closing.
			if(mAnimationCnt>20)
			{
				//reset pic
				Res._ani_success_ball_png=null;
				Res._ani_success_paper_png=null;
				Res._ani_success_strip_png=null;
				Res._ani_success_word_png=null;
				//close ui
				mGame.mFrontUI.doClose();
				// The share follows only for house moving; binding a source just closes.
				if(mStyle==MOVEHOUSESUCCESS)
					mGame.mShareSystem.moveHouseShare();//执行搬家分享
			}
			break;
		}
	}
	
	public void paint(Canvas c)
	{
		switch(mAnimationStep)
		{
		case 0://exhibit idle
			Global.drawImage(c,Res._ani_success_ball_png[0],mBallPos.x,mBallPos.y,3);				
			Global.drawImage(c,Res._ani_success_ball_png[2],mBallPos.x,mBallPos.y-30,33);
			break;
		case 1://initialize
			// From stage 1 on the ball uses image 1 instead of 0.
			Global.drawImage(c,Res._ani_success_ball_png[1],mBallPos.x,mBallPos.y,3);				
			Global.drawImage(c,Res._ani_success_ball_png[2],mBallPos.x,mBallPos.y-30,33);
			break;		
		case 2://move--彩纸运动
			Global.drawImage(c,Res._ani_success_ball_png[1],mBallPos.x,mBallPos.y,3);				
			Global.drawImage(c,Res._ani_success_ball_png[2],mBallPos.x,mBallPos.y-30,33);
			//彩纸
			paintPaper(c);
			//彩带
			paintStrip(c);
			break;
		case 3://idle--等待
			// The caption sheet holds 252x72 frames stacked vertically; counts 0..3 play them,
			// e.g. count 2 clips from y 144, then the fourth is held.
			Global.drawImage(c,Res._ani_success_ball_png[1],mBallPos.x,mBallPos.y,3);				
			Global.drawImage(c,Res._ani_success_ball_png[2],mBallPos.x,mBallPos.y-30,33);
			//文字
			if(mAnimationCnt<4)
				Global.drawClipImage(c,Res._ani_success_word_png,0,72*mAnimationCnt,252,72,mBallPos.x,mBallPos.y,3);
			else
				Global.drawClipImage(c,Res._ani_success_word_png,0,72*3,252,72,mBallPos.x,mBallPos.y,3);
			break;
		}
		// Only paint advances the counter, which stage 3 waits on.
		mAnimationCnt++;
	}
	
	
	/********************
	* 彩纸
	********************/
	private void initPaper()
	{
		for(int i=0;i<mPaperPtc.getNum();i++)
		{
			// Five paper types scattered within 80 px of the ball, each axis speed -20..19,
			// gravity 10.
			mPaperPtc.setIndex(i, (int)(Math.random()*5));
			mPaperPtc.setX(i, mBallPos.x-80+(int)(Math.random()*160));
			mPaperPtc.setY(i, mBallPos.y-80+(int)(Math.random()*160));
			mPaperPtc.setVx(i, (int)(Math.random()*40)-20);
			mPaperPtc.setVy(i, (int)(Math.random()*40)-20);
			mPaperPtc.setAx(i, 0);
			mPaperPtc.setAy(i, 10);
		}
		// Same screen-sized rect the stage-2 check in logic relies on.
		mPaperPtc.setBoundaryRect(new Rect(0,0,800,480));
	}
	
	private void paintPaper(Canvas c)
	{
		//logic
		mPaperPtc.action();
		//paint
		for(int i=0;i<mPaperPtc.getNum();i++)
			Global.drawImage(c,Res._ani_success_paper_png[mPaperPtc.getIndex(i)],(int)mPaperPtc.getX(i),(int)mPaperPtc.getY(i),3);
	}	
	
	/********************
	 * 彩带
	 ********************/
	private void initStrip()
	{
		for(int i=0;i<mStripPtc.getNum();i++)
		{
			// Types 0 and 1 drift left at 20..29, types 2 and 3 right at the same speeds.
			int index=(int)(Math.random()*4);
			mStripPtc.setIndex(i, index);
			mStripPtc.setX(i, 200+(int)(Math.random()*400));
			// Groups of three start 200 px apart above the screen: pieces 0..2 at y -300, 3..5 at
			// -500, up to 18..19 at -1500.
			mStripPtc.setY(i, -300-(i/3)*200);
			if(index<2)//左偏
				mStripPtc.setVx(i, -20-(int)(Math.random()*10));
			else//右偏
				mStripPtc.setVx(i, (int)(Math.random()*10)+20);
			// Falls at 40..59 with gravity 20, so high groups still arrive.
			mStripPtc.setVy(i, (int)(Math.random()*20)+40);
			mStripPtc.setAx(i, 0);
			mStripPtc.setAy(i, 20);
		}
		mStripPtc.setBoundaryRect(new Rect(0,0,800,480));
	}
	
	/**
	 * Advances streamer motion then draws it; called only during stage 2.
	 */
	private void paintStrip(Canvas c)
	{
		//logic
		mStripPtc.action();
		//paint
		for(int i=0;i<mStripPtc.getNum();i++)
			Global.drawImage(c,Res._ani_success_strip_png[mStripPtc.getIndex(i)],(int)mStripPtc.getX(i),(int)mStripPtc.getY(i),3);
	}	
}
