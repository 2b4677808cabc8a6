/*
 * Collects WebRTC statistics reports for one call, turns them into per-stream rates and snapshots,
 * and hands reports to a caller-supplied Handler. The parse* methods are fed one report or one
 * report entry at a time and overwrite the fields below; getCallStatstic later reads those fields
 * into a nested JSON snapshot. After setConfig and startReport, StepOneRunnable and
 * StepTwoRunnable take snapshots on transferHandler, batch them in jsonArray and post each full
 * batch as MSG_REPORT_STATISTIC_INFO. startEstablishConnecting, EndEstablishConnecting and
 * conferenceDisconnectiong record call timings, which are posted separately as
 * MSG_REPORT_TIME_COST_INFO.
 */
package com.alipay.mobile.artvc.statistic;

import alipay.webrtc.StatsReport;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.artvc.client.PeerConnectionClient;
import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.monitor.CpuMonitor;

/**
 * T is the type of the caller's extraInfo, which is copied unchanged into every ReportInfo that
 * the runnables post.
 */
public class StatisticsManager<T> {

    private final static String TAG = "StatisticsManager";

    /**
     * Entry names that parseValueWithSelectCandidatePairId matches, case-insensitively, to capture
     * the SRTP cipher and key material.
     */
    public static final String SRTP_CIPHER_KEY_STR = "srtpCipher";
    public static final String SRTP_SEND_MASTER_KEY_STR = "srtpSendMasterKey";
    public static final String SRTP_SEND_SALT_KEY_STR = "srtpSendSaltKey";
    public static final String SRTP_RECV_SALT_KEY_STR = "srtpRecvSaltKey";
    public static final String SRTP_RECV_MASTER_KEY_STR = "srtpRecvMasterKey";
    public static final String SELECT_CD_ID_KEY_STR = "selectedCandidatePairId";

    public static final String CHANNEL_AUDIO_KEY_STR = "Channel-audio-";
    public static final String SSRC_KEY_STR = "ssrc";

    /**
     * Entry names matched in the selected-channel and bandwidth-estimate reports; the matching
     * ignores case.
     */
    public static final String ROUTE_KEY_STR = "googLocalCandidateType";
    public static final String LOCAL_ADD_KEY_STR = "googLocalAddress";
    public static final String REMOTE_ADD_KEY_STR = "googRemoteAddress";
    public static final String VIDEOBWE_TYPE_KEY_STR = "VideoBwe";
    public static final String SEND_BANDWIDTH_KEY_STR = "googAvailableSendBandwidth";
    public static final String ACTUAL_ENC_BITERATE_KEY_STR = "googActualEncBitrate";
    public static final String SENDT_RTT_KEY_STR = "googRtt";
    public static final String ACTIVE_CONNNECTION_KEY_STR = "googActiveConnection";
    public static final String CANDIDATE_PAIR_KEY_STR = "googCandidatePair";
    public static final String SEND_VIDEO_CODEC_IMPL_NAME = "codecImplementationName";


    public static final String KEY_CODEC_SEND_VIDEO = "videoSendCodec";
    public static final String KEY_CODEC_RECV_VIDEO = "videoRecvCodec";
    public static final String KEY_CODEC_SEND_AUDIO = "audioSendCodec";
    public static final String KEY_CODEC_RECV_AUDIO = "audioRecvCodec";

    public static final String KEY_SRTP_CIPHER = "srtpCipher";
    public static final String KEY_SRTP_SEND = "sendMasterSalt";
    public static final String KEY_SRTP_RECV = "recvMasterSalt";


    public static final String KEY_SSRC_SEND_VIDEO = "videoSendSrrc";
    public static final String KEY_SSRC_RECV_VIDEO = "videoRecvSrrc";
    public static final String KEY_SSRC_SEND_AUDIO = "audioSendSrrc";
    public static final String KEY_SSRC_RECV_AUDIO = "audioRecvSrrc";

    public static final String KEY_STATS_VIDEO_INPUT_FPS = "encodeInputFps";
    public static final String KEY_STATS_VIDEO_AVGQP = "avgQP";
    public static final String KEY_STATS_VIDEO_ENCODE_BITRATE = "actualEncBitrate";
    public static final String KEY_STATS_VIDEO_SEND_BITRATE = "videoSendBitrate";
    public static final String KEY_STATS_VIDEO_RECV_BITRATE = "videoRecvBitrate";
    public static final String KEY_STATS_AUDIO_CURRENT_DEALY = "audioCurrentDelayMs";
    public static final String KEY_STATS_CPU_USAGE = "CPU";

    /**
     * Static, so every StatisticsManager instance shares these values, and the last call to
     * parseValueWithSelectCandidatePairId from any instance wins.
     */
    public static String selectedCandidatePairId = "";
    public static String route = "";

    /**
     * Values for Message.what on transferHandler: 0x10 carries a JSON string of call timings, and
     * 0x11 carries a ReportInfo with a batch of snapshots.
     */
    public static final int MSG_REPORT_TIME_COST_INFO = 0x10;
    public static final int MSG_REPORT_STATISTIC_INFO = 0x11;

    /**
     * Separate calculators per stream, each fed the stream's cumulative byte count and the report
     * timestamp; the int each one returns is stored in the matching *BytesRate field.
     */
    private BitrateStatics mAudioRecvBitrate = new BitrateStatics();
    private BitrateStatics mAudioSentBitrate = new BitrateStatics();
    private BitrateStatics mVideoRecvBitrate = new BitrateStatics();
    private BitrateStatics mVideoSentBitrate = new BitrateStatics();

