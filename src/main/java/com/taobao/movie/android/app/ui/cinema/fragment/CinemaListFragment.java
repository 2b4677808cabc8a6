/*
 * Shows a cinema list screen: it builds the title bar with back, city, search and location
 * buttons, wraps the state view in a pull-to-refresh layout, and turns user actions into page
 * routes, tracking events or calls on the CinemaListPresenter made by createPresenter. Reloads
 * come from a swipe, EventBus strings starting with BROADCAST_CINEMA_STATUS_CHANGED,
 * UnionCardBroadcast events, a member-card local broadcast and region changes; the registrations
 * made in onCreate and initViewContent are undone in onDestroy. Each method first asks
 * InstrumentAPI.support about its own key and, if true, passes its arguments to surgeon$dispatch
 * instead of running its body.
 */
package com.taobao.movie.android.app.ui.cinema.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.cornerstone.common.IRegionChangeListener;
import com.alibaba.pictures.cornerstone.common.RegionMo;
import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy;
import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.biz.util.UnionCardBroadcast;
import com.taobao.movie.android.app.oscar.ui.cinema.datamanager.SuitableCinemaListDataProvider;
import com.taobao.movie.android.app.oscar.ui.cinema.event.AmapCinemaListEvent;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.CinemaFilterContainer;
import com.taobao.movie.android.app.presenter.cinema.CinemaListPresenter;
import com.taobao.movie.android.app.trade.MoviePageRouter;
import com.taobao.movie.android.app.ui.cinema.view.LoginItem;
import com.taobao.movie.android.app.vinterface.cinema.ICinemaListView;
import com.taobao.movie.android.common.constants.AdvertiseCode;
import com.taobao.movie.android.commonui.component.lcee.LceeBasePresenter;
import com.taobao.movie.android.commonui.utils.ImmersionStatusBar;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.TMSwipeRefreshLayout;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTUtil;
import com.taobao.movie.android.sdk.infrastructure.usertrack.ViewOnClickListener;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.ExtStringUtil;
import com.taobao.movie.android.utils.LogUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

import unnamed.LocalBroadcastHelper;

