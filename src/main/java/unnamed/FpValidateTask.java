/*
 * Unless skipDialog is set, opens a fingerprint validate dialog in mode 1 with the given message
 * on the pay service's activity, and stores it as the owner's validate dialog. With skipDialog
 * set, no dialog is created and the owner's current one stays.
 */
package unnamed;

import com.alipay.android.app.hardwarepay.base.HardwarePayValidateDialog;

class FpValidateTask implements Runnable {


    final MiniPayWindowManager owner;
    final boolean skipDialog;
    final String message;

    FpValidateTask(MiniPayWindowManager owner, boolean skipDialog, String message) {
        this.owner = owner;
        this.skipDialog = skipDialog;
        this.message = message;
    }

    @Override
    public void run() {
        owner.getPayService();

        if (!skipDialog) {
            // Replaces any earlier dialog on the owner; FpValidateListener later reads
            // isValidateOk from this new one.
            owner.setValidateDialog(new HardwarePayValidateDialog());
            HardwarePayValidateDialog.DialogButtonActionListener listener = new FpValidateListener(this);
            owner.getValidateDialog()
                    .showDialog(owner.getPayService()
                            .getActivity(), 1, message, listener);
        }
    }

}
