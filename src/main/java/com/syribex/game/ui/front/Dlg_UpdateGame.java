/*
 * Shows a version-update dialog with the current and latest versions, a scrollable intro text, a
 * download progress bar and three buttons, and downloads the update package on a background
 * thread. init builds the intro rows and the layout, and it must run before paint, doScroll or
 * doTouchUp; destroy releases them again. Taps go through doTouchUp to startDownload or doCancel,
 * which drive mState. The download thread writes mState, mDownloadLength and mFileLength while
 * paint reads them, which is why those fields are volatile. A finished auto-update hands the file
 * to the system installer through startInstall.
 */
package com.syribex.game.ui.front;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Log;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.res.Res;
import com.syribex.game.ui.base.engine.ScrollControl_Y;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import lib.ndsdk.R;

public class Dlg_UpdateGame 
{
	/**
	 * Download states: STANDBY becomes STARTINGDOWNLOAD when a download button is tapped, and
	 * DOWNLOADING once the output file is open. That ends in DOWNLOADDONE at end of stream, or in
	 * CANCELINGDOWNLOAD after a cancel tap, which the thread turns back into STANDBY. Failures
	 * also return to STANDBY.
	 */
	private static final int STANDBY			= 0;
	private static final int STARTINGDOWNLOAD	= 1;
	private static final int DOWNLOADING		= 2;
	private static final int CANCELINGDOWNLOAD	= 3;
	private static final int DOWNLOADDONE		= 4;
	
	/**
	 * Layout constants in pixels; together with the fixed 800x480 screen size they set every
	 * rectangle built in initRect.
	 */
	private static final int TEXTWIDTH			= 400;
	private static final int INTROMAXSHOWLINE	= 7;
	private static final int FONTH				= 18;
	private static final int LINESPACING		= 10;
	private static final int PROGRESSHEIGHT		= 18;
	private static final int BUTTONHEIGHT		= 40;
	private static final int MARGIN				= 20;
	
	
	//GAME对象
	private Game				mGame;
	
	//UIRect
	private Rect				mUIRect;
	/**
	 * All rectangles except mUIRect are relative to mUIRect's top-left corner, because paint
	 * translates the canvas there and touch points are shifted the same way.
	 */
	private Rect				mInfoRect;
	private Rect				mIntroRect;
	private Rect				mProgressRect;
	private Rect				mUpdateBtnRect;
	private Rect				mDownloadBtnRect;
	private Rect				mCancelBtnRect;
	
	//版本更新介绍列表
	private ArrayList<String>	mIntroList;
	private ScrollControl_Y		mIntroScrollList;
	/**
	 * Number of visible intro rows, capped at INTROMAXSHOWLINE; it sizes both the intro box and
	 * the whole dialog.
	 */
	private int					mIntroShowLine;
	
	//下载相关
	private volatile long		mDownloadLength;
	/**
	 * Alongside the received byte count declared above, this holds the content length reported by
	 * the server; HttpURLConnection gives -1 when the length is unknown, and paint then leaves the
	 * bar empty.
	 */
	private volatile long		mFileLength;
	
	private volatile int 		mState;
	
	/**************************************************************************************************
	 * 函数
	 * 构造更新对话框.
	 * @param game, GAME对象
	 **************************************************************************************************/
	public Dlg_UpdateGame(Game game)
	{
		mGame = game;
	}
	
	/**************************************************************************************************
	 * 函数
	 * 销毁更新对话框.
	 **************************************************************************************************/
	public void destroy()
	{
		mGame			= null;
		mUIRect			= null;
		mProgressRect	= null;
		mUpdateBtnRect	= null;
		mDownloadBtnRect= null;
		mCancelBtnRect	= null;
		if(mIntroList != null)
		{
			mIntroList.clear();
			mIntroList	= null;
		}
		if(mIntroScrollList != null)
		{mIntroScrollList.destroy();
		mIntroScrollList = null;}
	}
	
