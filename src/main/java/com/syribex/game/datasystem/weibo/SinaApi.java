/*
 * Sends one Sina Weibo Open API request at a time and keeps its outcome for polling. callAPI
 * records the request kind and clears the result fields. It then builds the matching SDK API
 * object from the access token and hands it the shared listener, which logs failures and stores
 * the response text. Callers poll isApiDown until it turns true, then read getJsonData. Because
 * the result lives in one set of fields, each new callAPI overwrites the previous request's
 * outcome.
 */
package com.syribex.game.datasystem.weibo;

import android.util.Log;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.api.AccountAPI;
import com.weibo.sdk.android.api.CommentsAPI;
import com.weibo.sdk.android.api.FavoritesAPI;
import com.weibo.sdk.android.api.FriendshipsAPI;
import com.weibo.sdk.android.api.StatusesAPI;
import com.weibo.sdk.android.api.TrendsAPI;
import com.weibo.sdk.android.api.UsersAPI;
import com.weibo.sdk.android.api.WeiboAPI;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

public class SinaApi {
	//API目录
	public static final int GETMYID = 0,
							GETUSER = 1,
							GETHOMETIMELINE = 2,
							GETMENTIONSTIMELINE = 3,
							GETFAVORITES = 4,
							GETTRENDNAMEDAILY = 5,
							GETFAVORITEIDLIST = 6,
							CREATEFAVORITE = 7,
							GETFRIENDIDLIST = 8,
							GETFOLLOWERIDLIST = 9,//获取某个用户的粉丝ID列表
							GETMUTUALFRIENDLIST = 10,//获取双向关注列表
							CREATEFRIEND = 11,//关注某用户
							DESTROYFRIEND = 12,//取消关注
							CREATESTATUS = 13,//发布一条微博信息
							CREATESTATUS_PIC = 14,//发布一条带图片的微博信息
							REPOSTSTATUS = 15,//转发一条微薄信息
							COMMENTSTATUS = 16,//评论一条微博信息
							GETCOUNTS = 17;
							
	/**
	 * Kind of the latest request, kept so the listener can name it in its log lines.
	 */
	private int mApiStyle;
	/**
	 * Completion flag, cleared by callAPI and set by the listener on success, I/O failure and API
	 * error alike, so true means the request finished, not that it failed.
	 */
	private boolean mIsApiDown;
	/**
	 * Response body of the latest request; callAPI resets it to an empty string, so a caller that
	 * reads it after an error gets "" rather than the previous response.
	 */
	private String mJsonData;

	public SinaApi()
	{
	}

	/**
	 * Also drops the listener, and callAPI passes that field straight to the SDK, so later calls
	 * would hand it null.
	 */
	public void destroy() {
		mJsonData = null;
		mRequestListener = null;
	}
	
	public boolean isApiDown() {
		return mIsApiDown;
	}

	public String getJsonData() {
		return mJsonData;
	}
	
