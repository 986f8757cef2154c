package com.syribex.game.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

import com.syribex.game.Game;
import com.syribex.game.GameCase;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.GameUser;
import com.syribex.game.host.Host;

/**
 * The activity rules through ActivityDataSystem as the game joins it: a new player who logs in
 * again stands on the street with the stand-in's two activities loaded and the login counted.
 */
public class ActivityDataSystemTest extends GameCase {
	private static final long DAY = 86400000L;

	/** The tool bar opens the activity window (label 48); its arrows page through both activities. */
	@Test
	public void windowOpensFromTheToolBarAndPages() {
		Game game = newPlayerOnStreet(false);
		// The day's login award comes first.
		waitForLabel(44);
		acceptLoginAward();
		mHost.tap(400, 445);
		waitForLabel(48);
		Wnd_Activity wnd = game.mBaseUI.mWndActivity;
		assertEquals(2, game.mActivityDataSystem.mActivityList.size());
		assertEquals(0, field(wnd, "mActivityIndex"));
		mHost.tap(595, 70);
		assertEquals(1, field(wnd, "mActivityIndex"));
		mHost.tap(595, 70);
		assertEquals(0, field(wnd, "mActivityIndex"));
		mHost.tap(205, 70);
		assertEquals(1, field(wnd, "mActivityIndex"));

		mHost.tap(648, 52);
		waitForLabel(6);
	}

	/**
	 * The login completes the daily task; its reward pays once, and a second claim is refused.
	 * On a new server day the daily task starts over; other tasks keep their counts.
	 */
	@Test
	public void rewardIsClaimedOnceADay() throws Exception {
		Game game = newPlayerOnStreet(true);
		GameUser mine = game.mDataPool.mMine;
		ActivityDataSystem ads = game.mActivityDataSystem;
		Struct_Task login = task(ads, 1), earn = task(ads, 2);
		waitFor("the login counted", 10000, () -> login.mCompleteCnt == 1);
		assertTrue(ads.canFetchReward(login));
		assertEquals(1, ads.getTaskNum_CanFetchReward());
		long money = money(mine);

		assertTrue(game.mClientDataSystem.fetchActivityReward(login));
		assertEquals(money + 200, money(mine));
		assertFalse(ads.canFetchReward(login));
		assertEquals(0, ads.getTaskNum_CanFetchReward());
		// The money won counts for the "earn money" task.
		waitFor("the earned money counted", 10000, () -> earn.mValue == 200);

		assertFalse(game.mClientDataSystem.fetchActivityReward(login));
		assertEquals(1, login.mRewardCnt);
		assertEquals(money + 200, money(mine));
		ads.refreshDailyTask();
		assertEquals(1, login.mRewardCnt);

		String localReference = Common.mLocalReferenceTime;
		try {
			// A day passes: on the server and on the phone's clock since the login synced it.
			Host.startServer().setTimeOffset(DAY);
			Common.mLocalReferenceTime = Global.safeFormatDate(new Date(Global.safeParseDate(localReference).getTime() - DAY));
			ads.refreshDailyTask();
			assertEquals(0, login.mCompleteCnt);
			assertEquals(0, login.mRewardCnt);
			assertEquals(200, earn.mValue);

			// The new day's login counts and pays again.
			ads.triggerTask_Inc_DuringActivity(12, 1L);
			waitFor("the new day's login counted", 10000, () -> login.mCompleteCnt == 1);
			money = money(mine);
			assertTrue(game.mClientDataSystem.fetchActivityReward(login));
			assertEquals(money + 200, money(mine));
		} finally {
			Common.mLocalReferenceTime = localReference;
		}
	}

	/** An exchange needs all the items it costs; then it takes them and gives the reward item. */
	@Test
	public void exchangeWithTooFewItemsIsRefused() {
		Game game = newPlayerOnStreet(true);
		ActivityDataSystem ads = game.mActivityDataSystem;
		Struct_Task exchange = task(ads, 4);
		assertTrue(ads.isTaskExchange(exchange));
		giveItems(game, 50, 2);
		assertFalse(ads.isTaskFitRestrict_Exchange(exchange));

		giveItems(game, 50, 1);
		assertTrue(ads.isTaskFitRestrict_Exchange(exchange));
		assertTrue(ads.rewardItemCanAddtoPack(exchange.mReward));
		assertTrue(ads.doExchange(exchange));
		assertEquals(0, count(game, 50));
		assertEquals(1, count(game, 53));
		assertEquals("已兑换：1/5", ads.getCompleteStatusInfo(exchange));
		assertFalse(ads.isTaskFitRestrict_Exchange(exchange));
	}

	/** A robbery task restricted to wins ("UOa") leaves lost robberies out of its count. */
	@Test
	public void robberyWinsTaskSkipsLosses() {
		Game game = newPlayerOnStreet(true);
		ActivityDataSystem ads = game.mActivityDataSystem;
		Struct_Task robbery = task(ads, 5);
		// As Ani_Fight reports a lost robbery and won ones.
		ads.triggerTask_Inc_DuringActivity(10, -1L);
		ads.triggerTask_Inc_DuringActivity(10, 1L);
		ads.triggerTask_Inc_DuringActivity(10, 1L);
		idleQueue();
		assertEquals(2, robbery.mValue);
		assertFalse(ads.canFetchReward(robbery));

		ads.triggerTask_Inc_DuringActivity(10, 1L);
		idleQueue();
		assertEquals(1, robbery.mCompleteCnt);
		assertTrue(ads.canFetchReward(robbery));
		assertEquals("累计打劫胜利3次", ads.getValueStatusInfo(robbery));
	}

	/** An evil-value task restricted to "EOs" counts decreases and is labelled so. */
	@Test
	public void evilDecreaseTaskIsLabelledAsItCounts() {
		Game game = newPlayerOnStreet(true);
		ActivityDataSystem ads = game.mActivityDataSystem;
		Struct_Task evil = task(ads, 5);
		evil.mVarType = 4;
		evil.mRestrict = "EOs";
		ads.triggerTask_Inc_DuringActivity(4, 1L);
		ads.triggerTask_Inc_DuringActivity(4, -2L);
		idleQueue();
		assertEquals(2, evil.mValue);
		assertEquals("累计减少邪恶值2", ads.getValueStatusInfo(evil));
	}

	/**
	 * A new player (nicknames are unique) who logged in again (no tutorial then), on the street;
	 * with stop the frame loop is stopped, so the test alone drives the rules.
	 */
	private Game newPlayerOnStreet(boolean stop) {
		String device = newDeviceID();
		newPlayer(device, "Act" + device.substring(device.length() - 4));
		assertEquals(6, loginAnonymous(device));
		return onStreet(stop);
	}

	private static Struct_Task task(ActivityDataSystem ads, int taskID) {
		for (Struct_Task task : ads.mTaskList) {
			if (task.mTaskID == taskID) {
				return task;
			}
		}
		throw new AssertionError("no task " + taskID);
	}

	private static void giveItems(Game game, int itemID, int num) {
		game.mClientDataSystem.addUserItem(game.mDataProcess.createUserItem(game.mDataPool.getItem(itemID), 0, true), num, false);
	}

	private static int count(Game game, int itemID) {
		return game.mProcessUser.getUserItemCntInPackByIDAndLevel(game.mDataPool.mMine, itemID, 0);
	}
}