	/**************************************************************************************************
	 * 函数
	 * 初始化更新对话框.
	 **************************************************************************************************/
	public void init()
	{
		// The intro text is first split on "|" into paragraphs. Each paragraph, indented with six
		// spaces, is split again on newlines with a width of 360 (400 - 20 - 20), and every
		// resulting piece becomes one scroll row. The list must be filled before initRect, which
		// sizes the dialog from its length.
		mIntroList				= new ArrayList<String>();
		String[] updateIntroArray = Global.splitString(mGame.mDataPool.mUpdateInfo.mUpdateIntro, FONTH, 1000, 0, "|");
		for (int i = 0; i < updateIntroArray.length; i++) 
		{
			String[] array = Global.splitString(Global.sumStr("      ", updateIntroArray[i]), FONTH, (TEXTWIDTH - MARGIN - 20), 0, "\n");
			for (int j = 0; j < array.length; j++) 
			{
				mIntroList.add(array[j]);
			}
		}
		
		initRect();
		//------------------------------------------------------------
		int x = mIntroRect.left + MARGIN - 8;
		int y = mIntroRect.top + MARGIN;
		int w = mIntroRect.width() - MARGIN * 2;
		int h = mIntroRect.height() - MARGIN * 2;
		Rect showRect =  new Rect(x, y, x + w, y + h);
		mIntroScrollList = new ScrollControl_Y(showRect, 1, showRect.width(), mIntroShowLine, FONTH);
		mIntroScrollList.setList(mIntroList.size());
		mIntroScrollList.setPos(0);
		mIntroScrollList.stopAutoScroll();
		
		// Reset so that a reopened dialog starts idle with an empty progress count.
		mDownloadLength			= 0;
		mState					= STANDBY;
		
		// Button images are loaded into shared Res fields; doCancel clears them again when the
		// dialog closes from STANDBY.
		Res._dlg_updategame_btn_autoupdate_png	= Global.loadDrawableImage(mGame.mActivity.getResources(), R.drawable._dlg_updategame_btn_autoupdate);
		Res._dlg_updategame_btn_dt_sdcard_png	= Global.loadDrawableImage(mGame.mActivity.getResources(), R.drawable._dlg_updategame_btn_dt_sdcard);
		Res._dlg_updategame_btn_exit_png		= Global.loadDrawableImage(mGame.mActivity.getResources(), R.drawable._dlg_updategame_btn_exit);
		Res._dlg_updategame_btn_cancel_png		= Global.loadDrawableImage(mGame.mActivity.getResources(), R.drawable._dlg_updategame_btn_cancel);
	}
	
	/**************************************************************************************************
	 * 函数 
	 * 自动滚动更新介绍.
	 * @param x, X方向速度
	 * @param y, Y方向速度
	 **************************************************************************************************/
	public void autoScroll(float x, float y)
	{
		mIntroScrollList.autoScroll(x, y);
	}
	
