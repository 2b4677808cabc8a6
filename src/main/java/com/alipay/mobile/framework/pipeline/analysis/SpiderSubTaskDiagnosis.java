/*
 * Bridges a spider diagnosis module's start, end and cancel calls to TaskDiagnosisManager, keyed
 * by the module's biz name. On end, the manager gets a callback that stores a matching result,
 * which onResult then formats.
 */
package com.alipay.mobile.framework.pipeline.analysis;

import android.text.TextUtils;

import com.alipay.mobile.framework.pipeline.TaskDiagnosisManager;
import com.alipay.mobile.monitor.spider.diagnosis.BaseSpiderDiagnosisModule;
import com.alipay.tianyan.mobilesdk.TianyanLoggingDelegator;

import java.util.Map;

public class SpiderSubTaskDiagnosis extends BaseSpiderDiagnosisModule {

    /**
     * Volatile so that a value written by the callback is seen by a later onResult read on another
     * thread.
     */
    private volatile String taskResult;

    private TianyanLoggingDelegator.ITaskDiagnosisCallback diagnosisCallback = new TaskDiagnosisCallback();
    @Override
    public void onStart() {
        TaskDiagnosisManager.getInstance().start(getBizName());
    }

    @Override
    public void onEnd() {
        TaskDiagnosisManager.getInstance().end(getBizName(), diagnosisCallback);
    }

    @Override
    public void onCancel() {
        TaskDiagnosisManager.getInstance().cancel(getBizName());
    }

    @Override
    public String onResult() {
        // An unset or empty result gives null. Otherwise the code appends ">>" and the scale, then
        // swaps commas for '%' and double quotes for '<', so "a,b" becomes "a%b>>" followed by the
        // scale.
        return TextUtils.isEmpty(taskResult) ? null : (taskResult + ">>" + TaskDiagnosisManager.jiffyToMillisScale()).replace(',' , '%').replace('"' , '<');
    }

    @Override
    public int getTimeoutSeconds() {
        return 10;
    }

    private class TaskDiagnosisCallback implements TianyanLoggingDelegator.ITaskDiagnosisCallback {

        @Override
        public void onCallback(String taskName, String result) {
            if (!TextUtils.isEmpty(taskName) && !TextUtils.isEmpty(result)) {
                // Results for other task names are dropped, so only this module's own task can set
                // taskResult.
                if (TextUtils.equals(taskName, getBizName())) {
                    taskResult = result;
                }
            }
        }

        @Override
        public Map<String, String> getResult() {
            return null;
        }
    }
}
