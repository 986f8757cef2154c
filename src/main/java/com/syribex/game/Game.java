/*
 * Runs the game through one controller object: it builds every UI layer, data system and platform
 * service, routes touch and key input, and drives each frame from a single logicAndPaint call.
 * Gesture callbacks append timestamped records in 800x480 game coordinates to
 * mHistoryEventDataList, and processTouchEvent reduces them once per frame to scroll, tap,
 * double-tap, long-press or two-finger actions. Input goes first to screenshots, then the dynamic
 * tip, then tutorials, then the front overlay (FrontUI) or the base screen (BaseUI). doInit must
 * run before the first frame so that mBaseUI.mCurUI exists, and doResume/doPause pair the sensor
 * and SMS listener registration.
 */
package com.syribex.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Typeface;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

import com.syribex.game.activity.ActivityDataSystem;
import com.syribex.game.component.AudioPlayer;
import com.syribex.game.component.BackProcessing;
import com.syribex.game.component.Common;
import com.syribex.game.component.PhoneService;
import com.syribex.game.data.DataPool;
import com.syribex.game.data.WeiboDataPool;
import com.syribex.game.data.struct.Struct_BaseUI;
import com.syribex.game.datasystem.ClientDataSystem;
import com.syribex.game.datasystem.DataProcess;
import com.syribex.game.datasystem.LocalDataSystem;
import com.syribex.game.datasystem.MessageSystem;
import com.syribex.game.datasystem.PlatformDataSystem;
import com.syribex.game.datasystem.ProcessUser;
import com.syribex.game.datasystem.SaveDataSystem;
import com.syribex.game.datasystem.ShareSystem;
import com.syribex.game.datasystem.WeiYouXiDataSystem;
import com.syribex.game.datasystem.WeiboDataSystem;
import com.syribex.game.datasystem.weibo.Weibo_Login;
import com.syribex.game.downjoy.DownJoyDataSystem;
import com.syribex.game.mm.MMDataSystem;
import com.syribex.game.nd91.Nd91DataSystem;
import com.syribex.game.uc.StreetFights;
import com.syribex.game.uc.UCDataSystem;
import com.syribex.game.ui.BaseUI;
import com.syribex.game.ui.DynamicTip;
import com.syribex.game.ui.FrontUI;
import com.syribex.game.ui.GlobalMessage;
import com.syribex.game.ui.GuideProcedure;
import com.syribex.game.ui.Screenshots;
import com.syribex.game.ui.Tutorials;
import com.syribex.game.ui.tutorial.TutorialDataPool;

import java.util.ArrayList;

public class Game {
	/**
	 * Static handle to the live instance, set at the end of the constructor and cleared by
	 * destroy.
	 */
	public static Game mGamePoint;
	/**
	 * Running total that exit logs with a K suffix; the constructor resets it to 0 for each new
	 * Game.
	 */
	public static double mNetWorkFlow;//单次网络游戏流量
	/**
	 * Channel key compared against string literals in doInit, doResume, doStop and exit to choose
	 * channel-specific startup, SDK resume/pause and logout paths.
	 */
	private static final String PUBLISHVERSION = "uc";//发布渠道
	/**
	 * Cleared on each frame that handles a scroll and set again on the next frame, so inertial
	 * scrolling only runs on frames with no fresh scroll.
	 */
	private boolean mAutoScrollSwitch;
	/**
	 * Fling velocity per frame and its per-frame decrement, which always has the opposite sign;
	 * processTouchEvent sets them and processAutoScroll consumes them.
	 */
	private float mVx,mVy,mAx,mAy;

    public StreetFights mActivity;
    
	public boolean mUpdateTipDone;//更新提示是否做了
	
	public String mDeviceID;
	
	public String mAppVersion;
	
	public String mSourceCode;
	
	public boolean mHasDevicePlayer;
	
	public String mSessionID;
		
	/**
	 * Millisecond time of the last touch or key, from the monotonic nanoTime clock; processIdle
	 * compares against it.
	 */
	private long mLastOperateTime;
	
	/**
	 * Pending key code written by doKeyDown and consumed once per frame by processKey; -1 means no
	 * key.
	 */
	public int mKeyVal;

	/**
	 * Gesture codes stored in slot 1 of each event record; hasEventStyle searches for them.
	 */
	private static final int onDoubleTapDown = 1;
	private static final int onDoubleTapUp = 2;
	private static final int onFling = 3;
	private static final int onScroll = 4;
	private static final int onDown = 5;
	private static final int onShowPress = 6;
	private static final int onLongPress = 7;
	private static final int onSingleTapUp = 8;
	private static final int onSingleTapConfirmed = 9;
	
	/**
	 * Each record is [pointerCount, gesture code, ms time, x, y] plus [x2, y2] for multi-touch.
	 * Index 0 holds the last record of the previous frame, kept as the starting point for the next
	 * frame.
	 */
	public ArrayList<long[]> mHistoryEventDataList;

	public boolean mNewUser;//新用户
	
	public boolean mMoveHouseSuccess;//搬迁成功

	public BaseUI mBaseUI;
	
	public FrontUI mFrontUI;
	
	public Tutorials mTutorials;
	
	public GuideProcedure mGuideProcedure;
	
	public DynamicTip mDynamicTip;

	public Screenshots mScreenshots;
	
	public GlobalMessage mGlobalMessage;

	public BackProcessing mBackProcessing;
	
	public SaveDataSystem mSaveDataSystem;
	
