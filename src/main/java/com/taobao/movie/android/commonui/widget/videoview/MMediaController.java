/*
 * Renders a video control bar over a caller-supplied MediaController.MediaPlayerControl, with
 * play/pause, next and full-screen buttons, a seek bar and elapsed/total time labels. show() makes
 * the bar visible, syncs the play icon, posts a progress refresh and schedules a fade-out. The
 * private Handler hides the bar on fade-out and repeats the refresh every second while the bar is
 * showing, the player is playing and no drag is active. Dragging the seek bar stops the refresh
 * loop, seeks the player in proportion to the thumb, and restarts the loop on release.
 * setMediaPlayerControl must be called before show, touches or pause clicks, because those paths
 * call playerControl without a null check.
 */
package com.taobao.movie.android.commonui.widget.videoview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.taobao.movie.android.component.R;

import java.util.Formatter;
import java.util.Locale;

import unnamed.AppLogger;

/**
 * MoiveConmmonMediaController
 *
 */
public class MMediaController extends FrameLayout {
    /**
     * Callbacks fired after the player has been told to pause or start in doPausePlay, and when a
     * seek-bar drag begins and ends.
     */
    public interface OnMediaControllerPlayListener {
        void onPause();

        void onPlay();

        void onSeekStart();

        void onSeekFinish();
    }

    /**
     * Receives true when show() turns a hidden bar visible and false when hide() hides a visible
     * bar.
     */
    public interface DisplayListener {
        void onShow(boolean isShow);
    }

    private MediaController.MediaPlayerControl playerControl;
    private OnMediaControllerPlayListener playListener;
    /**
     * Set only by show() and hide(), so it does not follow visibility changes made directly
     * through setVisibility.
     */
    private boolean showing;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; while set, setProgress skips its
     * update and the refresh loop is not rescheduled.
     */
    private boolean dragging;
    private CharSequence playDescription;
    private CharSequence pauseDescription;
    private View.OnClickListener fullScreenClickListener;
    private View.OnClickListener nextClickListener;
    private ProgressBar seekBar;
    /**
     * Player position sampled in onProgressChanged and returned by getCurrentPosition; setProgress
     * uses a local of the same name and never updates this field.
     */
    private int position;
    // 视频时长TextView
    private TextView durationText;
    // 当前播放时间长度TextView
    private TextView currentTimeText;
    // 播放暂停按钮
    private ImageButton pauseButton;
    // 下一个节目按钮
    private ImageButton nextButton;
    // 全屏显示按钮
    private ImageButton fullScreenButton;
    /**
     * Set by setOrientaion, true for landscape; decides the full-screen icon and, with
     * nextButtonVisible, whether the next button is shown.
     */
    private boolean fullScreen;
    private boolean nextButtonVisible = true;
    private  DisplayListener displayListener;

    public MMediaController(Context context) {
        super(context);
        init(context);
    }

