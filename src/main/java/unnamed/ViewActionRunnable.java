/*
 * A Runnable that applies one of two view operations when it runs, chosen by the action code
 * stored with the view.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.DMHomeFragment;
import com.taobao.movie.android.commonui.widget.ScrollBarView;

public final class ViewActionRunnable implements Runnable {
    public final int action;
    public final View view;

    @Override // java.lang.Runnable
    public final void run() {
        // Action 0 calls DMHomeFragment.offsetHeaderAboveTop; any other value, not just 1, calls
        // ScrollBarView.requestLayoutSafely.
        switch (this.action) {
            case 0:
                DMHomeFragment.offsetHeaderAboveTop(this.view);
                return;
            default:
                ScrollBarView.requestLayoutSafely(this.view);
                return;
        }
    }

    public ViewActionRunnable(View view, int action) {
        this.action = action;
        this.view = view;
    }
}
