/*
 * Runs a top-up window where the player picks a payment channel from a caller-supplied array of
 * channel codes and one of four price tiers, then records a client-side bill and hands the payment
 * to that channel's SDK, a browser page or an SMS. init loads the tier table for the first channel
 * and lays out the rectangles; doScreenshots draws them in window-local coordinates; doTouchUp
 * hit-tests taps, either switching channel (which reloads the tiers) or, when prepareForExchange
 * allows, opening the confirmation dialog from confirmPrepaid. doPrepaid dispatches on the
 * selected channel code to one do*Prepaid method. Several of these keep the in-flight bill in a
 * field so that later SDK callbacks can settle it.
 */
package com.syribex.game.ui.base;

import alipay.MobileSecurePayHelper;
import alipay.MobileSecurePayer;
import alipay.Rsa;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Log;

import com.egame.webfee.EgameFee;
import com.egame.webfee.EgameFeeChannel;
import com.egame.webfee.EgameFeeResultListener;
import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.struct.client.Struct_Bill;
import com.syribex.game.data.struct.client.Struct_UserAttribute;
import com.syribex.game.res.Res;

import java.net.URLEncoder;

import lib.ndsdk.R;

public class Wnd_Prepaid {
		/**
		 * Channel codes: they are stored in each bill's mBillStyle and index Res.prepaid_btn_png
		 * for the tab icons. No constant equals 3; doScreenshots uses prepaid_btn_png[3] as the
		 * per-tier buy button.
		 */
		public static final int WEIBI = 0;
		public static final int SHENZHOUFU = 1;
		public static final int YDSMS = 2;
		public static final int ALIPAY = 4;
		public static final int TELESMS = 5;
		public static final int TELETHIRDPAY = 6;
		public static final int UCPAY = 7;
		public static final int PAY_91 = 8;
		public static final int DOWNJOYPAY = 9;
		public static final int MMPAY = 10;
		
		/**
		 * Both values are written into the ALIPAY order string by getOrderInfo.
		 */
		private static final String PARTNER = "YOUR_ALIPAY_PARTNER_ID";
		private static final String SELLER = "YOUR_ALIPAY_PARTNER_ID";
		public static final String ALIPAY_PLUGIN_NAME = "alipay_plugin223_0309.apk";
		/**
		 * Read when an ALIPAY order is signed (mRsaPrivate) and built (mNotifyUrl); nothing in
		 * this class assigns them.
		 */
		public static String mRsaPrivate;
		public static String mNotifyUrl;
		
		/**
		 * Extra height added to the window, the context background and the highlighted tab frame,
		 * so the selected tab visually joins the panel below it.
		 */
		private static final int MARGIN = 20;
		private Game mGame;
		private Rect mUIRect;
		private Rect mContextBgRect;
		private Rect mContextRect;
		private Rect mCloseRect;
		/**
		 * Four tier cards, in window-local coordinates like every rectangle here.
		 */
		private Rect[] mPrepaidRect;	
		private int mPrepaidIndex;
		/**
		 * Rows of {price, base amount, bonus amount}, replaced whenever the selected channel
		 * changes.
		 */
		private int[][] mPrepaidValue;
		private Rect[] mPrepaidStyleRect;
		/**
		 * Channel codes, one per tab, kept by reference from init; mPrepaidStyleIndex selects one
		 * of them.
		 */
		private int[] mPrepaidStyleArray;
		private int mPrepaidStyleIndex;
		/**
		 * Bill awaiting an EgameFee result: set by doTelePrepaid and cleared by the listener
		 * registered in initTelePrepaid.
		 */
		private Struct_Bill mTeleBill;
		/**
		 * These bills are assigned when their payment starts; this class clears them only in
		 * destroy.
		 */
		public Struct_Bill mUCBill;
		public Struct_Bill m91Bill;
		public Struct_Bill mDownJoyBill;
		/**
		 * While non-null, prepareForExchange refuses a new payment on the "mm" store style; this
		 * class sets it in doMMPrepaid and clears it only in destroy.
		 */
		public Struct_Bill mMMBill = null;
		
		public Wnd_Prepaid(Game game)
		{
			mGame = game;
			// As written the string is "uc", which takes a branch that registers no EgameFee
			// listener. The "wyx" style registers only when not logged in there, and unmatched
			// styles always register.
			String storeStyle = "uc";
			if(storeStyle.equals("yd") || storeStyle.equals("mm"))
			{
				// telecom billing is not initialised on these channels
			}
			else if(storeStyle.equals("tele"))
			{
				initTelePrepaid();
			}
			else if(storeStyle.equals("uc") || storeStyle.equals("downjoy"))
			{
				// telecom billing is not initialised on these channels
			}
			else if(storeStyle.equals("wyx"))
			{
				if(!mGame.mPlatformDataSystem.isWyxLogin())
					initTelePrepaid();
			}
			else
				initTelePrepaid();
		}
		
		/**
		 * Drops every reference. mGame is assigned only in the constructor, so the object cannot
		 * be used again after this.
		 */
		public void destroy()
		{
			mGame = null;
			mUIRect = null;
			mContextBgRect = null;
			mContextRect = null;
			mCloseRect = null;
			mPrepaidRect = null;
			mPrepaidValue = null;
			mPrepaidStyleRect = null;
			mPrepaidStyleArray = null;
			mTeleBill = null;
			mUCBill = null;
			m91Bill = null;
			mDownJoyBill = null;
			mMMBill = null;
		}
		