    private BitrateStatics  mTotalRecvBitrate = new BitrateStatics();
    private BitrateStatics  mTotalSentBitrate = new BitrateStatics();

    /**
     * Receives framesEncoded and qpSum from each video send report; the value it returns is stored
     * in videoSendAVGQP.
     */
    private QpSumStatics  mQpSumStatics = new QpSumStatics();

    /**
     * Wall-clock milliseconds from System.currentTimeMillis, plus the end-type strings passed in
     * by the caller; reportVideoCallOverallStatstics reads them.
     */
    private long connectStart = 0;
    private long connectEnd = 0;
    private String connectEndType = null;

    private long conferenceEnd = 0;
    private String conferenceEndType = null;


    /**
     * The packet and loss counters hold the previous cumulative values, so the next report can
     * compute a loss rate over the interval between samples.
     */
    private long audioRecvPackets = 0;
    private long audioRecvBytes = 0;
    private int audioRecvBytesRate = 0;
    private long audioRecvPacketsLost = 0;
    private String audioRecvSSRC = null;
    private String audioRecvCodecName = null;
    private String audioRecvCurrentDelay = null;
    private String audioRecvJitterBufferMs = null;
    private float audioRecvLostRate = 0;

    private long audioSendPackets = 0;
    private long audioSendBytes = 0;
    private int audioSendBytesRate = 0;
    private String audioSendSSRC = null;
    private String audioSendCodecName = null;
    private String audioSendRtt = null;
    private long audioSendPacketsLost = 0;
    private float audioSendLostRate = 0;



    private long videoRecvPackets = 0;
    private long videoRecvBytes = 0;
    private int videoRecvBytesRate = 0;
    private long videoRecvPacketsLost = 0;
    private String videoRecvSSRC = null;
    private String videoRecvCodecName = null;
    private String videoRecvResolution = null;
    private String videoRecvFPS= null;
    private String videoRecvCurrentDelayMs= null;
    private String videoRecvJitterBufferMs= null;
    private String videoRecvRenderDelayMs= null;
    private String videoRecvDecodeMs= null;
    private String videoRecvFrameRateDecode= null;
    private String videoRecvFrameRateOutput= null;
    private String videoRecvNacksSent= null;
    private String videoRecvFirsSent= null;
    private String videoRecvPlisSent= null;
    private float videoRecvLostRate= 0;

    private long videoSendPackets  = 0;
    private long vidoeSendBytes = 0;
    private int videoSendBytesRate = 0;
    private String videoSendCodecImplName = null;
    private String videoSendAvgEncodeMs= null;
    private String videoSendRtt= null;
    private String videoSendResolution = null;
    private String videoSendFPS = null;
    private String videoSendInputFPS = null;
    private String videoSendSSRC = null;
    private String videoSendCodecName = null;
    private String videoSendAVGQP = null;
    private long videoSendPacketsLost = 0;
    private float videoSendLostRate = 0;






    /**
     * Each of these is filled from the first non-empty matching entry and is not overwritten
     * afterwards.
     */
    public String srtpCipher;
    public String srtpSendMaster;
    public String srtpSendSalt;
    public String srtpRecvMaster;
    public String srtpRecvSalt;

    private String localIP = null;
    private String remoteIP = null;
    private String localCandidateType = null;
    private String remoteCandidateType = null;
    private String readable = null;
    private String writable = null;

    /**
     * Rates for the whole selected channel, set by parseSelectChannelValues, as opposed to the
     * per-stream rates above.
     */
    private int totalRecvBytesRate = 0;
    private int totalSendBytesRate = 0;
    private int sendRtt = 0;

    /**
     * Raw string values from the VideoBwe report; they are converted with Integer.parseInt only
     * when read, with null read as 0.
     */
    private String availableSendBandwidth = null;
    private String actualEncBitrate = null;
    private String targetEncBirate = null;
    private String retransmitBitrate = null;
    private String transmitBitrate = null;

    private String cpuUsage = null;




    /**
     * Guards startReport so that a second call while reporting is running does not post
     * stepOneRunnable again.
     */
    private boolean isStarted = false;

    private Context context = null;
    private CpuMonitor mCpuMonitor = null;
    Handler transferHandler = null;
    private PeerConnectionClient.PeerConnectionParameters peerParams = null;
    /**
     * reportConfig must be set through setConfig before startReport will do anything; the three
     * counts are derived from it there, and StepOneRunnable decrements stepOneCount in place.
     */
    QualityReport reportConfig = null;
    int stepOneCount = 0;
    int stepOneSampleCount = 0;
    int stepTwoSampleCount = 0;
    /**
     * The batch of snapshots currently being collected; both runnables append to it and clear it
     * after posting.
     */
    JSONArray jsonArray = null;
    T extraInfo = null;

    /**
     * The previous available-bandwidth sample, compared with the current one; the two thresholds
     * are 204800 and 307200.
     */
    private int lastAvailableBandwidth = 0;
    private int BANDWIDTH_LOW  = 200*1024;
    private int BANDWIDTH_ENOUGH  = 300*1024;


    /**
     * Each runnable is created once so that stopReport can remove exactly the instances that were
     * posted.
     */
    Runnable stepOneRunnable = new StepOneRunnable(this);
    Runnable stepTwoRunnable = new StepTwoRunnable(this);

    /**
     * Payload of a MSG_REPORT_STATISTIC_INFO message: the caller's extraInfo plus the JSON text of
     * a batch of snapshots.
     */
    public static class ReportInfo<T>{
        public T extraInfo;
        public String report;
    }



