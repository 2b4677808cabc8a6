/*
 * Keeps one active video player for the immersive video list, with a pending view and holder pair
 * queued while the list is not in front. It starts, pauses, moves and releases players in response
 * to scrolling, network changes, audio focus loss, device rotation and activity lifecycle
 * callbacks. Rotating to landscape moves the current view from its list parent into the activity's
 * content view at full screen. Portrait puts it back into the container recorded by
 * detachCurrentView. Positions are keyed by SmartVideoMo id and play states by the player config
 * token; mute flags live in the shared config cache.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.taobao.movie.android.app.oscar.ui.smartvideo.fragment.SmartVideoListFragment;
import com.taobao.movie.android.app.oscar.ui.smartvideo.model.MVideoConfigCache;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.MVBaseUIStateHolder;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.MVImmerseHolderHelper;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.MVImmerseUIStateHolder;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.base.MVAuthVideoView;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.util.MVAudioManager;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.util.MVOrientationManager;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.util.MVOrientationManager.OrientationType;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.util.MVideoUtil;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.util.NetWorkHelper;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.movie.appinfo.util.ToastUtil;
import com.taobao.movie.shawshank.time.ServerTime;
import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoViewConfig;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements the audio focus, orientation and network listener interfaces so that init can
 * register this single instance with each manager.
 */
