/*
 * Adapts the xmedia AudioCaptureService singleton to the AudioCapture base class. The constructor
 * wraps the caller's AudioCaptureCallback in a listener and routes xmedia logging into the
 * module's Log. initRecording builds a byte-mode config, and startRecording hands that config and
 * the listener to the service, so initRecording must run first; until then config is null. Byte
 * frames, capture status and errors reach the callback, while short-sample frames are ignored.
 */
package com.alipay.mobile.artvc.alipayCapturer;

import com.alipay.mobile.artvc.audio.AudioCapture;
import com.alipay.mobile.artvc.audio.AudioCaptureCallback;
import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.utilities.ContextUtility;
import com.alipay.xmedia.capture.api.APMAudioCaptureListener;
import com.alipay.xmedia.capture.api.APMAudioConfig;
import com.alipay.xmedia.capture.biz.audio.AudioCaptureService;
import com.alipay.xmedia.common.biz.utils.AppUtils;
import com.alipay.xmedia.serviceapi.log.APMLogger;

public class AlipayAudioCapturer extends AudioCapture {
    public interface CaptureCallback {

    }

    private APMAudioConfig config = null;
    private CaptureListener listener = null;

    private static final String BIZ_ID = "Android_ARTVC_MIC";
    private static final String TAG = "AlipayAudioCapturer";

    /**
     * Bridges xmedia listener events to the AudioCaptureCallback; every forwarding method does
     * nothing when the callback is null.
     */
    private class CaptureListener extends APMAudioCaptureListener {
        private AudioCaptureCallback callback = null;

        public CaptureListener(AudioCaptureCallback callback) {
            this.callback = callback;
        }

        /**
         * The config built in initRecording requests BYTE data, and this short-sample overload has
         * an empty body.
         */
        @Override
        public void onAudioFrameAvailable(short[] audioData, int size) {

        }

        @Override
        public void onAudioFrameAvailable(byte[] audioData, int size) {
            if (callback != null) {
                callback.onAudioFrameAvailable(audioData, size);
            }
        }

        @Override
        public void onAudioCaptureStatus(int status) {
            if (callback != null) {
                callback.onAudioCaptureStatus(status);
            }
        }

        @Override
        public void onError(int type, int errCode, String errorMsg) {
            if (callback != null) {
                callback.onError(type, errCode, errorMsg);
            }
        }
    }

    public AlipayAudioCapturer(AudioCaptureCallback callback) {
        listener = new CaptureListener(callback);

        // Field initializers run before the constructor body, so apmLogger, though declared
        // further down, is already non-null here.
        AppUtils.registerMediaService(APMLogger.class, apmLogger);

        AppUtils.setApplicationContext(ContextUtility.getContext());
    }

    @Override
    public int getSessionId() {
        return AudioCaptureService.INS.getSessionId();
    }

    @Override
    public void initRecording(int sampleRateInHz, int channel) {
        Log.I(TAG, "initRecording, " + sampleRateInHz + ", " + channel);

        APMAudioConfig.Builder builder = APMAudioConfig.newInstance(APMAudioConfig.CaptureDataType.BYTE);
        builder.business(BIZ_ID);
        builder.sampleRate(sampleRateInHz);
        builder.numberOfChannels(channel);
        // Frames are sized by duration, so the sample count follows the rate: at 48000 Hz, 10 ms
        // is 480 samples per channel.
        builder.frameSizeByMs(10);
        config = builder.build();
    }

    @Override
    public void startRecording() {
        Log.I(TAG, "startRecording");
        // Uses the config from the last initRecording call; calling this first passes null.
        AudioCaptureService.INS.start(config, listener);
    }

    @Override
    public void stopRecording() {
        Log.I(TAG, "stopRecording");
        AudioCaptureService.INS.stop();
    }

    /**
     * Maps each xmedia log level onto Log; p has no level of its own and goes out as info, and the
     * throwable variant reorders its arguments to match Log.E.
     */
    private APMLogger apmLogger = new APMLogger() {
        @Override
        public void v(String tag,String msg){
            Log.V(tag, msg);
        }
        public void d(String tag,String msg){
            Log.D(tag, msg);
        }
        public void i(String tag,String msg){
            Log.I(tag, msg);
        }
        public void p(String tag,String msg){
            Log.I(tag, msg);
        }
        public void w(String tag,String msg){
            Log.W(tag, msg);
        }

        public void e(String tag,String msg){
            Log.E(tag, msg);
        }
        public void e(String tag,String msg,Throwable e){
            Log.E(tag, e, msg);
        }
    };
}
