/*
 * Confirm-button handler for the forced-update dialog: it shows a download message through the
 * dialog's helper, then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import pnf.this_.object.does.not.Exist;

class ForceUpdateClickListener implements DialogInterface.OnClickListener {
    final ForceUpdateDialog dialog;

    ForceUpdateClickListener(ForceUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Exist.b(Exist.a() ? 1 : 0);
        this.dialog.dialogHelper.showMessage("下载新的安装包");
        this.dialog.dismiss();
    }
}
