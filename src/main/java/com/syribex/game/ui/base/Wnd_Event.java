/*
 * Plays an event letter {tag, kind, eventID, title}. init parses the letter, removes it from the
 * player's letter list and has loadEvent fetch the event of that kind and ID, which fills the
 * story and up to four choice labels. choose rolls the outcome, applies money, exp and any item,
 * and stores mResult. From then on the text area shows the result and choice slot 0 becomes the
 * confirm button. setPlayed then raises the player's highest played ID for that kind.
 */
package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.struct.client.Struct_FightEvent;
import com.syribex.game.data.struct.client.Struct_QuestionEvent;
import com.syribex.game.data.struct.client.Struct_SelectSideEvent;
import com.syribex.game.data.struct.client.Struct_SelectTendencyEvent;
import com.syribex.game.data.struct.client.Struct_UserGameData;
import com.syribex.game.data.struct.client.Struct_VoteEvent;
import com.syribex.game.res.Res;

/**
 * An event letter {"event", kind, eventID, eventName}: the event's story and its choices (fight
 * or ignore; vote; pick a side; pick a way; answer a question). The choice gives its result text
 * with money, exp and an item, and the event counts as played.
 */
public class Wnd_Event extends Wnd_Framed {
	/**
	 * A 2x2 grid in window coordinates: x 40 or 270, y 230 or 286, each 210 by 46 px.
	 */
	private Rect[] mChoiceRect;
	private String[] mLetter;
	private int mKind;
	private int mEventID;
	/**
	 * One of the five event structs, matching mKind; it stays null when no event with the ID is
	 * found.
	 */
	private Object mEvent;
	private String mTitle;
	private String mInfo;
	private String[] mChoice;
	/**
	 * Null until a choice is made or the event is missing; it switches the window from choices to
	 * result.
	 */
	private String mResult;
	private String[] mTextLines;	// the result, or the story while there is none, wrapped

	private static final int KIND_FIGHT = 0, KIND_VOTE = 1, KIND_SIDE = 2, KIND_TENDENCY = 3, KIND_QUESTION = 4;

	public Wnd_Event(Game game) {
		super(game, 520, 400);
		mChoiceRect = new Rect[4];
		for (int i = 0; i < 4; i++)
			mChoiceRect[i] = new Rect(40 + (i % 2) * 230, 230 + (i / 2) * 56, 250 + (i % 2) * 230, 276 + (i / 2) * 56);
	}

	public void destroy() {
		destroyBase();
		mChoiceRect = null;
		mLetter = null;
		mEvent = null;
		mChoice = null;
		mTextLines = null;
	}

	public void init(String[] letter) {
		mLetter = letter;
		// Integer.parseInt throws NumberFormatException if the kind or ID field is not numeric.
		mKind = Integer.parseInt(letter[1]);
		mEventID = Integer.parseInt(letter[2]);
		mTitle = letter[3];
		// Fields are reset first so that a reused window shows none of the last event and wrapText
		// never sees a null story.
		mInfo = "";
		mChoice = new String[0];
		mResult = null;
		mEvent = null;
		wrapText();
		// The letter is consumed before loading, even if its event turns out to have ended.
		mGame.mDataPool.mMyLetterList.remove(letter);
		mGame.mFrontUI.startGameProgress("", "读取事件中...");
		loadEvent();
		mGame.mFrontUI.endGameProgress();
	}

	public void doScreenshots(Canvas canvas) {
		beginPaint(canvas, mUIRect);
		Common.drawFrame(canvas, Res.common_frame_bmp[0], 30, 60, mUIRect.width() - 60, 150, 15, 0);
		// At most six lines are drawn, 24 px apart, with the result in dark red.
		for (int i = 0; i < Math.min(6, mTextLines.length); i++)
			Global.drawString(canvas, 18, 0, mResult != null ? 0xFF800000 : 0xFF000000, mTextLines[i], 40, 80 + i * 24, 6);
		if (mResult == null) {
			for (int i = 0; i < mChoice.length; i++) {
				Rect r = mChoiceRect[i];
				Global.fillRoundRect(canvas, 0xFFFFE8B0, r.left, r.top, r.width(), r.height(), 8, 8);
				Global.drawString(canvas, 16, 1, 0xFF000000, Common.limitStringWidth(mChoice[i], 11), r.centerX(), r.centerY(), 3);
			}
		} else {
			UI_MyCorp.paintButton(canvas, mChoiceRect[0], "确定");
		}
		endPaint(canvas, mUIRect, mCloseRect, mTitle);
	}

