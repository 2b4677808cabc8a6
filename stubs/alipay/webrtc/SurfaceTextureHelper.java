// Stand-in for the real-time media SDK's surface-texture helper (alipay.webrtc): a texture on its own handler thread; frames are not turned into GL buffers here.
package alipay.webrtc;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;

public class SurfaceTextureHelper {
    private final Handler handler;
    private final SurfaceTexture surfaceTexture;
    private OnTextureFrameAvailableListener listener;

    private SurfaceTextureHelper(Handler handler) {
        this.handler = handler;
        this.surfaceTexture = new SurfaceTexture(0);
    }

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        HandlerThread thread = new HandlerThread(threadName);
        thread.start();
        return new SurfaceTextureHelper(new Handler(thread.getLooper()));
    }

    public interface OnTextureFrameAvailableListener {
        void onTextureFrameAvailable(int oesTextureId, float[] transformMatrix, long timestampNs);
    }

    public void startListening(OnTextureFrameAvailableListener listener) {
        this.listener = listener;
    }

    public void stopListening() {
        this.listener = null;
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public Handler getHandler() {
        return handler;
    }

    public void returnTextureFrame() {
    }

    public VideoFrame.TextureBuffer createTextureBuffer(final int width, final int height, android.graphics.Matrix transformMatrix) {
        return new VideoFrame.TextureBuffer() {
            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public void release() {
            }
        };
    }

    public void dispose() {
        listener = null;
        surfaceTexture.release();
        handler.getLooper().quit();
    }
}
