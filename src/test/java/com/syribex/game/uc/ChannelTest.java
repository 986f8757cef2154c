package com.syribex.game.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.syribex.game.Game;
import com.syribex.game.GameCase;
import com.syribex.game.data.struct.client.Struct_Bill;
import com.syribex.game.host.Host;

/** The channel platform's account, payment and chat share, through StreetFights and the stand-ins. */
public class ChannelTest extends GameCase {

	/** The channel-account button of the login chooser leads a known account to the street. */
	@Test
	public void channelLoginReachesTheStreet() {
		Game game = loginChannel();
		assertEquals(3, game.mDataPool.mMine.mSourceType);
		assertFalse(game.mUCDataSystem.mSid.isEmpty());
	}

	/** Switching account in the settings signs the platform account out and shows the login chooser. */
	@Test
	public void switchAccountReturnsToTheLoginChooser() {
		Game game = loginChannel();
		game.mBaseUI.toWndConfig();
		waitForLabel(13);
		tapIn(game.mBaseUI.mWndConfig, "mRect", 3);
		waitForLabel(3);
		assertEquals("", game.mUCDataSystem.mSid);
	}

	/** A confirmed top-up adds a bill that the payment stand-in leaves unpaid: the bill is closed, no diamonds. */
	@Test
	public void topUpEndsUnpaid() {
		Game game = loginChannel();
		int gold = gold(game.mDataPool.mMine);
		game.mBaseUI.gotoPrepaid();
		waitForLabel(37);
		tapIn(game.mBaseUI.mWndPrepaid, "mPrepaidRect", 0);
		waitFor("the purchase question", 5000, () -> game.mFrontUI.getLabel() == 11);
		tapIn(game.mFrontUI.mDlgYesNo, "mYesBtnRect", -1);
		waitFor("the bill released", 10000, () -> game.mBaseUI.mWndPrepaid.mUCBill == null);
		assertEquals(6, game.mFrontUI.getLabel());
		tapIn(field(game.mFrontUI, "mDlgConfirm"), "mConfirmBtnRect", -1);
		waitFor("the notice closed", 5000, () -> game.mFrontUI.getLabel() == -1);
		assertEquals(37, label());
		assertEquals(gold, gold(game.mDataPool.mMine));
		ArrayList<Struct_Bill> bills = myBills(game);
		assertFalse(bills.isEmpty());
		Struct_Bill bill = bills.get(bills.size() - 1);
		assertEquals(1000, bill.mPayMoney);
		assertEquals(0, bill.mPayStatus);
		assertEquals(0, bill.mExchangeStatus);
	}

	/** A bill the channel reports paid (test hook) opens the claim dialog; its confirmation credits once. */
	@Test
	public void paidBillIsCreditedOnce() {
		Game game = loginChannel();
		Struct_Bill bill = new Struct_Bill();
		bill.mBillID = "";
		bill.mBillStyle = 7;
		bill.mPayMoney = 1000;
		bill.mExchangeMoney = 100;
		bill.mGiftMoney = 5;
		bill.mPayStatus = 1;
		bill.mPayTime = "";
		bill.mExchangeTime = "";
		assertTrue(game.mClientDataSystem.addBill(bill));
		Host.startServer().markBillPaid(bill.mBillID);
		int gold = gold(game.mDataPool.mMine);

		game.mClientDataSystem.dealWithBill();
		waitFor("the claim dialog", 10000, () -> game.mFrontUI.getLabel() == 18);
		tapIn(game.mFrontUI.mDlgDoAfterConfirm, "mConfirmBtnRect", -1);
		waitFor("the diamonds", 10000, () -> gold(game.mDataPool.mMine) == gold + 105);

		// A claimed bill is not offered again, and claiming it again adds nothing.
		idleQueue();
		game.mClientDataSystem.dealWithBill();
		idleQueue();
		assertEquals(-1, game.mFrontUI.getLabel());
		bill.mExchangeStatus = 0;
		game.mClientDataSystem.updateBill(bill, 1);
		assertEquals(gold + 105, gold(game.mDataPool.mMine));
	}

	/** The chat tab of the screenshot share says the chat app is missing; the share opens and closes again. */
	@Test
	public void chatShareSaysTheAppIsMissing() {
		Game game = loginChannel();
		shareScreenshot();
		tapIn(game.mFrontUI.mDlgShare, "mRect", 2);
		waitFor("the tip", 5000, () -> "请先安装支持开放平台的微信客户端！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(800, game.mBaseUI.mWindowBuffer.getWidth());
		assertEquals(480, game.mBaseUI.mWindowBuffer.getHeight());

		shareScreenshot();
		tapIn(game.mFrontUI.mDlgShare, "mRect", 1);
		tapIn(game.mFrontUI.mDlgShare, "mCloseRect", -1);
		waitFor("the share closed", 5000, () -> game.mFrontUI.getLabel() == -1);
		assertEquals(800, game.mBaseUI.mWindowBuffer.getWidth());
	}

	/** Exit from the settings logs the platform account out and finishes the activity. */
	@Test
	public void exitLogsOutAndFinishes() {
		Game game = loginChannel();
		game.mBaseUI.toWndConfig();
		waitForLabel(13);
		tapIn(game.mBaseUI.mWndConfig, "mRect", 6);
		waitFor("the exit question", 5000, () -> game.mFrontUI.getLabel() == 11);
		tapIn(game.mFrontUI.mDlgYesNo, "mYesBtnRect", -1);
		waitFor("the finish", 15000, () -> mHost.activity().isFinishing());
		assertEquals("", game.mUCDataSystem.mSid);
	}

	// ---------------------------------------------------------------- helpers

	/** Logs the device's local platform account in from the chooser; the first use creates its character. */
	private Game loginChannel() {
		return loginAccount(396, "UC");
	}

	private ArrayList<Struct_Bill> myBills(Game game) {
		game.mDataPool.mMyBillList.clear();
		game.mClientDataSystem.requestBillList(7, true);
		assertNotNull(game.mDataPool.mMyBillList);
		return game.mDataPool.mMyBillList;
	}
}
