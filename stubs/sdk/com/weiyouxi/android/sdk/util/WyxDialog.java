// Stand-in for the "wyx" platform SDK web dialog (only its listener type is used).
package com.weiyouxi.android.sdk.util;

import android.os.Bundle;

public class WyxDialog {
	public interface DialogListener {
		void onComplete(Bundle values);

		void onCancel();
	}
}
