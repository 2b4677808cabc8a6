/*
 * Hosts a live video player inside an inflated layout, wires its seek bar and play button, and
 * reacts to connectivity changes. inflateVideoLayout must run with a non-null stub before the
 * playback methods, since it obtains videoView from the PlayerEventDispatcher singleton and
 * registers the network receiver. bindControls must run before setState or showLoading, which
 * touch controlView, seekBar, timeView and enterButton. The integer state chosen by setState (0, 1
 * or 2) gates startPlayback, initPlayback and switchUrl. The network receiver keeps the connected
 * and mobileNetwork flags that restartPlayback and startPlayback read, and release undoes the
 * registrations and clears both handlers.
 */
package com.taobao.taolive.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.pnf.dex2jar;
import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;
import com.taobao.taolive.R;
import com.taobao.taolive.ui.view.PassEventRelativeLayout;

import unnamed.LiveSdkContext;
import unnamed.SeekBarListener;
import unnamed.PlayPauseClickListener;
import unnamed.VideoFrameEventListener;
import unnamed.VideoTouchListener;
import unnamed.ProgressUpdateHandler;
import unnamed.ShowTextRunnable;
import unnamed.PlayerEventDispatcher;
import com.taobao.taolive.utils.TaoLiveConfig;
import unnamed.WeakMessageHandler;

public class VideoFrame {
    private static final String TAG = VideoFrame.class.getSimpleName();
    private PassEventRelativeLayout backView;
    private View controlView;
    private Context context;
    private int liveType = -1;
    public ImageView enterButton;
    private ViewStub errorStub;
    public TextView timeView;
    private View errorView;
    /**
     * Set by the network receiver, true only when the active network is TYPE_MOBILE; while true
     * startPlayback does not start the dispatcher.
     */
    private boolean mobileNetwork = false;
    private BroadcastReceiver networkReceiver;
    private VideoEndListener endListener;
    private Handler statusHandler;
    /**
     * Created at construction for delayed status text; release sets it to null, so
     * postStateDelayed and hideStatusBar check for null before use.
     */
    private Handler delayHandler = new Handler();
    public TaoLiveVideoView videoView;
    public View statusBar;
    public TextView statusHint;
    public SeekBar seekBar;
    private FrameLayout videoContainer;
    public ShowListener showListener;
    private String url;
    private PlayerEventDispatcher.PlayerEventListener connectivityListener;

    private boolean started = false;
    /**
     * Starts true so restartPlayback can start a stream before any connectivity broadcast arrives;
     * the receiver sets it false when no network is connected.
     */
    private boolean connected = true;
    /**
     * -1 until setState runs; it matches none of 0, 1 or 2, so startPlayback and switchUrl do
     * nothing and setState takes no branch.
     */
    private int state = -1;
    /**
     * Set by stopPlayback, then read and reset by onResume to decide whether the dispatcher
     * resumes playing.
     */
    private boolean stoppedByUser = false;

    public VideoFrame(Context context) {
        this.context = context;
        networkReceiver = new NetworkBroadcastReceiver();
    }

