package com.syribex.game.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.syribex.game.Game;
import com.syribex.game.GameCase;
import com.syribex.game.host.Host;

/** The GPS encounter the game asks for when a player enters: the player passed the nearest other player. */
public class GPSEncounterTest extends GameCase {

	@Test
	public void encounterIsWithTheNearestPlayer() {
		String me = newDeviceID(), near = newDeviceID(), far = newDeviceID();
		// far from the host's default place, where the other tests' players live
		Host.placePhone(me, -33.86, 151.20);
		Host.placePhone(near, -33.87, 151.21);
		Host.placePhone(far, -33.80, 151.20);
		String myID = newPlayer(me, "Gps" + me.substring(12)).mUserID;
		String nearID = newPlayer(near, "Gps" + near.substring(12)).mUserID;
		newPlayer(far, "Gps" + far.substring(12));

		assertEquals(6, loginAnonymous(me));
		Game game = onStreet(true);
		assertEquals(-33.86, game.mDataPool.mMine.mUserBaseInfo.mLat, 1e-6);
		String[] gps = null;
		for (String[] letter : game.mDataPool.mMyLetterList) {
			if (letter[0].equals("gps")) {
				gps = letter;
			}
		}
		assertNotNull("a GPS encounter letter", gps);
		assertTrue(gps[1].equals(myID) || gps[2].equals(myID));
		assertEquals(nearID, gps[1].equals(myID) ? gps[2] : gps[1]);
	}
}