	/**************************************************************************************************
	 * 函数 
	 * 绘制更新对话框.
	 * @param canvas, 画图对象
	 **************************************************************************************************/
	public void paint(Canvas canvas)
	{
		// From here on, coordinates are dialog-relative; the translation is undone before the
		// title, which is drawn in screen coordinates.
		canvas.translate(mUIRect.left, mUIRect.top);
		//=============================================================================
		Common.drawFrame(canvas, Res.common_frame_bmp[5], 0, 0, mUIRect.width(), mUIRect.height(), 22, 0);
		String curVersion = Global.sumStr("当前版本：", mGame.mAppVersion);
		String newVersion = Global.sumStr("最新版本：", mGame.mDataPool.mUpdateInfo.mGameVersion);
		
		Global.drawString(canvas, FONTH, 3, 0xFFFFFFFF, curVersion, mInfoRect.left, mInfoRect.top, 20);
		Global.drawString(canvas, FONTH, 3, 0xFFFFFFFF, newVersion, mInfoRect.left, mInfoRect.top + FONTH + LINESPACING, 20);
		if(mState == DOWNLOADING || mState == CANCELINGDOWNLOAD)
		{
			Global.fillRoundRect(canvas, 0xFFFFFFFF, mProgressRect.left, mProgressRect.top, mProgressRect.width(), mProgressRect.height(), 4, 4);
			// The green fill is the downloaded share of 396 pixels (bar width minus a 2-pixel
			// inset on each side); for example, 512 of 1024 bytes gives 198. The product is
			// computed in long, and an unknown or zero length yields 0.
			int w = mFileLength > 0 ? (int)(mDownloadLength * (mProgressRect.width() - 4) / mFileLength) : 0;
			Global.fillRoundRect(canvas, 0xFF00FF00, mProgressRect.left + 2, mProgressRect.top + 2, w, mProgressRect.height() - 4, 4, 4);
			Global.drawString(canvas, mProgressRect.height() - 2, 0, 0xFF000000, mDownloadLength + "/" + mFileLength, mProgressRect.centerX(), mProgressRect.centerY(), 3);
		}
		Global.drawImage(canvas, Res._dlg_updategame_btn_autoupdate_png, mUpdateBtnRect.left, mUpdateBtnRect.top, 20);
		Global.drawImage(canvas, Res._dlg_updategame_btn_dt_sdcard_png , mDownloadBtnRect.left , mDownloadBtnRect.top, 20);
		// The third button slot changes with state: cancel while downloading, and in STANDBY
		// either the exit image or the common no image, depending on the version check. During
		// STARTINGDOWNLOAD, DOWNLOADDONE and CANCELINGDOWNLOAD it stays empty.
		if(mState == DOWNLOADING)
		{
			Global.drawImage(canvas, Res._dlg_updategame_btn_cancel_png, mCancelBtnRect.centerX(), mCancelBtnRect.centerY(), 3);
		}
		else if(mState == STANDBY)
		{
			// Only the first five characters of each version are compared, so both version strings
			// must be at least five characters long or substring throws. A newer value here is the
			// same test doCancel uses to finish the activity.
			String newBigVersionNum = mGame.mDataPool.mUpdateInfo.mGameVersion.substring(0, 5);
			String oldBigVersionNum = mGame.mAppVersion.substring(0, 5);
			if(Global.compareVersion(newBigVersionNum, oldBigVersionNum) > 0)
			{
				Global.drawImage(canvas, Res._dlg_updategame_btn_exit_png, mCancelBtnRect.centerX(), mCancelBtnRect.centerY(), 3);
			}
			else
			{
				Global.drawImage(canvas, Res.common_no_png, mCancelBtnRect.centerX(), mCancelBtnRect.centerY(), 3);
			}
		}
		Common.drawFrame(canvas, Res.common_frame_bmp[3], mIntroRect.left, mIntroRect.top, mIntroRect.width(), mIntroRect.height(), 22, 0);
		Rect showRect = mIntroScrollList.getShowRect();
		//绘制滚动条
		if(mIntroList.size() > INTROMAXSHOWLINE)
		{
			int x = showRect.right + 3;
			int y = showRect.top + (showRect.height() - 186) / 2;
			Global.drawImage(canvas, Res.multi_stick_bg_png, x, y, 20);
			y = y + 4;
			int deltay = mIntroScrollList.getStickDelta(153);
			Global.drawImage(canvas, Res.multi_stick_png[0], x, y + deltay, 20);
		}
		// Clip to the visible area and draw only rows whose rectangle overlaps it, so partly
		// scrolled rows are cut off at the edges.
		Global.setClip(canvas, showRect.left, showRect.top, showRect.width(), showRect.height());
		for(int i = 0; i < mIntroList.size(); i++)
		{
			Rect rect = mIntroScrollList.getListRectByIndex(i);
			if(rect.top < showRect.bottom && rect.bottom > showRect.top)
			{
				Global.drawString(canvas, FONTH, 0, 0xFF000000, mIntroList.get(i), rect.left, rect.top, 20);
			}
		}
		//=============================================================================
		canvas.translate(-mUIRect.left, -mUIRect.top);
		// Restore the clip to the full 800x480 screen after the dialog-relative clip above.
		Global.setClip(canvas, 0, 0, 800, 480);
		Common.paintTitle(canvas, Res.common_title_frame_png, "版本更新", mUIRect.centerX(), mUIRect.top);
	}
	
