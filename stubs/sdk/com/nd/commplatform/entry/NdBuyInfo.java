// Stand-in for the "91" platform SDK order info.
package com.nd.commplatform.entry;

public class NdBuyInfo {
	public void setSerial(String serial) {
	}

	public void setProductId(String productId) {
	}

	public void setProductName(String productName) {
	}

	public void setProductPrice(double price) {
	}

	public void setCount(int count) {
	}

	public void setPayDescription(String description) {
	}
}
