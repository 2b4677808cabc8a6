/*
 * Plays one video passed in the launching intent, either as a serialized VideoMo under "video" or
 * as a bare URL under "url", and closes itself when no phone URL is available. Playback starts at
 * once on Wi-Fi, waits for a confirmation dialog on a cellular network, and shows an error when
 * offline. When the video needs reporting, onCreate fills a shared map with fixed fields, and each
 * pause during playback adds duration, stop position and percentage before sending it through
 * OscarExtService. The seek position survives recreation through the saved-instance bundle, and
 * orientation changes switch the window between normal and full-screen flags.
 */
package com.taobao.movie.android.app.common.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.android.alibaba.ip.runtime.InstantReloadException;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.login.LoginManager;
import com.taobao.movie.android.common.widget.videoview.MVideoView;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.VideoMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;
import com.taobao.movie.android.utils.DateUtil;
import com.taobao.movie.android.utils.NetworkUtil;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.ut.device.UTDevice;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Logger4;
import com.taobao.movie.android.app.oscar.biz.service.impl.OscarExtServiceImpl;

public class VideoPlayerActivity extends BaseActivity {
    /**
     * When this hook is non-null, each guarded method hands its key and arguments to it and
     * returns, skipping its own body.
     */
    public static transient volatile IpChange $ipChange;
    public static final String TAG = "VideoPlayerActivity";

    /**
     * Created lazily by getReportMap; initReportData and doReport write into this same map, so
     * later reports overwrite earlier values instead of starting empty.
     */
    private Map<String, String> reportDataMap;
    /**
     * Created on first use by getOscarExtService and reused for the PV call and every report.
     */
    public OscarExtService oscarExtService;

