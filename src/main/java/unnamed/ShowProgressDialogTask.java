/*
 * Runnable that, while the activity is alive, replaces the helper's dialog with a horizontal
 * ProgressDialog ranging from 0 to 100. Neither the back key nor an outside touch can cancel it,
 * and it is shown at once.
 */
package unnamed;

import android.app.ProgressDialog;

import pnf.this_.object.does.not.Exist;

class ShowProgressDialogTask implements Runnable {
    final UpdateDialogHelper helper;

    ShowProgressDialogTask(UpdateDialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        if(helper.isActivityAlive()){
            helper.dialog = new ProgressDialog(helper.activity);
            ((ProgressDialog)helper.dialog).setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            helper.dialog.setCancelable(false);
            helper.dialog.setCanceledOnTouchOutside(false);
            helper.dialog.setCanceledOnTouchOutside(false);
            helper.dialog.setTitle("提示");
            ((ProgressDialog)helper.dialog).setMax(100);
            helper.dialog.show();
        }
    }
}
