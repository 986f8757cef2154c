// Stand-in for the type-1 microblog SDK's OAuth 1 authoriser: no web page, the phone's local account
// of microblog.MicroblogStore, named after the phone's device id, is signed in at once.
package tencent.weibo.oauthv1;

import android.content.Context;
import android.telephony.TelephonyManager;

import microblog.MicroblogStore;

import tencent.weibo.beans.OAuth;

public class OAuthV1Client {
	/** Runs the authorisation; returns the access token set, or null when it failed. */
	public static OAuth authorize(Context context) {
		String token = MicroblogStore.QQ.signIn(
				((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId());
		return new OAuth(token, "");
	}
}
