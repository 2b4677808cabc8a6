/*
 * Fetches a server-side device score, level and scene rule, and stores them through
 * ApmEvaluatorStore. asyncRequestScore skips the request while the failure mark for today is set
 * or fewer than 7 days have passed since the last update. Otherwise it sends an empty request
 * through the APM net fetcher, whose callback passes the response to handleResponse.
 * handleResponse parses the JSON, persists score, rule and level, notifies DeviceEvaluator of a
 * new level and records the update time. Any failed or malformed response sets the daily failure
 * mark instead. handleMtopResponse adapts an MtopFinishEvent into the response bean and hands it
 * to a callback.
 */
package com.youku.arch.apm.core.evaluator;

import android.text.TextUtils;
import android.util.Log;

import com.youku.arch.apm.core.APM;
import com.youku.arch.apm.core.net.INetFetchCallback;
import com.youku.arch.apm.core.net.NetFetchDataRequestBean;
import com.youku.arch.apm.core.net.NetFetchDataResponseBean;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONObject;

import unnamed.ApmEvaluatorStore;
import com.youku.arch.apm.utils.YkApmLog;
import unnamed.NetworkStateChecker;

/**
 * 网络请求设备打分数据获取工具
 */
public class DeviceScoreRequester {

    /**
     * 异步获取设备打分
     */
    public static void asyncRequestScore() {
        try {
            final APM yk = APM.instance;
            // Both the fetcher and the application must be set before any request is made.
            if (yk.netFetcher() == null || yk.getApplication() == null) {
                YkApmLog.info("ykApm", "asyncRequestScore Yk DeviceEvaluator must init! return!");
                return;
            }
            if (!NetworkStateChecker.isNetworkConnected()) {
                YkApmLog.info("ykApm", "asyncRequestScore Network not connected! return!");
                return;
            }
            //今天标记请求失败不在请求
            if (ApmEvaluatorStore.isRecordedToday("ykapm_net_device_score_mark_error")) {
                YkApmLog.info("ykApm", "asyncRequestScore hasMarkToday return!");
                return;
            }
            //更新设备打分,这里控制频率，7天更新一下
            long lastUpdateTime = ApmEvaluatorStore.getLong("ykapm_net_device_score_last_updatetime",0);
            long currentTime = System.currentTimeMillis();
            if(currentTime-lastUpdateTime<7*24*3600*1000){
                YkApmLog.info("ykApm", "asyncRequestScore not reached max reset time return!");
                return;
            }
            //请求
            final NetFetchDataRequestBean requestBean = new NetFetchDataRequestBean();
            // The params map is left empty, so the request carries no parameters from here.
            requestBean.mRequestParams = new HashMap<>(16);
            yk.netFetcher().request(requestBean, new INetFetchCallback() {
                // A transport error marks the day as failed, like a failed response.
                @Override
                public void onError(Throwable t) {
                    YkApmLog.error("ykApm", "asyncRequestScore onError " + Log.getStackTraceString(t));
                    // A transport error is treated like a failed response, which blocks further
                    // requests under the same mark.
                    ApmEvaluatorStore.markToday("ykapm_net_device_score_mark_error");
                }

                @Override
                public void onResponse(NetFetchDataResponseBean responseBean) {
                    handleResponse(responseBean);
                }
            });
        } catch (Throwable e) {
            YkApmLog.error("ykApm", " asyncRequestScore error " + Log.getStackTraceString(e));
        }
    }

