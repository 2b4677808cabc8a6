// Stand-in for the real-time media SDK's file capturer (alipay.webrtc): no frames are read; start reports failure to its observer.
package alipay.webrtc;

import android.content.Context;

public class FileVideoCapturer implements VideoCapturer {
    private CapturerObserver observer;

    public FileVideoCapturer(String inputFile) {
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver) {
        this.observer = capturerObserver;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        if (observer != null) {
            observer.onCapturerStarted(false);
        }
    }

    @Override
    public void stopCapture() {
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isScreencast() {
        return false;
    }
}
