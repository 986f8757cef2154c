/*
 * Shows the signed-in account's weibo mention list or favorite list inside the game, loading
 * status IDs page by page and drawing each status with the parent weibo UI. setMessageCategory
 * loads the first page only when the chosen list is empty or a refresh is forced. pageDown appends
 * the next page when the scroller reaches the bottom, and keeps at most two pages. paint, doScroll
 * and doTouchUp are driven by the caller. They read the ID lists, look up status and owner objects
 * in mGame.mWeiboDataPool, and pass drawing and navigation on to mGame.mBaseUI.mUIWeibo.
 */
package com.syribex.game.ui.base.subui_weibo;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_UserEmployee;
import com.syribex.game.data.struct.weibo.Struct_WeiboStatus;
import com.syribex.game.data.struct.weibo.Struct_WeiboUser;
import com.syribex.game.res.Res;
import com.syribex.game.ui.base.engine.ScrollControl_Y;

import java.util.ArrayList;

public class SubUI_Message
{
	/**
	 * Static, so every instance shares it: each constructor overwrites it, and destroy clears it
	 * for all of them.
	 */
	private static Game mGame;

/*----------------------------------------------------------------------------
 * 消息种类
 *--------------------------------------------------------------------------*/
	public static final int MENTIONME = 0;	// 提到我的
	/**
	 * Stored in mMessageCategory; the drawing and touch code treat any value other than MENTIONME
	 * as the favorite list.
	 */
	public static final int MYFAVORITE = 1;	// 我的收藏


/*----------------------------------------------------------------------------
 * 模型（MODEL）
 *--------------------------------------------------------------------------*/
	
	/* 当前消息种类 */
	private int mMessageCategory;
	
	/* 消息列表 */
	private ScrollControl_Y mScrollList;												// 消息列表滚动控制器
	/**
	 * Only status IDs are kept, in display order. The status and owner objects are fetched from
	 * the data pool when a row is drawn or tapped.
	 */
	public ArrayList<Long> mMentionStatusIDList,mMyFavoriteStatusIDList;				// 消息列表（存的是微博内容的ID）

	/**
	 * Time stamps returned by the QQ fetch calls and passed back on the next page request; they
	 * are used only when the source type is not 2.
	 */
	private long mQQLastMentionsTimeStamp,mQQLastFavoriteTimeStamp;
	/* 打开网络需要用到的参数 */
	private int mMentionStartPageNum,mMentionEndPageNum;			// 起始和结束的页码
	/**
	 * The sum of the start and end counts equals the list length after every load, and pageDown
	 * relies on this to tell whether a fetch added anything.
	 */
	private int mMentionStartPageStatusCnt,mMentionEndPageStatusCnt;
	/**
	 * The same page bookkeeping as the mention fields, kept separately so that switching tabs does
	 * not disturb either list.
	 */
	private int mMyFavoriteStartPageNum,mMyFavoriteEndPageNum;
	private int mMyFavoriteStartPageStatusCnt,mMyFavoriteEndPageStatusCnt;
	
	
/*----------------------------------------------------------------------------
 * 控制器（CONTROL）
 *--------------------------------------------------------------------------*/
	public SubUI_Message(Game game)
	{
		mGame = game;
		
		// 分配资源
		mMentionStatusIDList = new ArrayList<Long>();
		mMyFavoriteStatusIDList = new ArrayList<Long>();

		// 消息列表显示区域
		Rect show_rect = new Rect(0, 72, 800, 336+72);
		// The show area is 800 by 336 pixels starting at y 72, so the scroller receives 760 and
		// 296 as its reduced width and height.
		mScrollList = new ScrollControl_Y(show_rect, 1, show_rect.width()-40, 1, show_rect.height()-40);
	}

