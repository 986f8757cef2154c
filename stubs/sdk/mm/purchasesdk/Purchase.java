// Stand-in for the "mm" billing SDK: init fails and every order answers unpaid.
package mm.purchasesdk;

import android.content.Context;

public class Purchase {
	private static final Purchase INSTANCE = new Purchase();

	public static Purchase getInstance() {
		return INSTANCE;
	}

	public static String getReason(int code) {
		return "billing not available (" + code + ")";
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(-1);
	}

	public String order(Context context, String payCode, OnPurchaseListener listener) {
		listener.onBillingFinish(-1, null);
		return null;
	}
}
