/*
 * Exercises BeeVideoPlayerViewWrapper from buttons: playing, pausing, stopping, rebuilding, and
 * moving it into and out of a floating window. setupPlayer builds the UI and video configs from
 * one BeeVideoPlayerBuilder and applies them to the wrapper, cycling through videoUrls so that
 * each call loads the next entry. The wrapper is created once in onCreate and fills
 * playerContainer. The pausedByActivity flag, set by onPause or by the floating listener on a
 * BACKGROUND removal, makes onResume start playback again. onDestroy leaves floating mode, stops
 * and destroys the player, and nulls the wrapper.
 */
package com.alipay.mobile.beehive.video;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.mobile.beehive.utils.floating.DefaultFloatingListener;
import com.alipay.mobile.beehive.utils.floating.FloatingParams;
import com.alipay.mobile.beehive.video.base.BeeVideoPlayerBuilder;
import com.alipay.mobile.beehive.video.base.UIConfig;
import com.alipay.mobile.beehive.video.base.VideoConfig;
import com.alipay.mobile.beehive.video.h5.BeeVideoPlayerViewWrapper;
import com.alipay.mobile.beehive.video.listeners.DefaultBeeVideoPlayerListener;
import com.alipay.mobile.beevideo.R;

public class TestActivity extends Activity {
    /**
     * Created once in onCreate and null only after onDestroy. Most click handlers check it before
     * use.
     */
    BeeVideoPlayerViewWrapper playerView;

    LinearLayout playerContainer;
    private Button playButton;
    private Button pauseButton;
    private Button stopButton;
    private Button createPlayerButton;
    private Button destroyPlayerButton;
    private Button switchToFloatingButton;
    private Button switchToInnerButton;

    private VideoConfig videoConfig;

    private UIConfig uiConfig;

    /**
     * setupPlayer uses these entries in order, wrapping back to the first.
     */
    private String[] videoUrls = {
            "https://video.example/play/sample.mp4",
            "http://live.example/mediaplatform/sample_merge.m3u8",
            "artp://artp.example/mediaplatform/sample-stream?auth_key=AUTH_KEY_PLACEHOLDER&viewer_id=VIEWER_ID_PLACEHOLDER",
    };