	public ClientDataSystem mClientDataSystem;

	public LocalDataSystem mLocalDataSystem;
	
	public MessageSystem mMessageSystem;
	
	public DataProcess mDataProcess;
	
	public ProcessUser mProcessUser;
	
	public ShareSystem mShareSystem;
	
	public WeiboDataSystem mWeiboDataSystem;

	public WeiYouXiDataSystem mWeiYouXiDataSystem;

	public ActivityDataSystem mActivityDataSystem;
	
	public PlatformDataSystem mPlatformDataSystem;
	
	public UCDataSystem mUCDataSystem;
	
	public Nd91DataSystem mNd91DataSystem;
	
	public DownJoyDataSystem mDownJoyDataSystem;

	public MMDataSystem mMMDataSystem;
	
	public Weibo_Login mWeiboLogin;
	
	public PhoneService mPhoneService;

	public AudioPlayer mAudioPlayer;

	public DataPool mDataPool;
	
	public WeiboDataPool mWeiboDataPool;
	
	public TutorialDataPool mTutorialDataPool;
	
	/**
	 * The subsystems are built in a fixed order, each given this Game. mGamePoint is only assigned
	 * after all of them exist, so their constructors reading the static still see its previous
	 * value.
	 */
	public Game(StreetFights activity) 
	{		
		mActivity = activity;
		try
		{
			// A missing or unreadable font is not fatal: the catch leaves GAMETYPEFACE null and
			// construction continues.
			Global.GAMETYPEFACE = Typeface.createFromAsset(mActivity.getAssets(),"fonts/gf.ttf");
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			Global.GAMETYPEFACE = null;
		}

		TelephonyManager tm = (TelephonyManager)mActivity.getSystemService(Context.TELEPHONY_SERVICE); 
        // A null or empty device ID asks the activity to finish.
        mDeviceID = tm.getDeviceId(); 
        if(mDeviceID==null||mDeviceID.equals(""))
        {
        	mActivity.finish();
        }
        Log.e("StreetFights","Class:**Game** mDeviceID="+mDeviceID);
        
		mAppVersion = Global.getAppVersionName(mActivity);
        Log.e("StreetFights","Class:**Game** mAppVersion="+mAppVersion);
        
        mSourceCode = Common.getSourceCode(mActivity);
        Log.e("StreetFights","Class:**Game** mSourceCode="+mSourceCode);        
        
        Log.e("StreetFights","Class:**Game** PUBLISHVERSION="+PUBLISHVERSION);        

        mNetWorkFlow = 0;
        
		mHasDevicePlayer = false;
		Log.e("StreetFights","Class:**Game** mHasDevicePlayer="+mHasDevicePlayer);

		// A new session ID is created for each Game instance.
		mSessionID = Global.createUID();
		Log.e("StreetFights","Class:**Game** mSessionID="+mSessionID);                
		
		mKeyVal = -1;
		mHistoryEventDataList = new ArrayList<long[]>();
				
		mNewUser = false;
		mMoveHouseSuccess = false;

		mBaseUI = new BaseUI(this);
		
		mFrontUI = new FrontUI(this);
		
		mTutorials = new Tutorials(this);
		
		mGuideProcedure = new GuideProcedure(this);
		
		mDynamicTip = new DynamicTip(this);

		mScreenshots = new Screenshots(this);

		mGlobalMessage = new GlobalMessage(this);
		
		mBackProcessing = new BackProcessing(this);
		
		mSaveDataSystem = new SaveDataSystem(this);
		
		mClientDataSystem = new ClientDataSystem(this);

		mLocalDataSystem = new LocalDataSystem(this);
		
		mMessageSystem = new MessageSystem(this);
		
		mDataProcess = new DataProcess(this);
		
		mProcessUser = new ProcessUser(this);
		
		mShareSystem = new ShareSystem(this);
		
		mWeiboDataSystem = new WeiboDataSystem(this);

		mWeiYouXiDataSystem = new WeiYouXiDataSystem(this);

		mActivityDataSystem = new ActivityDataSystem(this);

		mPlatformDataSystem = new PlatformDataSystem(this);

		mUCDataSystem = new UCDataSystem(this);

		mNd91DataSystem = new Nd91DataSystem(this);

		mDownJoyDataSystem = new DownJoyDataSystem(this);

		mMMDataSystem = new MMDataSystem(this);

		mWeiboLogin = new Weibo_Login(this);
		
		mPhoneService = new PhoneService(this);
		
		mAudioPlayer = new AudioPlayer(this);
		
		mDataPool = new DataPool(this);
		
		mWeiboDataPool = new WeiboDataPool(this);
		
		mTutorialDataPool = new TutorialDataPool(this);
				
		mGamePoint =  this;
		
		// Position listening starts only after every subsystem, mPhoneService included, has been
		// created.
		mPhoneService.regPosListener();
	}
	
