/*
 * Turns button result codes from the dialog opened by FpValidateTask into actions tagged "fp".
 * Code 100 reports a one-element array holding an empty string to the pay service. Codes 0 and 2
 * fire Bncb events with status 0009 and 0004. Any other code fires loc:back if validation has not
 * succeeded. Unlike BlValidateListener, it acts whether or not the dialog is still shown, and it
 * ends every call by unregistering the fingerprint receivers.
 */
package unnamed;

import com.alipay.android.app.flybird.ui.event.FlybirdActionType;
import com.alipay.android.app.hardwarepay.base.HardwarePayValidateDialog;

class FpValidateListener implements HardwarePayValidateDialog.DialogButtonActionListener {

    final FpValidateTask task;

    FpValidateListener(FpValidateTask task) {
        this.task = task;
    }

    @Override
    public void onAction(int action) {
        //点击按钮的结果
        if (action == 100) {
            if (task.owner.getPayService() != null) {
                task.owner.getPayService().onValidateResult(new String[]{""});
            }
        } else if (action == 0) {
            if (task.owner.getPayService() != null) {
                task.owner.getPayService();
            }

            task.owner.fireEvent("fp", FlybirdActionType.Type.Bncb, "('status=0009')");
        } else if (action == 2) {
            if (task.owner.getPayService() != null) {
                task.owner.getPayService();
            }

            task.owner.fireEvent("fp", FlybirdActionType.Type.Bncb, "('status=0004')");
        } else {
            if (task.owner.getPayService() != null) {
                task.owner.getPayService();
            }

            // The back event needs a dialog that exists and has not validated; otherwise no event
            // is fired for this code.
            if (task.owner.getValidateDialog() != null && !task.owner.getValidateDialog().isValidateOk()) {
                task.owner.fireEvent("fp", FlybirdActionType.Type.Back, "{\"action\":{\"name\":\"loc:back\"}}");
            }
        }

        // Runs for every code, including 100.
        task.owner.unregisterFingerprintReceivers();
    }

}
