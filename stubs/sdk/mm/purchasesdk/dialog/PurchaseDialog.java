// Stand-in for the "mm" billing SDK purchase dialog, as far as ButtonClickListener uses it:
// nothing can be submitted; cancelling and closing just dismiss.
package mm.purchasesdk.dialog;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

class PurchaseDialog {
	final Callback callback = new Callback();
	final Handler handler = new Handler(Looper.getMainLooper());

	boolean canSubmit() {
		return false;
	}

	void prepareSubmit() {
	}

	void handleSubmitClick(View view) {
	}

	boolean isValid() {
		return true;
	}

	void onCancel() {
		dismiss();
	}

	void dismiss() {
	}

	static class Callback {
		int mResultCode;
		Object mResultData;

		void setResultCode(int code) {
			mResultCode = code;
		}

		void setResultData(Object data) {
			mResultData = data;
		}
	}
}
