/*
 * Lists up to LISTNUM other players from one of three tabs: free players, players of the same
 * level, or a nickname search. The first two tabs fetch ID lists directly, and setUserList turns
 * the IDs into GameUser objects, skipping the player's own ID and fetching profiles that are
 * missing. Searching takes two steps: a tap opens the text input, which fills the public
 * mNickName, and the next logic() call consumes it and runs search. A tap on a row's right 100 px
 * hires through employ; a tap elsewhere on the row opens the player's profile.
 */
package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_UserAttribute;
import com.syribex.game.data.struct.client.Struct_UserCorpPara;
import com.syribex.game.res.Res;
import com.syribex.game.ui.base.engine.ScrollControl_Y;
import com.syribex.game.ui.front.Dlg_InputText;

import java.util.ArrayList;

/**
 * The labour market: players without an employer, players of the same level, or a nickname
 * search (typed into mNickName); each row hires through the employ dialog.
 */
public class Wnd_Market extends Wnd_FramedList {
	private Rect mSearchRect;
	/**
	 * Cleared only by doBack and setUserList. init reloads only when the list is empty, so
	 * returning from a profile keeps the current results.
	 */
	private ArrayList<GameUser> mUserList;
	/**
	 * 0 free players, 1 same level, 2 search results.
	 */
	private int mTab;

	// Nickname to search for, set by the text input; null = nothing pending
	public String mNickName;

	private static final String[] TABNAME = {"自由人", "同等级", "搜索"};
	/**
	 * Caps the rows shown and is also the count requested for the free-player list.
	 */
	private static final int LISTNUM = 10;

	public Wnd_Market(Game game) {
		super(game, 580, 420);
		int w = mUIRect.width(), h = mUIRect.height();
		mTabRect = tabRects(TABNAME.length, 30, 100, 90);
		mSearchRect = new Rect(340, 40, w - 70, 80);
		mScrollList = new ScrollControl_Y(new Rect(30, 95, w - 30, h - 20), 1, w - 60, 5, 56);
		mUserList = new ArrayList<GameUser>();
	}

	public void destroy() {
		destroyBase();
		mSearchRect = null;
		if (mUserList != null) {
			mUserList.clear();
			mUserList = null;
		}
		mNickName = null;
	}

	public void init() {
		mNickName = null;
		if (mUserList.size() == 0)
			loadList(0);
	}

	/**
	 * Runs the search once the text input has filled mNickName.
	 */
	public void logic() {
		if (mNickName != null) {
			// The field is cleared before searching, so each text input runs exactly one search.
			String nickName = mNickName;
			mNickName = null;
			search(nickName);
		}
	}

	public void doScreenshots(Canvas canvas) {
		beginPaint(canvas, mUIRect);
		for (int i = 0; i < TABNAME.length; i++)
			paintTab(canvas, mTabRect[i], Res.market_btn_png[i], TABNAME[i], i == mTab);
		Global.drawImage(canvas, Res.multi_searchframe_png, mSearchRect.centerX(), mSearchRect.centerY(), 3);
		Global.drawString(canvas, 16, 0, 0xFF808080, "按昵称搜索", mSearchRect.left + 10, mSearchRect.centerY(), 6);
		Global.drawImage(canvas, Res.multi_searchbtn_png, mSearchRect.right - 20, mSearchRect.centerY(), 3);

		// The empty-list text depends on the tab: "player not found" for a search, otherwise "no
		// one to hire".
		paintRows(canvas, mUIRect, mScrollList, mUserList.size(), mTab == 2 ? "没有找到该玩家" : "暂时没有可雇佣的玩家", (i, r) -> {
			GameUser user = mUserList.get(i);
			Global.drawImage(canvas, Res.market_frame_png[i % 2], r.centerX(), r.centerY(), 3);
			if (user.mUserGamePara.mHeadImage != null)
				Global.drawScaleImage(canvas, user.mUserGamePara.mHeadImage, 44, 44, r.left + 30, r.centerY(), 255, 3);
			else
				Global.drawScaleImage(canvas, Res.common_weibohead_bmp, 44, 44, r.left + 30, r.centerY(), 255, 3);
			Global.drawString(canvas, 18, 1, 0xFF000000, user.mUserGamePara.mNickName, r.left + 60, r.top + 16, 6);
			Global.drawString(canvas, 16, 0, 0xFF404040, Global.sumStr("等级 ", Struct_UserAttribute.getLevel(user.mUserAttribute),
					"  身价 ", mGame.mProcessUser.getValue(user), "  ", user.mEmployerID.equals("") ? "自由" : "已有雇主"), r.left + 60, r.top + 40, 6);
			Global.drawImage(canvas, Res.market_btn_png[3], r.right - 50, r.centerY(), 3);
			Global.drawHollowString(canvas, 16, 1, "雇佣", r.right - 50, r.centerY(), 3, 0xFF000000, 0xFFFFFFFF);
		});
		endPaint(canvas, mUIRect, mCloseRect, "人才市场");
	}

