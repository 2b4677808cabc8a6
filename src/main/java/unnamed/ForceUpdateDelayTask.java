/*
 * Delayed task that asks the dialog helper to show the forced-update prompt with a confirm button,
 * passing null for the negative text and listener.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class ForceUpdateDelayTask implements Runnable {
    final ForceUpdateDialog dialog;

    ForceUpdateDelayTask(ForceUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        dialog.dialogHelper.showDialog("据说，白富美和高富帅都用上了新版本", dialog.info, "立即更新", dialog.createConfirmListener(), null, null);
    }
}
