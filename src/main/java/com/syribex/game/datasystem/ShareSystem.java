/*
 * Builds the text for sharing game events (fights, hiring, items, level-ups, footprints, skills,
 * equipment, materials, moving house, house style, achievements, invitations, job assignments,
 * work starts and signatures) and passes it to mGame.mFrontUI.open. Most public methods draw one
 * random template index and render it twice from that same index. One rendering uses strings from
 * getAtStringList, which depend on the player's related weibo source type. The other uses plain
 * names from getWXNickNameList. Titles come from getFightTitle, getStreetTitle, getEmployTitle or
 * fixed strings, and everything is read at call time from state held in mGame.
 */
package com.syribex.game.datasystem;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.component.Const;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_Job;
import com.syribex.game.data.struct.client.Struct_StreetData;
import com.syribex.game.data.struct.client.Struct_UserAttribute;
import com.syribex.game.data.struct.client.Struct_UserEmployee;
import com.syribex.game.data.struct.local.Struct_Achievement;
import com.syribex.game.data.struct.local.Struct_FamousUser;
import com.syribex.game.data.struct.local.Struct_UserTmpWorker;
import com.syribex.game.data.struct.weibo.Struct_WeiboUser;

import java.util.ArrayList;

import lib.ndsdk.R;

public class ShareSystem {
	/**
	 * Gives access to the data pool, platform and weibo data, activity resources and front UI that
	 * every method reads; it is the only state this object holds.
	 */
	private Game mGame;

	public ShareSystem(Game pGame) {
		mGame = pGame;
	}

	/**
	 * After this clears mGame, any later share call would dereference null, so destroy must be the
	 * last call on this object.
	 */
	public void destroy() {
		mGame = null;
	}

	// ------------------------------------
	// 打架分享
	// ------------------------------------
	public void fightShare(String result, boolean isAttackSuccess,GameUser user) {
		int shareType = 0;
		if (isAttackSuccess) {		// 攻击成功
			// (int)(Math.random() * 10) truncates to 0 through 9, one value per case in
			// fetchFightShareText; for example, 0.73 gives 7. The same index feeds both renderings
			// below, so the two texts follow one template.
			shareType = (int)(Math.random() * 10);
		} else {					// 攻击失败
			shareType = (int)(Math.random() * 10);
		}
		// 获取参数
		ArrayList<String> atList = getAtStringList(mGame.mDataPool.mMine, user);
		String mineAt = atList.get(0);
		String pearAt = atList.get(1);
		// 获得分享文字
		String shareTextBlog = fetchFightShareText(isAttackSuccess, shareType, mineAt, pearAt);

		ArrayList<String> wxNickNameList = getWXNickNameList(mGame.mDataPool.mMine, user);
		String mineWXNickName = wxNickNameList.get(0);
		String pearWXNickName = wxNickNameList.get(1);
		// Reuses shareType from the blog text, so this text differs from it only in how the two
		// names are written.
		String shareTextWX = fetchFightShareText(isAttackSuccess, shareType, mineWXNickName, pearWXNickName);

		// The array holds 1, then the WX title and text, then the blog title and text.
		// getFightTitle is evaluated twice, from the same counters both times.
		mGame.mFrontUI.open(
				7, new Object[] { 1, getFightTitle(), shareTextWX, getFightTitle(), shareTextBlog });
	}

	/**
	 * Same flow as the GameUser overload. For a famous user, both helpers resolve the opponent to
	 * mFameName whatever the source type is.
	 */
	public void fightShare(String result, boolean isAttackSuccess,Struct_FamousUser famousUser) {
		int shareType = 0;
		if (isAttackSuccess) {		// 攻击成功
			shareType = (int)(Math.random() * 10);
		} else {					// 攻击失败
			shareType = (int)(Math.random() * 10);
		}
		// 获取参数
		ArrayList<String> atList = getAtStringList(mGame.mDataPool.mMine, famousUser);
		String mineAt = atList.get(0);
		String pearAt = atList.get(1);
		// 获得分享文字
		String shareTextBlog = fetchFightShareText(isAttackSuccess, shareType, mineAt, pearAt);

		ArrayList<String> wxNickNameList = getWXNickNameList(mGame.mDataPool.mMine, famousUser);
		String mineWXNickName = wxNickNameList.get(0);
		String pearWXNickName = wxNickNameList.get(1);
		String shareTextWX = fetchFightShareText(isAttackSuccess, shareType, mineWXNickName, pearWXNickName);

		mGame.mFrontUI.open(
				7, new Object[] { 1, getFightTitle(), shareTextWX, getFightTitle(), shareTextBlog });
	}

	/**
	 * For a weibo user, the WX name is mNickName. The at-string uses mNickName only when the
	 * player's source type is 2 and mSourceID otherwise.
	 */
	public void fightShare(String result, boolean isAttackSuccess,Struct_WeiboUser weiboUser) {
		int shareType = 0;
		if (isAttackSuccess) {		// 攻击成功
			shareType = (int)(Math.random() * 10);
		} else {					// 攻击失败
			shareType = (int)(Math.random() * 10);
		}
		// 获取参数
		ArrayList<String> atList = getAtStringList(mGame.mDataPool.mMine, weiboUser);
		String mineAt = atList.get(0);
		String pearAt = atList.get(1);
		// 获得分享文字
		String shareTextBlog = fetchFightShareText(isAttackSuccess, shareType, mineAt, pearAt);

		ArrayList<String> wxNickNameList = getWXNickNameList(mGame.mDataPool.mMine, weiboUser);
		String mineWXNickName = wxNickNameList.get(0);
		String pearWXNickName = wxNickNameList.get(1);
		String shareTextWX = fetchFightShareText(isAttackSuccess, shareType, mineWXNickName, pearWXNickName);

		mGame.mFrontUI.open(
				7, new Object[] { 1, getFightTitle(), shareTextWX, getFightTitle(), shareTextBlog });
	}

