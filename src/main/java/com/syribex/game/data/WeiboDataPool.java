/*
 * Caches weibo users, weibo statuses and several ID lists for the signed-in player, and links
 * weibo users to game users. Lookups scan a list in a straight line by source ID, nickname or
 * status ID, and the add methods skip duplicates. prepareGameUserInWeiboUserList sends one batched
 * server request for every linked game user not yet loaded, then queues a database write for each.
 * prepareWeiboUserOfGameUser finds or fetches the weibo user behind a game user, or unlinks it.
 * Head images are cached as JPEG files in a VSFights folder on the SD card. The constructor must
 * run first, and no method may be called after destroy, because destroy nulls the lists.
 */
package com.syribex.game.data;

import android.graphics.Bitmap;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.data.struct.Struct_Queue;
import com.syribex.game.data.struct.client.Struct_Invitation;
import com.syribex.game.data.struct.weibo.Struct_WeiboStatus;
import com.syribex.game.data.struct.weibo.Struct_WeiboUser;
import com.syribex.game.datasystem.client.AccessServerInterface;

import java.net.URL;
import java.util.ArrayList;

//用于存放本地所需要的微博数据
public class WeiboDataPool 
{
	/**
	 * Static, so every instance shares it: each constructor overwrites it, and destroy on any
	 * instance nulls it for all of them.
	 */
	private static Game mGame;
	
	//用户数据
	public ArrayList<Struct_WeiboUser> mWeiboUserList;
	//微博数据
	public ArrayList<Struct_WeiboStatus> mWeiboStatusList;
	//自己
	public Struct_WeiboUser mSelfWeiboUser;
	//我的好友ID列表
	public ArrayList<String> mMyFriendIDList;
	//我的听众ID列表
	public ArrayList<String> mMyFollowerIDList;
	//我的好友和听众列表
	public ArrayList<String> mMyMutualFriendIDList;
	//我的收藏微博ID列表
	public ArrayList<Long> mMyFavoriteIDList;
	//热门话题列表
	public ArrayList<String> mHotTrendNameList;
	//邀请列表
	public ArrayList<Struct_Invitation> mInvitationList;
	//未读的微博数量
	public int mUnreadStatusNum;
	
	/**
	 * Every list starts empty and mSelfWeiboUser stays null, so the lookups and add methods work
	 * at once.
	 */
	public WeiboDataPool(Game paraGame)
	{
		mGame = paraGame;
		//////////////////////////////////////
		mWeiboUserList = new ArrayList<Struct_WeiboUser>();
		mWeiboStatusList = new ArrayList<Struct_WeiboStatus>();
		mMyFriendIDList = new ArrayList<String>();
		mMyFollowerIDList = new ArrayList<String>();
		mMyMutualFriendIDList = new ArrayList<String>();
		mMyFavoriteIDList = new ArrayList<Long>();
		mHotTrendNameList = new ArrayList<String>();
		mInvitationList = new ArrayList<Struct_Invitation>();
		//////////////////////////////////////////////
		mUnreadStatusNum = 0;
	}
	
	//回收内存
	public void destroy()
	{
		// All lists become null after this, so a later call to init, a lookup or an add throws
		// NullPointerException.
		mGame = null;
		if (mWeiboUserList != null)
		{
			mWeiboUserList.clear();
			mWeiboUserList = null;
		}
		if (mWeiboStatusList != null)
		{
			mWeiboStatusList.clear();
			mWeiboStatusList = null;
		}
		mSelfWeiboUser = null;
		
		if (mMyFriendIDList != null)
		{
			mMyFriendIDList.clear();
			mMyFriendIDList = null;
		}
		if (mMyFollowerIDList != null)
		{
			mMyFollowerIDList.clear();
			mMyFollowerIDList = null;
		}
		if (mMyMutualFriendIDList != null)
		{
			mMyMutualFriendIDList.clear();
			mMyMutualFriendIDList = null;
		}
		if (mMyFavoriteIDList != null)
		{
			mMyFavoriteIDList.clear();
			mMyFavoriteIDList = null;
		}
		if (mHotTrendNameList != null)
		{
			mHotTrendNameList.clear();
			mHotTrendNameList = null;
		}
		if (mInvitationList != null)
		{
			mInvitationList.clear();
			mInvitationList = null;
		}
	}
	//初始化
	public void init()
	{
		// Clears only the relation, favourite, trend and invitation lists; the cached users, the
		// cached statuses and mSelfWeiboUser are kept.
		mMyFriendIDList.clear();
		mMyFollowerIDList.clear();
		mMyMutualFriendIDList.clear();
		mMyFavoriteIDList.clear();
		mHotTrendNameList.clear();
		mInvitationList.clear();
		
		// These ID lists in the weibo UI are cleared here as well, so the home, mention and
		// favourite screens hold no IDs that the cleared lists no longer back.
		mGame.mBaseUI.mUIWeibo.mSubUIHome.mWeiboStatusIDList.clear();
		mGame.mBaseUI.mUIWeibo.mSubUIMessage.mMentionStatusIDList.clear();
		mGame.mBaseUI.mUIWeibo.mSubUIMessage.mMyFavoriteStatusIDList.clear();
		
		mGame.mClientDataSystem.mBackgroundUpdate.reStartUpdate(9);
	}
	
