/*
 * Runnable bound to one NetworkDiagnosisV2Activity, which runStepTwo hands to runOnStep with step
 * 2, so it runs only while diagnosis is started and currentStep is 2. Its run reads INITIAL_STEP
 * and requires a non-null activity.
 */
package com.network.diagnosis.product;

import com.taobao.uikit.extend.material.TBCircularProgressDrawable;

import java.util.Objects;

class NetworkDiagnosisStepTwoTask implements Runnable {
    final NetworkDiagnosisV2Activity this$0;

    NetworkDiagnosisStepTwoTask(NetworkDiagnosisV2Activity networkdiagnosisv2activity) {
        this$0 = networkdiagnosisv2activity;
    }

    @Override
    public void run() {
        NetworkDiagnosisV2Activity activity = this$0;
        int initialStep = NetworkDiagnosisV2Activity.INITIAL_STEP;
        Objects.requireNonNull(activity);
        ((TBCircularProgressDrawable) null).start();
        throw null;
    }
}
