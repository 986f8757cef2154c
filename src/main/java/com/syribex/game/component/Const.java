package com.syribex.game.component;

/**
 * Fixed texts: corp help marquee, house style names, filtered words.
 */
public class Const {
	//帮派界面滚动提示
	public static final String[] CORPHELPWORD = {
		"雇佣员工可以为你打工赚钱，员工越多收入越高",
		"员工的工作完成后记得及时领取工资",
		"别人也可能来挖走你的员工，注意保护他们",
		"更换房屋风格可能给你带来好运",
	};

	//房屋风格名称，按 Struct_UserCorpPara.mHouseStyle 索引
	public static final String[] HOUSESTYLE = {
		"朴素风格",
		"豪华风格",
		"另类风格",
	};

	//全服信息中被替换为"**"的词
	public static final String[] WORDFILTER = {
		"操你",
		"傻逼",
		"fuck",
	};
}
