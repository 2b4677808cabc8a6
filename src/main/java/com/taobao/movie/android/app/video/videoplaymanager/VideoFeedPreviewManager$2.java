/*
 * Runs as a task that picks which muted trailer in the home feed grid starts playing. It reads the
 * manager's state through static accessors. It goes on only when previews are enabled, the feed is
 * visible and not paused, the list and adapter exist and the main screen is the top activity. It
 * then scans the visible range of a staggered grid and passes the chosen trailer's player
 * controller to the manager's play method.
 */
package com.taobao.movie.android.app.video.videoplaymanager;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.app.oscar.ui.homepage.item.preview.MovieTrailerItem;
import com.taobao.movie.android.videocache.manager.VideoActivityManager;

public class VideoFeedPreviewManager$2 implements Runnable {
    /**
     * When set, run forwards to ipc$dispatch with its signature string instead of running its own
     * body.
     */
    public static transient volatile IpChange $ipChange;
    /**
     * Manager whose state gates the scan and whose canPlay and play methods decide on and start
     * playback.
     */
    public final VideoFeedPreviewManager manager;

    public VideoFeedPreviewManager$2(VideoFeedPreviewManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        int[] firstVisibleItems;
        int[] lastVisibleItems;
        int first = 0;
        int last = 0;
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (VideoFeedPreviewManager.isEnabled(this.manager) && VideoFeedPreviewManager.isVisible(this.manager) && !VideoFeedPreviewManager.isPaused(this.manager) && VideoFeedPreviewManager.getRecyclerView(this.manager) != null && VideoFeedPreviewManager.getAdapter(this.manager) != null && (VideoActivityManager.getInstance().getTopActivity() instanceof MainActivity)) {
                RecyclerView.LayoutManager layoutManager = VideoFeedPreviewManager.getRecyclerView(this.manager).getLayoutManager();
                // Any other layout manager is skipped, so nothing plays under it.
                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    firstVisibleItems = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null);
                    lastVisibleItems = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
                    // Indices 0 and 1 are read, so the grid is expected to have at least two
                    // spans. The smaller first position of the two is taken, e.g. first positions
                    // [4, 3] give first = 3.
                    if (firstVisibleItems[0] > firstVisibleItems[1]) {
                        first = firstVisibleItems[1];
                    } else {
                        first = firstVisibleItems[0];
                    }
                    // The larger last position is taken, e.g. last positions [9, 10] give last =
                    // 10, so with the example above the scan covers positions 3..10 across both
                    // columns.
                    if (lastVisibleItems[0] > lastVisibleItems[1]) {
                        last = lastVisibleItems[0];
                    } else {
                        last = lastVisibleItems[1];
                    }
                    // A span with no visible item reports -1 (RecyclerView.NO_POSITION), which
                    // fails this check and skips the scan.
                    if (first >= 0 && last >= first) {
                        // the first visible trailer whose player can be used decides; it is played only if available
                        for (int i = first; i <= last; i++) {
                            if (VideoFeedPreviewManager.getAdapter(this.manager).getItem(i) instanceof MovieTrailerItem) {
                                MovieTrailerItem item = (MovieTrailerItem) VideoFeedPreviewManager.getAdapter(this.manager).getItem(i);
                                // The holder's controller must pass canPlay twice, once as the
                                // controller and once through its isReady() result; a trailer
                                // whose view holder is still null is passed over.
                                if (item.getViewHolder() != null && this.manager.canPlay(((MovieTrailerItem.MovieTrailerViewHolder) item.getViewHolder()).getMMuteYoukuViewController()) && this.manager.canPlay(((MovieTrailerItem.MovieTrailerViewHolder) item.getViewHolder()).getMMuteYoukuViewController().isReady())) {
                                    if (item.isAvailable()) {
                                        this.manager.play(((MovieTrailerItem.MovieTrailerViewHolder) item.getViewHolder()).getMMuteYoukuViewController());
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            return;
        }
        ipChange.ipc$dispatch("run.()V", new Object[]{this});
    }
}
