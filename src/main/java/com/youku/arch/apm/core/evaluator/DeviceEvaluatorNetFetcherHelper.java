/*
 * Fetches the server-side device score, device level and per-scene level rules through APM's net
 * fetcher, and stores them in ApmEvaluatorStore. asyncRequestScore decides whether to send a
 * request. Its anonymous callback passes the reply to handleResponse, which parses it, stores the
 * values and notifies DeviceEvaluator of a network-sourced level. handleMtopResponse turns an MTOP
 * finish event into the response bean that such a callback expects. A failure calls markToday on
 * the error key, and while isRecordedToday reports that key, both requests and response handling
 * return early.
 */
package com.youku.arch.apm.core.evaluator;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.youku.arch.apm.core.APM;
import com.youku.arch.apm.core.net.INetFetchCallback;
import com.youku.arch.apm.core.net.NetFetchDataRequestBean;
import com.youku.arch.apm.core.net.NetFetchDataResponseBean;
import unnamed.ApmEvaluatorStore;
import com.youku.arch.apm.utils.YkApmLog;
import com.youku.arch.apm.utils.YkApmUtils;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONObject;

/**
 * 获取网络获取的打分
 * 1、设备评分
 * 2、各场景的降级开关
 */
public class DeviceEvaluatorNetFetcherHelper {
    private static transient ISurgeon $surgeonFlag;


