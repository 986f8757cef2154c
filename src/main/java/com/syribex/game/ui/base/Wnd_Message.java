/*
 * A mailbox with two tabs: letters (type 0) and every other type as notices. init fetches new
 * messages and appends them to the data pool's list. setCategory then rebuilds the filtered view
 * newest first and drops the selection if it no longer belongs to the tab. Selecting a message
 * wraps its text and marks it read on the first view. The buttons act on mSelect: reply is offered
 * for letters with a sender, take for attachments not yet taken, and delete always.
 */
package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_Item;
import com.syribex.game.data.struct.client.Struct_UserItem;
import com.syribex.game.data.struct.client.Struct_UserMessage;
import com.syribex.game.res.Res;
import com.syribex.game.ui.base.engine.ScrollControl_Y;

import java.util.ArrayList;

/**
 * The mailbox: letters from players (type 0) and game notices (type 1), newest first. The
 * selected message shows its text; a letter can be answered, a gift or money in it taken once,
 * and any message deleted.
 */
public class Wnd_Message extends Wnd_FramedList {
	private Rect mTextRect;
	private Rect[] mBtnRect;
	/**
	 * A filtered view of the data pool's message list in reverse order; it is rebuilt by
	 * setCategory.
	 */
	private ArrayList<Struct_UserMessage> mShowList;
	private Struct_UserMessage mSelect;
	private String[] mSelectLines;	// the selected message's text, wrapped
	private int mCategory;

	private static final String[] TABNAME = {"玩家留言", "系统消息"};
	/**
	 * A button's index is shared by isButtonShown and doButton and selects image 2 + index.
	 */
	private static final String[] BTNNAME = {"回复", "领取", "删除"};

	public Wnd_Message(Game game) {
		super(game, 660, 420);
		int w = mUIRect.width(), h = mUIRect.height();
		mTabRect = tabRects(TABNAME.length, 30, 110, 100);
		mScrollList = new ScrollControl_Y(new Rect(20, 90, 330, h - 20), 1, 310, 4, 70);
		mTextRect = new Rect(345, 90, w - 20, h - 80);
		mBtnRect = new Rect[BTNNAME.length];
		for (int i = 0; i < BTNNAME.length; i++)
			mBtnRect[i] = new Rect(350 + i * 96, h - 65, 436 + i * 96, h - 25);
		mShowList = new ArrayList<Struct_UserMessage>();
	}

	public void destroy() {
		destroyBase();
		mTextRect = null;
		mBtnRect = null;
		if (mShowList != null) {
			mShowList.clear();
			mShowList = null;
		}
		mSelect = null;
		mSelectLines = null;
	}

	/**
	 * category 0 letters, 1 notices; index selects a message of that list (-1 none).
	 */
	public void init(int category, int index) {
		mGame.mFrontUI.startGameProgress("", "读取留言中...");
		// New messages are appended to the pool list before filtering, so both tabs include them.
		mGame.mDataPool.mMyMessageList.addAll(mGame.mClientDataSystem.getNewMyMessageList(1));
		mGame.mFrontUI.endGameProgress();
		setCategory(category);
		// An out-of-range index, including -1, leaves nothing selected.
		if (index >= 0 && index < mShowList.size())
			select(mShowList.get(index));
	}