	public boolean doTouchUp(int x, int y) {
		// Touches are made window-local because every rect here is relative to mUIRect.
		int lx = x - mUIRect.left, ly = y - mUIRect.top;
		if (Global.pointInRect(lx, ly, mCloseRect) || (mResult != null && Global.pointInRect(lx, ly, mChoiceRect[0]))) {
			mGame.mBaseUI.toLastUI();
			return true;
		}
		if (mResult == null) {
			for (int i = 0; i < mChoice.length; i++) {
				if (Global.pointInRect(lx, ly, mChoiceRect[i])) {
					choose(i);
					return true;
				}
			}
		}
		return false;
	}

	private void loadEvent() {
		// The event's own ID is passed as the list start; among the entries returned, the last one
		// with a matching ID is kept.
		int start = mEventID;
		switch (mKind) {
		case KIND_FIGHT:
			for (Struct_FightEvent e : mGame.mClientDataSystem.getNewFightEventList(start)) {
				if (e.mEventID == mEventID) {
					mEvent = e;
					mInfo = e.mEventInfo;
					mChoice = new String[]{"应战", "忽略"};
				}
			}
			break;
		case KIND_VOTE:
			for (Struct_VoteEvent e : mGame.mClientDataSystem.getNewVoteEventList(start)) {
				if (e.mEventID == mEventID) {
					mEvent = e;
					mInfo = e.mEventInfo;
					String[] all = {e.mOneInfo, e.mTwoInfo, e.mThreeInfo, e.mFourInfo};
					// The option count is clamped to 1 to 4; for example, 6 shows four options and
					// 0 shows the first.
					mChoice = new String[Math.max(1, Math.min(4, e.mOptionNum))];
					System.arraycopy(all, 0, mChoice, 0, mChoice.length);
				}
			}
			break;
		case KIND_SIDE:
			for (Struct_SelectSideEvent e : mGame.mClientDataSystem.getNewSelectSideEventList(start)) {
				if (e.mEventID == mEventID) {
					mEvent = e;
					mInfo = e.mEventInfo;
					mChoice = new String[]{e.mSide1Info, e.mSide2Info};
				}
			}
			break;
		case KIND_TENDENCY:
			for (Struct_SelectTendencyEvent e : mGame.mClientDataSystem.getNewSelectTendencyEventList(start)) {
				if (e.mEventID == mEventID) {
					mEvent = e;
					mInfo = e.mEventInfo;
					mChoice = new String[]{e.mSelect1Info, e.mSelect2Info};
				}
			}
			break;
		case KIND_QUESTION:
			for (Struct_QuestionEvent e : mGame.mClientDataSystem.getNewQuestionEventList(start)) {
				if (e.mEventID == mEventID) {
					mEvent = e;
					mInfo = Global.sumStr(e.mEventInfo, "\n", e.mQuestion);
					String[] all = {e.mAnswerOne, e.mAnswerTwo, e.mAnswerThree, e.mAnswerFour};
					mChoice = new String[Math.max(1, Math.min(4, e.mAnswerNum))];
					System.arraycopy(all, 0, mChoice, 0, mChoice.length);
				}
			}
			break;
		}
		// With no event there are no choices, and the window shows the ended text with a confirm
		// button.
		if (mEvent == null)
			mResult = "这个事件已经结束了。";
		wrapText();
	}

	/** Wraps the text shown: the result once there is one, else the event's story. */
	private void wrapText() {
		mTextLines = Global.splitString(mResult != null ? mResult : mInfo, 18, mUIRect.width() - 80, 0, "\n");
	}

