// Stand-in for the real-time media SDK's audio-effect settings (alipay.webrtc.voiceengine): settings kept, no audio engine.
package alipay.webrtc.voiceengine;

public final class WebRtcAudioUtils {
    private static boolean aec;
    private static boolean agc;
    private static boolean ns;

    public static void setWebRtcBasedAcousticEchoCanceler(boolean enable) {
        aec = enable;
    }

    public static void setWebRtcBasedAutomaticGainControl(boolean enable) {
        agc = enable;
    }

    public static void setWebRtcBasedNoiseSuppressor(boolean enable) {
        ns = enable;
    }
}
