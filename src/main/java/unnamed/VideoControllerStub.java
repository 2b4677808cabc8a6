/*
 * Satisfies IDXVideoController without doing anything: each method it overrides evaluates throw
 * null, so any append, play, skip, delete or clear call fails at once with a NullPointerException.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.taobao.android.dinamicx.videoc.core.IDXVideoController;

/**
 * 未实现的控制器，所有方法都会抛出异常
 */
public class VideoControllerStub<VideoData, Video> implements IDXVideoController<VideoData, Video> {

    @Override
    public void appendVideo(@NonNull VideoData info, @NonNull String renderViewId) {
        // Throwing a null reference makes the JVM throw a NullPointerException instead.
        throw null;
    }

    @Override
    public void playNextVideo(@NonNull Video video, @NonNull String renderViewId) {
        throw null;
    }

    @Override
    public void skipToNextVideo(@NonNull Video video, @NonNull String renderViewId) {
        throw null;
    }

    @Override
    public void deleteVideo(@NonNull VideoData info, @NonNull String renderViewId, boolean finished) {
        throw null;
    }

    @Override
    public void clearVideos(@NonNull String renderViewId) {
        throw null;
    }

    @Override
    public void clearVideos() {
        throw null;
    }
}
