/*
 * A user's profile window with four tabs, where mPage selects what is drawn and which taps are
 * handled. Page 0 draws character stats in window coordinates. Pages 1 and 2 are delegated to
 * SubWnd_Info and SubWnd_Pack, which init sets up with mPageRect in screen coordinates. Page 3
 * draws and handles the skill grid in those same screen coordinates. The pack page gets raw
 * touches before the tabs and close button do, and alone handles back and paints a popup on top.
 * Tendency buttons and skill equipping work only when the shown user is the player's own object.
 */
package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_Skill;
import com.syribex.game.data.struct.client.Struct_UserAttribute;
import com.syribex.game.data.struct.client.Struct_UserSkill;
import com.syribex.game.datasystem.ProcessUser;
import com.syribex.game.res.Res;
import com.syribex.game.ui.base.engine.Doll;

/**
 * A user's profile window with four pages: character (figure, level, worth, attributes,
 * tendency points), profile details, pack and skills.
 */
public class Wnd_User extends Wnd_Framed {
	/**
	 * Tab rects in window coordinates.
	 */
	private Rect[] mTabRect;
	private Rect mPageRect;
	/**
	 * The add-points and reset-points buttons, in window coordinates; they respond only on the
	 * player's own page.
	 */
	private Rect[] mCharBtnRect;
	private GameUser mUser;
	/**
	 * The user the window was opened from; it is used only to name the employer without a pool
	 * lookup.
	 */
	private GameUser mEmployer;
	/**
	 * Current tab, 0 to 3, kept in range by init and by the tab handler.
	 */
	private int mPage;
	/**
	 * Frame counter, reset by init and advanced by paint.
	 */
	private int mCnt;

	public SubWnd_Pack mSubWndPack;
	public SubWnd_Info mSubWndInfo;

	private static final String[] TABNAME = {"角色", "资料", "背包", "技能"};
	/**
	 * Skill grid step base: columns are SKILLW + 10 apart and rows SKILLW + 40 apart.
	 */
	private static final int SKILLW = 70;

	public Wnd_User(Game game) {
		super(game, 640, 420);
		mTabRect = Wnd_FramedList.tabRects(TABNAME.length, 30, 105, 100);
		// The page area in screen coordinates, where the sub-pages draw.
		mPageRect = new Rect(mUIRect.left + 30, mUIRect.top + 90, mUIRect.right - 30, mUIRect.bottom - 20);
		mCharBtnRect = new Rect[]{new Rect(430, 320, 516, 360), new Rect(520, 320, 606, 360)};
		mSubWndPack = new SubWnd_Pack(game);
		mSubWndInfo = new SubWnd_Info(game);
	}

	public void destroy() {
		destroyBase();
		mTabRect = null;
		mPageRect = null;
		mCharBtnRect = null;
		mUser = null;
		mEmployer = null;
		if (mSubWndPack != null) {
			mSubWndPack.destroy();
			mSubWndPack = null;
		}
		if (mSubWndInfo != null) {
			mSubWndInfo.destroy();
			mSubWndInfo = null;
		}
	}

	/**
	 * employer is the company the user was opened from (may be null).
	 */
	public void init(GameUser user, int page, GameUser employer) {
		mUser = user;
		mEmployer = employer;
		if (!user.mHasData)
			mGame.mClientDataSystem.getUserInfo(user, false);
		// Out-of-range pages are clamped: 7 gives 3 and -1 gives 0.
		mPage = Math.max(0, Math.min(TABNAME.length - 1, page));
		mSubWndInfo.init(mPageRect, user);
		// The pack is opened in mode 0 for the player's own user and mode 2 for anyone else.
		mSubWndPack.init(mPageRect, isMine() ? 0 : 2, user);
		mCnt = 0;
	}

	public void paint(Canvas canvas) {
		doScreenshots(canvas);
		if (mPage == 2)
			mSubWndPack.paintPopupMenu(canvas);
		mCnt++;
	}

