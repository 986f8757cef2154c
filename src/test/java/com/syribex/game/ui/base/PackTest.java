/*
 * Plays one item through touches on the stopped frame loop: it is bought in the store, found in
 * the profile's pack, then given from a friend's company and looked for in the friend's messages.
 * Two new players are made, and the second is played on the first's street. The confirm window
 * read at the buy is tapped again for the gift.
 */
package com.syribex.game.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import android.graphics.Rect;

import org.junit.Test;

import com.syribex.game.Game;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_UserItem;
import com.syribex.game.data.struct.client.Struct_UserMessage;
import com.syribex.game.ui.base.engine.ScrollControl_Y;

/** The store, the profile's pack and a gift to another player. */
public class PackTest extends StreetCase {

	/** A buy beyond the diamonds is refused, one within is paid; the pack shows it; it is given away. */
	@Test
	public void itemIsBoughtShownInThePackAndGiven() throws Exception {
		String[] friend = player("友"), me = player("我");
		Game game = enter(me[0], friend[2]);
		GameUser mine = game.mDataPool.mMine;
		tap(game.mBaseUI.mUIStreet.mMainMenu.getRect(15));
		assertEquals(19, label());
		Rect cell = ((ScrollControl_Y) field(game.mBaseUI.mWndStore, "mScrollList")).getListRectByIndex(0);
		// The button rect is relative to its list cell. It is copied so that the offset leaves the
		// stored array alone, then shifted by the cell's corner; tapIn adds the window's origin.
		Rect buy = new Rect(((Rect[]) field(game.mBaseUI.mWndStore, "mItemBtnRect"))[0]);
		buy.offset(cell.left, cell.top);
		tapIn(game.mBaseUI.mWndStore, buy);
		assertEquals(42, label());
		Wnd_ItemConfirm confirm = game.mBaseUI.mWndItemConfirm;
		Struct_UserItem item = (Struct_UserItem) field(confirm, "mUserItem");
		int price = game.mDataProcess.getUserItemStorePrice(item), gold = gold(mine), num = 1;
		// Taps plus until num costs more than the gold: with price 100 and gold 250, plus is
		// tapped twice and num stops at 3, since 300 > 250.
		for (; price * num <= gold; num++)
			tapIn(confirm, (Rect) field(confirm, "mPlusRect"));
		tapIn(confirm, (Rect) field(confirm, "mOkRect"));
		assertEquals(6, frontLabel());
		game.mFrontUI.doClose();
		assertEquals(gold, gold(mine));
		assertEquals(0, game.mProcessUser.getUserPropCntInPack(mine, item.mItemID));

		// Back to num 1, a single item, which the asserts below expect the gold to pay for.
		for (; num > 1; num--)
			tapIn(confirm, (Rect) field(confirm, "mMinusRect"));
		tapIn(confirm, (Rect) field(confirm, "mOkRect"));
		assertEquals(19, label());
		assertEquals(gold - price, gold(mine));
		assertEquals(1, game.mProcessUser.getUserPropCntInPack(mine, item.mItemID));

		show(game.mBaseUI::toLastUI);
		tap(game.mBaseUI.mUIStreet.mMainMenu.getRect(14));
		assertEquals(14, label());
		tapIn(game.mBaseUI.mWndUser, ((Rect[]) field(game.mBaseUI.mWndUser, "mTabRect"))[2]);
		assertEquals(2, field(game.mBaseUI.mWndUser, "mPage"));
		assertEquals(item.mItemID, mine.mUserPack.mGridList.get(0).get(0).mItemID);

		// the pack's item, given from the friend's company
		show(game.mBaseUI::toLastUI);
		doorMenu(doorOf(friend[1]), 0);
		tap(((Rect[]) field(game.mBaseUI.mUIOtherCorp, "mBtnRect"))[1]);
		assertEquals(32, label());
		// getCellRect is private, so it is reached by reflection for the pack's first cell.
		Method cellRect = SubWnd_Pack.class.getDeclaredMethod("getCellRect", int.class);
		cellRect.setAccessible(true);
		tap((Rect) cellRect.invoke(game.mBaseUI.mWndUser.mSubWndPack, 0));
		tap(((Rect[]) field(game.mBaseUI.mWndUser.mSubWndPack, "mMenuRect"))[0]);
		assertEquals(42, label());
		tapIn(confirm, (Rect) field(confirm, "mOkRect"));
		assertEquals(0, game.mProcessUser.getUserPropCntInPack(mine, item.mItemID));
		// Lets the queued gift request go out before the friend's game loads his messages.
		idleQueue();

		Game other = enter(friend[0], "0");
		boolean arrived = false;
		for (Struct_UserMessage msg : other.mDataPool.mMyMessageList)
			arrived |= msg.mItemID == item.mItemID && msg.mIncludingUserID.equals(me[1]);
		assertTrue(arrived);
	}
}
