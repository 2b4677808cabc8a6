/*
 * Hosts a tab strip and a pager of performance lists, one page per category, for the city held in
 * regionMo. On view creation it shows the loading state and resolves the city: a stored perform
 * region is used directly, otherwise a located city is used if it appears in the queried region
 * list, otherwise the 全国 fallback is used. It then queries the list for that city. The returned
 * categories, with an id-0 全部演出 entry put first, fill categorys, which backs both the adapter
 * pages and the tab titles. A local city-change broadcast refreshes the city through the
 * subclass's updateCity. The adapter tracks the visible page as currentFragment, which receives
 * double-clicks and pull-down-refresh toggling.
 */
package com.taobao.movie.android.app.performance.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.movie.android.app.performance.biz.mtop.PerformListResponse;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.component.BaseViewPagerFragment;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.integration.oscar.uiInfo.RegionListInfo;
import com.taobao.movie.android.integration.performance.model.PerformCategoryMo;
import com.taobao.movie.android.integration.performance.service.PerformExtService;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtil;
import unnamed.PerformExtServiceImpl;
import unnamed.PullDownRefreshable;
import unnamed.PerformanceKeyListener;
import unnamed.RegionLocator;
import unnamed.LocationInfo;
import unnamed.LocationCallback;
import unnamed.DoubleClickListener;
import unnamed.StateViewFactory;
import unnamed.StateEventListener;
import unnamed.StateManager;
import unnamed.StateInfo;
import unnamed.StateIdentifier;

