/*
 * Shows alert dialogs, progress dialogs and toasts for one Activity, running every UI step through
 * the activity's runOnUiThread. The single alertDialog field holds whichever dialog was created
 * last, alert or progress. Each alert and progress call first queues a dismissal of that dialog
 * and then queues creation of the new one, so the two steps run in that order on the UI thread.
 * The shorter overloads fill in defaults and delegate to the fuller ones.
 */
package com.taobao.movie.android.commonui.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.taobao.movie.android.R;

import unnamed.ToastUtils;

public class DialogHelper {
    final Activity activity;
    /**
     * Written only inside UI-thread runnables, but getAlertDialog reads it from whatever thread
     * calls it.
     */
    AlertDialog alertDialog;

    public DialogHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Defaults: a touch outside does not cancel, there is no custom view and no edit box; the back
     * key still cancels because the nine-argument version always sets cancelable to true.
     */
    public void alert(final String title, final String message, final String positive, final DialogInterface.OnClickListener positiveListener, final String negative, final DialogInterface.OnClickListener negativeListener) {
       alert(title,message,positive,positiveListener,negative,negativeListener,false,null,false);
    }

    public void alert(final String title, final String message, final String positive, final DialogInterface.OnClickListener positiveListener, final String negative, final DialogInterface.OnClickListener negativeListener,final Boolean isCanceledOnTouchOutside,final View contentView,final boolean isEditBox) {
        // Queued before creation, so the old dialog is dismissed before alertDialog is
        // overwritten; in the other order the old reference would be lost while its dialog stayed
        // on screen.
        dismissProgressDialog();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the activity is finishing, nothing is shown and the caller gets no error.
                if(activity!=null && !activity.isFinishing()) {
                    Context context = new ContextThemeWrapper(activity, R.style.alert_dialog_theme);
                    CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(context);
                    if (title != null) {
                        builder.setTitle(title);
                    }
                    if (message != null) {
                        builder.setMessage(message);
                    }
                    if (positive != null) {
                        builder.setPositiveButton(positive, positiveListener);
                    }
                    if (negative != null) {
                        builder.setNegativeButton(negative, negativeListener);
                    }
                    if (contentView != null) {
                        builder.setView(contentView);
                    }
                    builder.setEditBoxShow(isEditBox);
                    alertDialog = builder.create();
                    alertDialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
                    // Fixed to true here, unlike the ten-argument overload, where the caller
                    // decides.
                    alertDialog.setCancelable(true);
                    alertDialog.show();
                }
            }
        });
    }
    /**
     * Differs from the nine-argument version only in accepting a CharSequence message and in
     * letting cancelclick decide whether the back key cancels.
     */
    public void alert(final String title, final CharSequence message, final String positive, final DialogInterface.OnClickListener positiveListener, final String negative, final DialogInterface.OnClickListener negativeListener,final Boolean isCanceledOnTouchOutside,final View contentView,final boolean isEditBox,final boolean cancelclick) {
        dismissProgressDialog();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(activity!=null && !activity.isFinishing()) {
                    Context context = new ContextThemeWrapper(activity, R.style.alert_dialog_theme);
                    CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(context);
                    if (title != null) {
                        builder.setTitle(title);
                    }
                    if (message != null) {
                        builder.setMessage(message);
                    }
                    if (positive != null) {
                        builder.setPositiveButton(positive, positiveListener);
                    }
                    if (negative != null) {
                        builder.setNegativeButton(negative, negativeListener);
                    }
                    if (contentView != null) {
                        builder.setView(contentView);
                    }
                    builder.setEditBoxShow(isEditBox);
                    alertDialog = builder.create();
                    alertDialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
                    alertDialog.setCancelable(cancelclick);
                    alertDialog.show();
                }
            }
        });
    }

    /**
     * Wraps contentView with no edit box, and a touch outside does not cancel.
     */
    public void alert(final String title, final String message, final String positive, final DialogInterface.OnClickListener positiveListener, final String negative, final DialogInterface.OnClickListener negativeListener,final View contentView) {
        alert(title,message,positive,positiveListener,negative,negativeListener,false,contentView,false);
    }

    /**
     * Toggles only the builder's edit box, with no custom view.
     */
    public void alert(final String title, final String message, final String positive, final DialogInterface.OnClickListener positiveListener, final String negative, final DialogInterface.OnClickListener negativeListener,final boolean isEditBox) {
        alert(title,message,positive,positiveListener,negative,negativeListener,false,null,isEditBox);
    }

    public void toast(final String message,final int period) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only period 1 passes true; any other value, such as 0 or 2, passes false.
                ToastUtils.show(message, period==1);
            }
        });
    }

    /**
     * Cancelable with no cancel listener, so a cancel simply closes the dialog.
     */
    public void showProgressDialog(final boolean isShowProgressBar, final CharSequence message){
        showProgressDialog(message,true,null,isShowProgressBar);
    }

    /**
     * Neither the back key nor a touch outside can cancel this one, and the progress bar is always
     * shown.
     */
    public void showProgressDialog(final CharSequence message) {
        showProgressDialog(message,false,null,true);
    }

    public void showProgressDialog(final CharSequence message, final boolean cancelable, final DialogInterface.OnCancelListener cancelListener,final boolean isShowProgressBar) {
        dismissProgressDialog();

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    // The cast two lines down relies on this assignment, since the field is typed
                    // only as AlertDialog.
                    alertDialog = new GenericProgressDialog(activity, R.style.alert_dialog_theme_null);
                    alertDialog.setMessage(message);
                    ((GenericProgressDialog)alertDialog).setProgressVisiable(isShowProgressBar);
                    alertDialog.setCancelable(cancelable);
                    alertDialog.setOnCancelListener(cancelListener);
                    alertDialog.show();
                    // Applied after show(), so the only way to cancel is the back key, and only
                    // when cancelable is true.
                    alertDialog.setCanceledOnTouchOutside(false);
                }
            }
        });
    }

    public void dismissProgressDialog() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If the dialog is already hidden, or the activity is finishing, the reference is
                // kept rather than set to null.
                if (alertDialog != null && alertDialog.isShowing() && !activity.isFinishing()) {
                    alertDialog.dismiss();
                    alertDialog = null;
                }
            }
        });
    }

    /**
     * May return null or either kind of dialog, and the value changes later as queued runnables
     * run.
     */
    public android.app.AlertDialog getAlertDialog() {
        return alertDialog;
    }
}
