package com.syribex.game.datasystem.database;
import com.syribex.game.data.struct.client.Struct_Item;
import com.syribex.game.data.struct.client.Struct_Skill;

import java.util.ArrayList;

public class ClientDataBase {
	
	// 读取玩家所有道具（当前返回空列表）
	public ArrayList<Struct_Item> readItemList() {
		// A new list is built on every call, so a caller may change it without affecting other
		// callers.
		ArrayList<Struct_Item> itemList = new ArrayList<Struct_Item>();
		
		return itemList;
	}
	
	/**
	 * A null list throws NullPointerException on size(), and an empty list writes nothing. Items
	 * are passed to writeItem in list order.
	 */
	public void writeItemList(ArrayList<Struct_Item> itemList) {
		// 逐个写入道具
		for( int i = 0; i < itemList.size(); i++)
		{
			Struct_Item item = itemList.get(i);		
			this.writeItem(item);
		}
	}
	
	// 当前不做任何存储
	private void writeItem(Struct_Item item) {
	}
	
	/**
	 * 初始化技能
	 * */
	public ArrayList<Struct_Skill> initSkillList() {
		// 初始化技能
		ArrayList<Struct_Skill> skillList = new ArrayList<Struct_Skill>();

		// Each skill keeps mSkillType equal to mSkillID and sets mSkillImgID to mSkillID plus 23,
		// so ID 1 uses image 24 and ID 14 uses image 37. IDs skip 3, 4, 6 and 11, and entries are
		// added in ascending ID order.
		Struct_Skill skill1 = new Struct_Skill();
		skill1.mSkillID = 1;
		skill1.mSkillType = 1;
		skill1.mSkillName = "愤怒一击";
		skill1.mSkillIntro = "在怒火驱使下，给对手造成极大的伤害";
		skill1.mSkillLabel = "黎叔很生气，后果很严重！";
		skill1.mSkillImgID = 24;
		skillList.add(skill1);

		Struct_Skill skill2 = new Struct_Skill();
		skill2.mSkillID = 2;
		skill2.mSkillType = 2;
		skill2.mSkillName = "电光火石";
		skill2.mSkillIntro = "闪电般的攻击，无视任何防御，并削弱对手生命";
		skill2.mSkillLabel = "以迅雷不及掩耳盗铃儿响叮当之势向对手攻击";
		skill2.mSkillImgID = 25;
		skillList.add(skill2);

		Struct_Skill skill3 = new Struct_Skill();
		skill3.mSkillID = 5;
		skill3.mSkillType = 5;
		skill3.mSkillName = "黑暗封印";
		skill3.mSkillIntro = "使用黑暗之力，打击封印对手，并逐渐对其进行吞噬";
		skill3.mSkillLabel = "抽空了心，来封印爱情…";
		skill3.mSkillImgID = 28;
		skillList.add(skill3);

		Struct_Skill skill4 = new Struct_Skill();
		skill4.mSkillID = 7;
		skill4.mSkillType = 7;
		skill4.mSkillName = "能量冲击";
		skill4.mSkillIntro = "汇集全身能量，释放出威力强大的冲击波，对同一直线上的对手造成重创";
		skill4.mSkillLabel = "哈咪…哈咪…哈！";
		skill4.mSkillImgID = 30;
		skillList.add(skill4);

		Struct_Skill skill5 = new Struct_Skill();
		skill5.mSkillID = 8;
		skill5.mSkillType = 8;
		skill5.mSkillName = "蔷薇法则";
		skill5.mSkillIntro = "飞舞的花瓣暗藏杀机，如红色刀锋般撕碎周围的对手";
		skill5.mSkillLabel = "随风飘散，那刹那的喧哗";
		skill5.mSkillImgID = 31;
		skillList.add(skill5);
		
		Struct_Skill skill6 = new Struct_Skill();
		skill6.mSkillID = 9;
		skill6.mSkillType = 9;
		skill6.mSkillName = "冰霜意志";
		skill6.mSkillIntro = "寒冷的冰霜，冻裂任何接近的对手，体虚者可一招致命";
		skill6.mSkillLabel = "钻石星辰拳！";
		skill6.mSkillImgID = 32;
		skillList.add(skill6);
		
		Struct_Skill skill7 = new Struct_Skill();
		skill7.mSkillID = 10;
		skill7.mSkillType = 10;
		skill7.mSkillName = "极光电影";
		skill7.mSkillIntro = "眼神中放出线体激光，可灼伤同一直线上的所有对手";
		skill7.mSkillLabel = "我要用眼神杀死你！";
		skill7.mSkillImgID = 33;
		skillList.add(skill7);
		
		// Variable names do not follow the IDs; this entry is ID 12, not 9.
		Struct_Skill skill9 = new Struct_Skill();
		skill9.mSkillID = 12;
		skill9.mSkillType = 12;
		skill9.mSkillName = "生命之泉";
		skill9.mSkillIntro = "激活生命的源泉，使沐浴其中的己方角色迅速恢复活力并加强体质，甚至有起死回生的功效";
		skill9.mSkillLabel = "洗洗更健康，我们都爱用";
		skill9.mSkillImgID = 35;
		skillList.add(skill9);
		
		Struct_Skill skill10 = new Struct_Skill();
		skill10.mSkillID = 13;
		skill10.mSkillType = 13;
		skill10.mSkillName = "嗜血光环";
		skill10.mSkillIntro = "被动光环效果，范围内的己方角色如同脚踩鲜血，激发出潜在的斗志";
		skill10.mSkillLabel = "吉他哥一直在你左右";
		skill10.mSkillImgID = 36;
		skillList.add(skill10);
		
		Struct_Skill skill11 = new Struct_Skill();
		skill11.mSkillID = 14;
		skill11.mSkillType = 14;
		skill11.mSkillName = "强化护盾";
		skill11.mSkillIntro = "被动光环效果，范围内的己方角色都会受其影响，体制变得额外强壮";
		skill11.mSkillLabel = "受此影响的人，都会变成金刚互撸不坏之身…";
		skill11.mSkillImgID = 37;
		skillList.add(skill11);
		
		return skillList;
	}	
	
	/**
	 * 读取技能信息（当前返回空列表）
	 * */
	public ArrayList<Struct_Skill> readSkillList() {
		ArrayList<Struct_Skill> skillList = new ArrayList<Struct_Skill>();		
		return skillList;
	}
	
	/**
	 * A null list throws NullPointerException on size(), and an empty list writes nothing.
	 */
	public void writeSkillList(ArrayList<Struct_Skill> skillList) {
		// 逐个写入技能
		for( int i = 0; i < skillList.size(); i++)
		{
			Struct_Skill skill = skillList.get(i);		
			this.writeSkill(skill);
		}
	}
	
	// 当前不做任何存储
	private void writeSkill(Struct_Skill skill) {
	}
}
