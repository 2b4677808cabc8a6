/*
 * Shows a cinema list for the member-support filter whose name arrives in the fragment arguments.
 * It reuses the base cinema list, hides that list's filter bar and wraps the content in a
 * pull-to-refresh layout. onCreate reads the title and filter name from the arguments, and
 * createPresenter builds the presenter from the same arguments. A pull asks the presenter to
 * reload, and hideLoadingView stops the spinner. The presenter calls back into the view methods to
 * fill the title bar, city label and empty state and to open schedule or seat pages; tapping the
 * city opens a region picker for a result.
 */
package com.taobao.movie.android.app.ui.cinema.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.movie.android.app.oscar.ui.Region.RegionListActivity;
import com.taobao.movie.android.app.presenter.cinema.CinemaListPresenter;
import com.taobao.movie.android.app.ui.cinema.view.LoginItem;
import com.taobao.movie.android.app.vinterface.cinema.ICinemaListView;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.TMSwipeRefreshLayout;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.utils.ExtStringUtil;

import java.util.List;

import unnamed.CommonState;
import unnamed.MainTabNavigator;
import unnamed.StatusBarUtils;
import unnamed.ImageLoader2;
import unnamed.ActivityUtils;

/**
 * 显示支持会员的影院列表
 */
public class MemberSupportCinemasFragment extends CinemaListBaseFragment implements TMSwipeRefreshLayout.ICanScrollUp {

    protected MTitleBar titleBar;
    protected TMSwipeRefreshLayout swipeLayout;
    private String title;
    private String filterMemberSupportName;// 过滤的会员类型，影院不是会员支持的

