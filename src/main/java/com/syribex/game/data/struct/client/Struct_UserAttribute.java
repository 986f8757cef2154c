/*
 * Player attributes whose nine private values are stored XOR-masked: each static setter stores
 * Common.Xor(value) and each getter returns Common.Xor(field), so a set followed by a get gives
 * the value back, since the same XOR applied twice cancels. Fields start as Common.Xor(0), so
 * getters read 0 before any set. DataProcess reads level, tendencies, money, gold and 人气 through
 * these getters.
 */
package com.syribex.game.data.struct.client;

import com.syribex.game.component.Common;

/**
 * Values behind the static accessors are kept XOR-masked with Common.Xor.
 */
public class Struct_UserAttribute {
	/**
	 * Plain, unmasked fields: read and write them directly.
	 */
	public String mDimissionTime = "";
	public int mEmployCnt;
	/**
	 * Masked fields: never read or assign them directly, or the value is the mask applied once;
	 * use the static accessors.
	 */
	private int mBHRI = Common.Xor(0);
	private int mCharmTendency = Common.Xor(0);
	private int mCombatTendency = Common.Xor(0);
	private int mEvil = Common.Xor(0);
	/**
	 * mExp and mMoney are long and are masked with the long overload, Common.Xor(0L).
	 */
	private long mExp = Common.Xor(0L);
	private int mGold = Common.Xor(0);
	private int mLevel = Common.Xor(0);
	private long mMoney = Common.Xor(0L);
	private int mOfLifeTendency = Common.Xor(0);

	/**
	 * Static accessors take the object first; a null object throws NullPointerException.
	 */
	public static int getBHRI(Struct_UserAttribute obj) {
		return Common.Xor(obj.mBHRI);
	}

	public static void setBHRI(Struct_UserAttribute obj, int value) {
		obj.mBHRI = Common.Xor(value);
	}

	public static int getCharmTendency(Struct_UserAttribute obj) {
		return Common.Xor(obj.mCharmTendency);
	}

	public static void setCharmTendency(Struct_UserAttribute obj, int value) {
		obj.mCharmTendency = Common.Xor(value);
	}

	public static int getCombatTendency(Struct_UserAttribute obj) {
		return Common.Xor(obj.mCombatTendency);
	}

	public static void setCombatTendency(Struct_UserAttribute obj, int value) {
		obj.mCombatTendency = Common.Xor(value);
	}

	public static int getEvil(Struct_UserAttribute obj) {
		return Common.Xor(obj.mEvil);
	}

	public static void setEvil(Struct_UserAttribute obj, int value) {
		obj.mEvil = Common.Xor(value);
	}

	public static long getExp(Struct_UserAttribute obj) {
		return Common.Xor(obj.mExp);
	}

	public static void setExp(Struct_UserAttribute obj, long value) {
		obj.mExp = Common.Xor(value);
	}

	public static int getGold(Struct_UserAttribute obj) {
		return Common.Xor(obj.mGold);
	}

	public static void setGold(Struct_UserAttribute obj, int value) {
		obj.mGold = Common.Xor(value);
	}

	public static int getLevel(Struct_UserAttribute obj) {
		return Common.Xor(obj.mLevel);
	}

	public static void setLevel(Struct_UserAttribute obj, int value) {
		obj.mLevel = Common.Xor(value);
	}

	public static long getMoney(Struct_UserAttribute obj) {
		return Common.Xor(obj.mMoney);
	}

	public static void setMoney(Struct_UserAttribute obj, long value) {
		obj.mMoney = Common.Xor(value);
	}

	public static int getOfLifeTendency(Struct_UserAttribute obj) {
		return Common.Xor(obj.mOfLifeTendency);
	}

	public static void setOfLifeTendency(Struct_UserAttribute obj, int value) {
		obj.mOfLifeTendency = Common.Xor(value);
	}
}
