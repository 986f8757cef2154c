/*
 * Drives every screen and window of the game from one place. Callers queue a switch with a to*()
 * method, and switchUI() later takes each entry and runs applyUI(), which updates the return
 * history, swaps resources through SwitchRes, runs the target's init and restarts music only when
 * the track changes. Between switches, logic(), paint() and the input methods route by
 * mCurUI.mLabel to one screen or window object, and a label with no case does nothing. mNextUIList
 * is locked on itself because other threads append to it; the history, mScreenUI and mClosingUI
 * are not locked. The two captures are redrawn during switches and on request, and painted through
 * paintScreenCapture() and paintWindowCapture().
 */
package com.syribex.game.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.util.Log;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.activity.Wnd_Activity;
import com.syribex.game.component.Common;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.Struct_BaseUI;
import com.syribex.game.data.struct.client.Struct_UserItem;
import com.syribex.game.data.struct.client.Struct_UserMessage;
import com.syribex.game.datasystem.client.HttpComm;
import com.syribex.game.res.SwitchRes;
import com.syribex.game.ui.base.UI_Combat;
import com.syribex.game.ui.base.UI_CreateUser;
import com.syribex.game.ui.base.UI_FightDemo;
import com.syribex.game.ui.base.UI_Guide;
import com.syribex.game.ui.base.UI_Logo;
import com.syribex.game.ui.base.UI_MyCorp;
import com.syribex.game.ui.base.UI_OtherCorp;
import com.syribex.game.ui.base.UI_SelectVersion;
import com.syribex.game.ui.base.UI_Street;
import com.syribex.game.ui.base.UI_Title;
import com.syribex.game.ui.base.UI_Weibo;
import com.syribex.game.ui.base.UI_YD_TELE_Menu;
import com.syribex.game.ui.base.Wnd_Achievement;
import com.syribex.game.ui.base.Wnd_Config;
import com.syribex.game.ui.base.Wnd_Contest;
import com.syribex.game.ui.base.Wnd_Event;
import com.syribex.game.ui.base.Wnd_Fate;
import com.syribex.game.ui.base.Wnd_Friend;
import com.syribex.game.ui.base.Wnd_GPSEncounter;
import com.syribex.game.ui.base.Wnd_ItemConfirm;
import com.syribex.game.ui.base.Wnd_List;
import com.syribex.game.ui.base.Wnd_LoginAward;
import com.syribex.game.ui.base.Wnd_LuckyDraw;
import com.syribex.game.ui.base.Wnd_Market;
import com.syribex.game.ui.base.Wnd_Message;
import com.syribex.game.ui.base.Wnd_Mission;
import com.syribex.game.ui.base.Wnd_MissionDetail;
import com.syribex.game.ui.base.Wnd_PKCelebrity;
import com.syribex.game.ui.base.Wnd_Prepaid;
import com.syribex.game.ui.base.Wnd_PropsUsedList;
import com.syribex.game.ui.base.Wnd_Ranking;
import com.syribex.game.ui.base.Wnd_SecondFight;
import com.syribex.game.ui.base.Wnd_SecondInfo;
import com.syribex.game.ui.base.Wnd_SecondTrade;
import com.syribex.game.ui.base.Wnd_SelectTendency;
import com.syribex.game.ui.base.Wnd_SendGift;
import com.syribex.game.ui.base.Wnd_SendGlobalInfo;
import com.syribex.game.ui.base.Wnd_SendMsg;
import com.syribex.game.ui.base.Wnd_ShowGlobalInfo;
import com.syribex.game.ui.base.Wnd_Store;
import com.syribex.game.ui.base.Wnd_StreetList;
import com.syribex.game.ui.base.Wnd_User;
import com.syribex.game.ui.base.Wnd_Wage;
import com.syribex.game.ui.front.Dlg_YesNo;

import java.util.ArrayList;

import lib.ndsdk.R;

/**
 * The base layer: holds every screen (labels 0-12, style 0) and window (labels 13-48, style 1),
 * queues switches requested by the to*() methods and applies them in switchUI(), keeps the
 * history behind toLastUI(), and the two 800x480 captures drawn under windows and dialogs.
 */
public class BaseUI {
	private Game mGame;

	/**
	 * The entry that is shown and gets input. It starts as a placeholder with label -1, which no
	 * dispatch case handles, so nothing is drawn or handled until the first switch.
	 */
	public Struct_BaseUI mCurUI;
	/**
	 * Switches waiting for switchUI(); it is appended to from other threads (shutDoneByException()
	 * among them), so every access locks on the list itself.
	 */
	public ArrayList<Struct_BaseUI> mNextUIList;
	// Entries to return to; labels are unique and never the current one
	private ArrayList<Struct_BaseUI> mLastUIList;
	// The full screen that is live (the current one, or the one under the current window)
	private Struct_BaseUI mScreenUI;
	// The entry that asked for toLastUI(); it is not kept in the history
	private Struct_BaseUI mClosingUI;
	// The track of the last switch. A switch calls the player only when the track changes, so a
	// switch between onPause (which closes the music) and onResume does not start it again.
	private int mMusicID;

	/**
	 * Capture of a full screen, redrawn before a screen is left and after the screen under a
	 * window is reloaded.
	 */
	public Bitmap mScreenBuffer;
	/**
	 * Capture of a window, drawn over a transparent clear so it can be laid over mScreenBuffer.
	 */
	public Bitmap mWindowBuffer;

	/**
	 * One object per label. They live as long as BaseUI, so a screen keeps its fields between
	 * visits unless its init resets them.
	 */
	public UI_Logo mUILogo;
	public UI_Title mUITitle;
	public UI_YD_TELE_Menu mUI_YD_TELE_Menu;
	public UI_SelectVersion mUISelectVersion;
	public UI_CreateUser mUICreateUser;
	public UI_Street mUIStreet;
	public UI_Combat mUICombat;
	public UI_MyCorp mUIMyCorp;
	public UI_OtherCorp mUIOtherCorp;
	public UI_FightDemo mUIFightDemo;
	public UI_Weibo mUIWeibo;
	public UI_Guide mUIGuide;
	/**
	 * Window objects for labels 13 and up; Wnd_Activity comes from another package but is
	 * dispatched the same way.
	 */
	public Wnd_Config mWndConfig;
	public Wnd_User mWndUser;
	public Wnd_Mission mWndMission;
	public Wnd_Message mWndMessage;
	public Wnd_Ranking mWndRanking;
	public Wnd_Achievement mWndAchievement;
	public Wnd_Store mWndStore;
	public Wnd_Fate mWndFate;
	public Wnd_Friend mWndFriend;
	public Wnd_SecondTrade mWndSecondTrade;
	public Wnd_SecondFight mWndSecondFight;
	public Wnd_SecondInfo mWndSecondInfo;
	public Wnd_StreetList mWndStreetList;
	public Wnd_Market mWndMarket;
	public Wnd_Contest mWndContest;
	public Wnd_PKCelebrity mWndPKCelebrity;
	public Wnd_Event mWndEvent;
	public Wnd_GPSEncounter mWndGPSEncounter;
	public Wnd_List mWndList;
	public Wnd_SendGift mWndSendGift;
	public Wnd_SendMsg mWndSendMsg;
	public Wnd_SelectTendency mWndSelectTendency;
	public Wnd_LuckyDraw mWndLuckyDraw;
	public Wnd_PropsUsedList mWndPropsUsedList;
	public Wnd_Prepaid mWndPrepaid;
	public Wnd_ItemConfirm mWndItemConfirm;
	public Wnd_MissionDetail mWndMissionDetail;
	public Wnd_LoginAward mWndLoginAward;
	public Wnd_SendGlobalInfo mWndSendGlobalInfo;
	public Wnd_ShowGlobalInfo mWndShowGlobalInfo;
	public Wnd_Wage mWndWage;
	public Wnd_Activity mWndActivity;

