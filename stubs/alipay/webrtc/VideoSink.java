// Stand-in for the real-time media SDK's frame sink (alipay.webrtc).
package alipay.webrtc;

import android.graphics.Bitmap;

public interface VideoSink {
    void onFrame(VideoFrame frame);

    interface errorListener {
        void snapImage(Bitmap bitmap);
    }
}
