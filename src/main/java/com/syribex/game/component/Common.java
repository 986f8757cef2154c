/*
 * Static helpers for the game's Android screens. Frames, bitmap-strip numbers, animated sprite
 * strips, item and skill icons and the player status bar are drawn through Global's clip and scale
 * calls, with images from Res and state from Game.mGamePoint. Text helpers format times, trim
 * strings to a pixel width, strip angle-bracket tags and build news and share sentences.
 * getServerFormatDate and modifyTime share the two reference-time fields. paintCorpHelpWord keeps
 * its scrolling state in two static fields that initCorpHelpWord must set first.
 */
package com.syribex.game.component;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_Item;
import com.syribex.game.data.struct.client.Struct_Skill;
import com.syribex.game.data.struct.client.Struct_UserAttribute;
import com.syribex.game.data.struct.client.Struct_UserItem;
import com.syribex.game.data.struct.client.Struct_UserSkill;
import com.syribex.game.datasystem.DataProcess;
import com.syribex.game.res.Res;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;

public class Common {
	/**
	 * Matching local and server instants for getServerFormatDate. Both must parse through
	 * Global.safeParseDate; if either fails, that method falls back to the local clock.
	 */
	public static String mLocalReferenceTime = "00000000000000000";
	public static String mServerReferenceTime = "00000000000000000";
	
	/**
	 * Nine-slice draw: the source bitmap holds a 3x3 grid of cellSize cells with margin pixels
	 * around it. Corners keep their size, edges stretch along one axis and the centre along both.
	 * With w 100 and cellSize 20, scalex is (100 - 40) / 20 = 3, so the 20px edge cell covers the
	 * 60px between the corners.
	 */
	public static void drawFrame(Canvas canvas, Bitmap bmp, int x, int y, int w, int h, int cellSize, int margin) {
		float scalex = (w - cellSize * 2.0f) / cellSize;
		float scaley = (h - cellSize * 2.0f) / cellSize;
		Global.drawClipImage(canvas, bmp, 0, 0, margin + cellSize, margin + cellSize, x - margin, y - margin, 255, 20);
		// A box no wider than two cells gives scalex <= 0, so the stretched pieces are skipped and
		// the corners meet or overlap.
		if (scalex > 0) {
			Global.drawClipScaleImage(canvas, bmp, scalex, 1, margin + cellSize, 0, cellSize, cellSize + margin, x + cellSize, y - margin, 255,
					20);
		}
		Global.drawClipImage(canvas, bmp, margin + cellSize * 2, 0, cellSize + margin, margin + cellSize, x + w - cellSize, y - margin, 255,
				20);
		if (scaley > 0) {
			Global.drawClipScaleImage(canvas, bmp, 1, scaley, 0, margin + cellSize, margin + cellSize, cellSize, x - margin, y + cellSize, 255,
					20);
			if (scalex > 0) {
				Global.drawClipScaleImage(canvas, bmp, scalex, scaley, margin + cellSize, margin + cellSize, cellSize, cellSize, x + cellSize, y + cellSize,
						255, 20);
			}
			Global.drawClipScaleImage(canvas, bmp, 1, scaley, margin + cellSize * 2, margin + cellSize, cellSize + margin, cellSize, x + w - cellSize, y + cellSize,
					255, 20);
		}
		Global.drawClipImage(canvas, bmp, 0, margin + cellSize * 2, margin + cellSize, cellSize + margin, x - margin, y + h - cellSize, 255,
				20);
		if (scalex > 0) {
			Global.drawClipScaleImage(canvas, bmp, scalex, 1, margin + cellSize, margin + cellSize * 2, cellSize, cellSize + margin, x + cellSize, y + h - cellSize,
					255, 20);
		}
		Global.drawClipImage(canvas, bmp, margin + cellSize * 2, margin + cellSize * 2, cellSize + margin, cellSize + margin, x + w - cellSize, y + h - cellSize,
				255, 20);
	}
	
	/**
	 * numStr must be a decimal integer, or Long.parseLong throws; a negative value is drawn as
	 * "0". Digit d is cut from x = d * bitW in the strip. Anchor bit 1 centres and 8 right-aligns;
	 * 2 centres and 0x20 bottom-aligns vertically. Three digits with bitW 10, dis -2 and scale 1
	 * are 30 - 4 = 26px wide.
	 */
	public static void drawNum(Canvas canvas, Bitmap bmp, String numStr, float scale, int bitW, int bitH, int dis, int x, int y, int alpha, int anchor) {
		// Parsing the whole string first means a non-numeric numStr throws here, before anything
		// is drawn.
		if (Long.parseLong(numStr) < 0) {
			numStr = "0";
		}
		int bitNum = numStr.length();
		// Width counts bitNum digits and bitNum - 1 gaps, so dis can be negative to overlap
		// digits. Only the total is scaled, then truncated to int.
		int w = (int)((bitNum * bitW + (bitNum - 1) * dis) * scale);
		int h = (int)(bitH * scale);
		if ((anchor & 1) != 0) {
			x -= w / 2;
		} else if ((anchor & 8) != 0) {
			x -= w;
		}
		
		if ((anchor & 2) != 0) {
			y -= h / 2;
		} else if ((anchor & 0x20) != 0) {
			y -= h;
		}
		for (int i = 0; i < bitNum; i++) {
			int numOfBit = Integer.parseInt(numStr.substring(i, i + 1));
			// Each digit's x step is truncated per step, so scaled numbers can drift by a pixel
			// from w.
			Global.drawClipScaleImage(canvas, bmp, scale, scale, numOfBit * bitW, 0, bitW, bitH, x + (int)((bitW + dis) * scale) * i, y, alpha, 20);
		}
	}
	
