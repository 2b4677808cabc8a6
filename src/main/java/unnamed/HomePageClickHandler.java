/*
 * One click listener class shared by several views of the home page list, where kind chooses which
 * fragment handler runs.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.homepage.fragment.HomePageListFragment;

public final class HomePageClickHandler implements View.OnClickListener {
    public final HomePageListFragment fragment;
    public final int kind;

    /**
     * Kind 0 calls onPrimaryClick and 1 calls onSecondaryClick. Any other value, negatives
     * included, calls onDefaultClick. The clicked view is passed through.
     */
    public HomePageClickHandler(HomePageListFragment homePageListFragment, int i) {
        this.kind = i;
        this.fragment = homePageListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HomePageListFragment.onPrimaryClick(this.fragment, view);
                break;
            case 1:
                HomePageListFragment.onSecondaryClick(this.fragment, view);
                break;
            default:
                HomePageListFragment.onDefaultClick(this.fragment, view);
                break;
        }
    }
}
