// Stand-in for the real-time media SDK's audio settings (alipay.webrtc.voiceengine): settings kept, no audio engine.
package alipay.webrtc.voiceengine;

public final class WebRtcAudioManager {
    private static boolean blacklistOpenSLES;

    public static void setBlacklistDeviceForOpenSLESUsage(boolean enable) {
        blacklistOpenSLES = enable;
    }
}
