// Stand-in for the type-1 microblog SDK's OAuth 1 credentials (a local account's token here).
package tencent.weibo.beans;

public class OAuth {
	private String mOauthToken;
	private String mOauthTokenSecret;

	public OAuth(String oauthToken, String oauthTokenSecret) {
		mOauthToken = oauthToken;
		mOauthTokenSecret = oauthTokenSecret;
	}

	public String getOauth_token() {
		return mOauthToken;
	}

	public String getOauth_token_secret() {
		return mOauthTokenSecret;
	}
}
