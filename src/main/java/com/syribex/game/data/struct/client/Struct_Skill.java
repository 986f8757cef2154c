/*
 * One skill definition: ID, image, type, name, label and intro.
 */
package com.syribex.game.data.struct.client;

public class Struct_Skill {
	public int mSkillID;
	public int mSkillImgID;
	public String mSkillIntro = "";
	public String mSkillLabel = "";
	public String mSkillName = "";
	public int mSkillType;
}
