// Stand-in for the real-time media SDK's audio player (alipay.webrtc.voiceengine): keeps the error callback; nothing plays.
package alipay.webrtc.voiceengine;

public final class WebRtcAudioTrack {
    private static ErrorCallback errorCallback;

    public enum AudioTrackStartErrorCode {
        AUDIO_TRACK_START_EXCEPTION,
        AUDIO_TRACK_START_STATE_MISMATCH
    }

    public interface ErrorCallback {
        default void onError(String errorMessage) {
        }

        default void onWebRtcAudioTrackInitError(String errorMessage) {
        }

        default void onWebRtcAudioTrackStartError(AudioTrackStartErrorCode errorCode, String errorMessage) {
        }

        default void onWebRtcAudioTrackError(String errorMessage) {
        }
    }

    public static void setErrorCallback(ErrorCallback callback) {
        errorCallback = callback;
    }
}
