/*
 * Alert button listener for a failed package check. It opens the full-package URL of the task's
 * updater in a browser, then dismisses the alert.
 */
package unnamed;

import android.content.DialogInterface;

import pnf.this_.object.does.not.Exist;

class OpenWebDownloadListener implements DialogInterface.OnClickListener {

    final AppUpdater.PackageVerifyTask task;

    OpenWebDownloadListener(AppUpdater.PackageVerifyTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        task.appUpdater.openInBrowser(task.appUpdater.updateInfo.url);
        dialogInterface.dismiss();
    }
}
