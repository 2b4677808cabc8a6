package unnamed;

import com.taobao.taolive.TaoLiveVideoActivity;

/**
 * The live room's follow reminder: shows the follow tip when the broadcaster is not followed yet.
 */
public class FollowCheckTask implements Runnable {
    private final TaoLiveVideoActivity activity;

    public FollowCheckTask(TaoLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.mLiveDetailData != null && activity.mLiveDetailData.broadCaster != null
                && !activity.mLiveDetailData.broadCaster.follow) {
            activity.showFollowTips();
        }
        // Cleared in every case, so the next check builds a new task.
        activity.mFollowCheckRunnable = null;
    }
}
