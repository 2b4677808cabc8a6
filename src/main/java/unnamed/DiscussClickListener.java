/*
 * Routes a view click to one of five static handlers on a DiscussAreaFragment, chosen by the index
 * fixed at construction, so this one listener class can serve several click targets on the same
 * fragment.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.community.DiscussAreaFragment;

public final class DiscussClickListener implements View.OnClickListener {

    public final int index;
    public final DiscussAreaFragment fragment;

    public DiscussClickListener(DiscussAreaFragment DiscussAreaFragment, int i) {
        this.index = i;
        this.fragment = DiscussAreaFragment;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 to 3 pick the first four handlers; any other value, such as 4, 7 or -1, falls
        // through to the fifth.
        switch (this.index) {
            case 0:
                DiscussAreaFragment.onFirstClick(fragment, view);
                return;
            case 1:
                DiscussAreaFragment.onSecondClick(fragment, view);
                return;
            case 2:
                DiscussAreaFragment.onThirdClick(fragment, view);
                return;
            case 3:
                DiscussAreaFragment.onFourthClick(fragment, view);
                return;
            default:
                DiscussAreaFragment.onFifthClick(fragment, view);
                return;
        }
    }
}
