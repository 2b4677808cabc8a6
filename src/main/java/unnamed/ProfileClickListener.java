/*
 * Routes a click to one of two ProfileFragment static handlers, passing the fragment and the
 * clicked view, according to the action code fixed at construction.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.product.ui.fragment.ProfileFragment;

public final class ProfileClickListener implements View.OnClickListener {
    public final int action;
    public final ProfileFragment fragment;

    public ProfileClickListener(ProfileFragment profileFragment, int i) {
        this.action = i;
        this.fragment = profileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 0 goes to the load-more handler; every other code, not only 1, goes to the
        // title-bar login handler.
        switch (this.action) {
            case 0:
                ProfileFragment.onLoadMoreClick(this.fragment, view);
                return;
            default:
                ProfileFragment.onTitleBarLoginClick(this.fragment, view);
                return;
        }
    }
}
