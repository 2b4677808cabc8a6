/*
 * Shows a paged cinema list with two layers of loading, empty and error state: the fragment's own
 * StateHelper, and a child StateHelper wrapped around the RecyclerView, picked by needShowChild.
 * The presenter drives the screen through ICinemaListView callbacks such as showDateView,
 * showBannerView, showCinemaListView, showCityPassItem, showError and showEmptyView, which add and
 * remove typed rows in one CustomRecyclerAdapter. User input flows back the other way: filter
 * changes, date tabs, page-select extras and the retry button rebuild FilterParams through
 * getFilterParams and pass them to presenter.onFilterChanged. refreshClickType is written by
 * showError and showEmptyView and read by onRefreshClick.
 */
package com.taobao.movie.android.app.ui.cinema.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.cornerstone.common.SimpleLoginListener;
import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy;
import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy;
import com.alibaba.pictures.dolores.response.BizResponseType;
import com.alibaba.pictures.ut.DogCat;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.model.cinema.FilterParams;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.CinemaFilterContainer;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.ShowMyLocationView;
import com.taobao.movie.android.app.presenter.cinema.CinemaListPresenter;
import com.taobao.movie.android.app.trade.TradeUtil;
import com.taobao.movie.android.app.ui.cinema.view.CinemaBlankItem;
import com.taobao.movie.android.app.ui.cinema.view.CinemaItem;
import com.taobao.movie.android.app.ui.cinema.view.CityPassItem;
import com.taobao.movie.android.app.ui.cinema.view.GroupItem;
import com.taobao.movie.android.app.ui.cinema.view.LoginItem;
import com.taobao.movie.android.app.ui.cinema.view.listener.CinemaListChildClickListener;
import com.taobao.movie.android.app.ui.common.BannerItem;
import com.taobao.movie.android.app.vinterface.cinema.ICinemaListView;
import com.taobao.movie.android.common.constants.ActivityExtType;
import com.taobao.movie.android.common.util.LunarNewYearBiz;
import com.taobao.movie.android.commonui.component.PageSelectable;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.commonui.component.lcee.StateHelper;
import com.taobao.movie.android.commonui.recyclerview.ExceptionItem;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.commonui.utils.MovieAnimator;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;
import com.taobao.movie.android.commonui.widget.FullMaskView;
import com.taobao.movie.android.commonui.widget.ScheduleDateWithPreSchedule;
import com.taobao.movie.android.commonui.widget.TabPageIndicator;
import com.taobao.movie.android.commonui.widget.WarningTipsView;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;
import com.taobao.movie.android.integration.seat.model.BannerTipVO;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.sdk.infrastructure.usertrack.ViewOnClickListener;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.LogUtil;
import com.taobao.movie.android.utils.OscarUtilV2;
import com.taobao.movie.appinfo.util.ToastUtil;
import com.taobao.movie.statemanager.state.SimpleProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ClickTracker;
import unnamed.IntLabelFormatter;
import unnamed.ReceiverRegistrar;
import unnamed.StringConcat;

/**
 * Abstract base for the cinema list screens. Subclasses provide tracking, city picking, city label
 * formatting and the login row through the five abstract hooks. onCreate must run before
 * initViewContent, because initViewContent attaches the list to childStateHelper, which is created
 * in onCreate.
 */
public abstract class CinemaListBaseFragment extends LceeFragment<CinemaListPresenter> implements CinemaListChildClickListener, ICinemaListView, PageSelectable {

    final protected static String TAG = CinemaListBaseFragment.class.getSimpleName();
    /**
     * Request code checked in onActivityResult; a RESULT_OK answer with this code carries the
     * chosen RegionMo under "KEY_SEL_REGION".
     */
    final protected int REQUEST_START_REGION_LIST = 1;
    /**
     * The three Refresh_Click values choose what onRefreshClick does when the state view's button
     * is tapped: reload, open the city picker, or clear the filters.
     */
    final protected int Refresh_Click_Upate = 0;
    final protected int Refresh_Click_ChangeCity = 1;
    final protected int Refresh_Click_ClearFilter = 2;
    /**
     * Footer row appended after a failed next-page load. It is one reused instance, found with
     * indexOf, so it is never added twice.
     */
    protected ExceptionItem exceptionItem;
    /**
     * Holds the page-select extras when onPageSelect runs before the presenter has a result;
     * handed back through getOutBundle.
     */
    protected Bundle outBundle;
    protected TabPageIndicator dateView;
    protected View cityTextView;
    protected View lineView;
    protected WarningTipsView presaleView;
    protected CinemaFilterContainer cinemaFilterContainer;
    protected FullMaskView memberTips;
    protected RecyclerView recyclerView;
    protected CustomRecyclerAdapter recyclerAdapter;
    protected ShowMyLocationView locationView;
    /**
     * Created in onCreate, attached to recyclerView in initViewContent and destroyed in
     * onDestroyView. Its states cover only the list area, not the date strip or the filter bar.
     */
    protected StateHelper childStateHelper;
    protected RelativeLayout pullRefreshContainer;
    /**
     * Last scroll state the scroll listener acted on. It makes the location view hide once when a
     * gesture starts and show once when scrolling stops.
     */
    protected int currentRviewStat = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * Stays at Refresh_Click_Upate until showError or showEmptyView changes it.
     */
    protected int refreshClickType = Refresh_Click_Upate;

    protected abstract void onUTBanner(BannerMo mo);

    protected abstract void onUTAction(String name);

    protected abstract void startPickCityActivity();

    protected abstract void formatCity(View mIvLocation, String mCurrentCity, int gravity);