public abstract class PerformanceManageBaseFragment extends BaseViewPagerFragment implements
        AppBarLayout.OnOffsetChangedListener,
        PerformanceKeyListener,
        DoubleClickListener {
    protected TabLayout tabLayout;
    protected AppBarLayout appBarLayout;
    protected PerformanceManageBaseFragment.PerformancePagerAdapter viewPagerAdapter;
    /**
     * Mutated in place rather than replaced, so the adapter always reads the current categories;
     * after a load, index 0 holds the id-0 all-performances entry.
     */
    protected List<PerformCategoryMo> categorys;
    protected PerformExtService performExtService;


    /**
     * City used by requestData and passed to each page; set from the region service, from
     * location, or to the 全国 fallback.
     */
    protected RegionMo regionMo;
    /**
     * Last list response; the adapter hands it only to the id-0 page and then clears it, so a
     * later recreation of that page receives null.
     */
    protected PerformListResponse performResponse;

    protected TabSelectedListener tabSelectedListener;
    /**
     * Shows loading, empty, exception and core states inside the pager container, while showState
     * keeps the base fragment itself in CoreState.
     */
    protected StateManager childtateManager;
    protected RegionExtService regionExtService;
    protected BroadcastReceiver cityChangeBroadcastReceiver;
    /**
     * Page the adapter last made primary; target for double-click forwarding and pull-down-refresh
     * toggling.
     */
    protected BaseFragment currentFragment;

    private static final int CHANGE_POSITION = 0;
    /**
     * Main-thread handler; CHANGE_POSITION moves the tab strip's indicator to the pager's current
     * page and is posted after the tabs are rebuilt.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CHANGE_POSITION:
                    int index = viewPager.getCurrentItem();
                    tabLayout.setScrollPosition(index, 0, true);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.performance_manage_fragment_overall;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initViewContent so getCount is valid as soon as the adapter is attached.
        categorys = new ArrayList<>();
        setUTPageEnable(true);

        performExtService = new PerformExtServiceImpl();
        regionExtService = new RegionExtServiceImpl();


        childtateManager = StateManager.create(getContext(), new StateViewFactory(getContext()));
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        ViewGroup frameLayout = (ViewGroup) view.findViewById(R.id.view_pager_container);
        childtateManager.setContainer(frameLayout);
        childtateManager.setCoreLayout(R.layout.performance_manage_fragment_content);
        // Any event raised from a state view re-runs requestData with the current regionMo.
        childtateManager.setStateEventListener(new StateEventListener() {
            @Override
            public void onEventListener(String s, View view) {
                requestData();
            }
        });
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        tabLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);
        tabLayout.setTabTextColors(getResources().getColor(R.color.common_color_1001), getResources().getColor(R.color.common_text_color1));
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        viewPager.setOffscreenPageLimit(5);
        viewPagerAdapter = new PerformancePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabSelectedListener = new TabSelectedListener(viewPager);
        // Set after setupWithViewPager, so tab selection switches pages through
        // TabSelectedListener, which jumps without animation.
        tabLayout.setOnTabSelectedListener(tabSelectedListener);
        viewPager.setCurrentItem(0);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.appbar_layout);

        //城市变化
        cityChangeBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // Re-reads the region the service now holds before deciding what to refresh.
                regionMo = regionExtService.getPerformRegion();
                // When lists are already shown, only the city display is refreshed; from the
                // loading, empty or exception state the list is also re-queried.
                if("CoreState".equals(childtateManager.getCurrentState())) {
                    updateCity();
                }else {
                    updateCityAndRequest();
                }
                }


        };
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(cityChangeBroadcastReceiver,
                new IntentFilter("ACTION_PERFORM_CITY_CHANGED"));

        // The loading state covers the tabs until requestCity reaches updateCityAndRequest.
        showState("LoadingState");
        requestCity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The offset listener is registered only while resumed, and onPause removes it.
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        childtateManager.destroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(cityChangeBroadcastReceiver);
    }

    @Override
    public boolean showState(String stateName) {
        // The base state is pinned to CoreState so the container stays visible, and the requested
        // state is drawn by childtateManager inside the pager area; the tabs show only in
        // CoreState.
        super.showState("CoreState");
        if ("CoreState".equals(stateName)) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
        return childtateManager.showState(stateName);
    }

    @Override
    public boolean showState(StateIdentifier stateName) {
        super.showState("CoreState");
        if ("CoreState".equals(stateName.getStateName())) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
        return childtateManager.showState(stateName);
    }

    /**
     * Called each time regionMo has changed, from requestCity or the city broadcast;
     * implementations render the current city.
     */
    protected abstract void updateCity();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with this fragment's hashCode, the tag passed to
        // queryRegions and queryPerformList.
        performExtService.cancel(hashCode());
        regionExtService.cancel(hashCode());
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(cityChangeBroadcastReceiver);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        int index = viewPager.getCurrentItem();
        Object fragment = currentFragment;
        if (fragment != null && fragment instanceof PullDownRefreshable) {
            ((PullDownRefreshable) fragment).onPulldownRefreshEnable(i == 0);
        }
    }

    @Override
    public void onPageSelect(Bundle bundle) {

    }

    /**
     * Every branch ends in updateCityAndRequest once its callback fires, so regionMo is non-null
     * by then; a failed locate, a null location or a failed region query all fall back to 全国.
     */
    private void requestCity() {
        regionMo = regionExtService.getPerformRegion();
        if(regionMo == null) {
            RegionLocator.getInstance().locate(new LocationCallback() {
                @Override
                public void onLocated(LocationInfo info) {

                    if (info != null) {
                        regionMo = new RegionMo(info.cityName, info.cityCode);
                        regionExtService.queryRegions(PerformanceManageBaseFragment.this.hashCode(), true, 0, 0, false, new MtopResultSimpleListener<RegionListInfo>() {
                            @Override
                            public void onSuccess(RegionListInfo regionListInfo) {
                                boolean exist = false;
                                if (regionListInfo != null && !CollectionUtil.isEmpty(regionListInfo.regions)) {
                                    // Stops both loops at the first city whose cityCode equals the
                                    // located one; groups with no cities are skipped.
                                    for (String head : regionListInfo.regions.keySet()) {
                                        if (exist)
                                            break; // 已经找到，退出
                                        List<RegionMo> cities = regionListInfo.regions.get(head);
                                        if (CollectionUtil.isEmpty(cities))
                                            continue; // 无数据

                                        for (RegionMo city : cities) {
                                            if (TextUtils.equals(regionMo.cityCode, city.cityCode)) {
                                                exist = true;
                                                break;
                                            }
                                        }
                                    }
                                }

                                // A located city missing from every group is replaced by the 全国
                                // fallback.
                                if (!exist) { // 不在有店城市列表，按全国城市处理
                                    regionMo = new RegionMo("全国", "000000");
                                }
                                updateCityAndRequest();
                            }

                            @Override
                            public void onFail(int what, int code, String msg) {
                                regionMo = new RegionMo("全国", "000000");
                                updateCityAndRequest();
                            }
                        });
                    } else {
                        regionMo = new RegionMo("全国", "000000");
                        updateCityAndRequest();
                    }
                }

                @Override
                public void onLocateFailed(boolean isTimeout) {
                    regionMo = new RegionMo("全国", "000000");
                    updateCityAndRequest();
                }
            }, 1000L);
        }else{
            updateCityAndRequest();
        }
    }

    /**
     * Order matters: the city display is updated first, and requestData then reads
     * regionMo.cityCode.
     */
    private void updateCityAndRequest() {
        updateCity();
        requestData();
    }

    /**
     * Shows loading, then queries the list for regionMo.cityCode; a response, returnValue or
     * category list that is null shows the empty state, and a failure shows the exception state.
     */
    private void requestData() {
        showState("LoadingState");
        performExtService.queryPerformList(this.hashCode(), null, 0L, "0", regionMo.cityCode, 10, new MtopResultSimpleListener<PerformListResponse>() {
            @Override
            public void onSuccess(PerformListResponse performListResponse) {
                super.onSuccess(performListResponse);
                // Stored before notifyDataSetChanged so the adapter can give it to the id-0 page
                // when that page is created.
                performResponse = performListResponse;
                if(performResponse != null && performResponse.returnValue != null){
                    if(performResponse.returnValue.categorys != null){
                        categorys.clear();
                        categorys.addAll(performResponse.returnValue.categorys);
                        PerformCategoryMo performCategoryMo = new PerformCategoryMo();
                        performCategoryMo.categoryName = "全部演出";
                        performCategoryMo.categoryId = 0;
                        // Returned categories [A, B] become [全部演出 (id 0), A, B], giving three
                        // tabs.
                        categorys.add(0, performCategoryMo);
                        viewPagerAdapter.notifyDataSetChanged();
                        // setupWithViewPager rebuilds the tabs from the adapter titles, so the
                        // custom listener has to be set again afterwards.
                        tabLayout.setupWithViewPager(viewPager);
                        tabLayout.setOnTabSelectedListener(tabSelectedListener);
                        showState("CoreState");
                    }else {
                        showState(new StateInfo("EmptyState").setMessage("暂无演出").setImageRes(R.drawable.perform_empty).setImageVisible(true));
                    }
                }else {
                    showState(new StateInfo("EmptyState").setMessage("暂无演出").setImageRes(R.drawable.perform_empty).setImageVisible(true));
                }

            }

            @Override
            public void onFail(int what, int code, String msg) {
                super.onFail(what, code, msg);
                String errorMsg;
                // A what code of 2 maps to the network-error message; any other code maps to
                // system failure.
                if(2 == what) {
                    errorMsg = PerformanceManageBaseFragment.this.getString(R.string.movie_network_error);
                } else {
                    errorMsg = PerformanceManageBaseFragment.this.getString(R.string.error_system_failure);
                }
                showState(new StateInfo("ExceptionState").setMessage(errorMsg));
            }
        });
    }

    @Override
    public void onPerformanceKeyRefresh(final List<PerformCategoryMo> categoryMoList) {
        if (!CollectionUtil.isEmpty(categoryMoList)) {
            if (categoryMoList.get(0).categoryId != 0) {
                PerformCategoryMo performCategoryMo = new PerformCategoryMo();
                performCategoryMo.categoryName = "全部演出";
                performCategoryMo.categoryId = 0;
                categoryMoList.add(0, performCategoryMo);
            }

            //如果缓存的分类数据和之前的一致的话,则不刷新
            if (!compareCategory(categoryMoList, categorys)) {
                categorys.clear();
                categorys.addAll(categoryMoList);
                viewPagerAdapter.notifyDataSetChanged();
                tabLayout.setupWithViewPager(viewPager);
                tabLayout.setOnTabSelectedListener(tabSelectedListener);
                // Drops any pending re-sync and posts a new one 300 ms later, so quick successive
                // refreshes give a single indicator update after the rebuild.
                handler.removeMessages(CHANGE_POSITION);
                handler.sendEmptyMessageDelayed(CHANGE_POSITION, 300);
            }
        }
    }

    /**
     * True when both are the same list, or both have equal size and the same categoryId at every
     * index; names are ignored. For example, ids [0,3,5] against [0,5,3] give false.
     */
    private boolean compareCategory(List<PerformCategoryMo> newList, List<PerformCategoryMo> oldList) {
        if (newList == oldList) {
            return true;
        }
        if (newList == null || oldList == null) {
            return false;
        }
        int sizeNew = newList.size();
        int sizeOld = oldList.size();
        if (sizeNew != sizeOld) {
            return false;
        }
        for (int i = 0; i < sizeNew; i++) {
            if (newList.get(i).categoryId != oldList.get(i).categoryId) {
                return false;
            }
        }
        return true;
    }

    class PerformancePagerAdapter extends FragmentStatePagerAdapter {

        public PerformancePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            PerformanceListFragment nowplayingFGT = null;
            if (position < getCount()) {
                nowplayingFGT = PerformanceListFragment.newInstance(
                        categorys.get(position), regionMo,
                        0L == categorys.get(position).categoryId ? performResponse : null, PerformanceManageBaseFragment.this);
                // Clearing after use means the initial response seeds the id-0 page only once.
                if (0L == categorys.get(position).categoryId) {
                    performResponse = null;
                }
            }
            return nowplayingFGT;
        }

        @Override
        public int getCount() {
            return categorys == null ? 0 : categorys.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if(position < categorys.size()) {
                return categorys.get(position).categoryName;
            }else {
                return "";
            }
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if(object instanceof BaseFragment) {
                currentFragment = (BaseFragment) object;
            }
        }
    }

    /**
     * Switches the pager without smooth scrolling when a tab is selected; unselect and reselect do
     * nothing.
     */
    public static class TabSelectedListener implements TabLayout.OnTabSelectedListener {
        private final ViewPager viewPager;

        public TabSelectedListener(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            viewPager.setCurrentItem(tab.getPosition(), false);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    @Override
    public void onDoubleClick() {
        super.onDoubleClick();
        // Forwards the title-bar double-click to the visible page, if one has been made primary.
        if(currentFragment != null) {
            currentFragment.onDoubleClick();
        }
    }
}
