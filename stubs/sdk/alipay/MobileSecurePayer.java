// Stand-in for the project's secure-pay client (absent from the tree): never pays.
package alipay;

import com.syribex.game.Game;

public class MobileSecurePayer {
	public MobileSecurePayer(Game game) {
	}

	public String pay(String orderInfo) {
		return "";
	}
}
