/*
 * Draws and handles touches for a 560x440 activity window that shows one activity at a time, with
 * its tasks in a vertical scroll list and numbered tabs. Layout rectangles are built once in the
 * constructor. init() and the arrow buttons call initActivity, which loads the task list for the
 * current activity and rebuilds the tabs, so init() must run before paint. Painting and touch
 * handling both work in window-local coordinates offset by mUIRect. The selected index mTaskIndex
 * is set by scrolling, tab taps and row taps, and only changes which tab is drawn enlarged. Claim
 * and exchange actions go to the game's data systems.
 */
package com.syribex.game.activity;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.res.Res;
import com.syribex.game.ui.base.engine.ScrollControl_Y;

import java.util.ArrayList;

public class Wnd_Activity {
	public Game mGame;

	/**
	 * Window size; initRect centres it in an 800x480 area.
	 */
	private static final int WIDTH					= 560;
	private static final int HEIGHT					= 440;

	private static final int TITLEFONTH				= 24;
	private static final int STATUSFONTH			= 15;
	private static final int TEXTFONTH				= 18;

	// 画布的外边距 
	private static final int MARGIN					= 20;

	/**
	 * The only rect in screen coordinates; the others are relative to its top-left corner, or, for
	 * the task sub-rects, to a list row.
	 */
	private Rect			mUIRect;									// UI的范围矩形区域
	private Rect			mActivityTitleRect;
	private Rect			mLeftArrowRect;
	private Rect			mRightArrowRect;
	private Rect			mCloseRect;

	private Rect			mActivityRect;

	// 任务标签 
	private Rect[]			mTaskIndexRect;	
	private int				mTaskIndex;			// 当前列表最中间的列表项的索引

	// 任务
	private ScrollControl_Y	mTaskScrollList;
	/**
	 * Task sub-rects are offsets inside a single row rect returned by the scroll list.
	 */
	private Rect    		mTaskLabelRect;
	private Rect    		mTaskTitleRect;
	private Rect    		mTaskContentRect;
	private Rect			mTaskBtnRect;

	private ArrayList<Struct_Task>	mTaskList;

	private int				mActivityIndex;		// 当前显示活动的索引
	
	/**
	 * Frame counter incremented once per paint; paintTaskStatus uses it to blink the done stamp.
	 */
	private int		mCnt;

	/**
	 * initRect must run here because initActivity uses mTaskScrollList and mActivityRect.
	 */
	public Wnd_Activity(Game game) {
		mGame = game;

		initRect();
	}

	public void destroy() {
		mGame = null;

		mUIRect = null;
		mActivityTitleRect = null;
		mLeftArrowRect = null;
		mRightArrowRect = null;
		mCloseRect = null;

		mActivityRect = null;

		mTaskIndexRect = null;

		if (mTaskScrollList != null) {
			mTaskScrollList.destroy();
			mTaskScrollList = null;
		}

    	mTaskLabelRect = null;
    	mTaskTitleRect = null;
    	mTaskBtnRect = null;
	}

	public void init() {
		mActivityIndex = 0;

		initActivity();

		mCnt = 0;
	}

	/**
	 * mTaskIndex follows the row under the centre of the visible area; it keeps its old value when
	 * no row is there (index -1).
	 */
	public void autoScroll(float vx, float vy) {
		mTaskScrollList.autoScroll(vx, vy);
		
		int index = getScrollListCurIndex();
		if (index >= 0) mTaskIndex = index;
	}

	/**
	 * doScreenshots restores the canvas translation, so the sprite is placed in screen
	 * coordinates: (680-20, 460-300) = (660, 160).
	 */
	public void paint(Canvas canvas) {
		doScreenshots(canvas);

		int x = mUIRect.right - 20;
		int y = mUIRect.bottom - 300;
		Common.paintSprite(canvas, Res.activity_girl_png, x, y, 7, 82, mCnt);
		mCnt++;
	}

