/*
 * Shows a modal choice dialog for one of five boosts and carries out the option the player
 * confirms. init picks the title, info lines and option rows for a style, then initRect lays out
 * every box relative to the dialog's top-left corner. paint draws the boxes after translating the
 * canvas. doTouchUp either moves the highlighted row or closes the front UI, and for the confirm
 * button it dispatches by style to a do... method. Each option row pairs a label with a unit word,
 * which is a currency or an item name. The action methods read that unit word back to choose
 * between paying and spending items, so the row builders and the actions must use identical
 * strings.
 */
package com.syribex.game.ui.front;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.struct.client.Struct_Item;
import com.syribex.game.data.struct.client.Struct_UserAttribute;
import com.syribex.game.data.struct.client.Struct_UserCorpPara;
import com.syribex.game.data.struct.client.Struct_UserGameData;
import com.syribex.game.data.struct.client.Struct_UserItem;
import com.syribex.game.res.Res;

/**
 * Holds one dialog at a time. Calling init again replaces all content and layout, so an instance
 * can be reused for another style.
 */
public class Dlg_Select {

	/**
	 * Font heights passed to Global.drawString and Global.stringWidth. initRect also writes 18 and
	 * 10 as literals beside CONTEXTFONTH and LINESPACING, so a change to either constant has to be
	 * made in both places.
	 */
	private static final int TITLEFONTH = 24;
	private static final int CONTEXTFONTH = 18;

	private static final int LINESPACING = 10;

	/**
	 * Padding between the dialog edge, the title, the content frame and the inner boxes.
	 */
	private static final int MARGIN = 20;

	/**
	 * Style codes accepted by init. The same value later selects the action in doYesBtnClick.
	 */
	public static final int SPEEDUPJOB = 0;
	public static final int BUYEMPLOYEESPACE = 1;
	public static final int ADDCOMBATCNT = 2;
	public static final int ADDBHRI = 3;
	public static final int ADDSAFETIME = 4;
	
	private Game mGame;

	/**
	 * Set only by init. doYesBtnClick reads it when the confirm button is pressed.
	 */
	private int mDialogStyle;

	/**
	 * mUIRect is in screen coordinates. All the other rects are relative to its top-left corner,
	 * which is why paint translates the canvas and the touch code subtracts mUIRect's origin.
	 */
	private Rect mUIRect;
	private Rect mTitleRect;
	private Rect mContextRect;
	private Rect mYesBtnRect;
	private Rect mNoBtnRect;
	private Rect mSmallCloseBtnRect;
	private Rect mInfoRect;
	/**
	 * Parallel to mInfoText: entry i is the one-line box where info line i is drawn.
	 */
	private Rect[] mInfoTextRect;
	private Rect mSelectRect;
	/**
	 * Parallel to mSelectText. These boxes double as the touch targets for choosing a row.
	 */
	private Rect[] mSelectTextRect;

	/**
	 * Index into both mSelectText and mSelectTextRect. It is reset to 0 on every init, and only a
	 * touch on an option row changes it.
	 */
	private int mSelectIndex;

	private String mTitle;
	private String[] mInfoText;
	/**
	 * Each row is {label, unit}. The unit decides whether an icon or text is drawn after the
	 * label, and which branch the action method takes.
	 */
	private String[][] mSelectText;

	/**
	 * Stores only the game reference. init must run before paint or doTouchUp, because the rects
	 * and texts are created there.
	 */
	public Dlg_Select(Game game) {
		mGame = game;
	}

	/**
	 * Drops every reference. After this, init would fail on mGame, so the instance cannot be used
	 * again.
	 */
	public void destroy() {
		mGame = null;

		mUIRect = null;
		mTitleRect = null;
		mContextRect = null;
		mYesBtnRect = null;
		mNoBtnRect = null;
		mSmallCloseBtnRect = null;
		mInfoRect = null;
		mInfoTextRect = null;
		mSelectRect = null;
		mSelectTextRect = null;

		mTitle = null;
		mInfoText = null;
		mSelectText = null;
	}

	/**
	 * Fills title, info lines and option rows for the given style, then sizes the layout from how
	 * many of each there are. A style outside the five constants leaves the texts from the
	 * previous init. On a fresh instance those texts are null, and initRect reads their lengths.
	 */
	public void init(int style) {
		mDialogStyle = style;

		switch (mDialogStyle) {
		case SPEEDUPJOB:
			mTitle = "工作加速";
			// The job info lines come from the corp screen object, so that screen's data must
			// already be loaded when this style is opened.
			mInfoText = mGame.mBaseUI.mUIMyCorp.getJobInfoText();
			mSelectText = getSpeedUpJobSelectText();
			break;
		case BUYEMPLOYEESPACE:
			mTitle = "购买小弟栏";
			// Read here only for the info lines. The option builder and doBuyEmployeeSpace each
			// read the count again themselves.
			int curCount = Struct_UserCorpPara
					.getEmployeeNum(mGame.mDataPool.mMine.mUserCorpPara);
			mInfoText = new String[] {
					Global.sumStr("已开启小弟栏数量：", curCount),
					Global.sumStr("您将开启第", curCount + 1, "个小弟栏") };
			mSelectText = getBuyEmployeeSpaceSelectText();
			break;
		case ADDCOMBATCNT:
			mTitle = "增加GPS挑战场次";
			mInfoText = new String[] { "GPS挑战剩余场次：" + mGame.mDataProcess.getCombatRemainCnt(), 
					mGame.mDataProcess.getAddCombatCntRemainTime() + "后增加1场", "您可以通过使用道具或消费蓝钻增加GPS挑战场次"};
			mSelectText = getAddCombatCntSelectText();
			break;
		case ADDBHRI:
			mTitle = "增加人气";
			mInfoText = new String[] {
					Global.sumStr("剩余人气：", Struct_UserAttribute
							.getBHRI(mGame.mDataPool.mMine.mUserAttribute)),
					"您可以通过使用道具或消费蓝钻增加人气" };
			mSelectText = getAddBHRISelectText();
			break;
		case ADDSAFETIME:
			mTitle = "安全保护";
			mInfoText = new String[] {
					"您未对小弟采取任何保护措施",
					"您可通过使用道具或消费蓝钻来保护小弟免受骚扰",
					"提示：保护时间不能累加，且在保护失效前不能再",
					"次进行安全保护" };
			mSelectText = getAddSafeTimeSelectText();
			break;
		default:
			break;
		}

		// Must follow the switch, because every height in initRect is derived from
		// mInfoText.length and mSelectText.length.
		initRect();
		mSelectIndex = 0;	//默认把第一个选项选中
		
	}
	
