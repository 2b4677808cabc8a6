/*
 * A Runnable that keeps the given live video fragment and, when run, hides that fragment's follow
 * tip view.
 */
package unnamed;

import android.view.View;
import com.taobao.taolive.TaoLiveVideoFragment;

/**
 * Hides the live room's follow tip.
 */
public class FragmentHideFollowTipsRunnable implements Runnable {
    private final TaoLiveVideoFragment fragment;

    public FragmentHideFollowTipsRunnable(TaoLiveVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // GONE also frees the tip's layout space.
        fragment.mFollowTips.setVisibility(View.GONE);
    }
}
