/*
 * Passes a click to one of two static handlers on LuckDialogFragment, with the fragment and the
 * view; action code 0 picks the first handler, and anything else picks the second.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.ui.schedule.widget.LuckDialogFragment;

public final class LuckDialogClickListener implements View.OnClickListener {
    public final int action;

    /**
     * The fragment given at construction; it is never reassigned.
     */
    public final LuckDialogFragment fragment;

    public LuckDialogClickListener(LuckDialogFragment luckDialogFragment, int i) {
        this.action = i;
        this.fragment = luckDialogFragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                LuckDialogFragment.onFirstViewClick(this.fragment, view);
                return;
            default:
                LuckDialogFragment.onSecondViewClick(this.fragment, view);
                return;
        }
    }
}
