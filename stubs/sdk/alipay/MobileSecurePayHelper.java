// Stand-in for the project's secure-pay plugin helper (absent from the tree): the pay plugin is
// never available here.
package alipay;

import com.syribex.game.Game;

public class MobileSecurePayHelper {
	private Game mGame;

	public MobileSecurePayHelper(Game game) {
		mGame = game;
	}

	public boolean detectMobile_sp() {
		mGame.mFrontUI.popupSystemTip("支付宝支付暂不可用");
		return false;
	}
}
