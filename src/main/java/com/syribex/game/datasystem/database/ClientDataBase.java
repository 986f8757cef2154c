/*
 * Builds the game's fixed catalogues of items, skills, fate draws, jobs, missions and achievements
 * in code, and offers read, write, clear and delete entry points for shared and per-user records.
 * Each init method returns a newly built list whose entries point at one another by ID: mission
 * rewards and item-kind fate draws name item IDs, and one run of items mirrors the skill list. The
 * list writers walk their input in order and pass each element to a per-element writer, while the
 * readers shown return new empty lists, new objects or null. readUserInfo and writeUserInfo are
 * the only methods that go through the Game given to the constructor, so they must run before
 * destroy clears it.
 */
package com.syribex.game.datasystem.database;

import com.syribex.game.Game;
import com.syribex.game.data.struct.client.Struct_Item;

import java.util.ArrayList;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_ContestResult;
import com.syribex.game.data.struct.client.Struct_Fate;
import com.syribex.game.data.struct.client.Struct_FightEvent;
import com.syribex.game.data.struct.client.Struct_Job;
import com.syribex.game.data.struct.client.Struct_Mission;
import com.syribex.game.data.struct.client.Struct_QuestionEvent;
import com.syribex.game.data.struct.client.Struct_Ranking;
import com.syribex.game.data.struct.client.Struct_SelectSideEvent;
import com.syribex.game.data.struct.client.Struct_SelectTendencyEvent;
import com.syribex.game.data.struct.client.Struct_Skill;
import com.syribex.game.data.struct.client.Struct_UserAchievement;
import com.syribex.game.data.struct.client.Struct_UserAppearance;
import com.syribex.game.data.struct.client.Struct_UserAttribute;
import com.syribex.game.data.struct.client.Struct_UserBaseInfo;
import com.syribex.game.data.struct.client.Struct_UserCorpPara;
import com.syribex.game.data.struct.client.Struct_UserEmployee;
import com.syribex.game.data.struct.client.Struct_UserEvent;
import com.syribex.game.data.struct.client.Struct_UserGameData;
import com.syribex.game.data.struct.client.Struct_UserGamePara;
import com.syribex.game.data.struct.client.Struct_UserImpress;
import com.syribex.game.data.struct.client.Struct_UserItem;
import com.syribex.game.data.struct.client.Struct_UserMessage;
import com.syribex.game.data.struct.client.Struct_UserMission;
import com.syribex.game.data.struct.client.Struct_UserPropUsed;
import com.syribex.game.data.struct.client.Struct_UserSkill;
import com.syribex.game.data.struct.client.Struct_UserStreetData;
import com.syribex.game.data.struct.client.Struct_VoteEvent;
import com.syribex.game.data.struct.local.Struct_Achievement;

/**
 * Holds no catalogue data between calls: every init method rebuilds its list, so two calls give
 * separate lists whose entries can be changed without touching each other. The only shared state
 * is mGame, which only the constructor and destroy assign, and none of the methods synchronize.
 */
public class ClientDataBase
{
	// 定义
	
	// 构造函数
	public ClientDataBase(Game game)
	{
		// Keeps the Game so readUserInfo and writeUserInfo can reach mGame.mProcessUser and
		// convert between stored item rows and the user's pack; no other method reads it. A null
		// game is accepted here and fails only later, at the first of those two calls.
		this.mGame = game;
	}
	
	// 析构函数
	public void destroy()
	{
		// Drops the Game reference. After this, readUserInfo and writeUserInfo throw
		// NullPointerException when they reach mGame.mProcessUser, while the catalogue builders
		// and the other readers and writers keep working because they never touch mGame.
		mGame = null;
	}
	
