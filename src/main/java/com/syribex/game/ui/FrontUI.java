/*
 * Shows one full-screen overlay at a time (an animation, dialog, help layer or mini game) on top
 * of the base UI, and runs two busy indicators and short toasts. Callers post requests with
 * open(), which become Struct_FrontUI records in a FIFO queue; processUIQueue moves the head into
 * mCurFrontUI, snapshots the base UI and calls initFrontUI to pass the casted parameters to the
 * matching component. Every input, logic and paint method then dispatches on the current label,
 * and doBack/doClose clear it so the next queued request can be taken. cutInLine lets one request
 * displace the current overlay, which is parked in a single slot and resumed before the queue. The
 * system progress uses the platform ProgressDialog on the UI thread, while the game progress draws
 * a spinner directly onto the screen surface from its own thread.
 */
package com.syribex.game.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.widget.Toast;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.ScreenView;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.Struct_FrontUI;
import com.syribex.game.data.struct.client.Struct_Item;
import com.syribex.game.data.struct.client.Struct_Skill;
import com.syribex.game.data.struct.client.Struct_UserItem;
import com.syribex.game.data.struct.client.Struct_UserSkill;
import com.syribex.game.res.Res;
import com.syribex.game.ui.base.engine.PageList;
import com.syribex.game.ui.front.Ani_Banner;
import com.syribex.game.ui.front.Ani_Fight;
import com.syribex.game.ui.front.Ani_Success;
import com.syribex.game.ui.front.Ani_Treasure;
import com.syribex.game.ui.front.Ani_UIAction;
import com.syribex.game.ui.front.Dlg_Bind;
import com.syribex.game.ui.front.Dlg_CommonTip;
import com.syribex.game.ui.front.Dlg_Confirm;
import com.syribex.game.ui.front.Dlg_DoAfterConfirm;
import com.syribex.game.ui.front.Dlg_DoInvitation;
import com.syribex.game.ui.front.Dlg_Employ;
import com.syribex.game.ui.front.Dlg_InputText;
import com.syribex.game.ui.front.Dlg_InvitationNotice;
import com.syribex.game.ui.front.Dlg_ItemTip;
import com.syribex.game.ui.front.Dlg_Select;
import com.syribex.game.ui.front.Dlg_Share;
import com.syribex.game.ui.front.Dlg_SkillTip;
import com.syribex.game.ui.front.Dlg_UpdateGame;
import com.syribex.game.ui.front.Dlg_YDExit;
import com.syribex.game.ui.front.Dlg_YesNo;
import com.syribex.game.ui.front.Layer_GuideIntro;
import com.syribex.game.ui.front.Layer_Help;
import com.syribex.game.ui.front.LittleGame_StealMoney;

import java.util.ArrayList;

/**
 * 最前端UI对象
 */
public class FrontUI {

	/**
	 * Each overlay component is built once in the constructor and reused; the label stored in
	 * mCurFrontUI decides which one receives init, input, logic and paint.
	 */
	private Ani_Banner mAniBanner;
	public Ani_Treasure mAniTreasure;
	public Ani_UIAction mAniUIAction;
	private Ani_Fight mAniFight;
	private Ani_Success mAniSuccess;
	
	private Dlg_Confirm mDlgConfirm;
	public Dlg_Share mDlgShare;
	
	private Dlg_CommonTip mDlgCommonTip;
	private Dlg_ItemTip mDlgItemTip;
	private Dlg_SkillTip mDlgSkillTip;
	public Dlg_YesNo mDlgYesNo;
	public Dlg_Select mDlgSelect;
	public Dlg_UpdateGame mDlgUpdateGame;
	public Dlg_Bind mDlgBind;
	public Dlg_DoInvitation mDlgDoInvitation;
	public Dlg_InvitationNotice mDlgInvitationNotice;
	public Dlg_DoAfterConfirm mDlgDoAfterConfirm;
	
	public LittleGame_StealMoney mLittleGameStealMoney;
	
	public Layer_Help mLayerHelp;
	public Layer_GuideIntro mLayerGuideIntro;
	
	public Dlg_YDExit mDlgYDExit;
	public Dlg_Employ mDlgEmploy;
	
