/*
 * Routes a dialog button click to one of two static handlers on a ConfirmDialogHandler, chosen by
 * the fixed which value.
 */
package unnamed;

import android.content.DialogInterface;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final ConfirmDialogHandler owner;

    public ConfirmDialogClickListener(ConfirmDialogHandler confirmDialogHandler, int which) {
        this.which = which;
        owner = confirmDialogHandler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only the stored which picks the handler; the dialog's own button index i is just passed
        // along. Value 0 goes to g, anything else to f.
        switch (which) {
            case 0:
                ConfirmDialogHandler.g(owner, dialogInterface, i);
                return;
            default:
                ConfirmDialogHandler.f(owner, dialogInterface, i);
                return;
        }
    }
}
