/*
 * Runnable that dismisses the helper's dialog and clears its reference, but only if the dialog
 * exists, is showing, and the activity is not finishing.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class DismissDialogTask implements Runnable {
    final UpdateDialogHelper helper;

    DismissDialogTask(UpdateDialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        if (helper.dialog != null && helper.dialog.isShowing() && !helper.activity.isFinishing()){
            helper.dialog.dismiss();
            helper.dialog = null;
        }
    }
}
