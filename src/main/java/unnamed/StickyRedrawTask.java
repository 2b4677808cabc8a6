package unnamed;

import com.taobao.movie.android.app.oscar.ui.cinema.widget.StickyScrollView;

/**
 * Redraw loop of a StickyScrollView whose pinned view changes its look ("-nonconstant"): while a
 * view is pinned, the scroll view is redrawn about once a frame. The scroll view removes the task
 * when the pinned view is cleared.
 */
public class StickyRedrawTask implements Runnable {
    final StickyScrollView view;

    public StickyRedrawTask(StickyScrollView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.currentStickyView != null) {
            view.invalidate();
            view.postDelayed(this, 16);
        }
    }
}
