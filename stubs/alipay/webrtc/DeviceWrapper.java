// Stand-in for the real-time media SDK's audio-device helper (alipay.webrtc): the platform's output sample rate.
package alipay.webrtc;

import android.media.AudioManager;

public final class DeviceWrapper {
    public static int getAudioSampleRateLevel(AudioManager audioManager) {
        try {
            String rate = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
            return rate != null ? Integer.parseInt(rate) : 16000;
        } catch (Exception e) {
            return 16000;
        }
    }

    public static boolean checkPcmDataNeedAGC() {
        return false;
    }
}
