/*
 * Keeps the client's copy of operations activities and their tasks, decides which tasks are open,
 * and turns gameplay events into task completions. init creates mActivityList, mTaskList and
 * mRefreshTime, hands them to the client data system, resets daily tasks and fires the entry-time
 * triggers. Every other method reads those three fields, so init must run first, and destroy
 * leaves them null. Trigger methods pick tasks by variable type and condition type through
 * getTaskList, test each task's restriction string with the matching isTaskFitRestrict method, and
 * report matches to completeActivityTask. The same strings also drive exchange checks and cost
 * deduction, reward strings are parsed to test pack space, and activity items are drawn at random
 * by appearance ID.
 */
package com.syribex.game.activity;

import android.util.Log;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.struct.client.Struct_Item;
import com.syribex.game.data.struct.client.Struct_UserAttribute;
import com.syribex.game.data.struct.client.Struct_UserCorpPara;
import com.syribex.game.data.struct.client.Struct_UserItem;

import java.util.ArrayList;

//===运营活动数据===//
public class ActivityDataSystem
{
	
	//===引用===//
	public Game mGame = null;
	
	//===系统数据===//
	//活动列表
	public ArrayList<Struct_Activity> mActivityList = null;
	//任务列表
	public ArrayList<Struct_Task> mTaskList = null;
	
	//每日任务的刷新时间
	public StringBuffer mRefreshTime = null;
	
	/**
	 * Stores only the game reference. The lists stay null until init runs, so no other method may
	 * be called before that.
	 */
	public ActivityDataSystem(Game g)
	{
		mGame = g;
	}
	public void destroy()
	{
		// Drops the game link and empties both lists before releasing them. Afterwards any method
		// that reads a field throws NullPointerException until init builds new containers.
		mGame = null;
		
		if(mActivityList!=null)
		{
			mActivityList.clear();
			mActivityList = null;
		}
		if(mTaskList!=null)
		{
			mTaskList.clear();
			mTaskList = null;
		}
		mRefreshTime = null;
		
	}
	/**
	 * Order matters here. The containers must exist before requestActivity receives them. Daily
	 * counts must be reset before any trigger adds completions. Each trigger reads the filled
	 * lists through getTaskList.
	 */
	public void init()
	{
		//创建列表
		mActivityList = new ArrayList<Struct_Activity>();
		mTaskList = new ArrayList<Struct_Task>();
		// mRefreshTime starts empty, and refreshDailyTask treats an empty value as no earlier
		// refresh and seeds it with the current server time.
		mRefreshTime = new StringBuffer();
		
		//请求活动数据
		mGame.mClientDataSystem.requestActivity(mActivityList, mTaskList, mRefreshTime);
		
		//刷新每日任务(登录，经过0点时刷新每日任务)
		refreshDailyTask();
		
		//进入游戏：触发达到角色等级类，进入游戏后金钱数达到类，进入游戏后邪恶值数达到类，进入游戏后成就数量达到类，进入游戏后技能数达到类的任务
		triggerTask_Var_Reach(2, Struct_UserAttribute.getLevel(mGame.mDataPool.mMine.mUserAttribute));
		// Condition-type-4 tasks compare these current values with their thresholds. A player who
		// already meets a threshold at entry therefore completes the task at once, as far as
		// canComplete's count limit allows.
		triggerTask_Var_Reach(3, Struct_UserAttribute.getMoney(mGame.mDataPool.mMine.mUserAttribute));
		triggerTask_Var_Reach(4, Struct_UserAttribute.getEvil(mGame.mDataPool.mMine.mUserAttribute));
		triggerTask_Var_Reach(6, mGame.mDataPool.getAchievementCompleteTotalNum());
		triggerTask_Var_Reach(14, mGame.mProcessUser.getUserSkillNum_ReachLevel(mGame.mDataPool.mMine,0));
		
		//进入游戏:触发达成成就类，技能等级达到类，装备星数达到类，装备加持数达到类的任务
		triggerTask_Special_Reach(8);
		// Like the call above, these variable types pass no value. triggerTask_Special_Reach reads
		// skill, equipment and achievement state itself through each task's restriction string.
		triggerTask_Special_Reach(13);
		triggerTask_Special_Reach(15);
		triggerTask_Special_Reach(16);
		
		
		//触发变量增加类的任务
		triggerTask_Inc_DuringActivity(12, 1L);
		
	}
	
	//判断任务所属的活动是否开始
	private boolean isActivityValid(Struct_Activity activity)
	{
		//当前系统时间
		String nowTime = Common.getServerFormatDate();
		
		// Timestamps are compared as strings, so this window check, inclusive at both ends, holds
		// only when the server date and the activity times share one fixed-width format in which
		// text order equals time order. A now exactly equal to mEndTime still counts as valid.
		if(nowTime.compareTo(activity.mStartTime)>=0&&nowTime.compareTo(activity.mEndTime)<=0)
		{
			return true;
		}
		return false;
	}
	//获取出现概率
	private int getAppearRate(Struct_Activity activity, int appearID)
	{
		// The rate is a percentage taken from the first pair in mItemAppearModeList whose index 0
		// equals appearID, and index 1 holds the rate. An activity outside its window, or with no
		// matching pair, yields 0, which getRandomActivityItem can never beat.
		int rate = 0;
		if(!isActivityValid(activity))
		{
			return rate;
		}
		for(int j=0;j<activity.mItemAppearModeList.size();j++)
		{
			int[] itemAppearMode = activity.mItemAppearModeList.get(j);
			if(appearID == itemAppearMode[0])
			{
				//出现概率
				rate = itemAppearMode[1];
				break;
			}
		}
		
		return rate;
	}
	
	
	//按概率返回一个物品
	public Struct_UserItem getRandomActivityItem(int appearID)
	{
		//遍历所有的活动
		for(int i=0;i<mActivityList.size();i++)
		{
			// Activities are tried in list order and each makes its own roll. The first activity
			// whose roll succeeds supplies the item, and later activities are not consulted.
			Struct_Activity activity = mActivityList.get(i);
			
			if(activity.mItemIDList.size()>0)
			{
				//获得出现概率
				int rate = getAppearRate(activity, appearID);

				// Math.random()*100 truncated gives 0..99, so randomInt<rate succeeds in rate out
				// of 100 cases. Rate 30 hits for 0..29, rate 0 never hits, and rate 100 or more
				// always hits.
				double random = Math.random();
				random = random*100;
				int randomInt = (int)random;
				if(randomInt<rate)
				{
					// The item is picked uniformly from mItemIDList. Math.random() is below 1, so
					// r stays below the list size and is a valid index. The user item is built
					// with arguments 0 and false and returned without being stored.
					int r = (int)(activity.mItemIDList.size()*Math.random());
					int activityItemID = activity.mItemIDList.get(r).intValue();
					Struct_Item item = mGame.mDataPool.getItem(activityItemID);
					return mGame.mDataProcess.createUserItem(item, 0, false);
				}
			}
			
		}
		
		return null;
	}
	//随机赠送物品
	public void giveRandomActivityItem(int appearID)
	{
		//随机地获得一个幸运物品(如果符合条件的话)
		Struct_UserItem lucyUserItem = mGame.mActivityDataSystem.getRandomActivityItem(appearID);
		//添加到背包
		if(lucyUserItem!=null)
		{
			// The catalogue entry is looked up again by the rolled item's ID, because the pack
			// insertion and the messages below need the item's name and ID.
			Struct_Item item = mGame.mDataPool.getItem(lucyUserItem.mItemID);
			mGame.mDataProcess.userItemIntoPack(item, lucyUserItem);
			
			// The message starts with a fixed prefix, and each known appearID appends its action
			// phrase. An unlisted appearID keeps only the prefix, so the message still reads but
			// names no action.
			String time = "很幸运的";
			
			switch (appearID) 
			{
			case 1:
				time = Global.sumStr(time, "在偷钱过程中");
				break;
			case 2:
				time = Global.sumStr(time, "在挖人过程中");
				break;
			case 3:
				time = Global.sumStr(time, "在微博分享过程中");
				break;
			case 4:
				time = Global.sumStr(time, "在装备加星过程中");
				break;
			case 5:
				time = Global.sumStr(time, "在装备重铸过程中");
				break;
			case 6:
				time = Global.sumStr(time, "在材料合成过程中");
				break;
			case 7:
				time = Global.sumStr(time, "在技能升级过程中");
				break;
			case 8:
				time = Global.sumStr(time, "在雇佣过程中");
				break;
			case 9:
				time = Global.sumStr(time, "在占卜过程中");
				break;
			case 10:
				time = Global.sumStr(time, "在喂食过程中");
				break;
			case 11:
				time = Global.sumStr(time, "在抽打过程中");
				break;
			case 12:
				time = Global.sumStr(time, "在打劫过程中");
				break;
			case 13:
				time = Global.sumStr(time, "在抽奖过程中");
				break;
			case 14:
				time = Global.sumStr(time, "在摇金币过程中");
				break;
			default:
				break;
			}
			
			// Three notices go out: a system tip to the player, a dynamic tip whose string carries
			// the item ID and a count of 1, and a global info line that also includes the player's
			// nickname.
			mGame.mFrontUI.popupSystemTip(Global.sumStr("恭喜您",time,"获得了“",item.mItemName,"”*1"));
			mGame.mDynamicTip.popup(1, Global.sumStr("II",item.mItemID,"|N",1));
			mGame.mClientDataSystem.addGlobalInfo(0, Global.sumStr("H|恭喜【",mGame.mDataPool.mMine.mUserGamePara.mNickName,"】",time,"获得了“",item.mItemName,"”*1"));
			
		}
	}
	
