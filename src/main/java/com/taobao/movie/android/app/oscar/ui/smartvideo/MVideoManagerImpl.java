/*
 * Coordinates inline video playback in a scrolling list by tracking one current video view and its
 * controller helper, pausing it when it scrolls out of sight and auto-playing newly offered views
 * on Wi‑Fi. Tab-change events, activity lifecycle callbacks, orientation, audio and network
 * listeners all act on the same shared state: the current pair, a pending pair parked while the
 * tab or activity is not showing, the activityPaused flag and the last tab snapshot. Positions and
 * play states are kept per video so playback can resume after the view is moved into a full-screen
 * activity by extractVideoView and put back by restoreVideoView. One lazily built instance holds
 * this state until release drops it.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.app.home.tab.TabChangeEvent;
import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmListModeFragment;
import com.taobao.movie.android.app.oscar.ui.smartvideo.fragment.SmartVideoListFragment;
import com.taobao.movie.android.app.oscar.ui.smartvideo.model.MVideoConfigCache;
import com.taobao.movie.android.app.oscar.ui.smartvideo.model.OnTabChange;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.MVBaseUIStateHolder;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.MVControllerHolderHelper;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.MVideoUIStateHolder;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.base.MVAuthVideoView;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.util.MVAudioManager;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.util.MVOrientationManager;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.util.NetWorkHelper;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.movie.appinfo.util.ToastUtil;
import com.taobao.movie.shawshank.time.ServerTime;
import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoViewConfig;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide playback coordinator; at most one video view counts as current at a time, and every
 * play, pause and restart goes through the helper's state holder rather than the view itself.
 */