	/**
	 * Converts the local confirm-button box to screen coordinates. With the worked layout in
	 * initRect, (268,256,354,296) becomes (428,338,514,378).
	 */
	public Rect getYesBtnRect(){
		return new Rect(mUIRect.left+mYesBtnRect.left, mUIRect.top+mYesBtnRect.top
				, mUIRect.left+mYesBtnRect.right, mUIRect.top+mYesBtnRect.bottom);
	}

	/**
	 * Draws in local coordinates, from back to front: frame, title, content frame, info lines,
	 * option box, highlight, option rows, balance, buttons. It then restores the translation.
	 */
	public void paint(Canvas canvas) {
		// 把坐标移到UIRect左上角的坐标
		canvas.translate(mUIRect.left, mUIRect.top);

		// The outer frame covers the whole dialog, starting at the translated origin.
		Common.drawFrame(canvas, Res.common_frame_bmp[1], 0, 0, mUIRect
				.width(), mUIRect.height(), 22, 0);

		Global.drawString(canvas, TITLEFONTH, 1, Color.BLACK,
				mTitle, mTitleRect.centerX(), mTitleRect.centerY(), 3);
		Common.drawFrame(canvas, Res.common_frame_bmp[3], mContextRect.left,
				mContextRect.top, mContextRect.width(), mContextRect.height(),
				22, 0);

		int i;
		// Info lines are drawn from the left edge of their boxes and centred vertically on each
		// box.
		for (i = 0; i < mInfoText.length; i++) {
			Global.drawString(canvas, CONTEXTFONTH, 0, Color.BLACK, mInfoText[i],
					mInfoTextRect[i].left, mInfoTextRect[i].centerY(), 6);
		}

		Common.drawFrame(canvas, Res.common_frame_bmp[16], mSelectRect.left,
				mSelectRect.top, mSelectRect.width(), mSelectRect.height(), 20,
				0);
		// The highlight frame is drawn behind the selected row before any text, so that row's
		// white text lands on top of it.
		Common.drawFrame(canvas, Res.common_frame_bmp[0], mSelectTextRect[mSelectIndex].left,
				mSelectTextRect[mSelectIndex].top, mSelectTextRect[mSelectIndex].width(), 
				mSelectTextRect[mSelectIndex].height(), 15, 0);
		
		int tmpX, labelW, unitW, textY;
		for (i = 0; i < mSelectText.length; i++) {
			labelW = Global.stringWidth(mSelectText[i][0], CONTEXTFONTH, 0);
			unitW = Global.stringWidth(mSelectText[i][1], CONTEXTFONTH, 0);
			
			// Places the label's end and the unit's start at the same x, so that the pair together
			// is centred in the row. For a row 400 wide with labelW 220 and unitW 36, tmpX = left
			// + 292 and the pair spans left+72 to left+328. The centring uses the unit word's text
			// width even when an icon is drawn in its place.
			tmpX = mSelectTextRect[i].left + (mSelectTextRect[i].width()+labelW-unitW)/2;
			textY = mSelectTextRect[i].centerY();
			
			if (i == mSelectIndex) {
				Global.drawString(canvas, CONTEXTFONTH, 0,
						Color.WHITE, mSelectText[i][0], tmpX, textY, 10);
			} else {
				Global.drawString(canvas, CONTEXTFONTH, 0, Color.BLACK,
						mSelectText[i][0], tmpX, textY, 10);
			}
			
			// For the two currency words, a 21×21 cell from the shared icon sheet is drawn at tmpX
			// instead of the word. Any other unit, such as an item name, is drawn as text in the
			// row's colour.
			if (mSelectText[i][1].equals("蓝钻")) {
				Global.drawClipImage(canvas, Res.common_icon_bmp[2], 126, 0, 21,
						21, tmpX, textY, 255, 6);
			} else if (mSelectText[i][1].equals("金币")) {
				Global.drawClipImage(canvas, Res.common_icon_bmp[2], 21, 0, 21,
						21, tmpX, textY, 255, 6);
			} else {
				if (i == mSelectIndex) {
					Global.drawString(canvas, CONTEXTFONTH, 0, Color.WHITE,
							mSelectText[i][1], tmpX, textY, 6);
				} else {
					Global.drawString(canvas, CONTEXTFONTH, 0, Color.BLACK,
							mSelectText[i][1], tmpX, textY, 6);
				}
			}
		}

		// Shows the value from Struct_UserAttribute.getGold next to the diamond image, level with
		// the button row near the left of the content frame. The value is read on every paint, so
		// it follows payments made while the dialog is open.
		Global.drawImage(canvas, Res.common_diamond_bmp, mContextRect.left+50, 
				mYesBtnRect.centerY(), 255, 10);
		Common
		.drawNum(
				canvas,
				Res.common_num_bmp[8],
				Integer
						.toString(Struct_UserAttribute
								.getGold(mGame.mDataPool.mMine.mUserAttribute)),
				1.0f, 10, 13, -2, mContextRect.left+50, mYesBtnRect.centerY(), 255, 6);

		Global.drawImage(canvas, Res.common_yes_png, mYesBtnRect.left,
				mYesBtnRect.top, 20);
		Global.drawImage(canvas, Res.common_no_png, mNoBtnRect.left,
				mNoBtnRect.top, 20);
		Global.drawImage(canvas, Res.common_smallclose_png,
				mSmallCloseBtnRect.centerX(), mSmallCloseBtnRect.centerY(), 3);

		// Undoes the translation and resets the clip to the full 800×480 screen, so drawing that
		// follows is not affected by this dialog.
		canvas.translate(-mUIRect.left, -mUIRect.top);
		Global.setClip(canvas, 0, 0, 800, 480);
	}

