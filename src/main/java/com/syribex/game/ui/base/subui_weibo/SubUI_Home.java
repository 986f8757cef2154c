/*
 * Shows a scrollable home timeline of status IDs, fetches its pages through the weibo data system,
 * and draws each visible status under a top bar and above a bottom bar. update reloads from the
 * first page. pageDown appends the next page and keeps at most two pages in the list, tracking
 * each kept page's number and status count. doScroll reloads when the scroll control reaches its
 * upper limit and fetches the next page at its lower limit, while doTouchUp maps taps to bar
 * actions or to buttons on a single status. The ID list, page counters and scroll control are
 * shared state: after each fetch that changes the list, the scroll control's item count is reset
 * from the list size.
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

public class SubUI_Home {
	private Game mGame;	
	private ScrollControl_Y	mScrollList;	
	/**
	 * Status IDs in display order: the start page's statuses come first, then the end page's, so
	 * after any fetch that changes the list its size equals mStartPageStatusCnt plus
	 * mEndPageStatusCnt.
	 */
	public ArrayList<Long> mWeiboStatusIDList;
	private int mStartPageNum;
	private int mStartPageStatusCnt;
	private int mEndPageNum;
	private int mEndPageStatusCnt;
	/**
	 * Cursor returned by the timeline fetch for source types other than 2; pageDown passes it back
	 * to ask for the following page.
	 */
	private long mQQLastHomeTimeStamp;
			
	public SubUI_Home( Game game )
	{
		mGame = game;
		mWeiboStatusIDList = new ArrayList<Long>();
		// The scroll area spans x 0 to 800 and y 72 to 408, which is 480 minus 72, leaving the top
		// and bottom bands to the bars; for this 336-high rect the derived arguments come to 760
		// and 296.
		Rect tmpRect = new Rect( 0, 72, 800, 480-72 );
		mScrollList = new ScrollControl_Y( tmpRect, 1, tmpRect.width()-40, 1, tmpRect.height()-60+20 );
	}
	public void destroy()
	{
		mGame = null;		
		if( mScrollList != null )
			mScrollList.destroy();
		mScrollList = null;
		if( mWeiboStatusIDList != null )
			mWeiboStatusIDList.clear();
		mWeiboStatusIDList = null;
	}
	//-------------------------------------------------------------	
	public void init( boolean isNeedNewData )
	{
		update(isNeedNewData);		
	}	
	//-------------------------------------------------------------
	private void update( boolean isNeedNewData )
	{
		// Reloads when nothing has been loaded yet or a refresh is asked for; otherwise the
		// current list and scroll position stay as they are.
		if( mWeiboStatusIDList.size() == 0 || isNeedNewData == true )
		{
			mWeiboStatusIDList.clear();
			mStartPageNum = 1;
			if( mGame.mPlatformDataSystem.getMyRelatedWeiboSourceType() == 2 )//sina
			{
				mGame.mWeiboDataSystem.getSinaHomeTimeline( mStartPageNum, mWeiboStatusIDList );
			}
			else
			{
				// The first request passes "0" and a zero timestamp, and the returned value
				// becomes the cursor for later pages.
				mQQLastHomeTimeStamp = mGame.mWeiboDataSystem.getQQHomeTimeline( "0", 0, mWeiboStatusIDList );
			}
			// The whole list counts as the start page, and the end page has the same number with
			// zero statuses, so the first pageDown keeps everything because mEndPageNum is not yet
			// greater than mStartPageNum.
			mStartPageStatusCnt = mWeiboStatusIDList.size();
			mEndPageNum = mStartPageNum;
			mEndPageStatusCnt = 0;
			mScrollList.setList(mWeiboStatusIDList.size());
			mScrollList.setPos(0);
			mScrollList.stopAutoScroll();
			// Head images are released and game users are prepared again whenever the list
			// contents are replaced.
			mGame.mWeiboDataPool.releaseAllWeiboHeadImage();		
			mGame.mWeiboDataPool.prepareGameUserInWeiboUserList();
		}
	}
	//-------------------------------------------------------------
	private void pageDown()
	{
		if( mGame.mPlatformDataSystem.getMyRelatedWeiboSourceType() == 2 )//sina
		{
			mGame.mWeiboDataSystem.getSinaHomeTimeline( mEndPageNum+1, mWeiboStatusIDList );
		}
		else
		{
			mQQLastHomeTimeStamp = mGame.mWeiboDataSystem.getQQHomeTimeline( "1", mQQLastHomeTimeStamp, mWeiboStatusIDList );
		}
		// Page counters move only when the fetch added statuses; an empty fetch leaves the list,
		// the page numbers and the scroll position unchanged.
		if( mWeiboStatusIDList.size() > (mStartPageStatusCnt+mEndPageStatusCnt) )
		{
			// keep at most two pages: drop the oldest page once a third one arrives
			if( mEndPageNum > mStartPageNum )
			{			
				// Example: page 1 holds 20 statuses and page 2 holds 20 (size 40). Fetching page 3
				// adds 20 (size 60), the first 20 are removed, the start becomes page 2 with 20,
				// the end becomes page 3, and the end count is 40 minus 20, which is 20.
				mStartPageNum = mEndPageNum;
				for( int i=0; i<mStartPageStatusCnt; ++i )
					mWeiboStatusIDList.remove(0);
				mStartPageStatusCnt = mEndPageStatusCnt;
			}
			mEndPageNum = mEndPageNum+1;
			mEndPageStatusCnt = mWeiboStatusIDList.size() - mStartPageStatusCnt;
			mScrollList.setList(mWeiboStatusIDList.size());
			// Scrolls to the first status after the kept older page, so the view lands at the top
			// of the newly added statuses.
			mScrollList.setPos(mStartPageStatusCnt);
			mGame.mWeiboDataPool.releaseAllWeiboHeadImage();		
			mGame.mWeiboDataPool.prepareGameUserInWeiboUserList();
		}
	}
	//-------------------------------------------------------------
	public void autoScroll( float xSpeed, float ySpeed )
	{
		mScrollList.autoScroll( xSpeed, ySpeed );
	}	
	//-------------------------------------------------------------	
	public void paint( Canvas canvas )
	{
		doScreenshots( canvas );
	}
	//-------------------------------------------------------------
	public void doScreenshots( Canvas canvas )
	{
		Global.fillRect( canvas, -1, 0, 0, 800, 480 );
		Rect sRect = mScrollList.getShowRect();
		Global.setClip( canvas, sRect.left, sRect.top, sRect.width(), sRect.height() );
		// Only list items whose rect overlaps the visible rect are drawn; items wholly above or
		// below it are skipped.
		for( int i=0; i<mWeiboStatusIDList.size(); ++i )
		{
			Rect listRect = mScrollList.getListRectByIndex(i);
			if( listRect.top >= sRect.bottom || listRect.bottom <= sRect.top )
				continue;
			Long weiboStatusID = mWeiboStatusIDList.get(i);		
			Struct_WeiboStatus ws = mGame.mWeiboDataPool.getWeiboStatus( weiboStatusID );
			Struct_WeiboUser wu = mGame.mWeiboDataPool.getWeiboUserBySourceID(ws.mOwnerSourceID);
			// A status whose owner is not found in the data pool takes up its slot in the list but
			// draws nothing.
			if( wu != null )
				mGame.mBaseUI.mUIWeibo.paitSingleStatus( canvas, wu, ws, listRect );
		}		
		// The clip is restored to the full 800x480 screen so the bars drawn next are not cut to
		// the list area.
		Global.setClip( canvas, 0, 0, 800, 480 );

		mGame.mBaseUI.mUIWeibo.paintBarsBg( canvas, 0 );

		Global.drawString( canvas, 26, 1, 0xff000000, "\u6211\u7684\u5fae\u535a", 
				mGame.mBaseUI.mUIWeibo.mUpBarRect.centerX(), mGame.mBaseUI.mUIWeibo.mUpBarRect.centerY(), 3 );

		Global.drawClipImage( canvas, Res.weibo_downbar_icon_png, 0, 0, 74, 72, 
				mGame.mBaseUI.mUIWeibo.mRect[0].centerX(), mGame.mBaseUI.mUIWeibo.mRect[0].centerY(), 3 );
		Global.drawClipImage( canvas, Res.weibo_downbar_icon_png, 74, 0, 74, 72, 
				mGame.mBaseUI.mUIWeibo.mRect[1].centerX(), mGame.mBaseUI.mUIWeibo.mRect[1].centerY(), 3 );						
		Global.drawClipImage( canvas, Res.weibo_downbar_icon_png, 74*18, 0, 74, 72, 
				mGame.mBaseUI.mUIWeibo.mRect[2].centerX(), mGame.mBaseUI.mUIWeibo.mRect[2].centerY(), 3 );

		Global.drawClipImage( canvas, Res.weibo_downbar_icon_png, 74*3, 0, 74, 72, 
				mGame.mBaseUI.mUIWeibo.mRect[3].centerX(), mGame.mBaseUI.mUIWeibo.mRect[3].centerY(), 3 );
		Global.drawClipImage( canvas, Res.weibo_downbar_icon_png, 74*4, 0, 74, 72, 
				mGame.mBaseUI.mUIWeibo.mRect[4].centerX(), mGame.mBaseUI.mUIWeibo.mRect[4].centerY(), 3 );
		Global.drawClipImage( canvas, Res.weibo_upbar_icon_png, 72*3, 0, 72, 72, 
				mGame.mBaseUI.mUIWeibo.mRect[5].centerX(), mGame.mBaseUI.mUIWeibo.mRect[5].centerY(), 3 );
	}
	//-------------------------------------------------------------
	public void doScroll( Point begin, Point end )
	{
		mScrollList.doScroll( begin, end );
		// The fetches run while a progress display is shown, and endGameProgress is called only
		// after the list has been rebuilt.
		if( mScrollList.isUpToLimitedPosition() == true )
		{
			mGame.mFrontUI.startGameProgress("", "\u5fae\u535a\u5237\u65b0\u4e2d..." );
			update(true);
			mGame.mFrontUI.endGameProgress();
		}
		else if( mScrollList.isDownToLimitedPosition() == true )
		{
			mGame.mFrontUI.startGameProgress("", "\u5fae\u535a\u5237\u65b0\u4e2d..." );
			pageDown();
			mGame.mFrontUI.endGameProgress();
		}
	}
	//-------------------------------------------------------------
	public boolean doTouchUp( int x, int y )
	{
		// Bar rects are checked before list items, so a tap on a bar never reaches the status
		// under it; any bar index, including those with no case here such as 4, returns true.
		int weiboIndex = mGame.mBaseUI.mUIWeibo.getRectIndex( x, y );
		if( weiboIndex >= 0 )		
		{
			switch( weiboIndex )
			{
			case 0://refresh
				mGame.mFrontUI.startGameProgress("", "\u5fae\u535a\u5237\u65b0\u4e2d..." );
				update(true);
				mGame.mFrontUI.endGameProgress();
				break;
			case 1://wo shuo
				mGame.mBaseUI.mUIWeibo.toMessage();
				break;
			case 2://return
				mGame.mBaseUI.toLastUI();
				break;
			case 3://my info
				mGame.mBaseUI.mUIWeibo.toMyInfo();
				break;
			case 5://send weibo
				{
					int sType = mGame.mPlatformDataSystem.getMyRelatedWeiboSourceType();
					if( sType == 2 )
						mGame.mBaseUI.mUIWeibo.toSendWeibo( 0, Common.getAtString("demo_sina_account"), null );
					else
						mGame.mBaseUI.mUIWeibo.toSendWeibo( 0, Common.getAtString("demo_qq_account"), null );
				}
				break;
			}
			return true;
		}
		else
		{			
			// Button rects are tested in coordinates relative to the tapped item's rect, which is
			// why the item's left and top are subtracted.
			int listIndex = mScrollList.getListIndex( x, y );
			if( listIndex >= 0 )
			{
				Long weiboStatusID = mWeiboStatusIDList.get(listIndex);		
				Struct_WeiboStatus ws = mGame.mWeiboDataPool.getWeiboStatus( weiboStatusID );
				Struct_WeiboUser wu = mGame.mWeiboDataPool.getWeiboUserBySourceID( ws.mOwnerSourceID );
				if( wu != null )
				{
					Rect listRect = mScrollList.getListRectByIndex( listIndex );
					int buttonIndex = mGame.mBaseUI.mUIWeibo.getButtonRectIndex( x-listRect.left, y-listRect.top );
					if( buttonIndex >= 0 )
					{
						switch( buttonIndex )
						{
						case 0://head icon to info
							// A tapped head icon leads to the player's own info page when the
							// status owner is the player's own account, and otherwise to that
							// user's info page.
							if( wu.mSourceID.equals( mGame.mWeiboDataPool.mSelfWeiboUser.mSourceID ) )
								mGame.mBaseUI.mUIWeibo.toMyInfo();
							else
								mGame.mBaseUI.mUIWeibo.toOtherInfo( wu.mSourceID );
							break;
						case 1://fight
							// The fight runs only if payCost succeeds, and it is skipped when the
							// tapped user is the player's own account.
							if( mGame.mDataProcess.payCost( 500, 0, 0, true ) == true )
							{
								if( !wu.mSourceID.equals( mGame.mWeiboDataPool.mSelfWeiboUser.mSourceID ) )
								{
									boolean isWin = false;
									// An empty user ID marks an account with no game user, and the
									// fight result then comes from winNPC.
									if( wu.mUserID.equals("") )//NPC
									{
										isWin = mGame.mDataProcess.winNPC();
									}
									else
									{
										mGame.mFrontUI.startGameProgress("", "\u6218\u6597\u51c6\u5907\u4e2d..." );
										// The opponent and every employee of the opponent are
										// loaded first if their data is missing, so that winUser
										// has their data.
										GameUser user = mGame.mDataPool.getUser( wu.mUserID );
										if( user.mHasData == false )
											mGame.mClientDataSystem.getUserInfo( user, false );
										for( int i=0; i<user.mUserEmployeeList.size(); ++i )
										{
											Struct_UserEmployee ue = user.mUserEmployeeList.get(i);
											GameUser emUser = mGame.mDataPool.getUser( ue.mEmployeeID );
											if( emUser.mHasData == false )
												mGame.mClientDataSystem.getUserInfo( emUser, false );
										}
										isWin = mGame.mDataProcess.winUser( user );
										// After the fight, the opponent and their employees are
										// fetched again.
										mGame.mClientDataSystem.getUserAndEmployee( new String[]{user.mUserID} );
										mGame.mFrontUI.endGameProgress();											
									}
									Point effPos = new Point(listRect.centerX(),listRect.centerY());
									int[] changeMoneys = mGame.mDataProcess.getFightAward( 2, null, isWin );
									
									mGame.mFrontUI.open( 4, new Object[]{ 2, effPos, isWin, changeMoneys } );
									mGame.mShareSystem.fightShare( "\u6218\u6597\u5206\u4eab", isWin, wu );									
								}
								mGame.mClientDataSystem.consume( 2, 500, "13" );
							}
							break;
						case 2://employ
							if( !wu.mSourceID.equals( mGame.mWeiboDataPool.mSelfWeiboUser.mSourceID ) )
							{
								// Game users open the employ dialog; other accounts are added as
								// temporary workers unless they already are one, and in that case
								// a tip is shown instead.
								if( !wu.mUserID.equals("") )//game user
								{
									GameUser user = mGame.mDataPool.getUser( wu.mUserID );
									mGame.mDataPool.prepareEmployDlgData( user );
									mGame.mFrontUI.open( 21, new Object[]{ 5, user } );
								}
								else
								{
									if( mGame.mDataPool.isMyTmpWorkerByID( wu.mSourceID ) == false )
									{
										mGame.mLocalDataSystem.addMyTmpWorker( wu.mSourceID, wu.mNickName );
									}
									else
									{
										mGame.mFrontUI.popupSystemTip( wu.mNickName+"\u5df2\u7ecf\u662f\u60a8\u7684\u4e34\u65f6\u5de5\u4e86\uff01" );
									}
								}
							}
							break;
						case 3://visit game user or invite
							if( !wu.mSourceID.equals( mGame.mWeiboDataPool.mSelfWeiboUser.mSourceID ) )
							{
								// A game user's corporation is shown after their data is loaded if
								// needed; an account with no game user receives an invitation
								// share instead.
								if( !wu.mUserID.equals("") )//game user
								{
									mGame.mFrontUI.startGameProgress("", "\u8bf7\u7a0d\u540e..." );
									GameUser user = mGame.mDataPool.getUser( wu.mUserID );
									if( user.mHasData == false )
										mGame.mClientDataSystem.getUserInfo( user, false );
									mGame.mBaseUI.toUIOtherCorp( user );
									mGame.mFrontUI.endGameProgress();
								}
								else
								{								
									mGame.mShareSystem.sendInvitationShare( wu.mSourceID, wu.mSourceType, wu.mNickName );
								}
							}
							break;
						}
					}
					else
					{
						// A tap on a status outside its buttons opens that status's content.
						mGame.mBaseUI.mUIWeibo.toWeiboContent(ws);
					}
					return true;
				}
			}			
		}
		// False is returned when the tap hit neither a bar rect nor a list item, or hit an item
		// whose owner is not in the pool.
		return false;
	}
}
