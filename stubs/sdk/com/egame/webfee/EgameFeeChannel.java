// Stand-in for the telecom fee SDK channel type.
package com.egame.webfee;

public enum EgameFeeChannel {
	SMS, THIRD_PAY
}