    protected abstract void showLoginItem();

    /**
     * Guards against calling onBackPressed while the fragment is detached or its activity is
     * already finishing.
     */
    protected View.OnClickListener backListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isAdded() && !getActivity().isFinishing()) {
                getActivity().onBackPressed();
            }
        }
    };

    /**
     * Sends two click events for the map button, then asks the presenter to open the map. When
     * tryShowAmap returns false there is nothing to show, so a no_map_cinema toast appears
     * instead.
     */
    protected View.OnClickListener amapListener = new ViewOnClickListener() {

        public void onClicked(View v) {
            DogCat.INSTANCE.clickEvent().controlName("SwitchToMapViewClick").spm("top.map").send();
            DogCat.INSTANCE.clickEvent().controlName("Map_Click").spm("top.map").send();
            if (!presenter.tryShowAmap()) {
                ToastUtil.show(0, getString(R.string.no_map_cinema), false);
            }
        }
    };

    /**
     * Records the search click, then lets the presenter open search.
     */
    protected View.OnClickListener searchListener = new ViewOnClickListener() {

        public void onClicked(View v) {
            ClickTracker.track(DogCat.INSTANCE, "SelectSearchClick", "top.search");
            presenter.gotoSearch();
        }
    };


    /**
     * Maps a result code to toast text. Only 65536 passes the server's msg through, and 70003 has
     * its own string. Every other code, including 40000, 40001 and 51000, gets the generic
     * system-failure text. This differs from processReturnCode, where 51000 has a cinema-specific
     * message.
     */
    private String getErrToastString(int code, String msg) {
        switch (code) {
            case 40000:
            case 40001:
            case 51000:
                return getString(R.string.error_system_failure);
            case 65536:
                return msg;
            case 70003:
                return getString(R.string.error_message_70003);
            default:
                return getString(R.string.error_system_failure);
        }
    }

    @Override
    public String getToastString(int type, Object... param) {
        switch (type) {
            case 0:
                return getString(R.string.cinema_show_end);
            case 1:
                if (CinemaListMode.NORMAL_LIST == presenter.getListMode()) {
                    return getString(R.string.no_filter_cinema_in_city);
                } else {
                    return getString(R.string.no_filter_cinema);
                }
            case 2:
                return getString(R.string.clear_filter);
            case 3:
                return getString(R.string.cinema_can_not_buy_toast, param);
            case 4:
                return getString(R.string.no_more_cinema);
            case 5:
                return getString(R.string.no_cinema_list);
            case 6:
                return getString(R.string.no_cinema_list_with_movie);
            default:
                return "";
        }
    }

    /**
     * Builds the state description shown by showError's non-toast path. Only 56003 gives an
     * "EmptyState", with a change-city button. Every other code gives an "ExceptionState" with the
     * retry button, and 65536 shows msg exactly as received. Unlisted codes fall through to the
     * system-failure message.
     */
    private SimpleProperty processReturnCode(int code, String msg) {
        switch (code) {
            case 2:
                SimpleProperty netExceptionProperty = new SimpleProperty("ExceptionState");
                netExceptionProperty.message = getString(R.string.movie_network_error);
                netExceptionProperty.buttonText = getString(R.string.error_network_btn);
                return netExceptionProperty;
            case 56003:
                SimpleProperty notSupportSeatProperty = new SimpleProperty("EmptyState");
                notSupportSeatProperty.message = getString(R.string.error_city_not_support_seat);
                notSupportSeatProperty.buttonText = getString(R.string.change_city);
                return notSupportSeatProperty;
            case 70003:
                SimpleProperty notSupportCombo = new SimpleProperty("ExceptionState");
                notSupportCombo.message = getString(R.string.error_message_70003);
                notSupportCombo.buttonText = getString(R.string.error_network_btn);
                return notSupportCombo;
            case 65536:
                SimpleProperty systemErrorProperty = new SimpleProperty("ExceptionState");
                systemErrorProperty.message = msg;
                systemErrorProperty.buttonText = getString(R.string.error_network_btn);
                return systemErrorProperty;
            case 51000:
                SimpleProperty simpleProperty = new SimpleProperty("ExceptionState");
                simpleProperty.message = getString(R.string.error_system_cinema_51000);
                simpleProperty.buttonText = getString(R.string.error_network_btn);
                return simpleProperty;
            case 40000:
            case 40001:
            default:
                SimpleProperty simpleProperty1 = new SimpleProperty("ExceptionState");
                simpleProperty1.message = getString(R.string.error_system_failure);
                simpleProperty1.buttonText = getString(R.string.error_network_btn);
                return simpleProperty1;
        }
    }

    /**
     * The tag view marks dates that have schedules. It is gone, not just invisible, otherwise, so
     * the narrower 105dp tab has no blank space for it.
     */
    private ScheduleDateWithPreSchedule constructDateButton(String msg, boolean hasSchedule) {
        ScheduleDateWithPreSchedule dateView = new ScheduleDateWithPreSchedule(getActivity());
        dateView.getDate().setText(msg);
        dateView.getTagView().setVisibility(hasSchedule ? View.VISIBLE : View.GONE);
        return dateView;

    }

    /**
     * Appends prefix and text together only when text is non-empty. For example, text "" with
     * prefix "·" adds nothing, so no stray prefix appears.
     */
    private void appendString(StringBuilder builder, String text, String prefix) {
        if (!TextUtils.isEmpty(text)) {
            builder.append(prefix).append(text);
        }
    }

    /**
     * The parent helper must be in "CoreState" for the child helper's view to be visible at all,
     * so the parent is switched first, whatever child state is requested.
     */
    private void showChildState(String state) {
        // 父级切换到内容状态，由子级展示具体状态
        getStateHelper().showState("CoreState");
        childStateHelper.showState(state);
        // 内容状态时显示定位视图
        if ("CoreState".equals(state)) {
            locationView.setVisibility(View.VISIBLE);
        } else {
            locationView.setVisibility(View.GONE);
        }
    }

    /**
     * A SimpleProperty always describes an empty or error state here, so the location view is
     * always hidden.
     */
    private void showChildState(SimpleProperty property) {
        getStateHelper().showState("CoreState");
        childStateHelper.showState(property);
        locationView.setVisibility(View.GONE);
    }

    /**
     * Returns early when the presenter is not set yet, because the list mode decides the padding.
     * Padding of cinema_root_view is cleared in every mode except NORMAL_LIST hosted in the main
     * activity, where the layout's own padding stays. layoutView must already be inflated.
     */
    protected void adjustPadding() {
        if (null == presenter) {
            return;
        }
        CinemaListMode mode = presenter.getListMode();
        switch (mode) {
            case NORMAL_LIST:
                if (!TradeUtil.INSTANCE.isMainActivity(getActivity())) {
                    layoutView.findViewById(R.id.cinema_root_view).setPadding(0, 0, 0, 0);
                }
                break;
            default:
                layoutView.findViewById(R.id.cinema_root_view).setPadding(0, 0, 0, 0);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.cinema_list_fragment;
    }

    /**
     * Reads the list mode, so the presenter must already exist. Modes not listed, such as
     * NORMAL_LIST, get the plain cinema title.
     */
    @Override
    public String getTitle() {
        CinemaListMode mode = presenter.getListMode();
        switch (mode) {
            case SIMPLE_LIST:
                return getString(R.string.title_suitable_cinema_list);
            case NORMAL_LIST_WITH_MOVIE:
                return getString(R.string.select_cinema);
            default:
                return getString(R.string.title_cinema);
        }
    }

    @Override
    public void initViewContent(View rootView, Bundle savedInstanceState) {
        // Padding is adjusted first, before any child views are looked up.
        adjustPadding();
        // 影院筛选
        cinemaFilterContainer = (CinemaFilterContainer) rootView.findViewById(R.id.cinema_filter_68);
        // The container gets the presenter before the change listener is set.
        cinemaFilterContainer.setPresenter(presenter);
        cinemaFilterContainer.setOnFilterChange(new CinemaFilterContainer.FilterChangeInterface() {

            @Override
            public void onFilterChange(final FilterParams params) {
                // The container's labels are synced first. Then the filters are read back through
                // getFilterParams rather than taken from params, so the selected date tab is
                // merged in before the presenter reloads.
                showFilterView(params);
                presenter.onFilterChanged(getFilterParams());
            }
        });

        memberTips = rootView.findViewById(R.id.member_tips);

        // 预售提醒
        presaleView = rootView.findViewById(R.id.presale_tips);

        lineView = rootView.findViewById(R.id.line);

        // 日期
        dateView = (TabPageIndicator) rootView.findViewById(R.id.time_container);

        // 刷新View
        pullRefreshContainer = (RelativeLayout) rootView.findViewById(R.id.pull_refresh_container);

        // 列表
        recyclerView = new RecyclerView(getActivity());
        // The RecyclerView is built in code and becomes the child helper's core view, so child
        // loading, empty and error states replace just this list.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        childStateHelper.attachCoreView(recyclerView);
        childStateHelper.showState("CoreState");

        // 定位
        locationView = (ShowMyLocationView) rootView.findViewById(R.id.show_location);
        // Tapping reload on the location view records the action and reloads the list through the
        // presenter.
        locationView.addReloadImpl(new ShowMyLocationView.NeedReloadInterface() {
            @Override
            public void reload() {
                // 重新加载周边影院
                onUTAction("LoacationRefresh_Click");
                presenter.loadData(false);
            }
        });
        // Toggles the location view with scrolling. Trace: from idle to dragging, the stored state
        // is idle, so the view hides and dragging is stored. From dragging to settling, nothing
        // happens. From settling to idle, the view shows and idle is stored. A repeated idle
        // returns at once.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //如果状态一样就返回
                    if (currentRviewStat == newState) {
                        return;
                    }
                    currentRviewStat = newState;
                    MovieAnimator.showAnimated(locationView);
                } else if (currentRviewStat != RecyclerView.SCROLL_STATE_DRAGGING && currentRviewStat != RecyclerView.SCROLL_STATE_SETTLING) {
                    currentRviewStat = newState;
                    MovieAnimator.hideAnimated(locationView);
                }

            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // 首先判断需不需要进行加载更多。
                // 如果已经加载完整个列表的最后一个则进行加载更多。
                if (view.getChildCount() < 1) {
                    return;
                }
                // Adapter position of the last attached child. With 20 rows, a bottomPos of 19 is
                // at least 20 - 1, so the end has been reached.
                int bottomPos = view.getChildPosition(view.getChildAt(view.getChildCount() - 1));
                if (bottomPos >= view.getAdapter().getItemCount() - 1) {
                    // Paging starts only when the presenter is not busy and reports more data.
                    // While the exception footer is present, scrolling does not retry; the user
                    // must tap the footer.
                    if (!presenter.isUseCaseDone() && presenter.hasMore()) {
                        if (recyclerAdapter.indexOf(exceptionItem) < 0) {
                            presenter.showLoadingMore();
                        }
                    }
                }
            }
        });
        // 设置新数据
        recyclerAdapter = new CustomRecyclerAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Draws dividers under every row except the last. If the adapter cannot be read, the
        // exception path falls back to drawing.
        recyclerView.addItemDecoration(new DividerItemDecoration(getBaseActivity()) {
            @Override
            public boolean needDraw(RecyclerView parent, int postion) {
                try {
                    // 最后一条不画分割
                    if (postion == recyclerAdapter.getItemCount() - 1) {
                        return false;
                    }
                } catch (Exception e) {
                    return true;
                }
                return true;
            }
        });
        // The adapter is attached after the layout manager and decoration are set.
        recyclerView.setAdapter(recyclerAdapter);

        // 初始化异常点击
        exceptionItem = new ExceptionItem(new ExceptionItem.ExceptionItemData()
                .setMessage(getString(R.string.exception_item))
                // 如果有必要必可以使用这个方法设置点击事件
                .setClickListener(new View.OnClickListener() {
                    // Tapping the footer retries the next page under the same presenter checks as
                    // scrolling. There is no indexOf check, because the footer being tapped is
                    // already in the list.
                    @Override
                    public void onClick(View v) {
                        // 如果用例真个完成了，才能进行加载更多
                        if (!presenter.isUseCaseDone() && presenter.hasMore()) {
                            // 重新请求加载更多
                            presenter.showLoadingMore();
                        }
                    }
                }));

        // 注册登录监听与城市通广播
        LoginManagerProxy.INSTANCE.registerLoginListener(loginBroadCastReceiver);
        // Registers cityPassReceiver for the city-pass action; onDestroyView unregisters it from
        // the same LocalBroadcastManager. The login listener registered on the line above is
        // removed in onDestroy.
        ReceiverRegistrar.register("NEBULANOTIFY_CityPassNotify", LocalBroadcastManager.getInstance(getActivity()), cityPassReceiver);
    }

    // 登录状态监听
    protected SimpleLoginListener loginBroadCastReceiver = new SimpleLoginListener() {
        // Logging in or out reloads the list, and each reload runs showCinemaListView, which calls
        // showLoginItem again.
        @Override
        public void onLoginSuccess() {
            presenter.loadData(false);
        }

        @Override
        public void onLoginOut() {
            presenter.loadData(false);
        }
    };


    // CityPass点击
    protected RecyclerExtDataItem.OnItemEventListener<BannerTipVO> advertiseTipsListener = new RecyclerExtDataItem.OnItemEventListener<BannerTipVO>() {
        // Tapping a city-pass tip always asks for login first, and jumps only after login succeeds
        // and the tip has a non-empty jump URL. Returning true marks the event as handled even if
        // the login never finishes.
        @Override
        public boolean onEvent(int adapterPostion, BannerTipVO tipVO, Object event) {
            LoginManagerProxy.INSTANCE.doLogin(true, new SimpleLoginListener() {
                @Override
                public void onLoginSuccess() {
                    String url = null;
                    if (tipVO != null) {
                        url = tipVO.getJumpUrl();
                    }
                    if (!TextUtils.isEmpty(url)) {
                        gotoBanner(url, null);
                    }
                }
            });
            return true;
        }
    };

    // Banner点击
    protected RecyclerExtDataItem.OnItemEventListener<QueryAdvertiseInfo> bannerListener = new RecyclerExtDataItem.OnItemEventListener<QueryAdvertiseInfo>() {

        // The third argument carries the tapped slide's position, cast to Integer and used as an
        // index into returnValue. The same entry supplies the action URL, the deep link and the
        // tracking data.
        @Override
        public boolean onEvent(int eventType, QueryAdvertiseInfo item, Object index) {
            gotoBanner(item.returnValue.get((Integer) index).actionUrl, item.returnValue.get((Integer) index).deeplinkUrl);
            onUTBanner(item.returnValue.get((Integer) index));
            return true;
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK answers are handled here; other result codes are passed to super only
        // when the result is OK.
        if (Activity.RESULT_OK == resultCode) {
            if (REQUEST_START_REGION_LIST == requestCode) {
                // The filter popup is closed before the chosen region is applied through
                // selectRegion.
                if (cinemaFilterContainer != null) {
                    cinemaFilterContainer.hideWindow();
                }
                RegionMo region = (RegionMo) data.getSerializableExtra("KEY_SEL_REGION");
                presenter.selectRegion(region);
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before initViewContent attaches the RecyclerView to it.
        childStateHelper = new StateHelper(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerLoginListener call in initViewContent.
        LoginManagerProxy.INSTANCE.unRegisterLoginListener(loginBroadCastReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The child helper and the city-pass receiver are released with the view, matching their
        // setup in initViewContent.
        childStateHelper.destroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(cityPassReceiver);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The banner autoplays only while the fragment is shown, and the presenter is told about
        // the visibility.
        onBannerScroll(!hidden);
        presenter.setHidden(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the banner while paused; onResume restarts it.
        onBannerScroll(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        onBannerScroll(true);
    }

    /**
     * Finds the banner row by class. autoScroll is combined with !isHidden, so onResume on a
     * hidden fragment still leaves the banner stopped.
     */
    @Override
    public void onBannerScroll(boolean autoScroll) {
        if (recyclerAdapter != null) {
            BannerItem bannerItem = (BannerItem) recyclerAdapter.getItemAt(recyclerAdapter.indexOfItem(BannerItem.class));
            if (bannerItem != null) {
                bannerItem.setAutoScroll(autoScroll && !isHidden());
            }
        }
    }

    @Override
    public void onChildClick(int childType, int filterType, CinemaMo mo, boolean hasSchedule) {
        // childType 0 is the login row and 1 is a cinema row; other values do nothing.
        if (childType == 0) {
            onUTAction("Login_Button");
            //登录
            LoginManagerProxy.INSTANCE.doLogin(true, null);
        } else if (1 == childType) {
            onUTCinemaItemClick(mo, hasSchedule);

            // A cinema without schedules never opens the schedule list. Its specialRemind text is
            // toasted if set; otherwise a no-schedule message is chosen by list mode.
            if (!hasSchedule) {
                if (!TextUtils.isEmpty(mo.specialRemind)) {
                    ToastUtil.show(0, mo.specialRemind, false);
                } else {
                    int resId;
                    if (CinemaListMode.NORMAL_LIST == presenter.getListMode() || CinemaListMode.NORMAL_LIST_WITH_MOVIE == presenter.getListMode()) {
                        resId = R.string.cinema_no_schedule;
                    } else {
                        resId = R.string.cinema_no_exchange_schedule;
                    }
                    long selectedTime = presenter.getSelectedTime();
                    // selectedTime is in seconds and is multiplied by 1000 for formatDate. For
                    // example, 1700000000 becomes 1700000000000 ms, and the date is put before the
                    // message. A value of 0 means no date was selected, so no prefix is added.
                    ToastUtil.show(0, StringConcat.builder(0L != selectedTime ? LunarNewYearBiz.getInstance().formatDate(selectedTime * 1000L, false) : "").append(getString(resId)).toString(), false);
                }
                return;
            }

            // Navigation happens first; tracking follows only in the two normal modes and only for
            // a non-null cinema. filterType + 1 is reported as the index, with the city code and
            // the cinema id.
            presenter.gotoScheduleList(mo);
            if (presenter.getListMode() == CinemaListMode.NORMAL_LIST && mo != null) {
                onUTButtonClick("CinemaListItemClick", "index", IntLabelFormatter.format(filterType + 1, ""), "citycode",
                        presenter.getCityCode2(), "cinemaid", mo.id);
                return;
            }
            if (presenter.getListMode() == CinemaListMode.NORMAL_LIST_WITH_MOVIE && mo != null) {
                onUTButtonClick("CinemaFilmListItemClick", "index", IntLabelFormatter.format(filterType + 1, ""), "citycode",
                        presenter.getCityCode2(), "cinemaid", mo.id);
            }
        }
    }

    @Override
    public void onChildLongClick(int childType, int filterType, CinemaMo mo) {
        // donothing
    }

    @Override
    public void onScheClick(ScheduleMo scheduleMo, CinemaMo mo, boolean isToday) {
        // Tracking is sent before the presenter handles the schedule tap.
        onUTAction("Schedule_Click");
        presenter.onScheduleClick(mo, scheduleMo, isToday);
    }


    @Override
    public void showLoadingView(int type) {
        // 刷新时的loading View
        if (2 == type) {
            // 移除异常
            recyclerAdapter.removeItem(ExceptionItem.class);
            // 移除空数据
            recyclerAdapter.removeItem(CinemaBlankItem.class);
            // 添加非全屏的加载
            recyclerAdapter.appendItem(new LoadingItem("加载中"));
            recyclerAdapter.appendItem(new CinemaBlankItem(""));
            recyclerAdapter.notifyDataSetChanged();
        } else {
            // Other types use a full-area loading state: in the list area when the date strip or a
            // filter is active, otherwise over the whole fragment.
            if (needShowChild()) {
                // 显示正在加载
                showChildState("LoadingState");
            } else {
                getStateHelper().showState("LoadingState");
            }
        }
    }

    @Override
    public void showBannerView(QueryAdvertiseInfo item) {
        // A banner with at least one entry replaces any old banner at position 0. Empty or null
        // data removes an existing banner. Position 0 is notified in both cases.
        if (item != null && item.returnValue != null && item.returnValue.size() > 0) {
            recyclerAdapter.removeItem(BannerItem.class);
            final BannerItem bannerItem = new BannerItem(item, bannerListener, 0.3125f);
            recyclerAdapter.insertItem(0, bannerItem);
            recyclerAdapter.notifyItemChanged(0);
        } else if (recyclerAdapter.getCount(BannerItem.class) > 0) {
            recyclerAdapter.removeItem(BannerItem.class);
            recyclerAdapter.notifyItemChanged(0);
        }
        LogUtil.info(TAG, "showBannerView");
    }

    @Override
    public void showDateView(List<String> dateList, HashMap<String, Boolean> openStatus, int currentPosition) {
        // The tag holds the date list the tabs were last built from. A tag of another type is
        // caught, which leaves oldList null and forces a rebuild.
        List<String> oldList = null;
        try {
            oldList = (List<String>) dateView.getTag();
        } catch (Exception e) {
        }
        // When both the dates and their open-status flags match the last build, only the selected
        // tab moves, which avoids recreating every tab view.
        if (OscarUtilV2.INSTANCE.isListEqual(dateList, oldList) && OscarUtilV2.INSTANCE.isMapEqual(preList, openStatus)) {
            dateView.setCurrentItem(currentPosition);
        } else {
            // preList is refreshed before the tabs are rebuilt, so the next call compares against
            // this build.
            preList.clear();
            preList.putAll(openStatus);
            dateView.removeAllTabView();
            if (dateList != null && dateList.size() > 0) {
                dateView.setTag(dateList);
                for (int index = 0, isize = dateList.size(); index < isize; index++) {
                    final String msg = dateList.get(index);
                    final int position = index;
                    // A date missing from openStatus, or mapped to null, counts as having no
                    // schedule.
                    boolean hasSchedule = openStatus.get(msg) != null && openStatus.get(msg);
                    LinearLayout.LayoutParams params = null;
                    // Dates with schedules get a wider 120dp tab so the tag fits; others use
                    // 105dp.
                    int faceWidth = DisplayUtil.dp2px(105);
                    if (hasSchedule) {
                        faceWidth = DisplayUtil.dp2px(120);
                    }
                    params = new LinearLayout.LayoutParams(faceWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                    ScheduleDateWithPreSchedule dateButton = constructDateButton(msg, hasSchedule);
                    dateButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onUTAction("Date_Click");
                            // The tab is selected before getFilterParams runs, so the new date is
                            // the one sent to the presenter.
                            dateView.setCurrentItem(position);
                            presenter.onFilterChanged(getFilterParams());
                        }
                    });
                    dateView.addTabView(dateButton, params);
                }
                dateView.setCurrentItem(currentPosition);
                dateView.setVisibility(View.VISIBLE);
            } else {
                // The tag is cleared so that the next non-empty list never compares equal to a
                // stale one.
                dateView.setTag(null);
                dateView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True when the date strip is shown or any filter is set. The state then goes to the list area
     * through the child helper instead of covering the whole fragment.
     */
    private boolean needShowChild() {
        return dateView.getVisibility() == View.VISIBLE || !cinemaFilterContainer.isFilterEmpty();
    }

    @Override
    public void showContentView() {
        showChildState("CoreState");
    }

    @Override
    public void showContentView(boolean fresh, Object result) {
        // Calls that arrive after the fragment is detached are ignored.
        if (!isAdded()) {
            return;
        }
        showChildState("CoreState");
    }

    @Override
    public void showCinemaListView(List<CinemaMo> cinemainfos, boolean isFresh, boolean insertGroupItem) {
        // A fresh load clears the old group headers and cinema rows, scrolls to the top and
        // refreshes the filter type. Banner, login and city-pass rows are kept.
        if (isFresh) {
            recyclerAdapter.removeItem(GroupItem.class);
            recyclerAdapter.removeItem(CinemaItem.class);
            recyclerView.scrollToPosition(0);
            if (cinemaFilterContainer != null) {
                cinemaFilterContainer.updateFilterType();
            }
        }
        // 移除影院空白
        recyclerAdapter.removeItem(CinemaBlankItem.class);
        recyclerAdapter.removeItem(ExceptionItem.class);
        // 可能需要添加登录项
        showLoginItem();
        boolean afterSchedule = false;
        boolean noSchedule = false;
        if (cinemainfos != null && cinemainfos.size() > 0) {
            // Trace for one fresh page A (3 shows left today), B (0), C (0): A sets afterSchedule;
            // B is the first non-alwaysGO cinema with no shows left, so the "今天已放映完" header goes
            // before B and noSchedule becomes true; C gets no header. alwaysGO cinemas never place
            // or suppress the header.
            if (insertGroupItem) {
                // For a later page, an existing group header decides whether another may be added.
                // A header of type 0, or more than one header, marks the "no show left today"
                // header as already placed. If reading the header fails, placing one stays
                // allowed.
                int groupindex = recyclerAdapter.indexOfItem(GroupItem.class);
                int typeIndex;
                if (groupindex >= 0) {
                    try {
                        GroupItem groupItem = (GroupItem) recyclerAdapter.getItemAt(groupindex);
                        GroupItem.DataHolder node = groupItem.getData();
                        typeIndex = node.type;

                        if (0 == typeIndex || recyclerAdapter.getCount(GroupItem.class) > 1) {
                            noSchedule = true;
                        }
                        afterSchedule = true;
                    } catch (Exception e) {
                        LogUtil.error(TAG, e);
                        noSchedule = false;
                    }
                }
            }
            // Numbering continues from the cinema rows already present. For example, after a first
            // page of 20 rows, the next page starts at 20.
            int cinemaIndex = recyclerAdapter.getCount(CinemaItem.class);
            long selectDate = presenter.getSelectedTime();
            for (int index = 0, isize = cinemainfos.size(); index < isize; index++) {
                CinemaMo cinema = cinemainfos.get(index);
                if (insertGroupItem) {
                    if (!afterSchedule && !cinema.alwaysGO && cinema.availableTodayScheduleCount > 0) {
                        afterSchedule = true;
                    }
                    // 在第一家今天已无场次的影院前插入分组
                    if (!noSchedule && !cinema.alwaysGO && cinema.availableTodayScheduleCount <= 0) {
                        recyclerAdapter.appendItem(new GroupItem(new GroupItem.DataHolder("今天已放映完", 0)));
                        noSchedule = true;
                    }
                }
                recyclerAdapter.appendItem(new CinemaItem(cinema, cinemaIndex++, presenter.getListMode(), selectDate, this));
            }
            recyclerAdapter.appendItem(new CinemaBlankItem(""));
        }
        // The whole adapter is notified once; the spacer is appended only when rows were added.
        recyclerAdapter.notifyDataSetChanged();
        LogUtil.info(TAG, "showCinemaListView");
    }


    @Override
    public void showCityPassItem(BannerTipVO info) {
        // A non-null tip replaces any existing city-pass row. It goes directly below the login row
        // when one exists, otherwise directly below the banner.
        if (info != null) {
            recyclerAdapter.removeItem(CityPassItem.class);
            int loginIdx = recyclerAdapter.indexOfItem(LoginItem.class);
            if (loginIdx >= 0) {
                recyclerAdapter.insertItem(loginIdx + 1, new CityPassItem(info, advertiseTipsListener));
            } else {
                int idx = recyclerAdapter.indexOfItem(BannerItem.class);
                // Without a banner, the index is -1 (the same missing-item value the loginIdx
                // check uses), so the row lands at position 0.
                recyclerAdapter.insertItem(idx + 1, new CityPassItem(info, advertiseTipsListener));
            }
            recyclerAdapter.notifyDataSetChanged();
        } else if (recyclerAdapter.getCount(CityPassItem.class) > 0) {
            int idx = recyclerAdapter.indexOfItem(CityPassItem.class);
            recyclerAdapter.removeItem(CityPassItem.class);
            recyclerAdapter.notifyItemChanged(idx);
        }
        LogUtil.info(TAG, "showCityPassItem");
    }


    @Override
    public FilterParams getFilterParams() {

        // A date is read only from a visible strip whose current tab is a date button; otherwise
        // no date applies.
        String date = null;
        if (dateView.getVisibility() == View.VISIBLE && dateView.getCurrentItem() != null && dateView.getCurrentItem() instanceof ScheduleDateWithPreSchedule) {
            date = ((ScheduleDateWithPreSchedule) dateView.getCurrentItem()).getDate().getText().toString();
        }
        // The container's params get the date added, or a stale date cleared. A new FilterParams
        // is created only when there is a date to carry, so the result can be null when no filters
        // and no date are set.
        FilterParams params = cinemaFilterContainer.getFilterParams();
        if (!TextUtils.isEmpty(date)) {
            if (params == null) {
                params = new FilterParams();
            }
            params.date = date;
        } else {
            if (params != null) {
                params.date = null;
            }
        }
        return params;
    }

    @Override
    public void showTips(int type, String text, List<String> images) {

    }

    @Override
    public void showError(boolean isToast, int fresh, int resultCode, String msg) {
        // A network-error fresh value replaces resultCode, so both the toast and the state use the
        // network case.
        if (BizResponseType.NET_WORK_ERROR.getCode() == fresh) {
            resultCode = fresh;
        }
        // The toast path keeps the current list. On page 2 or later with more data left, a single
        // exception footer is added so the user can retry. The spacer is taken off and added back
        // to keep it last.
        if (isToast) {
            showToast(getErrToastString(resultCode, msg));
            if (presenter.getCurrentPage() > 1 && presenter.hasMore()) {
                // 如果没有才添加
                if (recyclerAdapter.indexOf(exceptionItem) < 0) {
                    recyclerAdapter.removeItem(CinemaBlankItem.class);
                    recyclerAdapter.appendItem(exceptionItem);
                    recyclerAdapter.appendItem(new CinemaBlankItem(""));
                }
            }
        } else {
            // The non-toast path shows a full state. refreshClickType is updated only when the
            // state is in the list area: change city for 56003, reload for anything else.
            if (needShowChild()) {
                showChildState(processReturnCode(resultCode, msg));
                if (resultCode == 56003) {
                    refreshClickType = Refresh_Click_ChangeCity;
                } else {
                    refreshClickType = Refresh_Click_Upate;
                }
            } else {
                getStateHelper().showState(processReturnCode(resultCode, msg));
            }
        }
    }

    @Override
    public void showEmptyView(@NonNull String msg, @NonNull String btnText) {
        // A button text means the button clears the filters; without one, refreshClickType keeps
        // its previous value.
        if (!TextUtils.isEmpty(btnText)) {
            refreshClickType = Refresh_Click_ClearFilter;
        }
        if (needShowChild()) {
            SimpleProperty emptyProperty = new SimpleProperty("EmptyState");
            emptyProperty.message = msg;
            emptyProperty.buttonText = btnText;
            showChildState(emptyProperty);
        } else {
            // Over the whole fragment, an empty state with no button text hides the button
            // entirely instead of showing an empty one.
            if (!TextUtils.isEmpty(btnText)) {
                SimpleProperty emptyProperty = new SimpleProperty("EmptyState");
                emptyProperty.message = msg;
                emptyProperty.buttonText = btnText;
                getStateHelper().showState(emptyProperty);
            } else {
                SimpleProperty emptyProperty = new SimpleProperty("EmptyState");
                emptyProperty.message = msg;
                emptyProperty.showButton = false;
                getStateHelper().showState(emptyProperty);
            }
        }
    }

    @Override
    public void onRefreshClick() {
        // Dispatches on the value left by the last showError or showEmptyView. Clearing resets the
        // filter labels first, then sends the now-empty filters plus any selected date.
        if (Refresh_Click_ChangeCity == refreshClickType) {
            startPickCityActivity();
        } else if (Refresh_Click_ClearFilter == refreshClickType) {
            showFilterView(null);
            presenter.onFilterChanged(getFilterParams());
        } else if (refreshClickType == Refresh_Click_Upate) {
            presenter.loadData(false);
        }
    }

    @Override
    public void showFilterView(FilterParams params) {
        // Null resets every filter label, sets the sort type to "1" and sets the feature to 0.
        // Non-null params apply all the labels, but a feature of 0 leaves the current feature
        // value unchanged.
        if (params == null) {
            cinemaFilterContainer.updateFilter("", "", "", "", "1", "");
            cinemaFilterContainer.updateFeatureValue(0);
        } else {
            cinemaFilterContainer.updateFilter(params.regionName, params.featureName, params.brandCode, params.screenCode, params.sortType, params.serviceCode);
            if (params.feature != 0) {
                cinemaFilterContainer.updateFeatureValue(params.feature);
            }
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(0, msg, false);
    }

    @Override
    public void showPresaleView(String content) {
        // The divider line always follows the presale tip's visibility; text is set only when
        // shown.
        if (TextUtils.isEmpty(content)) {
            presaleView.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        } else {
            presaleView.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            presaleView.setText(content);
        }
    }

    @Override
    public void showLoadingView(boolean fresh) {

    }

    @Override
    public void hideLoadingView() {
        // Removes the inline load-more row added by showLoadingView(2).
        recyclerAdapter.removeItem(LoadingItem.class);
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {

    }

    // 双击返回顶部
    @Override
    public void onDoubleClick() {
        // When the first visible row is past 10, the list jumps to row 10 before animating, so the
        // smooth scroll covers at most 10 rows. For example, from row 50 it jumps to 10, then
        // glides to 0.
        if (recyclerView != null) {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager != null && manager instanceof LinearLayoutManager) {
                int pos = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                if (pos > 10) {
                    recyclerView.scrollToPosition(10);
                }
            }
            recyclerView.smoothScrollToPosition(0);
        }

    }

    @Override
    public void onPageSelect(Bundle datas) {
        // Reads the filterRegion, filterFeature and filterFeatureName extras. Nothing happens when
        // both region and feature are empty.
        if (datas != null) {
            try {
                String region = datas.getString("filterRegion", "");
                String feature = datas.getString("filterFeature", "");
                String featureName = datas.getString("filterFeatureName", "");
                if (TextUtils.isEmpty(region) && TextUtils.isEmpty(feature)) {
                    return;
                }
                // Three cases. With a result that has filter items, the filter is applied now.
                // With a result but no filter items, it is kept as presenter.pendingFilter. With
                // no presenter or no result, the whole bundle is kept in outBundle.
                if (presenter != null && presenter.getResult() != null) {
                    if (!DataUtil.isEmpty(presenter.getResult().filterItems)) {
                        FilterParams params = new FilterParams();
                        if (!TextUtils.isEmpty(region)) {
                            params.regionName = region;

                        }
                        if (!TextUtils.isEmpty(feature)) {
                            try {
                                // A non-numeric feature becomes -1 instead of aborting the filter.
                                params.feature = Integer.parseInt(feature);
                            } catch (Exception e) {
                                params.feature = -1;
                            }
                        }
                        if (!TextUtils.isEmpty(featureName)) {
                            params.featureName = featureName;
                        }
                        // A name found in the result's featureNames for this feature replaces the
                        // name from the extras.
                        if (null != presenter.getResult().featureNames && presenter.getResult().featureNames.containsKey(params
                                .feature)) {
                            params.featureName = presenter.getResult().featureNames.get(params.feature);
                        }
                        showFilterView(params);
                        // Applied the same way as a manual filter change, so the selected date tab
                        // is merged in.
                        presenter.onFilterChanged(getFilterParams());
                    } else {
                        presenter.pendingFilter = new FilterParams();
                        if (!TextUtils.isEmpty(region)) {
                            presenter.pendingFilter.regionName = region;
                        }
                        if (!TextUtils.isEmpty(feature)) {
                            try {
                                presenter.pendingFilter.feature = Integer.parseInt(feature);
                            } catch (Exception e) {
                                presenter.pendingFilter.feature = -1;
                            }
                        }
                        if (!TextUtils.isEmpty(featureName)) {
                            presenter.pendingFilter.featureName = featureName;
                        }
                    }
                } else {
                    outBundle = datas;
                }
                // Tracked for each of the three cases. Any exception in this block is logged and
                // the page-select ignored.
                UTFacade.trackEvent("CinemaListScheme", "city_id", RegionInfoProxy.INSTANCE.getCityCode(), "region", region, "feature", feature);
            } catch (Exception e) {
                LogUtil.error("cinemaOutFilter", e);
            }
        }
    }

    /**
     * Open-status flags of the dates the tabs were last built from; showDateView compares and
     * refreshes it.
     */
    Map<String, Boolean> preList = new HashMap<>();
    protected BroadcastReceiver cityPassReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Only the city-pass action makes the presenter recheck the list mode; other
                // intents are ignored.
                if (TextUtils.equals(intent.getAction(), "NEBULANOTIFY_CityPassNotify")) {
                    presenter.checkListMode();
                }
            }
        }
    };

    @Override
    public Bundle getOutBundle() {
        return outBundle;
    }

    /**
     * Tracking only; a null cinema sends nothing. Events stack: every tap sends CinemaItem_Click,
     * alwaysGO cinemas add a visited event, a non-empty sales tag for the selected time with
     * showActivity adds a promotion event, and NORMAL_LIST_WITH_MOVIE adds a has-schedule or
     * no-schedule event.
     */
    private void onUTCinemaItemClick(CinemaMo mo, boolean hasSchedule) {
        if (mo == null) {
            return;
        }
        onUTAction("CinemaItem_Click");
        if (mo.alwaysGO) {
            onUTAction("LastVisitedCinemaItem_Click");
        }

        if (!TextUtils.isEmpty(OscarUtilV2.INSTANCE.getActivityTag(mo.activities, ActivityExtType.SALES, presenter.getSelectedTime()))
                && mo.showActivity) {
            onUTAction("PromotionCinemaItem_Click");
        }
        if (CinemaListMode.NORMAL_LIST_WITH_MOVIE == presenter.getListMode()) {
            if (hasSchedule) {
                onUTAction("HasScheduleCinemaItem_Click");
            } else {
                onUTAction("NoScheduleCinemaItem_Click");
            }
        }
    }

}
