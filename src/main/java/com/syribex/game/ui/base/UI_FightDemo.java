package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Point;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.Struct_SpriteRes;
import com.syribex.game.res.Res;
import com.syribex.game.ui.base.engine.Doll;

/**
 * A fight played out between the player (left) and an opponent (right) with the fight-demo
 * sprites: ready, go, alternating blows until the loser's blood is gone, then win or lose. The
 * parameters are {GameUser opponent, Boolean isWin, int[] award}; leaving hands out the award and
 * returns to the screen that started the fight.
 */
public class UI_FightDemo {
	private Game mGame;
	private GameUser mEnemy;
	private boolean mIsWin;
	private int[] mAward;
	private int mCnt;
	// Blood left of the player and the opponent, 0..BLOOD
	private int[] mBlood;
	private boolean mDone;

	private static final int READYFRAMES = 20, GOFRAMES = 15, ROUNDFRAMES = 24, ROUNDNUM = 6;
	private static final int BLOOD = ROUNDNUM / 2;
	private static final int LEFTX = 220, RIGHTX = 580, GROUNDY = 400;

	public UI_FightDemo(Game game) {
		mGame = game;
		mBlood = new int[2];
	}

	public void destroy() {
		mGame = null;
		mEnemy = null;
		mAward = null;
		mBlood = null;
	}

	public void init(int themeIndex, Object[] para) {
		mEnemy = (GameUser) para[0];
		mIsWin = (Boolean) para[1];
		mAward = (int[]) para[2];
		mBlood[0] = BLOOD;
		mBlood[1] = BLOOD;
		mCnt = 0;
		mDone = false;
	}

	public void logic() {
		int fightCnt = mCnt - READYFRAMES - GOFRAMES;
		// Each round ends with a hit: the winner strikes on odd rounds, the loser on even ones,
		// so the loser's blood runs out on the last round.
		if (fightCnt > 0 && fightCnt % ROUNDFRAMES == 0 && fightCnt / ROUNDFRAMES <= ROUNDNUM) {
			int round = fightCnt / ROUNDFRAMES - 1;
			boolean winnerHits = round % 2 == 1;
			int loser = mIsWin ? 1 : 0;
			int target = winnerHits ? loser : 1 - loser;
			if (!winnerHits && mBlood[target] <= 1)
				return;
			mBlood[target] = Math.max(0, mBlood[target] - 1);
			mGame.mAudioPlayer.playSound(0);
		}
	}

	public void paint(Canvas canvas) {
		doScreenshots(canvas);
		mCnt++;
		if (mCnt > READYFRAMES + GOFRAMES + ROUNDFRAMES * (ROUNDNUM + 1))
			mDone = true;
	}

	public void doScreenshots(Canvas canvas) {
		Global.drawImage(canvas, Res.fightdemo_bg_png, 0, 0, 20);
		int fightCnt = mCnt - READYFRAMES - GOFRAMES;
		int round = fightCnt > 0 ? fightCnt / ROUNDFRAMES : -1;
		boolean inRound = round >= 0 && round < ROUNDNUM;
		// The attacker of this round steps forward during its second half.
		int attacker = inRound ? (round % 2 == 0 ? (mIsWin ? 1 : 0) : (mIsWin ? 0 : 1)) : -1;
		int step = inRound && fightCnt % ROUNDFRAMES > ROUNDFRAMES / 2 ? 120 : 0;
		paintFighter(canvas, mGame.mDataPool.mMine, LEFTX + (attacker == 0 ? step : 0), attacker == 0 && step > 0, false);
		paintFighter(canvas, mEnemy, RIGHTX - (attacker == 1 ? step : 0), attacker == 1 && step > 0, true);
		if (step > 0) {
			int x = attacker == 0 ? RIGHTX : LEFTX;
			paintSprite(canvas, Res.fightdemo_sprite_knifelight, 0, fightCnt, x, GROUNDY - 80);
			paintSprite(canvas, Res.fightdemo_sprite_hurt, 0, fightCnt, x, GROUNDY - 60);
		}

		// Life bars and names
		for (int side = 0; side < 2; side++) {
			int x = side == 0 ? 40 : 560;
			Global.fillRect(canvas, 0xFF400000, x, 40, 200, 16);
			int w = 196 * mBlood[side] / BLOOD;
			Global.fillRect(canvas, 0xFFE02020, side == 0 ? x + 2 : x + 198 - w, 42, w, 12);
			Global.drawRect(canvas, 0xFFFFFFFF, x, 40, 200, 16);
			GameUser user = side == 0 ? mGame.mDataPool.mMine : mEnemy;
			Global.drawHollowString(canvas, 18, 1, user.mUserGamePara.mNickName, side == 0 ? x : x + 200, 64, side == 0 ? 20 : 24, 0xFF000000, 0xFFFFFFFF);
		}
		// Blood splashes over the one hit, at the start of each round
		if (round >= 1 && round <= ROUNDNUM && fightCnt % ROUNDFRAMES < Res.fightDemo_blood_bmp.length * 2) {
			int hit = (round - 1) % 2 == 0 ? (mIsWin ? 0 : 1) : (mIsWin ? 1 : 0);
			Global.drawImage(canvas, Res.fightDemo_blood_bmp[fightCnt % ROUNDFRAMES / 2], hit == 0 ? LEFTX : RIGHTX, GROUNDY - 50, 255, 3);
		}

		if (mCnt < READYFRAMES)
			Global.drawImage(canvas, Res.fightDemo_ready_png, 400, 200, 3);
		else if (mCnt < READYFRAMES + GOFRAMES)
			Global.drawImage(canvas, Res.fightDemo_go_png, 400, 200, 3);
		if (mDone) {
			if (mIsWin)
				Global.drawImage(canvas, Res.fightDemo_win_bmp[mCnt / 3 % Res.fightDemo_win_bmp.length], 400, 200, 255, 3);
			else
				Global.drawImage(canvas, Res.fightDemo_lose_bmp[mCnt / 6 % Res.fightDemo_lose_bmp.length], 400, 200, 255, 3);
			String result = mIsWin ? (mAward[2] > 0 ? Global.sumStr("战斗胜利！获得", mAward[2], "金币") : "战斗胜利！") : "战斗失败！";
			Global.drawHollowString(canvas, 22, 1, result, 400, 260, 3, 0xFF000000, mIsWin ? 0xFFFFFF00 : 0xFFFFFFFF);
			Global.drawImage(canvas, Res.fightDemo_btn_png, 400, 330, 3);
		}
	}

