package com.syribex.game.ui.tutorial;

import com.syribex.game.Game;

/**
 * Tutorial step 0: the guide girl greets the new player.
 */
public class Tutorial_Start extends TutorialStep
{
	private static final String[] TALK = {
		"欢迎来到这条街！我是你的向导，先带你熟悉一下吧。",
		"在这里你可以开公司、雇小弟、偷钱打劫，成为街上最有钱的老板。",
		"先跟我学几招吧！",
	};

	public Tutorial_Start(Game game)
	{
		super(game, TALK);
	}
}
