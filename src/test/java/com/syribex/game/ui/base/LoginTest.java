package com.syribex.game.ui.base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.syribex.game.Game;
import com.syribex.game.GameCase;
import com.syribex.game.data.struct.client.Struct_UserGameData;
import com.syribex.game.host.Host;

/** The login chooser, character creation and the update notice, through StreetFights and the stand-in. */
public class LoginTest extends GameCase {

	/**
	 * A new device logs in anonymously and is asked to create a character; the same device later
	 * goes to the street, with the first day's fights and fate draw although it left in the tutorial.
	 */
	@Test
	public void anonymousLoginKeepsTheAccount() {
		String device = newDeviceID();
		String name = "Kai" + device.substring(12);
		newPlayer(device, name);

		assertEquals(6, loginAnonymous(device));
		waitFor("the player's data", 10000, () -> game().mDataPool.mMine.mUserGamePara != null
				&& name.equals(game().mDataPool.mMine.mUserGamePara.mNickName));
		waitFor("3 fights and a fate draw", 10000, () -> game().mDataProcess.getCombatRemainCnt() == 3
				&& Struct_UserGameData.getFateRemainCntToday(game().mDataPool.mMyGameData) == 1);
	}

	/** An empty nickname is refused on the screen; a name and a sex create the character and open the company. */
	@Test
	public void characterCreationNeedsANickname() {
		String device = newDeviceID();
		String name = "Mei" + device.substring(12);
		assertEquals(5, loginAnonymous(device));
		Game game = game();
		mHost.tap(653, 380);
		assertEquals(6, game.mFrontUI.getLabel());
		assertEquals(5, label());
		mHost.tap(400, 286);
		assertEquals(-1, game.mFrontUI.getLabel());

		createCharacter(name, 1);
		waitForLabel(8);
		waitFor("the new character", 10000, () -> game.mDataPool.mMine.mUserGamePara != null
				&& name.equals(game.mDataPool.mMine.mUserGamePara.mNickName));
		assertEquals(1, game.mDataPool.mMine.mUserBaseInfo.mSex);
	}

	/** A server that reports a newer version than the app's makes the update dialog open on the login chooser. */
	@Test
	public void newerServerVersionOpensUpdateDialog() {
		Host.startServer().setGameVersion("9.9.999");
		Game game = start(newDeviceID());
		waitForLabel(3);
		waitFor("update dialog", 5000, () -> game.mFrontUI.getLabel() == 13);
	}
}
