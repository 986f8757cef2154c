// Stand-in for the "91" platform SDK app info.
package com.nd.commplatform.entry;

import android.content.Context;

public class NdAppInfo {
	public void setCtx(Context context) {
	}

	public void setAppId(int appId) {
	}

	public void setAppKey(String appKey) {
	}
}
