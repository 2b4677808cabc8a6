/*
 * Manages the single current dialog of one activity. Each show method first posts a
 * DialogDismissTask and then posts a task that builds the new dialog. Because runOnUiThread runs
 * or queues both tasks in call order, the old dialog is closed before the new task replaces the
 * shared dialog field. showMessage is the exception: it shows a toast and leaves any dialog open.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import pnf.this_.object.does.not.Exist;

public class DialogManager {
    /**
     * Every method posts through this activity, so it must be non-null for the manager to work.
     */
    final Activity activity;
    /**
     * Written by the show and dismiss tasks while they run on the UI thread.
     */
    AlertDialog dialog;

    public AlertDialog getDialog() {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.dialog;
    }

    public DialogManager(Activity activity) {
        this.activity = activity;
    }

    public void showAlertDialog(String title, String message, String positiveButtonText, DialogInterface.OnClickListener positiveListener, String negativeButtonText, DialogInterface.OnClickListener negativeListener) {
        // Defaults: canceledOnTouchOutside false, no custom view, not cancelable.
        showAlertDialogWithView(title, message, positiveButtonText, positiveListener, negativeButtonText, negativeListener, false, null, false);
    }

    public void showAlertDialogWithView(String title, String message, String positiveButtonText, DialogInterface.OnClickListener positiveListener, String negativeButtonText, DialogInterface.OnClickListener negativeListener, Boolean canceledOnTouchOutside, View view, boolean cancelable) {
        dismissDialog();
        this.activity.runOnUiThread(new AlertDialogShowTask(this, title, message, positiveButtonText, positiveListener, negativeButtonText, negativeListener, view, cancelable, canceledOnTouchOutside));
    }

    public void showAlertDialogWithMessage(String title, CharSequence message, String positiveButtonText, DialogInterface.OnClickListener positiveListener, String negativeButtonText, DialogInterface.OnClickListener negativeListener, Boolean canceledOnTouchOutside, View view, boolean cancelable, boolean cancelableFlag) {
        dismissDialog();
        this.activity.runOnUiThread(new AlertDialogWithMessageShowTask(this, title, message, positiveButtonText, positiveListener, negativeButtonText, negativeListener, view, cancelable, canceledOnTouchOutside, cancelableFlag));
    }

    public void showMessage(String message, int duration) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Does not call dismissDialog, so the toast can appear over an open dialog.
        this.activity.runOnUiThread(new ToastShowTask(this, message, duration));
    }

    public void showProgressDialog(CharSequence message) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Defaults: not cancelable, no cancel listener, indeterminate true.
        showProgressDialogWithOptions(message, false, null, true);
    }

    public void showProgressDialogWithOptions(CharSequence message, boolean cancelable, DialogInterface.OnCancelListener cancelListener, boolean indeterminate) {
        Exist.mark(Exist.check() ? 1 : 0);
        dismissDialog();
        this.activity.runOnUiThread(new ProgressDialogShowTask(this, message, indeterminate, cancelable, cancelListener));
    }

    public void dismissDialog() {
        Exist.mark(Exist.check() ? 1 : 0);
        this.activity.runOnUiThread(new DialogDismissTask(this));
    }
}
