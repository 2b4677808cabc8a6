/*
 * A MediaController replacement that inflates its own control bar and keeps its pause, next and
 * full-screen buttons, seek bar and time labels in step with a MediaPlayerControl. Its own visible
 * flag, not the superclass's, records whether the bar is shown, and a Handler drives auto-hide
 * (message 1) and a progress refresh (message 2) that re-posts itself while the bar is visible,
 * playing and not being dragged. show, key handling and the toggles call the player directly, so
 * setMediaPlayer must come first. show and hide only change visible once an anchor view is set,
 * and each visibility change is reported to the optional display listener.
 */
package com.taobao.movie.android.commonui.widget.videoview;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.taobao.movie.android.component.R;

import java.util.Formatter;
import java.util.Locale;

public class FMediaContraol extends  MediaController {
    /**
     * Set by setMediaPlayer; read without null checks by show, the key handler and the seek
     * listener.
     */
    MediaPlayerControl player;
    private final Context context;
    /**
     * True only after setOrientaion receives landscape; drives the next button's visibility and
     * the full-screen icon.
     */
    private boolean fullScreen;
    /**
     * Points to this widget in the attrs constructor and to the inflated bar after
     * makeControllerView; updatePauseButton does nothing while it is null.
     */
    private View controllerView;
    TextView currentTimeView;
    private TextView timeView;
    private ProgressBar progressBar;
    private View anchorView;
    private ImageButton pauseButton;
    private ImageButton nextButton;
    private ImageButton fullScreenButton;
    private View.OnClickListener nextListener;
    private View.OnClickListener fullScreenListener;
    private MediaControllerDisplayListener displayListener;

    StringBuilder mFormatBuilder;
    Formatter mFormatter;

    /**
     * True between the start and end of a seek-bar drag, so that setProgress and the refresh loop
     * leave the bar and labels alone.
     */
    boolean dragging;
    /**
     * Returned by isShowing and set only by show and hide, so that first-show and hide work runs
     * once per transition.
     */
    boolean visible;


    private CharSequence playDescription;
    private CharSequence pauseDescription;

