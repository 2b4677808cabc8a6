/*
 * Runnable holding one NetworkDiagnosisV2Activity. Its run reads the shared INITIAL_STEP constant,
 * which is 0, and requires the held activity to be non-null.
 */
package com.network.diagnosis.product;

import java.util.Objects;

class NetworkDiagnosisV2Activity$9 implements Runnable {
    final NetworkDiagnosisV2Activity this$0;

    NetworkDiagnosisV2Activity$9(NetworkDiagnosisV2Activity networkdiagnosisv2activity) {
        this$0 = networkdiagnosisv2activity;
    }

    @Override
    public void run() {
        NetworkDiagnosisV2Activity activity = this$0;
        int initialStep = NetworkDiagnosisV2Activity.INITIAL_STEP;
        Objects.requireNonNull(activity);
        throw null;
    }
}
