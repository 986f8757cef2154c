/*
 * A temporary worker's job, pay, start time and sex, named by a name or microblog nickname.
 */
package com.syribex.game.data.struct.local;

public class Struct_UserTmpWorker {
	public int mJobID;
	public int mJobPay;
	public String mJobStartingTime = "";
	public String mNameOrWeiboNickName = "";
	public String mPhoneNumOrWeiboSourceID = "";
	public int mSex;
}
