package com.syribex.game.ui.base.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.syribex.game.GameCase;
import com.syribex.game.Global;

import lib.ndsdk.R;

/** Scrolling, paging and the doll sprite data the screens draw with. */
public class EngineTest extends GameCase {

	/** Drags and inertia never move the list past either end; inertia stops at an end and when it runs out. */
	@Test
	public void scrollingClampsAtBothEndsAndInertiaStops() {
		// ten rows of 50 in a window of 100: the last row is at the bottom at offset 400
		ScrollControl_Y scroll = new ScrollControl_Y(new Rect(0, 0, 200, 100), 1, 200, 2, 50);
		scroll.setList(10);
		scroll.doScroll(new Point(100, 20), new Point(100, 90));
		assertEquals(0, scroll.getListRectByIndex(0).top);
		assertTrue("pulled past the top", scroll.isUpToLimitedPosition());

		scroll.doScroll(new Point(100, 90), new Point(100, 60));
		assertEquals(-30, scroll.getListRectByIndex(0).top);
		scroll.autoScroll(0, -20);
		assertEquals(-50, scroll.getListRectByIndex(0).top);
		scroll.autoScroll(0, -1000);
		assertTrue(scroll.isDownToBottom());
		assertEquals(100, scroll.getListRectByIndex(9).bottom);
		scroll.autoScroll(0, -10);
		scroll.autoScroll(0, 30);
		assertEquals("inertia stopped at the end", 100, scroll.getListRectByIndex(9).bottom);

		scroll.doScroll(new Point(100, 90), new Point(100, 10));
		assertEquals(100, scroll.getListRectByIndex(9).bottom);
		assertTrue("pulled past the bottom", scroll.isDownToLimitedPosition());
		scroll.doScroll(new Point(100, 10), new Point(100, 40));
		scroll.autoScroll(0, 0);
		scroll.autoScroll(0, 30);
		assertEquals("inertia ran out", 130, scroll.getListRectByIndex(9).bottom);
		// a drag that starts outside the list moves nothing and starts no inertia
		scroll.doScroll(new Point(100, 150), new Point(100, 100));
		scroll.autoScroll(0, -30);
		assertEquals(130, scroll.getListRectByIndex(9).bottom);

		scroll.setList(1);
		assertEquals("a shorter list clamps the offset", 0, scroll.getListRectByIndex(0).top);
	}

	/** Paging stops at the first and the last page; the empty slots of the last page hold no item. */
	@Test
	public void pagingPastTheLastPageIsRefused() {
		PageList list = new PageList(new Rect(0, 0, 200, 200), 2, 100, 2, 100);
		list.setList(7);
		assertEquals(2, list.getPageNum());
		list.lastPage();
		assertEquals(0, list.getPageIndex());
		list.nextPage();
		list.nextPage();
		assertEquals(1, list.getPageIndex());
		assertEquals(5, list.getListIndex(150, 50));
		assertEquals(-1, list.getListIndex(150, 150));
		list.lastPage();
		assertEquals(0, list.getPageIndex());
		assertEquals(3, list.getListIndex(150, 150));

		list.setList(0);
		list.nextPage();
		assertEquals(0, list.getPageIndex());
		assertEquals(-1, list.getListIndex(50, 50));
	}

	/** A doll part's frame names modules its sheet holds, and drawing it puts those modules where the frame says. */
	@Test
	public void dollFrameReadsBackTheModulesItNames() {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		Bitmap[] modules = Global.readScaleBmp(res, R.drawable.common_doll_boy_body, R.raw.common_doll_boy_body_cmu, 1f);
		short[][][] frm = Global.readScaleFrm(res, R.raw.common_doll_boy_body_frm, 1f);
		assertTrue(frm.length > 0 && frm[0].length > 0);
		Bitmap screen = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		// a variant the sheet does not hold draws the first
		Doll.paintPart(new Canvas(screen), modules, frm, 5, 0, 150, 250, 1f);
		short[] top = frm[0][frm[0].length - 1];
		assertTrue("names a module it has", top[0] >= 0 && top[0] < modules.length);
		Bitmap module = modules[top[0]];
		int opaque = 0;
		for (int y = 0; y < module.getHeight(); y++) {
			for (int x = 0; x < module.getWidth(); x++) {
				assertEquals(module.getPixel(x, y), screen.getPixel(150 + top[1] + x, 250 + top[2] + y));
				opaque += module.getPixel(x, y) >>> 24 == 0xFF ? 1 : 0;
			}
		}
		assertTrue("module cut from the figure", opaque > 0);

		short[][][] half = Global.readScaleFrm(res, R.raw.common_doll_boy_body_frm, 0.5f);
		assertEquals((short) (top[1] * 0.5f), half[0][frm[0].length - 1][1]);
		assertEquals(module.getWidth() / 2, Global.readScaleBmp(res, R.drawable.common_doll_boy_body, R.raw.common_doll_boy_body_cmu, 0.5f)[top[0]].getWidth());
	}
}
