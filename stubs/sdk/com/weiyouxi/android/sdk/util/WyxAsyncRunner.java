// Stand-in for the "wyx" platform SDK request runner (only its listener type is used).
package com.weiyouxi.android.sdk.util;

public class WyxAsyncRunner {
	public interface RequestListener {
		void onComplete(String response);
	}
}
