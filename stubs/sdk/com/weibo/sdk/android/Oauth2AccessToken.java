// Stand-in for the type-2 microblog SDK's OAuth2 access token (a local account's token here).
package com.weibo.sdk.android;

public class Oauth2AccessToken {
	private String mToken;

	public Oauth2AccessToken(String token, String expiresIn) {
		mToken = token;
	}

	public String getToken() {
		return mToken;
	}
}