    /**
     * Stores the dependencies only. transferHandler carries both the scheduled sampling and the
     * outgoing reports, and peerParams must be non-null because getCallStatstic reads it.
     */
    public StatisticsManager(android.content.Context context, Handler transferHandler, PeerConnectionClient.PeerConnectionParameters peerParams, T extra, CpuMonitor cpuMonitor){
        this.context = context;
        this.transferHandler = transferHandler;
        this.peerParams = peerParams;
        this.mCpuMonitor = cpuMonitor;
        this.extraInfo = extra;
    }



    /**
     * Builds one snapshot of the current field values, grouped under googCandidatePair, VideoBwe,
     * the four ssrc* stream sections, base and configParams, and stamped with the time in seconds.
     * Numeric strings from the stats are parsed here, so a non-numeric value throws
     * NumberFormatException.
     */
    final JSONObject getCallStatstic(){
        JSONObject jsonStatistic = new JSONObject();

        JSONObject candidatePairJson =  new JSONObject();
        candidatePairJson.put("googRtt", sendRtt);
        candidatePairJson.put("googLocalCandidateType", localCandidateType);
        candidatePairJson.put("googRemoteCandidateType", remoteCandidateType);
        candidatePairJson.put("googLocalAddress", localIP);
        candidatePairJson.put("googRemoteAddress", remoteIP);
        candidatePairJson.put("googReadable", readable);
        candidatePairJson.put("googWritable", writable);

        jsonStatistic.put("googCandidatePair",candidatePairJson);

        JSONObject videoBweJson = new JSONObject();
        // A field with no sample yet (null) is written as 0 instead of being left out.
        videoBweJson.put("googAvailableSendBandwidth",availableSendBandwidth!=null?Integer.parseInt(availableSendBandwidth):0);
        videoBweJson.put("googTargetEncBitrate",targetEncBirate!=null?Integer.parseInt(targetEncBirate):0);
        videoBweJson.put("googActualEncBitrate",actualEncBitrate!=null?Integer.parseInt(actualEncBitrate):0);
        videoBweJson.put("googRetransmitBitrate",retransmitBitrate!=null?Integer.parseInt(retransmitBitrate):0);
        videoBweJson.put("googTransmitBitrate",transmitBitrate!=null?Integer.parseInt(transmitBitrate):0);


        jsonStatistic.put("VideoBwe",videoBweJson);


        JSONObject videoSendJson = new JSONObject();

        videoSendJson.put("googCodecName",videoSendCodecName);
        videoSendJson.put("googAvgEncodeMs",videoSendAvgEncodeMs!=null?Integer.parseInt(videoSendAvgEncodeMs):0);
        videoSendJson.put("googFrameRateInput",videoSendInputFPS!=null?Integer.parseInt(videoSendInputFPS):0);
        videoSendJson.put("googFrameRateSent",videoSendFPS!=null?Integer.parseInt(videoSendFPS):0);
        videoSendJson.put("googRtt",videoSendRtt!=null?Integer.parseInt(videoSendRtt):0);
        videoSendJson.put("resolution",videoSendResolution);
        // The send sections and the audio receive section store bitrate and loss rate as strings,
        // while ssrcVideoRecv stores them as numbers.
        videoSendJson.put("lostRate",videoSendLostRate+"");
        videoSendJson.put("bpsSend",videoSendBytesRate+"");

        jsonStatistic.put("ssrcVideoSend",videoSendJson);


        JSONObject videoRecvJson = new JSONObject();
        videoRecvJson.put("googCurrentDelayMs",videoRecvCurrentDelayMs!=null?Integer.parseInt(videoRecvCurrentDelayMs):0);
        videoRecvJson.put("googJitterBufferMs",videoRecvJitterBufferMs!=null?Integer.parseInt(videoRecvJitterBufferMs):0);
        videoRecvJson.put("googRenderDelayMs",videoRecvRenderDelayMs!=null?Integer.parseInt(videoRecvRenderDelayMs):0);
        videoRecvJson.put("googDecodeMs",videoRecvDecodeMs!=null?Integer.parseInt(videoRecvDecodeMs):0);
        videoRecvJson.put("googCodecName",videoRecvCodecName);
        videoRecvJson.put("googFrameRateDecoded",videoRecvFrameRateDecode!=null?Integer.parseInt(videoRecvFrameRateDecode):0);
        videoRecvJson.put("googFrameRateOutput",videoRecvFrameRateOutput!=null?Integer.parseInt(videoRecvFrameRateOutput):0);
        videoRecvJson.put("googFrameRateReceived",videoRecvFPS!=null?Integer.parseInt(videoRecvFPS):0);
        videoRecvJson.put("googNacksSent",videoRecvNacksSent!=null?Integer.parseInt(videoRecvNacksSent):0);
        videoRecvJson.put("googFirsSent",videoRecvFirsSent!=null?Integer.parseInt(videoRecvFirsSent):0);
        videoRecvJson.put("googPlisSent",videoRecvPlisSent!=null?Integer.parseInt(videoRecvPlisSent):0);
        videoRecvJson.put("resolution",videoRecvResolution);
        videoRecvJson.put("bpsRecv",videoRecvBytesRate);
        videoRecvJson.put("lostRate",videoRecvLostRate);

        jsonStatistic.put("ssrcVideoRecv",videoRecvJson);


        JSONObject audioSendJson = new JSONObject();
        audioSendJson.put("googRtt",audioSendRtt!=null?Integer.parseInt(audioSendRtt):0);
        audioSendJson.put("googCodecName",audioSendCodecName);
        audioSendJson.put("bpsSend",audioSendBytesRate+"");
        audioSendJson.put("lostRate",audioSendLostRate+"");

        jsonStatistic.put("ssrcAudioSend",audioSendJson);

        JSONObject audioRecvJson = new JSONObject();
        audioRecvJson.put("googCodecName",audioRecvCodecName);
        audioRecvJson.put("googCurrentDelayMs",audioRecvCurrentDelay!=null?Integer.parseInt(audioRecvCurrentDelay):0);
        audioRecvJson.put("googJitterBufferMs",audioRecvJitterBufferMs!=null?Integer.parseInt(audioRecvJitterBufferMs):0);
        audioRecvJson.put("bpsRecv",audioRecvBytesRate+"");
        audioRecvJson.put("lostRate",audioRecvLostRate+"");

        jsonStatistic.put("ssrcAudioRecv",audioRecvJson);


        JSONObject baseJson = new JSONObject();
        baseJson.put("sdkVersion","2.0.0");
        baseJson.put("clientType","android");

        jsonStatistic.put("base",baseJson);

        JSONObject configParams = new JSONObject();
        // These values come from the configured parameters, not from the stats; bps is
        // audioStartBitrate plus videoMaxBitrate, so 32000 and 800000 give "832000".
        configParams.put("resolution",peerParams.videoWidth+"x"+peerParams.videoHeight);
        configParams.put("frameRate",peerParams.videoFps+"");
        configParams.put("bps",(peerParams.audioStartBitrate+peerParams.videoMaxBitrate)+"");

        jsonStatistic.put("configParams",configParams);


        // Integer division turns milliseconds into whole seconds since the epoch.
        jsonStatistic.put("time", System.currentTimeMillis()/1000);

        return  jsonStatistic;
    }