	/**************************************************************************************************
	 * 函数 
	 * 对话框触屏滑动.
	 * @param point1, 上一点
	 * @param point2, 当前点
	 **************************************************************************************************/
	public void doScroll(Point point1, Point point2)
	{
		// Both points are converted to dialog-relative coordinates to match the scroll control's
		// show rectangle.
		Point touchPoint1 = new Point(point1.x - mUIRect.left , point1.y - mUIRect.top); 
		Point touchPoint2 = new Point(point2.x - mUIRect.left , point2.y - mUIRect.top); 
		mIntroScrollList.doScroll(touchPoint1, touchPoint2);
	}
    	
	/**************************************************************************************************
	 * 函数 
	 * 对话框触屏点击.
	 * @param x, 点击X坐标
	 * @param y, 点击Y坐标
	 **************************************************************************************************/
	public boolean doTouchUp(int x, int y)
	{
		// Returns true when the tap lands on one of the three buttons and false otherwise; the
		// point is first shifted into dialog coordinates.
		boolean ret = true;
		Point touchPoint = new Point(x - mUIRect.left , y - mUIRect.top); 
		if(Global.pointInRect(touchPoint, mUpdateBtnRect))
		{
			startDownload(true);
		}
		else if(Global.pointInRect(touchPoint, mDownloadBtnRect))
		{
			startDownload(false);
		}
		else if(Global.pointInRect(touchPoint, mCancelBtnRect))
		{
			doCancel();
		}
		else
		{
			ret = false;
		}
		return ret;
	}
	
	/**
	 * Cancel has two meanings. During DOWNLOADING it only sets CANCELINGDOWNLOAD, which the
	 * download loop notices after its current read. In STANDBY it closes the dialog and releases
	 * the button images. In any other state the tap does nothing.
	 */
	private void doCancel()
	{
		if(mState == DOWNLOADING)
		{
			mState = CANCELINGDOWNLOAD;
		}
		else if(mState == STANDBY)
		{
			mGame.mFrontUI.doClose();
			Res._dlg_updategame_btn_autoupdate_png   = null;
			Res._dlg_updategame_btn_dt_sdcard_png	 = null;
			Res._dlg_updategame_btn_exit_png		 = null;
			Res._dlg_updategame_btn_cancel_png		 = null;
			String newBigVersionNum = mGame.mDataPool.mUpdateInfo.mGameVersion.substring(0, 5);
			String oldBigVersionNum = mGame.mAppVersion.substring(0, 5);
			// When the leading version part is newer, closing the dialog also finishes the
			// activity.
			if(Global.compareVersion(newBigVersionNum, oldBigVersionNum) > 0)
			{
				mGame.mActivity.finish();
			}
		}
	}
	
