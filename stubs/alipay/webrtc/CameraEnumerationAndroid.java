// Stand-in for the real-time media SDK's capture formats (alipay.webrtc): frame-rate ranges and the closest-range choice.
package alipay.webrtc;

import java.util.List;

public class CameraEnumerationAndroid {
    public static class CaptureFormat {
        public static class FramerateRange {
            public int min;
            public int max;

            public FramerateRange(int min, int max) {
                this.min = min;
                this.max = max;
            }

            @Override
            public String toString() {
                return "[" + (min / 1000f) + ":" + (max / 1000f) + "]";
            }
        }
    }

    /** The range whose bounds are nearest the wanted frame rate (in frames per second). */
    public static CaptureFormat.FramerateRange getClosestSupportedFramerateRange(List<CaptureFormat.FramerateRange> ranges, int framerate) {
        int wanted = framerate * 1000;
        CaptureFormat.FramerateRange best = null;
        long bestScore = Long.MAX_VALUE;
        for (CaptureFormat.FramerateRange r : ranges) {
            long score = Math.abs((long) r.max - wanted) + Math.abs((long) r.min - wanted) / 4;
            if (score < bestScore) {
                bestScore = score;
                best = r;
            }
        }
        return best;
    }
}
