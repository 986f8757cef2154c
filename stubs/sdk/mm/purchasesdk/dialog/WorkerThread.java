// Stand-in for the "mm" billing SDK submit worker: submits nothing.
package mm.purchasesdk.dialog;

class WorkerThread extends Thread {
	WorkerThread(ButtonClickListener listener) {
	}
}
