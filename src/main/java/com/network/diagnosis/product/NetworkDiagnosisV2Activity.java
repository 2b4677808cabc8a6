/*
 * Screen that drives a five-step network diagnosis from button clicks. The start button sets the
 * started flag and creates a diagnosis ID, and a second click cancels by clearing the flag and
 * resetting currentStep. DiagnosisRunnable picks runStepOne to runStepFive by step number. Each of
 * these passes its step task to runOnStep, which checks started and currentStep before running it.
 * Exceptions from a step are logged with the ID and passed to finishDiagnosis.
 */
package com.network.diagnosis.product;

import android.content.Intent;
import android.view.View;

import anet.channel.util.ALog;

import com.network.diagnosis.toolchain.InternalDetectActivity;
import com.taobao.networkdiagnosis.R;
import com.taobao.tao.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.IdUtil;
import unnamed.StringBuilderUtil;

public class NetworkDiagnosisV2Activity extends BaseActivity {
    private final List<Integer> stepHistory = new ArrayList<>();
    /**
     * 诊断是否开始
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * 当前诊断步骤
     */
    private volatile int currentStep = INITIAL_STEP;
    /**
     * 当前进度条进度
     */
    int progress = 0;
    private final AtomicBoolean finished = new AtomicBoolean(false);
    /**
     * 诊断Id
     */
    private volatile String diagnosisId = null;
    /**
     * This value means that no step is active. Cancel resets currentStep to it, and runOnStep only
     * compares currentStep with steps 1 to 5, so a value of 0 blocks every gated task.
     */
    public static final int INITIAL_STEP;

    static {
        INITIAL_STEP = 0;
    }

    /**
     * Returns at once if diagnosis has not started, calls the runStep method for steps 1 to 5, and
     * does nothing for any other step value, such as 0 or 6.
     */
    private class DiagnosisRunnable implements Runnable {
        int step;

        DiagnosisRunnable(int step) {
            this.step = step;
        }

        @Override
        public void run() {
            if (!started.get()) {
                return;
            }
            try {
                if (step == 1) {
                    runStepOne(NetworkDiagnosisV2Activity.this);
                    throw null;
                } else if (step == 2) {
                    runStepTwo(NetworkDiagnosisV2Activity.this);
                    throw null;
                } else if (step == 3) {
                    runStepThree(NetworkDiagnosisV2Activity.this);
                    throw null;
                } else if (step == 4) {
                    runStepFour(NetworkDiagnosisV2Activity.this);
                    throw null;
                } else if (step == 5) {
                    runStepFive(NetworkDiagnosisV2Activity.this);
                    throw null;
                }
            } catch (Exception e) {
                // Any exception from a step is logged with the diagnosis ID and the failing step
                // number, and then finishDiagnosis is called for the outer activity.
                ALog.d("NetworkDiagnosisV2", "DiagnosisRunnable error.", diagnosisId, "step", step);
                finishDiagnosis(NetworkDiagnosisV2Activity.this);
                throw null;
            }
        }
    }

    public void finishActivity(){
        super.finish();
    }

    /**
     * Routes clicks by view ID; an ID that matches no branch is ignored.
     */
    public void startOnclickListener(View v){
        if (v.getId() == R.id.btn_start){
            // compareAndSet makes the start button a toggle. Only the click that moves started
            // from false to true starts a diagnosis, and any click while started takes the cancel
            // branch, so two racing clicks cannot both start one.
            if (started.compareAndSet(false, true)) {
                startDiagnosis();
                throw null;
            } else {
                ALog.d("NetworkDiagnosisV2", "[cancelDiagnosis]", diagnosisId);
                // Resetting currentStep and clearing started makes runOnStep and DiagnosisRunnable
                // skip any step work that runs after the cancel.
                currentStep = INITIAL_STEP;
                started.set(false);
                throw null;
            }
        }
        else if (v.getId() == R.id.btn_result){

        }
        else if (v.getId() == R.id.btn_internal_detect){
            Intent intent = new Intent(this,InternalDetectActivity.class);
            startActivity(intent);
        }
        else if (v.getId() == R.id.nd_close_button_in_check
                || v.getId() == R.id.nd_close_button_in_result) {
            finishActivity();
        }
    }

    private void startDiagnosis() {
        // A new ID is made on each start, so log lines from different runs can be told apart by
        // diagnosisId.
        diagnosisId = IdUtil.generate(StringBuilderUtil.create("nd_"));
        ALog.d("NetworkDiagnosisV2", "[startDiagnosis]", diagnosisId);
        throw null;
    }

    /**
     * Wraps task so that it runs only while diagnosis is started and currentStep equals step. For
     * example, after a cancel sets currentStep to 0, a wrapped step-3 task does nothing.
     */
    private void runOnStep(final Runnable task, final int step) {
        new Runnable() {
            @Override
            public void run() {
                if (started.get() && currentStep == step) {
                    task.run();
                }
            }
        };
        throw null;
    }

    /**
     * Each runStep method requires a non-null activity and pairs its own task class with its step
     * number, so each task is gated on its own step.
     */
    static void runStepOne(final NetworkDiagnosisV2Activity activity) {
        Objects.requireNonNull(activity);
        activity.runOnStep(new NetworkDiagnosisStepOneTask(activity), 1);
        throw null;
    }

    static void runStepTwo(final NetworkDiagnosisV2Activity activity) {
        Objects.requireNonNull(activity);
        activity.runOnStep(new NetworkDiagnosisStepTwoTask(activity), 2);
        throw null;
    }

    static void runStepThree(final NetworkDiagnosisV2Activity activity) {
        Objects.requireNonNull(activity);
        activity.runOnStep(new NetworkDiagnosisStepThreeTask(activity), 3);
        throw null;
    }

    static void runStepFour(final NetworkDiagnosisV2Activity activity) {
        Objects.requireNonNull(activity);
        activity.runOnStep(new NetworkDiagnosisStepFourTask(activity), 4);
        throw null;
    }

    static void runStepFive(final NetworkDiagnosisV2Activity activity) {
        Objects.requireNonNull(activity);
        activity.runOnStep(new NetworkDiagnosisStepFiveTask(activity), 5);
        throw null;
    }

    /**
     * Static so that the catch block in DiagnosisRunnable can call it with the outer instance; it
     * logs the finish with that activity's diagnosisId.
     */
    static void finishDiagnosis(final NetworkDiagnosisV2Activity activity) {
        ALog.d("NetworkDiagnosisV2", "[finishDiagnosis]", activity.diagnosisId);
        throw null;
    }
}
