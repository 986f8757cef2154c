/*
 * Makes server requests for the push service while the game itself is not running. Each public
 * method fills a Struct_Queue with an interface ID and input objects, then hands it to
 * requestSingleInterface. That method sends the request, and getSingleInterfaceResult parses the
 * reply. Results come back through the objects and lists passed in as parameters, or through the
 * static mUpdateInfo. The update-info request is a special case: its JSON is built in advance,
 * sent unencrypted and parsed in this class. All other requests are encrypted and go through
 * AccessServerInterface. Status codes of 139000 or higher mean errors and can lead to retries.
 */
package com.syribex.game.push;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.syribex.game.component.Common;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.Struct_Queue;
import com.syribex.game.data.struct.client.Struct_Notice;
import com.syribex.game.data.struct.client.Struct_UpdateInfo;
import com.syribex.game.data.struct.client.Struct_UserMessage;
import com.syribex.game.datasystem.client.AccessServerInterface;
import com.syribex.game.datasystem.client.Encrypt;
import com.syribex.game.datasystem.client.HttpComm;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class PushClientDataSystem {
	/**
	 * Goes up by one for each update-info request and is stamped into that request's queue entry.
	 */
	private static int mQueueID = 0;
	/**
	 * Set by getSingleInterfaceResult and read back by requestUpdateInfo once the call returns.
	 */
	private static Struct_UpdateInfo mUpdateInfo;
	
	
	/**
	 * 是否需要进行更新
	 */
	public static Struct_UpdateInfo requestUpdateInfo(Context context) {
		mQueueID ++;
		// Cleared so that a failed or negative reply returns null rather than the previous result.
		mUpdateInfo = null;
		
		// Built here, not by AccessServerInterface, which reads Game.mGamePoint (null while the game is not running).
		HashMap<String, String> postData = new HashMap<String, String>();
		postData.put("IMEI", ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId());
		postData.put("sourceCode", Common.getSourceCode(context));
		Struct_Queue singleData = new Struct_Queue();
		singleData.mInterfaceID = AccessServerInterface.IREQUESTUPDATEINFO;
		// For this interface, requestSingleInterface sends mInParaObj[0] as is, instead of having
		// AccessServerInterface build the request.
		singleData.mInParaObj = new Object[]{HttpComm.getJSONObject(postData)};
		singleData.mQueueID = mQueueID;
		
		requestSingleInterface(singleData);
		// Non-null only when the status was between 1 and 138999 and all four fields parsed.
		return mUpdateInfo;
	}
	
	/**
	 * 获取玩家信息
	 * @param user：要填充数据的玩家
	 */
	public static void getUserInfo(GameUser user) {
		
		Struct_Queue singleData = new Struct_Queue();
		singleData.mInterfaceID = AccessServerInterface.IREQUESTUSERINFO;
		singleData.mInParaObj = new Object[]{user, user.mUserID};

		requestSingleInterface(singleData);
		
		// Codes below 139000 count as success, the same threshold requestSingleInterface uses for
		// errors.
		if(singleData.mStatusRes < 139000) {
			user.mHasData = true;
		}
	}
	
	/**
	 * 查询新的玩家消息
	 * @param userID：用户ID
	 * @param userMessageList：已有的消息列表，从其中最大消息ID之后开始查询
	 */
	public static ArrayList<Struct_UserMessage> getNewMyMessageList(String userID, ArrayList<Struct_UserMessage> userMessageList) {

		// Finds the highest existing message ID; for IDs 3, 7 and 5 the query starts at 8, and for
		// an empty list it starts at 1.
		int lastMsgID = 0;
		for(int i=0;i<userMessageList.size();i++) {
			Struct_UserMessage userMessage = userMessageList.get(i);
			if(userMessage.mMsgID > lastMsgID) {
				lastMsgID = userMessage.mMsgID;
			}
		}
		
		int startMsgID = lastMsgID + 1;
		ArrayList<Struct_UserMessage> newMessageList = new ArrayList<Struct_UserMessage>();
		ArrayList<GameUser> userList = new ArrayList<GameUser>();

		Struct_Queue singleData = new Struct_Queue();
		singleData.mInterfaceID = AccessServerInterface.IREQUESTUSERMESSAGE;
		// The parser fills newMessageList, and also userList, which is then dropped.
		singleData.mInParaObj = new Object[]{userID, startMsgID, newMessageList, userList, 0};
		
		requestSingleInterface(singleData);
		
		return newMessageList;
	}
	
	/**
	 * 最新通知消息查询
	 * 
	 */
	public static ArrayList<Struct_Notice> getNewNoticeList(long lastNoticeID) {

		ArrayList<Struct_Notice> newNoticeList = new ArrayList<Struct_Notice>();

		Struct_Queue singleData = new Struct_Queue();
		singleData.mInterfaceID = AccessServerInterface.IREQUESTNOTICE;
		// The shared parser fills newNoticeList in place, so an empty list comes back when nothing
		// new is returned.
		singleData.mInParaObj = new Object[]{lastNoticeID, "push", newNoticeList};
		
		requestSingleInterface(singleData);
		
		return newNoticeList;
	}
	

	/**
	 * 获取运行结果
	 * @param singleResJson
	 * @param singleData
	 */
	private static void getSingleInterfaceResult(JSONObject singleResJson, Struct_Queue singleData) {
		try {
			switch(singleData.mInterfaceID) {
			case AccessServerInterface.IREQUESTUPDATEINFO: {//是否需要进行更新
				singleData.mStatusRes = singleResJson.getInt("statusRes");
				// A status of 0 or below is not an error, yet it still leaves mUpdateInfo null.
				if(singleData.mStatusRes>0 && singleData.mStatusRes<139000) {
					mUpdateInfo = new Struct_UpdateInfo();

					mUpdateInfo.mGameVersion = singleResJson.getString("gameVersion");
					mUpdateInfo.mDatabaseVersion = singleResJson.getString("databaseVersion");
					mUpdateInfo.mDownloadURL = singleResJson.getString("downloadURL");
					mUpdateInfo.mUpdateIntro = singleResJson.getString("memo");
				}
				break;
			}
			default:
				// Every other interface is parsed by the shared AccessServerInterface logic.
				AccessServerInterface.getSingleInterfaceResult(singleResJson, singleData);
			}
		} catch(Exception e) {
			e.printStackTrace();
			// Any parsing failure becomes 139015, which is at least 139000, so the caller logs it
			// and may retry.
			singleData.mStatusRes = 139015;
		}
		
	}
	
	//获取网络接口调用
	public static void requestSingleInterface(Struct_Queue singleData) {
		
		String url = AccessServerInterface.getInterfaceUrl(singleData.mInterfaceID);
		JSONObject reqJson = singleData.mInterfaceID == AccessServerInterface.IREQUESTUPDATEINFO ? (JSONObject) singleData.mInParaObj[0] : AccessServerInterface.getSingleInterfaceRequestJson(singleData);
		
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		if(singleData.mInterfaceID != AccessServerInterface.IREQUESTUPDATEINFO) {
			// Every request except update-info is sent encrypted, with isEncrypt set.
			params.add(new BasicNameValuePair("data",Encrypt.encrypt(reqJson.toString())));
			params.add(new BasicNameValuePair("isEncrypt","1"));
			// userID is encrypted with the request JSON's length as the second argument. When
			// PushDataSystem has no latest user ID, an empty ID is sent instead.
			if(PushDataSystem.mLatestUserID==null || PushDataSystem.mLatestUserID.equals("")) {
				params.add(new BasicNameValuePair("userID",Encrypt.encrypt("",reqJson.toString().length()))); 
			} else {
				params.add(new BasicNameValuePair("userID",Encrypt.encrypt(PushDataSystem.mLatestUserID,reqJson.toString().length()))); 
			}
		} else {
			// The update-info request sends its JSON as plain text, with no isEncrypt or userID
			// fields.
			params.add(new BasicNameValuePair("data",reqJson.toString()));
		}
		
		JSONObject singleResJson;
		if(singleData.mInterfaceID == AccessServerInterface.IREQUESTUPDATEINFO) {
			// The httpPost flag follows the same split as the encryption above.
			singleResJson = HttpComm.httpPost(url, params, false);
		} else {
			singleResJson = HttpComm.httpPost(url, params, true);
		}
		
		getSingleInterfaceResult(singleResJson,singleData);
		
		// 出错时按需重试，最多3次
		if(singleData.mStatusRes >= 139000) {
			Log.e(BackgroundService.TAG, "Class:**PushClientDataSystem** requestSingleInterface() url = "+url+" queue.mStatusRes = "+HttpComm.getExceptionStringEn(singleData.mStatusRes));
			// Retries reuse the same singleData, so mCnt adds up across the recursive calls;
			// starting from 0, that means at most three retries after the first try, each
			// overwriting mStatusRes.
			if(HttpComm.needRequestAgain(singleData.mStatusRes) && singleData.mCnt < 3) {
				Log.e(BackgroundService.TAG, "Class:**PushClientDataSystem** requestSingleInterface() url = "+url+" recall requestSingleInterface");
				singleData.mCnt++;
				requestSingleInterface(singleData);
			}
		}
	}

}
