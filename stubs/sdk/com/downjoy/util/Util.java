// Stand-in for the "downjoy" platform SDK utilities: nobody is logged in.
package com.downjoy.util;

import android.content.Context;

public class Util {
	public static boolean isLogined(Context context) {
		return false;
	}
}