    /**
     * Index of the URL that the next setupPlayer call will load.
     */
    private int currentUrlIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test_video);

        playerContainer = findViewById(R.id.ll_player_container);
        playButton = findViewById(R.id.action_play);
        pauseButton = findViewById(R.id.action_pause);
        stopButton = findViewById(R.id.action_stop);
        createPlayerButton = findViewById(R.id.action_create_player);
        destroyPlayerButton = findViewById(R.id.action_destroy_player);
        switchToFloatingButton = findViewById(R.id.action_switch_to_floating_window);
        switchToInnerButton = findViewById(R.id.action_switch_to_inner_view);

        playerView = new BeeVideoPlayerViewWrapper(this, "123");
        playerContainer.addView(playerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != playerView) {
                    // Each Play click reconfigures first, so it loads the next URL instead of
                    // resuming the current one. onCreate uses index 0, so the first Play uses
                    // index 1, the second index 2 and the third index 0 again.
                    setupPlayer();
                    playerView.startPlay(0);
                }
            }
        });

        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != playerView) {
                    playerView.pausePlay();
                }
            }
        });

        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != playerView) {
                    // Stop also destroys the player. The next Play reconfigures before it starts.
                    playerView.stopPlay();
                    // release player
                    playerView.destroyPlay();
                }
            }
        });

        createPlayerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != playerView) {
                    // Any existing player is stopped and destroyed before a new configuration is
                    // built and started.
                    playerView.stopPlay();
                    // release player
                    playerView.destroyPlay();
                }
                // create player
                setupPlayer();
                playerView.startPlay(0);
            }
        });

        destroyPlayerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the container's children and adds the same wrapper back, then
                // reconfigures it with the next URL and starts it. No wrapper is destroyed here.
                playerContainer.removeAllViews();
                playerContainer.addView(playerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                setupPlayer();
                playerView.startPlay(0);
            }
        });

        switchToFloatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the floating window is removed for BACKGROUND while the video plays, the
                // listener pauses it and sets pausedByActivity, so onResume starts playback again.
                playerView.enterFloatingWindow(new DefaultFloatingListener() {
                    @Override
                    public void onFloatingRemoved(View floatingWindow, FloatingParams.RemovedReason removedReason) {
                        if (removedReason == FloatingParams.RemovedReason.BACKGROUND
                                && null != playerView
                                && playerView.isPlaying()) {
                            playerView.pausePlay();
                            pausedByActivity = true;
                        }
                    }
                });
            }
        });

        switchToInnerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exit is reported with reason USER, which the floating listener above does
                // not act on.
                playerView.exitFloatingWindow(FloatingParams.RemovedReason.USER);
            }
        });

        // This first call consumes videoUrls[0], so the first Play click already shows the second
        // entry.
        setupPlayer();
    }

    final void setupPlayer() {
        // A fresh builder each call, so no settings carry over from an earlier configuration.
        BeeVideoPlayerBuilder builder = new BeeVideoPlayerBuilder();

        builder.setLoopCount(1);
        builder.forceUseLocalStorage();
        builder.setMuteWhenStartPlaying(true);
        builder.setNeedBottomToolBar(false, false);
        builder.setNeedCenterPlayBtn(false, false);
        builder.setNeedBottomToolBar(false, true);
        builder.setAlwaysShowBottomBar(true);
        builder.setNeedBottomToolBar(false, true);
        builder.setNeedPlayBtnOrMuteBtn(false, true);
        builder.setAlwaysShowBottomBar(true);
        builder.setHandleTouchEvent(false);
        builder.setMobileNetHintLevel(2);
        builder.setNeedSliceProgressBar(false);
        builder.setSeekbarForeColor("#FF0000");

        // The UI config is built first and the video config afterwards from the same builder, so
        // the settings above reach both build calls.
        uiConfig =
                builder.setNeedCloseBtn(false, 0, true)
                        .setNeedBufferingView(true).
                                setToolbarStyle(false, true, false).showFirstFrameAsPoster(false)
                        .setPlaceHolderDrawable("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1596452458895&di=37bca4085d21676d7947b8b5ed663d5e&imgtype=0&src=http%3A%2F%2Fa0.att.hudong.com%2F56%2F12%2F01300000164151121576126282411.jpg", null)
                        .setMobileNetPromptBackgroundUrl("https://assets.example/images/mobile-net-prompt.png")
                        .setPlayerStoppedCoverUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1596452458895&di=e8d8fb61afbbfe82fa41c74bd115e819&imgtype=0&src=http%3A%2F%2Fa3.att.hudong.com%2F14%2F75%2F01300000164186121366756803686.jpg")
                        .buildUIConfig();

        videoConfig = builder
                .setVideoId(videoUrls[currentUrlIndex])
                .setBusinessId("HomeFooter").setKeepScreenOn(false).setNeedContentSecurity(false).forceUseLocalStorage().buildVideoConfig();
        // playMode is set to "live" after the build, for every URL in the list, the mp4 included.
        videoConfig.playMode = "live";

        if (null != playerView) {
            // The listener only logs completion, errors, stops and progress.
            playerView.setUserPlayerListener(
                    new DefaultBeeVideoPlayerListener() {
                @Override
                public void playerPlayCompletion() {
                    LogUtils.debug("TestActivity", "playerPlayCompletion");
                }

                @Override
                public void playerError(int what, String serverCode, Bundle errorInfo) {
                    LogUtils.debug("TestActivity", "playerError, code=" + what + ", desc=" + serverCode);
                }

                @Override
                public void playerStopped() {
                    LogUtils.debug("TestActivity", "playerStopped");
                }

                @Override
                public void onProgressUpdate(long currentPosition, long bufferPosition, long totalDuration) {
                    LogUtils.debug("TestActivity",    "onProgressUpdate, time=" + currentPosition + ", duration=" + totalDuration);
                }
            }
            );
            playerView.setPlayerConfig(videoConfig, uiConfig, true);
        }

        // Advance and wrap: with three URLs, index 2 becomes 3, which is reset to 0.
        currentUrlIndex++;
        if (currentUrlIndex >= videoUrls.length) {
            currentUrlIndex = 0;
        }
    }

    /**
     * Shared by onPause and the floating listener. onResume clears it.
     */
    boolean pausedByActivity = false;

    @Override
    protected void onPause() {
        super.onPause();
        if (null != playerView) {
            // Only pauses what is actually playing, so a video the user paused stays paused after
            // returning.
            if (playerView.isPlaying()) {
                playerView.pausePlay();
                pausedByActivity = true;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pausedByActivity) {
            // Cleared before restarting. startPlay(0) is called as in Play, but without
            // setupPlayer, so the same URL continues.
            pausedByActivity = false;
            if (null != playerView) {
                playerView.startPlay(0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != playerView) {
            // Leaves floating mode with reason BACKGROUND before the player is stopped and
            // destroyed.
            playerView.exitFloatingWindow(FloatingParams.RemovedReason.BACKGROUND);
            playerView.stopPlay();
            playerView.destroyPlay();
            // After nulling, the null-checked click handlers and onPause do nothing.
            playerView = null;
        }
    }
}
