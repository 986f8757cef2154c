/*
 * Runs the new-player tutorial as a fixed sequence of four steps, with mID selecting the active
 * one. open loads the tutorial resources, resets tutorial and activity data, sets the player's
 * employee list aside behind an empty one and starts step 0. Back, touch, scroll, logic and paint
 * are forwarded only to the step matching mID. toNextTutorial advances the sequence, and after the
 * last step doClose returns to the normal game with the saved employees restored.
 */
package com.syribex.game.ui;

import android.graphics.Canvas;
import android.graphics.Point;

import com.syribex.game.Game;
import com.syribex.game.data.struct.client.Struct_UserEmployee;
import com.syribex.game.res.ui.TutorialsRes;
import com.syribex.game.ui.tutorial.Tutorial_HuntForEmployee;
import com.syribex.game.ui.tutorial.Tutorial_Job;
import com.syribex.game.ui.tutorial.Tutorial_Start;
import com.syribex.game.ui.tutorial.Tutorial_Steal;

import java.util.ArrayList;

public class Tutorials {
	//私有数据
	private Game mGame;
	private Tutorial_Start mTutorialStart;
	private Tutorial_Steal mTutorialSteal;
	private Tutorial_HuntForEmployee mTutorialHuntForEmployee;
	private Tutorial_Job mTutorialJob;
	/**
	 * Holds the player's employees while the tutorial runs; it contains the same element objects
	 * and is put back by doClose.
	 */
	private ArrayList<Struct_UserEmployee> myUserEmployeeList;
	
	//业务数据
	public boolean mIsOpen;
	/**
	 * Active step index: -1 before the first, 0 to 3 while running, 4 once the sequence has ended;
	 * any value outside 0 to 3 makes the forwarding methods do nothing.
	 */
	private int mID; 
	
	public Tutorials(Game game){
		mGame = game;
		
		mTutorialStart = new Tutorial_Start(mGame);
		mTutorialSteal = new Tutorial_Steal(mGame);
		mTutorialHuntForEmployee = new Tutorial_HuntForEmployee(mGame);
		mTutorialJob = new Tutorial_Job(mGame);
	}
	public void destroy(){
		mGame = null;
		if( mTutorialStart != null ){mTutorialStart.destroy();mTutorialStart = null;}
		if( mTutorialSteal != null ){mTutorialSteal.destroy();mTutorialSteal = null;}
		if( mTutorialHuntForEmployee != null ){mTutorialHuntForEmployee.destroy();mTutorialHuntForEmployee = null;}
		if( mTutorialJob != null ){mTutorialJob.destroy();mTutorialJob = null;}
		if( myUserEmployeeList != null ){myUserEmployeeList = null;}
	}
	
	public void open(){
		TutorialsRes.load(mGame.mActivity.getResources());
		
		mGame.mTutorialDataPool.init();
		mGame.mActivityDataSystem.init();
		
		myUserEmployeeList = new ArrayList<Struct_UserEmployee>();
		// Entries are copied out before the game's list is replaced by an empty one, so the
		// tutorial starts with no employees and the real ones are kept.
		for(int i=0; i<mGame.mDataPool.mMine.mUserEmployeeList.size(); i++){
			myUserEmployeeList.add(mGame.mDataPool.mMine.mUserEmployeeList.get(i));
		}
		mGame.mDataPool.mMine.mUserEmployeeList = new ArrayList<Struct_UserEmployee>();
		
		// Starting at -1 lets the increment in toNextTutorial land on step 0.
		mID = -1;
		toNextTutorial();
		
		mIsOpen = true;
	}
	public void doClose(){
		// Any open front dialog, meaning a label other than -1, is closed first.
		if( mGame.mFrontUI.getLabel() != -1 ){
			mGame.mFrontUI.doClose();
		}
		
		mGame.mNewUser = false;
		
		boolean inStreet = false;
		// The loop does not stop at the first label-6 UI; it only records whether one is queued.
		for(int i=0; i<mGame.mBaseUI.mNextUIList.size(); i++){
			if( mGame.mBaseUI.mNextUIList.get(i).mLabel == 6 ){
				inStreet = true;
			}
		}
		
		// If a label-6 UI is queued and is not already current, switching to it is enough;
		// otherwise, including when it is already current, a street UI for the player's street
		// number is queued and switched to.
		if( mGame.mBaseUI.mCurUI.mLabel != 6 && inStreet ){
			if( inStreet ){
				mGame.mBaseUI.switchUI();
			}
		}else{
			mGame.mBaseUI.toUIStreet(mGame.mDataPool.mMine.mUserStreetData.mStreetNum);
			mGame.mBaseUI.switchUI();
		}
		
		mIsOpen = false;
		
		// The saved employees are put back before game data is initialised and background updates
		// start.
		mGame.mDataPool.mMine.mUserEmployeeList = myUserEmployeeList;
		mGame.mDataPool.initGameData();
		mGame.mDataPool.doBeforeEnterGame();
		mGame.mDataPool.startBackgroundUpdate();
		
		TutorialsRes.release();
		
		mGame.mFrontUI.open(2, new Object[]{200, 0, 0, 0, 400, 240, false, false});
	}
	
	public void doBack() {
		switch(mID){
		case 0:mTutorialStart.doBack();break;
		case 1:mTutorialSteal.doBack();break;
		case 2:mTutorialHuntForEmployee.doBack();break;
		case 3:mTutorialJob.doBack();break;
		}
	}
	
	public void doTouchUp(int x, int y){
		switch(mID){
		case 0:mTutorialStart.doTouchUp(x, y);break;
		case 1:mTutorialSteal.doTouchUp(x, y);break;
		case 2:mTutorialHuntForEmployee.doTouchUp(x, y);break;
		case 3:mTutorialJob.doTouchUp(x, y);break;
		}
	}
	public void doScroll(Point first, Point second){
		switch(mID){
		case 0:mTutorialStart.doScroll(first, second);break;
		case 1:mTutorialSteal.doScroll(first, second);break;
		case 2:mTutorialHuntForEmployee.doScroll(first, second);break;
		case 3:mTutorialJob.doScroll(first, second);break;
		}
	}
	
	public void logic(){
		switch(mID){
		case 0:mTutorialStart.logic();break;
		case 1:mTutorialSteal.logic();break;
		case 2:mTutorialHuntForEmployee.logic();break;
		case 3:mTutorialJob.logic();break;
		}
	}
	public void paint(Canvas canvas){
		switch(mID){
		case 0:mTutorialStart.paint(canvas);break;
		case 1:mTutorialSteal.paint(canvas);break;
		case 2:mTutorialHuntForEmployee.paint(canvas);break;
		case 3:mTutorialJob.paint(canvas);break;
		}
	}
	
	/**
	 * Advances mID and inits that step; past step 3 it ends the tutorial through doClose. The new
	 * mID is reported to updateNewUserStep in every case, including 4 after closing.
	 */
	public void toNextTutorial() {
		mID++;
		switch(mID){
		case 0:mTutorialStart.init();break;
		case 1:mTutorialSteal.init();break;
		case 2:mTutorialHuntForEmployee.init();break;
		case 3:mTutorialJob.init();break;
		default:doClose();break;
		}
		mGame.mClientDataSystem.updateNewUserStep(mID);
	}
}
