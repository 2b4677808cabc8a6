/*
 * Drives muted auto-play for a feed list of CommunityFeedVideoItem rows, each holding a
 * MuteYoukuViewController. bindRecyclerView stores the list and adapter and adds a scroll
 * listener: each scroll step calls cancelIfHidden, which drops any pending scan and stops the
 * current video once it leaves view, and each idle state reposts autoPlayTask after 300 ms. All
 * scheduling goes through one main-looper Handler. The inherited fullScreen flag is set on pause
 * and stop and cleared on resume, and while set it blocks both the task and play().
 */
package com.taobao.movie.android.app.video.videoplaymanager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.community.recycleitem.CommunityFeedVideoItem;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MuteYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.app.video.videoplaymanager.base.AbstractVideoListPlayManager;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.video.utils.MVOrientationManager;
import com.taobao.movie.android.videocache.manager.VideoActivityManager;
import com.taobao.movie.appinfo.MovieAppInfo;

public class VideoNewCommunityManager extends AbstractVideoListPlayManager {
    private Handler handler;
    private RecyclerView recyclerView;
    private CustomRecyclerAdapter adapter;
    private boolean autoPlay = false;
    //播放可见区域内第一个完整可见的视频
    private Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            // Starts the first row, from the first to the last visible position, whose controller
            // passes checkValid and whose video view is fully visible, then stops. For example,
            // with positions 2 to 5 visible, a video at 3 half shown and one at 4 fully shown,
            // position 4 plays. The call goes to the inherited play overload taking a controller,
            // not the no-argument play() below.
            if (!autoPlay || fullScreen || recyclerView == null || adapter == null) {
                return;
            }
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int first = linearLayoutManager.findFirstVisibleItemPosition();
                int last = linearLayoutManager.findLastVisibleItemPosition();
                // findFirstVisibleItemPosition returns -1 when no rows are laid out, so an empty
                // list ends here.
                if (first < 0 || last < first) {
                    return;
                }
                for (int i = first; i <= last; i++) {
                    if (adapter.getItem(i) instanceof CommunityFeedVideoItem) {
                        RecyclerDataItem item = (CommunityFeedVideoItem) adapter.getItem(i);
                        if (item.getBoundHolder() != null && checkValid(((CommunityFeedVideoItem.ViewHolder)item.getBoundHolder()).getMMuteYoukuViewController()) && isViewFullyVisible(((CommunityFeedVideoItem.ViewHolder)item.getBoundHolder()).getMMuteYoukuViewController().getVideoView())) {
                            play(((CommunityFeedVideoItem.ViewHolder)item.getBoundHolder()).getMMuteYoukuViewController());
                            return;
                        }
                    }
                }
            }
        }
    };

    public VideoNewCommunityManager(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // Bound to the main looper so posted scans run on the UI thread, where the list and its
        // holders are read.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void handleMute(Object o) {
        MuteYoukuViewController muteYoukuViewController = (MuteYoukuViewController) o;
        if (checkValid(muteYoukuViewController)) {
            muteYoukuViewController.doMute(true);
        }
    }

    /**
     * Returns false when the candidate is invalid, the app is in the background or fullScreen is
     * set. It also returns false while the current controller is valid, still visible, and paused
     * or playing, so a scan does not displace a video still on screen.
     */
    public boolean checkCanPlay(MuteYoukuViewController mController) {
        if (!checkValid(mController)) {
            return false;
        }
        if (VideoActivityManager.getInstance().isAppInBackground() || fullScreen) {
            return false;
        }
        if (isCurrentValid() && checkVisible(((MuteYoukuViewController) playController).getVideoView()) && ((MuteYoukuViewController) playController).isPaused()) {
            return false;
        }
        if (isCurrentValid() && checkVisible(((MuteYoukuViewController) playController).getVideoView()) && ((MuteYoukuViewController) playController).isPlaying()) {
            return false;
        }
        return true;
    }


    @Override
    public boolean isTopActivity() {
        Activity mActivity = MovieAppInfo.getInstance().getResumedActivity();
        return mActivity instanceof MainActivity;
    }

    /**
     * Both overloads cast to MuteYoukuViewController, so any other controller type throws
     * ClassCastException.
     */
    @Override
    public boolean checkCanPlay(Object o) {
        return checkCanPlay((MuteYoukuViewController) o);
    }

    @Override
    public boolean checkCanPlay(BaseYoukuViewController mController) {
        return checkCanPlay((MuteYoukuViewController) mController);
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // The pending scan is removed before the handler is dropped so it cannot run after
        // destroy, and the list and adapter are released.
        if(handler != null) {
            handler.removeCallbacks(autoPlayTask);
        }
        handler = null;
        adapter = null;
        recyclerView = null;
    }

    @Override
    public void onActivityPause() {
        // While fullScreen is set, play() and autoPlayTask return at once and checkCanPlay returns
        // false.
        fullScreen = true;
    }

    @Override
    public void onActivityResume() {
        fullScreen = false;
        if (handler != null) {
            // Removing before posting keeps at most one pending scan.
            handler.removeCallbacks(autoPlayTask);
            handler.postDelayed(autoPlayTask, 300);
        }
    }

    @Override
    public void onActivityStop() {
        fullScreen = true;
        cancelCurrentActivation(false);
    }

    @Override
    public void onNetChange(boolean isWifiConnect, boolean isConnect) {
        // An off-screen current video is cancelled and left alone; off Wi-Fi it is cancelled
        // before play() is tried, and play()'s own guards decide the result.
        if (!isCurrentValid()) {
            return;
        }
        if (!checkVisible(((MuteYoukuViewController) playController).getVideoView())) {
            cancelCurrentActivation(true);
            return;
        }
        if (!NetWorkHelper.isWifi()) {
            cancelCurrentActivation(true);
        }
        play();
    }

    public void cancelIfHidden() {
        // Runs on every scroll step, so dropping the pending scan means auto-play fires only after
        // scrolling stops and schedulePlay reposts it.
        if (handler != null) {
            handler.removeCallbacks(autoPlayTask);
        }
        if(recyclerView == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        if(!isCurrentValid()) {
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (linearLayoutManager == null) {
            return;
        }
        if (isCurrentValid() && !((MuteYoukuViewController) playController).isRelease() && !checkVisible(((MuteYoukuViewController) playController).getVideoView())) {
            cancelCurrentActivation(true);
        }
    }

    /**
     * Debounces: each call pushes the scan to 300 ms after the latest call, so several idle events
     * in a row give one scan.
     */
    public void schedulePlay() {
        if(handler != null) {
            handler.removeCallbacks(autoPlayTask);
            handler.postDelayed(autoPlayTask, 300);
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // Turning auto-play on schedules a scan; turning it off cancels the current video at once.
        if (autoPlay) {
            if (handler != null) {
                handler.removeCallbacks(autoPlayTask);
                handler.postDelayed(autoPlayTask, 300);
            }
        } else {
            cancelCurrentActivation(true);
        }
    }

    @Override
    public void play() {
        // Only resumes the current controller, muted, and only while MainActivity is resumed;
        // choosing a new row is left to autoPlayTask.
        if (!autoPlay || fullScreen || recyclerView == null || adapter == null) {
            return;
        }
        if(!(MovieAppInfo.getInstance().getResumedActivity() instanceof MainActivity)) {
            return;
        }
        if (playController != null) {
            ((MuteYoukuViewController) playController).doMute(true);
            ((MuteYoukuViewController) playController).doPlay(true, false);
        }
    }

    public void bindRecyclerView(final RecyclerView recyclerView, CustomRecyclerAdapter adapter) {
        if (recyclerView == null || adapter == null) {
            return;
        }
        //绑定后，如果停止滚动，处理下自动播放
        handler.removeCallbacks(autoPlayTask);
        // The first scan waits 500 ms. Called on the main thread, the task cannot run before
        // recyclerView and adapter are assigned below. It needs the handler, so it has to run
        // before onActivityDestroy clears it.
        handler.postDelayed(autoPlayTask, 500);
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                //监听状态
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only the idle state schedules a scan.
                    schedulePlay();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                //不停的移动，会触发这个方法
                cancelIfHidden();
            }
        });
    }

    @Override
    public void videoDoComplete() {
        // The finished video's UI state is reset to STATE_NON, and it replays only if its view is
        // still fully visible.
        if (isCurrentValid()) {
            ((MuteYoukuViewController) playController).fireUIStateChange(NewUIState.STATE_NON, null);
            if (isViewFullyVisible((((MuteYoukuViewController) playController).getVideoView())))
                play();
        }
    }
    @Override
    public void onVolumeChange() {}

    @Override
    public void onOrientationChanged(@NonNull MVOrientationManager.OrientationType from,
                                     @NonNull MVOrientationManager.OrientationType to) {}
}
