package unnamed;

import android.view.View;

/**
 * Posted to a view's parent: once laid out, the parent's touch area for the view grows by the
 * given left, top, right and bottom sizes (TouchAreaHelper.setTouchDelegateArea). The last
 * argument tells which caller posted it; the work is the same for all.
 */
public final class ExpandTouchAreaRunnable implements Runnable {
    private final View view;
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final View parent;
    private final int source;

    public ExpandTouchAreaRunnable(View view, int left, int top, int right, int bottom, View parent, int source) {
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
        TouchAreaHelper.setTouchDelegateArea(view, left, top, right, bottom, parent);
    }
}