	/**
	 * Picks the template by isAttackSuccess first and then by shareType. A shareType outside 0–9
	 * matches no case and returns the empty string. Templates place the two names differently, and
	 * some put the opponent first.
	 */
	private String fetchFightShareText(
			boolean isAttackSuccess, int shareType, String mineAt, String pearAt) {
		String shareText = "";
		if (isAttackSuccess) {		// 攻击成功
			switch (shareType) {
			case 0:
				shareText = Global.sumStr(
						mineAt,
						"胜利了！他并没有在",
						pearAt,
						"的皮鞭手铐滴蜡油的折磨下屈服，反击成功！",
						"这不仅仅是一场战斗的胜利，这拉开了小受反击的序幕！一起来加入反击的行列吧！");
				break;
			case 1:
				shareText = Global.sumStr(
						"多长的护翼都无法阻止", mineAt, "霸气侧漏，在推倒了" + pearAt,
						"以后究竟发生了怎么样不为人知的故事，咱俩一起一探究竟？！ ");
				break;
			case 2:
				shareText = Global.sumStr(
						pearAt,
						"竟然被", mineAt,
						"用一条咸鱼秒杀了？这里面究竟有怎么样曲折离奇，扣人心弦，发人深省。。。", "（此处省略300字）的故事？");
				break;
			case 3:
				shareText = Global.sumStr(
						mineAt,
						"究竟使用了什么方法竟然推倒了",
						pearAt,
						"！各国科学家齐聚《"+ mGame.mActivity.getString(R.string.app_name) + "》只为寻求一个真相，想知道最后的答案吗？");
				break;
			case 4:
				shareText = Global.sumStr(
						"“抽刀断水水更流，人不修理哏赳赳”",
						mineAt,
						"使用祖传的菜刀把",
						pearAt,
						"打的满地找牙，是什么原因把原本弱小的人变得如此强大？"
						);

				break;
			case 5:
				shareText = Global.sumStr(
						"再牛的个人也抵挡不了一个强大的团队，",
						mineAt,
						"带领着他的小弟在战役中把",
						pearAt,
						"修理的内牛满面");
				break;
			case 6:
				shareText = Global.sumStr(
						mineAt, "竟用一把拖布横扫千军，把", pearAt,
						"打得头晕目眩，跪地求饶，他究竟是用了怎样的祖传秘籍呢？");
				break;
			case 7:
				shareText = Global.sumStr(
						pearAt,
						"在倒下的一瞬，心中呐喊，", mineAt,
						"究竟是怎样神速般的从一个无名小卒变成了今日的大侠，当年的场景一一闪现，如滔滔江水连绵不绝。");
				break;
			case 8:
				shareText = Global.sumStr(
						mineAt, "在看着小弟一一被", pearAt,
						"打倒的紧要关头，他是怎样的以寡敌众，背负着小弟的默默支持，取得了最后的胜利，你也为他感到欣慰吧");
				break;
			case 9:
				shareText = Global.sumStr(
						mineAt, "早已看透了", pearAt,
						"的套路，打不过就玩阴的，都是千年的狐狸，跟我玩什么聊斋！");

				break;
			}
		} else {					// 攻击失败
			switch (shareType) {
			case 0:
				shareText = Global.sumStr(mineAt,
						"又一次战败了！他又一次倒在了", pearAt, "的脚下！",
						"这种每战必败的人究竟为什么要存在于这个世界上！为什么他还好意思继续挑战别人！");
				break;
			case 1:
				shareText = Global.sumStr(mineAt, "倒在", pearAt,
						"的脚下，泪眼朦胧的看着他，",
						"那哀怨的眼神似乎包含着无数难以言表的情绪，到底是什么样的事情让他们如此的纠缠不清？");
				break;
			case 2:
				shareText = Global.sumStr(
						"又一次的失败，", mineAt,
						"默默的整理着凌乱的衣服，看着", pearAt,
						"嚣张离去的背影，在心中下定决心，", "下次一定让他跪下唱征服。");
				break;
			case 3:
				shareText = Global.sumStr(
						mineAt,
						"拿掉砸在头上的板砖，用冷静的口吻对着",
						pearAt,
						"说：“其实我当年和你一样牛X，那么勇猛，战无不胜，直到我膝盖中了一箭。。。”");
				break;
			case 4:
				shareText = Global.sumStr(
						"黄天在上，厚土为证。", mineAt,
						"愿用身上20斤肥肉换取一场对", pearAt,
						"的挑战胜利。。。");
				break;
			case 5:
				shareText = Global.sumStr(
						mineAt, "心有不甘的倒在了", pearAt,
						"的脚下，再一次的失败并没有磨灭那颗战斗的心，",
						"他从口袋中掏出一罐菠菜吃了下去。。。");
				break;
			case 6:
				shareText = Global.sumStr(
						mineAt, "竟然被那么弱小的", pearAt,
						"打败了，是因为喝了毒牛奶？",
						"使用了地沟油？还是因为核辐射的作用？在这个神奇的国度，确实一切皆有可能。");
				break;
			case 7:
				shareText = Global.sumStr(
						"自从鞭炮能炸塌大桥了，",
						pearAt,
						"也开始相信“神功”的存在，随着",
						mineAt,
						"“武功”的突飞猛进，他想说：只有做不到的，没有想不到的。");
				break;
			case 8:
				shareText = Global.sumStr(
						"我哭了，脑海里回想着那不堪回首的一幕幕，",
						mineAt,
						"在心里纠结着自己没有倒在铁拳下，却跪在了胸脯前，不得不感概的对",
						pearAt,
						"说一句“敢用胸脯打人的都是爷们”！");
				break;
			case 9:
				shareText = Global.sumStr(
						"在闭上眼的一瞬间，", mineAt,
						"终于明白了，打败他的不是天真而是",
						pearAt, "的“无鞋”。");
				break;
			}
		}

		return shareText;
	}