	public void doScreenshots(Canvas canvas) {
		// Assumes mActivityIndex is a valid index into the activity list.
		Struct_Activity activity = mGame.mActivityDataSystem.mActivityList.get(mActivityIndex);
		int x, y;

		// 主要操作区域的背景 
		canvas.translate(mUIRect.left, mUIRect.top);
		Common.drawFrame(canvas, Res.multi_bg_bmp, 0, 0, mUIRect.width(), mUIRect.height(), 130, 0);

		// 活动名称
		Global.drawImage(canvas, Res.activity_titlerect_png, mActivityTitleRect.centerX(), mActivityTitleRect.centerY(), 3);
		final int LIMIT_ACTIVITY_TITLECHAR = 10;
		String activityTitle = Common.limitStringWidth(activity.mTitle, LIMIT_ACTIVITY_TITLECHAR);
		Global.drawString(canvas, TITLEFONTH, 0, Color.BLACK, activityTitle, mActivityTitleRect.centerX(), mActivityTitleRect.centerY(), 3);
		// 活动切换按钮
		if (mGame.mActivityDataSystem.mActivityList.size() > 1) {
			// 标签页
			int num = mGame.mActivityDataSystem.mActivityList.size();
			final int w = 15;
			// Dots are 15 px apart and centred on mActivityRect. With 3 activities: x = 280 - 45/2
			// = 258, so the dots sit at 265, 280 and 295.
			x = mActivityRect.centerX() - w * num / 2;
			y = mActivityRect.top - 7;
			for (int i = 0; i < num; i++) {
				if (i == mActivityIndex) Global.drawImage(canvas, Res.multi_icon_bmp[2], x + 7 + i * w, y, 255, 3);
				else Global.drawImage(canvas, Res.multi_icon_bmp[3], x + 7 + i * w, y, 255, 3);
			}

			Global.drawImage(canvas, Res.multi_arrow_png[0], mLeftArrowRect.centerX(), mLeftArrowRect.centerY(), 3);
			Global.drawImage(canvas, Res.multi_arrow_png[1], mRightArrowRect.centerX(), mRightArrowRect.centerY(), 3);
		}
		// 活动界面
		Common.drawFrame(canvas, Res.common_frame_bmp[15], mActivityRect.left, mActivityRect.top, mActivityRect.width(), mActivityRect.height(), 30, 0);
		// 任务标签
		for (int i = 0; i < mTaskIndexRect.length; i++) {
			x = mTaskIndexRect[i].centerX();
			y = mTaskIndexRect[i].centerY() + 2;
			float scale;
			// The selected tab number is drawn at full size and the others at 75%.
			if (i == mTaskIndex) {
				scale = 1F;
			} else {
				scale = 0.75F;
			}
			Common.drawNum(canvas, Res.common_num_bmp[18], Integer.toString(i + 1), scale, 18, 21, 0, x, y, 255, 3);

			Struct_Task task = mTaskList.get(i);
			if (mGame.mActivityDataSystem.canFetchReward(task)) {
				// The badge shifts right by one digit width for numbers 1-9 and by two for 10 and
				// above. Example: unselected tab 3 gets x + (int)6.75 = x + 6 and y - (int)8.25 =
				// y - 8.
				Global.drawScaleImage(canvas, Res.multi_icon_bmp[4], scale, scale, x + (int)((i + 1) < 10 ? 9F * scale : 18F * scale), y - (int)(11F * scale), 255, 20);
			}
		}

		// 关闭按钮 
		Global.drawImage(canvas, Res.common_bigclose_png, mCloseRect.centerX(), mCloseRect.centerY(), 3);

		// 任务列表 
		Rect showRect = mTaskScrollList.getShowRect();
		// The clip hides rows that are partly scrolled out of view; rows that are wholly outside
		// are skipped by the check below.
		Global.setClip(canvas, showRect.left, showRect.top, showRect.width(), showRect.height());
		for (int i = 0; i < mTaskList.size(); i++) {
			Rect rect = mTaskScrollList.getListRectByIndex(i);
			if (rect.top >= showRect.bottom || rect.bottom <= showRect.top) continue;
			paintSingleTask(canvas, i, rect);
		}

		canvas.translate(-mUIRect.left, -mUIRect.top);

		// The clip is reset to the whole 800x480 area, not restored, so the title drawn next can
		// extend past the list.
		Global.setClip(canvas, 0, 0, 800, 480);
		Common.paintTitle(canvas, Res.common_title_frame_png, "活动", mUIRect.centerX(), mUIRect.top);
	}

