// Stand-in for the "91" platform SDK init callback.
package com.nd.commplatform;

public abstract class OnInitCompleteListener {
	protected abstract void onComplete(int flag);
}