	// ---------------
	// 雇佣分享
	// ---------------
	public void employTmpWorkerShare(Struct_UserTmpWorker userTmpWorker) {
		int shareType = 0;
		// The result is 0 to 3, matching the four cases of fetchEmployShareText.
		shareType = (int)(Math.random() * 4);
		// 获取参数
		ArrayList<String> atList = getAtStringList(mGame.mDataPool.mMine, userTmpWorker);
		String mineAt = atList.get(0);
		String pearAt = atList.get(1);
		// 获得分享文字
		String shareTextBlog = fetchEmployShareText(shareType, mineAt, pearAt);

		ArrayList<String> wxNickNameList = getWXNickNameList(mGame.mDataPool.mMine, userTmpWorker);
		String mineWXNickName = wxNickNameList.get(0);
		String pearWXNickName = wxNickNameList.get(1);
		String shareTextWX = fetchEmployShareText(shareType, mineWXNickName, pearWXNickName);


		mGame.mFrontUI.open(
				7, new Object[] { 1, getEmployTitle(), shareTextWX, getEmployTitle(), shareTextBlog });
	}

	public void employGameUserShare(GameUser employeeUser) {
		int shareType = 0;
		shareType = (int)(Math.random() * 4);
		// 获取参数
		ArrayList<String> atList = getAtStringList(mGame.mDataPool.mMine, employeeUser);
		String mineAt = atList.get(0);
		String pearAt = atList.get(1);
		// 获得分享文字
		String shareTextBlog = fetchEmployShareText(shareType, mineAt, pearAt);

		ArrayList<String> wxNickNameList = getWXNickNameList(mGame.mDataPool.mMine, employeeUser);
		String mineWXNickName = wxNickNameList.get(0);
		String pearWXNickName = wxNickNameList.get(1);
		String shareTextWX = fetchEmployShareText(shareType, mineWXNickName, pearWXNickName);
		mGame.mFrontUI.open(
				7, new Object[] { 1, getEmployTitle(), shareTextWX, getEmployTitle(), shareTextBlog });
	}

	/**
	 * Cases 0 to 2 insert only the employee's name; only case 3 also inserts the player's name,
	 * between fixed phrases.
	 */
	private String fetchEmployShareText(int shareType, String mineAt, String pearAt) {
		String shareText = "";
		switch (shareType) {
		case 0:
			shareText = Global
					.sumStr(pearAt,
							"跟着我混，有肉吃，有钱花，",
							"我刚刚已经把你雇佣成我的小弟了，想知道我给你安排了什么工作吗？来我家里看看吧！");
			break;
		case 1:
			shareText = Global
					.sumStr(
							"我现在正式宣布",
							pearAt,
							"已经被我包养了，有谁不服的话，随时欢迎挑战！ ");
			break;
		case 2:
			shareText = Global
					.sumStr(
							pearAt,
							"不要再挣扎了，老老实实的跟着我混，保证你吃香喝辣，要是还想反抗，那就跟我过过招吧！");
			break;
		case 3:
			shareText = Global
					.sumStr(
							"在一个伸手不见脚趾的夜晚，",
							mineAt,
							"将",
							pearAt,
							"弄到了自己的公司，想知道后来他们之间发生了什么样不能说的秘密吗？");
			break;
		}
		return shareText;
	}

	// --------------
	// 翻牌
	// --------------
	public void flipEmployeeShare(GameUser employeeUser) {
		// 获取参数
		ArrayList<String> atList = getAtStringList(mGame.mDataPool.mMine, employeeUser);
		// Draws no random index: one fixed template is rendered once with at-strings and once with
		// WX names, and it is titled by getEmployTitle.
		String mineAt = atList.get(0);
		String pearAt = atList.get(1);
		// 获得分享文字
		String shareTextBlog = Global.sumStr("抽，是一种生活艺术，找抽，是一种生活态度，",
				mineAt, "大声地对", pearAt, "喊道：“今天被我抽的爽吗？”");

		ArrayList<String> wxNickNameList = getWXNickNameList(mGame.mDataPool.mMine, employeeUser);
		String mineWXNickName = wxNickNameList.get(0);
		String pearWXNickName = wxNickNameList.get(1);
		String shareTextWX = Global.sumStr("抽，是一种生活艺术，找抽，是一种生活态度，",
				mineWXNickName, "大声地对", pearWXNickName, "喊道：“今天被我抽的爽吗？”");

		mGame.mFrontUI.open(
				7, new Object[] { 1, getEmployTitle(), shareTextWX, getEmployTitle(), shareTextBlog });
	}

	// -------------
	// 道具
	// -------------
	public void itemShare(String dataStr) {
		int shareType = 0;
		// The result is 0 to 5. Only case 1 of fetchItemShareText uses the name, so for the other
		// five values the blog and WX texts are identical.
		shareType = (int)(Math.random() * 6);
		// 获取参数
		ArrayList<String> atList = getAtStringList(mGame.mDataPool.mMine);
		String mineAt = atList.get(0);
		// 获得分享文字
		String shareTextBlog = fetchItemShareText(shareType, mineAt);

		ArrayList<String> wxNickNameList = getWXNickNameList(mGame.mDataPool.mMine);
		String mineWXNickName = wxNickNameList.get(0);
		String shareTextWX = fetchItemShareText(shareType, mineWXNickName);

		String titleWX = "好运自然来";
		mGame.mFrontUI.open(
				7, new Object[] { 1, titleWX, shareTextWX, titleWX, shareTextBlog });
	}

	/**
	 * Cases 0 and 2 to 5 return fixed literals and ignore mineAt.
	 */
	private String fetchItemShareText(int shareType, String mineAt) {
		String shareText = "";
		switch (shareType) {
		case 0:
			shareText = "哥们我又弄了件新道具，要想不被别人欺负，就要有一身牛B装备！三字经里就有这样一句话：“得道者多助，失道者寡助”，好诗！好诗！";
			break;
		case 1:
			shareText = Global
					.sumStr(
							"“人靠衣服，马靠鞍”，再牛X的人也要有得力的武器，让我们看看",
							mineAt,
							"又弄到了什么好东西吧。 ");
			break;
		case 2:
			shareText = "得到一件东西需要勇气，放弃一样东西则需要智慧！";
			break;
		case 3:
			shareText = "在收获的气氛被南下的寒风中冲淡之后，我深刻地感受到在与时间赛跑的日子里，生命是这么的短暂，青春是这么的充满活力。学习的知识就像年轮。。。";
			break;
		case 4:
			shareText = "当年你走的时候，家里就剩我和承重墙了！如果不是你的不留余地，我也不会舍命打拼，刚又得到了一件好东西，谢谢你带给我的成长。";
			break;
		case 5:
			shareText = "要想不被别人欺负，就要有一身牛B装备！看看我刚得的这件装备成色怎么样？";
			break;
		}
		return shareText;
	}