	/**
	 * Tears down the subsystems and clears their references and the static handle. Every release
	 * is guarded by a null check, so a second call finds the fields null and does nothing more.
	 */
	public void destroy()
	{
		mActivity = null;
		
		if(mHistoryEventDataList!=null)
		{
			mHistoryEventDataList.clear();
			mHistoryEventDataList = null;
		}
		
		mOnGestureListener = null;
		mGestureDetector = null;
		mDeviceID = null;
		
		if(mTutorials!=null)
		{
			mTutorials.destroy();
			mTutorials = null;
		}
		
		if(mGuideProcedure!=null)
		{
			mGuideProcedure.destroy();
			mGuideProcedure = null;
		}
		
		if(mBaseUI!=null)
		{
			mBaseUI.destroy();
			mBaseUI = null;
		}
		
		if(mFrontUI!=null)
		{
			mFrontUI.destroy();
			mFrontUI = null;
		}
		
		if(mDynamicTip!=null)
		{
			mDynamicTip.destroy();
			mDynamicTip = null;
		}
		
		if(mScreenshots!=null)
		{
			mScreenshots.destroy();
			mScreenshots = null;
		}

		if(mGlobalMessage!=null)
		{
			mGlobalMessage.destroy();
			mGlobalMessage = null;
		}
		
		if(mBackProcessing!=null)
		{
			mBackProcessing.destroy();
			mBackProcessing = null;
		}

		if(mSaveDataSystem!=null)
		{
			mSaveDataSystem.destroy();
			mSaveDataSystem = null;
		}
		
		if(mClientDataSystem!=null)
		{
			mClientDataSystem.destroy();
			mClientDataSystem = null;
		}
			
		if(mLocalDataSystem!=null)
		{
			mLocalDataSystem.destroy();
			mLocalDataSystem = null;
		}			
		
		if(mMessageSystem!=null)
		{
			mMessageSystem.destroy();
			mMessageSystem = null;
		}
		
		if(mDataProcess!=null)
		{
			mDataProcess.destroy();
			mDataProcess = null;
		}
		
		if(mProcessUser!=null)
		{
			mProcessUser.destroy();
			mProcessUser = null;
		}
		
		if(mShareSystem!=null)
		{
			mShareSystem.destroy();
			mShareSystem = null;
		}
		
		if(mWeiboDataSystem!=null)
		{
			mWeiboDataSystem.destroy();
			mWeiboDataSystem = null;
		}

		if(mWeiYouXiDataSystem!=null)
		{
			mWeiYouXiDataSystem.destroy();
			mWeiYouXiDataSystem = null;
		}
		
		if(mActivityDataSystem!=null)
		{
			mActivityDataSystem.destroy();
			mActivityDataSystem = null;
		}

		if(mPlatformDataSystem!=null)
		{
			mPlatformDataSystem.destroy();
			mPlatformDataSystem = null;
		}

		if(mUCDataSystem!=null)
		{
			mUCDataSystem.destroy();
			mUCDataSystem = null;
		}

		if(mNd91DataSystem!=null)
		{
			mNd91DataSystem.destroy();
			mNd91DataSystem = null;
		}

		if(mDownJoyDataSystem!=null)
		{
			mDownJoyDataSystem.destroy();
			mDownJoyDataSystem = null;
		}

		if(mMMDataSystem!=null)
		{
			mMMDataSystem.destroy();
			mMMDataSystem = null;
		}		
		
		if(mWeiboLogin!=null)
		{
			mWeiboLogin.destroy();
			mWeiboLogin = null;
		}		
		
		if(mPhoneService!=null)
		{
			mPhoneService.destroy();
			mPhoneService = null;
		}		
		
		if(mAudioPlayer!=null)
		{
			mAudioPlayer.destroy();
			mAudioPlayer = null;
		}
		
		if(mDataPool!=null)
		{
			mDataPool.destroy();
			mDataPool = null;
		}

		if(mWeiboDataPool!=null)
		{
			mWeiboDataPool.destroy();
			mWeiboDataPool = null;
		}
		
		if(mTutorialDataPool!=null)
		{
			mTutorialDataPool.destroy();
			mTutorialDataPool = null;
		}
						
		Game.mGamePoint = null;
	}
	
	/**
	 * Each callback converts its MotionEvent into a record and queues it. Nothing is dispatched
	 * here; processTouchEvent interprets the queue on the game thread.
	 */
	private GestureDetector.SimpleOnGestureListener mOnGestureListener = new GestureDetector.SimpleOnGestureListener()
	{
		@Override
		public synchronized boolean onDown(MotionEvent e) 
		{
			addEventData(getEventData(e,onDown));
			return true;
		}

		@Override
		public synchronized void onLongPress(MotionEvent e) 
		{
			addEventData(getEventData(e,onLongPress));
		}

		// Only the current event e2 is recorded; the start point comes from earlier records in the
		// history.
		@Override
		public synchronized boolean onScroll(MotionEvent e1, MotionEvent e2,float distanceX, float distanceY) 
		{
			addEventData(getEventData(e2,onScroll));
			return true;
		}

		@Override
		public synchronized boolean onFling(MotionEvent e1, MotionEvent e2,float velocityX, float velocityY) 
		{		
			addEventData(getEventData(e2,onFling));
			return true;
		}

		@Override
		public synchronized void onShowPress(MotionEvent e) 
		{		
			addEventData(getEventData(e,onShowPress));
		}

		@Override
		public synchronized boolean onSingleTapUp(MotionEvent e) 
		{		
			addEventData(getEventData(e,onSingleTapUp));
			return true;
		}
		
		// Returning false leaves double-tap handling to onDoubleTapEvent, which records the down
		// and up phases separately.
		@Override
		public synchronized boolean onDoubleTap(MotionEvent e) 
		{
			return false;
		}

		@Override
		public synchronized boolean onDoubleTapEvent(MotionEvent e)
		{
			if(e.getAction()==MotionEvent.ACTION_DOWN)
			{
				addEventData(getEventData(e,onDoubleTapDown));
			}
			else if(e.getAction()==MotionEvent.ACTION_UP)
			{
				addEventData(getEventData(e,onDoubleTapUp));
			}			
			return true;
		}

		@Override
		public synchronized boolean onSingleTapConfirmed(MotionEvent e)
		{
			addEventData(getEventData(e,onSingleTapConfirmed));
			return true;
		}
	};
	