	public static String getServerFormatDate() {
		String retString = "";
		try {
			long localReferenceTime = Global.safeParseDate(mLocalReferenceTime).getTime();
			long serverReferenceTime = Global.safeParseDate(mServerReferenceTime).getTime();
			long localNowTime = System.currentTimeMillis();
			// Adds the local time elapsed since the reference to the server reference. A server
			// reference 120 s ahead of the local one, with 90 s elapsed locally, yields server
			// reference + 90 s, which is local now + 120 s.
			long serverNowTime = serverReferenceTime + (localNowTime - localReferenceTime);
			
			Date serverNowDate = new Date(serverNowTime);
			retString = Global.safeFormatDate(serverNowDate);
		} catch (Exception e) {
			e.printStackTrace();
			Date nowDate = new Date();
			retString = Global.safeFormatDate(nowDate);
		}
		return retString;
	}
	
	public static String modifyTime(String time, long deltaMinute) {
		String retString = "";
		try {
			Log.e("StreetFights", "Class:" + "**Common** modifyTime()" + " time=" + time);
			long timeMillis = Global.safeParseDate(time).getTime();
			
			// Minutes become milliseconds: a delta of 90 adds 5,400,000 ms, and a negative delta
			// moves the time back.
			timeMillis += deltaMinute * 60 * 1000;
			
			Date date = new Date(timeMillis);
			retString = Global.safeFormatDate(date);
		} catch (Exception e) {
			e.printStackTrace();
			Date nowDate = new Date();
			retString = Global.safeFormatDate(nowDate);
		}
		return retString;
	}
	
	/**
	 * Picks the largest non-zero unit of the time elapsed since time (epoch ms). 26 hours gives a
	 * day count of 1, and 90 minutes gives an hour count of 1. Anything under a minute, or a time
	 * in the future, gives the fixed one-minute text.
	 */
	public static String getTimeInfo(long time) {
		long deltaTime = System.currentTimeMillis() - time;
		long dayCnt = deltaTime / (1000 * 60 * 60 * 24);
		// The day length 86,400,000 fits in an int, so these constant products do not overflow.
		deltaTime = deltaTime % (1000 * 60 * 60 * 24);
		long hourCnt = deltaTime / (3600 * 1000);
		long minuteCnt = (deltaTime % (3600 * 1000)) / (60 * 1000);
		return 	dayCnt > 0 ? new StringBuilder(String.valueOf(dayCnt)).append("天前").toString() : 
				hourCnt > 0 ? new StringBuilder(String.valueOf(hourCnt)).append("小时前").toString() :
					minuteCnt > 0 ? new StringBuilder(String.valueOf(minuteCnt)).append("分钟前").toString() :
						"1分钟前";
	}
	
	/**
	 * Expects a compact timestamp: characters 0-3 are the year, 4-5 the month and 6-7 the day. A
	 * shorter or non-digit string throws.
	 */
	public static String getDate(String time) {
		int year = Integer.parseInt(time.substring(0, 4));
		int month = Integer.parseInt(time.substring(4, 6));
		int day = Integer.parseInt(time.substring(6, 8));
		return Global.sumStr(year, "年", getFormatString(month, 2), "月", getFormatString(day, 2), "日");
	}
	
	/**
	 * Reads hour, minute and second from characters 8-13 of the same compact form, so the string
	 * needs at least 14 characters.
	 */
	public static String getShowTime(String time) {
		int hour = Integer.parseInt(time.substring(8, 10));
		int minute = Integer.parseInt(time.substring(10, 12));
		int second = Integer.parseInt(time.substring(12, 14));
		return Global.sumStr(getFormatString(hour, 2), ":", getFormatString(minute, 2), ":", getFormatString(second, 2));
	}
	
	public static String getShowTime(int secondTime) {
		// 3725 seconds gives 1, 2 and 5, formatted "01:02:05". Hours are not wrapped, so 100 hours
		// or more prints three digits.
		int hour = secondTime / 3600;
		int minute = (secondTime % 3600) / 60;
		int second = secondTime % 60;
		return Global.sumStr(getFormatString(hour, 2), ":", getFormatString(minute, 2), ":", getFormatString(second, 2));
	}
	
	/**
	 * Builds digits right to left, then left-pads with '0' up to bitNum. It never truncates: (7,
	 * 2) gives "07" and (123, 2) gives "123". Zero or a negative num skips the loop and yields
	 * only padding zeros, so (0, 2) gives "00".
	 */
	public static String getFormatString(int num, int bitNum) {
		String rtn = "";
		int cnt = 0;
		while (num > 0) {
			rtn = new StringBuilder(String.valueOf(num % 10)).append(rtn).toString();
			num /= 10;
			cnt++;
		}
		for (int i = cnt; i < bitNum; i++) {
			rtn = "0" + rtn;
		}
		return rtn;
	}
	
	/**
	 * Returns a zero-based sign index: the month number when day is past that month's cutoff,
	 * otherwise month - 1. March 21 gives 3 and March 20 gives 2. January up to the 19th gives 0,
	 * and so does December after the 21st.
	 */
	public static int getConstellation(int month, int day) {
		switch (month) {
		case 1:
			if (day <= 19) {
				month -= 1;
			}
			break;
		case 2:
			if (day <= 18) {
				month -= 1;
			}
			break;
		case 3:
		case 4:
		case 5:
			if (day <= 20) {
				month -= 1;
			}
			break;
		case 6:
		case 11:
			if (day <= 21) {
				month -= 1;
			}
			break;
		case 7:
		case 8:
		case 9:
		case 10:
			if (day <= 22) {
				month -= 1;
			}
			break;
		// Reached for month 12 and for any out-of-range month. Values outside 1-12 still go
		// through the day test.
		default:
			if (day <= 21) {
				month -= 1;
			} else {
				month = 0;
			}
		}
		return month;
	}
	
	public static boolean beyondLimitWidth(String str, String maxStr) {
		int fontH = 18;
		int style = 0;
		// Compares rendered widths at font 18, style 0, so a maxStr of wide glyphs sets a pixel
		// budget rather than a character count.
		return Global.stringWidth(str, fontH, style) > Global.stringWidth(maxStr, fontH, style);
	}
	
