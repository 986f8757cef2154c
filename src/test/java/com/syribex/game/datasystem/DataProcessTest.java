/*
 * Checks the rules of DataProcess and ProcessUser against the game that GameCase.playing()
 * returns, with the logged-in player taken from mDataPool.mMine. Each test changes that player's
 * attributes or pack, either directly through the static Struct_ setters or through
 * mClientDataSystem, whose server reply replaces the local attributes. It then asserts the
 * computed thresholds, prices, awards and permissions. The helpers build wage records, pick a
 * priced item from the data pool, and look for a label among the UIs queued in
 * mBaseUI.mNextUIList.
 */
package com.syribex.game.datasystem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.syribex.game.Game;
import com.syribex.game.GameCase;
import com.syribex.game.component.Common;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.Struct_BaseUI;
import com.syribex.game.data.struct.client.Struct_Item;
import com.syribex.game.data.struct.client.Struct_UserAttribute;
import com.syribex.game.data.struct.client.Struct_UserItem;
import com.syribex.game.data.struct.client.Struct_UserPack;
import com.syribex.game.data.struct.client.Struct_UserWage;

/** The rules of DataProcess and ProcessUser on a logged-in player's game. */
public class DataProcessTest extends GameCase {

	@Test
	public void levelUpNeedsTheCumulativeExpAndStopsAtTheCap() {
		Game game = playing();
		DataProcess dp = game.mDataProcess;
		GameUser me = game.mDataPool.mMine;
		Struct_UserAttribute a = me.mUserAttribute;
		// The thresholds are cumulative: with base b the totals to finish levels 0, 1 and 2 are 0,
		// b and 3b, because level 2 adds 2b on top of level 1.
		assertEquals(0, dp.getLevelUpExp(0));
		assertEquals(DataProcess.LEVELUPEXPBASE, dp.getLevelUpExp(1));
		assertEquals(dp.getLevelUpExp(1) + 2 * DataProcess.LEVELUPEXPBASE, dp.getLevelUpExp(2));

		// The server holds the exp: the reply to each change replaces the local attributes.
		long need = dp.getLevelUpExp(Struct_UserAttribute.getLevel(a)) - Struct_UserAttribute.getExp(a);
		// Adding need - 1 exp leaves the total one short of the threshold for the current level,
		// so no level-up may be reported yet.
		game.mClientDataSystem.updateUserUsualAttribute(me, 0, 0, (int) need - 1, 0, 0, 0, 0);
		assertFalse(game.mProcessUser.isLevelUp(me));
		// The exp that ends the level queues the tendency window once the server has taken it.
		game.mClientDataSystem.updateUserUsualAttribute(me, 0, 0, 1, 0, 0, 0, 0);
		assertTrue(game.mProcessUser.isLevelUp(me));
		// The window is queued asynchronously after the server reply, so the test polls for up to
		// 10 s for label 34 in the next-UI list.
		waitFor("the level-up window", 10000, () -> queued(game, 34));

		// Reload the attributes because the server reply replaced me.mUserAttribute, and the old
		// reference a no longer belongs to the player.
		a = me.mUserAttribute;
		Struct_UserAttribute.setLevel(a, DataProcess.MAXLEVEL);
		Struct_UserAttribute.setExp(a, dp.getLevelUpExp(DataProcess.MAXLEVEL) * 2);
		// At MAXLEVEL no amount of exp, even twice the threshold, counts as a level-up.
		assertFalse(game.mProcessUser.isLevelUp(me));
	}

	@Test
	public void costsThatCannotBePaidTakeNothing() {
		Game game = playing();
		Struct_UserAttribute a = game.mDataPool.mMine.mUserAttribute;
		// The balances are money 100, gold 5 and BHRI 50, so each failing call below exceeds
		// exactly one of them by one.
		Struct_UserAttribute.setMoney(a, 100);
		Struct_UserAttribute.setGold(a, 5);
		Struct_UserAttribute.setBHRI(a, 50);

		// When the fourth argument is true, a failed payment opens the front UI with label 6.
		assertFalse(game.mDataProcess.payCost(101, 0, 0, true));
		assertEquals(6, game.mFrontUI.getLabel());
		// Close that front UI so the -1 check below proves the calls passed false open nothing.
		game.mFrontUI.doClose();
		assertFalse(game.mDataProcess.payCost(0, 6, 0, false));
		// Money and gold are exactly enough here, yet a single short currency still refuses the
		// whole payment.
		assertFalse(game.mDataProcess.payCost(100, 5, 51, false));
		assertEquals(-1, game.mFrontUI.getLabel());
		// A refused payment deducts nothing, not even the currencies that would have been enough.
		assertEquals(100, Struct_UserAttribute.getMoney(a));
		assertEquals(5, Struct_UserAttribute.getGold(a));
		assertEquals(50, Struct_UserAttribute.getBHRI(a));

		// Paying exactly the balance is allowed, so the check is inclusive and leaves all three
		// currencies at zero.
		assertTrue(game.mDataProcess.payCost(100, 5, 50, false));
		assertEquals(0, Struct_UserAttribute.getMoney(a));
		assertEquals(0, Struct_UserAttribute.getGold(a));
		assertEquals(0, Struct_UserAttribute.getBHRI(a));
	}

