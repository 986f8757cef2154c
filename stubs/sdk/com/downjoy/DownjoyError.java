// Stand-in for the "downjoy" platform SDK error.
package com.downjoy;

public class DownjoyError {
	private int mErrorCode;
	private String mErrorMessage;

	public DownjoyError(int code, String message) {
		mErrorCode = code;
		mErrorMessage = message;
	}

	public int getMErrorCode() {
		return mErrorCode;
	}

	public String getMErrorMessage() {
		return mErrorMessage;
	}
}
