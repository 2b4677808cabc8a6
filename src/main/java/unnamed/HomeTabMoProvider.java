/*
 * Fills the inherited tabMos list with five tab descriptions in a fixed order: "portal", "film",
 * "member", "damai" and "profile". Each tab is built in its own block. InstrumentAPI.support can
 * divert a block to an ISurgeon handler under id 1, 3, 2, 4 or 5, and then that handler runs and
 * this code does not add the tab. Every tab carries its skin keys, animation files, fragment class
 * and a tracking string from buildTabSpm.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.home.tab.TabMoProvider;
import com.taobao.movie.android.app.oscar.ui.DMHomeFragment;
import com.taobao.movie.android.app.oscar.ui.MemberCenterWVFragment;
import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmListModeFragment;
import com.taobao.movie.android.app.oscar.ui.homepage.fragment.HomePageListFragment;
import com.taobao.movie.android.app.product.ui.fragment.ProfileFragment;
import com.taobao.movie.android.common.scheme.PageRouter;
import com.taobao.movie.android.common.userprofile.UserProfileManager;
import com.taobao.movie.android.commonui.skin.definition.SkinType;
import com.taobao.movie.android.home.R;

public class HomeTabMoProvider extends TabMoProvider {
    /**
     * Every block checks this through InstrumentAPI.support; when the block's id is supported, the
     * call is dispatched to it with this and the arguments instead of running the block.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * The order of the add calls fixes the order of tabMos, so moving a block moves its tab;
     * context must be non-null because titles are read from its resources.
     */
    public HomeTabMoProvider(Context context) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, context});
        } else {
            // Only the home tab gets a scrollAnimation, which is set after construction and before
            // the tab is added.
            TabInfo3 tabInfo = new TabInfo3("portal", "home", context.getString(R.string.tab_title_home), SkinType.Key.HomeNormal.getDesc(), SkinType.Key.HomeSelected.getDesc(), "main_tab_animate_home.json", "main_tab_animate_home_transbg.json", null, HomePageListFragment.class, null, buildTabSpm("homepage"));
            tabInfo.scrollAnimation = "main_tab_animate_home_scroll.json";
            this.tabMos.add(tabInfo);
        }
        ISurgeon iSurgeon2 = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon2, "3")) {
            iSurgeon2.surgeon$dispatch("3", new Object[]{this, context});
        } else {
            this.tabMos.add(new TabInfo3("film", "cinema", context.getString(R.string.tab_title_cinema), SkinType.Key.FilmNormal.getDesc(), SkinType.Key.FilmSelected.getDesc(), "main_tab_animate_film.json", "main_tab_animate_film_transbg.json", null, FilmListModeFragment.class, null, buildTabSpm("filmandcinema")));
        }
        ISurgeon iSurgeon3 = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon3, "2")) {
            iSurgeon3.surgeon$dispatch("2", new Object[]{this, context});
        } else {
            // The member tab opens MemberCenterWVFragment with the member-center URL from
            // PageRouter and the hidenavbar flag in its bundle. Its title is a literal rather than
            // a string resource, its animations come from VipBadgeStyler, and it gets a fixed
            // theme color.
            Bundle bundle2 = new Bundle();
            bundle2.putString("url", PageRouter.getMemberCenterUrl(true));
            bundle2.putBoolean("hidenavbar", true);
            TabInfo3 tabInfo2 = new TabInfo3("member", "大麦VIP", SkinType.Key.CinemaNormal.getDesc(), SkinType.Key.CinemaSelected.getDesc(), VipBadgeStyler.getMainTabAnimation(false), VipBadgeStyler.getMainTabAnimation(true), null, MemberCenterWVFragment.class, bundle2, buildTabSpm("member"));
            tabInfo2.themeColor = "#DD7F60";
            this.tabMos.add(tabInfo2);
        }
        ISurgeon iSurgeon4 = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon4, "4")) {
            iSurgeon4.surgeon$dispatch("4", new Object[]{this, context});
        } else {
            // The damai tab gives DMHomeFragment a title bundle and uses the badge id
            // BADGE_ID_TAB_DAMAI.
            Bundle bundle = BundleUtils.ofString("title", "演出");
            this.tabMos.add(new TabInfo3("damai", context.getString(R.string.tab_title_damai), SkinType.Key.DamaiNormal.getDesc(), SkinType.Key.DamaiSelected.getDesc(), "main_tab_animate_show.json", "main_tab_animate_show_transbg.json", "BADGE_ID_TAB_DAMAI", DMHomeFragment.class, bundle, buildTabSpm("damai")));
        }
        ISurgeon iSurgeon5 = $surgeonFlag;
        // Returning here skips only the profile tab, because nothing follows it in the
        // constructor.
        if (InstrumentAPI.support(iSurgeon5, "5")) {
            iSurgeon5.surgeon$dispatch("5", new Object[]{this, context});
            return;
        }
        // Both profile animations are chosen from the member flag in UserProfileManager, which is
        // read once for each animation.
        this.tabMos.add(new TabInfo3("profile", context.getString(R.string.tab_title_profile), SkinType.Key.MineNormal.getDesc(), SkinType.Key.MineSelected.getDesc(), VipBadgeStyler.getProfileAnimation(Integer.valueOf(UserProfileManager.getInstance().getMemberFlag())), VipBadgeStyler.getProfileVipAnimation(Integer.valueOf(UserProfileManager.getInstance().getMemberFlag())), "TBMOVIE_TAB_PROFILE", ProfileFragment.class, null, buildTabSpm("profile")));
    }

    /**
     * Passes a fixed prefix and the tab name to StringConcatUtils.concat, so "homepage" gives
     * "a2115o.11118525.tabbar.homepage", unless id 6 is dispatched.
     */
    private String buildTabSpm(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            return (String) iSurgeon.surgeon$dispatch("6", new Object[]{this, str});
        }
        return StringConcatUtils.concat("a2115o.11118525.tabbar.", str);
    }
}
