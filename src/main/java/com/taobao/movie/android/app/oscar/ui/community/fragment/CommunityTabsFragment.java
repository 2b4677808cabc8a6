/*
 * Hosts the community page as a row of tabs above a ViewPager: page 0 is a fixed square page, and
 * each later page is a discussion area taken from the CommunitySquareVo that the presenter hands
 * back. initViewContent wires the pager and tab strip in both directions, starts loadTabs("HOT")
 * and shows the loading state. showTabs then feeds the same value object to the adapter (page
 * count and fragments) and to createTabLayoutData (tab views), so the two stay index-aligned. Tab
 * selection restyles the custom tab views. EventBus tab-change events and onResume prompt the
 * square page through static calls when page 0 is current.
 */
package com.taobao.movie.android.app.oscar.ui.community.fragment;

import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.google.android.material.tabs.TabLayout;
import com.taobao.movie.android.app.abtest.ABTestManager;
import com.taobao.movie.android.app.common.abtask.ABTestViewModel;
import com.taobao.movie.android.app.home.tab.TabChangeEvent;
import com.taobao.movie.android.app.oscar.ui.smartvideo.widget.SmartVideoTabLayout;
import com.taobao.movie.android.app.oscar.ui.smartvideo.widget.SmartVideoTabViewPager;
import com.taobao.movie.android.app.presenter.community.CommunityTabPresenter;
import com.taobao.movie.android.app.vinterface.community.ICommunityTabView;
import com.taobao.movie.android.arch.ViewModelExt;
import com.taobao.movie.android.commonui.component.PageSelectable;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.commonui.utils.StatusBarUtils;
import com.taobao.movie.android.commonui.wrapper.IFragmentContainer;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.community.model.CommunitySquareVo;
import com.taobao.movie.android.integration.community.model.DiscussionAreaMo;
import com.taobao.movie.android.integration.oscar.model.ABTestAllExperimentModel;
import com.taobao.movie.android.integration.oscar.model.DarwinAbInfoModel;
import com.taobao.movie.android.utils.CollectionUtils;
import com.taobao.movie.android.utils.DensityUtils;
import com.taobao.movie.statemanager.state.EmptyStateBuilder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.Unit;

import unnamed.PageRegistry;

/**
 * Acts as the presenter's view (ICommunityTabView), as a page the host can select with a bundle
 * (PageSelectable), and as a container that reports its visible child fragment
 * (IFragmentContainer).
 */
public class CommunityTabsFragment extends LceeFragment<CommunityTabPresenter> implements ICommunityTabView, PageSelectable, IFragmentContainer {
    /**
     * Each method first asks AndroidInstantRuntime whether its string key is supported; if so, the
     * arguments go to $ipChange.ipc$dispatch and the body below is skipped, so the comments on a
     * body describe only the path where that check fails.
     */
    private static transient IpChange $ipChange;
    public static final String KEY_COMMUNITY_TAB_NAME = "communityTabUpperName";
    public static final String KEY_TAB_POSITION = "communityTabUpperPosition";
    public static final String Page_MVCommunityTab = "Page_MVCommunityTab";
    public static final String Page_MVCommunityTabSPM = "13015173";
    /**
     * Read once in onCreate and checked later in initViewContent, so experiments that arrive after
     * onCreate are not seen by this fragment instance.
     */
    private ABTestAllExperimentModel abTestModel;
    private ABTestViewModel abTestViewModel;
    /**
     * Set true in initViewContent, cleared when a TabChangeEvent leaves the "community" tab, and
     * set again when one enters it.
     */
    private boolean mIsCommnutitTabSelect;
    private CommunityTabPresenter mPresenter;
    /**
     * Null until initViewContent runs; getVisibleFragment checks for that before use.
     */
    private TabsAdapter mTabsAdapter;
    private SmartVideoTabLayout mTabsIndicator;
    private SmartVideoTabViewPager mTabsViewPager;

    /**
     * Maps page 0 to the square fragment and page n (n ≥ 1) to localTabAreas[n - 1], with one more
     * page than there are areas.
     */
    public class TabsAdapter extends FragmentStatePagerAdapter {
        private static transient IpChange $ipChange;
        /**
         * Holds the fragment the pager currently has at each position. Entries are added in
         * instantiateItem and removed in destroyItem, so getFragment can find a page without
         * asking the FragmentManager.
         */
        private WeakHashMap<Integer, Object> fragmentRefs = new WeakHashMap<>(3);
        private CommunitySquareVo squareVo;