	public void doScreenshots(Canvas canvas) {
		beginPaint(canvas, mUIRect);
		for (int i = 0; i < TABNAME.length; i++)
			Wnd_FramedList.paintTab(canvas, mTabRect[i], i < 3 ? Res.user_pack_bookmark_png[i] : Res.user_skill_bookmark_png, TABNAME[i], i == mPage);
		if (mPage == 0)
			paintCharacter(canvas);
		Global.drawImage(canvas, Res.common_bigclose_png, mCloseRect.centerX(), mCloseRect.centerY(), 3);
		// Shifts the origin back by the window offset, so the sub-pages and the skill grid, which
		// use screen coordinates, land in place; the clip is widened to 800 by 480.
		canvas.translate(-mUIRect.left, -mUIRect.top);
		Global.setClip(canvas, 0, 0, 800, 480);
		switch (mPage) {
		case 1:
			mSubWndInfo.paint(canvas);
			break;
		case 2:
			mSubWndPack.paint(canvas);
			break;
		case 3:
			paintSkill(canvas);
			break;
		}
		// The nickname title is drawn last, centred on the window's top edge in screen
		// coordinates.
		Common.paintTitle(canvas, Res.common_title_frame_png, mUser.mUserGamePara.mNickName, mUIRect.centerX(), mUIRect.top);
	}

	public boolean doTouchUp(int x, int y) {
		int lx = x - mUIRect.left, ly = y - mUIRect.top;
		// The pack takes raw screen coordinates first, so its popup menu can take a tap before the
		// tabs or the close button see it.
		if (mPage == 2 && mSubWndPack.doTouchUp(x, y))
			return true;
		if (touchClose(mGame, mCloseRect, lx, ly) || Wnd_FramedList.touchTab(mTabRect, lx, ly, i -> mPage = i))
			return true;
		switch (mPage) {
		case 0:
			// Only the player's own page reacts to the two tendency buttons.
			if (isMine()) {
				if (Global.pointInRect(lx, ly, mCharBtnRect[0])) {
					mGame.mBaseUI.toWndSelectTendency(Wnd_SelectTendency.SELECTREMAIN);
					return true;
				}
				if (Global.pointInRect(lx, ly, mCharBtnRect[1])) {
					mGame.mBaseUI.toWndSelectTendency(Wnd_SelectTendency.CLEARANDSELECT);
					return true;
				}
			}
			break;
		case 1:
			// Info and skill handlers get screen coordinates, matching how they were laid out.
			return mSubWndInfo.doTouchUp(x, y);
		case 3:
			return doSkillTouch(x, y);
		}
		return false;
	}

	public boolean doBack() {
		// Back is consumed only on the pack page, and only when the pack takes it.
		return mPage == 2 && mSubWndPack.doBack();
	}

	/**
	 * Idle time always goes to the pack, whichever tab is shown.
	 */
	public void doIdle() {
		mSubWndPack.doIdle();
	}

	private boolean isMine() {
		// Compares object identity, so only the pool's own mMine instance counts as the player.
		return mUser == mGame.mDataPool.mMine;
	}

	private void paintCharacter(Canvas canvas) {
		Struct_UserAttribute attr = mUser.mUserAttribute;
		// A sex of 0 maps to 0 and any other value maps to 1.
		int sex = mUser.mUserBaseInfo.mSex == 0 ? 0 : 1;
		Global.drawImage(canvas, Res.user_char_frame_png, 150, 320, 3);
		Doll.paint(canvas, sex, 0, 150, 380, 0.8f);

		int x = 300, y = 110, fontH = 18;
		String employer = "无";
		// The passed employer is named directly when its id matches; otherwise the name comes from
		// the data pool. An empty employer id shows 无.
		if (!mUser.mEmployerID.equals(""))
			employer = mEmployer != null && mEmployer.mUserID.equals(mUser.mEmployerID) ? mEmployer.mUserGamePara.mNickName
					: mGame.mDataPool.getUser(mUser.mEmployerID).mUserGamePara.mNickName;
		// Unassigned points are level minus 1 minus the three tendencies: level 10 with 3, 2 and 1
		// leaves 3. A negative result is shown as 0.
		int remain = Struct_UserAttribute.getLevel(attr) - 1 - (Struct_UserAttribute.getCombatTendency(attr)
				+ Struct_UserAttribute.getCharmTendency(attr) + Struct_UserAttribute.getOfLifeTendency(attr));
		String[] lines = {
				Global.sumStr("等级：", Struct_UserAttribute.getLevel(attr), "    经验：", Struct_UserAttribute.getExp(attr)),
				Global.sumStr("身价：", mGame.mProcessUser.getValue(mUser), "    邪恶：", Struct_UserAttribute.getEvil(attr)),
				Global.sumStr("金币：", Struct_UserAttribute.getMoney(attr), "    人气：", Struct_UserAttribute.getBHRI(attr)),
				Global.sumStr("雇主：", employer, "    街道：", mUser.mUserStreetData.mStreetName),
				Global.sumStr("战斗 ", Struct_UserAttribute.getCombatTendency(attr), "  魅力 ", Struct_UserAttribute.getCharmTendency(attr),
						"  生活 ", Struct_UserAttribute.getOfLifeTendency(attr), "  未分配 ", Math.max(0, remain))};
		for (int i = 0; i < lines.length; i++)
			Global.drawString(canvas, fontH, 0, 0xFF000000, lines[i], x, y + i * 28, 20);
		String[] tip = Global.splitString(mGame.mProcessUser.getAttributeTip(mUser), 16, 300, 0, "\n");
		// At most four lines of the attribute tip are drawn.
		for (int i = 0; i < Math.min(4, tip.length); i++)
			Global.drawString(canvas, 16, 0, 0xFF303030, tip[i], x, y + 150 + i * 20, 20);
		if (isMine()) {
			UI_MyCorp.paintButton(canvas, mCharBtnRect[0], "加点");
			UI_MyCorp.paintButton(canvas, mCharBtnRect[1], "洗点");
		}
	}

