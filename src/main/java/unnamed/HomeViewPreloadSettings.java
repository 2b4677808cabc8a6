/*
 * Builds, once at class load, an ordered list of AsyncViewSetting entries for home layouts, all at
 * NORMAL priority with a null final argument.
 */
package unnamed;

import com.youku.arch.v3.view.preload.AsyncViewSetting;

import java.util.ArrayList;
import java.util.List;

public class HomeViewPreloadSettings {

    private static final List<AsyncViewSetting> settings;

    static {
        settings = new ArrayList<AsyncViewSetting>();

        settings.add(new AsyncViewSetting(com.taobao.movie.android.home.R.layout.fragment_home_recommend,1,1, AsyncViewSetting.AsyncViewPriority.NORMAL, null));
        settings.add(new AsyncViewSetting(com.taobao.movie.android.home.R.layout.component_home_environment,1,1, AsyncViewSetting.AsyncViewPriority.NORMAL, null));
        settings.add(new AsyncViewSetting(com.taobao.movie.android.home.R.layout.component_home_banner,1,1, AsyncViewSetting.AsyncViewPriority.NORMAL, null));
        // The ball item passes 6 and 10 where most entries pass 1 and 1; the member benefit and
        // card-style tab layouts pass 2 and 3.
        settings.add(new AsyncViewSetting(com.taobao.movie.android.home.R.layout.component_home_recommend_ball_item,6,10, AsyncViewSetting.AsyncViewPriority.NORMAL, null));
        settings.add(new AsyncViewSetting(com.taobao.movie.android.home.R.layout.component_home_recommend_member_benefit_container,1,1, AsyncViewSetting.AsyncViewPriority.NORMAL, null));
        settings.add(new AsyncViewSetting(com.taobao.movie.android.home.R.layout.component_home_recommend_not_member_start,1,1, AsyncViewSetting.AsyncViewPriority.NORMAL, null));
        settings.add(new AsyncViewSetting(com.taobao.movie.android.home.R.layout.component_home_recommend_member_benefit,2,3, AsyncViewSetting.AsyncViewPriority.NORMAL, null));
        settings.add(new AsyncViewSetting(com.taobao.movie.android.home.R.layout.component_home_page_card_style_tab,2,3, AsyncViewSetting.AsyncViewPriority.NORMAL, null));

    }

    /**
     * Returns the shared list itself, not a copy, so a caller that modifies it changes what every
     * later caller gets.
     */
    public static List<AsyncViewSetting> getSettings(){
        return settings;
    }

}
