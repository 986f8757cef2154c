/*
 * Checks that deleteRobExpired removes only the rob records older than LocalDataSystem.ROBPERIOD.
 * The test writes two records for the logged-in player straight into the local database, one on
 * each side of the period. After waiting past the once-a-second limit it deletes the expired ones
 * and reads back what is left.
 */
package com.syribex.game.datasystem;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;

import com.syribex.game.Game;
import com.syribex.game.GameCase;
import com.syribex.game.component.Common;
import com.syribex.game.data.struct.local.Struct_Rob;

public class LocalDataSystemTest extends GameCase {

	/** A rob record is dropped from the local database once its period is over. */
	@Test
	public void robRecordExpires() {
		Game game = playing();
		String myID = game.mDataPool.mMine.mUserID;
		String now = Common.getServerFormatDate();
		// One minute older than the period, so this record expires, while the next one, one minute
		// younger, stays.
		game.mLocalDataSystem.mLocalDataBase.writeRob(myID, rob("100001", Common.modifyTime(now, -LocalDataSystem.ROBPERIOD - 1)));
		game.mLocalDataSystem.mLocalDataBase.writeRob(myID, rob("100002", Common.modifyTime(now, -LocalDataSystem.ROBPERIOD + 1)));
		// the check runs at most once a second
		mHost.waitMs(1100);
		game.mLocalDataSystem.deleteRobExpired();
		// Only 100002 may remain.
		ArrayList<Struct_Rob> left = game.mLocalDataSystem.mLocalDataBase.readRobList(myID);
		assertEquals(1, left.size());
		assertEquals("100002", left.get(0).mRobUserID);
	}

	private static Struct_Rob rob(String userID, String time) {
		Struct_Rob rob = new Struct_Rob();
		rob.mRobUserID = userID;
		rob.mRobStartingTime = time;
		return rob;
	}
}
