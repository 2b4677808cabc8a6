package com.ali.user.mobile.base.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the sign-in SDK's pages (its newer page set): the host of the guide and register
 * fragments. It remembers whether the guide offered the Taobao or Alipay sign-in, and shows the
 * pages' alerts.
 */
public class BaseActivity extends FragmentActivity {

    /** Whether the guide page offered a sign-in through the Taobao or Alipay app. */
    public boolean supportTaobaoOrAlipay;

    /** An alert with a title, a message and up to two buttons (an empty button text: no button). */
    public void alert(String title, String message, String positiveButton, DialogInterface.OnClickListener positiveListener,
                      String negativeButton, DialogInterface.OnClickListener negativeListener) {
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        if (!TextUtils.isEmpty(positiveButton)) {
            builder.setPositiveButton(positiveButton, positiveListener);
        }
        if (!TextUtils.isEmpty(negativeButton)) {
            builder.setNegativeButton(negativeButton, negativeListener);
        }
        builder.show();
    }
}
