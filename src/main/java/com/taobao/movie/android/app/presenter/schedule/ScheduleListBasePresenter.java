/*
 * Drives a cinema's schedule page: the constructor turns launch arguments from a Bundle into
 * listParams, and each load sends a schedule request and a food-sales request side by side, then
 * renders the outcome on IScheduleListView. When the schedule response arrives, PreHandleAction
 * parses it into newListResult and carries over the previous film and date indices;
 * ScheduleListCallback.onDataLoaded then makes that result the current listResult and picks the
 * film and date tab from one-shot launch parameters, raising an alert when the requested film or
 * date has no schedules. The sales response goes through applySaleItem, which merges it into the
 * result on screen and redraws only once the schedule data has arrived. Favouriting the cinema
 * goes through FavorCallback; when the user must log in first, the requesting flag lets the next
 * load finish the action. Most methods first ask the static instrumentation hook whether it
 * handles them and, if so, hand the call over and skip their own body.
 */
package com.taobao.movie.android.app.presenter.schedule;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.pictures.dolores.business.PreHandleResponseAction;
import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.amap.api.location.AMapLocation;
import com.taobao.movie.android.app.model.schedule.ScheduleListParams;
import com.taobao.movie.android.app.model.schedule.ScheduleListResult;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmScheduleSalesByCinemaRequest;
import com.taobao.movie.android.app.vinterface.schedule.IScheduleListView;
import com.taobao.movie.android.integration.oscar.uiInfo.UpdateUserCinemaInfo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageCinemaViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageDailySchedulePageViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageDateTabViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageOneDayScheduleViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageScheduleViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageShowViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.response.SchedulePageResponseViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.response.ScheduleSaleItem;
import com.taobao.movie.android.integration.profile.model.MemberIdentity;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.integration.schedule.service.ScheduleExtService;
import com.taobao.movie.android.sdk.infrastructure.monitor.business.CorePageStateMonitor;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.android.utils.OscarUtilV2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AsyncLoader;
import unnamed.CollectionUtil;
import unnamed.ConfigCenter2;
import unnamed.DateParseUtils;
import unnamed.ShowUtils;
import unnamed.DoloresRequestBuilder;
import unnamed.ErrorLogger;
import unnamed.FailureMonitor;
import unnamed.IgnoreFailAction;
import unnamed.LceeListPresenter;
import unnamed.LocationSdk;
import unnamed.LogUtil;
import unnamed.LoginBindListener;
import unnamed.LoginManagerProxy;
import unnamed.MtopRequestConfig;
import unnamed.RegionInfoProxy;
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import unnamed.ResourceUtils;
import unnamed.SimplifiedTitleBarHelper;
import com.taobao.movie.android.app.oscar.biz.service.impl.ScheduleExtServiceImpl;
import unnamed.StringAppendUtil;
import unnamed.StringBuilderUtil;
import unnamed.StringConcatUtils;
import unnamed.ToastUtil;

/**
 * Abstract base shared by the concrete schedule presenters. The fields hold three kinds of state:
 * launch input (listParams), the result bound to the view (listResult) and the result being filled
 * by the current request (newListResult).
 */
public abstract class ScheduleListBasePresenter extends LceeListPresenter<IScheduleListView> {

    /**
     * Instrumentation hook read at the top of methods. When InstrumentAPI.support accepts the
     * method's id string, surgeon$dispatch receives the call and the local body is skipped. Each
     * nested class keeps its own flag, and their ids count again from "1".
     */
    private static transient ISurgeon $surgeonFlag;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Launch parameters. Several out* fields are used once: onDataLoaded clears
     * outCinemaTabSelect, outH5TabToSelect and outPreSelectedShowId after use, and clears
     * outMovieId in layouts 0 and 2.
     */
    protected ScheduleListParams listParams;
    /**
     * Result currently shown. It stays null until the first onDataLoaded, so getResponseViewMo,
     * showDateTab, showFilm, selectFilm and onScheduleClick all depend on a finished load.
     */
    protected ScheduleListResult listResult;
    /**
     * Filled by PreHandleAction on every schedule response and then assigned to listResult in
     * onDataLoaded. After the first load both fields point to the same object unless onPreExecute
     * creates a fresh one.
     */
    protected ScheduleListResult newListResult;
    /**
     * Last food-sales result passed to applySaleItem. It is kept even when nothing can be merged
     * yet, so a schedule response that arrives later can still pick it up in onDataLoaded.
     */
    protected ScheduleSaleItem saleItem;
    private ScheduleExtService scheduleService;
    /**
     * Taken once from KEY_MOVIE_ID in the constructor and sent unchanged with every schedule query
     * and to filterPreScheduleId. listParams.outMovieId starts with the same value but may be
     * cleared after the first load.
     */
    private String movieIdFilter;
    private ScheduleListCallback callback;
    /**
     * Mirrors the cinema's alwaysGo flag from the latest response and is flipped by
     * FavorCallback.onSuccess. updateFavorite reads it to choose between removing and adding the
     * cinema.
     */
    private boolean isFavorite;
    /**
     * One listener instance is shared by all favourite calls; its shouldNotify flag is set per
     * call and cleared after each outcome.
     */
    private FavorCallback favorCallback;
    /**
     * showId of the film last chosen through selectFilm. A reload uses it to reselect that film
     * when no outMovieId is in effect.
     */
    private String selectedShowId;
    /**
     * Last date tab shown. A reload restores it only when it is above zero and still smaller than
     * the new tab count.
     */
    private int selectedDateIndex;
    private boolean fromYueying;
    /**
     * Bound to the main looper so the delayed film switch posted by selectFilm runs on the UI
     * thread.
     */
    private Handler handler;
    /**
     * Makes the comparison of returned films against outFilterMovieIds happen at most once per
     * presenter, so the partial-results alert does not come back on later reloads.
     */
    private boolean filterApplied;
    /**
     * Ensures the page-state monitor is reported only for the first rendered response.
     */
    private boolean monitorReported;
    /**
     * Cleared by loadData and set by PreHandleAction when the schedule response is seen.
     * applySaleItem checks it so that a sales result only redraws a page whose schedules are
     * already in.
     */
    private boolean dataLoaded;
    /**
     * Created lazily and reused, so handler.removeCallbacks can find the pending instance and
     * cancel it.
     */
    private SelectFilmRunnable selectFilmRunnable;
    private PreHandleAction preHandleAction;
    /**
     * Limits filterPreScheduleId to the first schedule response, so the pre-focus schedule is
     * chosen once per presenter.
     */
    private boolean preSelectedHandled;

