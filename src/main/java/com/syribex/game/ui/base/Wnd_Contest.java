/*
 * Draws and handles touches for a window that shows one contest's sixteen-player bracket, lets the
 * user page between contests, and lets the user sign up for the newest one. init, and later
 * refreshData, load the newest contest ID and the sign-up state, then getContestResults fills
 * mCurContestResult and mUserIndex for the contest in mContestIndex. paint draws every frame
 * through doScreenshots, using fixed rectangles built once by initRect, and advances mCnt for the
 * crown and falling-button animations. doTouchUp maps a touch to one of those same rectangles, so
 * the drawing layout and the hit areas always match. Contests below mNewContestID show real
 * players, while the newest contest shows placeholders.
 */
package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_ContestResult;
import com.syribex.game.data.struct.client.Struct_UserAttribute;
import com.syribex.game.res.Res;

import java.util.ArrayList;

public class Wnd_Contest {
	private Game mGame;

	/**
	 * Number of slots in mRect: 0-15 are the sixteen name labels, 16-30 are the bracket heads from
	 * the eight down to the champion, 31 is sign-up, and 32 and 33 are the previous and next
	 * arrows.
	 */
	private static final int RECTNUM = 34;
	private static final int MARGIN = 10; // 边框的边界

	private Rect mUIRect; // 窗口区域

	/**
	 * These rectangles are relative to the top-left of mUIRect, so touch points are shifted by
	 * mUIRect before testing them.
	 */
	private Rect[] mRect; // 各绘制及点击区域
	private Rect mCloseRect;

	/**
	 * Frame counter. Each paint raises it by one, and getContestResults resets it to zero when a
	 * contest is loaded.
	 */
	private int mCnt;
	
	private Struct_ContestResult mCurContestResult;
	/**
	 * Maps bracket slots to positions in mC16: entries 0-7 are the eight, 8-11 the four, 12-13 the
	 * finalists, and 14 the champion.
	 */
	public int[] mUserIndex;

	/**
	 * The contest shown now. Paging keeps it between 1 and mNewContestID.
	 */
	private int mContestIndex;

	private int mNewContestID;
	private boolean mNewContestCanSignUp;
	private boolean mNewContestIsSignUp;
	private int mNewContestSignUpNum;
	
	public Wnd_Contest(Game game) {
		mGame = game;

		initRect();
		intPaper();
	}

	public void destroy() {
		mGame = null;

		mUIRect = null;
		mRect = null;
		mCloseRect = null;

		mPaperPos = null;
		mPaperV = null;
		mPaperA = null;
	}

	/**
	 * Re-reads the newest ID and the sign-up state. If the user is viewing the contest just below
	 * the newest, it reloads that result from the local pool only.
	 */
	public void refreshData() {
		mNewContestID = mGame.mDataProcess.getNewContestResultID(mGame.mDataPool.mContestResultList);

		// 服务器时间19点前可以报名
		int serverHour = Integer.parseInt(Common.getServerFormatDate().substring(8, 10));
		if (serverHour >= 0 && serverHour < 19) {
			mNewContestCanSignUp = true;
		} else {
			mNewContestCanSignUp = false;
		}

		int[] arr = mGame.mClientDataSystem.getContestInfo(mGame.mDataPool.mMine.mUserID);
		mNewContestSignUpNum = arr[0];
		// arr[0] is the sign-up count and any non-zero arr[1] means this user has already signed
		// up.
		mNewContestIsSignUp = (arr[1] != 0) ? true : false;

		if (mContestIndex == mNewContestID - 1) {
			getContestResults(true);
		}
	}

