/*
 * Shows one weibo status full-screen and turns taps on it into actions: refreshing counts,
 * commenting, retweeting, favoriting, navigating, and game actions against the status owner such
 * as fighting, recruiting or visiting their company. init stores the status and fetches its
 * counts, and it must run before paint or doTouchUp, since both dereference the stored status.
 * Drawing hands the status body and the bars to the shared weibo UI held by mGame. Touch handling
 * checks that UI's bar buttons first, then the buttons inside the status body. The owner is looked
 * up in the weibo data pool on each paint and each button tap rather than cached.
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

/**
 * 微博正文子界面
 * 
 */
public class SubUI_WeiboContent
{
	/**
	 * Static, so every instance shares one reference: constructing another instance replaces it,
	 * and destroy on any instance clears it for all.
	 */
	private static Game			mGame				= null;
	private Rect				mContentRect		= null;								// 内容区域
	private Struct_WeiboStatus	mWeiboStatus		= null;								// 浏览的微博状态

	/** 构造函数 */
	public SubUI_WeiboContent(Game game)
	{
		mGame = game;
		// Spans the full 800-pixel width from y 72 to y 408, the band between the top and bottom
		// bars; its top-left corner also offsets taps into body-relative coordinates.
		mContentRect = new Rect(0, 72, 800, 72 + 336);
	}

	/** 析构函数 */
	public void destroy()
	{
		mGame = null;
		mContentRect = null;
		mWeiboStatus = null;
	}

	/** 初始化 */
	public void init(Struct_WeiboStatus weiboStatus)
	{
		// update reads mWeiboStatus, so it has to be stored first.
		mWeiboStatus = weiboStatus;
		update();
	}

	/** 更新 */
	private void update()
	{
		// 2 为新浪微博，其余按腾讯微博处理
		if (mGame.mPlatformDataSystem.getMyRelatedWeiboSourceType() == 2)
		{
			// Either call is passed the status object itself; which system fills it is chosen on
			// every call from the player's linked weibo source type.
			mGame.mWeiboDataSystem.getSinaCounts(mWeiboStatus);
		}
		else
		{
			mGame.mWeiboDataSystem.getQQCounts(mWeiboStatus);
		}
	}

	/**
	 * 绘图函数
	 * 
	 * @param canvas
	 */
	public void paint(Canvas canvas)
	{
		// Painting reuses the screenshot routine, so a shared screenshot matches what is on
		// screen.
		doScreenshots(canvas);
	}

	/**
	 * 绘制自身所有屏幕图像 提供给截屏分享使用
	 * 
	 * @param canvas
	 */
	public void doScreenshots(Canvas canvas)
	{
		// 0.先绘制一个背景
		Global.fillRect(canvas, -1, 0, 0, 800, 480);
		// 1.绘制微博内容
		Struct_WeiboUser weiboUser = mGame.mWeiboDataPool.getWeiboUserBySourceID(mWeiboStatus.mOwnerSourceID);
		// With no cached owner the body is skipped, but the background and bars are still drawn.
		if (weiboUser != null)
		{
			mGame.mBaseUI.mUIWeibo.paitSingleStatus(canvas, weiboUser, mWeiboStatus, mContentRect);
		}
		// 2.最后绘制上下工具栏
		mGame.mBaseUI.mUIWeibo.paintBarsBg(canvas, -1);
		// 2.1绘制上方文字
		Global.drawString(canvas, 26, 1, -16777216, "微博正文", mGame.mBaseUI.mUIWeibo.mUpBarRect.centerX(),
				mGame.mBaseUI.mUIWeibo.mUpBarRect.centerY(), 3);
		// 2.2绘制按钮图标
		Global.drawClipImage(canvas, Res.weibo_downbar_icon_png, 370, 0, 74, 72,
				mGame.mBaseUI.mUIWeibo.mRect[0].centerX(), mGame.mBaseUI.mUIWeibo.mRect[0].centerY(),
				3);
		Global.drawClipImage(canvas, Res.weibo_downbar_icon_png, 444, 0, 74, 72,
				mGame.mBaseUI.mUIWeibo.mRect[1].centerX(), mGame.mBaseUI.mUIWeibo.mRect[1].centerY(),
				3);
		Global.drawClipImage(canvas, Res.weibo_downbar_icon_png, 518, 0, 74, 72,
				mGame.mBaseUI.mUIWeibo.mRect[2].centerX(), mGame.mBaseUI.mUIWeibo.mRect[2].centerY(),
				3);
		Global.drawClipImage(canvas, Res.weibo_downbar_icon_png, 592, 0, 74, 72,
				mGame.mBaseUI.mUIWeibo.mRect[3].centerX(),
				mGame.mBaseUI.mUIWeibo.mRect[3].centerY(), 3);
		// Each call crops one 74- or 72-pixel-wide icon from a sprite sheet and centers it on the
		// bar button rectangle of the same index, 0 to 6, matching the cases handled in doTouchUp.
		Global.drawClipImage(canvas, Res.weibo_downbar_icon_png, 1332, 0, 74, 72, mGame.mBaseUI.mUIWeibo.mRect[4].centerX(),
				mGame.mBaseUI.mUIWeibo.mRect[4].centerY(), 3);
		Global.drawClipImage(canvas, Res.weibo_upbar_icon_png, 72, 0, 72, 72, mGame.mBaseUI.mUIWeibo.mRect[5].centerX(),
				mGame.mBaseUI.mUIWeibo.mRect[5].centerY(), 3);
		Global.drawClipImage(canvas, Res.weibo_upbar_icon_png, 576, 0, 72, 72, mGame.mBaseUI.mUIWeibo.mRect[6].centerX(),
				mGame.mBaseUI.mUIWeibo.mRect[6].centerY(), 3);
	}