public class CinemaListFragment extends CinemaListBaseFragment implements TMSwipeRefreshLayout.ICanScrollUp {
    /**
     * Read at the top of every method of this class, each with its own string key, e.g. "5" for
     * initViewContent and "2" for onCreate.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Divider found in initViewContent and set to GONE (8) when the presenter is in NORMAL_LIST
     * mode.
     */
    private View line;
    /**
     * Set as the left-2 title button listener by showTitleBar when a city name is given; it opens
     * the city picker with the presenter's city code bundle.
     */
    protected View.OnClickListener pickCityListener = new ViewOnClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClicked(View view) {
            ISurgeon ipChange = $surgeonFlag;
            if (InstrumentAPI.support(ipChange, "1")) {
                ipChange.surgeon$dispatch("1", new Object[]{this, view});
                return;
            }
            // One tap sends two click events under different names but the same spm "top.city",
            // and only then opens the city picker.
            DogCat dogCat = DogCat.INSTANCE;
            dogCat.clickEvent().setEventName("SelectCityClicked").setSpm("top.city").send();
            dogCat.clickEvent().setEventName("City_Click").setSpm("top.city").send();
            MoviePageRouter.INSTANCE.gotoPickCityActivity(CinemaListFragment.this.getBaseActivity(),
                    ((CinemaListPresenter) CinemaListFragment.this.presenter).getCityCode2Bundle());
        }
    };
    /**
     * Created in initViewContent and null until then, so hideLoadingView depends on
     * initViewContent having run.
     */
    protected TMSwipeRefreshLayout swipeLayout;
    /**
     * Found in initViewContent and reassigned in showTitleBar; before initViewContent it is null
     * and getMTitleBar returns null.
     */
    protected MTitleBar titleBar;

    private boolean isListEmpty(List list) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "1")) {
            return ((Boolean) ipChange.surgeon$dispatch("1", new Object[]{this, list})).booleanValue();
        }
        // True for a null list or one of size 0.
        return list == null || list.size() == 0;
    }

    /**
     * Hooked into the swipe layout by initViewContent. Only while the presenter's use case is not
     * done and the state helper shows "CoreState" does this report the recycler's real ability to
     * scroll up (direction -1); in every other case, e.g. in LoadingState or after the use case is
     * done, it reports true.
     */
    @Override
    public boolean canScrollUp() {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "12")) {
            return ((Boolean) ipChange.surgeon$dispatch("12", new Object[]{this})).booleanValue();
        } else if (!this.presenter.isUseCaseDone() && "CoreState".equals(this.childStateHelper.getState())) {
            return ViewCompat.canScrollVertically(this.recyclerView, -1);
        } else {
            return true;
        }
    }

    /**
     * Appends to, rather than replaces, the all-items list of the data provider instance chosen by
     * i, so passing the same list twice adds its cinemas twice.
     */
    @Override
    public void fillDataIntoHolder(List<CinemaMo> list, int i) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "13")) {
            ipChange.surgeon$dispatch("13", new Object[]{this, list, i});
            return;
        }
        SuitableCinemaListDataProvider.getsInstance(i).getDataHolder().allItems.addAll(list);
    }

    /**
     * Does nothing for a null view; a non-null view must be a TextView. The text pairs 16 with the
     * city display text plus one trailing space, and 8 with the string resource i, e.g. the city
     * name followed by the down-arrow icon string used by showCityView.
     */
    @Override
    protected void formatCity(View view, String str, int i) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "19")) {
            ipChange.surgeon$dispatch("19", new Object[]{this, view, str, i});
        } else if (view != null) {
            ((TextView) view).setText(ExtStringUtil.buildSizedText(16, ExtStringUtil.toDisplayText(str) + " ", 8, getResources().getString(i)));
        }
    }

    /**
     * Each call re-applies the bar's style through updateStyle before returning the field.
     */
    @Override
    public MTitleBar getMTitleBar() {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "6")) {
            return (MTitleBar) ipChange.surgeon$dispatch("6", new Object[]{this});
        }
        MTitleBar mTitleBar = this.titleBar;
        if (mTitleBar != null) {
            mTitleBar.updateStyle();
        }
        return this.titleBar;
    }

    @Override
    public void gotoAmapCinema(Bundle bundle) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "22")) {
            ipChange.surgeon$dispatch("22", new Object[]{this, bundle});
        } else {
            MoviePageRouter.navigate(getContext(), "cinemalistamap", bundle);
        }
    }

    @Override
    public void gotoBanner(String str, String str2) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "21")) {
            ipChange.surgeon$dispatch("21", new Object[]{this, str, str2});
        } else {
            MoviePageRouter.openBanner(getBaseActivity(), str, str2);
        }
    }

    @Override
    public void gotoScheduleList(Bundle bundle) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "24")) {
            ipChange.surgeon$dispatch("24", new Object[]{this, bundle});
        } else {
            MoviePageRouter.navigate(getContext(), "selectschedule", bundle);
        }
    }

    @Override
    public void gotoSearchCinema(Bundle bundle) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "23")) {
            ipChange.surgeon$dispatch("23", new Object[]{this, bundle});
        } else {
            MoviePageRouter.navigate(getContext(), "searchcinema", bundle);
        }
    }

    /**
     * An empty or null URL opens the "seatpick" route with the bundle; otherwise the URL goes to
     * the navigator and the bundle is not used.
     */
    @Override
    public void gotoSelectSeat(Bundle bundle, String str) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "25")) {
            ipChange.surgeon$dispatch("25", new Object[]{this, bundle, str});
        } else if (TextUtils.isEmpty(str)) {
            MoviePageRouter.navigate(getContext(), "seatpick", bundle);
        } else {
            Cornerstone.getNavigator().handleUrl(getActivity(), str);
        }
    }

    /**
     * Stops the swipe spinner after the base class hides loading, so a pull-to-refresh ends
     * together with the loading state.
     */
    @Override
    public void hideLoadingView() {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "11")) {
            ipChange.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        super.hideLoadingView();
        this.swipeLayout.setRefreshing(false);
    }

    /**
     * Runs super first, then finds the title bar and divider, moves the state helper's view into a
     * new swipe layout, registers the region listener and member-card receiver that onDestroy
     * removes, and ends in LoadingState.
     */
    @Override
    public void initViewContent(View view, Bundle bundle) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "5")) {
            ipChange.surgeon$dispatch("5", new Object[]{this, view, bundle});
            return;
        }
        super.initViewContent(view, bundle);
        ImmersionStatusBar.fitDecorateView(getActivity(), getOverallView().findViewById(R.id.decorate_view));
        MTitleBar mTitleBar = (MTitleBar) getOverallView().findViewById(R.id.title_bar);
        this.titleBar = mTitleBar;
        mTitleBar.setOnDoubleClickListener(this);
        this.line = view.findViewById(R.id.line);
        if (ICinemaListView.CinemaListMode.NORMAL_LIST == this.presenter.getListMode()) {
            this.line.setVisibility(8);
        }
        // The swipe layout becomes the parent of the state view, so whatever state the helper
        // shows sits inside the pull-to-refresh layout.
        TMSwipeRefreshLayout tMSwipeRefreshLayout = new TMSwipeRefreshLayout(getActivity());
        this.swipeLayout = tMSwipeRefreshLayout;
        tMSwipeRefreshLayout.addView(this.childStateHelper.getStateView());
        // A user pull reloads with loadData(true), while the event- and broadcast-driven reloads
        // in this class pass false.
        this.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onRefresh() {
                ISurgeon ipChange2 = $surgeonFlag;
                if (InstrumentAPI.support(ipChange2, "1")) {
                    ipChange2.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                ((CinemaListPresenter) CinemaListFragment.this.presenter).loadData(true);
            }
        });
        this.swipeLayout.setCanScrollUpCallback(this);
        // Inserted at index 0 with MATCH_PARENT (-1) width and height, so it fills the container
        // and comes first among its children.
        this.pullRefreshContainer.addView(this.swipeLayout, 0, new RelativeLayout.LayoutParams(-1, -1));
        RegionInfoProxy.INSTANCE.registerRegionChangeListener(this.cityChangeBroadcastReceiver);
        // The receiver is registered only for this action, and onReceive checks the same action
        // string again.
        LocalBroadcastHelper.register("NEBULANOTIFY_MCardPaySuccess", LocalBroadcastManager.getInstance(getActivity()), this.memberCardReceiver);
        updateUTPageProperties(this.presenter.buildTrackProperties());
        // Starts in LoadingState; hideLoadingView later also clears the swipe spinner.
        getStateHelper().showState("LoadingState");
    }

    @Override
    public void onCreate(Bundle bundle) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "2")) {
            ipChange.surgeon$dispatch("2", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        ImmersionStatusBar.setStatusBarDarkMode(this, true);
        getStateHelper().getStateConfig().setOverlayView((ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.overlay_common_layout, (ViewGroup) null));
        setUTPageEnable(true);
        // Registers this fragment on the default EventBus so both onEventMainThread methods
        // receive events on the main thread; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        setUTPageName(this.presenter.getPageName());
    }

    @Override
    public void onDestroy() {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "3")) {
            ipChange.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // Removes the EventBus, member-card and region registrations made in onCreate and
        // initViewContent after the base class has run its own onDestroy.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.memberCardReceiver);
        RegionInfoProxy.INSTANCE.unregisterRegionChangeListener(this.cityChangeBroadcastReceiver);
    }

    public void onEventMainThread(String str) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "27")) {
            ipChange.surgeon$dispatch("27", new Object[]{this, str});
        } else if (str.startsWith("BROADCAST_CINEMA_STATUS_CHANGED")) {
            this.presenter.loadData(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean z) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "9")) {
            ipChange.surgeon$dispatch("9", new Object[]{this, Boolean.valueOf(z)});
            return;
        }
        // When the fragment becomes visible again (z false) in NORMAL_LIST mode, the dark status
        // bar set in onCreate is re-applied; a null presenter skips this.
        super.onHiddenChanged(z);
        LceeBasePresenter lceeBasePresenter = this.presenter;
        if (lceeBasePresenter != null && !z && ICinemaListView.CinemaListMode.NORMAL_LIST == ((CinemaListPresenter) lceeBasePresenter).getListMode()) {
            ImmersionStatusBar.setStatusBarDarkMode(this, true);
        }
    }

    @Override
    public void onResume() {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "8")) {
            ipChange.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        super.onResume();
        this.presenter.getListMode();
        ICinemaListView.CinemaListMode cinemaListMode = ICinemaListView.CinemaListMode.NORMAL_LIST_WITH_MOVIE;
    }

    @Override
    protected void onUTAction(String str) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "16")) {
            ipChange.surgeon$dispatch("16", new Object[]{this, str});
        } else {
            // Delegates tracking of the named action to onUTButtonClick.
            onUTButtonClick(str);
        }
    }

    @Override
    protected void onUTBanner(BannerMo bannerMo) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "18")) {
            ipChange.surgeon$dispatch("18", new Object[]{this, bannerMo});
            return;
        }
        // NORMAL_LIST mode reports CINEMA_LIST_BANNER, any other mode SHOW_CINEMA_BANNER, together
        // with the presenter's city code and the banner id; bannerMo must not be null.
        UTUtil.trackBannerClick(this.presenter.getCityCode2(), ICinemaListView.CinemaListMode.NORMAL_LIST == this.presenter.getListMode() ? AdvertiseCode.CINEMA_LIST_BANNER.toString() : AdvertiseCode.SHOW_CINEMA_BANNER.toString(), bannerMo.id);
    }

    @Override
    public void showCityView(String str) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "10")) {
            ipChange.surgeon$dispatch("10", new Object[]{this, str});
            return;
        }
        // Re-renders the city label that showTitleBar stored; if cityTextView is still null,
        // formatCity does nothing.
        formatCity(this.cityTextView, str, R.string.icon_font_arrow_down);
    }

    @Override
    protected void showLoginItem() {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "20")) {
            ipChange.surgeon$dispatch("20", new Object[]{this});
            return;
        }
        // The condition below reduces to z && isLogin: the item is removed only when it is present
        // and the user is logged in, e.g. present but logged out keeps it, and this method never
        // adds one.
        boolean z = this.recyclerAdapter.indexOfItem(LoginItem.class) >= 0;
        boolean isLogin = LoginManagerProxy.INSTANCE.isLogin();
        // removes the login item once the user is logged in
        if ((z || isLogin) && z && isLogin) {
            this.recyclerAdapter.removeItem(LoginItem.class);
        }
        LogUtil.log(CinemaListBaseFragment.TAG, "showLoginItem");
    }

    @Override
    public void showTips(int i, String str, List<String> list) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "28")) {
            ipChange.surgeon$dispatch("28", new Object[]{this, i, str, list});
        } else if (this.cinemaFilterContainer != null && this.cinemaFilterContainer.getFeatureFilter() != null && this.cinemaFilterContainer.getFeatureFilter().getFilterValueView() != null && getBaseActivity() != null) {
            TextView textView = (TextView) this.memberTips.findViewById(R.id.pop_text);
            if (textView != null) {
                this.memberTips.setVisibility(0);
                textView.setText(str);
                ((CinemaListPresenter) this.presenter).clearMemberTips(list);
                textView.setOnClickListener(new View.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(View view) {
                        ISurgeon ipChange2 = $surgeonFlag;
                        if (InstrumentAPI.support(ipChange2, "1")) {
                            ipChange2.surgeon$dispatch("1", new Object[]{this, view});
                        } else {
                            CinemaListFragment.this.memberTips.setVisibility(8);
                        }
                    }
                });
            }
        }
    }

    /**
     * z shows the back button, a non-empty str2 shows the city button with that name, z3 sets the
     * search button and z4 the location button; false for z3 or z4 leaves those right buttons as
     * they were instead of hiding them.
     */
    @Override
    public void showTitleBar(String str, String str2, boolean z, boolean z2, boolean z3, boolean z4) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "7")) {
            ipChange.surgeon$dispatch("7", new Object[]{this, str, str2, z, z2, z3, z4});
            return;
        }
        // getMTitleBar returns the bar found in initViewContent with its style refreshed, so this
        // needs initViewContent to have run.
        MTitleBar mTitleBar = getMTitleBar();
        this.titleBar = mTitleBar;
        mTitleBar.setType(2);
        this.titleBar.setTitle(str);
        if (z) {
            this.titleBar.getLeftButton().setVisibility(0);
            this.titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
            this.titleBar.setLeftButtonListener(this.backListener);
        } else {
            this.titleBar.getLeftButton().setVisibility(8);
        }
        if (!TextUtils.isEmpty(str2)) {
            this.titleBar.setLeft2ButtonListener(this.pickCityListener);
            this.titleBar.getLeft2Button().setVisibility(0);
            // Stores the city button's text view so showCityView can later rewrite it.
            this.cityTextView = this.titleBar.getLeft2ButtonView();
            formatCity(this.cityTextView, str2, R.string.icon_font_arrow_down);
        } else {
            this.titleBar.getLeft2Button().setVisibility(8);
        }
        if (z3) {
            this.titleBar.setRightButtonText(getString(R.string.icon_font_search));
            this.titleBar.setRightButtonListener(this.searchListener);
        }
        if (z4) {
            this.titleBar.setRight2ButtonText(getString(R.string.icon_font_location));
            this.titleBar.setRight2ButtonListener(this.amapListener);
        }
    }

    @Override
    protected void startPickCityActivity() {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "17")) {
            ipChange.surgeon$dispatch("17", new Object[]{this});
            return;
        }
        // Opens the same city picker as pickCityListener but sends no click events.
        MoviePageRouter.INSTANCE.gotoPickCityActivity(getBaseActivity(), this.presenter.getCityCode2Bundle());
    }

    @Override
    public void updateDataInHolder(List<CinemaMo> list) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "14")) {
            ipChange.surgeon$dispatch("14", new Object[]{this, list});
            return;
        }
        // Hands the list to AmapCinemaListEvent subscribers instead of storing it here; the second
        // value is 1 only in NORMAL_LIST_WITH_MOVIE mode and 0 in any other mode.
        EventBus eventBus = EventBus.getDefault();
        AmapCinemaListEvent amapCinemaListEvent = new AmapCinemaListEvent(list,
                this.presenter.getListMode() != ICinemaListView.CinemaListMode.NORMAL_LIST_WITH_MOVIE ? 0 : 1);
        eventBus.post(amapCinemaListEvent);
    }

    @Override
    public void utFilmSelectSchedule(String str, String str2, int i, int i2, int i3) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "15")) {
            ipChange.surgeon$dispatch("15", new Object[]{this, str, str2, i, i2, i3});
        } else {
            // Passes all five values unchanged to the tracking utility.
            UTUtil.trackFilmSelectSchedule(str, str2, i, i2, i3);
        }
    }

    /**
     * Registered in initViewContent; on any region change it closes the filter window if one
     * exists and resets the presenter's region with selectRegion(null), ignoring the RegionMo
     * passed in.
     */
    private IRegionChangeListener cityChangeBroadcastReceiver = new IRegionChangeListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onRegionChange(@Nullable RegionMo regionMo) {
            ISurgeon ipChange = $surgeonFlag;
            if (InstrumentAPI.support(ipChange, "1")) {
                ipChange.surgeon$dispatch("1", new Object[]{this, regionMo});
                return;
            }
            CinemaFilterContainer cinemaFilterContainer = CinemaListFragment.this.cinemaFilterContainer;
            if (cinemaFilterContainer != null) {
                cinemaFilterContainer.hideWindow();
            }
            ((CinemaListPresenter) CinemaListFragment.this.presenter).selectRegion(null);
        }
    };
    /**
     * Registered for the NEBULANOTIFY_MCardPaySuccess action in initViewContent; any other intent
     * is ignored, and a match reloads with loadData(false).
     */
    protected BroadcastReceiver memberCardReceiver = new BroadcastReceiver() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onReceive(Context context, Intent intent) {
            ISurgeon ipChange = $surgeonFlag;
            if (InstrumentAPI.support(ipChange, "1")) {
                ipChange.surgeon$dispatch("1", new Object[]{this, context, intent});
            } else if ("NEBULANOTIFY_MCardPaySuccess".equals(intent.getAction())) {
                ((CinemaListPresenter) CinemaListFragment.this.presenter).loadData(false);
            }
        }
    };

    public void onEventMainThread(UnionCardBroadcast unionCardBroadcast) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "26")) {
            ipChange.surgeon$dispatch("26", new Object[]{this, unionCardBroadcast});
        } else if (isAdded()) {
            this.presenter.loadData(false);
        }
    }

    @Override
    public CinemaListPresenter createPresenter() {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "4")) {
            return (CinemaListPresenter) ipChange.surgeon$dispatch("4", new Object[]{this});
        }
        // Builds the presenter from the fragment's arguments bundle; elsewhere in this class the
        // presenter field is cast back to CinemaListPresenter.
        return new CinemaListPresenter(getArguments());
    }
}
