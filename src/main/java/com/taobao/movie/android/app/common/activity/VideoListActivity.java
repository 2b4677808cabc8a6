/*
 * Plays trailer videos in a player above a list fragment; VideoMo and ShowVideoMo objects
 * delivered over EventBus reach the onEvent methods, and playback starts through playVideo.
 * Rotating to landscape hides the list and goes fullscreen, portrait restores both, and back in
 * landscape rotates the player instead of leaving. The playback position is kept in
 * currentPosition across pause and resume, and in the saved-state bundle across recreation.
 * Completion or the player's next button asks the fragment's presenter for the next video, and off
 * Wi-Fi a confirm dialog gates each play.
 */
package com.taobao.movie.android.app.common.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.pnf.dex2jar0;
import com.taobao.movie.android.app.common.widget.MovieSafeVideoView;
import com.taobao.movie.android.app.video.VideoFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.videoview.MMediaController;
import com.taobao.movie.android.commonui.widget.videoview.MVideoView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowVideoMo;
import com.taobao.movie.android.integration.oscar.model.VideoMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTUtil;
import com.taobao.movie.appinfo.util.NetworkUtil;
import com.taobao.movie.appinfo.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.Properties;

/**
 * 视频播放页
 */
public class VideoListActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, View.OnClickListener {