	/**
	 * Works out the result of a choice. Luck decides fights (as against an NPC), which vote
	 * option the majority took, which side wins and how the risky way ends.
	 */
	private void choose(int index) {
		String info;
		int money, exp, itemID;
		switch (mKind) {
		case KIND_FIGHT: {
			Struct_FightEvent e = (Struct_FightEvent) mEvent;
			// Choice 1 ignores the fight and gains nothing; accepting it lets winNPC decide
			// between the win and lose outcomes.
			if (index == 1) {
				info = e.mIgnoreInfo; money = 0; exp = 0; itemID = 0;
			} else if (mGame.mDataProcess.winNPC()) {
				info = e.mWinInfo; money = e.mWinMoney; exp = e.mWinExp; itemID = e.mWinItemID;
			} else {
				info = e.mLoseInfo; money = e.mLoseMoney; exp = e.mLoseExp; itemID = e.mLoseItemID;
			}
		}
			break;
		case KIND_VOTE: {
			Struct_VoteEvent e = (Struct_VoteEvent) mEvent;
			// The vote outcome is a 50/50 roll that does not depend on which option was picked.
			if (Math.random() < 0.5) {
				info = e.mMaxInfo; money = e.mMaxMoney; exp = e.mMaxExp; itemID = e.mMaxItemID;
			} else {
				info = e.mMinInfo; money = e.mMinMoney; exp = e.mMinExp; itemID = e.mMinItemID;
			}
		}
			break;
		case KIND_SIDE: {
			Struct_SelectSideEvent e = (Struct_SelectSideEvent) mEvent;
			// One roll decides whether the chosen side wins, and index picks that side's fields.
			boolean win = Math.random() < 0.5;
			if (index == 0) {
				info = win ? e.mSide1WinInfo : e.mSide1LoseInfo;
				money = win ? e.mSide1WinMoney : e.mSide1LoseMoney;
				exp = win ? e.mSide1WinExp : e.mSide1LoseExp;
				itemID = win ? e.mSide1WinItemID : e.mSide1LoseItemID;
			} else {
				info = win ? e.mSide2WinInfo : e.mSide2LoseInfo;
				money = win ? e.mSide2WinMoney : e.mSide2LoseMoney;
				exp = win ? e.mSide2WinExp : e.mSide2LoseExp;
				itemID = win ? e.mSide2WinItemID : e.mSide2LoseItemID;
			}
		}
			break;
		case KIND_TENDENCY: {
			Struct_SelectTendencyEvent e = (Struct_SelectTendencyEvent) mEvent;
			// The first way always gives its reward. The second splits into three equal bands:
			// below 1/3 is win 1, below 2/3 is win 2, and the rest is a loss; for example, luck
			// 0.5 gives win 2.
			double luck = Math.random();
			if (index == 0) {
				info = e.mSelect1RewardInfo; money = e.mSelect1RewardMoney; exp = e.mSelect1RewardExp; itemID = e.mSelect1RewardItemID;
			} else if (luck < 1.0 / 3) {
				info = e.mSelect2Win1Info; money = e.mSelect2Win1Money; exp = e.mSelect2Win1Exp; itemID = e.mSelect2Win1ItemID;
			} else if (luck < 2.0 / 3) {
				info = e.mSelect2Win2Info; money = e.mSelect2Win2Money; exp = e.mSelect2Win2Exp; itemID = e.mSelect2Win2ItemID;
			} else {
				info = e.mSelect2LoseInfo; money = e.mSelect2LoseMoney; exp = e.mSelect2LoseExp; itemID = e.mSelect2LoseItemID;
			}
		}
			break;
		default: {
			Struct_QuestionEvent e = (Struct_QuestionEvent) mEvent;
			// mRightAnswerIndex is 1-based, so choice 0 matches 1.
			if (index + 1 == e.mRightAnswerIndex) {
				info = e.mRightInfo; money = e.mRightMoney; exp = e.mRightExp; itemID = e.mRightItemID;
			} else {
				info = e.mWrongInfo; money = e.mWrongMoney; exp = e.mWrongExp; itemID = e.mWrongItemID;
			}
		}
			break;
		}
		// Money of either sign is applied, but only positive exp; for example, money -50 with exp
		// -5 sends -50 and 0.
		if (money != 0 || exp > 0)
			mGame.mClientDataSystem.updateUserUsualAttribute(mGame.mDataPool.mMine, money, 0, Math.max(0, exp), 0, 0, 0, 0);
		String result = info == null ? "" : info;
		// The sign comes from the number itself, so money 30 with exp 5 gives "金币+30  经验+5", and
		// -50 gives "金币-50".
		String gain = (money != 0) ? Global.sumStr("金币", money > 0 ? "+" : "", money, "  ") : "";
		if (exp > 0)
			gain = Global.sumStr(gain, "经验+", exp);
		if (!gain.equals(""))
			result = Global.sumStr(result, "\n", gain);
		if (itemID > 0) {
			// A new user item is created and put in the pack, and its name is added to the result.
			mGame.mDataProcess.userItemIntoPack(mGame.mDataPool.getItem(itemID),
					mGame.mDataProcess.createUserItem(mGame.mDataPool.getItem(itemID), 0, true));
			result = Global.sumStr(result, "\n获得：", mGame.mDataPool.getItem(itemID).mItemName);
		}
		mResult = result;
		wrapText();
		setPlayed();
	}

	private void setPlayed() {
		Struct_UserGameData d = mGame.mDataPool.mMyGameData;
		switch (mKind) {
		case KIND_FIGHT:
			// Math.max keeps the mark from dropping when an older event is played after a newer
			// one.
			d.mMaxFightEventID = Math.max(d.mMaxFightEventID, mEventID);
			break;
		case KIND_VOTE:
			d.mMaxVoteEventID = Math.max(d.mMaxVoteEventID, mEventID);
			break;
		case KIND_SIDE:
			d.mMaxSelectSideEventID = Math.max(d.mMaxSelectSideEventID, mEventID);
			break;
		case KIND_TENDENCY:
			d.mMaxSelectTendencyEventID = Math.max(d.mMaxSelectTendencyEventID, mEventID);
			break;
		default:
			d.mMaxQuestionEventID = Math.max(d.mMaxQuestionEventID, mEventID);
			break;
		}
	}
}
