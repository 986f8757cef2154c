package com.syribex.game.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.syribex.game.Game;
import com.syribex.game.GameCase;
import com.syribex.game.component.Common;
import com.syribex.game.data.struct.client.Struct_Mission;
import com.syribex.game.data.struct.client.Struct_UserMission;
import com.syribex.game.data.struct.client.Struct_UserPropUsed;

/** The per-frame rules of DataPool on a logged-in player's game. */
public class DataPoolTest extends GameCase {

	/** Daily missions done on an earlier day are freed on the first frame of a new day, once a day. */
	@Test
	public void dailyMissionsAreFreedOnceOnANewDay() {
		DataPool pool = playing().mDataPool;
		pool.refreshDailyMission();
		String today = Common.getServerFormatDate();
		Struct_UserMission daily = mission(pool, DataPool.MISSIONSTYLE_DAILY, true, today);
		Struct_UserMission other = mission(pool, DataPool.MISSIONSTYLE_DAILY, false, today);
		pool.refreshDailyMission();
		assertEquals(DataPool.MISSIONSTATE_DONE, daily.mMissionState);

		String reference = Common.mServerReferenceTime;
		try {
			// a day passes on the server's clock
			Common.mServerReferenceTime = Common.modifyTime(reference, 24 * 60);
			pool.refreshDailyMission();
			assertEquals(0, daily.mMissionState);
			assertEquals(DataPool.MISSIONSTATE_DONE, other.mMissionState);

			daily.mMissionState = DataPool.MISSIONSTATE_REWARDED;
			daily.mMissionCompleteTime = today;
			pool.refreshDailyMission();
			assertEquals(DataPool.MISSIONSTATE_REWARDED, daily.mMissionState);
		} finally {
			Common.mServerReferenceTime = reference;
		}
	}

	/** A drug whose time is up is dropped; one still working stays. */
	@Test
	public void expiredPropIsRemoved() {
		Game game = playing();
		DataPool pool = game.mDataPool;
		pool.mMyPropsUsedList.clear();
		pool.addUserPropUsed(39);
		pool.addUserPropUsed(41);
		String now = Common.getServerFormatDate();
		pool.mMyPropsUsedList.get(0).mStartingTime = Common.modifyTime(now, -DataPool.DRUGPERIOD - 1);
		pool.mMyPropsUsedList.get(1).mStartingTime = Common.modifyTime(now, -DataPool.DRUGPERIOD + 1);
		// the check runs at most once a second
		mHost.waitMs(1100);
		pool.deleteUserPropUsedExpired();
		assertEquals(1, pool.mMyPropsUsedList.size());
		Struct_UserPropUsed left = pool.mMyPropsUsedList.get(0);
		assertEquals(41, left.mPropsID);
	}

	/** Adds a finished mission of the style (or of another style) to the player's list. */
	private static Struct_UserMission mission(DataPool pool, int style, boolean ofStyle, String completeTime) {
		for (Struct_Mission mission : pool.mMissionList) {
			if ((mission.mMissionStyle == style) == ofStyle) {
				Struct_UserMission userMission = new Struct_UserMission();
				userMission.mMissionID = mission.mMissionID;
				userMission.mMissionState = DataPool.MISSIONSTATE_DONE;
				userMission.mMissionCompleteTime = completeTime;
				pool.mMyMissionDoneList.add(userMission);
				return userMission;
			}
		}
		throw new AssertionError("no mission of style " + style);
	}
}
