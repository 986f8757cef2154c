// Stand-in for the type-1 microblog SDK's OAuth 1 authoriser: no web page, the local account
// "local_user" of microblog.MicroblogStore is signed in at once.
package tencent.weibo.oauthv1;

import android.content.Context;

import microblog.MicroblogStore;

import tencent.weibo.beans.OAuth;

public class OAuthV1Client {
	/** Runs the authorisation; returns the access token set, or null when it failed. */
	public static OAuth authorize(Context context) {
		String token = MicroblogStore.QQ.signIn("local_user");
		return new OAuth(token, "");
	}
}
