/*
 * Lists the player's friends on three tabs filtered by style bit, plus a fourth tab of nickname
 * search results. mUserList and mWeiboNameList are filled in step with each other, so index i
 * refers to the same row in both. A null user marks a microblog friend without a game ID, which is
 * painted by name only and ignores taps. A search starts by opening the text input dialog; the
 * dialog fills mFindNickName, and the next logic call runs find, which blocks behind a progress
 * display. Tapping a row's right part adds or removes the friend, and tapping elsewhere visits
 * that player's company.
 */
package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_UserAttribute;
import com.syribex.game.data.struct.client.Struct_UserFriendData;
import com.syribex.game.res.Res;
import com.syribex.game.ui.base.engine.ScrollControl_Y;
import com.syribex.game.ui.front.Dlg_InputText;

import java.util.ArrayList;

/**
 * Friends by kind (style bits of Struct_UserFriendData: 2 same city, 1 game friend, 8 microblog
 * friend) and a nickname search (typed into mFindNickName) whose results can be added. A row
 * visits the friend's company; its button removes or adds the friend.
 */
public class Wnd_Friend extends Wnd_FramedList {
	private Rect mFindRect;
	private ArrayList<GameUser> mUserList;
	/**
	 * Microblog nicknames for the rows; search rows hold empty strings here only to keep the
	 * indexes aligned.
	 */
	private ArrayList<String> mWeiboNameList;
	private int mTab;

	// Nickname to find, set by the text input; null = nothing pending
	public String mFindNickName;

	private static final String[] TABNAME = {"同城", "游戏好友", "微博好友", "查找"};
	/**
	 * Only the first three tabs index this array; the find tab never does, because setTab skips
	 * the filter there.
	 */
	private static final int[] TABSTYLE = {2, 1, 8};
	private static final int TAB_FIND = 3;
	private static final String[] EMPTYTEXT = {"还没有同城的好友", "还没有游戏好友，去“查找”里加几个吧", "还没有微博好友"};

	public Wnd_Friend(Game game) {
		super(game, 580, 420);
		int w = mUIRect.width(), h = mUIRect.height();
		// Tab i spans x 20 + 105i to 120 + 105i, so the find tab covers 335..435 on the row y
		// 40..80.
		mTabRect = tabRects(TABNAME.length, 20, 105, 100);
		mFindRect = new Rect(30, 90, w - 30, 130);
		// The list shows rows inside 30..550 by 140..400 of the 580 x 420 window.
		mScrollList = new ScrollControl_Y(new Rect(30, 140, w - 30, h - 20), 1, w - 60, 4, 56);
		mUserList = new ArrayList<GameUser>();
		mWeiboNameList = new ArrayList<String>();
	}

	public void destroy() {
		destroyBase();
		mFindRect = null;
		if (mUserList != null) {
			mUserList.clear();
			mUserList = null;
		}
		mWeiboNameList = null;
		mFindNickName = null;
	}

	public void init(int tab) {
		mFindNickName = null;
		setTab(tab);
	}

	/**
	 * Runs the search once the text input has filled mFindNickName.
	 */
	public void logic() {
		if (mFindNickName != null) {
			// The field is cleared before searching so the search runs once, even though find
			// opens dialogs.
			String name = mFindNickName;
			mFindNickName = null;
			find(name);
		}
	}

	public void doScreenshots(Canvas canvas) {
		beginPaint(canvas, mUIRect);
		for (int i = 0; i < TABNAME.length; i++)
			paintTab(canvas, mTabRect[i], Res.friend_bookmark_png[i], TABNAME[i], i == mTab);
		if (mTab == TAB_FIND) {
			Global.fillRoundRect(canvas, 0xFFFFFFFF, mFindRect.left, mFindRect.top, mFindRect.width(), mFindRect.height(), 6, 6);
			Global.drawString(canvas, 16, 0, 0xFF808080, "输入昵称查找玩家", mFindRect.left + 10, mFindRect.centerY(), 6);
			Global.drawImage(canvas, Res.friend_btn_find_png, mFindRect.right - 43, mFindRect.centerY(), 3);
		}
		// The find tab passes no empty text because find shows its own dialog when nothing
		// matches.
		paintRows(canvas, mUIRect, mScrollList, getCount(), mTab == TAB_FIND ? null : EMPTYTEXT[mTab], (i, r) -> {
			Common.drawFrame(canvas, Res.common_frame_bmp[0], r.left, r.top, r.width(), r.height(), 15, 0);
			GameUser user = mUserList.get(i);
			if (user == null) {
				Global.drawString(canvas, 18, 1, 0xFF000000, mWeiboNameList.get(i), r.left + 20, r.centerY(), 6);
				Global.drawString(canvas, 16, 0, 0xFF606060, "微博好友（未加入游戏）", r.left + 220, r.centerY(), 6);
				return;
			}
			Global.drawString(canvas, 18, 1, 0xFF000000, user.mUserGamePara.mNickName, r.left + 20, r.top + 18, 6);
			Global.drawString(canvas, 16, 0, 0xFF404040, Global.sumStr("等级 ", Struct_UserAttribute.getLevel(user.mUserAttribute),
					"  ", user.mUserBaseInfo.mCity), r.left + 20, r.top + 40, 6);
			Global.drawImage(canvas, Res.friend_detail_arrow_png, r.right - 120, r.centerY(), 3);
			boolean isFriend = isGameFriend(user);
			Global.drawImage(canvas, Res.friend_list_btn_png[isFriend ? 1 : 0], r.right - 50, r.centerY(), 3);
			Global.drawHollowString(canvas, 16, 1, isFriend ? "删除" : "加好友", r.right - 50, r.centerY(), 3, 0xFF000000, 0xFFFFFFFF);
		});
		endPaint(canvas, mUIRect, mCloseRect, "好友");
	}

