/*
 * Shows a nine-day login reward window, marks which days are already claimed, and grants the next
 * day's rewards when its button is tapped. The shared counter mAcceptAwardCnt in the player's game
 * data drives everything. Days below it are drawn as claimed, the day equal to it blinks, and
 * later days get a corner badge. init must run before the window is shown so that a finished cycle
 * restarts. paint advances the frame counter mCnt, which drives the blink and the sprite.
 * doTouchUp either opens a detail popup for a tapped day or raises the counter, uploads the data
 * and grants that day's rewards.
 */
package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.struct.client.Struct_Item;
import com.syribex.game.data.struct.client.Struct_UserItem;
import com.syribex.game.res.Res;

public class Wnd_LoginAward
{
  
  /**
   * Font size used for the day labels and for the next-day number shown by the accept button.
   */
  private static final int FONTH        = 18;
  /**
   * Matches the width of mUIRect (640 - 160 = 480) and sets the width of mTipRect.
   */
  private static final int WIDTH        = 480;
  /**
   * Number of reward days and icon cells; it is also the counter value at which init restarts the
   * cycle.
   */
  private static final int RECTNUM      = 9;
  private static final int LINESPACING  = 10;
  private static final int MARGIN       = 20;

  private Game             mGame;

  private Rect             mUIRect;
  private Rect             mTipRect;
  private Rect             mAwardRect;
  /**
   * Icon cells for days 1 to 9, laid out row by row three per row, in coordinates relative to
   * mUIRect's top-left.
   */
  private Rect[]           mRect;
  private Rect             mAcceptBtnRect;

  /**
   * Frame counter, reset by init and raised once per paint; it feeds the blink test and the sprite
   * frame.
   */
  private int              mCnt;

  public Wnd_LoginAward (Game game)
  {
    mGame = game;
    
    initRect();
  }

  public void destroy ()
  {
    mGame = null;
    
    mUIRect = null;
    mTipRect = null;
    
    mAwardRect = null;
    mRect = null;
    mAcceptBtnRect = null;
  }

  public void init()
  { 
    // Once all nine days are claimed (counter 9), the next init stores the server date as the
    // accept time and starts again from day 1.
    if ( mGame.mDataPool.mMyGameData.mAcceptAwardCnt >= RECTNUM ){
      mGame.mDataPool.mMyGameData.mAcceptAwardTime = Common.getServerFormatDate();
      mGame.mDataPool.mMyGameData.mAcceptAwardCnt = 0;
    }
    
    mCnt = 0;
  }

  public void paint( Canvas canvas )
  {
    // The whole window is drawn on every frame; mCnt is raised only after drawing, so the first
    // frame after init uses 0.
    doScreenshots( canvas );

    mCnt++;
  }
  
