/*
 * Runs a cinema's schedule list screen on top of the base schedule fragment. It wraps the base
 * scroll view in a pull-to-refresh layout and asks the presenter to reload on a pull, on a login
 * result, on member-card or city-pass broadcasts, and on cinema status events posted by other
 * pages. It fades the title bar in as the list scrolls, offers sharing for screenshots taken while
 * the page is resumed, and routes navigation to seat picking, film detail, member cards and sales
 * lists. The event bus is registered in onCreate, the broadcast receivers in initViewContent, and
 * all of them are released in onDestroy; the screenshot detector only lives between onResume and
 * onPause.
 */
package com.taobao.movie.android.app.ui.schedule.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.movie.android.app.common.activity.ShotShareActivity;
import com.taobao.movie.android.app.order.biz.mtop.CreateMCardOrderRequest;
import com.taobao.movie.android.app.order.ui.activity.SalesListActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.StickyScrollView;
import com.taobao.movie.android.app.presenter.schedule.ScheduleListBasePresenter;
import com.taobao.movie.android.app.presenter.schedule.ScheduleListPresenter;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.scheduledialog.ScheduleCardDialogEvent;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.commonui.widget.ShotShareSnackbar;
import com.taobao.movie.android.commonui.widget.TMSwipeRefreshLayout;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.uiInfo.RegionListInfo;

import java.util.Properties;

import unnamed.MainTabNavigator;
import unnamed.ActivityUtils;
import unnamed.ScreenshotDetector;
import unnamed.UtTracker;
import unnamed.DensityUtils;
import unnamed.AppLogger;
import unnamed.GlobalEventBus;

/**
 * 影院排期
 */
public class ScheduleListFragment extends ScheduleListBaseFragment implements ShotShareSnackbar.Callback, ScreenshotDetector.ScreenshotListener {
    /**
     * Created in initViewContent; hideShowLoading, the login receiver and the status-change
     * handler call setRefreshing on it, so they depend on initViewContent having run first.
     */
    protected TMSwipeRefreshLayout swipeLayout;

    /**
     * Looked up once in initToolbar and stays null if there is no toolbar, in which case the
     * scroll fade, showCinemaName and setCinemaFavor do nothing.
     */
    protected MTitleBar titleBar;

    private MToolBar toolBar;

    /**
     * Non-null only between onResume and onPause; a fresh detector is created on every resume.
     */
    private ScreenshotDetector detector;    //截图检测