	/**
	 * rect is the row's window-local rect; each sub-rect is offset from its top-left corner.
	 */
	private void paintSingleTask(Canvas canvas, int taskIndex, Rect rect) {
		// 保存本次任务的对象 
		Struct_Task task = mTaskList.get(taskIndex);

		// 底板
		Common.drawFrame(canvas, Res.common_frame_bmp[0], rect.left, rect.top, rect.width(), rect.height(), 15, 0);

		// label
		int x = rect.left + mTaskLabelRect.left;
		int y = rect.top + mTaskLabelRect.top;
		int w = mTaskLabelRect.width();
		int h = mTaskLabelRect.height();
		Global.drawImage(canvas, Res.activity_btn_lebel_png, x, y, 20);
		// The task number is centred 70 px into the label image.
		Common.drawNum(canvas, Res.common_num_bmp[18], Integer.toString(taskIndex + 1), 1F, 18, 21, 0, x + 70, y + h / 2, 255, 3);

		// title
		x = rect.left + mTaskTitleRect.left;
		y = rect.top + mTaskTitleRect.top;
		w = mTaskTitleRect.width();
		h = mTaskTitleRect.height();
		final int TASK_TITLECHARLIMIT = 15; 
		final String title = Common.limitStringWidth(task.mTitle, TASK_TITLECHARLIMIT);
		Common.drawFrame(canvas, Res.common_frame_bmp[16], x, y, w, h, 20, 0);
		Global.drawString(canvas, TITLEFONTH, 0, 0xFF004978, title, x + w / 2, y + h / 2, 3);

		// content
		x = rect.left + mTaskContentRect.left;
		y = rect.top + mTaskContentRect.top;
		w = mTaskContentRect.width();
		h = mTaskContentRect.height();
		Common.drawFrame(canvas, Res.common_frame_bmp[3], x, y, w, h, 22, 0);
		Common.drawColorString(canvas, TEXTFONTH, 0, Color.BLACK, task.mContent, x + 10, y + 50, w - 10 * 2, 5, "#");

		// 活动日期，领奖期限，完成状态等
		paintTaskStatus(canvas, task, rect);
		// 按钮
		paintTaskButton(canvas, task, rect);
	}

	/**
	 * Dates come from the activity, not the task, so every task in the activity shows the same
	 * dates.
	 */
	private void paintTaskStatus(Canvas canvas, Struct_Task task, Rect rect) {
		Struct_Activity activity = mGame.mActivityDataSystem.mActivityList.get(mActivityIndex);

		int x = rect.left + mTaskContentRect.left;
		int y = rect.top + mTaskContentRect.top;
		int h = mTaskContentRect.height();
		int color;
		String str;

		// 活动日期
		str = Global.sumStr("活动日期：", Common.getDate(activity.mStartTime), "—", Common.getDate(activity.mEndTime));
		// The activity date line is green while the task is valid and red otherwise.
		if (mGame.mActivityDataSystem.isTaskValid(task)) {
			color = 0xFF007F00;
		} else {
			color = 0xFF7F0000;
		}
		Global.drawString(canvas, STATUSFONTH, 0, color, str, x + 10, y + 5, 20);

		// 领奖期限
		str = Global.sumStr("领奖期限：", Common.getDate(activity.mRewardTime));
		color = 0xFF007F00;
		// Second line: 5 px top padding plus one 15 px line plus 5 px gap, so y + 25.
		Global.drawString(canvas, STATUSFONTH, 0, color, str, x + 10, y + 5 + STATUSFONTH + 5, 20);

		String valueInfo = mGame.mActivityDataSystem.getValueStatusInfo(task);
		String completeInfo = mGame.mActivityDataSystem.getCompleteStatusInfo(task);
		if (!valueInfo.equals("") || !completeInfo.equals("")) {
			// When completeInfo is not empty it takes the bottom line and valueInfo moves one line
			// up (15 + 3 px). Otherwise valueInfo alone takes the bottom line.
			if (!completeInfo.equals("")) {
				Global.drawString(canvas, STATUSFONTH, 0, Color.BLACK, valueInfo, x + 10, y + h - 3 - STATUSFONTH - 3, 36);
				Global.drawString(canvas, STATUSFONTH, 0, Color.BLACK, completeInfo, x + 10, y + h - 3, 36);
			} else {
				Global.drawString(canvas, STATUSFONTH, 0, Color.BLACK, valueInfo, x + 10, y + h - 3, 36);
			}
		} else if (!completeInfo.equals("")) {
			Global.drawString(canvas, STATUSFONTH, 0, Color.BLACK, completeInfo, x + 10, y + h - 3, 36);
		}
		
		// 是否完成
		if (!mGame.mActivityDataSystem.isTaskExchange(task) && task.mCompleteCnt > 0) {
			// 可领取的任务，特殊处理
			if (mGame.mActivityDataSystem.canFetchReward(task)) {
				if (mCnt % 10 < 7) Global.drawImage(canvas, Res.activity_done_png, rect.right, rect.top, 24);
			} else {
				Global.drawImage(canvas, Res.activity_done_png, rect.right, rect.top, 24);
			}
		}
	}

