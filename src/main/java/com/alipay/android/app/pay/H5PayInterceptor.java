// Stand-in for the wallet's H5 payment interceptor (the cashier engine is not here): answers "cancelled" unless a test sets an answer.
package com.alipay.android.app.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.android.msp.model.H5PayCallback;
import com.alipay.android.msp.model.H5PayResultModel;

/**
 * Takes a payment page URL that a web page opened and pays it in the wallet's cashier. The cashier
 * is an outside engine that this app does not carry, so no payment is made: the callback is
 * answered on the main thread with result status 6001 ("cancelled") and no return page, unless a
 * test has set another answer.
 */
public class H5PayInterceptor {

    private static volatile String[] answer = {PayTask.STATUS_CANCELLED, null};

    private final Activity activity;

    public H5PayInterceptor(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the answer the next calls give; a null status restores "cancelled". */
    public static void setAnswerForTest(String resultCode, String returnUrl) {
        answer = resultCode == null ? new String[] {PayTask.STATUS_CANCELLED, null}
                : new String[] {resultCode, returnUrl};
    }

    /** Always takes the URL (true) and answers the callback, if any. */
    public boolean payInterceptorWithUrl(String url, final H5PayCallback callback, String extra) {
        final String[] a = answer;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    H5PayResultModel result = new H5PayResultModel();
                    result.setResultCode(a[0]);
                    result.setReturnUrl(a[1]);
                    callback.onPayResult(result);
                }
            });
        }
        return true;
    }
}