	/**
	 * 点击触屏，返回是否消费了
	 * 
	 * @param x
	 * @param y
	 */
	public boolean doTouchUp(int x, int y)
	{
		int sourceType = mGame.mPlatformDataSystem.getMyRelatedWeiboSourceType();
		// Bar buttons take priority over the status body, because a hit here returns before the
		// body is tested.
		int index = mGame.mBaseUI.mUIWeibo.getRectIndex(x, y);
		// 0.先检查按钮区域
		if (index >= 0)
		{
			Struct_WeiboUser weiboUser = mGame.mWeiboDataPool.getWeiboUserBySourceID(mWeiboStatus.mOwnerSourceID);
			// While the owner is missing, only the back, previous-state and home buttons are handled.
			if (weiboUser == null && index < 4)
				return false;

			// Example: with no owner, a tap on index 5 still runs toLastState and returns true,
			// while a tap on index 2 returns false unhandled.
			switch (index)
			{
				case 0: // 刷新
				{
					// Refresh reruns the same fetch as init, wrapped in a progress indicator.
					mGame.mFrontUI.startGameProgress("", "请稍后...");
					update();
					mGame.mFrontUI.endGameProgress();
				}
				break;
				case 1: // 评论
				{
					// The prefilled text mentions the game account; Sina uses the Chinese name and
					// the other source the Latin one.
					if (sourceType == 2)
					{
						mGame.mBaseUI.mUIWeibo.toSendWeibo(2, Common.getAtString("示例游戏"), mWeiboStatus);
					}
					else
					{
						mGame.mBaseUI.mUIWeibo.toSendWeibo(2, Common.getAtString("examplegame"), mWeiboStatus);
					}
				}
				break;
				case 2: // 转发
				{
					// A positive retweeted ID means this status is itself a retweet, so its text
					// is carried after the owner's mention, chained with "//".
					if (mWeiboStatus.mRetweetedStatusID > 0)
					{
						// 是转发数据，默认带原作者和原内容
						if (sourceType == 2)
						{
							// Sina mentions the owner by nickname, the other source by source ID.
							mGame.mBaseUI.mUIWeibo.toSendWeibo(1, Common.getAtString("示例游戏") + "//"
									+ Common.getAtString(weiboUser.mNickName) + mWeiboStatus.mText, mWeiboStatus);
						}
						else
						{
							mGame.mBaseUI.mUIWeibo.toSendWeibo(1, Common.getAtString("examplegame") + "//"
									+ Common.getAtString(weiboUser.mSourceID) + mWeiboStatus.mText, mWeiboStatus);
						}
					}
					else
					{
						if (sourceType == 2)
						{
							mGame.mBaseUI.mUIWeibo.toSendWeibo(1, Common.getAtString("示例游戏") + "//"
									+ Common.getAtString(weiboUser.mNickName), mWeiboStatus);
						}
						else
						{
							mGame.mBaseUI.mUIWeibo.toSendWeibo(1, Common.getAtString("examplegame") + "//"
									+ Common.getAtString(weiboUser.mSourceID), mWeiboStatus);
						}
					}
				}
				break;
				case 3: // 收藏
				{
					// The local favorite list is checked first, so an already-favorited status
					// makes no network call.
					if (mGame.mWeiboDataPool.isInMyFavoriteIDList(mWeiboStatus.mStatusID))
					{
						mGame.mFrontUI.open(6, new Object[] { "微博收藏", "您已收藏该微博！" });
					}
					else
					{
						mGame.mFrontUI.startGameProgress("", "收藏微博...");
						if (sourceType == 2)
						{
							if (mGame.mWeiboDataSystem.createSinaFavorite(mWeiboStatus.mStatusID))
							{
								mGame.mFrontUI.open(6, new Object[] { "微博收藏", "收藏成功！" });
							}
							else
							{
								mGame.mFrontUI.open(6, new Object[] { "微博收藏", "收藏失败，请稍后再试！" });
							}
						}
						else
						{
							if (mGame.mWeiboDataSystem.createQQFavorite(mWeiboStatus.mStatusID))
							{
								mGame.mFrontUI.open(6, new Object[] { "微博收藏", "收藏成功！" });
							}
							else
							{
								mGame.mFrontUI.open(6, new Object[] { "微博收藏", "收藏失败，请稍后再试！" });
							}
						}
						// Reached after either branch, so the progress indicator closes whether
						// the request succeeded or failed.
						mGame.mFrontUI.endGameProgress();
					}
				}
				break;
				case 4: // 返回上一界面
				{
					mGame.mBaseUI.toLastUI();
				}
				break;
				case 5: // 返回上一状态
				{
					mGame.mBaseUI.mUIWeibo.toLastState();
				}
				break;
				case 6: // 主页
				{
					mGame.mBaseUI.mUIWeibo.toHome(false);
				}
				break;
				default:
				break;
			}

			// Any bar index, including ones no case matches, counts as consumed.
			return true;
		}

		// 1.检查内容区域
		index = mGame.mBaseUI.mUIWeibo.getButtonRectIndex(x - mContentRect.left, y - mContentRect.top);

		// Body buttons are hit-tested relative to the content rect, so a tap at (100, 150) is
		// tested as (100, 78).
		if (index >= 0)
		{
			Struct_WeiboUser weiboUser = mGame.mWeiboDataPool.getWeiboUserBySourceID(mWeiboStatus.mOwnerSourceID);

			// Unlike the bar, no body button works without the owner.
			if (weiboUser == null)
				return false;
			switch (index)
			{
				case 0: // 头像
				{
					// Comparing source IDs with the player's own weibo user decides between the
					// own-profile and other-profile screens.
					if (weiboUser.mSourceID.equals(mGame.mWeiboDataPool.mSelfWeiboUser.mSourceID))
					{
						// 点击头像进入自己的详细信息界面
						mGame.mBaseUI.mUIWeibo.toMyInfo();
					}
					else
					{
						// 点击头像进入好友的详细信息界面
						mGame.mBaseUI.mUIWeibo.toOtherInfo(weiboUser.mSourceID);
					}
				}
				break;
				case 1: // 战斗
				{
					// 不能攻打自己
					// The 500 charge is sent only when the target is not the player and payCost
					// passes.
					if (!weiboUser.mSourceID.equals(mGame.mWeiboDataPool.mSelfWeiboUser.mSourceID)
							&& mGame.mDataProcess.payCost(500, 0, 0, true))
					{
						// An empty mUserID sends the owner down the unregistered path, where the
						// fight is scored as an NPC and no user data is loaded.
						boolean isWin = false;
						if (!weiboUser.mUserID.equals(""))
						{
							// 攻打已注册用户，从服务器拉取数据
							mGame.mFrontUI.startGameProgress("", "战斗准备中...");
							// The owner and each of their employees are fetched only if they hold
							// no data yet, so winUser sees the full roster.
							GameUser user = mGame.mDataPool.getUser(weiboUser.mUserID);
							if (!user.mHasData)
							{
								mGame.mClientDataSystem.getUserInfo(user, false);
							}
							// 拉取用户的员工数据
							for (int i = 0; i < user.mUserEmployeeList.size(); i++)
							{
								Struct_UserEmployee userEmployee = user.mUserEmployeeList.get(i);
								GameUser employeeUser = mGame.mDataPool.getUser(userEmployee.mEmployeeID);
								if (!employeeUser.mHasData)
								{
									mGame.mClientDataSystem.getUserInfo(employeeUser, false);
								}
							}
							// After the result, the owner and employees are fetched again so later
							// screens show their post-fight state.
							isWin = mGame.mDataProcess.winUser(user);
							// 战斗后再拉取一次该用户及其员工的信息
							mGame.mClientDataSystem.getUserAndEmployee(new String[] { user.mUserID });
							mGame.mFrontUI.endGameProgress();
						}
						else
						{
							// 未注册的用户按NPC计算胜负
							isWin = mGame.mDataProcess.winNPC();
						}
						// The result dialog animates from the center of the body; the share and
						// the 500 consume call follow it, so consume runs only once a result
						// exists.
						Point effectPos = new Point(mContentRect.centerX(), mContentRect.centerY());
						int[] award = mGame.mDataProcess.getFightAward(2, null, isWin);
						mGame.mFrontUI.open(4, new Object[] { 2, effectPos, isWin, award });
						// 分享微博
						mGame.mShareSystem.fightShare("战斗分享", isWin, weiboUser);
						// 最后扣除费用
						mGame.mClientDataSystem.consume(2, 500, "13");
					}
				}
				break;
				case 2: // 招募
				{
					// Recruiting yourself does nothing, but the tap is still consumed.
					if (!weiboUser.mSourceID.equals(mGame.mWeiboDataPool.mSelfWeiboUser.mSourceID))
					{
						if (!weiboUser.mUserID.equals(""))
						{
							// 是已注册过的用户，打开招聘对话框
							GameUser user = mGame.mDataPool.getUser(weiboUser.mUserID);
							// Dialog data must be filled before the dialog opens, since the open
							// call passes only the user.
							mGame.mDataPool.prepareEmployDlgData(user); // 填充招聘对话框数据
							mGame.mFrontUI.open(21, new Object[] { 7, user });
						}
						else
						{
							// 还未注册的用户
							if (!mGame.mDataPool.isMyTmpWorkerByID(weiboUser.mSourceID))
							{
								// 不是临时工，记录为临时工
								mGame.mLocalDataSystem.addMyTmpWorker(weiboUser.mSourceID, weiboUser.mNickName);
							}
							else
							{
								// 已经是临时工了
								mGame.mFrontUI.popupSystemTip(weiboUser.mNickName + "已经是您的临时工了！");
							}
						}
					}
				}
				break;
				case 3: // 进入对方公司
				{
					if (!weiboUser.mSourceID.equals(mGame.mWeiboDataPool.mSelfWeiboUser.mSourceID))
					{
						if (!weiboUser.mUserID.equals(""))
						{
							// 是已注册过的用户，拉取对方完整数据并直接进入该用户公司界面
							mGame.mFrontUI.startGameProgress("", "请稍后...");
							// As for a fight, data is fetched only when missing before switching
							// to the company screen, and the progress indicator closes after the
							// switch.
							GameUser user = mGame.mDataPool.getUser(weiboUser.mUserID);
							if (!user.mHasData)
							{
								mGame.mClientDataSystem.getUserInfo(user, false);
							}
							mGame.mBaseUI.toUIOtherCorp(user);
							mGame.mFrontUI.endGameProgress();
						}
						else
						{
							// 还未注册的用户，发送邀请分享
							mGame.mShareSystem.sendInvitationShare(weiboUser.mSourceID, weiboUser.mSourceType, weiboUser.mNickName);
						}
					}
				}
				break;
				default:
				break;
			}

			return true;
		}

		// Taps outside both button sets are left to the caller.
		return false;
	}
}
