/*
 * Runnable that carries a layout manager and an index. When run, it passes the manager to one of
 * two static scroll-to-top routines, so one class serves two call sites.
 */
package unnamed;

import com.alibaba.pictures.bricks.home.DMHomePageBaseFragment;
import com.velnotor.onearch.adapter.GenericVirtualLayoutManager;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.fragment.HomeRecommendFragment;

public final class DeferredLayoutRunnable implements Runnable {
    public final int index;
    public final GenericVirtualLayoutManager layoutManager;

    public DeferredLayoutRunnable(GenericVirtualLayoutManager layoutManager, int index) {
        this.index = index;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void run() {
        // Index 0 goes to the home-page base fragment's routine. Every other value, not only 1,
        // falls to the recommend fragment's routine.
        switch (this.index) {
            case 0:
                DMHomePageBaseFragment.scrollManagerToTop(this.layoutManager);
                break;
            default:
                HomeRecommendFragment.invokeScrollToTopLambda(this.layoutManager);
                break;
        }
    }
}