	public void doScreenshots(Canvas canvas) {
		beginPaint(canvas, mUIRect);
		for (int i = 0; i < TABNAME.length; i++)
			paintTab(canvas, mTabRect[i], Res.message_btn_png[i], TABNAME[i], i == mCategory);
		paintRows(canvas, mUIRect, mScrollList, mShowList.size(), "没有留言", (i, r) -> {
			Struct_UserMessage msg = mShowList.get(i);
			Global.drawImage(canvas, Res.message_slot_png, r.centerX(), r.centerY(), 3);
			// Unread messages get icon 0 and a bold title.
			Global.drawImage(canvas, Res.message_icon_png[msg.mIsRead == 0 ? 0 : 1], r.left + 28, r.centerY(), 3);
			Global.drawString(canvas, 16, msg.mIsRead == 0 ? 1 : 0, 0xFF000000, Common.limitStringWidth(msg.mTitle, 12), r.left + 58, r.top + 22, 6);
			// The time string is read by position, with the hour at characters 8–9 and the minute
			// at 10–11; a string shorter than 12 characters shows no time.
			if (msg.mTime.length() >= 12)
				Global.drawString(canvas, 14, 0, 0xFF606060, Global.sumStr(Common.getDate(msg.mTime), " ", msg.mTime.substring(8, 10), ":", msg.mTime.substring(10, 12)),
						r.left + 58, r.top + 48, 6);
			if (msg == mSelect)
				Global.drawRoundRect(canvas, 0xFFFFFF00, r.left, r.top, r.width(), r.height(), 6, 6, 3);
		});

		Common.drawFrame(canvas, Res.common_frame_bmp[0], mTextRect.left, mTextRect.top, mTextRect.width(), mTextRect.height(), 15, 0);
		if (mSelect != null) {
			Global.drawString(canvas, 16, 0, 0xFF404040, Global.sumStr("来自：", getSenderName(mSelect)), mTextRect.left + 10, mTextRect.top + 22, 6);
			Global.drawString(canvas, 18, 1, 0xFF000000, mSelect.mTitle, mTextRect.left + 10, mTextRect.top + 56, 6);
			for (int i = 0; i < Math.min(7, mSelectLines.length); i++)
				Global.drawString(canvas, 16, 0, 0xFF202020, mSelectLines[i], mTextRect.left + 10, mTextRect.top + 84 + i * 22, 6);
			String gift = getGiftText(mSelect);
			// Once the attachment is taken, the line turns grey and gains a "taken" suffix.
			if (gift != null)
				Global.drawString(canvas, 16, 1, mSelect.mIsOperated == 0 ? 0xFFC06000 : 0xFF808080,
						mSelect.mIsOperated == 0 ? gift : Global.sumStr(gift, "（已领取）"), mTextRect.left + 10, mTextRect.bottom - 16, 6);
			for (int i = 0; i < BTNNAME.length; i++) {
				if (isButtonShown(i))
					paintButton(canvas, mBtnRect[i], BTNNAME[i], i);
			}
		}
		endPaint(canvas, mUIRect, mCloseRect, "留言");
	}

	public boolean doTouchUp(int x, int y) {
		int lx = x - mUIRect.left, ly = y - mUIRect.top;
		// A tab tap passes the tab's index to setCategory.
		if (touchClose(mGame, mCloseRect, lx, ly) || touchTab(mTabRect, lx, ly, this::setCategory))
			return true;
		// Buttons respond only while a message is selected and only when isButtonShown allows
		// them, so a hidden button cannot be pressed.
		if (mSelect != null) {
			for (int i = 0; i < BTNNAME.length; i++) {
				if (isButtonShown(i) && Global.pointInRect(lx, ly, mBtnRect[i])) {
					doButton(i);
					return true;
				}
			}
		}
		int index = mScrollList.getListIndex(lx, ly);
		if (index >= 0 && index < mShowList.size()) {
			select(mShowList.get(index));
			return true;
		}
		return false;
	}

	private void paintButton(Canvas canvas, Rect r, String text, int index) {
		Global.drawImage(canvas, Res.message_btn_png[2 + index], r.centerX(), r.centerY(), 3);
		Global.drawHollowString(canvas, 18, 1, text, r.centerX(), r.centerY(), 3, 0xFF000000, 0xFFFFFFFF);
	}

	private boolean isButtonShown(int index) {
		switch (index) {
		case 0:
			// Reply is offered only for letters that carry a sender ID.
			return mSelect.mType == 0 && !mSelect.mIncludingUserID.equals("");
		case 1:
			// Take is offered while the message has an attachment that has not yet been taken.
			return getGiftText(mSelect) != null && mSelect.mIsOperated == 0;
		default:
			return true;
		}
	}

