/*
 * Wraps one Activity so that alert, list and progress dialogs and toasts can be shown from any
 * thread. Each showing or dismissing method posts its UI work through the activity's
 * runOnUiThread. Each posted show step returns early when the activity is finishing. The alert and
 * showProgressDialog paths share one mAlertDialog slot. Each of them first posts
 * dismissProgressDialog, which closes whatever the slot holds, so a new alert replaces a visible
 * spinner and a new spinner replaces an alert. Dialogs from alertTips and showListDialog are not
 * stored in the slot, so dismissProgressDialog never closes them. isContextValid gates dismissal
 * by unwrapping the dialog's context down to an Application or a live Activity.
 */
package com.taobao.movie.android.commonui.component;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.taobao.movie.android.bricks.R;

import unnamed.Logger;
import unnamed.ToastHelper2;
import unnamed.UiUtils;

public class DialogHelper {
    /**
     * Holds the latest dialog from alert or showProgressDialog. It is written inside posted UI
     * runnables and set back to null only after a successful dismiss.
     */
    private AlertDialog mAlertDialog;

    private Activity mActivity;

    public DialogHelper(Activity activity) {
        mActivity = activity;
    }

    /**
     * Static and not posted, so it must be called on the UI thread. The dialog is not tracked. The
     * listener receives the index of the clicked item.
     */
    public static void showListDialog(Context context, CharSequence[] items, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context).setItems(items, listener).show();
    }

    public void alertTips(final String title, final String message, final String leftbtn, final DialogInterface.OnClickListener posBtnClick, final String rightBtn, final DialogInterface.OnClickListener negativeListener) {
        // Defaults: outside touch does not close the dialog, and there is no custom view.
        alertTips(title, message, leftbtn, posBtnClick, rightBtn, negativeListener, false, null, false);
    }

    public void alertTips(final String title, final String message, final String leftbtn, final DialogInterface.OnClickListener posBtnClick, final String rightBtn, final DialogInterface.OnClickListener negativeListener, final Boolean isCanceledOnTouchOutside, final View contentView, final boolean centerAlign) {
        // Unlike alert, this does not first dismiss the tracked dialog, and it keeps the new
        // dialog in a local. It can therefore stack above a progress dialog, and
        // dismissProgressDialog never closes it.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The check runs when the runnable executes, because the activity may finish
                // between posting and running.
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                MovieDialog.Builder builder = new MovieDialog.Builder(mActivity);
                // A null text leaves that part out. A button appears only when its label is
                // non-null, and its listener may be null.
                if (title != null) {
                    builder.setTitle(title);
                }
                if (message != null) {
                    builder.setMessage(message);
                }
                if (leftbtn != null) {
                    builder.setPositiveButton(leftbtn, posBtnClick);
                }
                if (rightBtn != null) {
                    builder.setNegativeButton(rightBtn, negativeListener);
                }
                if (contentView != null) {
                    builder.setCustomView(contentView);
                }
                Dialog dialog = builder.create();
                // The dialog is always cancelable with the back button here.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
                dialog.show();
            }
        });
    }

    public void alert(final String title, final String message, final String leftbtn, final DialogInterface.OnClickListener posBtnClick, final String rightBtn, final DialogInterface.OnClickListener negativeListener, boolean centerAlign) {
        // Keeps outside touch off and adds no custom view; centerAlign is passed through
        // unchanged.
        alert(title, message, leftbtn, posBtnClick, rightBtn, negativeListener, false, null, centerAlign);
    }

    public void alert(final String title, final String message, final String leftbtn, final DialogInterface.OnClickListener posBtnClick, final String rightBtn, final DialogInterface.OnClickListener negativeListener, final Boolean isCanceledOnTouchOutside, final View contentView, final boolean centerAlign) {
        // Posted ahead of the show runnable, so the old tracked dialog is dismissed before the new
        // one replaces it in mAlertDialog. When called on the UI thread, both steps run at once in
        // the same order.
        dismissProgressDialog();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                MovieDialog.Builder builder = new MovieDialog.Builder(mActivity);
                if (title != null) {
                    builder.setTitle(title);
                }
                if (message != null) {
                    builder.setMessage(message);
                }
                if (leftbtn != null) {
                    builder.setPositiveButton(leftbtn, posBtnClick);
                }
                if (rightBtn != null) {
                    builder.setNegativeButton(rightBtn, negativeListener);
                }
                if (contentView != null) {
                    builder.setCustomView(contentView);
                }
                mAlertDialog = builder.create();
                mAlertDialog.setCancelable(true);
                mAlertDialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
                mAlertDialog.show();
            }
        });
    }

    /**
     * Same as the nine-argument alert, but it takes a CharSequence message, which allows styled
     * text, and lets the caller choose back-button cancelability.
     */
    public void alert(final String title, final CharSequence message, final String leftbtn, final DialogInterface.OnClickListener posBtnClick, final String rightBtn, final DialogInterface.OnClickListener negativeListener, final Boolean isCanceledOnTouchOutside, final View contentView, final boolean centerAlign, final boolean cancelable) {
        dismissProgressDialog();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                MovieDialog.Builder builder = new MovieDialog.Builder(mActivity);
                if (title != null) {
                    builder.setTitle(title);
                }
                if (message != null) {
                    builder.setMessage(message);
                }
                if (leftbtn != null) {
                    builder.setPositiveButton(leftbtn, posBtnClick);
                }
                if (rightBtn != null) {
                    builder.setNegativeButton(rightBtn, negativeListener);
                }
                if (contentView != null) {
                    builder.setCustomView(contentView);
                }
                mAlertDialog = builder.create();
                mAlertDialog.setCancelable(cancelable);
                mAlertDialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
                mAlertDialog.show();
            }
        });
    }

    public void alert(final String title, final String message, final String leftbtn, final DialogInterface.OnClickListener posBtnClick, final String rightBtn, final DialogInterface.OnClickListener negativeListener) {
        // For example, alert("T", "M", "OK", l, null, null) shows one positive button. The dialog
        // is cancelable with back and is not closed by an outside touch.
        alert(title, message, leftbtn, posBtnClick, rightBtn, negativeListener, false, null, false);
    }

    public void alert(final String title, final String message, final String leftbtn, final DialogInterface.OnClickListener posBtnClick, final String rightBtn, final DialogInterface.OnClickListener negativeListener, final View contentView) {
        alert(title, message, leftbtn, posBtnClick, rightBtn, negativeListener, false, contentView, false);
    }

    public void toast(final String text, final int duration) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A duration of 1, the value of Toast.LENGTH_LONG, passes true. Any other value,
                // including 0 for Toast.LENGTH_SHORT, passes false.
                ToastHelper2.showToast(0, text, duration == 1);
            }
        });
    }

    public void dismissProgressDialog() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Closes whatever mAlertDialog holds, whether it is an alert or a progress dialog.
                if (mAlertDialog != null && mAlertDialog.isShowing()) {
                    Logger.log("DialogHelper", "dismissProgressDialog: mAlertDialog = "
                            + mAlertDialog.getClass().getSimpleName() + "  mActivity = "
                            + mActivity.getClass().getSimpleName());
                    // If the activity or the dialog's context is no longer alive, the dialog is
                    // left as is and the slot keeps its reference.
                    if (UiUtils.isActivityAlive(mActivity) && isContextValid(mAlertDialog.getContext())) {
                        mAlertDialog.dismiss();
                        mAlertDialog = null;
                    }
                }
            }
        });
    }

    public void showProgressDialog(final boolean flag, final CharSequence text) {
        // flag controls only the spinner's visibility. The dialog is back-cancelable and has no
        // cancel listener.
        showProgressDialog(text, true, null, flag);
    }

    public void showProgressDialog(final CharSequence text, final boolean cancelable, final boolean transparent) {
        dismissProgressDialog();
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                // transparent picks the transparent loading style; otherwise the standard one is
                // used.
                mAlertDialog = new GenericProgressDialog(mActivity, transparent ? R.style.loading_style_transparent : R.style.loading_style);
                mAlertDialog.setMessage(text);
                ((GenericProgressDialog) mAlertDialog).setProgressVisiable(true);
                mAlertDialog.setCancelable(cancelable);
                // Clears any cancel listener, so a back press only closes the dialog.
                mAlertDialog.setOnCancelListener(null);
                mAlertDialog.setCanceledOnTouchOutside(false);
                mAlertDialog.show();
            }
        });
    }

    public void showProgressDialog(CharSequence text) {
        // Not cancelable, so the back button does not close it; the spinner is visible.
        showProgressDialog(text, false, null, true);
    }

    public void showProgressDialog(final CharSequence text, final boolean cancelable,
                                   final DialogInterface.OnCancelListener cancelListener,
                                   final boolean showProgress) {
        showProgressDialog(text, cancelable, cancelListener, showProgress, null);
    }

    public void showProgressDialog(final CharSequence text, final boolean cancelable, final DialogInterface.OnCancelListener cancelListener, final boolean showProgress, final DialogInterface.OnKeyListener onKeyListener) {
        dismissProgressDialog();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                // Always uses the transparent style, unlike the three-argument version.
                mAlertDialog = new GenericProgressDialog(mActivity, R.style.loading_style_transparent);
                mAlertDialog.setMessage(text);
                ((GenericProgressDialog) mAlertDialog).setProgressVisiable(showProgress);
                mAlertDialog.setCancelable(cancelable);
                mAlertDialog.setOnCancelListener(cancelListener);
                // A null key listener leaves the default key handling in place.
                if (onKeyListener != null) {
                    mAlertDialog.setOnKeyListener(onKeyListener);
                }
                mAlertDialog.show();
                // Outside touches never cancel a progress dialog in any of the variants.
                mAlertDialog.setCanceledOnTouchOutside(false);
            }
        });
    }

    public static boolean isContextValid(Context context) {

        if (context == null) {
            return false;
        }

        // Order matters here. Activity and Application are themselves ContextWrappers, so they
        // must be tested before the generic unwrap branch.
        if (context instanceof Application) {
            return true;
        } else if (context instanceof Activity) {
            return UiUtils.isActivityAlive((Activity) context)
                    && ((Activity) context).isDestroyed() != true;
        } else if (context instanceof ContextWrapper) {
            // Recurses through wrappers, such as a ContextThemeWrapper around an Activity, until
            // it reaches an Application or an Activity. A null base, or any other context type,
            // yields false.
            return isContextValid(((ContextWrapper) context).getBaseContext());
        }
        return false;
    }

    public AlertDialog getAlertDialog() {
        // Returns null, a progress dialog or an alert: whichever was last stored and not yet
        // dismissed.
        return mAlertDialog;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void setActivity(Activity activity) {
        // Later posts and finishing checks use the new activity. The tracked dialog keeps its own
        // reference and context.
        mActivity = activity;
    }

}
