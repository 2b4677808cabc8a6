// Stand-in for the real-time media SDK's GL renderer (alipay.webrtc): only its frame-listener type is used.
package alipay.webrtc;

import android.graphics.Bitmap;

public class EglRenderer {
    public interface FrameListener {
        void onFrame(Bitmap frame);
    }
}
