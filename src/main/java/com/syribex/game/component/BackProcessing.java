package com.syribex.game.component;

import com.syribex.game.Game;

/**
 * Background processing component; Game builds and destroys it with its other subsystems.
 */
public class BackProcessing {
	private Game mGame;

	public BackProcessing(Game game) {
		mGame = game;
	}

	public void destroy() {
		mGame = null;
	}
}