	/** Skill books and materials cost more for each level; other items have one price. */
	@Test
	public void storePricesGrowWithTheLevelOfBooksAndMaterials() {
		Game game = playing();
		DataProcess dp = game.mDataProcess;
		// Each row is {type, sub type with -1 for any, scaled flag}. Rows with flag 1 cost
		// mItemPrice × (level + 1), so a price of 10 at level 2 gives 30; the other rows keep one
		// price.
		for (int[] kind : new int[][] { { 2, 1, 1 }, { 2, 3, 1 }, { 1, -1, 0 }, { 2, 2, 0 } }) {
			Struct_Item item = item(game, kind[0], kind[1]);
			for (int level = 0; level < 3; level++) {
				int price = item.mItemPrice * (kind[2] == 1 ? level + 1 : 1);
				assertEquals(item.mItemName + " level " + level, price, dp.getUserItemStorePrice(dp.createUserItem(item, level, false)));
			}
		}
	}

	/** New items are plain; props of one kind and level stack, equipment does not; a full pack takes nothing. */
	@Test
	public void itemsStackIntoThePackUntilItIsFull() {
		Game game = playing();
		DataProcess dp = game.mDataProcess;
		ProcessUser pu = game.mProcessUser;
		GameUser me = game.mDataPool.mMine;
		Struct_Item prop = item(game, 2, 2), equip = item(game, 1, -1);

		Struct_UserItem made = dp.createUserItem(prop, 2, false);
		assertEquals(prop.mItemID, made.mItemID);
		assertEquals(2, Struct_UserItem.getItemLevel(made));
		assertEquals(0, Struct_UserItem.getStarNum(made));
		assertEquals(0, made.mIsEquiped);

		// A fresh pack makes the grid counts below start from zero.
		me.mUserPack = new Struct_UserPack();
		pu.addToUserPackList(me.mUserPack, dp.createUserItem(prop, 0, false));
		// The second prop of the same kind and level 0 stacks onto the first, so there is still
		// one grid.
		pu.addToUserPackList(me.mUserPack, dp.createUserItem(prop, 0, false));
		assertEquals(1, me.mUserPack.mGridList.size());
		// made is level 2, so it takes a grid of its own. Each piece of equipment also takes its
		// own grid, which gives 4 grids.
		pu.addToUserPackList(me.mUserPack, made);
		pu.addToUserPackList(me.mUserPack, dp.createUserItem(equip, 0, false));
		pu.addToUserPackList(me.mUserPack, dp.createUserItem(equip, 0, false));
		assertEquals(4, me.mUserPack.mGridList.size());
		// The count adds up every level-0 prop across the stack, and the level-2 prop is not
		// counted.
		assertEquals(2, pu.getUserItemCntInPackByIDAndLevel(me, prop.mItemID, 0));

		// Pad the pack with equipment until every grid is used.
		while (me.mUserPack.mGridList.size() < ProcessUser.PACKGRIDNUM) {
			pu.addToUserPackList(me.mUserPack, dp.createUserItem(equip, 0, false));
		}
		// A full pack still takes props that stack onto a held kind and level, even five of them.
		assertFalse(pu.isPackFull(me, new Struct_UserItem[] { dp.createUserItem(prop, 0, false) }, new int[] { 5 }));
		// A level-1 prop needs a new grid, and so does equipment, so both report the pack full.
		assertTrue(pu.isPackFull(me, new Struct_UserItem[] { dp.createUserItem(prop, 1, false) }, new int[] { 1 }));
		assertTrue(pu.isPackFull(me, new Struct_UserItem[] { dp.createUserItem(equip, 0, false) }, new int[] { 1 }));

		// Putting an item into a full pack leaves the grid count unchanged and raises a toast. The
		// toast text is also the assertion message.
		dp.userItemIntoPack(equip, dp.createUserItem(equip, 0, false));
		assertEquals(ProcessUser.PACKGRIDNUM, me.mUserPack.mGridList.size());
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("背包已满"));
		// Freeing the last grid lets the next item in, so the count returns to PACKGRIDNUM.
		pu.deleteFromUserPackList(me, me.mUserPack.mGridList.get(ProcessUser.PACKGRIDNUM - 1).get(0));
		dp.userItemIntoPack(equip, dp.createUserItem(equip, 0, false));
		assertEquals(ProcessUser.PACKGRIDNUM, me.mUserPack.mGridList.size());
	}

	/** A won robbery takes a share of the victim's money; robbing an evil user lowers evil; a loss gives nothing. */
	@Test
	public void fightAwardsForAWinAndALoss() {
		DataProcess dp = playing().mDataProcess;
		GameUser victim = new GameUser("999999901");
		victim.mUserAttribute = new Struct_UserAttribute();
		Struct_UserAttribute.setMoney(victim.mUserAttribute, 1005);
		// The cast truncates, so the share is the whole part of 1005 × ROBRATE.
		int share = (int) (1005 * DataProcess.ROBRATE);

		// A won type-0 fight on a victim whose evil is 0 puts the share at indices 2 and 5 and
		// ROBEVIL at index 4.
		assertArrayEquals(new int[] { 0, 0, share, 0, DataProcess.ROBEVIL, share }, dp.getFightAward(0, victim, true));
		assertArrayEquals(new int[6], dp.getFightAward(0, victim, false));
		Struct_UserAttribute.setEvil(victim.mUserAttribute, 3);
		// Once the victim has evil, ROBEVIL moves to index 3 as a negative value and index 4 drops
		// to 0.
		assertArrayEquals(new int[] { 0, 0, share, -DataProcess.ROBEVIL, 0, share }, dp.getFightAward(0, victim, true));
		// Fight types 2 and 3 accept a null victim and give a fixed award at index 2.
		assertEquals(DataProcess.WEIBOFIGHTAWARD, dp.getFightAward(2, null, true)[2]);
		assertEquals(DataProcess.FAMEFIGHTAWARD, dp.getFightAward(3, null, true)[2]);
		assertArrayEquals(new int[6], dp.getFightAward(3, null, false));
	}

	/** A wage is fetched by its owner once it has arrived; others steal it, each once, five times at most. */
	@Test
	public void wagesAreFetchedAndStolenByTheRules() {
		Game game = playing();
		DataProcess dp = game.mDataProcess;
		String myID = game.mDataPool.mMine.mUserID;
		String now = Common.getServerFormatDate();
		// One minute past WAGEARRIVEHOURS, so the wage counts as arrived.
		String arrived = Common.modifyTime(now, -DataProcess.WAGEARRIVEHOURS * 60 - 1);

		// One minute short of arrival: it cannot be fetched, and its state is 1.
		Struct_UserWage mine = wage(myID, Common.modifyTime(now, -DataProcess.WAGEARRIVEHOURS * 60 + 1), "");
		assertFalse(dp.canFetchWage(mine));
		assertEquals(1, dp.getWageState(mine));
		mine.mTime = arrived;
		assertTrue(dp.canFetchWage(mine));
		// The owner may fetch but not steal their own wage.
		assertFalse(dp.canStealWage(mine));
		// A set fetch flag blocks any further fetch.
		mine.mFetchFlag = 1;
		assertFalse(dp.canFetchWage(mine));

		// Four steal IDs already recorded still allow a fifth steal, while five recorded IDs
		// refuse a sixth.
		Struct_UserWage other = wage("999999901", arrived, "1#2#3#4");
		assertFalse(dp.canFetchWage(other));
		assertTrue("the fifth steal", dp.canStealWage(other));
		other.mStealID = "1#2#3#4#5";
		assertFalse("the sixth steal", dp.canStealWage(other));
		// The player's own ID in the #-separated list refuses a repeat steal.
		other.mStealID = "1#" + myID;
		assertFalse("a second steal by the same player", dp.canStealWage(other));
		other.mWage = 1000;
		// With two recorded steals, a wage of 1000 leaves 640.
		assertEquals(640, dp.getRemainWageAfterSteal(other));
		// A wage only an hour old with no steals has not arrived, so it cannot be stolen yet.
		other.mTime = Common.modifyTime(now, -60);
		other.mStealID = "";
		assertFalse(dp.canStealWage(other));
	}

	/**
	 * Builds a wage of 500 with the fetch flag left at its default, which the fetch checks above
	 * treat as not fetched.
	 */
	private static Struct_UserWage wage(String userID, String time, String stealIDs) {
		Struct_UserWage wage = new Struct_UserWage();
		wage.mUserID = userID;
		wage.mTime = time;
		wage.mStealID = stealIDs;
		wage.mWage = 500;
		return wage;
	}

	/** The first item of a type and sub type (-1 any) that has a price. */
	private static Struct_Item item(Game game, int type, int subType) {
		// Items with a price of 0 are skipped, so the price assertions never compare zeros.
		for (Struct_Item item : game.mDataPool.mItemList) {
			if (item.mItemType == type && (subType < 0 || item.mItemSubType == subType) && item.mItemPrice > 0) {
				return item;
			}
		}
		// A data pool without a matching item fails the test here instead of in a later assertion.
		throw new AssertionError("no item of type " + type + "/" + subType);
	}

	private static boolean queued(Game game, int label) {
		// Iterates while holding the list's own monitor, so any writer that synchronizes on it
		// cannot change the list during the loop.
		synchronized (game.mBaseUI.mNextUIList) {
			for (Struct_BaseUI ui : game.mBaseUI.mNextUIList) {
				if (ui.mLabel == label) {
					return true;
				}
			}
		}
		return false;
	}
}