	public void init() {
		mNewContestID = mGame.mDataProcess.getNewContestResultID(mGame.mDataPool.mContestResultList);
		Log.e("************", "first mNewContestID=" + mNewContestID);
		// When the newest ID is 1, contest 1 is fetched from the network. Only an exact single
		// result is added to the pool, and the newest ID is then worked out again.
		if (mNewContestID == 1) {
			ArrayList<Struct_ContestResult> newContestResultList = mGame.mClientDataSystem.getContestResultList(mNewContestID, mNewContestID, 0);
			Log.e("************", "get new contestResultList.size()=" + newContestResultList.size());
			if (newContestResultList.size() == 1) {
				mGame.mDataPool.mContestResultList.add(newContestResultList.get(0));
				mNewContestID = mGame.mDataProcess.getNewContestResultID(mGame.mDataPool.mContestResultList);
				Log.e("************", "mNewContestID after get new = " + mNewContestID);
			}
		}
		mGame.mDataPool.prepareContestUIData(mGame.mDataPool.mContestResultList);
		// 服务器时间19点前可以报名
		int serverHour = Integer.parseInt(Common.getServerFormatDate().substring(8, 10));
		if (serverHour >= 0 && serverHour < 19) {
			mNewContestCanSignUp = true;
		} else {
			mNewContestCanSignUp = false;
		}
		int[] arr = mGame.mClientDataSystem.getContestInfo(mGame.mDataPool.mMine.mUserID);
		mNewContestSignUpNum = arr[0];
		mNewContestIsSignUp = (arr[1] != 0) ? true : false;

		// Viewing starts at the newest contest, and at least at contest 1 when the pool gives 0.
		mContestIndex = Math.max(1, mNewContestID);
		getContestResults(true);

		mGame.mClientDataSystem.mBackgroundUpdate.startUpdate(1);
	}

	/**
	 * With initialize true, only the local pool is read. Otherwise the pool is tried first, then
	 * the network behind a progress dialog. A network result is added to the pool and the UI data
	 * is rebuilt, so paging back to it later needs no new request. An index at or above
	 * mNewContestID, or a failed fetch, gets an empty result and fifteen zero indices.
	 */
	private void getContestResults(boolean initialize) {
		if (mContestIndex < mNewContestID) {
			if (initialize) {
				mCurContestResult = mGame.mDataPool.getContestResult(mContestIndex);
				mUserIndex = mGame.mDataPool.getUserIndexInContestResult(mCurContestResult);
			} else {
				// 先看本地，没有再从网络取
				Struct_ContestResult contestResult = mGame.mDataPool.getContestResult(mContestIndex);
				if (contestResult == null) {
					mGame.mFrontUI.startGameProgress("", "请稍后");
					ArrayList<Struct_ContestResult> result = mGame.mClientDataSystem.getContestResultList(mContestIndex, mContestIndex, 0);
					if (result.size() == 1) {
						contestResult = result.get(0);
					}

					if (contestResult == null) {
						// 获取失败
						mCurContestResult = new Struct_ContestResult();
						mUserIndex = new int[15];
					} else {
						mCurContestResult = contestResult;
						mUserIndex = mGame.mDataPool.getUserIndexInContestResult(mCurContestResult);

						mGame.mDataPool.mContestResultList.add(mCurContestResult);
						mGame.mDataPool.prepareContestUIData(mGame.mDataPool.mContestResultList);
					}
					mGame.mFrontUI.endGameProgress();
				} else {
					mCurContestResult = contestResult;
					mUserIndex = mGame.mDataPool.getUserIndexInContestResult(mCurContestResult);
				}
			}
		} else {
			mCurContestResult = new Struct_ContestResult();
			mUserIndex = new int[15];
		}

		// Resetting the counter starts the crown animation again for each newly loaded contest.
		mCnt = 0;
	}

	// ===========================================================
	// 绘画
	// ===========================================================
	public void paint(Canvas canvas) {
		doScreenshots(canvas);
		mCnt++;
	}