	//B1: 系统进度管理
	private String mSysPgMsg;
	/**
	 * System progress state shared with the UI thread: 0 idle, 1 show posted but not yet shown, 2
	 * showing, 3 closing.
	 */
	private volatile int mSysPgrState;
	private ProgressDialog mProgress;
	//B2: 游戏进度管理
	private String mGamePgMsg;
	/**
	 * Frame counter of the game spinner; each frame turns the loading image by 30 degrees.
	 */
	private int mGamePgCnt;
	/**
	 * Game progress state shared with the drawing thread: 0 idle, 1 started but thread not yet
	 * running, 2 thread drawing, 3 asked to stop.
	 */
	private volatile int mGamePgrState;
	
	//B3: Toast管理
	private String mSystemTipMessage;
	
	public Dlg_InputText mDlgInputText;

	/**
	 * Static, so it is shared by every FrontUI instance; a second constructor call replaces it and
	 * destroy() nulls it for all of them.
	 */
	private static Game mGame;
	/**
	 * Pending requests in arrival order; only processUIQueue removes entries, always from index 0.
	 */
	private ArrayList<Struct_FrontUI> mUIQueue;
	private Struct_FrontUI mCurFrontUI;
	/**
	 * Holds at most one overlay displaced by cutInLine; processUIQueue resumes it before reading
	 * the queue.
	 */
	private Struct_FrontUI mFrontUIBeCutInLine;		//插队管理
	
	//---------------------------------
	public FrontUI(Game game) {
		// Every component below receives the game reference, so it must be assigned first.
		mGame = game;
		mUIQueue = new ArrayList<Struct_FrontUI>();
		
		mCurFrontUI = null;
		mFrontUIBeCutInLine = null;
		mAniBanner = new Ani_Banner(mGame);
		mAniTreasure = new Ani_Treasure(mGame);
		mAniUIAction = new Ani_UIAction(mGame);
		mAniFight = new Ani_Fight(mGame);
		mAniSuccess = new Ani_Success(mGame);
		
		mDlgConfirm = new Dlg_Confirm(mGame);
		mDlgShare = new Dlg_Share(mGame);
		
		mDlgCommonTip = new Dlg_CommonTip();
		mDlgItemTip = new Dlg_ItemTip(mGame);
		mDlgSkillTip = new Dlg_SkillTip(mGame);
		mDlgYesNo = new Dlg_YesNo(mGame);
		mDlgSelect = new Dlg_Select(mGame);
		mDlgUpdateGame = new Dlg_UpdateGame(mGame);
		mDlgBind = new Dlg_Bind(mGame);
		
		mLittleGameStealMoney = new LittleGame_StealMoney(mGame);
		
		mLayerHelp = new Layer_Help(mGame);
		
		mDlgYDExit = new Dlg_YDExit(mGame);
		mDlgDoAfterConfirm = new Dlg_DoAfterConfirm(mGame);
		mDlgInvitationNotice = new Dlg_InvitationNotice(mGame);
		mDlgDoInvitation = new Dlg_DoInvitation(mGame);
		mDlgEmploy = new Dlg_Employ(mGame);
		
		mLayerGuideIntro = new Layer_GuideIntro(mGame);
		
		mDlgInputText = new Dlg_InputText(mGame);
	}
	
