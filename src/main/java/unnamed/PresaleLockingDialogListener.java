/*
 * Handles the known button of the locking alert: the code's status goes to the manager's callback
 * if one is set, and the dialog is cancelled either way.
 */
package unnamed;

import android.content.DialogInterface;

class PresaleLockingDialogListener implements DialogInterface.OnClickListener {
    final PresaleCodeManager.FCodeQueryCallback queryCallback;
    final String status;

    PresaleLockingDialogListener(PresaleCodeManager.FCodeQueryCallback fCodeQueryCallback, String str) {
        this.queryCallback = fCodeQueryCallback;
        this.status = str;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (this.queryCallback.getManager().callback != null) {
            this.queryCallback.getManager().callback.onStatusSelected(this.status);
        }
        dialogInterface.cancel();
    }
}