	/**
	 * Entries of inObjArray are cast without checks, so a missing entry or a wrong boxed type
	 * throws before any request is sent; for example, GETFRIENDIDLIST needs {Long uid, Integer
	 * cursor}. An apiStyle outside 0..17 reaches default, sends nothing and leaves isApiDown
	 * false.
	 */
	public void callAPI(Oauth2AccessToken accessToken,
			final int apiStyle, Object[] inObjArray)  {
		// State is reset before dispatch so a poller never sees the previous request's flag or
		// data.
		mApiStyle = apiStyle;
		mIsApiDown = false;
		mJsonData = "";
		AccountAPI accountAPI;
		UsersAPI usersAPI;
		StatusesAPI statusesAPI;
		FavoritesAPI favoritesAPI;
		TrendsAPI trendsAPI;
		FriendshipsAPI frienshipsAPI;
		CommentsAPI commentsAPI;
		switch(mApiStyle)
		{
		case SinaApi.GETMYID:
			accountAPI = new AccountAPI(accessToken);
			accountAPI.getUid(mRequestListener);
			break;
		case SinaApi.GETUSER:
			usersAPI = new UsersAPI(accessToken);
			usersAPI.show(((Long)inObjArray[0]).longValue(), mRequestListener);
			break;
		case SinaApi.GETHOMETIMELINE:
			statusesAPI = new StatusesAPI(accessToken);
			// Timeline and favorite reads use a fixed count of 10 per call, with the page number
			// taken from inObjArray[0].
			statusesAPI.homeTimeline(0L, 0L, 10, (Integer)inObjArray[0], false, WeiboAPI.FEATURE.ALL, false, mRequestListener);
			break;
		case SinaApi.GETMENTIONSTIMELINE:
			statusesAPI = new StatusesAPI(accessToken);
			statusesAPI.mentions(0L, 0L, 10, (Integer)inObjArray[0], 
					WeiboAPI.AUTHOR_FILTER.ALL, WeiboAPI.SRC_FILTER.ALL, 
					WeiboAPI.TYPE_FILTER.ALL, false, mRequestListener);
			break;
		case SinaApi.GETFAVORITES:
			favoritesAPI = new FavoritesAPI(accessToken);
			favoritesAPI.favorites(10, (Integer)inObjArray[0], mRequestListener);
			break;
		case SinaApi.GETTRENDNAMEDAILY:
			trendsAPI = new TrendsAPI(accessToken);
			trendsAPI.daily(false, mRequestListener);
			break;
		case SinaApi.GETFAVORITEIDLIST:
			favoritesAPI = new FavoritesAPI(accessToken);
			favoritesAPI.ids(10, (Integer)inObjArray[0], mRequestListener);
			break;
		case SinaApi.CREATEFAVORITE:
			favoritesAPI = new FavoritesAPI(accessToken);
			favoritesAPI.create((Long)inObjArray[0], mRequestListener);
			break;
		case SinaApi.GETFRIENDIDLIST:
			frienshipsAPI = new FriendshipsAPI(accessToken);
			// Follow and follower id lists are fetched 500 per call.
			frienshipsAPI.friendsIds(((Long)inObjArray[0]).longValue(), 500, 
					((Integer)inObjArray[1]).intValue(), mRequestListener);
			break;
		case SinaApi.GETFOLLOWERIDLIST:
			frienshipsAPI = new FriendshipsAPI(accessToken);
			frienshipsAPI.followersIds(((Long)inObjArray[0]).longValue(), 500,
					((Integer)inObjArray[1]).intValue(), mRequestListener);
			break;
		case SinaApi.GETMUTUALFRIENDLIST:
			frienshipsAPI = new FriendshipsAPI(accessToken);
			// The mutual-follow list uses 50 per call instead, with inObjArray[1] as the page.
			frienshipsAPI.bilateral((Long)inObjArray[0], 50, 
					(Integer)inObjArray[1], mRequestListener);
			break;
		case SinaApi.CREATEFRIEND:
			frienshipsAPI = new FriendshipsAPI(accessToken);
			frienshipsAPI.create(((Long)inObjArray[0]).longValue(), 
					(String)inObjArray[1], mRequestListener);
			break;
		case SinaApi.DESTROYFRIEND:
			frienshipsAPI = new FriendshipsAPI(accessToken);
			frienshipsAPI.destroy(((Long)inObjArray[0]).longValue(), 
					(String)inObjArray[1], mRequestListener);
			break;
		case SinaApi.CREATESTATUS:
			statusesAPI = new StatusesAPI(accessToken);
			// Posts text only; the two "0.0" strings fill the SDK's latitude and longitude
			// arguments.
			statusesAPI.update((String)inObjArray[0], "0.0", "0.0", mRequestListener);
			break;
		case SinaApi.CREATESTATUS_PIC:
			statusesAPI = new StatusesAPI(accessToken);
			// inObjArray holds {String text, String image file path}.
			statusesAPI.upload((String)inObjArray[0], (String)inObjArray[1], "0.0", "0.0", mRequestListener);
			break;
		case SinaApi.REPOSTSTATUS:
			statusesAPI = new StatusesAPI(accessToken);
			statusesAPI.repost((Long)inObjArray[0], (String)inObjArray[1], WeiboAPI.COMMENTS_TYPE.NONE, mRequestListener);
			break;
		case SinaApi.COMMENTSTATUS:
			commentsAPI = new CommentsAPI(accessToken);
			commentsAPI.create((String)inObjArray[0], (Long)inObjArray[1], false, mRequestListener);
			break;
		case SinaApi.GETCOUNTS:
			statusesAPI = new StatusesAPI(accessToken);
			// inObjArray[0] must be one String[] of status ids, not separate entries.
			statusesAPI.count((String[])inObjArray[0], mRequestListener);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Each handler ends by setting mIsApiDown, so a polling caller stops waiting however the
	 * request ends.
	 */
	private RequestListener mRequestListener = new RequestListener() {
		
	    @Override    
	    public void onIOException(IOException e) {
	        Log.e("StreetFights", "Class:**SinaApi** mRequestListener mApiStyle=" 
	         + mApiStyle + ", onIOException=" + e.getMessage());
	        mIsApiDown = true;
	    }
	    
	    @Override    
	    public void onError(WeiboException e) {
	    	Log.e("StreetFights", "Class:**SinaApi** mRequestListener mApiStyle=" 
	        	+ mApiStyle + ", onError=" + e.getMessage());
	    	mIsApiDown = true;        
	    }    

	    @Override    
	    public void onComplete(String response) {  
	        // The response is stored before the flag is set, so a poller that sees true already
	        // finds the data.
	        mJsonData = response;
	        mIsApiDown = true;
	    }        
	};
}
