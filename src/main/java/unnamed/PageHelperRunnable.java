/*
 * Runnable that defers a PageHelper operation: action 0 runs the load-more step, and any other
 * value runs the peek-page step, both as static calls on the stored helper.
 */
package unnamed;

import com.taobao.movie.android.arch.recyclerview.PageHelper;

public final class PageHelperRunnable implements Runnable {
    public final int action;
    public final PageHelper pageHelper;

    public PageHelperRunnable(PageHelper pageHelper2, int i) {
        this.action = i;
        this.pageHelper = pageHelper2;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                PageHelper.runLoadMore(this.pageHelper);
                return;
            default:
                PageHelper.runPeekPage(this.pageHelper);
                return;
        }
    }
}
