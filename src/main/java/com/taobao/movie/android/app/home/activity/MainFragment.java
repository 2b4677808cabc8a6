/*
 * Hosts the bottom-tab shell: a paged tab view whose pages come from a tab provider, and a button
 * container whose clicks drive page switching. Each tab click posts the previous and new tab on
 * EventBus, switches the page, then adjusts the window background, gray filter and view style
 * before recording the tab as the previous one. selectTab picks the initial or requested tab from
 * an intent's "action" string or "KEY_MAIN_TAB" extra. The fragment registers with EventBus in
 * onViewCreated and unregisters in onDestroyView. Theme bitmaps and member status reach the tab
 * buttons through callbacks and LiveData observers.
 */
package com.taobao.movie.android.app.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.ixtanix.rank.view.WantSeePosterTips;

import com.alipay.mobile.mpass.badge.BadgeManager;
import com.taobao.movie.android.app.home.tab.MovieTabGuideHelper;
import com.taobao.movie.android.app.home.tab.TabButtonSkinContainer;
import com.taobao.movie.android.app.home.tab.TabButtonView;
import com.taobao.movie.android.app.home.tab.TabMoProvider;
import com.taobao.movie.android.app.home.util.HomeConfigManager;
import com.taobao.movie.android.app.home.util.TabThemeHelper;
import com.taobao.movie.android.app.oscar.ui.DMHomeFragment;
import com.taobao.movie.android.app.oscar.ui.homepage.fragment.HomePageListFragment;
import com.taobao.movie.android.app.oscar.ui.homepage.tab.PagerModule;
import com.taobao.movie.android.app.oscar.ui.smartvideo.fragment.VideoListVerticalFragment;
import com.taobao.movie.android.app.oscar.ui.smartvideo.fragment.ViewStyleChangeHelper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.utils.GrayThemeHelper;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MovieFragmentTabView;
import com.taobao.movie.android.commonui.wrapper.IFragmentContainer;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.uiInfo.HomeConfigVO;
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO;
import com.taobao.movie.android.utils.MovieCacheSet;

import de.greenrobot.event.EventBus;

import java.util.Map;

import unnamed.FlagHolder3;
import unnamed.HomeTabMoProvider;
import unnamed.LifecycleRunnables;
import com.taobao.movie.android.app.home.tab.TabViewAdapter;
import unnamed.MainTabRouter;
import unnamed.CollectionUtils6;
import unnamed.DensityUtil4;
import unnamed.IntentUtils;
import unnamed.Logger4;
import unnamed.NewUser88Util;
import unnamed.NewUserEvent;
import unnamed.PagePair;
import unnamed.PopupManager2;
import unnamed.TabInfo3;
import unnamed.TabRedPointHelper;
import unnamed.TabRefreshEvent;
import com.taobao.movie.android.common.userprofile.UserProfileManager;
import unnamed.ViewUtils5;
import unnamed.WindowUtils;

public class MainFragment extends BaseFragment implements TabThemeHelper.onThemeLoaded, IFragmentContainer {
    public WantSeePosterTips performaWantSeePosterTips;
    public TabButtonSkinContainer tabButtonContainer;
    private TabViewAdapter adapter;
    private TabMoProvider tabMoProvider;
    private TabThemeHelper tabThemeHelper;
    private MovieFragmentTabView tabView;
    /**
     * preTab stays null until the first click, so the first PagePair posted carries a null
     * previous tab; preTabIndex starts at 0.
     */
    private TabInfo3 preTab;
    private int preTabIndex;
    private MainTabRouter tabViewChildPageSchemeHelper;
    /**
     * Width-to-height threshold used by checkAndSwitchBottomTabTheme: a screen rate at or below
     * 1.78 picks view style 0, above it picks style 5.
     */
    private float ratio = 1.78f;
    /**
     * Set by selectTab and read then cleared by onTabDoubleClick, so a double-click that follows
     * an intent-driven selection skips the page's double-click action once.
     */
    private boolean selectTabfromOnNewIntent;

    /**
     * Scratch target index reused across selectTab calls; it keeps the last resolved value between
     * calls.
     */
    private int wantTab = 0;

