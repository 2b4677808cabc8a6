/*
 * Handles the known button of the presale error alert: it reports the code's status to the
 * manager's callback when one is set, then cancels the dialog either way.
 */
package unnamed;

import android.content.DialogInterface;

class PresaleErrorDialogListener implements DialogInterface.OnClickListener {
    final PresaleCodeManager.FCodeQueryCallback queryCallback;
    final String status;

    PresaleErrorDialogListener(PresaleCodeManager.FCodeQueryCallback fCodeQueryCallback, String str) {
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
