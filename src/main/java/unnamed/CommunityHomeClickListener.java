/*
 * Forwards a click to one of two static handlers on CommunityNewHomeFragment, passing the stored
 * fragment and the clicked view. The action type fixed at construction picks which handler runs.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.community.fragment.CommunityNewHomeFragment;

public final class CommunityHomeClickListener implements View.OnClickListener {
    public final int actionType;
    public final CommunityNewHomeFragment fragment;

    public CommunityHomeClickListener(CommunityNewHomeFragment communityNewHomeFragment, int i) {
        this.actionType = i;
        this.fragment = communityNewHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects onPrimaryClick; every other value, negative ones included, falls to
        // onSecondaryClick.
        switch (actionType) {
            case 0:
                CommunityNewHomeFragment.onPrimaryClick(fragment, view);
                return;
            default:
                CommunityNewHomeFragment.onSecondaryClick(fragment, view);
                return;
        }
    }
}
