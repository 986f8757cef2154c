/*
 * Shows celebrities in five category tabs as a paged grid of framed portraits, with page buttons
 * and a close button, and lets the player pick one celebrity and challenge them from a one-item
 * popup. The constructor builds the layout and the page controller. init must run before the first
 * paint or touch, because it fills the lists and sets mCurrentFameUserList. mState switches both
 * painting and touch handling between the grid (-1) and the popup (FAME_MENU). Layout rectangles
 * are relative to mUIRect, so paint translates the canvas and touch handling subtracts mUIRect's
 * corner before hit tests.
 */
package com.syribex.game.ui.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.struct.local.Struct_FamousUser;
import com.syribex.game.res.Res;
import com.syribex.game.ui.base.engine.PageList;
import com.syribex.game.ui.base.subui_menu.PopupMenu;

import java.util.ArrayList;

public class Wnd_PKCelebrity {
	private static final int MARGIN = 20;
	private static final int BUTTONHEIGHT = MARGIN * 2;
	
	/**
	 * Indices 0 to 4 are the category tabs, 5 is the previous-page button and 6 the next-page
	 * button; getRectIndex tests them in that order.
	 */
	private static final int RECTNUM = 7;	// 按钮数量
	
	public static final int	FAME_MENU		= 0;
	
	public Game		mGame;
	private PopupMenu	mFameMenu;
	
	/**
	 * -1 while the grid takes input, FAME_MENU while the challenge popup is shown; init, doIdle
	 * and doBack set it back to -1.
	 */
	private int		mState;

	// *******************
	// 布局参数
	// *******************
	private Rect	mUIRect;
	private Rect[]	mRect;
	private Rect	mBgRect;
	private Rect	mCloseRect;
	
	// *******************
	// 临时参数
	// *******************
	private int							mFameStyle;
	private ArrayList<Struct_FamousUser>	mHotFameUserList;	// 热门名人 
	private ArrayList<Struct_FamousUser>	mEntertainmentFameUserList;	// 娱乐名人
	private ArrayList<Struct_FamousUser>	mSportsFameUserList;	// 运动名人
	private ArrayList<Struct_FamousUser>	mFinanceFameUserList;	// 金融名人
	private ArrayList<Struct_FamousUser>	mCultureFameUserList;	// 文化名人
	/**
	 * Points at one of the five lists above rather than a copy; setFameStyle chooses it, and every
	 * paint and touch path reads celebrities through it.
	 */
	private ArrayList<Struct_FamousUser>	mCurrentFameUserList;
	
	/**
	 * Absolute index into mCurrentFameUserList of the tapped celebrity, or -1 after a tab change;
	 * both the zoom in paint and the challenge in doTouchUp use it.
	 */
	private int             mFameIndex;
	
	private PageList	mPageList;// 画框的刷新控制器
	
	/**
	 * Frame counter advanced by paint; it drives the dots of the updating text.
	 */
	private int mCnt;
	