	public void destroy()
	{
		// After destroy the game reference and lists are null, so no other method may be called on
		// this instance.
		mGame = null;
		
		// 滚动条
		if (mScrollList != null)
			{mScrollList.destroy();mScrollList = null;}
		
		// 消息列表
		if (mMentionStatusIDList != null)
			{mMentionStatusIDList.clear();mMentionStatusIDList = null;}
		if (mMyFavoriteStatusIDList != null)
			{mMyFavoriteStatusIDList.clear();mMyFavoriteStatusIDList = null;}
	}
	
	/**********************************************************************************
	 * 初始化（进入消息界面）
	 *********************************************************************************/
	public void init()
	{
		// Entering always starts on mentions. Because false is passed, a mention list that is
		// already loaded is reused rather than fetched again.
		mMessageCategory = MENTIONME;
		
		setMessageCategory(false);
	}
	
	/**********************************************************************************
	 * 设置消息种类
	 * @param faceUpdate		面板属性：false非强制更新，true强制更新
	 *********************************************************************************/
	private void setMessageCategory(boolean faceUpdate)
	{
		// Source type 2 selects the Sina calls, which page by number; any other value selects the
		// QQ calls, which page with a "0"/"1" flag and a time stamp.
		int myRelatedWeiboSourceType = mGame.mPlatformDataSystem.getMyRelatedWeiboSourceType();
		switch (mMessageCategory)
		{
		case MENTIONME:
			
			// 1.为防止重复更新列表，先判断列表大小是否为0
			if (mMentionStatusIDList.size()==0 || faceUpdate==true)
			{
				// 1.1.重置参数
				mMentionStatusIDList.clear();
				mMentionStartPageNum = 1;
				
				// 1.2.获取第一页消息（2为新浪微博，其余为腾讯微博）
				if(myRelatedWeiboSourceType==2){
					mGame.mWeiboDataSystem.getSinaMentionsTimeline(mMentionStartPageNum, mMentionStatusIDList);
				}else{
					// Flag "0" with time stamp 0 requests the first page; the returned stamp is
					// kept for the next pageDown.
					mQQLastMentionsTimeStamp = mGame.mWeiboDataSystem.getQQMentionsTimeline("0",0L,mMentionStatusIDList);
				}
				// The whole list is now the start page and the end page is empty, with the same
				// page number. The first pageDown therefore keeps this page instead of dropping
				// it.
				mMentionStartPageStatusCnt = mMentionStatusIDList.size();
				
				// 1.3.重置参数
				mMentionEndPageNum = mMentionStartPageNum;
				mMentionEndPageStatusCnt = 0;
				// Cached head images and pool users are reset whenever the list content changes.
				mGame.mWeiboDataPool.releaseAllWeiboHeadImage();	// 清理所有图像
				mGame.mWeiboDataPool.prepareGameUserInWeiboUserList();	// 初始化本局用户数据
			}
			
			// 1.4.设置列表显示范围
			mScrollList.setList(mMentionStatusIDList.size());
			// The view returns to the top and any fling stops, even when the cached list is
			// reused.
			mScrollList.setPos(0);
			mScrollList.stopAutoScroll();
			break;
		case MYFAVORITE:
			
			// 1.为防止重复更新列表，先判断列表大小是否为0
			if (mMyFavoriteStatusIDList.size()==0 || faceUpdate==true)
			{
				// 1.1.重置参数
				mMyFavoriteStatusIDList.clear();
				mMyFavoriteStartPageNum = 1;
				
				// 1.2.获取第一页消息（2为新浪微博，其余为腾讯微博）
				if(myRelatedWeiboSourceType==2){
					mGame.mWeiboDataSystem.getSinaFavorites(mMyFavoriteStartPageNum, mMyFavoriteStatusIDList);
				}else{
					mQQLastFavoriteTimeStamp = mGame.mWeiboDataSystem.getQQFavorites("0",0L,mMyFavoriteStatusIDList);
				}
				mMyFavoriteStartPageStatusCnt = mMyFavoriteStatusIDList.size();
				
				// 1.3.重置参数
				mMyFavoriteEndPageNum = mMyFavoriteStartPageNum;
				mMyFavoriteEndPageStatusCnt = 0;
				mGame.mWeiboDataPool.releaseAllWeiboHeadImage();	// 清理所有图像
				mGame.mWeiboDataPool.prepareGameUserInWeiboUserList();	// 初始化本局用户数据
			}
			
			// 1.4.设置列表显示范围
			mScrollList.setList(mMyFavoriteStatusIDList.size());
			mScrollList.setPos(0);
			mScrollList.stopAutoScroll();
			break;
		}
	}
	
