/*
 * Provides static helpers used across the game: anchored drawing of bitmaps, drawables, shapes and
 * text onto a Canvas, loading and cutting bitmaps from resources or a URL, reading count-prefixed
 * short tables from raw resources, fixed-format date strings and day differences, and small device
 * and version queries. The image and text methods turn the caller's anchor point into a top-left
 * corner through anchorX and anchorY before drawing. Those that draw with a Paint build a fresh
 * one per call. The only shared mutable state is the typeface: GAMETYPEFACE chooses the face, and
 * face() keeps its styled variants cached until GAMETYPEFACE is replaced.
 */
package com.syribex.game;

import java.io.DataInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Static drawing, text, date and resource helpers. Anchors are bit flags:
 * HCENTER 1, VCENTER 2, LEFT 4, RIGHT 8, TOP 16, BOTTOM 32.
 */
public class Global {
	/**
	 * When null, text uses the platform default face in the requested style; assigning another
	 * face makes face() rebuild its cache on the next text call, since it compares references.
	 */
	public static Typeface GAMETYPEFACE = null;

	/**
	 * Fixed-width digits from year down to milliseconds, so the first eight characters name the
	 * calendar day and equal-length strings sort in time order.
	 */
	private static final String DATEFORMAT = "yyyyMMddHHmmssSSS";
	/**
	 * The face that mStyledFaces was built for; a mismatch with GAMETYPEFACE means the cache is
	 * stale.
	 */
	private static Typeface mStyledFace;
	/**
	 * Indexed by style 0 to 3 (normal, bold, italic, bold italic) and filled lazily.
	 */
	private static Typeface[] mStyledFaces;

	/* ---------------- anchors ---------------- */

	private static int anchorX(int x, int w, int anchor) {
		// HCENTER is checked before RIGHT, so it wins when both bits are set; LEFT or no
		// horizontal bit leaves x as the left edge. For x 100 and width 40, HCENTER gives 80 and
		// RIGHT gives 60.
		if ((anchor & 1) != 0) {
			return x - w / 2;
		} else if ((anchor & 8) != 0) {
			return x - w;
		}
		return x;
	}

	private static int anchorY(int y, int h, int anchor) {
		// The same for y: VCENTER beats BOTTOM, and TOP needs no shift. For y 50 and height 30,
		// VCENTER gives 35 and BOTTOM gives 20.
		if ((anchor & 2) != 0) {
			return y - h / 2;
		} else if ((anchor & 0x20) != 0) {
			return y - h;
		}
		return y;
	}

	// Paints are made per call: the loop and progress threads draw at the same time.
	private static Paint alphaPaint(int alpha) {
		// Bitmap filtering smooths bitmaps drawn into destination rects of another size.
		Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
		p.setAlpha(alpha);
		return p;
	}

	/* ---------------- buffers ---------------- */

	public static Bitmap createBuffer(int w, int h) {
		// ARGB_8888 keeps a full alpha channel, so buffers can hold transparent pixels.
		return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
	}

	public static Canvas getCanvas(Bitmap bmp) {
		return new Canvas(bmp);
	}

	/** Replaces the current clip with the given rect; the current matrix is kept. */
	public static void setClip(Canvas canvas, int x, int y, int w, int h) {
		// The matrix is kept first because restoreToCount(1) pops every saved state, undoing both
		// earlier clips and any translate or scale.
		Matrix m = canvas.getMatrix();
		canvas.restoreToCount(1);
		canvas.setMatrix(m);
		// The fresh save gives the next setClip a level to pop, so clips replace each other
		// instead of narrowing.
		canvas.save();
		canvas.clipRect(x, y, x + w, y + h);
	}

	/* ---------------- images ---------------- */

