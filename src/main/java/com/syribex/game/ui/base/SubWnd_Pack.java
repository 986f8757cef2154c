/*
 * Lays out a user's pack grid fifteen cells per page, pages through it with two arrow buttons, and
 * opens a small popup menu on a tapped cell. The menu's entries depend on the mode and the item's
 * type. doTouchUp stores the tapped index in mSelectIndex and builds mMenuText and mMenuRect. The
 * next tap either runs the chosen entry through doMenu on the first item of the selected stack or
 * just closes the menu. Equipping, using and deleting items go through mClientDataSystem, and the
 * menu is drawn separately by paintPopupMenu.
 */
package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_Item;
import com.syribex.game.data.struct.client.Struct_Skill;
import com.syribex.game.data.struct.client.Struct_UserItem;
import com.syribex.game.res.Res;

import java.util.ArrayList;

/**
 * A user's pack as pages of item cells (one cell = a stack of equal items), in SCREEN
 * coordinates. Mode 0 shows the user's own pack (use, equip, details), mode 1 picks a gift for
 * Wnd_SendGift, mode 2 only looks at another user's pack.
 */
public class SubWnd_Pack {
	private Game mGame;
	private GameUser mUser;
	private Rect mRect;
	private Rect mLastRect, mNextRect;
	private Rect[] mMenuRect;
	private String[] mMenuText;
	private int mMode;
	private int mPage;
	/**
	 * Absolute index into mGridList of the tapped cell, -1 when none.
	 */
	private int mSelectIndex;

	private static final int COLS = 5, ROWS = 3, CELL = 60;
	private static final int ITEM_MAIKE = 57;

	public SubWnd_Pack(Game game) {
		mGame = game;
		mMenuRect = new Rect[3];
	}

	public void destroy() {
		mGame = null;
		mUser = null;
		mRect = null;
		mLastRect = null;
		mNextRect = null;
		mMenuRect = null;
		mMenuText = null;
	}

	public void init(Rect area, int mode) {
		init(area, mode, mGame.mDataPool.mMine);
	}

	/**
	 * Resets page, selection and menu; the arrow buttons are 60 by 40 at the bottom corners of the
	 * area.
	 */
	public void init(Rect area, int mode, GameUser user) {
		mRect = area;
		mMode = mode;
		mUser = user;
		mPage = 0;
		mSelectIndex = -1;
		mMenuText = null;
		mLastRect = new Rect(area.left, area.bottom - 40, area.left + 60, area.bottom);
		mNextRect = new Rect(area.right - 60, area.bottom - 40, area.right, area.bottom);
	}

	public void autoScroll(float vx, float vy) {
	}

	public void doScroll(Point from, Point to) {
	}

	public void paint(Canvas canvas) {
		ArrayList<ArrayList<Struct_UserItem>> grid = mUser.mUserPack.mGridList;
		// All frames first, so no frame covers a neighbour's icon.
		for (int i = 0; i < COLS * ROWS; i++) {
			Rect r = getCellRect(i);
			Global.drawImage(canvas, Res.multi_iconframe_png, r.centerX(), r.centerY(), 3);
		}
		for (int i = 0; i < COLS * ROWS; i++) {
			Rect r = getCellRect(i);
			// Cell i on page p shows stack p * 15 + i.
			int index = mPage * COLS * ROWS + i;
			if (index < grid.size() && grid.get(index).size() > 0) {
				Common.paintItemListIcon(canvas, mGame, grid.get(index), r.left, r.top, r.width(), r.height());
				// Only the stack's first item is checked for the equipped flag.
				if (grid.get(index).get(0).mIsEquiped == 1)
					Global.drawString(canvas, 14, 1, 0xFFFF4000, "装备", r.right - 2, r.top + 2, 24);
			}
			if (index == mSelectIndex)
				Global.drawRoundRect(canvas, 0xFFFFFF00, r.left, r.top, r.width(), r.height(), 4, 4, 3);
		}
		// Ceiling of size / 15, at least 1: 16 stacks give (16 + 14) / 15 = 2 pages, and an empty
		// pack shows 1/1.
		int pageNum = Math.max(1, (grid.size() + COLS * ROWS - 1) / (COLS * ROWS));
		Global.drawString(canvas, 18, 0, 0xFF000000, Global.sumStr(mPage + 1, "/", pageNum), mRect.centerX(), mLastRect.centerY(), 3);
		Global.drawImage(canvas, Res.multi_arrow_png[0], mLastRect.centerX(), mLastRect.centerY(), 3);
		Global.drawImage(canvas, Res.multi_arrow_png[1], mNextRect.centerX(), mNextRect.centerY(), 3);
		if (grid.size() == 0)
			Global.drawString(canvas, 18, 0, 0xFF404040, "背包是空的", mRect.centerX(), mRect.centerY(), 3);
	}