	/**********************************************************************************
	 * 当消息滑动到底端时，翻页
	 *********************************************************************************/
	private void pageDown()
	{
		int myRelatedWeiboSourceType = mGame.mPlatformDataSystem.getMyRelatedWeiboSourceType();
		switch (mMessageCategory)
		{
		case MENTIONME:
			
			// 1.获取下一页消息
			if(myRelatedWeiboSourceType==2){
				// Asks for the page after the last one loaded; the size check below measures
				// whatever this call added to the list.
				mGame.mWeiboDataSystem.getSinaMentionsTimeline(mMentionEndPageNum+1, mMentionStatusIDList);
			}else{
				mQQLastMentionsTimeStamp = mGame.mWeiboDataSystem.getQQMentionsTimeline("1",mQQLastMentionsTimeStamp, mMentionStatusIDList);
			}
			// Example with 20 IDs per page: after the first load, start=1/20 and end=1/0. The next
			// fetch makes the size 40, so end becomes 2/20. The fetch after that makes it 60;
			// start takes page 2, the first 20 IDs are removed, and end becomes 3/20. An empty
			// fetch changes nothing.
			if (mMentionStatusIDList.size() > mMentionStartPageStatusCnt+mMentionEndPageStatusCnt)
			{
				// 1.1.已有两页时丢弃起始页，只保留最近两页
				if (mMentionEndPageNum > mMentionStartPageNum)
				{
					mMentionStartPageNum = mMentionEndPageNum;
					// Removes exactly the start page's IDs from the front, so what remains is the
					// old end page followed by the new IDs.
					for (int i=0; i<mMentionStartPageStatusCnt; i++)
						{mMentionStatusIDList.remove(0);}		// 删除起始页面的内容
					mMentionStartPageStatusCnt = mMentionEndPageStatusCnt;
				}
				
				// 1.2.更新结束页参数
				mMentionEndPageNum++;
				mMentionEndPageStatusCnt = mMentionStatusIDList.size() - mMentionStartPageStatusCnt;
				
				// 2.1.设置列表显示范围
				mScrollList.setList(mMentionStatusIDList.size());
				// Scrolls to the first row of the newly loaded page, just after the page that was
				// kept.
				mScrollList.setPos(mMentionStartPageStatusCnt);
				mGame.mWeiboDataPool.releaseAllWeiboHeadImage();	// 清理所有图像
				mGame.mWeiboDataPool.prepareGameUserInWeiboUserList();	// 初始化本局用户数据
			}
			break;
		case MYFAVORITE:
			
			// 1.获取下一页消息
			if(myRelatedWeiboSourceType==2){
				// The favorite branch follows the same two-page scheme as the mention branch,
				// using its own counters and QQ time stamp.
				mGame.mWeiboDataSystem.getSinaFavorites(mMyFavoriteEndPageNum+1, mMyFavoriteStatusIDList);
			}else{
				mQQLastFavoriteTimeStamp = mGame.mWeiboDataSystem.getQQFavorites("1",mQQLastFavoriteTimeStamp, mMyFavoriteStatusIDList);
			}
			if (mMyFavoriteStatusIDList.size() > mMyFavoriteStartPageStatusCnt+mMyFavoriteEndPageStatusCnt)
			{
				// 1.1.已有两页时丢弃起始页，只保留最近两页
				if (mMyFavoriteEndPageNum > mMyFavoriteStartPageNum)
				{
					mMyFavoriteStartPageNum = mMyFavoriteEndPageNum;
					for (int i=0; i<mMyFavoriteStartPageStatusCnt; i++)
						{mMyFavoriteStatusIDList.remove(0);}		// 删除起始页面的内容
					mMyFavoriteStartPageStatusCnt = mMyFavoriteEndPageStatusCnt;
				}
				
				// 1.2.更新结束页参数
				mMyFavoriteEndPageNum++;
				mMyFavoriteEndPageStatusCnt = mMyFavoriteStatusIDList.size() - mMyFavoriteStartPageStatusCnt;
				
				// 2.1.设置列表显示范围
				mScrollList.setList(mMyFavoriteStatusIDList.size());
				mScrollList.setPos(mMyFavoriteStartPageStatusCnt);
				mGame.mWeiboDataPool.releaseAllWeiboHeadImage();	// 清理所有图像
				mGame.mWeiboDataPool.prepareGameUserInWeiboUserList();	// 初始化本局用户数据
			}
			break;
		}
	}