    static void handleResponse(NetFetchDataResponseBean responseDataBean) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{responseDataBean});
            return;
        }

        // The fetcher and the application must both be set on APM before a reply is processed.
        if (APM.instance.netFetcher() == null || APM.instance.getApplication() == null) {
            YkApmLog.info("ykApm", "handleResponse Yk DeviceEvaluator must init! return!");
            return;
        }
        // An error already marked today makes even a late successful reply be ignored.
        if (ApmEvaluatorStore.isRecordedToday("ykapm_net_device_score_mark_error")) {
            YkApmLog.info("ykApm", "handleResponse hasMarkToday return!");
            return;
        }

        // A null bean, an API-level failure or an empty body all count as failure and mark the
        // error key.
        boolean success = responseDataBean != null &&
                responseDataBean.isSuccess &&
                !TextUtils.isEmpty(responseDataBean.mResponseData);
        if (!success) {
            YkApmLog.info("ykApm", "handleResponse net request fail!");
            ApmEvaluatorStore.markToday("ykapm_net_device_score_mark_error");
            return;
        }


        try {
            String responseStr = responseDataBean.mResponseData;
            //成功的数据
            JSONObject jsonObject = new JSONObject(responseStr).optJSONObject("data");
            if (jsonObject != null) {

                // A missing errorCode reads as 0 and is treated like any other non-200 value.
                int code = jsonObject.optInt("errorCode");
                if (code == 200) {

                    JSONObject model = jsonObject.optJSONObject("model");
                    String scenesLevelRuleStr = "";
                    Map<String, DeviceEvaluator.DeviceLevel> levelRule = null;
                    // -1 stands for a value that was not supplied, so only a non-negative score or
                    // level is stored.
                    int score = -1;
                    int deviceLevel = -1;
                    if (model != null) {
                        scenesLevelRuleStr = model.optString("scenesDeviceLevelRule", "");
                        score = model.optInt("score", -1);
                        deviceLevel = model.optInt("deviceLevel", -1);
                    }

                    if (score >= 0) {
                        ApmEvaluatorStore.putInt("ykapm_net_device_score", score);
                    }
                    if (!TextUtils.isEmpty(scenesLevelRuleStr)) {
                        ApmEvaluatorStore.putString("ykapm_net_scenes_device_level_rule", scenesLevelRuleStr);
                        // The rule string is saved raw and also parsed, but the parsed map is only
                        // passed on when a device level is also present.
                        levelRule = DeviceEvaluator.generateScenesDeviceLevelRuleFromStr(scenesLevelRuleStr);
                    }
                    if (deviceLevel >= 0) {
                        ApmEvaluatorStore.putInt("ykapm_net_device_level", deviceLevel);
                        // Notifies with NETWORK as the source, the raw level number and the parsed
                        // scene rules, which are null when no rules came.
                        DeviceEvaluator.instance.notifyEvaluator(DeviceEvaluator.Status.NETWORK, deviceLevel, levelRule);
                    }
                    // Written for every 200 reply, even one with an empty model, which starts the
                    // seven-day wait in asyncRequestScore.
                    ApmEvaluatorStore.putLong("ykapm_net_device_score_last_updatetime", System.currentTimeMillis());

                } else {
                    YkApmLog.info("ykApm", "handleResponse request error！");
                    ApmEvaluatorStore.markToday("ykapm_net_device_score_mark_error");
                }
            }
        } catch (Throwable e) {
            // Malformed JSON or any failure while storing or notifying marks today's error; the
            // stack trace is logged only in debug mode.
            ApmEvaluatorStore.markToday("ykapm_net_device_score_mark_error");
            if (APM.instance.isDebug()) {
                YkApmLog.error("ykApm", "handleResponse error: " + Log.getStackTraceString(e));
            }
        }

    }


    public static void asyncRequestScore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[0]);
            return;
        }
        try {
            // Checks run in this order, and each returns quietly: missing setup, no network, an
            // error already marked today, then the seven-day throttle.
            if (APM.instance.netFetcher() == null || APM.instance.getApplication() == null) {
                YkApmLog.info("ykApm", "asyncRequestScore Yk DeviceEvaluator must init! return!");
                return;
            }

            if (!YkApmUtils.isNetworkConnected()) {
                YkApmLog.info("ykApm", "asyncRequestScore Network not connected! return!");
                return;
            }

            if (ApmEvaluatorStore.isRecordedToday("ykapm_net_device_score_mark_error")) {
                YkApmLog.info("ykApm", "asyncRequestScore hasMarkToday return!");
                return;
            }

            long lastUpdatetime = ApmEvaluatorStore.getLong("ykapm_net_device_score_last_updatetime", 0L);
            // 7 天内不重复请求
            boolean notUpdate = System.currentTimeMillis() - lastUpdatetime < 604800000L;
            if (notUpdate) {
                YkApmLog.info("ykApm", "asyncRequestScore not reached max reset time return!");
                return;
            }

            NetFetchDataRequestBean reqeustObj = new NetFetchDataRequestBean();
            // The request carries an empty parameter map.
            reqeustObj.mRequestParams = new HashMap<>(16);
            APM.instance.netFetcher().request(reqeustObj, new INetFetchCallback() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onResponse(NetFetchDataResponseBean responseDataBean) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, responseDataBean});
                        return;
                    }
                    // The reply is handled directly on whatever thread the fetcher uses to call
                    // back.
                    handleResponse(responseDataBean);
                }

                @Override
                public void onError(Throwable error) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "2")) {
                        surgeon.surgeon$dispatch("2", new Object[]{this, error});
                        return;
                    }
                    YkApmLog.error("ykApm", "asyncRequestScore onError " + Log.getStackTraceString(error));
                    // A transport error is marked like a bad reply, which blocks further requests
                    // while isRecordedToday reports the mark.
                    ApmEvaluatorStore.markToday("ykapm_net_device_score_mark_error");
                }
            });

        } catch (Throwable e) {
            // Exceptions while sending are only logged and do not mark the error key, so the next
            // call may try again at once.
            YkApmLog.error("ykApm", " asyncRequestScore error " + Log.getStackTraceString(e));
        }

    }

    public static void handleMtopResponse(MtopFinishEvent getResultEvent, INetFetchCallback callback) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{getResultEvent, callback});
            return;
        }
        // Without a callback the event is dropped, because neither a result nor an error could be
        // delivered.
        if (callback == null) {
            YkApmLog.info("ykApm", "handleResponse fail  callback is null!");
            return;
        }
        try {
            MtopResponse mtopResponse = getResultEvent.getMtopResponse();
            // Decodes the raw body with the platform default charset, which is UTF-8 on Android.
            String response = new String(mtopResponse.getBytedata());
            NetFetchDataResponseBean responseDataBean = new NetFetchDataResponseBean();
            responseDataBean.mResponseData = response;
            // Holds MTOP's API-level success flag; handleResponse still checks errorCode inside
            // data separately.
            responseDataBean.isSuccess = mtopResponse.isApiSuccess();
            if (APM.instance.isDebug()) {
                YkApmLog.info("ykApm", "handleResponse ResponseData =" + response);
            }
            callback.onResponse(responseDataBean);
        } catch (Throwable e) {
            // Any failure here, such as a null event or body, goes to onError instead; with the
            // callback from asyncRequestScore, that marks today's error.
            callback.onError(e);
        }
    }

}