    /**
     * Returns the index last recorded by onTabClick, not the pager's live item; getPreTabIndex
     * returns the same field.
     */
    public int getCurrentTabIndex(){
        return preTabIndex;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_activity_base_main, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabView = findViewById(R.id.home_viewpager);
        tabButtonContainer = findViewById(R.id.home_tab_container);
        performaWantSeePosterTips = findViewById(R.id.movie_want_see_project_tips);
        // Adapter and button container are both built from the same getTabMos list, so page
        // positions and button indexes line up.
        tabMoProvider = new HomeTabMoProvider(getContext());
        tabMoProvider.setListener(tabButtonContainer);
        adapter = new TabViewAdapter(
                getChildFragmentManager(),
                tabMoProvider.getTabMos());
        tabView.setAdapter(adapter);

        // Paired with unregister in onDestroyView; the onEventMainThread methods below receive
        // TabRefreshEvent, FlagHolder3 and NewUserEvent on the main thread.
        EventBus.getDefault().register(this);

        tabButtonContainer.init(tabMoProvider.getTabMos(), new TabButtonView.TabButtonClickListener() {
            @Override
            public void onTabClick(int index, TabInfo3 tabInfo) {
                // Posted before preTab is updated at the end of this method, so subscribers see
                // the old and the new tab.
                EventBus.getDefault().post(new PagePair(preTab, tabInfo));
                tabView.setCurrentItem(index, false);
                checkAndSwitchBottomTabTheme(index, tabInfo);
                // The home popup hook runs only when arriving at index 0 from another tab;
                // clicking home again while on it does not trigger it.
                if (index == 0 && preTabIndex != 0) {
                    PopupManager2.INSTANCE.onHomeTabSelected();
                }
                if (index != 0 && getWantSeeView() != null && getWantSeeView().getVisibility() == View.VISIBLE) {
                    getWantSeeView().outCancel();
                }

                if ("profile".equals(tabInfo.tabId)) {
                    getActivity().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_tpp_primary_bg)));
                } else {
                    WindowUtils.setWindowColor(Color.WHITE, getActivity().getWindow());
                }
                // Any tab click forces window style 2 back on.
                if (ViewStyleChangeHelper.getInstance().getWindowStyle() != 2) {
                    ViewStyleChangeHelper.getInstance().setWindowStyle(2);
                }

                if ("profile".equals(tabInfo.tabId)) {
                    NewUser88Util.dismissPopup(getBaseActivity());
                    ViewUtils5.refresh();
                } else if ("damai".equals(tabInfo.tabId)){
                    MovieCacheSet.getInstance().putBoolean("NEED_SHOW_DAMAI", false);
                    BadgeManager.getInstance(getContext()).ackAll("BADGE_ID_TAB_DAMAI");
                }

                MovieTabGuideHelper.INSTANCE.dismissTabBubble(index);

                // Updated last because the checks above compare the new index against the previous
                // one.
                preTabIndex = index;
                preTab = tabInfo;
            }