	/**********************************************************************************
	 * 给滚动条一个带初速度的滚动
	 * @param speed_x		X表示初速度
	 * @param speed_y		Y表示初速度
	 *********************************************************************************/
	public void autoScroll(float speed_x, float speed_y)
	{
		mScrollList.autoScroll(speed_x, speed_y);
	}
	
	public void paint(Canvas canvas)
	{
		// Painting does nothing beyond drawing the current list and bars.
		doScreenshots(canvas);
	}
	/**********************************************************************************
	 * 绘制微博列表
	 *********************************************************************************/
	public void doScreenshots(Canvas canvas)
	{
		// 1.填充
		Global.fillRect(canvas, 0xFFFFFFFF, 0, 0, 800, 480);
		
		// 2.列表
		Rect show_rect = mScrollList.getShowRect();
		// Clips to the list area so that rows extending past it are cut off; the full-screen clip
		// is restored before the bars are drawn.
		Global.setClip(canvas, show_rect.left, show_rect.top, show_rect.width(), show_rect.height());
		
		int cnt;
		if (mMessageCategory == MENTIONME)
			{cnt = mMentionStatusIDList.size();}
		else
			{cnt = mMyFavoriteStatusIDList.size();}
		
		// Each index is checked, but only rows whose rectangle overlaps the show area vertically
		// are looked up and drawn.
		for (int i=0; i<cnt; i++)
		{
			Rect rect = mScrollList.getListRectByIndex(i);
			if (rect.top < show_rect.bottom && rect.bottom > show_rect.top)
			{
				Long status_id;
				if (mMessageCategory == MENTIONME)
					{status_id = mMentionStatusIDList.get(i);}
				else
					{status_id = mMyFavoriteStatusIDList.get(i);}
				Struct_WeiboStatus weibo_status = mGame.mWeiboDataPool.getWeiboStatus(status_id);
				Struct_WeiboUser weibo_user = mGame.mWeiboDataPool.getWeiboUserBySourceID(weibo_status.mOwnerSourceID);
				// A status whose owner is not in the pool is skipped, leaving an empty slot at its
				// position.
				if (weibo_user != null)
					{mGame.mBaseUI.mUIWeibo.paitSingleStatus(canvas, weibo_user, weibo_status, rect);}
			}

		}

		// 3.将残缺的边补上
		Global.setClip(canvas, 0, 0, 800, 480);
		// The bars are drawn after restoring the clip, so they cover the cut edges of rows at the
		// top and bottom.
		mGame.mBaseUI.mUIWeibo.paintBarsBg(canvas, 1);
		Global.drawString(canvas, 26, 1, 0xff000000,
				mMessageCategory == MENTIONME? "提到我的" : "我的收藏",
				mGame.mBaseUI.mUIWeibo.mUpBarRect.centerX(),
				mGame.mBaseUI.mUIWeibo.mUpBarRect.centerY(), 3);
		
		// 5.按钮
		Global.drawClipImage(canvas, Res.weibo_downbar_icon_png, 0, 0, 74, 72,
				mGame.mBaseUI.mUIWeibo.mRect[0].centerX(),
				mGame.mBaseUI.mUIWeibo.mRect[0].centerY(), 3);
		// Each down-bar icon is a 74 by 72 cell cut from one strip at the given x offset and
		// centered on bar rects 0 to 4.
		Global.drawClipImage(canvas, Res.weibo_downbar_icon_png, 74, 0, 74, 72,
				mGame.mBaseUI.mUIWeibo.mRect[1].centerX(),
				mGame.mBaseUI.mUIWeibo.mRect[1].centerY(), 3);
		Global.drawClipImage(canvas, Res.weibo_downbar_icon_png, 1332, 0, 74, 72,
				mGame.mBaseUI.mUIWeibo.mRect[2].centerX(),
				mGame.mBaseUI.mUIWeibo.mRect[2].centerY(), 3);
		Global.drawClipImage(canvas, Res.weibo_downbar_icon_png, 222, 0, 74, 72,
				mGame.mBaseUI.mUIWeibo.mRect[3].centerX(),
				mGame.mBaseUI.mUIWeibo.mRect[3].centerY(), 3);
		Global.drawClipImage(canvas, Res.weibo_downbar_icon_png, 296, 0, 74, 72,
				mGame.mBaseUI.mUIWeibo.mRect[4].centerX(),
				mGame.mBaseUI.mUIWeibo.mRect[4].centerY(), 3);
		
		// Up-bar icons are 72 by 72 cells for rects 5, 7 and 8, the same indices that doTouchUp
		// handles; rect 6 gets no icon.
		Global.drawClipImage(canvas, Res.weibo_upbar_icon_png, 216, 0, 72, 72,
				mGame.mBaseUI.mUIWeibo.mRect[5].centerX(),
				mGame.mBaseUI.mUIWeibo.mRect[5].centerY(), 3);
		Global.drawClipImage(canvas, Res.weibo_upbar_icon_png, 504, 0, 72, 72,
				mGame.mBaseUI.mUIWeibo.mRect[7].centerX(),
				mGame.mBaseUI.mUIWeibo.mRect[7].centerY(), 3);
		Global.drawClipImage(canvas, Res.weibo_upbar_icon_png, 432, 0, 72, 72,
				mGame.mBaseUI.mUIWeibo.mRect[8].centerX(),
				mGame.mBaseUI.mUIWeibo.mRect[8].centerY(), 3);
	}