	//---------------------------------
	public void destroy() {
		// After this call every method that touches mGame or a component throws
		// NullPointerException, so no further events may be routed here.
		mGame = null;
		if(mUIQueue != null) {
			mUIQueue.clear();
			mUIQueue = null;
		}
		mCurFrontUI = null;
		mFrontUIBeCutInLine = null;
		
		if(mAniBanner != null) {
			mAniBanner.destroy();
			mAniBanner = null;
		}
		if(mAniTreasure != null) {
			mAniTreasure.destroy();
			mAniTreasure = null;
		}
		if(mAniUIAction != null) {
			mAniUIAction.destroy();
			mAniUIAction = null;
		}
		if(mAniFight != null) {
			mAniFight.destroy();
			mAniFight = null;
		}
		if(mAniSuccess != null) {
			mAniSuccess.destroy();
			mAniSuccess = null;
		}
		if(mDlgConfirm != null) {
			mDlgConfirm.destroy();
			mDlgConfirm = null;
		}
		if(mDlgShare != null) {
			mDlgShare.destroy();
			mDlgShare = null;
		}
		if(mDlgCommonTip != null) {
			mDlgCommonTip.destroy();
			mDlgCommonTip = null;
		}
		if(mDlgItemTip != null) {
			mDlgItemTip.destroy();
			mDlgItemTip = null;
		}
		if(mDlgSkillTip != null) {
			mDlgSkillTip.destroy();
			mDlgSkillTip = null;
		}
		if(mDlgYesNo != null) {
			mDlgYesNo.destroy();
			mDlgYesNo = null;
		}
		if(mDlgSelect != null) {
			mDlgSelect.destroy();
			mDlgSelect = null;
		}
		if(mDlgUpdateGame != null) {
			mDlgUpdateGame.destroy();
			mDlgUpdateGame = null;
		}
		if(mDlgBind != null) {
			mDlgBind.destroy();
			mDlgBind = null;
		}
		if(mLittleGameStealMoney != null) {
			mLittleGameStealMoney.destroy();
			mLittleGameStealMoney = null;
		}
		if(mLayerHelp != null) {
			mLayerHelp.destroy();
			mLayerHelp = null;
		}
		if(mDlgYDExit != null) {
			mDlgYDExit.destroy();
			mDlgYDExit = null;
		}
		if(mDlgDoAfterConfirm != null) {
			mDlgDoAfterConfirm.destroy();
			mDlgDoAfterConfirm = null;
		}
		if(mDlgInvitationNotice != null) {
			mDlgInvitationNotice.destroy();
			mDlgInvitationNotice = null;
		}
		if(mDlgDoInvitation != null) {
			mDlgDoInvitation.destroy();
			mDlgDoInvitation = null;
		}
		if(mDlgEmploy != null) {
			mDlgEmploy.destroy();
			mDlgEmploy = null;
		}
		if(mLayerGuideIntro != null) {
			mLayerGuideIntro.destroy();
			mLayerGuideIntro = null;
		}
		mSysPgMsg = null;
		mGamePgMsg = null;
		mSystemTipMessage = null;
		
		if(mDlgInputText!=null){
			mDlgInputText.destroy();
			mDlgInputText = null;
		}
	}
	//---------------------------------
	public synchronized void open(int label, Object[] paraArray) {
		// 教程中不弹出分享对话框
		if (mGame.mTutorials.mIsOpen) {
			if(label == 7){
				return;
			}
		}
		
		// 分享对话框只允许存在一个
		if(label == 7 && hasSameFrontUI(label)) {
			return;
		}
		
		// The parameter array is stored as given and only read in initFrontUI, so its element
		// order and types must match the casts for this label there.
		Struct_FrontUI tmpStruct_FrontUI = new Struct_FrontUI();
		tmpStruct_FrontUI.mLabel = label;
		tmpStruct_FrontUI.mParaArray = paraArray;
		mUIQueue.add(tmpStruct_FrontUI);
		// Shows the request immediately only when no overlay is current and no displaced overlay
		// is waiting; otherwise it stays queued.
		processUIQueue();
	}
	
	public synchronized void cutInLine(Struct_FrontUI cutinLineFrontUI, boolean doSnapShot) {
		if(mFrontUIBeCutInLine != null) {
			Log.e("StreetFights", "Class:**FrontUI** cutInLine() mFrontUIBeCutInLine exist");
			return;
		}
		// Refuses a share dialog cutting in over another share dialog, so at most one share dialog
		// is active.
		if(cutinLineFrontUI.mLabel == 7 && mCurFrontUI != null && cutinLineFrontUI.mLabel == mCurFrontUI.mLabel) {
			Log.e("StreetFights", "Class:**FrontUI** cutInLine() mCurFrontUI is Const.DLG_SHARE");
			return;
		}
		
		// With no current overlay nothing is parked, and the cut-in request simply becomes the
		// current one.
		if(mCurFrontUI != null)
			mFrontUIBeCutInLine = mCurFrontUI;
		
		mCurFrontUI = cutinLineFrontUI;
		if(doSnapShot)
			mGame.mBaseUI.doSnapShot(mGame.mBaseUI.mCurUI, false);
		
		initFrontUI();
	}
	
	//---------------------------------
	public synchronized void processUIQueue() {
		// An overlay is still showing, so the queue waits until doClose has cleared it.
		if(mCurFrontUI != null)
			return;
		
		//插队管理
		if(mFrontUIBeCutInLine != null) {
			// The displaced overlay resumes without a new snapshot or init, so its component keeps
			// the state from its earlier init.
			mCurFrontUI = mFrontUIBeCutInLine;
			mFrontUIBeCutInLine = null;
			return;
		}
		
		if(mUIQueue.size() > 0) {
			mCurFrontUI = mUIQueue.get(0);
			mUIQueue.remove(0);
		} else {
			return;
		}
		
		// The base UI is snapshotted before the overlay is initialised, once per dequeued request.
		mGame.mBaseUI.doSnapShot(mGame.mBaseUI.mCurUI, false);
		
		initFrontUI();
	}
	
