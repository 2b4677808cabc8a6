/*
 * A Runnable that keeps the live video activity and, when run, hides that activity's follow tip
 * view.
 */
package unnamed;

import android.view.View;
import com.taobao.taolive.TaoLiveVideoActivity;

/**
 * Hides the live room's follow tip.
 */
public class HideFollowTipsTask implements Runnable {
    private final TaoLiveVideoActivity activity;

    public HideFollowTipsTask(TaoLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // GONE lets neighbouring views take the tip's space.
        activity.mFollowTips.setVisibility(View.GONE);
    }
}
