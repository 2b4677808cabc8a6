/*
 * Shows a list of cinemas for one activity and item in the current city, optionally narrowed to a
 * single area. initParams in onCreate gets a data provider keyed by this fragment's hashCode, and
 * initViewContent builds the views and then calls updateRegion, which needs that provider to set
 * the region before the query and the page properties can use its city code. Query results come
 * back through notifyDataChanged, which either shows a full-screen state or rebuilds the rows
 * through updateCinemas. The city button opens a picker with request code 1, whose result returns
 * through onActivityResult and sets the shared regionUpdated flag that updateRegion reads and
 * clears.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.SearchCinemaActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.datamanager.CinemaDataObserver;
import com.taobao.movie.android.app.oscar.ui.cinema.datamanager.CinemaListDataHolder;
import com.taobao.movie.android.app.oscar.ui.cinema.datamanager.SuitableCinemaListDataProvider;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.ShowMyLocationView;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.SuitableFilterListPopupWindow;
import com.taobao.movie.android.app.vinterface.cinema.ICinemaListView;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.RecyclerItemDecoration;
import com.taobao.movie.android.commonui.widget.TMSwipeRefreshLayout;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.android.utils.TextSpanUtils;
import com.taobao.movie.statemanager.manager.StateEventListener;
import com.taobao.movie.statemanager.state.StateProperty;

import de.greenrobot.event.EventBus;

import java.util.Properties;

import unnamed.CinemaChildItem;
import unnamed.CinemaFilterBuilder;
import unnamed.LoginBindListener;
import unnamed.LoginManagerProxy;
import unnamed.ImmersionStatusBar;
import unnamed.NetErrorView;
import unnamed.PageRouter2;
import unnamed.StateInfo;
import unnamed.StringConcatUtils;
import unnamed.UiUtils;
import unnamed.DensityUtil4;
import unnamed.ViewAnimations;

public class SuitableCinemaListFragment extends StateManagerFragment implements CinemaDataObserver, TMSwipeRefreshLayout.ICanScrollUp, StateEventListener {
    /**
     * Every method and listener starts with the same check: when InstrumentAPI.support reports
     * that the installed surgeon handles the given index string, the arguments go to
     * surgeon$dispatch and the normal body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Cache key for the filter badge point; the shown code only ever writes false to it, when the
     * filter is opened.
     */
    private static final String Filter_Point_Key = "showFilterPoint";
    /**
     * Passed unchanged as the field-list argument of every queryItemCinema call made by
     * requestData.
     */
    private static final String field = "i:id;cinemaName;regionName;address;distance;showMark;specialFlag;activities;scheduleCloseTime;minSeatPrice;availableScheduleCount;supportDate;availableTodayScheduleCount;availableCouponCount;refundableTimeBeforeOpen;supportListRefundDesc;refundDesc;supportFLag;specialRemind;specialSchedules;shows;dolbyHall;cinemaSeatPrice;latitude;longitude";
    /**
     * The area bar's visibility is the area filter itself: getSelectedArea returns areaContent's
     * text only while areaView is VISIBLE.
     */
    private TextView areaContent;
    private MIconfontTextView areaClose;
    private View areaView;
    private long activityId;
    private CinemaFilterBuilder dataFilter;
    private CinemaListDataHolder dataHolder;
    private LocalBroadcastManager broadcastManager;
    private SuitableFilterListPopupWindow filterListPopupWindow;
    /**
     * Fixed at SIMPLE_LIST, so the title choice, each CinemaChildItem and the search intent all
     * receive this mode.
     */
    private final ICinemaListView.CinemaListMode listMode = ICinemaListView.CinemaListMode.SIMPLE_LIST;
    private RecyclerView recyclerView;
    private TMSwipeRefreshLayout swipeLayout;
    private MTitleBar titleBar;
    private CustomRecyclerAdapter recyclerAdapter;
    /**
     * City used for every query; it stays null until updateRegion or the city picker result sets
     * it, and requestData does nothing while it is null.
     */
    private RegionMo region;
    private View cityTextView;
    private ShowMyLocationView locationView;
    private String movieName;
    private long itemId;
    /**
     * Keyed by this.hashCode(); the same key goes to the search screen and is passed to destory in
     * onDestroy.
     */
    private SuitableCinemaListDataProvider dataProvider;
    private TextView emptyView;
    /**
     * Last scroll state handled, so the location view is hidden or shown only once per change
     * between idle and moving.
     */
    private int currentRviewStat;
    /**
     * Set by onActivityResult so that the next updateRegion keeps the city the user picked instead
     * of resetting it to the provider's user region; updateRegion always clears it afterwards.
     */
    private boolean regionUpdated;
    /**
     * True only between a swipe refresh and the next notifyDataChanged, so preLoad does not cover
     * the list with the loading state during a pull refresh.
     */
    private boolean pullRefreshing;
    private boolean hasNotShow;

    private View.OnClickListener backListener = new View.OnClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClick(View v) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, v});
            } else {
                getBaseActivity().onBackPressed();
            }
        }
    };
    private View.OnClickListener cityChangeListener = new View.OnClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClick(View v) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, v});
            } else {
                // Records two tracking events for the same click before opening the city picker.
                onUTButtonClick("City_Click");
                onUTButtonClick("SelectCityClicked");
                startCityListActivity();
            }
        }
    };
    private View.OnClickListener searchListener = new View.OnClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClick(View v) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, v});
                return;
            }
            // The search screen gets the current city, list mode, provider key and coupon id
            // through setIntentParams.
            onUTButtonClick("Search_Click");
            Intent searchIntent = new Intent();
            searchIntent.setClass(getBaseActivity(), SearchCinemaActivity.class);
            setIntentParams(searchIntent);
            startActivity(searchIntent);
        }
    };
    private View.OnClickListener filterListener = new View.OnClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClick(View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, view});
                return;
            }
            onUTButtonClick("Filter_Click");
            // The filter opens only while the list itself is shown; in loading, empty or error
            // states the click only records the tracking event.
            if (TextUtils.equals("CoreState", getState())) {
                // Opening the filter once clears the stored badge flag and sets the badge count to
                // 0.
                MovieCacheSet.getDefault().putBoolean(Filter_Point_Key, false);
                getMTitleBar().getRight2BadgeView().setStyleAndMsgCount(BadgeView.STYLE_POINT, 0);
                // The popup and its item listener are created once, on first use, and reused on
                // later clicks.
                if (filterListPopupWindow == null) {
                    filterListPopupWindow = new SuitableFilterListPopupWindow(getBaseActivity());
                    filterListPopupWindow.setFilterIcon(titleBar.getRight2ButtonView(), getString(R.string.icon_font_filter), getString(R.string.icon_font_filter_selected));
                    filterListPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                    filterListPopupWindow.setAnimationStyle(R.style.alpha_in_out_style);
                    filterListPopupWindow.setOutsideTouchable(true);
                    filterListPopupWindow.setOnItemClickListener(new SuitableFilterListPopupWindow.OnItemClickListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void OnItemClick(SuitableFilterListPopupWindow.FilterItem item, int position) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "1")) {
                                surgeon.surgeon$dispatch("1", new Object[]{this, item, position});
                                return;
                            }
                            // Picking the item whose name equals this fixed literal hides the area
                            // bar, so getSelectedArea returns null and no area filter applies; any
                            // other name is shown in the bar and becomes the filter.
                            if (TextUtils.equals("全部区域", item.name)) {
                                areaView.setVisibility(View.GONE);
                            } else {
                                areaContent.setText(item.name);
                                areaView.setVisibility(View.VISIBLE);
                            }
                            // The list is then rebuilt locally from the held data; changing the
                            // area sends no new query.
                            filterListPopupWindow.dismiss();
                            updateCinemas();
                        }
                    });
                }
                // The area list is rebuilt on every open from the current data, with the current
                // selection passed in.
                filterListPopupWindow.setListData(dataFilter.buildAreaFilter(getSelectedArea()));
                filterListPopupWindow.showAsDropDown(titleBar);
            }
        }
    };
    private LoginBindListener loginBroadCastReceiver = new LoginBindListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onLoginSuccess() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
            } else {
                // A login or logout triggers a fresh query (refresh true, platform false) so
                // results follow the new account state.
                requestData(true, false);
            }
        }

        @Override
        public void onLoginOut() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this});
            } else {
                requestData(true, false);
            }
        }
    };

    /**
     * Defaults used when the arguments bundle is absent: ids 0 and an empty movie name.
     */
    public SuitableCinemaListFragment() {
        this.currentRviewStat = 0;
        this.regionUpdated = false;
        this.pullRefreshing = false;
        this.hasNotShow = true;
        this.movieName = "";
        this.activityId = 0L;
        this.itemId = 0L;
    }

    /**
     * Sets the city button text to a sized spannable made from the spec string, the city followed
     * by a space, and the icon-font glyph; a null view is ignored.
     */
    private void formatCity(View textView, String city, int iconFontId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, textView, city, Integer.valueOf(iconFontId)});
        } else if (textView == null) {
        } else {
            ((TextView) textView).setText(TextSpanUtils.createSizedSpannable("16,10", StringConcatUtils.concat(city, " "), this.getResources().getString(iconFontId)));
        }
    }

    /**
     * Returns the area name shown in the bar, or null when the bar is hidden, which updateCinemas
     * and buildAreaFilter treat as the current selection.
     */
    private String getSelectedArea() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "21") ? (String) surgeon.surgeon$dispatch("21", new Object[]{this}) : this.areaView.getVisibility() == View.VISIBLE ? this.areaContent.getText().toString() : null;
    }

    /**
     * Toast text for errors while a list is already shown: 70003 gets its own message; 40000,
     * 40001, 51000 and every other code get the generic system-failure text.
     */
    private String getToastString(int returnCode) {
        ISurgeon surgeon = $surgeonFlag;
        String concat;
        if (InstrumentAPI.support(surgeon, "20")) {
            return (String) surgeon.surgeon$dispatch("20", new Object[]{this, Integer.valueOf(returnCode)});
        } else {
            switch (returnCode) {
                case 40000:
                case 40001:
                case 51000:
                    concat = getString(R.string.error_system_failure);
                    break;
                case 70003:
                    concat = getString(R.string.error_message_70003);
                    break;
                default:
                    concat = getString(R.string.error_system_failure);
                    break;
            }
            return concat;
        }
    }

    /**
     * Run from onCreate before any view exists. If the bundle is present but lacks "showname",
     * movieName becomes whatever getString returns for a missing key; the null check on
     * dataProvider means the provider, its observer registration and the filter builder are set up
     * only once per instance.
     */
    private void initParams() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "7")) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                this.activityId = bundle.getLong("KEY_OSCAR_ACTIVITY_ID", 0L);
                this.itemId = bundle.getLong("KEY_OSCAR_ITEM_ID", 0L);
                this.movieName = bundle.getString("showname");
            }
            if (this.dataProvider == null) {
                this.dataProvider = SuitableCinemaListDataProvider.getsInstance(this.hashCode());
                this.dataProvider.registerDataObserver(this, false);
                this.dataHolder = this.dataProvider.getDataHolder();
                this.dataFilter = new CinemaFilterBuilder(this.dataHolder);
            }
        } else {
            surgeon.surgeon$dispatch("7", new Object[]{this});
        }
    }

    /**
     * Wires the title bar: right button is search, second right is the area filter, left is back
     * and second left is the city picker, whose view is kept in cityTextView for formatCity. With
     * listMode fixed at SIMPLE_LIST, the first title branch applies and the suitable-cinema title
     * string is used.
     */
    private void initTitleBar(MTitleBar titleBar) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, titleBar});
        } else if (titleBar == null) {
        } else {
            titleBar.setRightButtonText(getString(R.string.icon_font_search));
            titleBar.setRightButtonListener(this.searchListener);
            titleBar.setRight2ButtonText(getString(R.string.icon_font_filter));
            titleBar.setRight2ButtonListener(this.filterListener);
            titleBar.setType(2);
            if (TextUtils.isEmpty(this.movieName) || ICinemaListView.CinemaListMode.SIMPLE_LIST == this.listMode) {
                titleBar.setTitle((ICinemaListView.CinemaListMode.SIMPLE_LIST == this.listMode) ? getString(R.string.title_suitable_cinema_list) : getString(R.string.title_cinema));
            } else {
                titleBar.setTitle(this.movieName);
            }
            titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
            titleBar.setLeftButtonListener(this.backListener);
            titleBar.setLeft2ButtonListener(this.cityChangeListener);
            titleBar.getLeft2Button().setVisibility(View.VISIBLE);
            this.cityTextView = titleBar.getLeft2ButtonView();
        }
    }

    /**
     * Maps a failed query's code to a full-screen state. 2 becomes the network-error state; 56003
     * becomes an EmptyState whose button opens the city picker through onEventListener; 40000,
     * 40001, 51000, 70003 and all other codes become an ExceptionState with a retry button, with
     * 51000 and 70003 using their own messages.
     */
    private StateProperty processReturnCode(int returnCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            return (StateProperty) surgeon.surgeon$dispatch("19", new Object[]{this, Integer.valueOf(returnCode)});
        }
        StateProperty stateProperty;
        String strErrorMsg;
        switch (returnCode) {
            case 2:
                stateProperty = new NetErrorView.NetErrorStateProperty();
                break;
            case 40000:
            case 40001:
                StateInfo info1 = new StateInfo("ExceptionState");
                info1.message = getString(R.string.error_system_failure);
                info1.buttonText = getString(R.string.error_network_btn);
                stateProperty = info1;
                break;
            case 51000:
                strErrorMsg = getString(R.string.error_system_cinema_51000);
                StateInfo info2 = new StateInfo("ExceptionState");
                info2.message = strErrorMsg;
                info2.buttonText = getString(R.string.error_network_btn);
                stateProperty = info2;
                break;
            case 56003:
                StateInfo info = new StateInfo("EmptyState");
                info.message = getString(R.string.error_city_not_support_seat);
                info.buttonText = "切换城市";
                stateProperty = info;
                break;
            case 70003:
                StateInfo info3 = new StateInfo("ExceptionState");
                info3.message = getString(R.string.error_message_70003);
                info3.buttonText = getString(R.string.error_network_btn);
                stateProperty = info3;
                break;
            default:
                strErrorMsg = getString(R.string.error_system_failure);
                StateInfo info4 = new StateInfo("ExceptionState");
                info4.message = strErrorMsg;
                info4.buttonText = getString(R.string.error_network_btn);
                stateProperty = info4;
                break;
        }
        return stateProperty;
    }

    /**
     * Quietly does nothing while the provider or the region is null, so calls made before
     * updateRegion has set a city send no query; both flags are passed through unchanged.
     */
    private void requestData(boolean isRefresh, boolean isPlatform) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, Boolean.valueOf(isRefresh), Boolean.valueOf(isPlatform)});
        } else if (this.dataProvider == null) {
        } else {
            if (this.region != null) {
                this.dataProvider.queryItemCinema(this.region.cityCode, this.activityId, this.itemId, field, isRefresh, isPlatform);
            }
        }
    }

    /**
     * Fills the search intent: the date is fixed at 0, and the coupon id is read from the
     * arguments, or "" when there are none.
     */
    private void setIntentParams(Intent searchIntent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            surgeon.surgeon$dispatch("24", new Object[]{this, searchIntent});
            return;
        }
        searchIntent.putExtra("KEY_OSCAR_MOVIE_DATE", 0);
        searchIntent.putExtra("KEY_CITY_CODE", this.region.cityCode);
        searchIntent.putExtra("KEY_OSCAR_CINEMA_LIST_MODE", this.listMode);
        searchIntent.putExtra("KEY_OSCAR_CINEMA_DATA_PROVIDER", this.hashCode());
        searchIntent.putExtra("couponid", getArguments() == null ? "" : getArguments().getString("couponid"));
    }

    /**
     * Opens the city picker with request code 1, which is the code onActivityResult checks. A
     * non-positive activityId is sent as 0 (for example -5 becomes 0), and the slide-in transition
     * is applied only while the fragment is attached.
     */
    private void startCityListActivity() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            surgeon.surgeon$dispatch("23", new Object[]{this});
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("KEY_ACTIVITY_ID", this.activityId > 0 ? this.activityId : 0L);
        bundle.putLong("KEY_PRODUCT_ID", this.itemId);
        bundle.putSerializable("KEY_SEL_REGION", this.region);
        PageRouter2.openPageForResult(getContext(), "selectcity", bundle, 1);
        if (UiUtils.isFragmentAttached(this)) {
            getActivity().overridePendingTransition(R.anim.tpp_slide_in_bottom, R.anim.slide_empty);
        }
    }

    private void updateCinemas() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this});
            return;
        }
        String selectedArea = getSelectedArea();
        // Filters the held cinemas by the selected area, or by none when selectedArea is null.
        CinemaFilterBuilder.CinemaListResult result = this.dataFilter.buildCinemaList(null, selectedArea);
        this.recyclerAdapter.clearItems();
        if (result.cinemas != null && result.cinemas.size() > 0) {
            int position = 0;
            // Rows get positions 0 to n-1 in result order; three cinemas become rows 0, 1 and 2.
            for (CinemaMo cinema : result.cinemas) {
                this.recyclerAdapter.addItem(new CinemaChildItem(cinema, position, this.listMode, 0L, null));
                position++;
            }
        }
        this.recyclerAdapter.notifyDataSetChanged();
        // When the area filter leaves nothing, the filter-specific empty message replaces the
        // list; the empty view consumes all touches while shown.
        if (result.cinemas.size() == 0) {
            this.emptyView.setText(getString(R.string.no_suitable_cinema_by_filter));
            this.emptyView.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
            return;
        }
        this.emptyView.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
        this.recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps the region in step with the provider's user region. It is called from initViewContent
     * and onHiddenChanged. When regionUpdated is set, the sync is skipped once so the picked city
     * stays.
     */
    private void updateRegion() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
        } else if (this.dataProvider != null) {
            if (!this.regionUpdated) {
                // Only a missing region or a changed city code triggers a reload, so showing the
                // fragment again with the same city sends no query. For example, region "A" and
                // user region "B" copy "B" into the existing region object in place, hide the area
                // bar because its area belongs to the old city, and query again.
                if (this.region == null || !TextUtils.equals(this.dataProvider.getUserRegion().cityCode, this.region.cityCode)) {
                    if (this.region == null) {
                        this.region = new RegionMo(this.dataProvider.getUserRegion().regionName, this.dataProvider.getUserRegion().cityCode);
                    } else {
                        this.region.regionName = this.dataProvider.getUserRegion().regionName;
                        this.region.cityCode = this.dataProvider.getUserRegion().cityCode;
                    }
                    this.areaView.setVisibility(View.GONE);
                    requestData(true, false);
                    formatCity(this.cityTextView, this.region.regionName, R.string.icon_font_down_small);
                }
            }
            // Cleared on every call, whether or not the sync ran, so a picked city is protected
            // from only the next call.
            this.regionUpdated = false;
        }
    }

    /**
     * Tells the swipe layout whether the content can still scroll up. It returns false while the
     * empty view is visible so a pull refresh can start from the empty screen; otherwise it asks
     * the RecyclerView about direction -1 (upward).
     */
    @Override
    public boolean canScrollUp() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "22") ? ((Boolean) surgeon.surgeon$dispatch("22", new Object[]{this})).booleanValue() : this.emptyView.getVisibility() != View.VISIBLE && ViewCompat.canScrollVertically(this.recyclerView, -1);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "9") ? ((Integer) surgeon.surgeon$dispatch("9", new Object[]{this})).intValue() : R.layout.suitable_cinema_list_fragment;
    }

    /**
     * Refreshes the title bar style on every access before returning it.
     */
    @Override
    public MTitleBar getMTitleBar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (MTitleBar) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        if (this.titleBar != null) {
            this.titleBar.updateStyle();
        }
        return this.titleBar;
    }

    /**
     * Builds the screen after onCreate has created the provider. The title bar and status-bar
     * spacer come from the overall view, and the list widgets come from the passed content view.
     */
    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, view, savedInstanceState});
            return;
        }
        ImmersionStatusBar.setViewHeightToStatusBar(this.getActivity(), this.getOverallView().findViewById(R.id.decorate_view));
        this.titleBar = this.getOverallView().findViewById(R.id.title_bar);
        this.titleBar.setOnDoubleClickListener(this);
        this.initTitleBar(this.titleBar);
        this.areaView = view.findViewById(R.id.areas);
        this.areaContent = view.findViewById(R.id.areas_content);
        this.areaClose = view.findViewById(R.id.areas_close);
        this.swipeLayout = view.findViewById(R.id.swipe_refresh);
        this.recyclerView = view.findViewById(R.id.recyclerview);
        this.emptyView = view.findViewById(R.id.empty_data);
        this.locationView = view.findViewById(R.id.show_location);
        this.locationView.addReloadImpl(new ShowMyLocationView.NeedReloadInterface() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void reload() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                // Reloading from the location view queries with the platform flag set to true,
                // unlike the login and state-button retries.
                onUTButtonClick("LoacationRefresh_Click");
                requestData(true, true);
            }
        });
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, recyclerView, Integer.valueOf(newState)});
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // Using the RecyclerView scroll states (0 idle, 1 dragging, 2 settling): 0 to 1
                // hides the location view, 1 to 2 does nothing, and a return to 0 shows it again,
                // with each change animated once.
                if (newState == 0) {
                    if (currentRviewStat == newState) {
                        return;
                    }
                    currentRviewStat = newState;
                    ViewAnimations.showSlideUp(locationView);
                } else if (currentRviewStat == 1 || currentRviewStat == 2) {
                } else {
                    currentRviewStat = newState;
                    ViewAnimations.hideSlideDown(locationView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)});
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        this.emptyView.setOnTouchListener(new View.OnTouchListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ISurgeon surgeon = $surgeonFlag;
                // Consumes every touch on the empty view so touches do not pass through to the
                // views beneath it.
                return InstrumentAPI.support(surgeon, "1") ? ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, v, event})).booleanValue() : true;
            }
        });
        this.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onRefresh() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                // The flag is set before the request so that preLoad, if it runs for this query,
                // keeps the list instead of showing the loading state.
                pullRefreshing = true;
                requestData(true, true);
            }
        });
        // Lets the swipe layout ask canScrollUp before starting a refresh.
        this.swipeLayout.setCanScrollUpCallback(this);
        this.recyclerAdapter = new CustomRecyclerAdapter(getBaseActivity());
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        RecyclerItemDecoration itemDecoration = new RecyclerItemDecoration(getBaseActivity());
        itemDecoration.setLineType(1);
        // Row dividers are inset 16dp from the left (converted to pixels) and run to the right
        // edge.
        itemDecoration.setLinePaddingLeft((int) DensityUtil4.dp2px(16.0f));
        itemDecoration.setLinePaddingRight(0);
        this.recyclerView.addItemDecoration(itemDecoration);
        this.recyclerView.setAdapter(this.recyclerAdapter);
        this.areaClose.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                // Closing the area bar removes the area filter and rebuilds the rows locally.
                areaView.setVisibility(View.GONE);
                updateCinemas();
            }
        });
        this.setStateEventListener(this);
        // Paired with the unregister in onDestroy.
        LoginManagerProxy.instance.registerLoginListener(this.loginBroadCastReceiver);
        // Must run before the next lines: updateRegion sets region from the provider when it is
        // still null, and region.cityCode is read right after it for the page properties.
        this.updateRegion();
        Properties properties = new Properties();
        properties.setProperty("city_id", this.region.cityCode);
        this.updateUTPageProperties(properties);
    }

    /**
     * Receives each query result. The holder is stored and the refresh spinner stopped before the
     * isAdded check, so pullRefreshing resets even when the fragment is detached. A null holder
     * shows the network-error state; success or cached results show the list, or an EmptyState
     * offering a city change when there is no data.
     */
    @Override
    public void notifyDataChanged(int code, String hint, CinemaListDataHolder cinemaListDataHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, Integer.valueOf(code), hint, cinemaListDataHolder});
            return;
        }
        this.dataHolder = cinemaListDataHolder;
        this.pullRefreshing = false;
        this.swipeLayout.setRefreshing(false);
        if (!isAdded()) {
            return;
        }
        if (cinemaListDataHolder == null) {
            showState("NetErrorState");
        } else if (BizResponseType.RESULT_SUCCESS.getCode() == code || BizResponseType.RESULT_CACHED.getCode() == code) {
            if (cinemaListDataHolder.hasData()) {
                showState("CoreState");
                updateCinemas();
                return;
            }
            StateInfo info = new StateInfo("EmptyState");
            info.message = getString(R.string.no_suitable_cinema_in_city);
            info.buttonText = getString(R.string.change_city);
            showState(info);
        } else {
            // On failure, an already loaded list stays visible with only a toast, unless the
            // screen is still in the loading state. For example, a network error on pull refresh
            // over a shown list gives the network toast; the same error on first load shows the
            // full-screen state from processReturnCode.
            boolean hasCinema = cinemaListDataHolder.allNormalCinemas != null && cinemaListDataHolder.allNormalCinemas.size() > 0;
            if (BizResponseType.NET_WORK_ERROR.getCode() == code) {
                if (hasCinema && !TextUtils.equals("LoadingState", getState())) {
                    getBaseActivity().toast(getString(R.string.movie_network_error), 0);
                } else {
                    showState(processReturnCode(code));
                }
            } else if (hasCinema && !TextUtils.equals("LoadingState", getState())) {
                getBaseActivity().toast(getToastString(code), 0);
            } else {
                showState(processReturnCode(code));
            }
        }
    }

    /**
     * Acts only on RESULT_OK (-1). Request code 1 is the city picker started by
     * startCityListActivity; any other code goes to super.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(requestCode), Integer.valueOf(resultCode), data});
        } else if (-1 != resultCode) {
        } else {
            if (1 == requestCode) {
                // Set before the comparison so the next updateRegion, even when the same city was
                // picked, does not replace the choice with the provider's user region.
                this.regionUpdated = true;
                RegionMo selRegion = (RegionMo) data.getSerializableExtra("KEY_SEL_REGION");
                // A different city replaces region with the picker's object, reloads, clears the
                // area filter and updates the city button; picking the same city changes nothing
                // on screen.
                if (!TextUtils.equals(selRegion.cityCode, this.region.cityCode)) {
                    this.region = selRegion;
                    requestData(true, false);
                    this.areaView.setVisibility(View.GONE);
                    formatCity(this.cityTextView, this.region.regionName, R.string.icon_font_down_small);
                    return;
                }
                return;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Order matters: EventBus registration enables onEventMainThread, and initParams creates the
     * provider that initViewContent and updateRegion depend on.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        setUTPageEnable(true);
        EventBus.getDefault().register(this);
        this.initParams();
        setUTPageName("Page_MVCinemaListSuitable");
        this.getStateManager().setOverlayView((ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.overlay_common_layout, null));
    }

    /**
     * Releases what onCreate and initViewContent set up: the observer, the provider instance under
     * this hashCode key, the EventBus subscription and the login listener.
     */
    @Override
    public void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        super.onDestroy();
        this.dataProvider.unRegisterDataObserver(this);
        SuitableCinemaListDataProvider.destory(this.hashCode());
        EventBus.getDefault().unregister(this);
        LoginManagerProxy.instance.unRegisterLoginListener(this.loginBroadCastReceiver);
    }

    /**
     * Handles the state-screen buttons: network-error and exception states retry the query, and
     * both kinds of EmptyState (unsupported city or no suitable cinema) open the city picker.
     */
    @Override
    public void onEventListener(String stateName, View contentView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, stateName, contentView});
            return;
        }
        if (TextUtils.equals("NetErrorState", stateName) || TextUtils.equals("ExceptionState", stateName)) {
            requestData(true, false);
        } else if (TextUtils.equals("EmptyState", stateName)) {
            startCityListActivity();
        }
    }

    /**
     * EventBus delivers string events here on the main thread; any string that starts with the
     * cinema-status prefix triggers a fresh query.
     */
    public void onEventMainThread(String eventString) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, eventString});
        } else if (eventString.startsWith("BROADCAST_CINEMA_STATUS_CHANGED")) {
            requestData(true, false);
        }
    }

    /**
     * Runs on both hiding and showing, and updateRegion reloads only when the city differs, as
     * described there.
     */
    public void onHiddenChanged(boolean hidden) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(hidden)});
            return;
        }
        super.onHiddenChanged(hidden);
        updateRegion();
    }

    /**
     * Dismisses the area popup, if it is showing, when the fragment stops.
     */
    public void onStop() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        super.onStop();
        if (this.filterListPopupWindow != null && this.filterListPopupWindow.isShowing()) {
            this.filterListPopupWindow.dismiss();
        }
    }

    /**
     * Shows the loading state except during a pull refresh, when the swipe spinner alone shows
     * progress.
     */
    @Override
    public void preLoad() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this});
        } else if (!this.pullRefreshing) {
            this.showState("LoadingState");
        }
    }
}
