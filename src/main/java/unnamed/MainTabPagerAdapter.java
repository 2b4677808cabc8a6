/*
 * Pager adapter that creates each tab's fragment by reflection from the TabItemInfo list, which it
 * holds by reference.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.taobao.movie.android.commonui.widget.MovieFragmentTabView;

import java.util.List;

public class MainTabPagerAdapter extends MovieFragmentTabView.FragmentStateTabViewAdapter {
    private List<TabItemInfo> tabs;

    public MainTabPagerAdapter(FragmentManager fm, List<TabItemInfo> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {

        // newInstance needs an accessible no-argument constructor; if it fails, the error is
        // logged and null is returned as the fragment.
        try {
            return tabs.get(position).fragmentClass.newInstance();
        } catch (InstantiationException e) {
            LogUtils.logException("FragBaseTabVAdapter", e);
        } catch (IllegalAccessException e) {
            LogUtils.logException("FragBaseTabVAdapter", e);
        }
        return null;

    }

    @Override
    public int getCount() {

        return tabs == null ? 0 : tabs.size();
    }
}
