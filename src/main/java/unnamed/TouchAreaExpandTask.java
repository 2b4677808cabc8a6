package unnamed;

import android.view.View;

import com.taobao.movie.android.utils.ViewUtils;

/**
 * Posted to a view's parent (or another ancestor): when run, the ancestor's touch area for the
 * view grows by the given left, top, right and bottom sizes (ViewUtils.expandTouchArea). The last
 * argument tells which caller posted it; the work is the same for all.
 */
public final class TouchAreaExpandTask implements Runnable {

    private final View view;
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final View parent;
    private final int source;

    public TouchAreaExpandTask(View view, int left, int top, int right, int bottom, View parent, int source) {
        this.view = view;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.parent = parent;
        this.source = source;
    }

    @Override
    public void run() {
        ViewUtils.expandTouchArea(view, top, left, right, bottom, parent);
    }
}
