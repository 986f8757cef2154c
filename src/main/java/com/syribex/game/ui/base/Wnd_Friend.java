package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Point;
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
public class Wnd_Friend {
	private Game mGame;
	private Rect mUIRect;
	private Rect mCloseRect;
	private Rect[] mTabRect;
	private Rect mFindRect;
	private ScrollControl_Y mScrollList;
	private ArrayList<GameUser> mUserList;
	private ArrayList<String> mWeiboNameList;
	private int mTab;

	// Nickname to find, set by the text input; null = nothing pending
	public String mFindNickName;

	private static final String[] TABNAME = {"同城", "游戏好友", "微博好友", "查找"};
	private static final int[] TABSTYLE = {2, 1, 8};
	private static final int TAB_FIND = 3;
	private static final String[] EMPTYTEXT = {"还没有同城的好友", "还没有游戏好友，去“查找”里加几个吧", "还没有微博好友"};

	public Wnd_Friend(Game game) {
		mGame = game;
		int w = 580, h = 420;
		mUIRect = new Rect((800 - w) / 2, (480 - h) / 2, (800 - w) / 2 + w, (480 - h) / 2 + h);
		mCloseRect = new Rect(w - 64, 0, w, 65);
		mTabRect = new Rect[TABNAME.length];
		for (int i = 0; i < TABNAME.length; i++)
			mTabRect[i] = new Rect(20 + i * 105, 40, 120 + i * 105, 80);
		mFindRect = new Rect(30, 90, w - 30, 130);
		mScrollList = new ScrollControl_Y(new Rect(30, 140, w - 30, h - 20), 1, w - 60, 4, 56);
		mUserList = new ArrayList<GameUser>();
		mWeiboNameList = new ArrayList<String>();
	}