public class MVideoManagerImpl implements MVideoManager,
MVAudioManager.OnAudioFocusChangeListener,
MVAudioManager.OnVolumeChange,
MVOrientationManager.OrientationListener,
NetWorkHelper.OnNetChangeListener {
    /**
     * Cleared by release, so the next getInstance call builds a fresh manager with newly
     * registered listeners.
     */
    private static MVideoManager instance;
    private String logTag = getClass().getSimpleName();
    private MVAuthVideoView currentVideoView;
    private MVControllerHolderHelper currentHelper;
    /**
     * Pending pair: a view that asked to play while the tab was hidden or the app was in the
     * background or paused; resumePendingVideo plays it once the tab shows or the activity
     * resumes.
     */
    private MVControllerHolderHelper pendingHelper;
    private MVAuthVideoView pendingVideoView;
    /**
     * The list container tagged in switchCurrentVideo and captured by extractVideoView;
     * restoreVideoView re-adds the view here.
     */
    private ViewGroup videoParent;
    private MVideoConfigCache configCache;
    /**
     * Set in onActivityPaused and cleared in onActivityResumed; while set, tryAutoPlay only parks
     * views and orientation changes are ignored.
     */
    private boolean activityPaused;
    /**
     * Stays null until the first tab event, so isTabShowing is false until then.
     */
    private OnTabChange tabChange;
    private WeakReference<MVFullVideoBaseActivity> activityRef;
    /**
     * Positions are keyed by the video model id, play states by the view config token, so two
     * views with the same token share one saved state.
     */
    private Map<String, Integer> positions = new HashMap<>();
    private Map<String, PlayState> playStates = new HashMap<>();
    private MVOrientationManager orientationManager;
    private MVAudioManager audioManager;

    private MVideoManagerImpl() {
        init();
    }

    public static MVideoManager getInstance() {
        return instance == null ? (instance = new MVideoManagerImpl()) : instance;
    }

    /**
     * Subscribes to network, orientation, audio focus and volume changes; release removes these
     * same listeners.
     */
    private void init() {
        configCache = MVideoConfigCache.getInstance();
        EventBus.a().a(this);
        NetWorkHelper.getInstance().addListener(this);
        orientationManager = new MVOrientationManager(MovieAppInfo.getInstance().getContext());
        orientationManager.addListener(this);
        audioManager = new MVAudioManager(MovieAppInfo.getInstance().getContext());
        audioManager.addOnAudioFocusChangeListener((MVAudioManager.OnAudioFocusChangeListener) this);
        audioManager.addOnVolumeChangeListener((MVAudioManager.OnVolumeChange) this);
    }


    @Override
    public void setActivity(MVFullVideoBaseActivity activity) {
        // A null activity is ignored and the previous reference is kept; the weak reference keeps
        // this long-lived singleton from holding a finished activity.
        if (activity != null) {
            activityRef = new WeakReference<>(activity);
        }
    }

    @Override
    public void attachVideoView(MVAuthVideoView v, Object helper) {
        attachHelper(v, (MVControllerHolderHelper) helper);
    }

    @Override
    public void detachVideoView(MVAuthVideoView v, Object helper) {
        // Detaching does not pause anything: it offers the view to tryAutoPlay, which may make it
        // current.
        tryAutoPlay(v, (MVControllerHolderHelper) helper);
    }

    @Override
    public boolean setCurrentVideo(MVAuthVideoView v, Object helper) {
        return switchCurrentVideo(v, (MVControllerHolderHelper) helper);
    }

    @Override
    public void pauseVideoView(MVAuthVideoView v, Object helper) {
        pauseCurrentVideo(v, (MVControllerHolderHelper) helper);
    }

    @Override
    public MVBaseUIStateHolder getBaseUIStateHolder() {
        return getUiStateHolder();
    }

    /**
     * The restart only runs when the switch succeeded, so a view parked as pending is not started
     * here.
     */
    public void attachHelper(MVAuthVideoView videoView, MVControllerHolderHelper helper) {
        if (switchCurrentVideo(videoView, helper)) {
            resumeCurrentVideo();
        }
    }

    /**
     * Returns true when the view becomes or already is current. Audio focus and mute are applied
     * before the identity checks, so re-offering the current view still refreshes its mute state.
     * Before replacing, the old current helper gets play state 4 and is stopped, and the new
     * view's parent is tagged for later extraction.
     */
    public boolean switchCurrentVideo(MVAuthVideoView videoView, MVControllerHolderHelper helper) {
        if (!isActivityFinished() || !isViewBound(videoView, helper)) {
            return false;
        }
        // With the tab hidden the pair is remembered and false is returned, so attachHelper does
        // not restart it.
        if (!isTabShowing()) {
            pendingVideoView = videoView;
            pendingHelper = helper;
            return false;
        }
        if (audioManager != null) {
            audioManager.requestAudioFocus(true);
        }
        applyMuteState(videoView);
        if (videoView == currentVideoView) {
            return true;
        }
        // A different view with the same token counts as already current; the existing current
        // view is kept and nothing is stopped.
        if (isSameVideo(videoView, currentVideoView)) {
            return true;
        }
        if (hasCurrentVideo()) {
            currentHelper.getStateHolder().setPlayState(4);
        }
        pauseCurrentVideo(currentVideoView, currentHelper);
        currentVideoView = videoView;
        currentHelper = helper;
        // mark the list container so the view can be put back after full screen
        if (currentVideoView.getParent() instanceof ViewGroup) {
            ((ViewGroup) currentVideoView.getParent()).setTag("tag_video_view_parent");
        }
        return true;
    }

    /**
     * Null views or null configs never match; otherwise the config tokens decide, and
     * TextUtils.equals treats two null tokens as equal.
     */
    private boolean isSameVideo(MVAuthVideoView first, MVAuthVideoView second) {
        if (first == null || second == null) return false;
        if (first.getConfig() == null || second.getConfig() == null) return false;
        return TextUtils.equals(first.getConfig().mToken, second.getConfig().mToken);
    }

    private void resumeCurrentVideo() {
        if (hasCurrentVideo()) {
            currentHelper.getStateHolder().restart();
        }
    }

    /**
     * Stops through the state holder, and only when the helper still owns exactly this view, so a
     * stale pair is ignored.
     */
    public void pauseCurrentVideo(MVAuthVideoView videoView, MVControllerHolderHelper helper) {
        if (isViewBound(videoView, helper)) {
            helper.getStateHolder().stop();
        }
    }

    @Override
    public void pauseCurrent() {
        pauseCurrentVideo(currentVideoView, currentHelper);
    }

    /**
     * Builds a new config on each call, with the library's own no-Wi‑Fi toast switched off.
     */
    @Override
    public TaoLiveVideoViewConfig createVideoConfig() {
        TaoLiveVideoViewConfig config = new TaoLiveVideoViewConfig("tmovie");
        config.mRenderType = 2;
        config.mScenarioType = 2;
        config.mScaleType = 0;
        config.mbShowNoWifiToast = false;
        return config;
    }

    @Override
    public void savePosition(SmartVideoMo video, int position) {
        // A null video or empty id stores nothing; a later save for the same id overwrites the
        // earlier one.
        if (video == null) return;
        if (!TextUtils.isEmpty(video.id)) {
            positions.put(video.id, position);
        }
    }

    @Override
    public void savePlayState(MVAuthVideoView videoView, PlayState state) {
        String key = getVideoToken(videoView);
        if (!TextUtils.isEmpty(key)) {
            playStates.put(key, state);
        }
    }

    /**
     * Playing takes precedence over paused, and anything else maps to STATE_NON; the result is
     * stored under the token so getPlayState can return it later, but a view without a token only
     * gets the value returned.
     */
    @Override
    public PlayState updatePlayState(MVAuthVideoView videoView) {
        if (videoView == null) return null;
        PlayState state;
        if (videoView.isPlaying()) {
            state = PlayState.STATE_PLAYING;
        } else if (videoView.isPaused()) {
            state = PlayState.STATE_PAUSE;
        } else {
            state = PlayState.STATE_NON;
        }
        savePlayState(videoView, state);
        return state;
    }

    /**
     * Unknown or unsaved videos start at 0.
     */
    @Override
    public int getPosition(SmartVideoMo video) {
        Integer position = null;
        if (video != null && !TextUtils.isEmpty(video.id)) {
            position = positions.get(video.id);
        }
        return position == null ? 0 : position;
    }

    @Override
    public void enterFullScreen() {
        startFullVideoActivity(MVOrientationManager.OrientationType.TYPE_LANDSCAPE);
    }

    @Override
    public MVideoConfigCache getConfigCache() {
        return configCache;
    }

    /**
     * The play state is snapshotted before launching so the full-screen activity receives it; API
     * 19 and below use the compat activity. Without a current view nothing happens.
     */
    private void startFullVideoActivity(MVOrientationManager.OrientationType orientationType) {
        if (currentVideoView != null) {
            PlayState state = updatePlayState(currentVideoView);
            if (Build.VERSION.SDK_INT <= 19) {
                MVFullVideoCompatActivity.start(currentVideoView
                        .getContext(), MVFullVideoCompatActivity.class, orientationType, state);
            } else {
                MVFullVideoActivity.start(currentVideoView.getContext(), MVFullVideoActivity
                        .class, orientationType, state);
            }
        }
    }

    /**
     * Unregisters every listener added in init, drops the current pair, both maps and the config
     * cache, and clears the singleton; this object must not be used afterwards, since getInstance
     * returns a new one.
     */
    public void release() {
        EventBus.a().b(this);
        NetWorkHelper.getInstance().removeListener(this);
        if (orientationManager != null) {
            orientationManager.removeListener(this);
            orientationManager.release();
        }
        if (audioManager != null) {
            audioManager.removeOnAudioFocusChangeListener((MVAudioManager.OnAudioFocusChangeListener) this);
            audioManager.removeOnVolumeChangeListener((MVAudioManager.OnVolumeChange) this);
        }
        currentVideoView = null;
        currentHelper = null;
        instance = null;
        positions = null;
        playStates = null;
        if (configCache != null) {
            configCache.destroy();
            configCache = null;
        }
    }

    @Override
    public void onRecyclerScrolled(RecyclerView view) {
        pauseIfOffscreen(view);
    }

    /**
     * In the background or while paused the view is only parked as pending. A visible current
     * video that is paused is left alone. Otherwise the offered view is attached only if its pair
     * is bound, no visible current video is playing, and the device is on Wi‑Fi.
     */
    public void tryAutoPlay(MVAuthVideoView videoView, MVControllerHolderHelper helper) {
        if (!MovieAppInfo.getInstance().isForeground() || activityPaused) {
            // remember the video so it can be played later
            pendingVideoView = videoView;
            pendingHelper = helper;
            return;
        }
        if (hasCurrentVideo() && isVideoVisible(currentVideoView) && currentVideoView.isPaused()) {
            return;
        }
        if (isViewBound(videoView, helper)
                && !(hasCurrentVideo() && currentVideoView.isPlaying() && isVideoVisible(currentVideoView))
                && NetWorkHelper.isWifi()) {
            attachHelper(videoView, helper);
        }
    }

    /**
     * Works only with a LinearLayoutManager and only while the current video is playing or paused.
     * The video's grandparent is taken as the list item; for example with first=3 and last=6 an
     * item at adapter position 2 is paused, as is one in range but less than half visible.
     */
    private void pauseIfOffscreen(RecyclerView view) {
        if (view == null) return;
        if (!(view.getLayoutManager() instanceof LinearLayoutManager)) return;
        if (!hasCurrentVideo()) return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();

        if (layoutManager == null) return;
        if (!hasCurrentVideo()) return;
        if (!(currentVideoView.isPlaying() || currentVideoView.isPaused())) return;
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        if (currentVideoView.getParent() == null) return;
        ViewParent parent = currentVideoView.getParent().getParent();
        if (!(parent instanceof View)) return;
        View childView = (View) parent;
        if (childView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            int position = view.getChildAdapterPosition(childView);
            boolean isVisible = isVideoVisible(currentVideoView);
            if (position < first || position > last || !isVisible) {
                pauseCurrentVideo(currentVideoView, currentHelper);
            }
        }
    }

    // visible when at least half of the current video's height is on screen
    private boolean isVideoVisible(View view) {
        if (view == null) return false;
        if (view.getVisibility() != View.VISIBLE) return false;
        // Example with a 400 px tall video: a rect of top 0, bottom 150 is clipped at the bottom,
        // and 150 > 200 fails, so not visible; a rect of top 180, bottom 400 is clipped at the
        // top, and 180 < 200 holds, so visible.
        Rect drawRect = new Rect();
        if (view.getLocalVisibleRect(drawRect)) {
            if (drawRect.bottom == currentVideoView.getHeight()) {
                return drawRect.top < currentVideoView.getHeight() / 2;
            } else {
                return drawRect.bottom > currentVideoView.getHeight() / 2;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean isAutoPlayDisabled() {
        return false;
    }

    @Override
    public void onNetChanged(boolean wifi, boolean isWifi) {
        showNetworkToast(wifi, isWifi);
    }

    /**
     * Acts only with a current video. When wifi is false and the device is on mobile data, a
     * config that disables video pauses and shows the no-Wi‑Fi UI, otherwise a playing video gets
     * a mobile-data toast that includes the size when getPlaySize returns one. When wifi is true
     * and isWifi is false, a playing video gets a Wi‑Fi toast.
     */
    private void showNetworkToast(boolean wifi, boolean isWifi) {
        if (!hasCurrentVideo()) return;
        if (!wifi && NetWorkHelper.isMobile()) {
            if (!configCache.getVideoEnabled()) {
                currentVideoView.pause();
                if (hasCurrentVideo()) {
                    currentHelper.getStateHolder().setUIState(MVBaseUIStateHolder.UIState.STATE_NO_WIFI);
                }
            } else if (currentVideoView.isPlaying()) {
                //播放状态，增加流量使用toast
                if (currentHelper.getStateHolder().getVideoInfo() != null) {
                    String playSize = currentHelper.getStateHolder().getVideoInfo().getPlaySize(currentVideoView.getVideoPath());
                    if (TextUtils.isEmpty(playSize)) {
                        ToastUtil.showToast("正在使用流量播放");
                    } else {
                        ToastUtil.showToast("本视频约" + playSize + "，正在使用流量播放");
                    }
                } else {
                    ToastUtil.showToast("正在使用流量播放");
                }
            }
        } else if (!isWifi && wifi) {
            if (currentVideoView.isPlaying()) {
                ToastUtil.showToast("正在使用WIFI播放");
            }
        }
    }

    /**
     * Matches the same instance or any view carrying the same token.
     */
    @Override
    public boolean isCurrentVideo(MVAuthVideoView v) {
        return v != null && (currentVideoView == v || isSameVideo(currentVideoView, v));
    }

    /**
     * A pair is bound only if both are non-null, the helper has a state holder and the helper
     * still points at this exact view.
     */
    private boolean isViewBound(MVAuthVideoView videoView, MVControllerHolderHelper helper) {
        return !(videoView == null || helper == null || helper.getStateHolder() == null)
                && videoView == helper.getVideoView();
    }

    private boolean hasCurrentVideo() {
        return isViewBound(currentVideoView, currentHelper);
    }

    @Override
    public void onOrientationChanged(@NonNull MVOrientationManager.OrientationType from,
            @NonNull MVOrientationManager.OrientationType to) {
        // Acts only inside MainActivity or the full-screen activity, in the foreground, while not
        // paused and with no list dialog showing. Leaving landscape or reverse landscape requests
        // that same orientation, and leaving portrait finishes the full-screen activity.
        if (isTabShowing() || !isActivityFinished()) {
            if (isInVideoPage() && MovieAppInfo.getInstance().isForeground() && !activityPaused
                    && !SmartVideoListFragment.isDialogShow) {
                switch (from) {
                    case TYPE_LANDSCAPE:
                        requestOrientation(from);
                        break;
                    case TYPE_PORTRAIT:
                        finishActivity();
                        break;
                    case TYPE_REVERSE_LANDSCAPE:
                        requestOrientation(from);
                        break;
                    default:
                        break;
                }
            }
        }

    }

    private boolean isInVideoPage() {
        return (MovieAppInfo.getInstance().getTopActivity() instanceof MainActivity)
                || (MovieAppInfo.getInstance().getTopActivity() instanceof MVFullVideoActivity);
    }

    @Override
    public boolean isTabShowing() {
        return tabChange != null && tabChange.isShow;
    }

    /**
     * True when no activity was set, it has been collected, or it is finishing.
     */
    public boolean isActivityFinished() {
        return activityRef == null || activityRef.get() == null
                || activityRef.get().isFinishing();
    }

    private void finishActivity() {
        if (activityRef != null && activityRef.get() != null
                && !activityRef.get().isFinishing()) {
            activityRef.get().finish();
        }
    }

    /**
     * Needs a current video that is playing or paused. With a live full-screen activity it rotates
     * that activity and records the orientation; otherwise it opens the full-screen activity in
     * that orientation.
     */
    private void requestOrientation(MVOrientationManager.OrientationType orientationType) {
        if (hasCurrentVideo() && (currentVideoView.isPlaying() || currentVideoView.isPaused())) {
            if (activityRef != null && activityRef.get() != null
                    && !activityRef.get().isFinishing()) {
                activityRef.get().requestedOrientation(orientationType);
                if (orientationManager != null) {
                    orientationManager.setOrientation(orientationType);
                }
            } else {
                startFullVideoActivity(orientationType);
            }
        }
    }

    private String getVideoToken(MVAuthVideoView videoView) {
        if (videoView == null || videoView.getConfig() == null) return null;
        return videoView.getConfig().mToken;
    }

    /**
     * A null view gives STATE_NON, but a token with no saved entry gives null, which matches none
     * of the callers' == branches, so nothing is resumed.
     */
    public PlayState getPlayState(MVAuthVideoView videoView) {
        if (videoView == null) return PlayState.STATE_NON;
        return playStates.get(getVideoToken(videoView));
    }

    /**
     * Adopts the given view only when nothing is current. Needs videoParent from extractVideoView:
     * the state is snapshotted, the view is taken out of any untagged parent and re-added to the
     * list container if detached. When the list's pull-down refresh mark is later than pauseTime,
     * the player is released and the helper reset.
     */
    @Override
    public void restoreVideoView(MVAuthVideoView videoView) {
        if (currentVideoView == null && videoView != null) {
            currentVideoView = videoView;
        }
        if (currentVideoView != null && videoParent != null) {
            updatePlayState(currentVideoView);
            if (currentVideoView.getParent() instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) currentVideoView.getParent();
                if (group.getTag() != "tag_video_view_parent") {
                    group.removeView(currentVideoView);
                }
            }
            if (currentVideoView.getParent() == null) {
                videoParent.addView(currentVideoView);
            }
            if (SmartVideoListFragment.MARK_TIME_PULL_DOWN_REFRESH > pauseTime) {
                currentVideoView.release();
                if (currentHelper != null) {
                    currentHelper.reset();
                }
            }
        }

    }

    /**
     * Detaches the current view for the full-screen screen; a tagged list parent is remembered for
     * restoreVideoView, while any other parent finishes the activity. The view stays current, and
     * pauseTime records when it left.
     */
    @Override
    public MVAuthVideoView extractVideoView() {
        if (currentVideoView == null) return null;
        ViewGroup parent = (ViewGroup) currentVideoView.getParent();
        if (parent != null) {
            parent.removeView(currentVideoView);
            if (parent.getTag() == "tag_video_view_parent") {
                videoParent = parent;
            } else {
                LogUtil.log(logTag, "未分离");
                finishActivity();
            }
        }
        pauseTime = ServerTime.getTime();
        return currentVideoView;
    }

    @Override
    public void onFocusLost() {
    }

    /**
     * Server time taken at extraction, compared with the refresh mark in restoreVideoView.
     */
    private long pauseTime;

    @Override
    public boolean isSupported() {
        return true;
    }

    public MVideoUIStateHolder getUiStateHolder() {
        return currentHelper != null ? currentHelper.getStateHolder() : null;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Only a playing current video is paused here and given play state 3.
        if (visible && hasCurrentVideo()) {
            if (currentVideoView.isPlaying()) {
                currentHelper.getStateHolder().pause();
                currentHelper.getStateHolder().setPlayState(3);
            }
        }
    }

    @Override
    public void restoreAudio() {
        // Only while the tab shows: unmutes the current view, or, with none, stores unmuted in the
        // config cache for later views.
        if (tabChange != null && tabChange.isShow) {
            if (hasCurrentVideo()) {
                currentVideoView.setMuted(false);
            } else {
                if (configCache != null) {
                    configCache.setMuted(false);
                }
            }
        }
    }

    @Override
    public void setAutoPlay(SmartVideoMo video, boolean autoPlay) {
        // Null video or empty id is ignored; otherwise the flag is stored in the config cache's
        // map by id.
        if (video == null) return;
        if (!TextUtils.isEmpty(video.id)) {
            configCache.getAutoPlayMap().put(video.id, autoPlay);
        }
    }

    @Override
    public boolean isAutoPlay(SmartVideoMo video) {
        // Defaults to false when no flag was stored.
        Boolean autoPlay = null;
        if (video != null && !TextUtils.isEmpty(video.id)) {
            autoPlay = (Boolean) configCache.getAutoPlayMap().get(video.id);
        }
        return autoPlay != null ? autoPlay : false;
    }


    public void onEventMainThread(TabChangeEvent event) {
        // Ignored unless both tabs are present and differ and FilmListModeFragment.prePosition is
        // 2. Leaving the tab named film hides the video tab, entering it shows it, and both are
        // handled as an OnTabChange.
        if (event == null || event.toTab == null || event.fromTab == null
                || FilmListModeFragment.prePosition != 2 || event.toTab == event.fromTab) {
            return;
        }
        if (TextUtils.equals("film", event.fromTab.name)) {
            onEventMainThread(new OnTabChange(false));
        } else if (TextUtils.equals("film", event.toTab.name)) {
            onEventMainThread(new OnTabChange(true));
        }
    }

    public void onEventMainThread(OnTabChange tabChange) {
        // Stored first so isTabShowing reflects the new state during the rest of the call. On
        // show, a pending video wins; otherwise the current one restarts if its saved state is
        // playing, or if it is STATE_NON and the device is not on mobile data. On hide, the state
        // is snapshotted before pausing, and a playing video also gets play state 3.
        this.tabChange = tabChange;
        if (tabChange == null || (tabChange.isShow && resumePendingVideo())) return;
        if (hasCurrentVideo()) {
            if (tabChange.isShow) {
                PlayState state = getPlayState(currentVideoView);
                if (state == PlayState.STATE_PLAYING) {
                    resumeCurrentVideo();
                } else if (state == PlayState.STATE_NON && !NetWorkHelper.isMobile()) {
                    resumeCurrentVideo();
                }
            } else {
                updatePlayState(currentVideoView);
                if (currentVideoView.isPlaying()) {
                    currentHelper.getStateHolder().setPlayState(3);
                }
                currentHelper.getStateHolder().pause();
            }
        }
    }

    /**
     * Returns true whenever a bound pending pair existed, even if attachHelper did not switch to
     * it, so callers skip their own resume; the pending pair is cleared in both cases.
     */
    private boolean resumePendingVideo() {
        if (!isViewBound(pendingVideoView, pendingHelper)) {
            return false;
        }
        MVideoManagerImpl.this.attachHelper(pendingVideoView, pendingHelper);
        pendingVideoView = null;
        pendingHelper = null;
        return true;
    }

    /**
     * Once configured, muted follows getAutoPlayEnabled; before that, Wi‑Fi starts muted and other
     * networks start with sound.
     */
    private void applyMuteState(@NonNull MVAuthVideoView videoView) {
        if (configCache.isConfigured()) {
            videoView.setMuted(configCache.getAutoPlayEnabled());
        } else {
            if (NetWorkHelper.isWifi()) {
                videoView.setMuted(true);
            } else {
                videoView.setMuted(false);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Cleared before the tab check so autoplay is unblocked even when the tab is hidden. A
        // pending video takes priority; otherwise the current video is restored from its saved
        // state, restarting if it was playing and staying paused if it was paused.
        activityPaused = false;
        if (!isTabShowing()) {
            return;
        }
        if (resumePendingVideo()) {
            return;
        }
        if (hasCurrentVideo()) {
            PlayState state = getPlayState(currentVideoView);
            applyMuteState(currentVideoView);
            if (state == PlayState.STATE_PLAYING) {
                resumeCurrentVideo();
            } else if (state == PlayState.STATE_PAUSE) {
                currentHelper.getStateHolder().pause();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The flag and cache timestamp update before the early return, so they change even without
        // a current video. The state is snapshotted only while the tab shows, which keeps the
        // snapshot taken when the tab was hidden.
        activityPaused = true;
        configCache.updateTimestamp();
        if (!hasCurrentVideo()) return;
        if (isTabShowing()) {
            updatePlayState(currentVideoView);
        }
        if (currentVideoView.isPlaying()) {
            currentHelper.getStateHolder().pause();
            currentHelper.getStateHolder().setPlayState(3);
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
        // Stops the current video and then releases the whole manager, so the next getInstance
        // call starts from empty state.
        pauseCurrent();
        release();
    }
}