	/**
	 * A wrong element type throws ClassCastException and a short array
	 * ArrayIndexOutOfBoundsException; labels 13, 14, 17 and 19 read no parameters, and 18 hands
	 * over the whole array. An unknown label initialises nothing but stays current until doBack
	 * closes it.
	 */
	private void initFrontUI() {
		if(mCurFrontUI == null)
			return;
		switch(mCurFrontUI.mLabel) {
		case 0:
			mAniBanner.init((String[])mCurFrontUI.mParaArray[0]);
			break;
		case 2:
			mAniTreasure.init((Integer)mCurFrontUI.mParaArray[0], (Integer)mCurFrontUI.mParaArray[1], (Integer)mCurFrontUI.mParaArray[2], (Integer)mCurFrontUI.mParaArray[3], (Integer)mCurFrontUI.mParaArray[4], (Integer)mCurFrontUI.mParaArray[5], (Boolean)mCurFrontUI.mParaArray[6], (Boolean)mCurFrontUI.mParaArray[7]);
			break;
		case 3:
			mAniUIAction.init((Integer)mCurFrontUI.mParaArray[0], (Integer)mCurFrontUI.mParaArray[1]);
			break;
		case 4:
			mAniFight.init((Integer)mCurFrontUI.mParaArray[0], (Point)mCurFrontUI.mParaArray[1], (Boolean)mCurFrontUI.mParaArray[2], (int[])mCurFrontUI.mParaArray[3]);
			break;
		case 5:
			mAniSuccess.init((Integer)mCurFrontUI.mParaArray[0]);
			break;
			
		case 6:
			mDlgConfirm.init((String)mCurFrontUI.mParaArray[0], (String)mCurFrontUI.mParaArray[1]);
			break;
		case 7:
			mDlgShare.init((Integer)mCurFrontUI.mParaArray[0], (String)mCurFrontUI.mParaArray[1], (String)mCurFrontUI.mParaArray[2], (String)mCurFrontUI.mParaArray[3], (String)mCurFrontUI.mParaArray[4]);
			break;
		case 8:
			mDlgCommonTip.init((String)mCurFrontUI.mParaArray[0], (String)mCurFrontUI.mParaArray[1], (String)mCurFrontUI.mParaArray[2], (Rect)mCurFrontUI.mParaArray[3], (Integer)mCurFrontUI.mParaArray[4]);
			break;
		case 9:
			mDlgItemTip.init((Struct_Item)mCurFrontUI.mParaArray[0], (Struct_UserItem)mCurFrontUI.mParaArray[1], (Rect)mCurFrontUI.mParaArray[2], (Integer)mCurFrontUI.mParaArray[3]);
			break;
		case 10:
			mDlgSkillTip.init((Struct_Skill)mCurFrontUI.mParaArray[0], (Struct_UserSkill)mCurFrontUI.mParaArray[1], (Rect)mCurFrontUI.mParaArray[2]);
			break;
		case 11:
			mDlgYesNo.init((Integer)mCurFrontUI.mParaArray[0], (String)mCurFrontUI.mParaArray[1], (String)mCurFrontUI.mParaArray[2]);
			break;
		case 12:
			mDlgSelect.init((Integer)mCurFrontUI.mParaArray[0]);
			break;
		case 13:
			mDlgUpdateGame.init();
			break;
		case 14:
			mDlgBind.init();
			break;
		case 15:
			mLittleGameStealMoney.init((PageList)mCurFrontUI.mParaArray[0], (ArrayList)mCurFrontUI.mParaArray[1]);
			break;
		case 16:
			mLayerHelp.init((Integer)mCurFrontUI.mParaArray[0]);
			break;
		case 17:
			mDlgYDExit.init();
			break;
		case 18:
			mDlgDoAfterConfirm.init(mCurFrontUI.mParaArray);
			break;
		case 19:
			mDlgInvitationNotice.init();
			break;
		case 20:
			mDlgDoInvitation.init((String)mCurFrontUI.mParaArray[0], (Integer)mCurFrontUI.mParaArray[1], (String)mCurFrontUI.mParaArray[2], (String)mCurFrontUI.mParaArray[3], (String)mCurFrontUI.mParaArray[4]);
			break;
		case 21:
			mDlgEmploy.init((Integer)mCurFrontUI.mParaArray[0], (GameUser)mCurFrontUI.mParaArray[1]);
			break;
		case 22:
			mLayerGuideIntro.init((Integer)mCurFrontUI.mParaArray[0], (Boolean)mCurFrontUI.mParaArray[1]);
			break;
		default:
			break;
		}
	}
	