	/**
	 * Every screen and window object is built up front, so the dispatch switches never meet a null
	 * member before destroy().
	 */
	public BaseUI(Game game) {
		mGame = game;
		mCurUI = new Struct_BaseUI();
		// Label -1 makes the first applyUI() skip the snapshot of the leaving entry and keeps the
		// placeholder out of the history, since both tests need a real label.
		mCurUI.mLabel = -1;
		mNextUIList = new ArrayList<Struct_BaseUI>();
		mLastUIList = new ArrayList<Struct_BaseUI>();
		// getMusicID() also returns -1 for labels without a track, so a first switch to such a
		// label calls no player.
		mMusicID = -1;
		// Both buffers are made once at 800x480 and reused by every capture; destroy() recycles
		// them.
		mScreenBuffer = Global.createBuffer(800, 480);
		mWindowBuffer = Global.createBuffer(800, 480);

		mUILogo = new UI_Logo(game);
		mUITitle = new UI_Title(game);
		mUI_YD_TELE_Menu = new UI_YD_TELE_Menu(game);
		mUISelectVersion = new UI_SelectVersion(game);
		mUICreateUser = new UI_CreateUser(game);
		mUIStreet = new UI_Street(game);
		mUICombat = new UI_Combat(game);
		mUIMyCorp = new UI_MyCorp(game);
		mUIOtherCorp = new UI_OtherCorp(game);
		mUIFightDemo = new UI_FightDemo(game);
		mUIWeibo = new UI_Weibo(game);
		mUIGuide = new UI_Guide(game);
		mWndConfig = new Wnd_Config(game);
		mWndUser = new Wnd_User(game);
		mWndMission = new Wnd_Mission(game);
		mWndMessage = new Wnd_Message(game);
		mWndRanking = new Wnd_Ranking(game);
		mWndAchievement = new Wnd_Achievement(game);
		mWndStore = new Wnd_Store(game);
		mWndFate = new Wnd_Fate(game);
		mWndFriend = new Wnd_Friend(game);
		mWndSecondTrade = new Wnd_SecondTrade(game);
		mWndSecondFight = new Wnd_SecondFight(game);
		mWndSecondInfo = new Wnd_SecondInfo(game);
		mWndStreetList = new Wnd_StreetList(game);
		mWndMarket = new Wnd_Market(game);
		mWndContest = new Wnd_Contest(game);
		mWndPKCelebrity = new Wnd_PKCelebrity(game);
		mWndEvent = new Wnd_Event(game);
		mWndGPSEncounter = new Wnd_GPSEncounter(game);
		mWndList = new Wnd_List(game);
		mWndSendGift = new Wnd_SendGift(game);
		mWndSendMsg = new Wnd_SendMsg(game);
		mWndSelectTendency = new Wnd_SelectTendency(game);
		mWndLuckyDraw = new Wnd_LuckyDraw(game);
		mWndPropsUsedList = new Wnd_PropsUsedList(game);
		mWndPrepaid = new Wnd_Prepaid(game);
		mWndItemConfirm = new Wnd_ItemConfirm(game);
		mWndMissionDetail = new Wnd_MissionDetail(game);
		mWndLoginAward = new Wnd_LoginAward(game);
		mWndSendGlobalInfo = new Wnd_SendGlobalInfo(game);
		mWndShowGlobalInfo = new Wnd_ShowGlobalInfo(game);
		mWndWage = new Wnd_Wage(game);
		mWndActivity = new Wnd_Activity(game);
	}

	/**
	 * Every object is destroyed and nulled and both captures are recycled, so after this no
	 * dispatch method or switchUI() may be called again.
	 */
	public void destroy() {
		mUILogo.destroy(); mUILogo = null;
		mUITitle.destroy(); mUITitle = null;
		mUI_YD_TELE_Menu.destroy(); mUI_YD_TELE_Menu = null;
		mUISelectVersion.destroy(); mUISelectVersion = null;
		mUICreateUser.destroy(); mUICreateUser = null;
		mUIStreet.destroy(); mUIStreet = null;
		mUICombat.destroy(); mUICombat = null;
		mUIMyCorp.destroy(); mUIMyCorp = null;
		mUIOtherCorp.destroy(); mUIOtherCorp = null;
		mUIFightDemo.destroy(); mUIFightDemo = null;
		mUIWeibo.destroy(); mUIWeibo = null;
		mUIGuide.destroy(); mUIGuide = null;
		mWndConfig.destroy(); mWndConfig = null;
		mWndUser.destroy(); mWndUser = null;
		mWndMission.destroy(); mWndMission = null;
		mWndMessage.destroy(); mWndMessage = null;
		mWndRanking.destroy(); mWndRanking = null;
		mWndAchievement.destroy(); mWndAchievement = null;
		mWndStore.destroy(); mWndStore = null;
		mWndFate.destroy(); mWndFate = null;
		mWndFriend.destroy(); mWndFriend = null;
		mWndSecondTrade.destroy(); mWndSecondTrade = null;
		mWndSecondFight.destroy(); mWndSecondFight = null;
		mWndSecondInfo.destroy(); mWndSecondInfo = null;
		mWndStreetList.destroy(); mWndStreetList = null;
		mWndMarket.destroy(); mWndMarket = null;
		mWndContest.destroy(); mWndContest = null;
		mWndPKCelebrity.destroy(); mWndPKCelebrity = null;
		mWndEvent.destroy(); mWndEvent = null;
		mWndGPSEncounter.destroy(); mWndGPSEncounter = null;
		mWndList.destroy(); mWndList = null;
		mWndSendGift.destroy(); mWndSendGift = null;
		mWndSendMsg.destroy(); mWndSendMsg = null;
		mWndSelectTendency.destroy(); mWndSelectTendency = null;
		mWndLuckyDraw.destroy(); mWndLuckyDraw = null;
		mWndPropsUsedList.destroy(); mWndPropsUsedList = null;
		mWndPrepaid.destroy(); mWndPrepaid = null;
		mWndItemConfirm.destroy(); mWndItemConfirm = null;
		mWndMissionDetail.destroy(); mWndMissionDetail = null;
		mWndLoginAward.destroy(); mWndLoginAward = null;
		mWndSendGlobalInfo.destroy(); mWndSendGlobalInfo = null;
		mWndShowGlobalInfo.destroy(); mWndShowGlobalInfo = null;
		mWndWage.destroy(); mWndWage = null;
		mWndActivity.destroy(); mWndActivity = null;

		// recycle() frees the pixel memory at once instead of leaving it to the garbage collector.
		if (mScreenBuffer != null) {
			mScreenBuffer.recycle();
			mScreenBuffer = null;
		}
		if (mWindowBuffer != null) {
			mWindowBuffer.recycle();
			mWindowBuffer = null;
		}
		mNextUIList.clear();
		mNextUIList = null;
		mLastUIList.clear();
		mLastUIList = null;
		mCurUI = null;
		mScreenUI = null;
		mClosingUI = null;
		mGame = null;
	}

