package com.syribex.game.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Calendar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.syribex.game.Game;
import com.syribex.game.host.Host;
import com.syribex.game.ui.base.engine.PageList;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_StreetData;
import com.syribex.game.data.struct.client.Struct_UserGameData;
import com.syribex.game.data.struct.client.Struct_UserItem;

/**
 * The tool bar's fight, trade and info menus and the windows behind them, driven through the
 * game's own screens with the frame loop stopped.
 */
public class SecondMenusTest extends WindowCase {
	// {device, userID, nickname} of this class's player and of a second one, whom the searches look for
	private static String[] sMe, sOther;

	/** Each entry of the three menus opens its window. */
	@Test
	public void eachMenuEntryOpensItsWindow() {
		Game game = me();
		int[][] fight = {{123, 7}, {209, 27}, {295, 28}, {381, 20}};
		for (int[] entry : fight) {
			show(() -> game.mBaseUI.toSecondFight());
			assertEquals(23, label());
			touch(400, entry[0]);
			assertEquals(entry[1], label());
		}
		int[][] trade = {{166, 19}, {252, 26}, {338, 25}};
		for (int[] entry : trade) {
			show(() -> game.mBaseUI.toSecondTrade());
			assertEquals(22, label());
			touch(400, entry[0]);
			assertEquals(entry[1], label());
		}
		show(() -> game.mBaseUI.toSecondInfo());
		assertEquals(24, label());
		touch(400, 295);
		assertEquals(16, label());
		// The close button leaves a menu.
		show(() -> game.mBaseUI.toSecondFight());
		touch(614, 55);
		assertFalse(label() == 23);
	}

	/** A picked opponent is fought; the demo ends with the result, counted, and the award shown. */
	@Test
	public void combatAgainstAChosenPlayerEndsWithAnAward() throws Exception {
		Game game = me(1);
		Struct_UserGameData data = game.mDataPool.mMyGameData;
		int done = data.mCombatDoneCntToday, fights = data.mFightCntWhole;
		show(() -> game.mBaseUI.toUICombat());
		assertEquals(7, label());
		touch(560, 98);
		assertFalse(((ArrayList<?>) field(game.mBaseUI.mUICombat, "mEnemyList")).isEmpty());
		touch(150, 210);
		assertEquals("combats left: " + Struct_UserGameData.getCombatCntToday(data) + " - " + data.mCombatDoneCntToday,
				true, game.mDataProcess.getCombatRemainCnt() > 0);
		touch(400, 350);
		assertEquals(10, label());
		int[] award = (int[]) field(game.mBaseUI.mUIFightDemo, "mAward");
		boolean win = (Boolean) field(game.mBaseUI.mUIFightDemo, "mIsWin");
		touch(400, 240);
		assertTrue((Boolean) field(game.mBaseUI.mUIFightDemo, "mDone"));
		touch(400, 240);
		assertEquals(7, label());
		assertEquals(done + 1, data.mCombatDoneCntToday);
		assertEquals(fights + 1, data.mFightCntWhole);
		if (award[0] > 0 || award[1] > 0 || award[2] > 0) {
			assertEquals(2, frontLabel());
		} else {
			assertFalse("a win pays", win);
		}
	}

