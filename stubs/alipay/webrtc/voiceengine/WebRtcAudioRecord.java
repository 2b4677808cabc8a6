// Stand-in for the real-time media SDK's audio recorder (alipay.webrtc.voiceengine): keeps the mute flag and error callback; nothing records.
package alipay.webrtc.voiceengine;

public final class WebRtcAudioRecord {
    private static volatile boolean microphoneMute;
    private static ErrorCallback errorCallback;

    public enum AudioRecordStartErrorCode {
        AUDIO_RECORD_START_EXCEPTION,
        AUDIO_RECORD_START_STATE_MISMATCH
    }

    public interface ErrorCallback {
        void onError(String errorMessage);
    }

    public interface WebRtcAudioRecordErrorCallback {
        void onWebRtcAudioRecordInitError(String errorMessage);

        void onWebRtcAudioRecordStartError(AudioRecordStartErrorCode errorCode, String errorMessage);

        void onWebRtcAudioRecordError(String errorMessage);
    }

    public static void setErrorCallback(ErrorCallback callback) {
        errorCallback = callback;
    }

    public static void setMicrophoneMute(boolean mute) {
        microphoneMute = mute;
    }
}