	//获取关联任务列表
	public ArrayList<Struct_Task> getTaskListByActivity(Struct_Activity activity)
	{
		// Builds a fresh list, so callers may change it without touching mTaskList. The task
		// objects inside are the same ones mTaskList holds.
		ArrayList<Struct_Task> taskList = new ArrayList<Struct_Task>();
		for(int i=0;i<mTaskList.size();i++)
		{
			Struct_Task task = mTaskList.get(i);
			if(task.mActivityID==activity.mActivityID)
			{
				taskList.add(task);
			}
		}
		
		return taskList;
	}
	
	//判断任务所属活动是否在有效期内
	public boolean isTaskValid(Struct_Task task)
	{
		// Matches by activity ID and stops at the first match. A task whose activity is absent
		// from mActivityList is never valid, which keeps it out of every getTaskList and
		// getTaskList_Daily result.
		for(int i=0;i<mActivityList.size();i++)
		{
			Struct_Activity activity = mActivityList.get(i);
			if(activity.mActivityID==task.mActivityID)
			{
				return isActivityValid(activity);
			}
		}
		return false;
	}
	//判断能否完成任务
	public boolean canComplete(Struct_Task task)
	{
		// mCnt is the completion limit, and 0 means no limit. With mCnt 3, a task at 2 completions
		// can still complete; at 3 it cannot.
		if(task.mCompleteCnt<task.mCnt||task.mCnt==0)
		{
			return true;
		}
		return false;
	}
	//判断能否领取奖励
	public boolean canFetchReward(Struct_Task task)
	{
		// Each completion earns one reward, so rewards wait while completions outnumber fetched
		// rewards. For example, 3 completions and 1 fetch leave 2.
		if(task.mCompleteCnt>task.mRewardCnt)
		{
			return true;
		}
		return false;
	}
	//获取有奖励可以领取的任务数
	public int getTaskNum_CanFetchReward()
	{
		// Counts every task without checking isTaskValid, so tasks of ended activities that still
		// have unfetched rewards are included.
		int taskNum = 0;
		for(int i=0;i<mTaskList.size();i++)
		{
			Struct_Task task = mTaskList.get(i);
			if(canFetchReward(task))
			{
				taskNum++;
			}
		}
		
		return taskNum;
	}
	
	
	//判断是否为兑换任务
	public boolean isTaskExchange(Struct_Task task)
	{
		// Exchange tasks are exactly the pair condition type 5 with variable type 17. Their
		// restriction strings list costs in the format that isTaskFitRestrict_Exchange and
		// doExchange parse.
		if(task.mConditionType==5&&task.mVarType==17)
		{
			return true;
		}
		return false;
	}
	