	/* ---------------- queue ---------------- */

	private void addUI(int label, Object... paraArray) {
		// Labels from 13 up become windows (style 1) and lower ones full screens. The parameters
		// are stored as given and cast back in initUI(), so their order and types must match that
		// label's case; for example toWndUser(u, 2, e) stores {u, 2, e}, and case 14 reads
		// GameUser, Integer, GameUser.
		Struct_BaseUI ui = new Struct_BaseUI();
		ui.mLabel = label;
		ui.mStyle = label >= 13 ? 1 : 0;
		ui.mParaArray = paraArray;
		addUI(ui);
	}

	private void addUI(Struct_BaseUI ui) {
		// Locked because a to*() call or shutDoneByException() may run on a thread other than the
		// one running switchUI().
		synchronized (mNextUIList) {
			mNextUIList.add(ui);
		}
	}

	/**
	 * Applies every queued entry in order. Game calls it once a frame while no dialog is open.
	 */
	public void switchUI() {
		// The queue is read again on each pass, so an entry queued while another is being applied,
		// for example by an init(), is applied in this same call.
		while (true) {
			Struct_BaseUI next;
			synchronized (mNextUIList) {
				if (mNextUIList.size() == 0) {
					return;
				}
				// Each entry is taken from the front under the lock but applied outside it, so
				// switches keep their request order and applyUI() can queue more without holding
				// the lock.
				next = mNextUIList.remove(0);
			}
			applyUI(next);
		}
	}

	private void applyUI(Struct_BaseUI next) {
		// cur is the entry being left; the early return below leaves mCurUI and the history
		// untouched.
		Struct_BaseUI cur = mCurUI;

		// History: going back to an entry cuts the history below it; login screens and the street
		// start a new one; the fight demo and the login screens are never returned to.
		int index = -1;
		// index ends at the history slot holding next's label. isBack is set only when next is the
		// very object stored in the history, which is what toLastUI() queues; every other to*()
		// builds a new entry.
		boolean isBack = false;
		for (int i = 0; i < mLastUIList.size(); i++) {
			if (mLastUIList.get(i).mLabel == next.mLabel) {
				index = i;
			}
			isBack |= mLastUIList.get(i) == next;
		}
		// Any switch applied after toLastUI() resets mClosingUI to null, so this test fails.
		// Example: toLastUI() on window 15 queues the street entry, a toWndStore() is applied
		// first, and the street entry is then skipped.
		if (isBack && mClosingUI != cur) {
			// a toLastUI() whose entry was already replaced by another switch
			return;
		}
		// A switch to any screen with label 0 through 6 (logo, login screens, street) empties the
		// history, so back never leads to anything before it.
		if (next.mStyle == 0 && next.mLabel <= 6) {
			mLastUIList.clear();
		} else if (index >= 0) {
			while (mLastUIList.size() > index) {
				mLastUIList.remove(mLastUIList.size() - 1);
			}
		} else if (cur.mLabel >= 6 && cur.mLabel != 10 && cur.mLabel != next.mLabel && cur != mClosingUI) {
			mLastUIList.add(cur);
		}
		// Cleared on every applied switch, so a back step is matched only against the switch
		// applied right after it.
		mClosingUI = null;
		Log.e("StreetFights", "Class:**BaseUI** switchUI() " + Common.getUIName(cur.mLabel) + " -> " + Common.getUIName(next.mLabel));
		Resources res = mGame.mActivity.getResources();

		// The live screen is captured before its resources go (GuideRes copies it as background)
		if (cur.mStyle == 0 && cur.mLabel != -1) {
			doSnapShot(cur, false);
		}
		// Read before mScreenUI changes and passed to SwitchRes as the screen label being left; it
		// is -1 before the first full screen.
		int screenLabel = mScreenUI == null ? -1 : mScreenUI.mLabel;

		// next equals mScreenUI only when a back step from a window returns the very screen entry
		// under it. The screen is then shown again without init, and only the window resources are
		// dropped.
		if (next.mStyle == 0 && cur.mStyle == 1 && next == mScreenUI) {
			// A window closes back onto the live screen under it, which keeps its state
			SwitchRes.switchWndRes(res, -1);
			mCurUI = next;
		} else if (next.mStyle == 0) {
			// Leaving the fight demo (10) and entering it use their own SwitchRes calls instead of
			// switchUIRes(). On leaving, -1 goes where the window branch below passes a window
			// label.
			if (cur.mLabel == 10) {
				SwitchRes.switchFromFightDemo(res, next.mLabel, -1);
			} else if (next.mLabel == 10) {
				// The theme index is p[0] as stored by toUIFightDemo(); initUI() reads the same
				// parameters again for the screen itself.
				SwitchRes.switchToFightDemo(res, (Integer) next.mParaArray[0]);
			} else {
				// Resources of a window that was open over the old screen are dropped before the
				// screen swap.
				if (cur.mStyle == 1) {
					SwitchRes.switchWndRes(res, -1);
				}
				SwitchRes.switchUIRes(res, screenLabel, next.mLabel);
			}
			mScreenUI = next;
			mCurUI = next;
			// init runs after the SwitchRes calls, so a screen's init finds its images already
			// loaded.
			initUI(next);
		} else {
			// The screen under the window: the nearest full screen in the history
			Struct_BaseUI under = mScreenUI;
			// Searching from the newest end finds the screen under a stack of windows; with no
			// screen in the history, the live screen stays under. Example: the fight demo is never
			// kept in the history, so leaving it for a window finds the street entry while
			// mScreenUI is still the demo.
			for (int i = mLastUIList.size() - 1; i >= 0; i--) {
				if (mLastUIList.get(i).mStyle == 0) {
					under = mLastUIList.get(i);
					break;
				}
			}
			// From the fight demo, one call loads both the screen under the window and the window.
			if (cur.mLabel == 10) {
				SwitchRes.switchFromFightDemo(res, under.mLabel, next.mLabel);
			} else {
				// Screen resources are swapped only when the screen under changes; a window opened
				// over the same screen loads just its own.
				if (under != mScreenUI) {
					SwitchRes.switchUIRes(res, screenLabel, under.mLabel);
				}
				SwitchRes.switchWndRes(res, next.mLabel);
			}
			// A new screen under the window gets its init and a fresh capture, so mScreenBuffer
			// shows that screen and not the one just left; leaving the fight demo always takes
			// this path.
			if (under != mScreenUI || cur.mLabel == 10) {
				mScreenUI = under;
				initUI(under);
				doSnapShot(under, false);
			}
			mCurUI = next;
			// The window is made current and initialised last, after the screen under it is ready.
			initUI(next);
		}

		// For a window, the track is that of the screen under it. Example: window 19 opened over
		// the street (6) still maps to music_bg, so the player is not called and the music does
		// not restart.
		int musicID = getMusicID(next.mLabel);
		if (musicID != mMusicID) {
			mMusicID = musicID;
			playMusic(next.mLabel);
		}
	}

