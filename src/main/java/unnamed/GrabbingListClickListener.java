/*
 * Routes clicks to one of three static handlers on MyGrabbingListFragment, chosen by the clickType
 * given at construction.
 */
package unnamed;

import android.view.View;

import cn.ixtanix.mine.grablist.MyGrabbingListFragment;

public final class GrabbingListClickListener implements View.OnClickListener {
    public final int clickType;
    public final MyGrabbingListFragment fragment;

    public GrabbingListClickListener(MyGrabbingListFragment myGrabbingListFragment, int i) {
        this.clickType = i;
        this.fragment = myGrabbingListFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                MyGrabbingListFragment.onTipClick(this.fragment, view);
                return;
            case 1:
                MyGrabbingListFragment.onTitleBackClick(this.fragment, view);
                return;
            // Any clickType other than 0 or 1 falls through to onFindMoreClick, so every other
            // value triggers that handler.
            default:
                MyGrabbingListFragment.onFindMoreClick(this.fragment, view);
                return;
        }
    }
}