	public void autoScroll(float vx, float vy) {
	}

	public void doScroll(Point from, Point to) {
	}

	/**
	 * A tap before the end skips to the result; a tap at the end leaves.
	 */
	public boolean doTouchUp(int x, int y) {
		if (!mDone) {
			int loser = mIsWin ? 1 : 0;
			mBlood[loser] = 0;
			mCnt = READYFRAMES + GOFRAMES + ROUNDFRAMES * (ROUNDNUM + 1) + 1;
			mDone = true;
			return true;
		}
		leave();
		return true;
	}

	public boolean doBack() {
		if (mDone)
			leave();
		return true;
	}

	public void doIdle() {
	}

	/**
	 * Back to the screen that started the fight first, so the award is shown over it with its
	 * resources loaded again.
	 */
	private void leave() {
		mGame.mBaseUI.toLastUI();
		mGame.mBaseUI.switchUI();
		if (mAward[0] > 0 || mAward[1] > 0 || mAward[2] > 0)
			mGame.mFrontUI.open(2, new Object[]{mAward[0], mAward[1], mAward[2], mAward[3], 400, 240, false, true});
	}

	/**
	 * Action 0 stands, action 1 strikes.
	 */
	private void paintFighter(Canvas canvas, GameUser user, int x, boolean attack, boolean mirror) {
		boolean girl = user.mUserBaseInfo != null && user.mUserBaseInfo.mSex == 1;
		int action = attack ? 1 : 0;
		canvas.save();
		if (mirror)
			canvas.scale(-1, 1, x, GROUNDY);
		if (girl) {
			paintSprite(canvas, Res.fightdemo_girl_body_qunzi, action, mCnt, x, GROUNDY);
			paintSprite(canvas, Res.fightdemo_girl_head, action, mCnt, x, GROUNDY);
			paintSprite(canvas, Res.fightdemo_girl_hair, action, mCnt, x, GROUNDY);
			paintSprite(canvas, Res.fightdemo_girl_jew, action, mCnt, x, GROUNDY);
			paintSprite(canvas, Res.fightdemo_girl_weapon, action, mCnt, x, GROUNDY);
		} else {
			paintSprite(canvas, Res.fightdemo_boy_body_niuzai, action, mCnt, x, GROUNDY);
			paintSprite(canvas, Res.fightdemo_boy_head, action, mCnt, x, GROUNDY);
			paintSprite(canvas, Res.fightdemo_boy_hair, action, mCnt, x, GROUNDY);
			paintSprite(canvas, Res.fightdemo_boy_jew, action, mCnt, x, GROUNDY);
			paintSprite(canvas, Res.fightdemo_boy_weapon, action, mCnt, x, GROUNDY);
		}
		canvas.restore();
	}

	/**
	 * Draws the frame that the sprite's action shows cnt frames after it started; the action
	 * repeats, each step lasting its own number of frames.
	 */
	private void paintSprite(Canvas canvas, Struct_SpriteRes sprite, int action, int cnt, int x, int y) {
		if (sprite == null)
			return;
		int frame = 0;
		if (sprite.mAct != null && sprite.mAct.length > 0) {
			short[][] steps = sprite.mAct[Math.min(action, sprite.mAct.length - 1)];
			int total = 0;
			for (int i = 0; i < steps.length; i++)
				total += Math.max(1, steps[i][1]);
			int t = cnt % Math.max(1, total);
			for (int i = 0; i < steps.length; i++) {
				t -= Math.max(1, steps[i][1]);
				if (t < 0) {
					frame = steps[i][0];
					break;
				}
			}
		}
		Doll.paintPart(canvas, sprite.mModule, sprite.mFrm, 0, frame, x, y, 1f);
	}
}