	/**
	 * Runs the init of the screen or window of ui.mLabel with the parameters stored in ui.
	 */
	public void initUI(Struct_BaseUI ui) {
		// Each case casts p to the types its to*() method stored. Labels 4, 13 and 38 to 41 have
		// no case, so they get no init.
		Object[] p = ui.mParaArray;
		switch (ui.mLabel) {
		case 0: mUILogo.init(); break;
		case 1: mUITitle.init(); break;
		case 2: mUI_YD_TELE_Menu.init(); break;
		case 3: mUISelectVersion.init(); break;
		case 5: mUICreateUser.init(); break;
		// addUI's varargs boxed the street number into an Integer, and the cast unboxes it.
		case 6: mUIStreet.init((Integer) p[0]); break;
		case 7: mUICombat.init(); break;
		case 8: mUIMyCorp.init(); break;
		case 9: mUIOtherCorp.init((GameUser) p[0]); break;
		// p[1] is the Object[] passed to toUIFightDemo(); it stays one element because addUI() was
		// called with two arguments.
		case 10: mUIFightDemo.init((Integer) p[0], (Object[]) p[1]); break;
		case 11: mUIWeibo.init(); break;
		case 12: mUIGuide.init(); break;
		case 14: mWndUser.init((GameUser) p[0], (Integer) p[1], (GameUser) p[2]); break;
		case 15: mWndMission.init((Integer) p[0]); break;
		case 16: mWndMessage.init((Integer) p[0], (Integer) p[1]); break;
		case 17: mWndRanking.init(); break;
		case 18: mWndAchievement.init(); break;
		case 19: mWndStore.init(); break;
		case 20: mWndFate.init(); break;
		case 21: mWndFriend.init((Integer) p[0]); break;
		case 22: mWndSecondTrade.init(); break;
		case 23: mWndSecondFight.init(); break;
		case 24: mWndSecondInfo.init(); break;
		case 25: mWndStreetList.init(); break;
		case 26: mWndMarket.init(); break;
		case 27: mWndContest.init(); break;
		case 28: mWndPKCelebrity.init(); break;
		case 29: mWndEvent.init((String[]) p[0]); break;
		case 30: mWndGPSEncounter.init((String[]) p[0]); break;
		case 31: mWndList.init(); break;
		case 32: mWndSendGift.init((String) p[0]); break;
		case 33: mWndSendMsg.init((String) p[0], (Struct_UserMessage) p[1]); break;
		case 34: mWndSelectTendency.init((Integer) p[0]); break;
		case 35: mWndLuckyDraw.init((Integer) p[0], (Integer) p[1]); break;
		case 36: mWndPropsUsedList.init(); break;
		case 37: mWndPrepaid.init((int[]) p[0]); break;
		case 42: mWndItemConfirm.init((Integer) p[0], (Struct_UserItem) p[1], (GameUser) p[2]); break;
		case 43: mWndMissionDetail.init((Integer) p[0]); break;
		case 44: mWndLoginAward.init(); break;
		case 45: mWndSendGlobalInfo.init(); break;
		case 46: mWndShowGlobalInfo.init(); break;
		case 47: mWndWage.init((GameUser) p[0]); break;
		case 48: mWndActivity.init(); break;
		default: break;
		}
	}

	/* ---------------- to*() ---------------- */

	/**
	 * Back to the entry before the current one; from a later screen with no history, to the
	 * player's own street.
	 */
	public void toLastUI() {
		// Recorded before queueing, so applyUI() can tell this back step from other switches and
		// does not push the closing entry onto the history.
		mClosingUI = mCurUI;
		if (mLastUIList.size() > 0) {
			// The stored entry object itself is queued, so it carries its earlier parameters; for
			// example, a street entry reopens the same street number.
			addUI(mLastUIList.get(mLastUIList.size() - 1));
		} else if (mCurUI.mLabel > 6) {
			toUIStreet(mGame.mDataPool.mMine.mUserStreetData.mStreetNum);
		}
	}

	public void toUILogo() { addUI(0); }
	public void toUITitle() { addUI(1); }
	public void toUI_YD_TELE_Menu() { addUI(2); }
	public void toUISelectVersion() { addUI(3); }
	public void toUICreateUser() { addUI(5); }
	/**
	 * The numbers in these methods are the labels that initUI(), paint() and the other dispatchers
	 * switch on; no method here queues labels 4 or 38 to 41.
	 */
	public void toUIStreet(int streetNum) { addUI(6, streetNum); }
	public void toUICombat() { addUI(7); }
	public void toUIMyCorp() { addUI(8); }
	public void toUIOtherCorp(GameUser user) { addUI(9, user); }
	public void toUIFightDemo(int themeIndex, Object[] paraArray) { addUI(10, themeIndex, paraArray); }
	public void toUIWeibo() { addUI(11); }
	public void toUIGuide() { addUI(12); }
	public void toWndConfig() { addUI(13); }
	public void toWndUser(GameUser user, int page, GameUser employer) { addUI(14, user, page, employer); }
	public void toWndMission(int tab) { addUI(15, tab); }
	public void toWndMessage(int category, int index) { addUI(16, category, index); }
	public void toWndRanking() { addUI(17); }
	public void toWndAchievement() { addUI(18); }
	public void toWndStore() { addUI(19); }
	public void toWndFate() { addUI(20); }
	public void toWndFriend(int tab) { addUI(21, tab); }
	public void toSecondTrade() { addUI(22); }
	public void toSecondFight() { addUI(23); }
	public void toSecondInfo() { addUI(24); }
	public void toWndStreetList() { addUI(25); }
	public void toWndMarket() { addUI(26); }
	public void toWndContest() { addUI(27); }
	public void toWndPKCelebrity() { addUI(28); }
	/**
	 * Casting to Object makes the String[] a single parameter; without it, varargs would take the
	 * array as the parameter array itself, and initUI()'s (String[]) p[0] cast would fail.
	 */
	public void toWndEvent(String[] letter) { addUI(29, (Object) letter); }
	public void toWndGPSEncounter(String[] letter) { addUI(30, (Object) letter); }
	public void toWndList() { addUI(31); }
	public void toWndSendGift(String receiveID) { addUI(32, receiveID); }
	public void toWndSendMsg(String receiveID, Struct_UserMessage replyTo) { addUI(33, receiveID, replyTo); }
	public void toWndSelectTendency(int type) { addUI(34, type); }
	public void toWndLuckyDraw(int fromLabel, int type) { addUI(35, fromLabel, type); }
	public void toWndPropsUsedList() { addUI(36); }
	public void toWndItemConfirm(int type, Struct_UserItem userItem, GameUser receiver) { addUI(42, type, userItem, receiver); }
	public void toWndMissionDetail(int missionID) { addUI(43, missionID); }
	public void toWndLoginAward() { addUI(44); }
	public void toWndSendGlobalInfo() { addUI(45); }
	public void toWndShowGlobalInfo() { addUI(46); }
	public void toWndWage(GameUser user) { addUI(47, user); }
	public void toWndActivity() { addUI(48); }