	/**
	 * This field initializer depends on mOnGestureListener, declared just above, being assigned
	 * first; if the two declarations were swapped, the detector would be built with a null
	 * listener.
	 */
	private GestureDetector mGestureDetector = new GestureDetector(mOnGestureListener);		
	
	/**
	 * Stamps the idle timer on every touch, including touches the detector turns into no gesture.
	 */
	public boolean doTouchEvent(MotionEvent event)
	{
		mLastOperateTime = (System.nanoTime())/1000000;
		return mGestureDetector.onTouchEvent(event);
	}
	
	//坐标换算到800x480的游戏画面
	private long[] getEventData(MotionEvent e,int eventStyle)
	{
		// Scales raw view pixels to the fixed 800x480 game canvas. For example, on a 1600x960 view
		// a touch at (400, 480) becomes (200, 240). Slots 3-4 always hold the first pointer;
		// multi-touch adds the highest-index pointer in slots 5-6.
		int pointerCount = e.getPointerCount();
		long[] data;
		if(pointerCount==1)
		{
			data = new long[5];
			data[3] = (long)(e.getX()*800.0F/mActivity.mScreenView.getWidth());
			data[4] = (long)(e.getY()*480.0F/mActivity.mScreenView.getHeight());
		}
		else
		{
			data = new long[7];
			int nowPointIndex = pointerCount-1;//最后一根手指
			data[3] = (long)(e.getX()*800.0F/mActivity.mScreenView.getWidth());
			data[4] = (long)(e.getY()*480.0F/mActivity.mScreenView.getHeight());
			data[5] = (long)(e.getX(nowPointIndex)*800.0F/mActivity.mScreenView.getWidth());
			data[6] = (long)(e.getY(nowPointIndex)*480.0F/mActivity.mScreenView.getHeight());
		}
		data[0] = pointerCount;
		data[1] = eventStyle;
		data[2] = (System.nanoTime())/1000000;
		return data;
	}

	private synchronized void addEventData(long[] data)
	{
		mHistoryEventDataList.add(data);
	}

	/**
	 * Searches from index 1, so the record carried over from the previous frame can't trigger the
	 * same gesture twice.
	 */
	private boolean hasEventStyle(ArrayList<long[]> historyEventDataList,int eventStyle)
	{
		boolean hasEventStyle = true;
		for (int i=1;i<historyEventDataList.size();i++)//0位数据抛去
		{
			long[] data = historyEventDataList.get(i);
			if(data[1]==eventStyle)
			{
				return hasEventStyle;
			}
		}
		hasEventStyle = false;
		return hasEventStyle;
	}
	
