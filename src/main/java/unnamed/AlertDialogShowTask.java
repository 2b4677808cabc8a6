/*
 * Builds and shows an alert dialog for a DialogManager, and is meant to be posted through
 * runOnUiThread. The constructor only stores its arguments. run() checks that the owner's activity
 * is still usable and fills an AlertDialogImpl.Builder with each part that is not null. It then
 * stores the created dialog in owner.dialog, which is the field DialogDismissTask later reads to
 * close it.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.taobao.movie.android.R;

import pnf.this_.object.does.not.Exist;

class AlertDialogShowTask implements Runnable {
    /**
     * Applied twice: once to the builder and again to the created dialog, so both carry the same
     * value.
     */
    final boolean cancelable;
    /**
     * Unboxed when passed to setCanceledOnTouchOutside in run(), so it must not be null by then.
     */
    final Boolean canceledOnTouchOutside;
    final DialogManager owner;
    final String message;
    final String negativeButtonText;
    final DialogInterface.OnClickListener negativeListener;
    final String positiveButtonText;
    final DialogInterface.OnClickListener positiveListener;
    final String title;
    final View view;

    AlertDialogShowTask(DialogManager owner, String title, String message, String positiveButtonText, DialogInterface.OnClickListener positiveListener, String negativeButtonText, DialogInterface.OnClickListener negativeListener, View view, boolean cancelable, Boolean canceledOnTouchOutside) {
        this.owner = owner;
        this.title = title;
        this.message = message;
        this.positiveButtonText = positiveButtonText;
        this.positiveListener = positiveListener;
        this.negativeButtonText = negativeButtonText;
        this.negativeListener = negativeListener;
        this.view = view;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    public void run() {
        Exist.mark(Exist.check() ? 1 : 0);
        // With no activity, or one that is finishing, nothing is built and owner.dialog keeps its
        // previous value.
        if (this.owner.activity == null || this.owner.activity.isFinishing()) {
            return;
        }
        // Wrapping the activity makes the builder use alert_dialog_theme instead of the activity's
        // own theme.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(this.owner.activity, R.style.alert_dialog_theme);
        AlertDialogImpl.Builder alertDialogBuilder = new AlertDialogImpl.Builder(wrapper);
        // Each null part is left out, so passing only positiveButtonText gives a dialog with one
        // button and no title or message.
        if (this.title != null) {
            alertDialogBuilder.setTitle(this.title);
        }
        if (this.message != null) {
            alertDialogBuilder.setMessage(this.message);
        }
        if (this.positiveButtonText != null) {
            alertDialogBuilder.setPositiveButton(this.positiveButtonText, this.positiveListener);
        }
        if (this.negativeButtonText != null) {
            alertDialogBuilder.setNegativeButton(this.negativeButtonText, this.negativeListener);
        }
        if (this.view != null) {
            alertDialogBuilder.setCustomView(this.view);
        }
        alertDialogBuilder.setCancelable(this.cancelable);
        // Storing the dialog in the shared field before show() lets a later dismissDialog() reach
        // it; any older reference is overwritten.
        this.owner.dialog = alertDialogBuilder.create();
        this.owner.dialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
        this.owner.dialog.setCancelable(this.cancelable);
        this.owner.dialog.show();
    }
}
