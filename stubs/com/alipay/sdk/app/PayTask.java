// Stand-in for the wallet app's payment SDK (no package registry serves it): no payment is made; pay answers "cancelled" (status 6001) unless a test sets another answer.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    /** The answer for a payment the user cancelled. */
    public static final String CANCELLED = "resultStatus={6001};memo={cancelled};result={}";

    private static volatile String answer = CANCELLED;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the answer that the next pay calls give; null restores "cancelled". */
    public static void setAnswerForTest(String result) {
        answer = result == null ? CANCELLED : result;
    }

    public String pay(String orderInfo, boolean showLoading) {
        return answer;
    }
}
