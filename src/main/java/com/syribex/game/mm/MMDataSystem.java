/*
 * Connects the game's prepaid purchase flow to the mm.purchasesdk billing SDK. When the
 * constructor's setup branch runs, it registers this object as the SDK listener. payMMSDK then
 * starts an order for one PAYCODE entry, and the SDK reports back through the OnPurchaseListener
 * callbacks. Only onBillingFinish reaches game state: it settles the pending bill held in
 * mGame.mBaseUI.mWndPrepaid.mMMBill and clears it, while the other callbacks only log.
 */
package com.syribex.game.mm;

import android.util.Log;

import com.syribex.game.Game;
import com.syribex.game.Global;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class MMDataSystem implements OnPurchaseListener
{
	public Game mGame;
	/**
	 * Set only by onInitFinish, whatever result code the SDK reports there; nothing in this class
	 * reads it.
	 */
	public boolean mIsMMSDKInit;
	/**
	 * Stays null unless the constructor's setup branch runs, and destroy nulls it again.
	 */
	public Purchase mPurchase; 
	private static final String APPID="YOUR_APP_ID";
	private static final String APPKEY="YOUR_APP_KEY";
	/**
	 * payMMSDK picks a code by position, so valid indexes run from 0 to 3.
	 */
	private static final String[] PAYCODE={"YOUR_PAYCODE_1","YOUR_PAYCODE_2","YOUR_PAYCODE_3","YOUR_PAYCODE_4"};

	public MMDataSystem(Game game)
	{
		mGame = game;
		mIsMMSDKInit = false;
        if ("uc".equals("mm"))
        {
            mPurchase=Purchase.getInstance();
            try 
            {
                    mPurchase.setAppInfo(APPID, APPKEY);
                    // Passing this as the listener routes the SDK's init result and every later
                    // result into the callbacks below; an exception from either setup call is
                    // printed and swallowed, leaving mIsMMSDKInit false.
                    mPurchase.init(mGame.mActivity, this);
            } catch (Exception e){
                    e.printStackTrace();
            }
        }
	}
	
	/**
	 * Drops the references to the game and the SDK handle; it does not tell the SDK to stop.
	 */
	public void destroy()
	{
		mGame = null;
		mPurchase = null;
	}

	public void payMMSDK(int index)
	{
		try {
			// The result arrives later through onBillingFinish; an index outside 0 to 3 raises
			// ArrayIndexOutOfBoundsException, which the catch prints and ignores, so no order
			// starts.
			mPurchase.order(mGame.mActivity,PAYCODE[index], this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAfterApply() {
	}

	@Override
	public void onAfterDownload() {
	}

	@Override
	public void onBeforeApply() {
	}

	@Override
	public void onBeforeDownload() {
	}

	@Override
	public void onInitFinish(int code) {
		Log.e("StreetFights","Class:**MMDataSystem** onInitFinish() code = "+code);
		mIsMMSDKInit = true;
	}

	@Override
	public void onBillingFinish(int code, HashMap arg1) 
	{
		Log.e("StreetFights","Class:**MMDataSystem** onBillingFinish() code = "+code);
		
		String result = "订购结果：";
        // Only codes 102 and 104 count as success; any other code takes the failure branch with
        // the SDK's reason text. Example: with arg1 holding OrderId "A1" and a blank LeftDay,
        // result gains the success marker and then only the OrderID part.
        if (code == 102 || code == 104)
        {
        	result = Global.sumStr(result,"订购成功 ");
            if (arg1!=null)
            {
                String leftTime =(String)arg1.get("LeftDay");
                if (leftTime!=null && leftTime.trim().length()!=0)
                	result = Global.sumStr(result,",剩余时间 ： ",leftTime);
                String orderID =(String)arg1.get("OrderId");
                if (orderID!=null && orderID.trim().length()!=0)
                	result = Global.sumStr(result,",OrderID ： ",orderID);
                String paycode =(String)arg1.get("Paycode");
                if (paycode!=null && paycode.trim().length()!=0)
                	result = Global.sumStr(result,",Paycode:",paycode);
                String tradeID =(String)arg1.get("TradeID");
                if (tradeID!=null && tradeID.trim().length()!=0)
                	result = Global.sumStr(result,",tradeID:",tradeID);  
            }
    		// On success the pending bill is updated with status 1 (status 3 in the failure
    		// branch) and then cleared, so a repeated callback cannot settle the same bill twice;
    		// with no pending bill nothing is updated.
    		if (mGame.mBaseUI.mWndPrepaid.mMMBill != null)
    		{
    			mGame.mClientDataSystem.updateBill(mGame.mBaseUI.mWndPrepaid.mMMBill, 1);
    			mGame.mBaseUI.mWndPrepaid.mMMBill = null;
    		}
        }
        else
        {
        	result = Global.sumStr(result,Purchase.getReason(code));
      		if (mGame.mBaseUI.mWndPrepaid.mMMBill != null)
    		{
    			mGame.mClientDataSystem.updateBill(mGame.mBaseUI.mWndPrepaid.mMMBill, 3);
    			mGame.mBaseUI.mWndPrepaid.mMMBill = null;
    		}
        }
        Log.e("StreetFights","Class:**MMDataSystem** onBillingFinish() result = "+result);
	}

	@Override
	public void onQueryFinish(int code, HashMap arg1) {
		Log.e("StreetFights","Class:**MMDataSystem** onQueryFinish() code = "+code);
		
		String result = "查询结果：";
		
        // Only code 101 takes the purchased branch; unlike onBillingFinish this callback reads no
        // TradeID and leaves the pending bill untouched.
        if (code == 101)
        {
        	result = Global.sumStr(result,"该商品已购买 ");
            if (arg1!=null)
            {
                String leftTime =(String)arg1.get("LeftDay");
                if (leftTime!=null && leftTime.trim().length()!=0)
                	result = Global.sumStr(result,",剩余时间 ： ",leftTime);
                String orderID =(String)arg1.get("OrderId");
                if (orderID!=null && orderID.trim().length()!=0)
                	result = Global.sumStr(result,",OrderID ： ",orderID);
                String paycode =(String)arg1.get("Paycode");
                if (paycode!=null && paycode.trim().length()!=0)
                	result = Global.sumStr(result,",Paycode:",paycode);
            }    		
        }
        else
        {
        	result += Purchase.getReason(code);
        }
        Log.e("StreetFights","Class:**MMDataSystem** onQueryFinish() result = "+result);
	}
	
	@Override
	public void onUnsubscribeFinish(int code) {
		String result=Global.sumStr("退订结果：",Purchase.getReason(code));
        Log.e("StreetFights","Class:**MMDataSystem** onUnsubscribeFinish() result = "+result);
	}
}