    public MMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MMediaController(Context context, AttributeSet attrs, int defStyleAttr,
                            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Instance field initializers, including the handler and the click and seek listeners, have
     * already run here, so findViews can attach them.
     */
    protected void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.mmediacontraol, this, true);
        findViews();

    }

    public void setPlayListener(OnMediaControllerPlayListener listener) {
        playListener = listener;
    }

    /**
     * The icon is synced at once, so a non-null player is required whenever the layout contains
     * the pause button.
     */
    public void setMediaPlayerControl(MediaController.MediaPlayerControl player) {
        playerControl = player;
        syncPausePlay();
    }

    /**
     * Reads the playing state from the player instead of taking it as an argument, which is what
     * separates it from updatePausePlay.
     */
    private void syncPausePlay() {
        if (pauseButton != null) {
            if (playerControl.isPlaying()) {
                pauseButton.setImageResource(R.drawable.pause);
                pauseButton.setContentDescription(pauseDescription);
            } else {
                pauseButton.setImageResource(R.drawable.play);
                pauseButton.setContentDescription(playDescription);
            }
        }
    }

    /**
     * 外部做了操作，更新暂停播放状态
     */
    public void updatePausePlay(boolean playing) {
        // Takes the state from the caller, for changes made to the player outside this controller,
        // and does not query playerControl.
        if (pauseButton != null) {
            if (playing) {
                pauseButton.setImageResource(R.drawable.pause);
                pauseButton.setContentDescription(pauseDescription);
            } else {
                pauseButton.setImageResource(R.drawable.play);
                pauseButton.setContentDescription(playDescription);
            }
        }
    }

    /**
     * Every view is optional and is null-checked. The next and full-screen listener fields are
     * still null during construction, so those buttons get their listeners later through
     * setOnNextListener and setFullScreenListener.
     */
    private void findViews() {
        playDescription = "播放";
        pauseDescription = "暂停";
        pauseButton = findViewById(R.id.media_pause);
        if (pauseButton != null) {
            pauseButton.requestFocus();
            pauseButton.setOnClickListener(pauseClickListener);
        }
        nextButton = findViewById(R.id.media_next);
        if (nextButton != null) {
            updateNextButtonVisiable();
            nextButton.setOnClickListener(nextClickListener);
        }
        fullScreenButton = findViewById(R.id.full_screen_btn);
        if (fullScreenButton != null) {
            updateFullScreenState();
            fullScreenButton.setOnClickListener(fullScreenClickListener);
        }
        seekBar = (SeekBar)findViewById(R.id.seekbar);
        if (seekBar != null) {
            if (seekBar instanceof SeekBar) {
                SeekBar seeker = (SeekBar)seekBar;
                seeker.setOnSeekBarChangeListener(seekBarChangeListener);
            }
            // Progress is kept on a 0..500 scale and converted to and from milliseconds with the
            // player's duration.
            seekBar.setMax(MAX_PROGRESS);
        }
        durationText = findViewById(R.id.time);
        currentTimeText = findViewById(R.id.time_current);
        // One builder is shared by every formatTime call, which clears it before each use.
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
    }

    public void show() {
        // Keeps the bar up for DEFAULT_SHOW_TIME, 5000 ms, of inactivity.
        show(DEFAULT_SHOW_TIME);
    }

    /**
     * Disable pause or seek buttons if the stream cannot be paused or seeked.
     */
    private void updateControlsEnabled() {
        // Only disables controls and never re-enables them; re-enabling happens in setEnabled,
        // which calls this method afterwards so the stream's limits still apply.
        try {
            if (pauseButton != null && !playerControl.canPause()) {
                pauseButton.setEnabled(false);
            }

            if (seekBar != null && !playerControl.canSeekBackward() && !playerControl.canSeekForward()) {
                seekBar.setEnabled(false);
            }
        } catch (IncompatibleClassChangeError ex) {
            // We were given an old version of the interface, that doesn't have
            // the canPause/canSeekXYZ methods. This is OK, it just means we
            // assume the media can be paused and seeked, and so we don't disable
            // the buttons.
        }
    }

    /**
     * Show the controller on screen. It will go away automatically after 'timeout' milliseconds of
     * inactivity.
     *
     * @param timeout The timeout in milliseconds. Use 0 to show the controller until hide() is
     *                called.
     */
    public void show(int timeout) {
        // Focus, enablement, visibility and the listener callback happen only on the
        // hidden-to-shown transition; the steps below run on every call.
        if (!showing) {
            if (pauseButton != null) {
                pauseButton.requestFocus();
            }
            updateControlsEnabled();
            setVisibility(View.VISIBLE);
            showing = true;
            if (displayListener != null) {
                displayListener.onShow(true);
            }
        }
        syncPausePlay();

        // cause the progress bar to be updated even if showing
        // was already true. This happens, for example, if we're
        // paused with the progress bar showing the user hits play.
        handler.sendEmptyMessage(SHOW_PROGRESS);
        AppLogger.log(MMediaController.class.getSimpleName() + "-show", "Showing:" + showing);

        // Any pending fade-out is dropped first so only the newest timeout counts; a timeout of 0
        // leaves none scheduled.
        handler.removeMessages(FADE_OUT);
        if (timeout != 0) {
            Message msg = handler.obtainMessage(FADE_OUT);
            handler.sendMessageDelayed(msg, timeout);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Remove the controller from the screen.
     */
    public void hide() {
        // Removing SHOW_PROGRESS ends the refresh loop. A pending FADE_OUT is left in the queue,
        // but it only calls hide() again, which does nothing once showing is false.
        if (showing) {
            setVisibility(View.GONE);
            try {
                handler.removeMessages(SHOW_PROGRESS);
            } catch (IllegalArgumentException ex) {}
            if (displayListener != null) {
                displayListener.onShow(false);
            }
            showing = false;
        }
    }

    StringBuilder mFormatBuilder;
    Formatter mFormatter;

    /**
     * Integer division drops the sub-second part: 65000 ms gives 65 s and "01:05", while 3725000
     * ms gives 3725 s, which is 1 h 2 min 5 s and "1:02:05".
     */
    private String formatTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * Returns the player position in ms, or 0 when there is no player or a drag is active, in
     * which case neither the labels nor the bar change.
     */
    public int setProgress() {
        int position = 0;
        if (playerControl != null && !dragging) {
            position = playerControl.getCurrentPosition();
            int duration = playerControl.getDuration();
            if (durationText != null) {
                durationText.setText(formatTime(duration));
            }
            if (currentTimeText != null) {
                currentTimeText.setText(formatTime(position));
            }
            // update progress
            if (seekBar != null) {
                if (duration > 0) {
                    // use long to avoid overflow
                    int pos = (int)(MAX_PROGRESS * (long)position / duration);
                    seekBar.setProgress(pos);
                    AppLogger.log(MMediaController.class.getSimpleName() + "-setProgress",
                        ",pos:" + pos);
                }
                int percent = playerControl.getBufferPercentage();
                // A buffer percentage of 40 maps to 40 * 500 / 100 = 200 on the secondary track.
                seekBar.setSecondaryProgress(percent * MAX_PROGRESS / 100);
            }
        }

        return position;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Pressing keeps the controller up with no timeout, and lifting starts the default
                // timeout. Returning true consumes the event so the lift arrives here.
                show(0); // show until hide is called
                break;
            case MotionEvent.ACTION_UP:
                show(DEFAULT_SHOW_TIME); // start timeout
                break;
            // A cancelled gesture hides the bar at once instead of restarting the timeout.
            case MotionEvent.ACTION_CANCEL:
                hide();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     *  暂停/播放
     */
    private void doPausePlay() {
        // The listener is told only after the player call, then the icon is re-read from the
        // player, so it shows whatever state the player actually reports.
        if (playerControl.isPlaying()) {
            playerControl.pause();
            if (playListener != null) {
                playListener.onPause();
            }
        } else {
            playerControl.start();
            if (playListener != null) {
                playListener.onPlay();
            }
        }
        syncPausePlay();
    }

    /**
     * The next button stays disabled without a click listener. updateControlsEnabled runs after
     * the buttons are enabled so that a stream that cannot pause or seek keeps those controls off.
     */
    @Override public void setEnabled(boolean enabled) {
        if (pauseButton != null) {
            pauseButton.setEnabled(enabled);
        }
        if (nextButton != null) {
            nextButton.setEnabled(enabled && nextClickListener != null);
        }
        if (seekBar != null) {
            seekBar.setEnabled(enabled);
        }
        updateControlsEnabled();
        super.setEnabled(enabled);
    }

    /**
     * Rebinds the button immediately, since findViews ran before any listener could be supplied.
     */
    public void setOnNextListener(View.OnClickListener l) {
        nextClickListener = l;
        if (null != nextButton) {
            nextButton.setOnClickListener(nextClickListener);
        }
    }

    /**
     * 当前屏幕方向改变，更新图标
     */
    public void setOrientaion(int orientation) {
        // Orientations other than portrait and landscape leave fullScreen and both buttons
        // unchanged.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            fullScreen = false;
            updateNextButtonVisiable();
            updateFullScreenState();
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullScreen = true;
            updateNextButtonVisiable();
            updateFullScreenState();
        }
    }

    public void updateFullScreenState() {
        if (null != fullScreenButton) {
            if (fullScreen) {
                fullScreenButton.setImageResource(R.drawable.small_screen);
            } else {
                fullScreenButton.setImageResource(R.drawable.fullscreen);
            }
        }
    }

    /**
     * 更新下一个按钮的可见性
     */
    public void updateNextButtonVisiable() {
        if (null != nextButton) {
            // The next button appears only in full screen and only when the caller allows it.
            if (fullScreen && nextButtonVisible) {
                nextButton.setVisibility(View.VISIBLE);
            } else {
                nextButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Applies the flag directly without checking fullScreen, so in portrait the button can be
     * visible until updateNextButtonVisiable or setOrientaion runs again.
     */
    public void setNextButtonVisiable(boolean visiable) {
        nextButtonVisible = visiable;
        if (null != nextButton) {
            if (nextButtonVisible) {
                nextButton.setVisibility(View.VISIBLE);
            } else {
                nextButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebinds the button immediately, since findViews ran before any listener could be supplied.
     */
    public void setFullScreenListener(View.OnClickListener l) {
        fullScreenClickListener = l;
        if (null != fullScreenButton) {
            fullScreenButton.setOnClickListener(fullScreenClickListener);
        }
    }

    public DisplayListener getDisplayListener() {
        return displayListener;
    }

    public void setDisplayListener(DisplayListener displayListener) {
        this.displayListener = displayListener;
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds the view,
     * so fade-outs and refreshes run on that thread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FADE_OUT:
                    hide();
                    break;
                case SHOW_PROGRESS:
                    setProgress();
                    // The loop reposts itself every 1000 ms only while not dragging, showing and
                    // playing; once it stops, a later show() or drag release starts it again.
                    if (!dragging && showing && playerControl.isPlaying()) {
                        msg = obtainMessage(SHOW_PROGRESS);
                        sendMessageDelayed(msg, 1000);
                    }
                    break;
                    default:
                        break;
            }
        }
    };

    /**
     * A click toggles playback and restarts the default fade-out timer.
     */
    private final OnClickListener pauseClickListener = new OnClickListener() {
        public void onClick(View v) {
            doPausePlay();
            show(DEFAULT_SHOW_TIME);
        }
    };

    private final SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            // A one-hour timeout keeps the bar visible for the whole drag; the release calls
            // show(DEFAULT_SHOW_TIME), which replaces it.
            show(3600000);

            dragging = true;

            if (playListener != null) {
                playListener.onSeekStart();
            }
            // By removing these pending progress messages we make sure
            // that a) we won't update the progress while the user adjusts
            // the seekbar and b) once the user is done dragging the thumb
            // we will post one of these messages to the queue again and
            // this ensures that there will be exactly one message queued up.
            handler.removeMessages(SHOW_PROGRESS);
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            if (playerControl != null) {
                // Records the player's position before any seek made below, for
                // getCurrentPosition.
                position = playerControl.getCurrentPosition();
            }
            if (fromuser) {
                // We're not interested in programmatically generated changes to
                // the progress bar's position.
                int duration = playerControl.getDuration();
                // Maps the 0..500 progress to ms: progress 250 with duration 120000 gives 120000 *
                // 250 / 500 = 60000. A seek is issued for every user-made change during the drag.
                long newposition = (duration * (long)progress) / 500L;

                playerControl.seekTo((int)newposition);
                AppLogger.log(MMediaController.class.getSimpleName() + "-onProgressChanged", ",newPosition:" + newposition);
                if (currentTimeText != null) {
                    currentTimeText.setText(formatTime((int)newposition));
                }
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            // dragging is cleared before setProgress, which otherwise returns early, so the labels
            // and bar reflect the position the player reached.
            dragging = false;
            setProgress();
            syncPausePlay();
            show(DEFAULT_SHOW_TIME);

            // Ensure that progress is properly updated in the future,
            // the call to show() does not guarantee this because it is a
            // no-op if we are already showing.
            handler.sendEmptyMessage(SHOW_PROGRESS);
            if (playListener != null) {
                playListener.onSeekFinish();
            }
        }
    };

    /**
     * Scale of the seek bar, in units of duration / 500.
     */
    static final int MAX_PROGRESS = 500;
    /**
     * Handler message that hides the bar.
     */
    private static final int FADE_OUT = 1;
    /**
     * Handler message that refreshes the progress and may repost itself.
     */
    private static final int SHOW_PROGRESS = 2;
    /**
     * Default auto-hide delay in milliseconds.
     */
    private static final int DEFAULT_SHOW_TIME = 5000;

    /**
     * Returns the position sampled at the last seek-bar change, 0 before any change, and not a
     * live reading from the player.
     */
    public int getCurrentPosition() {
        return position;
    }
}
