/*
 * A lazily created singleton that adapts the app-level recording API to the shared APM audio
 * record service. startRecord turns an APAudioInfo into an APMAudioRecordConfig, with frame size
 * and frame delivery chosen by format, and installs a listener that translates service events back
 * into the caller's callback while updating the same info object. stop, cancel, pause and resume
 * simply forward to that one service, so they act on whichever recording it currently runs.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.audio.service;

import android.media.MediaRecorder;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.audio.APAudioRecordCallback;
import com.alipay.android.phone.mobilecommon.multimedia.audio.APExAudioRecordCallback;
import com.alipay.android.phone.mobilecommon.multimedia.audio.data.APAudioInfo;
import com.alipay.android.phone.mobilecommon.multimedia.audio.data.APAudioRecordRsp;
import com.alipay.android.phone.mobilecommon.multimedia.audio.data.AudioFormat;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.audio.rule.RuleCheck;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.audio.utils.AudioUtils;
import com.alipay.xmedia.audio2.record.api.APMAudioRecordConfig;
import com.alipay.xmedia.audio2.record.api.APMAudioRecordListener;
import com.alipay.xmedia.audio2.record.api.APMAudioRecordService;
import com.alipay.xmedia.audio2.record.biz.AudioRecordService;
import com.alipay.xmedia.audio2.record.biz.Utils;
import com.alipay.xmedia.cache.api.APMCacheService;
import com.alipay.xmedia.cache.biz.CacheService;
import com.alipay.xmedia.common.biz.log.Logger;
import com.alipay.xmedia.common.biz.utils.AppUtils;
import com.alipay.xmedia.common.biz.utils.ByteUtils;

public class RefractMgr {
    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly constructed
     * instance.
     */
    private static volatile RefractMgr mInstance;
    private APMAudioRecordService      mAudioRecordService;
    static final Logger                logger = Utils.getLog("AudioRecordMgr");

    private RefractMgr() {
        // The cache service is registered with AppUtils before the record service is taken, so it
        // is in place for any recording this manager starts.
        AppUtils.registerMediaService(APMCacheService.class, CacheService.getIns());
        mAudioRecordService = AudioRecordService.INS;
    }

    public static RefractMgr getInstance() {
        if (mInstance == null) {
            synchronized (RefractMgr.class) {
                if (mInstance == null) {
                    mInstance = new RefractMgr();
                }
            }
        }

        return mInstance;
    }

    public void startRecord(final APAudioInfo info, final APAudioRecordCallback callback,
                            String saveBizId) {
        APMAudioRecordConfig config = new APMAudioRecordConfig();
        config.localId = info.getLocalId();
        // A non-empty saveBizId overrides the business id carried by info.
        config.business = TextUtils.isEmpty(saveBizId) ? info.businessId : saveBizId;
        config.recordPath = info.getSavePath();
        config.recordMinDuration = info.getRecordMinTime();
        config.recordMaxDuration = info.getAudioOptions().getDuration();
        config.encodeBitRate = info.getAudioOptions().getEncodeBitRate();
        config.needGrapFocus =  AudioUtils.isNeedRequestAudioFocus(info);
        config.needAmplitudeMonitor = true;
        int frameSize = 1024;
        switch (info.getAudioOptions().getFormat()) {
            case MP3:
                //call recvFrame
                frameSize = info.getAudioOptions().getFrameSize();
                // For MP3 a frame size of 0 means frames are not streamed to the callback and 1024
                // is used instead. Any non-zero size turns streaming on.
                config.recvFrameCallback =  frameSize == 0 ? false : true;
                frameSize = frameSize == 0 ? 1024 : frameSize;
                //int frameSize必须传入位对齐数
                if (frameSize % 2 != 0){
                    // Example: a requested size of 1023 becomes 1024, and 1024 stays as it is.
                    frameSize += 1;
                }
                config.encoderFormat = "MP3";
                break;
            case AAC:
                config.encoderFormat = "AAC";
                // AAC uses 1024 for mono and 2048 for any other channel count, and never streams
                // frames. The whole file is delivered in onRecordFinished instead.
                frameSize = info.getAudioOptions().getNumberOfChannels() == 1 ? 1024 : 2048;
                config.recvFrameCallback = false;
                break;
            default:
                // Other formats pass a frame size of 0 and leave recvFrameCallback at the config's
                // default.
                frameSize = 0;
                break;
        }
        config.channelNum  = info.getAudioOptions().getNumberOfChannels();
        config.sampleRate  = info.getAudioOptions().getSampleRate();
        config.audioSource = convertAudioSrc(info.getAudioOptions().getAudioSource());
        config.frameSize   = frameSize;
        config.encodeBit = 2;
        config.checkRule = RuleCheck.getIns();

        // With a null callback, this call clears the listener on the shared record service.
        if (callback == null) {
            mAudioRecordService.setAudioRecordListener(null);
        } else {
            // Installing this listener replaces any earlier one on the shared service, so only the
            // latest startRecord caller gets events. Events that exist only on
            // APExAudioRecordCallback are dropped for a plain callback.
            mAudioRecordService.setAudioRecordListener(new APMAudioRecordListener() {
                @Override
                public void onFrameRecorded(byte[] encodedBytes, boolean isLastFrame) {
                    if (callback instanceof APExAudioRecordCallback) {
                        ((APExAudioRecordCallback) callback).onFrameRecorded(encodedBytes, isLastFrame);
                    }
                }

                // PCM buffers are not forwarded to either callback type.
                @Override
                public void onPCMData(short[] shortBuffer) {}

                @Override
                public void onRecordCancel() {
                    callback.onRecordCancel(info);
                }

                @Override
                public void onRecordError(int code, String msg) {
                    APAudioRecordRsp rsp = new APAudioRecordRsp();
                    rsp.setRetCode(code);
                    rsp.setMsg(msg);
                    callback.onRecordError(rsp);
                }

                @Override
                public void onRecordFinished(String outPutPath, long recordTime) {
                    // The service's final path and duration overwrite the values on info before
                    // the caller sees it. The long duration is narrowed to int.
                    info.setSavePath(outPutPath);
                    info.setDuration((int) recordTime);

                    // Because AAC recording does not stream frames, an extended callback gets the
                    // entire output file as one last frame, and only then the finish notification.
                    if (info.getAudioOptions().getFormat() == AudioFormat.AAC &&
                        callback instanceof APExAudioRecordCallback) {
                        byte[] bytes = ByteUtils.file2Bytes(outPutPath);
                        ((APExAudioRecordCallback) callback).onFrameRecorded(bytes,true);
                    }

                    callback.onRecordFinished(info);
                }

                @Override
                public void onRecordPause() {
                    if (callback instanceof APExAudioRecordCallback) {
                        ((APExAudioRecordCallback) callback).onRecordPause(info);
                    }
                }

                @Override
                public void onRecordProgress(long progress) {
                    logger.p("onRecordProgress >" + progress);
                    // Progress is narrowed from long to int for the callback.
                    callback.onRecordProgressUpdate(info, (int) progress);
                }

                @Override
                public void onRecordResume() {
                    if (callback instanceof APExAudioRecordCallback) {
                        ((APExAudioRecordCallback) callback).onRecordResume(info);
                    }
                }

                @Override
                public void onRecordStart() {
                    // Copies the local id and path from the config back into info, so the caller
                    // sees the values that were sent to the service.
                    info.setLocalId(config.localId);
                    info.setSavePath(config.recordPath);
                    callback.onRecordStart(info);
                }

                @Override
                public void onRecordStop() {
                    if (callback instanceof APExAudioRecordCallback) {
                        ((APExAudioRecordCallback) callback).onRecordStop(info);
                    }
                }

                @Override
                public void onAudioAmplitudeChange(double db) {
                    if (callback instanceof APExAudioRecordCallback) {
                        ((APExAudioRecordCallback) callback).onAudioDecibelChange(info, db);
                    }
                }
            });
        }

        // The listener is set before recording starts, so the start event already reaches the new
        // callback.
        mAudioRecordService.startRecord(config);
    }

    /**
     * Maps the four named sources onto MediaRecorder constants. Any other value falls back to
     * DEFAULT, while a null source throws NullPointerException from the enum switch.
     */
    private int convertAudioSrc(APAudioInfo.AudioSource audioSource) {
        int src = MediaRecorder.AudioSource.DEFAULT;
        switch (audioSource) {
            case SOURCE_CAMCORDER:
                src = MediaRecorder.AudioSource.CAMCORDER;
                break;
            case SOURCE_MIC:
                src = MediaRecorder.AudioSource.MIC;
                break;
            case SOURCE_VOICE_COMMUNICATION:
                src = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
                break;
            case SOURCE_VOICE_RECOGNITION:
                src = MediaRecorder.AudioSource.VOICE_RECOGNITION;
                break;
        }
        return src;
    }

    /**
     * Stop, cancel, pause and resume carry no recording id. They act on the service's current
     * recording, and its results come back through the listener installed by the last startRecord.
     */
    public void stopRecord() {
        mAudioRecordService.stopRecord();
    }

    public void cancelRecord() {
        mAudioRecordService.cancelRecord();
    }

    public void pauseRecord() {
        mAudioRecordService.pauseRecord();
    }

    public void resumeRecord() {
        mAudioRecordService.resumeRecord();
    }
}
