/*
 * Shows a modal share dialog over the game that lets the player post the current game picture,
 * with a title and text, to WeChat or to a linked Weibo account, with a checkbox to post to the
 * other target as well. init stores the texts, can repaint the game into mBaseUI.mWindowBuffer,
 * and calls initRect, which sizes every rectangle from the wrapped text. paint and doTouchUp then
 * use those rectangles in dialog-relative coordinates. Both senders read mWindowBuffer, and
 * sendToWX replaces it with a composed share card, so a Weibo post must happen first. doClose
 * rebuilds the buffer afterwards unless a WeChat share was started.
 */
package com.syribex.game.ui.front;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.res.Res;
import com.syribex.game.uc.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.FileOutputStream;

import lib.ndsdk.R;

public class Dlg_Share 
{
	private static final int MARGIN=15;//单位间间距
	private static final int LINESPACING=8;//单位间间距
	/**
	 * Values for init's ideaSrcType. With SHARE_WHEN_PLAYGAME the game is repainted into the
	 * window buffer first; any other value keeps the buffer as it is.
	 */
	public static final int SHARE_AFTER_SCREENSHOTS=0;
	public static final int SHARE_WHEN_PLAYGAME=1;
	
	/**
	 * Number of entries in mRect: 0 is the WeChat tab, 1 the Weibo tab, 2 the send (or bind)
	 * button, 3 the edit button.
	 */
	private static final int RECTNUM=4;
	private static final int TITLEFONTH=20;
	private static final int INFOFONTH=18;	
	/**
	 * Wrap width for the dialog text, also used by createShareImage as the widest size of the
	 * screenshot on the share card.
	 */
	private static final int TEXTWIDTH=400;
	public Game mGame;
	/**
	 * Dialog bounds in screen coordinates; every other Rect is relative to its top-left corner.
	 */
	private Rect mUIRect;
	private Rect[] mRect;
	private Rect mPageRect;
	private Rect mTextRect;
	private Rect mTitleRect;
	private Rect[] mInfoRect;
	private Rect mCheckBoxRect;
	private Rect mImagePreviewRect;
	private Rect mCloseRect;
	/**
	 * Selected tab: 0 for WeChat, 1 for Weibo. paint, paintTitleAndText and doTouchUp all branch
	 * on it.
	 */
	private int mBookMarkIndex;
	private String mWXTitle;
	public String mWXText;
	private String mWeiboTitle;
	public String mWeiboText;
	private boolean mSendToWeiboBoth;
	private boolean mSendToWXBoth;
	/**
	 * Volatile so that a write from another thread is seen by the wait loop in sendToWX, which
	 * polls it until it turns true.
	 */
	public volatile boolean mIsWXActivityCreateDone;
	public Dlg_Share(Game game)
	{
		mGame = game;		
	}
	public void destroy()
	{
		mGame=null;
		mUIRect=null;
		mRect=null;
		mPageRect=null;
		mTextRect=null;
		mTitleRect=null;
		mInfoRect=null;
		mCheckBoxRect=null;
		mImagePreviewRect=null;
		mCloseRect=null;
		mWXTitle=null;
		mWXText=null;
		mWeiboTitle=null;
		mWeiboText=null;
		
	}
	/**
	 * Texts must be stored before initRect runs, because initRect measures the wrapped texts to
	 * size the dialog. Each call resets the dialog to the WeChat tab with both checkboxes cleared.
	 */
	public void init(int ideaSrcType,String wxTitle,String wxText,String weiboTitle,String weiboText)
	{
		if(ideaSrcType==SHARE_WHEN_PLAYGAME)
		{
			// Draws the live game scene into the window buffer, so the preview and the shared
			// image show the current play.
			Canvas canvas = Global.getCanvas(mGame.mBaseUI.mWindowBuffer);
	    	mGame.paintBaseUI(canvas);	
		}
		mWXTitle=wxTitle;
		mWXText=wxText;
		mWeiboTitle=weiboTitle;
		mWeiboText=weiboText;
		mBookMarkIndex=0;
		mSendToWeiboBoth=false;
		mSendToWXBoth=false;
		initRect();
	}
	public void paint(Canvas canvas)
	{
		// Shifts the canvas so that all rectangles from initRect, which are dialog-relative, can
		// be drawn as they are. The translation is undone at the end of the method.
		canvas.translate(mUIRect.left, mUIRect.top);
		
		Common.drawFrame(canvas,Res.common_frame_bmp[6],0,0,mUIRect.width(),mUIRect.height(),22,0);

		// The selected tab's frame is drawn 20 pixels taller, reaching into the page area. The
		// page frame is drawn over it right after.
		Common.drawFrame(canvas,Res.common_frame_bmp[10],mRect[mBookMarkIndex].left,mRect[mBookMarkIndex].top,mRect[mBookMarkIndex].width(),mRect[mBookMarkIndex].height()+20,30,0);
		
		Global.drawImage(canvas, Res.common_share_wx_png,mRect[0].centerX(), mRect[0].centerY(), 3);
		Global.drawImage(canvas, Res.common_share_weibo_png,mRect[1].centerX(), mRect[1].centerY(), 3);
		
		Common.drawFrame(canvas,Res.common_frame_bmp[10],mPageRect.left, mPageRect.top, mPageRect.width(), mPageRect.height(),30,0);

		Common.drawFrame(canvas,Res.common_frame_bmp[3],mTextRect.left,mTextRect.top,mTextRect.width(), mTextRect.height(),22,0);
		paintTitleAndText(canvas);
		
		
		// The checkbox is drawn only when the player's account is linked to Weibo; doTouchUp
		// applies the same condition before it toggles the box.
		if(mGame.mPlatformDataSystem.isMineRelatedToWeibo())
		{
			Common.drawFrame(canvas,Res.common_frame_bmp[18],mCheckBoxRect.left,mCheckBoxRect.top,mCheckBoxRect.width(),mCheckBoxRect.height(),10,0);
			Global.fillRoundRect(canvas,0xffffffff,mCheckBoxRect.left+3,mCheckBoxRect.top+3,24,24,3,3);
			if(mBookMarkIndex==0)
			{
				if(mSendToWeiboBoth) Global.drawImage(canvas, Res.common_btn_check_png,mCheckBoxRect.left+15,mCheckBoxRect.top+15, 3);
				Global.drawString(canvas, INFOFONTH,0, 0xffffffff, "同时发布到微博",mCheckBoxRect.left+30,mCheckBoxRect.centerY(), 6);
			}
			else
			{
				if(mSendToWXBoth) Global.drawImage(canvas, Res.common_btn_check_png,mCheckBoxRect.left+15,mCheckBoxRect.top+15, 3);
				Global.drawString(canvas, INFOFONTH,0, 0xffffffff, "同时发布到微信",mCheckBoxRect.left+30,mCheckBoxRect.centerY(), 6);
			}
		}
		paintImagePreview(canvas);
		// On the Weibo tab with no linked account, the send slot shows a bind button instead.
		// Touching it opens front UI 14 in doTouchUp.
		if(mBookMarkIndex==0)
		{
			Global.drawImage(canvas, Res.common_btn_release_png,mRect[2].centerX(), mRect[2].centerY(), 3);
		}
		else
		{
			if(mGame.mPlatformDataSystem.isMineRelatedToWeibo())
			{
				Global.drawImage(canvas, Res.common_btn_release_png,mRect[2].centerX(), mRect[2].centerY(), 3);
			}
			else
			{
				Global.drawImage(canvas, Res.common_btn_bind_png,mRect[2].centerX(), mRect[2].centerY(), 3);
			}
		}
		Global.drawImage(canvas, Res.common_share_edit_png,mRect[3].centerX(), mRect[3].centerY(), 3);
		Global.drawImage(canvas, Res.common_bigclose_png,mCloseRect.centerX(),mCloseRect.centerY(), 3);
		
		canvas.translate(-mUIRect.left, -mUIRect.top);
		// After the translation is undone, the clip is reset to the full 800x480 screen.
		Global.setClip(canvas, 0,0,800,480);
	}
	private void paintTitleAndText(Canvas canvas)
	{
		String[] lines;
		if(mBookMarkIndex==0)
		{
			Global.drawString(canvas, TITLEFONTH,3, 0xff000000, mWXTitle,mTitleRect.centerX(), mTitleRect.centerY(), 3);	
			// Six leading spaces indent the first line. Line i is drawn in mInfoRect[i], which
			// initRect made for the larger line count of the two texts.
			lines = Global.splitString(Global.sumStr("      ", mWXText), INFOFONTH,TEXTWIDTH,1,"\n");
			for(int i=0;i<lines.length;i++)
			{
				Global.drawString(canvas, INFOFONTH,1, 0xff000000, lines[i],mInfoRect[i].left, mInfoRect[i].centerY(), 6);
			}
		}
		else
		{
			Global.drawString(canvas, TITLEFONTH,3, 0xff000000, mWeiboTitle,mTitleRect.centerX(), mTitleRect.centerY(), 3);
			lines = Global.splitString(Global.sumStr("      ", mWeiboText), INFOFONTH,TEXTWIDTH,1,"\n");
			for(int i=0;i<lines.length;i++)
			{
				Global.drawString(canvas, INFOFONTH,1, 0xff000000, lines[i],mInfoRect[i].left, mInfoRect[i].centerY(), 6);
			}
		}

	}
	/**
	 * Scales the window buffer to fit mImagePreviewRect while keeping its aspect ratio, and
	 * centres it. The free space is split evenly on the padded axis.
	 */
	private void paintImagePreview(Canvas canvas)
	{
		Common.drawFrame(canvas,Res.common_frame_bmp[7],mImagePreviewRect.left-6,mImagePreviewRect.top-6,mImagePreviewRect.width()+12, mImagePreviewRect.height()+12,22,0);
		int originX=0;
		int originY=0;
		float scalex;
		float scaley;
		int shareWidth=mGame.mBaseUI.mWindowBuffer.getWidth();
		int shareHeight=mGame.mBaseUI.mWindowBuffer.getHeight();

		scalex=mImagePreviewRect.width()*1.0f/shareWidth;
		scaley=mImagePreviewRect.height()*1.0f/shareHeight;
	
		// Picks the smaller scale. For an 800x600 buffer in the 200x120 preview, scalex is 0.25
		// and scaley is 0.2; 600*0.25=150 exceeds 120, so both become 0.2 and originX=200-160=40.
		// The image is drawn 20 pixels in from the left. For 800x480 both scales are 0.25 and no
		// offset results.
		if(shareHeight*scalex>mImagePreviewRect.height())
		{
			scalex=scaley;
			originX=mImagePreviewRect.width()-(int)(shareWidth*scalex);
		}
		else
		{
			scaley=scalex;
			originY=mImagePreviewRect.height()-(int)(shareHeight*scaley);	
		}
		
		Global.drawScaleImage(canvas,mGame.mBaseUI.mWindowBuffer,scalex,scaley,mImagePreviewRect.left+originX/2, mImagePreviewRect.top+originY/2,255,20);
	}
	/**
	 * Back rebuilds the window buffer through doClose(false) and returns false, leaving the back
	 * event unconsumed.
	 */
	public boolean doBack()
	{
		doClose(false);
		return false;
	}
	/**
	 * Touch handling is checked in order: the four mRect buttons, then the checkbox, then the
	 * close box. A touch on the tab that is already selected falls through to the later checks.
	 * Returns true when the touch was used.
	 */
	public boolean doTouchUp(int x,int y)
	{
		int buttonindex=getRectIndex(x,y);
		if(buttonindex>=0)
		{
			switch(buttonindex)
			{
			case 0://分享界面0
			case 1://分享界面1
				if(mBookMarkIndex!=buttonindex)
				{
					mBookMarkIndex=buttonindex;
					return true;
				}
				break;
			case 2://直接发送
				// The front UI is closed before sending. On the WeChat tab, Weibo is posted first
				// because sendToWeibo compresses mWindowBuffer, while sendToWX's createShareImage
				// recycles and replaces it.
				mGame.mFrontUI.doClose();
				if(mBookMarkIndex==0)//发送到微信
				{
					if(mSendToWeiboBoth)
					{
						sendToWeibo();
					}
					doClose(sendToWX());
				}
				else//发送到微博
				{
					if(mGame.mPlatformDataSystem.isMineRelatedToWeibo())
					{
						sendToWeibo();
						if(mSendToWXBoth)
						{
							// Only a WeChat share that was actually started keeps the new buffer;
							// otherwise doClose restores a fresh 800x480 capture.
							doClose(sendToWX());
						}
						else
						{
							doClose(false);
						}
					}
					else
					{
						mGame.mFrontUI.open(14, null);
					}						
				}
				return true;
			case 3://修改
				if(mBookMarkIndex==0)//修改微信文字
				{
					mGame.mFrontUI.popupTextInputDialog(Dlg_InputText.WXTEXTINDLGSHARE, mWXText);
				}
				else
				{
					mGame.mFrontUI.popupTextInputDialog(Dlg_InputText.WEIBOTEXTINDLGSHARE, mWeiboText);
				}
				return true;
			}
		}
		// Converts the touch to dialog-relative coordinates, the same space as mCheckBoxRect and
		// mCloseRect.
		Point touchPointInUI=new Point(x-mUIRect.left,y-mUIRect.top);
		if(mGame.mPlatformDataSystem.isMineRelatedToWeibo())
		{
			// The checkbox hit area is 20 pixels taller above and below than the drawn box, which
			// makes it easier to touch.
			Rect checkBoxCoverRect=new Rect(mCheckBoxRect.left,mCheckBoxRect.top-20, mCheckBoxRect.right, mCheckBoxRect.bottom+20);
			if(Global.pointInRect(touchPointInUI, checkBoxCoverRect))
			{
				if(mBookMarkIndex==0)
				{
					mSendToWeiboBoth=!mSendToWeiboBoth?true:false;
				}
				else
				{
					mSendToWXBoth=!mSendToWXBoth?true:false;
				}
				return true;
			}
		}
		if(Global.pointInRect(touchPointInUI, mCloseRect))
		{
			mGame.mFrontUI.doClose();
			doClose(false);
			return true;
		}
		return false;
	}
	/**
	 * Lays out the dialog from the number of wrapped lines. With 3 lines: textHeight=36+26*3=114,
	 * pageHeight=114+8+30+8+120+8=288, uiheight=65+288+8+40+15=416. The dialog is then placed at x
	 * 155..645 (width 490) and y 32..448, centred vertically on a 480-high screen.
	 */
	public void initRect()
	{
		String[] wxString = Global.splitString(Global.sumStr("      ", mWXText), INFOFONTH,TEXTWIDTH,1,"\n");
		String[] weiboString = Global.splitString(Global.sumStr("      ", mWeiboText), INFOFONTH,TEXTWIDTH,1,"\n");
		// Sized for the longer of the two texts so that switching tabs never needs a new layout.
		int infoNum=Math.max(wxString.length, weiboString.length);
		
		int textHeight=36+(INFOFONTH+8)*infoNum;
		int checkBoxHeight=30;
		int imageHeight=120;
		int pageHeight=textHeight+LINESPACING+checkBoxHeight+LINESPACING+imageHeight+LINESPACING;
		int buttonHeight=40;
		int uiheight=65+pageHeight+LINESPACING+buttonHeight+MARGIN;
		mUIRect=new Rect(310/2,(480-uiheight)/2,645,(480-uiheight)/2+uiheight);
		
		mRect=new Rect[RECTNUM];
		int rectWidth=132;
		// Spreads the two 86-wide buttons across three equal gaps. A 490 width gives
		// (490-172)/3=106, placing the buttons at x 106..192 and 298..384.
		int buttonGap=(mUIRect.width()-86*2)/3;
		mRect[0]=new Rect(MARGIN,MARGIN,MARGIN+rectWidth,65);
		mRect[1]=new Rect(MARGIN+rectWidth,MARGIN,MARGIN+rectWidth+rectWidth,65);
		mPageRect=new Rect(MARGIN,mRect[0].bottom,475,mRect[0].bottom+pageHeight);
		mTextRect=new Rect(MARGIN+15,mPageRect.top+LINESPACING,460,mPageRect.top+LINESPACING+textHeight);
		mTitleRect=new Rect(MARGIN+30,mTextRect.top+LINESPACING,445,mTextRect.top+LINESPACING+TITLEFONTH);
		
		int infoTop=mTitleRect.bottom+LINESPACING;
		mInfoRect=new Rect[infoNum];
		for(int i=0;i<infoNum;i++)
		{
			mInfoRect[i]=new Rect(mTitleRect.left,infoTop+(INFOFONTH+8)*i,mTitleRect.right,infoTop+(INFOFONTH+8)*i+INFOFONTH);
		}
		mCheckBoxRect=new Rect(mTextRect.left,mTextRect.bottom,mTextRect.left+160,mTextRect.bottom+checkBoxHeight);
		mImagePreviewRect=new Rect((mUIRect.width()-200)/2,mCheckBoxRect.bottom+LINESPACING,(mUIRect.width()-200)/2+200,mCheckBoxRect.bottom+LINESPACING+imageHeight);
		mRect[2]=new Rect(buttonGap,mPageRect.bottom+LINESPACING,buttonGap+86,mPageRect.bottom+LINESPACING+40);
		mRect[3]=new Rect(buttonGap+86+buttonGap,mPageRect.bottom+LINESPACING,buttonGap+86+buttonGap+86,mPageRect.bottom+LINESPACING+40);
		// The close box is the top-right 64x65 corner of the dialog.
		mCloseRect=new Rect(mUIRect.width()-64,0,mUIRect.width(),65);
	}
	/**
	 * Returns the first mRect index that contains the touch, or -1. The rectangles do not overlap,
	 * so order only matters at shared edges.
	 */
	private int getRectIndex(int x,int y)
	{
		Point touchPoint=new Point(x-mUIRect.left,y-mUIRect.top);
		for(int i=0;i<RECTNUM;i++)
		{
			if(Global.pointInRect(touchPoint, mRect[i])) return i;
		}
		return -1;
	}
	/**
	 * When no WeChat share is in progress, the used window buffer is recycled and replaced by a
	 * blank 800x480 buffer, which refreshWindowCapture then fills. When true, the buffer holding
	 * the share card is left in place.
	 */
	private void doClose(boolean sendToWX)
	{
		if(!sendToWX)
		{
			mGame.mBaseUI.mWindowBuffer.recycle();
			mGame.mBaseUI.mWindowBuffer=Global.createBuffer(800, 480);
			mGame.mBaseUI.refreshWindowCapture();
		}
	}
	// Returns whether the share activity was started (it then replaces mWindowBuffer itself).
	private boolean sendToWX() 
	{
		if(isWXAppSupported())
		{
			// A progress overlay stays up while the share card is built and the share activity is
			// launched.
			mGame.mFrontUI.startGameProgress("","请稍候...");
			createShareImage();
			// The flag is cleared before the activity is posted to the UI thread. If it were
			// cleared afterwards, a completion signalled early could be lost and the loop below
			// would never end.
			mIsWXActivityCreateDone=false;
			mGame.mActivity.runOnUiThread(new Runnable() 
			{
				public void run() 
				{
					Intent intent=new Intent(mGame.mActivity, WXEntryActivity.class);
	            	Bundle bundle=new Bundle();
	            	bundle.putBoolean("StreetFights",true);
	            	intent.putExtras(bundle);
	            	mGame.mActivity.startActivity(intent);	
				}
			});
			// Blocks the calling thread, pausing 20 per check, until another thread sets
			// mIsWXActivityCreateDone.
			while(!mIsWXActivityCreateDone)
			{
				Global.pause(20);
			}
			mGame.mFrontUI.endGameProgress();
			return true;
		}
		else
		{
			mGame.mFrontUI.popupSystemTip("请先安装支持开放平台的微信客户端！");
			return false;
		}
	}	
	/**
	 * Saves the window buffer as weibo.jpg (JPEG, quality 50) in the app's private files and posts
	 * it through the linked Weibo source. A write failure is only printed, and posting still goes
	 * on.
	 */
	private void sendToWeibo()
	{
		mGame.mFrontUI.startGameProgress("", "发布微博，奖励人气");
		FileOutputStream fos=null;
		try
		{
			fos=mGame.mActivity.openFileOutput("weibo.jpg", Context.MODE_PRIVATE);
			mGame.mBaseUI.mWindowBuffer.compress(Bitmap.CompressFormat.JPEG,50,fos);
			fos.flush( );
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if(fos!=null)
			{
				try
				{
					fos.close( );
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		boolean flag=false;
		int weiboSourceType=mGame.mPlatformDataSystem.getMyRelatedWeiboSourceType();
		// Source type 2 posts through the WeiYouXi feed with the bitmap when the player logged in
		// that way; otherwise it posts with the saved file. Type 1 uses createQQStatusIncludingPic
		// with the file. Any other type leaves flag false, which shows the failure tip.
		if(weiboSourceType==2)
		{
			if(mGame.mPlatformDataSystem.isWyxLogin())//如果是微游戏登录，通过微游戏发布微博
			{
				flag=mGame.mWeiYouXiDataSystem.sendFeed(Common.getWeiboText(mWeiboText),mGame.mBaseUI.mWindowBuffer);
			}
			else//否则直接发布微博
			{
				flag=mGame.mWeiboDataSystem.createSinaStatusIncludingPic(Common.getWeiboText(mWeiboText), Global.sumStr(mGame.mActivity.getFilesDir().getPath(),"/","weibo.jpg"));
			}
		}
		else if(weiboSourceType==1)
		{
			flag=mGame.mWeiboDataSystem.createQQStatusIncludingPic(Common.getWeiboText(mWeiboText), Global.sumStr(mGame.mActivity.getFilesDir().getPath(),"/","weibo.jpg"));
		}
		if(flag)
		{
			mGame.mFrontUI.popupSystemTip("成功发布一条微博消息");
			
			// A successful post updates the player's attributes (5 in the fifth numeric slot),
			// hands out a random activity item, and records action 4.
			mGame.mClientDataSystem.updateUserUsualAttribute(mGame.mDataPool.mMine, 0, 0, 0, 5, 0, 0, 0);
			mGame.mActivityDataSystem.giveRandomActivityItem(3);
			
			mGame.mClientDataSystem.actionDone(4);
		}
		else
		{
			mGame.mFrontUI.popupSystemTip("发布微博失败！");
		}
		mGame.mFrontUI.endGameProgress();
	}
	/**
	 * Builds the WeChat share card in mWindowBuffer. The screenshot is scaled down into
	 * mScreenBuffer before the window buffer is recycled, then drawn onto the card. The card
	 * stacks a title, a divider, the screenshot, a divider, a star rating, logos, and the player's
	 * head image beside a framed text box.
	 */
	private void createShareImage()
	{
		int contentWidth=TEXTWIDTH;
		
		int shareWidth=mGame.mBaseUI.mWindowBuffer.getWidth();
		int shareHeight=mGame.mBaseUI.mWindowBuffer.getHeight();
		int compressWidth=shareWidth;
		int compressHeight=shareHeight;
		// Wider screenshots are scaled to 400 wide and keep their ratio: 800x480 becomes 400x240.
		// Narrower ones keep their size.
		if(compressWidth>contentWidth)//如果宽度大于contentWidth，按比例缩放到contentWidth
		{
			compressHeight=shareHeight*contentWidth/shareWidth;
			compressWidth=contentWidth;
		}
		mGame.mBaseUI.mScreenBuffer.recycle();
		mGame.mBaseUI.mScreenBuffer=Global.createBuffer(compressWidth, compressHeight);//屏幕捕获层。
		Canvas canvas=Global.getCanvas(mGame.mBaseUI.mScreenBuffer);
		Global.drawScaleImage(canvas, mGame.mBaseUI.mWindowBuffer,compressWidth, compressHeight,0,0,255,20);
		//设置图片内容
		int contentMargin=20;
		int contentSpacing=10;
		int starHeight=36;
		int titleHeight=40;
		int titleLeftSpacing=5;
		int titleFontH=17;
		int imageTopSpacing=20;
		int textLeftSpacing=10;
		int shareTextWidth=352;
		int shareTextFontH=15;
		String[] shareTextArray=Global.splitString(Global.sumStr("    ", mWXText), shareTextFontH, shareTextWidth-textLeftSpacing*2, 0, "\n");
		// Each line is 15 high with 5 between lines, plus 10 of padding above and below. Two lines
		// give 10+30+5+10=55, which matches the 20-pixel line step used when drawing.
		int shareTextHeight=contentSpacing+shareTextFontH*shareTextArray.length+5*(shareTextArray.length-1)+contentSpacing;
		int shareTextMarginBottom=contentMargin;
		// The card is 440 wide (20+400+20). For a 240-high screenshot and 55 of text, its height
		// is 40+20+240+10+36+55+20=421.
		Rect shareTextRect=new Rect(0,0,contentMargin+contentWidth+contentMargin,titleHeight+imageTopSpacing+compressHeight+contentSpacing+starHeight+shareTextHeight+shareTextMarginBottom);

		mGame.mBaseUI.mWindowBuffer.recycle();
		mGame.mBaseUI.mWindowBuffer=Global.createBuffer(shareTextRect.width(),shareTextRect.height());//分享内容层。
		canvas=Global.getCanvas(mGame.mBaseUI.mWindowBuffer);
		Bitmap wx_card_frame_bg_bmp=Global.loadBitmapImage(mGame.mActivity.getResources(), R.drawable._wx_frame_bg);
		Common.drawFrame(canvas,wx_card_frame_bg_bmp,shareTextRect.left,shareTextRect.top,shareTextRect.width(),shareTextRect.height(),33, 0);
		wx_card_frame_bg_bmp.recycle();
		//绘制标题文字。
		Rect titleRect=new Rect(contentMargin,0,contentMargin+contentWidth,titleHeight);		
		Global.drawString(canvas, titleFontH,0, 0xff000000, mWXTitle,titleRect.centerX(), titleRect.bottom, 33);	
		//绘制标题下边的分隔线。
		Global.drawLine(canvas, 0xffc3c1c1, titleLeftSpacing, titleRect.bottom+contentSpacing, shareTextRect.right-titleLeftSpacing,titleRect.bottom+contentSpacing);
		Global.drawLine(canvas, 0xffa6a6a6, titleLeftSpacing, titleRect.bottom+contentSpacing+1, shareTextRect.right-titleLeftSpacing,titleRect.bottom+contentSpacing+1);
		Global.drawLine(canvas, 0xffdbdbdb, titleLeftSpacing, titleRect.bottom+contentSpacing+2, shareTextRect.right-titleLeftSpacing,titleRect.bottom+contentSpacing+2);
		Global.drawLine(canvas, 0xffd1d1d1, titleLeftSpacing, titleRect.bottom+contentSpacing+3, shareTextRect.right-titleLeftSpacing,titleRect.bottom+contentSpacing+3);		
		//绘制截屏图。
		int imageLeft=(shareTextRect.width()-compressWidth)/2;
		int imageTop=titleRect.bottom+imageTopSpacing;
		Rect shareImageRect=new Rect(imageLeft,imageTop,imageLeft+compressWidth,imageTop+compressHeight);
		Global.drawImage(canvas, mGame.mBaseUI.mScreenBuffer, shareImageRect.centerX(), shareImageRect.centerY(), 255, 3);
		// The scaled screenshot is no longer needed once it has been drawn onto the card; a fresh
		// 800x480 screen buffer is created at the end.
		mGame.mBaseUI.mScreenBuffer.recycle();
		
		Global.drawLine(canvas, 0xffc3c1c1, titleLeftSpacing, shareImageRect.bottom+contentSpacing, shareTextRect.right-titleLeftSpacing,shareImageRect.bottom+contentSpacing);
		Global.drawLine(canvas, 0xffa6a6a6, titleLeftSpacing, shareImageRect.bottom+contentSpacing+1, shareTextRect.right-titleLeftSpacing,shareImageRect.bottom+contentSpacing+1);
		Global.drawLine(canvas, 0xffdbdbdb, titleLeftSpacing, shareImageRect.bottom+contentSpacing+2, shareTextRect.right-titleLeftSpacing,shareImageRect.bottom+contentSpacing+2);
		Global.drawLine(canvas, 0xffd1d1d1, titleLeftSpacing, shareImageRect.bottom+contentSpacing+3, shareTextRect.right-titleLeftSpacing,shareImageRect.bottom+contentSpacing+3);
		//绘制星星
		Rect starRect=new Rect((shareTextRect.width()-160)/2,shareImageRect.bottom+contentSpacing,(shareTextRect.width()-160)/2+160,shareImageRect.bottom+contentSpacing+starHeight);	
		Bitmap wx_star_bmp=Global.loadBitmapImage(mGame.mActivity.getResources(), R.drawable._wx_star);
		int starNum=getRandomStarNum();
		for(int i=1;i<=5;i++)
		{
			if(i<=starNum)
			{
				Global.drawClipImage(canvas, wx_star_bmp, 24, 0, 24, 23, starRect.left+34*(i-1), starRect.centerY(), 255, 6);
			}
			else
			{
				Global.drawClipImage(canvas, wx_star_bmp, 0, 0, 24, 23,starRect.left+34*(i-1), starRect.centerY(), 255, 6);
			}
		}
		wx_star_bmp.recycle();		
		//绘制标志
		Bitmap wx_logo_bmp=Global.loadBitmapImage(mGame.mActivity.getResources(), R.drawable._wx_logo);
		// Three 30-pixel frames of the logo sprite are placed 40 apart, ending at the screenshot's
		// right edge.
		Global.drawClipImage(canvas, wx_logo_bmp, 60, 0, 30, 30, shareImageRect.right, starRect.centerY(), 255, 10);
		Global.drawClipImage(canvas, wx_logo_bmp, 30, 0, 30, 30,shareImageRect.right-40, starRect.centerY(), 255, 10);
		Global.drawClipImage(canvas, wx_logo_bmp, 0, 0, 30, 30, shareImageRect.right-80, starRect.centerY(), 255, 10);
		wx_logo_bmp.recycle();
		//绘制分享内容
		Rect shareTextTitleRect=new Rect(contentMargin,starRect.bottom,contentMargin+38,starRect.bottom+38);
		// Falls back to the default head bitmap when the player has no head image.
		if(mGame.mDataPool.mMine.mUserGamePara.mHeadImage!=null)
		{
			Global.drawScaleImage(canvas, mGame.mDataPool.mMine.mUserGamePara.mHeadImage, shareTextTitleRect.width(), shareTextTitleRect.height(),shareTextTitleRect.left,shareTextTitleRect.top,255,20);
		}
		else
		{
			Global.drawScaleImage(canvas, Res.common_weibohead_bmp, shareTextTitleRect.width(), shareTextTitleRect.height(), shareTextTitleRect.left,shareTextTitleRect.top,255,20);
		}
		Rect shareTextContentRect=new Rect(shareTextTitleRect.right+contentSpacing, shareTextTitleRect.top, shareTextTitleRect.right+contentSpacing+shareTextWidth, shareTextTitleRect.top+shareTextHeight);
		Bitmap wx_card_frame_text_bmp=Global.loadBitmapImage(mGame.mActivity.getResources(), R.drawable._wx_frame_text);
		Common.drawFrame(canvas, wx_card_frame_text_bmp,shareTextContentRect.left ,shareTextContentRect.top, shareTextContentRect.width(), shareTextContentRect.height(), 10, 0);
		wx_card_frame_text_bmp.recycle();

		for(int i=0;i<shareTextArray.length;i++)
		{
			Global.drawString(canvas, shareTextFontH,0, 0xff5b5b5b, shareTextArray[i], shareTextContentRect.left+textLeftSpacing, shareTextContentRect.top+contentSpacing+i*20,20);
		}
		
		mGame.mBaseUI.mScreenBuffer=Global.createBuffer(800, 480);
		mGame.mBaseUI.refreshScreenCapture();
	}
	private boolean isWXAppSupported() 
	{
		IWXAPI api;
		// Builds the WeChat API handle and reports true only when the client is installed and
		// supports the open API.
		if("uc".equals("uc"))
		{
			api = WXAPIFactory.createWXAPI(mGame.mActivity,"YOUR_UC_WX_APP_ID",false);
		}
		else
		{
			api = WXAPIFactory.createWXAPI(mGame.mActivity,"YOUR_HD_WX_APP_ID",false);
		}
        return api.isWXAppInstalled()&&api.isWXAppSupportAPI();
    }
	//按概率随机返回星星数
	private int getRandomStarNum()
	{
		// Cumulative weights that total 100 over star counts 0 to 5. A draw of 55 passes 40 and
		// stops at 62, giving 1 star; 99 reaches the last bucket, giving 5.
		int[] percent={40,22,15,10,8,5};
		int randomPercent=(int)(Math.random()*100);
		int scope=0;
		for(int i=0;i<percent.length;i++)
		{
			scope+=percent[i];
			if(randomPercent<scope) return i;
		}
		return 0;
	}
}