    /**
     * Copies launch arguments from the bundle into listParams. With a null bundle only the
     * defaults above are set, and layoutType keeps whatever ScheduleListParams starts with.
     */
    public ScheduleListBasePresenter(Bundle bundle) {
        this.selectedShowId = null;
        this.selectedDateIndex = 0;
        this.fromYueying = false;
        this.filterApplied = false;
        this.monitorReported = false;
        this.dataLoaded = false;
        this.listParams = new ScheduleListParams();
        this.newListResult = new ScheduleListResult();
        this.preHandleAction = new PreHandleAction();
        this.isFavorite = false;
        this.favorCallback = new FavorCallback();
        this.scheduleService = new ScheduleExtServiceImpl();
        // Created before any film selection can happen, because selectFilm posts to it without a
        // null check.
        this.handler = new Handler(Looper.getMainLooper());
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, bundle});
        } else if (bundle != null) {
            ScheduleListParams scheduleListParams = this.listParams;
            scheduleListParams.params = bundle;
            scheduleListParams.presaleCode = bundle.getString("presalecode");
            // KEY_ACTIVITY_ID may arrive as a Long or as a numeric String. A non-numeric string
            // makes parseLong throw; the exception is logged and presaleActivityId is left
            // unchanged. Values of any other type are ignored.
            try {
                Object obj = bundle.get("KEY_ACTIVITY_ID");
                if (obj instanceof Long) {
                    this.listParams.presaleActivityId = ((Long) obj).longValue();
                } else if (obj instanceof String) {
                    this.listParams.presaleActivityId = Long.parseLong((String) obj);
                }
            } catch (Exception e) {
                LogUtil.logError("TAG", e);
            }
            this.listParams.presaleActivityType = bundle.getString("KEY_ACTIVITY_TYPE");
            this.listParams.cinemaId = bundle.getString("KEY_CINEMA_ID");
            this.listParams.outFilterMovieIds = bundle.getString("KEY_OSCAR_OUT_MOVIE_ID");
            this.listParams.outFilterScheduleIds = bundle.getString("KEY_OSCAR_OUT_SCHEDULE_ID");
            this.listParams.outScheduleVersion = bundle.getString("KEY_OSCAR_CINEMA_OUT_SCHEDULE_VERSION");
            this.listParams.outScheduleVersionType = bundle.getString("KEY_OSCAR_CINEMA_OUT_SCHEDULE_VERSION_TYPE");
            this.listParams.outScheduleHall = bundle.getString("KEY_OSCAR_CINEMA_OUT_SCHEDULE_HALL");
            this.listParams.outPreFocusScheduleId = bundle.getString("KEY_OSCAR_OUT_PRE_FOCUSS_SCHEDULE_ID");
            this.listParams.outPreSelectedShowId = bundle.getString("KEY_OSCAR_OUT_PRE_SELECTED_SHOW_ID");
            this.listParams.outMovieId = bundle.getString("KEY_MOVIE_ID");
            ScheduleListParams scheduleListParams2 = this.listParams;
            // The movie filter is taken before onDataLoaded has a chance to clear outMovieId, so
            // later queries keep sending it.
            this.movieIdFilter = scheduleListParams2.outMovieId;
            scheduleListParams2.outH5TabToSelect = bundle.getString("KEY_OSCAR_OUT_DATE", "");
            this.listParams.outCinemaTabSelect = bundle.getString("KEY_OSCAR_CINEMA_DATE", "");
            this.listParams.outCinemaTabTimeChoose = bundle.getLong("KEY_OSCAR_CINEMA_CHOOSE_DATE", 0L);
            this.listParams.outOrderId = bundle.getString("endorseOrderId", "");
            this.fromYueying = bundle.getBoolean("jump_from_yueying", false);
            // Order of precedence: a presale code gives 1, then jump_from_yueying gives 3, then an
            // endorse order id gives 2, and anything else gives 0. Example: a bundle with both
            // presalecode and endorseOrderId gets layout 1, so onScheduleClick does not pass
            // endorseOrderId, because that needs layout 2.
            if (!TextUtils.isEmpty(this.listParams.presaleCode)) {
                this.listParams.layoutType = 1;
            } else if (this.fromYueying) {
                this.listParams.layoutType = 3;
            } else if (!TextUtils.isEmpty(this.listParams.outOrderId)) {
                this.listParams.layoutType = 2;
            } else {
                this.listParams.layoutType = 0;
            }
            this.listParams.versionCode = bundle.getString("KEY_VERSIONCODE");
            this.listParams.hallSupport = bundle.getString("KEY_HALL_SUPPORT");
            this.selectedDateIndex = 0;
            // Configured here so newListResult carries the layout and filters before the first
            // onPreExecute runs.
            this.newListResult.setLayoutType(getLayoutType(), getListParams().outScheduleVersion, getListParams().outFilterScheduleIds);
        }
    }

    /**
     * The argument becomes shouldNotify, which decides whether a successful change is also
     * reported through notifyCinemaStatusChanged. The request is chosen from the current
     * isFavorite, which is flipped only when the server reports success. It is tagged with the
     * presenter's hashCode.
     */
    private void updateFavorite(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, z});
            return;
        }
        this.favorCallback.shouldNotify = z;
        ((IScheduleListView) getView()).onUtSchedule(2);
        if (this.isFavorite) {
            this.scheduleService.removeUserCinema(hashCode(), this.listParams.cinemaId, this.favorCallback);
        } else {
            this.scheduleService.addUserCinema(hashCode(), this.listParams.cinemaId, this.favorCallback);
        }
    }

    /**
     * A negative index keeps the current tab, and an index past the end falls back to 0. For
     * example, with 5 tabs, i = 7 shows tab 0. With no tabs the method does nothing. listResult
     * must already be loaded.
     */
    private void showDateTab(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            surgeon.surgeon$dispatch("25", new Object[]{this, i});
            return;
        }
        if (isViewAttached()) {
            List<SchedulePageDateTabViewMo> list = this.listResult.currentShowAllDateTabs;
            if (list.size() != 0) {
                if (i < 0) {
                    i = getCurrentDateTabIndex();
                }
                if (i >= list.size()) {
                    i = 0;
                }
                this.selectedDateIndex = i;
                // The index is stored first; the banner and schedule list below then read
                // currentDayActivities and currentDaySchedules from listResult.
                this.listResult.setCurrentDateTabIndex(i);
                ((IScheduleListView) getView()).showAnnounceBannerInfo(this.listResult.currentDayActivities, this.listParams.layoutType);
                IScheduleListView iScheduleListView = (IScheduleListView) getView();
                ScheduleListResult scheduleListResult = this.listResult;
                iScheduleListView.showScheduleList(scheduleListResult.currentDaySchedules, scheduleListResult.responseViewMo);
            }
        }
    }

    /**
     * Success handler of the sales request. It has no hook check and is static so the lambda in
     * requestSalesByCinema can call it. The item is always stored. It is merged into the shown
     * result only when a response is on screen and the sale list is non-empty, and resetShowData
     * then rebuilds the show data around it.
     */
    public static void applySaleItem(ScheduleListBasePresenter scheduleListBasePresenter, ScheduleListCallback scheduleListCallback, ScheduleSaleItem scheduleSaleItem) {
        scheduleListBasePresenter.saleItem = scheduleSaleItem;
        ScheduleListResult scheduleListResult = scheduleListBasePresenter.listResult;
        if (scheduleListResult == null || scheduleListResult.responseViewMo == null || scheduleSaleItem == null || CollectionUtil.isEmpty(scheduleSaleItem.saleList)) {
            return;
        }
        ScheduleListResult scheduleListResult2 = scheduleListBasePresenter.listResult;
        scheduleListResult2.responseViewMo.saleItem = scheduleSaleItem;
        scheduleListResult2.resetShowData();
        // Refresh the page only when the schedule data has already arrived
        if (scheduleListCallback == null || !scheduleListBasePresenter.dataLoaded) {
            return;
        }
        // Redraws the whole page through the normal load path, using newListResult's response;
        // this is the same object as listResult once a load has completed.
        scheduleListCallback.onDataLoaded(false, scheduleListBasePresenter.newListResult.responseViewMo);
    }

    /**
     * Static so that SelectFilmRunnable can call it. It needs an attached view and a non-empty
     * showVos. A negative index keeps the current film and one past the end falls back to film 0.
     */
    static void showFilm(ScheduleListBasePresenter scheduleListBasePresenter, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "28")) {
            surgeon.surgeon$dispatch("28", new Object[]{scheduleListBasePresenter, i});
        } else if (scheduleListBasePresenter.isViewAttached() && !CollectionUtil.isEmpty(scheduleListBasePresenter.listResult.responseViewMo.showVos)) {
            if (i < 0) {
                i = scheduleListBasePresenter.listResult.getCurrentFilmIndex();
            }
            if (i >= scheduleListBasePresenter.listResult.responseViewMo.showVos.size()) {
                i = 0;
            }
            scheduleListBasePresenter.listResult.setCurrentFilmIndex(i);
            ((IScheduleListView) scheduleListBasePresenter.getView()).showFilmDetail(scheduleListBasePresenter.listResult.currentShowMo);
            IScheduleListView iScheduleListView = (IScheduleListView) scheduleListBasePresenter.getView();
            ScheduleListResult scheduleListResult = scheduleListBasePresenter.listResult;
            iScheduleListView.showDateList(scheduleListResult.currentShowAllDateTabs, scheduleListResult.SchedulePageDailySchedulePageViewMos, 0);
            // Every film switch reopens the date list and the schedules at the first tab,
            // whichever tab was open before.
            scheduleListBasePresenter.showDateTab(0);
        }
    }

    public void clearCardExpire(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "30")) {
            surgeon.surgeon$dispatch("30", new Object[]{this, str});
        } else {
            // Tagged with the presenter's hashCode, like the favourite calls.
            this.scheduleService.clearCardExpirePoint(hashCode(), str);
        }
    }

    public String getCinemaId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        ScheduleListParams scheduleListParams = this.listParams;
        // Returns an empty string only when listParams is null. Otherwise it returns cinemaId,
        // which is null when the bundle had no KEY_CINEMA_ID.
        return scheduleListParams != null ? scheduleListParams.cinemaId : "";
    }

    public SchedulePageResponseViewMo getResponseViewMo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            return (SchedulePageResponseViewMo) surgeon.surgeon$dispatch("22", new Object[]{this});
        }
        // No null check: listResult must be loaded before this is called.
        return this.listResult.responseViewMo;
    }

    public String getCityCodeOrEmpty() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (String) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        String cityCode = RegionInfoProxy.INSTANCE.getCityCode();
        // Falls back to an empty string when no city code is known.
        return cityCode != null ? cityCode : "";
    }

    public int getCurrentDateTabIndex() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            return ((Integer) surgeon.surgeon$dispatch("24", new Object[]{this})).intValue();
        }
        ScheduleListResult scheduleListResult = this.listResult;
        if (scheduleListResult != null) {
            // Before the first load listResult is null and 0 is returned.
            return scheduleListResult.getCurrentDateTabIndex();
        }
        return 0;
    }

    public ScheduleListResult getListResult() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "19") ? (ScheduleListResult) surgeon.surgeon$dispatch("19", new Object[]{this}) : this.listResult;
    }

    public int getMemberScore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return ((Integer) surgeon.surgeon$dispatch("6", new Object[]{this})).intValue();
        }
        ScheduleListResult scheduleListResult = this.listResult;
        // Returns 0 when the result, the response or the user profile is missing.
        if (!(scheduleListResult == null || scheduleListResult.responseViewMo == null)) {
            UserProfile userProfile = this.listResult.responseViewMo.user;
            if (userProfile != null) {
                return userProfile.pfMemberScore;
            }
        }
        return 0;
    }

    public String getMemberVersion() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        ScheduleListResult scheduleListResult = this.listResult;
        // Returns null when any link from the result to the member identity is missing.
        if (!(scheduleListResult == null || scheduleListResult.responseViewMo == null)) {
            UserProfile userProfile = this.listResult.responseViewMo.user;
            if (userProfile != null) {
                MemberIdentity memberIdentity = userProfile.pfMemberIdentity;
                if (memberIdentity != null) {
                    return memberIdentity.memberVersion;
                }
            }
        }
        return null;
    }

    public String getPreFocusScheduleId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        ScheduleListParams scheduleListParams = this.listParams;
        return scheduleListParams != null ? scheduleListParams.outPreFocusScheduleId : "";
    }

    public ScheduleListParams getListParams() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "18") ? (ScheduleListParams) surgeon.surgeon$dispatch("18", new Object[]{this}) : this.listParams;
    }

    /**
     * The value set in the constructor: 0 plain, 1 presale code, 2 endorse order, 3
     * jump_from_yueying.
     */
    public int getLayoutType() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "17") ? ((Integer) surgeon.surgeon$dispatch("17", new Object[]{this})).intValue() : this.listParams.layoutType;
    }

    public void gotoFilmDetail(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "34")) {
            surgeon.surgeon$dispatch("34", new Object[]{this, str});
        } else if (isViewAttached()) {
            Bundle bundle = new Bundle();
            bundle.putString("showid", str);
            // Opens film details for the given showId, with list type 3.
            bundle.putInt("KEY_FILM_LIST_TYPE", 3);
            ((IScheduleListView) getView()).gotoFilmDetail(bundle);
        }
    }

    /**
     * Records event 4 and builds the buy-ticket URL from the user's region and this cinema.
     * Without a login it first asks for one; the city code and region name are read at click time,
     * before the login, while cinemaId is read when the login succeeds.
     */
    public void gotoMemcard(final String str, final boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "35")) {
            surgeon.surgeon$dispatch("35", new Object[]{this, str, z});
        } else if (isViewAttached()) {
            ((IScheduleListView) getView()).onUtSchedule(4, str, z);
            RegionInfoProxy regionInfoProxy = RegionInfoProxy.INSTANCE;
            final String cityCode = regionInfoProxy.getUserRegion().getCityCode();
            final String regionName = regionInfoProxy.getUserRegion().getRegionName();
            LoginManagerProxy loginManagerProxy = LoginManagerProxy.INSTANCE;
            if (loginManagerProxy.isLogin()) {
                ((IScheduleListView) getView()).gotoMemcard(OscarUtilV2.buildBuyTicketUrl(str, cityCode, regionName, this.listParams.cinemaId), z);
                return;
            }
            loginManagerProxy.doLogin(true, new LoginBindListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onLoginSuccess() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this});
                    } else if (ScheduleListBasePresenter.this.isViewAttached()) {
                        ((IScheduleListView) ScheduleListBasePresenter.this.getView()).gotoMemcard(OscarUtilV2.buildBuyTicketUrl(str, cityCode, regionName, ScheduleListBasePresenter.this.listParams.cinemaId), z);
                    }
                }
            });
        }
    }

    /**
     * Event 3 is recorded only for schedules whose sellFlag is 2. A schedule counts as still open
     * when scheduleCloseTime is null or not earlier than the synced server time; otherwise a toast
     * explains that selling has stopped.
     */
    public void onScheduleClick(final SchedulePageScheduleViewMo schedulePageScheduleViewMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "31")) {
            surgeon.surgeon$dispatch("31", new Object[]{this, schedulePageScheduleViewMo});
        } else if (isViewAttached()) {
            if (schedulePageScheduleViewMo.sellFlag == 2) {
                ((IScheduleListView) getView()).onUtSchedule(3, schedulePageScheduleViewMo);
            }
            Long l = schedulePageScheduleViewMo.scheduleCloseTime;
            if (l == null || l.longValue() >= TimeSyncer.h.i()) {
                LoginManagerProxy loginManagerProxy = LoginManagerProxy.INSTANCE;
                if (loginManagerProxy.isLogin()) {
                    ISurgeon surgeon2 = $surgeonFlag;
                    // The seat-opening step has its own hook id "32", separate from the click
                    // handler's "31".
                    if (InstrumentAPI.support(surgeon2, "32")) {
                        surgeon2.surgeon$dispatch("32", new Object[]{this, schedulePageScheduleViewMo});
                    } else if (isViewAttached()) {
                        IScheduleListView iScheduleListView = (IScheduleListView) getView();
                        ScheduleListResult scheduleListResult = this.listResult;
                        // Reads currentShowMo and currentCinemaMo from listResult, so a film and a
                        // cinema must be set by a completed load.
                        iScheduleListView.utFilmSelectSchedule(scheduleListResult.currentShowMo.showId, scheduleListResult.currentCinemaMo.cinemaId, scheduleListResult.currentShowMo.fantastic, schedulePageScheduleViewMo.tradePrice, 2);
                        Bundle bundle = new Bundle();
                        bundle.putString("seatshowidfortheme", this.listResult.currentShowMo.showId);
                        bundle.putString("KEY_CINEMA_ID", this.listResult.currentCinemaMo.cinemaId);
                        bundle.putString("showname", this.listResult.currentShowMo.showName);
                        bundle.putString("scheduleid", schedulePageScheduleViewMo.scheduleId);
                        bundle.putBoolean("KEY_OSCAR_SEAT_FROM_APP", true);
                        bundle.putString("cinemaname", this.listResult.currentCinemaMo.cinemaName);
                        // The activity id goes to the seat page as a decimal string. For example
                        // 0L becomes "0", which is also what bogo_code activities send after
                        // loadData resets the id.
                        bundle.putString("KEY_ACTIVITY_ID", String.format("%1$d", Long.valueOf(this.listParams.presaleActivityId)));
                        bundle.putString("lotteryMixId", schedulePageScheduleViewMo.lotteryMixIds);
                        Bundle bundle2 = this.listParams.params;
                        // Presale code and coupon id are read from the original launch bundle, and
                        // become empty strings when there was none.
                        bundle.putString("presalecode", bundle2 == null ? "" : bundle2.getString("presalecode"));
                        Bundle bundle3 = this.listParams.params;
                        bundle.putString("couponid", bundle3 == null ? "" : bundle3.getString("couponid"));
                        if (getLayoutType() == 2) {
                            bundle.putString("endorseOrderId", this.listParams.outOrderId);
                        }
                        bundle.putSerializable("KEY_OSCAR_CINEMA_SCHEDULE_SECTIONS", schedulePageScheduleViewMo.sections);
                        // Layout 3 shows a seat preview for the schedule inside this page; the
                        // other layouts open seat selection with the bundle built above.
                        if (getLayoutType() == 3) {
                            ((IScheduleListView) getView()).showSeatPreview(schedulePageScheduleViewMo);
                        } else {
                            ((IScheduleListView) getView()).gotoSelectSeat(bundle, "");
                        }
                    }
                } else {
                    loginManagerProxy.doLogin(true, new LoginBindListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onLoginSuccess() {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "1")) {
                                surgeon.surgeon$dispatch("1", new Object[]{this});
                            } else if (ScheduleListBasePresenter.this.isViewAttached()) {
                                // After login the whole click is replayed, which checks the close
                                // time again against the current server time.
                                ScheduleListBasePresenter.this.onScheduleClick(schedulePageScheduleViewMo);
                            }
                        }
                    });
                }
            } else {
                // The schedule has stopped selling
                ((IScheduleListView) getView()).onUtSchedule(0, schedulePageScheduleViewMo);
                // Uses the server's stop-sell tip when present; otherwise the view formats its own
                // text from the cinema's scheduleCloseTime.
                ToastUtil.showToast(0, TextUtils.isEmpty(this.listResult.responseViewMo.scheduleStopSellTip) ? ((IScheduleListView) getView()).getToastString(0, Integer.valueOf(this.listResult.currentCinemaMo.scheduleCloseTime)) : this.listResult.responseViewMo.scheduleStopSellTip, false);
            }
        }
    }

    @Override
    public void onViewContentInited() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // The callback is created here, so refreshData and toggleFavorite may only run after this
        // point. detachView guards against a null callback.
        this.callback = new ScheduleListCallback(((IScheduleListView) getView()).getActivity());
        if (isViewAttached()) {
            ((IScheduleListView) getView()).showCinemaName("");
            refreshData();
        }
    }

    public boolean refreshData() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return ((Boolean) surgeon.surgeon$dispatch("13", new Object[]{this})).booleanValue();
        }
        ISurgeon surgeon2 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon2, "15")) {
            return ((Boolean) surgeon2.surgeon$dispatch("15", new Object[]{this})).booleanValue();
        }
        // Starts the AsyncLoader cycle of onPreExecute, loadData and a result callback, and
        // returns doRefresh's value. The method checks two hook ids first.
        return this.callback.doRefresh();
    }

    public void toggleFavorite() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this});
            return;
        }
        LoginManagerProxy loginManagerProxy = LoginManagerProxy.INSTANCE;
        boolean isLogin = loginManagerProxy.isLogin();
        if (isLogin) {
            // isLogin is true at this point, so the change also triggers notifyCinemaStatusChanged
            // on success.
            updateFavorite(isLogin);
            return;
        }
        // Favoring continues after the page reloads with the logged-in user
        this.callback.requesting = true;
        // Both before and after login the flag is set; on the next load, onDataLoaded adds the
        // cinema as a favourite if it is not one yet, or confirms it if it already is.
        loginManagerProxy.doLogin(true, new LoginBindListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onLoginSuccess() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                } else {
                    ScheduleListBasePresenter.this.callback.requesting = true;
                }
            }
        });
    }

    public void selectDateTab(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{this, i});
        } else if (i != getCurrentDateTabIndex()) {
            showDateTab(i);
        }
    }

    public void setPreFocusScheduleId(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, str});
            return;
        }
        ScheduleListParams scheduleListParams = this.listParams;
        if (scheduleListParams != null) {
            scheduleListParams.outPreFocusScheduleId = str;
        }
    }

    /**
     * i must be a valid index into showVos, because get(i) runs before any range check. Choosing
     * the current film does nothing.
     */
    public void selectFilm(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "27")) {
            surgeon.surgeon$dispatch("27", new Object[]{this, i});
        } else if (i != this.listResult.getCurrentFilmIndex()) {
            // Recorded at once, so a reload during the delay still reselects this film.
            this.selectedShowId = this.listResult.responseViewMo.showVos.get(i).showId;
            // Delay the switch so that quick successive selections only apply the last one
            SelectFilmRunnable selectFilmRunnable = this.selectFilmRunnable;
            if (selectFilmRunnable == null) {
                this.selectFilmRunnable = new SelectFilmRunnable();
            } else {
                // Debounce: every call cancels the pending switch and posts a new one 300 ms
                // later. Three taps within 300 ms show only the last film; showFilm runs once.
                this.handler.removeCallbacks(selectFilmRunnable);
            }
            this.selectFilmRunnable.setSelectFilm(i);
            // Without an attached view the new index is stored in the runnable but nothing is
            // posted.
            if (isViewAttached()) {
                this.handler.postDelayed(this.selectFilmRunnable, 300L);
            }
        }
    }

    @Override
    public void detachView(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, z});
            return;
        }
        // The base detach runs first. cancelRequest then passes the callback's own hashCode, the
        // tag loadData used; favourite and card calls were tagged with the presenter's hashCode
        // instead.
        super.detachView(z);
        ScheduleListCallback scheduleListCallback = this.callback;
        if (scheduleListCallback != null) {
            scheduleListCallback.cancelRequest();
        }
    }

    /**
     * Holds the target index for the delayed switch; showFilm clamps it again when the runnable
     * runs.
     */
    public class SelectFilmRunnable implements Runnable {
        private static transient ISurgeon $surgeonFlag;
        int pos;

        private SelectFilmRunnable() {
        }

        @Override
        public void run() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this});
                return;
            }
            ScheduleListBasePresenter.showFilm(ScheduleListBasePresenter.this, this.pos);
        }

        public void setSelectFilm(int i) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, i});
                return;
            }
            this.pos = i;
        }
    }

    /**
     * Runs one load per refresh: onPreExecute prepares newListResult, loadData starts both
     * requests, and onDataLoaded, onEmpty or onError renders the outcome.
     */
    public class ScheduleListCallback extends AsyncLoader<SchedulePageResponseViewMo> {
        private static transient ISurgeon $surgeonFlag;
        /**
         * True while a favourite action is waiting for the login and reload to finish;
         * onDataLoaded and onError clear it.
         */
        public boolean requesting = false;

        public ScheduleListCallback(Context context) {
            super(context);
        }

        @Override
        protected void onDataLoaded(boolean z, SchedulePageResponseViewMo schedulePageResponseViewMo) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, z, schedulePageResponseViewMo});
                return;
            }
            ScheduleListBasePresenter presenter = ScheduleListBasePresenter.this;
            if (presenter.isViewAttached()) {
                // The freshly parsed result becomes the one shown.
                presenter.listResult = presenter.newListResult;
                if (!presenter.monitorReported) {
                    presenter.monitorReported = true;
                    CorePageStateMonitor.Companion.reportPageState(0, "mtop.film.mtopscheduleapi.getcinemaschedules", "8783911", "Page_MVScheduleList", "", "");
                }
                // Merges a sales result that arrived before the schedules.
                if (presenter.listResult.responseViewMo != null && presenter.saleItem != null && !CollectionUtil.isEmpty(presenter.saleItem.saleList)) {
                    ScheduleListResult scheduleListResult = presenter.listResult;
                    scheduleListResult.responseViewMo.saleItem = presenter.saleItem;
                    scheduleListResult.resetShowData();
                }
                SchedulePageResponseViewMo schedulePageResponseViewMo2 = presenter.listResult.responseViewMo;
                if (schedulePageResponseViewMo2 != null && schedulePageResponseViewMo2.cinemaVo != null) {
                    ((IScheduleListView) presenter.getView()).showContentView(z, presenter.listResult.currentCinemaMo);
                    if (!CollectionUtil.isEmpty(presenter.listResult.responseViewMo.announceVos)) {
                        ((IScheduleListView) presenter.getView()).showCinemaCard(presenter.listResult.responseViewMo.announceVos);
                    }
                    // showCinemaInfo's boolean picks the branch. With true, the method goes on to
                    // the full rendering below, which calls showCinemaInfo again.
                    if (!((IScheduleListView) presenter.getView()).showCinemaInfo(presenter.listResult.currentCinemaMo, presenter.listParams.layoutType)) {
                        // Page without a film list: show the cinema state and, if available, the food sales only
                        SchedulePageCinemaViewMo schedulePageCinemaViewMo = presenter.listResult.currentCinemaMo;
                        if (schedulePageCinemaViewMo != null) {
                            presenter.isFavorite = schedulePageCinemaViewMo.alwaysGo;
                        }
                        // For a pending favourite: a cinema not yet favoured is added with notify
                        // on; one already favoured gets the collect dialog once per install,
                        // tracked by the ShowCollectDialog flag, and a fixed toast after that.
                        if (!presenter.isFavorite && this.requesting) {
                            presenter.updateFavorite(true);
                        } else if (presenter.isFavorite && this.requesting) {
                            if (MovieCacheSet.getDefault().getBoolean("ShowCollectDialog", true)) {
                                ((IScheduleListView) presenter.getView()).showCollectDialog();
                                MovieCacheSet.getDefault().putBoolean("ShowCollectDialog", false);
                            } else {
                                ((IScheduleListView) presenter.getView()).showToast("\u6536\u85cf\u6210\u529f");
                            }
                        }
                        ((IScheduleListView) presenter.getView()).showCinemaName(presenter.listResult.currentCinemaMo.cinemaName);
                        ((IScheduleListView) presenter.getView()).setCinemaFavor(presenter.isFavorite, false);
                        ((IScheduleListView) presenter.getView()).showWarningTipsView(presenter.listResult.responseViewMo.cinemaTips);
                        Integer num = presenter.listResult.currentCinemaMo.bizStatus;
                        // Notify banners are shown only when bizStatus is null or 3.
                        if (num == null || num.intValue() == 3) {
                            IScheduleListView iScheduleListView4 = (IScheduleListView) presenter.getView();
                            SchedulePageResponseViewMo schedulePageResponseViewMo5 = presenter.listResult.responseViewMo;
                            iScheduleListView4.showNotifyBannerInfo(schedulePageResponseViewMo5.notifyBannerVos, schedulePageResponseViewMo5.mCardItemVO);
                        }
                        ScheduleSaleItem scheduleSaleItem = presenter.listResult.responseViewMo.saleItem;
                        // With sales available, one placeholder date tab and one daily page marked
                        // onlyAddFoodSaleItem are built, so the date list shows only the food
                        // sales.
                        if (scheduleSaleItem != null && !CollectionUtil.isEmpty(scheduleSaleItem.saleList)) {
                            ((IScheduleListView) presenter.getView()).showScheduleAndFoodTab(presenter.listResult.responseViewMo.saleItem);
                            ((IScheduleListView) presenter.getView()).showEmptyViewWithFood(presenter.listResult.responseViewMo.saleItem.saleList);
                            presenter.listResult.currentShowAllDateTabs = new ArrayList<>();
                            presenter.listResult.SchedulePageDailySchedulePageViewMos = new ArrayList<>();
                            presenter.listResult.currentShowAllDateTabs.add(new SchedulePageDateTabViewMo());
                            SchedulePageDailySchedulePageViewMo schedulePageDailySchedulePageViewMo = new SchedulePageDailySchedulePageViewMo();
                            SchedulePageOneDayScheduleViewMo schedulePageOneDayScheduleViewMo2 = new SchedulePageOneDayScheduleViewMo();
                            ScheduleListResult scheduleListResult2 = presenter.listResult;
                            schedulePageDailySchedulePageViewMo.scheduleSaleItem = scheduleListResult2.responseViewMo.saleItem;
                            schedulePageOneDayScheduleViewMo2.onlyAddFoodSaleItem = true;
                            schedulePageDailySchedulePageViewMo.schedulePageOneDayScheduleViewMo = schedulePageOneDayScheduleViewMo2;
                            scheduleListResult2.SchedulePageDailySchedulePageViewMos.add(schedulePageDailySchedulePageViewMo);
                            IScheduleListView iScheduleListView5 = (IScheduleListView) presenter.getView();
                            ScheduleListResult scheduleListResult3 = presenter.listResult;
                            iScheduleListView5.showDateList(scheduleListResult3.currentShowAllDateTabs, scheduleListResult3.SchedulePageDailySchedulePageViewMos, 0);
                            if (!LoginManagerProxy.INSTANCE.isLogin()) {
                                IScheduleListView iScheduleListView6 = (IScheduleListView) presenter.getView();
                                iScheduleListView6.showLoginTips(presenter.listResult.responseViewMo.noLoginTip, presenter.listParams.layoutType);
                            } else {
                                ((IScheduleListView) presenter.getView()).showLoginTips(null, 0);
                            }
                        }
                        return;
                    }
                }
                SchedulePageResponseViewMo schedulePageResponseViewMo3 = presenter.listResult.responseViewMo;
                String dateText = "";
                // Shows error 40003 and records a failure with the params when the response, the
                // cinema or the film list is missing, or when there are no schedules and the
                // cinema is not alwaysGo. An alwaysGo cinema with an empty schedule map still
                // renders.
                if (schedulePageResponseViewMo3 == null || schedulePageResponseViewMo3.cinemaVo == null || CollectionUtil.isEmpty(schedulePageResponseViewMo3.showVos)
                        || (CollectionUtil.isMapEmpty(presenter.listResult.responseViewMo.showScheduleMap) && !presenter.listResult.responseViewMo.cinemaVo.alwaysGo)) {
                    ((IScheduleListView) presenter.getView()).showError(isRefresh, 40003, 40003, "");
                    FailureMonitor.commitFailureWithData("1101001", presenter.listParams);
                    return;
                }
                SchedulePageCinemaViewMo schedulePageCinemaViewMo2 = presenter.listResult.currentCinemaMo;
                if (schedulePageCinemaViewMo2 != null) {
                    presenter.isFavorite = schedulePageCinemaViewMo2.alwaysGo;
                }
                // Same pending-favourite handling as in the food-only branch.
                if (!presenter.isFavorite && this.requesting) {
                    presenter.updateFavorite(true);
                } else if (presenter.isFavorite && this.requesting) {
                    if (MovieCacheSet.getDefault().getBoolean("ShowCollectDialog", true)) {
                        ((IScheduleListView) presenter.getView()).showCollectDialog();
                        MovieCacheSet.getDefault().putBoolean("ShowCollectDialog", false);
                    } else {
                        ((IScheduleListView) presenter.getView()).showToast("\u6536\u85cf\u6210\u529f");
                    }
                }
                ((IScheduleListView) presenter.getView()).showCinemaName(presenter.listResult.currentCinemaMo.cinemaName);
                ((IScheduleListView) presenter.getView()).setCinemaFavor(presenter.isFavorite, false);
                if (CollectionUtil.isEmpty(presenter.listResult.responseViewMo.showVos)) {
                    ((IScheduleListView) presenter.getView()).showError(isRefresh, 40003, 40003, "");
                    return;
                }
                ((IScheduleListView) presenter.getView()).showCinemaInfo(presenter.listResult.currentCinemaMo, presenter.listParams.layoutType);
                ((IScheduleListView) presenter.getView()).showViewByDiffMode(presenter.getLayoutType());
                IScheduleListView iScheduleListView = (IScheduleListView) presenter.getView();
                SchedulePageResponseViewMo schedulePageResponseViewMo4 = presenter.listResult.responseViewMo;
                iScheduleListView.showNotifyBannerInfo(schedulePageResponseViewMo4.notifyBannerVos, schedulePageResponseViewMo4.mCardItemVO);
                List<SchedulePageShowViewMo> list = presenter.listResult.responseViewMo.showVos;
                int filmIndex = 0;
                boolean needAlert = false;
                // A requested film ("0" counts as none) is looked up by showId. If found, layouts
                // 0 and 2 clear outMovieId so later reloads follow the user's choice; loadData
                // sends outMovieId only in layout 1. If not found, needAlert is set. Without a
                // requested film, the film last chosen through selectFilm is looked up.
                if (!TextUtils.isEmpty(presenter.listParams.outMovieId) && !TextUtils.equals(presenter.listParams.outMovieId, "0")) {
                    needAlert = true;
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        if (presenter.listParams.outMovieId.equals(list.get(i3).showId)) {
                            filmIndex = i3;
                            needAlert = false;
                            ScheduleListParams scheduleListParams = presenter.listParams;
                            int layoutType = scheduleListParams.layoutType;
                            if (layoutType == 0 || layoutType == 2) {
                                scheduleListParams.outMovieId = null;
                            }
                            break;
                        }
                    }
                } else if (!TextUtils.isEmpty(presenter.selectedShowId)) {
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        if (presenter.selectedShowId.equals(list.get(i2).showId)) {
                            filmIndex = i2;
                            break;
                        }
                    }
                }
                // Only a positive index is applied. A match at position 0, or no match, leaves the
                // film index that PreHandleAction copied from the previous result.
                if (filmIndex > 0) {
                    presenter.listResult.setCurrentFilmIndex(filmIndex);
                }
                if (needAlert) {
                    // The requested film has no schedules, so the requested date is dropped too
                    ScheduleListParams scheduleListParams2 = presenter.listParams;
                    scheduleListParams2.outCinemaTabSelect = "";
                    scheduleListParams2.outH5TabToSelect = "";
                }
                // A one-shot pre-selected show overrides the choice above when found, and is
                // cleared in any case.
                if (!TextUtils.isEmpty(presenter.listParams.outPreSelectedShowId) && !CollectionUtil.isEmpty(list)) {
                    for (int i5 = 0; i5 < list.size(); i5++) {
                        if (TextUtils.equals(presenter.listParams.outPreSelectedShowId, list.get(i5).showId)) {
                            presenter.listResult.setCurrentFilmIndex(i5);
                            break;
                        }
                    }
                    presenter.listParams.outPreSelectedShowId = "";
                }
                ((IScheduleListView) presenter.getView()).showWarningTipsView(presenter.listResult.responseViewMo.cinemaTips);
                ((IScheduleListView) presenter.getView()).showFilmGallery(list, presenter.listResult.getCurrentFilmIndex());
                ((IScheduleListView) presenter.getView()).showFilmDetail(presenter.listResult.currentShowMo);
                if (!CollectionUtil.isEmpty(list)) {
                    list.size();
                    for (SchedulePageShowViewMo schedulePageShowViewMo : list) {
                        String showId = schedulePageShowViewMo.showId;
                    }
                }
                // Date order of precedence: outCinemaTabSelect, matched by isSameTimeMatch or by
                // exactly equal outCinemaTabTimeChoose millis; then outH5TabToSelect; then
                // selectedDateIndex when it lies between 1 and tab count minus 1; then 0. A
                // requested date matching no tab leaves dateIndex at -1. The loops do not break,
                // so the last matching tab wins.
                int dateIndex = -1;
                if (!CollectionUtil.isEmpty(presenter.listResult.currentShowAllDateTabs) && !TextUtils.isEmpty(presenter.listParams.outCinemaTabSelect)) {
                    long parseTabDate = DateParseUtils.parseTabDate(presenter.listParams.outCinemaTabSelect);
                    dateText = "";
                    for (SchedulePageDateTabViewMo schedulePageDateTabViewMo2 : presenter.listResult.currentShowAllDateTabs) {
                        Date date2 = schedulePageDateTabViewMo2.date;
                        if (date2 != null && (DateParseUtils.isSameTimeMatch(date2.getTime(), parseTabDate) || (presenter.listParams.outCinemaTabTimeChoose != 0L && schedulePageDateTabViewMo2.date.getTime() == presenter.listParams.outCinemaTabTimeChoose))) {
                            dateText = presenter.listParams.outH5TabToSelect;
                            dateIndex = presenter.listResult.currentShowAllDateTabs.indexOf(schedulePageDateTabViewMo2);
                        }
                    }
                    // When nothing matches, the requested text goes into the alert, preferring the
                    // H5 value over the cinema value.
                    if (dateIndex < 0) {
                        dateText = TextUtils.isEmpty(presenter.listParams.outH5TabToSelect) ? presenter.listParams.outCinemaTabSelect : presenter.listParams.outH5TabToSelect;
                    }
                    // Used once; later reloads no longer jump to this date.
                    presenter.listParams.outCinemaTabSelect = "";
                } else if (!CollectionUtil.isEmpty(presenter.listResult.currentShowAllDateTabs) && !TextUtils.isEmpty(presenter.listParams.outH5TabToSelect)) {
                    long parseH5TabDate = ShowUtils.parseShowDate(presenter.listParams.outH5TabToSelect);
                    dateText = "";
                    for (SchedulePageDateTabViewMo schedulePageDateTabViewMo : presenter.listResult.currentShowAllDateTabs) {
                        Date date = schedulePageDateTabViewMo.date;
                        // parseShowDate's result is multiplied by 1000 before the same-day
                        // comparison, so it is treated as seconds against the tab's milliseconds.
                        if (date != null && DateUtils.isSameDay(date.getTime(), 1000L * parseH5TabDate)) {
                            dateText = presenter.listParams.outH5TabToSelect;
                            dateIndex = presenter.listResult.currentShowAllDateTabs.indexOf(schedulePageDateTabViewMo);
                        }
                    }
                    presenter.listParams.outH5TabToSelect = "";
                } else if (!CollectionUtil.isEmpty(presenter.listResult.currentShowAllDateTabs) && presenter.selectedDateIndex > 0 && presenter.selectedDateIndex < presenter.listResult.currentShowAllDateTabs.size()) {
                    dateIndex = presenter.selectedDateIndex;
                } else {
                    dateIndex = 0;
                }
                String alertMessage = "\u6ca1\u6709\u7b26\u5408\u6761\u4ef6\u7684\u573a\u6b21";
                String message;
                // A requested date not found for a found film gives dateText plus one of two fixed
                // suffixes, chosen by whether a version or hall filter was passed, and raises the
                // alert. All other cases get a fixed default message.
                if (dateIndex < 0 && !CollectionUtil.isEmpty(presenter.listResult.currentShowAllDateTabs) && !needAlert) {
                    ScheduleListParams scheduleListParams3 = presenter.listParams;
                    message = scheduleListParams3 != null && (!TextUtils.isEmpty(scheduleListParams3.outScheduleVersion) || !TextUtils.isEmpty(presenter.listParams.outScheduleHall))
                            ? StringConcatUtils.concat(dateText, "\u6ca1\u6709\u7b26\u5408\u6761\u4ef6\u7684\u573a\u6b21")
                            : StringConcatUtils.concat(dateText, "\u8be5\u5f71\u7247\u6682\u65e0\u573a\u6b21");
                    needAlert = true;
                } else {
                    message = "\u8be5\u5f71\u7247\u76ee\u524d\u6ca1\u6709\u573a\u6b21\uff0c\u770b\u770b\u5176\u4ed6\u5f71\u7247\u5427";
                }
                // Only a positive index is written to listResult; otherwise the date list below is
                // shown from index 0.
                if (dateIndex > 0) {
                    presenter.listResult.setCurrentDateTabIndex(dateIndex);
                } else {
                    dateIndex = 0;
                }
                // In layout 2 an empty schedule list for the chosen day raises an alert made of
                // that tab's dateDesc plus a fixed suffix.
                if (presenter.getLayoutType() == 2) {
                    SchedulePageOneDayScheduleViewMo schedulePageOneDayScheduleViewMo = presenter.listResult.currentDaySchedules;
                    if (schedulePageOneDayScheduleViewMo != null && !needAlert && CollectionUtil.isEmpty(schedulePageOneDayScheduleViewMo.scheduleVos)) {
                        message = StringAppendUtil.append(new StringBuilder(), presenter.listResult.currentShowAllDateTabs.get(dateIndex).dateDesc, "\u6ca1\u6709\u53ef\u6539\u7b7e\u7684\u573a\u6b21");
                        needAlert = true;
                    }
                }
                IScheduleListView iScheduleListView2 = (IScheduleListView) presenter.getView();
                ScheduleListResult scheduleListResult4 = presenter.listResult;
                iScheduleListView2.showDateList(scheduleListResult4.currentShowAllDateTabs, scheduleListResult4.SchedulePageDailySchedulePageViewMos, dateIndex);
                List<SchedulePageOneDayScheduleViewMo> list2 = presenter.listResult.currentShowAllSchedules;
                ScheduleListParams scheduleListParams4 = presenter.listParams;
                // If there is no alert yet and the filters leave a single day with no schedules
                // while a version or hall filter was passed, the default alertMessage is used. In
                // every other case alertMessage takes the message built above.
                if (!needAlert && list2 != null && list2.size() == 1 && CollectionUtil.isEmpty(presenter.listResult.currentDaySchedules.scheduleVos)
                        && scheduleListParams4 != null && (!TextUtils.isEmpty(scheduleListParams4.outScheduleVersion) || !TextUtils.isEmpty(presenter.listParams.outScheduleHall))) {
                    needAlert = true;
                } else {
                    alertMessage = message;
                }
                // Compares the number of comma-separated ids in outFilterMovieIds with the
                // returned films. For example, "a,b,c" counts 3, so 2 returned films raise the
                // partial alert. The check is marked done even when no alert results.
                if (!needAlert && !presenter.filterApplied) {
                    ScheduleListParams scheduleListParams5 = presenter.listParams;
                    if (scheduleListParams5 != null && scheduleListParams5.outFilterMovieIds != null && !CollectionUtil.isEmpty(list)) {
                        int length = presenter.listParams.outFilterMovieIds.split(",").length;
                        if (list.size() < length) {
                            alertMessage = "\u90e8\u5206\u5f71\u7247\u6682\u65e0\u573a\u6b21";
                            needAlert = true;
                        }
                        presenter.filterApplied = true;
                    }
                }
                if (needAlert) {
                    ((IScheduleListView) presenter.getView()).showAlert("", alertMessage, "\u6211\u77e5\u9053\u4e86", null, null, null, false, false);
                }
                ((IScheduleListView) presenter.getView()).showAnnounceBannerInfo(presenter.listResult.currentDayActivities, presenter.listParams.layoutType);
                IScheduleListView iScheduleListView3 = (IScheduleListView) presenter.getView();
                ScheduleListResult scheduleListResult = presenter.listResult;
                iScheduleListView3.showScheduleList(scheduleListResult.currentDaySchedules, scheduleListResult.responseViewMo);
                ((IScheduleListView) presenter.getView()).showScheduleAndFoodTab(presenter.newListResult.responseViewMo.saleItem);
                if (!LoginManagerProxy.INSTANCE.isLogin()) {
                    IScheduleListView iScheduleListView6 = (IScheduleListView) presenter.getView();
                    iScheduleListView6.showLoginTips(presenter.listResult.responseViewMo.noLoginTip, presenter.listParams.layoutType);
                } else {
                    ((IScheduleListView) presenter.getView()).showLoginTips(null, 0);
                }
                // The surprise coupon is requested only on pages that are not simplified and only
                // when the response carries no coupon pop-up. This block reads the callback's
                // argument, not listResult.
                if (!SimplifiedTitleBarHelper.INSTANCE.isSimplifiedPage(((IScheduleListView) presenter.getView()).getActivity()) && schedulePageResponseViewMo.couponPopUpItem == null) {
                    SchedulePageCinemaViewMo schedulePageCinemaViewMo3 = schedulePageResponseViewMo.cinemaVo;
                    if (schedulePageCinemaViewMo3 != null && schedulePageCinemaViewMo3.cinemaId != null) {
                        ((IScheduleListView) presenter.getView()).showSurpriseRedCoupon(schedulePageResponseViewMo.cinemaVo.cinemaId);
                    }
                }
                // At most one pop-up is shown, and a coupon pop-up takes priority over a card
                // pop-up.
                if (schedulePageResponseViewMo.couponPopUpItem != null) {
                    ((IScheduleListView) presenter.getView()).showCouponDialog(schedulePageResponseViewMo.couponPopUpItem);
                } else if (schedulePageResponseViewMo.cardPopUpItem != null) {
                    ((IScheduleListView) presenter.getView()).showCardDialog(schedulePageResponseViewMo.cardPopUpItem);
                }
            }
            // Clears the pending favourite once a response has been handled.
            this.requesting = false;
        }

        @Override
        protected void onEmpty(Boolean bool, SchedulePageResponseViewMo schedulePageResponseViewMo) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon.surgeon$dispatch("6", new Object[]{this, bool, schedulePageResponseViewMo});
            } else {
                ((IScheduleListView) ScheduleListBasePresenter.this.getView()).showError(isRefresh, 40003, 40003, "");
            }
        }

        @Override
        protected void onError(boolean z, int i, int i2, String str) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                surgeon.surgeon$dispatch("5", new Object[]{this, z, i, i2, str});
                return;
            }
            if (ScheduleListBasePresenter.this.isViewAttached()) {
                ((IScheduleListView) ScheduleListBasePresenter.this.getView()).showError(z, i, i2, str);
            }
            // Clearing the flag means a pending favourite is not replayed on a later load after an
            // error.
            this.requesting = false;
        }

        @Override
        public void cancelRequest() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
            } else {
                // Cancels by the callback's hashCode, the tag both loadData requests share through
                // this callback.
                ScheduleListBasePresenter.this.scheduleService.cancel(hashCode());
            }
        }

        @Override
        protected void loadData() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this});
                return;
            }
            // Cleared before the requests so a sales result arriving first does not redraw with
            // stale schedules.
            ScheduleListBasePresenter.this.dataLoaded = false;
            if (TextUtils.equals(ScheduleListBasePresenter.this.listParams.presaleActivityType, "bogo_code")) {
                // bogo_code activities are queried with activity id 0; listParams is changed for
                // good, so later seat bundles also carry "0".
                ScheduleListBasePresenter.this.listParams.presaleActivityId = 0L;
            }
            AMapLocation lastKnownLocation = LocationSdk.INSTANCE.getLocationClient().getLastKnownLocation();
            ScheduleExtService scheduleExtService = ScheduleListBasePresenter.this.scheduleService;
            int hashCode = hashCode();
            ScheduleListParams scheduleListParams = ScheduleListBasePresenter.this.listParams;
            String cinemaId = scheduleListParams.cinemaId;
            long presaleActivityId = scheduleListParams.presaleActivityId;
            // The movie id is sent only in the presale layout, and the flag is 1 only in layout 3.
            String movieId = scheduleListParams.layoutType == 1 ? scheduleListParams.outMovieId : null;
            String cityCode = RegionInfoProxy.INSTANCE.getCityCode();
            int fromYueyingFlag = scheduleListParams.layoutType == 3 ? 1 : 0;
            // Coordinates are sent as decimal strings built from doubles, and as empty strings
            // when no last known location exists.
            String latitude = lastKnownLocation == null ? "" : StringBuilderUtil.create("").append(lastKnownLocation.getLatitude()).toString();
            scheduleExtService.queryFilmAndScheduleByCinemaNew(hashCode, ScheduleListBasePresenter.this.preHandleAction, cinemaId, presaleActivityId, movieId, cityCode,
                    scheduleListParams.outOrderId, null, scheduleListParams.outScheduleVersion, scheduleListParams.outScheduleVersionType,
                    scheduleListParams.outScheduleHall, fromYueyingFlag, scheduleListParams.versionCode, scheduleListParams.hallSupport,
                    ScheduleListBasePresenter.this.movieIdFilter, latitude,
                    lastKnownLocation == null ? "" : StringBuilderUtil.create("").append(lastKnownLocation.getLongitude()).toString(),
                    this);
            ScheduleListBasePresenter scheduleListBasePresenter3 = ScheduleListBasePresenter.this;
            ScheduleListParams scheduleListParams2 = scheduleListBasePresenter3.listParams;
            // The sales request runs in parallel with the schedule query; its isMovieDate is 1
            // only in layout 3.
            scheduleListBasePresenter3.requestSalesByCinema(scheduleListParams2.cinemaId, scheduleListParams2.presaleActivityId, scheduleListParams2.outOrderId, scheduleListParams2.layoutType != 3 ? 0 : 1, this);
        }

        @Override
        public void onPreExecute() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this});
                return;
            }
            super.onPreExecute();
            // Unless the config centre reports the expected value for this key, a fresh result
            // replaces newListResult; otherwise the existing object, which listResult may also
            // reference, is filled again.
            if (!ConfigCenter2.getInstance().isExpected("config_fix_pre_list_mtop_result_init", "on", true)) {
                ScheduleListBasePresenter.this.newListResult = new ScheduleListResult();
            }
            ScheduleListBasePresenter scheduleListBasePresenter = ScheduleListBasePresenter.this;
            ScheduleListResult scheduleListResult = scheduleListBasePresenter.newListResult;
            ScheduleListParams scheduleListParams = scheduleListBasePresenter.listParams;
            scheduleListResult.filterShowIds = scheduleListParams.outFilterMovieIds;
            scheduleListResult.filterScheduleIds = scheduleListParams.outFilterScheduleIds;
            int layoutType = scheduleListParams.layoutType;
            // The flags come from layoutType: presale for layout 1, isGaiQian for layout 2.
            scheduleListResult.isPresale = 1 == layoutType;
            scheduleListResult.isGaiQian = 2 == layoutType;
            scheduleListResult.setLayoutType(scheduleListBasePresenter.getLayoutType(), ScheduleListBasePresenter.this.getListParams().outScheduleVersion,
                    ScheduleListBasePresenter.this.getListParams().outFilterScheduleIds);
        }
    }

    /**
     * Runs on the raw schedule response before the callback renders it, preparing newListResult
     * while listResult stays on screen.
     */
    public class PreHandleAction implements PreHandleResponseAction {
        private static transient ISurgeon $surgeonFlag;

        PreHandleAction() {
        }

        @Override
        public void onPreHandleResponse(@Nullable Object obj) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, obj});
                return;
            }
            try {
                // Set for any response object, before parsing, so a parse failure still counts as
                // data loaded.
                ScheduleListBasePresenter.this.dataLoaded = true;
                if (obj instanceof SchedulePageResponseViewMo) {
                    ScheduleListBasePresenter.this.newListResult.parseData((SchedulePageResponseViewMo) obj);
                    if (!ScheduleListBasePresenter.this.preSelectedHandled) {
                        ScheduleListBasePresenter.this.preSelectedHandled = true;
                        ScheduleListBasePresenter scheduleListBasePresenter = ScheduleListBasePresenter.this;
                        // Only for the first response, filterPreScheduleId may choose a schedule
                        // to focus; an empty result keeps the launch value.
                        String filterPreScheduleId = scheduleListBasePresenter.newListResult.filterPreScheduleId(scheduleListBasePresenter.listParams, scheduleListBasePresenter.movieIdFilter);
                        if (!TextUtils.isEmpty(filterPreScheduleId)) {
                            ScheduleListBasePresenter.this.listParams.outPreFocusScheduleId = filterPreScheduleId;
                        }
                    }
                    ScheduleListBasePresenter scheduleListBasePresenter2 = ScheduleListBasePresenter.this;
                    ScheduleListResult scheduleListResult = scheduleListBasePresenter2.listResult;
                    // Copies the previous film and date indices so a reload keeps the user's
                    // position. onDataLoaded may then override them.
                    if (scheduleListResult != null) {
                        scheduleListBasePresenter2.newListResult.setCurrentFilmIndex(scheduleListResult.getCurrentFilmIndex());
                        ScheduleListBasePresenter scheduleListBasePresenter3 = ScheduleListBasePresenter.this;
                        scheduleListBasePresenter3.newListResult.setCurrentDateTabIndex(scheduleListBasePresenter3.listResult.getCurrentDateTabIndex());
                    }
                }
            } catch (Exception e) {
                // A parsing exception is logged and not rethrown, so the loader's own callbacks
                // still decide what is shown.
                ErrorLogger.log(e, StringBuilderUtil.create("process error : "), "ScheduleListBasePresenter");
            }
        }
    }

    /**
     * Result listener shared by the add and remove cinema calls.
     */
    public class FavorCallback extends MtopResultSimpleListener {
        private static transient ISurgeon $surgeonFlag;
        public boolean shouldNotify = false;

        FavorCallback() {
        }

        @Override
        public void onFail(int i, int i2, String str) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, i, i2, str});
                return;
            }
            if (ScheduleListBasePresenter.this.isViewAttached()) {
                ((IScheduleListView) ScheduleListBasePresenter.this.getView()).dismissProgressDialog();
                // isFavorite has not been flipped yet, so it still names the action that failed:
                // the unfavourite message for a favoured cinema.
                if (ScheduleListBasePresenter.this.isFavorite) {
                    ((IScheduleListView) ScheduleListBasePresenter.this.getView()).showToast(ResourceUtils.getString(R.string.cinema_un_favorite_fail));
                } else {
                    ((IScheduleListView) ScheduleListBasePresenter.this.getView()).showToast(ResourceUtils.getString(R.string.cinema_favorite_fail));
                }
            }
            this.shouldNotify = false;
        }

        @Override
        public void onPreExecute() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
            } else if (ScheduleListBasePresenter.this.isViewAttached()) {
                ((IScheduleListView) ScheduleListBasePresenter.this.getView()).showProgressDialog("");
            }
        }

        @Override
        public void onSuccess(Object obj) {
            // The result is cast to UpdateUserCinemaInfo before the hook check.
            UpdateUserCinemaInfo updateUserCinemaInfo = (UpdateUserCinemaInfo) obj;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, updateUserCinemaInfo});
                return;
            }
            if (ScheduleListBasePresenter.this.isViewAttached()) {
                ((IScheduleListView) ScheduleListBasePresenter.this.getView()).dismissProgressDialog();
                // Only a reported success flips the state; a response with success false just
                // dismisses the progress dialog.
                if (updateUserCinemaInfo.success) {
                    ScheduleListBasePresenter scheduleListBasePresenter = ScheduleListBasePresenter.this;
                    scheduleListBasePresenter.isFavorite = !scheduleListBasePresenter.isFavorite;
                    ((IScheduleListView) ScheduleListBasePresenter.this.getView()).setCinemaFavor(ScheduleListBasePresenter.this.isFavorite, true);
                    if (ScheduleListBasePresenter.this.isFavorite) {
                        // The collect dialog is shown once per install through the
                        // ShowCollectDialog flag; later favourites get the success toast.
                        if (MovieCacheSet.getDefault().getBoolean("ShowCollectDialog", true)) {
                            ((IScheduleListView) ScheduleListBasePresenter.this.getView()).showCollectDialog();
                            MovieCacheSet.getDefault().putBoolean("ShowCollectDialog", false);
                        } else {
                            ((IScheduleListView) ScheduleListBasePresenter.this.getView()).showToast(ResourceUtils.getString(R.string.cinema_favorite_success));
                        }
                    } else {
                        ((IScheduleListView) ScheduleListBasePresenter.this.getView()).showToast(ResourceUtils.getString(R.string.cinema_un_favorite_success));
                    }
                    // Set only by calls that pass true to updateFavorite.
                    if (this.shouldNotify) {
                        ((IScheduleListView) ScheduleListBasePresenter.this.getView()).notifyCinemaStatusChanged(ScheduleListBasePresenter.this.getCinemaId(), ScheduleListBasePresenter.this.isFavorite);
                    }
                }
            }
            this.shouldNotify = false;
        }
    }

    /**
     * Arguments: cinema id, activity id, original order id, and isMovieDate (1 for layout 3). The
     * callback is handed on to applySaleItem.
     */
    public void requestSalesByCinema(String str, long j, String str2, int i, ScheduleListCallback scheduleListCallback) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "38")) {
            surgeon.surgeon$dispatch("38", new Object[]{this, str, j, str2, i, scheduleListCallback});
            return;
        }
        MtopRequestConfig mtopRequestConfig = new MtopRequestConfig();
        mtopRequestConfig.setFirstFlag(Boolean.TRUE);
        FilmScheduleSalesByCinemaRequest filmScheduleSalesByCinemaRequest = new FilmScheduleSalesByCinemaRequest();
        filmScheduleSalesByCinemaRequest.cinemaId = str;
        filmScheduleSalesByCinemaRequest.activityId = j;
        filmScheduleSalesByCinemaRequest.oriTbOrderId = str2;
        filmScheduleSalesByCinemaRequest.isMovieDate = i;
        // Failures are ignored, so a failed sales request keeps the saleItem from an earlier load.
        // A success is applied through applySaleItem.
        DoloresRequestBuilder.ofBaseRequest(filmScheduleSalesByCinemaRequest).withFilter(mtopRequestConfig).executeAsync()
                .doOnFail(IgnoreFailAction.INSTANCE).doOnSuccess(data -> applySaleItem(this, scheduleListCallback, (ScheduleSaleItem) data));
    }
}
