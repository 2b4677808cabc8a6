/*
 * Plays a local video file in a loop on its own surface and enlarges it to fill a given area,
 * centred and cropped. The MediaPlayer exists only while the surface does: surfaceCreated builds
 * it and replays the last path, surfaceDestroyed releases it, and surfaceReady tracks this.
 * setPosterDataSource cancels any earlier RestMediaAsyncTask and starts one that resets, loads and
 * prepares the player off the UI thread. onPrepared then resizes the view, starts playback and,
 * 250 ms later, reports dataSourcePath through playingCallback.
 */
package com.taobao.movie.android.commonui.widget.cover;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.io.IOException;

public class VerticalFullScrVideoView extends SurfaceView implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener {
    private static final String TAG = VerticalFullScrVideoView.class.getSimpleName();
    private Context context;
    /**
     * Non-null only between surfaceCreated and surfaceDestroyed; every user checks it for null
     * first.
     */
    private MediaPlayer mediaPlayer = null;
    /**
     * The file last given to the player by the task. Only resetPlayer clears it, so it survives
     * surfaceDestroyed and lets surfaceCreated replay it.
     */
    String dataSourcePath = null;
    /**
     * The most recently started task, kept so a newer source can cancel it.
     */
    private VerticalFullScrVideoView.RestMediaAsyncTask mediaTask = null;
    /**
     * The area the video must cover, set by setSurfaceOriginalSize. While either value is zero,
     * onPrepared neither starts the player nor fires the callback.
     */
    private int surfaceWidth;
    private int surfaceHeight;
    /**
     * Every player call is guarded by this flag. surfaceCreated and surfaceChanged set it;
     * surfaceDestroyed clears it.
     */
    private boolean surfaceReady = false;
    MovieVideoView.Callback playingCallback = null;

    public VerticalFullScrVideoView(Context context) {
        super(context);
        this.context = context;
        this.init();
    }

