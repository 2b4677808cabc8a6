/*
 * Packages one of two view updates as a Runnable that can be run later. The int fixed at
 * construction selects DMHomeFragment.positionRefreshBg for 0 and ScrollBarView.updateScrollBar
 * for any other value. Either call receives the stored view.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.DMHomeFragment;
import com.taobao.movie.android.commonui.widget.ScrollBarView;

public final class ViewUpdateRunnable implements Runnable {
    // Selects which view update run() performs
    public final int switching_field;
    public final View view;

    public ViewUpdateRunnable(View view, int i) {
        this.switching_field = i;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.switching_field) {
            case 0:
                DMHomeFragment.positionRefreshBg(this.view);
                return;
            default:
                ScrollBarView.updateScrollBar(this.view);
                return;
        }
    }
}
