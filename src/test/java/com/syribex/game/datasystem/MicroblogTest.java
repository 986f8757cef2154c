package com.syribex.game.datasystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import android.graphics.Rect;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.syribex.game.Game;
import com.syribex.game.GameCase;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.weibo.Struct_WeiboStatus;
import com.syribex.game.data.struct.weibo.Struct_WeiboUser;

import microblog.MicroblogStore;
import tencent.weibo.beans.OAuth;

/** Microblog login, binding, posting, following and sharing, through StreetFights and the stand-ins. */
public class MicroblogTest extends GameCase {

	/** The type-2 microblog button of the login chooser logs the game in with that account. */
	@Test
	public void microblogLoginFromTheChooser() {
		Game game = loginMicroblog();
		String id = MicroblogStore.SINA.getUserByName(game.mDeviceID).id;
		assertEquals(2, game.mDataPool.mMine.mSourceType);
		assertEquals(id, game.mDataPool.mMine.mSourceID);
		assertEquals(id, game.mWeiboDataPool.mSelfWeiboUser.mSourceID);
		assertEquals(2, game.mPlatformDataSystem.getMyRelatedWeiboSourceType());
	}

	/** An anonymous player binds a type-1 microblog in the settings, and unbinds it again. */
	@Test
	public void bindFromTheSettingsWhenAnonymous() {
		String device = newDeviceID();
		newPlayer(device, "B" + device.substring(9));
		assertEquals(6, loginAnonymous(device));
		Game game = onStreet(false);
		acceptLoginAward();
		game.mBaseUI.toWndConfig();
		waitForLabel(13);
		tapIn(game.mBaseUI.mWndConfig, "mRect", 4);
		waitFor("the bind dialog", 5000, () -> game.mFrontUI.getLabel() == 14);
		tapIn(game.mFrontUI.mDlgBind, "mRect", 0);
		waitFor("the binding", 10000, () -> game.mDataPool.mMine.mBindWeiboSourceType == 1);
		assertEquals(MicroblogStore.QQ.getUserByName(device).id, game.mDataPool.mMine.mBindWeiboSourceID);
		assertEquals(1, game.mPlatformDataSystem.getMyRelatedWeiboSourceType());

		waitFor("the bind dialog closed", 5000, () -> game.mFrontUI.getLabel() != 14);
		game.mFrontUI.doClose();
		tapIn(game.mBaseUI.mWndConfig, "mRect", 4);
		waitFor("the unbinding", 10000, () -> game.mDataPool.mMine.mBindWeiboSourceType == 0);
		assertEquals(0, game.mPlatformDataSystem.getMyRelatedWeiboSourceType());
	}

	/** A post written on the send screen heads the home timeline. */
	@Test
	public void postShowsInTheHomeTimeline() {
		Game game = openHome();
		String text = "街头见" + System.nanoTime() % 100000;
		writePost(game, text);
		waitFor("the post at the top", 10000, () -> text.equals(topOfHome(game)));
	}

	/** Empty text is refused with a notice and posts nothing. */
	@Test
	public void emptyPostIsRefused() {
		Game game = openHome();
		String top = topOfHome(game);
		writePost(game, "  ");
		waitFor("the refusal", 5000, () -> game.mFrontUI.getLabel() == 6);
		MicroblogStore.User me = MicroblogStore.SINA.getUserByName(game.mDeviceID);
		assertEquals(top, MicroblogStore.SINA.homeTimeline(me).get(0).text);
	}

	/** Following a user from the profile shows on it: the follow state and one more follower. */
	@Test
	public void followShowsInTheProfile() {
		Game game = openHome();
		String other = MicroblogStore.SINA.mOfficial.id;
		game.mBaseUI.mUIWeibo.toOtherInfo(other);
		waitFor("the profile", 10000, () -> field(game.mBaseUI.mUIWeibo.mSubUIOtherInfo, "mWeiboUser") != null);
		if (game.mWeiboDataPool.isInMyFriendIDList(other)) {
			tapAt(game.mBaseUI.mUIWeibo.mRect[3]);
			waitFor("unfollowed", 5000, () -> !game.mWeiboDataPool.isInMyFriendIDList(other));
		}
		int followers = ((Struct_WeiboUser) field(game.mBaseUI.mUIWeibo.mSubUIOtherInfo, "mWeiboUser")).mFollowersCount;
		tapAt(game.mBaseUI.mUIWeibo.mRect[3]);
		waitFor("followed", 5000, () -> game.mWeiboDataPool.isInMyFriendIDList(other));
		waitFor("the follower count", 5000, () -> ((Struct_WeiboUser) field(game.mBaseUI.mUIWeibo.mSubUIOtherInfo,
				"mWeiboUser")).mFollowersCount == followers + 1);
		// the follow's tip reaches the main thread before the game closes
		mHost.waitMs(500);
	}