	private Rect getSkillRect(int i) {
		// Six icons to a row; i = 7 falls in column 1 and row 1, at left + 100, top + 130, as a 51
		// by 51 square.
		int x = mPageRect.left + 20 + (i % 6) * (SKILLW + 10);
		int y = mPageRect.top + 20 + (i / 6) * (SKILLW + 40);
		return new Rect(x, y, x + 51, y + 51);
	}

	private void paintSkill(Canvas canvas) {
		if (mUser.mUserSkillList.size() == 0)
			Global.drawString(canvas, 18, 0, 0xFF404040, "还没有学会任何技能", mPageRect.centerX(), mPageRect.centerY(), 3);
		for (int i = 0; i < mUser.mUserSkillList.size(); i++) {
			Struct_UserSkill userSkill = mUser.mUserSkillList.get(i);
			Struct_Skill skill = mGame.mDataPool.getSkill(userSkill.mSkillID);
			Rect r = getSkillRect(i);
			Global.drawImage(canvas, Res.multi_iconframe_png, r.centerX(), r.centerY(), 3);
			Common.paintSkillIcon(canvas, userSkill, skill, r.left, r.top);
			Global.drawString(canvas, 16, 0, 0xFF000000, skill.mSkillName, r.centerX(), r.bottom + 12, 3);
			if (userSkill.mEquipedPos > 0)
				Global.drawString(canvas, 14, 1, 0xFFFF4000, "已装备", r.centerX(), r.bottom + 30, 3);
			else if (isMine())
				Global.drawString(canvas, 14, 0, 0xFF004978, "点击装备", r.centerX(), r.bottom + 30, 3);
		}
	}

	/**
	 * A tap on a skill shows its tip; on the player's own page the label under it equips or
	 * unequips it (at most SKILLSLOTNUM equipped).
	 */
	private boolean doSkillTouch(int x, int y) {
		for (int i = 0; i < mUser.mUserSkillList.size(); i++) {
			Struct_UserSkill userSkill = mUser.mUserSkillList.get(i);
			Rect r = getSkillRect(i);
			if (Global.pointInRect(x, y, r)) {
				mGame.mFrontUI.open(10, new Object[]{mGame.mDataPool.getSkill(userSkill.mSkillID), userSkill, r});
				return true;
			}
			// The label zone lies under the icon, 10 wider on each side and 40 tall, and works
			// only on the player's own page.
			if (isMine() && x >= r.left - 10 && x < r.right + 10 && y >= r.bottom && y < r.bottom + 40) {
				if (userSkill.mEquipedPos > 0) {
					userSkill.mEquipedPos = 0;
				} else {
					// A negative position means every skill slot is taken.
					int pos = mGame.mProcessUser.getFreeSkillPos(mUser);
					if (pos < 0) {
						mGame.mFrontUI.popupSystemTip(Global.sumStr("最多只能装备", ProcessUser.SKILLSLOTNUM, "个技能"));
						return true;
					}
					userSkill.mEquipedPos = pos;
				}
				// Both equipping and unequipping are sent the same way.
				mGame.mClientDataSystem.updateUserSkill(userSkill);
				return true;
			}
		}
		return false;
	}
}