    /**
     * Pull-to-refresh ignores loadData's return value, because the layout already shows its own
     * spinner when the user pulls.
     */
    private SwipeRefreshLayout.OnRefreshListener swipeRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            presenter.loadData();
        }
    };

    /**
     * Reloads only for login result codes 0 or 3; a missing extra reads as -1 and is ignored. The
     * spinner is shown only when loadData returns true, so a refused reload leaves no spinner
     * stuck on screen.
     */
    protected BroadcastReceiver loginBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                int loginResult = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1);
                if (0 == loginResult || 3 == loginResult) {
                    if (((ScheduleListBasePresenter)presenter).loadData()) {
                        swipeLayout.setRefreshing(true);
                    }
                }
            }
        }
    };

    protected BroadcastReceiver memberCardReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads after a member-card payment without showing the spinner.
            if ("NEBULANOTIFY_MCardPaySuccess".equals(intent.getAction())) {
                ((ScheduleListBasePresenter)presenter).loadData();
            }
        }
    };

    protected BroadcastReceiver cityPassCardReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads only while the fragment is attached and a presenter exists, so a broadcast
            // that arrives early or late does not touch a missing presenter.
            if(ScheduleListFragment.this.isAdded() && presenter != null){
                if ("NEBULANOTIFY_CityPassNotify".equals(intent.getAction())) {
                    ((ScheduleListBasePresenter)presenter).loadData();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets the two onEventMainThread handlers below receive bus events; it is
        // undone in onDestroy.
        GlobalEventBus.getBus().register(this);
        //  设置UT页面 参数
        UtTracker.setPageArgs(getArguments() == null ? "" : getArguments().toString());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Paired with stop in onPause, so screenshots are only reported while this page is in the
        // foreground.
        detector = ScreenshotDetector.create(getContext());
        detector.registerListener(this);
        detector.start();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (detector != null) {
            detector.stop();
            detector = null;
        }
    }

    @Override
    public void onShot(String path) {
        // The ScreenCapture event is recorded whenever an activity exists, but the share snackbar
        // appears only when the window has focus.
        if (getActivity() != null) {
            onUTAction("ScreenCapture");
            if (getActivity().hasWindowFocus()) {
                ShotShareSnackbar.make(this.pullRefreshContainer, 0, path, getString(R.string.share_schedule_tips), this)
                        .show();
            }
        }
    }

    @Override
    public void onShareClick(String filepath) {
        // The share page opens only for a valid activity and a non-empty file path.
        if (ActivityUtils.isActivityValid(getBaseActivity()) && !TextUtils.isEmpty(filepath)) {
            ShotShareActivity.start(getBaseActivity(), filepath, "Schedule_List");
        }
    }

    @Override
    public void onDestroy() {
        // Releases the bus registration from onCreate and the three receivers registered in
        // initViewContent.
        super.onDestroy();
        GlobalEventBus.getBus().unregister(this);
        loginExtService.unregisterLoginReceiver(loginBroadCastReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(memberCardReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(cityPassCardReceiver);
    }

    @Override
    public void initViewContent(View rootView, Bundle savedInstanceState) {
        super.initViewContent(rootView, savedInstanceState);

        toolBar = (MToolBar) rootView.findViewById(R.id.toolbar);

        initToolbar(toolBar);
        // The base scroll view is moved into the new swipe layout, and that layout then fills the
        // pull-refresh container.
        swipeLayout = new TMSwipeRefreshLayout(getActivity());
        swipeLayout.setOnRefreshListener(swipeRefreshListener);
        swipeLayout.addView(this.rootScrollView);
        pullRefreshContainer.addView(swipeLayout, new FrameLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // These registrations are matched by the unregister calls in onDestroy.
        loginExtService.registerLoginReceiver(loginBroadCastReceiver);
        IntentFilter chargeFilter = new IntentFilter("NEBULANOTIFY_MCardPaySuccess");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(memberCardReceiver, chargeFilter);
        IntentFilter chargeFilter2 = new IntentFilter("NEBULANOTIFY_CityPassNotify");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(cityPassCardReceiver, chargeFilter2);

        // The loading state stays until the presenter delivers data.
        getStateHelper().showState("LoadingState");
        rootScrollView.setOnStickyScrollViewScrollListener(new StickyScrollView.OnStickyScrollViewScrollListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                float alpha = 0;
                if (titleBar != null) {
                    // Title and divider fade in over the first 50 dp of scrolling. For example, if
                    // dp2px(50) is 150 px, a t of 75 gives alpha 0.5, and anything from 150 up
                    // stays at 1. The current offset (t) is used, not oldt.
                    if(Math.abs(t) < DensityUtils.dp2px(50)){
                        alpha =  (float) t/(DensityUtils.dp2px(50));
                    }else {
                        alpha = 1;
                    }
                    titleBar.getTitleView().setAlpha(alpha);
                    titleBar.getLineView().setAlpha(alpha);

                }
            }
        });

        // The outside filter is tracked only when the hall or the version filter is non-empty. Any
        // exception is logged so that tracking cannot abort view setup.
        try {
            if (presenter != null && presenter.getListParams() != null && (!TextUtils.isEmpty(presenter.getListParams().outScheduleHall) || !TextUtils.isEmpty(presenter.getListParams().outScheduleVersion))) {
                onUTAction("outScheduleFilter", "outScheduleHall", presenter.getListParams().outScheduleHall, "outScheduleVersion", presenter.getListParams().outScheduleVersion);
            }
        } catch (Exception e) {
            AppLogger.e("outScheduleFilter", e);
        }
    }

    /**
     * The toolbar is set as the action bar on every call, but the title bar is looked up and
     * styled only the first time.
     */
    public void initToolbar(MToolBar toolBar) {
        if (toolBar != null) {
            toolBar.setType(1);
            getBaseActivity().setSupportActionBar(toolBar);
            if (titleBar == null) {
                titleBar = (MTitleBar) toolBar.findViewById(R.id.titlebar);
                titleBar.setType(2);
                titleBar.setRightButtonVisable(View.INVISIBLE);
                titleBar.setLineVisable(true);
            }
        }
    }

    @Override
    public ScheduleListBasePresenter createPresenter() {
        return new ScheduleListPresenter(getArguments());
    }

    @Override
    protected String getPageName() {
        return getUTPageName();
    }

    @Override
    protected void hideShowLoading() {
        swipeLayout.setRefreshing(false);
    }

    @Override
    protected void onUTAction(String controlName, String... properties) {
        onUTButtonClick(controlName, properties);
    }

    /**
     * Returns null; this fragment drives its own titleBar field through initToolbar and the
     * methods below.
     */
    @Override
    public MTitleBar getMTitleBar() {
        return null;
    }


    @Override
    public void showCinemaName(String name) {
        // Title and divider alpha are reset to 0 so the scroll listener fades them in again. The
        // title shows the fixed text "选择场次" instead of the cinema name when the jump_from_yueying
        // argument is true.
        if (titleBar != null) {
            titleBar.getTitleView().setAlpha(0);
            titleBar.getLineView().setAlpha(0);
            titleBar.setLeftButtonText(getResources().getString(R.string.iconf_back));
            titleBar.setLeftButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getBaseActivity().onBackPressed();
                }
            });
            titleBar.setLeftButtonTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
            if (!TextUtils.isEmpty(name)) {
                boolean fromYueyingFilm = getArguments().getBoolean("jump_from_yueying", false);
                titleBar.setTitleColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                titleBar.setTitle(fromYueyingFilm ? "选择场次" : name);
            }
        }
    }

    @Override
    public void setCinemaFavor(boolean isFavor) {
        // The favor button is made visible and colored 0xFFFFD545 when favored, black otherwise.
        // The Fav_Button event is sent only once the presenter's response has a cinema, with
        // alwaysGO "1" or "0".
        if (titleBar != null) {
            titleBar.setRightButtonVisable(View.VISIBLE);
            titleBar.setRightButtonListener(this.markCinemaListener);

            if (isFavor) {
                titleBar.setRightButtonTextColor(0xFFFFD545);
                titleBar.setRightButtonText(getResources().getString(R.string.iconf_favor_cinema));
            } else {
                titleBar.setRightButtonTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                titleBar.setRightButtonText(getResources().getString(R.string.iconf_un_favor_cinema));
            }
            if (presenter != null && presenter.getResponseViewMo().cinemaVo != null) {
                onUTAction("Fav_Button", "alwaysGO", isFavor ? "1" : "0");
            }
        }
    }

    @Override
    public void gotoSelectSeat(Bundle bundle, String navUrl) {
        // With no navUrl the built-in seatpick page opens with the bundle; otherwise the URL is
        // opened directly.
        if (TextUtils.isEmpty(navUrl)) {
            MainTabNavigator.open(this, "seatpick", bundle);
        } else {
            MainTabNavigator.open(this.getActivity(), navUrl, false);
        }
    }

    @Override
    public void gotoFilmDetail(Bundle bundle) {
        // Film detail opens only when there is no presenter or the layout type is neither 2 nor 3.
        if(presenter == null || (presenter.getLayoutType() != 2
                && presenter.getLayoutType() != 3)) {
            MainTabNavigator.open(this, "showdetail", bundle);
        }
    }

    @Override
    public void gotoMemcard(String url, boolean top) {
        // The entry point is tagged by appending a channel, Page_MVScheduleListTop or
        // Page_MVScheduleListBottom, to the card URL.
        if (top) {
            MainTabNavigator.open(getActivity(), CreateMCardOrderRequest.appendChannel(url, "Page_MVScheduleListTop"), false);
        } else {
            MainTabNavigator.open(getActivity(), CreateMCardOrderRequest.appendChannel(url, "Page_MVScheduleListBottom"), false);
        }

    }
    @Override
    public void gotoSalesList(String navUrl) {
        // The sales list gets the cinema id, the cinema name and the navUrl as extras.
        Intent i = new Intent(getActivity(), SalesListActivity.class);
        i.putExtra("CINEMA_SALES_LIST_CINEMA_ID", presenter.getCinemaId());
        i.putExtra("CINEMA_SALES_LIST_SALE_INFO", navUrl);
        i.putExtra("CINEMA_SALES_LIST_CINEMA_NAME", presenter.getCurrentName());
        startActivity(i);
    }

    @Override
    public void gotoCouponList(String url) {
        MainTabNavigator.open(getActivity(), url, false);
    }

    @Override
    public void notifyCinemaStatusChanged() {
        // The event string is suffixed with this page's name, so onEventMainThread can recognise
        // and skip its own post.
        GlobalEventBus.getBus().post("BROADCAST_CINEMA_STATUS_CHANGED" + getUTPageName());
    }

    /**
     * For example, if this page's name is P, then "BROADCAST_CINEMA_STATUS_CHANGEDP" returns
     * early, while a status change from any other page reloads when the session is valid and shows
     * the spinner if loadData returns true. Strings without the prefix are ignored.
     */
    public void onEventMainThread(String iss) {
        if (iss.startsWith("BROADCAST_CINEMA_STATUS_CHANGED")) {
            if (iss.equals("BROADCAST_CINEMA_STATUS_CHANGED" + getUTPageName())) {//自己发的消息不处理
                return;
            } else {
                if (loginExtService.checkSessionValid() && presenter.loadData()) {
                    swipeLayout.setRefreshing(true);
                }
            }
        }
    }

    public void onEventMainThread(ScheduleCardDialogEvent event) {
        // When openCardPage is false, a pending expiry prompt is reported once with its mcardId
        // (empty if null). showPromptType is then cleared so the prompt is not reported again, and
        // the red point is removed. When openCardPage is true, the card URL is opened as the top
        // entry.
        if (presenter != null && presenter.getResponseViewMo() != null && memcardItem != null && event != null) {
            if (!event.openCardPage) {
                if (presenter.getResponseViewMo().mCardItemVO != null && !TextUtils.isEmpty(presenter.getResponseViewMo().mCardItemVO.showPromptType)) {
                    String mcardId = presenter.getResponseViewMo().mCardItemVO.mcardId;
                    if (mcardId == null) mcardId = "";
                    presenter.doCardExpireClick(mcardId);
                    presenter.getResponseViewMo().mCardItemVO.showPromptType = null;
                }
                memcardItem.clearRedPoint();
            }
            if (event.openCardPage) {
                presenter.jumpMemcard(memcardItem.getCardUrl(), true);
            }
        }
    }

    @Override
    protected void gotoActivity(Intent intent) {
        // Starts the activity only while attached, since getActivity is otherwise unavailable.
        if (isAdded()) {
            getActivity().startActivity(intent);
        }
    }
    @Override
    public void showProgressDialog(String message) {
        getBaseActivity().showProgressDialog(message);
    }

    @Override
    public void dismissProgressDialog() {
        getBaseActivity().dismissProgressDialog();
    }

    @Override
    public void showAlert(String title, CharSequence message, String positiveButtonText, DialogInterface.OnClickListener positiveBtnListener, String negativeButtonText, DialogInterface.OnClickListener negativeBtnListener, boolean cancelable, boolean canceledOnTouchOutside) {
        getBaseActivity().alert(title, message, positiveButtonText, positiveBtnListener, negativeButtonText, negativeBtnListener, cancelable, canceledOnTouchOutside);
    }

    @Override
    public void onUtSchedule(int type, Object... args){}

    @Override
    public void utFilmSelectSchedule(String cinemaName, String cinemaId, int sellableCount,
                                     int totalCount, int addOnCount) {
        UtTracker.trackSelectSchedule(cinemaName, cinemaId, sellableCount, totalCount, addOnCount);
    }

    @Override
    public Properties getProperties() {
        // The Properties stay empty unless the presenter and its list params exist.
        // presaleActivityId is concatenated with "" to turn it into text, and the city code and
        // name are added only when a user region is known.
        Properties properties = new Properties();
        boolean fromYueyingFilm = this.getArguments().getBoolean("jump_from_yueying", false);
        RegionExtService<RegionListInfo> regionExtService = new RegionExtServiceImpl();

        if (presenter != null && presenter.getListParams() != null) {
            UtTracker.addProperty(properties, "show_id", presenter.getListParams().outMovieId);
            UtTracker.addProperty(properties, "cinema_id", presenter.getListParams().cinemaId);
            UtTracker.addProperty(properties, "endorseOrderId", presenter.getListParams().outOrderId);
            UtTracker.addProperty(properties, "isMovieDate", fromYueyingFilm ? "1" : "0");
            UtTracker.addProperty(properties, "activity_id", presenter.getListParams().presaleActivityId + "");
            if (regionExtService != null && regionExtService.getUserRegion() != null) {
                UtTracker.addProperty(properties, "cityCode", regionExtService.getUserRegion().cityCode);
                UtTracker.addProperty(properties, "cityName", regionExtService.getUserRegion().regionName);
            }
        }

        return properties;
    }
}