	//刷新每日任务
	public void refreshDailyTask()
	{
		//所有每日任务列表
		ArrayList<Struct_Task> dailyTaskList = getTaskList_Daily();
		
		// Only condition-type-6 tasks of activities inside their window are reset. If none exist,
		// the stored refresh time is left untouched.
		if(dailyTaskList.size()>0)
		{
			
			//是否已经经过0点，完成情况以及领取情况将重置
			String nowTime = Common.getServerFormatDate();
			
			// An empty time means no earlier refresh is known, so it is seeded with now. The day
			// difference then comes out 0, and nothing is reset on this first pass.
			if(mRefreshTime.toString().equals(""))
			{
				mRefreshTime = new StringBuffer();
				mRefreshTime.append(nowTime);
			}
			
			// A positive difference from Global.getDeltaDay between now and the stored time zeroes
			// both the completion and reward counts of each daily task. Now is then stored, so the
			// reset happens once per day change.
			int deltaDay = Global.getDeltaDay(nowTime, mRefreshTime.toString());
			if(deltaDay>0)
			{
				for(int i=0;i<dailyTaskList.size();i++)
				{
					Struct_Task task = dailyTaskList.get(i);
					//完成情况重置
					task.mCompleteCnt = 0;
					//领取情况重置
					task.mRewardCnt = 0;
				}
				
				
				//记录刷新时间
				mRefreshTime = new StringBuffer();
				// A new StringBuffer is assigned instead of editing the old one. From here on, the
				// buffer object handed to requestActivity in init is no longer the one this field
				// holds.
				mRefreshTime.append(nowTime);
			}
		}		
	}
	
	
	//获取任务条件值部分的状态
	public String getValueStatusInfo(Struct_Task task)
	{
		// Only the accumulating condition types 1, 2, 6 and 8 get a progress label. Any other
		// condition type, or an unlisted variable type, returns an empty string.
		String valueInfo = "";
		
		if(task.mConditionType==1||task.mConditionType==2||task.mConditionType==6||task.mConditionType==8)
		{
			switch (task.mVarType) 
			{
			case 1:
				valueInfo = Global.sumStr("累计获得经验", task.mValue);
				break;
			case 3:
				valueInfo = Global.sumStr("累计获得金币", task.mValue);
				break;
			case 4:
				// For var type 4, "EOs" counts decreases and every other restriction increases, as
				// isTaskFitRestrict_Inc_DuringActivity takes them.
				if(task.mRestrict.equals("EOs"))
				{
					valueInfo = Global.sumStr("累计减少邪恶值", task.mValue);
				}
				else
				{
					valueInfo = Global.sumStr("累计增加邪恶值", task.mValue);
				}
				break;
			case 5:
				valueInfo = Global.sumStr("累计充值金额", task.mValue,"元");
				break;
			case 7:
				valueInfo = Global.sumStr("累计完成任务", task.mValue,"次");
				break;
			case 9:
				valueInfo = Global.sumStr("累计偷钱", task.mValue,"次");
				break;
			case 10:
				// For variable types 10 and 11 the restriction picks one of three labels: "UOa",
				// "UOs", or any other value. isTaskFitRestrict_Inc_DuringActivity uses the same
				// split to decide which signed increments count.
				if(task.mRestrict.equals("UOa"))
				{
					valueInfo = Global.sumStr("累计打劫胜利", task.mValue,"次");
				}
				else if(task.mRestrict.equals("UOs"))
				{
					valueInfo = Global.sumStr("累计打劫失败", task.mValue,"次");
				}
				else
				{
					valueInfo = Global.sumStr("累计打劫", task.mValue,"次");
				}
				break;
			case 11:
				
				if(task.mRestrict.equals("UOa"))
				{
					valueInfo = Global.sumStr("累计GPS挑战胜利", task.mValue,"次");
				}
				else if(task.mRestrict.equals("UOs"))
				{
					valueInfo = Global.sumStr("累计GPS挑战失败", task.mValue,"次");
				}
				else
				{
					valueInfo = Global.sumStr("累计GPS挑战", task.mValue,"次");
				}
				break;
				
			// Variable type 19 counts completions of another task, which
			// triggerTask_TaskInc_DuringActivity feeds.
			case 19:
				valueInfo = Global.sumStr("累计", task.mValue,"次");
				break;
			default:
				break;
			}			
		}
		
		return valueInfo;
	}
	//获取任务内容区域的完成和领取状态
	public String getCompleteStatusInfo(Struct_Task task)
	{
		String statusStr = "";
		
		// Exchange tasks show only an exchange count, with the limit when mCnt is positive. A zero
		// limit prints the count alone.
		if(mGame.mActivityDataSystem.isTaskExchange(task))
		{
			if(task.mCnt>0)
			{
				statusStr = Global.sumStr("已兑换：",task.mCompleteCnt,"/",task.mCnt);
			}
			else
			{
				statusStr = Global.sumStr("已兑换：",task.mCompleteCnt);
			}
		}
		else if(task.mConditionType==1||task.mConditionType==3||task.mConditionType==4||task.mConditionType==6)
		{
			// Condition types 1, 3, 4 and 6 show completions, against mCnt when it is positive,
			// then fetched rewards out of completions. Other types return an empty string. With
			// mCnt 5, 2 completions and 1 fetch, the text shows 2/5 completed and 1/2 rewarded.
			if(task.mCnt>0)
			{
				statusStr = Global.sumStr("已完成：",task.mCompleteCnt,"/",task.mCnt);
			}
			else
			{
				statusStr = Global.sumStr("已完成：",task.mCompleteCnt);
			}
			statusStr = Global.sumStr(statusStr, "  已领奖：",task.mRewardCnt,"/",task.mCompleteCnt);
		}
		
		
		return statusStr;
	}
	
	
	//触发变量增加类，进行中变量达到类被触发
	public void triggerTask_Inc_DuringActivity(int varType, long incValue)
	{
		//获取已经进行中的有效的活动任务
		ArrayList<Struct_Task> taskList_1 = getTaskList(varType, 1);
		// Gathers open tasks of this variable type from the accumulating condition types 1, 2, 6
		// and 8, in that order. A task has one condition type, so it lands in at most one list and
		// is reported at most once per call.
		ArrayList<Struct_Task> taskList_2 = getTaskList(varType, 2);
		ArrayList<Struct_Task> taskList_6 = getTaskList(varType, 6);
		ArrayList<Struct_Task> taskList_8 = getTaskList(varType, 8);
		
		//合集
		ArrayList<Struct_Task> taskList = new ArrayList<Struct_Task>();
		for(int i=0;i<taskList_1.size();i++)
		{
			taskList.add(taskList_1.get(i));
		}
		for(int i=0;i<taskList_2.size();i++)
		{
			taskList.add(taskList_2.get(i));
		}
		for(int i=0;i<taskList_6.size();i++)
		{
			taskList.add(taskList_6.get(i));
		}
		for(int i=0;i<taskList_8.size();i++)
		{
			taskList.add(taskList_8.get(i));
		}
		
		//遍历更新
		for(int i=0;i<taskList.size();i++)
		{
			// The amount passed on is the absolute value, so a decrease that passes the
			// restriction still adds progress. If evil changes by -5, a task restricted to "EOs"
			// is credited 5.
			Struct_Task task = taskList.get(i);
			
			//遍历所有的相关任务，如果满足条件则完成
			if(isTaskFitRestrict_Inc_DuringActivity(task,varType,incValue))
			{
				//完成此项任务
				mGame.mClientDataSystem.completeActivityTask(task,Math.abs(incValue));
			}
		}
	}
	
	//触发前置任务完成统计增加类，进行中变量达到类被触发
	public void triggerTask_TaskInc_DuringActivity(int taskID, long deltaCnt)
	{
		//获取已经进行中的有效的活动任务
		ArrayList<Struct_Task> taskList_1 = getTaskList(19, 1);
		// Variable type 19 tasks count completions of another task named in the restriction. Each
		// matching open task is credited deltaCnt.
		ArrayList<Struct_Task> taskList_2 = getTaskList(19, 2);
		ArrayList<Struct_Task> taskList_6 = getTaskList(19, 6);
		ArrayList<Struct_Task> taskList_8 = getTaskList(19, 8);
		
		//合集
		ArrayList<Struct_Task> taskList = new ArrayList<Struct_Task>();
		for(int i=0;i<taskList_1.size();i++)
		{
			taskList.add(taskList_1.get(i));
		}
		for(int i=0;i<taskList_2.size();i++)
		{
			taskList.add(taskList_2.get(i));
		}
		for(int i=0;i<taskList_6.size();i++)
		{
			taskList.add(taskList_6.get(i));
		}
		for(int i=0;i<taskList_8.size();i++)
		{
			taskList.add(taskList_8.get(i));
		}
		
		//遍历更新
		for(int i=0;i<taskList.size();i++)
		{
			Struct_Task task = taskList.get(i);
			
			//遍历所有的相关任务，如果满足条件则完成
			if(isTaskFitRestrict_TaskInc_DuringActivity(task,taskID))
			{
				//完成此项任务
				mGame.mClientDataSystem.completeActivityTask(task, deltaCnt);
			}
		}
	}
	
	//触发变量达到类，进行中变量达到类被触发
	public void triggerTask_Var_Reach_DuringActivity(int varType, long varValue, int deltaValue)
	{
		//获取已经进行中的有效的类型是变量达到类的活动任务
		ArrayList<Struct_Task> taskList = getTaskList(varType, 3);
		
		//遍历更新
		for(int i=0;i<taskList.size();i++)
		{
			// Condition-type-3 tasks complete only on the change that crosses the threshold. With
			// threshold 100, varValue 105 and deltaValue 10, the old value 95 is below 100 and the
			// new value 105 reaches it, so the task completes. A later change from 105 to 110 does
			// not complete it again. The new value itself is passed on.
			Struct_Task task = taskList.get(i);
			
			//本次变化跨过阈值时完成
			if(varValue-deltaValue<task.mThreshold&&varValue>=task.mThreshold)
			{
				//完成此项任务
				mGame.mClientDataSystem.completeActivityTask(task,varValue);
			}			
		}
	}
	