  public void doScreenshots( Canvas canvas )
  {
    // Every rect except mUIRect is local to the window, so the canvas is shifted to the window
    // origin here and shifted back at the end.
    canvas.translate( mUIRect.left, mUIRect.top );
    
    Common.drawFrame( canvas, Res.multi_bg_bmp, 0, 0, mUIRect.width(), mUIRect.height(), 130, 0 );
    Global.drawImage( canvas, Res.loginaward_word_png[0], mTipRect.centerX(), mTipRect.centerY(), 3 );
    
    Common.drawFrame( canvas, Res.common_frame_bmp[10], mAwardRect.left, mAwardRect.top, mAwardRect.width(), mAwardRect.height(), 30, 0 );
    // The five 16 px bars form a track behind the icons. Each horizontal bar is centred on a row
    // (centerY - 8, height 16). The third row's bar stops at the centre of the last cell.
    Global.fillRect( canvas, 0xff75c6e9, mAwardRect.left+LINESPACING, mRect[0].centerY()-8, mAwardRect.width()-2*LINESPACING, 16 );
    Global.fillRect( canvas, 0xff75c6e9, mAwardRect.left+LINESPACING, mRect[3].centerY()-8, mAwardRect.width()-2*LINESPACING, 16 );
    Global.fillRect( canvas, 0xff75c6e9, mAwardRect.left+LINESPACING, mRect[6].centerY()-8, mRect[8].centerX()-(mAwardRect.left+LINESPACING), 16 );
    // Right-hand vertical bar joins the first two rows: it runs from the centre of cell 2 to the
    // centre of cell 5, plus 16 px so it covers both horizontal bars.
    Global.fillRect( canvas, 0xff75c6e9, mAwardRect.right-LINESPACING-16, mRect[2].centerY()-8, 16, mRect[5].centerY()-mRect[2].centerY()+16 );
    // Left-hand vertical bar joins the second and third rows, from the centre of cell 3 to the
    // centre of cell 6.
    Global.fillRect( canvas, 0xff75c6e9, mAwardRect.left+LINESPACING, mRect[3].centerY()-8, 16, mRect[6].centerY()-mRect[3].centerY()+16 );
    
    for ( int i = 0; i < RECTNUM; i++ ) paintSingleAward( canvas, i );
    
    Common.paintSprite( canvas, Res.loginaward_girl_png, mAwardRect.right-MARGIN, mAwardRect.top, 7, 82, mCnt );
    Global.drawImage( canvas, Res.loginaward_word_png[1], mAwardRect.right+MARGIN, mAwardRect.centerY(), 5 );
    
    Global.drawImage( canvas, Res.common_btn_acceptaward_png[0], mAcceptBtnRect.left, mAcceptBtnRect.top, 20 );
    Global.drawImage( canvas, Res.loginaward_word_png[2], mUIRect.width()-MARGIN, mAcceptBtnRect.centerY(), 10 );
    // Shows the day number that the next claim will grant, i.e. the counter plus one; with 3 days
    // claimed it shows 4.
    Global.drawString( canvas, FONTH, 1, 0xffffffff, Integer.toString( mGame.mDataPool.mMyGameData.mAcceptAwardCnt+1 ), mUIRect.width()-MARGIN-45, mAcceptBtnRect.centerY(), 3 );

    // Undoes the translate at the top; the clip is then reset to an 800x480 area starting at the
    // origin.
    canvas.translate( -mUIRect.left, -mUIRect.top );
    Global.setClip( canvas, 0, 0, 800, 480 );
  }
  
  /**
   * Draws one day cell: the background, the icon (blinking if it is the next day to claim), a
   * state overlay, and the day label below the cell.
   */
  private void paintSingleAward ( Canvas canvas, int index )
  {
    Global.drawImage( canvas, Res.common_frame_bmp[16], mRect[index].centerX(), mRect[index].centerY(), 255, 3 );
    
    // 先画将要点亮的图标_还没点亮(有闪亮效果)
    if ( index == mGame.mDataPool.mMyGameData.mAcceptAwardCnt ){
      // The next day's icon is skipped on one frame in ten (mCnt % 10 == 9), which gives the
      // blink.
      if ( mCnt%10 < 9 ) paintAwardIcon( canvas, index );
    }else paintAwardIcon( canvas, index );
    
    // 若是已点亮的图标_则在图标上加上一个点亮特效
    if ( index < mGame.mDataPool.mMyGameData.mAcceptAwardCnt )
      Global.drawImage( canvas, Res.loginaward_icon_png[2], mRect[index].centerX(), mRect[index].centerY(), 33 );
    else if ( index > mGame.mDataPool.mMyGameData.mAcceptAwardCnt ){
      // Days not yet reachable get a small badge pinned to the cell's top-right corner. The day
      // equal to the counter gets neither overlay.
      Global.drawImage( canvas, Res.loginaward_icon_png[1], mRect[index].right, mRect[index].top, 24 );
    }
    
    String dayStr = Global.sumStr( "第", index+1, "天" );
    // The label sits 2 px below the cell bottom, inside the 18 px gap that initRect leaves under
    // each 60 px icon.
    Global.drawHollowString( canvas, FONTH, 1, dayStr, mRect[index].centerX(), mRect[index].bottom+2, 17, 0xff00a2e8, 0xffffffff );
  }
  