	public void paintPopupMenu(Canvas canvas) {
		if (mMenuText == null)
			return;
		UI_MyCorp.paintMenu(canvas, mMenuRect, mMenuText);
	}

	public void doIdle() {
		mMenuText = null;
	}

	/**
	 * Consumes the back key only to close an open menu.
	 */
	public boolean doBack() {
		if (mMenuText != null) {
			mMenuText = null;
			return true;
		}
		return false;
	}

	public boolean doTouchUp(int x, int y) {
		ArrayList<ArrayList<Struct_UserItem>> grid = mUser.mUserPack.mGridList;
		if (mMenuText != null) {
			String[] menu = mMenuText;
			// The menu closes on any tap, and a tap outside its entries is still consumed.
			mMenuText = null;
			for (int i = 0; i < menu.length; i++) {
				if (Global.pointInRect(x, y, mMenuRect[i])) {
					// Skips the action if the grid no longer has a cell at the selected index.
					if (mSelectIndex < grid.size())
						doMenu(menu[i], grid.get(mSelectIndex).get(0), mMenuRect[i]);
					return true;
				}
			}
			return true;
		}
		if (Global.pointInRect(x, y, mLastRect)) {
			mPage = Math.max(0, mPage - 1);
			return true;
		}
		if (Global.pointInRect(x, y, mNextRect)) {
			// Moves on only if the next page would start inside the grid.
			if ((mPage + 1) * COLS * ROWS < grid.size())
				mPage++;
			return true;
		}
		for (int i = 0; i < COLS * ROWS; i++) {
			int index = mPage * COLS * ROWS + i;
			if (index < grid.size() && Global.pointInRect(x, y, getCellRect(i))) {
				mSelectIndex = index;
				openMenu(grid.get(index).get(0), getCellRect(i));
				return true;
			}
		}
		return false;
	}

	private Rect getCellRect(int i) {
		// Spreads equal gaps around five cells: a 420-wide area gives (420 - 300) / 6 = 20, so
		// cell 7 (column 2, row 1) starts at left + 180, top + 78 and is 56 pixels square.
		int disx = (mRect.width() - COLS * CELL) / (COLS + 1);
		int x = mRect.left + disx + (i % COLS) * (CELL + disx);
		int y = mRect.top + 10 + (i / COLS) * (CELL + 8);
		return new Rect(x, y, x + CELL - 4, y + CELL - 4);
	}

	private void openMenu(Struct_UserItem userItem, Rect cell) {
		Struct_Item item = mGame.mDataPool.getItem(userItem.mItemID);
		if (mMode == 1) {
			mMenuText = new String[]{"赠送", "详情"};
		} else if (mMode == 2) {
			mMenuText = new String[]{"详情"};
		} else if (item.mItemType == 1) {
			mMenuText = new String[]{userItem.mIsEquiped == 1 ? "卸下" : "装备", "详情"};
		} else if (item.mItemSubType == 1 || item.mItemSubType == 2 || item.mItemSubType == 4 || item.mItemID == ITEM_MAIKE) {
			mMenuText = new String[]{"使用", "详情"};
		} else {
			mMenuText = new String[]{"详情"};
		}
		int w = 80, h = 36;
		// Keeps the 80-wide menu inside an 800-pixel screen; entries stack 36 pixels apart from
		// the cell's top.
		int x = Math.min(800 - w, cell.right);
		for (int i = 0; i < mMenuText.length; i++)
			mMenuRect[i] = new Rect(x, cell.top + i * h, x + w, cell.top + i * h + h);
	}

