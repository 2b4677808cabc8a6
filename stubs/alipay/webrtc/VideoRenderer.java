// Stand-in for the real-time media SDK's older renderer interface (alipay.webrtc).
package alipay.webrtc;

public class VideoRenderer {
    public interface Callbacks {
        void renderFrame(I420Frame frame);
    }

    public static class I420Frame {
        public final int width;
        public final int height;

        public I420Frame(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static void renderFrameDone(I420Frame frame) {
    }
}
