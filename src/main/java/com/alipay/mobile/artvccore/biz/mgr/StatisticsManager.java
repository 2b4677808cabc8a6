/*
 * Gathers WebRTC call statistics into fields and publishes them as JSON, both as periodic sample
 * batches and as a one-off connection timing report. The parse methods take individual stats
 * values or whole "ssrc" reports and update the fields under the object's lock, turning cumulative
 * counters into loss rates and bitrates. startReport posts the first task to a private
 * HandlerThread. On that thread, stepOneTask sleeps between samples and takes snapshots through
 * getCallStatstic, then sends each batch to transferHandler as MSG_REPORT_STATSTICS_INFO. After
 * stepOneCount batches it hands over to stepTwoTask, which repeats until stopReport or a restart
 * changes the generation. setConfig must run before startReport, and the connect/disconnect timing
 * calls feed reportVideoCallOverallStatstics, which posts MSG_REPORT_TIME_COST_INFO.
 */
package com.alipay.mobile.artvccore.biz.mgr;

import alipay.webrtc.StatsReport;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.artvccore.api.report.APStatsReport;
import com.alipay.mobile.artvccore.api.signaltransfer.SignalSender;
import com.alipay.mobile.artvccore.api.wrapper.log.Log;
import com.alipay.mobile.artvccore.biz.client.PeerConnectionClient;
import com.alipay.mobile.artvccore.biz.statistic.BitrateStatics;
import com.alipay.mobile.artvccore.biz.statistic.QpSumStatics;

/**
 * 统计相关管理类
 */
public class StatisticsManager {

    private static final String TAG = StatisticsManager.class.getSimpleName();

    // status bwe key string
    public static final String SSRC_KEY_STR = "ssrc";
    /**
     * Stats value names, matched case-insensitively by the parse methods. Several of them are also
     * used as JSON keys in getCallStatstic, so renaming one changes both what is parsed and the
     * shape of the uploaded report.
     */
    public static final String ACTIVE_CONNNECTION_KEY_STR = "googActiveConnection";
    public static final String ACTUAL_ENC_BITERATE_KEY_STR = "googActualEncBitrate";
    public static final String SENDT_RTT_KEY_STR = "googRtt";
    public static final String CANDIDATE_PAIR_KEY_STR = "googCandidatePair";
    public static final String REMOTE_ADD_KEY_STR = "googRemoteAddress";
    public static final String LOCAL_ADD_KEY_STR = "googLocalAddress";
    public static final String ROUTE_KEY_STR = "googLocalCandidateType";

    /**
     * Static, so one value is shared by every instance and survives resetData.
     * parseValueWithSelectCandidatePairId overwrites it on each selectedCandidatePairId value it
     * sees.
     */
    public static String selectedCandidatePairId = "";
    public static String route = "";
    /**
     * Value names matched only by parseValueWithSelectCandidatePairId, which fills
     * selectedCandidatePairId and the public srtp fields below.
     */
    public static final String SELECT_CD_ID_KEY_STR = "selectedCandidatePairId";
    public static final String SRTP_CIPHER_KEY_STR = "srtpCipher";
    public static final String SRTP_SEND_MASTER_KEY_STR = "srtpSendMasterKey";
    public static final String SRTP_SEND_SALT_KEY_STR = "srtpSendSaltKey";
    public static final String SRTP_RECV_MASTER_KEY_STR = "srtpRecvMasterKey";
    public static final String SRTP_RECV_SALT_KEY_STR = "srtpRecvSaltKey";
    public static final String SEND_VIDEO_CODEC_IMPL_NAME = "codecImplementationName";
    public static final String VIDEOBWE_TYPE_KEY_STR = "VideoBwe";
    public static final String CHANNEL_AUDIO_KEY_STR = "Channel-audio-";
    public static final String SEND_BANDWIDTH_KEY_STR = "googAvailableSendBandwidth";

    /**
     * Message.what codes posted to the externally supplied transferHandler. In both cases msg.obj
     * carries a JSON string: an object for the time cost report and an array of snapshots for
     * statistics.
     */
    public static final int MSG_REPORT_TIME_COST_INFO = 18;
    public static final int MSG_REPORT_STATSTICS_INFO = 19;

    public static final String KEY_SRTP_CIPHER = SRTP_CIPHER_KEY_STR;
    public static final String KEY_SRTP_SEND = "sendMasterSalt";
    public static final String KEY_SRTP_RECV = "recvMasterSalt";

    public static final String KEY_SSRC_SEND_AUDIO = "audioSendSrrc";
    public static final String KEY_SSRC_RECV_AUDIO = "audioRecvSrrc";
    public static final String KEY_CODEC_SEND_AUDIO = "audioSendCodec";
    public static final String KEY_CODEC_RECV_AUDIO = "audioRecvCodec";
    public static final String KEY_STATS_AUDIO_CURRENT_DEALY = "audioCurrentDelayMs";

    public static final String KEY_SSRC_SEND_VIDEO = "videoSendSrrc";
    public static final String KEY_SSRC_RECV_VIDEO = "videoRecvSrrc";
    public static final String KEY_CODEC_SEND_VIDEO = "videoSendCodec";
    public static final String KEY_CODEC_RECV_VIDEO = "videoRecvCodec";
    public static final String KEY_STATS_VIDEO_ENCODE_BITRATE = "actualEncBitrate";
    public static final String KEY_STATS_VIDEO_SEND_BITRATE = "videoSendBitrate";
    public static final String KEY_STATS_VIDEO_RECV_BITRATE = "videoRecvBitrate";
    public static final String KEY_STATS_VIDEO_INPUT_FPS = "encodeInputFps";
    public static final String KEY_STATS_CPU_USAGE = "CPU";
    public static final String KEY_STATS_VIDEO_AVGQP = "avgQP";