	// ------------
	// 升级
	// ------------
	public void levelUpShare() {
		int shareType = 0;
		shareType = (int)(Math.random() * 2);
		// 获取参数
		ArrayList<String> atList = getAtStringList(mGame.mDataPool.mMine);
		String mineAt = atList.get(0);
		// 获得分享文字
		String shareTextBlog = fetchLevelUpShareText(shareType, mineAt);

		ArrayList<String> wxNickNameList = getWXNickNameList(mGame.mDataPool.mMine);
		String mineWXNickName = wxNickNameList.get(0);
		String shareTextWX = fetchLevelUpShareText(shareType, mineWXNickName);

		// The title uses the player's game nickname, width-limited to 7 by
		// Common.limitStringWidth, and not the at-string, so both title slots are the same.
		String nick = Common.limitStringWidth(mGame.mDataPool.mMine.mUserGamePara.mNickName, 7);
		String titleWX = Global.sumStr("维护世界和平靠", nick);
		mGame.mFrontUI.open(
				7, new Object[] { 1, titleWX, shareTextWX, titleWX, shareTextBlog});
	}

	private String fetchLevelUpShareText(int shareType, String mineAt) {
		String shareText = "";
		switch (shareType) {
		case 0:
			shareText = Global
					.sumStr(
							"在《",
							mGame.mActivity.getString(R.string.app_name),
							"》 混了这么久，腰杆硬了，底气足了，连强拆都不怕了，最近还升级了！有空来这里看看，我给你报销车费。");
			break;
		case 1:
			// Case 1 reads the level through Struct_UserAttribute.getLevel on mMine's attributes
			// at the moment of the call.
			shareText = Global
					.sumStr(
							"挑战那些小事，贵在坚持，功到自然成。",
							mineAt,
							"轻松升到", Struct_UserAttribute.getLevel(mGame.mDataPool.mMine.mUserAttribute), "级了，更优秀的小弟等待着去调教，更多的奖励等着去收获！ ");
			break;
		}
		return shareText;
	}

	// ----------
	// 印象
	// ----------
	public void impressShare(GameUser user, String impress) {
		// The title names the visited user with a width limit of 8, while the player-side titles
		// elsewhere use 7.
		String nick = Common.limitStringWidth(user.mUserGamePara.mNickName, 8);
		String titleWX = "您在" + nick + "家留下脚印";

		// 获取参数
		ArrayList<String> atList = getAtStringList(mGame.mDataPool.mMine, user);
		String mineAt = atList.get(0);
		String pearAt = atList.get(1);
		// 获得分享文字
		String shareTextBlog = Global.sumStr("人过留名，", mineAt, "在", pearAt,
				"的家里留下了一个脚印：“",
				Common.limitStringWidth(impress, 50), "”。");

		ArrayList<String> wxNickNameList = getWXNickNameList(mGame.mDataPool.mMine, user);
		String mineWXNickName = wxNickNameList.get(0);
		String pearWXNickName = wxNickNameList.get(1);
		String shareTextWX = Global.sumStr("人过留名，", mineWXNickName, "在", pearWXNickName,
				"的家里留下了一个脚印：“",
				Common.limitStringWidth(impress, 50), "”。");

		mGame.mFrontUI.open(
				7, new Object[] { 1, titleWX, shareTextWX, titleWX, shareTextBlog});
	}

	// ------------
	// 技能
	// ------------
	public void skillUpShare() {
		// 获取参数
		ArrayList<String> atList = getAtStringList(mGame.mDataPool.mMine);
		String mineAt = atList.get(0);
		// 获得分享文字
		String shareTextBlog = Global
				.sumStr(mineAt, "那经常不灵光的技能终于升级了。希望这次升级会改变他被人当作软柿子捏来捏去的命运吧。");

		ArrayList<String> wxNickNameList = getWXNickNameList(mGame.mDataPool.mMine);
		String mineWXNickName = wxNickNameList.get(0);
		String shareTextWX = Global
				.sumStr(mineWXNickName, "那经常不灵光的技能终于升级了。希望这次升级会改变他被人当作软柿子捏来捏去的命运吧。");

		String titleWX = "流氓会武术谁也挡不住";
		mGame.mFrontUI.open(
				7, new Object[] { 1, titleWX, shareTextWX, titleWX, shareTextBlog});
	}

	// -------------
	// 装备升级成功
	// -------------
	public void equipUpSuccessShare(String equipName, int nowLevel) {
		String shareTextBlog = "";
		int shareType = 0;
		// The result is 0 to 2. No name lists are built, so the one text fills both text slots
		// below. Cases 0 and 2 show nowLevel, and case 1 shows only the equipment name.
		shareType = (int)(Math.random() * 3);
		switch (shareType) {
		case 0:
			shareTextBlog = Global
					.sumStr(
							"不得了啊，今天人品大爆发，我的",
							equipName,
							"直接升级到了",
							nowLevel,
							"星，现在就差一个来个人让我试试武器了，谁敢来送死？");
			break;
		case 1:
			shareTextBlog = Global
					.sumStr(
							"房价，涨了！物价，也涨了！我一直都在盼望，终于，我的武器",
							equipName, "的属性，也涨了！！！");

			break;
		case 2:
			shareTextBlog = Global
					.sumStr(
							"我终于坚挺起来了！别误会，我是说那缺钙一样的武器",
							equipName, "终于坚挺了，升级到了",
							nowLevel, "星~^o^~");
			break;
		}

		String nick = Common.limitStringWidth(mGame.mDataPool.mMine.mUserGamePara.mNickName,7);
		// For example, nowLevel 5 gives "5星 " followed by the width-limited nickname and "纵横街头".
		String titleWX = Global.sumStr(nowLevel, "星 ", nick,"纵横街头");
		mGame.mFrontUI.open(
				7, new Object[] { 1, titleWX, shareTextBlog, titleWX, shareTextBlog});
	}