	//---------------------------------
	public int getLabel() {
		// Returns -1 when no overlay is current, which callers can test before routing input.
		return (mCurFrontUI == null) ? -1 : mCurFrontUI.mLabel;
	}
	
	//---------------------------------
	public void doIdle() {
		if(mCurFrontUI == null)
			return;
		
		// Tip dialogs (labels 8, 9, 10) close on idle; the help layer gets its own idle handler.
		switch(mCurFrontUI.mLabel) {
		case 8:
			doBack();
			break;
		case 9:
			doBack();
			break;
		case 10:
			doBack();
			break;		
		case 16:
			mLayerHelp.doIdle();
			break;
		default:
			break;
		}
	}
	
	public void doBack() {
		if(mCurFrontUI == null)
			return;
		
		// isDone true keeps the overlay open. Labels 0, 3, 4, 5, 6, 13, 15 and 18 ignore back,
		// labels 2, 7, 14 and 22 let their component decide, and every other label, including
		// unknown ones, is closed.
		boolean isDone = false;
		switch(mCurFrontUI.mLabel) {
		case 0:
			isDone = true;
			break;
		case 2:
			isDone = mAniTreasure.doBack();
			break;
		case 3:
			isDone = true;
			break;
		case 4:
			isDone = true;
			break; 
		case 5:
			isDone = true;
			break;
		case 6:
			isDone = true;
			break;
		case 7:
			isDone = mDlgShare.doBack();
			break;
		case 8:
			break;
		case 9:
			break;
		case 10:
			break;
		case 11:
			break;
		case 12:
			break;
		case 13:
			isDone = true;
			break;
		case 14:
			isDone = mDlgBind.doBack();
			break;
		case 15:
			isDone = true;
			break;
		case 16:
			break;
		case 17:
			break;
		case 18:
			isDone = true;
			break;
		case 19:
			break;
		case 20:
			break;
		case 21:
			break;
		case 22:
			isDone = mLayerGuideIntro.doBack();
			break;
		default:
			break;
		}
		
		if(!isDone)
			doClose();
	}
	
	public void doClose() {
		// Clears only the current overlay; the next queued or displaced one appears on the next
		// processUIQueue call.
		mCurFrontUI = null;
	}
	
	//---------------------------------
	public void doScroll(Point lastDrag, Point nowDrag) {
		if(mCurFrontUI == null)
			return;
		
		switch(mCurFrontUI.mLabel) {
		case 0:
			mAniBanner.doScroll(lastDrag, nowDrag);
			break;
		case 2:
			mAniTreasure.doScroll(lastDrag, nowDrag);
			break;
		case 3:
			break;
		case 4:
			break;
		case 5:
			break;
		case 6:
			break;
		// Any scroll over a tip dialog closes it through doBack, because tips return isDone false.
		case 8:
			doBack();
			break;
		case 9:
			doBack();
			break;
		case 10:
			doBack();
			break;
		case 13:
			mDlgUpdateGame.doScroll(lastDrag, nowDrag);
			break;
		default:
			break;
		}
	}

	//---------------------------------
	public void doDoubleClick(int posX, int posY) {
		if(mCurFrontUI == null)
			return;
		
		switch(mCurFrontUI.mLabel) {
		case 0:
			break;
		case 2:
			break;
		case 3:
			break;
		case 4:
			break;
		case 5:
			break;
		case 6:
			break;
		// Double click only matters for the tip dialogs, which it closes.
		case 8:
			doBack();
			break;
		case 9:
			doBack();
			break;
		case 10:
			doBack();
			break;
		default:
			break;
		}
	}

	//---------------------------------
	public void doLongPress(int posX, int posY) {
		if(mCurFrontUI == null)
			return;
		
		switch(mCurFrontUI.mLabel) {
		case 0:
			break;
		case 2:
			break;
		case 3:
			break;
		case 4:
			break;
		case 5:
			break;
		case 6:
			break;
		// A long press closes a tip dialog and does nothing for the other listed labels.
		case 8:
			doBack();
			break;
		case 9:
			doBack();
			break;
		case 10:
			doBack();
			break;
		default:
			break;
		}
	}