	// 本方法内坐标相对于mUIRect的左上角
	public void doScreenshots(Canvas canvas) {
		// 平移坐标系
		canvas.translate(mUIRect.left, mUIRect.top);
		Common.drawFrame(canvas, Res.multi_bg_bmp, 0, 0, mUIRect.width(), mUIRect.height(), 130, 0);

		Global.drawImage(canvas, Res.contest_bg_png, MARGIN, MARGIN, 20);

		// 比赛赛届
		Rect r0 = new Rect(298, 49, 497, 79);
		Global.drawString(canvas, 22, 3, Color.BLACK, "第" + mContestIndex + "届超级全民热斗", r0.centerX(), r0.centerY(), 3);

		Global.drawImage(canvas, Res.multi_arrow_png[0], mRect[32].centerX(), mRect[32].centerY(), 3);
		Global.drawImage(canvas, Res.multi_arrow_png[1], mRect[33].centerX(), mRect[33].centerY(), 3);

		GameUser tmpUserBrief = null;

		// 十六强
		for (int i = 0; i < 16; i++) {
			tmpUserBrief = null;
			// Empty entries in mC16 are skipped, so the name and level helpers receive null and
			// draw nothing for past contests.
			if (!mCurContestResult.mC16[i].equals("")) {
				tmpUserBrief = mGame.mDataPool.getUser(mCurContestResult.mC16[i]);
			}

			paintNickName(canvas, tmpUserBrief, mRect[i].centerX(), mRect[i].centerY());
			// Left-column names (0-7) put the level badge near their left edge, and right-column
			// names (8-15) put it near their right edge.
			if (i < 8) {
				paintLevel(canvas, tmpUserBrief,mRect[i].left + 10, mRect[i].top - 4, true);
			} else {
				paintLevel(canvas, tmpUserBrief,mRect[i].right - 10, mRect[i].top - 4, true);
			}
		}

		// 八强
		for (int i = 0; i < 8; i++) {
			tmpUserBrief = null;
			// Each round looks up its players through mUserIndex rather than directly, so slot
			// i+16 shows mC16[mUserIndex[i]].
			if (!mCurContestResult.mC16[mUserIndex[i]].equals("")) {
				tmpUserBrief = mGame.mDataPool.getUser(mCurContestResult.mC16[mUserIndex[i]]);
			}

			paintHead(canvas, tmpUserBrief, mRect[i + 16]);
			paintNickName(canvas, tmpUserBrief, mRect[i + 16].left + 27, mRect[i + 16].top + 55);
			if (i < 4) {
				paintLevel(canvas, tmpUserBrief,mRect[i + 16].right - 8, mRect[i + 16].top + 7, false);
			} else {
				paintLevel(canvas, tmpUserBrief,mRect[i + 16].left + 8, mRect[i + 16].top + 7, false);
			}
		}

		// 四强
		for (int i = 0; i < 4; i++) {
			tmpUserBrief = null;
			if (!mCurContestResult.mC16[mUserIndex[i + 8]].equals("")) {
				tmpUserBrief = mGame.mDataPool.getUser(mCurContestResult.mC16[mUserIndex[i + 8]]);
			}

			paintHead(canvas, tmpUserBrief, mRect[i + 24]);
			paintNickName(canvas, tmpUserBrief, mRect[i + 24].left + 27, mRect[i + 24].top + 55);
			if (i < 2) {
				paintLevel(canvas, tmpUserBrief,mRect[i + 24].right - 8, mRect[i + 24].top + 7, false);
			} else {
				paintLevel(canvas, tmpUserBrief,mRect[i + 24].left + 8, mRect[i + 24].top + 7, false);
			}
		}

		// 决赛双方
		for (int i = 0; i < 2; i++) {
			tmpUserBrief = null;
			if (!mCurContestResult.mC16[mUserIndex[i + 12]].equals("")) {
				tmpUserBrief = mGame.mDataPool.getUser(mCurContestResult.mC16[mUserIndex[i + 12]]);
			}

			paintHead(canvas, tmpUserBrief, mRect[i + 28]);
			paintNickName(canvas, tmpUserBrief, mRect[i + 28].left + 27, mRect[i + 28].top + 55);
			if (i < 1) {
				paintLevel(canvas, tmpUserBrief,mRect[i + 28].right - 8, mRect[i + 28].top + 7, false);
			} else {
				paintLevel(canvas, tmpUserBrief,mRect[i + 28].left + 8, mRect[i + 28].top + 7, false);
			}
		}

		// 冠军
		tmpUserBrief = null;
		if (!mCurContestResult.mC16[mUserIndex[14]].equals("")) {
			tmpUserBrief = mGame.mDataPool.getUser(mCurContestResult.mC16[mUserIndex[14]]);
		}

		paintHead(canvas, tmpUserBrief, mRect[30]);
		paintNickName(canvas, tmpUserBrief, mRect[30].left + 27, mRect[30].top + 55);
		paintLevel(canvas, tmpUserBrief,mRect[30].right - 8, mRect[30].top + 7, false);
		// 皇冠
		if (mCnt % 45 < 9) {
			int w = 68;
			int h = 60;
			Global.drawClipImage(canvas, Res.multi_crown_png, mCnt % 9 * w, 0, w, h, mRect[30].centerX(), mRect[30].top + 9, 33);
		} else {
			int w = 68;
			int h = 60;
			Global.drawClipImage(canvas, Res.multi_crown_png, 0, 0, w, h, mRect[30].centerX(), mRect[30].top + 9, 33);
		}

		// 最新赛届
		if (mContestIndex == mNewContestID) {
			if (mNewContestIsSignUp) {
				Global.drawHollowString(canvas, 22, 0, "您已报名", mRect[31].centerX(), mRect[31].centerY(), 3, Color.BLACK, Color.WHITE);
			} else if (mNewContestCanSignUp) {
				Global.drawImage(canvas, Res.contest_button_png, mRect[31].centerX(), mRect[31].centerY(), 3);
			} else {
				Global.drawHollowString(canvas, 22, 0, "报名时间已过", mRect[31].centerX(), mRect[31].centerY(), 3, Color.BLACK, Color.WHITE);
			}

			Global.drawHollowString(canvas, 22, 0, "已有" + mNewContestSignUpNum + "人报名", mRect[31].centerX(), mRect[31].bottom + 2, 17,
					Color.BLACK, Color.WHITE);

			paintDynamicPaper(canvas);
		}

		Global.drawImage(canvas, Res.common_bigclose_png, mCloseRect.centerX(), mCloseRect.centerY(), 3);

		// 恢复坐标系
		canvas.translate(-mUIRect.left, -mUIRect.top);
		// Resets the clip to the full 800x480 screen after the window is drawn.
		Global.setClip(canvas, 0, 0, 800, 480);
	}

