/*
 * Plays a video into a TextureView through a MediaPlayer obtained from the shared
 * MediaPlayerManager, and forwards player and surface callbacks as notifications. A player is
 * prepared only once a URI, a context and a Surface all exist, so startVideo or
 * onSurfaceTextureAvailable prepares it, whichever finds the other condition already met. Every
 * player call is gated on the integer playState, while wantPlay, shouldPlay, targetState, paused
 * and needsReset carry playback intent across surface loss, pauses and manager player switches.
 * Below API 16 the Surface is released and rebuilt with each texture; from 16 the first
 * SurfaceTexture is kept and reattached. Below API 19 the owning activity's pause and resume also
 * pause and resume playback.
 */
package com.taobao.avplayer.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;

import com.pnf.dex2jar2;
import com.taobao.avplayer.controller.MediaPlayerManager;
import com.taobao.avplayer.util.DWLogUtils;
import com.taobao.avplayer.util.DWSystemUtils;
import com.taobao.avplayer.util.MeasureHelper;

import java.util.ArrayList;

@SuppressWarnings({"deprecation", "ResourceType"})
public class TextureVideoView extends BaseVideoView implements Application.ActivityLifecycleCallbacks, TextureView.SurfaceTextureListener {
    TextureView textureView;
    String tag = "DefaultVideoView";
    // First texture seen on API 16+, reattached to the view whenever it becomes available again so
    // the Surface built on it stays valid.
    private SurfaceTexture surfaceTexture;
    private MediaPlayer mediaPlayer;
    // Copied from pauseVideo's flag; while true, onPrepared skips notifyPrepared.
    private boolean paused;
    private ArrayList<TextureView.SurfaceTextureListener> surfaceTextureListeners;
    // Last duration read from the player; returned as-is when the state forbids querying, and 0
    // before the first read.
    private int duration;

    public TextureVideoView(Context context) {
        super(context);
    }

    @Override
    protected void createView() {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        measureHelper = new MeasureHelper();
        textureView = new DWTextureView(context, measureHelper);
        textureView.setSurfaceTextureListener(this);
        // Registered with the global application, and only release unregisters it, so a view that
        // is never released stays referenced by the application.
        DWSystemUtils.application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public View getView() {
        return textureView;
    }

    // Does nothing without both a URI and a context; once the manager hands back a player, the
    // state drops to 0.
    protected void prepareMediaPlayer() {
        if (videoUri != null && context != null) {
            mediaPlayer = MediaPlayerManager.getInstance().preparePlayer(this);
            playState = 0;
        }
    }

    @Override
    public void setVideoUri(Uri uri) {
        videoUri = uri;
    }

    @Override
    public void startVideo() {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        // wantPlay is what lets onPrepared and playVideo actually start the player later.
        wantPlay = true;
        markStarted();
        if (DWSystemUtils.isDebug()) {
            DWLogUtils.debug("DefaultVideoView", "startVideo >>> play state:" + playState);
        }
        // Without a surface nothing is prepared here; onSurfaceTextureAvailable prepares once it
        // sees state 0.
        if (isStartable(playState) && surface != null) {
            prepareMediaPlayer();
            needsReset = false;
        } else {
            // A player already in state 5 is resumed directly instead of being prepared again.
            if (mediaPlayer != null && playState == 5) {
                mediaPlayer.start();
                notifyPlaybackStarted();
            }
        }
    }

    @Override
    public void playVideo() {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        markStarted();
        try {
            if (DWSystemUtils.isDebug()) {
                DWLogUtils.debug("DefaultVideoView", "playVideo >>> play state:" + playState);
            }
            // Starts only if startVideo set wantPlay earlier and the state is 2, 4 or 5;
            // exceptions from start are logged and swallowed.
            if (mediaPlayer != null && wantPlay &&
                    (playState == 2 || playState == 5 || playState == 4)) {
                mediaPlayer.start();
                notifyPlaybackResumed();
            }
        } catch (Exception e) {
            DWLogUtils.debug("DefaultVideoView", "playVideo >>> " + e.getMessage());
        }
    }

    public void markStarted() {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        shouldPlay = true;
        // Only a targetState of 2 is rewritten, to 1; for example 4 stays 4.
        targetState = targetState != 2 ? targetState : 1;
    }

    @Override
    public void pauseVideo(boolean userInitialized) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        // shouldPlay is cleared only by a pause that is not user-initiated; a user-initiated pause
        // keeps it, which lets the surface and activity-resume paths restart playback later.
        shouldPlay = shouldPlay && !userInitialized ? userInitialized : shouldPlay;
        paused = userInitialized;
        if (DWSystemUtils.isDebug()) {
            DWLogUtils.debug("DefaultVideoView", "pauseVideo >>> play state:" + playState);
        }
        // States 2, 3, 6 and 7 skip the player pause and leave the playback state untouched.
        if (mediaPlayer != null && playState != 7 &&
                playState != 2 && playState != 6 && playState != 3) {
            mediaPlayer.pause();
            clearPlaybackState(userInitialized);
        }
    }