	// -------------
	// 装备升级失败
	// -------------
	public void equipUpFailShare() {
		String titleWX = "装备升级失败";
		String shareTextBlog = "";
		int shareType = 0;
		// Draws one of three fixed texts. The title is fixed, and the same text fills both slots.
		shareType = (int)(Math.random() * 3);
		switch (shareType) {
		case 0:
			shareTextBlog = "尼玛啊，我攒了点钱容易吗？升级武器竟然失败了，这叫我以后怎么混？";
			break;
		case 1:
			shareTextBlog = "次奥。。。怎么会这样，升级武器竟然失败了，这让我情何以堪。。。难道因为我最近神曲听的太少导致人品出了问题？";
			break;
		case 2:
			shareTextBlog = "武器君，你肿么了。。你肿么就升级失败了，以前我记得你挺坚强的啊，别这么对我好么，乃不要屎啊！";
			break;
		}

		mGame.mFrontUI.open(
				7, new Object[] { 1, titleWX, shareTextBlog, titleWX, shareTextBlog});
	}

	// -------------
	// 装备重铸
	// -------------
	public void equipRecoinShare() {
		String titleWX = "装备重铸";
		String shareTextBlog = "";
		int shareType = 0;
		// Draws one of two fixed texts, which are used for both slots under the fixed title.
		shareType = (int)(Math.random() * 2);
		switch (shareType) {
		case 0:
			shareTextBlog = "终于，我不用在看着别人装备上一大串的附加属性眼红了，自从有了装备重铸，腰不酸背不疼，连腿脚都利索了，谁用谁知道，一般人儿我不告诉他！";
			break;
		case 1:
			shareTextBlog = "想要战胜高富帅，装备重铸要尽快！我的装备终于重铸了，这下看那些高富帅还跟拿什么跟我猖狂！！不服？单挑！";
			break;
		}

		mGame.mFrontUI.open(
				7, new Object[] { 1, titleWX, shareTextBlog, titleWX, shareTextBlog});
	}

	// -------------
	// 材料合成
	// -------------
	public void materialCombineShare() {
		String shareTextBlog = "";
		int shareType = 0;
		// Draws one of two fixed texts, which are used for both slots under the fixed title.
		shareType = (int)(Math.random() * 2);
		switch (shareType) {
		case 0:
			shareTextBlog = "只有材料准备对，才能推到白富美。我终于把材料给合成好了，这是一个有纪念意义的时刻。";
			break;
		case 1:
			shareTextBlog = "我要请客了，大爷今天合成材料成功了，想要什么礼物自己随便挑，我在街区等着你们！";
			break;
		}

		String titleWX = "上等优质的材料";
		mGame.mFrontUI.open(
				7, new Object[] { 1, titleWX, shareTextBlog, titleWX, shareTextBlog});
	}

	// -------------
	// 换房子
	// -------------
	public void moveHouseShare() {
		// 获取参数
		ArrayList<String> atList = getAtStringList(mGame.mDataPool.mMine);
		String mineAt = atList.get(0);

		String shareTextBlog = Global
				.sumStr(
						mineAt,
						"终于下定决心把家搬到了一个鸟不拉屎的地方，这里到底有什么样的东西如此吸引他？");

		ArrayList<String> wxNickNameList = getWXNickNameList(mGame.mDataPool.mMine);
		String mineWXNickName = wxNickNameList.get(0);

		String shareTextWX = Global
				.sumStr(
						mineWXNickName,
						"终于下定决心把家搬到了一个鸟不拉屎的地方，这里到底有什么样的东西如此吸引他？");
		// The title comes from getStreetTitle, which ranks the player against the other occupants
		// of their street.
		mGame.mFrontUI.open(
				7, new Object[] { 1, getStreetTitle(), shareTextWX, getStreetTitle(), shareTextBlog});
	}

	// ----------------
	// 房屋风格
	// ----------------
	public void changeHouseStyleShare() {
		// The style is read once and used as an index into Const.HOUSESTYLE for both texts, so it
		// must be a valid index there; otherwise both lookups throw
		// ArrayIndexOutOfBoundsException.
		int houseStyle = mGame.mDataPool.mMine.mUserCorpPara.mHouseStyle;

		ArrayList<String> atList = getAtStringList(mGame.mDataPool.mMine);
		// 获取参数
		String mineAt = atList.get(0);

		String shareTextBlog = Global
				.sumStr(
						mineAt,
						"听了风水大师的话把房子的风格变成了",
						Const.HOUSESTYLE[houseStyle],
						"，到底这样的改变会不会让他的人品爆发？");

		ArrayList<String> wxNickNameList = getWXNickNameList(mGame.mDataPool.mMine);
		String mineWXNickName = wxNickNameList.get(0);
		String shareTextWX = Global
				.sumStr(
						mineWXNickName,
						"听了风水大师的话把房子的风格变成了",
						Const.HOUSESTYLE[houseStyle],
						"，到底这样的改变会不会让他的人品爆发？");

		// This share is titled by getEmployTitle, the employee-count title, and not by the street
		// title.
		mGame.mFrontUI.open(
				7, new Object[] { 1, getEmployTitle(), shareTextWX, getEmployTitle(), shareTextBlog});
	}

