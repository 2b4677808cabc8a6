/*
 * Runnable that advances the held activity's package-visible progress field by 6 on each run and
 * then reads it back; for example, a progress of 0 becomes 6.
 */
package com.network.diagnosis.product;

import java.util.Objects;

class NetworkDiagnosisV2Activity$16 implements Runnable {
    final NetworkDiagnosisV2Activity this$0;

    NetworkDiagnosisV2Activity$16(NetworkDiagnosisV2Activity networkdiagnosisv2activity) {
        this$0 = networkdiagnosisv2activity;
    }

    @Override
    public void run() {
        NetworkDiagnosisV2Activity activity = this$0;
        activity.progress = activity.progress + 6;
        Objects.requireNonNull(this$0);
        int currentProgress = this$0.progress;
        throw null;
    }
}
