/*
 * A learned skill: mSkillID and mEquipedPos are plain, while skill exp and level are XOR-masked.
 */
package com.syribex.game.data.struct.client;

import com.syribex.game.component.Common;

/**
 * Values behind the static accessors are kept XOR-masked with Common.Xor.
 */
public class Struct_UserSkill {
	public int mEquipedPos;
	public int mSkillID;
	/**
	 * Reach these only through the static accessors; they start as masked 0, so getters return 0
	 * before any set.
	 */
	private int mSkillExp = Common.Xor(0);
	private int mSkillLevel = Common.Xor(0);

	public static int getSkillExp(Struct_UserSkill obj) {
		return Common.Xor(obj.mSkillExp);
	}

	public static void setSkillExp(Struct_UserSkill obj, int value) {
		obj.mSkillExp = Common.Xor(value);
	}

	public static int getSkillLevel(Struct_UserSkill obj) {
		return Common.Xor(obj.mSkillLevel);
	}

	public static void setSkillLevel(Struct_UserSkill obj, int value) {
		obj.mSkillLevel = Common.Xor(value);
	}
}