	/** The fight button on the player's own post takes no fee, as no fight follows. */
	@Test
	public void fightOnOwnPostCostsNothing() {
		Game game = openHome();
		String text = "自己" + System.nanoTime() % 100000;
		writePost(game, text);
		waitFor("the post at the top", 10000, () -> text.equals(topOfHome(game)));
		Struct_WeiboStatus post = game.mWeiboDataPool.getWeiboStatus(game.mBaseUI.mUIWeibo.mSubUIHome.mWeiboStatusIDList.get(0));
		game.mBaseUI.mUIWeibo.toWeiboContent(post);
		waitFor("the post's screen", 10000, () -> field(game.mBaseUI.mUIWeibo.mSubUIWeiboContent, "mWeiboStatus") == post);
		long money = money(game.mDataPool.mMine);
		Rect content = (Rect) field(game.mBaseUI.mUIWeibo.mSubUIWeiboContent, "mContentRect");
		Rect fight = ((Rect[]) field(game.mBaseUI.mUIWeibo, "mButtonRect"))[1];
		mHost.tap(content.left + fight.centerX(), content.top + fight.centerY());
		mHost.waitMs(1000);
		assertEquals(money, money(game.mDataPool.mMine));
	}

	/** A screenshot shared on the microblog tab is posted and heads the home timeline. */
	@Test
	public void screenshotShareShowsThePost() {
		Game game = loginMicroblog();
		acceptLoginAward();
		shareScreenshot();
		tapIn(game.mFrontUI.mDlgShare, "mRect", 1);
		tapIn(game.mFrontUI.mDlgShare, "mRect", 2);
		// The success tip may show as a lucky item's tip that follows it (FrontUI.popupSystemTip).
		waitFor("a tip", 10000, () -> ShadowToast.shownToastCount() > 0);
		assertFalse(ShadowToast.showedToast("发布微博失败！"));
		game.mBaseUI.toUIWeibo();
		waitFor("the shared post at the top", 10000, () -> label() == 11 && topOfHome(game) != null
				&& topOfHome(game).contains("本张图片来自"));
	}

	// ---------------------------------------------------------------- rules

	/**
	 * A player with a bound (not login) type-1 microblog looks up another player's type-1 account
	 * that is not cached yet: the account is fetched and the link kept.
	 */
	@Test
	public void boundType1MicroblogFindsOtherPlayersAccount() {
		Game game = playing();
		game.mWeiboLogin.mQQOAuth = new OAuth(MicroblogStore.QQ.signIn(game.mDeviceID), "");
		Struct_WeiboUser me = game.mWeiboDataSystem.getMyWeiboUser(1);
		game.mWeiboDataPool.addToWeiboUserList(me, true);
		game.mWeiboDataPool.mSelfWeiboUser = me;
		game.mDataPool.mMine.mBindWeiboSourceType = 1;
		game.mDataPool.mMine.mBindWeiboSourceID = me.mSourceID;
		GameUser other = new GameUser("u-other");
		other.mSourceType = 0;
		other.mBindWeiboSourceType = 1;
		other.mBindWeiboSourceID = MicroblogStore.QQ.mOfficial.id;

		game.mWeiboDataPool.prepareWeiboUserOfGameUser(other);
		assertEquals(1, other.mBindWeiboSourceType);
		assertNotNull(game.mWeiboDataPool.getWeiboUserBySourceID(other.mBindWeiboSourceID));
	}

	// ---------------------------------------------------------------- helpers

	/** Logs the device's local type-2 account in from the chooser; the first use creates its character. */
	private Game loginMicroblog() {
		return loginAccount(324, "WB");
	}

	private Game openHome() {
		Game game = loginMicroblog();
		game.mBaseUI.toUIWeibo();
		waitFor("the home timeline", 10000, () -> label() == 11 && topOfHome(game) != null);
		return game;
	}

	/** Send screen from the home bar, the text typed into its field, then send. */
	private void writePost(Game game, String text) {
		tapAt(game.mBaseUI.mUIWeibo.mRect[5]);
		waitFor("the send screen", 5000, () -> game.mBaseUI.mUIWeibo.mSubUISendWeibo.mText.startsWith("@"));
		tapAt((Rect) field(game.mBaseUI.mUIWeibo.mSubUISendWeibo, "mTextRect"));
		waitFor("the text field", 5000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		mHost.type(text);
		tapAt(game.mBaseUI.mUIWeibo.mRect[1]);
	}

	private static String topOfHome(Game game) {
		ArrayList<Long> ids = game.mBaseUI.mUIWeibo.mSubUIHome.mWeiboStatusIDList;
		Struct_WeiboStatus status = ids.isEmpty() ? null : game.mWeiboDataPool.getWeiboStatus(ids.get(0));
		return status == null ? null : status.mText;
	}

	private void tapAt(Rect r) {
		mHost.tap(r.centerX(), r.centerY());
	}
}
