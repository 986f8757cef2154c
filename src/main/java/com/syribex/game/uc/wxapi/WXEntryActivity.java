/*
 * Acts as the WX SDK's callback activity and as the game's share screen. onCreate builds the API
 * client and registers the app ID, then branches on the intent. An intent carrying a
 * "StreetFights" extra opens the share layout, which shows the game's captured window bitmap. Any
 * other intent goes to handleIntent, which calls back onReq or onResp. The share buttons build a
 * text or image SendMessageToWX request for a chat session or the timeline. The activity finishes
 * on pause and after each callback; on destroy after a game launch it recycles the shared capture
 * bitmap and gives the game a new 800x480 buffer.
 */
package com.syribex.game.uc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.uc.R;
import com.syribex.game.uc.StreetFights;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.ConstantsAPI;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;

import java.io.ByteArrayOutputStream;

/**
 * Implements IWXAPIEventHandler so that mApi.handleIntent can deliver incoming requests to onReq
 * and responses to onResp.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler { 
	
	/**
	 * Created and registered in onCreate; every send and every handleIntent call goes through it,
	 * so it must exist before onNewIntent or any button click.
	 */
	private IWXAPI mApi;

	public static final String APP_ID_MINE = "YOUR_WX_APP_ID_MINE";
	public static final String APP_ID_UC = "YOUR_WX_APP_ID_UC";
	
	/**
	 * Lowest value of getWXAppSupportAPI() at which timeline_supported() lets the timeline button
	 * send; below it the button only shows a toast.
	 */
	public static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
	
	/**
	 * Set once in onCreate; onDestroy uses it to decide whether the share views and the capture
	 * bitmap exist and need releasing.
	 */
	private boolean mStartFromGame;
	/**
	 * When checked, text is sent instead of the image, but only if the share dialog holds
	 * non-empty WX text.
	 */
	private CheckBox mCheckBox;
	
    @Override 
    public void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState); 
        Log.e("StreetFights", "Class:**WXEntryActivity** onCreate"); 
        
        // Must run before setContentView in doStartFromGame, since window features can't be
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏   
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        
        if ("uc".equals("uc")) {
        	 mApi = WXAPIFactory.createWXAPI(this, APP_ID_UC, false);
		}else {
			mApi = WXAPIFactory.createWXAPI(this, APP_ID_MINE, false);
		}

        if ("uc".equals("uc")) {
        	 mApi.registerApp(APP_ID_UC);
		}else {
			mApi.registerApp(APP_ID_MINE);
		}
        // Only the presence of the extra matters, not its value; see startFromGame.
        Intent intent = getIntent();
		mStartFromGame = startFromGame(intent);
        if (mStartFromGame) {
        	doStartFromGame();
        } else {
    		// Launched by the WX client rather than the game: handleIntent parses the intent and
    		// calls onReq or onResp, and both of them finish the activity.
    		mApi.handleIntent(intent, this);
        }
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("StreetFights", "Class:**WXEntryActivity** onNewIntent"); 
        // Replacing the stored intent keeps getIntent() consistent with the intent being handled.
        setIntent(intent);
        mApi.handleIntent(intent, this);
    }
    
    private void doStartFromGame() {
		setContentView(R.layout.weixin);
		
		ImageView imageView = findViewById(R.id.wx_imageview);
		// The same bitmap shown here is what an image share sends and what onDestroy recycles.
		imageView.setImageBitmap(Game.mGamePoint.mBaseUI.mWindowBuffer);
		
		mCheckBox = findViewById(R.id.wx_checkbox);
		mCheckBox.setChecked(false);
		ImageButton imagebutton_session = findViewById(R.id.wx_imagebutton_session);
		imagebutton_session.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A checked box with empty text falls back to sending the image.
				if (mCheckBox.isChecked() && !Game.mGamePoint.mFrontUI.mDlgShare.mWXText.equals("")) {
					sendText(Game.mGamePoint.mFrontUI.mDlgShare.mWXText, false);
				} else {
					sendImage(Game.mGamePoint.mBaseUI.mWindowBuffer, false);
				}
			}
		});
		ImageButton imagebutton_timeline = findViewById(R.id.wx_imagebutton_timeline);
		imagebutton_timeline.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Timeline sharing is gated on the client's reported API level; older clients get
				// a toast and nothing is sent.
				if (timeline_supported()) {
					if (mCheckBox.isChecked() && !Game.mGamePoint.mFrontUI.mDlgShare.mWXText.equals("")) {
						sendText(Game.mGamePoint.mFrontUI.mDlgShare.mWXText, true);
					} else {
						sendImage(Game.mGamePoint.mBaseUI.mWindowBuffer, true);
					}
				} else {
					Toast.makeText(WXEntryActivity.this, "您的微信客户端不支持朋友圈功能！", 1).show();
				}
			}
		});
		Button button_back = findViewById(R.id.wx_button_back);
		button_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Tells the game's share dialog that this activity's views are set up.
		Game.mGamePoint.mFrontUI.mDlgShare.mIsWXActivityCreateDone = true;
    }

	@Override
	public void onPause() {
		Log.e("StreetFights", "Class:**WXEntryActivity** onPause");
        // Finishing here means the activity never survives going to the background, so a share or
        // a back press ends it.
        finish();
		super.onPause();
	}
	
    @Override
    public void onDestroy() {
    	Log.e("StreetFights", "Class:**WXEntryActivity** onDestroy");
		super.onDestroy();
		
        if (mStartFromGame) {
    		// Views are detached from their bitmaps before recycling, so nothing can draw a
    		// recycled bitmap; the game then gets a fresh 800x480 buffer, refilled by
    		// refreshWindowCapture.
    		ImageView imageView = findViewById(R.id.wx_imageview);
    		imageView.setImageBitmap(null);
    		ImageButton imagebutton_session = findViewById(R.id.wx_imagebutton_session);
    		imagebutton_session.setImageDrawable(null);
    		ImageButton imagebutton_timeline = findViewById(R.id.wx_imagebutton_timeline);
    		imagebutton_timeline.setImageDrawable(null);
    		
    		Game.mGamePoint.mBaseUI.mWindowBuffer.recycle();
    		Game.mGamePoint.mBaseUI.mWindowBuffer = Global.createBuffer(800, 480);
    		Game.mGamePoint.mBaseUI.refreshWindowCapture();
        }
    }

	@Override
	public void onReq(BaseReq req) {
    	Log.e("StreetFights", "Class:**WXEntryActivity** onReq() req=" + req.toString());
        switch (req.getType()) {
        case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
			Toast.makeText(this, "您通过微信切换到游戏", 1).show();
			
			Intent intent = new Intent(this, StreetFights.class); 
			// CLEAR_TOP with SINGLE_TOP brings an existing game activity forward instead of
			// stacking a new one on top of it.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
            		Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			break;
        case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
			Toast.makeText(this, "您有微信消息，请通过微信客户端查收", 1).show();
            break;
        default:
            break;
        }
        
        // Runs for every request type, including unknown ones.
        finish();
	}

	@Override
	public void onResp(BaseResp resp) {
    	Log.e("StreetFights", "Class:**WXEntryActivity** onResp() resp=" + resp.toString());
		String result = null;
        // Any code other than OK, user cancel or auth denied gets the generic text.
        switch (resp.errCode) {
        case BaseResp.ErrCode.ERR_OK:
            result = "微信分享成功";
            break;
        case BaseResp.ErrCode.ERR_USER_CANCEL:
            result = "您取消了微信分享";
            break;
        case BaseResp.ErrCode.ERR_AUTH_DENIED:
        	result = "微信分享被拒绝";
            break;
        default:
        	result = "微信分享返回";
            break;
        }
        
        // A Toast duration of 1 is Toast.LENGTH_LONG.
        Toast.makeText(this, result, 1).show();
    	Log.e("StreetFights", "Class:**WXEntryActivity** onResp() result=" + result);
        
		finish();
	}
	
	private void sendText(String text, boolean isTimelineCb) {
		WXTextObject textObj = new WXTextObject();
		textObj.text = text;
		
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = textObj;
		msg.description = text;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds serves as the transaction string that identifies this
		// request.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		// true targets the timeline, false a chat session.
		req.scene = isTimelineCb ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		
		mApi.sendReq(req);
	}
	
    private void sendImage(Bitmap bmp, boolean isTimelineCb) { 
        WXImageObject imgObj = new WXImageObject(bmp);
        
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        
        // The full bitmap goes in the image object, while an 80x80 scaled copy is PNG-encoded as
        // the preview thumbnail.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 80, 80, true);
        msg.thumbData = bmpToByteArray(thumbBmp);
        // The scaled copy is no longer needed once its bytes are in thumbData; the original bitmap
        // stays alive because the share screen and onDestroy still use it.
        thumbBmp.recycle();

		// Logs the thumbnail size in KB; for example, 3072 bytes logs 3.0.
		Log.e("StreetFights", "Class:**WXEntryActivity** sendImage() thumbLength="+(msg.thumbData.length/1024.0f));
        
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = Global.sumStr("img", String.valueOf(System.currentTimeMillis()));
        req.message = msg;
        req.scene = isTimelineCb ?	SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        mApi.sendReq(req);
    }
    
    private byte[] bmpToByteArray(Bitmap bmp) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument of 100 has no effect on the output.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		final byte[] result = output.toByteArray();
		
		try {
			// Closing a ByteArrayOutputStream has no effect; the bytes are already copied into
			// result.
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
    }
    
    private boolean timeline_supported() {
		return mApi.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION;
    }
    
    private boolean startFromGame(Intent intent) {
    	boolean ret = false;
    	// Returns false for a null intent or an intent without extras; otherwise it returns true
    	// when the key is present, whatever its value.
    	if (intent != null) {
    		Bundle bundle = intent.getExtras();
			if (bundle != null) {
				ret = bundle.containsKey("StreetFights");
			}
    	}
    	
    	return ret;
    }
}
