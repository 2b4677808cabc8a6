/*
 * Wraps an Android VideoView in a FrameLayout, together with inflated loading, error, next-play
 * and media-controller views, and keeps them in step through MediaPlayer callbacks. A caller
 * passes a path to setUrl, which shows the loading view and starts playback. onPrepared then hides
 * loading and shows the controller, onInfo shows and hides loading around buffering, and onError
 * either reloads once or shows the error view and reports the failure to the next-play listener.
 * setOrientation resizes the view to 16:9 or full size, and switchOrientation asks the Activity
 * for the opposite orientation. The inner AutoOrientationListener hands orientation back to the
 * sensor once the device turns more than 50 degrees from where it was. Apart from constructors,
 * every method first checks a static $ipChange field (the inner class has its own); when it is
 * set, the method forwards its arguments there and returns that result instead of running its own
 * body.
 */
package com.taobao.movie.android.common.widget.videoview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.VideoMo;

import unnamed.Logger4;

public class MVideoView extends FrameLayout implements MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnSeekCompleteListener, View.OnClickListener {

    public static transient volatile IpChange $ipChange;
    /**
     * Kept from init. The orientation and full-screen code acts only when this is an Activity, and
     * a BaseActivity also gets a click event.
     */
    private Context context;
    /**
     * Last value passed to setOrientation. switchOrientation only reads it, so it matches the
     * screen only after a caller passes the new orientation back to setOrientation.
     */
    private int orientation;
    /**
     * Created in init but enabled only by switchOrientation. It disables itself after handing
     * control back to the sensor, and onDetachedFromWindow also disables it.
     */
    private AutoOrientationListener orientationListener;

    /**
     * Allows one reload in onError. setUrl sets it to true, and the first error, setUrlWithoutPlay
     * or a failed reload sets it to false.
     */
    private boolean retryOnError = true;

    private VideoView videoView;
    /**
     * Taken from the inflated layout and bound to videoView through setMediaPlayerControl; onError
     * reads its position to place the reload.
     */
    MMediaController mediaController;
    private TextView errorMessage;
    private View loadingView;
    private View errorView;
    private TextView videoName;
    /**
     * Metadata from setUrl, used as the title and id in error reports; may be null, in which case
     * no report is sent.
     */
    VideoMo videoMo;
    private View nextVideoButton;

    /**
     * onUT gets an event name followed by alternating key and value strings, as onError's report
     * shows.
     */
    public interface OnNextPlayControlListener {
        void onReplay();

        void onNext();

        void onUT(@NonNull String name, @Nullable String... kv);
    }

    /**
     * Overlay holding the replay and next buttons. play hides it, and showNextPlayControl shows
     * it.
     */
    private View nextPlayControl;
    OnNextPlayControlListener nextPlayControlListener;
    /**
     * Called from onPrepared every time a path becomes ready; null means nobody is told.
     */
    MMediaController.OnMediaControllerPlayListener playListener;