	/**
	 * Called once per frame. The old point is the first new record of this frame, or the
	 * carried-over record when only one new record arrived; the new point is the latest record.
	 * Scroll can fire alongside one tap kind, and the tap kinds are ranked double-tap, then long
	 * press, then single tap. With fewer than two records nothing happens.
	 */
	private synchronized void processTouchEvent()
	{	
		mAutoScrollSwitch = true;
		if (mHistoryEventDataList.size()>1)
		{	
			long[] oldEventData;
			if (mHistoryEventDataList.size()>2)
			{
				oldEventData = mHistoryEventDataList.get(1);//0位数据抛去
			}
			else
			{
				oldEventData = mHistoryEventDataList.get(0);
			}
			
			long[] nowEventData = mHistoryEventDataList.get(mHistoryEventDataList.size()-1);
			
			Point oldPoint = new Point((int)oldEventData[3],(int)oldEventData[4]);
			Point nowPoint = new Point((int)nowEventData[3],(int)nowEventData[4]);

			boolean isScroll = hasEventStyle(mHistoryEventDataList,onScroll);
			boolean isDoubleTapUp = hasEventStyle(mHistoryEventDataList,onDoubleTapUp);
			boolean isLongPress = hasEventStyle(mHistoryEventDataList,onLongPress);
			boolean isSingleTapUp = hasEventStyle(mHistoryEventDataList,onSingleTapUp);
			
			//只保留最后一个事件作为下一轮的起点
			long[] eventData = mHistoryEventDataList.get(mHistoryEventDataList.size()-1);
			// Keeping only the latest record lets the next frame's scroll measure from where this
			// one ended.
			mHistoryEventDataList.clear();
			mHistoryEventDataList.add(eventData);
			
			if(nowEventData[0]==1)
			{
				if(isScroll)
				{
					// Equal timestamps would divide by zero, so such a scroll is skipped. Velocity
					// is pixels per ms times 50; for example 100 px over 200 ms gives mVx 25 and
					// mAx -2.5, which decays to 0 over ten frames.
					if((nowEventData[2]-oldEventData[2])!=0)
					{
						mVx = ((float)(nowEventData[3]-oldEventData[3])/(nowEventData[2]-oldEventData[2]))*50;
						mVy = ((float)(nowEventData[4]-oldEventData[4])/(nowEventData[2]-oldEventData[2]))*50;
						mAx = -mVx/10;
						mAy = -mVy/10;
						
						mAutoScrollSwitch = false;
						
						if(mScreenshots.mInUse)
						{
							mScreenshots.doScroll(oldPoint,nowPoint);
						}
						else
						{
							// A true return means the dynamic tip consumed the scroll, so
							// tutorials and the game don't see it.
							if(mDynamicTip.doScroll(oldPoint,nowPoint))
							{
								
							}
							else
							{
								if(mTutorials.mIsOpen)
						    	{
									mTutorials.doScroll(oldPoint,nowPoint);
						    	}
								else
								{
									doGameScroll(oldPoint,nowPoint);
								}
							}
						}
					}
				}
				// Double-tap and long press are dropped while screenshots are shown or a tutorial
				// is open.
				if(isDoubleTapUp)//替代isDoubleTapDown
				{
					if(!mScreenshots.mInUse)
					{
						if(mTutorials.mIsOpen)
				    	{

				    	}
						else
						{
							doGameDoubleClick((int)nowEventData[3],(int)nowEventData[4]);
						}
					}
				}
				else if(isLongPress)
				{
					if(!mScreenshots.mInUse)
					{
						if(mTutorials.mIsOpen)
				    	{

				    	}
						else
						{
							doGameLongPress((int)nowEventData[3],(int)nowEventData[4]);
						}
					}
				}
				else if(isSingleTapUp)
				{
					if(mScreenshots.mInUse)
			        {
						// Sound 0 plays only when the handler reports that it took the tap.
						if(mScreenshots.doTouchUp((int)nowEventData[3],(int)nowEventData[4]))
						{
							mAudioPlayer.playSound(0);
						}
			        }
			        else
			        {
			        	if(mDynamicTip.doTouchUp((int)nowEventData[3],(int)nowEventData[4]))
			        	{
			        		mAudioPlayer.playSound(0);
			        	}
			        	else
			        	{
					        if(mTutorials.mIsOpen)
					    	{
						    	mTutorials.doTouchUp((int)nowEventData[3],(int)nowEventData[4]);
					    	}
					    	else
					    	{
						    	doGameTouchUp((int)nowEventData[3],(int)nowEventData[4]);
					    	}
			        	}
			        }				
				}
			}
			else if(oldEventData[0]>1&&nowEventData[0]>1)//前后两次都是多指
			{
				if(mScreenshots.mInUse)
		        {
		        	
		        }        
		        else
		        {
			        if(mTutorials.mIsOpen)
			    	{
			    		
			    	}
			    	else
			    	{
			    		doGameDoubleTouch(oldEventData,nowEventData);
			    	}
		        }						
			}	
		}
	}
	
	/**
	 * Routing rule shared by the doGame* methods and by the key and idle handling: label -1 sends
	 * the event to the base screen; front labels 8, 9 and 10 send it to the front layer and then
	 * the base screen; any other label sends it to the front layer only.
	 */
	public void doGameScroll(Point oldPoint,Point nowPoint)
	{
		if(mFrontUI.getLabel()!=-1)//有特效弹出
		{
			if(mFrontUI.getLabel()==8||mFrontUI.getLabel()==9||mFrontUI.getLabel()==10)
			{
				mFrontUI.doScroll(oldPoint,nowPoint);
				mBaseUI.doScroll(oldPoint,nowPoint);
			}
			else
			{
				mFrontUI.doScroll(oldPoint,nowPoint);
			}
		}
		else
		{
			mBaseUI.doScroll(oldPoint,nowPoint);
		}	
	}
	
	public void doGameDoubleClick(int x,int y)
	{
		if(mFrontUI.getLabel()!=-1)//有特效弹出
		{
			if(mFrontUI.getLabel()==8||mFrontUI.getLabel()==9||mFrontUI.getLabel()==10)
			{
				mFrontUI.doDoubleClick(x,y);
				mBaseUI.doDoubleClick(x,y);
			}
			else
			{
				mFrontUI.doDoubleClick(x,y);
			}
		}
		else
		{
			mBaseUI.doDoubleClick(x,y);
		}		
	}

	public void doGameLongPress(int x,int y)
	{
		if(mFrontUI.getLabel()!=-1)//有特效弹出
		{
			if(mFrontUI.getLabel()==8||mFrontUI.getLabel()==9||mFrontUI.getLabel()==10)
			{
				mFrontUI.doLongPress(x,y);
				mBaseUI.doLongPress(x,y);
			}
			else
			{
				mFrontUI.doLongPress(x,y);
			}			
		}
		else
		{
			mBaseUI.doLongPress(x,y);
		}		
	}
	
	public void doGameTouchUp(int touchX,int touchY)
	{
		if(mFrontUI.getLabel()!=-1)//有特效弹出
		{
			if(mFrontUI.getLabel()==8||mFrontUI.getLabel()==9||mFrontUI.getLabel()==10)
			{
				mFrontUI.doTouchUp(touchX, touchY);
				mBaseUI.doTouchUp(touchX, touchY);
			}
			else
			{
				mFrontUI.doTouchUp(touchX, touchY);
			}
		}
		else
		{
			mBaseUI.doTouchUp(touchX, touchY);
		}		
	}

	public void doGameDoubleTouch(long[] oldEventData,long[] nowEventData)
	{
		if(mFrontUI.getLabel()!=-1)//有特效弹出
		{
			if(mFrontUI.getLabel()==8||mFrontUI.getLabel()==9||mFrontUI.getLabel()==10)
			{
				mFrontUI.doDoubleTouch(oldEventData,nowEventData);
				mBaseUI.doDoubleTouch(oldEventData,nowEventData);
			}
			else
			{
				mFrontUI.doDoubleTouch(oldEventData,nowEventData);
			}
		}
		else
		{
			mBaseUI.doDoubleTouch(oldEventData,nowEventData);
		}
	}
	