  /**
   * Builds each day's icon from 45x43 cells cut from one strip, using source x offsets 0, 45, 90,
   * 135 and 180. The cells are placed against the corners of the 60x60 slot. For example, x+w-45 =
   * x+15 puts a cell flush with the slot's right edge, and y+h-43 = y+17 puts it flush with the
   * bottom.
   */
  private void paintAwardIcon( Canvas canvas, int index )
  {
    int x = mRect[index].left;
    int y = mRect[index].top;
    int w = mRect[index].width();
    int h = mRect[index].height();
    switch ( index )
    {
      // Day 1 differs from days 3 to 8 only in its bottom-right cell, which uses the strip cell at
      // offset 0 instead of 45.
      case 0:
        Global.drawClipImage( canvas, Res.loginaward_icon_png[0], 90, 0, 45, 43, x+w-45, y, 20 );
        Global.drawClipImage( canvas, Res.loginaward_icon_png[0], 0, 0, 45, 43, x-5, y+h-43, 20 );
        Global.drawClipImage( canvas, Res.loginaward_icon_png[0], 0, 0, 45, 43, x+w-45, y+h-43, 20 );
        break;
      case 1:
        // Three copies of the same cell, 15 px apart and alternately raised 5 px, form a fanned
        // group above one centred bottom cell.
        Global.drawClipImage( canvas, Res.loginaward_icon_png[0], 45, 0, 45, 43, x+w-40, y+5, 20 );
        Global.drawClipImage( canvas, Res.loginaward_icon_png[0], 45, 0, 45, 43, x+w-40-15, y, 20 );
        Global.drawClipImage( canvas, Res.loginaward_icon_png[0], 45, 0, 45, 43, x+w-40-30, y+5, 20 );
        
        Global.drawClipImage( canvas, Res.loginaward_icon_png[0], 0, 0, 45, 43, x+(w-45)/2, y+h-43, 20 );
        break;
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
        Global.drawClipImage( canvas, Res.loginaward_icon_png[0], 90, 0, 45, 43, x+w-45, y, 20 );
        Global.drawClipImage( canvas, Res.loginaward_icon_png[0], 0, 0, 45, 43, x-5, y+h-43, 20 );
        Global.drawClipImage( canvas, Res.loginaward_icon_png[0], 45, 0, 45, 43, x+w-45, y+h-43, 20 );
        break;
      case 8:
        // The last day uses the two cells at offsets 180 and 135, which no other day uses. They
        // are pushed 10 px left and 5 px right, past the slot edges.
        Global.drawClipImage( canvas, Res.loginaward_icon_png[0], 180, 0, 45, 43, x-10, y, 20 );
        Global.drawClipImage( canvas, Res.loginaward_icon_png[0], 135, 0, 45, 43, x+w-45+5, y, 20 );
        
        Global.drawClipImage( canvas, Res.loginaward_icon_png[0], 0, 0, 45, 43, x-5, y+h-43, 20 );
        Global.drawClipImage( canvas, Res.loginaward_icon_png[0], 45, 0, 45, 43, x+w-45, y+h-43, 20 );
        break;
    }
  }

  /**
   * Returns true when the touch hit a day cell or the accept button; the touch coordinates are in
   * screen space.
   */
  public boolean doTouchUp ( int x, int y )
  {
    boolean doed = true;
    int index = getRectIndex( x, y );
    if ( index >= 0 ){
      // The popup needs the cell in screen space, so the window origin is added back to the local
      // cell rect.
      Rect rect = new Rect( mUIRect.left+mRect[index].left, mUIRect.top+mRect[index].top, mUIRect.left+mRect[index].right, mUIRect.top+mRect[index].bottom );
      // Day numbers are 1-based for both the title and getLoginAwardInfo, hence index + 1.
      mGame.mFrontUI.open( 8, new Object[]{ "连续第" + (index+1) + "天奖励", getLoginAwardInfo( index+1 ), "", rect, 0 } );
    }else{
      Point touchPoint = new Point( x-mUIRect.left, y-mUIRect.top );
      // The accept button is only tested when no day cell was hit. The two never overlap because
      // the button lies below mAwardRect.
      if ( Global.pointInRect( touchPoint, mAcceptBtnRect ) ){
        mGame.mBaseUI.toLastUI();
        mGame.mBaseUI.switchUI();
        
        // 接收领取礼包
        mGame.mDataPool.mMyGameData.mAcceptAwardCnt++;
        mGame.mDataPool.doUploadUserData();
        acceptLoginAward( mGame.mDataPool.mMyGameData.mAcceptAwardCnt );
      }else doed = false;
    }
    
    return doed;
  }
  