    /**
     * Posts one timing record as a JSON string. A connected call reports up to the conference end;
     * any other connect outcome reports only the connect phase.
     */
    private  void reportVideoCallOverallStatstics(){
        JSONObject reportInfo = new JSONObject();
        if(connectEndType != null && connectEndType.equalsIgnoreCase("connected")){
            reportInfo.put("startTime", connectStart);
            reportInfo.put("endTime", conferenceEnd);
            // Example: connectStart 1000, connectEnd 3000 and conferenceEnd 63000 give
            // connectCostTime 2000 and totalCostTime 60000, which measures only the connected part
            // of the call.
            reportInfo.put("totalCostTime", conferenceEnd - connectEnd);
            reportInfo.put("connectCostTime", connectEnd - connectStart);
            reportInfo.put("endType", conferenceEndType);
        }else{
            reportInfo.put("startTime", connectStart);
            reportInfo.put("endTime", connectEnd);
            reportInfo.put("totalCostTime", 0);
            reportInfo.put("connectCostTime", connectEnd - connectStart);
            reportInfo.put("endType", connectEndType);
        }

        // The Handler's owner receives this on its own thread, where what is
        // MSG_REPORT_TIME_COST_INFO and obj is the JSON string.
        Message msg = new Message();
        msg.what = MSG_REPORT_TIME_COST_INFO;
        msg.obj = reportInfo.toJSONString();
        this.transferHandler.sendMessage(msg);

    }




    /**
     * Clears every per-sample value, so that a new reporting run starts from zero counters and
     * null strings. The BitrateStatics and QpSumStatics instances, the timing fields, the SRTP
     * fields and jsonArray are not touched.
     */
    private void resetData(){
        audioRecvPackets = 0;
        audioRecvBytes = 0;
        audioRecvBytesRate = 0;
        audioRecvPacketsLost = 0;
        audioRecvSSRC = null;
        audioRecvCodecName = null;
        audioRecvCurrentDelay = null;
        audioRecvJitterBufferMs = null;
        audioRecvLostRate = 0;

        audioSendPackets = 0;
        audioSendBytes = 0;
        audioSendBytesRate = 0;
        audioSendSSRC = null;
        audioSendCodecName = null;
        audioSendRtt = null;
        audioSendPacketsLost = 0;
        audioSendLostRate = 0;

        videoRecvPackets = 0;
        videoRecvBytes = 0;
        videoRecvBytesRate = 0;
        videoRecvPacketsLost = 0;
        videoRecvSSRC = null;
        videoRecvCodecName = null;
        videoRecvResolution = null;
        videoRecvFPS= null;
        videoRecvCurrentDelayMs= null;
        videoRecvJitterBufferMs= null;
        videoRecvRenderDelayMs= null;
        videoRecvDecodeMs= null;
        videoRecvFrameRateDecode= null;
        videoRecvFrameRateOutput= null;
        videoRecvNacksSent= null;
        videoRecvFirsSent= null;
        videoRecvPlisSent= null;
        videoRecvLostRate= 0;

        videoSendPackets  = 0;
        vidoeSendBytes = 0;
        videoSendBytesRate = 0;
        videoSendCodecImplName = null;
        videoSendAvgEncodeMs= null;
        videoSendRtt= null;
        videoSendResolution = null;
        videoSendFPS = null;
        videoSendInputFPS = null;
        videoSendSSRC = null;
        videoSendCodecName = null;
        videoSendAVGQP = null;
        videoSendPacketsLost = 0;
        videoSendLostRate = 0;

        localIP = null;
        remoteIP = null;
        localCandidateType = null;
        remoteCandidateType = null;
        readable = null;
        writable = null;

        totalRecvBytesRate = 0;
        totalSendBytesRate = 0;
        sendRtt = 0;

        availableSendBandwidth = null;
        actualEncBitrate = null;
        targetEncBirate = null;
        retransmitBitrate = null;
        transmitBitrate = null;

        cpuUsage = null;

    }

