package com.syribex.game.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.syribex.game.Game;
import com.syribex.game.data.DataPool;
import com.syribex.game.data.GameUser;
import com.syribex.game.datasystem.ProcessUser;
import com.syribex.game.data.struct.client.Struct_GlobalInfo;
import com.syribex.game.data.struct.client.Struct_Item;
import com.syribex.game.data.struct.client.Struct_UserMessage;

/**
 * Missions, messages, friends, global messages and the guide, driven through the game's own
 * windows with the frame loop stopped.
 */
public class InfoWindowsTest extends WindowCase {
	// {device, userID, nickname} of this class's player and of a second one
	private static String[] sMe, sOther;

	/** A finished mission shows as such; its reward is paid once, a second claim is refused. */
	@Test
	public void missionRewardIsTakenOnce() throws Exception {
		Game game = me();
		// As a street fight counts it: the daily fight mission (1) is finished.
		game.mDataPool.mMyGameData.mCombatDoneCntToday++;
		game.mDataPool.dealWithMission();
		assertEquals(DataPool.MISSIONSTATE_DONE, Wnd_Mission.getState(game, 1));
		show(() -> game.mBaseUI.toWndMission(0));
		assertEquals(15, label());
		show(() -> game.mBaseUI.toWndMissionDetail(1));
		assertEquals(43, label());
		GameUser mine = game.mDataPool.mMine;
		long money = money(mine);
		touch(game.mBaseUI.mWndMissionDetail, "mOkRect", -1);
		assertEquals(DataPool.MISSIONSTATE_REWARDED, Wnd_Mission.getState(game, 1));
		assertTrue(money(mine) > money);
		assertEquals(6, frontLabel());
		game.mFrontUI.doClose();

		money = money(mine);
		touch(game.mBaseUI.mWndMissionDetail, "mOkRect", -1);
		assertEquals(money, money(mine));
		assertEquals(6, frontLabel());
	}

	/** A message to the other player arrives in that player's window; it is answered, then deleted. */
	@Test
	public void messageArrivesIsAnsweredAndDeleted() throws Exception {
		Game game = me();
		String text = "你好" + sMe[0].substring(10);
		show(() -> game.mBaseUI.toWndSendMsg(sOther[1], null));
		assertEquals(33, label());
		game.mBaseUI.mWndSendMsg.setMsgText(text);
		touch(game.mBaseUI.mWndSendMsg, "mSendRect", -1);
		assertFalse(label() == 33);
		idleQueue();

		Game other = playAs(sOther[0]);
		show(() -> other.mBaseUI.toWndMessage(0, 0));
		assertEquals(16, label());
		Struct_UserMessage msg = (Struct_UserMessage) field(other.mBaseUI.mWndMessage, "mSelect");
		assertNotNull(msg);
		assertEquals(text, msg.mMessage);
		assertEquals(sMe[1], msg.mIncludingUserID);

		touch(other.mBaseUI.mWndMessage, "mBtnRect", 0);
		assertEquals(33, label());
		assertEquals(sMe[1], field(other.mBaseUI.mWndSendMsg, "mReceiveID"));
		assertTrue(((String) field(other.mBaseUI.mWndSendMsg, "mTitle")).startsWith("回复："));
		other.mBaseUI.mWndSendMsg.setMsgText("收到");
		touch(other.mBaseUI.mWndSendMsg, "mSendRect", -1);
		assertEquals(16, label());

		show(() -> other.mBaseUI.toWndMessage(0, 0));
		Struct_UserMessage shown = (Struct_UserMessage) field(other.mBaseUI.mWndMessage, "mSelect");
		assertEquals(text, shown.mMessage);
		// The delete button is the third.
		touch(other.mBaseUI.mWndMessage, "mBtnRect", 2);
		assertNull(field(other.mBaseUI.mWndMessage, "mSelect"));
		for (Struct_UserMessage m : other.mDataPool.mMyMessageList) {
			assertFalse(text.equals(m.mMessage));
		}
		idleQueue();
		for (Struct_UserMessage m : other.mClientDataSystem.getNewMyMessageList(1)) {
			assertFalse(text.equals(m.mMessage));
		}
	}

	/** An item a notice carries is refused while the pack is full; the notice stays untaken. */
	@Test
	public void giftIsRefusedWhileThePackIsFull() {
		Game game = me();
		Struct_Item equip = null;
		for (Struct_Item item : game.mDataPool.mItemList) {
			if (item.mItemType == 1 && equip == null)
				equip = item;
		}
		Struct_UserMessage gift = new Struct_UserMessage();
		gift.mType = 1;
		gift.mItemID = equip.mItemID;
		gift.mTitle = gift.mMessage = "礼物";
		game.mDataPool.mMyMessageList.add(gift);
		GameUser mine = game.mDataPool.mMine;
		while (mine.mUserPack.mGridList.size() < ProcessUser.PACKGRIDNUM)
			game.mProcessUser.addToUserPackList(mine.mUserPack, game.mDataProcess.createUserItem(equip, 0, false));
		show(() -> game.mBaseUI.toWndMessage(1, 0));
		assertEquals(gift, field(game.mBaseUI.mWndMessage, "mSelect"));

		touch(game.mBaseUI.mWndMessage, "mBtnRect", 1);
		assertEquals(6, frontLabel());
		assertEquals(0, gift.mIsOperated);
		assertEquals(ProcessUser.PACKGRIDNUM, mine.mUserPack.mGridList.size());
	}

