package com.alipay.mobile.nebula.provider;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Builds the dialog that asks whether a page on host may use the location; the listener hears
 * the user's answer.
 */
public interface H5LocationDialogProvider {
    AlertDialog createLocationDialog(Activity ctx, String host, DialogInterface.OnClickListener locationListener);
}
