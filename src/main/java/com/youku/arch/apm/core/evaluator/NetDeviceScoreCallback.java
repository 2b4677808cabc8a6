/*
 * Handles a network device-score response: it parses the JSON body, saves score, level, scene rule
 * and update time through ApmEvaluatorStore, and passes a known level with its parsed rule map to
 * DeviceEvaluator as a NETWORK result. Responses are skipped when APM lacks a fetcher or
 * application. Failed fetches, bad bodies and non-200 error codes record the error mark for today,
 * which blocks later responses.
 */
package com.youku.arch.apm.core.evaluator;

import android.text.TextUtils;
import android.util.Log;

import com.youku.arch.apm.core.APM;
import com.youku.arch.apm.core.net.INetFetchCallback;
import com.youku.arch.apm.core.net.NetFetchDataResponseBean;
import unnamed.ApmEvaluatorStore;

import java.util.Map;

import org.json.JSONObject;

final class NetDeviceScoreCallback implements INetFetchCallback {

    @Override
    public void onResponse(NetFetchDataResponseBean response) {
        final APM apm = APM.instance;
        // Without a fetcher or application the response is ignored and nothing is marked; the
        // isDebug result is discarded.
        if (apm.netFetcher() == null || apm.getApplication() == null) {
            apm.isDebug();
            return;
        }

        // When ApmEvaluatorStore.isRecordedToday returns true for the error-mark key, every response is dropped before
        // parsing.
        if (ApmEvaluatorStore.isRecordedToday("ykapm_net_device_score_mark_error")) {
            apm.isDebug();
            return;
        }
        // -1 means not supplied; only values of zero or more are stored.
        int score = -1;
        int deviceLevel = -1;
        // A failed or empty response passes the error-mark key to ApmEvaluatorStore.markToday. Score and level
        // stay -1.
        if (response == null || !response.isSuccess || TextUtils.isEmpty(response.mResponseData)) {
            apm.isDebug();
            ApmEvaluatorStore.markToday("ykapm_net_device_score_mark_error");
        } else {
            try {
                // data.errorCode, data.model{score, deviceLevel, scenesDeviceLevelRule}
                JSONObject root = new JSONObject(response.mResponseData);
                JSONObject data = root.optJSONObject("data");
                if (data == null) {
                    // A missing data object returns without marking the error or writing the
                    // update time, unlike an errorCode mismatch.
                    return;
                } else {
                    int errorCode = data.optInt("errorCode");
                    // optInt gives 0 when errorCode is absent, so a body lacking it is treated as
                    // an error.
                    if (errorCode != 200) {
                        apm.isDebug();
                        ApmEvaluatorStore.markToday("ykapm_net_device_score_mark_error");
                        return;
                    }
                    String rule = "";
                    JSONObject model = data.optJSONObject("model");
                    if (model != null) {
                        rule = model.optString("scenesDeviceLevelRule", "");
                        // For example, model {"score":85} stores 85 but leaves deviceLevel at -1,
                        // so no notification is sent.
                        score = model.optInt("score", -1);
                        deviceLevel = model.optInt("deviceLevel", -1);
                    }
                    if (score >= 0) {
                        ApmEvaluatorStore.putInt("ykapm_net_device_score", score);
                    }
                    // ruleMap stays null when the rule is empty, and notifyEvaluator then receives
                    // null.
                    Map<String, DeviceEvaluator.DeviceLevel> ruleMap = null;
                    if (!TextUtils.isEmpty(rule)) {
                        ApmEvaluatorStore.putString("ykapm_net_scenes_device_level_rule", rule);
                        ruleMap = DeviceEvaluator.generateScenesDeviceLevelRuleFromStr(rule);
                    }
                    if (deviceLevel >= 0) {
                        ApmEvaluatorStore.putInt("ykapm_net_device_level", deviceLevel);
                        DeviceEvaluator.instance.notifyEvaluator(DeviceEvaluator.Status.NETWORK, deviceLevel, ruleMap);
                    }
                    // Written on every non-error path, even when model was absent and nothing else
                    // was stored.
                    ApmEvaluatorStore.putLong("ykapm_net_device_score_last_updatetime", System.currentTimeMillis());
                }
            } catch (Throwable e) {
                // Parse failures, and anything thrown while storing or notifying, also pass the
                // error-mark key to ApmEvaluatorStore.markToday.
                ApmEvaluatorStore.markToday("ykapm_net_device_score_mark_error");
                if (APM.instance.isDebug()) {
                    Log.getStackTraceString(e);
                }
            }
        }
    }

    /**
     * Fetch exceptions reaching here neither mark the error nor notify the evaluator.
     */
    @Override
    public void onError(Throwable throwable) {

    }
}