	public static String limitStringWidth(String str, int chineseNum) {
		int fontH = 18;
		int style = 0;
		StringBuffer compareStringBuffer = new StringBuffer();
		for (int i = 0; i < chineseNum; i++) {
			compareStringBuffer.append("赢");
		}
		String compareStr = compareStringBuffer.toString();
		// The budget is chineseNum copies of one wide CJK glyph. A chineseNum of 0 makes the limit
		// 0, so any non-empty string gets trimmed.
		int limitWidth = Global.stringWidth(compareStr, fontH, style);
		int ellipsisWidth = Global.stringWidth("...", fontH, style);
		if (Global.stringWidth(str, fontH, style) > limitWidth) {
			// Splits to the limit minus the ellipsis width and keeps only the first piece, so
			// piece + "..." stays within the budget.
			String[] splitStrArray = Global.splitString(str, fontH, limitWidth - ellipsisWidth, style, "\n");
			str = new StringBuilder(splitStrArray[0]).append("...").toString();
		}
		return str;
	}
	
	public static String getStringRemoveHttp(String weiboStr) {
		String resultStr = weiboStr;
		while (true) {
			// Removes one <...> span per pass, repeating until no '<' has a later '>'. An
			// unmatched '<' is kept.
			int startIndex = resultStr.indexOf('<');
			// only a '>' after the '<' closes the tag
			int endIndex = resultStr.indexOf('>', startIndex);
			if (startIndex >= 0 && endIndex >= 0) {
				resultStr = new StringBuilder(resultStr.substring(0, startIndex))
						.append(resultStr.substring(endIndex + 1, resultStr.length())).toString();
			} else {
				break;
			}
		}
		return resultStr;
	}
	
	public static String getWeiboText(String text) {
		// Only source types 1 and 2 get the hashtag, mention and download-link decoration; any
		// other type returns text unchanged.
		int myRelatedWeiboSourceType = Game.mGamePoint.mPlatformDataSystem.getMyRelatedWeiboSourceType();
		if (myRelatedWeiboSourceType == 2) {
			text = Global.sumStr("#玩小弟# ", text, getAtString("玩小弟"), "http://203.0.113.10/download.html");
		} else if (myRelatedWeiboSourceType == 1) {
			text = Global.sumStr("#玩小弟# ", text, getAtString("example_studio"), "QQ群：100000000 ", "http://203.0.113.10/download.html");
		}
		return text;
	}
	
	public static String getAtString(String str) {
		return new StringBuilder("@").append(str).append(" ").toString();
	}
	
	/*** 显示多行文字 ***/
	public static void drawText(Canvas canvas, String text, int fontH, int style, int color, Rect rect) {
		// Fits as many lines as allow fontH + 5 each, then spreads the slack evenly. A 100px-high
		// rect with fontH 20 gives lineCnt 4 and a gap of (100 - 80) / 5 = 4.
		int lineCnt = rect.height() / (fontH + 5);
		int disy = (rect.height() - lineCnt * fontH) / (lineCnt + 1);
		// Wraps 10px narrower than the rect, matching the 5px inset used when drawing at rect.left
		// + 5.
		String[] strArray = Global.splitString(text, fontH, rect.width() - 10, style, "\n");
		if (strArray.length > lineCnt) {
			// Overflowing text replaces the last three characters of the last visible line with
			// "..."; a line of three characters or fewer just has "..." appended.
			if (strArray[lineCnt - 1].length() > 3) {
				strArray[lineCnt - 1] = strArray[lineCnt - 1].substring(0, strArray[lineCnt - 1].length() - 3) + "...";
			} else {
				strArray[lineCnt - 1] = strArray[lineCnt - 1] + "...";
			}
		}
		
		int showLineCnt = Math.min(lineCnt, strArray.length);
		// Centres the block vertically. In the 100px example, (100 - 4*20 - 3*4) / 2 puts the
		// first line at top + 4.
		int y = rect.top + (rect.height() - showLineCnt * fontH - (showLineCnt - 1) * disy) / 2;
		for (int i = 0; i < showLineCnt; i++) {
			Global.drawString(canvas, fontH, style, color, strArray[i], rect.left + 5, y + (fontH + disy) * i, 20);
		}
	}
	
	public static void paintSprite(Canvas canvas, Drawable[] spriteImg, int x, int y, int shiftx, int shifty, int cnt) {
		// Frame 0 is drawn every call. The overlay frames are drawn only when cnt % 40 equals cnt
		// % 4, which for non-negative cnt means cnt % 40 is 0-3. That shows frames 1, 2, 2, 1 for
		// 4 ticks out of every 40.
		Global.drawImage(canvas, spriteImg[0], x, y, 20);
		int[] girlFrm = {1, 2, 2, 1};
		int frmLen = girlFrm.length;
		if (cnt % (frmLen * 10) == cnt % frmLen) {
			Global.drawImage(canvas, spriteImg[girlFrm[cnt % frmLen]], x + shiftx, y + shifty, 20);
		}
	}
	
	public static void paintMirrorSprite(Canvas canvas, Bitmap[] spriteImg, int x, int y, int shiftx, int shifty, int cnt, boolean wantMirror) {
		// Mirrored drawing passes the extra argument 4 and anchor 24 to Global, and negates shiftx
		// so the overlay lands on the flipped side.
		if (wantMirror) {
			Global.drawImage(canvas, spriteImg[0], x, y, 4, 255, 24);
		} else {
			Global.drawImage(canvas, spriteImg[0], x, y, 255, 20);
		}
		int[] girlFrm = {1, 2, 2, 1};
		int frmLen = girlFrm.length;
		if (cnt % (frmLen * 10) == cnt % frmLen) {
			if (wantMirror) {
				Global.drawImage(canvas, spriteImg[girlFrm[cnt % frmLen]], x - shiftx, y + shifty, 4, 255, 24);
			} else {
				Global.drawImage(canvas, spriteImg[girlFrm[cnt % frmLen]], x + shiftx, y + shifty, 255, 20);
			}
		}
	}
	
