/*
 * Shows one topic from TOPIC as pages in a 560x200 panel low on the screen, the girl image on the
 * left and the page text on the right. init clamps the topic, lays out the panel-relative rects,
 * loads the layer's resources and shows page 0; setPage splits each page's text to the text width.
 * Forward steps on and, past the last page, closes, releases the resources and may open the
 * pointer guide from TOPICGUIDE; back steps back, and doBack on the first page only releases.
 */
package com.syribex.game.ui.front;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.res.Res;
import com.syribex.game.res.ui.LayerGuideIntroRes;
import com.syribex.game.ui.GuideProcedure;

/**
 * The guide girl explains one topic over a few pages, with back and forward buttons. When asked,
 * the last page hands over to a pointer guide on the street tool bar.
 */
public class Layer_GuideIntro
{
	private static final int FONTH = 20;
	private static final int LINESPACING = 8;
	private static final int MARGIN = 20;
	private static final int GIRLWIDTH = 130;

	/**
	 * Each row is one topic and each string one page; every row holds two pages. TOPICGUIDE is
	 * indexed by the same topic, so it needs one entry per row.
	 */
	private static final String[][] TOPIC = {
		{"这里是你住的街道，每扇门后都住着一位玩家。", "点击别人的房门可以打劫或拜访，也可以搬到空房子里去。"},
		{"打劫其他玩家可以抢到金币。", "打劫好人会让你变坏，打劫坏人却是为民除害。"},
		{"在公司里可以雇佣小弟为你打工赚钱。", "小弟越多收入越高，小弟栏不够时可以开启新的小弟栏。"},
		{"给小弟安排工作，工作完成后就有工资。", "记得及时领取工资，加速卡可以让工作提前完成，在商店里就能买到。"},
		{"别人小弟的工资还没领取时，你可以去偷一把。", "每份工资最多被偷5次，小心自己的工资也被偷哦。"},
		{"在战斗菜单里可以挑战其他玩家、名人，还能参加比武。", "胜利可以获得金币、经验和人气。"},
		{"点击好友按钮可以添加好友。", "邀请微博好友一起来玩，还有丰厚奖励。"},
		{"神秘礼包里的道具已经放进了你的背包。", "点击头像打开个人信息，就能在背包里查看和使用它们。"},
	};
	// The pointer guide each topic hands over to, -1 for none.
	private static final int[] TOPICGUIDE = {-1, -1, -1, GuideProcedure.GUIDE_STORE, -1, -1, GuideProcedure.GUIDE_FRIEND, GuideProcedure.GUIDE_USER};

	private Game mGame;
	private int mIndex;
	private boolean mOpenGuide;
	private int mPage;
	private String[] mPageText;
	private Rect mUIRect;
	private Rect mTextRect;
	private Rect mBackBtnRect;
	private Rect mForwardBtnRect;

	public Layer_GuideIntro(Game game)
	{
		mGame = game;
	}

	public void destroy()
	{
		mGame = null;
		mPageText = null;
		mUIRect = null;
		mTextRect = null;
		mBackBtnRect = null;
		mForwardBtnRect = null;
	}

	/**
	 * index is the topic; openGuide starts the topic's pointer guide after the last page.
	 */
	public void init(int index, boolean openGuide)
	{
		// An out-of-range topic is clamped, e.g. 9 becomes 7 and -1 becomes 0.
		mIndex = Math.max(0, Math.min(index, TOPIC.length - 1));
		mOpenGuide = openGuide;
		mUIRect = new Rect(120, 250, 680, 450);
		// Panel-relative: the text area is (130,20)-(540,120), 410 pixels wide, above a button row
		// at y 140-180 with back from x 130 and forward ending 20 from the right edge.
		mTextRect = new Rect(GIRLWIDTH, MARGIN, mUIRect.width() - MARGIN, mUIRect.height() - 40 - 2 * MARGIN);
		int y = mUIRect.height() - 40 - MARGIN;
		mBackBtnRect = new Rect(GIRLWIDTH, y, GIRLWIDTH + 86, y + 40);
		mForwardBtnRect = new Rect(mUIRect.width() - MARGIN - 86, y, mUIRect.width() - MARGIN, y + 40);
		// Loaded on each init; release() runs when forward passes the last page or back is pressed
		// on the first.
		LayerGuideIntroRes.load(mGame.mActivity.getResources());
		setPage(0);
	}

	public void paint(Canvas canvas)
	{
		canvas.translate(mUIRect.left, mUIRect.top);
		Common.drawFrame(canvas, Res.guideintro_frame_bmp, 0, 0, mUIRect.width(), mUIRect.height(), 20, 0);
		// The girl image changes with the page, wrapping by the array length, and is centred in
		// the 130-pixel left column.
		Global.drawImage(canvas, Res.guideintro_girl_png[mPage % Res.guideintro_girl_png.length], GIRLWIDTH / 2, mUIRect.height() / 2, 3);
		int y = mTextRect.top;
		for (int i = 0; i < mPageText.length; i++)
		{
			Global.drawString(canvas, FONTH, 0, 0xFF000000, mPageText[i], mTextRect.left, y, 20);
			y += FONTH + LINESPACING;
		}
		if (mPage > 0)
			Global.drawImage(canvas, Res.guideintro_btn_back_png, mBackBtnRect.left, mBackBtnRect.top, 20);
		Global.drawImage(canvas, Res.guideintro_btn_forward_png, mForwardBtnRect.left, mForwardBtnRect.top, 20);
		canvas.translate(-mUIRect.left, -mUIRect.top);
		Global.setClip(canvas, 0, 0, 800, 480);
	}

	public boolean doTouchUp(int x, int y)
	{
		Point p = new Point(x - mUIRect.left, y - mUIRect.top);
		if (Global.pointInRect(p, mForwardBtnRect))
		{
			// On the last page forward ends the layer instead of turning.
			if (mPage + 1 < TOPIC[mIndex].length)
			{
				setPage(mPage + 1);
			}
			else
			{
				mGame.mFrontUI.doClose();
				release();
				if (mOpenGuide && TOPICGUIDE[mIndex] >= 0)
					mGame.mGuideProcedure.open(TOPICGUIDE[mIndex]);
			}
			return true;
		}
		// The mPage check keeps the undrawn back button on page 0 from reacting.
		if (mPage > 0 && Global.pointInRect(p, mBackBtnRect))
		{
			setPage(mPage - 1);
			return true;
		}
		return false;
	}

	/**
	 * Back turns to the previous page; on the first page the layer closes.
	 */
	public boolean doBack()
	{
		if (mPage > 0)
		{
			setPage(mPage - 1);
			return true;
		}
		release();
		// false leaves the back press to the caller; the resources are already released by then.
		return false;
	}

	private void setPage(int page)
	{
		mPage = page;
		mPageText = Global.splitString(TOPIC[mIndex][page], FONTH, mTextRect.width(), 0, "\n");
	}

	private void release()
	{
		LayerGuideIntroRes.release();
	}
}
