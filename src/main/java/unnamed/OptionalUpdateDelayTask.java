/*
 * Delayed task that shows the optional-update prompt through the dialog helper, with a confirm
 * button and a decline button wired to the dialog's own listeners.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class OptionalUpdateDelayTask implements Runnable {
    final OptionalUpdateDialog dialog;

    OptionalUpdateDelayTask(OptionalUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        dialog.dialogHelper.showDialog("有新版本，快去尝鲜吧", dialog.info, "立即更新", dialog.createConfirmListener(), "含泪拒绝", dialog.createCancelListener());
    }
}
