/*
 * Click handler for the notification permission alert's button; it dismisses the dialog whichever
 * button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final NotificationPermissionDialogTask task;

    DismissDialogListener(NotificationPermissionDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
