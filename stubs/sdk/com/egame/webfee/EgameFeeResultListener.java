// Stand-in for the telecom fee SDK result callback.
package com.egame.webfee;

public interface EgameFeeResultListener {
	void egameFeeSucceed(int gameUserId, int feeMoney, EgameFeeChannel feeChannel);

	void egameFeeCancel();

	void egameFeeFailed();
}
