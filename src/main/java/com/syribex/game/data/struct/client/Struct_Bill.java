/*
 * One bill: paid, gift and exchanged amounts, with the status and time of payment and of exchange.
 */
package com.syribex.game.data.struct.client;

public class Struct_Bill {
	public String mBillID = "";
	public int mBillStyle;
	public int mExchangeMoney;
	public int mExchangeStatus;
	public String mExchangeTime = "";
	public int mGiftMoney;
	public int mPayMoney;
	public int mPayStatus;
	public String mPayTime = "";
}