    /**
     * Clears only the call-timing fields; startEstablishConnecting calls it before it records a
     * new start time.
     */
    private void resetTimeCostData(){
        connectStart = 0;
        connectEnd = 0;
        connectEndType = null;

        conferenceEnd = 0;
        conferenceEndType = null;
    }




    /**
     * Runs the first StepOneRunnable as soon as the Handler gets to it; after that, each run
     * schedules the next.
     */
    private void startReportTask(){
        transferHandler.post(stepOneRunnable);
    }

    /**
     * Records when and how connection setup ended. A non-null outcome other than "connected" is
     * reported at once, with connectEnd as the end time.
     */
    public void EndEstablishConnecting(String endtype){
        Log.D(TAG,"EndEstablishConnecting: " + endtype);
        connectEndType = endtype;
        connectEnd = System.currentTimeMillis();


        // A successful connection is reported when the conference ends instead
        if(connectEndType != null && !connectEndType.equalsIgnoreCase("connected")){
            reportVideoCallOverallStatstics();
        }
    }

    /**
     * Records the conference end and always posts a timing record; the connected branch of that
     * record uses these two values.
     */
    public void conferenceDisconnectiong(String endtype){
        Log.D(TAG,"conferenceDisconnectiong" + endtype);
        conferenceEndType = endtype;
        conferenceEnd  = System.currentTimeMillis();
        reportVideoCallOverallStatstics();
    }


    /**
     * Returns the latest googAvailableSendBandwidth value as an int, or 0 before any sample.
     */
    public int getCurrentAvailableWidth(){
        return availableSendBandwidth!=null?Integer.parseInt(availableSendBandwidth):0;
    }

    /**
     * Copies the latest values into string fields. String concatenation turns a null field, such
     * as videoSendFPS before the first video send report, into the text "null".
     */
    public RealTimeStatisticReport getRealTimeStatisticReport(){
        RealTimeStatisticReport report = new RealTimeStatisticReport();
        report.totalSendBitrate= totalSendBytesRate + "";
        report.totalRecvBitrate =  totalRecvBytesRate + "";
        report.rtt = sendRtt + "";
        report.videoSendBitrate = videoSendBytesRate + "";
        report.videoSendFps = videoSendFPS + "";
        report.videoRecvBitrate  = videoRecvBytesRate + "";
        report.videoRecvFps = videoRecvFPS + "";
        report.audioSendBitrate = audioSendBytesRate + "";
        report.audioRecvBitrate = audioRecvBytesRate + "";
        // Both loss rates are taken from the send-side streams.
        report.videoLossRate = videoSendLostRate + "";
        report.audioLossRate = audioSendLostRate + "";
        report.cpu = cpuUsage + "";

        return report;
    }

    /**
     * True only on an upward crossing of 307200. Example: a previous sample of 250000 and a
     * current one of 320000 give true; a previous sample of 0 (no earlier sample) gives false.
     */
    public boolean isBandwithEnough(){
        if(lastAvailableBandwidth!=0 && lastAvailableBandwidth < BANDWIDTH_ENOUGH){
            int currentBandwidth = availableSendBandwidth!=null?Integer.parseInt(availableSendBandwidth):0;
            if(currentBandwidth > BANDWIDTH_ENOUGH){
                return true;
            }
        }

        return false;
    }

    /**
     * True only on a downward crossing of 204800. Example: 250000 followed by 150000 gives true,
     * and 180000 followed by 150000 gives false because the previous sample was already low.
     */
    public boolean isBandwithLow(){
        if(lastAvailableBandwidth!=0 && lastAvailableBandwidth > BANDWIDTH_LOW){
            int currentBandwidth = availableSendBandwidth!=null?Integer.parseInt(availableSendBandwidth):0;
            if(currentBandwidth < BANDWIDTH_LOW){
                return true;
            }
        }

        return false;
    }


    /**
     * Handles one entry of the selected candidate-pair report; parseflag lets the caller pass
     * every entry and skip the ones that do not belong. The branches are exclusive, so each entry
     * updates at most one field.
     */
    public void parseSelectChannelValues(boolean parseflag,StatsReport.Value entry, double timeStamp){
        if(!parseflag){
            return;
        }
        // The local and remote addresses are kept from the first non-empty value; later entries
        // with these names fall through to the other branches and match none of them.
        if(TextUtils.isEmpty(localIP) && LOCAL_ADD_KEY_STR.equalsIgnoreCase(entry.name)){
            localIP = entry.value;
        }else if(TextUtils.isEmpty(remoteIP) && REMOTE_ADD_KEY_STR.equalsIgnoreCase(entry.name)){
            remoteIP = entry.value;
        }else if("bytesReceived".equalsIgnoreCase(entry.name)){
            // The cumulative channel byte counters feed the total bitrate calculators together
            // with the caller's timestamp; a non-numeric value throws here.
            long bytesRecv = Long.parseLong(entry.value);
            totalRecvBytesRate = mTotalRecvBitrate.calcBitrate(bytesRecv,timeStamp);
        }else if("bytesSent".equalsIgnoreCase(entry.name)){
            long bytesSend = Long.parseLong(entry.value);
            totalSendBytesRate = mTotalSentBitrate.calcBitrate(bytesSend,timeStamp);
        }else if("googLocalCandidateType".equalsIgnoreCase(entry.name)){
            localCandidateType = entry.value;
        }else  if("googRemoteCandidateType".equalsIgnoreCase(entry.name)){
            remoteCandidateType = entry.value;
        }else if("googReadable".equalsIgnoreCase(entry.name)){
            readable = entry.value;
        }else if("googWritable".equalsIgnoreCase(entry.name)){
            writable = entry.value;
        }else if("googRtt".equalsIgnoreCase(entry.name)){
            // A googRtt value that cannot be parsed is logged, and the previous sendRtt is kept.
            try{
                sendRtt = Integer.parseInt(entry.value);
            }catch (Exception exp){
                Log.D(TAG,"parseSelectChannelValues exp value="+entry.value);
            }

        }
    }

