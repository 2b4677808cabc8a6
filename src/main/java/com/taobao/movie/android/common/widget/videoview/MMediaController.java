/*
 * A FrameLayout control bar that inflates its own layout and wires a pause/play button, an
 * optional next button, a full-screen button and a seek bar to a
 * MediaController.MediaPlayerControl given through setMediaPlayerControl. show(timeout) and hide()
 * switch visibility, keep mShowing in step and tell an optional DisplayListener, while mHandler
 * runs two messages: 2 refreshes the labels and bar once a second, and 1 hides after the delay.
 * The seek bar uses a fixed 0..500 scale that setProgress and the seek listener convert to and
 * from milliseconds. Each method first asks InstrumentAPI whether its static ISurgeon flag
 * supports the method's key, and if so passes its arguments to surgeon$dispatch instead of running
 * its own body. Show, the pause button and the seek bar call the player directly, so it needs to
 * be set first.
 */
package com.taobao.movie.android.common.widget.videoview;

import android.annotation.TargetApi;
import android.content.Context;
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

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.business.R;

import java.util.Formatter;
import java.util.Locale;

import unnamed.Logger;

public class MMediaController extends FrameLayout {
    /**
     * These match the literals used below: a 5000 ms hide delay, message 1 for hide, 500 as the
     * seek bar maximum and message 2 for a progress refresh.
     */
    private static final int DEFAULT_TIMEOUT = 5000;
    private static final int FADE_OUT = 1;
    private static final int MAX_PROGRESS = 500;
    private static final int SHOW_PROGRESS = 2;
    /**
     * When InstrumentAPI reports that this flag supports a key, the method with that key forwards
     * to it; each anonymous class below keeps its own separate flag.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Player position in ms, captured on every seek bar progress change, whether from the user or
     * from setProgress, and returned by getCurrentPosition.
     */
    private int currentPosition;
    private DisplayListener displayListener;
    private boolean isFullScreen;
    private TextView mCurrentTime;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; while set, setProgress leaves the
     * bar and labels alone and the refresh loop stops reposting.
     */
    private boolean mDragging;
    private TextView mEndTime;
    /**
     * Shared buffer behind mFormatter; stringForTime empties it before each format, so each result
     * has to become a String before the next call.
     */
    StringBuilder mFormatBuilder;
    Formatter mFormatter;
    private ImageButton mFullScreenBtn;
    private View.OnClickListener mFullScreenListener;
    /**
     * Bound to the looper of the thread that builds the view, so both messages run on that thread.
     */
    private final Handler mHandler = new Handler() {
        private static transient ISurgeon $surgeonFlag;

        @Override // android.os.Handler
        public void handleMessage(Message msg) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, msg});
            } else {
                int i = msg.what;
                // Message 1 hides the controller; message 2 refreshes progress and may repost
                // itself; any other value is ignored.
                if (i != 1) {
                    if (i == 2) {
                        MMediaController.this.setProgress();
                        // The loop keeps going only while the bar is visible, the player is
                        // playing and no drag is under way; once any of these fails it stops until
                        // show or onStopTrackingTouch sends message 2 again.
                        if (!MMediaController.this.mDragging && MMediaController.this.mShowing && MMediaController.this.mPlayer.isPlaying()) {
                            msg = obtainMessage(2);
                            sendMessageDelayed(msg, 1000L);
                        }
                    }
                } else {
                    MMediaController.this.hide();
                }
            }
        }
    };
    private ImageButton mNextButton;
    private View.OnClickListener mNextListener;
    private ImageButton mPauseButton;
    /**
     * Toggles playback and restarts the five-second hide timeout, so the bar stays up after the
     * tap.
     */
    private final View.OnClickListener mPauseListener = new View.OnClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, v});
            } else {
                MMediaController.this.doPauseResume();
                MMediaController.this.show(5000);
            }
        }
    };
    private CharSequence mPauseDescription;
    private CharSequence mPlayDescription;
    private MediaController.MediaPlayerControl mPlayer;
    private ProgressBar mProgress;
    /**
     * show and hide check this, so the DisplayListener hears about each change of visibility only
     * once.
     */
    private boolean mShowing;
    private final SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override // android.widget.SeekBar.OnSeekBarChangeListener
        public void onStartTrackingTouch(SeekBar bar) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, bar});
            } else {
                // An hour-long timeout keeps the bar up for the whole drag; onStopTrackingTouch
                // puts back the five-second timeout.
                MMediaController.this.show(3600000);
                MMediaController.this.mDragging = true;
                if (MMediaController.this.playListener != null) {
                    MMediaController.this.playListener.onSeekStart();
                }
                // Stopping the refresh loop keeps it from moving the thumb under the finger during
                // the drag.
                MMediaController.this.mHandler.removeMessages(2);
            }
        }

        @Override // android.widget.SeekBar.OnSeekBarChangeListener
        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, bar, Integer.valueOf(progress), Boolean.valueOf(fromuser)});
                return;
            }
            // Read before the fromuser check and before any seekTo, so the stored value is the
            // position before this move's seek.
            if (MMediaController.this.mPlayer != null) {
                MMediaController.this.currentPosition = MMediaController.this.mPlayer.getCurrentPosition();
            }
            if (!fromuser) {
                return;
            }
            // Maps the 0..500 bar value to milliseconds in long arithmetic: progress 250 on a
            // 200000 ms clip gives 200000 * 250 / 500 = 100000. A seek happens on every move
            // during the drag, not only on release.
            long newPosition = (MMediaController.this.mPlayer.getDuration() * ((long) progress)) / 500;
            MMediaController.this.mPlayer.seekTo((int) newPosition);
            Logger.debug("MMediaController-onProgressChanged", ",newPosition:" + newPosition);
            if (MMediaController.this.mCurrentTime != null) {
                // Set here directly because setProgress skips the labels while mDragging is true.
                MMediaController.this.mCurrentTime.setText(MMediaController.this.stringForTime((int) newPosition));
            }
        }

        @Override // android.widget.SeekBar.OnSeekBarChangeListener
        public void onStopTrackingTouch(SeekBar bar) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, bar});
                return;
            }
            // Cleared first so that the setProgress call below really updates the bar and labels.
            MMediaController.this.mDragging = false;
            MMediaController.this.setProgress();
            MMediaController.this.updatePausePlay();
            MMediaController.this.show(5000);
            // Restarts the refresh loop that onStartTrackingTouch stopped.
            MMediaController.this.mHandler.sendEmptyMessage(2);
            if (MMediaController.this.playListener != null) {
                MMediaController.this.playListener.onSeekFinish();
            }
        }
    };
    /**
     * The caller's choice for the next button; updateNextButtonVisiable shows the button only when
     * this is true and the bar is full-screen.
     */
    private boolean nextButtonVisiable = true;
    private OnMediaControllerPlayListener playListener;

    /**
     * Receives true when show makes the bar visible and false when hide removes it.
     */
    public interface DisplayListener {
        void onShow(boolean shown);
    }

    /**
     * Told after the pause button has paused or started the player, and at the start and end of a
     * seek bar drag.
     */
    public interface OnMediaControllerPlayListener {
        void onPause();

        void onPlay();

        void onSeekFinish();

        void onSeekStart();
    }

    public MMediaController(Context context) {
        super(context);
        init(context);
    }

    public MMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    public MMediaController(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public MMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout into this view and then looks up the children; a subclass that overrides
     * init replaces both steps.
     */
    protected void init(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context});
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.mmediacontraol, this, true);
        initControllerView();
    }

    /**
     * Any child view may be missing from the layout, and its field then stays null, which every
     * later use of these views checks. During construction mNextListener and mFullScreenListener
     * are still null, so those two buttons only get listeners through their setters.
     */
    private void initControllerView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        this.mPlayDescription = "播放";
        this.mPauseDescription = "暂停";
        this.mPauseButton = findViewById(R.id.media_pause);
        ImageButton imageButton = this.mPauseButton;
        if (imageButton != null) {
            imageButton.requestFocus();
            this.mPauseButton.setOnClickListener(this.mPauseListener);
        }
        this.mNextButton = findViewById(R.id.media_next);
        if (this.mNextButton != null) {
            updateNextButtonVisiable();
            this.mNextButton.setOnClickListener(this.mNextListener);
        }
        this.mFullScreenBtn = findViewById(R.id.full_screen_btn);
        if (this.mFullScreenBtn != null) {
            updateFullScreenState();
            this.mFullScreenBtn.setOnClickListener(this.mFullScreenListener);
        }
        this.mProgress = (SeekBar) findViewById(R.id.seekbar);
        ProgressBar progressBar = this.mProgress;
        if (progressBar != null) {
            if (progressBar instanceof SeekBar) {
                ((SeekBar) progressBar).setOnSeekBarChangeListener(this.mSeekListener);
            }
            // Fixed 0..500 range, which setProgress and onProgressChanged scale against the
            // duration.
            this.mProgress.setMax(500);
        }
        this.mEndTime = findViewById(R.id.time);
        this.mCurrentTime = findViewById(R.id.time_current);
        this.mFormatBuilder = new StringBuilder();
        // Numbers are formatted in the default locale.
        this.mFormatter = new Formatter(this.mFormatBuilder, Locale.getDefault());
    }

    public void setPlayListener(OnMediaControllerPlayListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, listener});
        } else {
            this.playListener = listener;
        }
    }

    /**
     * Stores the player and at once matches the pause button icon to its isPlaying state.
     */
    public void setMediaPlayerControl(MediaController.MediaPlayerControl player) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, player});
            return;
        }
        this.mPlayer = player;
        updatePausePlay();
    }

    /**
     * Sets the icon from the state the caller gives instead of asking the player; the pause icon
     * means playing, the play icon means paused.
     */
    public void updatePausePlay(boolean isPlay) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, Boolean.valueOf(isPlay)});
        } else if (this.mPauseButton == null) {
        } else {
            if (isPlay) {
                this.mPauseButton.setImageResource(R.drawable.pause);
                this.mPauseButton.setContentDescription(this.mPauseDescription);
                return;
            }
            this.mPauseButton.setImageResource(R.drawable.play);
            this.mPauseButton.setContentDescription(this.mPlayDescription);
        }
    }

    /**
     * Can only disable: pause turns off when the player cannot pause, and the seek bar only when
     * the player can seek neither way. An IncompatibleClassChangeError from these calls is ignored
     * and leaves the controls as they were.
     */
    private void disableUnsupportedButtons() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        try {
            if (this.mPauseButton != null && !this.mPlayer.canPause()) {
                this.mPauseButton.setEnabled(false);
            }
            if (this.mProgress != null && !this.mPlayer.canSeekBackward() && !this.mPlayer.canSeekForward()) {
                this.mProgress.setEnabled(false);
            }
        } catch (IncompatibleClassChangeError e) {
        }
    }

    /**
     * Shows with the default five-second auto-hide.
     */
    public void show() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
        } else {
            show(5000);
        }
    }

    public boolean isShowing() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "10") ? ((Boolean) surgeon.surgeon$dispatch("10", new Object[]{this})).booleanValue() : this.mShowing;
    }

    /**
     * Asks the player for its state, so mPlayer must already be set when the pause button exists.
     */
    private void updatePausePlay() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        ImageButton imageButton = this.mPauseButton;
        if (imageButton == null) {
            return;
        }
        if (this.mPlayer.isPlaying()) {
            this.mPauseButton.setImageResource(R.drawable.pause);
            this.mPauseButton.setContentDescription(this.mPauseDescription);
        } else {
            this.mPauseButton.setImageResource(R.drawable.play);
            this.mPauseButton.setContentDescription(this.mPlayDescription);
        }
    }

    /**
     * 1 leaves full-screen mode and 2 enters it, and both refresh the next button and the
     * full-screen icon; any other value changes nothing.
     */
    public void setOrientaion(int p) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "18")) {
            if (p == 1) {
                this.isFullScreen = false;
                updateNextButtonVisiable();
                updateFullScreenState();
                return;
            } else if (p == 2) {
                this.isFullScreen = true;
                updateNextButtonVisiable();
                updateFullScreenState();
                return;
            } else {
                return;
            }
        }
        surgeon.surgeon$dispatch("18", new Object[]{this, Integer.valueOf(p)});
    }

    /**
     * Applies b directly without the full-screen condition, so a later updateNextButtonVisiable,
     * such as on an orientation change, can hide the button again.
     */
    public void setNextButtonVisiable(boolean b) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{this, Boolean.valueOf(b)});
            return;
        }
        this.nextButtonVisiable = b;
        ImageButton imageButton = this.mNextButton;
        if (imageButton != null) {
            if (b) {
                imageButton.setVisibility(View.VISIBLE);
            } else {
                imageButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * For example, full-screen with the flag true gives VISIBLE; when not full-screen the button
     * is GONE whatever the flag says.
     */
    public void updateNextButtonVisiable() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this});
        } else if (this.mNextButton != null) {
            if (this.isFullScreen && this.nextButtonVisiable) {
                this.mNextButton.setVisibility(View.VISIBLE);
            } else {
                this.mNextButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * In full-screen the button shows the small_screen drawable, otherwise the fullscreen one.
     */
    public void updateFullScreenState() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this});
        } else if (this.mFullScreenBtn != null) {
            if (this.isFullScreen) {
                this.mFullScreenBtn.setImageResource(R.drawable.small_screen);
            } else {
                this.mFullScreenBtn.setImageResource(R.drawable.fullscreen);
            }
        }
    }

    /**
     * The next button is enabled only when a next listener is set. disableUnsupportedButtons then
     * runs after the flags are applied, so enabling cannot turn on a control the player does not
     * support.
     */
    @Override // android.view.View
    public void setEnabled(boolean enabled) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, Boolean.valueOf(enabled)});
            return;
        }
        ImageButton imageButton = this.mPauseButton;
        if (imageButton != null) {
            imageButton.setEnabled(enabled);
        }
        ImageButton imageButton2 = this.mNextButton;
        if (imageButton2 != null) {
            imageButton2.setEnabled(enabled && this.mNextListener != null);
        }
        ProgressBar progressBar = this.mProgress;
        if (progressBar != null) {
            progressBar.setEnabled(enabled);
        }
        disableUnsupportedButtons();
        super.setEnabled(enabled);
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            return ((Boolean) surgeon.surgeon$dispatch("14", new Object[]{this, event})).booleanValue();
        }
        int action = event.getAction();
        // Action codes: 0 is down, 1 is up, 3 is cancel. Down shows without scheduling a hide, up
        // restarts the five-second timeout, and cancel hides. Returning true consumes the event so
        // the up and cancel arrive here.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_CANCEL) {
                    hide();
                }
            } else {
                show(5000);
            }
        } else {
            show(0);
        }
        return true;
    }

    /**
     * Picks the action from isPlaying, tells the listener after the player call, then refreshes
     * the icon to match.
     */
    private void doPauseResume() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this});
            return;
        }
        if (this.mPlayer.isPlaying()) {
            this.mPlayer.pause();
            OnMediaControllerPlayListener onMediaControllerPlayListener = this.playListener;
            if (onMediaControllerPlayListener != null) {
                onMediaControllerPlayListener.onPause();
            }
        } else {
            this.mPlayer.start();
            OnMediaControllerPlayListener onMediaControllerPlayListener2 = this.playListener;
            if (onMediaControllerPlayListener2 != null) {
                onMediaControllerPlayListener2.onPlay();
            }
        }
        updatePausePlay();
    }

    /**
     * Returns the position it displayed in ms, or 0 with nothing updated when there is no player
     * or a drag is under way.
     */
    public int setProgress() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return ((Integer) surgeon.surgeon$dispatch("13", new Object[]{this})).intValue();
        }
        MediaController.MediaPlayerControl mediaPlayerControl = this.mPlayer;
        if (mediaPlayerControl == null || this.mDragging) {
            return 0;
        }
        int position = mediaPlayerControl.getCurrentPosition();
        int duration = this.mPlayer.getDuration();
        TextView textView = this.mEndTime;
        if (textView != null) {
            textView.setText(stringForTime(duration));
        }
        TextView textView2 = this.mCurrentTime;
        if (textView2 != null) {
            textView2.setText(stringForTime(position));
        }
        ProgressBar progressBar = this.mProgress;
        if (progressBar != null) {
            if (duration > 0) {
                // 500L makes the product a long so it cannot overflow: 30000 ms of 120000 ms gives
                // 30000 * 500 / 120000 = 125. If the duration is 0 or less, the primary progress
                // is left unchanged.
                int pos = (int) ((position * 500L) / duration);
                progressBar.setProgress(pos);
                Logger.debug("MMediaController-setProgress", ",pos:" + pos);
            }
            int percent = this.mPlayer.getBufferPercentage();
            // buffer percentage (0..100) scaled to the 0..500 progress range
            this.mProgress.setSecondaryProgress(percent * 5);
        }
        return position;
    }

    /**
     * Truncates to whole seconds and adds hours only when needed: 3725000 ms gives 3725 s, so 1 h,
     * 62 % 60 = 2 min, 5 s, and "1:02:05"; 59000 ms gives "00:59". Hours are not wrapped.
     */
    private String stringForTime(int timeMs) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            return (String) surgeon.surgeon$dispatch("12", new Object[]{this, Integer.valueOf(timeMs)});
        }
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        // Without this reset the Formatter would append to the previous result in the shared
        // buffer.
        this.mFormatBuilder.setLength(0);
        if (hours > 0) {
            return this.mFormatter.format("%d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)).toString();
        }
        return this.mFormatter.format("%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds)).toString();
    }

    public void setDisplayListener(DisplayListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "24")) {
            this.displayListener = listener;
        } else {
            surgeon.surgeon$dispatch("24", new Object[]{this, listener});
        }
    }

    public void setFullScreenListener(View.OnClickListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this, listener});
            return;
        }
        this.mFullScreenListener = listener;
        ImageButton imageButton = this.mFullScreenBtn;
        if (imageButton != null) {
            imageButton.setOnClickListener(listener);
        }
    }

    /**
     * Does nothing when already hidden. A hide message still pending may fire later and reach this
     * check harmlessly, since mShowing is then false.
     */
    public void hide() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
        } else if (this.mShowing) {
            setVisibility(View.GONE);
            try {
                this.mHandler.removeMessages(2);
            } catch (IllegalArgumentException e) {
                Logger.warn("MediaController", "already removed");
            }
            DisplayListener displayListener = this.displayListener;
            if (displayListener != null) {
                displayListener.onShow(false);
            }
            // Cleared only after the listener call, so during onShow(false) isShowing still
            // reports true.
            this.mShowing = false;
        }
    }

    /**
     * Only a call made while hidden requests focus, checks the player's abilities, makes the bar
     * visible and notifies the listener; every call refreshes the icon and sends a progress
     * refresh.
     */
    public void show(int timeout) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, Integer.valueOf(timeout)});
            return;
        }
        if (!this.mShowing) {
            ImageButton imageButton = this.mPauseButton;
            if (imageButton != null) {
                imageButton.requestFocus();
            }
            disableUnsupportedButtons();
            setVisibility(View.VISIBLE);
            this.mShowing = true;
            DisplayListener displayListener = this.displayListener;
            if (displayListener != null) {
                // Here mShowing is already true when the listener runs, unlike in hide.
                displayListener.onShow(true);
            }
        }
        updatePausePlay();
        this.mHandler.sendEmptyMessage(2);
        Logger.debug("MMediaController-show", "Showing:" + this.mShowing);
        // Any earlier pending hide is removed. A timeout of 0 schedules no new one, so the
        // controller stays until hide() is called; any other value schedules one at the new delay.
        this.mHandler.removeMessages(1);
        if (timeout != 0) {
            Message msg = this.mHandler.obtainMessage(1);
            this.mHandler.sendMessageDelayed(msg, timeout);
        }
    }

    /**
     * Returns the value cached by the seek listener rather than asking the player; it stays 0
     * until the first progress change.
     */
    public int getCurrentPosition() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "25") ? ((Integer) surgeon.surgeon$dispatch("25", new Object[]{this})).intValue() : this.currentPosition;
    }

    /**
     * Also affects setEnabled, which enables the next button only when this listener is non-null.
     */
    public void setOnNextListener(View.OnClickListener next) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, next});
            return;
        }
        this.mNextListener = next;
        ImageButton imageButton = this.mNextButton;
        if (imageButton != null) {
            imageButton.setOnClickListener(next);
        }
    }

    public DisplayListener getDisplayListener() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "23") ? (DisplayListener) surgeon.surgeon$dispatch("23", new Object[]{this}) : this.displayListener;
    }
}
