/*
 * Keeps the pager in step with the tab buttons: the selected index moves the tab view to that
 * page, passing false to setCurrentItem.
 */
package unnamed;

import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.app.home.tab.TabButtonContainer;

public class MainTabSelectListener implements TabButtonContainer.OnTabSelectedListener {
    final MainActivity activity;

    public MainTabSelectListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int index) {
        MainActivity.getTabView(activity).setCurrentItem(index, false);
        // Index 3 is the fourth tab, built from ProfileFragment in MainTabConfig; opening it
        // closes the new-user gift popup and the member tips.
        if (index == 3) {
            NewUserGiftUtil.dismissPopup(activity);
            MemberTipsHelper.dismissTips();
        }
    }
}