	/**
	 * Zoom step of the selected frame, 0 to 3; reset when a different frame or tab is picked, and
	 * advanced once per paint.
	 */
	private int mSelectAniCnt;
	
	
	public Wnd_PKCelebrity(Game game) {
		mGame = game;
		mFameMenu = new PopupMenu();
		mFameMenu.setMenuText(new String[] {"挑战"});
		// initRect must come first, because the page controller is built on mBgRect.
		initRect();
		mPageList = new PageList(mBgRect, 5, 100, 2, 125);
	}
	
	
	public void destroy() {
		mGame = null;
		mUIRect = null;
		mRect = null;
		mBgRect = null;
		mCloseRect = null;
		
		if (mHotFameUserList != null) {
			mHotFameUserList.clear();
			mHotFameUserList = null;
		}
		if (mEntertainmentFameUserList != null) {
			mEntertainmentFameUserList.clear();
			mEntertainmentFameUserList = null;
		}
		if (mSportsFameUserList != null) {
			mSportsFameUserList.clear();
			mSportsFameUserList = null;
		}
		if (mFinanceFameUserList != null) {
			mFinanceFameUserList.clear();
			mFinanceFameUserList = null;
		}
		if (mCultureFameUserList != null) {
			mCultureFameUserList.clear();
			mCultureFameUserList = null;
		}
		
		if (mCurrentFameUserList != null) {
			mCurrentFameUserList.clear();
			mCurrentFameUserList = null;
		}
		if (mFameMenu != null) {
			mFameMenu.destroy();
			mFameMenu = null;
		}
		if (mPageList != null) {
			mPageList.destroy();
			mPageList = null;
		}
	}
	
	
	public void init() {
		mState = -1;
		
		initFameList();
		// Starts on the hot tab; setFameStyle also clears the selection and hands the list size to
		// the page controller.
		mFameStyle = 0;
		setFameStyle();
		
		mCnt = 0;
	}
	
	
	public void paint(Canvas canvas) {
		doScreenshots(canvas);
		switch (mState) {
		case FAME_MENU:
			mFameMenu.paint(canvas);
			break;
		}
		
		mCnt++;
	}
	
	
	public void doScreenshots(Canvas canvas) {
		// 平移坐标系
		canvas.translate(mUIRect.left, mUIRect.top);
		
		/* 背景 */
		Common.drawFrame(canvas, Res.multi_bg_bmp, 0, 0, mUIRect.width(), mUIRect.height(), 130, 0);
		
		/* 画框的背景 */
		Common.drawFrame(canvas, Res.pkcelebrity_bg_bmp[0], mBgRect.left, mBgRect.top, mBgRect.width(), mBgRect.height(), 30, 0);
		
		/* 按钮 */
		for (int i = 0; i < 5; i++) {
			// The highlight bitmap is drawn under the active tab's icon.
			if (i == mFameStyle) {
				Global.drawImage(canvas, Res.pkcelebrity_bg_bmp[1], 
						mRect[i].left, mRect[i].top, 0xFF, 20);
			}
			Global.drawImage(canvas, Res.pkcelebrity_btn_png[i], 
					mRect[i].centerX(), mRect[i].centerY(), 3);
		}
		
		/* 画框 */
		int startRectIndex = mPageList.getPageIndex() * mPageList.getNumPerPage();
		// Page p with N per page covers indices pN to pN+N-1, cut at the list size, so the last
		// page may be partly filled and an empty list gives an empty range.
		int endRectIndex = Math.min(
				startRectIndex + mPageList.getNumPerPage(), mCurrentFameUserList.size());
		for (int i = startRectIndex; i < endRectIndex; i++) {
			if (i != mFameIndex) {
				paintScaleSingleFame(canvas, i, 1.0f);
			} else {
				// The selected frame grows over three paints to 1.04, 1.08 and 1.12 times its
				// size, then stays at 1.12 until mSelectAniCnt is reset.
				if (mSelectAniCnt < 3) {
					paintScaleSingleFame(canvas, i, 1.0f + 0.04f * (mSelectAniCnt + 1));
					mSelectAniCnt++;
				} else {
					paintScaleSingleFame(canvas, i, 1.12f);
				}
			}
		}
		
		// 更新中
		if (startRectIndex >= endRectIndex) {
			// Reached when the current page has no celebrities, for example on an empty tab.
			Rect showRect = mPageList.getShowRect();
			
			int fontH = 22;
			String str = "";
			
			// Adds 0 to 3 dots, one step every 4 frames; at mCnt 13, 13/4 is 3, so three dots are
			// shown.
			for (int i = 0; i < (mCnt / 4) % 4; i++) {
				str = str + " . ";
			}
			Global.drawHollowString(canvas, fontH, 1, "更新中" + str, 
					showRect.left + 10, showRect.top + 10, 
					20, 0xFFFFFFFF, 0xFF000000);
		}
		
		/* 翻页 */
		Global.drawImage(canvas, Res.pkcelebrity_btn_png[5], mRect[5].centerX(), mRect[5].centerY(), 3);
		Global.drawImage(canvas, Res.pkcelebrity_btn_png[6], mRect[6].centerX(), mRect[6].centerY(), 3);
		// 页码
		int pageNum = mPageList.getPageNum();
		// An empty list has zero pages, which is shown as page 1 of 1.
		if (pageNum == 0) {
			pageNum = 1;
		}
		int fontH = 22;
		Global.drawString(canvas, fontH, 2, 
				0xFFFF0000, ("第" + (mPageList.getPageIndex() + 1) + "/" + pageNum + "页"), 
				mUIRect.width() / 2, mUIRect.height() - MARGIN, 33);
		
		/* 关闭按钮 */
		Global.drawImage(canvas, Res.common_bigclose_png, mCloseRect.centerX(), mCloseRect.centerY(), 3);
		
		// 恢复坐标系
		canvas.translate(-mUIRect.left, -mUIRect.top);
		// After the translation is undone, the clip is set to the full 800 by 480 area before the
		// title is drawn in screen coordinates on mUIRect's top edge.
		Global.setClip(canvas, 0, 0, 800, 480);
		
		Common.paintTitle(canvas, Res.common_title_frame_png, 
				"挑战名人", mUIRect.centerX(), mUIRect.top);
	}
	
	
	// 放大画框
	private void paintScaleSingleFame(Canvas canvas, int index, float scale) {
		Rect rect = mPageList.getListRectByIndex(index);
		// At scale 1 the frame is drawn in place. Otherwise it is rendered into a bitmap the size
		// of its cell, that bitmap is drawn scaled about the cell centre, and then it is recycled.
		if (scale == 1.0f) {
			paintSingleFame(canvas, index, rect.left, rect.top, rect.width(), rect.height());
		} else{
			// 创建缓冲区，防止计算超出绘制区域
			Bitmap buffer = Global.createBuffer(rect.width(), rect.height());
		
			// 放至于缓冲区
			Canvas bCanvas = Global.getCanvas(buffer);
			paintSingleFame(bCanvas, index, 0, 0, rect.width(), rect.height());
			
			Global.drawScaleImage(canvas, buffer, scale, scale, 
					rect.centerX(), rect.centerY(), 0xff, 3);
			
			buffer.recycle();
		}
	}
	
	
	// 绘制名人
	private void paintSingleFame(Canvas canvas, int index, int x, int y, int w, int h) {
		// The empty frame is drawn for every index; the portrait and name are drawn only when the
		// index lies inside the current list.
		Global.drawImage(canvas, Res.pkcelebrity_frame_png, x, y, 20);
		
		if (index < mCurrentFameUserList.size() ) { // 是否有名人
			Struct_FamousUser famousUser = mCurrentFameUserList.get(index);
			// 头像
			Global.drawImage(canvas, Res.multi_head_bmp[famousUser.mFameSex][0], 
					x + w / 2, y + 8, 0xFF, 17);
			// 名字
			String nickName = Common.limitStringWidth(famousUser.mFameName, 4);
			Global.drawString(canvas, 18, 0, 0xFF4C2300, 
					nickName, x + w / 2, y + h - 28, 17);
		}
	}
	
	
	public void doIdle() {
		// An idle event only closes the popup; the grid state is left as it is.
		switch (mState) {
		case FAME_MENU:
			mState = -1;
			break;	
		}
	}
	
	
	/**
	 * Returns true only when it closed the popup, so the caller handles back itself otherwise.
	 */
	public boolean doBack() {
		boolean flag = false;
		
		switch (mState) {
		case FAME_MENU:
			mState = -1;
			flag = true;
			break;
		}
		
		return flag;
	}
	
	
	public boolean doTouchUp(int kx, int ky) {
		switch (mState) {
		case -1:
			// The grid is hit-tested first; the touch is made relative to mUIRect because the cell
			// rectangles are.
			int index = mPageList.getListIndex(kx - mUIRect.left, ky - mUIRect.top);
			if (index >= 0) {
				// Tapping the same celebrity again keeps its zoom finished instead of replaying
				// it.
				if (index != mFameIndex) {
					mSelectAniCnt = 0;
				}
				mFameIndex = index;
				// 进入名人菜单
				mState = FAME_MENU;
				Rect rect = mPageList.getListRectByIndex(mFameIndex);
				// The popup is positioned in screen coordinates, so the cell rectangle is shifted
				// by mUIRect's corner.
				Rect menuRect = new Rect(
						mUIRect.left + rect.left, mUIRect.top + rect.top, 
						mUIRect.left + rect.right, mUIRect.top + rect.bottom);
				mFameMenu.setPosition(menuRect);
				return true;
			}
			index = getRectIndex(kx, ky);
			if (index >= 0) {
				switch (index) {
				case 0:	// 热门
				case 1:	// 娱乐
				case 2:	// 运动
				case 3:	// 金融
				case 4:	// 文化
					// Tapping the active tab again does nothing, which keeps its page and
					// selection.
					if (index != mFameStyle) {
						mFameStyle = index;
						setFameStyle();
					}
					break;
				case 5: // 翻页(上翻)
					mPageList.lastPage();
					break;
				case 6: // 翻页(下翻)
					mPageList.nextPage();
					break;
				}
				return true;
			}
			
			Point touchPoint = new Point(kx - mUIRect.left, ky - mUIRect.top);
			if (Global.pointInRect(touchPoint, mCloseRect)) {
				mGame.mBaseUI.toLastUI();
				return true;
			}
			
			break;
		case FAME_MENU:
			// Any touch closes the popup; the touch then counts only if it lands on a menu item,
			// otherwise the method returns false.
			doBack();	// 弹出菜单 关闭
			
			index = mFameMenu.getItemIndex(kx, ky);
			if (index >= 0) {
				Struct_FamousUser famousUser = mCurrentFameUserList.get(mFameIndex);
				Rect rect = mPageList.getListRectByIndex(mFameIndex);
				
				switch (index) {
				case 0:	// 挑战
					int money = 2000;
					// The challenge costs 2000; if payCost returns false, nothing else happens.
					// Otherwise the win or loss is decided, the award is computed, and the result
					// window opens at the cell centre in screen coordinates.
					if (mGame.mDataProcess.payCost(money, 0, 0, true)) {
						// 扣钱，打开战斗结果
						Point pos = new Point(
								mUIRect.left + rect.centerX(), 
								mUIRect.top + rect.centerY());
						boolean bWin = mGame.mDataProcess.winNPC();
						int[] awardAttribute = mGame.mDataProcess.getFightAward(3, null, bWin);
						mGame.mFrontUI.open(4, 
								new Object[] {3, pos, bWin, awardAttribute});
						// 分享战斗
						mGame.mShareSystem.fightShare(
								"战斗分享", bWin, famousUser);
						// 客户数据统计
						mGame.mClientDataSystem.consume(2, money, "4");// 挑战名人
					}
					break;
				}
				return true;
			}
			break;
		}
		
		return false;
	}
	
	
	/**
	 * 初始化布局矩形
	 */
	private void initRect() {
		/* 位置 */
		int kx = 170 / 2;
		int ky = 54 / 2;
		// mUIRect spans x 85 to 715 and y 27 to 453, so it is 630 wide and 426 high; every other
		// rectangle here is relative to its corner.
		mUIRect = new Rect(kx, ky, 715, 453);
		
		/* 大小 */
		mRect = new Rect[RECTNUM];
		
		int w = 102, kw = w, h = 56, kh = h;
		kx = MARGIN * 2;
		ky = MARGIN + 3;
		// Five tabs of 102 by 56 are laid side by side from x 40 at y 23: tab 0 covers x 40 to 142
		// and tab 4 covers x 448 to 550.
		for (int i = 0; i < 5; i++) {
			mRect[i] = new Rect(i * w + kx, ky, i * w + kw + kx, kh + ky);
		}

		// 画框背景
		kw = 550; kh = 346;
		kx = MARGIN * 2;
		ky = MARGIN + h;
		// The height value is used directly as the bottom y, so the grid area runs from y 76 to
		// 346 and from x 40 to 590.
		int bottomY = kh;
		mBgRect = new Rect(kx, ky, kx + kw, bottomY);
		
		// 左右翻页按钮
		kw = 85; kh = 40;
		kx = mBgRect.left;
		// The page buttons sit 20 below the grid, at y 366 to 406: previous at x 40 to 125, next
		// at x 505 to 590.
		ky = bottomY + MARGIN;
		mRect[5] = new Rect(kx, ky, kx + kw, ky + kh);
		kx = mBgRect.right - kw;
		mRect[6] = new Rect(kx, ky, kx + kw, ky + kh);
		
		// 关闭按钮
		w = 64; h = 64;
		// The close button sits in the top right corner, at x 566 to 630 and y 0 to 65.
		kx = mUIRect.width() - w;
		ky = 0;
		mCloseRect = new Rect(kx, ky, kx + w, ky + h + 1); 
	}
	
	
	/**
	 * 获取触点索引
	 */
	private int getRectIndex(int kx, int ky) {
		Point touchPoint = new Point(kx - mUIRect.left, ky - mUIRect.top);
		
		// Returns the first match in array order, or -1 when none matches.
		for (int i = 0; i < RECTNUM; i++) { 
			if (Global.pointInRect(touchPoint, mRect[i])) {
				return i;
			}
		}
		
		return -1;
	}
	
	
	/**
	 * 初始化名人列表
	 */
	private void initFameList() {
		// 娱乐
		mHotFameUserList = new ArrayList<Struct_FamousUser>();
		
		// The hot list is built from the other four lists: every celebrity with attention of 50 or
		// more, in entertainment, sports, finance and culture order, so it holds the same objects.
		mEntertainmentFameUserList = mGame.mDataPool.getFameList(0);
		Struct_FamousUser fu;
		for (int i = 0; i < mEntertainmentFameUserList.size(); i++) {
			fu = mEntertainmentFameUserList.get(i);
			if (fu.mFameAttention >= 50) { // 关注度达到50的为热门
				mHotFameUserList.add(fu);
			}
		}
		
		// 运动
		mSportsFameUserList = mGame.mDataPool.getFameList(1);
		for (int i = 0; i < mSportsFameUserList.size(); i++) {
			fu = mSportsFameUserList.get(i);
			if (fu.mFameAttention >= 50) { // 关注度达到50的为热门
				mHotFameUserList.add(fu);
			}
		}
		
		// 金融
		mFinanceFameUserList = mGame.mDataPool.getFameList(2);
		for (int i = 0; i < mFinanceFameUserList.size(); i++) {
			fu = mFinanceFameUserList.get(i);
			if (fu.mFameAttention >= 50) { // 关注度达到50的为热门
				mHotFameUserList.add(fu);
			}
		}
		
		// 文化
		mCultureFameUserList = mGame.mDataPool.getFameList(3);
		for (int i = 0; i < mCultureFameUserList.size(); i++) {
			fu = mCultureFameUserList.get(i);
			if (fu.mFameAttention >= 50) { // 关注度达到50的为热门
				mHotFameUserList.add(fu);
			}
		}
	}
	
	
	private void setFameStyle() {
		switch (mFameStyle) {
		case 0:
			mCurrentFameUserList = mHotFameUserList;
			break;
		case 1:
			mCurrentFameUserList = mEntertainmentFameUserList;
			break;
		case 2:
			mCurrentFameUserList = mSportsFameUserList;
			break;
		case 3:
			mCurrentFameUserList = mFinanceFameUserList;
			break;
		case 4:
			mCurrentFameUserList = mCultureFameUserList;
			break;
		}
		
		// The page controller only receives the count, so it is reset on every switch; the
		// selection is cleared because its index belonged to the previous list.
		mPageList.setList(mCurrentFameUserList.size());	// 设置名录
		
		mFameIndex = -1;
		mSelectAniCnt = 0;
	}
	
}