	/**
	 * Opens the prepaid window with the payment methods of this build's channel.
	 */
	public void gotoPrepaid() {
		// With storeStyle set to "uc", the first branch runs and the window is given the single
		// method UCPAY.
		String storeStyle = "uc";
		int[] styles;
		if (storeStyle.equals("uc")) {
			styles = new int[]{Wnd_Prepaid.UCPAY};
		} else if (storeStyle.equals("91")) {
			styles = new int[]{Wnd_Prepaid.PAY_91};
		} else if (storeStyle.equals("downjoy")) {
			styles = new int[]{Wnd_Prepaid.DOWNJOYPAY};
		} else if (storeStyle.equals("mm")) {
			styles = new int[]{Wnd_Prepaid.MMPAY};
		} else if (storeStyle.equals("yd")) {
			styles = new int[]{Wnd_Prepaid.YDSMS};
		} else if (storeStyle.equals("tele")) {
			styles = new int[]{Wnd_Prepaid.TELESMS, Wnd_Prepaid.TELETHIRDPAY};
		} else if (storeStyle.equals("wyx")) {
			styles = new int[]{Wnd_Prepaid.WEIBI};
		} else {
			styles = new int[]{Wnd_Prepaid.ALIPAY, Wnd_Prepaid.SHENZHOUFU};
		}
		// An int[] is not an Object[], so varargs wraps it as one element, which initUI() casts
		// back to int[].
		addUI(37, styles);
	}

	/* ---------------- music ---------------- */

	// Windows keep the track of the screen under them
	private int getMusicID(int label) {
		// Example: window 19 over the corp screen (8) gives music_corp.
		if (label >= 13 && mScreenUI != null) {
			label = mScreenUI.mLabel;
		}
		switch (label) {
		case 0: case 1: case 2: case 3: case 4: case 5:
			return R.raw.music_login_register;
		case 6: case 11: case 12:
			return R.raw.music_bg;
		case 7:
			return R.raw.music_combat;
		case 8: case 9:
			return R.raw.music_corp;
		case 10:
			return R.raw.music_fight;
		default:
			// -1 means no track. applyUI() still stores it, so the current music keeps playing,
			// and a later switch to a label with a real track counts as a change and calls the
			// player.
			return -1;
		}
	}

	/** The player checks the music switch. */
	public void playMusic(int label) {
		// The track is worked out again from the label rather than taken from mMusicID, so a
		// window label plays the track of the screen under it.
		int musicID = getMusicID(label);
		if (musicID != -1) {
			mGame.mAudioPlayer.playMusic(musicID);
		}
	}

	/* ---------------- captures ---------------- */

	/**
	 * Captures ui into mScreenBuffer (full screen) or into a cleared mWindowBuffer (window).
	 * Both callers pass false; the flag changes nothing here.
	 */
	public void doSnapShot(Struct_BaseUI ui, boolean b) {
		// Full screens are erased to black and windows to transparent, so a window capture can be
		// laid over the screen capture.
		if (ui.mStyle == 0) {
			// The placeholder label -1 is never captured, and a null or recycled buffer is skipped
			// instead of drawn into.
			if (ui.mLabel != -1 && mScreenBuffer != null && !mScreenBuffer.isRecycled()) {
				mScreenBuffer.eraseColor(Color.BLACK);
				doScreenshots(Global.getCanvas(mScreenBuffer), ui.mLabel);
			}
		} else if (mWindowBuffer != null && !mWindowBuffer.isRecycled()) {
			mWindowBuffer.eraseColor(Color.TRANSPARENT);
			doScreenshots(Global.getCanvas(mWindowBuffer), ui.mLabel);
		}
	}

	/** Redraws mScreenBuffer from the full screen that is live under any window. */
	public void refreshScreenCapture() {
		if (mScreenUI != null) {
			doSnapShot(mScreenUI, false);
		}
	}

	/** Redraws mWindowBuffer from the current window (cleared when there is none). */
	public void refreshWindowCapture() {
		// Clearing when no window is current keeps an old window image from being drawn over a
		// plain screen.
		if (mCurUI.mStyle == 1) {
			doSnapShot(mCurUI, false);
		} else if (mWindowBuffer != null && !mWindowBuffer.isRecycled()) {
			mWindowBuffer.eraseColor(Color.TRANSPARENT);
		}
	}

	public void paintScreenCapture(Canvas canvas, int alpha) {
		// The buffer is drawn at 0,0, matching its 800x480 size, with the caller's alpha passed
		// through to Global.drawImage.
		Global.drawImage(canvas, mScreenBuffer, 0, 0, alpha, 20);
	}

	public void paintWindowCapture(Canvas canvas, int alpha) {
		Global.drawImage(canvas, mWindowBuffer, 0, 0, alpha, 20);
	}

	private void doScreenshots(Canvas c, int label) {
		// Covers every label that paint() draws, including 2 and 13, which have no logic().
		switch (label) {
		case 0: mUILogo.doScreenshots(c); break;
		case 1: mUITitle.doScreenshots(c); break;
		case 2: mUI_YD_TELE_Menu.doScreenshots(c); break;
		case 3: mUISelectVersion.doScreenshots(c); break;
		case 5: mUICreateUser.doScreenshots(c); break;
		case 6: mUIStreet.doScreenshots(c); break;
		case 7: mUICombat.doScreenshots(c); break;
		case 8: mUIMyCorp.doScreenshots(c); break;
		case 9: mUIOtherCorp.doScreenshots(c); break;
		case 10: mUIFightDemo.doScreenshots(c); break;
		case 11: mUIWeibo.doScreenshots(c); break;
		case 12: mUIGuide.doScreenshots(c); break;
		case 13: mWndConfig.doScreenshots(c); break;
		case 14: mWndUser.doScreenshots(c); break;
		case 15: mWndMission.doScreenshots(c); break;
		case 16: mWndMessage.doScreenshots(c); break;
		case 17: mWndRanking.doScreenshots(c); break;
		case 18: mWndAchievement.doScreenshots(c); break;
		case 19: mWndStore.doScreenshots(c); break;
		case 20: mWndFate.doScreenshots(c); break;
		case 21: mWndFriend.doScreenshots(c); break;
		case 22: mWndSecondTrade.doScreenshots(c); break;
		case 23: mWndSecondFight.doScreenshots(c); break;
		case 24: mWndSecondInfo.doScreenshots(c); break;
		case 25: mWndStreetList.doScreenshots(c); break;
		case 26: mWndMarket.doScreenshots(c); break;
		case 27: mWndContest.doScreenshots(c); break;
		case 28: mWndPKCelebrity.doScreenshots(c); break;
		case 29: mWndEvent.doScreenshots(c); break;
		case 30: mWndGPSEncounter.doScreenshots(c); break;
		case 31: mWndList.doScreenshots(c); break;
		case 32: mWndSendGift.doScreenshots(c); break;
		case 33: mWndSendMsg.doScreenshots(c); break;
		case 34: mWndSelectTendency.doScreenshots(c); break;
		case 35: mWndLuckyDraw.doScreenshots(c); break;
		case 36: mWndPropsUsedList.doScreenshots(c); break;
		case 37: mWndPrepaid.doScreenshots(c); break;
		case 42: mWndItemConfirm.doScreenshots(c); break;
		case 43: mWndMissionDetail.doScreenshots(c); break;
		case 44: mWndLoginAward.doScreenshots(c); break;
		case 45: mWndSendGlobalInfo.doScreenshots(c); break;
		case 46: mWndShowGlobalInfo.doScreenshots(c); break;
		case 47: mWndWage.doScreenshots(c); break;
		case 48: mWndActivity.doScreenshots(c); break;
		default: break;
		}
	}