        public TabsAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * notifyDataSetChanged makes the ViewPager query getCount and the items again, so a new
         * value object replaces every page.
         */
        public void setSquareVo(CommunitySquareVo communitySquareVo) {
            IpChange ipChange = $ipChange;
            if (!AndroidInstantRuntime.support(ipChange, "16142")) {
                this.squareVo = communitySquareVo;
                notifyDataSetChanged();
            } else {
                ipChange.ipc$dispatch("16142", new Object[]{this, communitySquareVo});
            }
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "16141")) {
                return ipChange.ipc$dispatch("16141", new Object[]{this, viewGroup, Integer.valueOf(i)});
            }
            // The superclass either restores a saved fragment or calls getItem; either way the
            // returned object is recorded under its position.
            Object instantiateItem = super.instantiateItem(viewGroup, i);
            if (instantiateItem instanceof Fragment) {
                this.fragmentRefs.put(Integer.valueOf(i), instantiateItem);
            }
            return instantiateItem;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            IpChange ipChange = $ipChange;
            if (!AndroidInstantRuntime.support(ipChange, "16135")) {
                super.destroyItem(viewGroup, i, obj);
                // The entry is dropped after the superclass has removed the fragment, so
                // getFragment returns null for that position from then on.
                this.fragmentRefs.remove(Integer.valueOf(i));
                return;
            }
            ipChange.ipc$dispatch("16135", new Object[]{this, viewGroup, Integer.valueOf(i), obj});
        }

        /**
         * Returns null for any position the pager has not instantiated or has already destroyed,
         * for example pages far from the current one.
         */
        public Fragment getFragment(int i) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "16138")) {
                return (Fragment) ipChange.ipc$dispatch("16138", new Object[]{this, Integer.valueOf(i)});
            } else if (this.fragmentRefs.get(Integer.valueOf(i)) instanceof Fragment) {
                return (Fragment) this.fragmentRefs.get(Integer.valueOf(i));
            } else {
                return null;
            }
        }

        @Override
        public Fragment getItem(int i) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "16139")) {
                return (Fragment) ipChange.ipc$dispatch("16139", new Object[]{this, Integer.valueOf(i)});
            } else if (i == 0) {
                // The square page gets the whole value object plus its position and does not
                // depend on localTabAreas.
                return CommunitySquareFragment.getInstance(this.squareVo, i);
            } else {
                // position 0 is the square tab, the rest map to the discussion areas
                int areaIndex = i - 1;
                if (areaIndex < 0) {
                    return null;
                }
                // Page index is shifted by one to skip the square page: page 3 reads
                // localTabAreas[2]. squareVo must be non-null here; getCount only returns a value
                // above 0 once it is set.
                DiscussionAreaMo discussionAreaMo = this.squareVo.localTabAreas.get(areaIndex);
                // An area with no referType yields a null item instead of a discussion fragment.
                if (discussionAreaMo == null || discussionAreaMo.referType == null) {
                    return null;
                }
                return CommunitySingleFilmDiscussFragment.newInstance(discussionAreaMo, i);
            }
        }

        @Override
        public CharSequence getPageTitle(int i) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "16140")) {
                return (CharSequence) ipChange.ipc$dispatch("16140", new Object[]{this, Integer.valueOf(i)});
            } else if (i == 0) {
                // Uses the same string resource that createTabLayoutData uses for the first tab,
                // so both tab sources name page 0 alike.
                return CommunityTabsFragment.this.getString(R.string.community_square);
            } else {
                int areaIndex = i - 1;
                if (areaIndex >= 0) {
                    // Returns the area's referName as stored, without the 10-character cut that
                    // createTabLayoutData applies to tab labels.
                    return this.squareVo.localTabAreas.get(areaIndex).referName;
                }
                return "";
            }
        }

        @Override
        public int getCount() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "16137")) {
                return ((Integer) ipChange.ipc$dispatch("16137", new Object[]{this})).intValue();
            }
            CommunitySquareVo communitySquareVo = this.squareVo;
            // With no value object yet, the pager has no pages, which keeps getItem and
            // getPageTitle from reading a null squareVo.
            if (communitySquareVo == null) {
                return 0;
            }
            // One extra page for the square: 4 discussion areas give 5 pages, positions 0 to 4.
            return CollectionUtils.size(communitySquareVo.localTabAreas) + 1;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16026")) {
            ipChange.ipc$dispatch("16026", new Object[]{this, bundle});
            return;
        }
        // The page name and its spm code go into the registry before super.onCreate, so they are
        // in place when setUTPageName is applied just after.
        PageRegistry.spmMap.put("Page_MVCommunityTab", "13015173");
        super.onCreate(bundle);
        setUTPageName("Page_MVCommunityTab");
        // Registration lets onEventMainThread receive TabChangeEvent; onDestroy unregisters the
        // same instance.
        EventBus.getDefault().register(this);
        StatusBarUtils.applyStatusBarStyle(this, true);
        this.abTestModel = ABTestManager.getInstance().getAllExperiments();
    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16022")) {
            return ((Integer) ipChange.ipc$dispatch("16022", new Object[]{this})).intValue();
        }
        return R.layout.community_frag;
    }

    @Override
    public CommunityTabPresenter createPresenter() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16016")) {
            return (CommunityTabPresenter) ipChange.ipc$dispatch("16016", new Object[]{this});
        }
        // Kept in a field because initViewContent and onRefreshClick call loadTabs on it directly.
        this.mPresenter = new CommunityTabPresenter();
        return this.mPresenter;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16029")) {
            ipChange.ipc$dispatch("16029", new Object[]{this, Boolean.valueOf(hidden)});
            return;
        }
        super.onHiddenChanged(hidden);
        // Hiding and showing this fragment can leave another page's status bar style in place, so
        // the style is applied again each time it becomes visible.
        if (!hidden) {
            StatusBarUtils.applyStatusBarStyle(this, true);
        }
    }

    @Override
    public void initViewContent(View view, Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16024")) {
            ipChange.ipc$dispatch("16024", new Object[]{this, view, bundle});
            return;
        }
        StatusBarUtils.fitStatusBar(view);
        this.mTabsViewPager = (SmartVideoTabViewPager) view.findViewById(R.id.view_pager);
        this.mTabsIndicator = (SmartVideoTabLayout) view.findViewById(R.id.tab_indicator);
        // Mode 0 is TabLayout's scrollable mode, so many areas scroll sideways instead of being
        // squeezed to fit.
        this.mTabsIndicator.setTabMode(0);
        this.mTabsAdapter = new TabsAdapter(getChildFragmentManager());
        this.mTabsViewPager.setAdapter(this.mTabsAdapter);
        // The pager notifies both the tab layout itself and a TabLayoutOnPageChangeListener, and
        // the tab layout moves the pager back through ViewPagerOnTabSelectedListener, keeping
        // swipe and tap in sync.
        this.mTabsViewPager.addOnPageChangeListener(this.mTabsIndicator);
        this.mTabsViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.mTabsIndicator));
        this.mTabsIndicator.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(this.mTabsViewPager));
        // A second listener only restyles tabs; it extends ViewPagerOnTabSelectedListener but
        // overrides onTabSelected without calling super, so the pager move comes from the listener
        // added just before it.
        this.mTabsIndicator.addOnTabSelectedListener(new CommunityTabSelectListener(this.mTabsViewPager));
        this.mTabsIndicator.setSelectedTabIndicatorHeight(DensityUtils.dp2px(3.0f));
        this.mTabsIndicator.setSelectedTabIndicatorColor(getResources().getColor(R.color.tpp_primary_red));
        // The loading state shown next stays until showTabs calls showCore or showEmpty replaces
        // it.
        this.mPresenter.loadTabs("HOT");
        showLoadingView(false);
        this.mIsCommnutitTabSelect = true;
        // The view model is created only once per fragment instance, even if the view is created
        // again.
        if (this.abTestViewModel == null) {
            this.abTestViewModel = ViewModelExt.obtainViewModel(this, ABTestViewModel.class);
        }
        ABTestAllExperimentModel aBTestAllExperimentModel = this.abTestModel;
        // reachAbTestScenario runs once for each "discovery_tab" entry with non-null params, so
        // two matching entries lead to two calls.
        if (aBTestAllExperimentModel != null && aBTestAllExperimentModel.darwinAbInfo != null && !CollectionUtils.isEmpty(this.abTestModel.darwinAbInfo.scenarioParams)) {
            for (DarwinAbInfoModel.ScenarioParamModel next : this.abTestModel.darwinAbInfo.scenarioParams) {
                if (TextUtils.equals("discovery_tab", next.scenario) && next.params != null) {
                    reachAbTestScenario();
                }
            }
        }
    }

    /**
     * Asks the view model for the "discovery_tab" scenario and, when the callback returns it with
     * params, stores those params in ABTestManager.
     */
    private void reachAbTestScenario() {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "16035")) {
            this.abTestViewModel.reachABTestScenario("discovery_tab", scenarioModel -> {
                IpChange lambdaChange = $ipChange;
                if (AndroidInstantRuntime.support(lambdaChange, "16025")) {
                    return (Unit) lambdaChange.ipc$dispatch("16025", new Object[]{scenarioModel});
                }
                // The callback ignores a null model, null params, or a scenario name other than
                // the one requested.
                if (scenarioModel != null && scenarioModel.getParams() != null && TextUtils.equals(scenarioModel.getScenario(), "discovery_tab")) {
                    ABTestManager.getInstance().updateScenarioParams(scenarioModel.getScenario(), scenarioModel.getParams());
                }
                return Unit.INSTANCE;
            });
            return;
        }
        ipChange.ipc$dispatch("16035", new Object[]{this});
    }

    @Override
    public void onRefreshClick() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16032")) {
            ipChange.ipc$dispatch("16032", new Object[]{this});
            return;
        }
        // Reloads the same "HOT" tabs as the first load.
        this.mPresenter.loadTabs("HOT");
    }

    @Override
    public void showTabs(CommunitySquareVo communitySquareVo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16039")) {
            ipChange.ipc$dispatch("16039", new Object[]{this, communitySquareVo});
            return;
        }
        // The core content is shown first, then the adapter and the tab strip are filled from the
        // same object, so page count and tab count agree. communitySquareVo is read directly here
        // and must not be null.
        showCore();
        this.mTabsAdapter.setSquareVo(communitySquareVo);
        createTabLayoutData(communitySquareVo.localTabAreas);
    }

    @Override
    public void showLoadingView(boolean isRefresh) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16038")) {
            ipChange.ipc$dispatch("16038", new Object[]{this, Boolean.valueOf(isRefresh)});
        } else if (isAdded()) {
            getStateHelper().showState("LoadingState");
        }
    }

    /**
     * Forwards a double tap to whichever child page is current, if that page is one of the two
     * known fragment types; otherwise nothing happens.
     */
    public void doDoubleClick() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16021")) {
            ipChange.ipc$dispatch("16021", new Object[]{this});
            return;
        }
        Fragment visibleFragment = getVisibleFragment();
        if (visibleFragment instanceof CommunitySquareFragment) {
            ((CommunitySquareFragment) visibleFragment).doDoubleClick();
        }
        if (visibleFragment instanceof CommunitySingleFilmDiscussFragment) {
            ((CommunitySingleFilmDiscussFragment) visibleFragment).doDoubleClick();
        }
    }

    /**
     * Keeps the selected tab bold, black and scaled up, and returns unselected tabs to normal
     * weight, the assist color and scale 1.
     */
    public class CommunityTabSelectListener extends TabLayout.ViewPagerOnTabSelectedListener {
        private static transient IpChange $ipChange;

        public CommunityTabSelectListener(ViewPager viewPager) {
            super(viewPager);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            IpChange ipChange = $ipChange;
            if (!AndroidInstantRuntime.support(ipChange, "16186")) {
                CommunityTabsFragment.this.changeTabSelect(tab);
            } else {
                ipChange.ipc$dispatch("16186", new Object[]{this, tab});
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            IpChange ipChange = $ipChange;
            if (!AndroidInstantRuntime.support(ipChange, "16188")) {
                CommunityTabsFragment.this.changeTabNormal(tab);
            } else {
                ipChange.ipc$dispatch("16188", new Object[]{this, tab});
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            IpChange ipChange = $ipChange;
            if (!AndroidInstantRuntime.support(ipChange, "16185")) {
                // Reselecting runs the superclass handling first and then applies the selected
                // style again.
                super.onTabReselected(tab);
                CommunityTabsFragment.this.changeTabSelect(tab);
                return;
            }
            ipChange.ipc$dispatch("16185", new Object[]{this, tab});
        }
    }

    @Override
    public void showEmpty() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16037")) {
            ipChange.ipc$dispatch("16037", new Object[]{this});
            return;
        }
        super.showEmpty();
        // The state is built with the "ExceptionState" name, a tip text and the network-error
        // button label.
        getStateHelper().showState(new EmptyStateBuilder("ExceptionState").setTip("都被你看光啦，过会儿再来吧~").setButtonText(getResources().getString(R.string.error_network_btn)));
    }

    @Override
    public Fragment getVisibleFragment() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16023")) {
            return (Fragment) ipChange.ipc$dispatch("16023", new Object[]{this});
        } else if (this.mTabsAdapter == null || this.mTabsViewPager == null) {
            return null;
        } else {
            // Can still be null when the current position has no entry in fragmentRefs.
            return this.mTabsAdapter.getFragment(this.mTabsViewPager.getCurrentItem());
        }
    }

    @Override
    public void onPageSelect(Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16030")) {
            ipChange.ipc$dispatch("16030", new Object[]{this, bundle});
        } else if (bundle != null && TextUtils.equals(bundle.getString("location"), "hotsubject")) {
            // The pager moves to the square page only if it already has child views, but the
            // square fragment's static flag is set in both cases.
            if (this.mTabsViewPager != null && this.mTabsViewPager.getChildCount() > 0) {
                this.mTabsViewPager.setCurrentItem(0);
            }
            CommunitySquareFragment.setJumpToSubjectItem();
        }
    }

    /**
     * Rebuilds every tab from scratch. An empty or null list leaves only the square tab, matching
     * the one page the adapter reports.
     */
    private void createTabLayoutData(List<DiscussionAreaMo> list) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16020")) {
            ipChange.ipc$dispatch("16020", new Object[]{this, list});
            return;
        }
        // All old tabs are removed so repeated showTabs calls do not add tabs again.
        this.mTabsIndicator.removeAllTabs();
        // Works on a copy, so inserting the square entry at index 0 leaves the caller's list,
        // which the adapter also reads, unchanged.
        ArrayList arrayList = list == null ? new ArrayList() : new ArrayList(list);
        // the square tab always comes first
        DiscussionAreaMo discussionAreaMo = new DiscussionAreaMo();
        discussionAreaMo.referName = getString(R.string.community_square);
        arrayList.add(0, discussionAreaMo);
        for (int i = 0; i < arrayList.size(); i++) {
            // Entries with a null or empty referName still get a tab without text, so tab
            // positions match page positions.
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.community_tab_item_layout, null);
            TextView textView = (TextView) inflate.findViewById(R.id.tab_item_tv);
            String str = arrayList.get(i) == null ? null : ((DiscussionAreaMo) arrayList.get(i)).referName;
            // Labels longer than 10 characters keep their first 9 and gain "...": an 11-character
            // name shows as 9 characters plus "...". A name of exactly 10 characters is shown
            // whole.
            if (!TextUtils.isEmpty(str) && str.length() > 10) {
                str = str.substring(0, 9) + "...";
            }
            if (!TextUtils.isEmpty(str)) {
                textView.setText(str);
            }
            if (i == 0) {
                textView.setPadding(DensityUtils.dp2px(14.0f), 0, DensityUtils.dp2px(14.0f), 0);
            } else if (i == list.size() - 1) {
                textView.setPadding(DensityUtils.dp2px(14.0f), 0, DensityUtils.dp2px(14.0f), 0);
            } else {
                textView.setPadding(DensityUtils.dp2px(14.0f), 0, DensityUtils.dp2px(14.0f), 0);
            }
            // The inflated layout becomes the tab's custom view; changeTabSelect and
            // changeTabNormal later look up tab_item_tv inside it.
            TabLayout.Tab newTab = this.mTabsIndicator.newTab();
            newTab.setCustomView(inflate);
            this.mTabsIndicator.addTab(newTab);
        }
    }

    /**
     * Makes the tab text black and bold, then runs a zero-length animator from 1.0 to 1.2 whose
     * listener sets both scale axes of the custom view.
     */
    private void changeTabSelect(TabLayout.Tab tab) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16014")) {
            ipChange.ipc$dispatch("16014", new Object[]{this, tab});
            return;
        }
        if (tab != null) {
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_item_tv);
            textView.setTextColor(getResources().getColor(R.color.color_tpp_primary_black));
            textView.setTypeface(Typeface.defaultFromStyle(1));
        }
        final View customView = tab.getCustomView();
        ValueAnimator duration = ValueAnimator.ofFloat(1.0f, 1.2f).setDuration(0L);
        duration.start();
        duration.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                IpChange ipChange = $ipChange;
                if (!AndroidInstantRuntime.support(ipChange, "16044")) {
                    float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                    customView.setScaleX(floatValue);
                    customView.setScaleY(floatValue);
                    return;
                }
                ipChange.ipc$dispatch("16044", new Object[]{this, valueAnimator});
            }
        });
    }

    /**
     * Makes the tab text the assist color at normal weight; the reverse scale animation from 1.2
     * to 1.0 runs only when the view is not already at scale 1.
     */
    private void changeTabNormal(TabLayout.Tab tab) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16013")) {
            ipChange.ipc$dispatch("16013", new Object[]{this, tab});
            return;
        }
        if (tab != null) {
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_item_tv);
            textView.setTextColor(getResources().getColor(R.color.color_tpp_primary_assist));
            textView.setTypeface(Typeface.defaultFromStyle(0));
        }
        final View customView = tab.getCustomView();
        // A tab that was never selected keeps scale 1 and skips the animator.
        if (customView.getScaleX() != 1.0f) {
            ValueAnimator duration = ValueAnimator.ofFloat(1.2f, 1.0f).setDuration(0L);
            duration.start();
            duration.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    IpChange ipChange = $ipChange;
                    if (!AndroidInstantRuntime.support(ipChange, "16002")) {
                        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                        customView.setScaleX(floatValue);
                        customView.setScaleY(floatValue);
                        return;
                    }
                    ipChange.ipc$dispatch("16002", new Object[]{this, valueAnimator});
                }
            });
        }
    }

    @Override
    public void onResume() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16033")) {
            ipChange.ipc$dispatch("16033", new Object[]{this});
            return;
        }
        super.onResume();
        // Coming back to the fragment counts as showing the square page again, so the same check
        // as a tab switch runs.
        checkSquareFragmentNewHotEvent();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16036")) {
            ipChange.ipc$dispatch("16036", new Object[]{this, Boolean.valueOf(isVisibleToUser)});
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onPause() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16031")) {
            ipChange.ipc$dispatch("16031", new Object[]{this});
            return;
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16034")) {
            ipChange.ipc$dispatch("16034", new Object[]{this});
            return;
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16027")) {
            ipChange.ipc$dispatch("16027", new Object[]{this});
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(TabChangeEvent tabChangeEvent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16028")) {
            ipChange.ipc$dispatch("16028", new Object[]{this, tabChangeEvent});
        } else if (tabChangeEvent != null && tabChangeEvent.newTab != null && tabChangeEvent.oldTab != null && tabChangeEvent.newTab != tabChangeEvent.oldTab) {
            // Leaving "community" is checked first, so an event whose old and new tab ids are both
            // "community" only clears the flag.
            if (TextUtils.equals("community", tabChangeEvent.oldTab.tabId)) {
                this.mIsCommnutitTabSelect = false;
            } else if (TextUtils.equals("community", tabChangeEvent.newTab.tabId)) {
                this.mIsCommnutitTabSelect = true;
                checkSquareFragmentNewHotEvent();
            }
        }
    }

    /**
     * Calls CommunitySquareFragment.performNewHotClickEvent only when the pager exists, has child
     * views, and is showing page 0, the square page.
     */
    private void checkSquareFragmentNewHotEvent() {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "16015")) {
            SmartVideoTabViewPager smartVideoTabViewPager = this.mTabsViewPager;
            if (smartVideoTabViewPager != null && smartVideoTabViewPager.getChildCount() > 0 && this.mTabsViewPager.getCurrentItem() == 0) {
                CommunitySquareFragment.performNewHotClickEvent();
            }
        } else {
            ipChange.ipc$dispatch("16015", new Object[]{this});
        }
    }
}