	/**
	 * Image [0] marks an available action and [1] an unavailable one, for both exchange and claim
	 * buttons.
	 */
	private void paintTaskButton(Canvas canvas, Struct_Task task, Rect rect) {
		int x = rect.left + mTaskBtnRect.left;
		int y = rect.top + mTaskBtnRect.top;
		int w = mTaskBtnRect.width();
		int h = mTaskBtnRect.height();
		if (mGame.mActivityDataSystem.isTaskExchange(task)) {
			if (mGame.mActivityDataSystem.canComplete(task)) {
				Global.drawImage(canvas, Res.common_btn_exchange_png[0], w / 2 + x, h / 2 + y, 3);
			} else {
				Global.drawImage(canvas, Res.common_btn_exchange_png[1], w / 2 + x, h / 2 + y, 3);
			}
		} else {
			if (mGame.mActivityDataSystem.canFetchReward(task)) {
				Global.drawImage(canvas, Res.common_btn_acceptaward_png[0], w / 2 + x, h / 2 + y, 3);
			} else {
				Global.drawImage(canvas, Res.common_btn_acceptaward_png[1], w / 2 + x, h / 2 + y, 3);
			}
		}
	}

	public void doScroll(Point sp, Point p) {
		// Both points are shifted into window space because the scroll list's show rect was built
		// in window coordinates.
		Point p1 = new Point(sp.x - mUIRect.left, sp.y - mUIRect.top);
		Point p2 = new Point(p.x - mUIRect.left, p.y - mUIRect.top);
		mTaskScrollList.doScroll(p1, p2);

		int index = getScrollListCurIndex();
		if (index >= 0) mTaskIndex = index;
	}

