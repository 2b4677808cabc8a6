/*
 * Turns publish and subscribe summary objects into behaviour-log events. reportData picks a
 * builder by the integer type and checks the payload's class. The builder copies each summary
 * field into an extended parameter on a Behavor prepared by getBehavor. doBehavor uploads the
 * event when reporting is enabled and always writes it to the local log as JSON. A type or class
 * mismatch produces only an error log line.
 */
package com.alipay.mobile.artvc.alipayReport;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.report.ReportInterface;
import com.alipay.mobile.artvc.report.params.PublishReportInfo;
import com.alipay.mobile.artvc.report.params.SubscribeReportInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public class AlipayReporter implements ReportInterface {
    private static final String TAG = "AlipayReporter";
    private static final String EMPTY_VALUE = "";
    private static final String EMPTY_RESULT = "0";
    private static String BIZ_PRO = "ARTVC";
    /**
     * Static, so setNeedReport switches upload on or off for every instance at once.
     */
    private static boolean needReport = true;

    public AlipayReporter() {

    }

    @Deprecated
    public static void setNeedReport(boolean need) {
        needReport = need;
    }

    private void doBehavor(Behavor behavor) {
        if (needReport) {
            // The event name is fixed, so events are told apart by the user case and seed IDs
            // their callers set.
            LoggerFactory.getBehavorLogger().event("event", behavor);
        }
        // Logged even when upload is off, so every report still leaves a local copy.
        Log.I(TAG, JSON.toJSONString(behavor));
    }

    private Behavor getBehavor() {
        // Each report gets a fresh Behavor carrying the shared app ID, behaviour product and
        // logger level 2. Callers then add the case-specific fields.
        Behavor behavor = new Behavor();
        behavor.setAppID(BIZ_PRO);
        behavor.setBehaviourPro("APMultiMedia");
        behavor.setLoggerLevel(2);
        return behavor;
    }

    /**
     * Only the type is logged, not the payload, so a rejected report leaves no event behind.
     */
    private void logError(int type) {
        Log.E(TAG, "log Error with type = " + type);
    }

    private void reportPublishInfo(PublishReportInfo info) {
        Behavor behavor = getBehavor();
        behavor.setUserCaseID("UC-ARTVC-C01");
        behavor.setSeedID("PublishSummary");
        // Param1 is fixed at "0" and param2 and param3 stay empty, so the summary data travels
        // only in the extended parameters.
        behavor.setParam1(EMPTY_RESULT);
        behavor.setParam2(EMPTY_VALUE);
        behavor.setParam3(EMPTY_VALUE);
        behavor.addExtParam("uid", info.uid);
        behavor.addExtParam("r_roomId", info.roomId);
        behavor.addExtParam("r_bizName", info.bizName);
        behavor.addExtParam("r_subBiz", info.subBiz);
        // Appending an empty string turns each non-string field into its text form; for example, a
        // value of 3 becomes "3".
        behavor.addExtParam("r_type", info.roomType + "");
        behavor.addExtParam("r_role", info.roomRole + "");
        behavor.addExtParam("r_engine", info.roomEngine + "");
        behavor.addExtParam("r_result", info.roomResult + "");
        behavor.addExtParam("videoEnable", info.videoEnable + "");
        behavor.addExtParam("audioEnable", info.audioEnable + "");
        behavor.addExtParam("resolution", info.resolution);
        behavor.addExtParam("fps", info.fps + "");
        behavor.addExtParam("maxBitrate", info.bitrate + "");
        behavor.addExtParam("p_signal_result", info.signalResult + "");
        behavor.addExtParam("p_pc_result", info.peerConnectionResult + "");
        behavor.addExtParam("p_feed_id", info.feedId + "");
        behavor.addExtParam("r_begin_timestamp", info.beginTimeStamp + "");
        behavor.addExtParam("r_response", info.createOrJoinResponse + "");
        behavor.addExtParam("publish", info.publish + "");
        behavor.addExtParam("p_response", info.publishResponse + "");
        behavor.addExtParam("p_send_offer", info.sendOffer + "");
        behavor.addExtParam("p_send_candidate", info.sendCandidate + "");
        behavor.addExtParam("p_recv_answer", info.recvAnswer + "");
        behavor.addExtParam("p_recv_candidate", info.recvCandidate + "");
        behavor.addExtParam("p_send_removecandidate", info.sendRemoveCandidate + "");
        behavor.addExtParam("p_pc_complete", info.pcConnectComplete + "");
        behavor.addExtParam("p_close", info.pcClosed + "");
        behavor.addExtParam("p_close_code", info.pcClosedCode + "");
        doBehavor(behavor);
    }

    private void reportSubscribeInfo(SubscribeReportInfo info) {
        Behavor behavor = getBehavor();
        // Same layout as the publish report but with its own user case and seed IDs, so consumers
        // can separate the two.
        behavor.setUserCaseID("UC-ARTVC-C02");
        behavor.setSeedID("SubscribeSummary");
        behavor.setParam1(EMPTY_RESULT);
        behavor.setParam2(EMPTY_VALUE);
        behavor.setParam3(EMPTY_VALUE);
        // Room-level keys from uid through r_result match the publish report. Stream-specific keys
        // such as s_signal_result use an s_ prefix.
        behavor.addExtParam("uid", info.uid);
        behavor.addExtParam("r_roomId", info.roomId);
        behavor.addExtParam("r_bizName", info.bizName);
        behavor.addExtParam("r_subBiz", info.subBiz);
        behavor.addExtParam("r_type", info.roomType + "");
        behavor.addExtParam("r_role", info.roomRole + "");
        behavor.addExtParam("r_engine", info.roomEngine + "");
        behavor.addExtParam("r_result", info.roomResult + "");
        behavor.addExtParam("receiveAudio", info.recvAudio + "");
        behavor.addExtParam("receiveVideo", info.recvVideo + "");
        behavor.addExtParam("s_signal_result", info.signalResult + "");
        behavor.addExtParam("s_pc_result", info.peerConnectionResult + "");
        behavor.addExtParam("s_feed_id", info.feedId + "");
        behavor.addExtParam("r_begin_timestamp", info.beginTimeStamp + "");
        behavor.addExtParam("r_response", info.createOrJoinResponse + "");
        behavor.addExtParam("r_recv_feed", info.recvFeed + "");
        behavor.addExtParam("subscribe", info.subscribe + "");
        behavor.addExtParam("s_response", info.subscribeResponse + "");
        behavor.addExtParam("s_recv_offer", info.recvOffer + "");
        behavor.addExtParam("s_recv_candidate", info.recvCandidate + "");
        behavor.addExtParam("s_send_answer", info.sendAnswer + "");
        behavor.addExtParam("s_send_candidate", info.sendCandidate + "");
        behavor.addExtParam("s_send_removecandidate", info.sendRemoveCandidate + "");
        behavor.addExtParam("s_pc_complete", info.pcConnectComplete + "");
        behavor.addExtParam("s_first_frame", info.firstFrame + "");
        behavor.addExtParam("s_close", info.pcClosed + "");
        behavor.addExtParam("p_close_code", info.pcClosedCode + "");
        doBehavor(behavor);
    }

    @Override
    public <T> void reportData(int type, T data) {
        // type 0: publish report, type 1: subscribe report
        if (type == 0) {
            // A payload of the wrong class, or a null one, fails instanceof and is logged as an
            // error instead of being reported.
            if (data instanceof PublishReportInfo) {
                reportPublishInfo((PublishReportInfo)data);
            } else {
                logError(type);
            }
        } else if (type == 1) {
            if (data instanceof SubscribeReportInfo) {
                reportSubscribeInfo((SubscribeReportInfo) data);
            } else {
                logError(type);
            }
        } else {
            // Any type other than 0 or 1 is only logged.
            logError(type);
        }
    }
}
