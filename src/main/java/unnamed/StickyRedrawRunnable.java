/*
 * Redraws the part of a scroll view that holds its sticky view, then schedules itself again 16 ms
 * later.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.cinema.widget.StickyScrollView;

public class StickyRedrawRunnable implements Runnable {
    final StickyScrollView stickyView;

    public StickyRedrawRunnable(StickyScrollView stickyScrollView) {
        this.stickyView = stickyScrollView;
    }

    @Override
    public void run() {
        if (stickyView.stickyView != null) {
            int left = StickyScrollView.access$100(stickyView, stickyView.stickyView);
            int top = StickyScrollView.access$200(stickyView, stickyView.stickyView);
            int right = StickyScrollView.access$300(stickyView, stickyView.stickyView);
            // The bottom edge is the current scroll offset plus the sticky view's height plus a
            // value returned by the scroll view.
            int bottom = (int) (stickyView.getScrollY() + (stickyView.stickyView.getHeight()
                    + StickyScrollView.access$400(stickyView)));
            stickyView.invalidate(left, top, right, bottom);
        }
        // Reposts even when no sticky view is set, so the loop keeps running in that case too.
        stickyView.postDelayed(this, 16L);
    }
}
