/*
 * Runs muted auto-play of videos in a scrolling RecyclerView feed. Setting the feed visible,
 * turning auto-play on, the list going idle and activity resume each post autoPlayTask on a
 * main-looper handler with a 300 ms delay. Any scroll movement removes the pending task and stops
 * the current video once less than half of it shows. The task hands the first bound, fully visible
 * video item to play(controller), which checks checkCanPlay, swaps the active playController in
 * requestActivation, then mutes and starts it. autoPlayEnabled, feedVisible and the inherited
 * fullScreen gate every start path, and attachRecyclerView must supply the list and adapter before
 * the task can find any item.
 */
package com.taobao.movie.android.app.video.videoplaymanager;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.app.home.activity.ThematicPagesActivity;
import com.taobao.movie.android.app.oscar.ui.homepage.activity.MyFavorActivity;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.FeedBaseVideoItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MuteYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.app.video.videoplaymanager.base.IVideoPlay;
import com.taobao.movie.android.app.video.videoplaymanager.base.BaseVideoPlayManager;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.video.utils.MVOrientationManager;
import com.taobao.movie.android.videocache.manager.VideoActivityManager;
import com.taobao.movie.android.videocache.manager.VideoPreloadManager;

import java.util.ArrayList;

import unnamed.VideoConfigCache;

/**
 * 视频流视频播放管理器
 */
public class VideoFeedManager extends BaseVideoPlayManager<MuteYoukuViewController> {

    /**
     * Dispatch hook checked at the top of each method apart from the constructor: when
     * InstrumentAPI.support accepts the method's id, the arguments go to surgeon$dispatch and the
     * local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Schedules autoPlayTask on the main looper. It is set to null in onActivityDestroy, after
     * which the null-guarded methods schedule nothing.
     */
    private Handler handler;
    /**
     * Starts true. While false, autoPlayTask, checkCanPlay, onNetChange and preloadVisibleVideos
     * all refuse to act.
     */
    private boolean autoPlayEnabled = true;
    /**
     * Starts false, so the task posted by attachRecyclerView does nothing until
     * setFeedVisible(true) is called.
     */
    private boolean feedVisible = false;
    /**
     * Set only by attachRecyclerView when both arguments are non-null, and cleared in
     * onActivityDestroy. While it or recyclerView is null, autoPlayTask and preloadVisibleVideos
     * do nothing.
     */
    private CustomRecyclerAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Registering as a network listener makes onNetChange fire. The main looper makes posted tasks
     * run on the UI thread, where view bounds can be read.
     */
    public VideoFeedManager() {
        NetWorkHelper.getInstance().addListener(this);
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Becoming visible reschedules a single pending play attempt 300 ms later. Becoming hidden
     * hands the active video to cancelCurrentActivation(true) and leaves any pending task to fail
     * its feedVisible check.
     */
    public void setFeedVisible(boolean feedVisible) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12"))
            surgeon.surgeon$dispatch("12", new Object[]{this, feedVisible});
        else {
            this.feedVisible = feedVisible;
            if (feedVisible) {
                if (handler != null) {
                    // Removing before posting keeps at most one pending autoPlayTask, so repeated
                    // calls do not start several scans.
                    handler.removeCallbacks(autoPlayTask);
                    // Visibility alone does not schedule a play attempt while auto-play is
                    // switched off.
                    if (autoPlayEnabled) {
                        handler.postDelayed(autoPlayTask, 300);
                    }
                }
            } else {
                cancelCurrentActivation(true);
            }
        }
    }