		/**
		 * The array must hold at least one code, because the first one is read at once. The tier
		 * table is loaded before initRect, which sizes the tab row from the array's length.
		 */
		public void init(int[] prepaidStyleArray)
		{
			mPrepaidStyleArray = prepaidStyleArray;
			mPrepaidStyleIndex = 0;
			getPrepaidValue(mPrepaidStyleArray[mPrepaidStyleIndex]);
			mPrepaidIndex = 0;
			
			initRect();
		}
		
		/**
		 * Returns false to stop the purchase before the confirmation dialog. The "91" style is
		 * checked only when the selected channel is PAY_91. While an SDK is still initialising,
		 * this polls its flag every 20 ms behind a progress overlay until the flag becomes true. A
		 * missing login opens a yes/no login prompt, unless a login is already under way, and
		 * returns false in both cases.
		 */
		private boolean prepareForExchange()
		{
			String storeStyle = "uc";
			if(storeStyle.equals("91") && mPrepaidStyleArray[mPrepaidStyleIndex] == Wnd_Prepaid.PAY_91)
			{
				if(!mGame.mNd91DataSystem.mIs91SDKInit)
				{
					mGame.mFrontUI.startGameProgress("", "91SDK正在初始化中...");
					while(!mGame.mNd91DataSystem.mIs91SDKInit)
					{
						Global.pause(20);
					}
					mGame.mFrontUI.endGameProgress();
				}
				
				if(!mGame.mNd91DataSystem.is91SDKLogined())
				{
					if(!mGame.mNd91DataSystem.mIs91SDKNowLogin)
					{
						int dataWndType = 22;
						String title = "";
						String context = "您需要先登陆91帐号。是否现在登陆？";
						mGame.mFrontUI.open(11, new Object[] { dataWndType, title, context });
					}
					return false;
				}
			}
			else if(storeStyle.equals("mm"))
			{
				if(!mGame.mMMDataSystem.mIsMMSDKInit)
				{
					mGame.mFrontUI.startGameProgress("", "MMSDK正在初始化中...");
					while(!mGame.mMMDataSystem.mIsMMSDKInit)
					{
						Global.pause(20);
					}
					mGame.mFrontUI.endGameProgress();
				}
				
				// A pending MM bill blocks a second purchase and shows a retry tip.
				if(mMMBill != null)
				{
					mGame.mFrontUI.popupSystemTip("您有帐单未处理完成，请稍后再试！");
					return false;
				}
			}
			else if(storeStyle.equals("downjoy"))
			{
				if(!mGame.mDownJoyDataSystem.isDownJoySDKLogined())
				{
					if(!mGame.mDownJoyDataSystem.mIsDownJoySDKNowLogin)
					{
						int dataWndType = 22;
						String title = "";
						String context = "您需要先登陆当乐帐号，才能可进行充值。是否现在登陆？";
						mGame.mFrontUI.open(11, new Object[] { dataWndType, title, context });
					}
					return false;
				}
			}
			return true;
		}
		
		/**
		 * Builds the purchase summary from the selected tier. For the default tier {10,100,5} it
		 * names 100+5 = 105 diamonds at a cost of 10 元. The currency suffix is added only for code
		 * 2 (YDSMS), and some channels append an extra line or carrier name.
		 */
		public void confirmPrepaid()
		{
			String info = "尊敬的客户，您即将购买的是\n";
			info = Global.sumStr(info, "游戏名：", mGame.mActivity.getString(R.string.app_name), "(原名：V搏街)\n");
			info = Global.sumStr(info, "道具名：兑换", mPrepaidValue[mPrepaidIndex][1] + mPrepaidValue[mPrepaidIndex][2], "蓝钻\n");
			info = Global.sumStr(info, "道具数量：1\n");
			info = Global.sumStr(info, "服务提供商：示例游戏工作室\n");
			info = Global.sumStr(info, "资费说明：消费", mPrepaidValue[mPrepaidIndex][0], getUnitStr(),
					mPrepaidStyleArray[mPrepaidStyleIndex] == 2 ? "人民币" : "", "\n");
			info = Global.sumStr(info, "点击确认按钮购买");
			switch(mPrepaidStyleArray[mPrepaidStyleIndex])
			{
			case SHENZHOUFU:
				info = Global.sumStr(info, "\n稍后将跳出游戏，进入神州付支付平台。您完成支付后请返回到游戏，等待充值完成");
				break;
			case YDSMS:
				info = Global.sumStr(info, "，中国移动");
				break;
			case TELESMS:
				info = Global.sumStr(info, "，中国电信");
				break;
			}
			mGame.mFrontUI.open(11, new Object[] { 12, "", info });
		}
		
