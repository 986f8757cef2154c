package com.syribex.game.datasystem.client;

import android.util.Log;

import com.syribex.game.Game;
import com.syribex.game.data.struct.client.Struct_GlobalInfo;

import java.util.ArrayList;

/**
 * Refreshes data in the background, one kind at a time:
 * 1 = contest info (while the contest window is open), 4 = microblog unread count and invitations,
 * 9 = microblog head images, 10 = game news and global info, with a check of the player's bills
 * (a paid bill opens its claim dialog).
 * A worker thread fetches; doUpdateDataPool() merges the results into the pool on the game thread.
 */
public class BackgroundUpdate implements Runnable {

	private static final int KINDCNT = 11;
	// 各类更新的周期（毫秒），0 表示不支持
	private static final long[] PERIOD = { 0, 60000, 0, 0, 60000, 0, 0, 0, 0, 300000, 30000 };
	private static final long BILLPERIOD = 60000;

	private Game mGame;
	private Thread mUpdateThread;
	private boolean[] mIsRunning;
	private long[] mNextTime;
	private long mNextBillTime;
	private ArrayList<Struct_GlobalInfo> mNewGlobalInfoList;

	public BackgroundUpdate(Game game) {
		mGame = game;
		mIsRunning = new boolean[KINDCNT];
		mNextTime = new long[KINDCNT];
		mNewGlobalInfoList = new ArrayList<Struct_GlobalInfo>();
	}

	public void destroy() {
		stopThread();
		mGame = null;
		mIsRunning = null;
		mNextTime = null;
		if (mNewGlobalInfoList != null) {
			mNewGlobalInfoList.clear();
			mNewGlobalInfoList = null;
		}
	}

	/**
	 * Starts a kind, or runs a running one again at once (the contest after one period).
	 */
	public synchronized void startUpdate(int kind) {
		if (kind < 0 || kind >= KINDCNT || PERIOD[kind] == 0) {
			return;
		}
		mIsRunning[kind] = true;
		// The contest window has just read its info itself
		mNextTime[kind] = (kind == 1) ? System.currentTimeMillis() + PERIOD[kind] : 0;

		if (mUpdateThread == null) {
			mUpdateThread = new Thread(this);
			mUpdateThread.setDaemon(true);
			mUpdateThread.start();
		}
	}

	public synchronized void endUpdate(int kind) {
		if (kind >= 0 && kind < KINDCNT) {
			mIsRunning[kind] = false;
		}
	}

	public void reStartUpdate(int kind) {
		endUpdate(kind);
		startUpdate(kind);
	}

	/**
	 * Ends every kind and the worker, and empties the request queue (switch user, exit).
	 */
	public void dropThread() {
		stopThread();
		synchronized (mNewGlobalInfoList) {
			mNewGlobalInfoList.clear();
		}
		mGame.mClientDataSystem.mBackgroundQueue.dropThread();
	}

	private void stopThread() {
		Thread thread;
		synchronized (this) {
			for (int i = 0; i < KINDCNT; i++) {
				mIsRunning[i] = false;
			}
			thread = mUpdateThread;
			mUpdateThread = null;
		}
		if (thread != null) {
			thread.interrupt();
		}
	}

	/**
	 * Runs on the game thread once a frame.
	 */
	public void doUpdateDataPool() {
		synchronized (mNewGlobalInfoList) {
			if (mNewGlobalInfoList.size() > 0) {
				mGame.mDataPool.mGlobalInfoList.addAll(mNewGlobalInfoList);
				mNewGlobalInfoList.clear();

				if (mGame.mBaseUI.mCurUI.mLabel == 46) {
					mGame.mBaseUI.mWndShowGlobalInfo.refreshData();
				}
			}
		}

		// 比赛信息只在比赛窗口打开时更新
		if (isDue(1)) {
			if (mGame.mBaseUI.mCurUI.mLabel == 27) {
				mGame.mBaseUI.mWndContest.refreshData();
			} else {
				endUpdate(1);
			}
		}
	}

	private synchronized boolean isDue(int kind) {
		long now = System.currentTimeMillis();
		if (mIsRunning[kind] && now >= mNextTime[kind]) {
			mNextTime[kind] = now + PERIOD[kind];
			return true;
		}
		return false;
	}

	@Override
	public void run() {
		Thread self = Thread.currentThread();
		while (mUpdateThread == self) {
			try {
				if (isDue(4)) {
					mGame.mClientDataSystem.mBackgroundQueue.addToRequestQueue(false, BackgroundQueue.GETUNREADSTATUSNUM, null);
					mGame.mClientDataSystem.dealWithInvitation();
				}
				if (isDue(9)) {
					mGame.mWeiboDataPool.downloadAllWeiboHeadImage();
				}
				if (isDue(10)) {
					if (System.currentTimeMillis() >= mNextBillTime) {
						mNextBillTime = System.currentTimeMillis() + BILLPERIOD;
						mGame.mClientDataSystem.dealWithBill();
					}
					ArrayList<Struct_GlobalInfo> list = mGame.mClientDataSystem.getNewGlobalInfoList();
					synchronized (mNewGlobalInfoList) {
						if (mUpdateThread == self) {
							mNewGlobalInfoList.addAll(list);
						}
					}
				}
				Thread.sleep(500);
			} catch (InterruptedException e) {
				break;
			} catch (Exception e) {
				Log.e("StreetFights", "Class:**BackgroundUpdate** run() " + e);
			}
		}
	}
}