	/**
	 * Takes screen coordinates. Returns true when the touch hit an option row or one of the three
	 * buttons, and false otherwise so the caller can handle it.
	 */
	public boolean doTouchUp(int x, int y) {
		boolean result = false;

		Point p = new Point(x - mUIRect.left, y - mUIRect.top);

		int rectIndex;
		// Option rows are tested before the buttons. A point inside both would count as a row
		// selection.
		rectIndex = getSelectTextRectIndex(x, y);
		if (rectIndex >= 0) {
			//选中选项
			mSelectIndex = rectIndex;
			result = true;
		} else if (Global.pointInRect(p, mYesBtnRect)) {
			// 点击确定按钮
			mGame.mFrontUI.doClose();
			// The front UI is closed before the action runs. The action still reads mSelectIndex
			// and mSelectText from this object.
			doYesBtnClick();
			result = true;
		} else if (Global.pointInRect(p, mNoBtnRect)) {
			// 点击取消按钮
			mGame.mFrontUI.doClose();
			result = true;
		} else if (Global.pointInRect(p, mSmallCloseBtnRect)) {
			// 点击小X
			mGame.mFrontUI.doClose();
			result = true;
		}

		return result;
	}

	/**
	 * Routes to the action for the style set in init. An unknown style does nothing.
	 */
	private void doYesBtnClick() {
		switch (mDialogStyle) {
		case SPEEDUPJOB:
			doSpeedUpJob();
			break;
		case BUYEMPLOYEESPACE:
			doBuyEmployeeSpace();
			break;
		case ADDCOMBATCNT:
			doAddCombatCnt();
			break;
		case ADDBHRI:
			doAddBHRI();
			break;
		case ADDSAFETIME:
			doAddSafeTime();
			break;
		default:
			break;
		}
	}
	
	private void initRect() {
		int tmpH;
		
		tmpH = 18*mInfoText.length + 10*(mInfoText.length-1);
		int infoH = tmpH;
		
		// Uses n+1 gaps, so there is a 10 gap above the first option and below the last.
		tmpH = 18*mSelectText.length + 10*(mSelectText.length+1);
		int selectH = tmpH;
		
		tmpH = 20 + infoH + 20 + selectH + 20;
		int contextH = tmpH;
		
		tmpH = 40;
		int btnH = tmpH;
		
		// 标题区域 + 内容区域 + 按钮区域
		tmpH = TITLEFONTH + MARGIN * 2 + contextH + 20 + btnH + 20;
		
		// A fixed width of 480, centred on an 800-wide screen (160 to 640) and centred vertically
		// on a 480-high screen.
		mUIRect = new Rect(160, (480 - tmpH) / 2, 640, (480 - tmpH)
				/ 2 + tmpH);

		int tmpW, tmpX, tmpY;

		tmpW = Global.stringWidth(mTitle, TITLEFONTH, 1);
		tmpH = TITLEFONTH;
		tmpX = (mUIRect.width() - tmpW) / 2;
		tmpY = MARGIN;
		mTitleRect = new Rect(tmpX, tmpY, tmpX + tmpW, tmpY + tmpH);

		tmpW = mUIRect.width() - MARGIN * 2;
		tmpH = 20+infoH+20+selectH+20;
		tmpX = MARGIN;
		// The content frame starts at 64: the title top of 20, plus the title height of 24, plus
		// another 20.
		tmpY = mTitleRect.bottom + MARGIN;
		mContextRect = new Rect(tmpX, tmpY, tmpX + tmpW, tmpY + tmpH);

		tmpW = 86;
		tmpH = 40;
		// Right-aligns the pair of 86-wide buttons with a 20 gap between them. In a 480-wide
		// dialog, Yes starts at 268 and No at 374, so No ends 20 from the right edge.
		tmpX = mUIRect.width() - 86 * 2 - MARGIN - 20;
		tmpY = mContextRect.bottom + MARGIN;
		mYesBtnRect = new Rect(tmpX, tmpY, tmpX + tmpW, tmpY + tmpH);
		tmpX += 20 + 86;
		mNoBtnRect = new Rect(tmpX, tmpY, tmpX + tmpW, tmpY + tmpH);

		tmpW = 114;
		tmpH = 21;
		// The close box starts 78 left of the right edge and runs from 19 above the top down to
		// 44. It reaches past the frame edges, and the close icon is drawn at its centre.
		tmpX = mUIRect.width() - 76 - 2;
		tmpY = 2 - tmpH;
		mSmallCloseBtnRect = new Rect(tmpX, tmpY, tmpX + tmpW, TITLEFONTH + MARGIN);

		
		tmpW = mContextRect.width() - MARGIN * 2;
		tmpH = 18*mInfoText.length + 10*(mInfoText.length-1);
		tmpX = mContextRect.left+MARGIN;
		tmpY = mContextRect.top+MARGIN;
		mInfoRect = new Rect(tmpX, tmpY, tmpX+tmpW, tmpY+tmpH);
		mInfoTextRect = new Rect[mInfoText.length];
		for (int i = 0; i < mInfoText.length; i++) {
			// Each info line sits 28 below the previous one (18 high plus the LINESPACING gap) and
			// spans the full inner width.
			mInfoTextRect[i] = new Rect(mInfoRect.left, mInfoRect.top+i*(18+LINESPACING), 
					mInfoRect.right, mInfoRect.top+i*(18+LINESPACING)+18);
		}
		
		tmpW = mContextRect.width() - MARGIN * 2;
		tmpH = 18*mSelectText.length + 10*(mSelectText.length+1);
		tmpX = mContextRect.left+MARGIN;
		tmpY = mInfoRect.bottom+MARGIN;
		mSelectRect = new Rect(tmpX, tmpY, tmpX+tmpW, tmpY+tmpH);
		mSelectTextRect = new Rect[mSelectText.length];
		for (int i = 0; i < mSelectText.length; i++) {
			// Each row box is 28 high, with the 18-high text plus 5 above and below, on a 28
			// pitch. Neighbouring rows therefore touch with no gap, and the first row starts 5
			// below the option box top.
			mSelectTextRect[i] = new Rect(mSelectRect.left, mSelectRect.top-5+LINESPACING+i*(18+LINESPACING), 
					mSelectRect.right, mSelectRect.top+LINESPACING+i*(18+LINESPACING)+18+5);
		}
	}
	
