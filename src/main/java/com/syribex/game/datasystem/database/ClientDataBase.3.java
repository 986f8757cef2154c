package com.syribex.game.datasystem.database;

import com.syribex.game.data.struct.client.Struct_Fate;

import java.util.ArrayList;

/**
 * Holds client-side tables built in code. Each call to initFateList builds a new list of new
 * entries, so a caller can change its copy without affecting later calls.
 */
public class ClientDataBase {

	// Builds the list of fate entries: id, style name, lead-in text, closing text and award value.
	public ArrayList<Struct_Fate> initFateList(){
		// Entries are added in ascending mFateID order from 1 to 54 with no gaps, so each entry's
		// list index is mFateID minus 1. Inserting or removing an entry in the middle breaks that
		// match.
		ArrayList<Struct_Fate> mFateList = new ArrayList<Struct_Fate>();
		// One variable is reused, but every entry gets its own new Struct_Fate before its fields
		// are set. Setting fields without a fresh instance would make several list slots share one
		// object, and all of them would show the last values written.
		Struct_Fate mFate;
		/*金钱系相关列表*/
		mFate = new Struct_Fate();
		// mAward is signed, and what it measures depends on mFateStyleName. In this group it is
		// money, positive for a gain and negative for a loss. Its size matches the amount written
		// in mWordAfter, e.g. 5000 with "5000元", so change both together.
		mFate.mFateID = 1;
		mFate.mFateStyleName = "金钱";
		mFate.mWordBefore = "在彩票中心作弊，";
		mFate.mWordAfter = "您的彩票中奖5000元";
		mFate.mAward = 5000;
		mFateList.add(mFate);

		mFate = new Struct_Fate();
		mFate.mFateID = 2;
		mFate.mFateStyleName = "金钱";
		mFate.mWordBefore = "走狗屎运，";
		mFate.mWordAfter = "您在路边捡到钱1000元";
		mFate.mAward = 1000;
		mFateList.add(mFate);
			
		mFate = new Struct_Fate();
		mFate.mFateID = 3;
		mFate.mFateStyleName = "金钱";
		mFate.mWordBefore = "所坐高铁发生追尾，";
		mFate.mWordAfter = "您领取保险理赔金2000元";
		mFate.mAward = 2000;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 4;
		mFate.mFateStyleName = "金钱";
		mFate.mWordBefore = "澳门赌王寻找继承人，";
		mFate.mWordAfter = "您意外获得遗产10000元";
		mFate.mAward = 10000;
		mFateList.add(mFate);
			
		mFate = new Struct_Fate();
		mFate.mFateID = 5;
		mFate.mFateStyleName = "金钱";
		mFate.mWordBefore = "高科技犯罪，黑客侵入银行电脑，";
		mFate.mWordAfter = "您的存款增加8000元";
		mFate.mAward = 8000;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 6;
		mFate.mFateStyleName = "金钱";
		mFate.mWordBefore = "抢认红十字会高层做干爹，";
		mFate.mWordAfter = "您获得改口费20000元";
		mFate.mAward = 20000;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 7;
		mFate.mFateStyleName = "金钱";
		mFate.mWordBefore = "红十字会海外援建学校，";
		mFate.mWordAfter = "您承接项目，获得资金50000元";
		mFate.mAward = 50000;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 8;
		mFate.mFateStyleName = "金钱";
		mFate.mWordBefore = "参加“不管你信不信，反正我信了”有奖活动，";
		mFate.mWordAfter = "您赢得3000元";
		mFate.mAward = 3000;
		mFateList.add(mFate);

		mFate = new Struct_Fate();
		mFate.mFateID = 9;
		mFate.mFateStyleName = "金钱";
		mFate.mWordBefore = "遇见碰瓷王，";
		mFate.mWordAfter = "您被骗5000元";
		// Loss entries write a positive amount in the text and carry the sign only in mAward, e.g.
		// "被骗5000元" pairs with -5000.
		mFate.mAward = -5000;
		mFateList.add(mFate);

		mFate = new Struct_Fate();
		mFate.mFateID = 10;
		mFate.mFateStyleName = "金钱";
		mFate.mWordBefore = "严重醉驾，汽车超速，";
		mFate.mWordAfter = "您被罚款3000元";
		mFate.mAward = -3000;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 11;
		mFate.mFateStyleName = "金钱";
		mFate.mWordBefore = "高素质的您";
		mFate.mWordAfter = "闯越马路罚款1000元";
		mFate.mAward = -1000;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 12;
		mFate.mFateStyleName = "金钱";
		mFate.mWordBefore = "精明的您";
		mFate.mWordAfter = "遗失钱包损失2000元";
		mFate.mAward = -2000;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 13;
		mFate.mFateStyleName = "金钱";
		mFate.mWordBefore = "屁民的您";
		mFate.mWordAfter = "缴纳保险费5000元";
		mFate.mAward = -5000;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 14;
		mFate.mFateStyleName = "金钱";
		mFate.mWordBefore = "屁民的您";
		mFate.mWordAfter = "缴纳月饼税5000元";
		mFate.mAward = -5000;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 15;
		mFate.mFateStyleName = "金钱";
		mFate.mWordBefore = "个人所得税起征点下调，屁民的您";
		mFate.mWordAfter = "多缴纳1000元";
		mFate.mAward = -1000;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 16;
		mFate.mFateStyleName = "金钱";
		mFate.mWordBefore = "请市领导出国考查，脑残的您";
		mFate.mWordAfter = "花费6000元";
		mFate.mAward = -6000;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 17;
		mFate.mFateStyleName = "金钱";
		mFate.mWordBefore = "扶老太太过马路，有钱的您";
		mFate.mWordAfter = "被索赔10000元";
		mFate.mAward = -10000;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 18;
		mFate.mFateStyleName = "金钱";
		mFate.mWordBefore = "购买明星艳照门光盘被骗，";
		mFate.mWordAfter = "您损失5000元";
		mFate.mAward = -5000;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 19;
		mFate.mFateStyleName = "金钱";
		// mWordBefore is empty here, so the whole message is held in mWordAfter.
		mFate.mWordBefore = "";
		mFate.mWordAfter = "老爸过生日买整块切糕祝寿，您花费20000元炫富";
		mFate.mAward = -20000;
		mFateList.add(mFate);
		
		/*经验系相关*/
		mFate = new Struct_Fate();
		// In this group mAward is experience and matches the number in the text, e.g. 50 with
		// "增加50经验".
		mFate.mFateID = 20;
		mFate.mFateStyleName = "经验";
		mFate.mWordBefore = "您在2012末日生存体验中成功存活，";
		mFate.mWordAfter = "增加50经验";
		mFate.mAward = 50;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 21;
		mFate.mFateStyleName = "经验";
		mFate.mWordBefore = "您在菜市场吵架，挫败师奶级吵架高手，";
		mFate.mWordAfter = "增加100经验";
		mFate.mAward = 100;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 22;
		mFate.mFateStyleName = "经验";
		mFate.mWordBefore = "您积极参加社会活动，非法强拆中表现强眼，";
		mFate.mWordAfter = "增加200经验";
		mFate.mAward = 200;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 23;
		mFate.mFateStyleName = "经验";
		mFate.mWordBefore = "";
		mFate.mWordAfter = "您利用电脑漏洞想给自已增加经验，东窗事发，计划失败";
		// An award of 0 is a valid entry. The four entries from here to the end of this group
		// differ only in their text.
		mFate.mAward = 0;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 24;
		mFate.mFateStyleName = "经验";
		mFate.mWordBefore = "";
		mFate.mWordAfter = "您听信谣传摔手机能出更多经验，手机坏了也没涨经验";
		mFate.mAward = 0;
		mFateList.add(mFate);

		mFate = new Struct_Fate();
		mFate.mFateID = 25;
		mFate.mFateStyleName = "经验";
		mFate.mWordBefore = "";
		mFate.mWordAfter = "您做外挂刷经验被封，计划失败";
		mFate.mAward = 0;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 26;
		mFate.mFateStyleName = "经验";
		mFate.mWordBefore = "";
		mFate.mWordAfter = "您藐视电脑不给增加经验";
		mFate.mAward = 0;
		mFateList.add(mFate);
		
		/*人气系相关*/
		mFate = new Struct_Fate();
		// In this group mAward is popularity. Gains and losses follow the same signed rule as
		// money, e.g. -10 pairs with "减少10点人气".
		mFate.mFateID = 27;
		mFate.mFateStyleName = "人气";
		mFate.mWordBefore = "经投票";
		mFate.mWordAfter = "您是本街区关注人物，增加10点人气";
		mFate.mAward = 10;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 28;
		mFate.mFateStyleName = "人气";
		mFate.mWordBefore = "经投票";
		mFate.mWordAfter = "您是本市区明星人物，增加20点人气";
		mFate.mAward = 20;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 29;
		mFate.mFateStyleName = "人气";
		mFate.mWordBefore = "经投票";
		mFate.mWordAfter = "您是本游戏巨星人物，增加50点人气";
		mFate.mAward = 50;
		mFateList.add(mFate);

		mFate = new Struct_Fate();
		mFate.mFateID = 30;
		mFate.mFateStyleName = "人气";
		mFate.mWordBefore = "今天是你的生日，";
		mFate.mWordAfter = "邻居们支援100点人气";
		mFate.mAward = 100;
		mFateList.add(mFate);

		mFate = new Struct_Fate();
		mFate.mFateID = 31;
		mFate.mFateStyleName = "人气";
		mFate.mWordBefore = "您因艳照门事件大红大紫，";
		mFate.mWordAfter = "人气爆涨200";
		mFate.mAward = 200;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 32;
		mFate.mFateStyleName = "人气";
		mFate.mWordBefore = "看面相您是本街区最普通青年，";
		mFate.mWordAfter = "减少10点人气";
		mFate.mAward = -10;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 33;
		mFate.mFateStyleName = "人气";
		mFate.mWordBefore = "看面相您是本市区最文艺青年，";
		mFate.mWordAfter = "减少20点人气";
		mFate.mAward = -20;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 34;
		mFate.mFateStyleName = "人气";
		mFate.mWordBefore = "看面相您是本游戏最2B青年，";
		mFate.mWordAfter = "减少50点人气";
		mFate.mAward = -50;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 35;
		mFate.mFateStyleName = "人气";
		mFate.mWordBefore = "身为大享的您";
		mFate.mWordAfter = "投资破产无力回天，信心跌至低谷，减少200点人气";
		mFate.mAward = -200;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 36;
		mFate.mFateStyleName = "人气";
		mFate.mWordBefore = "您搞传销，亲朋好友纷纷敬而远之，";
		mFate.mWordAfter = "减少100点人气";
		mFate.mAward = -100;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 37;
		mFate.mFateStyleName = "人气";
		mFate.mWordBefore = "过气街区明星的您被人们所遗忘，";
		mFate.mWordAfter = "减少80点人气";
		mFate.mAward = -80;
		mFateList.add(mFate);
		
		/*善恶系相关*/
		mFate = new Struct_Fate();
		// In this group a negative mAward lowers the evil value, e.g. -100 pairs with "洗白100点邪恶值",
		// and a positive one raises it. This lead-in repeats the one on fate 7, but the style and
		// award differ.
		mFate.mFateID = 38;
		mFate.mFateStyleName = "善恶";
		mFate.mWordBefore = "红十字会海外援建学校，";
		mFate.mWordAfter = "您承接项目，获得诺尔假慈善奖，洗白100点邪恶值";
		mFate.mAward = -100;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 39;
		mFate.mFateStyleName = "善恶";
		mFate.mWordBefore = "您扶老太太过马路，爱心正能量，";
		mFate.mWordAfter = "洗白25点邪恶值";
		mFate.mAward = -25;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 40;
		mFate.mFateStyleName = "善恶";
		mFate.mWordBefore = "您做好事不留名，雷锋精神永留传，";
		mFate.mWordAfter = "洗白150点邪恶值";
		mFate.mAward = -150;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 41;
		mFate.mFateStyleName = "善恶";
		mFate.mWordBefore = "保护野生动物，被偷猎打伤，您为公益事业做出贡献，";
		mFate.mWordAfter = "洗白50点邪恶值";
		mFate.mAward = -50;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 42;
		mFate.mFateStyleName = "善恶";
		mFate.mWordBefore = "您帮助张天师非法传销和集资，";
		mFate.mWordAfter = "增加100点邪恶值";
		mFate.mAward = 100;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 43;
		mFate.mFateStyleName = "善恶";
		mFate.mWordBefore = "您作为放高利贷-违法超贷经营者，";
		mFate.mWordAfter = "增加50点邪恶值";
		mFate.mAward = 50;
		mFateList.add(mFate);
		
		/*道具系相关*/
		mFate = new Struct_Fate();
		// In this group each item has a fixed mAward, and the entry that takes the same item away
		// uses that value negated. For example, 53 gives a challenge card and -53 takes one away.
		// Keep each pair in step when an item value changes.
		mFate.mFateID = 44;
		mFate.mFateStyleName = "道具";
		mFate.mWordBefore = "今天是你的生日，";
		mFate.mWordAfter = "送你一张挑战卡";
		mFate.mAward = 53;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 45;
		mFate.mFateStyleName = "道具";
		mFate.mWordBefore = "今天是你的生日，";
		mFate.mWordAfter = "送你一张加速卡（小）";
		mFate.mAward = 50;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 46;
		mFate.mFateStyleName = "道具";
		mFate.mWordBefore = "今天是你的生日，";
		mFate.mWordAfter = "送你一个氧气瓶";
		mFate.mAward = 47;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 47;
		mFate.mFateStyleName = "道具";
		mFate.mWordBefore = "今天是你的生日，";
		mFate.mWordAfter = "送你一个白金搭档";
		mFate.mAward = 45;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 48;
		mFate.mFateStyleName = "道具";
		mFate.mWordBefore = "您投资破产，";
		mFate.mWordAfter = "变卖背包里的一张挑战卡";
		mFate.mAward = -53;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 49;
		mFate.mFateStyleName = "道具";
		mFate.mWordBefore = "您家里被盗，";
		mFate.mWordAfter = "背包里丢失一张加速卡（小）";
		mFate.mAward = -50;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 50;
		mFate.mFateStyleName = "道具";
		mFate.mWordBefore = "遭遇小偷，";
		mFate.mWordAfter = "背包里的一个氧气瓶不易而飞";
		mFate.mAward = -47;
		mFateList.add(mFate);
		
		/*八卦系相关*/
		mFate = new Struct_Fate();
		// In this group the text applies the change to the mood of every underling at once, and
		// mAward is that change, either ±10 or ±20.
		mFate.mFateID = 51;
		mFate.mFateStyleName = "八卦";
		mFate.mWordBefore = "保镖训练成果显著，";
		mFate.mWordAfter = "您的所有小弟心情值增加10";
		mFate.mAward = 10;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 52;
		mFate.mFateStyleName = "八卦";
		mFate.mWordBefore = "士气不振兄弟无心开工，";
		mFate.mWordAfter = "您的所有小弟心情值降低10";
		mFate.mAward = -10;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 53;
		mFate.mFateStyleName = "八卦";
		mFate.mWordBefore = "重庆两会期间，停止一切娱乐活动，";
		mFate.mWordAfter = "所有小弟心情值降低20";
		mFate.mAward = -20;
		mFateList.add(mFate);
		
		mFate = new Struct_Fate();
		mFate.mFateID = 54;
		mFate.mFateStyleName = "八卦";
		mFate.mWordBefore = "大哥关照小弟，";
		mFate.mWordAfter = "您的所有小弟心情值增加20";
		mFate.mAward = 20;
		mFateList.add(mFate);
		
		return mFateList;
	}


}