	//滑动结束后的惯性滚动，速度逐帧衰减到0
	private void processAutoScroll()
	{
		if(!mTutorials.mIsOpen)
    	{
			if(mAutoScrollSwitch)
			{
				if(mFrontUI.getLabel()!=-1)
				{
					mFrontUI.autoScroll(mVx,mVy);
				}
				else
				{
					mBaseUI.autoScroll(mVx,mVy);
				}
				
				if(mVx*mAx<0)
				{
					mVx += mAx;
				}
				else
				{
					mVx = 0;
					mAx = 0;
				}
				if(mVy*mAy<0)
				{
					mVy += mAy;
				}
				else
				{
					mVy = 0;
					mAy = 0;
				}
			}
    	}
	}

	private void processUI()
	{
		// The base screen may switch screens only when no front overlay is open, because the front
		// queue is processed first and may open one.
		mFrontUI.processUIQueue();
		if(mFrontUI.getLabel()==-1)
		{
			mBaseUI.switchUI();
		}
	}
	
	private void logic()
	{
		// Tutorial logic runs in addition to the front or base logic, not instead of it.
		if(mTutorials.mIsOpen)
		{
			mTutorials.logic();
		}
		if(mFrontUI.getLabel()!=-1)//有特效弹出，逻辑暂停
		{
			mFrontUI.logic();
		}
		else
		{
			mBaseUI.logic();
		}		
	}

	/**
	 * Consumes at most one key per frame and resets mKeyVal to -1 after back or volume; any other
	 * key code stays pending. Back follows the same priority as touches.
	 */
	private void processKey()
	{
		if (mKeyVal == KeyEvent.KEYCODE_BACK)	//移动设备的返回键
		{				
			if (mScreenshots.mInUse)
			{
				mScreenshots.doBack();
			}
			else
			{
				if(mTutorials.mIsOpen)
				{
					mTutorials.doBack();
				}
				else
				{
					if(mFrontUI.getLabel()!=-1)//有特效弹出
					{
						if(mFrontUI.getLabel()==8||mFrontUI.getLabel()==9||mFrontUI.getLabel()==10)
						{
							mFrontUI.doBack();
							mBaseUI.doBack();
						}
						else
						{
							mFrontUI.doBack();
						}
					}
					else
					{
						mBaseUI.doBack();
					}
				}
			}
			mKeyVal = -1;		
		}
		else if (mKeyVal == KeyEvent.KEYCODE_VOLUME_UP)
		{				
			// Volume is kept within 0..getMaxVolume(), saved, then applied; for example 5 with a
			// maximum of 15 becomes 6. At a limit, the press is consumed with no change.
			int maxVolume = mAudioPlayer.getMaxVolume();
			if(mSaveDataSystem.mCurVolum<maxVolume)
			{
				mSaveDataSystem.mCurVolum++;
				mSaveDataSystem.writeSaveData();
				mAudioPlayer.setVolume(mSaveDataSystem.mCurVolum);
			}
			mKeyVal = -1;
		}
		else if (mKeyVal == KeyEvent.KEYCODE_VOLUME_DOWN)
		{																					
			if(mSaveDataSystem.mCurVolum>0)
			{
				mSaveDataSystem.mCurVolum--;
				mSaveDataSystem.writeSaveData();
				mAudioPlayer.setVolume(mSaveDataSystem.mCurVolum);
			}
			mKeyVal = -1;
		}				
	}

	//8秒无操作时触发Idle事件
	private void processIdle()
	{
		long time = (System.nanoTime())/1000000;
		// Resetting the timer after firing means a continuously idle player gets one idle event
		// every 8000 ms, not one per frame.
		if(time-mLastOperateTime>8000)
		{
			if(mFrontUI.getLabel()!=-1)
			{
				if(mFrontUI.getLabel()==8||mFrontUI.getLabel()==9||mFrontUI.getLabel()==10)
				{
					mFrontUI.doIdle();
					mBaseUI.doIdle();
				}
				else
				{
					mFrontUI.doIdle();
				}
			}
			else
			{
				mBaseUI.doIdle();
			}
			mLastOperateTime = (System.nanoTime())/1000000;
		}
	}
	
	/**
	 * Shows the update prompt (front UI 13) at most once per Game instance, and only when the
	 * server version compares greater than mAppVersion.
	 */
	public void doUpdateGame()
	{
		if(mUpdateTipDone==false)
		{
			// Versions are compared component by component as numbers, for example "1.10" >
			// "1.2".
			if(Global.compareVersion(mDataPool.mUpdateInfo.mGameVersion,mAppVersion)>0)//服务器游戏版本大于本地版本
			{
				mFrontUI.open(13, null);
				mUpdateTipDone = true;
			}
		}
	}
	
