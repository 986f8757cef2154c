// Stand-in for the "uc" channel platform SDK's status codes.
package cn.uc.gamesdk;

public class UCGameSDKStatusCode {
	public static final int SUCCESS = 0;
	public static final int NO_INIT = -10;
	public static final int NO_LOGIN = -11;
	public static final int PAY_USER_EXIT = -500;
}