	// -----------
	// 成就
	// -----------
	public void achievementShare(Struct_Achievement achiev, int step) {
		int shareType = 0;
		// The result is 0 or 1, matching the two cases of fetchAchievementShare.
		shareType = (int)(Math.random() * 2);

		// 获取参数
		ArrayList<String> atList = getAtStringList(mGame.mDataPool.mMine);
		String mineAt = atList.get(0);

		String shareTextBlog = fetchAchievementShare(shareType, mineAt,
				achiev, step);

		ArrayList<String> wxNickNameList = getWXNickNameList(mGame.mDataPool.mMine);
		String mineWXNickName = wxNickNameList.get(0);
		String shareTextWX = fetchAchievementShare(shareType, mineWXNickName,
				achiev, step);

		String nick = Common.limitStringWidth(mGame.mDataPool.mMine.mUserGamePara.mNickName, 7);
		String titleWX = Global.sumStr(nick, "果然是人中之龙");
		mGame.mFrontUI.open(
				7, new Object[] { 1, titleWX, shareTextWX, titleWX, shareTextBlog});
	}

	/**
	 * step is 1-based: mStepName[step - 1] means step 1 reads element 0, and step 0 throws. Case 0
	 * also inserts achiev.mLabel after the name.
	 */
	private String fetchAchievementShare(int shareType, String mineAt,
			Struct_Achievement achiev, int step) {
		String shareText = "";
		switch (shareType) {
		case 0:
			shareText = Global.sumStr(mineAt, achiev.mLabel, "。恭喜获得新成就“", achiev.mStepName[step - 1],"”");
			break;
		case 1:
			shareText = Global.sumStr(mineAt, "在获得“",
					achiev.mStepName[step - 1],
					"”成就后，想和你说一句掏心窝子的话：像你这种站起来都像没站起的人都站起来了，我还有什么理由不站起来？！");
			break;
		}
		return shareText;
	}

	// ------------
	// 发放邀请函时
	// ------------
	public void sendInvitationShare(String weiboSourceID, int sourceType,
			String weiboNickName) {
		String titleWX = "拉好友送奖励";
		String at = "";
		// Does not go through getAtStringList. With sourceType 2 it wraps the weibo nickname, and
		// otherwise the source ID, using Common.getAtString.
		if (sourceType == 2) {
			at = Common.getAtString(weiboNickName);
		} else {
			at = Common.getAtString(weiboSourceID);
		}
		String shareText = "";
		int shareType = 0;
		// The result is 0 to 2. Only one text is built, and screen 20 receives the three original
		// arguments followed by the title and that text.
		shareType = (int)(Math.random() * 3);
		switch (shareType) {
		case 0:
			shareText = Global.sumStr(at,
					"千万别说我把你卖了换蓝钻。其实我带你走进了一个新的世界，你不用太感谢我，好好享受 游戏 的乐趣吧！");
			break;
		case 1:
			shareText = Global
					.sumStr(
							"别再撸了，对，",
							at,
							"我说的就是你，强撸灰飞烟灭啊！我在《",
							mGame.mActivity.getString(R.string.app_name),
							"》 混的还不错，你来跟我一起混吧，有吃有喝有美女，别墨迹，快点来！再墨迹卫生纸都用光了！");
			break;
		case 2:
			shareText = Global
					.sumStr(
							at,
							"我有句话一直憋在心里，不好意思对你说，可是到了现在，我觉得必须要说了。。。亲，来 《",
							mGame.mActivity.getString(R.string.app_name),
							"》 吧。我在这里混的可好了。但是我觉得用你的杯具来衬托一下，我会更快乐，快来吧！我在这里等你。。。");
			break;
		}

		mGame.mFrontUI.open(
				20, new Object[] {weiboSourceID, sourceType, weiboNickName, titleWX, shareText});
	}

	// ------------
	// 雇员上班
	// ------------
	public void jobShare(Struct_UserEmployee userEmployee) {
		// The employee and the job are looked up by the IDs stored in userEmployee. job is
		// dereferenced for mJobName below, so the job ID must resolve.
		GameUser employeeUser = mGame.mDataPool.getUser(userEmployee.mEmployeeID);
		Struct_Job job = mGame.mDataPool.getJob(userEmployee.mJobID);

		ArrayList<String> atList = getAtStringList(mGame.mDataPool.mMine, employeeUser);
		// 获取参数
		String mineAt = atList.get(0);
		String pearAt = atList.get(1);

		// The employee's name comes first and the player, as boss, second, which is the reverse of
		// the argument order passed to the helpers.
		String shareTextBlog = Global
				.sumStr(
						pearAt,
						"正在被TA的老板",
						mineAt,
						"派去“",
						job.mJobName,
						"”，黑中介！说好的世界500强呢？说好的月薪 过万呢？说好的美女秘书呢？");

		ArrayList<String> wxNickNameList = getWXNickNameList(mGame.mDataPool.mMine, employeeUser);
		String mineWXNickName = wxNickNameList.get(0);
		String pearWXNickName = wxNickNameList.get(1);
		String shareTextWX = Global
				.sumStr(
						pearWXNickName,
						"正在被TA的老板",
						mineWXNickName,
						"派去“",
						job.mJobName,
						"”，黑中介！说好的世界500强呢？说好的月薪 过万呢？说好的美女秘书呢？");

		mGame.mFrontUI.open(7, new Object[] { 1, getEmployTitle(), shareTextWX, getEmployTitle(), shareTextBlog});
	}