            @Override
            public void onTabDoubleClick(int index, TabInfo3 tabInfo) {
                // The page handles the double-click only if the activity's title double-click
                // returns false and the current page has a view; the title bar wins first, then
                // DMHomeFragment, then any BaseFragment.
                if(!((MainActivity)getActivity()).doubleClickMTitle() && tabView.getCurrentFragment() != null && tabView.getCurrentFragment().getView() != null){
                    if (!selectTabfromOnNewIntent) {
                        View tempView = tabView.getCurrentFragment().getView().findViewById(R.id.title_bar);
                        if(tempView instanceof MTitleBar)
                            ((MTitleBar) tempView).onDoubleClick();
                        else if(tabView.getCurrentFragment() instanceof DMHomeFragment)
                            ((DMHomeFragment)tabView.getCurrentFragment()).onDoubleClick();
                        else if(tabView.getCurrentFragment() instanceof BaseFragment)
                            ((BaseFragment)tabView.getCurrentFragment()).onDoubleClick();
                    }
                }
                // Cleared on every double-click, whether or not the page handled it.
                selectTabfromOnNewIntent = false;
            }
        });
        tabViewChildPageSchemeHelper = new MainTabRouter();
        tabThemeHelper = new TabThemeHelper(this);

        // Applies the already cached config at once; later config updates arrive through the
        // LiveData observer registered below.
        if (HomeConfigManager.getInstance().getHomeConfig() != null) {
            tabThemeHelper.loadBottomTheme(getContext(), HomeConfigManager.getInstance().getHomeConfig().bottomTab);
        }
        if (TabRedPointHelper.shouldShowDiscoveryRedPoint()) {
            TabRedPointHelper.showPointBadge(getContext(), "TBMOVIE_TAB_DISCOVERY");
        }

        if (TabRedPointHelper.shouldShowVideoRedPoint()) {
            TabRedPointHelper.showPointBadge(getContext(), "TBMOVIE_TAB_VIDEO");
        }


        if (TabRedPointHelper.isCommunityTabNew()) {
            TabRedPointHelper.showPointBadge(getContext(), "TBMOVIE_TAB_COMMUNITY_NEW");
        }

        // Runs after the router is created because selectTab uses it to map the intent's "action"
        // value.
        selectTab(getActivity().getIntent(), false);

        ViewStyleChangeHelper.getInstance().addListener(tabButtonContainer);

        // On recreation, restores the tab cached under "mainSelectTab" (default 0) when it differs
        // from the recorded index.
        if (savedInstanceState != null) {
            if (MovieCacheSet.getInstance().getInt("mainSelectTab", 0) != getCurrentTabIndex()) {
                tabButtonContainer.selectTab(MovieCacheSet.getInstance().getInt("mainSelectTab", 0));
            }
        }

        MovieTabGuideHelper.INSTANCE.setTabContainer(tabButtonContainer);

        // Both observers are bound to the view lifecycle, so they stop delivering once the view is
        // destroyed.
        HomeConfigManager.getInstance().getHomeConfigLiveData().observe(getViewLifecycleOwner(), this::onHomeConfigLoaded);
        UserProfileManager.getInstance().getMemberChangeLiveData().observe(this.getViewLifecycleOwner(), this::onMemberChangeLoaded);
    }

    private void onHomeConfigLoaded(HomeConfigVO homeConfigVo) {
        if (homeConfigVo != null) {
            tabThemeHelper.loadBottomTheme(getContext(), homeConfigVo.bottomTab);
        }
    }

    private void onMemberChangeLoaded(MemberChangeResultVO vo) {
        // A positive memberFlag counts as member and is passed through; a null result or a flag of
        // 0 or below sends 0, e.g. flag 3 gives 3, flag -1 gives 0.
        boolean isMember = (vo != null && vo.pfMemberIdentity != null && vo.pfMemberIdentity.memberFlag > 0);
        tabButtonContainer.updateProfileTabIcon(isMember ? vo.pfMemberIdentity.memberFlag : 0);
    }

    private void checkAndSwitchBottomTabTheme(int index, TabInfo3 tabInfo) {
        // 最终条件由灰度scope决定
        if (GrayThemeHelper.INSTANCE.getGrayScope() == GrayThemeHelper.GrayScope.HOME) {
            GrayThemeHelper.INSTANCE.grayView(tabButtonContainer);
            if ("portal".equals(tabInfo.tabId)) {
                GrayThemeHelper.INSTANCE.makeActivityGray(getActivity());
            } else {
                GrayThemeHelper.INSTANCE.clearGrayFilter(getActivity());
            }
        }

        boolean tabIsVideo = false;
        // tabIsVideo is true only on the "portal" tab when its page is a HomePageListFragment
        // whose pager module currently shows a VideoListVerticalFragment.
        if ("portal".equals(tabInfo.tabId)) {
            Fragment currentTabFragment = getCurrentTabFragment();
            if (currentTabFragment instanceof HomePageListFragment) {
                PagerModule pagerModule = ((HomePageListFragment) currentTabFragment).getModule(PagerModule.class);
                if (pagerModule != null && pagerModule.currentFragment() instanceof VideoListVerticalFragment) {
                    tabIsVideo = true;
                }
            }
        }
        // Style changes are switched off before one of styles 0, 5 or 1 is applied.
        ViewStyleChangeHelper.getInstance().setStyleChangeEnabled(false);
        if (tabIsVideo) {
            int screenWidth = DensityUtil4.getScreenWidth();
            int screenHeight = DensityUtil4.getScreenHeight();
            // Example: 1080x2340 gives 0.46, at or below 1.78, so style 0; 2400x1080 gives 2.22,
            // so style 5.
            float rate = (float) screenWidth / screenHeight;
            if (rate <= ratio) {
                ViewStyleChangeHelper.getInstance().setViewStyle(0, true);
            } else {
                ViewStyleChangeHelper.getInstance().setViewStyle(5, true);
            }
        } else {
            ViewStyleChangeHelper.getInstance().setViewStyle(1, true);
        }
    }

    public Fragment getCurrentTabFragment() {
        return tabView == null ? null : tabView.getCurrentFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The current page gets the result first, then the fragment's own handling runs.
        if (adapter != null && adapter.getCurrentFragment() != null) {
            adapter.getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public int getPreTabIndex(){
        return preTabIndex;
    }

    @Override
    public Fragment getVisibleFragment() {
        return tabView == null ? null : tabView.getCurrentFragment();
    }

    public boolean isHomePage() {
        // True only when the pager exists and shows item 0.
        return tabView != null ? tabView.getCurrentItem() == 0 ? true : false : false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passes null here, whereas the profile tab click passes the base activity.
        NewUser88Util.dismissPopup(null);
        ViewUtils5.refresh();
        EventBus.getDefault().unregister(this);
        if (tabThemeHelper != null){
            tabThemeHelper.clearListener();
        }
        ViewStyleChangeHelper.getInstance().reset();

    }

    /**
     * Resolution order: start from the container's current tab clamped to 0, map "action" through
     * the router when it has a mapping, let a "KEY_MAIN_TAB" extra override the index, then let
     * indexOfTab resolve the tab name with that index as fallback.
     */
    public void selectTab(Intent intent, boolean fromOnNewIntent) {
        selectTabfromOnNewIntent = fromOnNewIntent;
        if (tabButtonContainer != null) {
            wantTab = tabButtonContainer.getCurrentTab();
        }
        if (wantTab < 0) {
            wantTab = 0;
        }
        String tab = intent.getStringExtra("action");
        if (tabViewChildPageSchemeHelper != null && tabViewChildPageSchemeHelper.hasTabMapping(tab)) {
            tab = tabViewChildPageSchemeHelper.resolveTab(tab, intent);
        }
        wantTab = IntentUtils.getIntOrDefault(intent, "KEY_MAIN_TAB", wantTab);
        // Before onViewCreated has built the provider, nothing is selected and the unpayticket
        // extra is ignored.
        if (tabMoProvider == null) return;
        wantTab = tabMoProvider.indexOfTab(tab, wantTab);
        // An index outside the tab list selects nothing.
        if (wantTab >= 0
                && tabMoProvider.getTabMos() != null
                && wantTab < tabMoProvider.getTabMos().size()) {
            if (tabButtonContainer != null) {
                tabButtonContainer.selectTab(wantTab, intent.getExtras());
            }

            try {
                // An "unpayticket" extra opens that page with KEY_TAB_IDX 0; any exception is only
                // logged, so tab selection still stands.
                if (intent.getBooleanExtra("unpayticket", false)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("KEY_TAB_IDX", 0);
                    MovieNavigator.gotoActionFromFragment(this, "unpayticket", bundle);
                }
            } catch (Exception e) {
                Logger4.e("MainFragment", e.toString());
            }
        }
    }


    public WantSeePosterTips getWantSeeView() {
        return performaWantSeePosterTips;
    }

    /**
     * Ignored when there are no tabs, the pager index is out of range, or the current tab is
     * "profile"; otherwise the member prompt shows 200 ms later, bound to this fragment's
     * lifecycle.
     */
    public void onEventMainThread(TabRefreshEvent event) {
        if (tabMoProvider == null || CollectionUtils6.isEmpty(tabMoProvider.getTabMos())
                || tabView.getCurrentItem() < 0
                || tabView.getCurrentItem() >= tabMoProvider.getTabMos().size()) {
            return;
        }
        // 当前在“我的”tab时不处理
        if ("profile".equals(tabMoProvider.getTabMos().get(tabView.getCurrentItem()).tabId)) {
            return;
        }

        LifecycleRunnables.runOnLifecycleDelayed(this, new Runnable() {
            @Override
            public void run() {
                tabButtonContainer.memberUtilsShow(getActivity(), null);
            }
        }, 200);
    }

    @Override
    public void resetBottomTheme() {
        // Theme callback that puts the tab models back to their default look.
        tabMoProvider.resetTabMos();
    }

    @Override
    public void onThemeLoad(Map<String, Bitmap> themeBitmaps, String homePageTheme, String bottomTabTheme) {
        // A null bitmap map leaves the current bottom theme unchanged.
        if (themeBitmaps == null) return;

        if (tabMoProvider != null) {
            tabMoProvider.updateTabMos(getContext(), themeBitmaps, homePageTheme, bottomTabTheme);
        }
    }

    /**
     * Forwards the event's enabled flag as the scrolled state for the pager's current item.
     */
    public void onEventMainThread(FlagHolder3 holder){
        if(tabButtonContainer != null)
            tabButtonContainer.showTabScrolledState(tabView.getCurrentItem(), holder.isEnabled());
    }

    public void onEventMainThread(NewUserEvent holder){
        // Shows the new-user prompt on the tab bar 200 ms later, bound to this fragment's
        // lifecycle.
        LifecycleRunnables.runOnLifecycleDelayed(this, new Runnable() {
            @Override
            public void run() {
                tabButtonContainer.newUser88Show(getActivity());
            }
        }, 200);
    }
}
