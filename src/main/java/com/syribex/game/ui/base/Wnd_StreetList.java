/*
 * Shows up to six streets in a two-column grid. Each one has its name, its number, how many of its
 * doors are taken, and a row of door marks. init and the random button load a batch through
 * getRandomStreetDataList. The text input only fills mSearchStreetName, and logic runs the search
 * on a later frame, clearing the field first so the search runs once. search resolves the returned
 * numbers to street data, stores each street in the data pool and replaces the list, even with an
 * empty result. A tap on a slot goes to that street by its number.
 */
package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.struct.client.Struct_StreetData;
import com.syribex.game.res.Res;
import com.syribex.game.ui.front.Dlg_InputText;

import java.util.ArrayList;

/**
 * Other streets to visit: a random batch or a search by name or number (typed into
 * mSearchStreetName), each with a preview of its doors; a tap goes there.
 */
public class Wnd_StreetList extends Wnd_Framed {
	private Rect[] mStreetRect;
	private Rect mRandomRect;
	private Rect mSearchRect;
	private ArrayList<Struct_StreetData> mStreetList;

	// Street name or number to search for, set by the text input; null = nothing pending
	public String mSearchStreetName;

	/**
	 * Slot count: two columns by three rows, and also the batch size and the cap on search
	 * results.
	 */
	private static final int STREETNUM = 6;

	public Wnd_StreetList(Game game) {
		super(game, 580, 420);
		int w = mUIRect.width(), h = mUIRect.height();
		mStreetRect = new Rect[STREETNUM];
		for (int i = 0; i < STREETNUM; i++) {
			// Slot i = 3 is in column 1 and row 1, so x = 295, y = 195, and the rect runs to 550,
			// 287.
			int x = 30 + (i % 2) * 265, y = 95 + (i / 2) * 100;
			mStreetRect[i] = new Rect(x, y, x + 255, y + 92);
		}
		mRandomRect = new Rect(30, 45, 116, 85);
		mSearchRect = new Rect(240, 45, w - 70, 85);
		mStreetList = new ArrayList<Struct_StreetData>();
	}

	public void destroy() {
		destroyBase();
		mStreetRect = null;
		mRandomRect = null;
		mSearchRect = null;
		if (mStreetList != null) {
			mStreetList.clear();
			mStreetList = null;
		}
		mSearchStreetName = null;
	}

	public void init() {
		mSearchStreetName = null;
		randomList();
	}

	/**
	 * Runs the search once the text input has filled mSearchStreetName.
	 */
	public void logic() {
		// The field is cleared before searching, so the search runs once for each entry typed,
		// even if it shows a dialog.
		if (mSearchStreetName != null) {
			String name = mSearchStreetName;
			mSearchStreetName = null;
			search(name);
		}
	}

