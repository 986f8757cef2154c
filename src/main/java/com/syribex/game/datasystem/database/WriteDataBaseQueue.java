/*
 * Queues writes to the client database and carries them out on one background thread, in the order
 * they were added. addToDataBaseQueue stores a code and its argument array as one job and starts a
 * worker if none is running. run takes jobs from the head of the list and hands each to write,
 * which casts the arguments for that code and calls the matching ClientDataBase method. The
 * object's lock guards both the job list and the thread field, so at most one worker exists at a
 * time and no added job is missed.
 */
package com.syribex.game.datasystem.database;

import android.util.Log;

import com.syribex.game.Game;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_ContestResult;
import com.syribex.game.data.struct.client.Struct_FightEvent;
import com.syribex.game.data.struct.client.Struct_QuestionEvent;
import com.syribex.game.data.struct.client.Struct_Ranking;
import com.syribex.game.data.struct.client.Struct_SelectSideEvent;
import com.syribex.game.data.struct.client.Struct_SelectTendencyEvent;
import com.syribex.game.data.struct.client.Struct_UserAchievement;
import com.syribex.game.data.struct.client.Struct_UserAttribute;
import com.syribex.game.data.struct.client.Struct_UserBaseInfo;
import com.syribex.game.data.struct.client.Struct_UserCorpPara;
import com.syribex.game.data.struct.client.Struct_UserEmployee;
import com.syribex.game.data.struct.client.Struct_UserGameData;
import com.syribex.game.data.struct.client.Struct_UserGamePara;
import com.syribex.game.data.struct.client.Struct_UserImpress;
import com.syribex.game.data.struct.client.Struct_UserItem;
import com.syribex.game.data.struct.client.Struct_UserMessage;
import com.syribex.game.data.struct.client.Struct_UserMission;
import com.syribex.game.data.struct.client.Struct_UserPropUsed;
import com.syribex.game.data.struct.client.Struct_UserSkill;
import com.syribex.game.data.struct.client.Struct_UserStreetData;
import com.syribex.game.data.struct.client.Struct_VoteEvent;

import java.util.ArrayList;

/**
 * A single worker thread drains the queued ClientDataBase writes in order, in the style of
 * BackgroundQueue. Each job is a code and its arguments.
 */
public class WriteDataBaseQueue implements Runnable
{
	private Game mGame;
	/**
	 * Each element is a pair: the boxed Integer code, then that job's argument array.
	 */
	private ArrayList<Object[]> mWriteList;
	/**
	 * Null while no worker runs; it is set and cleared only under the lock, together with the
	 * check of the list.
	 */
	private Thread mWriteThread;
	
	public WriteDataBaseQueue(Game game)
	{
		mGame = game;
		mWriteList = new ArrayList<Object[]>();
	}
	
	public void destroy()
	{
		// Pending jobs are dropped. With mGame null, a running worker stops at its next pass
		// through the lock, after the job it is writing.
		synchronized(this)
		{
			mWriteList.clear();
		}
		mGame = null;
	}
	
	public void addToDataBaseQueue(int code, Object[] args)
	{
		synchronized(this)
		{
			// The int code is boxed to Integer here; run casts it back before calling write.
			mWriteList.add(new Object[]{code, args});
			if(mWriteThread == null)
			{
				mWriteThread = new Thread(this);
				mWriteThread.start();
			}
		}
	}
	
	@Override
	public void run()
	{
		while(true)
		{
			Object[] job;
			// The database reference is read under the lock together with the job, so each write
			// uses the handle current when its job was taken.
			ClientDataBase clientDataBase;
			synchronized(this)
			{
				// The worker ends the first time it finds the list empty; the next add starts a new one.
				if(mWriteList.size() == 0 || mGame == null || mGame.mClientDataSystem == null)
				{
					mWriteThread = null;
					return;
				}
				// Taking from index 0 keeps the writes in the order they were queued.
				job = mWriteList.remove(0);
				clientDataBase = mGame.mClientDataSystem.mClientDataBase;
			}
			try
			{
				// The write runs outside the lock, so callers adding jobs do not wait on database
				// I/O.
				write(clientDataBase, (Integer)job[0], (Object[])job[1]);
			}
			catch(Exception e)
			{
				// A failing job, including a wrong argument type, is logged and dropped; the loop
				// goes on with the next job and does not retry.
				Log.e("StreetFights", "Class:**WriteDataBaseQueue** run() code=" + job[0] + " " + e);
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	private void write(ClientDataBase db, int code, Object[] args)
	{
		switch(code)
		{
		case 0:
			db.writeContestResultList((ArrayList<Struct_ContestResult>)args[0]);
			break;
		case 7:
			db.writeFightEventList((ArrayList<Struct_FightEvent>)args[0]);
			break;
		case 8:
			db.writeVoteEventList((ArrayList<Struct_VoteEvent>)args[0]);
			break;
		case 9:
			db.writeSelectSideEventList((ArrayList<Struct_SelectSideEvent>)args[0]);
			break;
		case 10:
			db.writeSelectTendencyEventList((ArrayList<Struct_SelectTendencyEvent>)args[0]);
			break;
		case 11:
			db.writeQuestionEventList((ArrayList<Struct_QuestionEvent>)args[0]);
			break;
		case 12:
			db.writeRanking((String)args[0], (Struct_Ranking)args[1]);
			break;
		case 14:
			db.writeUserStreetData((String)args[0], (Struct_UserStreetData)args[1]);
			break;
		case 15:
			db.writeUserBaseInfo((String)args[0], (Struct_UserBaseInfo)args[1]);
			break;
		case 16:
			db.writeUserGamePara((String)args[0], (Struct_UserGamePara)args[1]);
			break;
		case 17:
			db.writeUserAttribute((String)args[0], (Struct_UserAttribute)args[1]);
			break;
		case 18:
			db.writeUserCorpPara((String)args[0], (Struct_UserCorpPara)args[1]);
			break;
		case 22:
			db.writeUserItem((String)args[0], (Struct_UserItem)args[1]);
			break;
		case 24:
			db.writeUserSkill((String)args[0], (Struct_UserSkill)args[1]);
			break;
		case 26:
			db.writeUserImpress((String)args[0], (Struct_UserImpress)args[1]);
			break;
		case 28:
			db.writeUserEmployee((String)args[0], (Struct_UserEmployee)args[1]);
			break;
		case 29:
			db.writeUserEmployer((String)args[0], (String)args[1]);
			break;
		case 30:
			db.writeUserMessageList((String)args[0], (ArrayList<Struct_UserMessage>)args[1]);
			break;
		case 31:
			db.writeUserMessage((String)args[0], (Struct_UserMessage)args[1]);
			break;
		case 32:
			db.writeUserFriendIDList((String)args[0], (ArrayList<String>)args[1]);
			break;
		case 33:
			db.writeUserFriendID((String)args[0], (String)args[1]);
			break;
		case 34:
			db.writeUserGameData((String)args[0], (Struct_UserGameData)args[1]);
			break;
		case 35:
			db.writeUserMissionDoneList((String)args[0], (ArrayList<Struct_UserMission>)args[1]);
			break;
		case 37:
			db.writeUserAchievementDoneList((String)args[0], (ArrayList<Struct_UserAchievement>)args[1]);
			break;
		case 41:
			db.writeUserPropUsedList((String)args[0], (ArrayList<Struct_UserPropUsed>)args[1]);
			break;
		case 48:
			db.writeUserInfo((GameUser)args[0]);
			break;
		default:
			break;
		}
	}
}
