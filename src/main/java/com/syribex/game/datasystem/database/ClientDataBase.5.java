package com.syribex.game.datasystem.database;

import com.syribex.game.data.struct.client.Struct_Mission;

import java.util.ArrayList;

/**
 * Holds the mission table in code. Nothing is read from storage, so changing a reward or adding a
 * mission means editing initMissionList.
 */
public class ClientDataBase {

    /**
     * Builds the list of missions that the client database provides.
     */
    public ArrayList<Struct_Mission> initMissionList(){
        // Every call builds a new list with new objects, so changes a caller makes to one result
        // never reach the next call.
        ArrayList<Struct_Mission> missionList = new ArrayList<Struct_Mission>();
        // This one variable is reused for every entry. Each block must begin with new
        // Struct_Mission(), or the same object would be added again with its fields overwritten.
        Struct_Mission mission;

        //第一种方法：每日任务
        mission = new Struct_Mission();
        // IDs run from 1 to 19 in insertion order, so mission ID n sits at index n - 1. Inserting
        // or reordering an entry breaks that match.
        mission.mMissionID = 1;
        // Style 0 marks the daily missions in this first block. The cumulative block uses 1 and
        // the achievement block uses 2.
        mission.mMissionStyle = 0;
        mission.mMissionName = "强身健体";
        mission.mMissionInfo = "你是否因为身材瘦弱而困扰，每日坚持，打打更强壮！";
        // The completion condition is display text only. No field set here holds its count or
        // threshold, so changing the number in this text changes nothing else.
        mission.mCompleteStr = "每日参加街头战斗";
        // The award text repeats the numeric reward below and must be edited along with it. For
        // example, "金币250，经验50" matches mMoney 250 and mExp 50.
        mission.mAwardStr = "重铸石，金币250，经验50";
        // Every nonzero mItemID goes with an item named first in mAwardStr. Entries whose award
        // text names no item use 0.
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
        // Style 1 starts the cumulative block, which runs through ID 12.
        mission.mMissionStyle = 1;
        mission.mMissionName = "勤能补拙";
        mission.mMissionInfo = "笨鸟要先飞，菜鸟要经常飞，每天登录游戏，从此脱掉菜鸟的帽子！";
        mission.mCompleteStr = "连续登录达到30次";
        mission.mAwardStr = "金币2000，经验300";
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
        mission.mMissionID = 13;
        // Style 2 starts the achievement block, which runs through ID 19, the last entry.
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
        // The caller receives all 19 missions in ID order; no entry is filtered out by style.
        return missionList;
    }
}