		/**
		 * Entry point for the actual payment. TELESMS and TELETHIRDPAY share doTelePrepaid, which
		 * reads the code again to choose the SMS or the third-party call. A code with no case does
		 * nothing.
		 */
		public void doPrepaid()
		{
			switch(mPrepaidStyleArray[mPrepaidStyleIndex])
			{
			case WEIBI:
				doWeibiPrepaid();
				break;
			case SHENZHOUFU:
				doShenZhouFuPrepaid();
				break;
			case YDSMS:
				doYDSmsPrepaid();
				break;
			case MMPAY:
				doMMPrepaid();
				break;
			case ALIPAY:
				doAliPayPrepaid();
				break;
			case TELESMS:
				doTelePrepaid();
				break;
			case TELETHIRDPAY:
				doTelePrepaid();
				break;
			case UCPAY:
				doUCPrepaid();
				break;
			case PAY_91:
				do91Prepaid();
				break;
			case DOWNJOYPAY:
				doDownJoyPrepaid();
			}
		}
		
		private void doWeibiPrepaid()
		{
			String desc = mGame.mWeiYouXiDataSystem.createWeibiDesc(mPrepaidValue[mPrepaidIndex][0],
					mPrepaidValue[mPrepaidIndex][1], mPrepaidValue[mPrepaidIndex][2]);
			int status = mGame.mWeiYouXiDataSystem.doWeibiPrepaid(mPrepaidValue[mPrepaidIndex][0],
					mPrepaidValue[mPrepaidIndex][1], mPrepaidValue[mPrepaidIndex][2], desc);
			// Only statuses 0, 1 and 2 produce a failure dialog, each naming a different failed
			// step; any other status shows nothing here.
			switch (status)
			{
			case 0:
				mGame.mFrontUI.open(6, new Object[] { "充值失败", "获取Token失败" });
				break;
			case 1:
				mGame.mFrontUI.open(6, new Object[] { "充值失败", "注册支付失败" });
				break;
			case 2:
				mGame.mFrontUI.open(6, new Object[] { "充值失败", "提交表单失败" });
			}
		}
		
		/**
		 * Builds the payment URL on the UI thread, then posts a second UI task that opens it with
		 * ACTION_VIEW, so the player leaves the game to pay. If encoding throws, the nickname and
		 * item name stay empty in the URL.
		 */
		private void doShenZhouFuPrepaid()
		{
			mGame.mActivity.runOnUiThread(new Thread()
			{
				@Override
				public void run()
				{
					String merUserName = "";
					String itemName = "";
					try
					{
						merUserName = URLEncoder.encode(mGame.mDataPool.mMine.mUserGamePara.mNickName, "UTF-8");
						itemName =  URLEncoder.encode("兑换蓝钻", "UTF-8");  
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
					// payMoney is sent in hundredths (price 10 gives 1000), while the exchange and
					// gift amounts are sent unscaled.
					final String url = "http://203.0.113.1:8080/streetstroke/shenzhoufu/send.jsp?pageReturnUrl=streetfightspay://Pay_CallBackActivity&userID=" + 
				                           mGame.mDataPool.mMine.mUserID + "&sourceID=" +
				                           mGame.mDataPool.mMine.mSourceID + "&merUserName=" + merUserName + 
				                           "&payMoney=" + 
					                       mPrepaidValue[mPrepaidIndex][0]*100 + "&exchangeMoney=" +
					                       mPrepaidValue[mPrepaidIndex][1] + "&giftMoney=" + 
					                       mPrepaidValue[mPrepaidIndex][2] + "&itemName=" + itemName;
					mGame.mActivity.runOnUiThread(new Thread()
	        		{
	        			@Override
						public void run()
	        			{
	        				Uri uri = Uri.parse(url);  
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);  
                            mGame.mActivity.startActivity(it);
	        			}
	        		});
				}
			});
		}
		
		/**
		 * Records the bill with pay status 1 and exchange status 0 before any money moves. The SMS
		 * is sent only if addBill succeeds, and bill.mBillID is read after that call, so any id
		 * set there is what the message and the dialog carry.
		 */
		private void doYDSmsPrepaid()
		{
			mGame.mFrontUI.startGameProgress("", "处理中...");
			Struct_Bill bill = new Struct_Bill();
			bill.mBillID = "";
			bill.mBillStyle = YDSMS;
			bill.mPayMoney = mPrepaidValue[mPrepaidIndex][0] * 100;
			bill.mExchangeMoney = mPrepaidValue[mPrepaidIndex][1];
			bill.mGiftMoney = mPrepaidValue[mPrepaidIndex][2];
			bill.mPayStatus = 1;
			bill.mExchangeStatus = 0;
			bill.mPayTime = Common.getServerFormatDate();
			bill.mExchangeTime = Common.getServerFormatDate();
			boolean status = mGame.mClientDataSystem.addBill(bill);
			mGame.mFrontUI.endGameProgress();
			if (status)
			{
				String SMSNUM = "106588992";
				String FeeType = "12";
				String CPID = "YOUR_CP_ID";
				String CPServiceID = "YOUR_CP_SERVICE_ID";
				String ConsumeCode;
				// the consume code depends on the amount paid (in fen)
				switch(bill.mPayMoney)
				{
				// Tier {10,100,5} gives 10 × 100 = 1000 and lands here; the 1-yuan tier gives 100
				// and falls to the default.
				case 1000:
					ConsumeCode = "YOUR_CONSUME_CODE_10";
					break;
				case 2000:
					ConsumeCode = "YOUR_CONSUME_CODE_20";
					break;
				case 3000:
					ConsumeCode = "YOUR_CONSUME_CODE_30";
					break;
				default:
					ConsumeCode = "YOUR_CONSUME_CODE_1";
					break;
				}
				String PackageID = "000000000000";
				String CPSign = "000000";
				String CPParam = bill.mBillID;
				// The fields are concatenated with no separators, so their order and lengths make
				// up the message format.
				String message = FeeType + CPID + CPServiceID + ConsumeCode + "1000" + PackageID + CPSign + CPParam;
				mGame.mPhoneService.sendSMS(mGame.mActivity, SMSNUM, message);

				String info = "尊敬的客户，您刚刚申请购买\n";
				info = info + "道具名：" + (bill.mExchangeMoney+bill.mGiftMoney) + "蓝钻\n";
				info = info + "帐单编号：" + bill.mBillID + "\n";
				info = info + "您的购买申请正在处理中，\n";
				info = info + "请耐心等待\n";
				info = info + "\n";
				info = info + "您是否再次购买该道具？";
				// The dialog reports the bill id and asks whether to buy the same item again.
				mGame.mFrontUI.open(11, new Object[] { 13, "", info });
			}
		}
		