public class MVideoManagerImmerseImpl implements MVideoManager, MVAudioManager.OnAudioFocusChangeListener,
        MVOrientationManager.OrientationListener, NetWorkHelper.OnNetChangeListener {
    private String logTag = getClass().getSimpleName();

    //容器ViewGroup
    private ViewGroup container;
    //当前播放view
    private MVAuthVideoView currentView;
    //播放器相关状态与容器的交互桥梁
    private MVImmerseHolderHelper currentHolder;
    /**
     * Shared cache from MVideoConfigCache.getInstance(); it supplies the mobile-data play
     * permission and the mute map, and is told about pauses.
     */
    private MVideoConfigCache configCache;
    //等待onResume时播放的view
    private MVAuthVideoView pendingView;
    /**
     * Paired with pendingView; resumePending plays the pair only if isHolderMatch still holds for
     * both.
     */
    private MVImmerseHolderHelper pendingHolder;

    /**
     * Both managers are built in init from the application context, not an activity, so they do
     * not depend on which page is open.
     */
    private MVOrientationManager orientationManager;
    private MVAudioManager audioManager;
    //按视频id记录的位置
    private Map<String, Integer> positionMap = new HashMap<>();
    /**
     * Keyed by the player config token, not by the video id; written by savePlayState and
     * computePlayState, read back in onActivityResumed.
     */
    private Map<String, PlayState> playStateMap = new HashMap<>();
    /**
     * Server time of the last detachCurrentView; attachViewToContainer compares it with the list's
     * pull-down refresh mark.
     */
    private long detachTime;
    /**
     * Held weakly so the long-lived singleton does not keep the activity alive; a null or cleared
     * reference counts as finished.
     */
    private WeakReference<MVFullVideoBaseActivity> activityRef;
    /**
     * Set and cleared by the paused and resumed callbacks; while true, playOrQueue queues instead
     * of playing and rotation is ignored.
     */
    private boolean activityPaused;

    private static MVideoManager instance = null;

    /**
     * Created lazily on first call; destroy resets the field to null, so the next call builds a
     * new manager that registers its listeners again.
     */
    public static MVideoManager getInstance() {
        return (instance != null) ? instance : (instance = new MVideoManagerImmerseImpl());
    }

    private MVideoManagerImmerseImpl() {
        init();
    }

    /**
     * Registers with the network helper and with new orientation and audio managers, so every
     * callback below reaches this instance.
     */
    private void init() {
        configCache = MVideoConfigCache.getInstance();
        NetWorkHelper.getInstance().addListener(this);
        orientationManager = new MVOrientationManager(MovieAppInfo.getInstance().getApplicationContext());
        orientationManager.addListener(this);
        // Orientation callbacks start enabled.
        orientationManager.setEnabled(true);
        audioManager = new MVAudioManager(MovieAppInfo.getInstance().getApplicationContext());
        audioManager.addListener(this);
    }

    /**
     * The Object-typed interface overloads cast straight to MVImmerseHolderHelper, so any other
     * holder type throws ClassCastException here.
     */
    @Override
    public void attachAndPlay(MVAuthVideoView videoView, Object holderHelper) {
        attachAndPlay(videoView, (MVImmerseHolderHelper) holderHelper);
    }

    @Override
    public void playOrQueue(MVAuthVideoView videoView, Object holderHelper) {
        playOrQueue(videoView, (MVImmerseHolderHelper) holderHelper);
    }

    @Override
    public boolean trySetCurrent(MVAuthVideoView videoView, Object holderHelper) {
        return trySetCurrent(videoView, (MVImmerseHolderHelper) holderHelper);
    }

    @Override
    public void releaseHolder(MVAuthVideoView videoView, Object holderHelper) {
        releaseHolder(videoView, (MVImmerseHolderHelper) holderHelper);
    }

    @Override
    public void bindActivity(MVFullVideoBaseActivity activity) {
        // A null activity is ignored and the earlier reference is kept.
        if (null != activity) {
            this.activityRef = new WeakReference<>(activity);
        }
    }

    public void attachAndPlay(MVAuthVideoView videoView, MVImmerseHolderHelper holderHelper) {
        // Playback starts only when trySetCurrent accepted the pair and the list is in front; a
        // queued or rejected pair is not started.
        if (trySetCurrent(videoView, holderHelper)) {
            startCurrent();
        }
    }

    /**
     * 尝试设置当前的播放view,如果发现holder matched
     */
    public boolean trySetCurrent(MVAuthVideoView videoView, MVImmerseHolderHelper holderHelper) {
        // Requires a live bound activity and a holder that wraps this exact view. If the list
        // activity is not on top, the pair is queued and false returned. Otherwise audio is made
        // active, and the same view or the same token counts as already current. Only after that
        // is the old current released and replaced.
        if (!isActivityFinished() && isHolderMatch(videoView, holderHelper)) {
            if (!isImmerseActivityForeground()) {
                pendingView = videoView;
                pendingHolder = holderHelper;
                return false;//列表页不在前台时先暂存，等恢复后再播放
            }
            if (null != audioManager) {
                audioManager.setActive(true);
            }
            if (videoView == currentView) {
                return true;
            }
            // A different view object with the same token returns true without swapping, so
            // currentView keeps pointing at the earlier object.
            if (isSameToken(videoView, currentView)) {
                return true;
            }
            // The outgoing holder gets state 4 before release2 runs on it in releaseHolder.
            if (hasCurrent()) {
                currentHolder.getUiStateHolder().setState(4);
            }
            // Safe when nothing is current: releaseHolder does nothing unless the pair matches.
            releaseHolder(currentView, currentHolder);

            currentView = videoView;
            currentHolder = holderHelper;
            // Marks the list parent with a tag so that detachCurrentView records it as the
            // container and attachViewToContainer leaves the view inside it.
            if (currentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) currentView.getParent()).setTag("tag_video_view_parent");
            }
            return true;
        }
        return false;
    }

    private boolean isSameToken(MVAuthVideoView view1, MVAuthVideoView view2) {
        // TextUtils.equals treats two null tokens as equal, so two configs without a token are
        // counted as the same video.
        return view1 != null && view2 != null
                && view1.getConfig() != null && view2.getConfig() != null && TextUtils.equals(view1.getConfig().mToken, view2.getConfig().mToken);
    }


    private void startCurrent() {
        if (hasCurrent()) {
            // Playback is started by the UI state holder through autoPlayNext, not by calling the
            // view directly.
            currentHolder.getUiStateHolder().autoPlayNext();
        }
    }

    @Override
    public boolean isCurrentInContent() {
        // True only when the view sits directly in android.R.id.content, which is where
        // attachToContent puts it for landscape.
        if (hasCurrent()) {
            //当前view是否已直接依附在activity的content上
            if (currentView.getContext() instanceof Activity) {
                ViewGroup contentView =
                        (ViewGroup) (((Activity) currentView.getContext()).findViewById(android.R.id.content));
                return currentView.getParent() == contentView;
            }
        }
        return false;
    }

    /**
     * 释放指定的player，如果是当前的播放player需要将current相关字段置空
     */
    public void releaseHolder(MVAuthVideoView videoView, MVImmerseHolderHelper holderHelper) {
        // release2 runs for any matching pair, but the current fields are cleared only when the
        // released view shares the current token.
        if (isHolderMatch(videoView, holderHelper)) {
            holderHelper.getUiStateHolder().release2();

            if (isSameToken(currentView, videoView)) {
                currentView = null;
                currentHolder = null;
            }
        }
    }

    @Override
    public void releaseCurrent() {
        releaseHolder(currentView, currentHolder);
    }

    @Override
    public TaoLiveVideoViewConfig createVideoConfig() {
        // Sets fixed render, scenario and scale values and turns off the SDK's no-wifi toast; this
        // class shows its own network toasts in handleNetworkToast.
        TaoLiveVideoViewConfig config = new TaoLiveVideoViewConfig("tmovie");
        config.mRenderType = 2;
        config.mScenarioType = 2;
        config.mScaleType = 0;
        config.mbShowNoWifiToast = false;
        return config;
    }

    @Override
    public void savePosition(SmartVideoMo mo, int position) {
        // A null video or an empty id is ignored, so no position is stored for it.
        if (null != mo && !TextUtils.isEmpty(mo.id)) {
            positionMap.put(mo.id, position);
        }
    }

    @Override
    public void savePlayState(MVAuthVideoView videoView, PlayState playState) {
        String videoToken = getTokenOf(videoView);
        // Views without a config or token store nothing.
        if (!TextUtils.isEmpty(videoToken)) {
            playStateMap.put(videoToken, playState);
        }
    }

    @Override
    public PlayState computePlayState(MVAuthVideoView videoView) {
        if (videoView == null) {
            return null;
        }
        PlayState startState;
        // Playing is checked before paused, so a view reporting both is stored as STATE_PLAYING;
        // the result is also saved under its token.
        if (videoView.isPlaying()) {
            startState = PlayState.STATE_PLAYING;
        } else if (videoView.isPaused()) {
            startState = PlayState.STATE_PAUSE;
        } else {
            startState = PlayState.STATE_NON;
        }
        savePlayState(videoView, startState);
        return startState;
    }

    @Override
    public int getPosition(SmartVideoMo mo) {
        Integer pos = null;
        if (null != mo && !TextUtils.isEmpty(mo.id)) {
            pos = positionMap.get(mo.id);
        }
        // An unknown id or a null video gives 0, meaning play from the start.
        return (null != pos) ? pos : 0;
    }

    @Override
    public void enterLandscape() {
        // Only the normal landscape is used here; reverse landscape arrives only through sensor
        // rotation in handleOrientation.
        attachToContent(MVOrientationManager.OrientationType.TYPE_LANDSCAPE);
    }

    @Override
    public void enterPortrait() {
        // Orientation and full-screen flags are reset before the view moves, then
        // attachViewToContainer re-parents currentView into the list container.
        applyOrientation(MVOrientationManager.OrientationType.TYPE_PORTRAIT);
        attachViewToContainer(currentView);
    }

    @Override
    public MVideoConfigCache getConfigCache() {
        return configCache;
    }

    /**
     * 将当前播放view从容器中分离，重新依附到新页面中
     *
     * @param orientationType 屏幕旋转方向，只可能是竖屏左横屏或者竖屏右横屏
     */
    private void attachToContent(MVOrientationManager.OrientationType orientationType) {
        // Needs an Activity context to find the content view. If the view is already there, only
        // the orientation changes.
        if (currentView != null && currentView.getContext() instanceof Activity) {
            applyOrientation(orientationType);
            ViewGroup contentView = (ViewGroup) (((Activity) currentView.getContext()).findViewById(android.R.id.content));
            if (currentView.getParent() != contentView) {
                // Detaching first records the tagged list parent as container, so enterPortrait
                // can return the view there later.
                detachCurrentView();
                FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                contentView.addView(currentView, p);
            }
        }
    }

    /**
     * Unregisters every listener and clears the singleton and both maps; after this call this
     * object must not be reused, since getInstance builds a new one.
     */
    public void destroy() {
        NetWorkHelper.getInstance().removeListener(this);
        if (null != orientationManager) {
            orientationManager.removeListener(this);
            orientationManager.release();
        }
        if (null != audioManager) {
            audioManager.removeListener(this);
        }
        currentView = null;
        currentHolder = null;
        instance = null;
        positionMap = null;
        playStateMap = null;
    }

    @Override
    public void onRecyclerScrolled(RecyclerView recyclerView) {
        checkPlayerVisibility(recyclerView);
    }

    /**
     * Ignored while in full screen or for a mismatched pair. Off wifi the pair is only made
     * current without autoplay. In the foreground, with no activity paused, it plays. Otherwise it
     * is queued for onActivityResumed.
     */
    public void playOrQueue(MVAuthVideoView videoView, MVImmerseHolderHelper holderHelper) {
        if (isCurrentInContent() || !isHolderMatch(videoView, holderHelper)) return;
        if (!NetWorkHelper.isWifiAvailable()) {
            trySetCurrent(videoView, holderHelper);
            return;
        }
        if (MovieAppInfo.getInstance().isAppForeground() && !activityPaused) {
            //如果是暂停状态，且view超过一半可见不要自动播放
            if (!(videoView.isPaused() && isViewHalfVisible(videoView))) {
                attachAndPlay(videoView, holderHelper);
            }
        } else {
            // Queued rather than played, so the app or a paused activity never starts audio in the
            // background.
            pendingView = videoView;
            pendingHolder = holderHelper;
        }
    }

    /**
     * Releases the current player once its list item scrolls outside the visible range or is less
     * than half visible. Idle players are left alone, because only playing or paused ones are
     * checked.
     */
    private void checkPlayerVisibility(RecyclerView recyclerView) {
        if (null == recyclerView || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        if (!hasCurrent()) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (null == layoutManager || !hasCurrent() || (!currentView.isPlaying() && !currentView.isPaused())) {
            return;
        }
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        View itemView = findItemView(currentView);
        if (null != itemView) {
            // getChildAdapterPosition gives -1 for an item without an adapter position, which is
            // below first, so such a player is released.
            int currentPos = recyclerView.getChildAdapterPosition(itemView);
            boolean isHalfVisible = isViewHalfVisible(currentView);
            if (currentPos < first || currentPos > last || !isHalfVisible) {
                releaseHolder(currentView, currentHolder);
            }
        }
    }

    @Nullable
    private View findItemView(View player) {
        if (null == player) return null;
        ViewParent viewParent = player.getParent();
        if (!(viewParent instanceof View)) return null;
        if (((View) viewParent).getLayoutParams() instanceof RecyclerView.LayoutParams) {
            return (View) viewParent;
        } else {
            return findItemView((View) viewParent);
        }
    }

    /**
     * getLocalVisibleRect gives the visible part in the view's own coordinates. A bottom equal to
     * the height means the top is clipped: with height 400 and top 150, 150 < 200 is half visible.
     * Otherwise the bottom is clipped: with bottom 180, 180 > 200 fails.
     */
    private boolean isViewHalfVisible(View view) {
        boolean isHalfVisible = false;
        if (null != view && view.getVisibility() == View.VISIBLE) {
            Rect rect = new Rect();
            if (view.getLocalVisibleRect(rect)) {
                if (rect.bottom == view.getHeight()) {
                    isHalfVisible = rect.top < view.getHeight() / 2;
                } else {
                    isHalfVisible = rect.bottom > view.getHeight() / 2;
                }
            }
        }
        return isHalfVisible;
    }

    @Override
    public void onNetworkChanged(boolean isWifi, boolean isEnabled) {
        handleNetworkToast(isWifi, isEnabled);
    }

    /**
     * On mobile data without permission, it pauses and shows the no-wifi UI. With permission, only
     * a playing view gets a toast. On wifi with isEnabled false, a playing view gets the wifi
     * toast.
     */
    private void handleNetworkToast(boolean isWifi, boolean isEnabled) {
        if (!hasCurrent()) {
            return;
        }
        if (!isWifi && NetWorkHelper.isMobileConnected()) {
            if (!configCache.isMobilePlayAllowed()) {
                currentView.pause();
                if (hasCurrent()) {
                    currentHolder.getUiStateHolder().setUIState(MVBaseUIStateHolder.UIState.STATE_NO_WIFI);
                }
            } else if (currentView.isPlaying()) {
                if (null != currentHolder.getUiStateHolder().getVideoInfo()) {
                    // The size comes from the video info for the current path; an empty size falls
                    // back to the generic mobile-data message.
                    String size = currentHolder.getUiStateHolder().getVideoInfo().getPlaySize(currentView.getVideoPath());
                    ToastUtil.show(TextUtils.isEmpty(size) ? "正在使用流量播放" : "本视频约" + size + "，正在使用流量播放");
                } else {
                    ToastUtil.show("正在使用流量播放");
                }
            }
        } else if (!isEnabled && isWifi) {
            if (currentView.isPlaying()) {
                ToastUtil.show("正在使用WIFI播放");
            }
        }
    }

    @Override
    public boolean isCurrentView(MVAuthVideoView videoView) {
        // Matches by object identity or by the same config token, consistent with trySetCurrent.
        return videoView != null && (currentView == videoView || isSameToken(currentView, videoView));
    }

    private boolean isHolderMatch(MVAuthVideoView videoView, MVImmerseHolderHelper holderHelper) {
        // The guard used throughout: the holder must exist, have a UI state holder and wrap this
        // exact view.
        return videoView != null && holderHelper != null && holderHelper.getUiStateHolder() != null && videoView == holderHelper.getVideoView();
    }

    private boolean hasCurrent() {
        return isHolderMatch(currentView, currentHolder);
    }

    @Override
    public void onOrientationChanged(@NonNull MVOrientationManager.OrientationType newType, @NonNull MVOrientationManager.OrientationType oldType) {
        // By Java precedence, it returns when the list is both not on top and finished, or not
        // visible, or the app is in the background, or an activity is paused, or a list dialog is
        // open.
        if (!isImmerseActivityForeground() && isActivityFinished()
                || !isImmerseActivityVisible()
                || !MovieAppInfo.getInstance().isAppForeground() || activityPaused
                || SmartVideoListFragment.isDialogShow//如果部分菜单已打开不旋转为横屏
                ) {//不在前台时不处理旋转
            return;
        }
        switch (newType) {
            case TYPE_PORTRAIT:
                enterPortrait();
                break;
            case TYPE_LANDSCAPE:
                handleOrientation(newType);
                break;
            case TYPE_REVERSE_LANDSCAPE:
                handleOrientation(newType);
                break;
            default:
                break;
        }
    }

    private boolean isImmerseActivityVisible() {
        return MovieAppInfo.getInstance().getVisibleActivity() instanceof ImmerseVideoListActivity;
    }

    /**
     * 判断沉浸式列表页面是否在前台
     */
    @Override
    public boolean isImmerseActivityForeground() {
        // Unlike isImmerseActivityVisible, this checks the top activity; trySetCurrent and
        // onActivityResumed depend on it.
        return MovieAppInfo.getInstance().getTopActivity() instanceof ImmerseVideoListActivity;
    }

    /**
     * 判断当前播放view所在的页面是否已经被销毁
     */
    public boolean isActivityFinished() {
        // An unbound, collected or finishing activity all count as finished, so trySetCurrent
        // rejects every pair.
        return activityRef == null || activityRef.get() == null || activityRef.get().isFinishing();
    }

    private void handleOrientation(OrientationType type) {
        if (!hasCurrent()) {
            return;
        }
        // Rotation to landscape only happens when the current player is playing or paused; an idle
        // player stays in the list.
        if (currentView.isPlaying() || currentView.isPaused()) {
            switch (type) {
                case TYPE_PORTRAIT:
                    enterPortrait();
                    break;
                case TYPE_LANDSCAPE:
                case TYPE_REVERSE_LANDSCAPE:
                    attachToContent(type);
                    break;
            }
        }
    }

    private void applyOrientation(OrientationType orientationType) {
        if (!hasCurrent()) {
            return;
        }
        // Portrait is always applied to a current pair, while landscape needs the player to be
        // playing or paused.
        if (!(currentView.isPlaying() || currentView.isPaused() || orientationType == OrientationType.TYPE_PORTRAIT)) {
            return;
        }

        // Each branch locks the requested orientation, sets system full screen and tells the UI
        // holder the full-screen flag.
        if (currentView.getContext() instanceof Activity) {
            Activity activity = (Activity) currentView.getContext();
            switch (orientationType) {
                case TYPE_PORTRAIT:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    MVideoUtil.exitFullScreen(activity);
                    currentHolder.getUiStateHolder().setFullScreen(false);
                    break;
                case TYPE_LANDSCAPE:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    MVideoUtil.enterFullScreen(activity);
                    currentHolder.getUiStateHolder().setFullScreen(true);
                    break;
                case TYPE_REVERSE_LANDSCAPE:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    MVideoUtil.enterFullScreen(activity);
                    currentHolder.getUiStateHolder().setFullScreen(true);
                    break;
            }
            // Stores the applied type in the orientation manager so that its later callbacks
            // compare against it.
            orientationManager.setOrientationType(orientationType);
        }
    }

    /**
     * 生成唯一的标识符。
     *
     * @return 唯一标识符, 使用播放配置中的token
     */
    private String getTokenOf(MVAuthVideoView videoView) {
        // The config token serves as the key for playStateMap and for same-video checks.
        if (videoView == null || videoView.getConfig() == null) {
            return null;
        }
        return videoView.getConfig().mToken;
    }

    public PlayState getStoredPlayState(MVAuthVideoView videoView) {
        // A null view gives STATE_NON, but a view whose token was never stored gives null, which
        // onActivityResumed treats as no action.
        if (videoView == null) {
            return PlayState.STATE_NON;
        }
        return playStateMap.get(getTokenOf(videoView));
    }

    @Override
    public void attachViewToContainer(MVAuthVideoView view) {
        // With no current view, the given view is adopted. currentHolder is not set, so hasCurrent
        // stays false until a holder is paired.
        if (currentView == null && null != view) {
            currentView = view;
        }
        if (null != currentView && null != container) {
            //检测视频播放状态并保存
            computePlayState(currentView);
            //移除视图层次关系
            if (currentView.getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) currentView.getParent();
                // A parent without the list tag is removed; the tagged list parent keeps the view,
                // and the next check then skips re-adding.
                if (parent.getTag() != "tag_video_view_parent") {
                    parent.removeView(currentView);
                }
            }
            if (currentView.getParent() == null) {
                container.addView(currentView);
            }
            //分离后列表发生过下拉刷新时，播放器回到未初始化状态
            if (SmartVideoListFragment.MARK_TIME_PULL_DOWN_REFRESH > detachTime) {
                // Both sides are server-time stamps, so a refresh after the detach resets the
                // player and asks the holder for completion.
                currentView.release();
                if (currentHolder != null) {
                    currentHolder.getNotifyCompletion();
                }
            }
        }
    }

    @Override
    public MVAuthVideoView detachCurrentView() {
        // Detaching from the tagged list parent records it as the container. Any other parent is
        // logged and enterPortrait runs, which re-adds the now parentless view to the last
        // recorded container.
        if (currentView == null) {
            return null;
        }
        ViewGroup parent = (ViewGroup) currentView.getParent();
        if (null != parent) {
            parent.removeView(currentView);
            if (parent.getTag() == "tag_video_view_parent") {
                container = parent;
            } else {
                LogUtil.log(logTag, "未分离");
                enterPortrait();
            }
        }
        // Recorded even when the view had no parent, so a later refresh check compares against
        // this call.
        detachTime = ServerTime.now();
        return currentView;
    }

    @Override
    public MVImmerseUIStateHolder getUIStateHolder() {
        // Null whenever no holder is current.
        return (null != currentHolder) ? currentHolder.getUiStateHolder() : null;
    }

    @Override
    public void onAudioFocusChange(boolean isPause) {
        // Only loss of focus matters; a regain call does nothing, and playback stays paused with
        // state 3.
        if (isPause && hasCurrent() && currentView.isPlaying()) {
            currentHolder.getUiStateHolder().pausePlayback();
            currentHolder.getUiStateHolder().setState(3);
        }
    }

    @Override
    public void saveMuteState(SmartVideoMo mo, boolean isMute) {
        if (null != mo && !TextUtils.isEmpty(mo.id)) {
            // Mute flags go into the shared cache's map under the video id, so they survive this
            // singleton's destroy.
            configCache.getMuteStateMap().put(mo.id, isMute);
        }
    }

    /**
     * 通过视频id获取已缓存的状态
     */
    @Override
    public boolean isMuted(SmartVideoMo mo) {
        Boolean isMute = null;
        if (null != mo && !TextUtils.isEmpty(mo.id)) {
            isMute = (Boolean) configCache.getMuteStateMap().get(mo.id);
        }
        // A missing flag, null video or empty id counts as not muted.
        return isMute != null ? isMute : false;
    }

    private boolean resumePending() {
        // A mismatched pending pair is left in place and false is returned, letting
        // onActivityResumed restore the current player instead.
        if (isHolderMatch(pendingView, pendingHolder)) {
            attachAndPlay(pendingView, pendingHolder);
            pendingView = null;
            pendingHolder = null;
            return true;
        }
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The flag is cleared for every resumed activity, but queued or stored playback resumes
        // only when the list is on top.
        activityPaused = false;
        if (!isImmerseActivityForeground() || resumePending()) return;
        if (hasCurrent()) {
            // STATE_PLAYING restarts through autoPlayNext; STATE_PAUSE is reapplied; STATE_NON or
            // a missing state does nothing.
            PlayState state = getStoredPlayState(currentView);
            if (state == PlayState.STATE_PLAYING) {
                startCurrent();
            } else if (state == PlayState.STATE_PAUSE) {
                currentHolder.getUiStateHolder().pausePlayback();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The config cache is told about every pause. The play state is saved only while the list
        // is on top, so another page's pause cannot overwrite it.
        activityPaused = true;
        configCache.onPause();
        if (!hasCurrent()) return;
        if (isImmerseActivityForeground()) {
            computePlayState(currentView);
        }

        // A playing player is paused and given state 3, the same as on audio focus loss.
        if (currentView.isPlaying()) {
            currentHolder.getUiStateHolder().pausePlayback();
            currentHolder.getUiStateHolder().setState(3);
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
        // Releases the current player before destroy drops the singleton and its listeners.
        releaseCurrent();
        destroy();
    }

    @Override
    public boolean handleBackPress() {
        // Leaving full screen returns false after restoring portrait; true means nothing was done
        // here.
        if (isCurrentInContent()) {
            enterPortrait();
            return false;
        } else {
            return true;
        }
    }
}
