package com.syribex.game.datasystem.database;

import com.syribex.game.Game;
import com.syribex.game.data.struct.client.Struct_Item;

import java.util.ArrayList;

/**
 * Holds the item list that the client builds in code. Each entry is a Struct_Item filled in field
 * by field inside initItemList. Apart from the Game reference kept by the constructor, this class
 * holds no state.
 */
public class ClientDataBase
{
	// 定义
	private Game mGame;
	
	// 构造函数
	public ClientDataBase(Game game)
	{
		// The reference is only stored and later cleared. initItemList never reads it, so the list
		// can be built before or after destroy.
		this.mGame = game;
	}
	
	// 析构函数
	public void destroy()
	{
		// Clears the Game reference so this object no longer keeps it reachable. initItemList does
		// not use it and still works after this call.
		mGame = null;
	}
	
	/**
	 * Builds and returns a new list on every call, so nothing is cached here. Changes a caller
	 * makes to the returned items never reach later calls, and each call allocates all 94 entries
	 * again. Entries are added in ascending mItemID order, but the IDs have gaps: 27, 28, 30, 35,
	 * 46, 49, 54, 68, 69 and 79 to 900 are unused. So a list position is not an ID. Position 25
	 * holds ID 26, but position 26 holds ID 29, and the last position holds ID 925.
	 */
	public ArrayList<Struct_Item> initItemList()
	{
		// No initial capacity is given, so the list grows on its own as the 94 entries are added.
		ArrayList<Struct_Item> tmpItemList = new ArrayList<Struct_Item>();
		
		{
			// Each block creates its own Struct_Item. If one instance were reused across blocks,
			// every slot in the list would point at the same object and show only the last entry's
			// values. The braces keep each tmpItem local, so the same name can be declared again
			// in the next block.
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 1;
			// mItemType splits the list in two: 1 for IDs 1 to 24, and 2 for every ID from 25 on.
			// Both types reuse subtype numbers 1 to 4, so mItemSubType only identifies a group
			// when read together with mItemType.
			tmpItem.mItemType = 1;
			// Within type 1 the subtypes come in contiguous blocks: 2 for IDs 1 to 10, 1 for 11 to
			// 15, 3 for 16 to 20, and 4 for 21 to 24.
			tmpItem.mItemSubType = 2;
			// mSuitID is 0 in every entry of this list.
			tmpItem.mSuitID = 0;
			// In this list, mItemLimit is 1 on every name tagged （男）, 2 on every name tagged （女）,
			// and 0 on every other name. Male and female pairs sit next to each other, with the
			// male entry on the odd ID.
			tmpItem.mItemLimit = 1;
			tmpItem.mItemName = "浪漫沙滩（男）";
			// Every type 1 entry leaves mItemIntro empty and carries its text in mItemLabel. Every
			// type 2 entry fills mItemIntro, and only IDs 60 to 67 leave mItemLabel empty.
			tmpItem.mItemIntro = "";
			tmpItem.mItemLabel = "夏日海滩中常见的装扮";
			tmpItem.mItemPrice = 1;
			// Image IDs are set by hand and do not follow the item ID. ID 1 uses 0, but ID 3 uses
			// 3 and ID 4 uses 2. Further down the offset keeps changing. Moving an entry in the
			// list does not change its image; only this number does.
			tmpItem.mItemImgID = 0;
			tmpItemList.add(tmpItem);
		}

		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 2;
			tmpItem.mItemType = 1;
			tmpItem.mItemSubType = 2;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 2;
			tmpItem.mItemName = "浪漫沙滩（女）";
			tmpItem.mItemIntro = "";
			tmpItem.mItemLabel = "夏日海滩中常见的装扮";
			tmpItem.mItemPrice = 1;
			tmpItem.mItemImgID = 1;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 3;
			tmpItem.mItemType = 1;
			tmpItem.mItemSubType = 2;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 1;
			tmpItem.mItemName = "职场杀手（男）";
			tmpItem.mItemIntro = "";
			tmpItem.mItemLabel = "黑色职场套装，干练、严肃";
			tmpItem.mItemPrice = 1;
			// IDs 3 and 4 take images 3 and 2, against the order of the two entries. The same swap
			// happens for IDs 5 and 6 (images 5 and 4) and IDs 9 and 10 (images 9 and 8). IDs 1
			// and 2, and IDs 7 and 8, keep images in entry order.
			tmpItem.mItemImgID = 3;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 4;
			tmpItem.mItemType = 1;
			tmpItem.mItemSubType = 2;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 2;
			tmpItem.mItemName = "职场杀手（女）";
			tmpItem.mItemIntro = "";
			tmpItem.mItemLabel = "黑色职场套装，干练、严肃";
			tmpItem.mItemPrice = 1;
			tmpItem.mItemImgID = 2;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 5;
			tmpItem.mItemType = 1;
			tmpItem.mItemSubType = 2;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 1;
			tmpItem.mItemName = "民工力量（男）";
			tmpItem.mItemIntro = "";
			tmpItem.mItemLabel = "一身工作服，社会最底层的劳动者";
			tmpItem.mItemPrice = 1;
			tmpItem.mItemImgID = 5;
			tmpItemList.add(tmpItem);
		}

		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 6;
			tmpItem.mItemType = 1;
			tmpItem.mItemSubType = 2;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 2;
			tmpItem.mItemName = "民工力量（女）";
			tmpItem.mItemIntro = "";
			tmpItem.mItemLabel = "一身工作服，社会最底层的劳动者";
			tmpItem.mItemPrice = 1;
			tmpItem.mItemImgID = 4;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 7;
			tmpItem.mItemType = 1;
			tmpItem.mItemSubType = 2;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 1;
			tmpItem.mItemName = "暴走一族（男）";
			tmpItem.mItemIntro = "";
			tmpItem.mItemLabel = "暴走族的标准装扮，很ROCK";
			tmpItem.mItemPrice = 1;
			tmpItem.mItemImgID = 6;
			tmpItemList.add(tmpItem);
		}

		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 8;
			tmpItem.mItemType = 1;
			tmpItem.mItemSubType = 2;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 2;
			tmpItem.mItemName = "暴走一族（女）";
			tmpItem.mItemIntro = "";
			tmpItem.mItemLabel = "暴走族的标准装扮，很ROCK";
			tmpItem.mItemPrice = 1;
			tmpItem.mItemImgID = 7;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 9;
			tmpItem.mItemType = 1;
			tmpItem.mItemSubType = 2;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 1;
			tmpItem.mItemName = "西部风情（男）";
			tmpItem.mItemIntro = "";
			tmpItem.mItemLabel = "在西方有一群放牛人，他们都这么穿";
			tmpItem.mItemPrice = 1;
			tmpItem.mItemImgID = 9;
			tmpItemList.add(tmpItem);
		}

		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 10;
			tmpItem.mItemType = 1;
			tmpItem.mItemSubType = 2;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 2;
			tmpItem.mItemName = "西部风情（女）";
			tmpItem.mItemIntro = "";
			tmpItem.mItemLabel = "在西方有一群放牛人，他们都这么穿";
			tmpItem.mItemPrice = 1;
			tmpItem.mItemImgID = 8;
			tmpItemList.add(tmpItem);
		}
		
		{
			// First type 1 entry with subtype 1. Entries in this block whose names carry no gender
			// tag use limit 0.
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 11;
			tmpItem.mItemType = 1;
			tmpItem.mItemSubType = 1;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "头带";
			tmpItem.mItemIntro = "";
			tmpItem.mItemLabel = "白色的运动头带，好象只能用来擦汗";
			tmpItem.mItemPrice = 1;
			tmpItem.mItemImgID = 10;
			tmpItemList.add(tmpItem);
		}

		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 12;
			tmpItem.mItemType = 1;
			tmpItem.mItemSubType = 1;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "牛仔帽";
			tmpItem.mItemIntro = "";
			tmpItem.mItemLabel = "浅浅合在头上的特殊戴法，感觉有点嘻皮";
			tmpItem.mItemPrice = 1;
			tmpItem.mItemImgID = 11;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 13;
			tmpItem.mItemType = 1;
			tmpItem.mItemSubType = 1;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 1;
			tmpItem.mItemName = "安全帽（男）";
			tmpItem.mItemIntro = "";
			tmpItem.mItemLabel = "工地常见，主要用来防止冲击物伤害头部";
			tmpItem.mItemPrice = 1;
			tmpItem.mItemImgID = 12;
			tmpItemList.add(tmpItem);
		}

		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 14;
			tmpItem.mItemType = 1;
			tmpItem.mItemSubType = 1;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 2;
			tmpItem.mItemName = "头巾（女）";
			tmpItem.mItemIntro = "";
			tmpItem.mItemLabel = "女生很喜欢的一种头饰，淑女瞬间变村姑";
			tmpItem.mItemPrice = 1;
			tmpItem.mItemImgID = 13;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 15;
			tmpItem.mItemType = 1;
			tmpItem.mItemSubType = 1;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 2;
			tmpItem.mItemName = "遮阳帽（女）";
			tmpItem.mItemIntro = "";
			tmpItem.mItemLabel = "帽檐很大的草帽，上面还有朵小花";
			tmpItem.mItemPrice = 1;
			tmpItem.mItemImgID = 14;
			tmpItemList.add(tmpItem);
		}
		
		{
			// IDs 16 to 20 share subtype 3 and limit 0, and their images run 15 to 19, one below
			// the item ID.
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 16;
			tmpItem.mItemType = 1;
			tmpItem.mItemSubType = 3;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "板砖";
			tmpItem.mItemIntro = "";
			tmpItem.mItemLabel = "普通的红色方砖，传说中的神器";
			tmpItem.mItemPrice = 1;
			tmpItem.mItemImgID = 15;
			tmpItemList.add(tmpItem);
		}

		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 17;
			tmpItem.mItemType = 1;
			tmpItem.mItemSubType = 3;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "板凳";
			tmpItem.mItemIntro = "";
			tmpItem.mItemLabel = "民间武器谱排行之首，静坐中暗藏杀机";
			tmpItem.mItemPrice = 1;
			tmpItem.mItemImgID = 16;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 18;
			tmpItem.mItemType = 1;
			tmpItem.mItemSubType = 3;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "冻鱿鱼";
			tmpItem.mItemIntro = "";
			tmpItem.mItemLabel = "冻得很结实的鱿鱼，看似很坚硬";
			tmpItem.mItemPrice = 1;
			tmpItem.mItemImgID = 17;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 19;
			tmpItem.mItemType = 1;
			tmpItem.mItemSubType = 3;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "拖布";
			tmpItem.mItemIntro = "";
			tmpItem.mItemLabel = "普通的拖布，拖布头很脏";
			tmpItem.mItemPrice = 1;
			tmpItem.mItemImgID = 18;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 20;
			tmpItem.mItemType = 1;
			tmpItem.mItemSubType = 3;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "菜刀";
			tmpItem.mItemIntro = "";
			tmpItem.mItemLabel = "据说为当年食神所用";
			tmpItem.mItemPrice = 1;
			tmpItem.mItemImgID = 19;
			tmpItemList.add(tmpItem);
		}
		
		{
			// IDs 21 to 24 share subtype 4, and their images are again one below the item ID.
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 21;
			tmpItem.mItemType = 1;
			tmpItem.mItemSubType = 4;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "墨镜";
			tmpItem.mItemIntro = "";
			tmpItem.mItemLabel = "妈妈说：戴墨镜的都是坏人";
			tmpItem.mItemPrice = 1;
			tmpItem.mItemImgID = 20;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 22;
			tmpItem.mItemType = 1;
			tmpItem.mItemSubType = 4;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "天使之翼";
			tmpItem.mItemIntro = "";
			tmpItem.mItemLabel = "当，我还是，一个懵懂的女孩…";
			tmpItem.mItemPrice = 1;
			tmpItem.mItemImgID = 21;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 23;
			tmpItem.mItemType = 1;
			tmpItem.mItemSubType = 4;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "红宝耳钉";
			tmpItem.mItemIntro = "";
			tmpItem.mItemLabel = "由精美的红宝石打造而成";
			tmpItem.mItemPrice = 1;
			tmpItem.mItemImgID = 22;
			tmpItemList.add(tmpItem);
		}

		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 24;
			tmpItem.mItemType = 1;
			tmpItem.mItemSubType = 4;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "黑珍珠耳钉";
			tmpItem.mItemIntro = "";
			tmpItem.mItemLabel = "珍珠是蚌的结石，这个结石是黑色的…";
			tmpItem.mItemPrice = 1;
			tmpItem.mItemImgID = 23;
			tmpItemList.add(tmpItem);
		}
		
		{
			// First type 2 entry. Type 2 subtypes run as follows: 1 for IDs 25 to 38, 2 for 39 to
			// 48, 5 for 50 to 59 and 74 to 76, 4 for 60 to 67, 3 for 70 to 73, 6 for 77 and 78,
			// and 7 for 901 to 925. Subtype 1 here is a different group from subtype 1 under type
			// 1.
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 25;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 1;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "愤怒一击";
			tmpItem.mItemIntro = "在怒火驱使下，给对手造成极大的伤害";
			tmpItem.mItemLabel = "黎叔很生气，后果很严重！";
			tmpItem.mItemPrice = 1;
			tmpItem.mItemImgID = 24;
			tmpItemList.add(tmpItem);
		}

		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 26;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 1;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "电光火石";
			tmpItem.mItemIntro = "闪电般的攻击，无视任何防御，并削弱对手生命";
			tmpItem.mItemLabel = "以迅雷不及掩耳盗铃儿响叮当之势向对手攻击";
			tmpItem.mItemPrice = 1;
			tmpItem.mItemImgID = 25;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			// IDs 27 and 28 are skipped. From 25 to 38, each image ID is still the item ID minus
			// one, so 29 uses 28. That leaves images 26 and 27 unused by this list.
			tmpItem.mItemID = 29;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 1;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "黑暗封印";
			tmpItem.mItemIntro = "使用黑暗之力，打击封印对手，并逐渐对其进行吞噬";
			tmpItem.mItemLabel = "抽空了心，来封印爱情…";
			tmpItem.mItemPrice = 1;
			tmpItem.mItemImgID = 28;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 31;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 1;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "能量冲击";
			tmpItem.mItemIntro = "汇集全身能量，释放出威力强大的冲击波，对同一直线上的对手造成重创";
			tmpItem.mItemLabel = "哈咪…哈咪…哈！";
			tmpItem.mItemPrice = 1;
			tmpItem.mItemImgID = 30;
			tmpItemList.add(tmpItem);
		}

		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 32;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 1;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "蔷薇法则";
			tmpItem.mItemIntro = "飞舞的花瓣暗藏杀机，如红色刀锋般撕碎周围的对手";
			tmpItem.mItemLabel = "随风飘散，那刹那的喧哗";
			tmpItem.mItemPrice = 1;
			tmpItem.mItemImgID = 31;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 33;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 1;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "冰霜意志";
			tmpItem.mItemIntro = "寒冷的冰霜，冻裂任何接近的对手，体虚者可一招致命";
			tmpItem.mItemLabel = "钻石星辰拳！";
			tmpItem.mItemPrice = 1;
			tmpItem.mItemImgID = 32;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 34;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 1;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "极光电影";
			tmpItem.mItemIntro = "眼神中放出线体激光，可灼伤同一直线上的所有对手";
			tmpItem.mItemLabel = "我要用眼神杀死你！";
			tmpItem.mItemPrice = 1;
			tmpItem.mItemImgID = 33;
			tmpItemList.add(tmpItem);
		}

		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 36;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 1;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "生命之泉";
			tmpItem.mItemIntro = "激活生命的源泉，使沐浴其中的己方角色迅速恢复活力并加强体质，甚至有起死回生的功效";
			tmpItem.mItemLabel = "洗洗更健康，我们都爱用";
			tmpItem.mItemPrice = 1;
			tmpItem.mItemImgID = 35;
			tmpItemList.add(tmpItem);
		}

		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 37;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 1;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "嗜血光环";
			tmpItem.mItemIntro = "被动光环效果，范围内的己方角色如同脚踩鲜血，激发出潜在的斗志";
			tmpItem.mItemLabel = "吉他哥一直在你左右";
			tmpItem.mItemPrice = 1;
			tmpItem.mItemImgID = 36;
			tmpItemList.add(tmpItem);
		}

		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 38;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 1;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "强化护盾";
			tmpItem.mItemIntro = "被动光环效果，范围内的己方角色都会受其影响，体制变得额外强壮";
			tmpItem.mItemLabel = "受此影响的人，都会变成金刚互撸不坏之身…";
			tmpItem.mItemPrice = 1;
			tmpItem.mItemImgID = 37;
			tmpItemList.add(tmpItem);
		}

		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 39;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 2;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "功能饮料";
			tmpItem.mItemIntro = "生命上限+200（持续24小时）";
			tmpItem.mItemLabel = "一小瓶功能饮料，有提神作用";
			tmpItem.mItemPrice = 5;
			// From this entry the image ID becomes the item ID plus one, so 39 uses 40 and 48 uses
			// 49. The pattern holds through ID 53 and again for 57 to 59.
			tmpItem.mItemImgID = 40;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 40;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 2;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "维生素C";
			tmpItem.mItemIntro = "生命上限+20%（持续24小时）";
			tmpItem.mItemLabel = "鲜の每日C";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 41;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 41;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 2;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "散装白酒";
			tmpItem.mItemIntro = "增加一定的战斗力（持续24小时）";
			tmpItem.mItemLabel = "酒壮怂人胆";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 42;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 42;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 2;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "伏特加";
			tmpItem.mItemIntro = "让自己变的暴躁（持续24小时）";
			tmpItem.mItemLabel = "就因为喝醉酒，他就能拿我妈出气";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 43;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 43;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 2;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "浓缩钙片";
			tmpItem.mItemIntro = "强化一定体质（持续24小时）";
			tmpItem.mItemLabel = "一屁顶过去五屁，吃一片，一个屁能崩到5楼";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 44;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 44;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 2;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "轻体胶囊";
			tmpItem.mItemIntro = "让自己变得轻巧、灵活（持续24小时）";
			tmpItem.mItemLabel = "最受不了的是瘦不了";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 45;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 45;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 2;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "白金搭档";
			tmpItem.mItemIntro = "一次性使用功能饮料、维生素C、散装白酒、伏特加、浓缩该片、轻体胶囊";
			tmpItem.mItemLabel = "今年过节不收礼呀~";
			// The intro names six items, IDs 39 to 44, each priced 5 above. Bought separately they
			// cost 6 × 5 = 30, so this bundle at 25 is 5 cheaper. If any of those six prices
			// changes, this difference changes with it.
			tmpItem.mItemPrice = 25;
			tmpItem.mItemImgID = 46;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 47;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 2;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "氧气瓶";
			tmpItem.mItemIntro = "补充50点人气值";
			tmpItem.mItemLabel = "其实人家觉得人工呼吸会更好一点…";
			tmpItem.mItemPrice = 1;
			tmpItem.mItemImgID = 48;
			tmpItemList.add(tmpItem);
		}

		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 48;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 2;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "即食海参";
			tmpItem.mItemIntro = "所有倾向+3（持续24小时）";
			tmpItem.mItemLabel = "男参女鲍，没错的";
			tmpItem.mItemPrice = 10;
			tmpItem.mItemImgID = 49;
			tmpItemList.add(tmpItem);
		}
		
		{
			// Price does not scale with the time saved. Thirty minutes costs 5, one hour costs 10,
			// and five hours costs 20, so the largest card is the cheapest per hour.
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 50;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 5;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "加速卡（小）";
			tmpItem.mItemIntro = "减少一名伙伴30分钟工作时间";
			tmpItem.mItemLabel = "今天不加班呀";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 51;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 51;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 5;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "加速卡（大）";
			tmpItem.mItemIntro = "减少一名伙伴1小时工作时间";
			tmpItem.mItemLabel = "今天早下班呀！";
			tmpItem.mItemPrice = 10;
			tmpItem.mItemImgID = 52;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 52;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 5;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "急速卡";
			tmpItem.mItemIntro = "减少一名伙伴5小时工作时间";
			tmpItem.mItemLabel = "带薪休假就是爽";
			tmpItem.mItemPrice = 20;
			tmpItem.mItemImgID = 53;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 53;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 5;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "挑战卡";
			tmpItem.mItemIntro = "“GPS挑战”的场次+1";
			tmpItem.mItemLabel = "不服单挑，俺家住在大连市甘井子区…";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 54;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 55;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 5;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "洗脑液";
			tmpItem.mItemIntro = "重置所有倾向点";
			tmpItem.mItemLabel = "我是谁？我在哪？";
			tmpItem.mItemPrice = 20;
			// IDs 55 and 56 break the plus-one pattern: 55 uses image 57 and 56 uses 56. ID 54 is
			// skipped just before them.
			tmpItem.mItemImgID = 57;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 56;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 5;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "洗白卡";
			tmpItem.mItemIntro = "邪恶值归0";
			tmpItem.mItemLabel = "心中的梦魇是永远洗不去的";
			tmpItem.mItemPrice = 10;
			tmpItem.mItemImgID = 56;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 57;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 5;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "金麦克";
			tmpItem.mItemIntro = "玩家可进行全服喊话";
			tmpItem.mItemLabel = "是谁抢走了我的麦克风，没关系，我还有我的喉咙";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 58;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 58;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 5;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "命运之轮";
			tmpItem.mItemIntro = "操作“命运”时，可刷新当前所有命运球";
			tmpItem.mItemLabel = "知识改变命运";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 59;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 59;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 5;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "命运之球";
			tmpItem.mItemIntro = "操作“命运”时，可额外获得一次抽取命运球的机会";
			tmpItem.mItemLabel = "命运个球啊！";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 60;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			// For IDs 60 to 67 the price equals the gold amount in the intro divided by 1000. For
			// example, 2000 gold gives price 2, 8000 gives 8, and 15000 gives 15. Editing either
			// the price or the intro of one of these entries breaks that match unless the other is
			// changed too.
			tmpItem.mItemID = 60;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 4;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "湿滑洛世奇水晶";
			tmpItem.mItemIntro = "直接使用兑换2000金币，也可装饰自己的家";
			tmpItem.mItemLabel = "";
			tmpItem.mItemPrice = 2;
			// Images in this block are not in item order. 60 uses 65, 61 uses 67, 64 uses 66 and
			// 65 uses 64, so each one has to be checked on its own.
			tmpItem.mItemImgID = 65;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 61;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 4;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "NIKA球鞋";
			tmpItem.mItemIntro = "直接使用兑换3000金币，也可装饰自己的家";
			tmpItem.mItemLabel = "";
			tmpItem.mItemPrice = 3;
			tmpItem.mItemImgID = 67;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 62;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 4;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "周小福钻石";
			tmpItem.mItemIntro = "直接使用兑换4000金币，也可装饰自己的家";
			tmpItem.mItemLabel = "";
			tmpItem.mItemPrice = 4;
			tmpItem.mItemImgID = 69;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 63;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 4;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "夏奈尔拖鞋";
			tmpItem.mItemIntro = "直接使用兑换5000金币，也可装饰自己的家";
			tmpItem.mItemLabel = "";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 68;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 64;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 4;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "Lu包";
			tmpItem.mItemIntro = "直接使用兑换8000金币，也可装饰自己的家";
			tmpItem.mItemLabel = "";
			tmpItem.mItemPrice = 8;
			tmpItem.mItemImgID = 66;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 65;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 4;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "爱驴仕";
			tmpItem.mItemIntro = "直接使用兑换10000金币，也可装饰自己的家";
			tmpItem.mItemLabel = "";
			tmpItem.mItemPrice = 10;
			tmpItem.mItemImgID = 64;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 66;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 4;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "大金劳";
			tmpItem.mItemIntro = "直接使用兑换12000金币，也可装饰自己的家";
			tmpItem.mItemLabel = "";
			tmpItem.mItemPrice = 12;
			tmpItem.mItemImgID = 70;
			tmpItemList.add(tmpItem);
		}
	
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 67;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 4;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "百达废力手表";
			tmpItem.mItemIntro = "直接使用兑换15000金币，也可装饰自己的家";
			tmpItem.mItemLabel = "";
			tmpItem.mItemPrice = 15;
			tmpItem.mItemImgID = 71;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 70;
			tmpItem.mItemType = 2;
			// Subtype 3 under type 2 (IDs 70 to 73) is a separate group from subtype 3 under type
			// 1 (IDs 16 to 20). Filtering on subtype alone would mix the two.
			tmpItem.mItemSubType = 3;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "星星石";
			tmpItem.mItemIntro = "装备加星的必要道具，由神秘陨铁提炼而成，装备成功加星后可大幅提升基础属性";
			tmpItem.mItemLabel = "一闪一闪亮晶晶，满天都是小星星";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 73;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 71;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 3;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "重铸石";
			tmpItem.mItemIntro = "由神秘矿石打造，具有使装备重铸的特殊功能，重铸后的装备，附加属性重新生成";
			tmpItem.mItemLabel = "如果人生能够重新来过，我想回到19岁那年";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 74;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 72;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 3;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "幸运草";
			tmpItem.mItemIntro = "增加一点点运气，单独使用可增加角色幸运值；装备加星时使用可增加加星成功几率";
			tmpItem.mItemLabel = "运气也是实力的一部分";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 72;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 73;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 3;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "和田玉";
			tmpItem.mItemIntro = "上好的和田老玉，祈福神佑，获得更多高品质的原材料";
			tmpItem.mItemLabel = "大富大贵，越多越好";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 76;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 74;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 5;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "安全套（小）";
			tmpItem.mItemIntro = "自己家点击小弟选择“安全保护”使用，2小时内该小弟不能被调教，不可重复使用";
			tmpItem.mItemLabel = "适合日本人使用，短小精悍";
			// Three sizes that protect for 2, 4 and 8 hours, priced 5, 15 and 50. The hours double
			// at each step, but the price triples and then more than triples.
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 77;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 75;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 5;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "安全套（中）";
			tmpItem.mItemIntro = "自己家点击小弟选择“安全保护”使用，4小时内该小弟不能被调教，不可重复使用";
			tmpItem.mItemLabel = "适合韩国人使用，中看不中用";
			tmpItem.mItemPrice = 15;
			tmpItem.mItemImgID = 78;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 76;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 5;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "安全套（大）";
			tmpItem.mItemIntro = "自己家点击小弟选择“安全保护”使用，8小时内该小弟不能被调教，不可重复使用";
			tmpItem.mItemLabel = "国人专用，坚持不泄的品质！";
			tmpItem.mItemPrice = 50;
			tmpItem.mItemImgID = 79;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 77;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 6;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "神秘礼包";
			tmpItem.mItemIntro = "使用“神秘礼包”，可固定获得200蓝钻，还有机会获得额外奖励";
			tmpItem.mItemLabel = "老刘说：要用蓝钻来开启新的“小弟位置”，因为小弟很重要！";
			// IDs 77 and 78 share the same name, label and image 47, and differ only in intro and
			// price. In both, the price equals the blue diamond count in the intro: 200 here, 100
			// in the next entry. A lookup by name or by image cannot tell the two apart; only
			// mItemID can.
			tmpItem.mItemPrice = 200;
			tmpItem.mItemImgID = 47;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 78;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 6;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "神秘礼包";
			tmpItem.mItemIntro = "使用“神秘礼包”，可固定获得100蓝钻，还有机会获得额外奖励";
			tmpItem.mItemLabel = "老刘说：要用蓝钻来开启新的“小弟位置”，因为小弟很重要！";
			tmpItem.mItemPrice = 100;
			tmpItem.mItemImgID = 47;
			tmpItemList.add(tmpItem);
		}
		
		// 活动道具
		{
			Struct_Item tmpItem = new Struct_Item();
			// Event items take IDs 901 to 925, far above the rest of the list. All of them share
			// subtype 7, price 5, limit 0 and the same intro, and they differ only in name, label
			// and image.
			tmpItem.mItemID = 901;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 7;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "新年贺卡";
			tmpItem.mItemIntro = "本物品为活动道具，只能在活动中兑换使用";
			tmpItem.mItemLabel = "一张载满深深祝定的新年卡片";
			tmpItem.mItemPrice = 5;
			// Across the whole event block, the image ID is the item ID minus 821. So 901 uses 80,
			// 912 uses 91, and 925 uses 104. Continuing the pattern, the next event ID, 926, would
			// take image 105.
			tmpItem.mItemImgID = 80;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 902;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 7;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "红玫瑰";
			tmpItem.mItemIntro = "本物品为活动道具，只能在活动中兑换使用";
			tmpItem.mItemLabel = "在这浪漫的日子里，把红玫瑰送给心爱的人";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 81;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 903;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 7;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "爱心红丝带";
			tmpItem.mItemIntro = "本物品为活动道具，只能在活动中兑换使用";
			tmpItem.mItemLabel = "系上红丝带，象征着关爱";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 82;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 904;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 7;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "爱心小树";
			tmpItem.mItemIntro = "本物品为活动道具，只能在活动中兑换使用";
			tmpItem.mItemLabel = "前人种树后人乘凉、热爱自然";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 83;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 905;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 7;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "巧克力";
			tmpItem.mItemIntro = "本物品为活动道具，只能在活动中兑换使用";
			tmpItem.mItemLabel = "关于爱情的味道，一定是心型巧克力，浓郁香甜";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 84;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 906;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 7;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "315金牌";
			tmpItem.mItemIntro = "本物品为活动道具，只能在活动中兑换使用";
			tmpItem.mItemLabel = "有了金牌在手，假货从此消失";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 85;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 907;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 7;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "玩偶";
			tmpItem.mItemIntro = "本物品为活动道具，只能在活动中兑换使用";
			tmpItem.mItemLabel = "哈哈，有没有骗到你，我是整人玩偶";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 86;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 908;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 7;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "墓碑";
			tmpItem.mItemIntro = "本物品为活动道具，只能在活动中兑换使用";
			tmpItem.mItemLabel = "人们把思念寄托在墓碑上，不愿忘记曾经美好的回忆";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 87;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 909;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 7;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "工具箱";
			tmpItem.mItemIntro = "本物品为活动道具，只能在活动中兑换使用";
			tmpItem.mItemLabel = "一个工具箱可以解决生活中很多问题";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 88;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 910;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 7;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "红心";
			tmpItem.mItemIntro = "本物品为活动道具，只能在活动中兑换使用";
			tmpItem.mItemLabel = "一颗躁动不安心的心，热情似火般的度过这段青葱岁月";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 89;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 911;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 7;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "康乃馨";
			tmpItem.mItemIntro = "本物品为活动道具，只能在活动中兑换使用";
			tmpItem.mItemLabel = "一般来说康乃馨的寓意都是妈妈的爱";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 90;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 912;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 7;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "玩具";
			tmpItem.mItemIntro = "本物品为活动道具，只能在活动中兑换使用";
			tmpItem.mItemLabel = "玩具让童年充满欢乐";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 91;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 913;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 7;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "茅台酒";
			tmpItem.mItemIntro = "本物品为活动道具，只能在活动中兑换使用";
			tmpItem.mItemLabel = "过节了让老父亲喝瓶好酒";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 92;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 914;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 7;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "红包";
			tmpItem.mItemIntro = "本物品为活动道具，只能在活动中兑换使用";
			tmpItem.mItemLabel = "这一天我收到一个红包";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 93;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 915;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 7;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "鬼脸南瓜";
			tmpItem.mItemIntro = "本物品为活动道具，只能在活动中兑换使用";
			tmpItem.mItemLabel = "没有比南瓜更适合做鬼脸的了，鬼节必须品";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 94;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 916;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 7;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "烤火鸡";
			tmpItem.mItemIntro = "本物品为活动道具，只能在活动中兑换使用";
			tmpItem.mItemLabel = "香喷喷，油旺旺的烤火鸡，味道好极了";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 95;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 917;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 7;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "袜子";
			tmpItem.mItemIntro = "本物品为活动道具，只能在活动中兑换使用";
			tmpItem.mItemLabel = "放在床头的圣诞袜子，等待装满礼物";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 96;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 918;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 7;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "爆竹";
			tmpItem.mItemIntro = "本物品为活动道具，只能在活动中兑换使用";
			tmpItem.mItemLabel = "由火药制作的爆竹，串在一起能连续发出声响";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 97;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 919;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 7;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "汤圆";
			tmpItem.mItemIntro = "本物品为活动道具，只能在活动中兑换使用";
			tmpItem.mItemLabel = "中国传统食品，意寓团团圆圆";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 98;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 920;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 7;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "美味粽子";
			tmpItem.mItemIntro = "本物品为活动道具，只能在活动中兑换使用";
			tmpItem.mItemLabel = "中国传统食品，纪念诗人屈原";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 99;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 921;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 7;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "心相印";
			tmpItem.mItemIntro = "本物品为活动道具，只能在活动中兑换使用";
			tmpItem.mItemLabel = "中国情人节，牛郎织女相会，心心相印";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 100;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 922;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 7;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "月饼";
			tmpItem.mItemIntro = "本物品为活动道具，只能在活动中兑换使用";
			tmpItem.mItemLabel = "中国传统食品，做成月圆的型状，有团圆的含意";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 101;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 923;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 7;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "保健品";
			tmpItem.mItemIntro = "本物品为活动道具，只能在活动中兑换使用";
			tmpItem.mItemLabel = "孝敬老人的保健品，延年益寿";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 102;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 924;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 7;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "腊八粥";
			tmpItem.mItemIntro = "本物品为活动道具，只能在活动中兑换使用";
			tmpItem.mItemLabel = "中国传统食品，味道甜美香醇，去除非寒冷";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 103;
			tmpItemList.add(tmpItem);
		}
		
		{
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 925;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 7;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "切糕";
			tmpItem.mItemIntro = "本物品为活动道具，只能在活动中兑换使用";
			tmpItem.mItemLabel = "新疆特产，民间流传坐得起高铁，吃得起切糕，才称得上有钱人";
			tmpItem.mItemPrice = 5;
			tmpItem.mItemImgID = 104;
			tmpItemList.add(tmpItem);
		}
		
		
		// 返回
		return tmpItemList;
	}
	
}