	/* ---------------- frame ---------------- */

	public void logic() {
		// Only labels with per-frame work are listed; others, such as 2, 13 and 37, get no logic
		// call while current.
		switch (mCurUI.mLabel) {
		case 0: mUILogo.logic(); break;
		case 1: mUITitle.logic(); break;
		case 3: mUISelectVersion.logic(); break;
		case 5: mUICreateUser.logic(); break;
		case 6: mUIStreet.logic(); break;
		case 7: mUICombat.logic(); break;
		case 8: mUIMyCorp.logic(); break;
		case 9: mUIOtherCorp.logic(); break;
		case 10: mUIFightDemo.logic(); break;
		case 11: mUIWeibo.logic(); break;
		case 12: mUIGuide.logic(); break;
		case 14: mWndUser.logic(); break;
		case 15: mWndMission.logic(); break;
		case 16: mWndMessage.logic(); break;
		case 17: mWndRanking.logic(); break;
		case 20: mWndFate.logic(); break;
		case 21: mWndFriend.logic(); break;
		case 22: mWndSecondTrade.logic(); break;
		case 23: mWndSecondFight.logic(); break;
		case 24: mWndSecondInfo.logic(); break;
		case 25: mWndStreetList.logic(); break;
		case 26: mWndMarket.logic(); break;
		case 29: mWndEvent.logic(); break;
		case 30: mWndGPSEncounter.logic(); break;
		case 31: mWndList.logic(); break;
		case 33: mWndSendMsg.logic(); break;
		case 35: mWndLuckyDraw.logic(); break;
		case 42: mWndItemConfirm.logic(); break;
		case 43: mWndMissionDetail.logic(); break;
		case 45: mWndSendGlobalInfo.logic(); break;
		default: break;
		}
	}

	public void paint(Canvas c) {
		// Draws the current entry only; the placeholder label -1 draws nothing.
		switch (mCurUI.mLabel) {
		case 0: mUILogo.paint(c); break;
		case 1: mUITitle.paint(c); break;
		case 2: mUI_YD_TELE_Menu.paint(c); break;
		case 3: mUISelectVersion.paint(c); break;
		case 5: mUICreateUser.paint(c); break;
		case 6: mUIStreet.paint(c); break;
		case 7: mUICombat.paint(c); break;
		case 8: mUIMyCorp.paint(c); break;
		case 9: mUIOtherCorp.paint(c); break;
		case 10: mUIFightDemo.paint(c); break;
		case 11: mUIWeibo.paint(c); break;
		case 12: mUIGuide.paint(c); break;
		case 13: mWndConfig.paint(c); break;
		case 14: mWndUser.paint(c); break;
		case 15: mWndMission.paint(c); break;
		case 16: mWndMessage.paint(c); break;
		case 17: mWndRanking.paint(c); break;
		case 18: mWndAchievement.paint(c); break;
		case 19: mWndStore.paint(c); break;
		case 20: mWndFate.paint(c); break;
		case 21: mWndFriend.paint(c); break;
		case 22: mWndSecondTrade.paint(c); break;
		case 23: mWndSecondFight.paint(c); break;
		case 24: mWndSecondInfo.paint(c); break;
		case 25: mWndStreetList.paint(c); break;
		case 26: mWndMarket.paint(c); break;
		case 27: mWndContest.paint(c); break;
		case 28: mWndPKCelebrity.paint(c); break;
		case 29: mWndEvent.paint(c); break;
		case 30: mWndGPSEncounter.paint(c); break;
		case 31: mWndList.paint(c); break;
		case 32: mWndSendGift.paint(c); break;
		case 33: mWndSendMsg.paint(c); break;
		case 34: mWndSelectTendency.paint(c); break;
		case 35: mWndLuckyDraw.paint(c); break;
		case 36: mWndPropsUsedList.paint(c); break;
		case 37: mWndPrepaid.paint(c); break;
		case 42: mWndItemConfirm.paint(c); break;
		case 43: mWndMissionDetail.paint(c); break;
		case 44: mWndLoginAward.paint(c); break;
		case 45: mWndSendGlobalInfo.paint(c); break;
		case 46: mWndShowGlobalInfo.paint(c); break;
		case 47: mWndWage.paint(c); break;
		case 48: mWndActivity.paint(c); break;
		default: break;
		}
	}

	/* ---------------- input ---------------- */

	public void doScroll(Point p1, Point p2) {
		// p1 and p2 are passed on unchanged; labels without a case, such as 1, 2 and 13, ignore
		// scrolling.
		switch (mCurUI.mLabel) {
		case 0: mUILogo.doScroll(p1, p2); break;
		case 3: mUISelectVersion.doScroll(p1, p2); break;
		case 5: mUICreateUser.doScroll(p1, p2); break;
		case 6: mUIStreet.doScroll(p1, p2); break;
		case 7: mUICombat.doScroll(p1, p2); break;
		case 8: mUIMyCorp.doScroll(p1, p2); break;
		case 9: mUIOtherCorp.doScroll(p1, p2); break;
		case 10: mUIFightDemo.doScroll(p1, p2); break;
		case 11: mUIWeibo.doScroll(p1, p2); break;
		case 12: mUIGuide.doScroll(p1, p2); break;
		case 14: mWndUser.doScroll(p1, p2); break;
		case 15: mWndMission.doScroll(p1, p2); break;
		case 16: mWndMessage.doScroll(p1, p2); break;
		case 17: mWndRanking.doScroll(p1, p2); break;
		case 18: mWndAchievement.doScroll(p1, p2); break;
		case 19: mWndStore.doScroll(p1, p2); break;
		case 20: mWndFate.doScroll(p1, p2); break;
		case 21: mWndFriend.doScroll(p1, p2); break;
		case 22: mWndSecondTrade.doScroll(p1, p2); break;
		case 23: mWndSecondFight.doScroll(p1, p2); break;
		case 24: mWndSecondInfo.doScroll(p1, p2); break;
		case 25: mWndStreetList.doScroll(p1, p2); break;
		case 26: mWndMarket.doScroll(p1, p2); break;
		case 29: mWndEvent.doScroll(p1, p2); break;
		case 30: mWndGPSEncounter.doScroll(p1, p2); break;
		case 31: mWndList.doScroll(p1, p2); break;
		case 32: mWndSendGift.doScroll(p1, p2); break;
		case 33: mWndSendMsg.doScroll(p1, p2); break;
		case 35: mWndLuckyDraw.doScroll(p1, p2); break;
		case 42: mWndItemConfirm.doScroll(p1, p2); break;
		case 43: mWndMissionDetail.doScroll(p1, p2); break;
		case 45: mWndSendGlobalInfo.doScroll(p1, p2); break;
		case 46: mWndShowGlobalInfo.doScroll(p1, p2); break;
		case 47: mWndWage.doScroll(p1, p2); break;
		case 48: mWndActivity.doScroll(p1, p2); break;
		default: break;
		}
	}

