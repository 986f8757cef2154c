package com.syribex.game.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.Struct_Queue;
import com.syribex.game.data.struct.client.Struct_StreetData;
import com.syribex.game.datasystem.client.AccessServerInterface;

/**
 * The street and the companies played by touches with the frame loop stopped; the test runs the
 * frames itself where an animation decides (fight, treasure).
 */
abstract class StreetCase extends WindowCase {
	protected final Bitmap mFrame = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
	private final Canvas mCanvas = new Canvas(mFrame);

	/** A new character on a new device, the game left on his company: {device, userID, street, door}. */
	protected String[] player(String nickName) {
		String device = newDeviceID();
		GameUser mine = newPlayer(device, nickName + device.substring(12));
		return new String[]{device, mine.mUserID, "" + mine.mUserStreetData.mStreetNum, "" + mine.mUserStreetData.mDoorNum};
	}

	/** The returning player of device on street streetNum ("0" = his own), the windows closed. */
	protected Game enter(String device, String streetNum) {
		Game game = playAs(device);
		for (int i = 0; i < 5 && label() != 6; i++)
			show(game.mBaseUI::toLastUI);
		assertEquals(6, label());
		int num = Integer.parseInt(streetNum);
		if (num > 0 && num != game.mDataPool.mCurStreetData.mNum)
			show(() -> game.mBaseUI.toUIStreet(num));
		return game;
	}

	/** One frame of the stopped loop, drawn into mFrame. */
	protected void frame() {
		game().logicAndPaint(mCanvas);
	}

	/** Frames of the stopped loop until no dialog or animation other than those in open is up. */
	protected void frames(int... open) {
		for (int i = 0; i < 2000; i++) {
			int label = frontLabel();
			boolean running = false;
			for (int l : open)
				running |= l == label;
			if (!running)
				return;
			frame();
		}
		throw new AssertionError("the animation never ended");
	}

	/** Scrolls the street to door, touches it, then the door menu's action (UI_Street MENU_*). */
	protected void doorMenu(int door, int action) throws Exception {
		UI_Street street = game().mBaseUI.mUIStreet;
		int x = doorX(door);
		street.doScroll(new Point(x, 300), new Point(400, 300));
		tap(doorX(door), 330);
		int[] icon = (int[]) field(street, "mMenuIcon");
		Rect[] rect = (Rect[]) field(street, "mMenuRect");
		for (int i = 0; i < (Integer) field(street, "mMenuNum"); i++) {
			if (icon[i] == action) {
				tap(rect[i].centerX(), rect[i].centerY());
				return;
			}
		}
		throw new AssertionError("door " + door + " has no menu action " + action);
	}

	protected int doorX(int door) throws Exception {
		return (int) (40 + door * 360 + 162 - (Float) field(game().mBaseUI.mUIStreet, "mOffsetX"));
	}

	protected int doorOf(String userID) {
		return java.util.Arrays.asList(game().mDataPool.mCurStreetData.mUserID).indexOf(userID);
	}

	/** A request of another player's, sent through the game's own request code to the stand-in. */
	protected int request(int interfaceID, Object... para) {
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = interfaceID;
		queue.mInParaObj = para;
		AccessServerInterface.requestSingleInterface(queue);
		return queue.mStatusRes;
	}

	/** The user as the stand-in has him now. */
	protected GameUser server(String userID) {
		GameUser user = new GameUser(userID);
		game().mClientDataSystem.getUserInfo(user, true);
		assertTrue(user.mHasData);
		return user;
	}

	protected Struct_StreetData serverStreet(int num) {
		return game().mClientDataSystem.getStreetData(num);
	}

	/** A touch as the frame loop passes it: to the open dialog, else to the screen. */
	protected void tap(int x, int y) {
		frontLabel();
		game().doGameTouchUp(x, y);
		game().mBaseUI.switchUI();
	}

	protected void tap(Rect r) {
		tap(r.centerX(), r.centerY());
	}

	/** Taps the middle of a rect given in the coordinates of wnd's mUIRect. */
	protected void tapIn(Object wnd, Rect r) throws Exception {
		Rect ui = (Rect) field(wnd, "mUIRect");
		tap(ui.left + r.centerX(), ui.top + r.centerY());
	}
}