    /**
     * 初始化播放器部分
     */
    public void inflateVideoLayout(ViewStub videoStub) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // With a null stub nothing is inflated, videoView stays null and the network receiver is
        // never registered.
        if (videoStub != null) {
            //step 1: inflate
            videoStub.setLayoutResource(R.layout.taolive_frame_video);
            videoContainer = (FrameLayout)videoStub.inflate();
            videoView = PlayerEventDispatcher.getInstance().getVideoView(context);
            // The view is added at index 0 below, so it sits beneath the container's other
            // children such as the status bar.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            //step 2: add videoView
            videoContainer.addView(videoView, 0, layoutParams);
            //step 3: init status views
            statusBar = videoContainer.findViewById(R.id.taolive_video_status_bar);
            statusHint = videoContainer.findViewById(R.id.taolive_status_hint);

            // This is the only registration point; release tolerates the receiver not being
            // registered.
            registerNetworkReceiver();
        }
    }

    public void setShowListener(ShowListener l) {
        showListener = l;
    }

    public void bindControls(View view) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        this.controlView = view;
        seekBar = view.findViewById(R.id.taolive_video_seekbar);
        enterButton = view.findViewById(R.id.taolive_video_enter_btn);
        timeView = view.findViewById(R.id.taolive_video_time_view);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        enterButton.setOnClickListener(new PlayPauseClickListener(this));
    }

    /**
     * 用于注册网络广播
     */
    private void registerNetworkReceiver() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        connectivityListener = new VideoFrameEventListener(this);
        PlayerEventDispatcher.getInstance().addListener(connectivityListener);
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(networkReceiver, filter);
    }

    public void showEndView() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if (endListener != null) {
            endListener.showEnd(this.url);
        }
    }

    public void hideEndView() {
        if (endListener != null) {
            endListener.hideEnd();
        }
    }

    public void setEndListener(VideoEndListener endListener) {
        this.endListener = endListener;
    }

    public void showErrorView() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // The error view is inflated lazily on the first call; a non-null errorStub marks it done,
        // as a ViewStub can inflate only once.
        if (errorStub == null) {
            errorStub = videoContainer.findViewById(R.id.taolive_video_error_stub);
            errorView = errorStub.inflate();
            errorView.setOnTouchListener(new VideoTouchListener(this));
        }
        if (backView != null) {
            backView.setBackView(errorView);
        }
        errorView.setVisibility(View.VISIBLE);
    }

    public void setBackView(PassEventRelativeLayout backView) {
        this.backView = backView;
    }

    private void hideErrorView() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /********************Public Methods*************************/

    public void onResume() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        String msg = "resume," + this.liveType;

        // Resumes only when the dispatcher is active and the floating window config is on; passing
        // !stoppedByUser keeps a user-stopped stream stopped.
        if (PlayerEventDispatcher.getInstance().isActive() && TaoLiveConfig.isFloatingWindowEnabled()) {
            PlayerEventDispatcher.getInstance().resume(context, !stoppedByUser);
        }

        // Reset so a later resume without a user stop resumes playing.
        stoppedByUser = false;
    }

    public void onPause() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        String msg = "pause," + this.liveType;
    }

    public void startPlayback(String videoUrl) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // A visible error view blocks automatic start.
        boolean errorVisibility = errorView != null && errorView.getVisibility() == View.VISIBLE;
        if ((isState(0) || isState(2)) && !PlayerEventDispatcher.getInstance().isActive() && !mobileNetwork
            && !errorVisibility && !PlayerEventDispatcher.getInstance().isBlocked() && TaoLiveConfig.isFloatingWindowEnabled()) {
            // State 0 gives pause 0, state 2 gives pause 1; the condition above already limits
            // state to these two.
            int pause = !isState(0) ? 1 : 0;
            PlayerEventDispatcher.getInstance().start(LiveSdkContext.getInstance().getApplication(), videoUrl, pause);
        }
    }

    public void initPlayback(String videoUrl) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        String msg = "init url = " + videoUrl;
        // Skips empty URLs and the same URL while it is playing; the same URL when not playing is
        // set again and restarted.
        if (!TextUtils.isEmpty(videoUrl) && !(videoUrl.equals(this.url) && videoView.isPlaying())) {
            // In state 2 the loading controls are shown before the stream is set.
            if (isState(2)) {
                showLoading();
            }
            setStreamUrl(videoUrl);
        }
    }

    public void switchUrl(String videoUrl) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // Acts only in state 0 on a new, non-empty URL; the old stream is stopped and released
        // before the new one is set.
        if (isState(0) && !TextUtils.isEmpty(videoUrl) && !videoUrl.equals(this.url)) {
            videoView.stopPlayback();
            videoView.release(true);
            setStreamUrl(videoUrl);
        }
    }
    public void playDirect(String videoUrl) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        String msg = "direct Play url = " + videoUrl;
        if (videoUrl != null) {
            this.url = videoUrl;
            // Unlike setStreamUrl, this starts without checking connectivity and posts no waiting
            // text.
            videoView.setVideoPath(this.url);
            videoView.start();
        }
    }

    public void setVideoPath(String path) {
        if (path != null) {
            videoView.setVideoPath(path);
        }
    }

    public void setStreamUrl(String videoUrl) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if (videoUrl != null) {
            String msg = "setStreamUrl url = " + videoUrl;
            this.url = videoUrl;
            videoView.setVideoPath(this.url);
            // false means no suspend before start; start happens only if connected.
            restartPlayback(false);
        }
    }

    public void stopPlayback() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        stoppedByUser = true;
        videoView.stopPlayback();
        videoView.release(true);
        // With url null, the receiver does not restart on reconnect and initPlayback treats any
        // URL as new.
        this.url = null;
    }

    public void release() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if (delayHandler != null) {
            // Cancels any pending ShowTextRunnable; once null, postStateDelayed does nothing.
            delayHandler.removeCallbacksAndMessages(null);
            delayHandler = null;
        }
        clearStatusHandler();
        if (connectivityListener != null) {
            PlayerEventDispatcher.getInstance().removeListener(connectivityListener);
            connectivityListener = null;
        }
        // unregisterReceiver throws if the receiver was never registered (null stub) or was
        // already unregistered (release called twice); that exception is swallowed.
        try {
            context.unregisterReceiver(networkReceiver);
        } catch (Exception e) {
        }
    }

    /************************Public methods to set states***************************/
    public void setState(int s) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // Stored before branching so isState reads the new value.
        state = s;
        // State 1 tears the player down and hides video, status bar and error view.
        if (isState(1)) {
            videoView.stopPlayback();
            videoView.release(true);
            videoView.setVisibility(View.GONE);
            hideStatusBar();
            hideErrorView();
        } else if (isState(2)) {
            showLoading();
            videoView.setVisibility(View.VISIBLE);
        } else if (isState(0)) {
            // State 0 only hides the controls, so bindControls must have run.
            controlView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示loading
     */
    private void showLoading() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        controlView.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.VISIBLE);
        // Controls are disabled and time reset to zero while loading.
        seekBar.setEnabled(false);
        timeView.setText("00:00:00");
        enterButton.setEnabled(false);
        
        startStatusHandler();
    }

    private void startStatusHandler() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // Clearing first keeps a single status handler; message 0 is sent at once.
        clearStatusHandler();
        statusHandler = new WeakMessageHandler(new ProgressUpdateHandler(this));
        statusHandler.sendEmptyMessage(0);
    }

    private void clearStatusHandler() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if (statusHandler != null) {
            statusHandler.removeCallbacksAndMessages(null);
            statusHandler = null;
        }
    }

    /**
     * 播放器状态显示
     */
    private void postStateDelayed(int status, int delayTime) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if (delayHandler != null) {
            // Only the latest status survives, because earlier pending runnables are cancelled
            // before posting.
            delayHandler.removeCallbacksAndMessages(null);
            Runnable r = new ShowTextRunnable(this, status);
            delayHandler.postDelayed(r, delayTime);
        }
    }

    public void hideStatusBar() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if (delayHandler != null) {
            // Cancelling pending status text keeps a delayed runnable from acting after the bar is
            // hidden.
            delayHandler.removeCallbacksAndMessages(null);
        }
        statusBar.setVisibility(View.GONE);
    }

    private boolean restartPlayback(boolean needResume) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        boolean mediaPlayRet = false;
        // Returns false without a URL or while disconnected; the receiver restarts the stream when
        // the network comes back.
        if (url != null && connected) {
            if (needResume) {
                videoView.suspend();
            }
            videoView.start();
            // A delay of 0 posts the waiting text on the next pass of the main looper.
            postStateDelayed(R.string.taolive_live_status_waiting, 0);
            mediaPlayRet = true;
        }
        return mediaPlayRet;
    }

    public boolean isState(int s) {
        return state == s;
    }

    public interface VideoEndListener {
        public void showEnd(String url);

        public void hideEnd();
    }

    public class NetworkBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            dex2jar.b(dex2jar.a() ? 1 : 0);
            boolean isMobile = false;

            String conType = "";
            boolean result = true;
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            // Any connected network counts as connected; the type decides the hint and the mobile
            // flag.
            if (activeNetInfo != null && activeNetInfo.isConnected()) {
                conType = "other";
                if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    conType = "wifi";
                    // Restart happens only on a transition from disconnected with a URL set:
                    // suspend, start, then the waiting text.
                    if (!connected) {
                        if (url != null) {
                            videoView.suspend();
                            videoView.start();
                            postStateDelayed(R.string.taolive_live_status_waiting, 0);
                        }
                    }
                } else {
                    if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        isMobile = true;
                        conType = "3g";
                    }
                    // every connected non-wifi network shows the mobile network hint
                    Toast.makeText(VideoFrame.this.context, VideoFrame.this.context.getString(R.string.taolive_mobile_network_hint), Toast.LENGTH_LONG)
                        .show();
                    if (!connected) {
                        if (url != null) {
                            videoView.suspend();
                            videoView.start();
                            postStateDelayed(R.string.taolive_live_status_waiting, 0);
                        }
                    }
                }
                String msg = "connect-" + conType;
            } else {
                result = false;

                // No active or connected network: result becomes false and a short toast is shown.
                Toast.makeText(VideoFrame.this.context, VideoFrame.this.context.getString(R.string.taolive_status_error_hang), Toast.LENGTH_SHORT)
                    .show();

            }

            // Written after the restart checks, so those checks saw the previous connected value.
            connected = result;
            mobileNetwork = isMobile;
            // The dispatcher is told on every broadcast, including ones that repeat the current
            // state.
            PlayerEventDispatcher.getInstance().onNetworkChanged(result, isMobile);

        }
    }

    public interface ShowListener {
        public void onShow();
    }
}