	public static Bitmap loadBitmapImage(Resources res, int resId) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// inScaled false decodes at the file's pixel size, whatever density folder holds the
		// resource, so the sheet coordinates read by readScaleBmp address real pixels.
		opts.inScaled = false;
		return BitmapFactory.decodeResource(res, resId, opts);
	}

	public static Bitmap loadBitmapImage(Resources res, int resId, float scale) {
		return loadBitmapImage(res, resId, scale, scale);
	}

	public static Bitmap loadBitmapImage(Resources res, int resId, float scaleX, float scaleY) {
		Bitmap src = loadBitmapImage(res, resId);
		// Null stays null, and a scale of exactly 1 on both axes returns the decoded bitmap
		// without a copy.
		if (src == null || (scaleX == 1.0F && scaleY == 1.0F)) {
			return src;
		}
		// Each side is truncated and kept at least 1 pixel: width 3 at scale 0.2 gives 0.6,
		// truncated to 0, raised to 1.
		return Bitmap.createScaledBitmap(src, Math.max(1, (int) (src.getWidth() * scaleX)), Math.max(1, (int) (src.getHeight() * scaleY)), true);
	}

	@SuppressWarnings("deprecation")
	public static Drawable loadDrawableImage(Resources res, int resId) {
		// The theme-less getDrawable is used, hence the suppressed deprecation.
		return res.getDrawable(resId);
	}

	public static Bitmap loadBitmapImageFromUrl(URL url) {
		if (url == null) {
			return null;
		}
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) url.openConnection();
			// Connect and read each give up after 10 seconds; a timeout lands in the catch and
			// yields null.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			InputStream in = conn.getInputStream();
			// decodeStream itself returns null for data it cannot decode.
			Bitmap bmp = BitmapFactory.decodeStream(in);
			in.close();
			return bmp;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) {
				// Runs on success and failure alike, releasing the connection.
				conn.disconnect();
			}
		}
	}

	/**
	 * Cuts a sheet into the modules its _cmu file lists (format: ui.base.engine.Doll), each
	 * scaled by scale.
	 */
	public static Bitmap[] readScaleBmp(Resources res, int drawableId, int cmuRawId, float scale) {
		// The sheet is decoded at file size; only the cut modules are scaled.
		Bitmap sheet = loadBitmapImage(res, drawableId);
		try {
			DataInputStream in = new DataInputStream(res.openRawResource(cmuRawId));
			// Layout: a module count, then x, y, width and height per module, all big-endian
			// shorts as DataInputStream reads them.
			Bitmap[] out = new Bitmap[in.readShort()];
			for (int i = 0; i < out.length; i++) {
				int x = in.readShort(), y = in.readShort(), w = in.readShort(), h = in.readShort();
				// a copy, so the sheet can be freed below
				out[i] = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
				// Drawing the sheet at (-x, -y) puts the module's top-left corner on the new
				// bitmap's origin; the rest falls outside and is clipped.
				new Canvas(out[i]).drawBitmap(sheet, -x, -y, null);
				if (scale != 1.0F) {
					Bitmap b = out[i];
					// The unscaled copy is recycled once the scaled one exists; each side is
					// truncated and kept at least 1 pixel.
					out[i] = Bitmap.createScaledBitmap(b, Math.max(1, (int) (w * scale)), Math.max(1, (int) (h * scale)), true);
					b.recycle();
				}
			}
			in.close();
			return out;
		} catch (Exception e) {
			e.printStackTrace();
			// Any read or cutting failure, such as a file shorter than its counts, yields an empty
			// array.
			return new Bitmap[0];
		} finally {
			if (sheet != null) {
				// The sheet is recycled on both paths, which the copies made above allow.
				sheet.recycle();
			}
		}
	}

	/**
	 * Reads a _frm file as short[frame][piece][field] (format: ui.base.engine.Doll); the piece
	 * offsets (fields 1 and 2) are scaled by scale. _act files share the nesting and are read
	 * with scale 1.
	 */
	public static short[][][] readScaleFrm(Resources res, int frmRawId, float scale) {
		try {
			DataInputStream in = new DataInputStream(res.openRawResource(frmRawId));
			// Three nested count-prefixed levels: the frame count, then per frame a piece count,
			// then per piece a field count followed by the fields.
			short[][][] frm = new short[in.readShort()][][];
			for (int i = 0; i < frm.length; i++) {
				frm[i] = new short[in.readShort()][];
				for (int j = 0; j < frm[i].length; j++) {
					frm[i][j] = new short[in.readShort()];
					for (int k = 0; k < frm[i][j].length; k++) {
						short v = in.readShort();
						// The cast truncates toward zero: an offset of 15 at scale 1.5 becomes 22,
						// and -15 becomes -22.
						frm[i][j][k] = (k == 1 || k == 2) ? (short) (v * scale) : v;
					}
				}
			}
			in.close();
			return frm;
		} catch (Exception e) {
			e.printStackTrace();
			// On failure the partly read table is dropped for an empty one.
			return new short[0][][];
		}
	}

	/* ---------------- image drawing ---------------- */

	public static void drawImage(Canvas canvas, Drawable img, int x, int y, int anchor) {
		if (img == null) {
			return;
		}
		// Drawn at its intrinsic size; the bounds set here stay on the drawable after the call.
		int w = img.getIntrinsicWidth();
		int h = img.getIntrinsicHeight();
		x = anchorX(x, w, anchor);
		y = anchorY(y, h, anchor);
		img.setBounds(x, y, x + w, y + h);
		img.draw(canvas);
	}

	public static void drawImage(Canvas canvas, Bitmap img, int x, int y, int alpha, int anchor) {
		if (img == null) {
			return;
		}
		// alpha runs from 0 (invisible) to 255 (opaque) and is applied through the paint.
		canvas.drawBitmap(img, anchorX(x, img.getWidth(), anchor), anchorY(y, img.getHeight(), anchor), alphaPaint(alpha));
	}

	/** transform 4 mirrors the image horizontally inside its anchored box. */
	public static void drawImage(Canvas canvas, Bitmap img, int x, int y, int transform, int alpha, int anchor) {
		if (img == null) {
			return;
		}
		// Only transform 4 is handled; any other value draws the image unchanged.
		if (transform != 4) {
			drawImage(canvas, img, x, y, alpha, anchor);
			return;
		}
		int w = img.getWidth();
		x = anchorX(x, w, anchor);
		y = anchorY(y, img.getHeight(), anchor);
		canvas.save();
		// Scaling by -1 around the box's vertical centre line x + w/2 mirrors the image into the
		// same box it would occupy unmirrored; restore then removes the flip.
		canvas.scale(-1, 1, x + w / 2.0F, 0);
		canvas.drawBitmap(img, x, y, alphaPaint(alpha));
		canvas.restore();
	}

	public static void drawClipImage(Canvas canvas, Drawable img, int sx, int sy, int sw, int sh, int x, int y, int anchor) {
		if (img == null) {
			return;
		}
		// Anchoring uses the cut size sw by sh, not the whole image.
		x = anchorX(x, sw, anchor);
		y = anchorY(y, sh, anchor);
		if (img instanceof BitmapDrawable) {
			// A bitmap drawable is drawn straight from its source rect at full opacity.
			canvas.drawBitmap(((BitmapDrawable) img).getBitmap(), new Rect(sx, sy, sx + sw, sy + sh), new Rect(x, y, x + sw, y + sh), alphaPaint(255));
			return;
		}
		canvas.save();
		canvas.clipRect(x, y, x + sw, y + sh);
		// Otherwise the whole drawable is offset so that (sx, sy) lands on (x, y), and the clip
		// keeps only the sw by sh window.
		img.setBounds(x - sx, y - sy, x - sx + img.getIntrinsicWidth(), y - sy + img.getIntrinsicHeight());
		img.draw(canvas);
		canvas.restore();
	}

	public static void drawClipImage(Canvas canvas, Bitmap img, int sx, int sy, int sw, int sh, int x, int y, int alpha, int anchor) {
		if (img == null) {
			return;
		}
		x = anchorX(x, sw, anchor);
		y = anchorY(y, sh, anchor);
		canvas.drawBitmap(img, new Rect(sx, sy, sx + sw, sy + sh), new Rect(x, y, x + sw, y + sh), alphaPaint(alpha));
	}

	public static void drawClipScaleImage(Canvas canvas, Bitmap img, float scaleX, float scaleY, int sx, int sy, int sw, int sh, int x, int y, int alpha, int anchor) {
		if (img == null) {
			return;
		}
		// The destination size is the source size times the scale, truncated, and the anchor works
		// on that scaled box: a 40 by 20 cut at scale 1.5 anchored HCENTER at x 100 spans 70 to
		// 130.
		int w = (int) (sw * scaleX);
		int h = (int) (sh * scaleY);
		x = anchorX(x, w, anchor);
		y = anchorY(y, h, anchor);
		canvas.drawBitmap(img, new Rect(sx, sy, sx + sw, sy + sh), new Rect(x, y, x + w, y + h), alphaPaint(alpha));
	}

	public static void drawScaleImage(Canvas canvas, Bitmap img, float scaleX, float scaleY, int x, int y, int alpha, int anchor) {
		if (img == null) {
			return;
		}
		// Target sizes are truncated; the int overload does the anchoring.
		drawScaleImage(canvas, img, (int) (img.getWidth() * scaleX), (int) (img.getHeight() * scaleY), x, y, alpha, anchor);
	}

	public static void drawScaleImage(Canvas canvas, Bitmap img, int destW, int destH, int x, int y, int alpha, int anchor) {
		if (img == null) {
			return;
		}
		x = anchorX(x, destW, anchor);
		y = anchorY(y, destH, anchor);
		// A null source rect draws the whole bitmap, stretched to destW by destH.
		canvas.drawBitmap(img, null, new Rect(x, y, x + destW, y + destH), alphaPaint(alpha));
	}

	/* ---------------- shapes ---------------- */

	private static Paint shapePaint(int color, Paint.Style style) {
		// Anti-aliasing is on for every shape.
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(color);
		p.setStyle(style);
		return p;
	}

	public static void drawLine(Canvas canvas, int color, int x1, int y1, int x2, int y2) {
		canvas.drawLine(x1, y1, x2, y2, shapePaint(color, Paint.Style.STROKE));
	}

	public static void drawRect(Canvas canvas, int color, int x, int y, int w, int h) {
		canvas.drawRect(x, y, x + w, y + h, shapePaint(color, Paint.Style.STROKE));
	}

	public static void fillRect(Canvas canvas, int color, int x, int y, int w, int h) {
		canvas.drawRect(x, y, x + w, y + h, shapePaint(color, Paint.Style.FILL));
	}

	public static void drawRoundRect(Canvas canvas, int color, int x, int y, int w, int h, int rx, int ry, int strokeWidth) {
		Paint p = shapePaint(color, Paint.Style.STROKE);
		// The stroke width is in pixels and centred on the outline.
		p.setStrokeWidth(strokeWidth);
		canvas.drawRoundRect(new RectF(x, y, x + w, y + h), rx, ry, p);
	}

	public static void fillRoundRect(Canvas canvas, int color, int x, int y, int w, int h, int rx, int ry) {
		canvas.drawRoundRect(new RectF(x, y, x + w, y + h), rx, ry, shapePaint(color, Paint.Style.FILL));
	}

	/* ---------------- text ---------------- */

	private static Paint textPaint(int fontH, int style, int color) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTextSize(fontH);
		p.setColor(color);
		// style & 3 keeps only the bold and italic bits, which also keeps the cache index within 0
		// to 3.
		p.setTypeface(face(style & 3));
		return p;
	}

	/**
	 * Synchronized because text is measured and drawn from more than one thread, and the cache
	 * fields are read and replaced together.
	 */
	private static synchronized Typeface face(int style) {
		if (GAMETYPEFACE == null) {
			// No cache is used while no game face is set.
			return Typeface.defaultFromStyle(style);
		}
		if (mStyledFace != GAMETYPEFACE) {
			mStyledFaces = new Typeface[4];
			mStyledFace = GAMETYPEFACE;
		}
		if (mStyledFaces[style] == null) {
			mStyledFaces[style] = Typeface.create(GAMETYPEFACE, style);
		}
		return mStyledFaces[style];
	}

	public static int stringWidth(String s, int fontH, int style) {
		if (s == null) {
			return 0;
		}
		// Rounded up so that a box sized with it never clips the last pixel column.
		return (int) Math.ceil(textPaint(fontH, style, 0).measureText(s));
	}

	/** Draws one line; the anchor applies to the measured text box. */
	public static void drawString(Canvas canvas, int fontH, int style, int color, String s, int x, int y, int anchor) {
		if (s == null) {
			return;
		}
		Paint p = textPaint(fontH, style, color);
		Paint.FontMetrics fm = p.getFontMetrics();
		int w = (int) p.measureText(s);
		// ascent is negative, so descent - ascent is the full line height; for ascent -20 and
		// descent 5 it is 25.
		int h = (int) Math.ceil(fm.descent - fm.ascent);
		// Subtracting ascent turns the anchored top edge into the baseline that drawText needs:
		// VCENTER at y 100 with that 25-pixel line gives top 88 and baseline 108.
		canvas.drawText(s, anchorX(x, w, anchor), anchorY(y, h, anchor) - fm.ascent, p);
	}

	public static void drawHollowString(Canvas canvas, int fontH, int style, String s, int x, int y, int anchor, int outlineColor, int textColor) {
		// Eight draws offset by one pixel around the point paint the outline, and the text colour
		// goes on top last, making nine draws per call.
		for (int dx = -1; dx <= 1; dx++) {
			for (int dy = -1; dy <= 1; dy++) {
				if (dx != 0 || dy != 0) {
					drawString(canvas, fontH, style, outlineColor, s, x + dx, y + dy, anchor);
				}
			}
		}
		drawString(canvas, fontH, style, textColor, s, x, y, anchor);
	}

	/** Hard breaks at separator (removed), soft wraps at maxWidth. */
	public static String[] splitString(String s, int fontH, int maxWidth, int style, String separator) {
		ArrayList<String> lines = new ArrayList<String>();
		if (s == null) {
			// A null string gives one empty line.
			return new String[] { "" };
		}
		Paint p = textPaint(fontH, style, 0);
		int from = 0;
		while (true) {
			// Without a separator, the whole string is one hard line.
			int end = separator == null || separator.length() == 0 ? -1 : s.indexOf(separator, from);
			String part = end < 0 ? s.substring(from) : s.substring(from, end);
			int start = 0;
			for (int i = 1; i <= part.length(); i++) {
				// Measures the run from start to i; once it exceeds maxWidth, the line ends before
				// the last character, which starts the next line. The i - start > 1 test keeps at
				// least one character per line, so a glyph wider than maxWidth still appears. If
				// three characters fit, "abcdef" splits into "abc" and "def".
				if (i - start > 1 && p.measureText(part, start, i) > maxWidth) {
					lines.add(part.substring(start, i - 1));
					start = i - 1;
				}
			}
			// The remainder is added even when empty, so two separators in a row give an empty
			// line.
			lines.add(part.substring(start));
			if (end < 0) {
				break;
			}
			// Skips the separator itself, which never appears in the output.
			from = end + separator.length();
		}
		return lines.toArray(new String[lines.size()]);
	}

	public static String sumStr(Object... parts) {
		StringBuilder sb = new StringBuilder();
		for (Object o : parts) {
			// A null part appends the text "null".
			sb.append(o);
		}
		return sb.toString();
	}

	/* ---------------- geometry ---------------- */

	public static boolean pointInRect(Point p, Rect r) {
		return p != null && pointInRect(p.x, p.y, r);
	}

	public static boolean pointInRect(int x, int y, Rect r) {
		// Left and top edges are inside, right and bottom outside, matching Rect's half-open
		// convention.
		return r != null && x >= r.left && x < r.right && y >= r.top && y < r.bottom;
	}

	/** Inside the circle inscribed in r. */
	public static boolean pointInCircle(int x, int y, Rect r) {
		// The radius comes from the shorter side, so a rect from (0, 0) to (100, 60) gives a
		// circle of radius 30 around (50, 30).
		float radius = Math.min(r.width(), r.height()) / 2.0F;
		float dx = x - r.exactCenterX();
		float dy = y - r.exactCenterY();
		return dx * dx + dy * dy <= radius * radius;
	}

	/* ---------------- dates ---------------- */

	public static String safeFormatDate(Date date) {
		// A new formatter per call, as a SimpleDateFormat holds parsing state and must not be
		// shared between threads; Locale.US keeps the digits ASCII.
		return new SimpleDateFormat(DATEFORMAT, Locale.US).format(date);
	}

	public static Date safeParseDate(String s) throws java.text.ParseException {
		SimpleDateFormat f = new SimpleDateFormat(DATEFORMAT, Locale.US);
		// Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
		// over.
		f.setLenient(false);
		return f.parse(s);
	}

	public static String getFormatDate() {
		return safeFormatDate(new Date());
	}

	/** Milliseconds from earlier to later; 0 when either does not parse. */
	public static long getElapsedTime(String later, String earlier) {
		try {
			// Negative when later is in fact the earlier time.
			return safeParseDate(later).getTime() - safeParseDate(earlier).getTime();
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Calendar days from before to now; a before never set ("") is an earlier day, so a player's
	 * first day starts with the day's counts. 0 when either does not parse.
	 */
	public static int getDeltaDay(String now, String before) {
		// before must be non-null; the empty string counts as exactly one day back.
		if (before.equals(""))
			return 1;
		try {
			// Both moments move to noon of their day before subtracting, and the quotient is
			// rounded, so a day that is 23 or 25 hours long because of a clock change still counts
			// as one. A now earlier than before gives a negative count.
			return (int) Math.round((dayStart(safeParseDate(now)) - dayStart(safeParseDate(before))) / 86400000.0);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Returns noon of d's day in the default time zone; only differences between two such values
	 * are used.
	 */
	private static long dayStart(Date d) {
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		c.set(Calendar.HOUR_OF_DAY, 12);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

	/* ---------------- misc ---------------- */

	public static void pause(long ms) {
		try {
			// An interrupt ends the sleep early and is swallowed.
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}

	public static String createUID() {
		// A random UUID with its hyphens removed: 32 hexadecimal characters.
		return UUID.randomUUID().toString().replace("-", "");
	}

	public static URL getURL(String s) {
		// Null, empty or malformed text gives null rather than an exception.
		if (s == null || s.length() == 0) {
			return null;
		}
		try {
			return new URL(s);
		} catch (Exception e) {
			return null;
		}
	}

	@SuppressWarnings("deprecation")
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static String getAppVersionName(Context context) {
		try {
			// The versionName of the app's own package; "" when the lookup fails.
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return pi.versionName;
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Compares dot-separated versions part by part, as numbers where both parts are numbers and
	 * as text otherwise, so "1.10" is newer than "1.2".
	 */
	public static int compareVersion(String a, String b) {
		// split takes a regex, so the dot is escaped.
		String[] pa = a.split("\\.");
		String[] pb = b.split("\\.");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			// A missing part counts as "0", so "1.2" and "1.2.0" are equal.
			String sa = i < pa.length ? pa[i] : "0";
			String sb = i < pb.length ? pb[i] : "0";
			int c;
			try {
				// Numeric parts compare by value: "1.10" against "1.2" compares 10 with 2.
				c = Long.compare(Long.parseLong(sa), Long.parseLong(sb));
			} catch (NumberFormatException e) {
				// If either part is not a number, the pair compares as text, so callers should
				// test only the sign of the result.
				c = sa.compareTo(sb);
			}
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}
}