	// ------------
	// 开始工作
	// ------------
	public void startWorkShare(
			ArrayList<Struct_UserEmployee> userEmployeeList) {
		// 获取参数
		String mineAt = getAtStringList(mGame.mDataPool.mMine).get(0);

		// Each employee is resolved and passed alone to getAtStringList, so index 0 of each call
		// is that employee. The list keeps the order of userEmployeeList.
		ArrayList<String> atList = new ArrayList<String>();
		for (int i = 0; i < userEmployeeList.size(); i++) {
			Struct_UserEmployee userEmployee = userEmployeeList.get(i);
			GameUser employeeUser = mGame.mDataPool
					.getUser(userEmployee.mEmployeeID);
			atList.add(getAtStringList(employeeUser).get(0));
		}

		String shareTextBlog = "一切都是生活所迫，可生活却从来没被抓住过。为了生活，";
		// Puts "、" between entries and none after the last one; for example, employees A, B and C
		// give "A、B、C". An empty list adds nothing, and the prefix runs straight into "开始尝试在".
		for (int i = 0; i < atList.size(); i++) {
			if (i != atList.size() - 1) {
				shareTextBlog = Global.sumStr(shareTextBlog, atList.get(i), "、");
			} else {
				shareTextBlog = Global.sumStr(shareTextBlog, atList.get(i));
			}
		}
		shareTextBlog = Global.sumStr(shareTextBlog, "开始尝试在", mineAt,
				"的手下做苦力，也许这就是生活吧。");

		String mineWXNickName = getWXNickNameList(mGame.mDataPool.mMine).get(0);

		ArrayList<String> wxNickNameList = new ArrayList<String>();
		// Repeats the lookup for the WX names, calling getUser a second time for each employee.
		for (int i = 0; i < userEmployeeList.size(); i++) {
			Struct_UserEmployee userEmployee = userEmployeeList.get(i);
			GameUser employeeUser = mGame.mDataPool
					.getUser(userEmployee.mEmployeeID);
			wxNickNameList.add(getWXNickNameList(employeeUser).get(0));
		}

		String shareTextWX = "一切都是生活所迫，可生活却从来没被抓住过。为了生活，";
		for (int i = 0; i < wxNickNameList.size(); i++) {
			if (i != wxNickNameList.size() - 1) {
				shareTextWX = Global.sumStr(shareTextWX, wxNickNameList.get(i),
						"、");
			} else {
				shareTextWX = Global.sumStr(shareTextWX, wxNickNameList.get(i));
			}
		}
		shareTextWX = Global.sumStr(shareTextWX, "开始尝试在", mineWXNickName,
				"的手下做苦力，也许这就是生活吧。");

		mGame.mFrontUI.open(7, new Object[] { 1, getEmployTitle(), shareTextWX, getEmployTitle(), shareTextBlog});
	}

	// --------------
	// 签名
	// --------------
	public void signatureShare(String signature) {
		String titleWX = "心情语";
		String mineAt = getAtStringList(mGame.mDataPool.mMine).get(0);
		// The signature is width-limited to 50 in both renderings under the fixed title.
		String shareTextBlog = Global.sumStr("记录情绪、分享生活，", mineAt,
				"刚刚更新了自己的心情语：“",
				Common.limitStringWidth(signature, 50), "”。");
		String mineWXNick = getWXNickNameList(mGame.mDataPool.mMine).get(0);
		String shareTextWX = Global.sumStr("记录情绪、分享生活，", mineWXNick,
				"刚刚更新了自己的心情语：“",
				Common.limitStringWidth(signature, 50), "”。");
		mGame.mFrontUI.open(
				7, new Object[] { 1, titleWX, shareTextWX, titleWX, shareTextBlog});
	}

	// -----------------------------------------------
	// 私有方法
	// -----------------------------------------------
	private ArrayList<String> getAtStringList(Object... parameters) {
		// The player's source type is read once per call and decides the format for every argument
		// in this batch.
		int sourceType = mGame.mPlatformDataSystem
				.getMyRelatedWeiboSourceType();
		ArrayList<String> atList = new ArrayList<String>();
		for (Object parameter : parameters) {
			String atString = "";
			if (parameter instanceof GameUser) {
				GameUser user = (GameUser) parameter;
				// The related weibo source ID is fetched for every GameUser, even in branches that
				// then use only the nickname.
				String userWeiboSourceID = (String) mGame.mPlatformDataSystem
						.getRelatedWeiboSource(user)[0];
				// Source type 2 starts from the game nickname. If the user's own source type is
				// not 2 and mWeiboDataPool has a weibo user for that source ID, the result becomes
				// "weiboNick (gameNick)"; if none is found, the plain game nickname stays.
				if (sourceType == 2) {
					atString = user.mUserGamePara.mNickName;
					if (user.mSourceType != 2) {
						Struct_WeiboUser weiboUser = mGame.mWeiboDataPool
								.getWeiboUserBySourceID(userWeiboSourceID);
						if (weiboUser != null) {
							atString = Global.sumStr(weiboUser.mNickName, " (", atString, ")");
										
						}
					}
				} else if (sourceType == 1) {
					// Source type 1 uses the source ID. The game nickname is appended in
					// parentheses when the user's own source type is not 1, giving "sourceID
					// (gameNick)".
					atString = userWeiboSourceID;
					if (user.mSourceType != 1) {
						atString = Global.sumStr(atString, " (",
								user.mUserGamePara.mNickName, ")");
					}
				} else {
					// Any other source type uses only the game nickname.
					atString = user.mUserGamePara.mNickName;
				}
			} else if (parameter instanceof Struct_UserTmpWorker) {
				Struct_UserTmpWorker userTmpWorker = (Struct_UserTmpWorker) parameter;
				if (sourceType == 2) {
					atString = userTmpWorker.mNameOrWeiboNickName;
				} else if (sourceType == 1) {
					atString = userTmpWorker.mPhoneNumOrWeiboSourceID;
				} else {
					atString = userTmpWorker.mNameOrWeiboNickName;
				}
			}else if (parameter instanceof Struct_FamousUser) {
				Struct_FamousUser user = (Struct_FamousUser) parameter;
				// A famous user maps to mFameName whatever the source type is.
				atString = user.mFameName;
			} else if (parameter instanceof Struct_WeiboUser) {
				Struct_WeiboUser weiboUser = (Struct_WeiboUser) parameter;
				// A weibo user maps to mNickName under source type 2 and to mSourceID under any
				// other type.
				if (sourceType == 2) {
					atString = weiboUser.mNickName;
				} else {
					atString = weiboUser.mSourceID;
				}
			}
			// Every entry goes through Common.getAtString, including the empty string left by an
			// argument of an unrecognised type, so the list size always equals the argument count.
			atList.add(Common.getAtString(atString));
		}
		return atList;
	}

