package com.syribex.game.ui.tutorial;

import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.component.Common;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_Job;
import com.syribex.game.data.struct.client.Struct_UserAttribute;
import com.syribex.game.data.struct.client.Struct_UserEmployee;
import com.syribex.game.ui.base.engine.PageList;

import java.util.ArrayList;

/**
 * The scripted world of the tutorial: a neighbour whose employees have unstolen pay, and an
 * idler without an employer to hire. None of them exists on the server; what the player does
 * with them stays local (Tutorials puts the player's own employee list back at the end).
 */
public class TutorialDataPool
{
	private static final String NEIGHBOURID = "tutorial_neighbour";
	private static final String IDLERID = "tutorial_idler";
	private static final int JOBID = 1;

	private Game mGame;

	public ArrayList<Struct_UserEmployee> mNeighbourEmployeeList;
	public PageList mNeighbourPageList;
	public GameUser mIdler;

	public TutorialDataPool(Game game)
	{
		mGame = game;
	}

	public void destroy()
	{
		mGame = null;
		mNeighbourEmployeeList = null;
		if (mNeighbourPageList != null)
		{
			mNeighbourPageList.destroy();
			mNeighbourPageList = null;
		}
		mIdler = null;
	}

	public void init()
	{
		GameUser mine = mGame.mDataPool.mMine;
		if (mine.mUserEmployeeList == null)
			mine.mUserEmployeeList = new ArrayList<Struct_UserEmployee>();

		// Three employees of the neighbour have finished a job long ago and not been robbed.
		mNeighbourEmployeeList = new ArrayList<Struct_UserEmployee>();
		int[] pay = {500, 300, 400};
		for (int i = 0; i < pay.length; i++)
		{
			Struct_UserEmployee ue = createEmployee(NEIGHBOURID + "_" + i);
			ue.mJobID = JOBID;
			ue.mJobStartingTime = "20000101000000000";
			ue.mJobPay = pay[i];
			mNeighbourEmployeeList.add(ue);
		}
		if (mNeighbourPageList != null)
			mNeighbourPageList.destroy();
		mNeighbourPageList = new PageList(new Rect(100, 140, 700, 300), 3, 150, 1, 150);
		mNeighbourPageList.setList(mNeighbourEmployeeList.size());

		mIdler = createUser(IDLERID, "街头闲人", 3);
		mGame.mDataPool.updateOrAddToUserList(mIdler);
	}

	/**
	 * Hires the idler: a local record only.
	 */
	public void employ(GameUser user)
	{
		GameUser mine = mGame.mDataPool.mMine;
		Struct_UserEmployee ue = createEmployee(user.mUserID);
		ue.mEmployeeMood = mGame.mDataProcess.getMaxMood(Struct_UserAttribute.getLevel(user.mUserAttribute));
		mine.mUserEmployeeList.add(ue);
		user.mEmployerID = mine.mUserID;
		mGame.mFrontUI.popupSystemTip(user.mUserGamePara.mNickName + "成为了您的小弟！");
	}

	/**
	 * The player's tutorial employee, or null before the hire.
	 */
	public Struct_UserEmployee getMyEmployee()
	{
		ArrayList<Struct_UserEmployee> list = mGame.mDataPool.mMine.mUserEmployeeList;
		for (int i = 0; i < list.size(); i++)
		{
			if (list.get(i).mEmployeeID.equals(IDLERID))
				return list.get(i);
		}
		return null;
	}

	/**
	 * Starts the first job on the tutorial employee and returns its pay.
	 */
	public int startJob()
	{
		Struct_UserEmployee ue = getMyEmployee();
		Struct_Job job = mGame.mDataPool.getJob(JOBID);
		ue.mJobID = JOBID;
		ue.mJobStartingTime = Common.getServerFormatDate();
		ue.mJobPay = (job != null && job.mMoney > 0) ? job.mMoney : 100;
		return ue.mJobPay;
	}

	/**
	 * Moves the job start back past its period, as a speed-up does.
	 */
	public void finishJob()
	{
		Struct_UserEmployee ue = getMyEmployee();
		Struct_Job job = mGame.mDataPool.getJob(JOBID);
		long period = (job != null) ? job.mJobPeriod : 0;
		ue.mJobStartingTime = Common.modifyTime(ue.mJobStartingTime, -period - 1);
	}

	private Struct_UserEmployee createEmployee(String employeeID)
	{
		Struct_UserEmployee ue = new Struct_UserEmployee();
		ue.mEmployeeID = employeeID;
		ue.mCreateTime = Common.getServerFormatDate();
		ue.mSafeTime = "19700101000000000";
		return ue;
	}

	private GameUser createUser(String userID, String nickName, int level)
	{
		GameUser user = new GameUser(userID);
		mGame.mDataPool.fillEmptyUser(user);
		Struct_UserAttribute.setLevel(user.mUserAttribute, level);
		user.mUserGamePara.mNickName = nickName;
		user.mHasData = true;
		return user;
	}
}