    /**
     * The player view; it is also the source of the next-button and completion callbacks wired in
     * onCreate.
     */
    MVideoView videoView;
    /**
     * Last ShowVideoMo received from the event bus; its show field is required by the share
     * button.
     */
    ShowVideoMo showVideoMo;
    /**
     * Video currently selected; onResume resumes playback only once this is set, and sharing needs
     * it too.
     */
    VideoMo videoMo;
    /**
     * List fragment in the content container; its presenter supplies playNext and the show id used
     * for play tracking.
     */
    VideoFragment videoListFragment;
    private View contentView;
    /**
     * Set by changeOritation; the cancel button of the mobile-data dialog finishes the activity
     * when this is false.
     */
    boolean isPortrait = true;
    /**
     * Playback position copied from the player in onPause or from the saved bundle, then replayed
     * in onResume. It starts at 0, so the check in onResume passes even before any pause.
     */
    private int currentPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);

        // Registration lets the onEvent methods receive VideoMo and ShowVideoMo; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);

        MovieSafeVideoView.MovieVideoViewLogger.append("Create");
        videoView = (MVideoView) findViewById(R.id.mvideoview);
        // Starts in portrait layout; changeOritation updates it on every rotation and every
        // resume.
        videoView.setOrientation(Configuration.ORIENTATION_PORTRAIT);
        // The player's next button routes to onClick in this activity, and playback completion
        // routes to onCompletion.
        videoView.setOnNextListener(this);
        videoView.setOnCompleteListener(this);
        // Loading is shown up front only on Wi-Fi, because off Wi-Fi playVideo hides it and asks
        // before loading.
        if (NetworkUtil.isWifiConnected()) {
            videoView.showLoading();
        }
        // Mirrors the controller's visibility on the title bar: the title and mask background
        // follow the controls, and the share button appears with them only in portrait.
        videoView.setDisplayListener(new MMediaController.DisplayListener() {
            @Override
            public void onShow(boolean show) {
                dex2jar0.b(dex2jar0.a() ? 1 : 0);
                if (getTitleBar() != null) {
                    getTitleBar().getTitleView().setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        getTitleBar().getRightButton().setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                    } else {
                        getTitleBar().getRightButton().setVisibility(View.INVISIBLE);
                    }
                    if (show) {
                        getTitleBar().setBackgroundResource(R.drawable.video_title_mask);
                    } else {
                        getTitleBar().setBackgroundDrawable(null);
                    }
                }
            }
        });
        contentView = findViewById(R.id.content);
        // After recreation the fragment manager has already restored the fragment in the content
        // container, so it is reused instead of a second copy being added.
        if (savedInstanceState != null) {
            videoListFragment = (VideoFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        }
        if (videoListFragment == null) {
            videoListFragment = new VideoFragment();
            // The fragment gets the activity's intent extras as its arguments, for example the
            // showid that getProperties also reads.
            videoListFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.content, videoListFragment).commit();
        }
        // Runs after setup so other audio in the app stops before a trailer starts.
        pauseMusicPlaying();
    }


    /**
     * 停止后台音乐的播放
     */
    private void pauseMusicPlaying() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        Intent intent = new Intent("com.taobao.movie.android.stop.broadcast");
        // setPackage limits the broadcast to the app's own package, so only its receivers get the
        // stop request.
        intent.setPackage("com.taobao.movie.android");
        sendBroadcast(intent);
    }

    @Override
    public boolean needStatusBarManager() {
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        MovieSafeVideoView.MovieVideoViewLogger.append(";ConfigChanged" + newConfig.orientation);
        // Layout is switched before calling super; the same method also runs from onResume to
        // reapply it.
        changeOritation(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    protected void changeOritation(Configuration newConfig) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        MovieSafeVideoView.MovieVideoViewLogger.append(";Oritation");
        View decorView = getWindow().getDecorView();
        // The current system UI flags are edited bit by bit so unrelated flags keep their values.
        int uiFlags = decorView.getSystemUiVisibility(); // hide statusBar
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            isPortrait = true;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            contentView.setVisibility(View.VISIBLE);
            // Portrait clears the low-profile, fullscreen and sticky-immersive bits that landscape
            // sets, and shows the list again.
            uiFlags &= ~View.SYSTEM_UI_FLAG_LOW_PROFILE;
            uiFlags &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
            uiFlags &= ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            // Shows or hides only when the fragment is added and in the opposite state, which
            // avoids empty transactions; commitAllowingStateLoss does not throw if state has
            // already been saved.
            if (videoListFragment != null && videoListFragment.isAdded() && videoListFragment.isHidden()) {
                getSupportFragmentManager().beginTransaction().show(videoListFragment).commitAllowingStateLoss();
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            isPortrait = false;
            // Landscape gives the whole screen to the player: the window goes fullscreen, the list
            // container is gone, the immersive bits are set and the share button is hidden.
            contentView.setVisibility(View.GONE);
            uiFlags |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
            uiFlags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            uiFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            if (videoListFragment != null && videoListFragment.isAdded() && !videoListFragment.isHidden()) {
                getSupportFragmentManager().beginTransaction().hide(videoListFragment).commitAllowingStateLoss();
            }
            if (getTitleBar() != null) {
                getTitleBar().setRightButtonVisable(View.INVISIBLE);
            }
        }
        videoView.setOrientation(newConfig.orientation);
        // Flags are applied once for either branch; any other orientation value leaves them as
        // read and only passes the value to the player.
        decorView.setSystemUiVisibility(uiFlags);
    }

    @Override
    public void initTitleBar(MTitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setType(3);
        titleBar.setLeftButtonText(getString(R.string.iconf_back));
        titleBar.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleBar.setRightButtonText(getString(R.string.iconf_share));
        titleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dex2jar0.b(dex2jar0.a() ? 1 : 0);
                // Sharing needs both the current video and the show from the ShowVideoMo event;
                // until both arrive, the tap does nothing.
                if (videoMo != null && showVideoMo != null && showVideoMo.show != null) {
                    onUTButtonClick("VideoShareClicked");
                    VideoShareActivity.start(VideoListActivity.this, videoMo, showVideoMo.show);
                }
            }
        });
        // The share button starts hidden and is revealed by the display listener when the controls
        // show in portrait.
        titleBar.getRightButton().setVisibility(View.INVISIBLE);
        titleBar.setTitle("预告片");
        titleBar.setBackgroundResource(R.drawable.video_title_mask);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        MovieSafeVideoView.MovieVideoViewLogger.append(";Completion");
        // When the presenter reports no next video, playback ends at the last item and a toast
        // says so.
        if (videoListFragment != null && !videoListFragment.getPresenter().playNext()) {
            MovieSafeVideoView.MovieVideoViewLogger.append("1");
            ToastUtil.showToast("已经是最后一部视频啦");
        }
    }

    @Override
    protected void onPause() {
        MovieSafeVideoView.MovieVideoViewLogger.append(";Pause");
        super.onPause();
        // The position is read before pausing so onResume can seek back to it.
        currentPosition = videoView.getSeekTo();

        videoView.pause();
    }

    @Override
    protected void onResume() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        MovieSafeVideoView.MovieVideoViewLogger.append(";Resume");
        super.onResume();

        // Resumes only once a video has been chosen; below API 17 the loading indicator is shown
        // explicitly while seeking.
        if (currentPosition >= 0 && videoMo != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                videoView.showLoading();
            }
            videoView.seekTo(currentPosition);
            videoView.play();
            String message = "onResume: " + currentPosition;
            MovieSafeVideoView.MovieVideoViewLogger.append(String.valueOf(currentPosition));
        }
        // Orientation may have changed while paused, so the fullscreen and list layout is
        // reapplied from the current configuration.
        changeOritation(getResources().getConfiguration());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        MovieSafeVideoView.MovieVideoViewLogger.append(";SaveState");
        super.onSaveInstanceState(outState);
        // Stored under "seek" and read back in onRestoreInstanceState, which Android calls before
        // onResume, so a recreated activity resumes at the same spot.
        outState.putInt("seek", videoView.getSeekTo());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        MovieSafeVideoView.MovieVideoViewLogger.append(";RestoreState");
        super.onRestoreInstanceState(savedInstanceState);
        currentPosition = savedInstanceState.getInt("seek");
    }

    @Override
    public void onClick(View v) {
        MovieSafeVideoView.MovieVideoViewLogger.append(";Click");
        // The same next-video step as onCompletion, triggered by the player's next button.
        if (videoListFragment != null && !videoListFragment.getPresenter().playNext()) {
            ToastUtil.showToast("已经是最后一部视频啦");
        }
    }

    @Override
    protected void onDestroy() {
        MovieSafeVideoView.MovieVideoViewLogger.append(";onDestroy");
        super.onDestroy();
        // Unregisters so the bus stops delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
        videoView.stop();
    }

    public void onEvent(VideoMo videoMo) {
        MovieSafeVideoView.MovieVideoViewLogger.append(";onEvent");
        // Playback starts only when the list fragment exists; the field is stored either way so
        // sharing and resume can use it.
        if (videoListFragment != null) {
            MovieSafeVideoView.MovieVideoViewLogger.append("1");
            playVideo(videoMo);
        }
        this.videoMo = videoMo;
    }

    public void onEvent(ShowVideoMo showVideoMo) {
        this.showVideoMo = showVideoMo;
    }

    /**
     * Sets the title, then on Wi-Fi switches the player straight to the video's URL and records a
     * play event; on other networks it stops the player and waits for the user to confirm in a
     * dialog. With no network it returns right after setting the title and leaves the player
     * untouched.
     */
    public void playVideo(final VideoMo videoMo) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        MovieSafeVideoView.MovieVideoViewLogger.append(";playVideo");
        if (getTitleBar() != null) {
            getTitleBar().setTitle(videoMo.title);
        }
        if (!NetworkUtil.isNetworkConnected()) {
            return;
        }
        videoView.setVisibility(View.VISIBLE);
        if (videoMo == null) return;
        this.videoMo = videoMo;
        videoView.setLoadingHint(videoMo.title);
        if (NetworkUtil.isWifiConnected()) {
            MovieSafeVideoView.MovieVideoViewLogger.append("1");
            // The current playback is stopped before the new URL is set, so the old video does not
            // keep running.
            videoView.stop();
            videoView.setUrl(this.videoMo.getVideoUrl());
            if (videoListFragment != null && videoListFragment.getPresenter() != null)
                UTUtil.trackVideoPlay(videoListFragment.getPresenter().getShowId(), videoMo.videoId);
        } else {
            MovieSafeVideoView.MovieVideoViewLogger.append("2");
            videoView.stop();
            videoView.hideLoading();
            alert("流量提示", "当前使用的不是Wifi网络,播放预告片可能消耗较多流量,是否确定要播放预告片?", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dex2jar0.b(dex2jar0.a() ? 1 : 0);
                    MovieSafeVideoView.MovieVideoViewLogger.append("3");
                    dialog.dismiss();
                    // The URL is picked using the Wi-Fi state at the moment of confirming, passed
                    // as the flag to getVideoUrl.
                    videoView.setUrl(videoMo.getVideoUrl(NetworkUtil.isWifiConnected()));
                    if (videoListFragment != null && videoListFragment.getPresenter() != null)
                        UTUtil.trackVideoPlay(videoListFragment.getPresenter().getShowId(), videoMo.videoId);
                }
            }, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MovieSafeVideoView.MovieVideoViewLogger.append("4");
                    dialog.dismiss();
                    // Cancelling in landscape closes the activity; in portrait it stays open so
                    // another video can be picked from the list.
                    if (!isPortrait) {
                        finish();
                    }
                }
            });
        }
    }


    /**
     * Hides the player and locks the screen to portrait, so the list remains on screen after a
     * failure.
     */
    public void onError() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        MovieSafeVideoView.MovieVideoViewLogger.append(";Error");
        videoView.setVisibility(View.GONE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 强行变成竖屏
    }


    /**
     * Shows the player and releases the portrait lock set by onError, letting rotation reach
     * landscape again.
     */
    public void onSuccess() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        MovieSafeVideoView.MovieVideoViewLogger.append(";Success");
        videoView.setVisibility(View.VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    @Override
    public Properties getProperties() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        Bundle extras = getIntent().getExtras();
        Properties properties = null;
        if (extras != null && extras.containsKey("showid")) {
            properties = new Properties();
            properties.put("show_id", extras.getString("showid"));
        }
        return properties;
    }

    @Override
    public void onBackPressed() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        MovieSafeVideoView.MovieVideoViewLogger.append(";BackPressed");
        // In landscape, back rotates the player to portrait instead of leaving; only back in
        // portrait closes the activity.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            MovieSafeVideoView.MovieVideoViewLogger.append("1");
            videoView.switchOrientation();
        } else {
            super.onBackPressed();
        }
    }
}