		/**
		 * Keeps the bill in mMMBill so prepareForExchange can refuse overlapping purchases. After
		 * a successful addBill, the SDK call is posted to the UI thread and receives the tier
		 * index, not the price.
		 */
		private void doMMPrepaid()
		{
			mGame.mFrontUI.startGameProgress("", "处理中...");
			mMMBill = new Struct_Bill();
			mMMBill.mBillID = "";
			mMMBill.mBillStyle = MMPAY;
			mMMBill.mPayMoney = mPrepaidValue[mPrepaidIndex][0] * 100;
			mMMBill.mExchangeMoney = mPrepaidValue[mPrepaidIndex][1];
			mMMBill.mGiftMoney = mPrepaidValue[mPrepaidIndex][2];
			mMMBill.mPayStatus = 1;
			mMMBill.mExchangeStatus = 0;
			mMMBill.mPayTime = Common.getServerFormatDate();
			mMMBill.mExchangeTime = Common.getServerFormatDate();
			boolean status = mGame.mClientDataSystem.addBill(mMMBill);
			mGame.mFrontUI.endGameProgress();
			if (status)
			{
				mGame.mActivity.runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						mGame.mMMDataSystem.payMMSDK(mPrepaidIndex);
					}
				});
			}
		}
		
		/**
		 * Proceeds only when detectMobile_sp reports true; otherwise this method does nothing. The
		 * order string is signed with RSA, the signature is URL-encoded and appended with
		 * sign_type, and pay returns a result string. Every failure path (empty result, "error", a
		 * non-success status, any exception) marks the bill with status 3, the value used for
		 * failed or cancelled bills throughout this class.
		 */
		private void doAliPayPrepaid()
		{
			MobileSecurePayHelper mspHelper = new MobileSecurePayHelper(mGame);
			boolean isMobile_spExist = mspHelper.detectMobile_sp();
			if(isMobile_spExist)
			{
				mGame.mFrontUI.startGameProgress("", "处理中...");
				Struct_Bill bill = new Struct_Bill();
				bill.mBillID = "";
				bill.mBillStyle = ALIPAY;
				bill.mPayMoney = mPrepaidValue[mPrepaidIndex][0] * 100;
				bill.mExchangeMoney = mPrepaidValue[mPrepaidIndex][1];
				bill.mGiftMoney = mPrepaidValue[mPrepaidIndex][2];
				bill.mPayStatus = 1;
				bill.mExchangeStatus = 0;
				bill.mPayTime = Common.getServerFormatDate();
				bill.mExchangeTime = Common.getServerFormatDate();
				boolean status = mGame.mClientDataSystem.addBill(bill);
				mGame.mFrontUI.endGameProgress();
				if (status)
				{
					try
					{
						String orderInfo = getOrderInfo(bill.mBillID, mNotifyUrl, mPrepaidValue[mPrepaidIndex]);
						String signType = getSignType();
						String strsign  = sign(signType, orderInfo);
						strsign = URLEncoder.encode(strsign);
						String info = orderInfo + "&" + "sign=" + "\"" + strsign + "\"" + "&" + signType;
						MobileSecurePayer mobileSecurePayer = new MobileSecurePayer(mGame);
						String tradeResult = mobileSecurePayer.pay(info);
						if(tradeResult.equals(""))
						{
							mGame.mClientDataSystem.updateBill(bill, 3);
						}
						else if(tradeResult.equals("error")) 
						{
							mGame.mClientDataSystem.updateBill(bill, 3);
						}
						else
						{
							// extract the code between "resultStatus={" and "};memo="
							String tradeStatus = "resultStatus={";
							// Traced on "resultStatus={9000};memo=...": the start index is 0 + 14
							// = 14 and the end index is that of "};memo=", giving "9000". If
							// either marker is missing, substring throws and the catch marks the
							// bill 3.
							int imemoStart=tradeResult.indexOf("resultStatus=");
							imemoStart+=tradeStatus.length();
							int imemoEnd=tradeResult.indexOf("};memo=");
							tradeStatus=tradeResult.substring(imemoStart,imemoEnd);
							// Only 9000 is treated as a completed payment; crediting is left to
							// whoever processes the bill.
							if(tradeStatus.equals("9000"))
							{
								mGame.mFrontUI.popupSystemTip("您的支付已完成，稍后将为您兑换蓝钻");
							}
							else
							{
								mGame.mClientDataSystem.updateBill(bill, 3);
							}
						}
					}
					catch (Exception e)
					{
						mGame.mClientDataSystem.updateBill(bill, 3);
					}
				}
			}
		}
		
		/**
		 * Joins key="value" pairs with '&'. total_fee is the price in yuan, unscaled, unlike the
		 * bills' ×100 amounts. For {10,100,5}: subject 兑换105蓝钻, total_fee "10".
		 */
		private String getOrderInfo(String outTradeNo, String notify_url, int[] prepaidValue)
		{
			String strOrderInfo = "partner=" + "\"" + PARTNER + "\"";
			strOrderInfo += "&";
			strOrderInfo += "seller=" + "\"" + SELLER + "\"";
			strOrderInfo += "&";
			strOrderInfo += "out_trade_no=" + "\"" + outTradeNo + "\"";
			strOrderInfo += "&";
			strOrderInfo += "subject=" + "\"" + "兑换" + (prepaidValue[1] + prepaidValue[2]) + "蓝钻" + "\"";
			strOrderInfo += "&";
			strOrderInfo += "body=" + "\"" + "支付" + prepaidValue[0] + "元，兑换" + (prepaidValue[1] + prepaidValue[2]) + "蓝钻" + "\"";
			strOrderInfo += "&";
			strOrderInfo += "total_fee=" + "\"" + prepaidValue[0] + "\"";
			strOrderInfo += "&";
			strOrderInfo += "notify_url=" + "\"" + notify_url + "\""; 
			return strOrderInfo;
		}

		private String getSignType()
		{
			String getSignType = "sign_type=" + "\"" + "RSA" + "\"";
			return getSignType;
		}

		/**
		 * Signs content with mRsaPrivate through Rsa.sign.
		 */
		private String sign(String signType, String content)
		{
			String sign = Rsa.sign(content, mRsaPrivate);
			return sign;
		}
		
		/**
		 * Registers the EgameFee listener that settles mTeleBill. Success only shows a tip and
		 * forgets the bill without updating it. Cancel and failure mark it 3 and clear it. On
		 * cancel, the message depends on whether the bill was TELESMS. A failure with a bill
		 * pending shows no tip; the retry tip appears only when no bill is pending.
		 */
		private void initTelePrepaid()
		{
			EgameFee.init(mGame.mActivity, new EgameFeeResultListener()
			{
				@Override
				public void egameFeeSucceed(int gameUserId, int feeMoney, EgameFeeChannel feeChannel)
				{
					mGame.mFrontUI.popupSystemTip("您的支付已完成，稍后将为您兑换蓝钻");
					if(mTeleBill != null)
						mTeleBill = null;
				}

				@Override
				public void egameFeeCancel()
				{
					if(mTeleBill != null)
					{
						mGame.mClientDataSystem.updateBill(mTeleBill, 3);
						if(mTeleBill.mBillStyle == TELESMS)
							mGame.mFrontUI.popupSystemTip("您不是中国电信的用户，取消本次短信支付");
						else
							mGame.mFrontUI.popupSystemTip("您取消了本次支付");
						mTeleBill = null;
					}
					else
						mGame.mFrontUI.popupSystemTip("您取消了本次支付");
				}

				@Override
				public void egameFeeFailed()
				{
					if(mTeleBill != null)
					{
						mGame.mClientDataSystem.updateBill(mTeleBill, 3);
						mTeleBill = null;
					}
					else
						mGame.mFrontUI.popupSystemTip("您的支付失败，请重新再试");
				}
			});
		}
		
		/**
		 * The bill's style copies the selected code so the cancel callback can tell SMS from
		 * third-party payment.
		 */
		private void doTelePrepaid()
		{
			mGame.mFrontUI.startGameProgress("", "处理中...");
			mTeleBill = new Struct_Bill();
			mTeleBill.mBillID = "";
			mTeleBill.mBillStyle = mPrepaidStyleArray[mPrepaidStyleIndex];
			mTeleBill.mPayMoney = mPrepaidValue[mPrepaidIndex][0] * 100;
			mTeleBill.mExchangeMoney = mPrepaidValue[mPrepaidIndex][1];
			mTeleBill.mGiftMoney = mPrepaidValue[mPrepaidIndex][2];
			mTeleBill.mPayStatus = 1;
			mTeleBill.mExchangeStatus = 0;
			mTeleBill.mPayTime = Common.getServerFormatDate();
			mTeleBill.mExchangeTime = Common.getServerFormatDate();
			boolean status = mGame.mClientDataSystem.addBill(mTeleBill);
			mGame.mFrontUI.endGameProgress();
			if(status)
			{
				// the numeric part of the bill id after its 6-character prefix
				final int gameUserId = Integer.parseInt(mTeleBill.mBillID.substring(6, mTeleBill.mBillID.length()));
				Log.e("StreetFights", "Class:**Wnd_Prepaid** doTelePrepaid() billID=" + mTeleBill.mBillID + 
						",gameUserId=" + gameUserId);
				mGame.mActivity.runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						try
						{
							// The channel and tier are read when the posted task runs. The price
							// is passed in yuan.
							switch (mPrepaidStyleArray[mPrepaidStyleIndex])
							{
							case TELESMS:
								EgameFee.payBySms(gameUserId, mPrepaidValue[mPrepaidIndex][0], false);
								break;
							case TELETHIRDPAY:
								EgameFee.pay(gameUserId, mPrepaidValue[mPrepaidIndex][0]);
								break;
							}
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				});
			}
		}
		
		private void doUCPrepaid() {
			mGame.mFrontUI.startGameProgress("", "处理中...");
			mUCBill = new Struct_Bill();
			mUCBill.mBillID = "";
			mUCBill.mBillStyle = UCPAY;
			mUCBill.mPayMoney = mPrepaidValue[mPrepaidIndex][0] * 100;
			mUCBill.mExchangeMoney = mPrepaidValue[mPrepaidIndex][1];
			mUCBill.mGiftMoney = mPrepaidValue[mPrepaidIndex][2];
			mUCBill.mPayStatus = 1;
			mUCBill.mExchangeStatus = 0;
			mUCBill.mPayTime = Common.getServerFormatDate();
			mUCBill.mExchangeTime = Common.getServerFormatDate();
			boolean status = mGame.mClientDataSystem.addBill(mUCBill);
			mGame.mFrontUI.endGameProgress();
			if (status) {
				// Called directly, not posted to the UI thread. The SDK gets the yuan price and
				// the bill id.
				mGame.mUCDataSystem.ucSdkPay(mPrepaidValue[mPrepaidIndex][0], mUCBill.mBillID);
			}
		}
		
		private void do91Prepaid() {
			mGame.mFrontUI.startGameProgress("", "处理中...");
			m91Bill = new Struct_Bill();
			m91Bill.mBillID = "";
			m91Bill.mBillStyle = PAY_91;
			m91Bill.mPayMoney = mPrepaidValue[mPrepaidIndex][0] * 100;
			m91Bill.mExchangeMoney = mPrepaidValue[mPrepaidIndex][1];
			m91Bill.mGiftMoney = mPrepaidValue[mPrepaidIndex][2];
			m91Bill.mPayStatus = 1;
			m91Bill.mExchangeStatus = 0;
			m91Bill.mPayTime = Common.getServerFormatDate();
			m91Bill.mExchangeTime = Common.getServerFormatDate();
			boolean status = mGame.mClientDataSystem.addBill(m91Bill);
			mGame.mFrontUI.endGameProgress();
			if (status) {
				// The price is widened to double for the SDK; the description names base plus
				// bonus, e.g. 105 for the 10-yuan default tier.
				double price = mPrepaidValue[mPrepaidIndex][0];
				String desc = Global.sumStr("兑换", (m91Bill.mExchangeMoney+m91Bill.mGiftMoney), "蓝钻");
				mGame.mNd91DataSystem.pay91SDK(price, desc, m91Bill.mBillID);
			}
		}
		
		private void doDownJoyPrepaid() {
			mGame.mFrontUI.startGameProgress("", "处理中...");
			mDownJoyBill = new Struct_Bill();
			mDownJoyBill.mBillID = "";
			mDownJoyBill.mBillStyle = DOWNJOYPAY;
			mDownJoyBill.mPayMoney = mPrepaidValue[mPrepaidIndex][0] * 100;
			mDownJoyBill.mExchangeMoney = mPrepaidValue[mPrepaidIndex][1];
			mDownJoyBill.mGiftMoney = mPrepaidValue[mPrepaidIndex][2];
			mDownJoyBill.mPayStatus = 1;
			mDownJoyBill.mExchangeStatus = 0;
			mDownJoyBill.mPayTime = Common.getServerFormatDate();
			mDownJoyBill.mExchangeTime = Common.getServerFormatDate();
			boolean status = mGame.mClientDataSystem.addBill(mDownJoyBill);
			mGame.mFrontUI.endGameProgress();
			if (status) {
				mGame.mActivity.runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						// Runs on the UI thread; the price is passed as a float in yuan.
						float money = mPrepaidValue[mPrepaidIndex][0];								
						String productName = Global.sumStr("兑换", (mDownJoyBill.mExchangeMoney + mDownJoyBill.mGiftMoney), "蓝钻");
						mGame.mDownJoyDataSystem.payDownJoySDK(money, productName, mDownJoyBill.mBillID);
					}
				});
			}
		}
			
		public void paint(Canvas canvas)
		{
			doScreenshots(canvas);
		}
		
		/**
		 * Translates the canvas to the window origin so every rectangle can be drawn in
		 * window-local coordinates, then undoes the translation before drawing the title in screen
		 * coordinates.
		 */
		public void doScreenshots(Canvas canvas)
		{
			canvas.translate(mUIRect.left, mUIRect.top);
			
			Common.drawFrame(canvas, Res.multi_bg_bmp, 0, 0, mUIRect.width(), mUIRect.height(), 130, 0);
			
			// The frame behind the selected tab is MARGIN taller than the tab, so it overlaps the
			// context background below.
			Common.drawFrame(canvas, Res.common_frame_bmp[10],
					mPrepaidStyleRect[mPrepaidStyleIndex].left, mPrepaidStyleRect[mPrepaidStyleIndex].top, 
					mPrepaidStyleRect[mPrepaidStyleIndex].width(), mPrepaidStyleRect[mPrepaidStyleIndex].height()+MARGIN, 30, 0);
			for (int i = 0; i < mPrepaidStyleRect.length; i++)
			{
				// The tab icon is chosen by channel code, not by tab position.
				Global.drawImage(canvas, Res.prepaid_btn_png[mPrepaidStyleArray[i]],
						mPrepaidStyleRect[i].centerX(), mPrepaidStyleRect[i].centerY(), 3);
			}
			
			Common.drawFrame(canvas, Res.common_frame_bmp[10], mContextBgRect.left, mContextBgRect.top, mContextBgRect.width(), mContextBgRect.height(), 30, 0);
			Common.drawFrame(canvas, Res.common_frame_bmp[3], mContextRect.left, mContextRect.top, mContextRect.width(), mContextRect.height(), 22, 0);
			// Rows of mPrepaidValue are read by card index, which relies on every tier table
			// having four rows, the same as mPrepaidRect.
			for (int i = 0; i < mPrepaidRect.length; i++)
			{
				Global.fillRoundRect(canvas, 0xffe5e5e5, mPrepaidRect[i].left, mPrepaidRect[i].top, mPrepaidRect[i].width(), mPrepaidRect[i].height(), 10, 10);
				
				
				// A 75×75 box centred across the 97-wide card: inset (97 - 75) / 2 = 11, reused as
				// the top offset.
				int width = 75;
				int height = 75;
				int disx = (mPrepaidRect[i].width() - width) / 2;
				int x = mPrepaidRect[i].left + disx;
				int y = mPrepaidRect[i].top + disx;
				Rect rect = new Rect(x, y, x + width, y + height);
				
				Global.drawImage(canvas, Res.common_frame_bmp[17], rect.centerX(), rect.centerY(), 255, 3);
				
				Common.drawNum(canvas, Res.common_num_bmp[6], mPrepaidValue[i][1] + "",
						1.0f, 16, 21, 0, rect.centerX(), rect.top, 0xff, 17);
				Global.drawImage(canvas, Res.common_diamond_bmp, rect.centerX(), rect.centerY(), 255, 3);
				// The bonus number appears only when it is positive.
				if(mPrepaidValue[i][2] > 0)
				{
					String numStr = mPrepaidValue[i][2] + "";
					int bitNum = numStr.length();
					// Centres the bonus digits in 16-pixel steps: a bonus of 5 (one digit) gives
					// left + 37, and 140 (three digits) gives left + (75 - 32) / 2 = left + 21.
					int startX = rect.left + (rect.width() - (bitNum - 1) * 16) / 2;
					Global.drawClipImage(canvas, Res.common_num_bmp[6], 160, 0, 16, 21, startX, rect.bottom, 255, 40);
					Common.drawNum(canvas, Res.common_num_bmp[6], numStr,
						1.0f, 16, 21, 0, startX, rect.bottom, 0xff, 36);
				}
				Common.drawNum(canvas, Res.common_num_bmp[1], mPrepaidValue[i][0] + "",
						1.0f, 10, 12, 0, mPrepaidRect[i].centerX(), mPrepaidRect[i].bottom - 70, 0xff, 10);
				Global.drawString(canvas, 15, 0, 0xff6e6e6e, getUnitStr(),
						mPrepaidRect[i].centerX(), mPrepaidRect[i].bottom - 70, 6);
				Global.drawImage(canvas, Res.prepaid_btn_png[3],
						mPrepaidRect[i].centerX(), mPrepaidRect[i].bottom - 35, 3);
			}
			
			Global.drawImage(canvas, Res.common_diamond_bmp,
					mContextRect.left + 50, mContextRect.bottom + 20 + 20, 0xff, 10);
			
			// The player's current gold is shown beside a diamond icon under the context panel.
			Common.drawNum(canvas, Res.common_num_bmp[8], Integer.toString(Struct_UserAttribute.getGold(mGame.mDataPool.mMine.mUserAttribute)),
					1.0f, 10, 13, -2, mContextRect.left + 50, mContextRect.bottom + 20 + 20, 0xff, 6);
			
			Global.drawImage(canvas, Res.common_bigclose_png, mCloseRect.centerX(), mCloseRect.centerY(), 3);
			
			canvas.translate(-mUIRect.left, -mUIRect.top);
			
			// Resets the clip to the whole 800×480 screen so the title, drawn above the window's
			// top edge, is not cut off.
			Global.setClip(canvas, 0, 0, 800, 480);
			Common.paintTitle(canvas, Res.common_title_frame_png, "充值",
					mUIRect.centerX(), mUIRect.top);
		}
		
		/**
		 * Takes screen coordinates; the hit-test helpers subtract the window origin. Cards are
		 * tested first, then tabs, then the close button. A card tap returns true even when
		 * prepareForExchange blocks it, and only a passing check updates mPrepaidIndex. Switching
		 * tabs keeps the current tier index, which stays in range because every table has four
		 * rows. Only a miss returns false.
		 */
		public boolean doTouchUp(int x, int y)
		{
			boolean status = true;
			Point touchPoint = new Point(x - mUIRect.left, y - mUIRect.top);
			int index = getPrepaidRectIndex(x, y);
			if(index >= 0)
			{
				if(prepareForExchange())
				{
					mPrepaidIndex = index;
					confirmPrepaid();
				}
				return status;
			}
			index = getPrepaidStyleRectIndex(x, y);
			if(index >= 0)
			{
				mPrepaidStyleIndex = index;
				this.getPrepaidValue(mPrepaidStyleArray[mPrepaidStyleIndex]);
				return status;
			}
			if(Global.pointInRect(touchPoint, mCloseRect))
			{
				mGame.mBaseUI.toLastUI();
				return status;
			}
			status = false;
			return status;
		}
		
		/**
		 * Each row is {price, base, bonus}, and in every row base = price × 10. MMPAY and YDSMS
		 * share one table, TELESMS has its own with a 5-yuan tier, and every other code gets the
		 * default table. All three tables have exactly four rows.
		 */
		private void getPrepaidValue(int prepaidStyle)
		{
			int[][] prepaidValue;
			switch(prepaidStyle)
			{
			case MMPAY:
			case YDSMS:
				prepaidValue = new int[][] {
						 {         1,        10,         0},
						 {        10,       100,         5},
						 {        20,       200,        20},
						 {        30,       300,        35},
			    };
				break;
			case TELESMS:
				prepaidValue = new int[][] {
						 {         1,        10,         0},
						 {         5,        50,         0},
						 {        10,       100,         5},
						 {        20,       200,        20},
					};
				break;
			default:
				prepaidValue = new int[][] {
							 {        10,       100,         5},
							 {        50,       500,        65},
							 {       100,      1000,       140},
							 {       500,      5000,       755},
					};
				break;
			}
			mPrepaidValue = prepaidValue;
		}
		
		/**
		 * The window is 520 × 426, centred on an 800×480 screen at (140, 27). Tabs are 101 wide
		 * from (40, 40). The context background starts at the first tab's bottom (117) and is 440
		 * × 229. The context panel is at (50, 127), 420 × 209. The close box is 64 × 65 at the top
		 * right. Card spacing is (420 - 4 × 97) / 5 = 6 after integer division, so the cards start
		 * at x 56 and y 127 + (209 - 169) / 2 = 147.
		 */
		private void initRect()
		{
			int width = 520;
			int height = 406 + MARGIN;
			int x = (800 - width) / 2;
			int y = (480 - height) / 2;
			mUIRect = new Rect(x, y, x + width, y + height);
			
			mPrepaidStyleRect = new Rect[mPrepaidStyleArray.length];
			width = 101;
			int height2 = 77;
			x = 40;
			y = 40;
			for (int i = 0; i < mPrepaidStyleArray.length; i++)
				mPrepaidStyleRect[i] = new Rect(x + i * width, y, x
						+ i * width + width, y + height2);
			
			int contextHeight = 209;
			width = mUIRect.width() - 80;
			int contextBgHeight = contextHeight + MARGIN;
			x = mPrepaidStyleRect[0].left;
			y = mPrepaidStyleRect[0].bottom;
			mContextBgRect = new Rect(x, y, x + width, y + contextBgHeight);
			
			width = mUIRect.width() - 100;
			x = 50;
			y = mContextBgRect.top + 10;
			mContextRect = new Rect(x, y, x + width, y + contextHeight);
			
			width = 64;
			x = mUIRect.width() - width ;
			y = 0;
			mCloseRect = new Rect(x, y, x + width, y + 65);
			
			mPrepaidRect = new Rect[4];
			width = 97;
			height = 169;
			int disx = (mContextRect.width() - mPrepaidRect.length * width)
					/ (mPrepaidRect.length + 1);
			x = mContextRect.left + disx;
			y = mContextRect.top + (mContextRect.height() - height) / 2;
			for (int i = 0; i < mPrepaidRect.length; i++)
				mPrepaidRect[i] = new Rect(x + (width + disx) * i, y, x
						+ (width + disx) * i + width, y + height);
		}
		
		/**
		 * Returns the first card containing the point, or -1.
		 */
		private int getPrepaidRectIndex(int x, int y)
		{
			Point touchPoint = new Point(x - mUIRect.left, y - mUIRect.top);
			for (int i = 0; i < mPrepaidRect.length; i++)
			{
				if (Global.pointInRect(touchPoint, mPrepaidRect[i]))
					return i;
			}
			return -1;
		}
		
		/**
		 * Same test for the tabs; -1 means no tab was hit.
		 */
		private int getPrepaidStyleRectIndex(int x, int y)
		{
			Point touchPoint = new Point(x - mUIRect.left, y - mUIRect.top);
			for (int i = 0; i < mPrepaidStyleRect.length; i++)
			{
				if (Global.pointInRect(touchPoint, mPrepaidStyleRect[i]))
					return i;
			}
			return -1;
		}
		
		/**
		 * WEIBI prices are labelled 微币, and every other channel uses 元.
		 */
		private String getUnitStr()
		{
			String unit;
			switch(mPrepaidStyleArray[mPrepaidStyleIndex])
			{
			case WEIBI:
				unit = "微币";
				break;
			default:
				unit = "元";
				break;
			}
			return unit;
		}
}
