package com.syribex.game.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import org.junit.Test;

import com.syribex.game.Game;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_UserWage;
import com.syribex.game.host.Host;
import com.syribex.game.ui.base.engine.ScrollControl_Y;

/** The company: an employee hired, his job and its time, the wage it leaves fetched once. */
public class CorpTest extends StreetCase {

	@Test
	public void companyShowsEmployeeJobTimeAndAWageFetchedOnce() throws Exception {
		String[] worker = player("工"), boss = player("板");
		Game game = enter(boss[0], worker[2]);
		doorMenu(doorOf(worker[1]), 0);
		assertEquals(9, label());
		tap(((Rect[]) field(game.mBaseUI.mUIOtherCorp, "mBtnRect"))[6]);
		assertEquals(21, frontLabel());
		tap(game.mFrontUI.mDlgEmploy.getYesBtnRect());
		closeFront();
		idleQueue();

		show(game.mBaseUI::toUIMyCorp);
		UI_MyCorp corp = game.mBaseUI.mUIMyCorp;
		GameUser mine = game.mDataPool.mMine;
		assertEquals(worker[1], mine.mUserEmployeeList.get(0).mEmployeeID);
		Rect slot = ((Rect[]) field(corp, "mSlotRect"))[0];
		Rect[] menu = (Rect[]) field(corp, "mMenuRect");
		tap(slot);
		tap(menu[0]);
		frame();
		tap(((Rect[]) field(corp, "mJobRect"))[0]);
		// the server's reply replaces the job's start time with its own
		idleQueue();
		assertEquals(1, game.mDataProcess.getEmployeeJobState(mine.mUserEmployeeList.get(0)));
		String left = corp.getJobInfoText()[2];
		assertTrue(left, left.matches("剩余时间：00:(29:5\\d|30:00)"));

		// sped up by 30 minutes for 5 diamonds, the job is done; collected, it pays the company
		int gold = gold(mine);
		tap(slot);
		tap(menu[1]);
		assertEquals(12, frontLabel());
		tapIn(game.mFrontUI.mDlgSelect, (Rect) field(game.mFrontUI.mDlgSelect, "mYesBtnRect"));
		assertEquals(gold - 5, gold(mine));
		idleQueue();
		// the server's clock may run the login's delay ahead of the game's estimate of it
		waitFor("the job done", 2000, () -> game.mDataProcess.getEmployeeJobState(mine.mUserEmployeeList.get(0)) == 2);
		long money = money(mine);
		tap(slot);
		tap(menu[2]);
		assertEquals(money + 240, money(mine));
		assertEquals(0, game.mDataProcess.getEmployeeJobState(mine.mUserEmployeeList.get(0)));
		idleQueue();

		// a day later the worker fetches the wage of the job, once
		Host.startServer().setTimeOffset(25 * 3600000L);
		Game wgame = enter(worker[0], "0");
		show(wgame.mBaseUI::toUIMyCorp);
		tap(((Rect[]) field(wgame.mBaseUI.mUIMyCorp, "mBtnRect"))[1]);
		assertEquals(47, label());
		GameUser me = wgame.mDataPool.mMine;
		Struct_UserWage wage = me.mUserWageList.get(0);
		assertEquals(240, wage.mWage);
		assertEquals(boss[1], wage.mEmployerID);
		Rect row = ((ScrollControl_Y) field(wgame.mBaseUI.mWndWage, "mScrollList")).getListRectByIndex(0);
		money = money(me);
		tapIn(wgame.mBaseUI.mWndWage, row);
		frames(2);
		assertEquals(money + 240, money(me));
		tapIn(wgame.mBaseUI.mWndWage, row);
		assertEquals(-1, frontLabel());
		assertEquals(money + 240, money(me));
		idleQueue();
		assertEquals(1, server(worker[1]).mUserWageList.get(0).mFetchFlag);
	}
}
