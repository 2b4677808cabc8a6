package unnamed;

import com.taobao.taolive.TaoLiveVideoFragment;

/**
 * The live room fragment's follow reminder: shows the follow tip when the broadcaster is not followed yet.
 */
public class FragmentShowFollowTipsRunnable implements Runnable {
    private final TaoLiveVideoFragment fragment;

    public FragmentShowFollowTipsRunnable(TaoLiveVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.mLiveDetailData != null && fragment.mLiveDetailData.broadCaster != null
                && !fragment.mLiveDetailData.broadCaster.follow) {
            fragment.showFollowTips();
        }
        // Cleared in every case, so the next check builds a new task.
        fragment.mFollowCheckRunnable = null;
    }
}
