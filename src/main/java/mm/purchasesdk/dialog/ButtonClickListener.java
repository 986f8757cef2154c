/*
 * Routes clicks on the purchase dialog's buttons to submit, cancel or close actions by view id,
 * checking the dialog's state before submit and cancel.
 */
package mm.purchasesdk.dialog;

import android.os.Message;
import android.view.View;

class ButtonClickListener
  implements View.OnClickListener
{
  final PurchaseDialog dialog;

  ButtonClickListener(PurchaseDialog paramPurchaseDialog)
  {
    this.dialog = paramPurchaseDialog;
  }

  @Override
  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    case 3:
      if (this.dialog.canSubmit())
      {
        // Preparation runs before the worker thread starts, so the thread begins only after the
        // dialog is prepared.
        this.dialog.prepareSubmit();
        new WorkerThread(this).start();
        this.dialog.handleSubmitClick(paramView);
      }
      break;
    case 4:
      if (this.dialog.isValid())
      {
        this.dialog.onCancel();
      }
      break;
    case 5:
    {
      // Close the dialog and report result code 222 to the handler
      PurchaseState.state = 0;
      this.dialog.dismiss();
      this.dialog.callback.setResultCode(222);
      this.dialog.callback.setResultData(null);
      Message localMessage = this.dialog.handler.obtainMessage();
      // Message code 5 carries the callback as its payload, so the handler receives the 222 result
      // set above.
      localMessage.what = 5;
      localMessage.obj = this.dialog.callback;
      localMessage.sendToTarget();
      break;
    }
    default:
      break;
    }
  }
}
