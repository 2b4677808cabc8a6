// Stand-in for the wallet app's payment entry (the cashier engine is not here): answers "cancelled" unless a test sets an answer.
package com.alipay.android.app.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Entry to the wallet's cashier. The cashier itself is an outside engine that this app does not
 * carry, so no payment is made: each pay call answers the listener on the main thread with
 * "cancelled" (result status 6001) through onPayFailed, unless a test has set another answer.
 * A status of 9000 is answered through onPaySuccess.
 */
public class PayTask {

    public interface OnPayListener {
        void onPaySuccess(Context context, String resultStatus, String memo, String result);

        void onPayFailed(Context context, String resultStatus, String memo, String result);
    }

    /** Result status of a payment the user cancelled. */
    public static final String STATUS_CANCELLED = "6001";
    /** Result status of a payment that went through. */
    public static final String STATUS_SUCCESS = "9000";

    private static volatile String[] answer = {STATUS_CANCELLED, "cancelled", ""};

    private final Activity activity;
    private final OnPayListener listener;

    public PayTask(Activity activity, OnPayListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** For tests only: the answer the next pay calls give; a null status restores "cancelled". */
    public static void setAnswerForTest(String resultStatus, String memo, String result) {
        answer = resultStatus == null ? new String[] {STATUS_CANCELLED, "cancelled", ""}
                : new String[] {resultStatus, memo, result};
    }

    public void pay(String orderInfo, String extra) {
        answer();
    }

    public void pay(String orderInfo, String authInfo, String extra) {
        answer();
    }

    private void answer() {
        final String[] a = answer;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (STATUS_SUCCESS.equals(a[0])) {
                    listener.onPaySuccess(activity, a[0], a[1], a[2]);
                } else {
                    listener.onPayFailed(activity, a[0], a[1], a[2]);
                }
            }
        });
    }
}
