/*
 * Wraps a platform VideoView in a frame that adds loading and error overlays, a custom media
 * controller, an end-of-video panel with replay and next buttons, and full-screen switching driven
 * by the device sensor. Playback starts with setUrl or setUrlWithoutPlay; the player's prepared,
 * info, error and seek-complete callbacks then flip the overlays and the controller. A failed
 * source is retried once from the controller's last position, and later failures show the error
 * panel and are reported through the next-play listener's onUT. Full-screen taps lock the Activity
 * to the opposite orientation until the inner sensor listener sees the device turn far enough and
 * hands control back to the sensor.
 */
package com.taobao.movie.android.commonui.widget.videoview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.VideoMo;

import unnamed.AppLogger;

@SuppressWarnings("unused")
public class MVideoView extends FrameLayout implements MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener,
        View.OnClickListener {

    private VideoView videoView;
    /**
     * Bound to videoView in initView; it drives playback and supplies the position used by
     * onError's retry and error report.
     */
    private MMediaController mediaController;
    /**
     * Set only by setUrl; it is reused by the error panel's retry button, and onError sends an
     * error report only while it is non-null.
     */
    private VideoMo videoMo;
    /**
     * Last source set by setUrl or setUrlWithoutPlay, and replayed by onError's single retry.
     */
    private String url;
    private Context context;
    private View loadingView;
    private View errorView;
    private TextView videoNameView;
    private TextView errorMsgView;
    private View nextPlayControlView;
    private OnNextPlayControlListener nextPlayControlListener;
    private MMediaController.OnMediaControllerPlayListener mediaControllerPlayListener;
    private View nextVideoView;
    private MovieSensorListener sensorListener;
    /**
     * Allows one automatic retry per setUrl call; onError clears it after the first failure,
     * whether or not the retry itself threw.
     */
    private boolean retryOnError = true;
    /**
     * Stays 0 until setOrientation runs, and with 0 switchOrientation does nothing because it acts
     * only on 1 or 2.
     */
    private int orientation;//1:竖屏，2：水平

    public MVideoView(Context context) {
        super(context);
        initView(context);
    }

    public MVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void setOnNextPlayControlListener(OnNextPlayControlListener listener) {
        nextPlayControlListener = listener;
    }

    public void setOnMediaControllerPlayListener(MMediaController.OnMediaControllerPlayListener listener) {
        mediaControllerPlayListener = listener;
    }

    /**
     * Replaces the listener made in initView, so switchOrientation and onDetachedFromWindow then
     * enable and disable the new one.
     */
    public void setOrientationListener(MovieSensorListener listener) {
        sensorListener = listener;
    }

    /**
     * Every constructor runs this, so all views and listeners exist before any public method is
     * called; the lookups below need the inflated layout to contain each of these ids.
     */
    private void initView(Context context) {
        this.context = context;
        // Inflating with this as root and attach set to true adds the layout's views directly as
        // children of this frame.
        LayoutInflater.from(context).inflate(R.layout.movie_videoview, this, true);
        setBackgroundColor(Color.BLACK);

        nextPlayControlView = findViewById(R.id.next_play_control);
        // The replay and next buttons share one listener that branches on the clicked view's id.
        findViewById(R.id.replay).setOnClickListener(nextPlayOnClickListener);
        nextVideoView = findViewById(R.id.next_video);
        nextVideoView.setOnClickListener(nextPlayOnClickListener);

        loadingView = findViewById(R.id.loading);
        errorView = findViewById(R.id.error);
        errorView.findViewById(R.id.error_refresh).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads the last url given to setUrl() or setUrlWithoutPlay(), with the last VideoMo.
                setUrl(url, videoMo);
            }
        });
        errorMsgView = findViewById(R.id.error_msg);
        videoNameView = findViewById(R.id.video_name);
        videoView = findViewById(R.id.videoview);
        // This object handles the player callbacks itself; the seek-complete callback is attached
        // later, in onPrepared, to the prepared MediaPlayer.
        videoView.setOnPreparedListener(this);
        videoView.setOnErrorListener(this);
        // The guard keeps the info listener call off older platform levels, where buffering info
        // never reaches onInfo and the loading view stays as prepare or seek leave it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            videoView.setOnInfoListener(this);
        }
        mediaController = findViewById(R.id.mmediacontroller);
        // The controller's full-screen button reports to onClick below, which switches the
        // Activity's orientation.
        mediaController.setFullScreenListener(this);
        mediaController.setMediaPlayerControl(videoView);
        // The wrapper forwards each controller event to the listener set through
        // setOnMediaControllerPlayListener, and on play it also hides the end-of-video panel
        // first.
        mediaController.setPlayListener(new MMediaController.OnMediaControllerPlayListener() {

            @Override
            public void onPlay() {
                hideNextPlayControl();
                if (mediaControllerPlayListener != null) {
                    mediaControllerPlayListener.onPlay();
                }
            }

            @Override
            public void onPause() {
                if (mediaControllerPlayListener != null) {
                    mediaControllerPlayListener.onPause();
                }
            }

            @Override
            public void onSeekStart() {
                if (mediaControllerPlayListener != null) {
                    mediaControllerPlayListener.onSeekStart();
                }

            }

            @Override
            public void onSeekFinish() {
                if (mediaControllerPlayListener != null) {
                    mediaControllerPlayListener.onSeekFinish();
                }

            }
        });
        // A default listener always exists, so switchOrientation and onDetachedFromWindow can call
        // it without a null check.
        sensorListener = new MovieSensorListener(context);
        // A tap on any part of the frame that does not consume the click itself shows the
        // controller if hidden and hides it if shown.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleController();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops sensor readings once the view leaves the window, so a pending orientation lock
        // release no longer runs.
        sensorListener.disable();
    }

    /**
     * Resizes this frame: 1 keeps full width at a 16:9 height, so a 1080-pixel-wide screen gives
     * 1080 * 9 / 16 = 607 pixels after integer division, and 2 fills the parent. It needs layout
     * params to be present already, and any other value only stores the number and passes it to
     * the controller.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        if (orientation == 1) {//竖屏
            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = getResources().getDisplayMetrics().widthPixels * 9 / 16;
            setLayoutParams(params);
        } else if (orientation == 2) {//水平
            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(params);
        }
        mediaController.setOrientaion(orientation);
    }

    /**
     * With anim false this is the same as setOrientation(int); with anim true the same sizes go to
     * the inner videoView instead, leaving this frame's own params unchanged.
     */
    public void setOrientation(int orientation, boolean anim) {
        if (!anim) {
            setOrientation(orientation);
        } else {
            this.orientation = orientation;
            if (orientation == 1) {//竖屏
                ViewGroup.LayoutParams params = videoView.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = getResources().getDisplayMetrics().widthPixels * 9 / 16;
                videoView.setLayoutParams(params);
            } else if (orientation == 2) {//水平
                ViewGroup.LayoutParams params = videoView.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                videoView.setLayoutParams(params);
            }
            mediaController.setOrientaion(orientation);
        }
    }

    @SuppressWarnings("deprecation")
    public void setUrl(String url, VideoMo videoMo) {
        this.url = url;
        this.videoMo = videoMo;
        retryOnError = true;
        showLoading();
        try {
            videoView.setVideoPath(url);
        } catch (Exception e) {
            AppLogger.logException("MVideoView", e);
            showError("视频播放异常");
            return;
        }
        videoView.start();
        mediaController.hide();
        videoView.setVisibility(VISIBLE);
    }

    public void setDisplayListener(MMediaController.DisplayListener displayListener) {
        mediaController.setDisplayListener(displayListener);
    }

    /**
     * 预加载视频，不自动播放
     */
    public void setUrlWithoutPlay(String url) {
        this.url = url;
        showLoading();
        videoView.setVideoPath(url);
        mediaController.hide();
    }

    public int getSeekTo() {
        return videoView.getCurrentPosition();
    }

    /**
     * Once the player is prepared, completion of this seek reaches onSeekComplete, which always
     * calls play.
     */
    public void seekTo(int position) {
        videoView.seekTo(position);
    }

    public void play() {
        hideNextPlayControl();
        videoView.start();
        videoView.setVisibility(VISIBLE);
    }

    public void pause() {
        if (videoView.canPause()) {
            videoView.pause();
        }
    }

    public void stop() {
        videoView.stopPlayback();
    }

    /**
     * Runs after both setUrl and setUrlWithoutPlay; it clears the loading view, shows the
     * controller with its pause/play button updated, hooks seek completion on this player, and
     * notifies the play listener.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        hideLoading();

        videoView.setVisibility(VISIBLE);

        mediaController.show();
        mediaController.updatePausePlay(true);

        AppLogger.log("video", "onPrepared");
        mp.setOnSeekCompleteListener(this);

        if (mediaControllerPlayListener != null) {
            mediaControllerPlayListener.onPlay();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        AppLogger.log("MVideoView", "onError what:" + what + ",extra:" + extra);
        // On the first failure the source is reloaded, started, and sought to the controller's
        // last position, so playback resumes where it broke instead of from zero.
        if (retryOnError) {
            // 首次出错时重试一次，并回到出错前的位置
            try {
                videoView.setVideoPath(url);
                videoView.start();
                int duration = 0;
                if (mediaController != null) {
                    duration = mediaController.getCurrentPosition();
                    videoView.seekTo(duration);
                    AppLogger.log("MVideoView", "retry :" + url + ",position:" + duration);
                }
            } catch (Exception e) {
                AppLogger.logException("MVideoView", e);
                showError("视频播放异常");
            }
            retryOnError = false;
        } else {
            showError("视频播放异常");
        }
        // The report needs the next-play listener, the controller and a VideoMo; it carries the
        // url, position, title, video id and the error's what code.
        int duration = 0;
        if (nextPlayControlListener != null && mediaController != null && videoMo != null) {
            duration = mediaController.getCurrentPosition();
            nextPlayControlListener.onUT("VideoPlayError",
                    "url", url,
                    "duration", duration + "",
                    "title", videoMo.title,
                    "videoId", videoMo.videoId,
                    "errorExtra", what + "");
        }

        // Returning true marks the error as handled, so the listener set through
        // setOnCompleteListener is not called for this failure.
        return true;
    }

    /**
     * Any seek that completes clears both overlays, refreshes the controller's progress, and
     * resumes playback, even if the player was paused before the seek.
     */
    @Override
    public void onSeekComplete(MediaPlayer mp) {
        hideError();
        hideLoading();
        mediaController.setProgress();
        play();
    }

    /**
     * Type 701 shows the loading view and 702 hides it; any other type returns false, so it is
     * reported as not handled.
     */
    @Override
    public boolean onInfo(MediaPlayer mp, int type, int extra) {
        AppLogger.log("video", "onInfo type:" + type + ",extra:" + extra);
        boolean result = true;
        switch (type) {
            case 701:
                showLoading();
                break;
            case 702:
                hideLoading();
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    public void setOnCompleteListener(MediaPlayer.OnCompletionListener playCompletedListener) {
        videoView.setOnCompletionListener(playCompletedListener);
    }

    /**
     * 设置下一个按钮的点击事件
     */
    public void setOnNextListener(OnClickListener listener) {
        mediaController.setOnNextListener(listener);
    }

    /**
     * 设置下一个按钮是否可见
     */
    public void setNextButtonVisiable(boolean visibility) {
        mediaController.setNextButtonVisiable(visibility);
    }


    /**
     * Invoked by the controller's full-screen button; it acts only when the view sits in an
     * Activity, and a BaseActivity also gets a Full_Screen click event.
     */
    @Override
    public void onClick(View v) {
        if (context instanceof Activity) {
            switchOrientation();

            if (context instanceof BaseActivity) {
                ((BaseActivity) context).onUTButtonClick("Full_Screen");
            }

        }
    }

    public void hideNextPlayControl() {
        nextPlayControlView.setVisibility(GONE);
    }

    /**
     * The replay button is always shown; the flag decides only whether the next-video button
     * appears beside it.
     */
    public void showNextPlayControl(boolean showNextVideo) {
        if (showNextVideo) {
            nextVideoView.setVisibility(VISIBLE);
        } else {
            nextVideoView.setVisibility(GONE);
        }
        nextPlayControlView.setVisibility(VISIBLE);
    }

    public interface OnNextPlayControlListener {
        void onNext();

        void onReplay();

        void onUT(@NonNull String s, @Nullable String... params);
    }

    /**
     * Next notifies the listener and hides the panel. Replay seeks to 0 and hides the controller
     * only when a listener is set, and that seek then resumes playback through onSeekComplete.
     */
    OnClickListener nextPlayOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.next_video) {
                if (nextPlayControlListener != null) {
                    nextPlayControlListener.onNext();
                }
                hideNextPlayControl();
            } else if (id == R.id.replay) {
                if (nextPlayControlListener != null) {
                    nextPlayControlListener.onReplay();

                    seekTo(0);
                    mediaController.hide();
                }
                hideNextPlayControl();
            }
        }
    };

    private boolean orientationSwitching = false;

    /**
     * Forces the opposite fixed orientation using the last value given to setOrientation, and
     * flags the switch so the sensor listener takes its next reading as a baseline angle.
     */
    public void switchOrientation() {
        if (context instanceof Activity) {
            if (orientation == 1) {
                sensorListener.enable();
                orientationSwitching = true;
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (orientation == 2) {
                sensorListener.enable();
                orientationSwitching = true;
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    private void toggleController() {
        if (mediaController.isShowing()) {
            mediaController.hide();
        } else {
            mediaController.show();
        }
    }

    public VideoMo getVideoMo() {
        return videoMo;
    }




    /**
     * An inner class, so it reads the view's context and orientationSwitching flag; after
     * releasing the lock it disables the view's sensorListener field, not necessarily this
     * instance.
     */
    public class MovieSensorListener extends OrientationEventListener {


        /**
         * A value of -100 means no baseline; the release check runs only while this holds a value
         * of 0 or more.
         */
        private int lastOrientation = -100;

        public MovieSensorListener(Context context) {
            super(context);
        }

        public MovieSensorListener(Context context, int rate) {
            super(context, rate);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // The first known reading after switchOrientation() becomes the baseline angle. Orientation
            // then stays locked until the device turns more than 50 degrees away from it.
            if (orientationSwitching && orientation >= 0) {
                lastOrientation = orientation;
                orientationSwitching = false;
            }
            // 设备转动足够角度后，交还给传感器控制屏幕方向
            if (lastOrientation >= 0 && context instanceof Activity) {
                // Differences above 90 degrees are measured the other way around the circle. With
                // baseline 0, a reading of 330 gives 360 - 330 = 30 and keeps the lock, while 280
                // gives 80 and releases it.
                if (Math.abs(lastOrientation - orientation) > 90) {
                    if (360 - Math.abs(lastOrientation - orientation) > 50) {
                        sensorListener.disable();
                        ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                        lastOrientation = -100;
                    }
                } else {
                    // For the short way round, baseline 90 with a reading of 150 differs by 60,
                    // which is over 50, so the lock is released and the baseline cleared.
                    if (Math.abs(lastOrientation - orientation) > 50) {
                        sensorListener.disable();
                        ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                        lastOrientation = -100;
                    }
                }
            }
        }
    }

    public void showLoading() {
        loadingView.setVisibility(VISIBLE);
        errorView.setVisibility(GONE);
    }

    /**
     * Hides the loading view first, so only the error panel and its message show.
     */
    public void showError(String msg) {
        loadingView.setVisibility(GONE);
        errorMsgView.setText(msg);
        errorView.setVisibility(VISIBLE);
    }

    /**
     * An empty or null hint hides the name label; otherwise the hint appears after a fixed prefix.
     */
    public void setLoadingHint(String hint) {
        if (TextUtils.isEmpty(hint)) {
            videoNameView.setVisibility(GONE);
        } else {
            videoNameView.setText("即将播放：" + hint);
            videoNameView.setVisibility(VISIBLE);
        }
    }

    public void hideLoading() {
        loadingView.setVisibility(GONE);
    }

    public void hideError() {
        errorView.setVisibility(GONE);
    }

    /**
     * Same value as getSeekTo; both read the position straight from the VideoView.
     */
    public int getCurrentPositon() {
        return videoView.getCurrentPosition();
    }

    public int getDuration() {
        return videoView.getDuration();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

}