	public static void paintWorkDynamic(Canvas canvas, int index, int x, int y, int cnt, int anchor) {
		int frmCnt = 0;
		// Frame count of each job strip; paintWorkStatic repeats this table and the two must stay
		// in step. An index outside 0-11 leaves frmCnt 0 before the division below.
		switch (index) {
		case 0:
			frmCnt = 7;
			break;
		case 1:
			frmCnt = 3;
			break;
		case 2:
			frmCnt = 2;
			break;
		case 3:
			frmCnt = 5;
			break;
		case 4:
			frmCnt = 2;
			break;
		case 5:
			frmCnt = 3;
			break;
		case 6:
			frmCnt = 4;
			break;
		case 7:
			frmCnt = 5;
			break;
		case 8:
			frmCnt = 3;
			break;
		case 9:
			frmCnt = 3;
			break;
		case 10:
			frmCnt = 3;
			break;
		case 11:
			frmCnt = 3;
			break;
		default:
			break;
		}
		int tw = Res.corp_job_png[index].getIntrinsicWidth() / frmCnt;
		int th = Res.corp_job_png[index].getIntrinsicHeight();
		// Frames advance every two ticks. For index 0 with a 700px strip, tw is 100; cnt 9 gives
		// (9 / 2) % 7 = 4, so the frame starts at x 400.
		Global.drawClipImage(canvas, Res.corp_job_png[index], (cnt / 2) % frmCnt * tw, 0, tw, th, x, y, anchor);
	}
	
	public static void paintWorkStatic(Canvas canvas, int index, int x, int y, int anchor) {
		int frmCnt = 0;
		switch (index) {
		case 0:
			frmCnt = 7;
			break;
		case 1:
			frmCnt = 3;
			break;
		case 2:
			frmCnt = 2;
			break;
		case 3:
			frmCnt = 5;
			break;
		case 4:
			frmCnt = 2;
			break;
		case 5:
			frmCnt = 3;
			break;
		case 6:
			frmCnt = 4;
			break;
		case 7:
			frmCnt = 5;
			break;
		case 8:
			frmCnt = 3;
			break;
		case 9:
			frmCnt = 3;
			break;
		case 10:
			frmCnt = 3;
			break;
		case 11:
			frmCnt = 3;
			break;
		default:
			break;
		}
		int tw = Res.corp_job_png[index].getIntrinsicWidth() / frmCnt;
		int th = Res.corp_job_png[index].getIntrinsicHeight();
		// Always the first frame of the strip, cut with the same width as the animated version.
		Global.drawClipImage(canvas, Res.corp_job_png[index], 0, 0, tw, th, x, y, anchor);
	}
	
	public static void paintHurtDynamic(Canvas canvas, int x, int y, int cnt) {
		// Three 68x108 frames changing every two ticks: cnt 5 gives frame 2 at source x 136.
		Global.drawClipImage(canvas, Res.corp_hurt_png, (cnt / 2) % 3 * 68, 0, 68, 108, x, y, 33);
	}
	
	public static void paintSleepDynamic(Canvas canvas, int x, int y, int cnt) {
		// Same timing as the hurt strip, but with two 68x100 frames.
		Global.drawClipImage(canvas, Res.corp_sleep_png, (cnt / 2) % 2 * 68, 0, 68, 100, x, y, 33);
	}
	
	public static void paintSkillIcon(Canvas canvas, Struct_UserSkill userSkill, Struct_Skill skill, int x, int y) {
		int skillImgID = skill.mSkillImgID;
		// The shared icon sheet has 8 columns of 51px cells: image id 10 is column 2, row 1, so it
		// is cut from (102, 51).
		Global.drawClipImage(canvas, Res.common_item_skill_bmp, skillImgID % 8 * 51, skillImgID / 8 * 51, 51, 51, x + 25, y + 25, 255, 3);
		if (userSkill != null) {
			Global.drawClipImage(canvas, Res.common_num_bmp[8], 120, 0, 20, 13, x + 51 - 20, y + 51, 255, 40);
			int skillLevel = Struct_UserSkill.getSkillLevel(userSkill);
			// The stored skill level is shown plus one. drawNum's anchor 36 sets bit 0x20 and no
			// horizontal bit, so the number hangs bottom-left from that corner.
			drawNum(canvas, Res.common_num_bmp[8], Integer.toString(skillLevel + 1), 1, 10, 13, 0, x + 51 - 20, y + 51, 255, 36);
		}
	}
	
	public static void paintItemIcon(Canvas canvas, Struct_UserItem userItem, Struct_Item item, int x, int y) {
		Global.drawImage(canvas, Res.multi_iconbg_png[0], x + 25, y + 25, 3);
		int itemImgID = item.mItemImgID;
		Global.drawClipImage(canvas, Res.common_item_skill_bmp, itemImgID % 8 * 51, itemImgID / 8 * 51, 51, 51, x + 25, y + 25, 255, 3);
		// Type 1 items show their level and a star grid. Type 2 subtypes 1 and 3 get a level
		// overlay or a material-size label; other items show only the background and icon.
		if (item.mItemType == 1) {
			Global.drawClipImage(canvas, Res.common_num_bmp[8], 120, 0, 20, 13, x + 51 - 20, y + 51, 255, 40);
			drawNum(canvas, Res.common_num_bmp[8], Integer.toString(Struct_UserItem.getItemLevel(userItem)), 1, 10, 13, 0, x + 51 - 20, y + 51, 255,
					36);
			if (Struct_UserItem.getStarNum(userItem) > 0) {
				for (int i = 0; i < Struct_UserItem.getStarNum(userItem); i++) {
					// Stars sit in rows of five on a 10px grid, so star index 7 is drawn at (x +
					// 20, y + 10).
					Global.drawImage(canvas, Res.common_dlg_icon_png[0], x + (i % 5) * 10, y + (i / 5) * 10, 20);
				}
			}
		} else {
			if (item.mItemType == 2 && item.mItemSubType == 1) {
				// Adds the sheet cell at column 7, row 4 of the same 51px grid on top of the icon.
				// The level is shown plus one.
				Global.drawClipImage(canvas, Res.common_item_skill_bmp, 357, 204, 51, 51, x + 25, y + 25, 255, 3);
				drawNum(canvas, Res.common_num_bmp[14], "" + (Struct_UserItem.getItemLevel(userItem) + 1), 1, 8, 11, 1, x + 51 - 13, y + 51 - 11, 255,
						3);
			} else if (item.mItemType == 2 && item.mItemSubType == 3) {
				String sizeStr = Game.mGamePoint.mDataProcess.getMaterialSize(userItem.mItemID, Struct_UserItem.getItemLevel(userItem));
				Global.drawHollowString(canvas, 15, 1, sizeStr, x + 51, y + 51, 40, 0xFF000000, 0xFFFFFFFF);
			}
		}
	}
	