    // store bitrate statics
    private BitrateStatics mAudioRecvBitrate = new BitrateStatics();
    /**
     * A separate BitrateStatics is kept per media and direction, so each calcBitrate call only
     * ever receives its own counter's byte totals and timestamps.
     */
    private BitrateStatics mAudioSentBitrate = new BitrateStatics();
    private BitrateStatics mVideoRecvBitrate = new BitrateStatics();
    private BitrateStatics mVideoSentBitrate = new BitrateStatics();
    private BitrateStatics mTotalRecvBitrate = new BitrateStatics();
    private BitrateStatics mTotalSentBitrate = new BitrateStatics();

    // store qp statics
    private QpSumStatics mQpSumStatics = new QpSumStatics();

    // time cost数据
    private long connectStart = 0;
    /**
     * Millisecond timestamps from System.currentTimeMillis. Only resetTimeCostData clears them;
     * resetData leaves them alone, so restarting the report does not lose connection timing.
     */
    private long connectEnd = 0;
    private String connectEndType = null;

    private long conferenceEnd = 0;
    private String conferenceEndType = null;

    // audio recevice
    private long audioRecvPackets = 0;
    /**
     * Packet and loss counters keep the last cumulative totals read from a report.
     * parseValueWithSSRC uses them as the baseline for the next interval's loss rate before
     * overwriting them.
     */
    private long audioRecvBytes = 0;
    private int audioRecvBytesRate = 0;
    private long audioRecvPacketsLost = 0;
    private String audioRecvSSRC = null;
    private String audioRecvCodecName = null;
    private String audioRecvCurrentDelay = null;
    private String audioRecvJitterBufferMs = null;

    /**
     * Loss over the most recent report interval, as a fraction rather than a percentage, for
     * example 0.01 for 1%.
     */
    private float audioRecvLostRate = 0;

    // audio send
    private long audioSendPackets = 0;
    private long audioSendBytes = 0;
    private int audioSendBytesRate = 0;
    private String audioSendSSRC = null;
    private String audioSendCodecName = null;
    private String audioSendRtt = null;
    private long audioSendPacketsLost = 0;
    private float audioSendLostRate = 0;

    // video recvice
    private long videoRecvPackets = 0;
    private long videoRecvBytes = 0;
    private int videoRecvBytesRate = 0;
    private long videoRecvPacketsLost = 0;
    private String videoRecvSSRC = null;
    private String videoRecvCodecName = null;
    private String videoRecvResolution = null;
    private String videoRecvFPS = null;
    private String videoRecvCurrentDelayMs = null;
    private String videoRecvJitterBufferMs = null;
    private String videoRecvRenderDelayMs = null;
    private String videoRecvDecodeMs = null;
    private String videoRecvFrameRateDecode = null;
    private String videoRecvFrameRateOutput = null;
    private String videoRecvNacksSent = null;
    private String videoRecvFirsSent = null;
    private String videoRecvPlisSent = null;

    private float videoRecvLostRate = 0;

    // video send
    private long videoSendPackets = 0;
    private long vidoeSendBytes = 0;
    private int videoSendBytesRate = 0;
    private String videoSendCodecImplName = null;
    private String videoSendAvgEncodeMs = null;
    private String videoSendRtt = null;
    private String videoSendResolution = null;
    private String videoSendFPS = null;
    private String videoSendInputFPS = null;
    private String videoSendSSRC = null;
    private String videoSendCodecName = null;
    private String videoSendAVGQP = null;
    private long videoSendPacketsLost = 0;
    private float videoSendLostRate = 0;

    private String localIP = null;
    private String remoteIP = null;
    private String localCandidateType = null;
    private String remoteCandidateType = null;
    private String readable = null;
    private String writable = null;
    private int totalRecvBytesRate = 0;
    private int totalSendBytesRate = 0;
    private int sendRtt = 0;
    // VideoBwe stats
    private String availableSendBandwidth = null;
    private String actualEncBitrate = null;
    private String targetEncBirate = null;
    private String retransmitBitrate = null;
    private String transmitBitrate = null;
    /**
     * Each SRTP field keeps the first non-empty value seen. resetData does not clear them, so they
     * persist across startReport calls.
     */
    public String srtpCipher;
    public String srtpSendMaster;
    public String srtpSendSalt;
    public String srtpRecvMaster;
    public String srtpRecvSalt;

    private String cpuUsage = null;

    /**
     * Gates rescheduling in both step tasks. startReport refuses to run while it is true, and
     * stopReport clears it.
     */
    private boolean isStarted = false;
    private Context context = null;
    private Handler transferHandler = null;
    private SignalSender signalSender = null;
    private PeerConnectionClient.PeerConnectionParameters peerParams = null;
    /**
     * Null until setConfig runs. startReport does nothing while it is null, and the step tasks
     * read its sample intervals for every sleep.
     */
    private QualityReport reportConfig = null;
    /**
     * Number of phase-one batches still to send. setConfig sets it and each stepOneTask decrements
     * it; startReport does not reset it.
     */
    private int stepOneCount = 0;
    /**
     * Samples per batch, derived in setConfig from the interval divided by the sample interval for
     * each phase.
     */
    private int stepOneSampleCount = 0;
    private int stepTwoSampleCount = 0;

    /**
     * Dedicated thread whose looper runs all step tasks one after another. Their Thread.sleep
     * calls therefore block only this thread, never the caller of startReport.
     */
    private HandlerThread taskThread = null;
    private Handler taskHandler = null;

    // 上报消息类型——阶段一
    private static final int MSG_STEP_ONE_TASK = 16;
    // 上报消息类型——阶段二
    private static final int MSG_STEP_TWO_TASK = 17;

    /**
     * Makes the very first batch after construction include one immediate sample before the timed
     * ones. It is set to false afterwards and not restored by startReport.
     */
    private boolean firstSamplePoint = true;

    /**
     * Incremented by startReport on the caller's thread and read by the step tasks on taskThread,
     * hence volatile. A task that captured an older value finishes its batch but does not schedule
     * a successor.
     */
    private volatile int reportGeneration = 0;

