package com.syribex.game.datasystem.database;

import com.syribex.game.data.struct.client.Struct_Mission;
import com.syribex.game.data.struct.local.Struct_Achievement;

import java.util.ArrayList;

/**
 * Holds mission list access and builds the fixed achievement definitions on the client side.
 */
public class ClientDataBase {

    public ArrayList<Struct_Mission> readMissionList() {
        ArrayList<Struct_Mission> list = new ArrayList<>();
        return list;
    }

    /**
     * Writes the missions one at a time in list order. A null list throws a NullPointerException
     * at size(), and an empty list writes nothing.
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
        // Every call builds new achievement objects and arrays, so a caller can change the
        // returned entries without affecting any later call.
        ArrayList<Struct_Achievement> list = new ArrayList<>();
        Struct_Achievement achievement = new Struct_Achievement();
        // Entries are added in ascending mID order from 1 to 17 with no gaps, so an entry's index
        // in the list is always mID - 1. Keep that order if entries are added or removed.
        achievement.mID = 1;
        achievement.mName = "角色等级";
        achievement.mLabel = "痛苦的过程，换来的是最后瞬间的快感";
        // The four step arrays run in parallel: index i of mStepName, mStepValue, mStepMoney and
        // mStepExp describes the same step. All four must have the same length. The number of
        // steps varies between entries, from 3 to 10.
        achievement.mStepName = new String[]{"初来乍到", "无名小卒", "节节高升", "略有小成", "声名鹊起"};
        // Step thresholds go up strictly within every entry. For example, the five steps here are
        // at 10, 20, 30, 40 and 50.
        achievement.mStepValue = new int[]{10, 20, 30, 40, 50};
        achievement.mStepMoney = new int[]{50, 200, 1000, 2000, 4000};
        // In this entry the experience reward is always twice the money reward. For example, the
        // 1000 money step gives 2000 experience. Several other entries follow the same ratio, but
        // entries 2, 12, 13 and 16 do not, so the ratio cannot be used to derive experience for
        // every entry.
        achievement.mStepExp = new int[]{100, 400, 2000, 4000, 8000};
        achievement.mImgID = 0;
        achievement.mIsActive = 1;
        list.add(achievement);
        Struct_Achievement achievement2 = new Struct_Achievement();
        achievement2.mID = 2;
        achievement2.mName = "游戏财富";
        achievement2.mLabel = "钱，钱，我要钱！";
        achievement2.mStepName = new String[]{"第一桶金", "腰缠万贯", "钱过十万", "钱途无量"};
        // These thresholds reach 1000000, which is still well within int range. Larger values
        // added here must stay below Integer.MAX_VALUE.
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
        // This is the only entry whose thresholds start at 0 and go up by one per step.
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
        // From this entry on, mImgID no longer equals mID - 1. Ids 14 to 17 use images 14, 16, 18
        // and 19, and images 13, 15 and 17 are never used. Look up the image through mImgID rather
        // than computing it from the id.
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
        achievement16.mStepValue = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        achievement16.mStepMoney = new int[]{15, 25, 100, 200, 500, 1000, 1500, 2500, 4000, 5000};
        achievement16.mStepExp = new int[]{30, 50, 200, 400, 1200, 2000, 3000, 5000, 8000, 10000};
        achievement16.mImgID = 18;
        // mIsActive is set to 1 for every entry built here.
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
        // The returned list always holds exactly 17 entries.
        return list;
    }
}