	//---------------------------------
	public void doTouchUp(int posX, int posY) {
		if(mCurFrontUI == null)
			return;
		
		// Set when the component reports a handled touch; stays false for tips, which close
		// through doBack.
		boolean isSucess = false;
		switch(mCurFrontUI.mLabel) {
		case 0:
			isSucess = mAniBanner.doTouchUp(posX, posY);
			break;
		case 2:
			isSucess = mAniTreasure.doTouchUp(posX, posY);
			break;
		case 3:
			break;
		case 4:
			break;
		case 5:
			break;
		case 6:
			isSucess = mDlgConfirm.doTouchUp(posX, posY);
			break;
		case 7:
			isSucess = mDlgShare.doTouchUp(posX, posY);
			break;
		case 8:
			doBack();
			break;
		case 9:
			doBack();
			break;
		case 10:
			doBack();
			break;
		case 11:
			isSucess = mDlgYesNo.doTouchUp(posX, posY);
			break;
		case 12:
			isSucess = mDlgSelect.doTouchUp(posX, posY);
			break;
		case 13:
			isSucess = mDlgUpdateGame.doTouchUp(posX, posY);
			break;
		case 14:
			isSucess = mDlgBind.doTouchUp(posX, posY);
			break;	
		case 15:
			isSucess = mLittleGameStealMoney.doTouchUp(posX, posY);
			break;
		case 16:
			isSucess = mLayerHelp.doTouchUp(posX, posY);
			break;
		case 17:
			isSucess = mDlgYDExit.doTouchUp(posX, posY);
			break;
		case 18:
			isSucess = mDlgDoAfterConfirm.doTouchUp(posX, posY);
			break;
		case 19:
			isSucess = mDlgInvitationNotice.doTouchUp(posX, posY);
			break;
		case 20:
			isSucess = mDlgDoInvitation.doTouchUp(posX, posY);
			break;
		case 21:
			isSucess = mDlgEmploy.doTouchUp(posX, posY);
			break;
		case 22:
			isSucess = mLayerGuideIntro.doTouchUp(posX, posY);
			break;
		default:
			break;
		}
		
		// Plays sound 0 as click feedback only when the component handled the touch.
		if(isSucess)
			mGame.mAudioPlayer.playSound(0);
	}

	//---------------------------------
	public void doDoubleTouch(long[] x, long[] y) {
		if(mCurFrontUI == null)
			return;
		
		switch(mCurFrontUI.mLabel) {
		case 0:
			break;
		case 2:
			break;
		case 3:
			break;
		case 4:
			break;
		case 5:
			break;
		case 6:
			break;
		// A two-finger touch closes a tip dialog like the other gestures do.
		case 8:
			doBack();
			break;
		case 9:
			doBack();
			break;
		case 10:
			doBack();
			break;
		default:
			break;
		}
	}

	//---------------------------------
	public void autoScroll(float mvtX, float mvtY) {
		if(mCurFrontUI == null)
			return;
		
		switch(mCurFrontUI.mLabel) {
		// Only the update dialog has inertial scrolling.
		case 13:
			mDlgUpdateGame.autoScroll(mvtX, mvtY);
			
		default:
			break;
		}
	}

	//---------------------------------
	public void logic() {
		if(mCurFrontUI == null)
			return;
		
		// Only animated overlays and the bind dialog and mini game advance per frame; static
		// dialogs need no logic step.
		switch(mCurFrontUI.mLabel) {
		case 0:
			mAniBanner.logic();
			break;
		case 2:
			mAniTreasure.logic();
			break;
		case 3:
			mAniUIAction.logic();
			break;
		case 4:
			mAniFight.logic();
			break;
		case 5:
			mAniSuccess.logic();
			break;
		case 14:
			mDlgBind.logic();
			break;
			
		case 15:
			mLittleGameStealMoney.logic();
			break;
			
		default:
			break;
		}
	}
	
