/*
 * Wraps the Weiyouxi SDK's callback-based requests (user info, mutual friends, feed posting,
 * payment token and order registration, order query) and turns most of them into blocking calls.
 * Each blocking method clears a volatile flag or status, starts the request, then polls with
 * Global.pause until the listener sets it. Results come back through instance fields shared by
 * every call of the same method. Fetched users pass through
 * mGame.mWeiboDataSystem.convertToWeiboUser, and friends are also added to mGame.mWeiboDataPool.
 * queryOrder alone returns at once and reports through mClientDataSystem.updateBill.
 */
package com.syribex.game.datasystem;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.struct.client.Struct_Bill;
import com.syribex.game.data.struct.weibo.Struct_WeiboUser;
import com.weiyouxi.android.sdk.Wyx;
import com.weiyouxi.android.sdk.util.WyxAsyncRunner.RequestListener;
import com.weiyouxi.android.sdk.util.WyxDialog.DialogListener;
import com.weiyouxi.android.sdk.util.WyxUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeiYouXiDataSystem {
	private Game mGame;
	/**
	 * Set by the listener as its last step; volatile so the polling thread sees the write.
	 */
	private volatile boolean mGetWyxWeiboUserDown;
	private Struct_WeiboUser mWeiboUser;
	private volatile boolean mGetMyWyxMutualFriendIDListDown;
	public ArrayList<String> mMyMutualFriendIDList;
	private volatile boolean mSendFeedDown;
	private String mText;
	private boolean mSendSuccess;
	
	/**
	 * Holds -1 while a prepaid request is pending. The listeners set 0 when getToken's reply has
	 * error_code or can't be parsed, and 1 when registerOrder's code is non-zero or its reply
	 * can't be parsed. They set 2 when building or opening the payment view throws, and 3 once
	 * openPaymentWebView returns.
	 */
	private int mWeibiPrepaidStatus;   //0:失败     1:服务器预支付成功  2:弹框前出现网络异常  3:弹出支付框成功
	
	public WeiYouXiDataSystem(Game game){
		mGame = game;
	}
	
	public void destroy(){
		mGame = null;
	}
	
	/**
	 * Blocks until the showUserInfo reply arrives; returns null when the reply carries error_code
	 * or fails to parse.
	 */
	public Struct_WeiboUser getWyxWeiboUser(String sourceID){
		mGetWyxWeiboUserDown = false;
		
		Wyx.getInstance().showUserInfo(sourceID, new RequestListener() {
			@Override
			public void onComplete(String response) {
				mWeiboUser = null;
				try{
					JSONObject resJson = new JSONObject(response);
					if(resJson.has("error_code")==false){
						mWeiboUser = 
								mGame.mWeiboDataSystem.convertToWeiboUser(resJson);
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				mGetWyxWeiboUserDown = true;
			}
		});
		
		// The loop ends only after onComplete runs, checking every 20 ms.
		while(mGetWyxWeiboUserDown==false){
			Global.pause(20);
		}
		return mWeiboUser;
	}
	
	/**
	 * The list is rebuilt on each reply. Users for which convertToWeiboUser returns null are
	 * skipped, and if parsing fails partway the list keeps the IDs added before the failure.
	 */
	public ArrayList<String> getMyWyxMutualFriendIDList(){
		mGetMyWyxMutualFriendIDListDown = false;
		Wyx.getInstance().userFriends(1, 50, 0, new  RequestListener() {
			@Override
			public void onComplete(String response) {
				mMyMutualFriendIDList = new ArrayList<String>();
				
				try{
					JSONObject jsonObject = new JSONObject(response);
					JSONArray userArray = jsonObject.getJSONArray("users");
					for(int i=0;i<userArray.length();i++){
						Struct_WeiboUser weiboUser = mGame.mWeiboDataSystem.convertToWeiboUser(userArray.getJSONObject(i));
						if(weiboUser!=null){
							mMyMutualFriendIDList.add(weiboUser.mSourceID);
							mGame.mWeiboDataPool.addToWeiboUserList(weiboUser, false);
						}
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				
				mGetMyWyxMutualFriendIDListDown = true;
			}
		});
		
		while(mGetMyWyxMutualFriendIDListDown==false){
			Global.pause(20);
		}
		return mMyMutualFriendIDList;
	}
	
	/**
	 * Returns true only when the reply parses and has no error_code; a null bitmap posts the text
	 * without image bytes.
	 */
	public boolean sendFeed(String text, Bitmap bmp){
		mSendFeedDown = false;
		mText = text;
		
		byte[] imgBuf = null;
		if(bmp==null){
			imgBuf = null;
		}else{
			imgBuf = WyxUtil.bitmap2Bytes(bmp);
		}
		
		Wyx.getInstance().sendFeed(
				mText, 
				imgBuf, 
				0, 
				new RequestListener() {
					@Override
					public void onComplete(String response) {
						mSendSuccess = false;
						try{
							JSONObject resJson = new JSONObject(response);
							if(resJson.has("error_code")){
								mSendSuccess = false;
							}else{
								mSendSuccess = true;
							}
						}catch (Exception e) {
							e.printStackTrace();
						}

						mSendFeedDown = true;
					}
				});
		
		while(mSendFeedDown==false){
			Global.pause(20);
		}
		
		return mSendSuccess;
	}
	
	/**
	 * Builds the order description from the first 14 characters of the server date and the three
	 * amounts; for example, 6, 60 and 10 give that prefix followed by "-6-60-10".
	 */
	public String createWeibiDesc(int payMoney, int exchangeMoney, int giftMoney){
		String realServerTime_S = Common.getServerFormatDate().substring(0, 14);
		String desc = realServerTime_S+"-"+payMoney+"-"+exchangeMoney+"-"+giftMoney;
		return desc;
	}
	
	/**
	 * Chains two requests. getToken comes first; if its reply has no error_code, registerOrder
	 * follows with the SDK order ID and the returned order_uid and token. A registerOrder code of
	 * 0 opens the payment web view on the UI thread. payMoney is multiplied by 100 for both
	 * requests and the form, so 6 becomes 600. The caller blocks until a listener sets a status
	 * from 0 to 3.
	 */
	public int doWeibiPrepaid(final int payMoney, final int exchangeMoney, final int giftMoney, final String desc){
		//向服务器请求预支付
		mGame.mFrontUI.startGameProgress("", "请稍后...");
		mWeibiPrepaidStatus = -1;
		Wyx.getInstance().getToken(payMoney*100, desc, new RequestListener() {
			@Override
			public void onComplete(String response) {
				try{
					JSONObject jsonObject = new JSONObject(response);
					final boolean errorCode = jsonObject.has("error_code");
					if(errorCode==false){
						//向WeiYouXi服务器登记订单
						final String order_id = Wyx.getInstance().getOrderId();
						final String order_uid = jsonObject.getString("order_uid");
						final String token = jsonObject.getString("token");
						
						Wyx.getInstance().registerOrder(order_id, order_uid, token, payMoney*100, desc, new RequestListener() {
							@Override
							public void onComplete(String response) {
								try{
									JSONObject jsonObject = new JSONObject(response);
									int code = jsonObject.getInt("code");
									if(code==0){
										// Android views must be created on the UI thread, so the
										// payment view is opened there and status 3 is set only
										// after openPaymentWebView returns.
										mGame.mActivity.runOnUiThread(new Thread(){
											@Override
											public void run(){
												try{
													Bundle bundle = new Bundle();
													bundle.putString("payMoney", Integer.toString(payMoney*100));
													bundle.putString("exchangeMoney", Integer.toString(exchangeMoney));
													bundle.putString("giftMoney", Integer.toString(giftMoney));
													bundle.putString("userID", mGame.mDataPool.mMine.mUserID);
													bundle.putString("order_id", order_id);
													bundle.putString("order_uid", order_uid);
													bundle.putString("source", Wyx.getInstance().getAppKey());
													bundle.putString("amount", Integer.toString(payMoney*100));
													bundle.putString("token", token);
													bundle.putString("ru", "a://b");
													String url = "http://203.0.113.10:8080/streetstroke/weibipayform.jsp?"+WyxUtil.encodeUrl(bundle);
													
													Wyx.getInstance().openPaymentWebView(url, 
															new DialogListener() {
																@Override
																public void onComplete(Bundle values) {
																	// Only paymentStatus 1 shows a completion tip; other
																	// values show nothing.
																	int paymentStatus = values.getInt("paymentStatus");
																	if(paymentStatus==1){
																		mGame.mFrontUI.popupSystemTip("您的支付已完成，稍后将为您兑换蓝钻");
																	}
																}
																@Override
																public void onCancel() {
																	mGame.mFrontUI.popupSystemTip("您取消了支付");
																}
															});
													mWeibiPrepaidStatus = 3;
												}catch (Exception e) {
													e.printStackTrace();
													mWeibiPrepaidStatus = 2;
												}
											}
										});
									}else{
										mWeibiPrepaidStatus = 1;
									}
								}catch (Exception e) {
									e.printStackTrace();
									mWeibiPrepaidStatus = 1;
								}
							}
						});
					}else{
						mWeibiPrepaidStatus = 0;
					}
				}catch (Exception e) {
					e.printStackTrace();
					mWeibiPrepaidStatus = 0;
				}
			}
		});
		// The progress indicator closes right after getToken is issued, before the wait below.
		mGame.mFrontUI.endGameProgress();
		
		// Polls every 50 ms until a listener replaces the -1.
		while(mWeibiPrepaidStatus<0){
			Global.pause(50);
		}
		return mWeibiPrepaidStatus;
	}
	
	/**
	 * Does not block and maps the reply onto the bill. An order_status of 1 gives updateBill(bill,
	 * 1); error_code or any other status gives 3; an unparseable reply leaves the bill untouched.
	 */
	public void queryOrder(final Struct_Bill bill){
		Wyx.getInstance().queryOrder(bill.mBillID, mGame.mDataPool.mMine.mSourceID, new RequestListener() {
			@Override
			public void onComplete(String response) {
				try{
					JSONObject jsonObject = new JSONObject(response);
					if(jsonObject.has("error_code")==true){
						mGame.mClientDataSystem.updateBill(bill, 3);
						Log.e("StreetFights", "Class:**WeiYouXiDataSystem** queryOrder() jsonObject.haserror_code");
					}else{
						int order_status = jsonObject.getInt("order_status");
						Log.e("StreetFights", "Class:**WeiYouXiDataSystem** queryOrder() order_status = "+order_status);
						if(order_status==1){
							mGame.mClientDataSystem.updateBill(bill, 1);
						}else{
							mGame.mClientDataSystem.updateBill(bill, 3);
						}
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	
}