	//触发特殊类，进行中变量达到类被触发
	public void triggerTask_Special_Reach_DuringActivity(int varType, int id, int value)
	{
		//获取已经进行中的有效的类型是变量达到类的活动任务
		
		ArrayList<Struct_Task> taskList = getTaskList(varType, 3);
		
		//遍历更新
		for(int i=0;i<taskList.size();i++)
		{
			// Receives the object id and the value it just reached. The fit check confirms both
			// that the whole restriction is met and that this event is the one meeting a listed
			// part. The threshold is reported instead of a value.
			Struct_Task task = taskList.get(i);
			
			//遍历所有的相关任务，如果满足条件则完成
			if(isTaskFitRestrict_Special_DuringActivity(task,id,value))
			{
				//完成此项任务
				mGame.mClientDataSystem.completeActivityTask(task, task.mThreshold);
			}			
		}
	}
	
	
	//触发变量达到类的任务
	public void triggerTask_Var_Reach(int varType, long varValue)
	{
		// Condition-type-4 tasks complete whenever the value is at or above the threshold, with no
		// crossing check. Repeated calls report again as long as canComplete lets the task through
		// getTaskList.
		ArrayList<Struct_Task> taskList = getTaskList(varType, 4);
		
		//遍历更新
		for(int i=0;i<taskList.size();i++)
		{
			Struct_Task task = taskList.get(i);
			
			//达到阈值则完成
			if(varValue>=task.mThreshold)
			{
				//完成此项任务
				mGame.mClientDataSystem.completeActivityTask(task, varValue);
			}			
		}
	}
	