	// ===========================================================
	// 交互
	// ===========================================================
	public boolean doTouchUp(int x, int y) {
		int index = getRectIndex(x, y);
		GameUser tmpUserBrief = null;
		if (index >= 16) {
			switch (index) {
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
				// Head slots 16-30 map straight to mUserIndex entries 0-14. Only a non-empty entry
				// with a known user opens the info popup, anchored at the slot converted to screen
				// coordinates.
				int stuIndex = mUserIndex[index - 16];
				if (!mCurContestResult.mC16[stuIndex].equals("")) {
					tmpUserBrief = mGame.mDataPool.getUser(mCurContestResult.mC16[stuIndex]);
				}

				if (tmpUserBrief != null) {
					Rect r = new Rect(mUIRect.left + mRect[index].left, mUIRect.top + mRect[index].top, mUIRect.left + mRect[index].right, mUIRect.top + mRect[index].bottom);
					String signature = Common.limitStringWidth(tmpUserBrief.mUserCorpPara.mSignature, 20);
					mGame.mFrontUI.open(8, new Object[] { tmpUserBrief.mUserGamePara.mNickName, mGame.mProcessUser.getTip(tmpUserBrief), "心情语：" + signature, r, 0 });
				}
				break;
			case 31:
				// 最新赛届
				if (mContestIndex == mNewContestID) {
					// On sign-up, the flag and the count change locally at once and the
					// falling-button animation starts. The values are not read back from the
					// server.
					if (mNewContestCanSignUp && !mNewContestIsSignUp) {
						mGame.mClientDataSystem.enterContest();
						mNewContestIsSignUp = true;
						mNewContestSignUpNum++;

						mIsPaperDynamic = true;
					}
				}
				break;
			case 32:
				// The arrows stop at contest 1 and at mNewContestID, and each step loads the
				// result with network fallback.
				if (mContestIndex > 1) {
					mContestIndex--;
					getContestResults(false);
				}
				break;
			case 33:
				if (mContestIndex < mNewContestID) {
					mContestIndex++;
					getContestResults(false);
				}
				break;

			default:
				break;
			}
			return true;
		} else {// 点击关闭按钮
			// The close rectangle is window-relative, like mRect, so the point is shifted first.
			Point p = new Point(x - mUIRect.left, y - mUIRect.top);
			if (Global.pointInRect(p, mCloseRect)) {
				mGame.mBaseUI.toLastUI();

				return true;// 消耗这次touchUp
			}
		}
		return false;
	}