	public boolean doTouchUp(int x, int y) {
		int lx = x - mUIRect.left, ly = y - mUIRect.top;
		// The close button and tabs are checked before the search box and rows.
		if (touchClose(mGame, mCloseRect, lx, ly) || touchTab(mTabRect, lx, ly, this::setTab))
			return true;
		if (mTab == TAB_FIND && Global.pointInRect(lx, ly, mFindRect)) {
			mGame.mFrontUI.popupTextInputDialog(Dlg_InputText.NICK_INFRIENDFIND, "");
			return true;
		}
		int index = mScrollList.getListIndex(lx, ly);
		// The null test keeps microblog-only rows from reacting to taps.
		if (index >= 0 && index < getCount() && mUserList.get(index) != null) {
			GameUser user = mUserList.get(index);
			Rect r = mScrollList.getListRectByIndex(index);
			// The right 95 pixels hold the button drawn at r.right - 50; for a row ending at 550,
			// the button area is lx > 455.
			if (lx > r.right - 95) {
				if (isGameFriend(user)) {
					mGame.mClientDataSystem.deleteUserFriend(user.mUserID);
					mGame.mFrontUI.popupSystemTip(Global.sumStr("已将", user.mUserGamePara.mNickName, "移出好友"));
					// On a friend tab the list is rebuilt from the friend list; on the find tab
					// the results are kept.
					if (mTab != TAB_FIND)
						setTab(mTab);
				} else {
					mGame.mClientDataSystem.addUserFriend(user, mGame.mDataPool.mMyFriendDataList);
					mGame.mFrontUI.popupSystemTip(Global.sumStr("已将", user.mUserGamePara.mNickName, "加为好友"));
				}
			} else {
				mGame.mBaseUI.toUIOtherCorp(user);
			}
			return true;
		}
		return false;
	}

	private int getCount() {
		return mUserList.size();
	}

	private boolean isGameFriend(GameUser user) {
		return mGame.mDataPool.getGameFriendIndexByUserID(user.mUserID, mGame.mDataPool.mMyFriendDataList) >= 0;
	}

	private void setTab(int tab) {
		// Clamps out-of-range tabs; for example, 7 becomes 3 and -1 becomes 0.
		mTab = Math.max(0, Math.min(TABNAME.length - 1, tab));
		mUserList.clear();
		mWeiboNameList.clear();
		if (mTab != TAB_FIND) {
			ArrayList<Struct_UserFriendData> list = mGame.mDataPool.mMyFriendDataList;
			for (int i = 0; i < list.size(); i++) {
				Struct_UserFriendData friend = list.get(i);
				// Tests a single bit, so a style of 3 (1 | 2) appears on both the same-city tab
				// and the game-friends tab.
				if ((friend.mStyle & TABSTYLE[mTab]) == 0)
					continue;
				GameUser user = null;
				if (!friend.mUserID.equals("")) {
					user = mGame.mDataPool.getUser(friend.mUserID);
					// Players without loaded data get an info request; rows paint whatever fields
					// the user object holds.
					if (!user.mHasData)
						mGame.mClientDataSystem.getUserInfo(user, false);
				}
				mUserList.add(user);
				mWeiboNameList.add(friend.mWeiboNickName);
			}
		}
		mScrollList.reset(getCount());
	}

	private void find(String name) {
		// An empty name only shows a tip, and the current tab and list are left untouched.
		if (name.equals("")) {
			mGame.mFrontUI.popupSystemTip("请输入要查找的昵称");
			return;
		}
		mTab = TAB_FIND;
		mUserList.clear();
		mWeiboNameList.clear();
		mGame.mFrontUI.startGameProgress("", "查找中...");
		ArrayList<String> idList = mGame.mClientDataSystem.search(name, 0);
		for (int i = 0; i < idList.size(); i++) {
			// The player's own ID is skipped, so a search never lists the player as someone to
			// add.
			if (idList.get(i).equals(mGame.mDataPool.mMine.mUserID))
				continue;
			GameUser user = mGame.mDataPool.getUser(idList.get(i));
			if (!user.mHasData)
				mGame.mClientDataSystem.getUserInfo(user, false);
			mUserList.add(user);
			mWeiboNameList.add("");
		}
		mGame.mFrontUI.endGameProgress();
		// The list is resized to the results and scrolled back to the top.
		mScrollList.setList(getCount());
		mScrollList.setPos(0);
		if (getCount() == 0)
			mGame.mFrontUI.open(6, new Object[]{"查找好友", Global.sumStr("没有找到昵称为“", name, "”的玩家")});
	}
}