	/**
	 * Returns the first row box containing the point, converted to local coordinates, or -1 when
	 * no row contains it.
	 */
	private int getSelectTextRectIndex(int x, int y) {
		Point p = new Point(x - mUIRect.left, y - mUIRect.top);
		
		for (int i = 0; i < mSelectTextRect.length; i++) {
			if (Global.pointInRect(p, mSelectTextRect[i])) {
				return i;
			}
		}
		
		return -1;
	}
	
	/**
	 * Produces one or two rows, depending on how many prices getPayOfAddEmployeeSpace returns.
	 */
	private String[][] getBuyEmployeeSpaceSelectText() {
		int curCount = Struct_UserCorpPara.getEmployeeNum(mGame.mDataPool.mMine.mUserCorpPara);
		
		String[][] result;
		int[] temp = mGame.mProcessUser.getPayOfAddEmployeeSpace();
		// With two prices, row 0 is the gold-coin price temp[0] and row 1 is the diamond price
		// temp[1]. With any other length, the single row is a diamond price taken from temp[0].
		if (temp.length == 2) {
			result = new String[][]{{Global.sumStr("开启第", (curCount+1), "个小弟栏，消费", temp[0], "个"), "金币"},
					{Global.sumStr("开启第", (curCount+1), "个小弟栏，消费", temp[1], "个"), "蓝钻"}};
		} else {
			result = new String[][]{{Global.sumStr("开启第", (curCount+1), "个小弟栏，消费", temp[0], "个"), "蓝钻"}};
		}
		
		return result;
	}
	
	/**
	 * Fetches the price array and the current count again at click time. Whether the second
	 * payCost argument is used follows from that fresh array.
	 */
	private void doBuyEmployeeSpace() {
		int[] temp = mGame.mProcessUser.getPayOfAddEmployeeSpace();
		
		int curCount = Struct_UserCorpPara.getEmployeeNum(mGame.mDataPool.mMine.mUserCorpPara);

		// Index 1 exists only in the two-price layout, so it always pays diamonds with temp[1]. In
		// every branch, the count is raised, saved, the screen refreshed and the spend logged only
		// when payCost returns true.
		switch (mSelectIndex) {
		case 1:
			//消费蓝钻
			if (mGame.mDataProcess.payCost(0, temp[1], 0, true)) {
				Struct_UserCorpPara.setEmployeeNum(mGame.mDataPool.mMine.mUserCorpPara, curCount+1);
				
				//更新数据库
				mGame.mClientDataSystem.updateUserEmployeeNum();
				
				//若是处于"我的公司"界面则刷新当前界面
				if (mGame.mBaseUI.mCurUI.mLabel == 8) {
					mGame.mBaseUI.mUIMyCorp.refreshData();
				}
				
				
				//记录消费记录
				mGame.mClientDataSystem.consume(1, temp[1], "2");
			}
			break;
		default:
			//有两个选项时第一项消费金币，否则消费蓝钻
			if (temp.length == 2) {
				if (mGame.mDataProcess.payCost(temp[0], 0, 0, true)) {
					Struct_UserCorpPara.setEmployeeNum(mGame.mDataPool.mMine.mUserCorpPara, curCount+1);
					
					//更新数据库
					mGame.mClientDataSystem.updateUserEmployeeNum();
					
					//若是处于"我的公司"界面则刷新当前界面
					if (mGame.mBaseUI.mCurUI.mLabel == 8) {
						mGame.mBaseUI.mUIMyCorp.refreshData();
					}
					
					//记录消费记录
					mGame.mClientDataSystem.consume(2, temp[0], "14");
				}
			} else {
				if (mGame.mDataProcess.payCost(0, temp[0], 0, true)) {
					Struct_UserCorpPara.setEmployeeNum(mGame.mDataPool.mMine.mUserCorpPara, curCount+1);
					
					//更新数据库
					mGame.mClientDataSystem.updateUserEmployeeNum();
					
					//若是处于"我的公司"界面则刷新当前界面
					if (mGame.mBaseUI.mCurUI.mLabel == 8) {
						mGame.mBaseUI.mUIMyCorp.refreshData();
					}
					
					//记录消费记录
					mGame.mClientDataSystem.consume(1, temp[0], "2");
				}
			}
			break;
		}
	}