	public static void paintItemListIcon(Canvas canvas, Game game, ArrayList<Struct_UserItem> userItemListInGrid, int x, int y, int w, int h) {
		// The grid list must hold at least one item, because its first entry supplies the icon and
		// item data.
		Struct_Item item = game.mDataPool.getItem(userItemListInGrid.get(0).mItemID);
		Global.drawImage(canvas, Res.multi_iconframe_png, w / 2 + x, h / 2 + y, 3);
		paintItemIcon(canvas, userItemListInGrid.get(0), item, x + 2, y + 2);
		// The stack count is drawn only for items canOverlap accepts.
		if (game.mProcessUser.canOverlap(item)) {
			drawNum(canvas, Res.common_num_bmp[10], "" + userItemListInGrid.size(), 1, 10, 13, 0, x + 2, y + 2, 255, 20);
		}
	}
	
	/**
	 * Shared scrolling state for paintCorpHelpWord: which Const.CORPHELPWORD entry is showing and
	 * its x offset from rect.left.
	 */
	private static int corpHelpWordIndex = 0;
	private static int corpHelpWordShift = 0;
	
	public static void initCorpHelpWord(Rect rect) {
		corpHelpWordIndex = 0;
		// Starts the text at the rect's right edge so it scrolls in from the right.
		corpHelpWordShift = rect.width();
	}
	
	public static void paintCorpHelpWord(Canvas canvas, Rect rect) {
		int fontH = 20;
		int wordWidth = Global.stringWidth(Const.CORPHELPWORD[corpHelpWordIndex], fontH, 0);
		// Moves to the next entry once the text is fully past the left edge, wrapping modulo the
		// array length. With a 300px rect and a 100px word, that takes about 200 calls at 2px
		// each.
		if (corpHelpWordShift < -wordWidth) {
			corpHelpWordIndex = (corpHelpWordIndex + 1) % Const.CORPHELPWORD.length;
			corpHelpWordShift = rect.width();
		}
		Global.setClip(canvas, rect.left, rect.top, rect.width(), rect.height());
		Global.drawString(canvas, fontH, 0, 0xFFFFFFFF, Const.CORPHELPWORD[corpHelpWordIndex], corpHelpWordShift + rect.left, rect.centerY(), 6);
		// Resets the clip to a fixed 800x480 area rather than to whatever clip was set before.
		Global.setClip(canvas, 0, 0, 800, 480);
		corpHelpWordShift -= 2;
	}
	
	/**
	 * Debug label of the form "(n)NAME". Labels 38-41 and any others not listed give the unknown
	 * text.
	 */
	public static String getUIName(int label) {
		String s = "";
		switch (label) {
		case 0:
			s += "(" + label + ")" + "UI_LOGO";
			break;
		case 1:
			s += "(" + label + ")" + "UI_TITLE";
			break;
		case 2:
			s += "(" + label + ")" + "UI_YD_TELE_MENU";
			break;
		case 3:
			s += "(" + label + ")" + "UI_SELECTVERSION";
			break;
		case 4:
			s += "(" + label + ")" + "UI_SELECTUSER";
			break;
		case 5:
			s += "(" + label + ")" + "UI_CREATEUSER";
			break;
		case 6:
			s += "(" + label + ")" + "UI_STREET";
			break;
		case 7:
			s += "(" + label + ")" + "UI_COMBAT";
			break;
		case 8:
			s += "(" + label + ")" + "UI_MYCORP";
			break;
		case 9:
			s += "(" + label + ")" + "UI_OTHERCORP";
			break;
		case 10:
			s += "(" + label + ")" + "UI_FIGHTDEMO";
			break;
		case 11:
			s += "(" + label + ")" + "UI_WEIBO";
			break;
		case 12:
			s += "(" + label + ")" + "UI_GUIDE";
			break;
		case 13:
			s += "(" + label + ")" + "WND_CONFIG";
			break;
		case 14:
			s += "(" + label + ")" + "WND_USER";
			break;
		case 15:
			s += "(" + label + ")" + "WND_MISSION";
			break;
		case 16:
			s += "(" + label + ")" + "WND_MESSAGE";
			break;
		case 17:
			s += "(" + label + ")" + "WND_RANKING";
			break;
		case 18:
			s += "(" + label + ")" + "WND_ACHIEVEMENT";
			break;
		case 19:
			s += "(" + label + ")" + "WND_STORE";
			break;
		case 20:
			s += "(" + label + ")" + "WND_FATE";
			break;
		case 21:
			s += "(" + label + ")" + "WND_FRIEND";
			break;
		case 22:
			s += "(" + label + ")" + "SECOND_TRADE";
			break;
		case 23:
			s += "(" + label + ")" + "SECOND_FIGHT";
			break;
		case 24:
			s += "(" + label + ")" + "SECOND_INFO";
			break;
		case 25:
			s += "(" + label + ")" + "WND_STREETLIST";
			break;
		case 26:
			s += "(" + label + ")" + "WND_MARKET";
			break;
		case 27:
			s += "(" + label + ")" + "WND_CONTEST";
			break;
		case 28:
			s += "(" + label + ")" + "WND_PKCELEBRITY";
			break;
		case 29:
			s += "(" + label + ")" + "WND_EVENT";
			break;
		case 30:
			s += "(" + label + ")" + "WND_GPSENCOUNTER";
			break;
		case 31:
			s += "(" + label + ")" + "WND_LIST";
			break;
		case 32:
			s += "(" + label + ")" + "WND_SENDGIFT";
			break;
		case 33:
			s += "(" + label + ")" + "WND_SENDMSG";
			break;
		case 34:
			s += "(" + label + ")" + "WND_SELECTTENDENCY";
			break;
		case 35:
			s += "(" + label + ")" + "WND_LUCKYDRAW";
			break;
		case 36:
			s += "(" + label + ")" + "WND_PROPSUSEDLIST";
			break;
		case 37:
			s += "(" + label + ")" + "WND_PREPAID";
			break;
		case 42:
			s += "(" + label + ")" + "WND_ITEMCONFIRM";
			break;
		case 43:
			s += "(" + label + ")" + "WND_MISSIONDETAIL";
			break;
		case 44:
			s += "(" + label + ")" + "WND_LOGINAWARD";
			break;
		case 45:
			s += "(" + label + ")" + "WND_SENDGLOBALINFO";
			break;
		case 46:
			s += "(" + label + ")" + "WND_SHOWGLOBALINFO";
			break;
		case 47:
			s += "(" + label + ")" + "WND_WAGE";
			break;
		default:
			s += "(" + label + ")" + "unkown UI";
			break;
		}
		return s;
	}
	
