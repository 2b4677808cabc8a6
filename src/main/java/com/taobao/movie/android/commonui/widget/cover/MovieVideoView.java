/*
 * Shows a cover image over a looping video and uncovers the video only once it is actually
 * playing. Both children fill the frame, and the cover sits on top. setVideoUrl records the URL in
 * videoPath, shows the cover and asks FileCacheManager for a local file. A cached file is played
 * on the next message-queue turn; otherwise this view registers as a download listener and plays
 * the file from onFinish. After the player starts, the video view calls prepared, and
 * hideCoverIfCached hides the cover only if that file still belongs to videoPath.
 */
package com.taobao.movie.android.commonui.widget.cover;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.facebook.drawee.drawable.ScalingUtils;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;

import unnamed.FileCacheManager;
import unnamed.FileDownloadListener;

public class MovieVideoView extends FrameLayout implements FileDownloadListener {
    /**
     * The URL from the latest setVideoUrl call. Posted playback runnables and hideCoverIfCached
     * compare against it, so results for an older URL are ignored.
     */
    String videoPath;
    FileCacheManager cacheManager;
    /**
     * Handed to the video view on every playback start. It fires after the player has started, and
     * only then may the cover be hidden.
     */
    MovieVideoView.Callback callback = new Callback() {
        @Override
        public void prepared(String path) {
            H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            MovieVideoView.this.hideCoverIfCached(path);
        }
    };
    SimpleDraweeView imageView;
    VerticalFullScrVideoView videoView;

    public MovieVideoView(Context context) {
        super(context);
        this.initViews(context);
    }

    public MovieVideoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initViews(context);
    }

    public MovieVideoView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.initViews(context);
    }

    private void initViews(Context context) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.cacheManager = FileCacheManager.getInstance(context);
        this.videoView = new VerticalFullScrVideoView(context);
        this.imageView = new SimpleDraweeView(context);
        this.imageView.getHierarchy().a(ScalingUtils.ScaleType.CENTER_CROP);
        // -1 is MATCH_PARENT, so the video fills the frame; its real size is set later in
        // onPrepared.
        this.videoView.setLayoutParams(new LayoutParams(-1, -1));
        this.addView(this.videoView);
        this.imageView.setLayoutParams(new LayoutParams(-1, -1));
        // Added after the video view, so FrameLayout draws it on top and it hides the video until
        // it is made invisible.
        this.addView(this.imageView);
    }

    /**
     * The URL is stored before loadCover so that its posted runnable sees the new value. An empty
     * videoUrl makes the video view reset its player and makes loadCover do nothing, which leaves
     * only the cover.
     */
    public void setVideoUrl(String imageUrl, String videoUrl) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.videoPath = videoUrl;
        this.imageView.setUrl(imageUrl);
        this.imageView.setVisibility(View.VISIBLE);
        this.videoView.resetPosterVideo(videoUrl);
        this.loadCover(videoUrl);
    }

    public void pause() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // The cover is shown again before pausing, so the frozen frame stays hidden until the next
        // prepared callback.
        this.imageView.setVisibility(View.VISIBLE);
        this.videoView.pausePosterVideo();
    }

    public void restart() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.imageView.setVisibility(View.VISIBLE);
        // If the same file is still playing, the video view only re-sends prepared, which hides
        // the cover again. Otherwise the video is prepared from the start.
        this.videoView.restartPosterVideo();
    }

    public void stop() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.imageView.setVisibility(View.VISIBLE);
        // A null path always resets the player and clears its loaded path, so a later restart has
        // nothing to replay.
        this.videoView.resetPosterVideo((String)null);
    }

    public void hide() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.imageView.setVisibility(View.VISIBLE);
        this.videoView.pausePosterVideo();
    }

    // Plays the cached file once the view has been laid out, otherwise waits for the download to finish.
    private void loadCover(final String url) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if(!TextUtils.isEmpty(url)) {
            // An empty result means the file is not cached yet.
            final String touchedFile = this.cacheManager.getFilePath(url);
            if(TextUtils.isEmpty(touchedFile)) {
                // This view waits for the download; onFinish takes over from here.
                this.cacheManager.addListenerDefault(url, this);
            } else {
                // Deferred to the message queue so the cover has a measured size first.
                this.videoView.post(new Runnable() {
                    @Override
                    public void run() {
                        // setVideoUrl may have been called again before this runs, so a stale URL
                        // is ignored.
                        if(url.equals(MovieVideoView.this.videoPath)) {
                            MovieVideoView.this.startPosterPlayback(touchedFile);
                        }
                    }
                });
            }

        }
    }

    /**
     * The cover fills the frame, so its measured size is the area the video must cover; it is zero
     * before layout. The callback is set before the data source so that it is in place when
     * preparation ends. An empty path does nothing.
     */
    final void startPosterPlayback(String playingFile) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if(!TextUtils.isEmpty(playingFile)) {
            this.videoView.setSurfaceOriginalSize(this.imageView.getMeasuredWidth(), this.imageView.getMeasuredHeight());
            this.videoView.setPosterPlayingCallback(this.callback);
            this.videoView.setPosterDataSource(playingFile);
        }
    }

    final void hideCoverIfCached(String path) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if(!TextUtils.isEmpty(path)) {
            // Example: if videoPath changed after this file started preparing, the cache path
            // differs and the cover stays visible. INVISIBLE keeps the cover's layout size, which
            // startPosterPlayback measures.
            if(path.equals(this.cacheManager.getFilePath(this.videoPath))) {
                this.imageView.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public void onFinish(final String url, final String filePath) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Posted to the video view's queue, the same way as the cached case, and dropped if
        // videoPath has changed meanwhile.
        this.videoView.post(new Runnable() {
            @Override
            public void run() {
                H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
                if(url.equals(MovieVideoView.this.videoPath)) {
                    MovieVideoView.this.startPosterPlayback(filePath);
                }
            }
        });
    }

    @Override
    public void onFailed(String url, int errorCode, String message) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    }

    public interface Callback {
        void prepared(String path);
    }
}