	public void autoScroll(float vx, float vy) {
		// vx and vy are passed on unchanged; the labels handled are the same as in doScroll().
		switch (mCurUI.mLabel) {
		case 0: mUILogo.autoScroll(vx, vy); break;
		case 3: mUISelectVersion.autoScroll(vx, vy); break;
		case 5: mUICreateUser.autoScroll(vx, vy); break;
		case 6: mUIStreet.autoScroll(vx, vy); break;
		case 7: mUICombat.autoScroll(vx, vy); break;
		case 8: mUIMyCorp.autoScroll(vx, vy); break;
		case 9: mUIOtherCorp.autoScroll(vx, vy); break;
		case 10: mUIFightDemo.autoScroll(vx, vy); break;
		case 11: mUIWeibo.autoScroll(vx, vy); break;
		case 12: mUIGuide.autoScroll(vx, vy); break;
		case 14: mWndUser.autoScroll(vx, vy); break;
		case 15: mWndMission.autoScroll(vx, vy); break;
		case 16: mWndMessage.autoScroll(vx, vy); break;
		case 17: mWndRanking.autoScroll(vx, vy); break;
		case 18: mWndAchievement.autoScroll(vx, vy); break;
		case 19: mWndStore.autoScroll(vx, vy); break;
		case 20: mWndFate.autoScroll(vx, vy); break;
		case 21: mWndFriend.autoScroll(vx, vy); break;
		case 22: mWndSecondTrade.autoScroll(vx, vy); break;
		case 23: mWndSecondFight.autoScroll(vx, vy); break;
		case 24: mWndSecondInfo.autoScroll(vx, vy); break;
		case 25: mWndStreetList.autoScroll(vx, vy); break;
		case 26: mWndMarket.autoScroll(vx, vy); break;
		case 29: mWndEvent.autoScroll(vx, vy); break;
		case 30: mWndGPSEncounter.autoScroll(vx, vy); break;
		case 31: mWndList.autoScroll(vx, vy); break;
		case 32: mWndSendGift.autoScroll(vx, vy); break;
		case 33: mWndSendMsg.autoScroll(vx, vy); break;
		case 35: mWndLuckyDraw.autoScroll(vx, vy); break;
		case 42: mWndItemConfirm.autoScroll(vx, vy); break;
		case 43: mWndMissionDetail.autoScroll(vx, vy); break;
		case 45: mWndSendGlobalInfo.autoScroll(vx, vy); break;
		case 46: mWndShowGlobalInfo.autoScroll(vx, vy); break;
		case 47: mWndWage.autoScroll(vx, vy); break;
		case 48: mWndActivity.autoScroll(vx, vy); break;
		default: break;
		}
	}

	public void doTouchUp(int x, int y) {
		boolean isSucess = false;
		// Every label that paint() draws also takes touches here.
		switch (mCurUI.mLabel) {
		case 0: isSucess = mUILogo.doTouchUp(x, y); break;
		case 1: isSucess = mUITitle.doTouchUp(x, y); break;
		case 2: isSucess = mUI_YD_TELE_Menu.doTouchUp(x, y); break;
		case 3: isSucess = mUISelectVersion.doTouchUp(x, y); break;
		case 5: isSucess = mUICreateUser.doTouchUp(x, y); break;
		case 6: isSucess = mUIStreet.doTouchUp(x, y); break;
		case 7: isSucess = mUICombat.doTouchUp(x, y); break;
		case 8: isSucess = mUIMyCorp.doTouchUp(x, y); break;
		case 9: isSucess = mUIOtherCorp.doTouchUp(x, y); break;
		case 10: isSucess = mUIFightDemo.doTouchUp(x, y); break;
		case 11: isSucess = mUIWeibo.doTouchUp(x, y); break;
		case 12: isSucess = mUIGuide.doTouchUp(x, y); break;
		case 13: isSucess = mWndConfig.doTouchUp(x, y); break;
		case 14: isSucess = mWndUser.doTouchUp(x, y); break;
		case 15: isSucess = mWndMission.doTouchUp(x, y); break;
		case 16: isSucess = mWndMessage.doTouchUp(x, y); break;
		case 17: isSucess = mWndRanking.doTouchUp(x, y); break;
		case 18: isSucess = mWndAchievement.doTouchUp(x, y); break;
		case 19: isSucess = mWndStore.doTouchUp(x, y); break;
		case 20: isSucess = mWndFate.doTouchUp(x, y); break;
		case 21: isSucess = mWndFriend.doTouchUp(x, y); break;
		case 22: isSucess = mWndSecondTrade.doTouchUp(x, y); break;
		case 23: isSucess = mWndSecondFight.doTouchUp(x, y); break;
		case 24: isSucess = mWndSecondInfo.doTouchUp(x, y); break;
		case 25: isSucess = mWndStreetList.doTouchUp(x, y); break;
		case 26: isSucess = mWndMarket.doTouchUp(x, y); break;
		case 27: isSucess = mWndContest.doTouchUp(x, y); break;
		case 28: isSucess = mWndPKCelebrity.doTouchUp(x, y); break;
		case 29: isSucess = mWndEvent.doTouchUp(x, y); break;
		case 30: isSucess = mWndGPSEncounter.doTouchUp(x, y); break;
		case 31: isSucess = mWndList.doTouchUp(x, y); break;
		case 32: isSucess = mWndSendGift.doTouchUp(x, y); break;
		case 33: isSucess = mWndSendMsg.doTouchUp(x, y); break;
		case 34: isSucess = mWndSelectTendency.doTouchUp(x, y); break;
		case 35: isSucess = mWndLuckyDraw.doTouchUp(x, y); break;
		case 36: isSucess = mWndPropsUsedList.doTouchUp(x, y); break;
		case 37: isSucess = mWndPrepaid.doTouchUp(x, y); break;
		case 42: isSucess = mWndItemConfirm.doTouchUp(x, y); break;
		case 43: isSucess = mWndMissionDetail.doTouchUp(x, y); break;
		case 44: isSucess = mWndLoginAward.doTouchUp(x, y); break;
		case 45: isSucess = mWndSendGlobalInfo.doTouchUp(x, y); break;
		case 46: isSucess = mWndShowGlobalInfo.doTouchUp(x, y); break;
		case 47: isSucess = mWndWage.doTouchUp(x, y); break;
		case 48: isSucess = mWndActivity.doTouchUp(x, y); break;
		default: break;
		}
		// Sound 0 plays only when the target reports that it handled the tap.
		if(isSucess)
			mGame.mAudioPlayer.playSound(0);
	}

