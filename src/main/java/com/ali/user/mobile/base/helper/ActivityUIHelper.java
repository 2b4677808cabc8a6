package com.ali.user.mobile.base.helper;

import android.app.Activity;

/**
 * The dialogs of one sign-in page: alerts, toasts, popups and the progress dialog, closed
 * together when the page goes away.
 */
public class ActivityUIHelper extends DialogHelper {

    public ActivityUIHelper(Activity act) {
        super(act);
    }

    public void showProgress(String message) {
        showProgressDialog(message);
    }

    public void dismissProgress() {
        dismissProgressDialog();
    }

    /** Closes what the page still shows (the alert and the progress share one dialog); called when the page is destroyed. */
    public void finish() {
        dismissProgressDialog();
        dismissPopup();
    }
}