	/**
	 * Hit tests run in priority order: activity arrows, close, tabs, then the button inside a list
	 * row. The first match wins.
	 */
	public boolean doTouchUp(int tx, int ty) {
		Point p;

		int activityLength = mGame.mActivityDataSystem.mActivityList.size();

		// 左箭头
		p = new Point(tx - mUIRect.left, ty - mUIRect.top);
		if (activityLength > 1 && Global.pointInRect(p, mLeftArrowRect)) {
			// Wraps backwards. With 3 activities, index 0 becomes (0 - 1 + 3) % 3 = 2.
			mActivityIndex = (mActivityIndex - 1 + activityLength) % activityLength;
			initActivity();

			return true;
		}

		// 右箭头
		if (activityLength > 1 && Global.pointInRect(p, mRightArrowRect)) {
			mActivityIndex = (mActivityIndex + 1) % activityLength;
			// Resets the task list, scroll position and tab selection for the new activity.
			initActivity();

			return true;
		}

		// 关闭按钮
		if (Global.pointInRect(p, mCloseRect)) {
			mGame.mBaseUI.toLastUI();

			return true;
		}

		// 标签页
		int index = getTaskIndex(tx, ty);
		if (index >= 0) {
			mTaskIndex = index;
			// Tapping a tab scrolls the list to that task.
			mTaskScrollList.setPos(mTaskIndex);
			return true;
		}

		// 按钮
		index = mTaskScrollList.getListIndex(tx - mUIRect.left, ty - mUIRect.top);
		if (index >= 0) {
			mTaskIndex = index;
			Struct_Task task = mTaskList.get(mTaskIndex);
			Rect rect = mTaskScrollList.getListRectByIndex(mTaskIndex);
			// Makes the tap point relative to the row, since mTaskBtnRect is a row offset.
			p = new Point(tx - mUIRect.left - rect.left, ty - mUIRect.top - rect.top);
			if (Global.pointInRect(p, mTaskBtnRect)) {
				// 是否兑换类任务
				if (mGame.mActivityDataSystem.isTaskExchange(task)) {
					// 是否可兑换
					if (mGame.mActivityDataSystem.canComplete(task)) {
						// 判断兑换条件
						if (mGame.mActivityDataSystem.isTaskFitRestrict_Exchange(task)) {
							// 判断背包空间
							if (mGame.mActivityDataSystem.rewardItemCanAddtoPack(task.mReward)) {
								if (!mGame.mActivityDataSystem.doExchange(task)) {
									mGame.mFrontUI.popupSystemTip("兑换失败！");
								}
							} else {
								mGame.mFrontUI.open(6, new Object[] {"背包已满", "请先清理背包！"});
							}
						} else {
							mGame.mFrontUI.popupSystemTip("兑换的条件不满足，无法兑换！");
						}

						mGame.mAudioPlayer.playSound(12);
						// After any exchange attempt this branch plays sound 12 and returns false,
						// while a claim attempt returns true.
						return false;
					}
				} else {
					// 判断领取条件
					if (mGame.mActivityDataSystem.canFetchReward(task)) {
						// 判断背包空间
						if (mGame.mActivityDataSystem.rewardItemCanAddtoPack(task.mReward)) {
							// Claims go through mClientDataSystem, while exchanges go through
							// mActivityDataSystem.
							if (!mGame.mClientDataSystem.fetchActivityReward(task)) {
								mGame.mFrontUI.popupSystemTip("领取活动奖励失败！");
							}
						} else {
							mGame.mFrontUI.open(6, new Object[] {"背包已满", "请先清理背包！"});
						}

						return true;
					}
				}
			}
		}

		return false;
	}