	/**
	 * 得到工作加速选中的字符串信息
	 */
	private String[][] getSpeedUpJobSelectText() {
		// Always returns four rows: half an hour, one, two and five hours. Small cards (item 50)
		// are offered first, big cards (51) fill rows 1 to 3 only where still empty, item 52 can
		// fill only row 3, and diamonds fill whatever remains. Example with 3 small and 1 big: row
		// 0 uses 1 small, row 1 uses 2 small, and rows 2 and 3 fall back to 20 and 35 diamonds.
		// The one big card is not offered, because row 1 is already taken.
		String result[][] = new String[4][];
		
		int jiaSuKaXiao = mGame.mProcessUser.getUserPropCntInPack(mGame.mDataPool.mMine, 50);	//加速卡小
		int jiaSuKaDa = mGame.mProcessUser.getUserPropCntInPack(mGame.mDataPool.mMine, 51);	//加速卡大
		int jiSuKa = mGame.mProcessUser.getUserPropCntInPack(mGame.mDataPool.mMine, 52);		//急速卡
		
		if (jiaSuKaXiao >= 1) {
			result[0] = new String[]{"提前30分钟完成工作，使用1个", "加速卡（小）"};
		}
		if (jiaSuKaXiao >= 2) {
			result[1] = new String[]{"提前1小时完成工作，使用2个", "加速卡（小）"};
		}
		if (jiaSuKaXiao >= 4) {
			result[2] = new String[]{"提前2小时完成工作，使用4个", "加速卡（小）"};
		}
		if (jiaSuKaXiao >= 10) {
			result[3] = new String[]{"提前5小时完成工作，使用10个", "加速卡（小）"};
		}
		// The result[i] == null checks give small cards priority over big ones, and both over item
		// 52.
		if (jiaSuKaDa >= 1 && result[1] == null) {
			result[1] = new String[]{"提前1小时完成工作，使用1个", "加速卡（大）"};
		}
		if (jiaSuKaDa >= 2 && result[2] == null) {
			result[2] = new String[]{"提前2小时完成工作，使用2个", "加速卡（大）"};
		}
		if (jiaSuKaDa >= 5 && result[3] == null) {
			result[3] = new String[]{"提前5小时完成工作，使用5个", "加速卡（大）"};
		}
		if (jiSuKa >= 1 && result[3] == null) {
			result[3] = new String[]{"提前5小时完成工作，使用1个", "急速卡"};
		}
		// Diamond prices for the four rows are 5, 10, 20 and 35.
		if (result[0] == null) {
			result[0] = new String[]{"提前30分钟完成工作，消费5个", "蓝钻"};
		}
		if (result[1] == null) {
			result[1] = new String[]{"提前1小时完成工作，消费10个", "蓝钻"};
		}
		if (result[2] == null) {
			result[2] = new String[]{"提前2小时完成工作，消费20个", "蓝钻"};
		}
		if (result[3] == null) {
			result[3] = new String[]{"提前5小时完成工作，消费35个", "蓝钻"};
		}
		
		return result;
	}
	
	/**
	 * 执行工作加速
	 */
	private void doSpeedUpJob() {
		// Maps the selected row's unit word back to a speedUpJob call. The first argument follows
		// the row's time: 30, 60, 120 or 300. With diamonds the second argument is the price; with
		// items the call takes the item id and the number of items.
		switch (mSelectIndex) {
		case 1:
			if (mSelectText[1][1].equals("蓝钻")) {
				mGame.mBaseUI.mUIMyCorp.speedUpJob(60, 10);
			} else if (mSelectText[1][1].equals("加速卡（小）")) {
				mGame.mBaseUI.mUIMyCorp.speedUpJob(60, 50, 2);
			} else if (mSelectText[1][1].equals("加速卡（大）")) {
				mGame.mBaseUI.mUIMyCorp.speedUpJob(60, 51, 1);
			}
			break;
		case 2:
			if (mSelectText[2][1].equals("蓝钻")) {
				mGame.mBaseUI.mUIMyCorp.speedUpJob(120, 20);
			} else if (mSelectText[2][1].equals("加速卡（小）")) {
				mGame.mBaseUI.mUIMyCorp.speedUpJob(120, 50, 4);
			} else if (mSelectText[2][1].equals("加速卡（大）")) {
				mGame.mBaseUI.mUIMyCorp.speedUpJob(120, 51, 2);
			}
			break;
		case 3:
			if (mSelectText[3][1].equals("蓝钻")) {
				mGame.mBaseUI.mUIMyCorp.speedUpJob(300, 35);
			} else if (mSelectText[3][1].equals("加速卡（小）")) {
				mGame.mBaseUI.mUIMyCorp.speedUpJob(300, 50, 10);
			} else if (mSelectText[3][1].equals("加速卡（大）")) {
				mGame.mBaseUI.mUIMyCorp.speedUpJob(300, 51, 5);
			} else if (mSelectText[3][1].equals("急速卡")) {
				mGame.mBaseUI.mUIMyCorp.speedUpJob(300, 52, 1);
			}
			break;
		default:
			if (mSelectText[0][1].equals("蓝钻")) {
				mGame.mBaseUI.mUIMyCorp.speedUpJob(30, 5);
			} else if (mSelectText[0][1].equals("加速卡（小）")) {
				mGame.mBaseUI.mUIMyCorp.speedUpJob(30, 50, 1);
			}
			break;
		}
	}