	/**
	 * Builds the item catalogue in a fixed order: mItemType 1 entries with IDs 1 to 24, then
	 * mItemType 2 entries from 25 to 78, then the block 901 to 925. IDs are unique but not
	 * contiguous (27, 28, 30, 35, 46, 49, 54, 68 and 69 are absent), so an item must be found by
	 * comparing mItemID, not by list index; for example ID 29 sits at index 26. Each call
	 * allocates new Struct_Item objects.
	 */
	public ArrayList<Struct_Item> initItemList()
	{
		ArrayList<Struct_Item> tmpItemList = new ArrayList<Struct_Item>();
		
		{
			// Each entry has its own brace block so the name tmpItem can be declared again. The
			// new object per block keeps the added entries distinct; reusing one object would
			// leave every slot of the list pointing at the last values written.
			Struct_Item tmpItem = new Struct_Item();
			// mItemID is the key that other catalogues here point at: mission rewards use 71, 23,
			// 32, 37, 53, 36, 50, 48 and 52, and the item-kind fate draws use 53, 50, 47 and 45
			// with a sign. Renumbering an entry here breaks those references without any error.
			tmpItem.mItemID = 1;
			tmpItem.mItemType = 1;
			tmpItem.mItemSubType = 2;
			tmpItem.mSuitID = 0;
			// IDs 1 to 10 come in pairs that share mItemLabel, price and subtype and differ in
			// mItemLimit, the odd ID taking 1 and the even ID 2. IDs 13 to 15 also use 1 or 2, and
			// all later entries use 0.
			tmpItem.mItemLimit = 1;
			tmpItem.mItemName = "浪漫沙滩（男）";
			tmpItem.mItemIntro = "";
			tmpItem.mItemLabel = "夏日海滩中常见的装扮";
			tmpItem.mItemPrice = 1;
			// mItemImgID is not derived from mItemID: items 1 and 2 use images 0 and 1, but items
			// 3 and 4 use 3 and 2, and pairs 5/6 and 9/10 are swapped the same way. The image must
			// be read from the entry itself.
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
			// Starts the mItemSubType 1 run, IDs 11 to 15. Entries 11 and 12 set mItemLimit 0
			// while 13 to 15 set 1 or 2, so a filter on mItemLimit sees a mix inside one subtype.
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
			// IDs 16 to 20 form the mItemSubType 3 run of type 1. Like every type 1 entry they
			// cost 1 and leave mItemIntro empty, so their text sits only in mItemLabel.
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
			// IDs 21 to 24 close the type 1 block with mItemSubType 4. The next entry switches
			// mItemType to 2 and the subtype numbers start over there, so a subtype value means
			// something only together with mItemType.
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
			// The type 2, subtype 1 entries repeat the skill catalogue: in each pair the item ID
			// is the skill ID plus 24 and the image ID is the same. Item 25 and skill 1 both use
			// image 24, and item 38 and skill 14 both use image 37. Names, intros and labels are
			// copied text, so a wording change has to be made in both builders.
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
			// ID 29 follows 26 because skills 3 and 4 have no entry; the plus-24 offset still
			// holds, with skill 5 mapping to item 29 and both using image 28.
			Struct_Item tmpItem = new Struct_Item();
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
			// ID 36 pairs with skill 12. The gap at 35 lines up with skill 11, which is absent,
			// and the gap at 30 with skill 6.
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
			// IDs 39 to 48, without 46, are type 2, subtype 2. Most cost 5, but 45 costs 25, 47
			// costs 1 and 48 costs 10, so price cannot be inferred from the subtype.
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
			// The intro names the six entries 39 to 44, which cost 5 each, 30 in total, while this
			// entry is priced at 25. Nothing in the record links it to those IDs except the text.
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 45;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 2;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "白金搭档";
			tmpItem.mItemIntro = "一次性使用功能饮料、维生素C、散装白酒、伏特加、浓缩该片、轻体胶囊";
			tmpItem.mItemLabel = "今年过节不收礼呀~";
			tmpItem.mItemPrice = 25;
			tmpItem.mItemImgID = 46;
			tmpItemList.add(tmpItem);
		}
		
		{
			// Item 47 is the target of fate draws 46 and 50, which carry mAward 47 and -47. Its
			// own image is 48; image 47 belongs to entries 77 and 78.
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
			// Subtype 5 appears in two separate runs under type 2, IDs 50 to 59 and later 74 to
			// 76, with subtypes 4 and 3 between them. The list is therefore not sorted by subtype,
			// and any grouping must test the field. Item 50 is also the reward of mission 17 and
			// the target of fate draws 45 and 49.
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
			// Item 53 is referenced by mission 13 and by fate draws 44 and 48, with mAward 53 and
			// -53. ID 54 is absent, so the next entry is 55.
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
			// Items 55 and 56 take images 57 and 56, out of ID order, another case where the image
			// has to come from the entry.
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
			// IDs 60 to 67 put subtype 4 under type 2. In each one the price is the coin amount in
			// mItemIntro divided by 1000: 2000 coins at price 2, 8000 at 8, 15000 at 15. The two
			// values are set separately, so both must change together.
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 60;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 4;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "湿滑洛世奇水晶";
			tmpItem.mItemIntro = "直接使用兑换2000金币，也可装饰自己的家";
			tmpItem.mItemLabel = "";
			tmpItem.mItemPrice = 2;
			// Images 64 to 71 are spread over this run out of ID order, 60 using 65 and 65 using
			// 64, so no formula recovers them.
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
			// IDs 70 to 73 are type 2, subtype 3, each priced 5. Item 71 is the reward of missions
			// 1 to 3. IDs 68 and 69 are absent just before this run.
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 70;
			tmpItem.mItemType = 2;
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
			// Items 74 to 76 cost 5, 15 and 50 while their intros state 2, 4 and 8 hours, so price
			// does not scale in proportion to the stated duration.
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 74;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 5;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "安全套（小）";
			tmpItem.mItemIntro = "自己家点击小弟选择“安全保护”使用，2小时内该小弟不能被调教，不可重复使用";
			tmpItem.mItemLabel = "适合日本人使用，短小精悍";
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
			// Items 77 and 78 share one name, label and image 47 and differ only in ID, intro and
			// price. Each price equals the amount named in its intro, 200 and 100. A lookup by
			// name cannot tell them apart, so the ID must be used.
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 77;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 6;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "神秘礼包";
			tmpItem.mItemIntro = "使用“神秘礼包”，可固定获得200蓝钻，还有机会获得额外奖励";
			tmpItem.mItemLabel = "老刘说：要用蓝钻来开启新的“小弟位置”，因为小弟很重要！";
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
			// Entries 901 to 925 all use type 2, subtype 7, price 5 and the same intro. Each image
			// ID equals the item ID minus 821, with 901 giving 80 and 925 giving 104. A new entry
			// keeps that pattern only if both numbers are set to match.
			Struct_Item tmpItem = new Struct_Item();
			tmpItem.mItemID = 901;
			tmpItem.mItemType = 2;
			tmpItem.mItemSubType = 7;
			tmpItem.mSuitID = 0;
			tmpItem.mItemLimit = 0;
			tmpItem.mItemName = "新年贺卡";
			tmpItem.mItemIntro = "本物品为活动道具，只能在活动中兑换使用";
			tmpItem.mItemLabel = "一张载满深深祝定的新年卡片";
			tmpItem.mItemPrice = 5;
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
	

	
	// 读取玩家所有道具（当前返回空列表）
	public ArrayList<Struct_Item> readItemList() {
		// Returns a new empty ArrayList on every call, never the catalogue from initItemList and
		// never null. Callers can iterate it without a null check and may add to it without
		// affecting other callers.
		ArrayList<Struct_Item> itemList = new ArrayList<Struct_Item>();
		
		return itemList;
	}
	
	/**
	 * Walks the list by index in order and hands each entry to writeItem. A null list throws
	 * NullPointerException at size(), an empty list does nothing, and null elements are passed on
	 * unchanged.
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

		// Builds a new skill list on each call. In every entry mSkillType equals mSkillID, and
		// mSkillImgID matches the image of the item whose ID is this skill ID plus 24; here skill
		// 1 and item 25 both use image 24.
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

		// Skill IDs are not contiguous: 3, 4, 6 and 11 have no entry, and the variable numbers do
		// not follow the IDs (skill3 holds ID 5). Callers must match on mSkillID rather than on
		// list position.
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
		
		// The entry with ID 12 sits at index 7, so for the last three skills the gap between ID
		// and index is five. Only a match on mSkillID finds them reliably.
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
		// Returns a new empty list on each call, separate from the output of initSkillList, so the
		// built-in skills come only from the init method.
		ArrayList<Struct_Skill> skillList = new ArrayList<Struct_Skill>();		
		return skillList;
	}
	
	/**
	 * Passes each skill to writeSkill in list order; a null list throws at size(), and an empty
	 * list does nothing.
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


	// Builds the list of fate entries: id, style name, lead-in text, closing text and award value.
	public ArrayList<Struct_Fate> initFateList(){
		// Fate entries get IDs 1 to 54 with no gaps and in list order, so the entry with ID n sits
		// at index n - 1. mFateStyleName splits them into six consecutive runs, and what mAward
		// counts depends on the run.
		ArrayList<Struct_Fate> fateList = new ArrayList<Struct_Fate>();
		// One variable is reused for every entry. Each block must assign a new Struct_Fate before
		// setting fields; otherwise the writes would change the object already added, and the list
		// would hold repeated references to one record.
		Struct_Fate fate;
		/*金钱系相关列表*/
		fate = new Struct_Fate();
		// In the money run the signed mAward equals the amount quoted in mWordAfter, 5000 here.
		// IDs 1 to 8 are gains and 9 to 19 are losses.
		fate.mFateID = 1;
		fate.mFateStyleName = "金钱";
		fate.mWordBefore = "在彩票中心作弊，";
		fate.mWordAfter = "您的彩票中奖5000元";
		fate.mAward = 5000;
		fateList.add(fate);

		fate = new Struct_Fate();
		fate.mFateID = 2;
		fate.mFateStyleName = "金钱";
		fate.mWordBefore = "走狗屎运，";
		fate.mWordAfter = "您在路边捡到钱1000元";
		fate.mAward = 1000;
		fateList.add(fate);
			
		fate = new Struct_Fate();
		fate.mFateID = 3;
		fate.mFateStyleName = "金钱";
		fate.mWordBefore = "所坐高铁发生追尾，";
		fate.mWordAfter = "您领取保险理赔金2000元";
		fate.mAward = 2000;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 4;
		fate.mFateStyleName = "金钱";
		fate.mWordBefore = "澳门赌王寻找继承人，";
		fate.mWordAfter = "您意外获得遗产10000元";
		fate.mAward = 10000;
		fateList.add(fate);
			
		fate = new Struct_Fate();
		fate.mFateID = 5;
		fate.mFateStyleName = "金钱";
		fate.mWordBefore = "高科技犯罪，黑客侵入银行电脑，";
		fate.mWordAfter = "您的存款增加8000元";
		fate.mAward = 8000;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 6;
		fate.mFateStyleName = "金钱";
		fate.mWordBefore = "抢认红十字会高层做干爹，";
		fate.mWordAfter = "您获得改口费20000元";
		fate.mAward = 20000;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 7;
		fate.mFateStyleName = "金钱";
		fate.mWordBefore = "红十字会海外援建学校，";
		fate.mWordAfter = "您承接项目，获得资金50000元";
		fate.mAward = 50000;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 8;
		fate.mFateStyleName = "金钱";
		fate.mWordBefore = "参加“不管你信不信，反正我信了”有奖活动，";
		fate.mWordAfter = "您赢得3000元";
		fate.mAward = 3000;
		fateList.add(fate);

		fate = new Struct_Fate();
		fate.mFateID = 9;
		fate.mFateStyleName = "金钱";
		fate.mWordBefore = "遇见碰瓷王，";
		fate.mWordAfter = "您被骗5000元";
		// A loss is stored as a negative number, -5000 for the 5000 quoted in the text, so the
		// sign, not the wording, carries the direction of the change.
		fate.mAward = -5000;
		fateList.add(fate);

		fate = new Struct_Fate();
		fate.mFateID = 10;
		fate.mFateStyleName = "金钱";
		fate.mWordBefore = "严重醉驾，汽车超速，";
		fate.mWordAfter = "您被罚款3000元";
		fate.mAward = -3000;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 11;
		fate.mFateStyleName = "金钱";
		fate.mWordBefore = "高素质的您";
		fate.mWordAfter = "闯越马路罚款1000元";
		fate.mAward = -1000;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 12;
		fate.mFateStyleName = "金钱";
		fate.mWordBefore = "精明的您";
		fate.mWordAfter = "遗失钱包损失2000元";
		fate.mAward = -2000;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 13;
		fate.mFateStyleName = "金钱";
		fate.mWordBefore = "屁民的您";
		fate.mWordAfter = "缴纳保险费5000元";
		fate.mAward = -5000;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 14;
		fate.mFateStyleName = "金钱";
		fate.mWordBefore = "屁民的您";
		fate.mWordAfter = "缴纳月饼税5000元";
		fate.mAward = -5000;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 15;
		fate.mFateStyleName = "金钱";
		fate.mWordBefore = "个人所得税起征点下调，屁民的您";
		fate.mWordAfter = "多缴纳1000元";
		fate.mAward = -1000;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 16;
		fate.mFateStyleName = "金钱";
		fate.mWordBefore = "请市领导出国考查，脑残的您";
		fate.mWordAfter = "花费6000元";
		fate.mAward = -6000;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 17;
		fate.mFateStyleName = "金钱";
		fate.mWordBefore = "扶老太太过马路，有钱的您";
		fate.mWordAfter = "被索赔10000元";
		fate.mAward = -10000;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 18;
		fate.mFateStyleName = "金钱";
		fate.mWordBefore = "购买明星艳照门光盘被骗，";
		fate.mWordAfter = "您损失5000元";
		fate.mAward = -5000;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 19;
		fate.mFateStyleName = "金钱";
		fate.mWordBefore = "";
		fate.mWordAfter = "老爸过生日买整块切糕祝寿，您花费20000元炫富";
		fate.mAward = -20000;
		fateList.add(fate);
		
		/*经验系相关*/
		fate = new Struct_Fate();
		// Experience entries 20 to 26 award 50, 100 or 200, and 23 to 26 award 0 with text saying
		// nothing was gained. A zero award is a valid outcome here, not a missing value.
		fate.mFateID = 20;
		fate.mFateStyleName = "经验";
		fate.mWordBefore = "您在2012末日生存体验中成功存活，";
		fate.mWordAfter = "增加50经验";
		fate.mAward = 50;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 21;
		fate.mFateStyleName = "经验";
		fate.mWordBefore = "您在菜市场吵架，挫败师奶级吵架高手，";
		fate.mWordAfter = "增加100经验";
		fate.mAward = 100;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 22;
		fate.mFateStyleName = "经验";
		fate.mWordBefore = "您积极参加社会活动，非法强拆中表现强眼，";
		fate.mWordAfter = "增加200经验";
		fate.mAward = 200;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 23;
		fate.mFateStyleName = "经验";
		fate.mWordBefore = "";
		fate.mWordAfter = "您利用电脑漏洞想给自已增加经验，东窗事发，计划失败";
		fate.mAward = 0;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 24;
		fate.mFateStyleName = "经验";
		fate.mWordBefore = "";
		fate.mWordAfter = "您听信谣传摔手机能出更多经验，手机坏了也没涨经验";
		fate.mAward = 0;
		fateList.add(fate);

		fate = new Struct_Fate();
		fate.mFateID = 25;
		fate.mFateStyleName = "经验";
		fate.mWordBefore = "";
		fate.mWordAfter = "您做外挂刷经验被封，计划失败";
		fate.mAward = 0;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 26;
		fate.mFateStyleName = "经验";
		fate.mWordBefore = "";
		fate.mWordAfter = "您藐视电脑不给增加经验";
		fate.mAward = 0;
		fateList.add(fate);
		
		/*人气系相关*/
		fate = new Struct_Fate();
		// Popularity entries 27 to 37: 27 to 31 raise it by 10, 20, 50, 100 and 200, and 32 to 37
		// lower it by amounts from 10 to 200. The sign again gives the direction.
		fate.mFateID = 27;
		fate.mFateStyleName = "人气";
		fate.mWordBefore = "经投票";
		fate.mWordAfter = "您是本街区关注人物，增加10点人气";
		fate.mAward = 10;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 28;
		fate.mFateStyleName = "人气";
		fate.mWordBefore = "经投票";
		fate.mWordAfter = "您是本市区明星人物，增加20点人气";
		fate.mAward = 20;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 29;
		fate.mFateStyleName = "人气";
		fate.mWordBefore = "经投票";
		fate.mWordAfter = "您是本游戏巨星人物，增加50点人气";
		fate.mAward = 50;
		fateList.add(fate);

		fate = new Struct_Fate();
		fate.mFateID = 30;
		fate.mFateStyleName = "人气";
		fate.mWordBefore = "今天是你的生日，";
		fate.mWordAfter = "邻居们支援100点人气";
		fate.mAward = 100;
		fateList.add(fate);

		fate = new Struct_Fate();
		fate.mFateID = 31;
		fate.mFateStyleName = "人气";
		fate.mWordBefore = "您因艳照门事件大红大紫，";
		fate.mWordAfter = "人气爆涨200";
		fate.mAward = 200;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 32;
		fate.mFateStyleName = "人气";
		fate.mWordBefore = "看面相您是本街区最普通青年，";
		fate.mWordAfter = "减少10点人气";
		fate.mAward = -10;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 33;
		fate.mFateStyleName = "人气";
		fate.mWordBefore = "看面相您是本市区最文艺青年，";
		fate.mWordAfter = "减少20点人气";
		fate.mAward = -20;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 34;
		fate.mFateStyleName = "人气";
		fate.mWordBefore = "看面相您是本游戏最2B青年，";
		fate.mWordAfter = "减少50点人气";
		fate.mAward = -50;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 35;
		fate.mFateStyleName = "人气";
		fate.mWordBefore = "身为大享的您";
		fate.mWordAfter = "投资破产无力回天，信心跌至低谷，减少200点人气";
		fate.mAward = -200;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 36;
		fate.mFateStyleName = "人气";
		fate.mWordBefore = "您搞传销，亲朋好友纷纷敬而远之，";
		fate.mWordAfter = "减少100点人气";
		fate.mAward = -100;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 37;
		fate.mFateStyleName = "人气";
		fate.mWordBefore = "过气街区明星的您被人们所遗忘，";
		fate.mWordAfter = "减少80点人气";
		fate.mAward = -80;
		fateList.add(fate);
		
		/*善恶系相关*/
		fate = new Struct_Fate();
		// In this run the sign applies to an evil value rather than to a gain for the player. The
		// texts of 38 to 41 describe clearing evil points and carry -100, -25, -150 and -50, while
		// 42 and 43 add evil with 100 and 50.
		fate.mFateID = 38;
		fate.mFateStyleName = "善恶";
		fate.mWordBefore = "红十字会海外援建学校，";
		fate.mWordAfter = "您承接项目，获得诺尔假慈善奖，洗白100点邪恶值";
		fate.mAward = -100;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 39;
		fate.mFateStyleName = "善恶";
		fate.mWordBefore = "您扶老太太过马路，爱心正能量，";
		fate.mWordAfter = "洗白25点邪恶值";
		fate.mAward = -25;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 40;
		fate.mFateStyleName = "善恶";
		fate.mWordBefore = "您做好事不留名，雷锋精神永留传，";
		fate.mWordAfter = "洗白150点邪恶值";
		fate.mAward = -150;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 41;
		fate.mFateStyleName = "善恶";
		fate.mWordBefore = "保护野生动物，被偷猎打伤，您为公益事业做出贡献，";
		fate.mWordAfter = "洗白50点邪恶值";
		fate.mAward = -50;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 42;
		fate.mFateStyleName = "善恶";
		fate.mWordBefore = "您帮助张天师非法传销和集资，";
		fate.mWordAfter = "增加100点邪恶值";
		fate.mAward = 100;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 43;
		fate.mFateStyleName = "善恶";
		fate.mWordBefore = "您作为放高利贷-违法超贷经营者，";
		fate.mWordAfter = "增加50点邪恶值";
		fate.mAward = 50;
		fateList.add(fate);
		
		/*道具系相关*/
		fate = new Struct_Fate();
		fate.mFateID = 44;
		fate.mFateStyleName = "道具";
		fate.mWordBefore = "今天是你的生日，";
		fate.mWordAfter = "送你一张挑战卡";
		// Item-kind entries store an item ID, not an amount. 53 is the entry with ID 53 in
		// initItemList, whose name matches the card in mWordAfter, and 50, 47 and 45 below point
		// the same way. Renumbering those items means editing these values too.
		fate.mAward = 53;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 45;
		fate.mFateStyleName = "道具";
		fate.mWordBefore = "今天是你的生日，";
		fate.mWordAfter = "送你一张加速卡（小）";
		fate.mAward = 50;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 46;
		fate.mFateStyleName = "道具";
		fate.mWordBefore = "今天是你的生日，";
		fate.mWordAfter = "送你一个氧气瓶";
		fate.mAward = 47;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 47;
		fate.mFateStyleName = "道具";
		fate.mWordBefore = "今天是你的生日，";
		fate.mWordAfter = "送你一个白金搭档";
		fate.mAward = 45;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 48;
		fate.mFateStyleName = "道具";
		fate.mWordBefore = "您投资破产，";
		fate.mWordAfter = "变卖背包里的一张挑战卡";
		// A negative item ID marks taking one such item away, -53 removing item 53. This sign
		// convention works only because every item ID in the catalogue is positive.
		fate.mAward = -53;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 49;
		fate.mFateStyleName = "道具";
		fate.mWordBefore = "您家里被盗，";
		fate.mWordAfter = "背包里丢失一张加速卡（小）";
		fate.mAward = -50;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 50;
		fate.mFateStyleName = "道具";
		fate.mWordBefore = "遭遇小偷，";
		fate.mWordAfter = "背包里的一个氧气瓶不易而飞";
		fate.mAward = -47;
		fateList.add(fate);
		
		/*八卦系相关*/
		fate = new Struct_Fate();
		fate.mFateID = 51;
		fate.mFateStyleName = "八卦";
		fate.mWordBefore = "保镖训练成果显著，";
		fate.mWordAfter = "您的所有小弟心情值增加10";
		// Entries 51 to 54 change a mood value by 10 or 20 up or down, as their texts state. They
		// end the list, so the IDs stop at 54.
		fate.mAward = 10;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 52;
		fate.mFateStyleName = "八卦";
		fate.mWordBefore = "士气不振兄弟无心开工，";
		fate.mWordAfter = "您的所有小弟心情值降低10";
		fate.mAward = -10;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 53;
		fate.mFateStyleName = "八卦";
		fate.mWordBefore = "重庆两会期间，停止一切娱乐活动，";
		fate.mWordAfter = "所有小弟心情值降低20";
		fate.mAward = -20;
		fateList.add(fate);
		
		fate = new Struct_Fate();
		fate.mFateID = 54;
		fate.mFateStyleName = "八卦";
		fate.mWordBefore = "大哥关照小弟，";
		fate.mWordAfter = "您的所有小弟心情值增加20";
		fate.mAward = 20;
		fateList.add(fate);
		
		return fateList;
	}



    /**
     * Returns a new empty list on each call; it does not hand back initFateList's entries.
     */
    public ArrayList<Struct_Fate> readFateList() {
        ArrayList<Struct_Fate> fateList = new ArrayList();
        return fateList ;
    }

    /**
     * Passes each fate to writeFate in list order; a null list throws at size(), and an empty one
     * writes nothing.
     */
    public void writeFateList(ArrayList<Struct_Fate> fateList) {
        for(int i = 0; i < fateList.size(); i++) {
            Struct_Fate f = fateList.get(i);
            writeFate(f);
        }
    }

    private void writeFate(Struct_Fate f) {
    }
    
    /**
     * Builds jobs 1 to 12 in ID order, so job n is at index n - 1. Along the list mMoney rises
     * strictly from 240 to 60000, mJobPointsLimit rises strictly from 0 to 150, and mJobPeriod and
     * mNeedBHRI never decrease.
     */
    public ArrayList<Struct_Job> initJobList() {
        ArrayList<Struct_Job> tmp = new ArrayList();

        Struct_Job j = new Struct_Job();
        j.mJobID = 1;
        j.mJobName = "遛狗" ;
        j.mJobPeriod = 30;
        j.mMoney = 240 ;
        j.mNeedBHRI = 10;
        // Job 1 is the only job with mJobPointsLimit 0. After it the limit climbs 8, 15, 22, 30
        // and on to 150.
        j.mJobPointsLimit = 0;
        tmp.add(j);

        j = new Struct_Job();
        j.mJobID = 2;
        j.mJobName = "要饭";
        j.mJobPeriod = 60;
        j.mMoney = 680;
        j.mNeedBHRI = 20;
        j.mJobPointsLimit = 8;
        tmp.add(j);

        j = new Struct_Job();
        j.mJobID = 3;
        j.mJobName = "欺负同学";
        j.mJobPeriod = 60;
        j.mMoney = 1350;
        j.mNeedBHRI = 20;
        j.mJobPointsLimit = 15;
        tmp.add(j);

        j = new Struct_Job();
        j.mJobID = 4;
        j.mJobName = "代写作业";
        j.mJobPeriod = 60;
        j.mMoney = 1785;
        j.mNeedBHRI = 20;
        j.mJobPointsLimit = 22;
        tmp.add(j);

        j = new Struct_Job();
        j.mJobID = 5;
        j.mJobName = "收破烂";
        j.mJobPeriod = 60;
        j.mMoney = 2640;
        j.mNeedBHRI = 20;
        j.mJobPointsLimit = 30;
        tmp.add(j);

        j = new Struct_Job();
        j.mJobID = 6;
        j.mJobName = "发传单";
        j.mJobPeriod = 75;
        j.mMoney = 3980;
        j.mNeedBHRI = 25;
        j.mJobPointsLimit = 40;
        tmp.add(j);

        j = new Struct_Job();
        j.mJobID = 7;
        j.mJobName = "临时演员";
        j.mJobPeriod = 90;
        j.mMoney = 4830;
        j.mNeedBHRI = 25;
        j.mJobPointsLimit = 50;
        tmp.add(j);

        j = new Struct_Job();
        j.mJobID = 8;
        j.mJobName = "保镖";
        j.mJobPeriod = 90;
        j.mMoney = 8190;
        j.mNeedBHRI = 30;
        j.mJobPointsLimit = 60;
        tmp.add(j);

        j = new Struct_Job();
        j.mJobID = 9;
        j.mJobName = "卖菜";
        j.mJobPeriod = 90;
        j.mMoney = 11550;
        j.mNeedBHRI = 30;
        j.mJobPointsLimit = 70;
        tmp.add(j);

        j = new Struct_Job();
        j.mJobID = 10;
        j.mJobName = "收地沟油";
        j.mJobPeriod = 120;
        j.mMoney = 15000;
        j.mNeedBHRI = 40;
        j.mJobPointsLimit = 80;
        tmp.add(j);

        j = new Struct_Job();
        j.mJobID = 11;
        j.mJobName = "拆迁";
        j.mJobPeriod = 120;
        j.mMoney = 20000;
        j.mNeedBHRI = 40;
        j.mJobPointsLimit = 100;
        tmp.add(j);



        // Job 12 breaks the steady growth: its period doubles from 120 to 240, its pay triples
        // from 20000 to 60000, mNeedBHRI doubles from 40 to 80, and mJobPointsLimit jumps from 100
        // to 150.
        j = new Struct_Job();
        j.mJobID = 12;
        j.mJobName = "看场子";
        j.mJobPeriod = 240;
        j.mMoney = 60000;
        j.mNeedBHRI = 80;
        j.mJobPointsLimit = 150;
        tmp.add(j);

        return tmp;
    }

    /**
     * Returns a new empty list, separate from the jobs built by initJobList.
     */
    public ArrayList<Struct_Job> readJobList() {
        ArrayList<Struct_Job> jobList = new ArrayList();
        return jobList ;
    }

    /**
     * Hands each job to writeJob in list order; a null list throws at size().
     */
    public void writeJobList(ArrayList<Struct_Job> jobList) {
        for(int i = 0; i < jobList.size(); i++) {
            Struct_Job j = jobList.get(i);
            writeJob(j);
        }
    }

    private void writeJob(Struct_Job j) {
    }



    /**
     * Builds the list of missions that the client database provides.
     */
    public ArrayList<Struct_Mission> initMissionList(){
        // Builds missions 1 to 19 in ID order. mMissionStyle is 0 for 1 to 3, 1 for 4 to 12 and 2
        // for 13 to 19. mAwardStr is display text written by hand, while mItemID, mMoney and mExp
        // hold the same reward as numbers, so the two must be edited together.
        ArrayList<Struct_Mission> missionList = new ArrayList<Struct_Mission>();
        Struct_Mission mission;

        //第一种方法：每日任务
        mission = new Struct_Mission();
        mission.mMissionID = 1;
        mission.mMissionStyle = 0;
        mission.mMissionName = "强身健体";
        mission.mMissionInfo = "你是否因为身材瘦弱而困扰，每日坚持，打打更强壮！";
        mission.mCompleteStr = "每日参加街头战斗";
        mission.mAwardStr = "重铸石，金币250，经验50";
        // 71 is an item ID in initItemList and the item named first in mAwardStr. Each of missions
        // 1 to 3 gives this item, 250 money and 50 experience.
        mission.mItemID = 71;
        mission.mMoney = 250;
        mission.mExp = 50;
        missionList.add(mission);

        mission = new Struct_Mission();
        mission.mMissionID = 2;
        mission.mMissionStyle = 0;
        mission.mMissionName = "生财有道";
        mission.mMissionInfo = "给你的伙伴安排一些工作吧，他们是劳动人民，不是公务猿";
        mission.mCompleteStr = "每日给小弟安排工作";
        mission.mAwardStr = "重铸石，金币250，经验50";
        mission.mItemID = 71;
        mission.mMoney = 250;
        mission.mExp = 50;
        missionList.add(mission);

        mission = new Struct_Mission();
        mission.mMissionID = 3;
        mission.mMissionStyle = 0;
        mission.mMissionName = "大企业家";
        mission.mMissionInfo = "想要成为大企业家，首先要学会调动员工的热情。调教什么的，最有爱了。";
        mission.mCompleteStr = "每日调教自己的小弟";
        mission.mAwardStr = "重铸石，金币250，经验50";
        mission.mItemID = 71;
        mission.mMoney = 250;
        mission.mExp = 50;
        missionList.add(mission);

        // 第二种方法：累计任务
        mission = new Struct_Mission();
        mission.mMissionID = 4;
        mission.mMissionStyle = 1;
        mission.mMissionName = "勤能补拙";
        mission.mMissionInfo = "笨鸟要先飞，菜鸟要经常飞，每天登录游戏，从此脱掉菜鸟的帽子！";
        mission.mCompleteStr = "连续登录达到30次";
        mission.mAwardStr = "金币2000，经验300";
        // mItemID 0 means the reward includes no item: no entry in initItemList has ID 0, and
        // mAwardStr here lists only money and experience.
        mission.mItemID = 0;
        mission.mMoney = 2000;
        mission.mExp = 300;
        missionList.add(mission);

        mission = new Struct_Mission();
        mission.mMissionID = 5;
        mission.mMissionStyle = 1;
        mission.mMissionName = "身经百战";
        mission.mMissionInfo = "想成为强者，身经百战是必不可少的";
        mission.mCompleteStr = "战斗场次累积超过100场";
        mission.mAwardStr = "金币2000，经验300";
        mission.mItemID = 0;
        mission.mMoney = 2000;
        mission.mExp = 300;
        missionList.add(mission);

        mission = new Struct_Mission();
        mission.mMissionID = 6;
        mission.mMissionStyle = 1;
        mission.mMissionName = "成功的母亲";
        mission.mMissionInfo = "输了不要紧，其实成功他妈还是很慈祥的，找准方向，继续前进";
        mission.mCompleteStr = "GPS挑战失败场次累积50场";
        mission.mAwardStr = "金币2500，经验300";
        mission.mItemID = 0;
        mission.mMoney = 2500;
        mission.mExp = 300;
        missionList.add(mission);

        mission = new Struct_Mission();
        mission.mMissionID = 7;
        mission.mMissionStyle = 1;
        mission.mMissionName = "腰缠万贯";
        mission.mMissionInfo = "有钱了，我要买两个游泳池，一个洗脸，一个洗脚。";
        mission.mCompleteStr = "玩家金币数量超过10万";
        mission.mAwardStr = "红宝耳钉，金币2000，经验300";
        mission.mItemID = 23;
        mission.mMoney = 2000;
        mission.mExp = 300;
        missionList.add(mission);

        mission = new Struct_Mission();
        mission.mMissionID = 8;
        mission.mMissionStyle = 1;
        mission.mMissionName = "调教大师";
        mission.mMissionInfo = "调教的人多了渐渐就会发现调教的乐趣。。。";
        mission.mCompleteStr = "调教小弟次数累计超过500次";
        mission.mAwardStr = "金币2500，经验300";
        mission.mItemID = 0;
        mission.mMoney = 2500;
        mission.mExp = 300;
        missionList.add(mission);

        mission = new Struct_Mission();
        mission.mMissionID = 9;
        mission.mMissionStyle = 1;
        mission.mMissionName = "恶贯满盈";
        mission.mMissionInfo = "都说干坏事的全是临时工，不管你信不信，反正我信了。";
        mission.mCompleteStr = "邪恶值达到100";
        mission.mAwardStr = "蔷薇法则，金币2000，经验300";
        // 32 is the item ID of the entry that mirrors skill 8, not the skill ID itself. Every
        // mItemID in this list points into the item catalogue; likewise 37 in mission 10 is item
        // 37, the mirror of skill 13.
        mission.mItemID = 32;
        mission.mMoney = 2000;
        mission.mExp = 300;
        missionList.add(mission);

        mission = new Struct_Mission();
        mission.mMissionID = 10;
        mission.mMissionStyle = 1;
        mission.mMissionName = "融会贯通";
        mission.mMissionInfo = "得到一个技能不难，难的是把技能升级到一定的境界";
        mission.mCompleteStr = "任意一项技能升级为3级";
        mission.mAwardStr = "嗜血光环，金币3000，经验300";
        mission.mItemID = 37;
        mission.mMoney = 3000;
        mission.mExp = 300;
        missionList.add(mission);

        mission = new Struct_Mission();
        mission.mMissionID = 11;
        mission.mMissionStyle = 1;
        mission.mMissionName = "助人为乐";
        mission.mMissionInfo = "你的都是你的，你朋友的也是你的，他们的小弟不干活，你也应该出手调教一下了";
        mission.mCompleteStr = "调教别人小弟100次";
        mission.mAwardStr = "金币5000，经验500";
        mission.mItemID = 0;
        mission.mMoney = 5000;
        mission.mExp = 500;
        missionList.add(mission);

        mission = new Struct_Mission();
        mission.mMissionID = 12;
        mission.mMissionStyle = 1;
        mission.mMissionName = "伸手党";
        mission.mMissionInfo = "钱是罪恶的根源，为什么别人家的小弟身上那么多的罪恶，帮他们解脱一下吧";
        mission.mCompleteStr = "收取别人小弟工资100次";
        mission.mAwardStr = "金币5000，经验500";
        mission.mItemID = 0;
        mission.mMoney = 5000;
        mission.mExp = 500;
        missionList.add(mission);

        // 第三种方法 成就任务
        mission = new Struct_Mission();
        // Missions 13 to 19 use style 2. Five of the seven give an item (53, 36, 50, 48 and 52);
        // missions 14 and 15 give only money and experience.
        mission.mMissionID = 13;
        mission.mMissionStyle = 2;
        mission.mMissionName = "威风八面";
        mission.mMissionInfo = "爱战斗、爱自由；爱得瑟、爱胜利的感觉。。我就是威风八面！";
        mission.mCompleteStr = "在全民热斗中取得前八名";
        mission.mAwardStr = "挑战卡，金币3000，经验300";
        mission.mItemID = 53;
        mission.mMoney = 3000;
        mission.mExp = 300;
        missionList.add(mission);

        mission = new Struct_Mission();
        mission.mMissionID = 14;
        mission.mMissionStyle = 2;
        mission.mMissionName = "惩恶扬善";
        mission.mMissionInfo = "神马电话诈骗、强拆毒奶地沟油，真尼玛坑哥啊，我代表ZF消灭你们！";
        mission.mCompleteStr = "寻找并战胜10个有邪恶值的玩家";
        mission.mAwardStr = "金币5000，经验500";
        mission.mItemID = 0;
        mission.mMoney = 5000;
        mission.mExp = 500;
        missionList.add(mission);

        mission = new Struct_Mission();
        mission.mMissionID = 15;
        mission.mMissionStyle = 2;
        mission.mMissionName = "野百合也有春天";
        mission.mMissionInfo = "谁说名人和草根之间有不可跨越的距离？打败他们，你就是名人！";
        mission.mCompleteStr = "挑战10次名人并取得胜利";
        mission.mAwardStr = "金币5000，经验500";
        mission.mItemID = 0;
        mission.mMoney = 5000;
        mission.mExp = 500;
        missionList.add(mission);

        mission = new Struct_Mission();
        mission.mMissionID = 16;
        mission.mMissionStyle = 2;
        mission.mMissionName = "呼朋唤友";
        mission.mMissionInfo = "一个人出来混，势单力薄伤不起啊。叫上三五好友，大家一起打天下";
        mission.mCompleteStr = "成功邀请10名用户加入游戏";
        mission.mAwardStr = "生命之泉，金币5000，经验500";
        mission.mItemID = 36;
        mission.mMoney = 5000;
        mission.mExp = 500;
        missionList.add(mission);

        mission = new Struct_Mission();
        mission.mMissionID = 17;
        mission.mMissionStyle = 2;
        mission.mMissionName = "购物也疯狂";
        mission.mMissionInfo = "这里有八心八箭的武器，这里有道具中的劳斯莱斯，快去看看吧。";
        mission.mCompleteStr = "在商城购买任意物品10次";
        mission.mAwardStr = "加速卡(小)，金币3000，经验300";
        mission.mItemID = 50;
        mission.mMoney = 3000;
        mission.mExp = 300;
        missionList.add(mission);

        mission = new Struct_Mission();
        mission.mMissionID = 18;
        mission.mMissionStyle = 2;
        mission.mMissionName = "雁过拔毛";
        mission.mMissionInfo = "五百次回眸才能换今生的擦肩，既然有缘擦肩，就留点纪念吧！";
        mission.mCompleteStr = "在擦肩战斗中取得5次胜利";
        mission.mAwardStr = "即食海参，金币3000，经验300";
        mission.mItemID = 48;
        mission.mMoney = 3000;
        mission.mExp = 300;
        missionList.add(mission);

        mission = new Struct_Mission();
        mission.mMissionID = 19;
        mission.mMissionStyle = 2;
        mission.mMissionName = "人气王";
        mission.mMissionInfo = "出来混，人气很重要，多弄些人气，小心别测漏。";
        mission.mCompleteStr = "人气值达到满值";
        mission.mAwardStr = "急速卡，金币3000，经验300";
        mission.mItemID = 52;
        mission.mMoney = 3000;
        mission.mExp = 300;
        missionList.add(mission);
        return missionList;
    }


    /**
     * Returns a new empty list on each call, separate from initMissionList's result.
     */
    public ArrayList<Struct_Mission> readMissionList() {
        ArrayList<Struct_Mission> list = new ArrayList<>();
        return list;
    }

    /**
     * Passes each mission to writeMission in list order; a null list throws at size().
     */
    public void writeMissionList(ArrayList<Struct_Mission> missionList) {
        for (int i = 0; i < missionList.size(); i++) {
            Struct_Mission mission = missionList.get(i);
            writeMission(mission);
        }
    }

    private void writeMission(Struct_Mission mission) {
    }

    // Builds the built-in achievement definitions with their step names, thresholds and rewards.
    public ArrayList<Struct_Achievement> initAchievementList() {
        // Builds achievements 1 to 17 in ID order. Each entry has four parallel arrays indexed by
        // step: step k has name mStepName[k], threshold mStepValue[k] and rewards mStepMoney[k]
        // and mStepExp[k]. Within one entry the arrays have equal length, from 3 steps in entry 17
        // to 10 in entry 16, and the thresholds rise strictly. A new step must go in at the same
        // index in all four arrays.
        ArrayList<Struct_Achievement> list = new ArrayList<>();
        Struct_Achievement achievement = new Struct_Achievement();
        achievement.mID = 1;
        achievement.mName = "角色等级";
        achievement.mLabel = "痛苦的过程，换来的是最后瞬间的快感";
        // For this entry the experience reward is twice the money reward at every step, from 50
        // and 100 at step 0 to 4000 and 8000 at step 4. Not every entry keeps that ratio; entry 2
        // gives 200 money and 100 experience at its first step.
        achievement.mStepName = new String[]{"初来乍到", "无名小卒", "节节高升", "略有小成", "声名鹊起"};
        achievement.mStepValue = new int[]{10, 20, 30, 40, 50};
        achievement.mStepMoney = new int[]{50, 200, 1000, 2000, 4000};
        achievement.mStepExp = new int[]{100, 400, 2000, 4000, 8000};
        achievement.mImgID = 0;
        // Every entry in this builder sets mIsActive to 1, so none starts out inactive.
        achievement.mIsActive = 1;
        list.add(achievement);
        Struct_Achievement achievement2 = new Struct_Achievement();
        achievement2.mID = 2;
        achievement2.mName = "游戏财富";
        achievement2.mLabel = "钱，钱，我要钱！";
        achievement2.mStepName = new String[]{"第一桶金", "腰缠万贯", "钱过十万", "钱途无量"};
        achievement2.mStepValue = new int[]{2000, 20000, 100000, 1000000};
        achievement2.mStepMoney = new int[]{200, 1000, 5000, 50000};
        achievement2.mStepExp = new int[]{100, 200, 500, 1000};
        achievement2.mImgID = 1;
        achievement2.mIsActive = 1;
        list.add(achievement2);
        Struct_Achievement achievement3 = new Struct_Achievement();
        achievement3.mID = 3;
        achievement3.mName = "好友数量";
        achievement3.mLabel = "世界上再也没有比朋友更不甚为害的东西了...";
        achievement3.mStepName = new String[]{"找朋友", "有人缘", "呼朋唤友", "八面玲珑", "万人迷"};
        achievement3.mStepValue = new int[]{1, 10, 30, 100, 400};
        achievement3.mStepMoney = new int[]{20, 250, 1000, 4000, 15000};
        achievement3.mStepExp = new int[]{40, 500, 2000, 8000, 20000};
        achievement3.mImgID = 2;
        achievement3.mIsActive = 1;
        list.add(achievement3);
        Struct_Achievement achievement4 = new Struct_Achievement();
        achievement4.mID = 4;
        achievement4.mName = "任务达成";
        achievement4.mLabel = "任务像妹纸，是泡不完地";
        achievement4.mStepName = new String[]{"小有成就", "任重道远", "任务达人", "任天堂"};
        achievement4.mStepValue = new int[]{10, 50, 200, 800};
        achievement4.mStepMoney = new int[]{50, 200, 1000, 2000};
        achievement4.mStepExp = new int[]{100, 400, 2000, 4000};
        achievement4.mImgID = 3;
        achievement4.mIsActive = 1;
        list.add(achievement4);
        Struct_Achievement achievement5 = new Struct_Achievement();
        achievement5.mID = 5;
        achievement5.mName = "赢得挑战";
        achievement5.mLabel = "站在顶峰的人总是孤独的";
        achievement5.mStepName = new String[]{"武者", "武尊", "武圣", "武神", "霸王"};
        achievement5.mStepValue = new int[]{10, 50, 200, 500, 1000};
        achievement5.mStepMoney = new int[]{50, 200, 500, 1000, 2000};
        achievement5.mStepExp = new int[]{100, 400, 1000, 2000, 4000};
        achievement5.mImgID = 4;
        achievement5.mIsActive = 1;
        list.add(achievement5);
        Struct_Achievement achievement6 = new Struct_Achievement();
        achievement6.mID = 6;
        achievement6.mName = "挑战连胜";
        achievement6.mLabel = "这哥们是不是开无敌“挂”了？";
        achievement6.mStepName = new String[]{"一蹴而就", "势如破竹", "屡战屡胜", "战无不胜", "东方不败"};
        achievement6.mStepValue = new int[]{5, 10, 20, 50, 100};
        achievement6.mStepMoney = new int[]{100, 400, 1000, 2500, 5000};
        achievement6.mStepExp = new int[]{200, 800, 2000, 5000, 10000};
        achievement6.mImgID = 5;
        achievement6.mIsActive = 1;
        list.add(achievement6);
        Struct_Achievement achievement7 = new Struct_Achievement();
        achievement7.mID = 7;
        achievement7.mName = "挑战失败";
        achievement7.mLabel = "失败是成功他妈";
        achievement7.mStepName = new String[]{"出师不利", "差强人意", "陪练", "沙包", "不堪回首"};
        achievement7.mStepValue = new int[]{10, 50, 200, 500, 1000};
        achievement7.mStepMoney = new int[]{50, 200, 500, 1000, 2000};
        achievement7.mStepExp = new int[]{100, 400, 1000, 2000, 4000};
        achievement7.mImgID = 6;
        achievement7.mIsActive = 1;
        list.add(achievement7);
        Struct_Achievement achievement8 = new Struct_Achievement();
        achievement8.mID = 8;
        achievement8.mName = "挑战连败";
        achievement8.mLabel = "你能想到的，你想不到的，都可以用这个软柿子来成就";
        achievement8.mStepName = new String[]{"忐忑", "矮油我去", "屡战屡败", "软柿子", "西方失败"};
        achievement8.mStepValue = new int[]{5, 10, 20, 50, 100};
        achievement8.mStepMoney = new int[]{100, 400, 1000, 2500, 5000};
        achievement8.mStepExp = new int[]{200, 800, 2000, 5000, 10000};
        achievement8.mImgID = 7;
        achievement8.mIsActive = 1;
        list.add(achievement8);
        Struct_Achievement achievement9 = new Struct_Achievement();
        achievement9.mID = 9;
        achievement9.mName = "偷钱";
        achievement9.mLabel = "葵花点穴手！";
        achievement9.mStepName = new String[]{"误入歧途", "小偷小摸", "惯偷成瘾", "非常霸盗", "盗圣", "天下无贼"};
        achievement9.mStepValue = new int[]{1, 10, 50, 200, 500, 1000};
        achievement9.mStepMoney = new int[]{20, 50, 250, 1000, 2500, 5000};
        achievement9.mStepExp = new int[]{40, 100, 500, 2000, 5000, 10000};
        achievement9.mImgID = 8;
        achievement9.mIsActive = 1;
        list.add(achievement9);
        Struct_Achievement achievement10 = new Struct_Achievement();
        achievement10.mID = 10;
        achievement10.mName = "打劫";
        achievement10.mLabel = "打…打…打劫!";
        achievement10.mStepName = new String[]{"第一劫", "小打小闹", "五十大盗", "打家劫舍", "劫贫济富", "头号通缉犯"};
        achievement10.mStepValue = new int[]{1, 10, 50, 200, 500, 1000};
        achievement10.mStepMoney = new int[]{30, 100, 400, 1500, 3500, 7000};
        achievement10.mStepExp = new int[]{60, 200, 800, 3000, 7000, 14000};
        achievement10.mImgID = 9;
        achievement10.mIsActive = 1;
        list.add(achievement10);
        Struct_Achievement achievement11 = new Struct_Achievement();
        achievement11.mID = 11;
        achievement11.mName = "游玩时间";
        achievement11.mLabel = "闲得蛋疼的都是高玩";
        achievement11.mStepName = new String[]{"涉世未深", "懵懵懂懂", "略知一二", "轻度沉迷", "游戏通", "重度沉迷", "玩物丧志", "高玩"};
        achievement11.mStepValue = new int[]{4, 8, 24, 48, 100, 200, 400, 1000};
        achievement11.mStepMoney = new int[]{20, 40, 100, 200, 500, 1000, 2000, 5000};
        achievement11.mStepExp = new int[]{40, 80, 200, 400, 1000, 2000, 4000, 10000};
        achievement11.mImgID = 10;
        achievement11.mIsActive = 1;
        list.add(achievement11);
        Struct_Achievement achievement12 = new Struct_Achievement();
        achievement12.mID = 12;
        achievement12.mName = "全民热斗";
        achievement12.mLabel = "武力是解决一切的终极手段";
        achievement12.mStepName = new String[]{"止步16强", "挺进8强", "4强选手", "榜眼", "南波万"};
        // This is the only entry whose first threshold is 0; its thresholds 0 to 4 equal the step
        // index, unlike the counts used by the other entries.
        achievement12.mStepValue = new int[]{0, 1, 2, 3, 4};
        achievement12.mStepMoney = new int[]{200, 400, 500, 700, 1500};
        achievement12.mStepExp = new int[]{400, 800, 1000, 1500, 3000};
        achievement12.mImgID = 11;
        achievement12.mIsActive = 1;
        list.add(achievement12);
        Struct_Achievement achievement13 = new Struct_Achievement();
        achievement13.mID = 13;
        achievement13.mName = "雇佣";
        achievement13.mLabel = "哥穷的只剩钱了...";
        achievement13.mStepName = new String[]{"小老板", "土豪", "甩手掌柜", "猎头者"};
        achievement13.mStepValue = new int[]{10, 50, 200, 800};
        achievement13.mStepMoney = new int[]{50, 200, 800, 3500};
        achievement13.mStepExp = new int[]{100, 500, 2000, 8000};
        achievement13.mImgID = 12;
        achievement13.mIsActive = 1;
        list.add(achievement13);
        Struct_Achievement achievement14 = new Struct_Achievement();
        achievement14.mID = 14;
        achievement14.mName = "擦肩";
        achievement14.mLabel = "前世的五百次回眸，才换来今生的擦肩而过";
        achievement14.mStepName = new String[]{"同城偶遇", "四处留情", "左右逢源", "我是个搓澡的"};
        achievement14.mStepValue = new int[]{10, 50, 200, 800};
        achievement14.mStepMoney = new int[]{50, 200, 800, 3500};
        achievement14.mStepExp = new int[]{100, 500, 2000, 8000};
        // From here on mImgID skips numbers: entries 1 to 13 use mID - 1, but entry 14 uses 14 and
        // entries 15 to 17 use 16, 18 and 19.
        achievement14.mImgID = 14;
        achievement14.mIsActive = 1;
        list.add(achievement14);
        Struct_Achievement achievement15 = new Struct_Achievement();
        achievement15.mID = 15;
        achievement15.mName = "招募好友";
        achievement15.mLabel = "为迷途的羔羊指引方向";
        achievement15.mStepName = new String[]{"引路人", "发展下线", "招募达人", "招募主管", "小蛮邀"};
        achievement15.mStepValue = new int[]{1, 4, 10, 20, 50};
        achievement15.mStepMoney = new int[]{100, 500, 2000, 3500, 8000};
        achievement15.mStepExp = new int[]{200, 1000, 4000, 8000, 20000};
        achievement15.mImgID = 16;
        achievement15.mIsActive = 1;
        list.add(achievement15);
        Struct_Achievement achievement16 = new Struct_Achievement();
        achievement16.mID = 16;
        achievement16.mName = "技能等级";
        achievement16.mLabel = "官大一级压死人，钱多一级压死官";
        achievement16.mStepName = new String[]{"见习生", "入门者", "初级学徒", "高级学徒", "技能熟手", "技能专家", "名将", "技高一筹", "一代宗师", "登峰造极"};
        // Ten steps with thresholds 1 to 10, the longest entry. Money and experience still grow at
        // each step, from 15 and 30 up to 5000 and 10000.
        achievement16.mStepValue = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        achievement16.mStepMoney = new int[]{15, 25, 100, 200, 500, 1000, 1500, 2500, 4000, 5000};
        achievement16.mStepExp = new int[]{30, 50, 200, 400, 1200, 2000, 3000, 5000, 8000, 10000};
        achievement16.mImgID = 18;
        achievement16.mIsActive = 1;
        list.add(achievement16);
        Struct_Achievement achievement17 = new Struct_Achievement();
        achievement17.mID = 17;
        achievement17.mName = "技能数量";
        achievement17.mLabel = "有些东西其实和情人一样，越多越好";
        achievement17.mStepName = new String[]{"一技之长", "技多不压身", "技压群芳"};
        achievement17.mStepValue = new int[]{1, 5, 10};
        achievement17.mStepMoney = new int[]{15, 500, 3000};
        achievement17.mStepExp = new int[]{30, 1000, 5000};
        achievement17.mImgID = 19;
        achievement17.mIsActive = 1;
        list.add(achievement17);
        return list;
    }


	/**
	 * The class's only field: set by the constructor, cleared by destroy, and read only by
	 * readUserInfo and writeUserInfo.
	 */
	private Game mGame;

//-----------------------------------本地成就数据库----------------------------------------
	public ArrayList<Struct_Achievement> readAchievementList(){
		// Returns a new empty list on each call, separate from the definitions built by
		// initAchievementList.
		ArrayList<Struct_Achievement> achievementList = new ArrayList<Struct_Achievement>();
		return achievementList;
	}
	
	/**
	 * Passes each achievement to writeAchievement in list order; a null list throws at size().
	 */
	public void writeAchievementList(ArrayList<Struct_Achievement> achievementList){
		for(int i=0; i<achievementList.size(); i++){
			Struct_Achievement achievement = achievementList.get(i);
			writeAchievement(achievement);
		}
	}
	
	private void writeAchievement(Struct_Achievement achievement){
	}

	/**
	 * Returns a new empty list on each call.
	 */
	public ArrayList<Struct_FightEvent> readFightEventList(){
		ArrayList<Struct_FightEvent> fightEventList = new ArrayList<Struct_FightEvent>();
		return fightEventList;
	}
	
	/**
	 * Sends each fight event through writeEvent with style 0. writeEvent takes Object, so this
	 * number is the only record of the event's type, and each list writer must pass its own code.
	 */
	public void writeFightEventList(ArrayList<Struct_FightEvent> fightEventList){
		for(int i=0; i<fightEventList.size(); i++){
			Struct_FightEvent fightEvent = fightEventList.get(i);
			writeEvent(0, fightEvent);
		}
	}

	/**
	 * Returns a new empty list on each call.
	 */
	public ArrayList<Struct_VoteEvent> readVoteEventList(){
		ArrayList<Struct_VoteEvent> voteEventList = new ArrayList<Struct_VoteEvent>();
		return voteEventList;
	}
	
	/**
	 * Same pattern as the fight writer with style 1; the events reach writeEvent as plain Object.
	 */
	public void writeVoteEventList(ArrayList<Struct_VoteEvent> voteEventList){
		for(int i=0; i<voteEventList.size(); i++){
			Struct_VoteEvent voteEvent = voteEventList.get(i);
			writeEvent(1, voteEvent);
		}
	}

	public ArrayList<Struct_SelectSideEvent> readSelectSideEventList(){
		ArrayList<Struct_SelectSideEvent> selectSideEventList = new ArrayList<Struct_SelectSideEvent>();
		return selectSideEventList;
	}
	
	/**
	 * Uses style 2 for every element; a null list throws at size().
	 */
	public void writeSelectSideEventList(ArrayList<Struct_SelectSideEvent> selectSideEventList){
		for(int i=0; i<selectSideEventList.size(); i++){
			Struct_SelectSideEvent selectSideEvent = selectSideEventList.get(i);
			writeEvent(2, selectSideEvent);
		}
	}

	public ArrayList<Struct_SelectTendencyEvent> readSelectTendencyEventList(){
		ArrayList<Struct_SelectTendencyEvent> selectTendencyEventList = new ArrayList<Struct_SelectTendencyEvent>();
		return selectTendencyEventList;
	}
	
	/**
	 * Uses style 3 for every element; an empty list makes no writeEvent call.
	 */
	public void writeSelectTendencyEventList(ArrayList<Struct_SelectTendencyEvent> selectTendencyEventList){
		for(int i=0; i<selectTendencyEventList.size(); i++){
			Struct_SelectTendencyEvent selectTendencyEvent = selectTendencyEventList.get(i);
			writeEvent(3, selectTendencyEvent);
		}
	}

	public ArrayList<Struct_QuestionEvent> readQuestionEventList(){
		ArrayList<Struct_QuestionEvent> questionEventList = new ArrayList<Struct_QuestionEvent>();
		return questionEventList;
	}
	
	/**
	 * Uses style 4 for every element, the last of the codes that writeEvent distinguishes.
	 */
	public void writeQuestionEventList(ArrayList<Struct_QuestionEvent> questionEventList){
		for(int i=0; i<questionEventList.size(); i++){
			Struct_QuestionEvent questionEvent = questionEventList.get(i);
			writeEvent(4, questionEvent);
		}
	}
	
	// eventStyle: 0 fight, 1 vote, 2 select side, 3 select tendency, 4 question
	private void writeEvent(int eventStyle, Object event){

	}

	/**
	 * Returns a new empty list on each call.
	 */
	public ArrayList<Struct_ContestResult> readContestResultList(){
		ArrayList<Struct_ContestResult> contestResultList = new ArrayList<Struct_ContestResult>();
		return contestResultList;
	}
	
	/**
	 * Passes each result to writeContestResult in list order; a null list throws at size().
	 */
	public void writeContestResultList(ArrayList<Struct_ContestResult> contestResultList){
		for(int i=0; i<contestResultList.size(); i++){
			Struct_ContestResult contestResult = contestResultList.get(i);
			writeContestResult(contestResult);
		}
	}
	
	private void writeContestResult(Struct_ContestResult contestResult){
	}

	/**
	 * Keyed by contest ID alone, with no user ID, unlike the per-user delete methods below.
	 */
	public void deleteContestResult(int ContestID){
	}

	/**
	 * Returns a new Struct_Ranking rather than null, so callers get an object in its default state
	 * for any userID, including null. readUserGameData, by contrast, returns null.
	 */
	public Struct_Ranking readRanking(String userID) {
		Struct_Ranking ranking = new Struct_Ranking();
		return ranking;
	}
	
	public void writeRanking(String userID, Struct_Ranking ranking){
	}

	/**
	 * The body does not use userID; the result is a new empty list for any user.
	 */
	public ArrayList<Struct_UserMessage> readUserMessageList(String userID){
		ArrayList<Struct_UserMessage> userMessageList = new ArrayList<Struct_UserMessage>();
		return userMessageList;
	}
	
	/**
	 * Routes each message through the public writeUserMessage with the same userID, so bulk and
	 * single writes share one path. A null list throws at size().
	 */
	public void writeUserMessageList(String userID, ArrayList<Struct_UserMessage> userMessageList){
		for(int i=0; i<userMessageList.size(); i++){
			Struct_UserMessage userMessage = userMessageList.get(i);
			writeUserMessage(userID, userMessage);
		}
	}
	
	public void writeUserMessage(String userID, Struct_UserMessage userMessage){
	}
	
	public void clearUserMessage(String userID){
	}
	
	public void deleteUserMessage(String userID, int msgID){
	}

	/**
	 * Returns a new empty list of friend IDs for any userID.
	 */
	public ArrayList<String> readUserFriendIDList(String userID){
		ArrayList<String> userFriendList = new ArrayList<String>();
		return userFriendList;
	}
	
	/**
	 * Hands each friend ID to writeUserFriendID in list order; a null list throws at size().
	 */
	public void writeUserFriendIDList(String userID, ArrayList<String> userFriendIDList){
		for(int i=0; i<userFriendIDList.size(); i++){
			String friendID = userFriendIDList.get(i);
			writeUserFriendID(userID, friendID);
		}
	}
	
	public void writeUserFriendID(String userID, String friendID){
	}
	
	public void clearUserFriendID(String userID){
	}
	
	public void deleteUserFriendID(String userID, String friendID){
	}

	/**
	 * Returns null, not an empty object, so callers must check for null before reading fields.
	 */
	public Struct_UserGameData readUserGameData(String userID){
		Struct_UserGameData userGameData = null;
		return userGameData;
	}
	
	public void writeUserGameData(String userID, Struct_UserGameData userGameData){
	}

	/**
	 * Returns a new empty list for any userID.
	 */
	public ArrayList<Struct_UserMission> readUserMissionDoneList(String userID){
		ArrayList<Struct_UserMission> userMissionList = new ArrayList<Struct_UserMission>();
		return userMissionList;
	}
	
	/**
	 * Passes each completed mission to writeUserMissionDone in list order; a null list throws at
	 * size().
	 */
	public void writeUserMissionDoneList(String userID, ArrayList<Struct_UserMission> userMissionList){
		for(int i=0; i<userMissionList.size(); i++){
			Struct_UserMission userMission = userMissionList.get(i);
			writeUserMissionDone(userID, userMission);
		}
	}
	
	public void writeUserMissionDone(String userID, Struct_UserMission userMission){
	}
	
	public void clearUserMissionDone(String userID){
	}
	
	public void deleteUserMissionDone(String userID, int missionID){
	}

	/**
	 * Returns a new empty list for any userID.
	 */
	public ArrayList<Struct_UserAchievement> readUserAchievementDoneList(String userID){
		ArrayList<Struct_UserAchievement> userAchievementList = new ArrayList<Struct_UserAchievement>();
		return userAchievementList;
	}
	
	/**
	 * Passes each entry to writeUserAchievementDone in list order; a null list throws at size().
	 */
	public void writeUserAchievementDoneList(String userID, ArrayList<Struct_UserAchievement> userAchievementList){
		for(int i=0; i<userAchievementList.size(); i++){
			Struct_UserAchievement userAchievement = userAchievementList.get(i);
			writeUserAchievementDone(userID, userAchievement);
		}
	}
	
	public void writeUserAchievementDone(String userID, Struct_UserAchievement userAchievement){
	}
	
	public void clearUserAchievementDone(String userID){
	}
	
	public void deleteUserAchievementDone(String userID, int ID){
	}

	/**
	 * Returns a new empty list for any userID.
	 */
	public ArrayList<Struct_UserEvent> readUserEventList(String userID){
		ArrayList<Struct_UserEvent> userEventList = new ArrayList<Struct_UserEvent>();
		return userEventList;
	}
	
	/**
	 * Passes each event to writeUserEvent in list order; a null list throws at size().
	 */
	public void writeUserEventList(String userID, ArrayList<Struct_UserEvent> userEventList){
		for(int i=0; i<userEventList.size(); i++){
			Struct_UserEvent userEvent = userEventList.get(i);
			writeUserEvent(userID, userEvent);
		}
	}
	
	public void writeUserEvent(String userID, Struct_UserEvent userEvent){
	}
	
	public void clearUserEvent(String userID){
	}
	
	/**
	 * Takes both the event ID and its style, so a user event is named by the pair rather than by
	 * the ID alone.
	 */
	public void deleteUserEvent(String userID, int eventID, int eventStyle){
	}

	/**
	 * Returns a new empty list for any userID.
	 */
	public ArrayList<Struct_UserPropUsed> readUserPropUsedList(String userID){
		ArrayList<Struct_UserPropUsed> userPropUsedList = new ArrayList<Struct_UserPropUsed>();
		return userPropUsedList;
	}
	
	/**
	 * Passes each record to writeUserPropUsed in list order; a null list throws at size().
	 */
	public void writeUserPropUsedList(String userID, ArrayList<Struct_UserPropUsed> userPropUsedList){
		for(int i=0; i<userPropUsedList.size(); i++){
			Struct_UserPropUsed userPropUsed = userPropUsedList.get(i);
			writeUserPropUsed(userID, userPropUsed);
		}
	}
	
	public void writeUserPropUsed(String userID, Struct_UserPropUsed userPropUsed){
	}
	
	public void clearUserPropUsed(String userID){
	}
	
	public void deleteUserPropUsed(String userID, int propsID){
	}

	/**
	 * Fills a GameUser from the per-user readers in a fixed order: six single records, the item
	 * rows converted into a pack, then skills, impressions, employees and the employer ID. A null
	 * user throws at the first access of mUserID. A null mGame throws at the pack step, after the
	 * six single records have already been assigned, so the user is left partly updated.
	 */
	public void readUserInfo(GameUser user){
		user.mUserStreetData = readUserStreetData(user.mUserID);
		user.mUserBaseInfo = readUserBaseInfo(user.mUserID);
		user.mUserGamePara = readUserGamePara(user.mUserID);
		user.mUserAttribute = readUserAttribute(user.mUserID);
		user.mUserCorpPara = readUserCorpPara(user.mUserID);
		user.mUserAppearance = readUserAppearance(user.mUserID);
		ArrayList<Struct_UserItem> userItemList = this.readUserItemList(user.mUserID);
		// Item rows are stored flat and turned into the user's pack through mGame.mProcessUser;
		// writeUserInfo does the reverse with toUserItemList, so the two conversions have to stay
		// inverse to each other.
		user.mUserPack = mGame.mProcessUser.toUserPackList(userItemList);
		user.mUserSkillList = readUserSkillList(user.mUserID);
		user.mUserImpressList = readUserImpressList(user.mUserID);
		user.mUserEmployeeList = readUserEmployeeList(user.mUserID);
		// The employer ID takes part in the completeness check below, so a user with no stored
		// employer ID reads as having no data.
		user.mEmployerID = readUserEmployer(user.mUserID);
	
		// mHasData is true only when all six single records and the employer ID are non-null. The
		// list results do not take part in the check.
		if( user.mUserStreetData == null ||
				user.mUserBaseInfo == null ||
				user.mUserGamePara == null ||
				user.mUserAttribute == null ||
				user.mUserCorpPara == null ||
				user.mUserAppearance == null ||
				user.mEmployerID == null){
			user.mHasData = false;
		}else{
			user.mHasData = true;
		}
	}
	
	/**
	 * Saves a GameUser in the reverse layout of readUserInfo: six single records, then items,
	 * skills, impressions and employees, then the employer ID. Each write happens at once, so an
	 * exception part way, such as a null mUserSkillList at size() or a null mGame at the pack
	 * conversion, leaves the earlier sections written and the later ones not.
	 */
	public void writeUserInfo(GameUser user){
		writeUserStreetData(user.mUserID, user.mUserStreetData);
		this.writeUserBaseInfo(user.mUserID, user.mUserBaseInfo);
		this.writeUserGamePara(user.mUserID, user.mUserGamePara);
		this.writeUserAttribute(user.mUserID, user.mUserAttribute);
		this.writeUserCorpPara(user.mUserID, user.mUserCorpPara);
		this.writeUserAppearance(user.mUserID, user.mUserAppearance);
		// Each list section calls its clear method immediately before its write method, so a clear
		// and its write have to stay paired whenever either one is changed.
		this.clearUserItem(user.mUserID);
		// The pack is flattened back into item rows through mGame.mProcessUser before writing, the
		// inverse of the step in readUserInfo.
		ArrayList<Struct_UserItem> userItemList = mGame.mProcessUser.toUserItemList(user.mUserPack);
		this.writeUserItemList(user.mUserID, userItemList);
		this.clearUserSkill(user.mUserID);
		this.writeUserSkillList(user.mUserID, user.mUserSkillList);
		this.clearUserImpress(user.mUserID);
		this.writeUserImpressList(user.mUserID, user.mUserImpressList);
		this.clearUserEmployee(user.mUserID);
		this.writeUserEmployeeList(user.mUserID, user.mUserEmployeeList);
		// The employer ID is written last and with no clear step, since it is a single value
		// rather than a list.
		this.writeUserEmployer(user.mUserID, user.mEmployerID);
	}
	
	/**
	 * Returns null; readUserInfo counts this as missing data and sets mHasData to false.
	 */
	public Struct_UserStreetData readUserStreetData(String userID){
		Struct_UserStreetData userStreetData = null;
		return userStreetData;
	}
	
	public void writeUserStreetData(String userID, Struct_UserStreetData userStreetData){
	}
	
	public void deleteUserStreetData(String userID){
	}

	/**
	 * Returns null; like the other single-record readers it feeds the mHasData check.
	 */
	public Struct_UserBaseInfo readUserBaseInfo(String userID){
		Struct_UserBaseInfo userBaseInfo = null;
		return userBaseInfo;
	}
	
	public void writeUserBaseInfo(String userID, Struct_UserBaseInfo userBaseInfo){
	}
	
	public void deleteUserBaseInfo(String userID){
	}

	/**
	 * Returns null, one of the six results readUserInfo tests.
	 */
	public Struct_UserGamePara readUserGamePara(String userID){
		Struct_UserGamePara userGamePara = null;
		return userGamePara;
	}
	
	public void writeUserGamePara(String userID, Struct_UserGamePara userGamePara){
	}
	
	public void deleteUserGamePara(String userID){
	}

	/**
	 * Returns null, one of the six results readUserInfo tests.
	 */
	public Struct_UserAttribute readUserAttribute(String userID){
		Struct_UserAttribute userAttribute = null;
		return userAttribute;
	}
	
	public void writeUserAttribute(String userID, Struct_UserAttribute userAttribute){
	}
	
	public void deleteUserAttribute(String userID){
	}

	/**
	 * Returns null, one of the six results readUserInfo tests.
	 */
	public Struct_UserCorpPara readUserCorpPara(String userID){
		Struct_UserCorpPara userCorpPara = null;
		return userCorpPara;
	}
	
	public void writeUserCorpPara(String userID, Struct_UserCorpPara userCorpPara){
	}
	
	public void deleteUserCorpPara(String userID){
	}
	
	/**
	 * Returns null; readUserInfo tests it together with the other single records.
	 */
	public Struct_UserAppearance readUserAppearance(String userID){
		Struct_UserAppearance userAppearance = null;
		return userAppearance;
	}
	
	public void writeUserAppearance(String userID, Struct_UserAppearance userAppearance){
	}
	
	public void deleteUserAppearance(String userID){
	}

	/**
	 * Returns a new empty list of item rows, which readUserInfo converts into the user's pack.
	 */
	public ArrayList<Struct_UserItem> readUserItemList(String userID){
		ArrayList<Struct_UserItem> userItemList = new ArrayList<Struct_UserItem>();
		return userItemList;
	}
	
	/**
	 * Writes each row through writeUserItem in list order; writeUserInfo calls this right after
	 * clearUserItem. A null list throws at size().
	 */
	public void writeUserItemList(String userID, ArrayList<Struct_UserItem> userItemList){
		for(int i=0; i<userItemList.size(); i++){
			this.writeUserItem(userID, userItemList.get(i));
		}
	}
	
	public void writeUserItem(String userID, Struct_UserItem userItem){
	}
	
	public void clearUserItem(String userID){
	}
	
	/**
	 * Takes three numbers, itemID, itemSubID and repeateID, to name one item row, so rows that
	 * share an itemID are told apart by the other two.
	 */
	public void deleteUserItem(String userID, int itemID, int itemSubID, int repeateID){
	}

	/**
	 * Returns a new empty list for any userID.
	 */
	public ArrayList<Struct_UserSkill> readUserSkillList(String userID){
		ArrayList<Struct_UserSkill> userSkillList = new ArrayList<Struct_UserSkill>();
		return userSkillList;
	}
	
	/**
	 * Writes each skill through writeUserSkill in list order; writeUserInfo clears the user's
	 * skills first.
	 */
	public void writeUserSkillList(String userID, ArrayList<Struct_UserSkill> userSkillList){
		for(int i=0; i<userSkillList.size(); i++){
			this.writeUserSkill(userID, userSkillList.get(i));
		}
	}
	
	public void writeUserSkill(String userID, Struct_UserSkill userSkill){
	}
	
	public void clearUserSkill(String userID){
	}
	
	public void deleteUserSkill(String userID, int skillID){
	}

	/**
	 * Returns a new empty list for any userID.
	 */
	public ArrayList<Struct_UserImpress> readUserImpressList(String userID){
		ArrayList<Struct_UserImpress> userImpressList = new ArrayList<Struct_UserImpress>();
		return userImpressList;
	}
	
	/**
	 * Writes each impression through writeUserImpress in list order; a null list throws at size().
	 */
	public void writeUserImpressList(String userID, ArrayList<Struct_UserImpress> userImpressList){
		for(int i=0; i<userImpressList.size(); i++){
			this.writeUserImpress(userID, userImpressList.get(i));
		}
	}
	
	public void writeUserImpress(String userID, Struct_UserImpress userImpress){
	}
	
	/**
	 * An impression is deleted by its String value, not by a numeric ID as skills and items are.
	 */
	public void deleteUserImpress(String userID, String impress){
	}
	
	public void clearUserImpress(String userID){
	}

	/**
	 * Returns a new empty list for any userID.
	 */
	public ArrayList<Struct_UserEmployee> readUserEmployeeList(String userID){
		ArrayList<Struct_UserEmployee> userEmployeeList = new ArrayList<Struct_UserEmployee>();
		return userEmployeeList;
	}
	
	/**
	 * Writes each employee through writeUserEmployee in list order; writeUserInfo clears the
	 * user's employees first.
	 */
	public void writeUserEmployeeList(String userID, ArrayList<Struct_UserEmployee> userEmployeeList){
		for(int i=0; i<userEmployeeList.size(); i++){
			this.writeUserEmployee(userID, userEmployeeList.get(i));
		}
	}
	
	public void writeUserEmployee(String userID, Struct_UserEmployee userEmployee){
	}
	
	public void clearUserEmployee(String userID){
	}
	
	public void deleteUserEmployee(String userID, String employeeID){
	}
	
	/**
	 * Returns null, and readUserInfo then sets mHasData to false even when every other record is
	 * present.
	 */
	public String readUserEmployer(String userID){
		String employerID = null;
		return employerID;
	}
	
	public void writeUserEmployer(String userID, String employerID){
	}
	
	/**
	 * Takes the employer ID as well as the user ID, so a removal names the exact link rather than
	 * clearing whatever employer is stored.
	 */
	public void deleteUserEmployer(String userID, String employerID){
	}
}