	// No screen reacts to double taps, long presses or two-finger moves.
	public void doDoubleClick(int x, int y) {
	}

	public void doLongPress(int x, int y) {
	}

	public void doDoubleTouch(long[] oldEventData, long[] nowEventData) {
	}

	/**
	 * The screen's own doBack first; if it does not consume the key, a window closes, a later
	 * screen goes back, and the login screens and the street ask whether to leave the game.
	 */
	public void doBack() {
		boolean done;
		// Labels without a case, such as 1, 13, 18 and 27, count as not consumed and fall through
		// to the default handling below.
		switch (mCurUI.mLabel) {
		case 0: done = mUILogo.doBack(); break;
		case 2: done = mUI_YD_TELE_Menu.doBack(); break;
		case 3: done = mUISelectVersion.doBack(); break;
		case 5: done = mUICreateUser.doBack(); break;
		case 6: done = mUIStreet.doBack(); break;
		case 7: done = mUICombat.doBack(); break;
		case 8: done = mUIMyCorp.doBack(); break;
		case 9: done = mUIOtherCorp.doBack(); break;
		case 10: done = mUIFightDemo.doBack(); break;
		case 11: done = mUIWeibo.doBack(); break;
		case 12: done = mUIGuide.doBack(); break;
		case 14: done = mWndUser.doBack(); break;
		case 15: done = mWndMission.doBack(); break;
		case 16: done = mWndMessage.doBack(); break;
		case 17: done = mWndRanking.doBack(); break;
		case 19: done = mWndStore.doBack(); break;
		case 20: done = mWndFate.doBack(); break;
		case 21: done = mWndFriend.doBack(); break;
		case 22: done = mWndSecondTrade.doBack(); break;
		case 23: done = mWndSecondFight.doBack(); break;
		case 24: done = mWndSecondInfo.doBack(); break;
		case 25: done = mWndStreetList.doBack(); break;
		case 26: done = mWndMarket.doBack(); break;
		case 28: done = mWndPKCelebrity.doBack(); break;
		case 29: done = mWndEvent.doBack(); break;
		case 30: done = mWndGPSEncounter.doBack(); break;
		case 31: done = mWndList.doBack(); break;
		case 32: done = mWndSendGift.doBack(); break;
		case 33: done = mWndSendMsg.doBack(); break;
		case 34: done = mWndSelectTendency.doBack(); break;
		case 35: done = mWndLuckyDraw.doBack(); break;
		case 42: done = mWndItemConfirm.doBack(); break;
		case 43: done = mWndMissionDetail.doBack(); break;
		case 45: done = mWndSendGlobalInfo.doBack(); break;
		default: done = false; break;
		}
		// The placeholder label -1 before the first switch ignores back entirely.
		if (done || mCurUI.mLabel == -1) {
			return;
		}
		// Example: back on window 13 calls toLastUI(), while back on the title (1) opens the exit
		// question, because label 1 is a screen at or below 6.
		if (mCurUI.mStyle == 1 || mCurUI.mLabel > 6) {
			toLastUI();
		} else {
			// Opens FrontUI dialog 11 with Dlg_YesNo.EXITGAME; whether the game ends depends on
			// that dialog's answer.
			mGame.mFrontUI.open(11, new Object[]{Dlg_YesNo.EXITGAME, "", "退出游戏？"});
		}
	}

	public void doIdle() {
		// Routes like logic(); labels without a case, such as 1, 2 and 13, do nothing.
		switch (mCurUI.mLabel) {
		case 0: mUILogo.doIdle(); break;
		case 3: mUISelectVersion.doIdle(); break;
		case 5: mUICreateUser.doIdle(); break;
		case 6: mUIStreet.doIdle(); break;
		case 7: mUICombat.doIdle(); break;
		case 8: mUIMyCorp.doIdle(); break;
		case 9: mUIOtherCorp.doIdle(); break;
		case 10: mUIFightDemo.doIdle(); break;
		case 11: mUIWeibo.doIdle(); break;
		case 12: mUIGuide.doIdle(); break;
		case 14: mWndUser.doIdle(); break;
		case 15: mWndMission.doIdle(); break;
		case 16: mWndMessage.doIdle(); break;
		case 17: mWndRanking.doIdle(); break;
		case 20: mWndFate.doIdle(); break;
		case 21: mWndFriend.doIdle(); break;
		case 22: mWndSecondTrade.doIdle(); break;
		case 23: mWndSecondFight.doIdle(); break;
		case 24: mWndSecondInfo.doIdle(); break;
		case 25: mWndStreetList.doIdle(); break;
		case 26: mWndMarket.doIdle(); break;
		case 28: mWndPKCelebrity.doIdle(); break;
		case 29: mWndEvent.doIdle(); break;
		case 30: mWndGPSEncounter.doIdle(); break;
		case 31: mWndList.doIdle(); break;
		case 32: mWndSendGift.doIdle(); break;
		case 33: mWndSendMsg.doIdle(); break;
		case 35: mWndLuckyDraw.doIdle(); break;
		case 42: mWndItemConfirm.doIdle(); break;
		case 43: mWndMissionDetail.doIdle(); break;
		case 45: mWndSendGlobalInfo.doIdle(); break;
		default: break;
		}
	}

	/**
	 * Called from network threads when the session is lost (139041) or the network or server is
	 * gone (139018, 139019): shows why and, in game, stops background work and returns to the
	 * login chooser. Only the queue and the synchronized dialog queue are touched here.
	 */
	public synchronized void shutDoneByException(int errorCode) {
		Log.e("StreetFights", "Class:**BaseUI** shutDoneByException() errorCode=" + errorCode);
		// Returns without action once destroy() has nulled mCurUI, or while FrontUI is not yet
		// set.
		if (mCurUI == null || mGame.mFrontUI == null) {
			return;
		}
		// Label 6 or above covers the street, later screens and every window.
		if (mCurUI.mLabel >= 6) {
			synchronized (mNextUIList) {
				// The method is synchronized, so when several requests fail together, only the
				// first queues label 3 and opens the message; later ones find it in the queue and
				// return.
				for (int i = 0; i < mNextUIList.size(); i++) {
					if (mNextUIList.get(i).mLabel == 3) {
						return;
					}
				}
			}
			// Background updates are stopped before the switch, and the message dialog opens on
			// top.
			mGame.mClientDataSystem.mBackgroundUpdate.dropThread();
			toUISelectVersion();
			mGame.mFrontUI.open(6, new Object[]{"", HttpComm.getExceptionStringZh(errorCode)});
		} else if (mGame.mFrontUI.getLabel() == -1) {
			mGame.mFrontUI.open(6, new Object[]{"", HttpComm.getExceptionStringZh(errorCode)});
		}
	}
}