    /**
     * Mirrors setFeedVisible with the two flags swapped: enabling posts the task only if the feed
     * is visible, and disabling stops the current activation.
     */
    public void setAutoPlayEnabled(boolean autoPlayEnabled) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11"))
            surgeon.surgeon$dispatch("11", new Object[]{this, autoPlayEnabled});
        else {
            this.autoPlayEnabled = autoPlayEnabled;
            if (autoPlayEnabled) {
                if (handler != null) {
                    handler.removeCallbacks(autoPlayTask);
                    if (feedVisible) {
                        handler.postDelayed(autoPlayTask, 300);
                    }
                }
            } else {
                cancelCurrentActivation(true);
            }
        }
    }

    /**
     * Does nothing unless both the RecyclerView and the adapter are non-null. In that case the
     * fields are left unchanged and no listener is added.
     */
    public void attachRecyclerView(RecyclerView recyclerView, CustomRecyclerAdapter adapter) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5"))
            surgeon.surgeon$dispatch("5", new Object[]{this, recyclerView, adapter});
        else {
            if (recyclerView != null && adapter != null) {
                // The idle state reschedules the task, and every scroll delta cancels it and
                // checks the playing video. Playback can therefore only start once the list has
                // settled for 300 ms.
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1"))
                            surgeon.surgeon$dispatch("1", new Object[]{this, recyclerView, newState});
                        else {
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                onScrollIdle();
                            }
                        }
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "2"))
                            surgeon.surgeon$dispatch("2", new Object[]{this, recyclerView, dx, dy});
                        else {
                            VideoFeedManager.this.onScrollMoved();
                        }
                    }
                });
                // The initial post lets a list that is already on screen start without a scroll.
                // The 300 ms delay means the fields assigned just below are in place when the task
                // reads them.
                handler.removeCallbacks(autoPlayTask);
                handler.postDelayed(autoPlayTask, 300);
                this.recyclerView = recyclerView;
                this.adapter = adapter;
            }
        }
    }

    /**
     * Scans the visible positions in order and plays the first usable video. Example: positions 3
     * to 6 are visible, item 4 is a video with no bound holder and is skipped, and item 5's view
     * has visible rect top 0 and bottom at least height minus 1. play is then called with item 5's
     * controller and the scan returns, so item 6 is never checked.
     */
    private Runnable autoPlayTask = new Runnable() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void run() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1"))
                surgeon.surgeon$dispatch("1", new Object[]{this});
            else {
                // fullScreen comes from the base class. In this class it is set true by
                // onActivityPause, onActivityStop and onActivityDestroy, and set false by
                // onActivityResume.
                if (autoPlayEnabled && !fullScreen && recyclerView != null && adapter != null && feedVisible) {
                    // Only the three host screens tracked as top activity by VideoActivityManager
                    // may auto-play.
                    if (VideoActivityManager.getInstance().getTopActivity() instanceof MainActivity || VideoActivityManager.getInstance().getTopActivity() instanceof ThematicPagesActivity || VideoActivityManager.getInstance().getTopActivity() instanceof MyFavorActivity) {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                            int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                            // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1)
                            // for an empty list, and this guard skips the loop in that case.
                            if (firstVisibleItemPosition >= 0 && lastVisibleItemPosition>=firstVisibleItemPosition) {
                                for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                                    if (adapter.getItem(i) instanceof FeedBaseVideoItem) {
                                        FeedBaseVideoItem item = (FeedBaseVideoItem) adapter.getItem(i);
                                        // An item without a bound holder is passed over, and the
                                        // scan continues to later positions.
                                        if (item.getBoundHolder() == null) {//还没有绑定
                                            continue;
                                        }
                                        // Starting playback needs full visibility, which is
                                        // stricter than the half-visible rule checkVisible uses to
                                        // keep a video running. The scan returns after the first
                                        // match even if checkCanPlay then refuses it.
                                        if (checkValid(item.getMuteYoukuViewController()) && isViewFullyVisible(item.getMuteYoukuViewController().getVideoView())) {
                                            play(item.getMuteYoukuViewController());
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    };

    @Override
    public boolean checkValid(MuteYoukuViewController viewController) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7"))
            return (boolean) surgeon.surgeon$dispatch("7", new Object[]{this, viewController});
        else
            return viewController != null && viewController.getVideoView() != null;
    }

    @Override
    public boolean checkCanPlay(MuteYoukuViewController viewController) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15"))
            return (boolean) surgeon.surgeon$dispatch("15", new Object[]{this, viewController});
        else
            return autoPlayEnabled && feedVisible && checkValid(viewController) && !VideoActivityManager.getInstance().isAppInBackground() && !fullScreen && !(isCurrentValid() && checkVisible(((MuteYoukuViewController) playController).getVideoView()) && ((MuteYoukuViewController) playController).isPaused()) && !(isCurrentValid() && checkVisible(((MuteYoukuViewController) playController).getVideoView()) && ((MuteYoukuViewController) playController).isPlaying());
    }

    @Override
    public boolean requestActivation(MuteYoukuViewController viewController) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6"))
            return (boolean) surgeon.surgeon$dispatch("6", new Object[]{this, viewController});
        else {
            if (isFullScreen()) {
                return false;
            }
            if (!checkValid(viewController)) {
                return false;
            } else {
                // Re-requesting the controller that is already active keeps it running, with no
                // stop and restart.
                if (playController == viewController) {
                    return true;
                }

                // The previous controller is stopped and reset to STATE_NON before the field is
                // replaced, so two feed videos are never left running together.
                if (playController != null) {
                    ((MuteYoukuViewController) playController).doStop(true);
                    ((MuteYoukuViewController) playController).fireUIStateChange(NewUIState.STATE_NON, null);
                }

                playController = viewController;
                // The newly adopted controller also goes through doStop(true) and STATE_NON, so
                // play() starts it from a reset UI state.
                cancelActivation((MuteYoukuViewController) playController, true);
                return true;
            }
        }
    }

    @Override
    public void cancelActivation(MuteYoukuViewController viewController, boolean isOrientationChange) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4"))
            surgeon.surgeon$dispatch("4", new Object[]{this, viewController, isOrientationChange});
        else {
            if (viewController != null) {
                viewController.doStop(isOrientationChange);
                viewController.fireUIStateChange(NewUIState.STATE_NON, null);
            }
        }
    }

    @Override
    public void handleMute(MuteYoukuViewController viewController) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "34"))
            surgeon.surgeon$dispatch("34", new Object[]{this, viewController});
        else if (checkValid(viewController)) {
            viewController.doMute(true);
        }
    }

    /**
     * Called on every scroll delta. It stops the current video once checkVisible says too little
     * of it remains, and returns early when there is no list, the layout is not linear, or the
     * controller is already released.
     */
    public void cancelIfNotVisible() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13"))
            surgeon.surgeon$dispatch("13", new Object[]{this});
        else {
            if (recyclerView == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager) || (isCurrentValid() && (LinearLayoutManager) recyclerView.getLayoutManager() == null) || isCurrentValid() && ((MuteYoukuViewController) playController).isRelease()) {
                return;
            }

            // A current controller that is still at least half visible keeps playing during the
            // scroll.
            if (isCurrentValid() && !checkVisible(((MuteYoukuViewController) playController).getVideoView())) {
                cancelCurrentActivation(true);
            }

        }
    }

    @Override
    public boolean checkVisible(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8"))
            return (boolean) surgeon.surgeon$dispatch("8", new Object[]{this, view});
        else {
            if (view == null || view.getVisibility() != View.VISIBLE) {
                return false;
            } else {
                if (!isCurrentValid()) {
                    return false;
                } else {
                    Rect rect = new Rect();

                    // getLocalVisibleRect returns false when no part of the view is on screen.
                    if (!view.getLocalVisibleRect(rect)) {
                        return false;
                    } else {
                        // 如果上半部分还在，且可见的高度大于view高度的一半
                        // 或者上半部分滑出屏幕了，但是可见部分大于1/2
                        return (rect.top == 0 && rect.bottom > ((MuteYoukuViewController) playController).getVideoView().getHeight() / 2) ||
                                (Math.abs(rect.bottom - ((MuteYoukuViewController) playController).getVideoView().getHeight()) < 2
                                        && rect.top < ((MuteYoukuViewController) playController).getVideoView().getHeight() / 2);
                    }
                }
            }
        }
    }

    @Override
    protected boolean isViewFullyVisible(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14"))
            return (boolean) surgeon.surgeon$dispatch("14", new Object[]{this, view});
        else {
            if (view == null || view.getVisibility() == View.GONE) {
                return false;
            } else {
                Rect rect = new Rect();

                if (!view.getLocalVisibleRect(rect)) {
                    return false;
                } else {
                    return (rect.top == 0 && rect.bottom >= view.getHeight() - 1);
                }
            }
        }
    }


    /**
     * Reached from the scroll listener when the list stops; it replaces any pending task with one
     * due 300 ms later.
     */
    public void onScrollIdle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2"))
            surgeon.surgeon$dispatch("2", new Object[]{this});
        else {
            if (handler != null) {
                handler.removeCallbacks(autoPlayTask);
                handler.postDelayed(autoPlayTask, 300);
            }
        }
    }

    /**
     * Removing the pending task on every movement stops a video from starting mid-scroll.
     * cancelIfNotVisible then stops the current video once it leaves view.
     */
    public void onScrollMoved() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1"))
            surgeon.surgeon$dispatch("1", new Object[]{this});
        else {
            if (handler != null) {
                handler.removeCallbacks(autoPlayTask);
            }
            cancelIfNotVisible();
        }
    }

    /**
     * checkCanPlay runs before requestActivation, so a refused controller never stops or replaces
     * the current one.
     */
    public void play(MuteYoukuViewController controller) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "28"))
            surgeon.surgeon$dispatch("28", new Object[]{this, controller});
        else {
            boolean canPlay = checkCanPlay(controller);
            if (canPlay && requestActivation(controller)) {
                play();
            }
        }
    }

    @Override
    public void play() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9"))
            surgeon.surgeon$dispatch("9", new Object[]{this});
        else {
            if (playController != null) {
                if (VideoActivityManager.getInstance().isAppInBackground()) {
                    return;
                } else if (VideoActivityManager.getInstance().getTopActivity() instanceof MainActivity || VideoActivityManager.getInstance().getTopActivity() instanceof ThematicPagesActivity || VideoActivityManager.getInstance().getTopActivity() instanceof MyFavorActivity) {
                    ((MuteYoukuViewController) playController).doMute(true);
                    ((MuteYoukuViewController) playController).doPlay(true, false);
                }

            }
        }
    }

    @Override
    public void onActivityResume() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21"))
            surgeon.surgeon$dispatch("21", new Object[]{this});
        else {
            fullScreen = false;
            if (handler != null) {
                handler.removeCallbacks(autoPlayTask);
                if (autoPlayEnabled && feedVisible) {
                    handler.postDelayed(autoPlayTask, 300);
                }
            }
        }
    }

    @Override
    public void onActivityPause() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23"))
            surgeon.surgeon$dispatch("23", new Object[]{this});
        else {
            fullScreen = true;
        }
    }

    @Override
    public void onActivityStop() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22"))
            surgeon.surgeon$dispatch("22", new Object[]{this});
        else {
            fullScreen = true;
            cancelCurrentActivation(false);
        }
    }

    @Override
    public void onActivityDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24"))
            surgeon.surgeon$dispatch("24", new Object[]{this});
        else {
            super.onActivityDestroy();
            fullScreen = true;
            if (handler != null) {
                handler.removeCallbacks(autoPlayTask);
            }
            handler = null;
            adapter = null;
            recyclerView = null;
        }
    }

    @Override
    public void onNetChange(boolean isConnected, boolean isWifi) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10"))
            surgeon.surgeon$dispatch("10", new Object[]{this, isConnected, isWifi});
        else {
            //如果网络改变，只有存在播放的视频，而且视频在可视范围内，而且不是全屏播放，而且开着自动播放，而且在当前页上的情况下，才可以执行播放、
            if (!isCurrentValid()) {
                return;
            }
            if (!checkVisible(((MuteYoukuViewController) playController).getVideoView())) {
                cancelCurrentActivation(true);
                return;
            }
            // Reads NetWorkHelper.isWifi() rather than the isWifi argument.
            if (!NetWorkHelper.isWifi()) {
                cancelCurrentActivation(true);
            }
            // play() restarts the same playController, but only under the same flag, background
            // and host-screen conditions as auto-play.
            if (autoPlayEnabled && feedVisible && !fullScreen && !VideoActivityManager.getInstance().isAppInBackground()) {
                if (VideoActivityManager.getInstance().getTopActivity() instanceof MainActivity || VideoActivityManager.getInstance().getTopActivity() instanceof ThematicPagesActivity || VideoActivityManager.getInstance().getTopActivity() instanceof MyFavorActivity) {
                    play();
                }
            }
        }
    }

    @Override
    public void videoDoComplete() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20"))
            surgeon.surgeon$dispatch("20", new Object[]{this});
        else {
            if (isCurrentValid()) {
                ((MuteYoukuViewController) playController).fireUIStateChange(NewUIState.STATE_NON, null);
                if (isViewFullyVisible(((MuteYoukuViewController) playController).getVideoView())) {
                    play();
                }
            }
        }
    }

    /**
     * Uses the same gate as autoPlayTask. It collects at most 2 URLs from video items in the first
     * visible position and the 8 positions after it. Example: first visible 10 with 15 items scans
     * 10 to 14; with 30 items it scans 10 to 18.
     */
    public void preloadVisibleVideos() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3"))
            surgeon.surgeon$dispatch("3", new Object[]{this});
        else {
            if (autoPlayEnabled && !fullScreen && recyclerView != null && adapter != null && feedVisible) {
                if (VideoActivityManager.getInstance().getTopActivity() instanceof MainActivity || VideoActivityManager.getInstance().getTopActivity() instanceof ThematicPagesActivity || VideoActivityManager.getInstance().getTopActivity() instanceof MyFavorActivity) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        if (firstVisibleItemPosition < 0) {
                            return;
                        }
        /*
        预加载的个数默认为2个，范围是从第一个可见条目起的9个条目内
         */
                        int num = 2;
                        int range = 8;
                        ArrayList<String> urlList = new ArrayList<>();
                        for (int i = firstVisibleItemPosition; i <= adapter.getItemCount() - 1 && i <= firstVisibleItemPosition + range; i++) {
                            if (adapter.getItem(i) instanceof FeedBaseVideoItem) {
                                FeedBaseVideoItem item = (FeedBaseVideoItem) adapter.getItem(i);
                                // Video items with no data are skipped. A video item whose article
                                // has no video adds nothing but still counts toward the scan
                                // range.
                                if (item.getData() == null) {
                                    continue;
                                }
                                if (((FeedInfoModel) item.getData()).convertToArticleMode().video != null) {
                                    urlList.add(VideoConfigCache.getInstance().getVideoUrl(((FeedInfoModel) item.getData()).convertToArticleMode().video));
                                }
                                if (urlList.size() >= num) {
                                    break;
                                }
                            }
                        }
                        // preDownload is reached with the list as collected, which may be empty or
                        // shorter than 2.
                        VideoPreloadManager.getInstance().preDownload(urlList);
                    }
                }
            }
        }
    }

    @Override
    public boolean isTopActivity() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19"))
            return (boolean) surgeon.surgeon$dispatch("19", new Object[]{this});
        else
            return false;
    }

    @Override
    public void backFromFullVideo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "26"))
            surgeon.surgeon$dispatch("26", new Object[]{this});
    }

    @Override
    public void jumpToFullVideo(MVOrientationManager.OrientationType orientationType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "27"))
            surgeon.surgeon$dispatch("27", new Object[]{this, orientationType});
    }

    @Override
    public boolean isFullScreen() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25"))
            return (boolean) surgeon.surgeon$dispatch("25", new Object[]{this});
        else {
            return false;
        }
    }

    @Override
    public void updatePlayState(MuteYoukuViewController controller, IVideoPlay.PlayState playState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18"))
            surgeon.surgeon$dispatch("18", new Object[]{this, controller, playState});

    }

    @Override
    public void updatePlayState(MuteYoukuViewController controller) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17"))
            surgeon.surgeon$dispatch("17", new Object[]{this, controller});
    }

    @Override
    public void updateProgress(int progress) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16"))
            surgeon.surgeon$dispatch("16", new Object[]{this, progress});
    }

    /**
     * This overload and play(needRequestAudio, fromUser) only dispatch. The auto-play path uses
     * play(controller) and play() instead.
     */
    public void play(MuteYoukuViewController controller, boolean needRequestAudio, boolean fromUser) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "29"))
            surgeon.surgeon$dispatch("29", new Object[]{this, controller, needRequestAudio, fromUser});
    }

    @Override
    public void play(boolean needRequestAudio, boolean fromUser) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "30"))
            surgeon.surgeon$dispatch("30", new Object[]{this, needRequestAudio, fromUser});
    }

    @Override
    public void onAudioFocusChange(boolean needMute) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "31"))
            surgeon.surgeon$dispatch("31", new Object[]{this, needMute});
    }

    @Override
    public void onVolumeChange() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "32"))
            surgeon.surgeon$dispatch("32", new Object[]{this});
    }

    @Override
    public void onOrientationChanged(@NonNull MVOrientationManager.OrientationType oldOrientation, @NonNull MVOrientationManager.OrientationType newOrientation) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "33"))
            surgeon.surgeon$dispatch("33", new Object[]{this, oldOrientation, newOrientation});
    }

    @Override
    public boolean checkCurrentTabIsSmartVideo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "35"))
            return (boolean) surgeon.surgeon$dispatch("35", new Object[]{this});
        else
            return false;
    }
}