	/** A friend found by nickname is added and removed; an unknown nickname says so. */
	@Test
	public void friendIsFoundAddedAndRemoved() throws Exception {
		Game game = me();
		show(() -> game.mBaseUI.toWndFriend(3));
		assertEquals(21, label());
		Wnd_Friend friend = game.mBaseUI.mWndFriend;
		friend.mFindNickName = sOther[2] + "zz";
		friend.logic();
		assertEquals(6, frontLabel());
		game.mFrontUI.doClose();

		friend.mFindNickName = sOther[2];
		friend.logic();
		ArrayList<?> users = (ArrayList<?>) field(friend, "mUserList");
		assertEquals(1, users.size());
		assertEquals(sOther[1], ((GameUser) users.get(0)).mUserID);
		// The row's right end adds, then removes.
		touch(630, 198);
		int index = game.mDataPool.getGameFriendIndexByUserID(sOther[1], game.mDataPool.mMyFriendDataList);
		assertTrue(index >= 0);
		assertTrue((game.mDataPool.mMyFriendDataList.get(index).mStyle & 1) != 0);
		touch(630, 198);
		index = game.mDataPool.getGameFriendIndexByUserID(sOther[1], game.mDataPool.mMyFriendDataList);
		assertTrue(index < 0 || (game.mDataPool.mMyFriendDataList.get(index).mStyle & 1) == 0);
	}

	/** A global message is refused without the microphone (the buy question opens) and sent with it. */
	@Test
	public void globalMessageNeedsTheMicrophone() throws Exception {
		Game game = me();
		show(() -> game.mBaseUI.toWndSendGlobalInfo());
		assertEquals(45, label());
		String text = "喊话" + sMe[0].substring(10);
		game.mBaseUI.mWndSendGlobalInfo.mText = text;
		assertEquals(0, game.mProcessUser.getUserPropCntInPack(game.mDataPool.mMine, 57));
		touch(game.mBaseUI.mWndSendGlobalInfo, "mSendRect", -1);
		assertEquals(11, frontLabel());
		assertEquals(45, label());
		game.mFrontUI.doClose();

		game.mClientDataSystem.addUserItem(game.mDataProcess.createUserItem(game.mDataPool.getItem(57), 0, true), 1, false);
		touch(game.mBaseUI.mWndSendGlobalInfo, "mSendRect", -1);
		assertEquals(0, game.mProcessUser.getUserPropCntInPack(game.mDataPool.mMine, 57));
		assertFalse(label() == 45);
		mHost.idle();
		assertEquals("喊话已发出！", ShadowToast.getTextOfLatestToast());
		idleQueue();
		// Read here, or already by the background's global info update (handed over as a frame would).
		ArrayList<Struct_GlobalInfo> seen = new ArrayList<Struct_GlobalInfo>();
		waitFor("the message on the server", 10000, () -> {
			seen.addAll(game.mClientDataSystem.getNewGlobalInfoList());
			game.mClientDataSystem.mBackgroundUpdate.doUpdateDataPool();
			seen.addAll(game.mDataPool.mGlobalInfoList);
			return seen.stream().anyMatch(info -> text.equals(info.mText));
		});
	}

	/** The vote letter opens its event; a choice gives its result and the event counts as played. */
	@Test
	public void letterOpensItsEventAndAChoiceGivesItsResult() throws Exception {
		Game game = me();
		ArrayList<String[]> letters = game.mDataPool.mMyLetterList;
		int index = -1;
		for (int i = 0; i < letters.size() && index < 0; i++) {
			if (letters.get(i)[0].equals("event") && letters.get(i)[1].equals("1"))
				index = i;
		}
		assertTrue("a vote letter", index >= 0 && index < 6);
		String[] letter = letters.get(index);
		show(() -> game.mBaseUI.toWndList());
		assertEquals(31, label());
		touch(400, 124 + 48 * index);
		assertEquals(29, label());
		Wnd_Event event = game.mBaseUI.mWndEvent;
		assertEquals(letter[3], field(event, "mTitle"));
		assertFalse(letters.contains(letter));
		assertTrue(((String[]) field(event, "mChoice")).length >= 2);
		assertNull(field(event, "mResult"));

		touch(event, "mChoiceRect", 1);
		assertNotNull(field(event, "mResult"));
		assertEquals(Integer.parseInt(letter[2]), game.mDataPool.mMyGameData.mMaxVoteEventID);
	}

	/** The guide opens from the street and its middle ball goes back. */
	@Test
	public void guideOpensAndCloses() {
		Game game = me();
		show(() -> game.mBaseUI.toUIGuide());
		assertEquals(12, label());
		touch(400, 240);
		assertEquals(6, label());
	}

	/** Each guide topic opens the help at its own page: the first big topic's differs from the fourth's. */
	@Test
	public void guideTopicsOpenTheirOwnPages() {
		Game game = me();
		show(() -> game.mBaseUI.toUIGuide());
		touch(190, 120);
		assertEquals(16, frontLabel());
		String first = helpPageTitle(game);
		game.mFrontUI.doClose();
		touch(610, 360);
		assertEquals(16, frontLabel());
		assertFalse(first.equals(helpPageTitle(game)));
	}

	/* ---------------- helpers ---------------- */

	/** This class's player (made once, after a second player) on the street. */
	private Game me() {
		if (sMe == null) {
			String[][] players = twoPlayers("Ix", "Iw");
			sMe = players[0];
			sOther = players[1];
		}
		return playAs(sMe[0]);
	}

	/** The first line of the help page shown. */
	private static String helpPageTitle(Game game) {
		String[] text = (String[]) field(game.mFrontUI.mLayerHelp, "mHelpText");
		return text[9 * (Integer) field(game.mFrontUI.mLayerHelp, "mPage")];
	}
}
