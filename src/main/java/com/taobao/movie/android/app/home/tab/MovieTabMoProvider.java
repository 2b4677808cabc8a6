/*
 * Fills the inherited tabMos list with the bottom-bar tab descriptions as it is constructed. The
 * constructor builds TabInfo3 entries for home, film, member, show and profile, in that order.
 * Each is built in its own block, which is skipped when InstrumentAPI reports that $surgeonFlag
 * supports that block's id; in that case surgeon$dispatch runs instead and nothing is added here.
 * Each entry pairs a title, normal and selected skin keys, two animation files, an optional id
 * string, a fragment class, optional arguments and a tracking string from buildTabSpm.
 */
package com.taobao.movie.android.app.home.tab;

import unnamed.TabInfo3;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.DMHomeFragment;
import com.taobao.movie.android.app.oscar.ui.MemberCenterWVFragment;
import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmListModeFragment;
import com.taobao.movie.android.app.oscar.ui.homepage.fragment.HomePageListFragment;
import com.taobao.movie.android.app.product.ui.fragment.ProfileFragment;
import com.taobao.movie.android.app.ui.render.UserInfoRender;
import com.taobao.movie.android.common.scheme.PageRouter;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.commonui.skin.definition.SkinType;
import com.taobao.movie.android.home.R;

import unnamed.AppKeyBuilder;
import unnamed.BundleBuilder;

public class MovieTabMoProvider extends TabMoProvider {
    private static transient ISurgeon $surgeonFlag;

    public MovieTabMoProvider(Context context){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context});
        } else {
            // 首页
            TabInfo3 home = new TabInfo3(
                    "portal",
                    "home",
                    context.getString(R.string.tab_title_home),
                    SkinType.Key.HomeNormal.getDesc(),
                    SkinType.Key.HomeSelected.getDesc(),
                    "main_tab_animate_home.json",
                    "main_tab_animate_home_transbg.json",
                    null,
                    HomePageListFragment.class, null, buildTabSpm("homepage"));
            home.scrollAnimation = "main_tab_animate_home_scroll.json";
            // Tabs are appended in block order, so with no block dispatched home sits at index 0,
            // film 1, member 2, show 3 and profile 4; each dispatched block shifts the later tabs
            // down by one.
            tabMos.add(home);
        }
        // Each block reads $surgeonFlag again and checks its own id, so single tabs can be
        // dispatched while the rest are still built here.
        ISurgeon surgeon1 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon1, "3")) {
            surgeon1.surgeon$dispatch("3", new Object[]{this, context});
        } else {
            // 电影
            TabInfo3 filmTab = new TabInfo3(
                    "film",
                    "cinema",
                    context.getString(R.string.tab_title_cinema),
                    SkinType.Key.FilmNormal.getDesc(),
                    SkinType.Key.FilmSelected.getDesc(),
                    "main_tab_animate_film.json",
                    "main_tab_animate_film_transbg.json",
                    null,
                    FilmListModeFragment.class, null, buildTabSpm("filmandcinema")

                      );

            tabMos.add(filmTab);
        }
        ISurgeon surgeon2 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon2, "2")) {
            surgeon2.surgeon$dispatch("2", new Object[]{this, context});
        } else {
            // The member tab loads a web page. Its arguments carry the member-center URL from
            // PageRouter and hidenavbar set to true, and TabViewAdapter passes this Bundle to the
            // new MemberCenterWVFragment through setArguments.
            Bundle args = new Bundle();
            args.putString("url", PageRouter.getMemberCenterUrl(true));
            args.putBoolean("hidenavbar", true);
            TabInfo3 giantTab = new TabInfo3(
                    "member",
                    "星光VIP",
                    SkinType.Key.CinemaNormal.getDesc(),
                    SkinType.Key.CinemaSelected.getDesc(),
                    "main_tab_animate_member.json",
                    "main_tab_animate_member_transbg.json",
                    null,
                    MemberCenterWVFragment.class, args,    buildTabSpm("member")
                     );
            // Only the member tab overrides textColor and uses a literal title instead of a string
            // resource.
            giantTab.textColor = "#DD7F60";
            tabMos.add(giantTab);
        }
        ISurgeon surgeon3 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon3, "4")) {
            surgeon3.surgeon$dispatch("4", new Object[]{this, context});
        } else {
            //演出
            Bundle damaiArgs = BundleBuilder.of("title", "演出");
            // Its arguments hold one title entry from BundleBuilder.of. This tab and the profile
            // tab are the two that pass an id string instead of null before the fragment class.
            TabInfo3 damaiTab = new TabInfo3(
                    "damai",
                    context.getString(R.string.tab_title_damai),
                    SkinType.Key.DamaiNormal.getDesc(),
                    SkinType.Key.DamaiSelected.getDesc(),
                    "main_tab_animate_show.json",
                    "main_tab_animate_show_transbg.json",
                    "BADGE_ID_TAB_DAMAI",
                    DMHomeFragment.class,
                    damaiArgs,   buildTabSpm("damai")

            );

            tabMos.add(damaiTab);
        }
        ISurgeon surgeon4 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon4, "5")) {
            surgeon4.surgeon$dispatch("5", new Object[]{this, context});
        } else {
            // 我的
            TabInfo3 profileTab = new TabInfo3(
                    "profile",
                    context.getString(R.string.tab_title_profile),
                    SkinType.Key.MineNormal.getDesc(),
                    SkinType.Key.MineSelected.getDesc(),
                    UserInfoRender.getProfileAnimationFile(UserProfileWrapper.getInstance().getMemberFlag()),
                    UserInfoRender.getProfileTransparentAnimationFile(UserProfileWrapper.getInstance().getMemberFlag()),
                    "TBMOVIE_TAB_PROFILE",
                    ProfileFragment.class,
                    null,
                    buildTabSpm("profile")
                    );
            // The profile tab's two animation files are chosen once, by UserInfoRender, from the
            // member flag that is current when this provider is built.
            tabMos.add(profileTab);
        }
    }
    private String buildTabSpm(String tab) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (String) surgeon.surgeon$dispatch("6", new Object[]{this, tab});
        }
        // Joins the fixed tabbar prefix with the tab name, so buildTabSpm("member") combines that
        // prefix with "member".
        return AppKeyBuilder.join("a2115o.11118525.tabbar.", tab);
    }


}