    /**
     * Keeps the collaborators and starts the worker thread. No reporting begins until setConfig
     * and startReport are called.
     */
    public StatisticsManager(Context context, Handler transferHandler, SignalSender signalSender,
            PeerConnectionClient.PeerConnectionParameters peerParams) {
        this.context = context;
        this.transferHandler = transferHandler;
        this.signalSender = signalSender;
        this.peerParams = peerParams;

        // The thread must be started before getLooper is called, otherwise no looper exists for
        // taskHandler to bind to.
        this.taskThread = new HandlerThread("StatsticsManaget_HandlerThread");
        taskThread.start();
        // Dispatches the two step messages to their tasks on taskThread. Any other what value is
        // ignored.
        this.taskHandler = new Handler(taskThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_STEP_ONE_TASK:
                        stepOneTask();
                        break;
                    case MSG_STEP_TWO_TASK:
                        stepTwoTask();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Builds one snapshot of all current fields as nested JSON objects for the candidate pair,
     * bandwidth estimation, each SSRC direction, base information, and configured parameters. It
     * is synchronized with the parse methods, so a snapshot never mixes half of one update with
     * another.
     */
    private synchronized JSONObject getCallStatstic() {
        JSONObject statstic = new JSONObject();

        JSONObject googCandidatePair = new JSONObject();
        googCandidatePair.put(SENDT_RTT_KEY_STR, this.sendRtt);
        googCandidatePair.put(ROUTE_KEY_STR, this.localCandidateType);
        googCandidatePair.put("googRemoteCandidateType", this.remoteCandidateType);
        googCandidatePair.put(LOCAL_ADD_KEY_STR, this.localIP);
        googCandidatePair.put(REMOTE_ADD_KEY_STR, this.remoteIP);
        googCandidatePair.put("googReadable", this.readable);
        googCandidatePair.put("googWritable", this.writable);
        statstic.put(CANDIDATE_PAIR_KEY_STR, googCandidatePair);

        JSONObject videoBwe = new JSONObject();
        // A null string is reported as 0. A non-integer string would make Integer.parseInt throw
        // NumberFormatException out of this method, and with it out of the running step task.
        videoBwe.put(SEND_BANDWIDTH_KEY_STR,
                availableSendBandwidth != null ? Integer.parseInt(availableSendBandwidth) : 0);
        videoBwe.put("googTargetEncBitrate",
                targetEncBirate != null ? Integer.parseInt(targetEncBirate) : 0);
        videoBwe.put(ACTUAL_ENC_BITERATE_KEY_STR,
                actualEncBitrate != null ? Integer.parseInt(actualEncBitrate) : 0);
        videoBwe.put("googRetransmitBitrate",
                retransmitBitrate != null ? Integer.parseInt(retransmitBitrate) : 0);
        videoBwe.put("googTransmitBitrate",
                transmitBitrate != null ? Integer.parseInt(transmitBitrate) : 0);
        statstic.put(VIDEOBWE_TYPE_KEY_STR, videoBwe);

        JSONObject ssrcVideoSend = new JSONObject();
        ssrcVideoSend.put("googCodecName", this.videoSendCodecName);
        ssrcVideoSend.put("googAvgEncodeMs",
                videoSendAvgEncodeMs != null ? Integer.parseInt(this.videoSendAvgEncodeMs) : 0);
        ssrcVideoSend.put("googFrameRateInput",
                videoSendInputFPS != null ? Integer.parseInt(this.videoSendInputFPS) : 0);
        ssrcVideoSend.put("googFrameRateSent",
                videoSendFPS != null ? Integer.parseInt(this.videoSendFPS) : 0);
        ssrcVideoSend.put("googRtt", videoSendRtt != null ? Integer.parseInt(this.videoSendRtt) : 0);
        ssrcVideoSend.put("resolution", this.videoSendResolution);
        // On the send side and the audio directions, loss rate and bitrate are put as strings via
        // "" concatenation. On the video receive side below, they are put as numbers, so consumers
        // see mixed types for the same key names.
        ssrcVideoSend.put("lostRate", "" + videoSendLostRate);
        ssrcVideoSend.put("bpsSend", "" + videoSendBytesRate);
        statstic.put("ssrcVideoSend", ssrcVideoSend);

        JSONObject ssrcVideoRecv = new JSONObject();
        ssrcVideoRecv.put("googCurrentDelayMs",
                videoRecvCurrentDelayMs != null ? Integer.parseInt(this.videoRecvCurrentDelayMs) : 0);
        ssrcVideoRecv.put("googJitterBufferMs",
                videoRecvJitterBufferMs != null ? Integer.parseInt(this.videoRecvJitterBufferMs) : 0);
        ssrcVideoRecv.put("googRenderDelayMs",
                videoRecvRenderDelayMs != null ? Integer.parseInt(this.videoRecvRenderDelayMs) : 0);
        ssrcVideoRecv.put("googDecodeMs",
                videoRecvDecodeMs != null ? Integer.parseInt(this.videoRecvDecodeMs) : 0);
        ssrcVideoRecv.put("googCodecName", this.videoRecvCodecName);
        ssrcVideoRecv
                .put("googFrameRateDecoded", videoRecvFrameRateDecode != null ? Integer
                        .parseInt(this.videoRecvFrameRateDecode) : 0);
        ssrcVideoRecv
                .put("googFrameRateOutput", videoRecvFrameRateOutput != null ? Integer
                        .parseInt(this.videoRecvFrameRateOutput) : 0);
        ssrcVideoRecv.put("googFrameRateReceived", videoRecvFPS != null ? Integer
                .parseInt(this.videoRecvFPS) : 0);
        ssrcVideoRecv.put("googNacksSent",
                videoRecvNacksSent != null ? Integer.parseInt(this.videoRecvNacksSent) : 0);
        ssrcVideoRecv.put("googFirsSent",
                videoRecvFirsSent != null ? Integer.parseInt(this.videoRecvFirsSent) : 0);
        ssrcVideoRecv.put("googPlisSent",
                videoRecvPlisSent != null ? Integer.parseInt(this.videoRecvPlisSent) : 0);
        ssrcVideoRecv.put("resolution", this.videoRecvResolution);
        // Unlike the other directions, these two are stored as a numeric int and float rather than
        // strings.
        ssrcVideoRecv.put("bpsRecv", videoRecvBytesRate);
        ssrcVideoRecv.put("lostRate", videoRecvLostRate);
        statstic.put("ssrcVideoRecv", ssrcVideoRecv);

        JSONObject ssrcAudioSend = new JSONObject();
        ssrcAudioSend.put("googRtt",
                audioSendRtt != null ? Integer.parseInt(this.audioSendRtt) : 0);
        ssrcAudioSend.put("googCodecName", audioSendCodecName);
        ssrcAudioSend.put("bpsSend", "" + audioSendBytesRate);
        ssrcAudioSend.put("lostRate", "" + audioSendLostRate);
        statstic.put("ssrcAudioSend", ssrcAudioSend);

        JSONObject ssrcAudioRecv = new JSONObject();
        ssrcAudioRecv.put("googCodecName", audioRecvCodecName);
        ssrcAudioRecv.put("googCurrentDelayMs",
                this.audioRecvCurrentDelay != null ? Integer.parseInt(this.audioRecvCurrentDelay)
                        : 0);
        ssrcAudioRecv.put("googJitterBufferMs",
                this.audioRecvJitterBufferMs != null ? Integer
                        .parseInt(this.audioRecvJitterBufferMs) : 0);
        ssrcAudioRecv.put("bpsRecv", "" + audioRecvBytesRate);
        ssrcAudioRecv.put("lostRate", "" + audioRecvLostRate);
        statstic.put("ssrcAudioRecv", ssrcAudioRecv);

        JSONObject base = new JSONObject();
        base.put("sdkVersion", "2.0.0");
        base.put("clientType", "android");
        statstic.put("base", base);

        JSONObject configParams = new JSONObject();
        // Built from the configured parameters, not from measured stats. For example, width 640,
        // height 480, fps 15, audio start bitrate 32 and video max bitrate 1700 give "640x480",
        // "15" and "1732".
        configParams.put("resolution", peerParams.videoWidth + "x" + peerParams.videoHeight);
        configParams.put("frameRate", peerParams.videoFps + "");
        configParams.put("bps",
                (peerParams.audioStartBitrate + peerParams.videoMaxBitrate) + "");
        statstic.put("configParams", configParams);

        // Snapshot time in whole seconds, unlike the millisecond timestamps in the time cost
        // report.
        statstic.put("time", System.currentTimeMillis() / 1000);

        return statstic;
    }

    /**
     * Sends the timing report. The branch is chosen by how connection establishment ended, not by
     * whether a conference end has been recorded.
     */
    private void reportVideoCallOverallStatstics() {
        JSONObject report = new JSONObject();

        // Connected case: totalCostTime is the call duration after connecting. For example,
        // connectStart 1000, connectEnd 3500 and conferenceEnd 63500 give connectCostTime 2500 and
        // totalCostTime 60000. Otherwise endTime is the connect end, totalCostTime is 0, and
        // endType is the connect outcome.
        if (this.connectEndType != null && this.connectEndType.equalsIgnoreCase("connected")) {

            report.put("startTime", this.connectStart);
            report.put("endTime", this.conferenceEnd);
            report.put("totalCostTime",
                    (this.conferenceEnd - this.connectEnd));
            report.put("connectCostTime",
                    (this.connectEnd - this.connectStart));
            report.put("endType", this.conferenceEndType);
        }
        else {
            report.put("startTime", this.connectStart);
            report.put("endTime", this.connectEnd);
            report.put("totalCostTime", 0);
            report.put("connectCostTime",
                    (this.connectEnd - this.connectStart));
            report.put("endType", this.connectEndType);
        }
        // Posted to transferHandler as a JSON string, so the report is serialized here on the
        // calling thread.
        Message msg = new Message();
        msg.what = MSG_REPORT_TIME_COST_INFO;
        msg.obj = report.toJSONString();
        transferHandler.sendMessage(msg);
    }

    // 重置数据
    private synchronized void resetData() {
        // Clears every sampled value, including the loss baselines, so the first loss rate after a
        // restart is computed against zero. Time cost data, the SRTP fields,
        // selectedCandidatePairId, firstSamplePoint and the BitrateStatics and QpSumStatics
        // instances are left untouched.
        this.audioRecvPackets = 0;
        this.audioRecvBytes = 0;
        this.audioRecvBytesRate = 0;
        this.audioRecvPacketsLost = 0;
        this.audioRecvSSRC = null;
        this.audioRecvCodecName = null;
        this.audioRecvCurrentDelay = null;
        this.audioRecvJitterBufferMs = null;

        this.audioRecvLostRate = 0;

        this.audioSendPackets = 0;
        this.audioSendBytes = 0;
        this.audioSendBytesRate = 0;
        this.audioSendSSRC = null;
        this.audioSendCodecName = null;
        this.audioSendRtt = null;
        this.audioSendPacketsLost = 0;

        this.audioSendLostRate = 0;

        this.videoRecvPackets = 0;
        this.videoRecvBytes = 0;
        this.videoRecvBytesRate = 0;
        this.videoRecvPacketsLost = 0;
        this.videoRecvSSRC = null;
        this.videoRecvCodecName = null;
        this.videoRecvResolution = null;
        this.videoRecvFPS = null;
        this.videoRecvCurrentDelayMs = null;
        this.videoRecvJitterBufferMs = null;
        this.videoRecvRenderDelayMs = null;
        this.videoRecvDecodeMs = null;
        this.videoRecvFrameRateDecode = null;
        this.videoRecvFrameRateOutput = null;
        this.videoRecvNacksSent = null;
        this.videoRecvFirsSent = null;
        this.videoRecvPlisSent = null;

        this.videoRecvLostRate = 0;

        this.videoSendPackets = 0;
        this.vidoeSendBytes = 0;
        this.videoSendBytesRate = 0;
        this.videoSendCodecImplName = null;
        this.videoSendAvgEncodeMs = null;
        this.videoSendRtt = null;
        this.videoSendResolution = null;
        this.videoSendFPS = null;
        this.videoSendSSRC = null;
        this.videoSendCodecName = null;
        this.videoSendAVGQP = null;
        this.videoSendPacketsLost = 0;
        this.videoSendInputFPS = null;

        this.videoSendLostRate = 0;

        this.localIP = null;
        this.remoteIP = null;
        this.localCandidateType = null;
        this.remoteCandidateType = null;
        this.readable = null;
        this.writable = null;
        this.totalRecvBytesRate = 0;
        this.totalSendBytesRate = 0;
        this.sendRtt = 0;
        this.availableSendBandwidth = null;
        this.actualEncBitrate = null;
        this.targetEncBirate = null;
        this.retransmitBitrate = null;
        this.transmitBitrate = null;
        this.cpuUsage = null;
    }

    /**
     * Clears only the connection and conference timestamps and end types. startEstablishConnecting
     * calls it before recording a new start.
     */
    private void resetTimeCostData() {
        this.connectStart = 0;
        this.connectEnd = 0;
        this.connectEndType = null;

        this.conferenceEnd = 0;
        this.conferenceEndType = null;
    }

    /**
     * Removes any queued step messages first, so a restart leaves a single chain of tasks starting
     * at phase one instead of two chains running side by side.
     */
    private void startReportTask() {
        this.taskHandler.removeMessages(MSG_STEP_ONE_TASK);
        this.taskHandler.removeMessages(MSG_STEP_TWO_TASK);
        this.taskHandler.sendEmptyMessage(MSG_STEP_ONE_TASK);
    }

    /**
     * Takes one phase-one batch: an optional immediate sample, then stepOneSampleCount samples
     * each after a sleep of sampleInterval1 seconds. It posts the array, then schedules either
     * another phase-one batch or the first phase-two batch.
     */
    final void stepOneTask() {
        // Captured before the long sleeps, so a stopReport/startReport cycle during the batch is
        // detected when the batch ends.
        final int generation = this.reportGeneration;
        JSONArray statsticsArray = new JSONArray();

        // 首次立即采集
        if (this.firstSamplePoint) {
            // Only in the first batch since construction. With stepOneSampleCount 5, that batch
            // holds 6 snapshots and later ones hold 5.
            statsticsArray.add(getCallStatstic());
            this.firstSamplePoint = false;
        }

        // 按采样间隔逐个采集本次上报的采样点
        for (int i = 0; i < this.stepOneSampleCount; i++) {
            try {
                // The sample interval is in seconds. An interrupt only ends the current sleep
                // early; the sample is still taken and the loop goes on.
                Thread.sleep(this.reportConfig.sampleInterval1 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            statsticsArray.add(getCallStatstic());
        }

        // The batch is sent even if reporting was stopped during the sleeps.
        Message msg = new Message();
        msg.what = MSG_REPORT_STATSTICS_INFO;
        msg.obj = statsticsArray.toJSONString();
        transferHandler.sendMessage(msg);

        // Decremented even when the chain is about to end. With stepOneCount 6, batches 1 through
        // 5 reschedule phase one, and batch 6 drops it to 0 and moves on to phase two. A starting
        // value of 0 or less goes straight to phase two after one batch.
        this.stepOneCount--;
        // Continue only if reporting is still on and no restart happened since this batch began;
        // otherwise the chain ends here.
        if (this.isStarted && generation == this.reportGeneration) {
            if (this.stepOneCount > 0) {
                this.taskHandler.sendEmptyMessage(MSG_STEP_ONE_TASK);
            }
            else {
                this.taskHandler.sendEmptyMessage(MSG_STEP_TWO_TASK);
            }
        }

    }

    /**
     * Phase two repeats indefinitely: each batch takes stepTwoSampleCount samples spaced
     * sampleInterval2 seconds apart, posts them, and reschedules itself while started and in the
     * same generation. There is no immediate first sample here.
     */
    final void stepTwoTask() {
        final int generation = this.reportGeneration;
        JSONArray statsticsArray = new JSONArray();

        // 按采样间隔逐个采集本次上报的采样点
        for (int i = 0; i < this.stepTwoSampleCount; i++) {
            try {
                Thread.sleep(this.reportConfig.sampleInterval2 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            statsticsArray.add(getCallStatstic());
        }

        Message msg = new Message();
        msg.what = MSG_REPORT_STATSTICS_INFO;
        msg.obj = statsticsArray.toJSONString();
        transferHandler.sendMessage(msg);

        if (this.isStarted && generation == this.reportGeneration) {
            this.taskHandler.sendEmptyMessage(MSG_STEP_TWO_TASK);
        }
    }

    // 建立连接结束，未连接成功时立即上报
    public void EndEstablishConnecting(String connectEndType) {
        // Records the connect end time and outcome. A non-null outcome other than "connected" is
        // reported at once, because no conference end will follow to trigger the report.
        Log.D(TAG, "EndEstablishConnecting: " + connectEndType);

        this.connectEndType = connectEndType;
        this.connectEnd = System.currentTimeMillis();
        // A "connected" outcome is compared case-insensitively and its report is deferred to
        // conferenceDisconnectiong. A null outcome sends nothing here.
        if (this.connectEndType != null && !this.connectEndType.equalsIgnoreCase("connected")) {
            this.reportVideoCallOverallStatstics();
        }
    }

    //正常结束或异常结束
    public void conferenceDisconnectiong(String conferenceEndType) {
        // Always sends the timing report. If the connect outcome was not "connected", the report
        // still uses the connect branch, so the conference end type and time recorded here do not
        // appear in it.
        Log.D(TAG, "conferenceDisconnectiong" + conferenceEndType);
        this.conferenceEndType = conferenceEndType;
        this.conferenceEnd = System.currentTimeMillis();
        this.reportVideoCallOverallStatstics();
    }

    // 解析通道信息
    public synchronized void parseSelectChannelValues(boolean isConnected, StatsReport.Value value, double timeCreated) {
        // Values arriving before the connection is established are dropped entirely, so none of
        // the candidate pair fields change.
        if (!isConnected) {
            return;
        }

        // localIP
        if (TextUtils.isEmpty(this.localIP) && LOCAL_ADD_KEY_STR.equalsIgnoreCase(value.name)) {
            // Only the first non-empty address is kept until resetData. Later address values fail
            // this guard, then match none of the other branches and are ignored.
            this.localIP = value.value;
        }
        // remoteIP
        else if (TextUtils.isEmpty(this.remoteIP)
                && REMOTE_ADD_KEY_STR.equalsIgnoreCase(value.name)) {
            this.remoteIP = value.value;
        }
        // TotalRecvBytes
        else if ("bytesReceived".equalsIgnoreCase(value.name)) {
            // Parsed without a try block, so a non-numeric byte count throws out of this method,
            // unlike the guarded rtt parse below.
            long bytesReceived = Long.parseLong(value.value);

            // Receives the cumulative byte total plus the report's timeCreated, and returns the
            // bitrate from BitrateStatics, which is stored as the rate.
            this.totalRecvBytesRate = this.mTotalRecvBitrate.calcBitrate(bytesReceived,
                    timeCreated);
        }
        // TotalSendBytes
        else if ("bytesSent".equalsIgnoreCase(value.name)) {
            long bytesSent = Long.parseLong(value.value);

            this.totalSendBytesRate = this.mTotalSentBitrate.calcBitrate(bytesSent, timeCreated);
        }
        // localCandidateType
        else if ("googLocalCandidateType".equalsIgnoreCase(value.name)) {
            this.localCandidateType = value.value;
        }
        // remoteCandidateType
        else if ("googRemoteCandidateType".equalsIgnoreCase(value.name)) {
            this.remoteCandidateType = value.value;
        }
        // readbale
        else if ("googReadable".equalsIgnoreCase(value.name)) {
            this.readable = value.value;
        }
        // writable
        else if ("googWritable".equalsIgnoreCase(value.name)) {
            this.writable = value.value;
        }
        // rtt
        else if (SENDT_RTT_KEY_STR.equalsIgnoreCase(value.name)) {
            try {
                // A malformed rtt is only logged, and the previous sendRtt stays in place.
                this.sendRtt = Integer.parseInt(value.value);
            } catch (Exception e) {
                Log.D(TAG, "parseSelectChannelValues exp " + "value=" + value.value);
            }
        }
    }

    // 解析具体声道信息，有发送和接收的
    public synchronized void parseValueWithSSRC(StatsReport report) {
        // Only reports whose type is "ssrc" (case-insensitive) are handled. Direction comes from
        // the report id: an id containing "recv" is checked first, so an id containing both words
        // is treated as receive.
        if (report.type == null || !report.type.equalsIgnoreCase(SSRC_KEY_STR)) {
            return;
        }

        if (report.id.contains("recv")) {
            // recv case info
            int mediaType = -1;

            // A value of -1 marks a counter missing from the report. It is still stored and used
            // in the loss arithmetic if mediaType is found.
            long bytesReceived = -1;
            long packetsReceived = -1;
            long packetsLost = -1;

            // Missing frame sizes stay 0, so the resolution string becomes "0x0", which is also
            // what audio-only reports would produce if used.
            int frameHeightReceived = 0;
            int frameWidthReceived = 0;

            String frameRateReceived = null;
            String codecName = null;
            String ssrc = null;

            String currentDelayMs = null;
            String jitterBufferMs = null;
            String renderDelayMs = null;
            String decodeMs = null;
            String fpsDecode = null;
            String fpsOutput = null;
            String nacksSent = null;
            String plisSent = null;
            String firsSent = null;

            for (StatsReport.Value value : report.values) {
                // "audio" maps to 0, and any other mediaType value maps to 1 and is treated as
                // video. A report without mediaType keeps -1 and updates nothing.
                if ("mediaType".equalsIgnoreCase(value.name)) {
                    if ("audio".equalsIgnoreCase(value.value)) {
                        mediaType = 0;
                    }
                    else {
                        mediaType = 1;
                    }
                }
                else if ("bytesReceived".equalsIgnoreCase(value.name)) {
                    bytesReceived = Long.parseLong(value.value);
                }
                else if ("packetsReceived".equalsIgnoreCase(value.name)) {
                    packetsReceived = Long.parseLong(value.value);
                }
                else if ("packetsLost".equalsIgnoreCase(value.name)) {
                    packetsLost = Long.parseLong(value.value);
                }
                else if ("googFrameHeightReceived".equalsIgnoreCase(value.name)) {
                    frameHeightReceived = Integer.parseInt(value.value);
                }
                else if ("googFrameWidthReceived".equalsIgnoreCase(value.name)) {
                    frameWidthReceived = Integer.parseInt(value.value);
                }
                else if ("googFrameRateReceived".equalsIgnoreCase(value.name)) {
                    frameRateReceived = value.value;
                }
                else if ("googCodecName".equalsIgnoreCase(value.name)) {
                    codecName = value.value;
                }
                else if (SSRC_KEY_STR.equalsIgnoreCase(value.name)) {
                    ssrc = value.value;
                }
                else if ("googCurrentDelayMs".equalsIgnoreCase(value.name)) {
                    currentDelayMs = value.value;
                }
                else if ("googJitterBufferMs".equalsIgnoreCase(value.name)) {
                    jitterBufferMs = value.value;
                }
                else if ("googRenderDelayMs".equalsIgnoreCase(value.name)) {
                    renderDelayMs = value.value;
                }
                else if ("googDecodeMs".equalsIgnoreCase(value.name)) {
                    decodeMs = value.value;
                }
                else if ("googFrameRateDecoded".equalsIgnoreCase(value.name)) {
                    fpsDecode = value.value;
                }
                else if ("googFrameRateOutput".equalsIgnoreCase(value.name)) {
                    fpsOutput = value.value;
                }
                else if ("googNacksSent".equalsIgnoreCase(value.name)) {
                    nacksSent = value.value;
                }
                else if ("googFirsSent".equalsIgnoreCase(value.name)) {
                    firsSent = value.value;
                }
                else if ("googPlisSent".equalsIgnoreCase(value.name)) {
                    plisSent = value.value;
                }
            }

            // Loss rate covers the interval since the previous report. For example, a previous
            // total of 1000 received with 10 lost, followed by 1500 received with 15 lost, gives 5
            // / 500 = 0.01.
            if (mediaType == 0) {
                // in audio channel

                this.audioRecvLostRate = (packetsLost - this.audioRecvPacketsLost) * 1.0f
                        / (packetsReceived - this.audioRecvPackets);

                // Baselines are overwritten only after the rate has used them, so the order of
                // these assignments matters.
                this.audioRecvPackets = packetsReceived;
                this.audioRecvBytes = bytesReceived;
                this.audioRecvPacketsLost = packetsLost;
                // Uses the report's own timestamp, so the rate reflects the stats clock rather
                // than the time this method happens to run.
                this.audioRecvBytesRate = this.mAudioRecvBitrate.calcBitrate(bytesReceived,
                        report.timestamp);
                this.audioRecvSSRC = ssrc;
                this.audioRecvCodecName = codecName;
                this.audioRecvCurrentDelay = currentDelayMs;
                this.audioRecvJitterBufferMs = jitterBufferMs;
            }
            else if (mediaType == 1) {
                // in video channel

                this.videoRecvLostRate = (packetsLost - this.videoRecvPacketsLost) * 1.0f
                        / (packetsReceived - this.videoRecvPackets);

                this.videoRecvPackets = packetsReceived;
                this.videoRecvPacketsLost = packetsLost;
                this.videoRecvBytes = bytesReceived;
                this.videoRecvBytesRate = this.mVideoRecvBitrate.calcBitrate(bytesReceived,
                        report.timestamp);
                this.videoRecvSSRC = ssrc;
                this.videoRecvCodecName = codecName;
                this.videoRecvCurrentDelayMs = currentDelayMs;
                this.videoRecvJitterBufferMs = jitterBufferMs;
                this.videoRecvRenderDelayMs = renderDelayMs;
                this.videoRecvDecodeMs = decodeMs;
                this.videoRecvFrameRateDecode = fpsDecode;
                this.videoRecvFrameRateOutput = fpsOutput;
                this.videoRecvNacksSent = nacksSent;
                this.videoRecvFirsSent = firsSent;
                this.videoRecvPlisSent = plisSent;

                // Formatted as width x height, for example "1280x720".
                this.videoRecvResolution = frameWidthReceived + "x" + frameHeightReceived;
                this.videoRecvFPS = frameRateReceived;
            }
        }
        else if (report.id.contains("send")) {
            // send case info
            int mediaType = -1;

            long bytesSent = -1;
            long packetsSent = -1;
            long packetsLost = -1;

            int frameHeightSent = 0;
            int frameWidthSent = 0;

            // Cumulative encoder counters, handed to QpSumStatics to derive an average QP for the
            // video send direction.
            int frameEncoded = 0;
            int qpSum = 0;
            String rtt = null;
            String frameRateInput = null;

            String codecName = null;
            String ssrc = null;
            String codecImplName = null;
            String frameRateSent = null;
            String avgEncodeMs = null;

            for (StatsReport.Value value : report.values) {
                if ("mediaType".equalsIgnoreCase(value.name)) {
                    if ("audio".equalsIgnoreCase(value.value)) {
                        mediaType = 0;
                    }
                    else {
                        mediaType = 1;
                    }
                }
                else if ("bytesSent".equalsIgnoreCase(value.name)) {
                    bytesSent = Long.parseLong(value.value);
                }
                else if ("packetsSent".equalsIgnoreCase(value.name)) {
                    packetsSent = Long.parseLong(value.value);
                }
                else if ("googFrameHeightSent".equalsIgnoreCase(value.name)) {
                    frameHeightSent = Integer.parseInt(value.value);
                }
                else if ("googFrameWidthSent".equalsIgnoreCase(value.name)) {
                    frameWidthSent = Integer.parseInt(value.value);
                }
                else if ("googCodecName".equalsIgnoreCase(value.name)) {
                    codecName = value.value;
                }
                else if ("googFrameRateSent".equalsIgnoreCase(value.name)) {
                    frameRateSent = value.value;
                }
                else if ("googFrameRateInput".equalsIgnoreCase(value.name)) {
                    frameRateInput = value.value;
                }
                else if ("packetsLost".equalsIgnoreCase(value.name)) {
                    packetsLost = Long.parseLong(value.value);
                }
                else if (SSRC_KEY_STR.equalsIgnoreCase(value.name)) {
                    ssrc = value.value;
                }
                else if (SEND_VIDEO_CODEC_IMPL_NAME.equalsIgnoreCase(value.name)) {
                    codecImplName = value.value;
                }
                else if ("qpSum".equalsIgnoreCase(value.name)) {
                    qpSum = Integer.parseInt(value.value);
                }
                else if ("framesEncoded".equalsIgnoreCase(value.name)) {
                    frameEncoded = Integer.parseInt(value.value);
                }
                else if ("googAvgEncodeMs".equalsIgnoreCase(value.name)) {
                    avgEncodeMs = value.value;
                }
                else if ("googRtt".equalsIgnoreCase(value.name)) {
                    rtt = value.value;
                }
            }

            // Send side uses the same interval loss formula as receive, with packetsSent as the
            // denominator delta and the previous send totals as baselines.
            if (mediaType == 0) {
                // in audio channel

                this.audioSendLostRate = (packetsLost - this.audioSendPacketsLost) * 1.0f
                        / (packetsSent - this.audioSendPackets);

                this.audioSendPackets = packetsSent;
                this.audioSendBytes = bytesSent;
                this.audioSendPacketsLost = packetsLost;

                this.audioSendBytesRate = this.mAudioSentBitrate.calcBitrate(bytesSent,
                        report.timestamp);
                this.audioSendSSRC = ssrc;
                this.audioSendCodecName = codecName;
                this.audioSendRtt = rtt;
            }
            else if (mediaType == 1) {
                // in video channel

                this.videoSendLostRate = (packetsLost - this.videoSendPacketsLost) * 1.0f
                        / (packetsSent - this.videoSendPackets);

                // As with receive, the baselines are replaced only after the loss rate above has
                // been computed from them.
                this.videoSendPackets = packetsSent;
                this.vidoeSendBytes = bytesSent;

                this.videoSendCodecImplName = codecImplName;
                this.videoSendPacketsLost = packetsLost;

                this.videoSendBytesRate = this.mVideoSentBitrate.calcBitrate(bytesSent,
                        report.timestamp);
                this.videoSendResolution = frameWidthSent + "x" + frameHeightSent;
                this.videoSendFPS = frameRateSent;
                this.videoSendInputFPS = frameRateInput;

                this.videoSendSSRC = ssrc;
                this.videoSendCodecName = codecName;

                // Stored as a string. It is not included in the snapshot built by getCallStatstic.
                int avgQp = mQpSumStatics.calAvgQpSum(frameEncoded, qpSum);
                this.videoSendAVGQP = String.valueOf(avgQp);
                this.videoSendAvgEncodeMs = avgEncodeMs;
                this.videoSendRtt = rtt;
            }
        }
    }

    // 解析CandidatePairid
    public synchronized void parseValueWithSelectCandidatePairId(boolean isConnected, APStatsReport.Value value) {
        // Takes the APStatsReport.Value type rather than StatsReport.Value. Like the other parse
        // methods, it ignores values received before the connection is up.
        if (!isConnected) {
            return;
        }

        if (SELECT_CD_ID_KEY_STR.equalsIgnoreCase(value.name)) {
            // Always overwritten, so it follows the latest selected pair.
            selectedCandidatePairId = value.value;
        }
        else if (TextUtils.isEmpty(this.srtpCipher)
                && SRTP_CIPHER_KEY_STR.equalsIgnoreCase(value.name)) {
            // Each SRTP field is filled only while still empty, so the first non-empty value wins.
            // A value for an already filled key falls through every branch and is ignored.
            this.srtpCipher = value.value;
        }
        else if (TextUtils.isEmpty(this.srtpSendMaster)
                && SRTP_SEND_MASTER_KEY_STR.equalsIgnoreCase(value.name)) {
            this.srtpSendMaster = value.value;
        }
        else if (TextUtils.isEmpty(this.srtpSendSalt)
                && SRTP_SEND_SALT_KEY_STR.equalsIgnoreCase(value.name)) {
            this.srtpSendSalt = value.value;
        }
        else if (TextUtils.isEmpty(this.srtpRecvMaster)
                && SRTP_RECV_MASTER_KEY_STR.equalsIgnoreCase(value.name)) {
            this.srtpRecvMaster = value.value;
        }
        else if (TextUtils.isEmpty(this.srtpRecvSalt)
                && SRTP_RECV_SALT_KEY_STR.equalsIgnoreCase(value.name)) {
            this.srtpRecvSalt = value.value;
        }
    }

    /**
     * Stores the VideoBwe values as raw strings after the connection is up. Names that match none
     * of the five keys are ignored.
     */
    public synchronized void parseVideoBweInfo(boolean isConnected, StatsReport.Value value) {
        if (!isConnected) {
            return;
        }

        // Stored without validation; getCallStatstic parses it later, where a non-integer string
        // would throw.
        if (SEND_BANDWIDTH_KEY_STR.equalsIgnoreCase(value.name)) {
            this.availableSendBandwidth = value.value;
        }
        else if (ACTUAL_ENC_BITERATE_KEY_STR.equalsIgnoreCase(value.name)) {
            this.actualEncBitrate = value.value;
        }
        else if ("googTargetEncBitrate".equalsIgnoreCase(value.name)) {
            this.targetEncBirate = value.value;
        }
        else if ("googRetransmitBitrate".equalsIgnoreCase(value.name)) {
            this.retransmitBitrate = value.value;
        }
        else if ("googTransmitBitrate".equalsIgnoreCase(value.name)) {
            this.transmitBitrate = value.value;
        }
    }

    // 记录CPU使用率
    public synchronized void recordCpuUsage() {
        // Sets cpuUsage to an empty string; resetData sets it back to null.
        this.cpuUsage = "";
    }

    // 设置统计上报的config
    public void setConfig(QualityReport report) {
        // Derives the batch plan with integer division. For example, step1StartTime 0,
        // step2StartTime 60 and interval1 10 give stepOneCount 6. interval1 10 with
        // sampleInterval1 2 gives 5 samples per batch, and interval2 30 with sampleInterval2 5
        // gives 6. A zero interval1, sampleInterval1 or sampleInterval2 throws
        // ArithmeticException.
        this.reportConfig = report;
        // Remainders are dropped: an interval1 of 10 with sampleInterval1 of 3 gives 3 samples,
        // not 3.33.
        this.stepOneCount = (report.step2StartTime - report.step1StartTime) / report.interval1;
        this.stepOneSampleCount = report.interval1 / report.sampleInterval1;
        this.stepTwoSampleCount = report.interval2 / report.sampleInterval2;
    }

    // 保存建立连接打点
    public void startEstablishConnecting() {
        // Clears the previous timing first, so the connect end and conference end of an earlier
        // attempt cannot leak into this attempt's report.
        Log.D(TAG, "startEstablishConnecting");
        this.resetTimeCostData();
        this.connectStart = System.currentTimeMillis();
    }

    /**
     * start report.
     */
    public void startReport() {
        // Both guards make this a silent no-op: a second call while running does nothing, and so
        // does a call before setConfig.
        if (this.isStarted || this.reportConfig == null) {
            return;
        }

        // Sampled values are cleared before the flag is raised, so the first batch does not report
        // stale numbers from a previous session.
        this.resetData();
        this.isStarted = true;
        // Bumping the generation stops any task still sleeping from an earlier start from
        // rescheduling itself once it finishes.
        this.reportGeneration++;

        this.startReportTask();
    }

    /**
     * stop report.
     */
    public void stopReport() {
        // Only clears the flag. A batch already in progress still sleeps, samples and posts its
        // result, then schedules nothing more.
        this.isStarted = false;
    }
}