	//---------------------------------
	public void paint(Canvas g) {
		if(mCurFrontUI == null)
			return;
		
		// Draws only the current overlay; a displaced one in the cut-in slot is not drawn until it
		// resumes.
		switch(mCurFrontUI.mLabel) {
		case 0:
			mAniBanner.paint(g);
			break;
		case 2:
			mAniTreasure.paint(g);
			break;
		case 3:
			mAniUIAction.paint(g);
			break;
		case 4:
			mAniFight.paint(g);
			break;
		case 5:
			mAniSuccess.paint(g);
			break;
		case 6:
			mDlgConfirm.paint(g);
			break;
		case 7:
			mDlgShare.paint(g);
			break;
		case 8:
			mDlgCommonTip.paint(g);
			break;
		case 9:
			mDlgItemTip.paint(g);
			break;
		case 10:
			mDlgSkillTip.paint(g);
			break;
		case 11:
			mDlgYesNo.paint(g);
			break;
		case 12:
			mDlgSelect.paint(g);
			break;
		case 13:
			mDlgUpdateGame.paint(g);
			break;
		case 14:
			mDlgBind.paint(g);
			break;
		case 15:
			mLittleGameStealMoney.paint(g);
			break;
		case 16:
			mLayerHelp.paint(g);
			break;
		case 17:
			mDlgYDExit.paint(g);
			break;
		case 18:
			mDlgDoAfterConfirm.paint(g);
			break;
		case 19:
			mDlgInvitationNotice.paint(g);
			break;
		case 20:
			mDlgDoInvitation.paint(g);
			break;
		case 21:
			mDlgEmploy.paint(g);
			break;
		case 22:
			mLayerGuideIntro.paint(g);
			break;
		default:
			break;
		}
	}
	
	//---------------------------------
	//B1: 系统进度管理
	public void startSystemProgress(final String tip1, final String tip2) {
		// A start call in any state other than idle is ignored, so overlapping callers share one
		// dialog.
		if(mSysPgrState == 0) {
			mSysPgrState = 1;
			mSysPgMsg = tip2;
			// runOnUiThread posts to the activity's main thread; the Thread object is used only
			// for its run method and is never started.
			mGame.mActivity.runOnUiThread(new Thread() {
				public void run() {
					mProgress = ProgressDialog.show(mGame.mActivity, "", mSysPgMsg);
					mProgress.show();
					// If endSystemProgress switched the state to 3 before the dialog appeared, the
					// lock makes this check see it, and the code below dismisses the new dialog
					// and returns to idle.
					synchronized(FrontUI.this) {
						if(mSysPgrState == 1) {
							mSysPgrState = 2;
							return;
						}
					}
					mProgress.dismiss();
					mProgress = null;
					mSysPgrState = 0;
				}
			});
		}
	}
	
	/**
	 * Safe to call in state 0 or 3; both fall through without doing anything.
	 */
	public void endSystemProgress() {
		// In state 1 it marks the dialog to be closed as soon as the UI thread shows it. In state 2
		// it waits until the dialog reports it is no longer showing before clearing it.
		synchronized(this) {
			if(mSysPgrState == 1) {
				mSysPgrState = 3;
				return;
			}
		}
		// The busy wait below blocks the calling thread in 10 ms steps until the dialog has gone.
		if(mSysPgrState == 2) {
			mSysPgrState = 3;
			mProgress.dismiss();
			while(mProgress.isShowing())
				Global.pause(10);
			mProgress = null;
			mSysPgrState = 0;
		}
	}
	