	// ===========================================================
	// 私有方法
	// ===========================================================
	private void initRect() {
		int left, top, right, bottom;

		// mUIRect works out to (3, 20, 797, 460), which is 794 wide and 440 tall.
		int margin = 6 / 2;
		int boardHeight = 40 / 2;
		mUIRect = new Rect(margin, boardHeight, 797, 460);

		mRect = new Rect[RECTNUM];

		int L = 24;
		mRect[0] = new Rect(L, 82, 111, 102);
		mRect[1] = new Rect(L, 127, 111, 147);
		mRect[2] = new Rect(L, 168, 111, 188);
		mRect[3] = new Rect(L, 213, 111, 233);
		mRect[4] = new Rect(L, 253, 111, 273);
		mRect[5] = new Rect(L, 298, 111, 318);
		mRect[6] = new Rect(L, 339, 111, 359);
		mRect[7] = new Rect(L, 384, 111, 404);

		int R = 685;
		mRect[8] = new Rect(R, 82, 772, 102);
		mRect[9] = new Rect(R, 127, 772, 147);
		mRect[10] = new Rect(R, 168, 772, 188);
		mRect[11] = new Rect(R, 213, 772, 233);
		mRect[12] = new Rect(R, 253, 772, 273);
		mRect[13] = new Rect(R, 298, 772, 318);
		mRect[14] = new Rect(R, 339, 772, 359);
		mRect[15] = new Rect(R, 384, 772, 404);

		int w = 142;
		int h = 80;
		left = w;
		top = h;
		right = left + 54;
		bottom = top + 65;
		mRect[16] = new Rect(left, top, right, bottom);
		top = h + 91;
		bottom = top + 65;
		mRect[17] = new Rect(left, top, right, bottom);
		top = h + 173;
		bottom = top + 65;
		mRect[18] = new Rect(left, top, right, bottom);
		top = h + 259;
		bottom = top + 65;
		mRect[19] = new Rect(left, top, right, bottom);

		left = w + 458;
		top = h;
		right = left + 54;
		bottom = top + 65;
		mRect[20] = new Rect(left, top, right, bottom);
		top = h + 91;
		bottom = top + 65;
		mRect[21] = new Rect(left, top, right, bottom);
		top = h + 173;
		bottom = top + 65;
		mRect[22] = new Rect(left, top, right, bottom);
		top = h + 259;
		bottom = top + 65;
		mRect[23] = new Rect(left, top, right, bottom);
		w = 224;
		left = w;
		top = h + 48;
		right = left + 54;
		bottom = top + 65;
		mRect[24] = new Rect(left, top, right, bottom);
		top = h + 219;
		bottom = top + 65;
		mRect[25] = new Rect(left, top, right, bottom);
		left = w + 294;
		top = h + 48;
		right = left + 54;
		bottom = top + 65;
		mRect[26] = new Rect(left, top, right, bottom);
		top = h + 219;
		bottom = top + 65;
		mRect[27] = new Rect(left, top, right, bottom);
		w = 297;
		h = 209;
		left = w;
		top = h;
		right = left + 54;
		bottom = top + 65;
		mRect[28] = new Rect(left, top, right, bottom);
		left = w + 148;
		right = left + 54;
		mRect[29] = new Rect(left, top, right, bottom);
		w = 368;
		h = 126;
		left = w;
		top = h;
		right = left + 54;
		bottom = top + 65;
		mRect[30] = new Rect(left, top, right, bottom);

		// 报名
		left = 695 / 2;
		top = 290;
		right = left + 99;
		bottom = top + 115;
		mRect[31] = new Rect(left, top, right, bottom);

		// 上一页
		left = 219;
		top = 33;
		right = left + 60;
		bottom = top + 63;
		mRect[32] = new Rect(left, top, right, bottom);
		// 下一页
		left = 521;
		right = left + 60;
		mRect[33] = new Rect(left, top, right, bottom);

		// ============================
		// 关闭按钮
		// ============================
		w = 64;
		// The close button sits in the top-right corner of the window: 794 - 64 = 730.
		left = mUIRect.width() - w;
		top = 0;
		right = left + w;
		bottom = top + 65;
		mCloseRect = new Rect(left, top, right, bottom);
	}

