/*
 * Plays a short fight animation at a given point and, when it ends, applies the battle's results.
 * init stores the outcome and loads eight shared drawables into Res. paint cycles the clash
 * frames, later raises a win or lose label and advances mCnt. logic waits on that counter, then
 * closes the front UI, shows rewards and updates robbery streaks, activity tasks, feed messages
 * and lifetime fight statistics, none of which count while the tutorial is open.
 */
package com.syribex.game.ui.front;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_UserAttribute;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

public class Ani_Fight
{
	/********************
	 * 常量
	 ********************/
	final public static int FRAMECNT=6;
	/********************
	 * 成员
	 ********************/
	private Game mGame;	
	
	private int mBattleStyle;
	private boolean mIsWin;
	/**
	 * Entries 0..3 feed the reward popup, 4 and 5 go to doRobUser, and a negative entry 3 on a won
	 * robbery counts as an evil win.
	 */
	private int[] mAward;	
	private Point mPos;
	
	private int mCnt;
	
	/********************
	 * 初始化
	 ********************/
	public Ani_Fight(Game g)
	{
		mGame=g;
	}
	
	public void destroy()
	{
		//数值
		mGame=null;
		mPos=null;
	}
	/********************
	 * 设置
	 ********************/	
	public void init(int battleStyle,Point pos,boolean isWin,int[] award)
	{
		//赋值
		mBattleStyle=battleStyle;
		mPos=pos;
		mIsWin=isWin;
		mAward=award;//money,diamond,fragment,gift,evil,rob
		mCnt=0;
		
		//初始化供动画现实的图片
		Res._ani_fight_png=new Drawable[8];
		Res._ani_fight_png[0]=Global.loadDrawableImage(mGame.mActivity.getResources(), R.drawable._ani_fight_0);
		Res._ani_fight_png[1]=Global.loadDrawableImage(mGame.mActivity.getResources(), R.drawable._ani_fight_1);
		Res._ani_fight_png[2]=Global.loadDrawableImage(mGame.mActivity.getResources(), R.drawable._ani_fight_2);
		Res._ani_fight_png[3]=Global.loadDrawableImage(mGame.mActivity.getResources(), R.drawable._ani_fight_3);
		Res._ani_fight_png[4]=Global.loadDrawableImage(mGame.mActivity.getResources(), R.drawable._ani_fight_4);
		Res._ani_fight_png[5]=Global.loadDrawableImage(mGame.mActivity.getResources(), R.drawable._ani_fight_5);
		Res._ani_fight_png[6]=Global.loadDrawableImage(mGame.mActivity.getResources(), R.drawable._ani_fight_6);
		Res._ani_fight_png[7]=Global.loadDrawableImage(mGame.mActivity.getResources(), R.drawable._ani_fight_7);
	}
	/********************
	 * 逻辑
	 ********************/
	public void logic()
	{
		// The label starts rising at count 18, so it moves for about 11 frames, roughly 110 px,
		// before this passes 28.
		if(mCnt>FRAMECNT*4+4)//播放完毕
		{
			//关闭动画			
			Res._ani_fight_png=null;
			mGame.mFrontUI.doClose();
			//奖励(动画播放完毕才有奖励)
			if(mAward[0]>0||mAward[1]>0||mAward[2]>0)
				mGame.mFrontUI.open(2,new Object[]{mAward[0],mAward[1],mAward[2],mAward[3],mPos.x,mPos.y,false,true});
			switch(mBattleStyle)
			{	
			case 0:
				//抢劫
				mGame.mBaseUI.mUIStreet.doRobUser(mIsWin, mAward[4], mAward[5]);
				// Activity task 10 moves up by one on a win and down by one on a loss.
				mGame.mActivityDataSystem.triggerTask_Inc_DuringActivity(10, mIsWin ? 1L : -1L);
				if(mIsWin)//贼
				{					
					mGame.mActivityDataSystem.giveRandomActivityItem(12);
					if(mAward[2]==0)//没有碎片
						mGame.mFrontUI.popupSystemTip("您把整个家都翻了个底儿朝天，\n也没发现一样值钱的东西，本次\n打劫空手而归");
					
					if(!mGame.mTutorials.mIsOpen)
						mGame.mDataPool.mMyGameData.mRobCntWhole++;//战绩(累计抢劫)
					if(mAward[3]<0)
					{
						if(!mGame.mTutorials.mIsOpen)
							mGame.mDataPool.mMyGameData.mWinEvilCntWhole++;//战绩(累计胜利--失德)
						// A negative door index or empty user ID skips the lookup; the victim is
						// announced only with an evil attribute of at least 50.
						if(mGame.mBaseUI.mUIStreet.mDoorIndex>=0)
						{
							String userID=mGame.mDataPool.mCurStreetData.mUserID[mGame.mBaseUI.mUIStreet.mDoorIndex];
							if(!userID.equals(""))
							{
								GameUser data=mGame.mDataPool.getUser(userID);
								if(Struct_UserAttribute.getEvil(data.mUserAttribute)>=50)
									mGame.mClientDataSystem.addGlobalInfo(0,Global.sumStr("G|",data.mUserGamePara.mNickName));
							}
						}
					}					
					if(!mGame.mTutorials.mIsOpen)
						mGame.mSaveDataSystem.mRobStreakCnt++;//战绩(连续抢劫)
					// Streak is announced at 3, 5 and every multiple of 10, e.g. 10, 20, 30; 4 or
					// 15 stay silent.
					if(mGame.mSaveDataSystem.mRobStreakCnt==3||mGame.mSaveDataSystem.mRobStreakCnt==5||(mGame.mSaveDataSystem.mRobStreakCnt>=10&&mGame.mSaveDataSystem.mRobStreakCnt%10==0))
						mGame.mClientDataSystem.addGlobalInfo(0,Global.sumStr("F|",mGame.mSaveDataSystem.mRobStreakCnt));

				}
				else//屌丝
					mGame.mSaveDataSystem.mRobStreakCnt=0;
				// Counted on wins and losses alike, unlike the streak, which a loss resets.
				if(!mGame.mTutorials.mIsOpen)
					mGame.mSaveDataSystem.mRobNum++;//抢劫次数
				break;
			case 3://比武
				if(mIsWin)
				{
					if(!mGame.mTutorials.mIsOpen)
						mGame.mDataPool.mMyGameData.mWinFameCntWhole++;//战绩(累计胜利数--比武胜利)
				}
				break;
			}
			if(!mGame.mTutorials.mIsOpen)
				mGame.mDataPool.mMyGameData.mFightCntWhole++;//战绩(累计战斗数)
			// Tournament wins open a lucky draw only after all statistics are updated.
			if(mBattleStyle==3&&mIsWin)
				mGame.mBaseUI.toWndLuckyDraw(28, 0);//随机获得奖励
		}
	}
	/********************
	 * 绘图
	 ********************/
	public void paint(Canvas canvas)
	{
		/***剑,拳帧动画显示***/		
		Global.drawImage(canvas, Res._ani_fight_png[mCnt/2%FRAMECNT], mPos.x, mPos.y, 3);//交剑or拳间隔时间为2
		
		/***输(赢)动画显示***/
		if(mCnt>=FRAMECNT*3)	//开始播放胜败声明效果
		{
			// Label 6 for a win, 7 for a loss, drawn 10 px higher each frame from count 18, e.g.
			// 50 px above mPos at count 23.
			Global.drawImage(canvas, Res._ani_fight_png[(mIsWin?0:1)+FRAMECNT], mPos.x, mPos.y-(mCnt-FRAMECNT*3)*10, 3);
		}
		// Only paint advances the counter that logic checks.
		mCnt++;
	}		
}