    /**
     * Share of packets lost over one interval. Example: 5 lost out of 100 packets gives 0.05; with
     * no new packets the result is 0 rather than a division by zero.
     */
    private static float calcLostRate(long lostDelta, long packetsDelta){
        return packetsDelta != 0 ? (float) lostDelta / packetsDelta : 0f;
    }

    /**
     * Processes one ssrc report. Its id decides the direction, and its mediaType entry decides
     * whether the values go to the audio or the video fields; reports of any other type are
     * ignored.
     */
    public void parseValueWithSSRC(StatsReport report){
        if(report.type!=null && report.type.equalsIgnoreCase("ssrc")){

            // "recv" is checked first, so an id containing both substrings is treated as a receive
            // report.
            if(report.id.contains("recv")){
                StatsReport.Value[] values = report.values;
                int videoHeightReceived = 0;
                int videoWidthReceived = 0;
                String videoFPSReceived = null;
                String codecName = null;
                String ssrc = null;
                String delay = null;
                String jitterbufferMs = null;
                // Counters that are missing from the report stay at -1, and -1 is what gets stored
                // and used in the next delta.
                long bytesReceived = -1;
                String mediaType = null;
                long packetsReceived = -1;

                String googRenderDelayMs = null;
                String googDecodeMs = null;
                String googFrameRateDecoded = null;
                String googFrameRateOutput = null;

                String googNacksSent = null;
                String googFirsSent = null;
                String googPlisSent = null;

                long packetsLost = -1;


                for (StatsReport.Value entry : values) {
                    if ("mediaType".equalsIgnoreCase(entry.name)) {
                        // Any mediaType other than "audio" is treated as video. If the report has
                        // no mediaType entry, nothing is stored.
                        if("audio".equalsIgnoreCase(entry.value)){
                            mediaType = "audio";
                        }else{
                            mediaType = "video";
                        }

                    }else if ("bytesReceived".equalsIgnoreCase(entry.name)) {
                        bytesReceived = Long.parseLong(entry.value);
                    }else if ("packetsReceived".equalsIgnoreCase(entry.name)) {
                        packetsReceived = Long.parseLong(entry.value);
                    }else if ("packetsLost".equalsIgnoreCase(entry.name)) {
                        packetsLost = Long.parseLong(entry.value);
                    }else if ("googFrameHeightReceived".equalsIgnoreCase(entry.name)) {
                        videoHeightReceived = Integer.parseInt(entry.value);
                    }else if ("googFrameWidthReceived".equalsIgnoreCase(entry.name)) {
                        videoWidthReceived = Integer.parseInt(entry.value);
                    }else if ("googFrameRateReceived".equalsIgnoreCase(entry.name)) {
                        videoFPSReceived = entry.value;
                    }else if ("googCodecName".equalsIgnoreCase(entry.name)) {
                        codecName = entry.value;
                    }else if ("ssrc".equalsIgnoreCase(entry.name)) {
                        ssrc = entry.value;
                    }else if ("googCurrentDelayMs".equalsIgnoreCase(entry.name)) {
                        delay = entry.value;
                    }else if ("googJitterBufferMs".equalsIgnoreCase(entry.name)) {
                        jitterbufferMs = entry.value;
                    }else if ("googRenderDelayMs".equalsIgnoreCase(entry.name)) {
                        googRenderDelayMs = entry.value;
                    }else if ("googDecodeMs".equalsIgnoreCase(entry.name)) {
                        googDecodeMs = entry.value;
                    }else if ("googFrameRateDecoded".equalsIgnoreCase(entry.name)) {
                        googFrameRateDecoded = entry.value;
                    }else if ("googFrameRateOutput".equalsIgnoreCase(entry.name)) {
                        googFrameRateOutput = entry.value;
                    }else if ("googNacksSent".equalsIgnoreCase(entry.name)) {
                        googNacksSent = entry.value;
                    }else if ("googFirsSent".equalsIgnoreCase(entry.name)) {
                        googFirsSent = entry.value;
                    }else if ("googPlisSent".equalsIgnoreCase(entry.name)) {
                        googPlisSent = entry.value;
                    }

                }

                if(mediaType!= null && mediaType.equalsIgnoreCase("audio")){
                    // Loss rate over the interval since the previous sample
                    audioRecvLostRate = calcLostRate(packetsLost - audioRecvPacketsLost, packetsReceived - audioRecvPackets);

                    // The loss rate above must be computed before these fields are overwritten.
                    // Example: previous 1000 received and 10 lost, now 1500 and 20, gives 10 / 500
                    // = 0.02.
                    audioRecvPackets = packetsReceived;
                    audioRecvBytes = bytesReceived;
                    audioRecvPacketsLost = packetsLost;
                    audioRecvBytesRate = mAudioRecvBitrate.calcBitrate(bytesReceived,report.timestamp);


                    audioRecvSSRC = ssrc;
                    audioRecvCodecName = codecName;
                    audioRecvCurrentDelay = delay;
                    audioRecvJitterBufferMs = jitterbufferMs;

                }else if(mediaType!= null && mediaType.equalsIgnoreCase("video")){

                    videoRecvLostRate = calcLostRate(packetsLost - videoRecvPacketsLost, packetsReceived - videoRecvPackets);

                    videoRecvPackets = packetsReceived;
                    videoRecvPacketsLost = packetsLost;
                    videoRecvBytes = bytesReceived;
                    videoRecvBytesRate = mVideoRecvBitrate.calcBitrate(bytesReceived,report.timestamp);


                    videoRecvSSRC = ssrc;
                    videoRecvCodecName = codecName;
                    videoRecvCurrentDelayMs  = delay;
                    videoRecvJitterBufferMs = jitterbufferMs;
                    videoRecvRenderDelayMs = googRenderDelayMs;
                    videoRecvDecodeMs = googDecodeMs;
                    videoRecvFrameRateDecode = googFrameRateDecoded;
                    videoRecvFrameRateOutput = googFrameRateOutput;
                    videoRecvNacksSent = googNacksSent;
                    videoRecvFirsSent = googFirsSent;
                    videoRecvPlisSent = googPlisSent;


                    // Dimensions that are missing from the report stay 0, so the resolution reads
                    // "0x0".
                    videoRecvResolution = videoWidthReceived+"x"+videoHeightReceived;
                    videoRecvFPS = videoFPSReceived;


                }

            }else if(report.id.contains("send")){

                // Same pattern as the receive branch but with sent counters; it also collects
                // encoder QP inputs, encode time and RTT for video.
                StatsReport.Value[] values = report.values;
                int videoHeightSent = 0;
                int videoWidthSent = 0;
                String   videoFPSSent = null;
                String   videoFPSInput = null;
                String   videoCodecName = null;
                String   ssrc = null;
                String mediaType = null;
                long bytesSend = -1;
                long packetsSend = -1;
                long packetsLost = -1;

                String googEncodeMs = null;
                String googRtt = null;

                String codecImplementationName = null;

                // Missing QP entries pass 0 to calAvgQpSum rather than -1.
                int qpSum = 0;
                int framesEncoded = 0;

                for (StatsReport.Value entry : values) {
                    if ("mediaType".equalsIgnoreCase(entry.name)) {
                        if("audio".equalsIgnoreCase(entry.value)){
                            mediaType = "audio";
                        }else{
                            mediaType = "video";
                        }

                    }else if ("bytesSent".equalsIgnoreCase(entry.name)) {
                        bytesSend = Long.parseLong(entry.value);

                    }else if ("packetsSent".equalsIgnoreCase(entry.name)) {
                        packetsSend = Long.parseLong(entry.value);
                    }else if ("googFrameHeightSent".equalsIgnoreCase(entry.name)) {
                        videoHeightSent = Integer.parseInt(entry.value);
                    }else if ("googFrameWidthSent".equalsIgnoreCase(entry.name)) {
                        videoWidthSent = Integer.parseInt(entry.value);
                    }else if ("googCodecName".equalsIgnoreCase(entry.name)) {
                        videoCodecName = entry.value;
                    }else if ("googFrameRateSent".equalsIgnoreCase(entry.name)) {
                        videoFPSSent = entry.value;
                    }else if ("googFrameRateInput".equalsIgnoreCase(entry.name)) {
                        videoFPSInput = entry.value;
                    }else if ("packetsLost".equalsIgnoreCase(entry.name)) {
                        packetsLost = Long.parseLong(entry.value);
                    }else if ("ssrc".equalsIgnoreCase(entry.name)) {
                        ssrc = entry.value;
                    }else if ("codecImplementationName".equalsIgnoreCase(entry.name)) {
                        codecImplementationName = entry.value;
                    }else if ("qpSum".equalsIgnoreCase(entry.name)) {
                        qpSum = Integer.parseInt(entry.value);
                    }else if ("framesEncoded".equalsIgnoreCase(entry.name)) {
                        framesEncoded = Integer.parseInt(entry.value);
                    }else if ("googAvgEncodeMs".equalsIgnoreCase(entry.name)) {
                        googEncodeMs = entry.value;
                    }else if ("googRtt".equalsIgnoreCase(entry.name)) {
                        googRtt = entry.value;
                    }
                }

                if(mediaType!= null && mediaType.equalsIgnoreCase("audio")){
                    audioSendLostRate = calcLostRate(packetsLost - audioSendPacketsLost, packetsSend - audioSendPackets);
                    audioSendPackets = packetsSend;
                    audioSendBytes = bytesSend;
                    audioSendPacketsLost = packetsLost;
                    audioSendBytesRate = mAudioSentBitrate.calcBitrate(bytesSend,report.timestamp);
                    audioSendSSRC = ssrc;
                    // The audio codec name comes from the same googCodecName entry; the local
                    // variable is shared by both media types.
                    audioSendCodecName = videoCodecName;
                    audioSendRtt = googRtt;
                }else if(mediaType!= null && mediaType.equalsIgnoreCase("video")){
                    videoSendLostRate = calcLostRate(packetsLost - videoSendPacketsLost, packetsSend - videoSendPackets);
                    videoSendPackets = packetsSend;
                    vidoeSendBytes = bytesSend;
                    videoSendCodecImplName = codecImplementationName;
                    videoSendPacketsLost = packetsLost;
                    videoSendBytesRate = mVideoSentBitrate.calcBitrate(bytesSend,report.timestamp);

                    videoSendResolution = videoWidthSent+"x"+videoHeightSent;
                    videoSendFPS = videoFPSSent;
                    videoSendInputFPS = videoFPSInput;

                    videoSendSSRC = ssrc;
                    videoSendCodecName = videoCodecName;

                    // The QP average is stored as text, as String.valueOf of whatever calAvgQpSum
                    // returns.
                    videoSendAVGQP = String.valueOf(mQpSumStatics.calAvgQpSum(framesEncoded,qpSum));

                    videoSendAvgEncodeMs = googEncodeMs;
                    videoSendRtt = googRtt;
                }
            }
        }
    }