	/**
	 * Item 53 rows are used only where the card count covers the row's need of 1, 2, 4 or 10. The
	 * remaining rows cost 5, 10, 20 or 35 diamonds. Example: with 7 cards, rows 0 to 2 use cards
	 * and row 3 costs 35 diamonds.
	 */
	private String[][] getAddCombatCntSelectText() {
		String result[][] = new String[4][];
		
		int count = mGame.mProcessUser.getUserPropCntInPack(mGame.mDataPool.mMine, 53);	
		
		if (count >= 10) {
			result[0] = new String[]{"立即增加1场GPS挑战场次，使用1个", "挑战卡"};
			result[1] = new String[]{"立即增加2场GPS挑战场次，使用2个", "挑战卡"};
			result[2] = new String[]{"立即增加4场GPS挑战场次，使用4个", "挑战卡"};
			result[3] = new String[]{"立即增加10场GPS挑战场次，使用10个", "挑战卡"};	
		} else if (count >= 4) {
			result[0] = new String[]{"立即增加1场GPS挑战场次，使用1个", "挑战卡"};
			result[1] = new String[]{"立即增加2场GPS挑战场次，使用2个", "挑战卡"};
			result[2] = new String[]{"立即增加4场GPS挑战场次，使用4个", "挑战卡"};
			result[3] = new String[]{"立即增加10场GPS挑战场次，消费35个", "蓝钻"};	
		} else if (count >= 2) {
			result[0] = new String[]{"立即增加1场GPS挑战场次，使用1个", "挑战卡"};
			result[1] = new String[]{"立即增加2场GPS挑战场次，使用2个", "挑战卡"};
			result[2] = new String[]{"立即增加4场GPS挑战场次，消费20个", "蓝钻"};	
			result[3] = new String[]{"立即增加10场GPS挑战场次，消费35个", "蓝钻"};	
		} else if (count >= 1) {
			result[0] = new String[]{"立即增加1场GPS挑战场次，使用1个", "挑战卡"};
			result[1] = new String[]{"立即增加2场GPS挑战场次，消费10个", "蓝钻"};	
			result[2] = new String[]{"立即增加4场GPS挑战场次，消费20个", "蓝钻"};	
			result[3] = new String[]{"立即增加10场GPS挑战场次，消费35个", "蓝钻"};	
		} else {
			result[0] = new String[]{"立即增加1场GPS挑战场次，消费5个", "蓝钻"};
			result[1] = new String[]{"立即增加2场GPS挑战场次，消费10个", "蓝钻"};	
			result[2] = new String[]{"立即增加4场GPS挑战场次，消费20个", "蓝钻"};	
			result[3] = new String[]{"立即增加10场GPS挑战场次，消费35个", "蓝钻"};
		}
		
		return result;
	}
	
	/**
	 * Row i adds 1, 2, 4 or 10 to today's combat count. The diamond branch acts only if payCost
	 * succeeds. The card branch removes that many of item 53 and pops a tip built from the item id
	 * and the count.
	 */
	private void doAddCombatCnt() {
		switch (mSelectIndex) {
		case 1:
			if (mSelectText[1][1].equals("蓝钻")) {
				if (mGame.mDataProcess.payCost(0, 10, 0, true)) {
					// While the tutorial is open, the daily count is left unchanged, but the
					// payment and its record still go through.
					if (!mGame.mTutorials.mIsOpen) {
						Struct_UserGameData.setCombatCntToday(mGame.mDataPool.mMyGameData, 
								Struct_UserGameData.getCombatCntToday(mGame.mDataPool.mMyGameData)+2);
					}
					mGame.mClientDataSystem.consume(1, 10, "3");
				}
			} else if (mSelectText[1][1].equals("挑战卡")) {
				if (!mGame.mTutorials.mIsOpen) {
					Struct_UserGameData.setCombatCntToday(mGame.mDataPool.mMyGameData, 
							Struct_UserGameData.getCombatCntToday(mGame.mDataPool.mMyGameData)+2);
				}
				
				//从背包扣去道具
				Struct_UserItem temp = mGame.mProcessUser.getUserPropInPack(mGame.mDataPool.mMine, 53);
				// The number of cards removed equals the number added to the count in this branch.
				mGame.mClientDataSystem.deleteUserItem(temp, 2);
				
				Struct_Item tempItem = mGame.mDataPool.getItem(53);
				mGame.mDynamicTip.popup(1, Global.sumStr("II", tempItem.mItemID, "|N-", 2));
			}
			break;
		case 2:
			if (mSelectText[2][1].equals("蓝钻")) {
				if (mGame.mDataProcess.payCost(0, 20, 0, true)) {
					if (!mGame.mTutorials.mIsOpen) {
						Struct_UserGameData.setCombatCntToday(mGame.mDataPool.mMyGameData, 
								Struct_UserGameData.getCombatCntToday(mGame.mDataPool.mMyGameData)+4);
					}
					mGame.mClientDataSystem.consume(1, 20, "3");
				}
			} else if (mSelectText[2][1].equals("挑战卡")) {
				if (!mGame.mTutorials.mIsOpen) {
					Struct_UserGameData.setCombatCntToday(mGame.mDataPool.mMyGameData, 
							Struct_UserGameData.getCombatCntToday(mGame.mDataPool.mMyGameData)+4);
				}
				
				//从背包扣去道具
				Struct_UserItem temp = mGame.mProcessUser.getUserPropInPack(mGame.mDataPool.mMine, 53);
				mGame.mClientDataSystem.deleteUserItem(temp, 4);
				
				Struct_Item tempItem = mGame.mDataPool.getItem(53);
				mGame.mDynamicTip.popup(1, Global.sumStr("II", tempItem.mItemID, "|N-", 4));
			}
			break;
		case 3:
			if (mSelectText[3][1].equals("蓝钻")) {
				if (mGame.mDataProcess.payCost(0, 35, 0, true)) {
					if (!mGame.mTutorials.mIsOpen) {
						Struct_UserGameData.setCombatCntToday(mGame.mDataPool.mMyGameData, 
								Struct_UserGameData.getCombatCntToday(mGame.mDataPool.mMyGameData)+10);
					}
					mGame.mClientDataSystem.consume(1, 35, "3");
				}
			} else if (mSelectText[3][1].equals("挑战卡")) {
				if (!mGame.mTutorials.mIsOpen) {
					Struct_UserGameData.setCombatCntToday(mGame.mDataPool.mMyGameData, 
							Struct_UserGameData.getCombatCntToday(mGame.mDataPool.mMyGameData)+10);
				}
				
				//从背包扣去道具
				Struct_UserItem temp = mGame.mProcessUser.getUserPropInPack(mGame.mDataPool.mMine, 53);
				mGame.mClientDataSystem.deleteUserItem(temp, 10);
				
				Struct_Item tempItem = mGame.mDataPool.getItem(53);
				mGame.mDynamicTip.popup(1, Global.sumStr("II", tempItem.mItemID, "|N-", 10));
			}
			break;
		default:
			if (mSelectText[0][1].equals("蓝钻")) {
				if (mGame.mDataProcess.payCost(0, 5, 0, true)) {
					if (!mGame.mTutorials.mIsOpen) {
						Struct_UserGameData.setCombatCntToday(mGame.mDataPool.mMyGameData, 
								Struct_UserGameData.getCombatCntToday(mGame.mDataPool.mMyGameData)+1);
					}
					mGame.mClientDataSystem.consume(1, 5, "3");
				}
			} else if (mSelectText[0][1].equals("挑战卡")) {
				if (!mGame.mTutorials.mIsOpen) {
					Struct_UserGameData.setCombatCntToday(mGame.mDataPool.mMyGameData, 
							Struct_UserGameData.getCombatCntToday(mGame.mDataPool.mMyGameData)+1);
				}
				
				//从背包扣去道具
				Struct_UserItem temp = mGame.mProcessUser.getUserPropInPack(mGame.mDataPool.mMine, 53);
				mGame.mClientDataSystem.deleteUserItem(temp, 1);
				
				Struct_Item tempItem = mGame.mDataPool.getItem(53);
				mGame.mDynamicTip.popup(1, Global.sumStr("II", tempItem.mItemID, "|N-", 1));
			}
			break;
		}
	}
	
