// Stand-in for the "uc" channel platform SDK's result callback.
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
	void callback(int statusCode, T data);
}
