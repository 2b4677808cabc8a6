/*
 * Abstract base fragment for a pull-to-refresh list of films; each subclass supplies the adapter,
 * the network request and a few hooks. onCreate gets the services, reads the launch arguments,
 * builds the adapter and the result listener, and registers for city changes; initViewContent then
 * wires the views. Each load goes through doFetchFilmList, which checks the user's city before
 * calling the subclass's fetchFilmList. Results come back through FilmListInfoListener, which
 * filters them, maps empty and error codes to state views and passes good data to addData. Item
 * and buy clicks log tracking data and then navigate with arguments taken from the fields.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taobao.movie.android.app.oscar.ui.film.adapter.FilmListBaseAdapter;
import com.taobao.movie.android.common.listener.MtopResultDefaultListener;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;
import com.taobao.movie.android.commonui.widget.TMSwipeRefreshLayout;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.ActivityExtTagMap;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.DerivationMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;
import com.taobao.movie.android.integration.profile.service.ProfileExtService;
import com.taobao.movie.android.sdk.infrastructure.monitor.business.CorePageStateMonitor;
import com.taobao.movie.statemanager.manager.StateChanger;

import java.util.ArrayList;
import java.util.Properties;

import kotlin.Unit;

import unnamed.AppEntry;
import unnamed.CollectionUtils6;
import unnamed.FailureMonitor;
import unnamed.LocalBroadcastUtils;
import unnamed.LoginFragmentUtils;
import unnamed.ScoreUtil;
import unnamed.ServiceLocator;
import unnamed.ScoreViewBinder;
import unnamed.StateInfo;
import unnamed.StringBuilderUtil2;
import unnamed.TrackLogger;
import unnamed.UiUtils;
import unnamed.UrlHelper;

public abstract class FilmListBaseFragment extends StateManagerFragment {
    protected TMSwipeRefreshLayout swipeLayout;

    protected RecyclerView recyclerView;

    protected OscarExtService oscarExtService;

    protected ProfileExtService profileExtService;

    protected RegionExtService regionExtService;

    /**
     * Bound to this fragment as its StateChanger in onCreate; it receives every list response and
     * decides the data, empty or error state.
     */
    protected FilmListInfoListener filmListInfoListener;

    protected FilmListBaseAdapter adapter;

    protected FilmListInfo filmListInfo;

    protected String activityId;

    protected String activityIds;

    protected String showIds;

    protected String presaleCode;

    /**
     * Set only when type is 0, so it keeps the last now-playing result even if filmListInfo is
     * later cleared.
     */
    protected FilmListInfo nowPlayingFilmListInfo;

    public static final String PAGECODE = ActivityExtTagMap.getType(ActivityExtTagMap.APP_SHOW);

    protected String coupon;

    /**
     * The city used by the last fetch attempt; onCityCodeChanged compares it with the current
     * region to skip needless reloads.
     */
    protected String cityCode;

    protected boolean isUserVisible;

    /**
     * Decides the list mode: 0 and 2 count as showing (see isShowing), and 2 and 3 get the
     * button-less empty page in processEmpty.
     */
    protected int type;

    protected boolean isFromCoupon;

    /**
     * Registered for "ACTION_CITY_CHANGED" in onCreate and unregistered in onDestroy, so it lives
     * exactly as long as the fragment.
     */
    protected BroadcastReceiver cityChangeBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onCityCodeChanged();
        }
    };

    /**
     * Makes the failure page-state report happen at most once per fragment instance, however many
     * requests fail.
     */
    boolean monitorFailHasReport = false;

    public FilmListBaseFragment() {
    }


    public abstract void fixRecyclerView();

    public abstract void requestSurpriseRedCoupon();

    /**
     * Keeps the latest result and hands it to the adapter as a whole; the adapter is replaced
     * wholesale, not appended to.
     */
    public void addData(FilmListInfo info) {
        if (type == 0) {
            nowPlayingFilmListInfo = info;
        }
        filmListInfo = info;
        adapter.setInfo(filmListInfo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_frag_list;
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        // Views are wired only while recyclerView is unset. The adapter assigned here must already
        // exist, which onCreate ensures.
        if (recyclerView == null) {
            swipeLayout = view.findViewById(R.id.swipe_refresh);
            recyclerView = view.findViewById(R.id.pull_recyclerview);
            // Pull-to-refresh passes true, so the listener skips its cache for this load.
            swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    doFetchFilmList(true);
                    onPageRefresh();
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
            // Subclass hook, run after the layout manager and adapter are in place so it can
            // adjust a fully set-up list.
            fixRecyclerView();
            // Subclasses may return null here to drop the divider.
            DividerItemDecoration decoration = getDecoration();
            if (decoration != null) {
                recyclerView.addItemDecoration(decoration);
            }
        }
    }

    public abstract void onPageRefresh();

    public DividerItemDecoration getDecoration() {
        return new DividerItemDecoration(getActivity());
    }

    protected void doFetchFilmList(boolean isRefresh) {
        // Set before the city check, so the cache flag reflects this call even when no request is
        // made.
        filmListInfoListener.setNotUseCache(isRefresh);
        cityCode = regionExtService.getUserRegion().cityCode;
        //如果不知道当前城市，不请求影片信息
        if (TextUtils.isEmpty(cityCode) || cityCode.equals("-1")) {
            if (swipeLayout != null) {
                swipeLayout.setRefreshing(false);
            }
            return;
        }
        requestSurpriseRedCoupon();
        fetchFilmList(isRefresh);
    }

    public abstract void fetchFilmList(boolean isRefresh);

    protected int getIndex(ShowMo showMo) {
        if (filmListInfo != null && filmListInfo.filmList != null) {
            // Relies on ShowMo equality; -1 means no list yet or the item is not in it, and that
            // value is passed on to tracking as is.
            return filmListInfo.filmList.indexOf(showMo);
        }
        return -1;
    }

    @Override
    public void onDoubleClick() {
        if (recyclerView != null) {
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            if (lm != null && lm instanceof LinearLayoutManager) {
                LinearLayoutManager llm = (LinearLayoutManager) lm;
                // Example: with item 50 first visible, the list jumps to 10 and then animates to
                // 0, so the smooth scroll never runs over more than about ten rows.
                if (llm.findFirstVisibleItemPosition() > 10) {
                    //先快速回滚到前10个
                    recyclerView.scrollToPosition(10);
                }
            }
            recyclerView.smoothScrollToPosition(0);
        }
    }

    protected void onItemClick(ShowMo showMo, View itemView) {
        if (showMo == null) {
            return;
        }
        // Items with a full score and favor count log the score and favorCount; any other item
        // logs remark and wantCount in those two slots.
        if (showMo.scoreAndFavor != null && showMo.scoreAndFavor.favorCount != null &&
                showMo.scoreAndFavor.score != null && showMo.scoreAndFavor.score.score != null) {
            TrackLogger.trackFilmItemClick(showMo.id, getIndex(showMo), showMo.fantastic,
                    showMo.scoreAndFavor.score.score + "", showMo.scoreAndFavor.favorCount,
                    getUTActivityId(showMo), getUTStarMeetingTag(showMo),
                    getUTDerivationIds(showMo), true, showMo.trackInfo);
        } else {
            TrackLogger.trackFilmItemClick(showMo.id, getIndex(showMo), showMo.fantastic, showMo.remark + "", showMo.wantCount, getUTActivityId(showMo), getUTStarMeetingTag(showMo), getUTDerivationIds(showMo), true, showMo.trackInfo);
        }
        // These keys are what the "showdetail" target reads; isShowing() turns the list type into
        // a flag.
        Bundle args = new Bundle();
        args.putSerializable("KEY_SHOW_MO", showMo);
        args.putBoolean("KEY_SHOWING", isShowing());
        args.putInt("KEY_FILM_LIST_TYPE", type);
        args.putString("KEY_ACTIVITY_ID", activityId);
        args.putString("presalecode", presaleCode);
        args.putString("couponid", coupon);
        args.putBoolean("is_from_coupon", isFromCoupon);
        MovieNavigator.gotoActionFromFragment(FilmListBaseFragment.this, "showdetail", args);
    }


    protected boolean isShowing() {
        if (type == 0) {
            return true;//正在热映
        }
        if (type == 2) {
            return true;//点映
        }
        return false;//即将上映
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUTPageEnable(true);
        // The services are fetched before anything below, because the listener and later fetches
        // call regionExtService.
        oscarExtService = (OscarExtService) ServiceLocator.getService(OscarExtService.class.getName());
        regionExtService = (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());
        profileExtService = (ProfileExtService) ServiceLocator.getService(ProfileExtService.class.getName());
        if (getArguments() != null) {
            activityId = getArguments().getString("KEY_ACTIVITY_ID");
            presaleCode = getArguments().getString("presalecode");
            coupon = getArguments().getString("couponid");
            activityIds = getArguments().getString("activityid");
            showIds = getArguments().getString("showid");
            isFromCoupon = getArguments().getBoolean("is_from_coupon", false);
        }
        // The adapter is created here, before initViewContent runs, so setAdapter there gets a
        // non-null adapter.
        adapter = createAdapter();
        filmListInfoListener = new FilmListInfoListener(getActivity(), this);
        LocalBroadcastUtils.registerAction("ACTION_CITY_CHANGED", LocalBroadcastManager.getInstance(getActivity()), cityChangeBroadcastReceiver);
    }

    public abstract FilmListBaseAdapter createAdapter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(cityChangeBroadcastReceiver);
    }

    public void onCityCodeChanged() {
        // Reloads only when the stored city is empty or differs from the current region. Example:
        // stored "A" and current "A" returns early; stored "A" and current "B" refetches.
        if (!TextUtils.isEmpty(cityCode) && cityCode.equals(regionExtService.getUserRegion().cityCode)) {
            return;
        }
        refetchFilmList();
    }

    protected void refetchFilmList() {
        // Clears the old city's data and the listener's has-data flag before loading, so the
        // reload is treated as a first load with the cache allowed (false).
        filmListInfo = null;
        adapter.clear();
        filmListInfoListener.setHasData(false);
        doFetchFilmList(false);
    }

    @Override
    public Properties getProperties() {
        Properties p = new Properties();
        try {
            // setProperty throws on a null value, and the catch logs any such failure so a missing
            // region still returns empty properties.
            p.setProperty("city_id", regionExtService.getUserRegion().cityCode);
        } catch (Exception e) {
            AppEntry.getDeviceInfo().e(e.toString());
        }
        return p;
    }

    public class FilmListInfoListener extends MtopResultDefaultListener<FilmListInfo> {
        public FilmListInfoListener(Context context, StateChanger stateChanger) {
            super(context, stateChanger);
        }

        /**
         * Changes data.filmList in place. When either id string is set, both the show-id filter
         * and the activity-id filter run, one after the other.
         */
        protected void filterData(FilmListInfo data) {
            //增加通过showId 过滤 提示指定场次
            if (!TextUtils.isEmpty(showIds) || !TextUtils.isEmpty(activityIds)) {
                ArrayList<String> filterIds = ScoreUtil.splitToList(showIds);
                data.filmList = ScoreUtil.filterShowsByIds(data.filmList, filterIds);

                ArrayList<String> filterAids = ScoreUtil.splitToList(activityIds);
                data.filmList = ScoreUtil.filterShowsByActivityIds(data.filmList, filterAids);
            }
        }

        @Override
        public boolean isDataEmpty(FilmListInfo data) {
            // Checked once before filtering and again after it, because the filters can remove
            // every film from a non-empty response.
            if (data == null || data.filmList == null || data.filmList.size() == 0) {
                return true;
            }
            //过滤数据，可能某些情况下有过滤
            filterData(data);
            if (data.filmList == null || data.filmList.size() == 0) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onDataReceived(boolean isInitiativeRefresh, FilmListInfo data) {
            if (!isInitiativeRefresh) {
                swipeLayout.setRefreshing(false);
            }
            // The success state is reported only while no list is shown yet, so refreshes of a
            // loaded list do not report again.
            if (filmListInfo == null || CollectionUtils6.isEmpty(filmListInfo.filmList)) {
                CorePageStateMonitor.Companion.reportPageState(0, "mtop.film.mtopshowapi.getshowsbycitycode", getPageSPM(), getUTPageName(), "", "");
            }
            addData(data);
        }

        @Override
        public void onEventListener(String eventType, int errorCode) {
            // The empty-state event and the codes 52000 and 56003 share one handler; any other
            // event reloads without the cache through refresh().
            if ("EmptyState".equals(eventType)) {
                ScoreViewBinder.handleEmptyState(getBaseActivity());
            } else if (errorCode == 52000 || errorCode == 56003) {
                ScoreViewBinder.handleEmptyState(getBaseActivity());
            } else {
                refresh();
            }
        }

        @Override
        public void onFail(int what, int code, String msg) {
            super.onFail(what, code, msg);
            swipeLayout.setRefreshing(false);

            // The failure state is reported only if nothing is shown yet, only once, and not for
            // code 56003 or what 250009. The failure commit below runs on every failure.
            if (filmListInfo == null || CollectionUtils6.isEmpty(filmListInfo.filmList)) {
                if (!monitorFailHasReport) {
                    if (code != 56003 && what != 250009) {
                        CorePageStateMonitor.Companion.reportPageState(2,
                                "mtop.film.mtopshowapi.getshowsbycitycode",
                                getPageSPM(), getUTPageName(), code + "", msg);
                        monitorFailHasReport = true;
                    }
                }
            }
            FailureMonitor.commitFailureWithMessage("1201302", code + ";" + msg);
        }

        @Override
        public StateInfo processEmpty() {
            // Returns null while detached, since getString needs an attached fragment.
            if (!UiUtils.isFragmentAttached(FilmListBaseFragment.this)) {
                return null;
            }
            if (filmListInfo == null || CollectionUtils6.isEmpty(filmListInfo.filmList)) {
                CorePageStateMonitor.Companion.reportPageState(1,
                        "mtop.film.mtopshowapi.getshowsbycitycode", getPageSPM(), getUTPageName(), "", "");
            }
            // Types 2 and 3 get a message with no button; other types get a message with button
            // text.
            if (type == 3 || type == 2) {
                //todo: 展映和点映的空页面
                @SuppressWarnings("unchecked")
                StateInfo stateInfo = new StateInfo("EmptyState");
                stateInfo.message = getString(R.string.suitable_film_list_empty);
                stateInfo.showButton = false;
                return stateInfo;
            } else {
                @SuppressWarnings("unchecked")
                StateInfo stateInfo = new StateInfo("EmptyState");
                stateInfo.message = getString(R.string.film_list_error_message_56003);
                stateInfo.buttonText = getString(R.string.film_list_error_btn_52000_56003);
                return stateInfo;
            }
        }

        @Override
        public StateInfo processReturnCode(int returnCode, String returnMessage) {
            switch (returnCode) {
                case 52000: {
                    @SuppressWarnings("unchecked")
                    StateInfo stateInfo = new StateInfo("ExceptionState");
                    stateInfo.message = getString(R.string.film_list_error_message_52000);
                    stateInfo.buttonText = getString(R.string.film_list_error_btn_52000_56003);
                    return stateInfo;
                }
                case 250009: {
                    @SuppressWarnings("unchecked")
                    StateInfo stateInfo = new StateInfo("EmptyState");
                    // For 250009 the server's message is shown when it has text; otherwise the
                    // local string is used.
                    stateInfo.message = TextUtils.isEmpty(returnMessage) ? getString(R.string.film_list_error_message_250009) : returnMessage;
                    stateInfo.buttonText = getString(R.string.film_list_error_btn_52000_56003);
                    return stateInfo;
                }
                case 56003: {
                    @SuppressWarnings("unchecked")
                    StateInfo stateInfo = new StateInfo("ExceptionState");
                    stateInfo.message = getString(R.string.film_list_error_message_56003);
                    stateInfo.buttonText = getString(R.string.film_list_error_btn_52000_56003);
                    return stateInfo;
                }
            }
            // Codes other than 52000, 250009 and 56003 go to the parent listener.
            return super.processReturnCode(returnCode, returnMessage);
        }

        @Override
        public void refresh() {
            doFetchFilmList(true);
        }
    }

    /**
     * Declared to return Unit so it can be the body of the Kotlin-typed callback in onBuyClick.
     */
    private Unit openCinemaList(ShowMo showMo) {
        Bundle args = new Bundle();
        args.putString("KEY_MOVIE_ID", showMo.id);
        args.putString("showname", showMo.showName);
        args.putString("KEY_ACTIVITY_ID", activityId);
        args.putString("presalecode", presaleCode);
        args.putString("couponid", coupon);
        MovieNavigator.gotoActionFromFragment(FilmListBaseFragment.this, "cinemalist", args);
        return null;
    }

    /**
     * 购票pv和点击事件
     *
     * @param showMo showMo
     */
    protected void onBuyClick(ShowMo showMo) {
        if (showMo == null) {
            return;
        }
        if (showMo.scoreAndFavor != null && showMo.scoreAndFavor.favorCount != null &&
                showMo.scoreAndFavor.score != null && showMo.scoreAndFavor.score.score != null) {
            TrackLogger.trackFilmItemClick(showMo.id, getIndex(showMo), showMo.fantastic,
                    showMo.scoreAndFavor.score.score + "", showMo.scoreAndFavor.favorCount,
                    getUTActivityId(showMo), getUTStarMeetingTag(showMo),
                    getUTDerivationIds(showMo), true, showMo.trackInfo);
        } else {
            TrackLogger.trackFilmItemClick(showMo.id, getIndex(showMo), showMo.fantastic, showMo.remark + "", showMo.wantCount, getUTActivityId(showMo), getUTStarMeetingTag(showMo), getUTDerivationIds(showMo), true, showMo.trackInfo);
        }

        // "VOD" items open through UrlHelper; all others open the cinema list, but only after the
        // login step, and only while an activity is attached.
        if (TextUtils.equals(showMo.soldType, "VOD")) {
            UrlHelper.openTppMovie(getActivity(), showMo);
        } else {
            if (getActivity() != null) {
                LoginFragmentUtils.runAfterLoginActivity(getActivity(), () -> openCinemaList(showMo));
            }
        }
    }

    public String getUTActivityId(ShowMo showMo) {
        // Null means no promotion; otherwise the promotion id is turned into its string form by
        // appending it to an empty builder.
        if (ScoreUtil.findFirstPromotion(showMo) == null) {
            return null;
        }
        return StringBuilderUtil2.createBuilder("").append(ScoreUtil.findFirstPromotion(showMo).id).toString();
    }

    public String getUTStarMeetingTag(ShowMo showMo) {
        if (showMo.starMeeting == null) {
            return null;
        }
        return showMo.starMeeting.tag;
    }

    public ArrayList<String> getUTDerivationIds(ShowMo showMo) {
        ArrayList<String> ids = new ArrayList<String>();
        // The two advertise type codes are combined with bitwise OR and passed as one filter
        // value; ids keep the order of the filtered list, and the result is empty rather than null
        // when nothing matches.
        ArrayList<DerivationMo> list = ScoreUtil.filterDerivationsByType(showMo.derivationList, CommonConstants.AdvertiseType.SHOW_DERIVED.code | CommonConstants.AdvertiseType.SHOW_INFO.code);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                DerivationMo derivationMo = list.get(i);
                ids.add(derivationMo.id);
            }
        }
        return ids;
    }
}