	public void doScreenshots(Canvas canvas) {
		beginPaint(canvas, mUIRect);
		Global.drawImage(canvas, Res.streetlist_btn_png[0], mRandomRect.centerX(), mRandomRect.centerY(), 3);
		Global.drawImage(canvas, Res.streetlist_frame_png[2], mSearchRect.centerX(), mSearchRect.centerY(), 3);
		Global.drawString(canvas, 16, 0, 0xFF808080, "输入街道名称或门牌号", mSearchRect.left + 10, mSearchRect.centerY(), 6);
		Global.drawImage(canvas, Res.streetlist_btn_png[1], mSearchRect.right - 43, mSearchRect.centerY(), 3);
		// A slot whose number matches the player's street gets the second frame and icon.
		int myStreet = mGame.mDataPool.mMine.mUserStreetData.mStreetNum;
		for (int i = 0; i < Math.min(STREETNUM, mStreetList.size()); i++) {
			Struct_StreetData street = mStreetList.get(i);
			Rect r = mStreetRect[i];
			Global.drawImage(canvas, Res.streetlist_frame_png[street.mNum == myStreet ? 1 : 0], r.centerX(), r.centerY(), 3);
			Global.drawImage(canvas, Res.streetlist_icon_png[street.mNum == myStreet ? 1 : 0], r.left + 24, r.top + 22, 3);
			int people = 0;
			// A door counts as taken when its user id is not the empty string.
			for (int j = 0; j < street.mUserID.length; j++)
				people += street.mUserID[j].equals("") ? 0 : 1;
			Global.drawString(canvas, 18, 1, 0xFF000000, Global.sumStr(street.mName, "(", street.mNum, ")"), r.left + 50, r.top + 22, 6);
			Global.drawString(canvas, 14, 0, 0xFF404040, Global.sumStr("住户 ", people, "/", street.mUserID.length), r.right - 8, r.top + 22, 10);
			// Preview: one mark per door, a house or an empty lot
			Common.drawFrame(canvas, Res.streetlist_preview_frame_bmp[0], r.left + 8, r.top + 42, r.width() - 16, 42, 15, 0);
			for (int j = 0; j < street.mUserID.length; j++) {
				// Doors are spread over the width less 28 and the product is divided last; with
				// width 255 and 6 doors, door 1 sits at left + 14 + 227 / 6 = left + 51.
				int x = r.left + 14 + j * (r.width() - 28) / street.mUserID.length;
				if (street.mUserID[j].equals("")) {
					Global.drawRect(canvas, 0xFF808080, x, r.top + 52, 20, 22);
				} else if (Res.street_house_bmp != null) {
					// The street's own set is loaded under this window
					int style = Math.max(0, Math.min(5, street.mHouseStyle[j]));
					Global.drawScaleImage(canvas, Res.street_house_bmp[style / 3][style % 3], 24, 22, x, r.top + 52, 255, 20);
				}
			}
		}
		if (mStreetList.size() == 0)
			Global.drawString(canvas, 18, 0, 0xFF404040, "没有找到街道", mUIRect.width() / 2, mUIRect.height() / 2, 3);
		endPaint(canvas, mUIRect, mCloseRect, "街道");
	}

	public boolean doTouchUp(int x, int y) {
		int lx = x - mUIRect.left, ly = y - mUIRect.top;
		if (touchClose(mGame, mCloseRect, lx, ly))
			return true;
		if (Global.pointInRect(lx, ly, mRandomRect)) {
			randomList();
			return true;
		}
		if (Global.pointInRect(lx, ly, mSearchRect)) {
			mGame.mFrontUI.popupTextInputDialog(Dlg_InputText.STREETNAME, "");
			return true;
		}
		// Only the slots that hold a street take taps.
		for (int i = 0; i < Math.min(STREETNUM, mStreetList.size()); i++) {
			if (Global.pointInRect(lx, ly, mStreetRect[i])) {
				mGame.mBaseUI.toUIStreet(mStreetList.get(i).mNum);
				return true;
			}
		}
		return false;
	}

	private void randomList() {
		// Passes the current street's number, or 0 when no street is loaded.
		int curStreet = mGame.mDataPool.mCurStreetData != null ? mGame.mDataPool.mCurStreetData.mNum : 0;
		mGame.mFrontUI.startGameProgress("", "读取街道中...");
		mStreetList = mGame.mClientDataSystem.getRandomStreetDataList(curStreet, STREETNUM);
		mGame.mFrontUI.endGameProgress();
	}

	private void search(String name) {
		// An empty entry gets a tip and no request.
		if (name.equals("")) {
			mGame.mFrontUI.popupSystemTip("请输入街道名称或门牌号");
			return;
		}
		mGame.mFrontUI.startGameProgress("", "搜索中...");
		ArrayList<String> numList = mGame.mClientDataSystem.search(name, 1);
		ArrayList<Struct_StreetData> list = new ArrayList<Struct_StreetData>();
		// Stops as soon as six streets are collected, even if more numbers came back.
		for (int i = 0; i < numList.size() && list.size() < STREETNUM; i++) {
			try {
				Struct_StreetData street = mGame.mClientDataSystem.getStreetData(Integer.parseInt(numList.get(i)));
				mGame.mDataPool.updateOrAddToStreetDataList(street);
				list.add(street);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		// Replaced even when empty, so the grid shows the not-found text.
		mStreetList = list;
		mGame.mFrontUI.endGameProgress();
		if (list.size() == 0)
			mGame.mFrontUI.open(6, new Object[]{"搜索", Global.sumStr("没有找到街道“", name, "”")});
	}
}