	private void doMenu(String action, Struct_UserItem userItem, Rect rect) {
		GameUser mine = mGame.mDataPool.mMine;
		Struct_Item item = mGame.mDataPool.getItem(userItem.mItemID);
		if (action.equals("详情")) {
			// Opens front window 9 with the item definition, the owned item, the menu entry rect
			// and 0.
			mGame.mFrontUI.open(9, new Object[]{item, userItem, rect, 0});
		} else if (action.equals("赠送")) {
			mGame.mBaseUI.mWndSendGift.sendGift(userItem);
		} else if (action.equals("装备") || action.equals("卸下")) {
			// One piece per equipment sub type is worn at a time.
			if (userItem.mIsEquiped == 0) {
				// Scans the local player's pack and takes off each other worn stack of the same
				// sub type, sending each change.
				ArrayList<ArrayList<Struct_UserItem>> grid = mine.mUserPack.mGridList;
				for (int i = 0; i < grid.size(); i++) {
					Struct_UserItem other = grid.get(i).get(0);
					if (other.mIsEquiped == 1 && mGame.mDataPool.getItem(other.mItemID).mItemSubType == item.mItemSubType) {
						other.mIsEquiped = 0;
						mGame.mClientDataSystem.updateUserItem(other);
					}
				}
			}
			// Flips between 0 and 1, so the same branch both equips and takes off.
			userItem.mIsEquiped ^= 1;
			mGame.mClientDataSystem.updateUserItem(userItem);
		} else if (action.equals("使用")) {
			useItem(item, userItem);
		}
	}

	/**
	 * Drugs start their 24 h effect, skill books teach their skill (item ID = skill ID + 24),
	 * luxury goods turn into their price in thousands of coins, the 金麦克 opens the shout window.
	 */
	private void useItem(Struct_Item item, Struct_UserItem userItem) {
		GameUser mine = mGame.mDataPool.mMine;
		switch (item.mItemSubType) {
		case 1: {
			// For example, item 30 teaches skill 6.
			int skillID = item.mItemID - 24;
			if (hasSkill(mine, skillID)) {
				mGame.mFrontUI.popupSystemTip("您已经学会这个技能了！");
				return;
			}
			Struct_Skill skill = mGame.mDataPool.getSkill(skillID);
			mGame.mClientDataSystem.addUserSkill(skill, 0);
			mGame.mFrontUI.popupSystemTip(Global.sumStr("学会了技能：", skill.mSkillName));
		}
			break;
		case 2:
			mGame.mDataPool.addUserPropUsed(item.mItemID);
			mGame.mFrontUI.popupSystemTip(Global.sumStr(item.mItemName, "已生效"));
			break;
		case 4:
			// Price 5 passes 5000 as the first value argument.
			mGame.mClientDataSystem.updateUserUsualAttribute(mine, item.mItemPrice * 1000, 0, 0, 0, 0, 0, 0);
			break;
		case 5:
			// The 金麦克 is spent by the shout window itself.
			if (item.mItemID == ITEM_MAIKE)
				mGame.mBaseUI.toWndSendGlobalInfo();
			// Returns before the delete below, so neither sub type 5 nor an unknown sub type
			// removes the item here.
			return;
		default:
			return;
		}
		// Reached only from sub types 1, 2 and 4, and for skill books only after the skill check
		// passes; deletes with a count of 1.
		mGame.mClientDataSystem.deleteUserItem(userItem, 1);
	}

	private boolean hasSkill(GameUser user, int skillID) {
		// Linear scan of the user's skill list by ID.
		for (int i = 0; i < user.mUserSkillList.size(); i++) {
			if (user.mUserSkillList.get(i).mSkillID == skillID)
				return true;
		}
		return false;
	}
}