    VideoMo videoMo;
    /**
     * Start time in milliseconds; doReport subtracts it from the current time to get play_dur.
     */
    long palyTime;
    MVideoView videoView;
    /**
     * Seek position restored from the bundle; zero means nothing to restore, and onResume resets
     * it to zero after using it so the seek happens once.
     */
    private int currentPosition = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        // instanceof is false for null, so the normal body runs only when no hook is installed.
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("d9c272d2", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_player_activity);
        setUTPageName("Page_MVVideoPlayerWrapperView");
        videoMo = (VideoMo) getIntent().getSerializableExtra("video");
        final String url = getIntent().getStringExtra("url");
        // A bare URL is wrapped in a VideoMo so the rest of the activity reads both launch forms
        // the same way.
        if (videoMo == null) {
            videoMo = new VideoMo();
            videoMo.androidPhoneUrl = url;
        }
        if (videoMo != null && !TextUtils.isEmpty(videoMo.androidPhoneUrl)) {
            // Must run before playback so the map already holds its base fields when the first
            // pause triggers a report.
            initReportData();
            videoView = this.findViewById(R.id.mvideoview);
            videoView.setNextButtonVisiable(false);
            playVideo();
            if (!TextUtils.isEmpty(videoMo.videoId)) {
                // The view count is sent only when a video id is known.
                getOscarExtService().addShowVideoPV(0, videoMo.videoId, new MtopResultSimpleListener<>());
            }
        } else {
            // 视频信息有问题
            finish();
        }

    }

    private Map<String, String> getReportMap() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            return (Map<String, String>) ipChange.ipc$dispatch("1b4c9ace", new Object[]{this});
        }
        if (reportDataMap == null) {
            // Capacity 14 matches the ten base fields set here plus the four that doReport adds.
            reportDataMap = new HashMap<>(14);
        }
        return reportDataMap;
    }

    private OscarExtService getOscarExtService() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            return (OscarExtService) ipChange.ipc$dispatch("d9153b72", new Object[]{this});
        }
        if (oscarExtService == null) {
            oscarExtService = new OscarExtServiceImpl();
        }
        return oscarExtService;
    }


    private void initReportData() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("4ad2e9b5", new Object[]{this});
            return;
        }
        // Nothing is recorded for videos that do not need reporting, and doReport uses the same
        // check, so the map stays empty for them.
        if (videoMo != null && videoMo.needReport()) {

            Map<String, String> reportMap = getReportMap();
            reportMap.put("app", "tpp");
            reportMap.put("os_name", "android");
            reportMap.put("app_ver", MovieAppInfo.getInstance().getVersionName());
            reportMap.put("source", "tpp");
            reportMap.put("aid", videoMo.cid);
            reportMap.put("vid", videoMo.videoIdStr);
            reportMap.put("utdid", UTDevice.getUtdid(this));
            reportMap.put("user_id", LoginManager.getInstance().signInAccountId);
            reportMap.put("ds", DateUtil.formatDate(new Date()));
            reportMap.put("page", "2");
        }
    }


    public void playVideo() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("4075d2ae", new Object[]{this});
            return;
        }
        // Three outcomes: Wi-Fi plays directly, cellular asks first, no network shows an error.
        if (NetworkUtil.isNetworkAvailable()) {
            if (NetworkUtil.isWifiConnected()) {// WIFI！
                videoView.stop();
                // getVideoUrl receives the Wi-Fi flag, which is true in this branch.
                videoView.setUrl(videoMo.getVideoUrl(NetworkUtil.isWifiConnected()), videoMo);
            } else { // 运营商
                videoView.stop();
                videoView.hideLoading();
                // Playback is not started here; the confirm and cancel listeners get this activity
                // and decide what happens next.
                alert("流量提示",
                        "当前使用的不是Wifi网络,播放预告片可能消耗较多流量,是否确定要播放预告片?",
                        "确定", new VideoPlayConfirmListener(this),
                        "取消", new VideoPlayCancelListener(this));
            }
        } else {
            videoView.showError("网络不给力");
        }

        // Both listeners are attached in every branch, including the error one, after the network
        // check.
        videoView.setOnMediaControllerPlayListener(new VideoMediaControllerPlayListener(this));
        videoView.setOnCompleteListener(new VideoCompleteListener(this));
    }

    public void doReport() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("7a6c16a6", new Object[]{this});
            return;
        }
        if (videoMo != null && videoMo.needReport()) {
            Map<String, String> reportMap = getReportMap();
            // Milliseconds are converted to seconds with two decimals; for example 12,340 ms since
            // palyTime gives "12.34".
            reportMap.put("play_dur", String.format("%.2f", (System.currentTimeMillis() - palyTime) / 1000f));
            reportMap.put("play_stop_pos", String.format("%.2f", videoView.getCurrentPositon() / 1000f));
            // The guard avoids dividing by a zero duration; position 30,000 of 120,000 gives
            // "0.25", a fraction rather than a percentage.
            if (videoView.getDuration() > 0) {
                reportMap.put("play_percent", String.format("%.2f", videoView.getCurrentPositon() / (float) videoView.getDuration()));
            } else {
                reportMap.put("play_percent", "0");
            }
            reportMap.put("time", DateUtil.formatDateTime(new Date()));
            Logger4.d(TAG, "report:" + reportMap.toString());
            // The UT event repeats three of the map values so analytics and the server report
            // carry the same numbers.
            onUTButtonClick(
                    "VideoPlay", "playDur",
                    reportMap.get("play_dur"), "playPrecent", reportMap.get("play_percent"),
                    "playStopPos", reportMap.get("play_stop_pos")
            );

            // reportLocalData takes a list, so the single shared map is wrapped in a new list on
            // each call.
            List<Map<String, String>> reportMoList = new ArrayList<>();
            reportMoList.add(reportMap);
            getOscarExtService().reportLocalData(0, "PLAY_DAYU_VIDEO", reportMoList, new VideoReportListener(this));
        }
    }

    @Override
    public void onPause() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("2f87fc5e", new Object[]{this});
            return;
        }
        super.onPause();
        // Only a pause during active playback produces a report, so pausing an already stopped
        // video sends nothing.
        if (videoView.isPlaying()) {
            doReport();
        }
        videoView.pause();
    }

    @Override
    public void onResume() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a5d6cd73", new Object[]{this});
            return;
        }
        super.onResume();
        // A positive value means the activity was recreated; loading is shown while the player
        // seeks back.
        if (currentPosition > 0) {
            videoView.showLoading();
            videoView.seekTo(currentPosition);
            currentPosition = 0;
        }
        // Reapplied on each resume so the window flags match the current orientation, not only
        // after a configuration change.
        changeOritation(getResources().getConfiguration());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("80049e8d", new Object[]{this, outState});
            return;
        }
        super.onSaveInstanceState(outState);
        // Saved under "seek" and read back in onRestoreInstanceState.
        outState.putInt("seek", videoView.getSeekTo());
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("e50f98c0", new Object[]{this, savedInstanceState});
            return;
        }
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 when the key is missing, which onResume treats as nothing to restore.
        currentPosition = savedInstanceState.getInt("seek");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("eb2f300c", new Object[]{this, newConfig});
            return;
        }
        // Flags are applied before the superclass handles the new configuration.
        changeOritation(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    public void changeOritation(Configuration newConfig) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("af71c492", new Object[]{this, newConfig});
            return;
        }
        View decorView = getWindow().getDecorView();
        int uiFlags = decorView.getSystemUiVisibility();
        // Orientations other than portrait and landscape leave the window and UI flags unchanged,
        // but the video view is still told the orientation.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Portrait clears the same three bits that landscape sets, so switching back and forth
            // restores the normal system bars.
            uiFlags &= ~View.SYSTEM_UI_FLAG_LOW_PROFILE;
            uiFlags &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
            uiFlags &= ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            uiFlags |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
            uiFlags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            uiFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        videoView.setOrientation(newConfig.orientation, true);
        // The modified flags are written back only after the video view has been updated.
        decorView.setSystemUiVisibility(uiFlags);
    }

    @Override
    public void initTitleBar(MTitleBar titleBar) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("c44adb26", new Object[]{this, titleBar});
            return;
        }
        super.initTitleBar(titleBar);
        titleBar.setType(3);
        titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        titleBar.setLeftButtonListener(new TitleBarBackListener(this));
    }

    // Dispatches super calls for patched methods by the hash of their descriptor
    public static Object ipc$super(VideoPlayerActivity activity, String s, Object... os) throws InstantReloadException {
        // The switch keys on the hash code of the method string; each match calls the matching
        // super$ wrapper and returns null because every wrapped method is void, and an unknown
        // string throws with the string, its hash and the class path.
        switch (s.hashCode()) {
            case -2147180915:
                activity.super$onSaveInstanceState((Bundle) os[0]);
                return null;
            case -1512649357:
                activity.super$onResume();
                return null;
            case -1001727194:
                activity.super$initTitleBar((MTitleBar) os[0]);
                return null;
            case -641568046:
                activity.super$onCreate((Bundle) os[0]);
                return null;
            case -451962688:
                activity.super$onRestoreInstanceState((Bundle) os[0]);
                return null;
            case -349229044:
                activity.super$onConfigurationChanged((Configuration) os[0]);
                return null;
            case 797441118:
                activity.super$onPause();
                return null;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        s, Integer.valueOf(s.hashCode()),
                        "com/taobao/movie/android/app/common/activity/VideoPlayerActivity"));
        }
    }

    /**
     * These private wrappers let the static ipc$super reach the superclass versions, since super
     * calls are only possible from inside an instance method.
     */
    private void super$onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void super$onResume() {
        super.onResume();
    }

    private void super$initTitleBar(MTitleBar titleBar) {
        super.initTitleBar(titleBar);
    }

    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    private void super$onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void super$onPause() {
        super.onPause();
    }
}