	/**
	 * Returns the first slot containing the window-relative point, or -1 if none does. Callers
	 * treat -1 like the name labels, as below 16.
	 */
	private int getRectIndex(int x, int y) {
		Point p = new Point(x - mUIRect.left, y - mUIRect.top);
		for (int i = 0; i < mRect.length; i++) {
			if (Global.pointInRect(p, mRect[i])) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * For past contests the nickname is cut to a width of 4 and left out when there is no user.
	 * For the newest contest the placeholder is always drawn.
	 */
	private void paintNickName(Canvas canvas, GameUser userBrief, int x, int y) {
		if (mContestIndex < mNewContestID) {
			if (userBrief != null) {
				String nickName = Common.limitStringWidth(userBrief.mUserGamePara.mNickName, 4);
				Global.drawString(canvas, 14, 0, Color.WHITE, nickName, x, y, 3);
			}
		} else {
			Global.drawString(canvas, 14, 0, Color.WHITE, "？？？", x, y, 3);
		}
	}

	/**
	 * Past contests show a head image scaled to 42x42 and chosen by the user's sex. The newest
	 * contest shows a generic icon in every slot.
	 */
	private void paintHead(Canvas canvas, GameUser userBrief, Rect r) {
		if (mContestIndex < mNewContestID) {
			if (userBrief != null) {
				int sex = userBrief.mUserBaseInfo.mSex;
				Global.drawScaleImage(canvas, Res.multi_head_bmp[sex][0], 42, 42, r.left + 27, r.top + 22, 255, 3);
			}
		} else {
			Global.drawImage(canvas, Res.contest_icon_png, r.left + 27, r.top + 22, 3);
		}
	}

	/**
	 * big picks the larger badge frame and 12-point text, used for the name labels, while bracket
	 * heads use the smaller frame at 10 points. The newest contest shows "??" in place of the
	 * level.
	 */
	private void paintLevel(Canvas canvas, GameUser userBrief, int x, int y, boolean big) {
		if (mContestIndex < mNewContestID) {
			if (userBrief != null) {
				if (big) {
					int fontSize = 12;
					Global.drawImage(canvas, Res.contest_levelframe_png[1], x + 3, y + 3, 3);
					Global.drawString(canvas, fontSize, 0, Color.BLACK, Integer.toString(Struct_UserAttribute.getLevel(userBrief.mUserAttribute)), x, y, 3);
				} else {
					int fontSize = 10;
					Global.drawImage(canvas, Res.contest_levelframe_png[0], x + 2, y + 3, 3);
					Global.drawString(canvas, fontSize, 0, Color.BLACK, Integer.toString(Struct_UserAttribute.getLevel(userBrief.mUserAttribute)), x, y, 3);
				}
			}
		} else {
			if (big) {
				int fontSize = 12;
				Global.drawImage(canvas, Res.contest_levelframe_png[1], x + 3, y + 3, 3);
				Global.drawString(canvas, fontSize, 0, Color.BLACK, "??", x, y, 3);
			} else {
				int fontSize = 10;
				Global.drawImage(canvas, Res.contest_levelframe_png[0], x + 2, y + 3, 3);
				Global.drawString(canvas, fontSize, 0, Color.BLACK, "??", x, y, 3);
			}
		}
	}

	// 报名后飘落的报名按钮
	private Point mPaperPos;
	private Point mPaperV;
	private Point mPaperA;
	private boolean mIsPaperDynamic;

	/**
	 * Resets the button to the sign-up slot, at (356, 297), with a downward speed of 10 and a
	 * leftward acceleration of 2, and stops the animation until a sign-up turns it on again.
	 */
	private void intPaper() {
		int x = mRect[31].left + 9;
		int y = mRect[31].top + 7;
		mPaperPos = new Point(x, y);
		mPaperV = new Point(0, 10);
		mPaperA = new Point(-2, 0);

		mIsPaperDynamic = false;
	}

	/**
	 * Draws first and then steps, so the first frame is at the start point. y rises by 10 each
	 * frame while the x speed drops by 2 (0, -2, -4, ...). Starting from 297, y passes 480 after
	 * 19 steps, and then intPaper stops the animation.
	 */
	private void paintDynamicPaper(Canvas canvas) {
		if (mIsPaperDynamic) {
			Global.drawImage(canvas, Res.contest_button_png, mPaperPos.x, mPaperPos.y, 20);

			mPaperPos.x += mPaperV.x;
			mPaperPos.y += mPaperV.y;
			mPaperV.x += mPaperA.x;
			mPaperV.y += mPaperA.y;

			if (mPaperPos.y > 480) {
				intPaper();
			}
		}
	}

}
