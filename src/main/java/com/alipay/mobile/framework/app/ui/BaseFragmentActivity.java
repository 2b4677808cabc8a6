/*
 * Activity base that keeps at most one progress dialog open and closes it when the activity is
 * destroyed.
 */
package com.alipay.mobile.framework.app.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

/** Base of the framework's fragment screens, with a progress dialog. */
public class BaseFragmentActivity extends FragmentActivity {
    private ProgressDialog progressDialog;

    public void showProgressDialog(String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // A finishing activity gets no new dialog, and any dialog already shown is left as it is.
        if (isFinishing()) {
            return;
        }
        // Closes any earlier dialog first, so only one is tracked and none is left open without a
        // reference.
        dismissProgressDialog();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.setOnCancelListener(cancelListener);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity.
        dismissProgressDialog();
        super.onDestroy();
    }
}
