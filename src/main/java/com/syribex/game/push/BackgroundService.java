/*
 * Runs four recurring notice jobs from PushDataSystem on one background looper thread for as long
 * as the service lives. onCreate adds the shortcut icon, starts the worker thread, and posts each
 * job with its own period as the delay. After each run, a job posts itself again, so the jobs
 * repeat until onDestroy removes them and stops the thread. All four share mHandler, so they run
 * one at a time and never overlap. The service is started, not bound.
 */
package com.syribex.game.push;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.util.Log;

public class BackgroundService extends Service{
	/**
	 * Log tag, also used by PushClientDataSystem.
	 */
	public static final String TAG = "##PUSH##";

	/**
	 * Created in onCreate and bound to the worker thread's looper; the jobs and onDestroy assume
	 * it is already set.
	 */
	private Handler mHandler;
	
	/**
	 * The job posts itself again only after its work returns, so each gap is counted from the end
	 * of the last run, and a slow network call pushes the next run later.
	 */
	private Runnable mGameNoticeTasks= new Runnable() {
		@Override
		public void run(){
			// 查询是否有新通知
			PushDataSystem.gameNoticeTasks(BackgroundService.this);
			// 5分钟一次
            mHandler.postDelayed(this, PushDataSystem.GAME_NOTICE_PERIOD);
        }
    };
    
    private Runnable mOnlineNoticeTasks= new Runnable() {
		@Override
		public void run(){
			// 在线时间长度通知
			PushDataSystem.onlineNoticeTasks(BackgroundService.this);
			// 8小时一次
            mHandler.postDelayed(this, PushDataSystem.ONLINE_NOTICE_PERIOD);
        }
    };
    
    private Runnable mUpdateNoticeTasks= new Runnable() {
		@Override
		public void run(){
			// 版本更新通知
			PushDataSystem.updateNoticeTasks(BackgroundService.this);
			// 8小时一次
            mHandler.postDelayed(this, PushDataSystem.UPDATE_NOTICE_PERIOD);
        }
    };
    private Runnable mSystemNoticeTasks= new Runnable() {
		@Override
		public void run(){
			// 系统通知
			PushDataSystem.systemNoticeTasks(BackgroundService.this);
			// 30分钟一次
            mHandler.postDelayed(this, PushDataSystem.SYSTEM_NOTICE_PERIOD);
        }
    };
	
	/**
	 * 服务创建，启动各定时任务
	 */
	@Override
	public void onCreate() {
		Log.e(TAG,"Class:**BackgroundService** onCreate");
		// 先向主界面桌面添加快捷图标
		PushDataSystem.installShortCutIcon(this);
		// The jobs call the network, which Android refuses on the main thread.
		HandlerThread thread = new HandlerThread("push");
		// The thread must be started before getLooper() can hand back its looper.
		thread.start();
		// Every runnable posted here runs on the "push" thread, and each first run waits one full
		// period rather than starting at once.
		mHandler = new Handler(thread.getLooper());
		// 启动定时器
		mHandler.postDelayed(mSystemNoticeTasks, PushDataSystem.SYSTEM_NOTICE_PERIOD);
		// 启动定时器
		mHandler.postDelayed(mUpdateNoticeTasks, PushDataSystem.UPDATE_NOTICE_PERIOD);
		// 启动定时器
		mHandler.postDelayed(mOnlineNoticeTasks, PushDataSystem.ONLINE_NOTICE_PERIOD);
		// 启动定时器
		mHandler.postDelayed(mGameNoticeTasks, PushDataSystem.GAME_NOTICE_PERIOD);
		super.onCreate();
	}
	
	
	@Override
	public int onStartCommand(Intent intent, int flag, int startId) {
		Log.e(TAG,"Class:**BackgroundService** onStartCommand");
		// All scheduling happens in onCreate, so further start requests do not add duplicate jobs.
		return super.onStartCommand(intent, flag, startId);
	}

	@Override
	public IBinder onBind(Intent intent) {
		Log.i(TAG,"Class:**BackgroundService** onBind");
		// Null means clients cannot bind to this service.
		return null;
	}


	@Override
	public boolean onUnbind(Intent intent) {
		Log.i(TAG,"Class:**BackgroundService** onUnbind");
		// Returning false means onRebind will not be called.
		return false;
	}

	/**
	 * 停止定时任务
	 */
	@Override
	public void onDestroy() {
		Log.e(TAG,"Class:**BackgroundService** onDestroy");
		
		// Pending posts are removed before the looper quits, so the worker thread does not outlive
		// the service.
		mHandler.removeCallbacks(mSystemNoticeTasks);
		mHandler.removeCallbacks(mUpdateNoticeTasks);
		mHandler.removeCallbacks(mOnlineNoticeTasks);
		mHandler.removeCallbacks(mGameNoticeTasks);
		mHandler.getLooper().quit();
		super.onDestroy();
	}

}