	public boolean doTouchUp(int x, int y) {
		int lx = x - mUIRect.left, ly = y - mUIRect.top;
		// The list is cleared before leaving, so the next visit reloads tab 0.
		if (Global.pointInRect(lx, ly, mCloseRect)) {
			doBack();
			mGame.mBaseUI.toLastUI();
			return true;
		}
		// The search tab does not load anything itself; it opens the input, and mTab switches to 2
		// only once search runs.
		if (Global.pointInRect(lx, ly, mSearchRect) || Global.pointInRect(lx, ly, mTabRect[2])) {
			mGame.mFrontUI.popupTextInputDialog(Dlg_InputText.NICK_INMARKET, "");
			return true;
		}
		// Only the first two tabs load a list directly.
		for (int i = 0; i < 2; i++) {
			if (Global.pointInRect(lx, ly, mTabRect[i])) {
				loadList(i);
				return true;
			}
		}
		int index = mScrollList.getListIndex(lx, ly);
		if (index >= 0 && index < mUserList.size()) {
			GameUser user = mUserList.get(index);
			Rect r = mScrollList.getListRectByIndex(index);
			// The hire button is drawn centred 50 px from the row's right edge, so the right 100
			// px count as a hire tap.
			if (lx > r.right - 100)
				employ(user);
			else
				mGame.mBaseUI.toWndUser(user, 0, null);
			return true;
		}
		return false;
	}

	/**
	 * Leaving forgets the list, so the next visit starts afresh; a return from a profile keeps it.
	 */
	public boolean doBack() {
		mUserList.clear();
		return false;
	}

	private void loadList(int tab) {
		GameUser mine = mGame.mDataPool.mMine;
		mTab = tab;
		// The progress indicator covers both the fetch and the building of the list.
		mGame.mFrontUI.startGameProgress("", "寻找中...");
		ArrayList<String> idList;
		if (tab == 0)
			idList = mGame.mClientDataSystem.getFreeUserList(mine.mUserID, LISTNUM, 1);
		else
			idList = mGame.mClientDataSystem.getSameLevelUserIDList(mine.mUserID, Struct_UserAttribute.getLevel(mine.mUserAttribute));
		setUserList(idList);
		mGame.mFrontUI.endGameProgress();
	}

	private void search(String nickName) {
		if (nickName.equals("")) {
			mGame.mFrontUI.popupSystemTip("请输入要搜索的昵称");
			return;
		}
		mTab = 2;
		mGame.mFrontUI.startGameProgress("", "搜索中...");
		setUserList(mGame.mClientDataSystem.search(nickName, 0));
		mGame.mFrontUI.endGameProgress();
		// An empty result also opens a dialog that names the nickname searched for.
		if (mUserList.size() == 0)
			mGame.mFrontUI.open(6, new Object[]{"搜索", Global.sumStr("没有找到昵称为“", nickName, "”的玩家")});
	}

	private void setUserList(ArrayList<String> idList) {
		mUserList.clear();
		String myID = mGame.mDataPool.mMine.mUserID;
		// A null ID list gives an empty list. The own ID is skipped and the loop stops at LISTNUM,
		// so 12 IDs that include the player's own yield 10 other players.
		for (int i = 0; idList != null && i < idList.size() && mUserList.size() < LISTNUM; i++) {
			if (idList.get(i).equals(myID))
				continue;
			GameUser user = mGame.mDataPool.getUser(idList.get(i));
			// Players without loaded data are fetched before they are listed.
			if (!user.mHasData)
				mGame.mClientDataSystem.getUserInfo(user, false);
			mUserList.add(user);
		}
		mScrollList.reset(mUserList.size());
	}

	private void employ(GameUser user) {
		GameUser mine = mGame.mDataPool.mMine;
		// A player already employed by this player is refused with a tip.
		if (user.mEmployerID.equals(mine.mUserID)) {
			mGame.mFrontUI.popupSystemTip("他已经是您的小弟了！");
			return;
		}
		// Hiring is refused when the employee count has reached the slots in the player's
		// corporation data; for example, 3 employees in 3 slots is refused.
		if (mine.mUserEmployeeList.size() >= Struct_UserCorpPara.getEmployeeNum(mine.mUserCorpPara)) {
			mGame.mFrontUI.open(6, new Object[]{"雇佣", "您的小弟栏已满，请先开启新的小弟栏！"});
			return;
		}
		// The employ dialog's data is prepared before the dialog opens.
		mGame.mDataPool.prepareEmployDlgData(user);
		mGame.mFrontUI.open(21, new Object[]{0, user});
	}
}
