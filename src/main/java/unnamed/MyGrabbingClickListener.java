/*
 * Forwards a click, with the fragment and the clicked view, to one of three static handlers on
 * MyGrabbingListFragment, picked by the action code set at construction.
 */
package unnamed;

import android.view.View;

import cn.ixtanix.mine.grablist.MyGrabbingListFragment;

public final class MyGrabbingClickListener implements View.OnClickListener {
    public final int action;

    public final MyGrabbingListFragment fragment;

    public MyGrabbingClickListener(MyGrabbingListFragment myGrabbingListFragment, int i) {
        this.action = i;
        this.fragment = myGrabbingListFragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                MyGrabbingListFragment.onFirstViewClick(this.fragment, view);
                return;
            case 1:
                MyGrabbingListFragment.onSecondViewClick(this.fragment, view);
                return;
            // Any code other than 0 and 1 reaches the third handler, so 5, for example, behaves
            // like 2.
            default:
                MyGrabbingListFragment.onThirdViewClick(this.fragment, view);
                return;
        }
    }
}
