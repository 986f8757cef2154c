package com.syribex.game.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;

import com.syribex.game.Game;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_StreetData;
import com.syribex.game.datasystem.client.AccessServerInterface;
import com.syribex.game.res.Res;

/** The street: its doors and tool bar, robbing a door, moving house. */
public class StreetTest extends StreetCase {
	private static final int ROB = 1, MOVE = 3;

	/** After login the frame shows the player's house at his door, and the tool bar answers. */
	@Test
	public void streetShowsDoorsAndToolBar() throws Exception {
		String[] me = player("街");
		Game game = enter(me[0], "0");
		Struct_StreetData street = game.mDataPool.mCurStreetData;
		assertEquals(Integer.parseInt(me[2]), street.mNum);
		int door = doorOf(me[1]);
		assertEquals(Integer.parseInt(me[3]), door);

		frame();
		Bitmap house = Res.street_house_bmp[0][0];
		int x = doorX(door), same = 0, n = 0;
		for (int dy = 10; dy < 100; dy += 15) {
			for (int dx = 10; dx < house.getWidth(); dx += 25, n++) {
				if (mFrame.getPixel(x - 162 + dx, 385 - house.getHeight() + dy) == house.getPixel(dx, dy))
					same++;
			}
		}
		assertTrue("house on screen: " + same + "/" + n, same > n * 8 / 10);

		tap(game.mBaseUI.mUIStreet.mMainMenu.getRect(14));
		assertEquals(14, label());
	}

	/**
	 * A won robbery takes a tenth of the victim's money as it is at the fight (the victim's money
	 * changed after the robber's game had loaded him); the door is then refused for a while.
	 */
	@Test
	public void robbingTakesATenthOfTheVictimsMoneyNow() throws Exception {
		String[] victim = player("甲"), robber = player("乙");
		Game game = enter(robber[0], victim[2]);
		int door = doorOf(victim[1]);
		GameUser seen = game.mDataPool.getUser(victim[1]);
		GameUser now = server(victim[1]);
		game.mClientDataSystem.updateUserUsualAttribute(now, 1000, 0, 0, 0, 0, 0, 0);
		idleQueue();
		long money = money(now);
		assertTrue(money(seen) < money);

		long mine = money(game.mDataPool.mMine);
		for (int i = 0; i < 30 && notRobbed(game); i++) {
			doorMenu(door, ROB);
			assertEquals(4, frontLabel());
			frames(4, 2);
			closeFront();
		}
		assertFalse("never won", notRobbed(game));
		idleQueue();
		assertEquals(money - money / 10, money(server(victim[1])));
		assertTrue(money(game.mDataPool.mMine) >= mine + money / 10);

		doorMenu(door, ROB);
		assertEquals(6, frontLabel());
		assertEquals(money - money / 10, money(server(victim[1])));
	}

	/** The player moves into a free door; a door taken since his street was loaded is refused. */
	@Test
	public void movingHouseTakesAFreeDoorAndIsRefusedATakenOne() throws Exception {
		String[] other = player("丙"), me;
		do {
			me = player("丁");
		} while (Integer.parseInt(me[3]) > 6);
		Game game = enter(me[0], "0");
		String[] doors = game.mDataPool.mCurStreetData.mUserID;
		int num = game.mDataPool.mCurStreetData.mNum, free = doorOf(""), taken = free + 1;
		while (!doors[taken].equals(""))
			taken++;

		doorMenu(free, MOVE);
		assertEquals(5, frontLabel());
		game.mFrontUI.doClose();
		assertEquals(free, game.mDataPool.mMine.mUserStreetData.mDoorNum);
		assertEquals(me[1], serverStreet(num).mUserID[free]);
		assertEquals("", serverStreet(num).mUserID[Integer.parseInt(me[3])]);

		assertEquals(1, request(AccessServerInterface.IMOVEHOUSE, other[1], Integer.parseInt(other[2]), Integer.parseInt(other[3]), num, taken));
		assertEquals("", doors[taken]);
		doorMenu(taken, MOVE);
		assertEquals(6, frontLabel());
		assertEquals(free, game.mDataPool.mMine.mUserStreetData.mDoorNum);
		assertEquals(other[1], game.mDataPool.mCurStreetData.mUserID[taken]);
		assertEquals(me[1], serverStreet(num).mUserID[free]);
	}

	/**
	 * After the switch from the platform account, a player who moved in since his street was
	 * shown sees it as the server has it, at his door, and his door opens visit.
	 */
	@Test
	public void switchingAccountShowsTheNewPlayersOwnStreet() throws Exception {
		String[] me;
		do {
			me = player("己");
		} while (Integer.parseInt(me[3]) > 7);
		int num = Integer.parseInt(me[2]), from = Integer.parseInt(me[3]);
		Game game = loginAccount(me[0], 396, "UC");
		game.mBaseUI.toUIStreet(num);
		waitFor("his street", 10000, () -> game.mDataPool.mCurStreetData.mNum == num && label() == 6);
		int to = java.util.Arrays.asList(serverStreet(num).mUserID).indexOf("");
		assertEquals(1, request(AccessServerInterface.IMOVEHOUSE, me[1], num, from, num, to));

		game.mBaseUI.toWndConfig();
		waitForLabel(13);
		tapIn(game.mBaseUI.mWndConfig, "mRect", 3);
		waitForLabel(3);
		tapOnChooser(400, 180);
		waitFor("the street", 45000, () -> label() == 6 || label() == 44);
		String id = me[1];
		waitFor("his street as the server has it", 10000, () -> doorOf(id) == to);
		// his first day's login award comes over the street
		waitForLabel(44);
		acceptLoginAward();
		int x = doorX(to);
		assertTrue("door at " + x, x > 0 && x < 800);
		mHost.tap(x, 330);
		waitFor("the door menu", 5000, () -> (Integer) field(game.mBaseUI.mUIStreet, "mMenuNum") > 0);
		assertEquals(0, ((int[]) field(game.mBaseUI.mUIStreet, "mMenuIcon"))[0]);
	}

	private static boolean notRobbed(Game game) {
		return game.mLocalDataSystem.mLocalDataBase.readRobList(game.mDataPool.mMine.mUserID).isEmpty();
	}
}