	/** A fight played through: the loser's blood runs out on the last round, not before. */
	@Test
	public void theLoserFallsOnTheLastRound() throws Exception {
		Game game = me();
		UI_FightDemo demo = game.mBaseUI.mUIFightDemo;
		Canvas canvas = new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888));
		show(() -> game.mBaseUI.toUIFightDemo(0, new Object[] {game.mDataPool.mMine, true, new int[3]}));
		int[] blood = (int[]) field(demo, "mBlood");
		// 20 frames of ready and 15 of go, then a hit at the end of each 24-frame round
		for (int frame = 0; frame < 35 + 24 * 6 + 1; frame++) {
			demo.logic();
			demo.paint(canvas);
			if (frame == 35 + 24 * 5) {
				assertTrue("the loser stands after five rounds", blood[1] > 0);
			}
		}
		assertEquals(0, blood[1]);
		assertTrue(blood[0] > 0);
	}

	/** The level ranking lists players from the highest level down. */
	@Test
	public void rankingShowsPlayersInOrder() throws Exception {
		Game game = me();
		show(() -> game.mBaseUI.toWndRanking());
		assertEquals(17, label());
		Object ranking = field(game.mBaseUI.mWndRanking, "mRanking");
		assertNotNull(ranking);
		@SuppressWarnings("unchecked")
		ArrayList<String[]> list = (ArrayList<String[]>) field(ranking, "mLevelRankingList");
		assertTrue(list.size() >= 1);
		for (int i = 1; i < list.size(); i++) {
			assertTrue(number(list.get(i - 1)[3]) >= number(list.get(i)[3]));
		}
	}

	/** The market finds a player by nickname; an unknown name and an empty one say so. */
	@Test
	public void marketFindsAPlayerByNickname() throws Exception {
		Game game = me();
		String nick = sOther[2];
		show(() -> game.mBaseUI.toWndMarket());
		assertEquals(26, label());
		Wnd_Market market = game.mBaseUI.mWndMarket;
		market.mNickName = nick;
		market.logic();
		ArrayList<?> users = (ArrayList<?>) field(market, "mUserList");
		assertEquals(1, users.size());
		assertEquals(nick, ((GameUser) users.get(0)).mUserGamePara.mNickName);
		assertFalse(frontLabel() == 6);

		market.mNickName = nick + "zz";
		market.logic();
		assertTrue(users.isEmpty());
		assertEquals(6, frontLabel());
		game.mFrontUI.doClose();

		market.mNickName = "";
		market.logic();
		mHost.idle();
		assertEquals("请输入要搜索的昵称", ShadowToast.getTextOfLatestToast());
	}

	/** The street list finds the player's own street by its number; an unknown one says so. */
	@Test
	public void streetListFindsAStreet() throws Exception {
		Game game = me();
		show(() -> game.mBaseUI.toWndStreetList());
		assertEquals(25, label());
		Wnd_StreetList streets = game.mBaseUI.mWndStreetList;
		int num = game.mDataPool.mMine.mUserStreetData.mStreetNum;
		streets.mSearchStreetName = Integer.toString(num);
		streets.logic();
		ArrayList<?> list = (ArrayList<?>) field(streets, "mStreetList");
		assertTrue(list.size() >= 1);
		boolean found = false;
		for (Object s : list) {
			found |= ((Struct_StreetData) s).mNum == num;
		}
		assertTrue(found);

		streets.mSearchStreetName = "无此街道";
		streets.logic();
		assertTrue(((ArrayList<?>) field(streets, "mStreetList")).isEmpty());
		assertEquals(6, frontLabel());
	}

	/** One fate ball opens a day; a second is refused without a fate ball item. */
	@Test
	public void fateIsDrawnOnceADay() throws Exception {
		Game game = me(2);
		Struct_UserGameData data = game.mDataPool.mMyGameData;
		show(() -> game.mBaseUI.toWndFate());
		assertEquals(20, label());
		Wnd_Fate fate = game.mBaseUI.mWndFate;
		boolean[] open = (boolean[]) field(fate, "mBallOpen");
		touch(fate, "mBallRect", 0);
		assertTrue(open[0]);
		assertEquals(0, Struct_UserGameData.getFateRemainCntToday(data));
		// No refusal; what the draw opened (a share of the find, say) is closed.
		for (int i = 0; i < 5 && frontLabel() != -1; i++) {
			assertFalse(frontLabel() == 6);
			game.mFrontUI.doClose();
		}

		// The lucky draw of this class's celebrity test may have put a fate ball (item 59) in the pack.
		for (Struct_UserItem ball; (ball = game.mProcessUser.getUserPropInPack(game.mDataPool.mMine, 59)) != null;)
			game.mClientDataSystem.deleteUserItem(ball, 1);
		touch(fate, "mBallRect", 1);
		assertFalse(open[1]);
		assertEquals(6, frontLabel());
	}

	/** The contest shows its bracket; a sign-up is accepted once, as the server then reports. */
	@Test
	public void contestSignUpIsAcceptedOnce() throws Exception {
		// Sign-ups close at 19:00 server time: the player comes in at noon, three days on.
		Calendar noon = Calendar.getInstance();
		noon.add(Calendar.DATE, 3);
		noon.set(Calendar.HOUR_OF_DAY, 12);
		Game game = me(noon.getTimeInMillis() - System.currentTimeMillis());
		show(() -> game.mBaseUI.toWndContest());
		assertEquals(27, label());
		Wnd_Contest contest = game.mBaseUI.mWndContest;
		assertNotNull(field(contest, "mCurContestResult"));
		assertTrue((Boolean) field(contest, "mNewContestCanSignUp"));
		assertFalse((Boolean) field(contest, "mNewContestIsSignUp"));
		int num = (Integer) field(contest, "mNewContestSignUpNum");
		for (int i = 0; i < 2; i++) {
			touch(contest, "mRect", 31);
			idleQueue();
			contest.refreshData();
			assertTrue((Boolean) field(contest, "mNewContestIsSignUp"));
			assertEquals(num + 1, field(contest, "mNewContestSignUpNum"));
		}
	}

	/** A celebrity challenge costs 2000 coins and runs its fight; a win opens the lucky draw, whose card goes into the pack. */
	@Test
	public void celebrityWinOpensTheLuckyDraw() throws Exception {
		Game game = me();
		GameUser mine = game.mDataPool.mMine;
		game.mClientDataSystem.updateUserUsualAttribute(mine, 100000, 0, 0, 0, 0, 0, 0);
		show(() -> game.mBaseUI.toWndPKCelebrity());
		assertEquals(28, label());
		Wnd_PKCelebrity pk = game.mBaseUI.mWndPKCelebrity;
		Rect ui = (Rect) field(pk, "mUIRect");
		Canvas canvas = new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888));
		// Each fight is won at even odds: 30 fights all lost would be one in a billion.
		for (int i = 0; i < 30 && label() == 28; i++) {
			// The server's answer to the last money change replaces the attributes: wait for it.
			idleQueue();
			long money = money(mine);
			Rect tile = ((PageList) field(pk, "mPageList")).getListRectByIndex(0);
			touch(ui.left + tile.centerX(), ui.top + tile.centerY());
			Rect menu = (Rect) field(field(pk, "mFameMenu"), "mMenuRect");
			touch(menu.centerX(), menu.top + 5);
			assertEquals(4, frontLabel());
			assertEquals(money - 2000, money(mine));
			// The fight's frames, as the loop would run them
			for (int f = 0; f < 200 && frontLabel() == 4; f++) {
				game.mFrontUI.logic();
				game.mFrontUI.paint(canvas);
			}
			assertFalse(frontLabel() == 4);
			// The award and whatever else the fight opened are closed.
			for (int f = 0; f < 5 && frontLabel() != -1; f++) {
				game.mFrontUI.doClose();
			}
			game.mBaseUI.switchUI();
		}
		assertEquals(35, label());
		Wnd_LuckyDraw draw = game.mBaseUI.mWndLuckyDraw;
		ArrayList<?> items = (ArrayList<?>) field(draw, "mItemList");
		assertFalse(items.isEmpty());
		Struct_UserItem card = (Struct_UserItem) items.get(0);
		int level = Struct_UserItem.getItemLevel(card);
		int packed = game.mProcessUser.getUserItemCntInPackByIDAndLevel(mine, card.mItemID, level);
		touch(draw, "mCardRect", 0);
		assertEquals(0, field(draw, "mPick"));
		touch(draw, "mPackRect", -1);
		assertEquals(28, label());
		assertTrue(game.mProcessUser.getUserItemCntInPackByIDAndLevel(mine, card.mItemID, level) > packed);
	}

	/** This class's player (made once) on the street; the other player exists first. */
	private Game me() {
		return me(0);
	}

	/** The player logging in days later on the server's clock: a new day with its daily counts. */
	private Game me(int days) {
		return me(days * 86400000L);
	}

	/** The player logging in with the server's clock offsetMillis ahead. */
	private Game me(long offsetMillis) {
		if (sMe == null) {
			String[][] players = twoPlayers("Sn", "Sm");
			sMe = players[0];
			sOther = players[1];
		}
		Host.startServer().setTimeOffset(offsetMillis);
		return playAs(sMe[0]);
	}

	private static int number(String s) {
		return Integer.parseInt(s.replaceAll("[^0-9]", ""));
	}
}