    // 消息 1：隐藏控制栏；消息 2：刷新进度
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The refresh delay lines the next tick up with the next whole second of playback,
            // e.g. pos 3250 gives 1000 - 250 = 750 ms.
            switch (msg.what) {
                case 1:
                    hide();
                    break;
                case 2:
                    int pos = setProgress();
                    if (!dragging && visible && player.isPlaying()) {
                        msg = obtainMessage(2);
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                    }
                    break;
            }

        }
    };

    public FMediaContraol(Context context, AttributeSet attrs) {
        super(context, attrs);
        controllerView = this;
        this.context = context;
    }

    public FMediaContraol(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Passes the player to the superclass as well, then syncs the pause icon to its current state.
     */
    public void setMediaPlayer(MediaPlayerControl player) {
        super.setMediaPlayer(player);
        this.player = player;
        updatePauseButton();
    }

    /**
     * Picks the pause icon and "暂停" description while playing, otherwise play and "播放", so the
     * button shows the action a tap would take.
     */
    final void updatePauseButton() {
        if (controllerView == null || pauseButton == null) {
            return;
        }

        if (player.isPlaying()) {
            pauseButton.setImageResource(R.drawable.pause);
            pauseButton.setContentDescription(pauseDescription);
        } else {
            pauseButton.setImageResource(R.drawable.play);
            pauseButton.setContentDescription(playDescription);
        }
    }
    /**
     * Kept because show and hide do nothing to the bar's state until an anchor exists.
     */
    public void setAnchorView(View view) {
        super.setAnchorView(view);
        anchorView = view;
    }

    /**
     * Inflates the bar with no parent, and bindViews then looks up and wires its children.
     */
    protected View makeControllerView() {
        LayoutInflater inflate = (LayoutInflater) context.getSystemService("layout_inflater");
        controllerView = inflate.inflate(R.layout.mmediacontraol, null);
        bindViews(controllerView);
        return controllerView;

    }

    /**
     * Every lookup is null-checked, so the layout may leave out any control. nextListener and
     * fullScreenListener may still be null here; their setters re-attach them later.
     */
    private void bindViews(View v) {
        Resources res = context.getResources();
        playDescription = "播放";
        pauseDescription = "暂停";

        pauseButton = v.findViewById(R.id.media_pause);
        if (pauseButton != null) {
            pauseButton.requestFocus();
            pauseButton.setOnClickListener(pauseClickListener);
        }

//下一个按钮
        nextButton = v.findViewById(R.id.media_next);
        if (nextButton != null) {
            updateNextButtonVisiable();
            nextButton.setOnClickListener(nextListener);
        }

        //全屏
        fullScreenButton = v.findViewById(R.id.full_screen_btn);
        if (fullScreenButton != null) {
            updateFullScreenState();
            fullScreenButton.setOnClickListener(fullScreenListener);
        }

        progressBar = (SeekBar)v.findViewById(R.id.seekbar);
        if (progressBar != null) {
            if (progressBar instanceof SeekBar) {
                ((SeekBar)progressBar).setOnSeekBarChangeListener(seekBarListener);
            }
            // A max of 1000 makes progress a per-mille of the duration, the scale setProgress and
            // the seek listener both use.
            progressBar.setMax(1000);
        }

        timeView = v.findViewById(R.id.time);
        currentTimeView = v.findViewById(R.id.time_current);
        mFormatBuilder = new StringBuilder();
        // The formatter writes into mFormatBuilder, which formatTime clears before each use.
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
    }

    /**
     * Shows the bar with a five-second auto-hide.
     */
    public void show() {
        show(5000);
    }


    /**
     * Disables the pause button when the player cannot pause, and the seek bar only when it can
     * seek neither way; an IncompatibleClassChangeError is swallowed and leaves the controls as
     * they are.
     */
    private void disableUnsupportedControls() {
        try {
            if (pauseButton != null && !player.canPause()) {
                pauseButton.setEnabled(false);
            }
            if (progressBar != null && !player.canSeekBackward() && !player.canSeekForward()){
                progressBar.setEnabled(false);
            }
        } catch (IncompatibleClassChangeError e) {
        }
    }

    /**
     * Exceptions from the superclass show are printed and ignored so the controller's own state
     * still updates.
     */
    public  void show(int timeout) {
        try {
            super.show(timeout);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Runs only on a hidden-to-shown change: refresh progress, focus pause, disable
        // unsupported controls, then notify the listener with true.
        if (!visible && anchorView != null) {
            setProgress();
            if (pauseButton != null) {
                pauseButton.requestFocus();
            }

            disableUnsupportedControls();

            visible =true;
            if (displayListener !=null){
                displayListener.onShow(true);
            }
        }

        updatePauseButton();
        // Starts the refresh loop, which handleMessage keeps re-posting.
        handler.sendEmptyMessage(2);

        // A timeout of 0 posts no hide, so the bar stays up until something else hides it.
        if (timeout != 0) {
            // Removing the pending hide first restarts the countdown instead of stacking timers.
            handler.removeMessages(1);
            Message msg = handler.obtainMessage(1);
            handler.sendMessageDelayed(msg, timeout);
        }


    }

    public boolean isShowing() {
        return visible;
    }

    /**
     * With no anchor this returns at once; otherwise it stops the refresh loop and reports false
     * only if the bar was marked visible.
     */
    public  void hide() {
        if (anchorView == null) {
            return;
        }

        super.hide();
        if (visible) {
            try {
                  handler.removeMessages(2);

            } catch (IllegalArgumentException ex) {
            }
            if (displayListener !=null){
                displayListener.onShow(false);
            }
            visible = false;
        }
    }

    /**
     * Hours appear only when nonzero, e.g. 3725000 ms gives 3725 s, which is 1 h, 2 min, 5 s, so
     * "1:02:05", while 65000 ms gives "01:05".
     */
    private String formatTime(int ms) {
        int seconds = ms / 1000;
        int s = seconds % 60;
        int minutes = seconds / 60 % 60;
        int hours =seconds / 3600;
        mFormatBuilder.setLength(0);
        return hours > 0?this.mFormatter.format("%d:%02d:%02d", hours, minutes, s).toString():this.mFormatter.format("%02d:%02d", minutes, s).toString();
    }

    /**
     * Returns the playback position in ms, or 0 when there is no player or a drag is in progress.
     */
    public int setProgress() {
        int position =0;
        if (player != null) {
            if (!dragging) {
                position = player.getCurrentPosition();
                int duration = player.getDuration();
                if (progressBar != null) {
                    if (duration > 0) {
                        // Long arithmetic avoids overflow, e.g. position 30000 of 120000 ms gives
                        // 250 of 1000. A zero duration leaves the bar unchanged.
                        long pos = 1000L * (long)position / (long)duration;
                        progressBar.setProgress((int)pos);
                    }
                    int percent = player.getBufferPercentage();
                    // Buffer percent times 10 matches the per-mille scale, e.g. 40% becomes 400.
                    progressBar.setSecondaryProgress(percent * 10);
                }

                if (timeView != null) {
                    // This label shows the total duration; currentTimeView shows the position.
                    timeView.setText(formatTime(duration));
                }
                if (null != currentTimeView) {
                    currentTimeView.setText(formatTime(position));
                }
            }
        }
        return position;

    }

     /**播放触摸监听
     * 当用户按下和松开屏幕时，调用此方法
     * Called to process touch screen events. Mostly concerned with the
     * user pressed and released the screen so the media controls should
     * be displayed.
     *
     *
     * @return always true
     */
    public boolean onTouchEvent(MotionEvent event) {
        // Touch down keeps the bar shown with no timeout, lifting starts the five-second
        // countdown, and cancel hides it; every touch event is consumed.
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                show(0);
                break;
            case MotionEvent.ACTION_UP:
                show(5000);
                break;
            case MotionEvent.ACTION_CANCEL:
                hide();
                break;
        }
       return true;

    }

    /**轨迹球事件时显示控制栏
     */
    public boolean onTrackballEvent(MotionEvent ev) {
        // Shows the bar but returns false, so the trackball event is not consumed here.
        show(5000);
        return false;



    }



    /**
     * 处理播放、暂停、音量及返回等按键
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        // uniqueDown is true only for the first ACTION_DOWN of a press. Repeats and key-ups of the
        // handled keys do nothing but are still consumed by the final return true.
        boolean uniqueDown = false;
        int keyCode = event.getKeyCode();
        if (event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
            uniqueDown = true;
        }
        if (keyCode ==KeyEvent.KEYCODE_HEADSETHOOK||keyCode ==KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE||keyCode ==KeyEvent.KEYCODE_SPACE){
            if (uniqueDown){
                doPlayPauseToggle();
                show(5000);
                if (pauseButton !=null){
                    pauseButton.requestFocus();
                }
            }

        }else if (keyCode ==KeyEvent.KEYCODE_MEDIA_PLAY){
            if (uniqueDown &&!player.isPlaying()){
                player.start();
                updatePauseButton();
                show(5000);
            }
        }else if (keyCode ==KeyEvent.KEYCODE_MEDIA_STOP||keyCode ==KeyEvent.KEYCODE_MEDIA_PAUSE){
            if (uniqueDown &&player.isPlaying()){
                player.pause();
                updatePauseButton();
                show(5000);
            }
        }else if (keyCode ==KeyEvent.KEYCODE_VOLUME_DOWN||keyCode ==KeyEvent.KEYCODE_VOLUME_UP||keyCode ==KeyEvent.KEYCODE_VOLUME_MUTE||keyCode ==KeyEvent.KEYCODE_CAMERA){
            // Volume, mute and camera keys go straight to the superclass without showing the bar.
            return super.dispatchKeyEvent(event);

        }else if (keyCode ==KeyEvent.KEYCODE_BACK||keyCode ==KeyEvent.KEYCODE_MENU){
            if (uniqueDown){
                hide();
            }
        }else{
              // Any other key shows the bar, then gets default handling.
              show(5000);
        return super.dispatchKeyEvent(event);

        }
        return  true;



    }

    /**
     * 播放按钮的点击事件
     */
    private final View.OnClickListener pauseClickListener = new View.OnClickListener(){
        public void onClick(View v) {
            doPlayPauseToggle();
            show(5000);
        }


    };

    /**
     * Starts or pauses according to the current state, then refreshes the icon.
     */
    final void  doPlayPauseToggle(){
        if (player.isPlaying()){
            player.pause();
        }else{
            player.start();
        }
       updatePauseButton();

    }

    /**
     * The next button is enabled only when a listener exists, and disableUnsupportedControls then
     * re-disables anything the player cannot do.
     */
    public void setEnabled(boolean enabled) {
        if (pauseButton != null) {
            pauseButton.setEnabled(enabled);
        }
        if (nextButton != null){
            nextButton.setEnabled(enabled && nextListener !=null);
        }

        if (progressBar != null){
            progressBar.setEnabled(enabled);
        }
        disableUnsupportedControls();
        super.setEnabled(enabled);
    }

    /**拖动进度条的监听
     *
     */
    private final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener(){
        // The one-hour timeout keeps the bar up while dragging, and removing message 2 stops the
        // refresh loop from moving the thumb.
        public void onStartTrackingTouch(SeekBar bar) {
            show(3600000);
            dragging = true;
            handler.removeMessages(2);
        }

        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            if (fromuser) {
                // Turns per-mille back into ms in long arithmetic, e.g. progress 250 of a 120000
                // ms duration seeks to 30000.
                long newPostion = player.getDuration() * (long)progress /1000L;
                player.seekTo((int)newPostion);
                if (currentTimeView !=null){
                    currentTimeView.setText(formatTime((int)newPostion));
                    }
            }


        }

        // Clears dragging before setProgress so the bar resyncs to the real position, then
        // restores the countdown and the refresh loop.
        public void onStopTrackingTouch(SeekBar bar){
            dragging  = false;
            setProgress();
            updatePauseButton();
            show(5000);
            handler.sendEmptyMessage(2);
        }

    };


    /**
     * Stored as well so that bindViews can attach it if the bar is inflated later.
     */
    public void setOnNextListener(View.OnClickListener onClickListener) {
        this.nextListener = onClickListener;
        if (nextButton != null) {

            this.nextButton.setOnClickListener(this.nextListener);
        }

    }
    /**
     * Values other than portrait or landscape are ignored and leave the full-screen state as it
     * was.
     */
    public void setOrientaion(int orientation) {
        if (Configuration.ORIENTATION_PORTRAIT == orientation) {
            this.fullScreen = false;
            updateNextButtonVisiable();
            updateFullScreenState();
        }else if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            this.fullScreen = true;
            updateNextButtonVisiable();
            updateFullScreenState();
        }

    }


    /**
     * Shows the small-screen icon while full screen, otherwise the full-screen icon.
     */
    public void updateFullScreenState() {
        if(this.fullScreenButton != null) {
            if(this.fullScreen) {
                this.fullScreenButton.setImageResource(R.drawable.small_screen);
            } else {
                this.fullScreenButton.setImageResource(R.drawable.fullscreen);
            }

        }
    }


    /**
     * The next button is visible only in full screen and removed from layout otherwise.
     */
    public void updateNextButtonVisiable() {
        if(this.nextButton != null) {
            if(this.fullScreen) {
                this.nextButton.setVisibility(View.VISIBLE);
            } else {
                this.nextButton.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Stored for bindViews and attached right away if the button already exists.
     */
    public void setFullScreenListener(View.OnClickListener fullScreenListener) {
        this.fullScreenListener = fullScreenListener;
        if (fullScreenButton != null) {
            fullScreenButton.setOnClickListener(fullScreenListener);
        }
    }

    /**
     * Called with true when the bar goes from hidden to shown and with false when hide runs on a
     * visible bar.
     */
    public interface MediaControllerDisplayListener{
        void onShow(boolean visible);
    }

    public MediaControllerDisplayListener getDisplayListener() {
        return displayListener;
    }

    public void setDisplayListener(MediaControllerDisplayListener displayListener) {
        this.displayListener = displayListener;
    }
}
