// Stand-in for the "mm" billing SDK purchase state holder.
package mm.purchasesdk.dialog;

class PurchaseState {
	static int state;
}