	@SuppressLint("WorldReadableFiles")
	private void startDownload(final boolean doAutoUpdate)
	{
		// Only one download runs at a time: any state other than STANDBY, including a cancel still
		// in progress, shows a tip and returns.
		if(mState != STANDBY)
		{
			mGame.mFrontUI.popupSystemTip("正在下载中，请先取消下载！");
			return;
		}
		// Set before the thread starts, so a second tap is rejected at once, even before the
		// connection is open.
		mState = STARTINGDOWNLOAD;
		//启动一个线程下载文件
		Thread downloadThread = new Thread()
		{
			@Override
			public void run()
			{
				HttpURLConnection con = null;
				InputStream is = null;
				FileOutputStream fos = null;
				try 
				{
					// 按渠道选择更新包
					URL url = null;
					// These comparisons are between constant literals, so only the "uc" branch is
					// taken and the package name is vf_uc.apk.
					if("uc".equals("yd"))
					{
						url = new URL(mGame.mDataPool.mUpdateInfo.mDownloadURL + "/vf_yd.apk");
					}
					else if("uc".equals("mm"))
					{
						url = new URL(mGame.mDataPool.mUpdateInfo.mDownloadURL + "/vf_mm.apk");
						
					}
					else if("uc".equals("tele"))
					{
						url = new URL(mGame.mDataPool.mUpdateInfo.mDownloadURL + "/vf_tele.apk");
					}
					else if("uc".equals("wyx"))
					{
						url = new URL(mGame.mDataPool.mUpdateInfo.mDownloadURL + "/vf_wyx.apk");
					}
					else if("uc".equals("qq"))
					{
						url = new URL(mGame.mDataPool.mUpdateInfo.mDownloadURL + "/vf_qq.apk");
					}
					else if("uc".equals("uc"))
					{
						url = new URL(mGame.mDataPool.mUpdateInfo.mDownloadURL + "/vf_uc.apk");
					}
					else if("uc".equals("91"))
					{
						url = new URL(mGame.mDataPool.mUpdateInfo.mDownloadURL + "/vf_91.apk");
					}
					else if("uc".equals("downjoy"))
					{
						url = new URL(mGame.mDataPool.mUpdateInfo.mDownloadURL + "/vf_downjoy.apk");
					}
					else
					{
						url = new URL(mGame.mDataPool.mUpdateInfo.mDownloadURL + "/vf.apk");
					}
					
					con = (HttpURLConnection) url.openConnection();
					con.connect();
					mFileLength = con.getContentLength();
				 
					is = con.getInputStream();
					int numread = 0;
					byte[] buf = new byte[1024];
					// Auto-update writes vf.apk into the app's private files; the other button
					// writes vf.apk at the SD card root.
					if(doAutoUpdate)
					{
						// Android 7 and later refuse MODE_WORLD_READABLE with a SecurityException.
						fos = mGame.mActivity.openFileOutput("vf.apk", Context.MODE_PRIVATE);
					}
					else
					{
						File file = new File(Global.sumStr(mGame.mPhoneService.getSdCardRootDir(), "/vf.apk"));
						try 
						{
							file.createNewFile();
							fos = new FileOutputStream(file);
						}
						catch (Exception e) 
						{
							// The return here still runs the outer finally, which closes the input
							// stream and disconnects.
							e.printStackTrace();
							mGame.mFrontUI.popupSystemTip("访问SD卡失败，请稍后再试！");
							mDownloadLength = 0;
							mState = STANDBY;
							return;
						}
					}
					
					// DOWNLOADING is set only after the output is open, so a cancel tap before
					// this point does nothing.
					mState = DOWNLOADING;
					// Reads 1 KB at a time until read reports end of stream or mState stops being
					// DOWNLOADING. At end of stream the state becomes DOWNLOADDONE and, for
					// auto-update, installation is scheduled before the loop breaks.
					do 
					{
						numread = is.read(buf);
						mDownloadLength = mDownloadLength + numread;
						if(numread <= 0)
						{
							mState = DOWNLOADDONE;
							if(doAutoUpdate)
							{
								startInstall();
							}
							break;
						}
						fos.write(buf, 0, numread);
					}
					while(mState == DOWNLOADING);//循环判断是否继续下载
					
					fos.close();
					is.close();
				} 
				catch (Exception e) 
				{
					// Any network or I/O failure shows a tip and resets to STANDBY; the finally
					// block still closes both streams and disconnects before the return takes
					// effect.
					e.printStackTrace();
					mGame.mFrontUI.popupSystemTip("下载失败，请稍后再试！");
					mDownloadLength = 0;
					mState = STANDBY;
					return;
				}
				finally
				{
					closeQuietly(fos);
					closeQuietly(is);
					if(con != null)
					{
						con.disconnect();
					}
				}
				// A completed SD card download shows a tip, calls Global.pause(3000) and then
				// finishes the activity. A cancelled download is reset to STANDBY here, after the
				// streams are closed, so a new download can start.
				if((mState == DOWNLOADDONE) && (!doAutoUpdate))
				{
					mGame.mFrontUI.popupSystemTip("更新包vf.apk已下载完毕！");
					Global.pause(3000);
					mGame.mActivity.finish();	
				}
				else if(mState == CANCELINGDOWNLOAD)
				{
					mDownloadLength = 0;
					mState = STANDBY;
				}
			}
		};
		downloadThread.start();
	}
	