    /**
     * Takes entries of the APStatsReport type, not StatsReport. selectedCandidatePairId is
     * replaced by every matching entry, while each SRTP field keeps the first non-empty value it
     * receives.
     */
    public void parseValueWithSelectCandidatePairId(boolean parseFlag,APStatsReport.Value entry){
        if(!parseFlag){
            return;
        }
        if(SELECT_CD_ID_KEY_STR.equalsIgnoreCase(entry.name)){
            selectedCandidatePairId = entry.value;
        }else if(TextUtils.isEmpty(srtpCipher) && SRTP_CIPHER_KEY_STR.equalsIgnoreCase(entry.name)){
            srtpCipher = entry.value;
        }else if(TextUtils.isEmpty(srtpSendMaster) && SRTP_SEND_MASTER_KEY_STR.equalsIgnoreCase(entry.name)){
            srtpSendMaster = entry.value;
        } else if(TextUtils.isEmpty(srtpSendSalt) && SRTP_SEND_SALT_KEY_STR.equalsIgnoreCase(entry.name)){
            srtpSendSalt = entry.value;
        } else if(TextUtils.isEmpty(srtpRecvMaster) && SRTP_RECV_MASTER_KEY_STR.equalsIgnoreCase(entry.name)){
            srtpRecvMaster = entry.value;
        }else if(TextUtils.isEmpty(srtpRecvSalt) && SRTP_RECV_SALT_KEY_STR.equalsIgnoreCase(entry.name)){
            srtpRecvSalt = entry.value;
        }

    }