	//要先检测好用户是否存在
	public void addToWeiboUserList(Struct_WeiboUser paraWeiboUser,boolean paraUpdate)
	{
		// Matching is by mSourceID; a match is updated in place so that existing references see
		// the new values, and paraWeiboUser itself is never stored then. mUserID and mUserImage
		// are not copied, so a link or image already on the cached entry stays.
		for (int i=0;i<mWeiboUserList.size();i++)
		{
			Struct_WeiboUser tempWeiboUser = mWeiboUserList.get(i);
			if (tempWeiboUser.mSourceID.equals(paraWeiboUser.mSourceID))
			{
				if (paraUpdate)
				{
					tempWeiboUser.mSourceID = paraWeiboUser.mSourceID;
					tempWeiboUser.mNickName = paraWeiboUser.mNickName;
					tempWeiboUser.mSex = paraWeiboUser.mSex;
					tempWeiboUser.mLocation = paraWeiboUser.mLocation;
					tempWeiboUser.mDescription = paraWeiboUser.mDescription;
					tempWeiboUser.mProfileImageURL = paraWeiboUser.mProfileImageURL;
					tempWeiboUser.mVerified = paraWeiboUser.mVerified;
					tempWeiboUser.mFollowersCount = paraWeiboUser.mFollowersCount;
					tempWeiboUser.mFriendsCount = paraWeiboUser.mFriendsCount;
					tempWeiboUser.mStatusesCount = paraWeiboUser.mStatusesCount;
				}
				return;
			}
		}
		// Appended only when no entry shares the source ID, which keeps one entry per source ID as
		// long as every addition goes through this method.
		mWeiboUserList.add(paraWeiboUser);
	}
	
	public Struct_WeiboUser getWeiboUserBySourceID(String paraUserSourceID)
	{
		for (int i=0;i<mWeiboUserList.size();i++)
		{
			Struct_WeiboUser tempUserData = mWeiboUserList.get(i);
			if (tempUserData.mSourceID.equals(paraUserSourceID))
			{
				return tempUserData;
			}
		}
		return null;
	}
	
	/**
	 * Nicknames are not deduplicated, so the entry added earliest wins; null is returned when none
	 * matches.
	 */
	public Struct_WeiboUser getWeiboUserByNickName(String paraNickName)
	{
		for (int i=0;i<mWeiboUserList.size();i++)
		{
			Struct_WeiboUser tempUserData = mWeiboUserList.get(i);
			if (tempUserData.mNickName.equals(paraNickName))
			{
				return tempUserData;
			}
		}
		return null;
	}
	
	/**
	 * Unlike addToWeiboUserList, an existing status with the same ID is left as it is and never
	 * updated from the new one.
	 */
	public void addToWeiboStatusList(Struct_WeiboStatus paraWeiboStatus)
	{
		for (int i=0;i<mWeiboStatusList.size();i++)
		{
			Struct_WeiboStatus tempWeiboStatus = mWeiboStatusList.get(i);
			if (tempWeiboStatus.mStatusID == paraWeiboStatus.mStatusID)
			{
				return;
			}
		}
		mWeiboStatusList.add(paraWeiboStatus);
	}
	
	public Struct_WeiboStatus getWeiboStatus(Long paraStatusID)
	{
		for (int i=0;i<mWeiboStatusList.size();i++)
		{
			Struct_WeiboStatus tempWeiboStatus = mWeiboStatusList.get(i);
			// Unboxing paraStatusID means a null argument throws NullPointerException instead of
			// returning null.
			if (tempWeiboStatus.mStatusID == paraStatusID.longValue())
			{
				return tempWeiboStatus;
			}
		}
		return null;
	}
	
	//判断此对象是否是我的好友
	public boolean isInMyFriendIDList(String paraSourceID)
	{
		// Each list entry must be non-null, since equals is called on it; a null paraSourceID
		// simply gives false.
		for (int i=0;i<mMyFriendIDList.size();i++)
		{
			String tempSourceID = mMyFriendIDList.get(i);
			if (tempSourceID.equals(paraSourceID))
			{
				return true;
			}
		}
		return false;
	}
	