	/**
	 * Unlike getAtStringList, ignores the source type and returns plain names. An unrecognised
	 * argument yields an empty string, which keeps the list size equal to the argument count.
	 */
	private ArrayList<String> getWXNickNameList(Object... parameters) {
		ArrayList<String> nickNameList = new ArrayList<String>();
		for (Object parameter : parameters) {
			String weixinName = "";
			if (parameter instanceof GameUser) {
				GameUser user = (GameUser) parameter;
				weixinName = user.mUserGamePara.mNickName;
			} else if (parameter instanceof Struct_UserTmpWorker) {
				Struct_UserTmpWorker userTmpWorker = (Struct_UserTmpWorker) parameter;
				weixinName = userTmpWorker.mNameOrWeiboNickName;
			}else if (parameter instanceof Struct_FamousUser) {
				Struct_FamousUser user = (Struct_FamousUser) parameter;
				weixinName = user.mFameName;
			} else if (parameter instanceof Struct_WeiboUser) {
				Struct_WeiboUser weiboUser = (Struct_WeiboUser) parameter;
				weixinName = weiboUser.mNickName;
			}
			nickNameList.add(weixinName);
		}
		return nickNameList;
	}

	private String getFightTitle() {
		// Adds one to the stored total, so the title numbers the fight being shared. The first
		// matching threshold picks the rank: a stored total of 49 gives fightCnt 50, which fails <
		// 50 and passes < 100, giving "菜鸟". A total of 4 gives 5 and "超鬼", and counts of 1,000,000
		// or more give "超神".
		int fightCnt = mGame.mDataPool.mMyGameData.mFightCntWhole+1;
		String nick = Common.limitStringWidth(mGame.mDataPool.mMine.mUserGamePara.mNickName, 7);
		String fightLevel;
		if (fightCnt < 5) {
			fightLevel = "空气";
		} else if (fightCnt < 10) {
			fightLevel = "超鬼";
		} else if (fightCnt < 20) {
			fightLevel = "废柴";
		} else if (fightCnt < 50) {
			fightLevel = "二货";
		} else if (fightCnt < 100) {
			fightLevel = "菜鸟";
		} else if (fightCnt < 200) {
			fightLevel = "屌丝";
		} else if (fightCnt < 500) {
			fightLevel = "新秀";
		} else if (fightCnt < 1000) {
			fightLevel = "高手";
		} else if (fightCnt < 5000) {
			fightLevel = "砖家";
		} else if (fightCnt < 10000) {
			fightLevel = "精英";
		} else if (fightCnt < 100000) {
			fightLevel = "街霸";
		} else if (fightCnt < 1000000) {
			fightLevel = "战神";
		} else {
			fightLevel = "超神";
		}
		// The result is the nickname, "的第", the count, "场战斗—" and the rank, joined by
		// Global.sumStr.
		return Global.sumStr(nick, "的第", fightCnt, "场战斗—", fightLevel);
	}

	private String getStreetTitle() {
		Struct_StreetData streetData = mGame.mDataPool.getStreetData(mGame.mDataPool.mMine.mUserStreetData.mStreetNum);
		// num starts at 1 for the player and goes up by one for each other occupant of the street
		// who outranks no one, that is, whose experience is at or below the player's.
		int num = 1;
		for (int i = 0; i < Struct_StreetData.DOORNUM; i++) {
			String friendID = streetData.mUserID[i];
			// Empty door slots and the player's own slot are skipped, and occupants whose data is
			// not loaded (mHasData false) are not counted.
			if (!friendID.equals("") && !friendID.equals(mGame.mDataPool.mMine.mUserID)) {
				GameUser user = mGame.mDataPool.getUser(friendID);
				if (user.mHasData) {
					long userExp = Struct_UserAttribute.getExp(user.mUserAttribute);
					long mineExp = Struct_UserAttribute.getExp(mGame.mDataPool.mMine.mUserAttribute);
					// Ties count in the player's favour. For example, neighbours at 100, 200, 300
					// and 400 experience against a player at 250 give num 3 and " 街区流氓".
					if (userExp <= mineExp) {
						num++;
					}
				}
			}
		}
		String streetRole = " XXXX";
		// Only counts 1 to 9 have a rank; any other num keeps the initial value of streetRole.
		switch (num) {
		case 1:
			streetRole = " 街区杂鱼";
			break;
		case 2:
			streetRole = " 街区无赖";
			break;
		case 3:
			streetRole = " 街区流氓";
			break;
		case 4:
			streetRole = " 街区地痞";
			break;
		case 5:
			streetRole = " 街区混混";
			break;
		case 6:
			streetRole = " 街区马仔";
			break;
		case 7:
			streetRole = " 街区恶霸";
			break;
		case 8:
			streetRole = " 街区老二";
			break;
		case 9:
			streetRole = " 街区老大";
			break;
		}
		String nick = Common.limitStringWidth(mGame.mDataPool.mMine.mUserGamePara.mNickName, 7);
		String streetName = mGame.mDataPool.mMine.mUserStreetData.mStreetName;
		// The result is the nickname, the rank, "—" and the street name from mUserStreetData.
		return Global.sumStr(nick, streetRole, "—", streetName);
	}

	private String getEmployTitle() {
		// The employee count picks a role from 0 ("光杆司令") to 6 ("奴隶主"); for example, three
		// employees give "小老板". A count above 6 leaves roleInCorp at its initial value.
		int employeeNum = mGame.mDataPool.mMine.mUserEmployeeList.size();
		String roleInCorp = "XXXX";
		switch (employeeNum) {
		case 0:
			roleInCorp = "光杆司令";
			break;
		case 1:
			roleInCorp = "小工头";
			break;
		case 2:
			roleInCorp = "小经理";
			break;
		case 3:
			roleInCorp = "小老板";
			break;
		case 4:
			roleInCorp = "小领导";
			break;
		case 5:
			roleInCorp = "小土匪";
			break;
		case 6:
			roleInCorp = "奴隶主";
			break;
		}
		String nick = Common.limitStringWidth(
				mGame.mDataPool.mMine.mUserGamePara.mNickName, 7);
		// The result is the width-limited nickname, "的奴隶屋", "——" and the role.
		return Global.sumStr(nick, "的奴隶屋", "——", roleInCorp);
	}

}