	/**
	 * Closes c when it is not null, printing rather than rethrowing an IOException, so that
	 * cleanup in finally does not throw.
	 */
	private static void closeQuietly(Closeable c)
	{
		if(c == null)
		{
			return;
		}
		try
		{
			c.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	private void startInstall() {
		// The installer is started on the UI thread. The file is addressed by a content URI under
		// UpdateFileProvider.AUTHORITY, and FLAG_GRANT_READ_URI_PERMISSION lets the installer read
		// it; the activity then finishes.
		mGame.mActivity.runOnUiThread(new Thread()
		{
			@Override
			public void run()
			{
				Intent intent = new Intent(Intent.ACTION_VIEW);
				String fileName = "content://" + UpdateFileProvider.AUTHORITY + "/vf.apk";
		        intent.setDataAndType(Uri.parse(fileName), "application/vnd.android.package-archive");
		        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		        mGame.mActivity.startActivity(intent);
		        Log.e("StreetFights", "Class:**Dlg_UpdateGame** startInstall() fileName = " + fileName);
		        mGame.mActivity.finish();	
			}
		});
	}
	
	private void initRect()
	{
		// Layout follows the row count. With seven rows the intro box is 7*18 + 8*10 = 206 high,
		// and the dialog is 206 + 60 + 36 + 30 + 18 + 40 = 390 high and 440 wide, centered on an
		// 800x480 screen at (180, 45).
		mIntroShowLine	= Math.min(INTROMAXSHOWLINE, mIntroList.size());
		//------------------------------------------------------------
		int h = mIntroShowLine * FONTH + (mIntroShowLine + 1) * LINESPACING;
		h = h + MARGIN * 3 + FONTH * 2 + LINESPACING * 3 + PROGRESSHEIGHT + BUTTONHEIGHT;
		int w = TEXTWIDTH + MARGIN * 2;
		int x = (800 - w) / 2;
		int y = (480 - h) / 2;
		mUIRect = new Rect(x, y, x + w, y + h);
		//------------------------------------------------------------
		h = FONTH * 2 + LINESPACING;
		w = TEXTWIDTH;
		x = MARGIN;
		y = MARGIN + LINESPACING;
		mInfoRect	= new Rect(x, y, x + w, y + h);
		//------------------------------------------------------------
		y = mInfoRect.bottom + LINESPACING;
		h = mIntroShowLine * FONTH + (mIntroShowLine + 1) * LINESPACING;
		mIntroRect 	= new Rect(x, y, x + w, y + h);
		//------------------------------------------------------------
		y = mIntroRect.bottom + LINESPACING;
		h = PROGRESSHEIGHT;
		mProgressRect	= new Rect(x, y, x + w, y + h);
		//------------------------------------------------------------
		// 自动更新按钮
		w = 123;
		h = BUTTONHEIGHT;
		// 加载更新包按钮
		int downloadBtnW = 159;
		// 退出按钮
		int exitBtnW = 86;
		// 空余距离的宽度
		int disX = 0;
		// The three buttons, 123, 159 and 86 wide, split the leftover width into four equal gaps.
		// For a 440-wide dialog, disX = (440 - 368) / 4 = 18, giving x ranges 18-141, 159-318 and
		// 336-422.
		disX = (mUIRect.width() - w - downloadBtnW- exitBtnW) / 4;
		//------------------------------------------------------------
		x = disX;
		y = mProgressRect.bottom + LINESPACING;
		mUpdateBtnRect	= new Rect(x, y, x + w, y + h);
		//------------------------------------------------------------
		x = mUpdateBtnRect.right + disX;
		mDownloadBtnRect= new Rect(x, y, x + downloadBtnW, y + h);
		//------------------------------------------------------------
		x = mDownloadBtnRect.right + disX;
		mCancelBtnRect	= new Rect(x, y, x + exitBtnW, y + h);
		//------------------------------------------------------------
	}
}