	public static String loadTxtFile(Resources res, int resID) {
		//读取文件
		String rtnStr = "";
		//打开资源
		try {
			InputStream is = res.openRawResource(resID);
			//用DataInputStream读取
			DataInputStream dis = new DataInputStream(is);
			//读取长度
			int len = dis.available();
			//生成相应长度的byte数组
			byte[] data = new byte[len];
			//读取数据
			dis.read(data);
			//将byte数组转成String
			rtnStr = new String(data, "utf-8");
			// If read throws, close is skipped and the method returns the empty string.
			dis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rtnStr;
	}
	
	public static void openYDGame() {
		// runOnUiThread only runs this object's run method on the UI thread; the Thread is never
		// started.
		Game.mGamePoint.mActivity.runOnUiThread(new Thread() {
			@Override
			public void run() {
				//通过http模拟跳转软件中心
				Uri uri = Uri.parse("http://game.10086.cn");  
		        Intent it = new Intent(Intent.ACTION_VIEW, uri);  
		        Game.mGamePoint.mActivity.startActivity(it);
			}
		});
	}
	
	public static void openTELEGame() {
		Game.mGamePoint.mActivity.runOnUiThread(new Thread() {
			@Override
			public void run() {
				//通过http模拟跳转软件中心
		        Uri uri = Uri.parse("http://wapgame.189.cn/hd/yx?CAF=YOUR_CHANNEL_ID");
		        Intent it = new Intent(Intent.ACTION_VIEW, uri);
		        Game.mGamePoint.mActivity.startActivity(it);
			}
		});
	}
	
	/**
	 * The text is split on '|': field 0 is a case-insensitive type letter and later fields hold
	 * names or numbers. Most types wrap the nickname in brackets. Type H returns field 1 verbatim,
	 * and unknown types get a generic sentence.
	 */
	public static String parseGameNews(String nickName, String text) {
		String s = Global.sumStr("【", nickName, "】");
		String[] newsInfo = Global.splitString(text, 18, 1000, 0, "|");
		if (newsInfo[0].equalsIgnoreCase("A")) {
			s = Game.mGamePoint.mDataPool.parseAchievementGameNews(s, newsInfo);
		} else if (newsInfo[0].equalsIgnoreCase("B")) {
			s = Global.sumStr("恭喜", s, "在“超级全民热斗”中获得冠军");
		} else if (newsInfo[0].equalsIgnoreCase("C")) {
			s = Global.sumStr("恭喜", s, "成功将【", newsInfo[1], "】加至", newsInfo[2], "星");
		} else if (newsInfo[0].equalsIgnoreCase("D")) {
			s = Global.sumStr("恭喜", s, "成功将【", newsInfo[1], "】升至", newsInfo[2], "级");
		} else if (newsInfo[0].equalsIgnoreCase("E")) {
			s = Global.sumStr(s, "成功将【", newsInfo[1], "】雇为自己的小弟");
		} else if (newsInfo[0].equalsIgnoreCase("F")) {
			// A non-numeric streak field throws NumberFormatException from here.
			int num = Integer.parseInt(newsInfo[1]);
			// Exactly 5 and 10 get their own sentences. Above 10, the streak is reported in tens
			// by integer division, so 37 reports 3.
			if (num <= 10) {
				switch (num) {
				case 5:
					s = Global.sumStr(s, "连续", num, "次打劫成功，有谁能去阻止他！");
					break;
				case 10:
					s = Global.sumStr(s, "连续", num, "次打劫成功，完成了1次疯狂杀戮！");
					break;
				default:
					s = Global.sumStr(s, "连续", num, "次打劫成功，正在街区中暴走");
					break;
				}
			} else {
				s = Global.sumStr(s, "连续10x", num / 10, "次打劫成功，完成了", num / 10, "次疯狂杀戮！");
			}
		} else if (newsInfo[0].equalsIgnoreCase("G")) {
			// Picks one of two phrasings at random on each call.
			if (Math.random() < 0.5) {
				s = Global.sumStr("正义的化身", s, "把大红名【", newsInfo[1], "】斩杀于脚下");
			} else {
				s = Global.sumStr(s, "为民除害，轻松放倒了大红名【", newsInfo[1], "】");
			}
		} else if (newsInfo[0].equalsIgnoreCase("H")) {
			s = newsInfo[1];
		} else {
			s = Global.sumStr(s, "干了什么天怒人怨的事？大家去一探究竟吧！");
		}
		return s;
	}
	
	/**
	 * Drawn once per class load, in 0-99999. Xor applied twice returns the original value, and the
	 * long overload widens it, so high bits pass through unchanged.
	 */
	private static final int XORVALUE = (int)(Math.random() * 100000);
	public static int Xor(int value) {
		return XORVALUE ^ value;
	}
	
	public static long Xor(long value) {
		return XORVALUE ^ value;
	}
	
	/**
	 * Output is "A#v0#...#v8#B". Each value is XORed with a random 3-bit mask packed into A,
	 * oldest first, so value i's mask is (A >> 3*(8 - i)) & 7. B is A XOR the sum of the unmasked
	 * values. A value of 100 with mask 5 is written as 97.
	 */
	public static String getAttributeValue(Struct_UserAttribute userAttribute) {
		// Money and exp are cast from long to int before masking and summing.
		int[] value = {(int)Struct_UserAttribute.getMoney(userAttribute), Struct_UserAttribute.getGold(userAttribute),
				(int)Struct_UserAttribute.getExp(userAttribute), Struct_UserAttribute.getBHRI(userAttribute),
				Struct_UserAttribute.getEvil(userAttribute), Struct_UserAttribute.getLevel(userAttribute),
				Struct_UserAttribute.getCombatTendency(userAttribute), Struct_UserAttribute.getCharmTendency(userAttribute),
				Struct_UserAttribute.getOfLifeTendency(userAttribute)};
		int total = 0;
		int A = 0;
		int i;
		for (i = 0; i < 9; i++) {
			total += value[i];
			int tmp = (int)(Math.random() * 1234567) & 7;
			value[i] = value[i] ^ tmp;
			A = A << 3 | tmp;
		}
		int B = total ^ A;
		String rtn = Integer.toString(A);
		for (i = 0; i < 9; i++) {
			rtn = Global.sumStr(rtn, "#", value[i]);
		}
		rtn = Global.sumStr(rtn, "#", B);
		return rtn;
	}
	
	public static void paintTitle(Canvas canvas, Drawable titleFrame, String title, int x, int y) {
		Global.drawImage(canvas, titleFrame, x, y, 3);
		Global.drawString(canvas, 20, 1, 0xFF004978, title, x, y, 3);
	}
	
	public static void paintCommonStatusBar(Canvas canvas, GameUser user, Rect rect) {
		Global.drawImage(canvas, Res.multi_headframe_png[0], rect.left - 3, rect.top - 3, 20);
		// A missing head image is requested here and drawn on a later frame, once
		// loadWeiboHeadImage has returned one.
		if (user.mUserGamePara.mHeadImage != null) {
			Global.drawScaleImage(canvas, user.mUserGamePara.mHeadImage, 50, 50, rect.centerX(), rect.centerY(), 255, 3);
		} else {
			user.mUserGamePara.mHeadImage = Game.mGamePoint.mWeiboDataPool.loadWeiboHeadImage(user.mSourceID);
		}
		int level = Struct_UserAttribute.getLevel(user.mUserAttribute);
		// Anchor 40 sets bits 8 and 0x20, so the level hangs up-left from the rect's bottom-right
		// corner.
		drawNum(canvas, Res.common_num_bmp[8], Integer.toString(level), 1, 10, 13, -2, rect.right, rect.bottom, 255, 40);
		long minExp = Game.mGamePoint.mDataProcess.getLevelUpExp(level - 1);
		long maxExp = Game.mGamePoint.mDataProcess.getLevelUpExp(level);
		long max;
		if (level < DataProcess.MAXLEVEL) {
			// Progress is experience earned inside the current level, clamped at 0; at MAXLEVEL
			// the bar and the number show 0.
			max = Math.max(0, Struct_UserAttribute.getExp(user.mUserAttribute) - minExp);
		} else {
			max = 0;
		}
		// Bar length is capped at 85px. With level bounds 1000-2000 and 1500 exp, max is 500 and
		// len is 85 * 500 / 1000 = 42.
		int len = (int)Math.min(85, 85 * max / (maxExp - minExp));
		int x = rect.left + 65;
		int y = rect.top + 5;
		// Cutting from 85 - len shows the right-hand part of the bar image.
		Global.drawClipImage(canvas, Res.multi_headframe_png[1], 85 - len, 0, len, 15, x, y, 20);
		x = rect.left + 114;
		y = rect.top + 12;
		drawNum(canvas, Res.common_num_bmp[9], Long.toString(max), 1, 10, 13, -2, x, y, 255, 3);
		
		x = rect.left + 51;
		y = rect.top - 3;
		Global.drawImage(canvas, Res.multi_headframe_png[3], x, y, 20);
		int maxBHRI = Game.mGamePoint.mDataProcess.getCurUserAttr(user, DataProcess.ATTR_MAXBHRI, true);
		int BHRI = Math.min(Struct_UserAttribute.getBHRI(user.mUserAttribute), maxBHRI);
		// Energy is clamped to its maximum before scaling, so 30 of 60 gives 42px.
		len = BHRI * 85 / maxBHRI;
		x = rect.left + 65;
		y = rect.top + 31;
		Global.drawClipImage(canvas, Res.multi_headframe_png[2], 85 - len, 0, len, 15, x, y, 20);
		x = rect.left + 114;
		y = rect.top + 38;
		// Anchor 10 right-aligns the current value, and anchor 6 left-aligns the maximum, both
		// vertically centred. This puts them either side of the separator cut from x 100 of the
		// digit strip.
		drawNum(canvas, Res.common_num_bmp[10], Integer.toString(BHRI), 1, 10, 13, -2, x - 2, y, 255, 10);
		Global.drawClipImage(canvas, Res.common_num_bmp[9], 100, 0, 10, 13, x, y, 255, 3);
		drawNum(canvas, Res.common_num_bmp[9], Integer.toString(maxBHRI), 1, 10, 13, -2, x + 2, y, 255, 6);
		
		x = rect.left + 52;
		y = rect.top + 25;
		Global.drawImage(canvas, Res.multi_headframe_png[4], x, y, 20);
		x = rect.left + 157;
		y = rect.top + 6;
		Global.drawImage(canvas, Res.multi_money_png, x, y, 6);
		long money = Struct_UserAttribute.getMoney(user.mUserAttribute);
		x += 48;
		drawNum(canvas, Res.common_num_bmp[9], Long.toString(money), 1, 10, 13, -2, x, y, 255, 6);
		x = rect.left + 157 - 2;
		y = rect.top + 44 - 4;
		Global.drawImage(canvas, Res.common_diamond_bmp, x + 5, y, 255, 6);
		x += 50;
		drawNum(canvas, Res.common_num_bmp[8], Integer.toString(Struct_UserAttribute.getGold(user.mUserAttribute)), 1, 10, 13, -2, x, y, 255, 6);
	}
	
	public static String getSourceCode(Context context) {
		String sourceCode = "";
		try {
			SharedPreferences sp = context.getSharedPreferences("save", Context.MODE_PRIVATE);
			sourceCode = sp.getString("sourceCode", "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// An empty or missing stored value is replaced by the default "201". It is saved
		// synchronously with commit and returned even if saving throws.
		if (sourceCode.equals("")) {
			sourceCode = "201";
			try {
				SharedPreferences sp = context.getSharedPreferences("save", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("sourceCode", sourceCode);
				editor.commit();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return sourceCode;
	}
	
	/**
	 * Each '|' section starts a new line. Inside a section, separators alternate colour. Text
	 * before the first separator uses color. The segment after an odd separator begins with six
	 * hex digits giving its RGB colour, made opaque. With separator "#", "ab#FF0000cd#ef" draws
	 * "ab", "cd" in red, then "ef".
	 */
	public static void drawColorString(Canvas canvas, int fontH, int style, int color, String strContainColor, int x, int y, int lineWidth, int lineInterval, String separator) {
		// 特殊色字数根据需规定为6个
		String[] sectionArray = Global.splitString(strContainColor, fontH, Integer.MAX_VALUE, style, "|");
		ArrayList<ArrayList<Object[]>> lineList = new ArrayList<ArrayList<Object[]>>();
		int i;
		for (int section = 0; section < sectionArray.length; section++) {
			ArrayList<Object[]> charInLine = new ArrayList<Object[]>();
			int curLineWidth = 0;
			int colorLabelCnt = 0;
			int index = sectionArray[section].indexOf(separator);
			int specialColor = color;
			while (index >= 0) {
				colorLabelCnt++;
				if (colorLabelCnt % 2 == 0) {
					// A segment of six characters or fewer, or hex that fails to parse, keeps the
					// default color. On a parse failure the six characters stay in the text and
					// are drawn.
					if (sectionArray[section].length() > 6) {
						try {
							specialColor = 0xFF000000 | Integer.parseInt(sectionArray[section].substring(0, 6), 16);
							sectionArray[section] = sectionArray[section].substring(6);
							index = sectionArray[section].indexOf(separator);
						} catch (Exception e) {
							e.printStackTrace();
							specialColor = color;
						}
					} else {
						specialColor = color;
					}
				}
				String subStr = sectionArray[section].substring(0, index);
				char[] charArray = subStr.toCharArray();
				for (i = 0; i < charArray.length; i++) {
					int charWidth = Global.stringWidth(String.valueOf(charArray[i]), fontH, style);
					// Spaces count as half a wide CJK glyph. The drawing loop below uses the same
					// rule, so measuring and placement agree.
					if (charArray[i] == ' ') {
						charWidth = Global.stringWidth("赢", fontH, style) / 2;// 特殊字符“ ”半个宽
					}
					// Wraps per character: when the next glyph would pass lineWidth, the current
					// line is stored and a new one begins.
					if (curLineWidth + charWidth > lineWidth) {
						lineList.add(charInLine);
						charInLine = new ArrayList<Object[]>();
						curLineWidth = 0;
					}
					if (colorLabelCnt % 2 == 1) {
						charInLine.add(new Object[]{color, String.valueOf(charArray[i])});
					} else {
						charInLine.add(new Object[]{specialColor, String.valueOf(charArray[i])});
					}
					curLineWidth += charWidth;
				}
				sectionArray[section] = sectionArray[section].substring(index + 1);
				index = sectionArray[section].indexOf(separator);
			}
			// Text after the last separator in a section always uses the default color.
			char[] charArray = sectionArray[section].toCharArray();
			for (i = 0; i < charArray.length; i++) {
				int charWidth = Global.stringWidth(String.valueOf(charArray[i]), fontH, style);
				if (charArray[i] == ' ') {
					charWidth = Global.stringWidth("赢", fontH, style) / 2;// 特殊字符“ ”半个宽
				}
				if (curLineWidth + charWidth > lineWidth) {
					lineList.add(charInLine);
					charInLine = new ArrayList<Object[]>();
					curLineWidth = 0;
				}
				charInLine.add(new Object[]{color, String.valueOf(charArray[i])});
				curLineWidth += charWidth;
			}
			if (charInLine.size() > 0) {
				lineList.add(charInLine);
			}
		}
		
		// Line i is drawn at y + (fontH + lineInterval) * i. Each character is placed at the
		// running sum of the measured widths.
		for (i = 0; i < lineList.size(); i++) {
			int showx = x;
			int showy = y + (fontH + lineInterval) * i;
			ArrayList<Object[]> charInLine = lineList.get(i);
			for (int j = 0; j < charInLine.size(); j++) {
				Object[] charContainColor = charInLine.get(j);
				int showColor = (Integer)charContainColor[0];
				String showChar = (String)charContainColor[1];
				Global.drawString(canvas, fontH, style, showColor, showChar, showx, showy, 20);
				int charWidth = Global.stringWidth(showChar, fontH, style);
				if (showChar.equals(" ")) {
					charWidth = Global.stringWidth("赢", fontH, style) / 2;// 特殊字符“ ”半个宽
				}
				showx += charWidth;
			}
		}
	}
}