    static void handleResponse(NetFetchDataResponseBean responseBean) {
        final APM yk = APM.instance;
        // The same preconditions are checked again because this runs later on the callback path.
        if (yk.netFetcher() == null || yk.getApplication() == null) {
            YkApmLog.info("ykApm", "handleResponse Yk DeviceEvaluator must init! return!");
            return;
        }
        //今天标记请求失败不在请求
        if (ApmEvaluatorStore.isRecordedToday("ykapm_net_device_score_mark_error")) {
            YkApmLog.info("ykApm", "handleResponse hasMarkToday return!");
            return;
        }
        if (responseBean != null && responseBean.isSuccess && !TextUtils.isEmpty(responseBean.mResponseData)) {
            //解析数据
            try {
                final JSONObject jsStr = new JSONObject(responseBean.mResponseData);
                final JSONObject data = jsStr.optJSONObject("data");
                if (data != null) {
                    final int errorCode = data.optInt("errorCode");
                    // A missing errorCode reads as 0, so it counts as a failure and sets the mark.
                    if (errorCode != 200) {
                        YkApmLog.info("ykApm", "handleResponse request error！");
                        //标记
                        ApmEvaluatorStore.markToday("ykapm_net_device_score_mark_error");
                        return;
                    }
                    final JSONObject model = data.optJSONObject("model");
                    String rule = "";
                    int newScore = -1;
                    int newLevel = -1;
                    Map<String, DeviceEvaluator.DeviceLevel> ruleMap = null;
                    // Without a model object, rule stays empty and score and level stay -1, so
                    // nothing is stored except the update time.
                    if (model != null) {
                        rule = model.optString("scenesDeviceLevelRule", "");
                        newScore = model.optInt("score", -1);
                        newLevel = model.optInt("deviceLevel", -1);
                    }
                    //设备打分
                    if (newScore >= 0) {
                        ApmEvaluatorStore.putInt("ykapm_net_device_score", newScore);
                    }
                    //场景限制规则
                    if (!TextUtils.isEmpty(rule)) {
                        ApmEvaluatorStore.putString("ykapm_net_scenes_device_level_rule", rule);
                        // ruleMap stays null when no rule came back, and that null is what
                        // notifyEvaluator receives.
                        ruleMap = DeviceEvaluator.generateScenesDeviceLevelRuleFromStr(rule);
                    }
                    //设备等级
                    if (newLevel >= 0) {
                        ApmEvaluatorStore.putInt("ykapm_net_device_level", newLevel);
                        // A rule with no level is persisted but not pushed to the evaluator until
                        // a level arrives.
                        DeviceEvaluator.instance.notifyEvaluator(DeviceEvaluator.Status.NETWORK, newLevel, ruleMap);
                    }
                    //记录更新时间
                    ApmEvaluatorStore.putLong("ykapm_net_device_score_last_updatetime",System.currentTimeMillis());
                }
            } catch (Throwable e) {
                //标记
                ApmEvaluatorStore.markToday("ykapm_net_device_score_mark_error");
                if (APM.instance.isDebug()) {
                    YkApmLog.error("ykApm", "handleResponse error: " + Log.getStackTraceString(e));
                }
            }
        } else {
            YkApmLog.info("ykApm", "handleResponse net request fail!");
            //标记
            ApmEvaluatorStore.markToday("ykapm_net_device_score_mark_error");
        }
    }

    public static void handleMtopResponse(MtopFinishEvent event, INetFetchCallback callback) {
        // With no callback there is nowhere to deliver the result, so the event is ignored.
        if (callback == null) {
            YkApmLog.info("ykApm", "handleResponse fail  callback is null!");
            return;
        }
        try {
            MtopResponse mtopResponse = event.getMtopResponse();
            // The bytes are decoded with the platform default charset.
            String responseData = new String(mtopResponse.getBytedata());
            NetFetchDataResponseBean responseBean = new NetFetchDataResponseBean();
            responseBean.mResponseData = responseData;
            // The body is copied even when the API failed, and handleResponse then rejects it
            // through isSuccess.
            responseBean.isSuccess = mtopResponse.isApiSuccess();
            if (APM.instance.isDebug()) {
                YkApmLog.info("ykApm", "handleResponse ResponseData =" + responseData);
            }
            callback.onResponse(responseBean);
        } catch (Throwable t) {
            // Any exception here, including a null event or response, goes to onError, which the
            // asyncRequestScore callback turns into a failure mark.
            callback.onError(t);
        }
    }

}