	private void doFirst()
	{		
		// Runs each frame, but only on screens with label 6 or above and when no tutorial or front
		// overlay is open. The background update is merged first so that the mission, achievement,
		// expiry and tip steps see fresh data before the user data is uploaded.
		if(mBaseUI.mCurUI.mLabel>=6)
		{
			if(mTutorials.mIsOpen==false&&mFrontUI.getLabel()==-1)
			{
				mClientDataSystem.mBackgroundUpdate.doUpdateDataPool();	
				mDataPool.userDataLogic();
				mDataPool.refreshDailyMission();//刷新用户的每日任务
				mDataPool.dealWithMission();
				mDataPool.dealWithAchievement();
				mDataPool.deleteUserPropUsedExpired();
				mLocalDataSystem.deleteRobExpired();
				mLocalDataSystem.deleteDeleteEmployeeExpired();
				mDataPool.dealWithMyTipList();
				if(mBaseUI.mCurUI.mLabel==11)//微博界面
				{
					mBaseUI.mUIWeibo.switchState();
				}
				
				mDataPool.doUploadUserData();

				mActivityDataSystem.refreshDailyTask();
			}
		}		
	}
	
	public void logicAndPaint(Canvas canvas)
	{
		try 
		{
		    // Screenshot mode skips game logic. The second mInUse check is needed because the key
		    // or touch handling just before it may close the screenshot view.
		    if(mScreenshots.mInUse)
			{
		    	processKey();
				processTouchEvent();
			    if(mScreenshots.mInUse)
			    {
			    	mScreenshots.paint(canvas);
			    }
			}
		    else
		    {
			    doFirst();
	
			    processUI();
			    
			    processIdle();
			    
				processKey();
			    
				processTouchEvent();
				
				processAutoScroll();
				
				logic();
				
				paint(canvas);
		    }
		} 
		catch (Exception e) 
		{
			// Any exception in a frame is logged and the current base screen is re-initialized
			// from mCurUI, so one failing frame doesn't stop later frames.
			e.printStackTrace();
			
			try 
			{
				mBaseUI.initUI(mBaseUI.mCurUI);
			}
			catch (Exception e1) 
			{
				e1.printStackTrace();
			}
		}	
	}
	
	/**
	 * Style 1 screens draw the captured screen and a full-screen fill under the base UI. The
	 * global message is drawn only on label 6 with no front overlay.
	 */
	public void paintBaseUI(Canvas canvas)
	{
		if(mBaseUI.mCurUI.mStyle==1)
		{	
			mBaseUI.paintScreenCapture(canvas,255);
			Global.fillRect(canvas,2131375425,0,0,800,480);	
		}
		
		mBaseUI.paint(canvas);

		if(mBaseUI.mCurUI.mLabel==6)
		{
			if(mFrontUI.getLabel()==-1)
			{
				mGlobalMessage.paint(canvas);
			}
		}		
	}
	