  /**
   * All positions are fixed for an 800x480 layout. The window is (160,41)-(640,439), i.e. 480x398,
   * and the inner rects are relative to its top-left.
   */
  private void initRect()
  {
    mUIRect = new Rect( 160, 41, 640, 410+29 );
    
    int w = WIDTH-40;
    int x = ( mUIRect.width()-w )/2;
    int y = MARGIN;
    int h = 38;
    // The bottom is given as h itself, not y + h, so with w = 440 this rect is (20,20)-(460,38):
    // 18 px high, centred at (240,29).
    mTipRect = new Rect( x, y, x+w, h );
    
    x = MARGIN;
    y = mTipRect.bottom + MARGIN;
    w = 310;
    h = 280;
    // With the tip rect's bottom at 38, this gives (20,58)-(330,338).
    mAwardRect = new Rect( x, y, x+w, y+h );
    
    mRect = new Rect[RECTNUM];
    w = 60; h = 60; // 图标大小及所需空间
    // each row is 78 high: the icon plus its day label below
    int disx = ( mAwardRect.width()-3*w )/4;
    int disy = ( mAwardRect.height()-3*78 )/4;
    for ( int i = 0; i < RECTNUM; i++ ){
      // Columns start at x = 52, 144 and 236; rows start at y = 69, 158 and 247. Each row is 89
      // apart, leaving 18 px under each icon for its label.
      x = mAwardRect.left + disx + ( i%3 )*( w+disx );
      y = mAwardRect.top + disy + ( i/3 )*( disy+78 );
      mRect[i] = new Rect( x, y, x+w, y+h );
    }
    
    w = 86; h = 40; // 按钮大小
    // Centred under the award area: x = 20 + (310 - 86) / 2 = 132 and y = 338 + 10 = 348, giving
    // (132,348)-(218,388).
    x = mAwardRect.left + (mAwardRect.width()-w)/2;
    y = mAwardRect.bottom + 10;
    mAcceptBtnRect = new Rect( x, y, x+w, y+h ); 
  }
  
  /**
   * Converts a screen touch to window-local coordinates and returns the first cell containing it,
   * or -1 when none does.
   */
  private int getRectIndex( int x, int y )
  {
    int index = -1;
    
    Point touchPoint = new Point( x-mUIRect.left, y-mUIRect.top );
    for ( int i = 0; i < RECTNUM; i++ ){
      if ( Global.pointInRect( touchPoint, mRect[i] ) ) { index = i; break; }
    }
    
    return index;
  }
  
  /**
   * Expects the 1-based day (1 to 9) and returns newline-separated reward lines; any other value
   * yields an empty string.
   */
  private String getLoginAwardInfo( int index )
  {
    String info = "";
    switch ( index )
    {
      case 1:info = "500金币\n氧气瓶*1\n金麦克*1"; break;
      case 2:info = "1000金币\n300经验\n金麦克*1"; break;
      case 3:info = "1500金币\n500经验\n挑战卡*1\n金麦克*1"; break;
      case 4:info = "2000金币\n500经验\n氧气瓶*5\n金麦克*1"; break;
      case 5:info = "3000金币\n800经验\n加速卡（小）*1\n金麦克*1"; break;
      case 6:info = "5000金币\n800经验\n愤怒一击（5）*1\n强化护盾（5）*1\n金麦克*1"; break;
      case 7:info = "8000金币\n1200经验\n星星石（小）*1\n重铸石（小）*1\n金麦克*1"; break;
      case 8:info = "12000金币\n1200经验\n幸运草（中）*1\n和田玉*1\n金麦克*1"; break;
      case 9:info = "20000金币\n5000经验\n白金搭档*1\n安全套（大）*1\n金麦克*1"; break;
    }
    
    return info;
  }
  