	public void startGameProgress(String tip1, String tip2) {
		// Precondition: ScreenView.mCanvas must be locked on entry, because it is painted and then
		// posted below; endGameProgress locks it again.
		mGamePgrState = 1;
		mGamePgCnt = 0;
		mGamePgMsg = tip2;
		mGame.paint(ScreenView.mCanvas);
		mGame.mActivity.mScreenView.unlockCanvasAndPost(ScreenView.mCanvas);
		// The 80 ms pause gives the posted frame time to reach the screen before the spinner
		// starts drawing over part of it.
		Global.pause(80);	
		
		Thread progressThread = new Thread() {
			public void run() {
				// State 2 tells endGameProgress the thread runs and can be stopped with state 3.
				mGamePgrState = 2;
				
				do {
					try {
						int drawBoxW = 503;
						int drawBoxH = 379;
						int progressPosX = drawBoxW / 2;
						int progressPosY = drawBoxH / 2;
						
						// With drawBoxW/2 = 251 and drawBoxH/2 = 189 the box spans 251..548 by
						// 189..290, that is 297 by 101 pixels; only that region is locked, so the
						// rest of the last frame stays visible.
						Rect drawRect = new Rect(progressPosX, progressPosY, 548, 290);
						Canvas g = mGame.mActivity.mScreenView.lockCanvas(drawRect);
						// continue jumps to the while test, so a failed lock is retried on the
						// next pass unless the state has become 3.
						if(g == null) {
							continue;
						}
						
						//B4.2: draw background
						Global.fillRoundRect(g, -16777216, drawRect.left, drawRect.top, drawRect.width(), drawRect.height(), 5, 5);
						Global.drawRoundRect(g, -16748916, drawRect.left, drawRect.top, drawRect.width(), drawRect.height(), 5, 5, 5);
						
						//B4.3: draw image
						int imgW = Res.common_loading_bmp.getWidth();
						int imgH = Res.common_loading_bmp.getHeight();
						Matrix mtx = new Matrix();
						// Counter 5 gives 150 degrees; the angle repeats every 12 frames, about
						// one turn per second at the 80 ms pause plus drawing time.
						mtx.postRotate(mGamePgCnt * 30 % 360, imgW / 2, imgH / 2);
						// A new rotated bitmap is created for each frame from the shared loading
						// image, which is left unchanged.
						Bitmap rotateBmp = Bitmap.createBitmap(Res.common_loading_bmp, 0, 0, imgW, imgH, mtx, true);
						Global.drawImage(g, rotateBmp, drawRect.left + imgW / 2 + 10, drawRect.centerY(), 255, 3);
						
						//B4.4: draw string
						int fontHeight = 20;
						// Text wraps at the box width minus the image and 30 pixels of margin.
						String[] tmpString = Global.splitString(mGamePgMsg, fontHeight, drawRect.width() - imgW - 30, 0, "\n");
						int rowCount = tmpString.length;
						int drawStringX = drawRect.left + imgW + 20;
						// Centres the text block vertically: two rows need 2*20 + 5 = 45 pixels,
						// so they start (101 - 45) / 2 = 28 pixels below the box top.
						int drawStringY = drawRect.top + (drawRect.height() - rowCount * fontHeight - (rowCount - 1) * 5) / 2;
						for(int i = 0; i < rowCount; i++) 
							Global.drawString(g, fontHeight, 0, -1, tmpString[i], drawStringX, drawStringY + i * (fontHeight + 5), 20);
						
						mGame.mActivity.mScreenView.unlockCanvasAndPost(g);
						
						//B4.5: pause 
						Global.pause(80);
						// The counter only advances after a frame is posted, so a failed lock does
						// not turn the spinner.
						mGamePgCnt++;
					} catch (Exception e) {
						// A drawing failure is logged and the loop keeps running until stopped.
						e.printStackTrace();
					}
				} while(mGamePgrState != 3);
				
				// State 0 releases the wait in endGameProgress.
				mGamePgrState = 0;
			}
		};
		progressThread.setPriority(Thread.MAX_PRIORITY);
		progressThread.start();
	}
	
	public void endGameProgress() {
		// Waits until the drawing thread has started, so a stop request cannot be overwritten by
		// its later write of state 2.
		while(mGamePgrState == 1)
			Global.pause(10);
		
		if(mGamePgrState == 2) {
			mGamePgrState = 3;
			while(mGamePgrState != 0)
				Global.pause(10);
			
			// Relocks the whole 800 by 480 surface into ScreenView.mCanvas so normal painting can
			// continue where startGameProgress left off.
			ScreenView.mCanvas = mGame.mActivity.mScreenView.lockCanvas(new Rect(0, 0, 800, 480));
		}
	}
	
	//---------------------------------
	//B3: Toast管理
	public void popupSystemTip(String strMsg) {
		// The message goes through a field, and the posted runnable reads it only when it runs on
		// the UI thread.
		mSystemTipMessage = strMsg;
		mGame.mActivity.runOnUiThread(new Thread() {
			public void run() {
				Toast.makeText(mGame.mActivity, 
						mSystemTipMessage, 
						Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	public void popupTextInputDialog(int type, String str){
		// Goes straight to the input dialog and bypasses the queue, so it is not tracked as the
		// current overlay.
		mDlgInputText.inputText(type, str);
	}
	
	//---------------------------------
	private boolean hasSameFrontUI(int label) {
		// Checks the current overlay, the cut-in slot and the whole queue, so a duplicate is found
		// wherever it waits.
		if(mCurFrontUI != null && mCurFrontUI.mLabel == label)
			return true;
		if(mFrontUIBeCutInLine != null && mFrontUIBeCutInLine.mLabel == label)
			return true;
		
		for(int i = 0; i < mUIQueue.size(); i++) {
			if(mUIQueue.get(i).mLabel == label)
				return true;
		}
		return false;
	}
}