	private void initRect() {
		int x, y, width, height;

		// (800 - 560) / 2 = 120 and (480 - 440) / 2 = 20, giving mUIRect (120, 20, 680, 460).
		x = (800 - WIDTH) / 2;
		y = (480 - HEIGHT) / 2;
		mUIRect = new Rect(x, y, x + WIDTH, y + HEIGHT);
		
		width		= 300;
		height		= 51;
		// Centred horizontally: (560 - 300) / 2 = 130, so the title rect is (130, 25, 430, 76).
		x			= (mUIRect.width() - width) / 2;
		y			= 25;
		mActivityTitleRect = new Rect(x, y, x + width, y + height);
		
		// 活动左右箭头
		width	= 60;
		height	= 63;
		// Arrows sit 15 px outside the title and share its vertical centre: left (55, 19, 115,
		// 82), right (445, 19, 505, 82).
		x		= mActivityTitleRect.left - width - 15;
		y		= mActivityTitleRect.centerY() - height / 2;
		mLeftArrowRect = new Rect(x, y, x + width, y + height);
		x		= mActivityTitleRect.right + 15;
		mRightArrowRect = new Rect(x, y, x + width, y + height);

		// 关闭按钮
		width		= 64;
		height		= 65;
		x			= mUIRect.width() - width;
		y			= 0;
		mCloseRect	= new Rect(x, y, x + width, y + height);

		// 活动
		x			= MARGIN;
		y			= mActivityTitleRect.bottom + MARGIN;
		width		= mUIRect.width() - MARGIN * 2;
		// Fills the space below the title down to a 20 px bottom margin: (20, 96, 540, 420).
		height		= mUIRect.height() - MARGIN - y;

		mActivityRect = new Rect(x, y, x + width, y + height);

		// 任务列表
		x			= mActivityRect.left + 10;
		// Leaves 30 px above the list for the tab row. The visible area becomes (30, 126, 530,
		// 410).
		y			= mActivityRect.top + 30;
		width		= mActivityRect.width() - 10 * 2;
		height		= mActivityRect.bottom - 10 - y;
		Rect showRect = new Rect(x, y, x + width, y + height);
		mTaskScrollList = new ScrollControl_Y(showRect, 1, showRect.width(), 1, showRect.height());

		// 任务标签
		x = 10;
		y = 10;
		width = 90;
		height = 40;
		mTaskLabelRect = new Rect(x, y, x + width, y + height);

		// 任务标题
		x = mTaskLabelRect.right + 10;
		y = 10;
		// Fills the row to the right of the label: 520 - 20 - 13 - 110 = 377 px wide.
		width = mActivityRect.width() - 10 * 2 - 13 - x;
		height = 40;
		mTaskTitleRect = new Rect(x, y, x + width, y + height);

		// 任务说明
		x = 10;
		y = mTaskLabelRect.bottom + 10;
		width = mActivityRect.width() - 10 * 2 - 10 * 2;
		// The row body below the label: (10, 60, 490, 274).
		height = mActivityRect.height() - 30 - (mTaskLabelRect.bottom + 10) - 10 - 10;
		mTaskContentRect = new Rect(x, y, x + width, y + height);

		// 任务按钮
		width = 86;
		height = 40;
		// Placed in the content box's bottom-right corner with 10 px padding: (394, 224, 480,
		// 264).
		x = mTaskContentRect.right - 10 - width;
		y = mTaskContentRect.bottom - 10 - height;
		mTaskBtnRect = new Rect(x, y, x + width, y + height);
	}

	private void initActivity() {
		// Replaces mTaskList, so any old row and tab indexes stop being meaningful.
		Struct_Activity activity = mGame.mActivityDataSystem.mActivityList.get(mActivityIndex);

		// 清理老的数据，生成新的数据 
		mTaskList = mGame.mActivityDataSystem.getTaskListByActivity(activity);

		// The list size must be set before setPos(0), and mTaskIndex is reset to match the new
		// first row.
		mTaskScrollList.setList(mTaskList.size());
		mTaskScrollList.setPos(0);
		mTaskScrollList.stopAutoScroll();	// 禁止自动滑动
		mTaskIndex = 0;

		mTaskIndexRect = new Rect[mTaskList.size()];
		for (int i = 0; i < mTaskIndexRect.length; i++) {
			int w = 40;
			int h = 30;
			// Tabs sit side by side from x = 30, so tab i starts at 30 + 40 * i and shares the
			// activity frame's top edge, y = 96.
			int x = mActivityRect.left + 10 + i * w;
			int y = mActivityRect.top;
			mTaskIndexRect[i] = new Rect(x, y, x + w, y + h);
		}
	}

	private int getTaskIndex(int x, int y) {
		// Takes screen coordinates and returns the tapped tab index, or -1 if no tab was hit.
		Point p = new Point(x - mUIRect.left, y - mUIRect.top);
		for (int i = 0; i < mTaskIndexRect.length; i++) {
			if (Global.pointInRect(p, mTaskIndexRect[i])) {
				return i;
			}
		}

		return -1;
	}
	
	private int getScrollListCurIndex() {
		Rect showRect = mTaskScrollList.getShowRect();
		// Probes the centre of the visible area. This returns -1 when no row is there, and callers
		// then keep mTaskIndex.
		return mTaskScrollList.getListIndex(showRect.centerX(), showRect.centerY());
	}
}