  // 根据所获第几天礼物的索引领取礼包
  private void acceptLoginAward( int index )
  {
    // Each case adds the first and third amounts through updateUserUsualAttribute. It then fetches
    // each reward item by id, builds a user item, puts it in the pack, and pops a tip of the form
    // "II" + item id + "|N" + count. A value outside 1 to 9 grants nothing.
    Struct_Item item;
    Struct_UserItem userItem;
    switch ( index )
    {
      case 1:  // 500金币+氧气瓶*1+金麦克*1
        mGame.mClientDataSystem.updateUserUsualAttribute(mGame.mDataPool.mMine,500,0,0,0,0,0,0);
        item =   mGame.mDataPool.getItem( 47 );
        userItem = mGame.mDataProcess.createUserItem( item, 0, true );
        mGame.mDataProcess.userItemIntoPack( item, userItem );
        mGame.mDynamicTip.popup( 1, Global.sumStr( "II", item.mItemID, "|N", 1 ) );
        item =   mGame.mDataPool.getItem( 57 );
        userItem = mGame.mDataProcess.createUserItem( item, 0, true );
        mGame.mDataProcess.userItemIntoPack( item, userItem );
        mGame.mDynamicTip.popup( 1, Global.sumStr( "II", item.mItemID, "|N", 1 ) );
        break;
      case 2:  // 1000金币+300经验+金麦克*1
        mGame.mClientDataSystem.updateUserUsualAttribute(mGame.mDataPool.mMine,1000,0,300,0,0,0,0);
        item =   mGame.mDataPool.getItem( 57 );
        userItem = mGame.mDataProcess.createUserItem( item, 0, true );
        mGame.mDataProcess.userItemIntoPack( item, userItem );
        mGame.mDynamicTip.popup( 1, Global.sumStr( "II", item.mItemID, "|N", 1 ) );
        break;
      case 3:   //1500金币+500经验+挑战卡*1+金麦克*1
        mGame.mClientDataSystem.updateUserUsualAttribute(mGame.mDataPool.mMine,1500,0,500,0,0,0,0);
        item =   mGame.mDataPool.getItem( 53 );
        userItem = mGame.mDataProcess.createUserItem( item, 0, true );
        mGame.mDataProcess.userItemIntoPack( item, userItem );
        mGame.mDynamicTip.popup( 1, Global.sumStr( "II", item.mItemID, "|N", 1 ) );
        item =   mGame.mDataPool.getItem( 57 );
        userItem = mGame.mDataProcess.createUserItem( item, 0, true );
        mGame.mDataProcess.userItemIntoPack( item, userItem );
        mGame.mDynamicTip.popup( 1, Global.sumStr( "II", item.mItemID, "|N", 1 ) );
        break;
      case 4:   //2000金币+500经验+氧气瓶*5+金麦克*1
      {
        mGame.mClientDataSystem.updateUserUsualAttribute(mGame.mDataPool.mMine,2000,0,500,0,0,0,0);
        item =   mGame.mDataPool.getItem( 47 );

        // Five separate user items are created and packed from the same item. Only one tip is
        // shown, and it carries the count 5.
        for(int i=0;i<5;i++)
        {
            userItem = mGame.mDataProcess.createUserItem( item, 0, true );
            mGame.mDataProcess.userItemIntoPack( item, userItem );
        }

        mGame.mDynamicTip.popup( 1, Global.sumStr( "II", item.mItemID, "|N", 5 ) );

        item =   mGame.mDataPool.getItem( 57 );
        userItem = mGame.mDataProcess.createUserItem( item, 0, true );
        mGame.mDataProcess.userItemIntoPack( item, userItem );

        mGame.mDynamicTip.popup( 1, Global.sumStr( "II", item.mItemID, "|N", 1 ) );

        break;
      }
      case 5:  //3000金币+800经验+加速卡（小）*1+金麦克*1
      {
        mGame.mClientDataSystem.updateUserUsualAttribute(mGame.mDataPool.mMine,3000,0,800,0,0,0,0);
        item =   mGame.mDataPool.getItem( 50 );
        userItem = mGame.mDataProcess.createUserItem( item, 0, true );
        mGame.mDataProcess.userItemIntoPack( item, userItem );
        mGame.mDynamicTip.popup( 1, Global.sumStr( "II", item.mItemID, "|N", 1 ) );

        item =   mGame.mDataPool.getItem( 57 );
        userItem = mGame.mDataProcess.createUserItem( item, 0, true );
        mGame.mDataProcess.userItemIntoPack( item, userItem );

        mGame.mDynamicTip.popup( 1, Global.sumStr( "II", item.mItemID, "|N", 1 ) );
        break;
      }
      case 6:   //5000金币+800经验+愤怒一击（5）*1+强化护盾（5）*1+金麦克*1
      {
        mGame.mClientDataSystem.updateUserUsualAttribute(mGame.mDataPool.mMine,5000,0,800,0,0,0,0);
        item =   mGame.mDataPool.getItem( 25 );
        userItem = mGame.mDataProcess.createUserItem( item, 0, true );
        mGame.mDataProcess.userItemIntoPack( item, userItem );
        mGame.mDynamicTip.popup( 1, Global.sumStr( "II", item.mItemID, "|N", 1 ) );

        item =   mGame.mDataPool.getItem( 38 );
        userItem = mGame.mDataProcess.createUserItem( item, 0, true );
        mGame.mDataProcess.userItemIntoPack( item, userItem );
        mGame.mDynamicTip.popup( 1, Global.sumStr( "II", item.mItemID, "|N", 1 ) );

        item =   mGame.mDataPool.getItem( 57 );
        userItem = mGame.mDataProcess.createUserItem( item, 0, true );
        mGame.mDataProcess.userItemIntoPack( item, userItem );
        mGame.mDynamicTip.popup( 1, Global.sumStr( "II", item.mItemID, "|N", 1 ) );
        break;
      }
      case 7:   //8000金币+1200经验+星星石（小）*1+重铸石（小）*1+金麦克*1
      {
        mGame.mClientDataSystem.updateUserUsualAttribute(mGame.mDataPool.mMine,8000,0,1200,0,0,0,0);
        item =   mGame.mDataPool.getItem( 70 );
        userItem = mGame.mDataProcess.createUserItem( item, 0, true );
        mGame.mDataProcess.userItemIntoPack( item, userItem );
        mGame.mDynamicTip.popup( 1, Global.sumStr( "II", item.mItemID, "|N", 1 ) );

        item =   mGame.mDataPool.getItem( 71 );
        userItem = mGame.mDataProcess.createUserItem( item, 0, true );
        mGame.mDataProcess.userItemIntoPack( item, userItem );
        mGame.mDynamicTip.popup( 1, Global.sumStr( "II", item.mItemID, "|N", 1 ) );

        item =   mGame.mDataPool.getItem( 57 );
        userItem = mGame.mDataProcess.createUserItem( item, 0, true );
        mGame.mDataProcess.userItemIntoPack( item, userItem );
        mGame.mDynamicTip.popup( 1, Global.sumStr( "II", item.mItemID, "|N", 1 ) );
        break;
      }

      case 8:   //12000金币+1200经验+幸运草（中）*1+和田玉*1+金麦克*1
      {
        mGame.mClientDataSystem.updateUserUsualAttribute(mGame.mDataPool.mMine,12000,0,1200,0,0,0,0);
        item =   mGame.mDataPool.getItem( 72 );
        userItem = mGame.mDataProcess.createUserItem( item, 0, true );
        // The first item of day 8 is raised one level before it goes into the pack, so the packed
        // copy already carries the higher level.
        Struct_UserItem.setItemLevel( userItem, Struct_UserItem.getItemLevel( userItem ) + 1 );
        mGame.mDataProcess.userItemIntoPack( item, userItem );
        mGame.mDynamicTip.popup( 1, Global.sumStr( "II", item.mItemID, "|N", 1 ) );

        item =   mGame.mDataPool.getItem( 73 );
        userItem = mGame.mDataProcess.createUserItem( item, 0, true );
        mGame.mDataProcess.userItemIntoPack( item, userItem );
        mGame.mDynamicTip.popup( 1, Global.sumStr( "II", item.mItemID, "|N", 1 ) );

        item =   mGame.mDataPool.getItem( 57 );
        userItem = mGame.mDataProcess.createUserItem( item, 0, true );
        mGame.mDataProcess.userItemIntoPack( item, userItem );
        mGame.mDynamicTip.popup( 1, Global.sumStr( "II", item.mItemID, "|N", 1 ) );
        break;
      }

      case 9:  //20000金币+5000经验+白金搭档*1+安全套（大）*1+金麦克*1
      {
        mGame.mClientDataSystem.updateUserUsualAttribute(mGame.mDataPool.mMine,20000,0,5000,0,0,0,0);
        item =   mGame.mDataPool.getItem( 45 );
        userItem = mGame.mDataProcess.createUserItem( item, 0, true );
        mGame.mDataProcess.userItemIntoPack( item, userItem );
        mGame.mDynamicTip.popup( 1, Global.sumStr( "II", item.mItemID, "|N", 1 ) );

        item =   mGame.mDataPool.getItem( 76 );
        userItem = mGame.mDataProcess.createUserItem( item, 0, true );
        mGame.mDataProcess.userItemIntoPack( item, userItem );
        mGame.mDynamicTip.popup( 1, Global.sumStr( "II", item.mItemID, "|N", 1 ) );

        // Every day ends with the same item id 57, added once and announced by its own tip.
        item =   mGame.mDataPool.getItem( 57 );
        userItem = mGame.mDataProcess.createUserItem( item, 0, true );
        mGame.mDataProcess.userItemIntoPack( item, userItem );

        mGame.mDynamicTip.popup( 1, Global.sumStr( "II", item.mItemID, "|N", 1 ) );
        break;
      }
    }
  }
  
}