    public void setOnNextPlayControlListener(OnNextPlayControlListener onNextPlayControlListener) {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("f047d9cf",
                    new Object[]{this, onNextPlayControlListener});
            return;
        }
        // Within this class, onError reads it to send error reports; null switches those reports
        // off.
        this.nextPlayControlListener = onNextPlayControlListener;
    }

    public void setOnMediaControllerPlayListener(MMediaController.OnMediaControllerPlayListener onMediaControllerPlayListener) {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("e160e0b3",
                    new Object[]{this, onMediaControllerPlayListener});
            return;
        }
        this.playListener = onMediaControllerPlayListener;
    }

    public void setOrientationListener(AutoOrientationListener orientationListener) {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("2bff14e0",
                    new Object[]{this, orientationListener});
            return;
        }
        // Later calls to switchOrientation and onDetachedFromWindow enable and disable whichever
        // instance is set here, in place of the one init created.
        this.orientationListener = orientationListener;
    }

    /**
     * Each constructor passes to the matching FrameLayout constructor and then runs init. Field
     * initializers such as nextPlayOnClickListener run between the two, so they are already set
     * when init uses them.
     */
    public MVideoView(Context context) {
        super(context);
        init(context);
    }

    public MVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * FrameLayout's four-argument constructor exists only from API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("9e1d6460",
                    new Object[]{this, context});
            return;
        }
        this.context = context;

        // attachToRoot is true, so the layout's children are added straight into this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(context)
                .inflate(R.layout.movie_videoview, this, true);

        setBackgroundColor(Color.BLACK);
        nextPlayControl = findViewById(R.id.next_play_control);

        View replay = findViewById(R.id.replay);
        // The replay and next buttons share one listener object, created in the field initializer.
        replay.setOnClickListener(nextPlayOnClickListener);
        nextVideoButton = findViewById(R.id.next_video);
        nextVideoButton.setOnClickListener(nextPlayOnClickListener);

        loadingView = findViewById(R.id.loading);
        errorView = findViewById(R.id.error);
        View errorRefresh = errorView.findViewById(R.id.error_refresh);
        errorRefresh.setOnClickListener(new ErrorRefreshClickListener(this));
        errorMessage = findViewById(R.id.error_msg);
        videoName = (TextView) findViewById(R.id.video_name);

        videoView = findViewById(R.id.videoview);
        // Prepared and error callbacks from the player come back to onPrepared and onError here.
        videoView.setOnPreparedListener(this);
        videoView.setOnErrorListener(this);

        // VideoView.setOnInfoListener exists only from API 17, so on older devices buffering does
        // not show or hide the loading view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            videoView.setOnInfoListener(this);
        }

        mediaController = findViewById(R.id.mmediacontroller);
        // This view is passed as the controller's full-screen listener, so that click reaches
        // onClick and then switchOrientation.
        mediaController.setFullScreenListener(this);
        mediaController.setMediaPlayerControl(videoView);
        mediaController.setPlayListener(new MediaControllerPlayListener(this));

        // Starts disabled; only switchOrientation enables it.
        orientationListener = new AutoOrientationListener(context);

        setOnClickListener(new VideoViewClickListener(this));
    }

    /**
     * Instance initializer, so it is assigned before init runs and is non-null when the replay and
     * next buttons are wired.
     */
    public View.OnClickListener nextPlayOnClickListener = new NextPlayClickListener(this);

    @Override
    public void onAttachedToWindow() {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("60eb4d95",
                    new Object[]{this});
            return;
        }
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("3896b092",
                    new Object[]{this});
            return;
        }
        super.onDetachedFromWindow();
        // Stops sensor callbacks once the view leaves the window, so the listener can no longer
        // change the Activity's requested orientation.
        orientationListener.disable();
    }

    /**
     * Needs non-null layout params, so the view must already sit in a parent. A value other than
     * portrait or landscape keeps the current size but is still stored and passed to the
     * controller.
     */
    public void setOrientation(int orientation) {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("a9bea80e",
                    new Object[]{this, orientation});
            return;
        }
        this.orientation = orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            int width = getResources().getDisplayMetrics().widthPixels;
            // Integer 16:9 height from the screen width. For example, 1080 px wide gives 1080 * 9
            // / 16 = 9720 / 16 = 607.
            layoutParams.height = width * 9 / 16;
            setLayoutParams(layoutParams);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(layoutParams);
        }
        mediaController.setOrientaion(orientation);
    }

    public void setOrientation(int orientation, boolean resetVideoView) {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("8e170c86",
                    new Object[]{this, orientation, resetVideoView});
            return;
        }

        // false does the same as setOrientation(int). true resizes the inner videoView and leaves
        // this frame's own layout params as they were.
        if (!resetVideoView) {
            setOrientation(orientation);
            return;
        }

        this.orientation = orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            int width = getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = width * 9 / 16;
            videoView.setLayoutParams(layoutParams);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            videoView.setLayoutParams(layoutParams);
        }
        mediaController.setOrientaion(orientation);
    }

    /**
     * Path from setUrl. onError's reload always uses this value, not a path given to
     * setUrlWithoutPlay.
     */
    String url;

    public void setUrl(String url, VideoMo videoMo) {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("fc774c82",
                    new Object[]{this, url, videoMo});
            return;
        }
        this.url = url;
        this.videoMo = videoMo;
        // A new path gets its own single reload, even if an earlier one was used up.
        retryOnError = true;
        showLoading();
        // If setVideoPath throws, the error view replaces loading and the start is skipped. url
        // and videoMo have already been replaced by then.
        try {
            videoView.setVideoPath(url);
        } catch (Exception e) {
            Logger4.error("MVideoView", e);
            showError("视频播放异常");
            return;
        }
        // VideoView keeps the start request and begins playing once the player is prepared, and at
        // that point onPrepared runs.
        videoView.start();
        // Hidden until onPrepared shows it.
        mediaController.hide();
        videoView.setVisibility(View.VISIBLE);
    }

    public void setDisplayListener(MMediaController.DisplayListener displayListener) {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("e3e39d19",
                    new Object[]{this, displayListener});
            return;
        }
        mediaController.setDisplayListener(displayListener);
    }

    /**
     * Prepares a path without starting it. It leaves url and videoMo as they were, and turns off
     * the one-time reload in onError, since that reload would start the url from setUrl.
     */
    public void setUrlWithoutPlay(String url) {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("d6ce6580",
                    new Object[]{this, url});
            return;
        }
        retryOnError = false;
        // Loading stays visible until onPrepared, a buffering end or a completed seek hides it.
        showLoading();
        videoView.setVideoPath(url);
        mediaController.hide();
    }

    /**
     * Same value as getCurrentPositon, in milliseconds.
     */
    public int getSeekTo() {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            return ((Number) ipChange.ipc$dispatch("d7d89603",
                    new Object[]{this})).intValue();
        }
        return videoView.getCurrentPosition();
    }

    public void seekTo(int millsecond) {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("49645829",
                    new Object[]{this, millsecond});
            return;
        }
        // Once the player is prepared, a finished seek reaches onSeekComplete, which calls play,
        // so seeking also resumes a paused video.
        videoView.seekTo(millsecond);
    }

    public void play() {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("6fe955bb",
                    new Object[]{this});
            return;
        }
        // Hides the replay/next overlay so it does not cover the restarted video.
        hideNextPlayControl();
        videoView.start();
        videoView.setVisibility(View.VISIBLE);
    }

    public void pause() {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("315dbf7d",
                    new Object[]{this});
            return;
        }
        // Skipped when the stream does not allow pausing.
        if (videoView.canPause()) {
            videoView.pause();
        }
    }

    public void stop() {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("6623bb89",
                    new Object[]{this});
            return;
        }
        // VideoView releases its player here, so a new path from setUrl or setUrlWithoutPlay is
        // needed before playing again.
        videoView.stopPlayback();
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("aa6fc624",
                    new Object[]{this, player});
            return;
        }
        hideLoading();
        videoView.setVisibility(View.VISIBLE);
        mediaController.show();
        mediaController.updatePausePlay(true);

        Logger4.log("video", "onPrepared");
        // Set on each player that becomes ready, so onSeekComplete can fire only after
        // preparation; this covers the seek made by an error reload.
        player.setOnSeekCompleteListener(this);
        if (playListener != null) {
            playListener.onPlay();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            return ((Boolean) ipChange.ipc$dispatch("a3e3b6fb",
                    new Object[]{this, mp, what, extra})).booleanValue();
        }
        Logger4.log("MVideoView", "onError what:" + what + ",extra:" + extra);
        // The first error after setUrl reloads the video once at the current position
        if (retryOnError) {
            try {
                videoView.setVideoPath(url);
                videoView.start();
                if (mediaController != null) {
                    // Position is read from the controller after start. For example, an error
                    // 42000 ms in reloads and seeks back to 42000.
                    int position = mediaController.getCurrentPosition();
                    videoView.seekTo(position);
                    Logger4.log("MVideoView", "retry :" + url + ",position:" + position);
                }
            } catch (Exception e) {
                Logger4.error("MVideoView", e);
                showError("视频播放异常");
            }
            // Cleared even when the reload throws, so a second error goes to the else branch and
            // shows the error view.
            retryOnError = false;
        } else {
            showError("视频播放异常");
        }
        // Keys and values alternate. The duration entry holds the current position, and errorExtra
        // holds the what code.
        if (nextPlayControlListener != null && mediaController != null && videoMo != null) {
            int position = mediaController.getCurrentPosition();
            nextPlayControlListener.onUT("VideoPlayError",
                    "url", url,
                    "duration", "" + position,
                    "title", videoMo.title,
                    "videoId", videoMo.videoId,
                    "errorExtra", "" + what);
        }
        // Returning true marks the error as handled, so VideoView shows no dialog of its own and
        // does not call the listener from setOnCompleteListener.
        return true;
    }

    @Override
    public void onSeekComplete(MediaPlayer player) {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("b0048390",
                    new Object[]{this, player});
            return;
        }
        hideError();
        hideLoading();
        mediaController.setProgress();
        play();
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            return ((Boolean) ipChange.ipc$dispatch("f14887b7",
                    new Object[]{this, mp, what, extra})).booleanValue();
        }

        Logger4.log("video", "onInfo type:" + what + ",extra:" + extra);
        // Buffering start and end toggle the loading view and are reported as handled. Every other
        // info code returns false.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                showLoading();
                return true;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                hideLoading();
                return true;
        }
        return false;
    }

    public void setOnCompleteListener(MediaPlayer.OnCompletionListener listener) {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("d90f71ab",
                    new Object[]{this, listener});
            return;
        }
        // Registered straight on videoView, so it receives the VideoView completion callback
        // unchanged.
        videoView.setOnCompletionListener(listener);
    }

    public void setOnNextListener(OnClickListener listener) {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("f445440a",
                    new Object[]{this, listener});
            return;
        }
        mediaController.setOnNextListener(listener);
    }

    public void setNextButtonVisiable(boolean visiable) {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("a9598923",
                    new Object[]{this, visiable});
            return;
        }
        mediaController.setNextButtonVisiable(visiable);
    }

    @Override
    public void onClick(View v) {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("8dfcefe2",
                    new Object[]{this, v});
            return;
        }
        // Does nothing outside an Activity context; a BaseActivity also logs a full-screen click.
        if (context instanceof Activity) {
            switchOrientation();
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).onUTButtonClick("Full_Screen");
            }
        }
    }

    public void hideNextPlayControl() {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("3aa35f7b",
                    new Object[]{this});
            return;
        }
        nextPlayControl.setVisibility(GONE);
    }

    public void showNextPlayControl(boolean nextable) {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("4e2914f4",
                    new Object[]{this, nextable});
            return;
        }
        // nextable decides only whether the next button shows; the replay button and the overlay
        // are always shown.
        if (nextable) {
            nextVideoButton.setVisibility(VISIBLE);
        } else {
            nextVideoButton.setVisibility(GONE);
        }
        nextPlayControl.setVisibility(VISIBLE);
    }

    /**
     * Set by switchOrientation and cleared by the listener on its first reading that is not
     * negative, which then becomes its reference.
     */
    private boolean switchingOrientation = false;

    /**
     * Does nothing when the context is not an Activity.
     */
    public void switchOrientation() {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("24ac4483",
                    new Object[]{this});
            return;
        }
        if (context instanceof Activity) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // The listener is enabled and the flag set before the requested orientation
                // changes, so the next known sensor reading is taken as the reference. Nothing happens
                // unless orientation was last set to portrait or landscape.
                orientationListener.enable();
                switchingOrientation = true;
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                orientationListener.enable();
                switchingOrientation = true;
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    final void toggleController() {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("56c6c68",
                    new Object[]{this});
            return;
        }
        // Shows the controller if hidden and hides it if shown.
        if (mediaController.isShowing()) {
            mediaController.hide();
        } else {
            mediaController.show();
        }
    }

    public VideoMo getVideoMo() {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            return (VideoMo) ipChange.ipc$dispatch("144acb4c",
                    new Object[]{this});
        }
        return videoMo;
    }

    public void showLoading() {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("73936486",
                    new Object[]{this});
            return;
        }
        // Loading and error never show together, so showing one hides the other.
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(GONE);
    }

    public void showError(String message) {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("ce476d5c",
                    new Object[]{this, message});
            return;
        }
        // Hides loading first so the message is not covered.
        loadingView.setVisibility(GONE);
        errorMessage.setText(message);
        errorView.setVisibility(VISIBLE);
    }

    public void setLoadingHint(String videoName) {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("d0febf2",
                    new Object[]{this, videoName});
            return;
        }
        // Null or empty hides the label; otherwise the name is shown after a fixed prefix.
        if (TextUtils.isEmpty(videoName)) {
            this.videoName.setVisibility(View.GONE);
        } else {
            this.videoName.setText("即将播放：" + videoName);
            this.videoName.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("aee4b521",
                    new Object[]{this});
            return;
        }
        // Leaves the error view as it is; onSeekComplete clears both.
        loadingView.setVisibility(GONE);
    }

    public void hideError() {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("226b1f6d",
                    new Object[]{this});
            return;
        }
        errorView.setVisibility(GONE);
    }

    public int getCurrentPositon() {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            return ((Number) ipChange.ipc$dispatch("e6a940d5",
                    new Object[]{this})).intValue();
        }
        return videoView.getCurrentPosition();
    }

    public int getDuration() {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            return ((Number) ipChange.ipc$dispatch("ed837a84",
                    new Object[]{this})).intValue();
        }
        // VideoView gives -1 until the player is prepared.
        return videoView.getDuration();
    }

    public boolean isPlaying() {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            return ((Boolean) ipChange.ipc$dispatch("9a3f2a2f",
                    new Object[]{this})).booleanValue();
        }
        return videoView.isPlaying();
    }

    /**
     * Inner class, so it reads and writes the outer context, switchingOrientation and
     * orientationListener.
     */
    public class AutoOrientationListener extends OrientationEventListener {

        public static transient volatile IpChange $ipChange;

        /**
         * -100 means no reference is set. Readings are 0 to 359 degrees, or -1 while the device
         * lies flat.
         */
        private int lastOrientation = -100;

        public AutoOrientationListener(Context context) {
            super(context);

        }

        @Override
        public void onOrientationChanged(int orientation) {
            IpChange ipChange = $ipChange;
            if (ipChange != null) {
                ipChange.ipc$dispatch("8f9b5e39",
                        new Object[]{this, orientation});
                return;
            }

            // The first known reading after switchOrientation becomes the reference, so turning the
            // device is measured from where it was when the switch was made.
            if (switchingOrientation && orientation >= 0) {
                lastOrientation = orientation;
                switchingOrientation = false;
            }

            // Once the device has turned far enough from where it was at the manual switch,
            // hand the screen orientation back to the sensor
            if (lastOrientation >= 0 && (context instanceof Activity)) {
                // The gap is measured around the circle. From a reference of 10, a reading of 70
                // gives 60, more than 50, so control goes to the sensor. A reading of 350 gives
                // 340 raw but 360 - 340 = 20, so nothing changes. From 0 to 300, 360 - 300 = 60
                // also hands control back.
                if (Math.abs(lastOrientation - orientation) > 90) {
                    if (360 - Math.abs(lastOrientation - orientation) > 50) {
                        orientationListener.disable();
                        ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                        // Reset, so no further requests are made until the next switchOrientation
                        // sets a reference.
                        lastOrientation = -100;
                    }
                } else if (Math.abs(lastOrientation - orientation) > 50) {
                    orientationListener.disable();
                    ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                    lastOrientation = -100;
                }
            }
        }
    }
}