    @Override
    public void seekAndRecord(int currentPosition) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        // Seeks in any state but 0, 3, 6 and 7, and records the position through updatePosition
        // except in state 4.
        if (mediaPlayer != null && playState != 0 &&
                playState != 7 && playState != 3 && playState != 6) {
            mediaPlayer.seekTo(currentPosition);
            if (playState != 4) {
                updatePosition(currentPosition);
            }
        }
    }

    @Override
    public void seekQuietly(int position) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        // Unlike seekAndRecord this also seeks in state 0 and never records the position.
        if (mediaPlayer != null && playState != 7 &&
                playState != 3 && playState != 6) {
            mediaPlayer.seekTo(position);
        }
    }

    @Override
    public void detachVideo() {
        // Leaves the manager first, which sets state 6, so listeners told of the close see a
        // detached view.
        unregisterFromManager();
        notifyVideoClosed();
    }

    @Override
    public void suspendPlayback() {
        markSuspended();
    }

    @Override
    public void resumePlayback() {
        markResumed();
    }

    @Override
    public boolean isPlaying() {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        // Short-circuiting means the player is queried only outside states 0, 3, 6 and 7.
        return mediaPlayer != null &&
                playState != 0 && playState != 7 &&
                playState != 3 && playState != 6 &&
                mediaPlayer.isPlaying();
    }

    /*****************MediaPlayer listener start*************************/
    @Override
    public void onCompletion(MediaPlayer mp) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        // Completion reported in any state other than 1 is ignored.
        if (playState == 1) {
            notifyPlaybackCompleted();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        if (DWSystemUtils.isDebug()) {
            DWLogUtils.debug("DefaultVideoView", "onError >>> what: " + what + ", extra :" + extra);
        }
        try {
            // stop and reset can throw on a player in an invalid state; that is swallowed so the
            // error still reaches listeners.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.reset();
            }
        } catch (Exception e) {
        }
        notifyError(mp, what, extra);
        // Returning true marks the error handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        notifyInfo(mp, what, extra);
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        if (DWSystemUtils.isDebug()) {
            DWLogUtils.debug("DefaultVideoView", "onPrepared >>> play state:" + playState);
        }
        // If the manager reports a resume and targetState is 2 or 4, the player is only marked
        // state 2 and waits for playVideo. A resume with targetState 1 only reports start; any
        // other case runs the full prepare path below.
        boolean afterSwitch = MediaPlayerManager.getInstance().resumePlayer(this);
        if (!afterSwitch || (targetState != 2 && targetState != 4)) {
            if (afterSwitch && targetState == 1) {
                notifyPlaybackStarted();
            } else {
                if (!paused) { //pause
                    notifyPrepared(mp);
                }
                // Seeking comes after starting, so a positive savedPosition restores the spot the
                // stream had reached.
                if (wantPlay && mediaPlayer != null) {
                    mediaPlayer.start();
                    notifyPlaybackStarted();
                }
                if (savedPosition > 0 && mediaPlayer != null) {
                    mediaPlayer.seekTo(savedPosition);
                }
            }
        } else {
            playState = 2;
        }
    }

    /*****************MediaPlayer listener end*************************/

    /*****************TextureView listener start*************************/
    public void addSurfaceTextureListener(TextureView.SurfaceTextureListener listener) {
        // Null is ignored, the list is created on first use, and a listener already present (by
        // equals) is not added twice.
        if (listener != null) {
            if (surfaceTextureListeners == null) {
                surfaceTextureListeners = new ArrayList<>();
            }
            if (!surfaceTextureListeners.contains(listener)) {
                surfaceTextureListeners.add(listener);
            }
        }
    }

    public void removeSurfaceTextureListener(TextureView.SurfaceTextureListener listener) {
        // Removing an absent listener is a no-op.
        if (listener != null && surfaceTextureListeners != null && surfaceTextureListeners.contains(listener)) {
            surfaceTextureListeners.remove(listener);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        if (DWSystemUtils.isDebug()) {
            DWLogUtils.verbose("DefaultVideoView", "onSurfaceTextureAvailable");
        }
        surfaceWidth = width;
        surfaceHeight = height;

        // A pending reset reopens a player through the manager from state 0, and the preparation
        // branch below is then skipped.
        if (needsReset) {
            playState = 0;
            mediaPlayer = MediaPlayerManager.getInstance().openPlayer(this);
        }
        // Below API 16 each new texture gets a fresh Surface; from 16 the existing Surface is
        // kept.
        surface = (Build.VERSION.SDK_INT < 16) ? new Surface(surfaceTexture) : surface;
        // Reattaching the saved texture keeps the kept Surface bound to what the view draws.
        if (this.surfaceTexture != null && Build.VERSION.SDK_INT >= 16) {
            textureView.setSurfaceTexture(this.surfaceTexture);
        }
        // Reached on API 16+ the first time only; below 16 the Surface was just created above, so
        // this.surfaceTexture stays null there.
        if (surface == null) {
            surface = new Surface(surfaceTexture);
            this.surfaceTexture = surfaceTexture;
        }
        notifyListenersAvailable(surfaceTexture, width, height);
        if (!needsReset && playState != 6) {
            if (playState == 0) {
                prepareMediaPlayer();
            } else {
                // Below API 16 the rebuilt Surface is handed back to the player and the position
                // saved at destroy time restored.
                if (mediaPlayer != null && Build.VERSION.SDK_INT < 16) {
                    mediaPlayer.setSurface(surface);
                    mediaPlayer.seekTo(savedPosition);
                }
                if (mediaPlayer != null && shouldPlay && playState != 4) {
                    playVideo();
                }
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        if (DWSystemUtils.isDebug()) {
            DWLogUtils.verbose("DefaultVideoView", "onSurfaceTextureSizeChanged >>> width:" + width + "，height:" + height);
        }
        surfaceWidth = width;
        surfaceHeight = height;
        // A resize in state 1 restarts the player; other states only record the new size.
        boolean available = this.playState == 1 ? true : false;
        if (mediaPlayer != null && available) {
            mediaPlayer.start();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        if (DWSystemUtils.isDebug()) {
            DWLogUtils.verbose("DefaultVideoView", "onSurfaceTextureDestroyed");
        }
        // Only states 1, 2, 4 and 5 react; a playing player is paused as user-initiated, so
        // shouldPlay survives for the next available callback.
        if (playState == 5 || playState == 4 || playState == 2 || playState == 1) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                pauseVideo(true);
            }
            if (Build.VERSION.SDK_INT < 16) {
                // State 4 stores 0 so rebuilding restarts from the beginning; other states store
                // the current position.
                savedPosition = playState == 4 ? 0 : mediaPlayer.getCurrentPosition();
                surface.release();
                surface = null;
                mediaPlayer.setSurface(null);
            }
        }
        // Returning true below API 16 lets the TextureView release the texture; false from 16
        // keeps it alive for reattachment.
        return Build.VERSION.SDK_INT < 16;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        notifyListenersUpdated(surfaceTexture);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        if (DWSystemUtils.isDebug()) {
            DWLogUtils.verbose("DefaultVideoView", "onVideoSizeChanged >>> width:" + width + ", height:" + height);
        }
        // Dimensions come from the player, not from the arguments; a zero width or height skips
        // relayout.
        videoWidth = mp.getVideoWidth();
        videoHeight = mp.getVideoHeight();
        if (videoWidth != 0 && videoHeight != 0) {
            // Passes through surfaceHolder.setFixedSize, which relays out only when the view's
            // size differs.
            applySurfaceSize(videoWidth, videoHeight);
            textureView.requestLayout();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        if (DWSystemUtils.isDebug()) {
            DWLogUtils.verbose("DefaultVideoView", "onBufferingUpdate >>> percent:" + percent);
        }
        bufferPercent = percent;
    }

    public void updateMeasuredSize(int videoWidth, int videoHeight) {
        // Non-positive sizes are ignored; otherwise MeasureHelper gets the video size and the
        // layout request makes the view measure again.
        if (videoWidth > 0 && videoHeight > 0) {
            measureHelper.setVideoSize(videoWidth, videoHeight);
            textureView.requestLayout();
        }
    }

    /*****************TextureView listener end*************************/
    @Override
    public int getDuration() {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        // The player is queried only in states 1, 2, 4 and 5; otherwise the cached value is
        // returned.
        if ((playState == 5 || playState == 1
                || playState == 4 || playState == 2)
                && mediaPlayer != null) {
            duration = mediaPlayer.getDuration();
            if (DWSystemUtils.isDebug()) {
                DWLogUtils.verbose("DefaultVideoView", "getDuration >>> mMediaPlayer.getDuration()" + mediaPlayer.getDuration() + ", mDuration: " + duration + ", mPlayState:" + playState);
            }
        }
        return duration;
    }

    @Override
    public int getCurrentPosition() {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        int currentPosition;
        // States 3, 6 and 7, or a missing player, return the cached position; any other read
        // refreshes that cache.
        if (playState == 7 ||
                playState == 6 || playState == 3) {
            currentPosition = lastPosition;
        } else {
            currentPosition = mediaPlayer == null ? lastPosition : mediaPlayer.getCurrentPosition();
            lastPosition = currentPosition;
        }
        return currentPosition;
    }

    // SurfaceHolder adapter over this view's Surface and video size; most methods are no-ops and
    // both lockCanvas variants return null, so nothing can draw through it.
    private SurfaceHolder surfaceHolder = new SurfaceHolder() {
        @Override
        public void addCallback(Callback callback) {
        }

        @Override
        public void removeCallback(Callback callback) {
        }

        @Override
        public boolean isCreating() {
            // Reports true whenever a Surface exists, not only while one is being created.
            return surface != null;
        }

        @Override
        public void setType(int i) {
        }

        @Override
        public void setFixedSize(int width, int height) {
            dex2jar2.mark(dex2jar2.check() ? 1 : 0);
            if (DWSystemUtils.isDebug()) {
                DWLogUtils.verbose(tag, "setFixedSize >>> width:" + width + ", height:" + height);
            }
            // The requested size is only compared; the relayout uses the stored videoWidth and
            // videoHeight fields.
            if (textureView.getWidth() != width
                    || textureView.getHeight() != height) {
                updateMeasuredSize(videoWidth, videoHeight);
            }
        }

        @Override
        public void setSizeFromLayout() {
        }

        @Override
        public void setFormat(int i) {
        }

        @Override
        public void setKeepScreenOn(boolean b) {
        }

        @Override
        public Canvas lockCanvas() {
            return null;
        }

        @Override
        public Canvas lockCanvas(Rect rect) {
            return null;
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
        }

        @Override
        public Rect getSurfaceFrame() {
            dex2jar2.mark(dex2jar2.check() ? 1 : 0);
            // Reuses the shared surfaceRect, so every caller gets the same object, overwritten on
            // each call.
            surfaceRect.set(0, 0, videoWidth, videoHeight);
            return surfaceRect;
        }

        @Override
        public Surface getSurface() {
            return surface;
        }
    };

    private void applySurfaceSize(int videoWidth, int videoHeight) {
        surfaceHolder.setFixedSize(videoWidth, videoHeight);
    }

    @Override
    public void setVolume(float volume) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        // The volume is stored even when the player is absent or released (state 7) and not
        // updated.
        this.volume = volume;
        if (mediaPlayer != null && playState != 7) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    @Override
    public void release() {
        MediaPlayerManager.getInstance().removePlayer(this);
        DWSystemUtils.application.unregisterActivityLifecycleCallbacks(this);
        // State 7 blocks later seeks, pauses and volume changes on the player.
        playState = 7;
        try {
            if (surface != null) {
                surface.release();
                surface = null;
            }
        } catch (Exception e) {
            // A failing Surface release is logged and does not stop release from finishing.
            DWLogUtils.error(DWLogUtils.stackTraceOf(e));
        }
    }

    public void unregisterFromManager() {
        MediaPlayerManager.getInstance().removePlayer(this);
        // State 6 blocks seeks and position or duration queries until preparation resets the
        // state.
        playState = 6;
    }

    protected void notifyListenersAvailable(SurfaceTexture surface, int width, int height) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        if (surfaceTextureListeners != null) {
            // The list is iterated directly, so a listener must not add or remove listeners from
            // inside its callback.
            for (TextureView.SurfaceTextureListener listener : surfaceTextureListeners) {
                listener.onSurfaceTextureAvailable(surface, width, height);
            }
        }
    }

    protected void notifyListenersUpdated(SurfaceTexture surface) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        if (surfaceTextureListeners != null) {
            for (TextureView.SurfaceTextureListener listener : surfaceTextureListeners) {
                listener.onSurfaceTextureUpdated(surface);
            }
        }
    }

    @Override
    public boolean isSurfaceAvailable() {
        return textureView.isAvailable();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        // Only the activity this view was created with is handled, compared by identity.
        if (context == activity) {
            // Below API 19, with a live Surface, a pending reset reopens a player; otherwise
            // playback resumes if shouldPlay is set and the state is not 4.
            if (Build.VERSION.SDK_INT < 19 && surface != null) {
                if (needsReset) {
                    playState = 0;
                    mediaPlayer = MediaPlayerManager.getInstance().openPlayer(this);
                } else {
                    if (mediaPlayer != null && shouldPlay && playState != 4) {
                        playVideo();
                    }
                }
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        if (context == activity) {
            if (Build.VERSION.SDK_INT < 19) {
                // Pauses as user-initiated, which keeps shouldPlay so onActivityResumed can
                // restart playback.
                pauseVideo(Boolean.TRUE);
            }
        }
    }
}
