/*
 * Creates and shows a GenericProgressDialog for a DialogManager on the UI thread. It stores the
 * dialog in owner.dialog so that DialogDismissTask can close it.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.R;

import pnf.this_.object.does.not.Exist;

class ProgressDialogShowTask implements Runnable {
    final boolean cancelable;
    final DialogInterface.OnCancelListener cancelListener;
    final boolean indeterminate;
    final CharSequence message;
    final DialogManager owner;

    ProgressDialogShowTask(DialogManager owner, CharSequence message, boolean indeterminate, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        this.owner = owner;
        this.message = message;
        this.indeterminate = indeterminate;
        this.cancelable = cancelable;
        this.cancelListener = cancelListener;
    }

    @Override
    public void run() {
        Exist.mark(Exist.check() ? 1 : 0);
        // Skipped when the activity is missing or finishing; owner.dialog is left unchanged.
        if (this.owner.activity == null || this.owner.activity.isFinishing()) {
            return;
        }
        this.owner.dialog = new GenericProgressDialog(this.owner.activity, R.style.alert_dialog_theme_null);
        // The message is set before show(), so it is held in a field and applied in onCreate. The
        // indeterminate flag is passed to setShowProgressBar, so it only decides whether the bar
        // is visible.
        this.owner.dialog.setMessage(this.message);
        ((GenericProgressDialog) this.owner.dialog).setShowProgressBar(this.indeterminate);
        this.owner.dialog.setCancelable(this.cancelable);
        this.owner.dialog.setOnCancelListener(this.cancelListener);
        this.owner.dialog.show();
        // Runs after show(), so touching outside never cancels the dialog, whatever cancelable is.
        this.owner.dialog.setCanceledOnTouchOutside(false);
    }
}
