package com.syribex.game.ui.front;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.GameCase;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_UserAttribute;
import com.syribex.game.ui.base.engine.ScrollControl_Y;

/** The front layer's dialogs and animations, opened by the game's own screens. */
public class FrontLayerTest extends GameCase {
	// Yes and No of a one-line question without title
	private static final Point YES = new Point(337, 269), NO = new Point(463, 269);
	private static String sPlayer;

	/** Back on the login chooser asks to exit: No and Back stay, Yes finishes the game. */
	@Test
	public void exitQuestionAnswersNoAndYes() {
		Game game = start(newDeviceID());
		waitForLabel(3);
		mHost.back();
		assertEquals(11, game.mFrontUI.getLabel());
		mHost.tap(NO.x, NO.y);
		assertEquals(-1, game.mFrontUI.getLabel());
		mHost.back();
		mHost.back();
		assertEquals(-1, game.mFrontUI.getLabel());
		assertEquals(3, label());
		assertTrue(!mHost.activity().isFinishing());
		mHost.back();
		mHost.tap(YES.x, YES.y);
		waitFor("the game to finish", 10000, () -> mHost.activity().isFinishing());
	}

	/** A fight won with money ends in the treasure; collecting it credits the money once. */
	@Test
	public void fightRewardIsCollectedOnce() {
		Game game = street();
		long money = money(game.mDataPool.mMine);
		game.mFrontUI.open(4, new Object[]{3, new Point(400, 240), true, new int[]{0, 0, 300, 0, 0, 0}});
		waitFor("the treasure", 10000, () -> game.mFrontUI.getLabel() == 2);
		mHost.back();
		waitFor("the treasure closed", 5000, () -> game.mFrontUI.getLabel() == -1);
		waitFor("the money", 5000, () -> money(game.mDataPool.mMine) == money + 300);
		idleQueue();
		assertEquals(money + 300, money(game.mDataPool.mMine));
	}

	/** The top-up window asks to confirm a purchase: No leaves no bill (Yes: ChannelTest.topUpEndsUnpaid). */
	@Test
	public void topUpIsAskedAndNoLeavesNoBill() {
		Game game = street();
		game.mBaseUI.gotoPrepaid();
		waitForLabel(37);
		tapIn(game.mBaseUI.mWndPrepaid, "mPrepaidRect", 0);
		assertEquals(11, game.mFrontUI.getLabel());
		tapIn(game.mFrontUI.mDlgYesNo, "mNoBtnRect", -1);
		assertEquals(-1, game.mFrontUI.getLabel());
		assertEquals(null, game.mBaseUI.mWndPrepaid.mUCBill);
		assertEquals(37, label());
	}

	/** A player found in the market is hired for free; a worker of someone else is refused without money. */
	@Test
	public void hireFromTheMarketAndRefuseWithoutMoney() {
		String other = newDeviceID();
		String name = "Hb" + other.substring(12);
		newPlayer(other, name);

		Game game = street();
		GameUser mine = game.mDataPool.mMine;
		int employees = mine.mUserEmployeeList.size();
		game.mBaseUI.toWndMarket();
		waitForLabel(26);
		Object market = game.mBaseUI.mWndMarket;
		Rect ui = (Rect) field(market, "mUIRect");
		mHost.tap(ui.left + 400, ui.top + 60);
		waitFor("the text field", 5000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		mHost.type(name);
		// the text field's keyboard timer posts once more 1.2 s after it opened
		mHost.waitMs(1300);
		List<?> users = (List<?>) field(market, "mUserList");
		waitFor("the search", 10000, () -> users.size() == 1);
		GameUser user = (GameUser) users.get(0);
		Rect row = ((ScrollControl_Y) field(market, "mScrollList")).getListRectByIndex(0);
		mHost.tap(ui.left + row.right - 50, ui.top + row.centerY());
		assertEquals(21, game.mFrontUI.getLabel());
		Rect yes = game.mFrontUI.mDlgEmploy.getYesBtnRect();
		mHost.tap(yes.centerX(), yes.centerY());
		waitFor("the hire", 10000, () -> mine.mUserEmployeeList.size() == employees + 1);
		assertEquals(mine.mUserID, user.mEmployerID);
		// the hire is shared
		waitFor("the share dialog", 5000, () -> game.mFrontUI.getLabel() == 7);
		mHost.back();

		// now as if he worked for another player, who must be paid off
		mine.mUserEmployeeList.remove(mine.mUserEmployeeList.size() - 1);
		user.mEmployerID = "x";
		Struct_UserAttribute.setMoney(mine.mUserAttribute, 0);
		mHost.tap(ui.left + row.right - 50, ui.top + row.centerY());
		assertEquals(21, game.mFrontUI.getLabel());
		mHost.tap(yes.centerX(), yes.centerY());
		assertEquals(6, game.mFrontUI.getLabel());
		assertEquals(employees, mine.mUserEmployeeList.size());
	}

	/** A tap on a store cell shows the item's tip; a tap on the next cell moves it there; a tap elsewhere closes it. */
	@Test
	public void storeShowsItemTip() {
		Game game = street();
		game.mBaseUI.toWndStore();
		waitForLabel(19);
		Rect ui = (Rect) field(game.mBaseUI.mWndStore, "mUIRect");
		ScrollControl_Y list = (ScrollControl_Y) field(game.mBaseUI.mWndStore, "mScrollList");
		List<?> items = (List<?>) field(game.mBaseUI.mWndStore, "mShowUserItemList");
		for (int i = 0; i < 2; i++) {
			Rect cell = list.getListRectByIndex(i);
			mHost.tap(ui.left + cell.left + 12, ui.top + cell.top + 12);
			assertEquals(9, game.mFrontUI.getLabel());
			assertEquals(items.get(i), field(field(game.mFrontUI, "mDlgItemTip"), "mUserItem"));
		}
		mHost.tap(20, 20);
		assertEquals(-1, game.mFrontUI.getLabel());
	}

	// ---- rules the jobs rest on

	/** A second message while one shows waits its turn; OK on the first shows the second. */
	@Test
	public void secondMessageWaitsForTheFirst() {
		Game game = street();
		game.mFrontUI.open(6, new Object[]{"A", "first"});
		game.mFrontUI.open(6, new Object[]{"B", "second"});
		assertEquals("A", field(confirm(game), "mTitle"));
		tapIn(confirm(game), "mConfirmBtnRect", -1);
		waitFor("the second message", 5000, () -> "B".equals(field(confirm(game), "mTitle")));
		assertEquals(6, game.mFrontUI.getLabel());
		tapIn(confirm(game), "mConfirmBtnRect", -1);
		assertEquals(-1, game.mFrontUI.getLabel());
	}

	private static Object confirm(Game game) {
		return field(game.mFrontUI, "mDlgConfirm");
	}

	/** A returning player of this class on the street, frame loop running. */
	private Game street() {
		if (sPlayer == null) {
			String device = newDeviceID();
			newPlayer(device, "Fr" + device.substring(12));
			sPlayer = device;
		}
		assertEquals(6, loginAnonymous(sPlayer));
		waitFor("the street", 15000, () -> game().mDataPool.mCurStreetData != null && game().mFrontUI.getLabel() == -1);
		return game();
	}
}