	public void destroy() {
		mGame = null;
		mUIRect = null;
		mCloseRect = null;
		mTabRect = null;
		mFindRect = null;
		if (mScrollList != null) {
			mScrollList.destroy();
			mScrollList = null;
		}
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
			String name = mFindNickName;
			mFindNickName = null;
			find(name);
		}
	}

	public void paint(Canvas canvas) {
		doScreenshots(canvas);
	}

	public void doScreenshots(Canvas canvas) {
		canvas.translate(mUIRect.left, mUIRect.top);
		Common.drawFrame(canvas, Res.multi_bg_bmp, 0, 0, mUIRect.width(), mUIRect.height(), 130, 0);
		for (int i = 0; i < TABNAME.length; i++) {
			Rect r = mTabRect[i];
			Global.drawImage(canvas, Res.friend_bookmark_png[i], r.centerX(), r.centerY(), 3);
			Global.drawHollowString(canvas, 18, 1, TABNAME[i], r.centerX(), r.centerY(), 3, 0xFF000000, i == mTab ? 0xFFFFFF00 : 0xFFFFFFFF);
		}
		if (mTab == TAB_FIND) {
			Global.fillRoundRect(canvas, 0xFFFFFFFF, mFindRect.left, mFindRect.top, mFindRect.width(), mFindRect.height(), 6, 6);
			Global.drawString(canvas, 16, 0, 0xFF808080, "输入昵称查找玩家", mFindRect.left + 10, mFindRect.centerY(), 6);
			Global.drawImage(canvas, Res.friend_btn_find_png, mFindRect.right - 43, mFindRect.centerY(), 3);
		}
		Rect show = mScrollList.getShowRect();
		Global.setClip(canvas, show.left, show.top, show.width(), show.height());
		for (int i = 0; i < getCount(); i++) {
			Rect r = mScrollList.getListRectByIndex(i);
			if (r.bottom < show.top || r.top > show.bottom)
				continue;
			Common.drawFrame(canvas, Res.common_frame_bmp[0], r.left, r.top, r.width(), r.height(), 15, 0);
			GameUser user = mUserList.get(i);
			if (user == null) {
				Global.drawString(canvas, 18, 1, 0xFF000000, mWeiboNameList.get(i), r.left + 20, r.centerY(), 6);
				Global.drawString(canvas, 16, 0, 0xFF606060, "微博好友（未加入游戏）", r.left + 220, r.centerY(), 6);
				continue;
			}
			Global.drawString(canvas, 18, 1, 0xFF000000, user.mUserGamePara.mNickName, r.left + 20, r.top + 18, 6);
			Global.drawString(canvas, 16, 0, 0xFF404040, Global.sumStr("等级 ", Struct_UserAttribute.getLevel(user.mUserAttribute),
					"  ", user.mUserBaseInfo.mCity), r.left + 20, r.top + 40, 6);
			Global.drawImage(canvas, Res.friend_detail_arrow_png, r.right - 120, r.centerY(), 3);
			boolean isFriend = isGameFriend(user);
			Global.drawImage(canvas, Res.friend_list_btn_png[isFriend ? 1 : 0], r.right - 50, r.centerY(), 3);
			Global.drawHollowString(canvas, 16, 1, isFriend ? "删除" : "加好友", r.right - 50, r.centerY(), 3, 0xFF000000, 0xFFFFFFFF);
		}
		Global.setClip(canvas, 0, 0, mUIRect.width(), mUIRect.height());
		if (getCount() == 0 && mTab != TAB_FIND)
			Global.drawString(canvas, 18, 0, 0xFF404040, EMPTYTEXT[mTab], show.centerX(), show.centerY(), 3);
		Global.drawImage(canvas, Res.common_bigclose_png, mCloseRect.centerX(), mCloseRect.centerY(), 3);
		canvas.translate(-mUIRect.left, -mUIRect.top);
		Global.setClip(canvas, 0, 0, 800, 480);
		Common.paintTitle(canvas, Res.common_title_frame_png, "好友", mUIRect.centerX(), mUIRect.top);
	}

	public void autoScroll(float vx, float vy) {
		mScrollList.autoScroll(vx, vy);
	}

	public void doScroll(Point from, Point to) {
		mScrollList.doScroll(new Point(from.x - mUIRect.left, from.y - mUIRect.top), new Point(to.x - mUIRect.left, to.y - mUIRect.top));
	}

	public boolean doTouchUp(int x, int y) {
		int lx = x - mUIRect.left, ly = y - mUIRect.top;
		if (Global.pointInRect(lx, ly, mCloseRect)) {
			mGame.mBaseUI.toLastUI();
			return true;
		}
		for (int i = 0; i < TABNAME.length; i++) {
			if (Global.pointInRect(lx, ly, mTabRect[i])) {
				setTab(i);
				return true;
			}
		}
		if (mTab == TAB_FIND && Global.pointInRect(lx, ly, mFindRect)) {
			mGame.mFrontUI.popupTextInputDialog(Dlg_InputText.NICK_INFRIENDFIND, "");
			return true;
		}
		int index = mScrollList.getListIndex(lx, ly);
		if (index >= 0 && index < getCount() && mUserList.get(index) != null) {
			GameUser user = mUserList.get(index);
			Rect r = mScrollList.getListRectByIndex(index);
			if (lx > r.right - 95) {
				if (isGameFriend(user)) {
					mGame.mClientDataSystem.deleteUserFriend(user.mUserID);
					mGame.mFrontUI.popupSystemTip(Global.sumStr("已将", user.mUserGamePara.mNickName, "移出好友"));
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

	public boolean doBack() {
		return false;
	}

	public void doIdle() {
	}

	private int getCount() {
		return mUserList.size();
	}

	private boolean isGameFriend(GameUser user) {
		int index = mGame.mDataPool.getGameFriendIndexByUserID(user.mUserID, mGame.mDataPool.mMyFriendDataList);
		return index >= 0 && (mGame.mDataPool.mMyFriendDataList.get(index).mStyle & 1) != 0;
	}

	private void setTab(int tab) {
		mTab = Math.max(0, Math.min(TABNAME.length - 1, tab));
		mUserList.clear();
		mWeiboNameList.clear();
		if (mTab != TAB_FIND) {
			ArrayList<Struct_UserFriendData> list = mGame.mDataPool.mMyFriendDataList;
			for (int i = 0; i < list.size(); i++) {
				Struct_UserFriendData friend = list.get(i);
				if ((friend.mStyle & TABSTYLE[mTab]) == 0)
					continue;
				GameUser user = null;
				if (!friend.mUserID.equals("")) {
					user = mGame.mDataPool.getUser(friend.mUserID);
					if (!user.mHasData)
						mGame.mClientDataSystem.getUserInfo(user, false);
				}
				mUserList.add(user);
				mWeiboNameList.add(friend.mWeiboNickName);
			}
		}
		mScrollList.setList(getCount());
		mScrollList.setPos(0);
		mScrollList.stopAutoScroll();
	}

	private void find(String name) {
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
			if (idList.get(i).equals(mGame.mDataPool.mMine.mUserID))
				continue;
			GameUser user = mGame.mDataPool.getUser(idList.get(i));
			if (!user.mHasData)
				mGame.mClientDataSystem.getUserInfo(user, false);
			mUserList.add(user);
			mWeiboNameList.add("");
		}
		mGame.mFrontUI.endGameProgress();
		mScrollList.setList(getCount());
		mScrollList.setPos(0);
		if (getCount() == 0)
			mGame.mFrontUI.open(6, new Object[]{"查找好友", Global.sumStr("没有找到昵称为“", name, "”的玩家")});
	}
}
