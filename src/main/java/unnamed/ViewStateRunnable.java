package unnamed;

import android.view.View;

/**
 * Sets a view's selected state when run (posted to the view, so it happens after the caller
 * returns); the selected state picks the view's ripple color.
 */
public final class ViewStateRunnable implements Runnable {

    private final View view;
    private final boolean selected;

    public ViewStateRunnable(View view, boolean selected) {
        this.view = view;
        this.selected = selected;
    }

    @Override
    public void run() {
        view.setSelected(selected);
    }
}