	/**
	 * Each front label chooses its backdrop: the live base UI for -1, 4, 5, 8, 9, 10 and 16, or a
	 * captured screen plus a fill otherwise. Tutorials, the guide and the dynamic tip are then
	 * drawn on top in that order.
	 */
	public void paint(Canvas canvas)
	{
		try
		{
			switch (mFrontUI.getLabel())
			{
				case -1:
				{
					paintBaseUI(canvas);
					break;
				}
				case 0:
				{
					mBaseUI.paintScreenCapture(canvas,255);
					Global.fillRect(canvas,2131375425,0,0,800,480);	
					mFrontUI.paint(canvas);
					break;
				}
				case 3:
				{
					// Dynamic styles 3 and 4 replace the screen capture with a plain fill of a
					// different value.
					switch(mFrontUI.mAniUIAction.mDynamicStyle)
					{
						case 3:
				    	case 4:
				    	{
				    		Global.fillRect(canvas,-16777216,0,0,800,480);
							break;
				    	}
				    	default:
				    	{
				    		mBaseUI.paintScreenCapture(canvas,255);
							Global.fillRect(canvas,2131375425,0,0,800,480);
							break;
				    	}
					}

					mFrontUI.paint(canvas);
					break;
				}
				case 4:
				case 5:
				{
					paintBaseUI(canvas);
					mFrontUI.paint(canvas);
					break;
				}
				case 7:
				{
					mBaseUI.paintScreenCapture(canvas,255);
					Global.fillRect(canvas,2131375425,0,0,800,480);
					mFrontUI.paint(canvas);
					break;
				}
				case 8:
				case 9:
				case 10:
				case 16:
				{
					paintBaseUI(canvas);
					mFrontUI.paint(canvas);
					break;
				}
				case 15:
				{
					mBaseUI.paintScreenCapture(canvas,255);
					Global.fillRect(canvas,-821414591,0,0,800,480);	
					mFrontUI.paint(canvas);
					break;
				}
				default:
				{
					mBaseUI.paintScreenCapture(canvas,255);
					
					if(mBaseUI.mCurUI.mStyle==1)
					{	
						mBaseUI.paintWindowCapture(canvas,255);
					}
					
					Global.fillRect(canvas,2131375425,0,0,800,480);
					
					mFrontUI.paint(canvas);
					
					break;
				}
			}
	
			if(mTutorials.mIsOpen)
			{
				mTutorials.paint(canvas);
			}
			
			mGuideProcedure.paint(canvas);
			
			if(mScreenshots.mInUse==false)
			{
				mDynamicTip.paint(canvas);
			}
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void doResume()
	{
		// Also resets the idle timer and pending key, and trims the gesture history to its last
		// record, so input from before the pause isn't replayed as a gesture.
		mBaseUI.playMusic(mBaseUI.mCurUI.mLabel);//恢复当前界面的背景音乐
		mLastOperateTime = (System.nanoTime())/1000000;
		
		mPhoneService.regSensorListener();
		mPhoneService.regSmsReceiver();
		if(mFrontUI.mDlgInputText.isInUse())
		{
			mFrontUI.mDlgInputText.doClose();
		}
		
	    if(mHistoryEventDataList.size()>1)
		{
	    	long[] eventData = mHistoryEventDataList.get(mHistoryEventDataList.size()-1);
			mHistoryEventDataList.clear();
			mHistoryEventDataList.add(eventData);
		}
		mKeyVal = -1;		
		
		if(PUBLISHVERSION.equals("91"))
		{
			mNd91DataSystem.resume91SDK();
		}
	}
	
	public void doPause()
	{
		// Also saves the session time and unregisters the listeners that doResume registers.
		mAudioPlayer.closeMusic();
		
		uploadDataSavedTime();

		mPhoneService.unregSensorListener();
		mPhoneService.unregSmsReceiver();
	}
	
	public void doStop()
	{
		if(PUBLISHVERSION.equals("91"))
		{
			mNd91DataSystem.pause91SDK();
		}
	}

	/**
	 * Only for screens with label 6 or above. If at least a day has passed since the saved time,
	 * userDataLogic runs; otherwise the saved time is set to now. Either way the user data is
	 * uploaded.
	 */
	public void uploadDataSavedTime()
	{
		if (mBaseUI.mCurUI.mLabel >= 6) 
		{
			String nowTime = Common.getServerFormatDate();
			if(Global.getDeltaDay(nowTime,mDataPool.mMyGameData.mDataSavedTime)>0)
			{
				mDataPool.userDataLogic();
			}
			else
			{
				mDataPool.mMyGameData.mDataSavedTime = nowTime;				
			}	
			
			mClientDataSystem.uploadUserData();
		}
	}
	
	public void doInit()
	{
		// A fresh screen record with style 0 and label -1 must exist before the first frame,
		// because doFirst, paint and uploadDataSavedTime read mBaseUI.mCurUI.
		mBaseUI.mCurUI = new Struct_BaseUI();
		mBaseUI.mCurUI.mStyle = 0;
		mBaseUI.mCurUI.mLabel = -1;
		if(PUBLISHVERSION.equals("yd") || PUBLISHVERSION.equals("tele"))
		{
			mBaseUI.toUILogo();
		}
		else
		{
			mBaseUI.toUITitle();
		}
	}
	
	/**
	 * Only the latest key survives until the next frame: two presses in one frame keep the second.
	 * Returning true marks every key as handled.
	 */
	public boolean doKeyDown(int keyCode, KeyEvent event)
	{
		mKeyVal = keyCode;
		mLastOperateTime = (System.nanoTime())/1000000;
		return true;
	}
	
	public boolean doKeyUp(int keyCode, KeyEvent event)
	{
		mLastOperateTime = (System.nanoTime())/1000000;
		return true;
	}

	public void createOptionMenu(Menu menu)
	{	
		
	}

	public void prepareOptionsMenu(Menu menu)
	{
		
	}

	public void optionItemSelected(MenuItem item)
	{
			
	}

	public void optionMenuClosed(Menu menu)
	{
			
	}
	
	/**
	 * Stops background updates and blocks, polling every 50 ms, until the background request
	 * thread is gone. Only then does it log out the user and return to version selection.
	 */
	public void switchUser()
	{
		mFrontUI.startGameProgress("", "请稍后...");
		mClientDataSystem.mBackgroundUpdate.dropThread();
		while (mClientDataSystem.mBackgroundQueue.mBackgroundRequestThread != null)
		{
			Global.pause(50);
		}
		mClientDataSystem.logout(mDataPool.mMine.mUserID);
		mBaseUI.toUISelectVersion();
		mClientDataSystem.actionDone(8);
		mFrontUI.endGameProgress();
	}
	
	/**
	 * Blocks the caller. It stops the update and screen threads and logs out if a user screen was
	 * reached. It then waits for background requests to finish and, for the matching channel,
	 * polls every 20 ms until that SDK reports logout before exiting the SDK and finishing the
	 * activity.
	 */
	public void exit()
	{
		mFrontUI.startGameProgress("", "请稍后...");
		mClientDataSystem.mBackgroundUpdate.dropThread();
		mActivity.mScreenView.dropThread();
		if (mActivity.mGame.mBaseUI.mCurUI.mLabel >= 6)
		{
			mClientDataSystem.logout(mDataPool.mMine.mUserID);
		}
		while (mClientDataSystem.mBackgroundQueue.mBackgroundRequestThread != null)
		{
			Global.pause(50);
		}
		mFrontUI.endGameProgress();
		
		Log.e("StreetFights", "Class:**Game** exit() mNetWorkFlow ="+mNetWorkFlow+"K");
		
		if(PUBLISHVERSION.equals("uc"))
		{
			if (mActivity.mGame.mBaseUI.mCurUI.mLabel >= 6)
			{
				mUCDataSystem.ucSdkLogout();
				while(!mUCDataSystem.mSid.equals(""))
				{
					Global.pause(20);
				}
			}
			mUCDataSystem.ucSdkExit();
		}
		else if(PUBLISHVERSION.equals("downjoy"))
		{
			if(mDownJoyDataSystem.isDownJoySDKLogined())
			{
				mDownJoyDataSystem.logoutDownJoySDK();
				while(mDownJoyDataSystem.isDownJoySDKLogined())
				{
					Global.pause(20);
				}
			}
			mDownJoyDataSystem.exitDownJoySDK();
		}
		
		mActivity.finish();
	}
}
