// Stand-in for the "uc" channel's game platform SDK: init succeeds, login signs the phone's local
// platform account in (session id "local-" and the phone's device id; the game server answers the
// ucid sid.hashCode() & 0x7fffffff), payment is always cancelled.
package cn.uc.gamesdk;

import android.content.Context;
import android.telephony.TelephonyManager;

public class UCGameSDK {
	private static final UCGameSDK INSTANCE = new UCGameSDK();
	private boolean mInited;
	private String mSid = "";

	public static UCGameSDK defaultSDK() {
		return INSTANCE;
	}

	public void initSDK(Context context, boolean debugMode, UCCallbackListener<String> listener) {
		mInited = true;
		listener.callback(UCGameSDKStatusCode.SUCCESS, "");
	}

	public void login(Context context, UCCallbackListener<String> listener) {
		if (!mInited) {
			listener.callback(UCGameSDKStatusCode.NO_INIT, "");
			return;
		}
		mSid = "local-" + ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		listener.callback(UCGameSDKStatusCode.SUCCESS, "");
	}

	public String getSid() {
		return mSid;
	}

	public void logout(UCCallbackListener<String> listener) {
		mSid = "";
		listener.callback(UCGameSDKStatusCode.SUCCESS, "");
	}

	/** amount in yuan; customInfo travels to the server's payment notice. Never pays. */
	public void pay(Context context, float amount, String customInfo, UCCallbackListener<String> listener) {
		listener.callback(mSid.equals("") ? UCGameSDKStatusCode.NO_LOGIN : UCGameSDKStatusCode.PAY_USER_EXIT, null);
	}

	public void exitSDK() {
		mInited = false;
		mSid = "";
	}
}
