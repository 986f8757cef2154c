/*
 * Corporation settings: greetings, signature, house style and theme are plain, while the employee
 * count is XOR-masked.
 */
package com.syribex.game.data.struct.client;

import com.syribex.game.component.Common;

/**
 * Values behind the static accessors are kept XOR-masked with Common.Xor.
 */
public class Struct_UserCorpPara {
	public String mGreetings = "";
	public int mHouseStyle;
	public String mSignature = "";
	public int mThemeIndex;
	/**
	 * Read and write it only through getEmployeeNum and setEmployeeNum; it starts as masked 0.
	 */
	private int mEmployeeNum = Common.Xor(0);

	public static int getEmployeeNum(Struct_UserCorpPara obj) {
		return Common.Xor(obj.mEmployeeNum);
	}

	public static void setEmployeeNum(Struct_UserCorpPara obj, int value) {
		obj.mEmployeeNum = Common.Xor(value);
	}
}
