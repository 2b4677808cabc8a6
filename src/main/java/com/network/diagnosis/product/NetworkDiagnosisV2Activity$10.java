/*
 * Runnable holding one NetworkDiagnosisV2Activity. Its run reads the shared INITIAL_STEP constant,
 * which is 0, and checks the held activity with Objects.requireNonNull, which throws
 * NullPointerException if the activity is null.
 */
package com.network.diagnosis.product;

import com.taobao.uikit.extend.material.TBCircularProgressDrawable;

import java.util.Objects;

class NetworkDiagnosisV2Activity$10 implements Runnable {
    final NetworkDiagnosisV2Activity this$0;

    NetworkDiagnosisV2Activity$10(NetworkDiagnosisV2Activity networkdiagnosisv2activity) {
        this$0 = networkdiagnosisv2activity;
    }

    @Override
    public void run() {
        NetworkDiagnosisV2Activity activity = this$0;
        int initialStep = NetworkDiagnosisV2Activity.INITIAL_STEP;
        Objects.requireNonNull(activity);
        ((TBCircularProgressDrawable) null).stop();
        throw null;
    }
}