    public VerticalFullScrVideoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        this.init();
    }

    public VerticalFullScrVideoView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.context = context;
        this.init();
    }

    private void init() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Lets the surface lifecycle create and release the player.
        this.getHolder().addCallback(this);
    }

    public void setPosterDataSource(String variable) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if(this.mediaTask != null) {
            // cancel(true) may interrupt the previous task's thread. The new task runs regardless.
            this.mediaTask.cancel(true);
        }

        this.mediaTask = new VerticalFullScrVideoView.RestMediaAsyncTask(variable);
        // The Integer argument is never read by doInBackground.
        this.mediaTask.execute(new Integer[]{Integer.valueOf(0)});
    }

    public void pausePosterVideo() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Nothing happens without a player, a loaded path and a ready surface.
        if(this.mediaPlayer != null && this.dataSourcePath != null && this.surfaceReady) {
            this.mediaPlayer.pause();
        }

    }

    public boolean isPlaying() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return this.mediaPlayer == null?false:this.mediaPlayer.isPlaying();
    }

    /**
     * Re-submits the last path rather than calling start. If the same path is still playing, the
     * task only re-sends the callback; a paused player is not playing, so it is reset and prepared
     * from the beginning. Returns whether anything was submitted.
     */
    public boolean restartPosterVideo() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        LogCatLog.i("restartPosterVideo", "restartPosterVideo=========== " + this.surfaceReady);
        if(this.mediaPlayer != null && this.dataSourcePath != null && this.surfaceReady) {
            this.setPosterDataSource(this.dataSourcePath);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Set before the restart call below, whose guard requires it.
        this.surfaceReady = true;
        this.mediaPlayer = new MediaPlayer();
        // Looping is set again in the task after each reset, because reset clears it.
        this.mediaPlayer.setLooping(true);
        this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        this.mediaPlayer.setOnCompletionListener(this);
        this.mediaPlayer.setOnErrorListener(this);
        this.mediaPlayer.setOnInfoListener(this);
        this.mediaPlayer.setOnPreparedListener(this);
        this.mediaPlayer.setOnVideoSizeChangedListener(this);

        try {
            this.mediaPlayer.setDisplay(holder);
        } catch (IllegalArgumentException ignored) {
            ;
        }

        LogCatLog.i("restartPosterVideo", "surfaceCreated===========2 " + this.surfaceReady);
        // On the first creation dataSourcePath is null, so this returns false and does nothing.
        // After a destroy and recreate, it replays the remembered file on the new player.
        this.restartPosterVideo();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int surfaceFormat, int surfaceWidth, int surfaceHeight) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.surfaceReady = true;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        LogCatLog.i("restartPosterVideo", "surfaceDestroyed=========== " + this.surfaceReady);
        this.surfaceReady = false;
        // Released and nulled so that the null checks elsewhere skip the dead player;
        // dataSourcePath is kept for the next surfaceCreated.
        if(this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        // Returning false makes MediaPlayer call onCompletion, which does nothing here.
        boolean handled = false;
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return handled;
    }

    @Override
    public boolean onInfo(MediaPlayer player, int what, int extra) {
        boolean handled = false;
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return handled;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        int videoWidth = this.mediaPlayer.getVideoWidth();
        int videoHeight = this.mediaPlayer.getVideoHeight();
        float videoRatio = (float)videoWidth / (float)videoHeight;
        int width = this.surfaceWidth;
        int height = this.surfaceHeight;
        float surfaceRatio = (float)width / (float)height;
        if(videoHeight != 0 && videoWidth != 0 && height != 0 && width != 0) {
            // Enlarge the view to cover the original area and center it with (negative) margins.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)this.getLayoutParams();
            // Example: an area of 600x800 (ratio 0.75) and a 1280x720 video (ratio 1.78) give a
            // width of 1422 and a height of 800. The left margin is (600-1422)/2 = -411 and the
            // right one (-821)/2 = -410, since integer division truncates toward zero.
            if(videoRatio > surfaceRatio) {
                layoutParams.width = (int)((float)height * videoRatio);
                layoutParams.height = height;
                layoutParams.setMargins((this.surfaceWidth - layoutParams.width) / 2, 0, (this.surfaceWidth - layoutParams.width + 1) / 2, 0);
            } else {
                layoutParams.width = width;
                // Example: an area of 1080x600 and a 1920x1080 video give a width of 1080 and a
                // height of 607. The top margin is -7/2+1 = -2 and the bottom one -6/2-1 = -4.
                layoutParams.height = (int)((float)width / videoRatio);
                layoutParams.setMargins(0, (this.surfaceHeight - layoutParams.height) / 2 + 1, 0, (this.surfaceHeight - layoutParams.height + 1) / 2 - 1);
            }

            // The cast requires a FrameLayout parent, which MovieVideoView provides.
            this.setLayoutParams(layoutParams);
            this.mediaPlayer.start();
            LogCatLog.i("restartPosterVideo", "player start()========= " + this.surfaceReady);
            this.schedulePlayingCallback();
        }
    }

    /**
     * The 250 ms delay lets the first frames render before the cover is hidden. dataSourcePath is
     * read when the runnable runs, not when it is scheduled. doInBackground also calls this, which
     * works because View.postDelayed may be called from any thread.
     */
    private void schedulePlayingCallback() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if(this.playingCallback != null) {
            this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
                    VerticalFullScrVideoView.this.playingCallback.prepared(VerticalFullScrVideoView.this.dataSourcePath);
                }
            }, 250L);
        }

    }

    @Override
    public void onSeekComplete(MediaPlayer player) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer player, int width, int height) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    }

    public void setPosterPlayingCallback(MovieVideoView.Callback callback) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.playingCallback = callback;
    }

    /**
     * Only doInBackground is overridden, so the result (always null) is unused. prepare blocks
     * inside the background thread.
     */
    public class RestMediaAsyncTask extends AsyncTask<Integer, Void, String> {
        String path = null;

        RestMediaAsyncTask(String path) {
            this.path = path;
        }

        @Override
        protected String doInBackground(Integer... params) {
            H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);

            try {
                // If the player doesn't exist yet or the surface isn't ready, nothing happens and
                // the path is not recorded, so surfaceCreated cannot replay it later.
                if(VerticalFullScrVideoView.this.mediaPlayer != null && this.path != null && VerticalFullScrVideoView.this.surfaceReady) {
                    // Already playing this file: the playback is kept and only the callback is
                    // re-sent, so a cover shown again by MovieVideoView is hidden again.
                    if(VerticalFullScrVideoView.this.mediaPlayer.isPlaying() && this.path.equals(VerticalFullScrVideoView.this.dataSourcePath)) {
                        VerticalFullScrVideoView.this.schedulePlayingCallback();
                    } else {
                        // Recorded before reset, so the path is remembered even if loading then
                        // fails.
                        VerticalFullScrVideoView.this.dataSourcePath = this.path;
                        LogCatLog.i("restartPosterVideo", "doInBackground=========== " + VerticalFullScrVideoView.this.surfaceReady);
                        // A player that already holds a source must go back to the idle state
                        // before setDataSource is accepted.
                        VerticalFullScrVideoView.this.mediaPlayer.reset();
                        VerticalFullScrVideoView.this.mediaPlayer.setDataSource(this.path);
                        VerticalFullScrVideoView.this.mediaPlayer.setLooping(true);
                        VerticalFullScrVideoView.this.mediaPlayer.prepare();
                    }
                }
            } catch (IOException e) {
                // An IOException from setDataSource or prepare is only logged; the player stays
                // unprepared and onPrepared never runs.
                LogCatLog.e(VerticalFullScrVideoView.TAG, e);
            }

            return null;
        }
    }

    /**
     * Clears the path first, stops only a playing player, then resets it to idle. The player
     * object itself is kept.
     */
    private void resetPlayer() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.dataSourcePath = null;
        if(this.mediaPlayer != null) {
            if(this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.stop();
            }

            this.mediaPlayer.reset();
        }

    }

    public void resetPosterVideo(String path) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // && binds tighter than ||. Example: null always resets. "b" resets when "a" is loaded,
        // and nothing happens when "b" is loaded or when no path is loaded.
        if(TextUtils.isEmpty(path) || !TextUtils.isEmpty(this.dataSourcePath) && !path.equals(this.dataSourcePath)) {
            this.resetPlayer();
        }
    }

    /**
     * Read only in onPrepared, so it must be set before preparation finishes.
     */
    public void setSurfaceOriginalSize(int originalWidth, int originalHeight) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.surfaceHeight = originalHeight;
        this.surfaceWidth = originalWidth;
    }
}