    private View line;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.applyStatusBarStyle(this, true);
        // The overlay layout is inflated without a parent and registered as the state helper's
        // overlay container here in onCreate, so it exists before initViewContent shows the
        // loading state.
        getStateHelper().getOverlayHelper().setOverlayContainer((ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.overlay_common_layout, null));
        // getArguments() must be non-null. A missing "title" leaves title null, so getTitle falls
        // back to the base title; "filterFeatureName" feeds the empty-state message.
        title = getArguments().getString("title");
        filterMemberSupportName = getArguments().getString("filterFeatureName");
        setUTPageEnable(true);
        setUTPageName("Page_MVCinemaListMemberSupport");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public CinemaListPresenter createPresenter() {
        return new CinemaListPresenter(getArguments());
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        super.initViewContent(view, savedInstanceState);
        StatusBarUtils.fitDecorateView(getActivity(),getOverallView().findViewById(R.id.decorate_view));
        titleBar = (MTitleBar) getOverallView().findViewById(R.id.title_bar);
        titleBar.setOnDoubleClickListener(this);
        line = view.findViewById(R.id.line);
        // The divider is hidden only in normal list mode; other modes keep it.
        if (ICinemaListView.CinemaListMode.NORMAL_LIST == presenter.getListMode()) {
            line.setVisibility(View.GONE);
        }
        cinemaFilterContainer.setVisibility(View.GONE);
        // The swipe layout takes over childStateHelper's content view and goes in at index 0 of
        // pullRefreshContainer with -1, -1 (match parent both ways), so the container's other
        // children are drawn above it.
        swipeLayout = new TMSwipeRefreshLayout(getActivity());
        swipeLayout.addView(childStateHelper.getContentView());
        // A pull calls loadData(true) on the presenter; the spinner is cleared later in
        // hideLoadingView.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((CinemaListPresenter) presenter).loadData(true);
            }
        });
        // canScrollUp below tells the swipe layout whether the content can still scroll up.
        swipeLayout.setCanScrollUpCallback(this);
        pullRefreshContainer.addView(swipeLayout, 0, new RelativeLayout.LayoutParams(-1, -1));

        updateUTPageProperties(presenter.getPageProperties());
        getStateHelper().showState("LoadingState");
    }

    @Override
    public MTitleBar getMTitleBar() {
        // updateStyle runs on every access, so callers get a restyled bar; before initViewContent
        // has set titleBar, null is returned.
        if (titleBar != null) {
            titleBar.updateStyle();
        }
        return titleBar;
    }

    @Override
    public void showTitleBar(String title, String cityName, boolean showBack, boolean showRightButton, boolean showSearch, boolean showShare) {
        titleBar = getMTitleBar();
        titleBar.setTitle(title);
        titleBar.setLeftButtonText(getString(R.string.iconf_back));
        titleBar.setLeftButtonListener(backListener);
        // The city button is set up only when a city name is given; otherwise the right-2 button
        // is left as it was. Its view is kept in cityTextView so showCityView can update it later.
        if (!TextUtils.isEmpty(cityName)) {
            titleBar.setRight2ButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startPickCityActivity();
                }
            });
            titleBar.getRight2Button().setVisibility(View.VISIBLE);
            titleBar.getRight2ButtonView().setVisibility(View.VISIBLE);
            cityTextView = titleBar.getRight2ButtonView();
            formatCity(cityTextView, cityName, R.string.iconf_down_arrow_73);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The status bar style is reapplied on becoming visible, but only once a presenter exists
        // and only in normal list mode.
        if(!hidden&&presenter!=null&& ICinemaListView.CinemaListMode.NORMAL_LIST == presenter.getListMode()){
            StatusBarUtils.applyStatusBarStyle(this, true);
        }
    }

    @Override
    protected void onUTBanner(BannerMo bannerMo) {

    }

    @Override
    protected void onUTAction(String actionId) {

    }

    @Override
    protected void startPickCityActivity() {
        // The presenter's city bundle is forwarded with KEY_SEL_REGION_TEMP set to true, and the
        // pick returns under request code 1. The slide-in animation is applied only while the
        // fragment is still active.
        Intent intent = new Intent();
        intent.putExtras(presenter.getJumpCityBundle());
        intent.putExtra("KEY_SEL_REGION_TEMP", true);
        intent.setClass(ImageLoader2.getInstance().getContext(), RegionListActivity.class);
        startActivityForResult(intent, 1);
        if (ActivityUtils.isFragmentActive(this))
            getActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_empty);
    }

    @Override
    protected void formatCity(View textView, String cityName, int iconResId) {
        // Sets the formatted city name plus a trailing space at size 16, followed by the icon
        // glyph string at size 8. A null view is ignored.
        if (textView != null) {
            ((TextView) textView).setText(ExtStringUtil.getMixSizeString(16,
                    ExtStringUtil.formatCityNameToShow(cityName) + " ",
                    8,
                    getResources().getString(iconResId)));
        }
    }

    @Override
    protected void showLoginItem() {
        // The login row is never added here. It is removed only when it is already in the list and
        // the session is valid; every other combination leaves the list unchanged.
        boolean containLoginItem = recyclerAdapter.indexOfItem(LoginItem.class)>=0;
        boolean isSessionValid = loginExtService.checkSessionValid();
        if (containLoginItem||isSessionValid) {
            if (containLoginItem&&isSessionValid) {
                recyclerAdapter.removeItem(LoginItem.class);
            }
        }
    }

    @Override
    public void showCityView(String cityName) {
        formatCity(cityTextView, cityName, R.string.iconf_down_arrow_73);
    }

    @Override
    public void gotoScheduleList(Bundle bundle) {
        MainTabNavigator.navigateTo(this, "selectschedule", bundle);
    }

    @Override
    public void gotoSelectSeat(Bundle bundle, String what) {
        // An empty target opens the seat picker page with the bundle. Otherwise the target is
        // opened as a URL, and the bundle is not used.
        if (TextUtils.isEmpty(what)) {
            MainTabNavigator.navigateTo(this, "seatpick",
                    bundle);
        } else {
            MainTabNavigator.navigateByUrl(getActivity(), what, false);
        }
    }

    @Override
    public void gotoBanner(String actionUrl,String feature) {

    }

    @Override
    public void gotoSearchCinema(Bundle bundle) {

    }

    @Override
    public void gotoAmapCinema(Bundle bundle) {

    }

    @Override
    public void showEmptyView(@NonNull String emptyText, @NonNull String from) {
        // The passed text and source are not shown. The message always names the filter from the
        // arguments, and the state's button is hidden.
        getStateHelper().showState(new CommonState("EmptyState").setMessage(
                getString(R.string.cinema_dont_support_member_filter, filterMemberSupportName)
        ).setButtonVisible(false));
    }

    @Override
    public void hideLoadingView() {
        super.hideLoadingView();
        // swipeLayout is created in initViewContent, so this call relies on that having run first.
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void fillDataIntoHolder(List<CinemaMo> cinemaMos, int netCallCount) {

    }

    @Override
    public void updateDataInHolder(List<CinemaMo> cinemaList) {

    }

    @Override
    public void utFilmSelectSchedule(String showFilmId, String showFilmName, int page, int state, int index) {

    }

    @Override
    public String getTitle() {
        // An empty title argument falls back to the base class title.
        return !TextUtils.isEmpty(title) ? title : super.getTitle();
    }

    @Override
    public boolean canScrollUp() {
        // Returns true whenever a load is running or any state other than CoreState is shown. Only
        // when content is settled does it ask the recycler view whether it can scroll up
        // (direction -1).
        if(!presenter.isLoading()&&"CoreState".equals(childStateHelper.getCurrentState())){
            return ViewCompat.canScrollVertically(recyclerView,-1);
        }
        return true;
    }

}