	public boolean isInMyFollowerIDList(String paraSourceID)
	{
		for (int i=0;i<mMyFollowerIDList.size();i++)
		{
			String tempSourceID = mMyFollowerIDList.get(i);
			if (tempSourceID.equals(paraSourceID))
			{
				return true;
			}
		}
		return false;
	}
	
	public boolean isInMyMutualFriendIDList(String paraSourceID)
	{
		for (int i=0;i<mMyMutualFriendIDList.size();i++)
		{
			String tempSourceID = mMyMutualFriendIDList.get(i);
			if (tempSourceID.equals(paraSourceID))
			{
				return true;
			}
		}
		return false;
	}
	
	public boolean isInMyFavoriteIDList(long paraStatusID)
	{
		for (int i=0;i<mMyFavoriteIDList.size();i++)
		{
			// Each stored Long is unboxed, so a null entry in the favourite list would throw here.
			long tempStatusID = mMyFavoriteIDList.get(i);
			if (tempStatusID == paraStatusID)
			{
				return true;
			}
		}
		return false;
	}
	
	/************************************************************************************************************************************************************************************************************************************************************************************************************/
	//Main Function Block
	//首先准备好游戏用户
	//在微博的用户中寻找有没有此游戏用户的数据
	public void prepareGameUserInWeiboUserList()
	{
		//为微博列表加上用户ID
		mGame.mClientDataSystem.getUserIDList(mWeiboUserList);
		ArrayList<Struct_Queue> tempRequestQueueList = new ArrayList<Struct_Queue>();
		for (int i=0;i<mWeiboUserList.size();i++)
		{
			Struct_WeiboUser curUser = mWeiboUserList.get(i);
			if (!curUser.mUserID.equals(""))
			{
				//判断游戏的数据是否存在
				GameUser tempGameUser = mGame.mDataPool.getDirectlyUser(curUser.mUserID);
				// The result is used at once, so getDirectlyUser must hand back a user even when
				// its data is not loaded yet.
				if (!tempGameUser.mHasData)
				{
					Struct_Queue tempRequestQueue = new Struct_Queue();
					tempRequestQueue.mInterfaceID = AccessServerInterface.IREQUESTUSERINFOCACHE;
					// The GameUser must stay at index 0, because the loop below hands
					// mInParaObj[0] on to database job 48 as the user.
					tempRequestQueue.mInParaObj = new Object[] {tempGameUser,mGame.mDataPool.mMine.mUserID};
					tempRequestQueueList.add(tempRequestQueue);
				}
			}
		}
		// Skips the server call entirely when every linked game user already has data.
		if (tempRequestQueueList.size() > 0)
		{
			// Every pending request goes out in one batched call, and afterwards one database job
			// is queued per request, in the same order.
			AccessServerInterface.requestMultiInterface(tempRequestQueueList);
			for (int i=0;i<tempRequestQueueList.size();i++)
			{
				Struct_Queue currentQueue = tempRequestQueueList.get(i);
				mGame.mClientDataSystem.mWriteDataBaseQueue.addToDataBaseQueue(48, 
						new Object[]{ currentQueue.mInParaObj[0]});
			}
		}
	}
	
