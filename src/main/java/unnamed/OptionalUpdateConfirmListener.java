/*
 * Confirm-button handler for the optional-update dialog; its onClick only calls the dialog's
 * dismiss.
 */
package unnamed;

import android.content.DialogInterface;

import pnf.this_.object.does.not.Exist;

class OptionalUpdateConfirmListener implements DialogInterface.OnClickListener {
    final OptionalUpdateDialog dialog;

    OptionalUpdateConfirmListener(OptionalUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        dialog.dismiss();
    }
}