	//触发特殊类，跟变量值无关
	public void triggerTask_Special_Reach(int varType)
	{
		// Here the player's current state decides instead of a passed value. The restriction
		// string is evaluated against achievements, skills or equipment through
		// isTaskFitRestrict_Special.
		ArrayList<Struct_Task> taskList = getTaskList(varType, 4);
		
		//遍历更新
		for(int i=0;i<taskList.size();i++)
		{
			Struct_Task task = taskList.get(i);
			
			//遍历所有的相关任务，如果满足条件则完成
			if(isTaskFitRestrict_Special(task))
			{
				//完成此项任务
				mGame.mClientDataSystem.completeActivityTask(task, task.mThreshold);
			}			
		}
	}
	
	
	//获取某种类型的任务列表
	private ArrayList<Struct_Task> getTaskList(int varType, int conditionType)
	{
		ArrayList<Struct_Task> taskList = new ArrayList<Struct_Task>();
		for(int i=0;i<mTaskList.size();i++)
		{
			Struct_Task task = mTaskList.get(i);
			// All four tests must hold: the activity is in its window, the completion limit is not
			// reached, and both type codes match. isTaskValid scans mActivityList for each task,
			// so the cost grows with tasks times activities.
			if(isTaskValid(task)&&canComplete(task)&&task.mVarType==varType&&task.mConditionType==conditionType)
			{
				taskList.add(task);
			}
		}
				
		return taskList;
	}
	//获取每日任务列表
	private ArrayList<Struct_Task> getTaskList_Daily()
	{
		ArrayList<Struct_Task> dailyTaskList = new ArrayList<Struct_Task>();
		for(int i=0;i<mTaskList.size();i++)
		{
			Struct_Task task = mTaskList.get(i);
			// Daily tasks are condition type 6. canComplete is not applied here, so daily tasks
			// that reached their limit are still found and can be reset.
			if(isTaskValid(task)&&task.mConditionType==6)
			{
				dailyTaskList.add(task);
			}
		}
		
		return dailyTaskList;
	}
	
	
	//是否符合增量的条件限制_变量增加类，进行中变量达到类被触发
	private boolean isTaskFitRestrict_Inc_DuringActivity(Struct_Task task, int varType, long incValue)
	{
		
		//根据类型处理
		switch (varType) 
		{
		//邪恶值
		case 4:
			// For variable type 4, a task restricted to "EOs" takes only decreases, and every
			// other task takes only increases. An increment of 0 fails neither reject test, so it
			// passes for any restriction.
			if(incValue>0&&task.mRestrict.equals("EOs")||incValue<0&&!task.mRestrict.equals("EOs"))
			{
				//类型与限制不符合
				return false;
			}
			break;
		//使用GPS：
		case 11:
			
		// Type 11 falls through to type 10. "UOs" rejects positive increments, "UOa" rejects
		// negative ones, and any other restriction accepts both signs.
		case 10:
			if(incValue>0&&task.mRestrict.equals("UOs")||incValue<0&&task.mRestrict.equals("UOa"))
			{
				//类型与限制不符合
				return false;
			}
			break;
			
		// Every other variable type counts only non-negative increments, and the restriction
		// string is not consulted.
		default:
			//其余的均为增加
			if(incValue<0)
			{
				return false;
			}
			break;
		}
		
		return true;
	}

	
	//是否符合前置任务完成的统计条件限制_变量增加类，进行中变量达到类被触发
	private boolean isTaskFitRestrict_TaskInc_DuringActivity(Struct_Task task, int taskID)
	{
		boolean fit = true;
		
		// The expected restriction is one character, then 'I', then the task ID in decimal from
		// index 2. If the digits after the 'I' are 42, only taskID 42 fits. A too-short string or
		// a non-numeric ID throws, which is caught and treated as not fitting.
		try 
		{
			//限制格式：第2个字符为'I'，其后为任务ID
			if(task.mRestrict.charAt(1)=='I')
			{
				int restrict_taskID = Integer.parseInt(task.mRestrict.substring(2));
				if(taskID!=restrict_taskID)
				{
					fit = false;
				}
			}
			else
			{
				// A restriction without 'I' at index 1 is logged with the task title and never
				// fits.
				Log.e("StreetFights", "Class:**ActivityDataSystem** isTaskFitRestrict_TaskInc_DuringActivity() restrict wrong task.mTitle="+task.mTitle);
				fit = false;
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			fit = false;
		}
		
		return fit;
	}
	
	//特殊类的限制
	private boolean isTaskFitRestrict_Special_DuringActivity(Struct_Task task, int id, int value)
	{
		// Dispatches on the task's own variable type, not the caller's. Only 8, 13, 15 and 16 are
		// handled; any other type logs and returns false.
		switch (task.mVarType) 
		{
		case 8:
			return isTaskFitRestrict_AchievementDone_DuringActivity(task,id,value);
		case 13:
			return isTaskFitRestrict_SkillLevelReach_DuringActivity(task,id,value);
		case 15:
			return isTaskFitRestrict_EquipStarNumReach_DuringActivity(task,id,value);
		case 16:
			return isTaskFitRestrict_EquipAddedReach_DuringActivity(task,id,value);
		default:
			Log.e("StreetFights", "Class:**ActivityDataSystem** isTaskFitRestrict_Special_DuringActivity() restrict wrong task.mTitle="+task.mTitle);
			break;
		}
		return false;
	}
	
	//特殊类的限制
	private boolean isTaskFitRestrict_Special(Struct_Task task)
	{
		// Same dispatch as the event form above, but each check reads the player's current state
		// instead of an event.
		switch (task.mVarType) 
		{
		case 8:
			return isTaskFitRestrict_AchievementDone(task);
		case 13:
			return isTaskFitRestrict_SkillLevelReach(task);
		case 15:
			return isTaskFitRestrict_EquipStarNumReach(task);
		case 16:
			return isTaskFitRestrict_EquipAddedReach(task);
		default:
			Log.e("StreetFights", "Class:**ActivityDataSystem** isTaskFitRestrict_Special() restrict wrong task.mTitle="+task.mTitle);
			break;
		}
		return false;
	}
	
	//是否满足成就阶段完成类型的限制_特殊类进行中被触发
	private boolean isTaskFitRestrict_AchievementDone_DuringActivity(Struct_Task task, int id, int stepNum)
	{
		// Works in two stages. First the full restriction must already be met by the player's
		// current achievement steps. Then the event's achievement id and step count must equal one
		// listed part. Parsing exceptions are caught and give false.
		boolean done = isTaskFitRestrict_AchievementDone(task);
		
		try 
		{
			if(done)
			{
				String[] restrictArray = task.mRestrict.split("#");
				for(int i=0;i<restrictArray.length;i++)
				{
					// Parts are separated by '#', and each is split on '|' by Global.splitString.
					// A part needs exactly two pieces: the first with 'I' at index 1 and the ID
					// from index 2, the second with 'S' followed by the step count.
					String[] restrict = Global.splitString(restrictArray[i], 18, 1000, 0, "|");
					if(restrict.length==2&&restrict[0].charAt(1)=='I')
					{
						int restrict_id = Integer.parseInt(restrict[0].substring(2));
						if(restrict[1].charAt(0)=='S')
						{
							int restrict_stepNum = Integer.parseInt(restrict[1].substring(1));
							if(id==restrict_id&&stepNum==restrict_stepNum)
							{
								return true;
							}
						}
					}
					
				}
			}
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return false;
	}
	//是否满足成就阶段完成类型的限制_特殊类
	private boolean isTaskFitRestrict_AchievementDone(Struct_Task task)
	{
		boolean fit = true;
		
		try 
		{
			// Every '#' part must hold. A failing or malformed part sets fit to false, but unlike
			// the skill and equipment checks the loop keeps going, so the result is still false
			// while later parts may log too.
			String[] restrictArray = task.mRestrict.split("#");
			for(int i=0;i<restrictArray.length;i++)
			{
				String[] restrict = Global.splitString(restrictArray[i], 18, 1000, 0, "|");
				if(restrict.length==2)
				{
					if(restrict[0].charAt(1)=='I')
					{
						int restrict_id = Integer.parseInt(restrict[0].substring(2));
						if(restrict[1].charAt(0)=='S')
						{
							int restrict_stepNum = Integer.parseInt(restrict[1].substring(1));
							// A part is met when the completed step count of that achievement is
							// at least the required step. With S3 required, 4 steps done passes
							// and 2 steps fail.
							int stepNum = mGame.mDataPool.getAchievementCompleteStepNum(restrict_id);
							if(stepNum<restrict_stepNum)
							{
								fit = false;
							}
						}
						else
						{
							Log.e("StreetFights", "Class:**ActivityDataSystem** isTaskFitRestrict_Achievement() restrict wrong 1 task.mTitle="+task.mTitle);
							fit = false;
						}
					}
					else
					{
						Log.e("StreetFights", "Class:**ActivityDataSystem** isTaskFitRestrict_Achievement() restrict wrong 2 task.mTitle="+task.mTitle);
						fit = false;
					}
				}
				else
				{
					Log.e("StreetFights", "Class:**ActivityDataSystem** isTaskFitRestrict_Achievement() restrict wrong 3 task.mTitle="+task.mTitle+",restrictArray["+i+"]="+restrictArray[i]+",restrict.length="+restrict.length);
					fit = false;
				}
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			fit = false;
		}
		
		return fit;
	}
	
	//是否满足技能等级类型的限制_特殊类进行中被触发
	private boolean isTaskFitRestrict_SkillLevelReach_DuringActivity(Struct_Task task, int id, int level)
	{
		// Mirrors the achievement event check. The full restriction must hold now, and then the
		// event level must equal a listed level exactly. 'N' parts match any skill, and 'I' parts
		// match only the named skill.
		boolean done = isTaskFitRestrict_SkillLevelReach(task);
		
		try 
		{
			if(done)
			{
				String[] restrictArray = task.mRestrict.split("#");
				for(int i=0;i<restrictArray.length;i++)
				{
					char style = restrictArray[i].charAt(1);
					if(style=='N')
					{
						String[] restrict = Global.splitString(restrictArray[i], 18, 1000, 0, "|");
						if(restrict.length==2)
						{
							if(restrict[1].charAt(0)=='L')
							{
								// The level written after 'L' is reduced by 1 before comparing,
								// the same offset isTaskFitRestrict_SkillLevelReach applies. So L5
								// matches an event level of 4.
								int restrict_level = Integer.parseInt(restrict[1].substring(1)) - 1;
								if(level==restrict_level)
								{
									return true;
								}
							}
						}
					}
					else if(style=='I')
					{		
						String[] restrict = Global.splitString(restrictArray[i], 18, 1000, 0, "|");
						if(restrict.length==2)
						{
							int restrict_id = Integer.parseInt(restrict[0].substring(2));
							if(restrict[1].charAt(0)=='L')
							{
								int restrict_level = Integer.parseInt(restrict[1].substring(1)) - 1;
								
								if(id==restrict_id&&level==restrict_level)
								{
									return true;
								}
							}
						}
					}
					
				}
			}
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return false;
	}
	private boolean isTaskFitRestrict_SkillLevelReach(Struct_Task task)
	{
		boolean fit = true;
		
		try 
		{
			String[] restrictArray = task.mRestrict.split("#");
			for(int i=0;i<restrictArray.length;i++)
			{
				// The character at index 1 chooses the form: 'N' counts across all skills, and 'I'
				// names one skill. Any other character logs and fails, and the first failing part
				// ends the loop.
				char style = restrictArray[i].charAt(1);
				
				//不限定技能类型
				if(style=='N')
				{
					String[] restrict = Global.splitString(restrictArray[i], 18, 1000, 0, "|");
					if(restrict.length==2)
					{
						// For 'N' parts, the number from index 2 is a required count of skills. A
						// count of 3 with L5 asks getUserSkillNum_ReachLevel for skills at level 4
						// and fails if fewer than 3 come back.
						int num = Integer.parseInt(restrict[0].substring(2));
						if(restrict[1].charAt(0)=='L')
						{
							int restrict_level = Integer.parseInt(restrict[1].substring(1)) - 1;
							if(mGame.mProcessUser.getUserSkillNum_ReachLevel(mGame.mDataPool.mMine, restrict_level)<num)
							{
								fit = false;
							}
						}
						else
						{
							Log.e("StreetFights", "Class:**ActivityDataSystem** isTaskFitRestrict_SkillLevel() restrict wrong 1 task.mTitle="+task.mTitle);
							fit = false;
						}
					}
					else
					{
						Log.e("StreetFights", "Class:**ActivityDataSystem** isTaskFitRestrict_SkillLevel() restrict wrong 2 task.mTitle="+task.mTitle+",restrictArray["+i+"]="+restrictArray[i]+",restrict.length="+restrict.length);
						fit = false;
					}
				}
				else if(style=='I')
				{
					String[] restrict = Global.splitString(restrictArray[i], 18, 1000, 0, "|");
					if(restrict.length==2)
					{
						int restrict_id = Integer.parseInt(restrict[0].substring(2));
						if(restrict[1].charAt(0)=='L')
						{
							int restrict_level = Integer.parseInt(restrict[1].substring(1)) - 1;
							// For 'I' parts, the number from index 2 is a skill ID. The part fails
							// when that skill's level is below the written level minus 1.
							if(mGame.mProcessUser.getUserSkillLevel(mGame.mDataPool.mMine, restrict_id)<restrict_level)
							{
								fit = false;
							}
						}
						else
						{
							Log.e("StreetFights", "Class:**ActivityDataSystem** isTaskFitRestrict_SkillLevel() restrict wrong 3 task.mTitle="+task.mTitle);
							fit = false;
						}
					}
					else
					{
						Log.e("StreetFights", "Class:**ActivityDataSystem** isTaskFitRestrict_SkillLevel() restrict wrong 4 task.mTitle="+task.mTitle+",restrictArray["+i+"]="+restrictArray[i]+",restrict.length="+restrict.length);
						fit = false;
					}
				}
				else
				{
					Log.e("StreetFights", "Class:**ActivityDataSystem** isTaskFitRestrict_SkillLevel() restrict wrong 5 task.mTitle="+task.mTitle);
					fit = false;
				}
				
				//如果当前项不满足，立刻返回false
				if(!fit)
				{
					break;
				}
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			fit = false;
		}
		
		return fit;
	}
	
	//是否满足装备升星类型的限制_特殊类，进行中被触发
	private boolean isTaskFitRestrict_EquipStarNumReach_DuringActivity(Struct_Task task, int id, int starNum)
	{
		// Same two stages as the other event checks. The event's star count must equal the written
		// star number exactly, so the task completes on the change that reaches that count and not
		// on later ones.
		boolean done = isTaskFitRestrict_EquipStarNumReach(task);
		
		try 
		{
			if(done)
			{
				String[] restrictArray = task.mRestrict.split("#");
				for(int i=0;i<restrictArray.length;i++)
				{
					char style = restrictArray[i].charAt(1);
					if(style=='N')
					{
						String[] restrict = Global.splitString(restrictArray[i], 18, 1000, 0, "|");
						if(restrict.length==2)
						{
							if(restrict[1].charAt(0)=='S')
							{
								int restrict_starNum = Integer.parseInt(restrict[1].substring(1));
								if(starNum==restrict_starNum)
								{
									return true;
								}
							}
						}
					}
					else if(style=='I')
					{		
						String[] restrict = Global.splitString(restrictArray[i], 18, 1000, 0, "|");
						if(restrict.length==2)
						{
							int restrict_id = Integer.parseInt(restrict[0].substring(2));
							if(restrict[1].charAt(0)=='S')
							{
								int restrict_starNum = Integer.parseInt(restrict[1].substring(1));
								if(id==restrict_id&&starNum==restrict_starNum)
								{
									return true;
								}
							}
						}
					}
					
				}
			}
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return false;
	}
	//是否满足装备升星类型的限制_特殊类
	private boolean isTaskFitRestrict_EquipStarNumReach(Struct_Task task)
	{
		boolean fit = true;
		
		try 
		{
			String[] restrictArray = task.mRestrict.split("#");
			for(int i=0;i<restrictArray.length;i++)
			{
				char style = restrictArray[i].charAt(1);
				
				//不限定装备类型
				if(style=='N')
				{
					String[] restrict = Global.splitString(restrictArray[i], 18, 1000, 0, "|");
					if(restrict.length==2)
					{
						// Unlike skill levels, star numbers are used as written. 'N' parts need at
						// least the given count of equipment at or above the star number, and 'I'
						// parts need the highest star number for that item ID to reach it.
						int num = Integer.parseInt(restrict[0].substring(2));
						if(restrict[1].charAt(0)=='S')
						{
							int starNum = Integer.parseInt(restrict[1].substring(1));
							if(mGame.mProcessUser.getUserEquipNum_ReachStarNum(mGame.mDataPool.mMine, starNum)<num)
							{
								fit = false;
							}
						}
						else
						{
							Log.e("StreetFights", "Class:**ActivityDataSystem** isTaskFitRestrict_EquipStarNum() restrict wrong 1 task.mTitle="+task.mTitle);
							fit = false;
						}
					}
					else
					{
						Log.e("StreetFights", "Class:**ActivityDataSystem** isTaskFitRestrict_EquipStarNum() restrict wrong 2 task.mTitle="+task.mTitle+",restrictArray["+i+"]="+restrictArray[i]+",restrict.length="+restrict.length);
						fit = false;
					}
				}
				else if(style=='I')
				{
					String[] restrict = Global.splitString(restrictArray[i], 18, 1000, 0, "|");
					if(restrict.length==2)
					{
						int itemID = Integer.parseInt(restrict[0].substring(2));
						if(restrict[1].charAt(0)=='S')
						{
							int starNum = Integer.parseInt(restrict[1].substring(1));
							if(mGame.mProcessUser.getUserEquipMaxStarNum(mGame.mDataPool.mMine, itemID)<starNum)
							{
								fit = false;
							}
						}
						else
						{
							Log.e("StreetFights", "Class:**ActivityDataSystem** isTaskFitRestrict_EquipStarNum() restrict wrong 3 task.mTitle="+task.mTitle);
							fit = false;
						}
					}
					else
					{
						Log.e("StreetFights", "Class:**ActivityDataSystem** isTaskFitRestrict_EquipStarNum() restrict wrong 4 task.mTitle="+task.mTitle+",restrictArray["+i+"]="+restrictArray[i]+",restrict.length="+restrict.length);
						fit = false;
					}
				}
				else
				{
					Log.e("StreetFights", "Class:**ActivityDataSystem** isTaskFitRestrict_EquipStarNum() restrict wrong 5 task.mTitle="+task.mTitle);
					fit = false;
				}
				
				//如果当前项不满足，立刻返回false
				if(!fit)
				{
					break;
				}
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			fit = false;
		}
		
		return fit;
	}
	
	//是否满足装备加持类型的限制_特殊类，进行中被触发
	private boolean isTaskFitRestrict_EquipAddedReach_DuringActivity(Struct_Task task, int id, int addedNum)
	{
		// Added-number events use >= rather than equality. Once the whole restriction is met, any
		// event at or beyond the written number for a matching part returns true.
		boolean done = isTaskFitRestrict_EquipAddedReach(task);
		
		try 
		{
			if(done)
			{
				String[] restrictArray = task.mRestrict.split("#");
				for(int i=0;i<restrictArray.length;i++)
				{
					char style = restrictArray[i].charAt(1);
					if(style=='N')
					{
						String[] restrict = Global.splitString(restrictArray[i], 18, 1000, 0, "|");
						if(restrict.length==2)
						{
							if(restrict[1].charAt(0)=='A')
							{
								int restrict_addedNum = Integer.parseInt(restrict[1].substring(1));
								if(addedNum>=restrict_addedNum)
								{
									return true;
								}
							}
						}
					}
					else if(style=='I')
					{		
						String[] restrict = Global.splitString(restrictArray[i], 18, 1000, 0, "|");
						if(restrict.length==2)
						{
							int restrict_id = Integer.parseInt(restrict[0].substring(2));
							if(restrict[1].charAt(0)=='A')
							{
								int restrict_addedNum = Integer.parseInt(restrict[1].substring(1));
								if(id==restrict_id&&addedNum>=restrict_addedNum)
								{
									return true;
								}
							}
						}
					}
					
				}
			}
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return false;
	}
	//是否满足装备加持类型的限制_特殊类
	private boolean isTaskFitRestrict_EquipAddedReach(Struct_Task task)
	{
		boolean fit = true;
		
		try 
		{
			String[] restrictArray = task.mRestrict.split("#");
			for(int i=0;i<restrictArray.length;i++)
			{
				char style = restrictArray[i].charAt(1);
				
				//不限定装备类型
				if(style=='N')
				{
					String[] restrict = Global.splitString(restrictArray[i], 18, 1000, 0, "|");
					if(restrict.length==2)
					{
						// 'N' parts count equipment reaching the written added number through
						// getUserEquipNum_ReachAddedNum. 'I' parts compare the largest added
						// number for that item ID. The number after 'A' is used without offset.
						int num = Integer.parseInt(restrict[0].substring(2));
						if(restrict[1].charAt(0)=='A')
						{
							int addedNum = Integer.parseInt(restrict[1].substring(1));
							if(mGame.mProcessUser.getUserEquipNum_ReachAddedNum(mGame.mDataPool.mMine, addedNum)<num)
							{
								fit = false;
							}
						}
						else
						{
							Log.e("StreetFights", "Class:**ActivityDataSystem** isTaskFitRestrict_EquipAdded() restrict wrong 1 task.mTitle="+task.mTitle);
							fit = false;
						}
					}
					else
					{
						Log.e("StreetFights", "Class:**ActivityDataSystem** isTaskFitRestrict_EquipAdded() restrict wrong 2 task.mTitle="+task.mTitle+",restrictArray["+i+"]="+restrictArray[i]+",restrict.length="+restrict.length);
						fit = false;
					}
				}
				else if(style=='I')
				{
					String[] restrict = Global.splitString(restrictArray[i], 18, 1000, 0, "|");
					if(restrict.length==2)
					{
						int itemID = Integer.parseInt(restrict[0].substring(2));
						if(restrict[1].charAt(0)=='A')
						{
							int addedNum = Integer.parseInt(restrict[1].substring(1));
							if(mGame.mProcessUser.getUserEquipMaxAddedNum(mGame.mDataPool.mMine, itemID)<addedNum)
							{
								fit = false;
							}
						}
						else
						{
							Log.e("StreetFights", "Class:**ActivityDataSystem** isTaskFitRestrict_EquipAdded() restrict wrong 3 task.mTitle="+task.mTitle);
							fit = false;
						}
					}
					else
					{
						Log.e("StreetFights", "Class:**ActivityDataSystem** isTaskFitRestrict_EquipAdded() restrict wrong 4 task.mTitle="+task.mTitle+",restrictArray["+i+"]="+restrictArray[i]+",restrict.length="+restrict.length);
						fit = false;
					}
				}
				else
				{
					Log.e("StreetFights", "Class:**ActivityDataSystem** isTaskFitRestrict_EquipAdded() restrict wrong 5 task.mTitle="+task.mTitle);
					fit = false;
				}
				
				//如果当前项不满足，立刻返回false
				if(!fit)
				{
					break;
				}
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			fit = false;
		}
		
		return fit;
	}
	
	
	//是否符合兑换的条件限制
	public boolean isTaskFitRestrict_Exchange(Struct_Task task)
	{
		boolean fit = true;
		int num = 0;
		
		try 
		{
			//以#为分割符
			String[] restrictArray = task.mRestrict.split("#");
			
			for(int i=0;i<restrictArray.length;i++)
			{
				//每个限制信息项需要匹配
				if(restrictArray[i].charAt(0)=='M')//金币
				{
					//restrictArray[i].substring(2);即为数量
					//解析数量
					num = Integer.parseInt(restrictArray[i].substring(2));
					if(Struct_UserAttribute.getMoney(mGame.mDataPool.mMine.mUserAttribute)<num)
					{
						fit = false;
					}
				}
				else if(restrictArray[i].charAt(0)=='G')//礼券
				{
					//restrictArray[i].substring(2);即为数量
					num = Integer.parseInt(restrictArray[i].substring(2));
					if(Struct_UserAttribute.getGold(mGame.mDataPool.mMine.mUserAttribute)<num)
					{
						fit = false;
					}
				}
				else if(restrictArray[i].charAt(0)=='B')//霸气值
				{
					//restrictArray[i].substring(2);即为数量
					num = Integer.parseInt(restrictArray[i].substring(2));
					if(Struct_UserAttribute.getBHRI(mGame.mDataPool.mMine.mUserAttribute)<num)
					{
						fit = false;
					}
				}
				else if(restrictArray[i].charAt(0)=='E')//邪恶值
				{
					//restrictArray[i].substring(2);即为数量
					num = Integer.parseInt(restrictArray[i].substring(2));
					if(Struct_UserAttribute.getEvil(mGame.mDataPool.mMine.mUserAttribute)<num)
					{
						fit = false;
					}
				}
				else if(restrictArray[i].charAt(0)=='I')//物品
				{
					String[] restrict = Global.splitString(restrictArray[i], 18, 1000, 0, "|");
					if(restrict.length==3)
					{
						int itemID = Integer.parseInt(restrict[0].substring(2));
						if(restrict[1].charAt(0)=='N')//数量
						{
							num = Integer.parseInt(restrict[1].substring(1));
							// The pack must hold at least the N count of this item at the L level,
							// as counted by getUserItemCntInPackByIDAndLevel.
							if(restrict[2].charAt(0)=='L')
							{
								//等级
								int itemLevel = Integer.parseInt(restrict[2].substring(1));
								//背包中该等级的物品数量是否足够
								if(mGame.mProcessUser.getUserItemCntInPackByIDAndLevel(mGame.mDataPool.mMine, itemID, itemLevel)<num)
								{
									fit = false;
								}
							}
							else
							{
								Log.e("StreetFights", "Class:**ActivityDataSystem** isTaskFitRestrict_Exchange() restrict wrong 1 task.mTitle="+task.mTitle);
								fit = false;
							}
						}
						else
						{
							Log.e("StreetFights", "Class:**ActivityDataSystem** isTaskFitRestrict_Exchange() restrict wrong 2 task.mTitle="+task.mTitle);
							fit = false;
						}
						
					}
					else
					{
						Log.e("StreetFights", "Class:**ActivityDataSystem** isTaskFitRestrict_Exchange() restrict wrong 3 task.mTitle="+task.mTitle+",restrictArray["+i+"]="+restrictArray[i]+",restrict.length="+restrict.length);
						fit = false;
					}
				}
				else
				{
					Log.e("StreetFights", "Class:**ActivityDataSystem** isTaskFitRestrict_Exchange() restrict wrong 4 task.mTitle="+task.mTitle);
					fit = false;
				}
				
				//如果当前项不满足，立刻返回false
				if(!fit)
				{
					break;
				}
			}
		} catch (Exception e) 
		{
			e.printStackTrace();
			fit = false;
		}
		
		return fit;
	}
	
	//进行兑换
	public boolean doExchange(Struct_Task task)
	{
		//记录一条领取数据记录
		boolean sucess = mGame.mClientDataSystem.fetchActivityReward(task);
		// The reward record is made first, and costs are deducted only when it succeeds. A parse
		// exception after that returns false even though fetchActivityReward has already run.
		if(sucess)
		{
			//解析兑换所需的消耗并扣除
			try 
			{
				// Each attribute tag sets its delta to the negated amount instead of adding to it,
				// so if a tag appeared twice only the last amount would be charged.
				int deltaMoney = 0;
				int deltaGold = 0;
				int deltaBHRI = 0;
				int deltaEvil = 0;
				
				String[] restrictArray = task.mRestrict.split("#");
				for(int i=0;i<restrictArray.length;i++)
				{
					//每个限制信息项需要匹配
					if(restrictArray[i].charAt(0)=='M')//金钱
					{
						//restrictArray[i].substring(2);即为数量
						//解析数量
						deltaMoney = -Integer.parseInt(restrictArray[i].substring(2));
					}
					else if(restrictArray[i].charAt(0)=='G')//礼券
					{
						//restrictArray[i].substring(2);即为数量
						deltaGold = -Integer.parseInt(restrictArray[i].substring(2));
					}
					else if(restrictArray[i].charAt(0)=='B')//霸气值
					{
						//restrictArray[i].substring(2);即为数量
						deltaBHRI = -Integer.parseInt(restrictArray[i].substring(2));
					}
					else if(restrictArray[i].charAt(0)=='E')//邪恶值
					{
						//restrictArray[i].substring(2);即为数量
						deltaEvil = -Integer.parseInt(restrictArray[i].substring(2));
					}
					else if(restrictArray[i].charAt(0)=='I')//物品
					{
						// Item costs are parsed as in isTaskFitRestrict_Exchange, but a part with
						// the wrong shape is skipped silently here instead of causing a failure.
						String[] restrict = Global.splitString(restrictArray[i], 18, 1000, 0, "|");
						if(restrict.length==3)
						{
							int itemID = Integer.parseInt(restrict[0].substring(2));
							if(restrict[1].charAt(0)=='N')//数量
							{
						    	int num = Integer.parseInt(restrict[1].substring(1));
					    		
						    	if(restrict[2].charAt(0)=='L')
						    	{
						    		//等级
									int itemLevel = Integer.parseInt(restrict[2].substring(1));
					
						    		//从背包里移除
						    		for(int j=0;j<num;j++)
									{
					    	    		// One copy is looked up and deleted per iteration, num
					    	    		// times in all. If fewer matching copies exist, the
					    	    		// missing ones are passed over without error.
					    	    		Struct_UserItem userItem = mGame.mProcessUser.getUserItemInPackByIDAndLevel(mGame.mDataPool.mMine, itemID, itemLevel);
					    	    		if(userItem!=null)
					    	    		{
									    	//删除用户物品
											mGame.mClientDataSystem.deleteUserItem(userItem,1);

					    	    		}
									}
						    		
						    		//动态提示
								    Struct_Item item = mGame.mDataPool.getItem(itemID);
								    // The tip reports the full written count as removed, even when
								    // fewer copies were found.
								    mGame.mDynamicTip.popup(1, Global.sumStr("II",item.mItemID,"|N-",num));
						    	}
							}
							
						}
					}

				}
				
				// All attribute costs go out in one updateUserUsualAttribute call, with 0 in the
				// positions this method does not charge. The call is skipped when no attribute
				// cost was found.
				if(deltaMoney!=0||deltaGold!=0||deltaBHRI!=0||deltaEvil!=0)
				{
					//发送给服务器
					mGame.mClientDataSystem.updateUserUsualAttribute(mGame.mDataPool.mMine, deltaMoney, deltaGold, 0, deltaBHRI, deltaEvil, 0, 0);
				}
			} catch (Exception e) 
			{
				e.printStackTrace();
				return false;
			}
			
			return true;
		}
		return false;
	}
	

	//判断奖励物品是否可以全部放入背包
	public boolean rewardItemCanAddtoPack(String reward)
	{
		//针对每个格式进行处理，解析奖励中的物品
		String[] rewardArray = reward.split("#");
		//获得精确的数组长度
		ArrayList<Struct_UserItem> userItemList = new ArrayList<Struct_UserItem>();
		// Fixed and random reward items are kept in separate parallel lists of item and count,
		// because the pack check below treats them differently.
		ArrayList<Integer> itemCntList = new ArrayList<Integer>();
		
		//随机物品列表
		ArrayList<Struct_UserItem> randomUserItemList = new ArrayList<Struct_UserItem>();
		ArrayList<Integer> randomUserItemNumList =  new ArrayList<Integer>();
		
		for(int i=0;i<rewardArray.length;i++)
		{
			//每个奖励信息项需要匹配
			if(rewardArray[i].charAt(0)=='I')//物品
			{
				String[] itemInfo = Global.splitString(rewardArray[i].substring(1), 18, 1000, 0, "|");
				int itemID = 0;
				int num = 0;
				boolean isRandomItem = false;
				for(int j=0;j<itemInfo.length;j++)
				{
					try 
					{
						if(itemInfo[j].charAt(0)=='I')
						{
					    	int pos = itemInfo[j].indexOf(',');
							// pos>1 means a comma follows at least one character after the tag,
							// and the ID is the text between the tag and the comma. I12,3 gives ID
							// 12.
							if(pos>1)
							{
								//ID后带有逗号分隔的附加信息
								itemID = Integer.parseInt(itemInfo[j].substring(1, pos));
							}
							else
							{
								//仅有ID
								itemID = Integer.parseInt(itemInfo[j].substring(1));
							}
						}
						else if(itemInfo[j].charAt(0)=='N')
						{
					    	num = Integer.parseInt(itemInfo[j].substring(1));	
						}
						else if(itemInfo[j].charAt(0)=='P')//员工数量影响
						{
							// The per-employee count is multiplied by the current employee number,
							// so P2 with 5 employees gives 10. Whichever of N or P comes later in
							// the part sets the final count.
							num = Integer.parseInt(itemInfo[j].substring(1)) * Struct_UserCorpPara.getEmployeeNum(mGame.mDataPool.mMine.mUserCorpPara);
						}
						else if(itemInfo[j].charAt(0)=='R')//随机
						{
							//标记为随机获得的物品
							isRandomItem = true;
							
						}
					} 
					catch (Exception e) 
					{
						e.printStackTrace();
					}
				}
				
				//有ID有数量
				if(itemID>0&&num>0)
				{
			    	// Parts without a positive ID and a positive count are dropped. For the rest,
			    	// a user item is built with arguments 0 and false only to test space; it is
			    	// not given to the player.
			    	Struct_Item item = mGame.mDataPool.getItem(itemID);
			    	Struct_UserItem  userItem = mGame.mDataProcess.createUserItem(item, 0, false);
			    	
			    	if(isRandomItem)
			    	{
						randomUserItemList.add(userItem);
						randomUserItemNumList.add(num);
			    	}
			    	else
			    	{
						userItemList.add(userItem);
						itemCntList.add(num);
			    	}
				}

			}
		}
		
		//随机物品只占最后一个位置，逐个尝试
		int arrayLength = userItemList.size() + (randomUserItemList.size()>0?1:0);
		
		// The arrays hold every fixed item, plus one extra slot at the end when any random item
		// exists. Two fixed items and three random items give length 3.
		Struct_UserItem[] userItemArray = new Struct_UserItem[arrayLength];
		int[] itemCntArray = new int[arrayLength];
		
		//添加到数组
		userItemList.toArray(userItemArray);
		for(int i=0;i<itemCntList.size();i++)
		{
			itemCntArray[i] = itemCntList.get(i);
		}
		
		if(randomUserItemList.size()>0)
		{
			//判断随机物品是否都可以放入背包
			for(int i=0;i<randomUserItemList.size();i++)
			{
				// Each random candidate is placed alone in the last slot beside all fixed items.
				// The check therefore asks whether the fixed items plus any one random item fit,
				// not all random items together, and the first candidate that does not fit returns
				// false.
				userItemArray[userItemArray.length-1] = randomUserItemList.get(i);
				itemCntArray[itemCntArray.length-1] = randomUserItemNumList.get(i);
				
				if(mGame.mProcessUser.isPackFull(mGame.mDataPool.mMine,  userItemArray,  itemCntArray))
				{
					return false;
				}
			}		
		}
		else
		{
			//普通物品放入背包判断
			if(mGame.mProcessUser.isPackFull(mGame.mDataPool.mMine,  userItemArray,  itemCntArray))
			{
				return false;
			}
		}
		
		return true;
	}
	

	
}