	public void prepareWeiboUserOfGameUser(GameUser paraGameUser)
	{
		int myRelatedWeiboSourceType = mGame.mPlatformDataSystem.getMyRelatedWeiboSourceType();
		Object[] tempObj = mGame.mPlatformDataSystem.getRelatedWeiboSource(paraGameUser);
		// Index 0 holds the related source ID and index 1 the boxed source type; a null type
		// throws NullPointerException on unboxing.
		int gameUserRelatedWeiboSourceType = (Integer)tempObj[1];
		String gameUserRelatedWeiboSourceID = (String)tempObj[0];
		//如果和自己相关微博相同,获取用户数据
		if (myRelatedWeiboSourceType == gameUserRelatedWeiboSourceType)
		{
			Struct_WeiboUser gameUserOfWeibo = getWeiboUserBySourceID(gameUserRelatedWeiboSourceID);
			//如果找不到对应的微博用户，那么使用网络连接去寻找好友
			if (gameUserOfWeibo == null)
			{
				// Only types 2 and 1 are fetched over the network; for any other type
				// gameUserOfWeibo stays null and the game user is unlinked below. Example: my type
				// is 1, the user's type is 1 and nothing is cached, so getQQWeiboUser is called.
				if (myRelatedWeiboSourceType == 2)
				{
					//如果是微游戏登陆
					if (mGame.mPlatformDataSystem.isWyxLogin())
					{
						gameUserOfWeibo = mGame.mWeiYouXiDataSystem.getWyxWeiboUser(gameUserRelatedWeiboSourceID);
					}
					else
					{
						gameUserOfWeibo = mGame.mWeiboDataSystem.getSinaWeiboUser(gameUserRelatedWeiboSourceID);
					}
				}
				else if (myRelatedWeiboSourceType == 1)
				{
					gameUserOfWeibo = mGame.mWeiboDataSystem.getQQWeiboUser(gameUserRelatedWeiboSourceID);
				}
			}
			//如果微博用户存在,对应着游戏用户
			if (gameUserOfWeibo != null)
			{
				// The weibo entry gets the game user's ID only when the game user was created
				// through weibo.
				if (mGame.mPlatformDataSystem.isUserCreatedByWeibo(paraGameUser))
				{
					gameUserOfWeibo.mUserID = paraGameUser.mUserID;
				}
				// false keeps an entry already cached under this source ID unchanged; a user
				// fetched from the network is appended when it is new.
				addToWeiboUserList(gameUserOfWeibo, false);
			}
			//否则取消该用户与此微博的关联
			else
			{
				// At most one link is reset, and mSourceType is checked first; if neither type
				// matches, nothing changes.
				if (paraGameUser.mSourceType == myRelatedWeiboSourceType)
				{
					paraGameUser.mSourceType = -1;
				}
				else if (paraGameUser.mBindWeiboSourceType == myRelatedWeiboSourceType)
				{
					paraGameUser.mBindWeiboSourceType = -1;
				}
			}
		}
	}
	
	public void downloadAllWeiboHeadImage()
	{
		/////////////////////////////////////////////
		//更新数据
		for (int i=mWeiboUserList.size()-1;i>=0;i--)
		{
			Struct_WeiboUser tempWeiboUser = mWeiboUserList.get(i);
			if (tempWeiboUser == null)
			{
				mWeiboUserList.remove(i);
			}
			else
			{
				downloadWeiboHeadImage(tempWeiboUser.mSourceID,tempWeiboUser.mProfileImageURL);
			}
		}
	}
	
	public void downloadWeiboHeadImage(String paraSourceID,URL profile_image_url)
	{
		if (mGame.mPhoneService.sdCardExist())
		{
			// The file name is the source ID plus .jpg, so source ID 123 maps to VSFights/123.jpg;
			// an existing file is never downloaded again.
			String headImageName = Global.sumStr(paraSourceID,".jpg");
			if (!mGame.mPhoneService.isFileOrDirExist(Global.sumStr("VSFights","/",headImageName)))
			{
				//从网络上加载
				Bitmap tempImage = Global.loadBitmapImageFromUrl(profile_image_url);
				//保存到SD卡上
				mGame.mPhoneService.saveBitmapFileToSDCard(tempImage, "VSFights", headImageName, false);
			}
		}
	}
	
	/**
	 * Returns false only when an SD card is present and the file is absent; with no SD card it
	 * returns true.
	 */
	public boolean headImageIsInSDCard(String paraSourceID)
	{
		if (mGame.mPhoneService.sdCardExist())
		{
			String headImageName = Global.sumStr(paraSourceID,".jpg");
			if (!mGame.mPhoneService.isFileOrDirExist(Global.sumStr("VSFights","/",headImageName)))
			{
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Returns null when there is no SD card; otherwise it returns whatever
	 * readBitmapFileFromSDCard gives for the same file name downloadWeiboHeadImage writes.
	 */
	public Bitmap loadWeiboHeadImage(String paraSourceID)
	{
		Bitmap tempImage = null;
		if (mGame.mPhoneService.sdCardExist())
		{
			String headImageName = Global.sumStr(paraSourceID,".jpg");
			tempImage = mGame.mPhoneService.readBitmapFileFromSDCard("VSFights", headImageName);
		}
		return tempImage;
	}
	
	public void releaseAllWeiboHeadImage()
	{
		/////////////////////////////////////////////
		//释放头像
		for (int i=mWeiboUserList.size()-1;i>=0;i--)
		{
			Struct_WeiboUser tempWeiboUser = mWeiboUserList.get(i);
			if (tempWeiboUser == null)
			{
				mWeiboUserList.remove(i);
			}
			else 
			{
				if (tempWeiboUser.mUserImage != null)
				{
					tempWeiboUser.mUserImage.recycle();
					tempWeiboUser.mUserImage = null;
				}
			}
		}
		
	}
	
}