	/**
	 * Diamond prices are derived from the store price of item 47, taken from a user item created
	 * just for pricing and multiplied by 1, 2, 4 or 10 units. For example, a price of 3 gives 3,
	 * 6, 12 and 30. The item rows follow the same threshold pattern as the combat rows.
	 */
	private String[][] getAddBHRISelectText() {
		String[][] result = new String[4][];
		
		Struct_Item item47 = mGame.mDataPool.getItem(47);
		Struct_UserItem userItem47 = mGame.mDataProcess.createUserItem(item47, 0, true);
		int itemPrice = mGame.mDataProcess.getUserItemStorePrice(userItem47);
		
		int ohGasBottle = mGame.mProcessUser.getUserPropCntInPack(mGame.mDataPool.mMine, 47);	//氧气瓶
		
		if (ohGasBottle >= 10) {
			result[0] = new String[]{"立即增加50点人气，使用1个", "氧气瓶"};
			result[1] = new String[]{"立即增加100点人气，使用2个", "氧气瓶"};
			result[2] = new String[]{"立即增加200点人气，使用4个", "氧气瓶"};
			result[3] = new String[]{"立即增加500点人气，使用10个", "氧气瓶"};
		} else if (ohGasBottle >= 4) {
			result[0] = new String[]{"立即增加50点人气，使用1个", "氧气瓶"};
			result[1] = new String[]{"立即增加100点人气，使用2个", "氧气瓶"};
			result[2] = new String[]{"立即增加200点人气，使用4个", "氧气瓶"};
			result[3] = new String[]{Global.sumStr("立即增加500点人气，消费", itemPrice*10, "个"), "蓝钻"};
		} else if (ohGasBottle >= 2) {
			result[0] = new String[]{"立即增加50点人气，使用1个", "氧气瓶"};
			result[1] = new String[]{"立即增加100点人气，使用2个", "氧气瓶"};
			result[2] = new String[]{Global.sumStr("立即增加200点人气，消费", itemPrice*4, "个"), "蓝钻"};
			result[3] = new String[]{Global.sumStr("立即增加500点人气，消费", itemPrice*10, "个"), "蓝钻"};
		} else if(ohGasBottle >= 1) {
			result[0] = new String[]{"立即增加50点人气，使用1个", "氧气瓶"};
			result[1] = new String[]{Global.sumStr("立即增加100点人气，消费", itemPrice*2, "个"), "蓝钻"};
			result[2] = new String[]{Global.sumStr("立即增加200点人气，消费", itemPrice*4, "个"), "蓝钻"};
			result[3] = new String[]{Global.sumStr("立即增加500点人气，消费", itemPrice*10, "个"), "蓝钻"};
		} else {
			result[0] = new String[]{Global.sumStr("立即增加50点人气，消费", itemPrice*1, "个"), "蓝钻"};
			result[1] = new String[]{Global.sumStr("立即增加100点人气，消费", itemPrice*2, "个"), "蓝钻"};
			result[2] = new String[]{Global.sumStr("立即增加200点人气，消费", itemPrice*4, "个"), "蓝钻"};
			result[3] = new String[]{Global.sumStr("立即增加500点人气，消费", itemPrice*10, "个"), "蓝钻"};
		}

		return result;
	}
	