	/**********************************************************************************
	 * 响应滚动事件
	 * @param startPoint		滚动起点
	 * @param endPoint		滚动终点
	 *********************************************************************************/
	public void doScroll(Point startPoint, Point endPoint)
	{
		// 1.调用滚动条移动点到点的滚动
		mScrollList.doScroll(startPoint, endPoint);
		
		// 2.判断滚动条是否到头
		if (mScrollList.isUpToLimitedPosition()==true)		// 在头部
		{
			// Dragging to the top limit forces a reload of the first page. Each load runs inside a
			// progress start and end pair.
			mGame.mFrontUI.startGameProgress("", "更新微博...");
			setMessageCategory(true);
			mGame.mFrontUI.endGameProgress();
		}
		else if (mScrollList.isDownToLimitedPosition()==true)		// 在底部
		{
			mGame.mFrontUI.startGameProgress("", "更新微博...");
			// Reaching the bottom limit loads the next page; if nothing new arrives the list and
			// position stay the same.
			pageDown();
			mGame.mFrontUI.endGameProgress();
		}
	}
	
	/**********************************************************************************
	 * 点击
	 * @param x			当前触摸屏幕的X坐标
	 * @param y			当前触摸屏幕的Y坐标
	 *********************************************************************************/
	public boolean doTouchUp(int x, int y)
	{
		// Bar rects are tested first, and any hit returns true, including indices with no case,
		// such as 4 and 6.
		int index = mGame.mBaseUI.mUIWeibo.getRectIndex(x,y);
		if (index >= 0)
		{
			switch (index)
			{
			case 0:
				mGame.mBaseUI.mUIWeibo.toHome(false);
				break;
			case 1:
				mGame.mFrontUI.startGameProgress("", "消息刷新中后...");
				// init returns to mentions without forcing a reload, so a mention list that is not
				// empty is kept as it is.
				init();
				mGame.mFrontUI.endGameProgress();
				break;
			case 2:
				mGame.mBaseUI.toLastUI();
				break;
			case 3:
				mGame.mBaseUI.mUIWeibo.toMyInfo();
				break;
			case 5:
				{
					int myRelatedWeiboSourceType = mGame.mPlatformDataSystem.getMyRelatedWeiboSourceType();
					if(myRelatedWeiboSourceType==2){
						// Both branches open the send screen with type 0 and an @ string; they
						// differ only in the account name passed to getAtString.
						mGame.mBaseUI.mUIWeibo.toSendWeibo(0,Common.getAtString("\u5b98\u65b9\u8d26\u53f7"), null);
					}else{
						mGame.mBaseUI.mUIWeibo.toSendWeibo(0,Common.getAtString("official_account"), null);
					}
					break;
				}
			case 7:
				mGame.mFrontUI.startGameProgress("", "消息刷新中...");
				// Switching tabs reuses the target list if it is already loaded and resets the
				// scroll position to the top.
				mMessageCategory = MENTIONME;
				setMessageCategory(false);
				mGame.mFrontUI.endGameProgress();
				break;
			case 8:
				mGame.mFrontUI.startGameProgress("", "消息刷新中...");
				mMessageCategory = MYFAVORITE;
				setMessageCategory(false);
				mGame.mFrontUI.endGameProgress();
				break;
			}
			return true;
		}
		
		// A touch that misses the bars is matched against the list rows; the index is valid for
		// the list of the current category.
		index = mScrollList.getListIndex(x, y);
		if (index >= 0)
		{
			Long status_id;
			if (mMessageCategory == MENTIONME)
				{status_id = mMentionStatusIDList.get(index);}
			else
				{status_id = mMyFavoriteStatusIDList.get(index);}
			Struct_WeiboStatus weibo_status = mGame.mWeiboDataPool.getWeiboStatus(status_id);
			Struct_WeiboUser weibo_user = mGame.mWeiboDataPool.getWeiboUserBySourceID(weibo_status.mOwnerSourceID);
			if (weibo_user != null)
			{
				Rect rect = mScrollList.getListRectByIndex(index);
				// The touch point is made relative to the row rect before the row's own buttons
				// are hit-tested.
				int buttonIndex = mGame.mBaseUI.mUIWeibo.getButtonRectIndex(x-rect.left, y-rect.top);
				if (buttonIndex >= 0)
				{
					switch (buttonIndex)
					{
					case 0:		// 查看TA的信息
						// Tapping one's own status opens one's own info, while any other owner
						// opens their info by source ID.
						if (weibo_user.mSourceID.equals(mGame.mWeiboDataPool.mSelfWeiboUser.mSourceID))
							{mGame.mBaseUI.mUIWeibo.toMyInfo();}
						else
							{mGame.mBaseUI.mUIWeibo.toOtherInfo(weibo_user.mSourceID);}
						break;
					case 1:		// 向TA挑战
						// The 500 cost must be paid before anything happens. consume then records
						// the same 500 whether or not the target was oneself.
						if (mGame.mDataProcess.payCost(500, 0, 0, true) == true)
						{
							// 不能挑战自己
							if (weibo_user.mSourceID.equals(mGame.mWeiboDataPool.mSelfWeiboUser.mSourceID) == false)
							{
								boolean is_win;
								
								// 如果是游戏用户
								if (weibo_user.mUserID.equals("") == false)
								{
									mGame.mFrontUI.startGameProgress("", "战斗准备中...");
									GameUser user = mGame.mDataPool.getUser(weibo_user.mUserID);
									// The opponent's data, and each employee's, is loaded before
									// winUser is called if it has not already been loaded.
									if (user.mHasData == false)
										{mGame.mClientDataSystem.getUserInfo(user, false);}
									for (int i=0; i<user.mUserEmployeeList.size(); i++)
									{
										Struct_UserEmployee employee_in_user = user.mUserEmployeeList.get(i);
										GameUser employee = mGame.mDataPool.getUser(employee_in_user.mEmployeeID);
										if (employee.mHasData == false) {
											//更新雇员的详细信息
											mGame.mClientDataSystem.getUserInfo(employee, false);
										}
									}
									is_win =  mGame.mDataProcess.winUser(user);
									// After the fight, the opponent and their employees are
									// requested again.
									mGame.mClientDataSystem.getUserAndEmployee(new String[]{user.mUserID});
									mGame.mFrontUI.endGameProgress();
								}
								else	// 非游戏用户
									{is_win =  mGame.mDataProcess.winNPC();}

								// 奖励经验
								Point pos = new Point(rect.centerX(), rect.centerY());
								// The award is computed for fight type 2 and shown in front UI
								// dialog 4 at the row's center, followed by a share.
								int[] award = mGame.mDataProcess.getFightAward(2, null, is_win);
								mGame.mFrontUI.open(4, new Object[]{2, pos, is_win, award});
								mGame.mShareSystem.fightShare("战斗分享", is_win, weibo_user);
							}
							mGame.mClientDataSystem.consume(2, 500, "13");
						}
						break;
					case 2:		// 雇佣TA
						if (weibo_user.mSourceID.equals(mGame.mWeiboDataPool.mSelfWeiboUser.mSourceID) == false)
						{
							if (weibo_user.mUserID.equals("") == false)
							{
								GameUser user = mGame.mDataPool.getUser(weibo_user.mUserID);
								mGame.mDataPool.prepareEmployDlgData(user);
								// A game user opens employ dialog 21 after the pool prepares its
								// data.
								mGame.mFrontUI.open(21, new Object[]{6, user});
							}
							else
							{
								// A user with no game account is added as a temporary worker
								// unless already one, in which case a tip is shown.
								if (mGame.mDataPool.isMyTmpWorkerByID(weibo_user.mSourceID) == false)
									{mGame.mLocalDataSystem.addMyTmpWorker(weibo_user.mSourceID, weibo_user.mNickName);}
								else
									{mGame.mFrontUI.popupSystemTip(weibo_user.mNickName + "已经是您的临时工了！");}
							}
						}
						break;
					case 3:		// 查看TA的公司，非游戏用户则发送邀请
						if (weibo_user.mSourceID.equals(mGame.mWeiboDataPool.mSelfWeiboUser.mSourceID) == false)
						{
							if (weibo_user.mUserID.equals("") == false)
							{
								mGame.mFrontUI.startGameProgress("", "请稍后...");
								GameUser user = mGame.mDataPool.getUser(weibo_user.mUserID);
								if (user.mHasData == false)
									{mGame.mClientDataSystem.getUserInfo(user, false);}
								mGame.mBaseUI.toUIOtherCorp(user);
								mGame.mFrontUI.endGameProgress();
							}
							else
							{
								// A user with no game account gets an invitation instead of a
								// company view.
								mGame.mShareSystem.sendInvitationShare(weibo_user.mSourceID, weibo_user.mSourceType, weibo_user.mNickName);
							}
						}
						break;
					}
				}
				else
				{
					// A tap on a row outside its buttons opens that status's content.
					mGame.mBaseUI.mUIWeibo.toWeiboContent(weibo_status);
				}
				return true;
			}
		}

		// Returned when neither a bar nor a row with a known owner was hit, so the caller can
		// handle the touch.
		return false;
	}
}