    /**
     * Stores the raw strings from the bandwidth-estimate report, with no parsing except when
     * rolling the available bandwidth into the previous sample.
     */
    public void parseVideoBweInfo(boolean parseFlag,StatsReport.Value entry){
        if(!parseFlag){
            return;
        }
        if(SEND_BANDWIDTH_KEY_STR.equalsIgnoreCase(entry.name)){
            // The outgoing value is parsed into lastAvailableBandwidth before it is replaced, so
            // isBandwithEnough and isBandwithLow compare two consecutive samples.
            lastAvailableBandwidth = availableSendBandwidth!=null?Integer.parseInt(availableSendBandwidth):0;
            availableSendBandwidth = entry.value;
        }else if(ACTUAL_ENC_BITERATE_KEY_STR.equalsIgnoreCase(entry.name)){
            actualEncBitrate = entry.value;
        }else if("googTargetEncBitrate".equalsIgnoreCase(entry.name)){
            targetEncBirate = entry.value;
        }else if("googRetransmitBitrate".equalsIgnoreCase(entry.name)){
            retransmitBitrate = entry.value;
        }else if("googTransmitBitrate".equalsIgnoreCase(entry.name)){
            transmitBitrate = entry.value;
        }
    }


    /**
     * Stores the monitor's current usage as text, or an empty string when no CpuMonitor was given.
     */
    public void recordCpuUsage(){
       cpuUsage = (this.mCpuMonitor!=null?(String.valueOf(mCpuMonitor.getCpuUsageCurrent())):"");
    }




    /**
     * Derives the schedule using integer division. Example: step1StartTime 0, step2StartTime 60
     * and interval1 10 give stepOneCount 6; interval1 10 with sampleInterval1 2 gives
     * stepOneSampleCount 5. A divisor of zero throws ArithmeticException.
     */
    public void setConfig(QualityReport reportConfig){
        this.reportConfig = reportConfig;
        stepOneCount = (reportConfig.step2StartTime - reportConfig.step1StartTime) / reportConfig.interval1;

        stepOneSampleCount = reportConfig.interval1 / reportConfig.sampleInterval1;
        stepTwoSampleCount = reportConfig.interval2 / reportConfig.sampleInterval2;

    }

    /**
     * Resets all timing data, then stamps the start of connection setup.
     */
    public void startEstablishConnecting(){
        Log.D(TAG,"startEstablishConnecting");
        resetTimeCostData();
        connectStart = System.currentTimeMillis();
    }


    /**
     * Does nothing until setConfig has run, and does nothing again while already started.
     */
    public void startReport(){
        if(isStarted || reportConfig == null){
            return;
        }

        // The per-sample fields are cleared before the first sample, so a previous run's values do
        // not appear in the new snapshots.
        resetData();

        isStarted = true;

        startReportTask();
    }

    /**
     * Removes any pending runs of both runnables. Snapshots already held in jsonArray are kept.
     */
    public void stopReport(){
        isStarted = false;
        this.transferHandler.removeCallbacks(stepOneRunnable);
        this.transferHandler.removeCallbacks(stepTwoRunnable);
    }

}