	/**
	 * itemCount follows the selected row, with index 0 falling to the default of 1. Both branches
	 * grant itemCount*50, which matches the 50 per unit shown in the row labels.
	 */
	private void doAddBHRI() {
		Struct_Item item47 = mGame.mDataPool.getItem(47);
		Struct_UserItem userItem47 = mGame.mDataProcess.createUserItem(item47, 0, true);
		int itemPrice = mGame.mDataProcess.getUserItemStorePrice(userItem47);
		
		int itemCount = 1;
		
		switch (mSelectIndex) {
		case 1:
			itemCount = 2;
			break;
		case 2:
			itemCount = 4;
			break;
		case 3:
			itemCount = 10;
			break;
		}
		
		// Dispatches on the selected row's unit word. The price is recomputed here, so it follows
		// any store price change since the row text was built.
		if (mSelectText[mSelectIndex][1].equals("蓝钻")) {
			if (mGame.mDataProcess.payCost(0, itemPrice*itemCount, 0, true)) {
				mGame.mClientDataSystem.updateUserUsualAttribute(
						mGame.mDataPool.mMine, 0, 0, 0, itemCount*50, 0, 0, 0
						);
				
				mGame.mClientDataSystem.consume(1, itemPrice*itemCount, "4");
			}
		} else if (mSelectText[mSelectIndex][1].equals("氧气瓶")) {
			mGame.mClientDataSystem.updateUserUsualAttribute(
					mGame.mDataPool.mMine, 0, 0, 0, itemCount*50, 0, 0, 0
					);
			
			//从背包扣去道具
			Struct_UserItem temp = mGame.mProcessUser.getUserPropInPack(mGame.mDataPool.mMine, 47);
			mGame.mClientDataSystem.deleteUserItem(temp, itemCount);
			
			mGame.mDynamicTip.popup(1, Global.sumStr("II", item47.mItemID, "|N-", itemCount));
		}
	}
	
	/**
	 * Three rows (items 74, 75 and 76, for 2, 4 and 8 hours), each decided on its own. A row uses
	 * its item when at least one is owned; otherwise it shows that item's store price in diamonds.
	 * The item rows use the item's own name as the unit, so paint draws that name as text.
	 */
	private String[][] getAddSafeTimeSelectText() {
		String result[][] = new String[3][];
		
		Struct_Item item74 = mGame.mDataPool.getItem(74);
		Struct_UserItem userItem74 = mGame.mDataProcess.createUserItem(item74, 0, true);
		int itemPrice1 = mGame.mDataProcess.getUserItemStorePrice(userItem74);
		
		Struct_Item item75 = mGame.mDataPool.getItem(75);
		Struct_UserItem userItem75 = mGame.mDataProcess.createUserItem(item75, 0, true);
		int itemPrice2 = mGame.mDataProcess.getUserItemStorePrice(userItem75);
		
		Struct_Item item76 = mGame.mDataPool.getItem(76);
		Struct_UserItem userItem76 = mGame.mDataProcess.createUserItem(item76, 0, true);
		int itemPrice3 = mGame.mDataProcess.getUserItemStorePrice(userItem76);
		
		int shengZhang = mGame.mProcessUser.getUserPropCntInPack(mGame.mDataPool.mMine, 74);
		int fanzhiFu = mGame.mProcessUser.getUserPropCntInPack(mGame.mDataPool.mMine, 75);
		int niantiao = mGame.mProcessUser.getUserPropCntInPack(mGame.mDataPool.mMine, 76);
		
		if (shengZhang >= 1) {
			result[0] = new String[]{"保护小弟2小时内不被调教，使用1个", item74.mItemName};
		} else {
			result[0] = new String[]{Global.sumStr("保护小弟2小时内不被调教，消费", itemPrice1, "个"), "蓝钻"};
		}
		if (fanzhiFu >= 1) {
			result[1] = new String[]{"保护小弟4小时内不被调教，使用1个", item75.mItemName};
		} else {
			result[1] = new String[]{Global.sumStr("保护小弟4小时内不被调教，消费", itemPrice2, "个"), "蓝钻"};
		}
		if (niantiao >= 1) {
			result[2] = new String[]{"保护小弟8小时内不被调教，使用1个", item76.mItemName};
		} else {
			result[2] = new String[]{Global.sumStr("保护小弟8小时内不被调教，消费", itemPrice3, "个"), "蓝钻"};
		}

		return result;
	}
	
	/**
	 * All three prices are recomputed, although only the selected row's price is used. Any unit
	 * other than the diamond word is taken to be the row's item.
	 */
	private void doAddSafeTime() {
		Struct_Item item74 = mGame.mDataPool.getItem(74);
		Struct_UserItem userItem74 = mGame.mDataProcess.createUserItem(item74, 0, true);
		int itemPrice1 = mGame.mDataProcess.getUserItemStorePrice(userItem74);
		
		Struct_Item item75 = mGame.mDataPool.getItem(75);
		Struct_UserItem userItem75 = mGame.mDataProcess.createUserItem(item75, 0, true);
		int itemPrice2 = mGame.mDataProcess.getUserItemStorePrice(userItem75);
		
		Struct_Item item76 = mGame.mDataPool.getItem(76);
		Struct_UserItem userItem76 = mGame.mDataProcess.createUserItem(item76, 0, true);
		int itemPrice3 = mGame.mDataProcess.getUserItemStorePrice(userItem76);
		
		switch (mSelectIndex) {
		case 1:	
			if (mSelectText[1][1].equals("蓝钻")) {
				mGame.mBaseUI.mUIMyCorp.addSafeTimeUseGold(itemPrice2);
			} else {
				mGame.mBaseUI.mUIMyCorp.addSafeTimeUseItem(75);
			}
			break;
		case 2:
			if (mSelectText[2][1].equals("蓝钻")) {
				mGame.mBaseUI.mUIMyCorp.addSafeTimeUseGold(itemPrice3);
			} else {
				mGame.mBaseUI.mUIMyCorp.addSafeTimeUseItem(76);
			}
			break;
		default:
			if (mSelectText[0][1].equals("蓝钻")) {
				mGame.mBaseUI.mUIMyCorp.addSafeTimeUseGold(itemPrice1);
			} else {
				mGame.mBaseUI.mUIMyCorp.addSafeTimeUseItem(74);
			}
			break;
		}
	}
}