	private String getGiftText(Struct_UserMessage msg) {
		// Returns null when nothing is attached; callers use the null to hide both the take button
		// and the attachment line.
		if (msg.mItemID <= 0 && msg.mMoney <= 0 && msg.mExp <= 0)
			return null;
		String text = "附带：";
		if (msg.mItemID > 0)
			text = Global.sumStr(text, mGame.mDataPool.getItem(msg.mItemID).mItemName, " ");
		if (msg.mMoney > 0)
			text = Global.sumStr(text, msg.mMoney, "金币 ");
		if (msg.mExp > 0)
			text = Global.sumStr(text, msg.mExp, "经验");
		return text;
	}

	private void doButton(int index) {
		switch (index) {
		case 0:
			mGame.mBaseUI.toWndSendMsg(mSelect.mIncludingUserID, mSelect);
			break;
		case 1: {
			// What a message carries is taken once; refused while the item has no room in the pack.
			GameUser mine = mGame.mDataPool.mMine;
			if (mSelect.mItemID > 0) {
				Struct_Item item = mGame.mDataPool.getItem(mSelect.mItemID);
				// The item is built at level 0 and checked for pack space before anything is
				// granted.
				Struct_UserItem userItem = mGame.mDataProcess.createUserItem(item, 0, true);
				if (mGame.mProcessUser.isPackFull(mine, new Struct_UserItem[]{userItem}, new int[]{1})) {
					mGame.mFrontUI.open(6, new Object[]{"", "背包已满，请整理背包后再领取！"});
					return;
				}
				mGame.mDataProcess.userItemIntoPack(item, userItem);
			}
			if (mSelect.mMoney > 0 || mSelect.mExp > 0)
				mGame.mClientDataSystem.updateUserUsualAttribute(mine, mSelect.mMoney, 0, mSelect.mExp, 0, 0, 0, 0);
			// Marking the message as operated and saving it hides the take button and stops a
			// second claim.
			mSelect.mIsOperated = 1;
			mGame.mClientDataSystem.updateUserMessage(mSelect);
		}
			break;
		case 2:
			mGame.mClientDataSystem.deleteUserMessage(mSelect);
			// The message is removed from both the server data and the pool, then the same tab is
			// refiltered.
			mGame.mDataPool.mMyMessageList.remove(mSelect);
			mSelect = null;
			setCategory(mCategory);
			break;
		}
	}

	private void select(Struct_UserMessage msg) {
		mSelect = msg;
		mSelectLines = Global.splitString(msg.mMessage, 16, mTextRect.width() - 20, 0, "\n");
		// The update is saved only on the first read.
		if (msg.mIsRead == 0) {
			msg.mIsRead = 1;
			mGame.mClientDataSystem.updateUserMessage(msg);
		}
	}

	private void setCategory(int category) {
		// Clamps out-of-range tabs, so 5 becomes 1 and -1 becomes 0.
		mCategory = Math.max(0, Math.min(TABNAME.length - 1, category));
		mShowList.clear();
		ArrayList<Struct_UserMessage> all = mGame.mDataPool.mMyMessageList;
		// Walking backwards puts the last-appended (newest) message first.
		for (int i = all.size() - 1; i >= 0; i--) {
			Struct_UserMessage msg = all.get(i);
			// Category 0 takes type 0; category 1 takes every other type.
			if ((mCategory == 0) == (msg.mType == 0))
				mShowList.add(msg);
		}
		if (mSelect != null && !mShowList.contains(mSelect))
			mSelect = null;
		mScrollList.reset(mShowList.size());
	}

	private String getSenderName(Struct_UserMessage msg) {
		if (msg.mType != 0 || msg.mIncludingUserID.equals(""))
			return "系统";
		String nickName = mGame.mDataPool.getUser(msg.mIncludingUserID).mUserGamePara.mNickName;
		return nickName.equals("") ? "神秘人" : nickName;
	}
}
