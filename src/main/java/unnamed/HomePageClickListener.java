/*
 * Click listener that calls one of two static handlers on HomePageListFragment. The stored
 * fragment, the config and the clicked view are passed on, and an action code fixed at
 * construction picks the handler.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.homepage.fragment.HomePageListFragment;
import com.taobao.movie.android.integration.oscar.uiInfo.IHomeConfig;

public final class HomePageClickListener implements View.OnClickListener {

    public final HomePageListFragment fragment;
    public final IHomeConfig config;

    public HomePageClickListener(HomePageListFragment fragment, IHomeConfig config, int action) {
        this.action = action;
        this.fragment = fragment;
        this.config = config;
    }

    public final int action;

    @Override
    public final void onClick(View view) {
        // Only 0 goes to onSearchClick. Any other value, including a negative one, goes to
        // onSearchIconClick.
        switch (action) {
            case 0:
                HomePageListFragment.onSearchClick(fragment, config, view);
                break;
            default:
                HomePageListFragment.onSearchIconClick(fragment, config, view);
                break;
        }
    }
}
