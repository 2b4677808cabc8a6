/*
 * Base fragment for a pull-down film list. It reads launch arguments and the user region, then
 * asks the subclass's fetchFilmList for data. Results come back through FilmListInfoListener,
 * which filters by show and activity ids, strips activities from cached data and passes lists to
 * addData. Pull-to-refresh, the city-change local broadcast, onResume and unhiding all trigger
 * refetches by comparing the stored cityCode with the current region. UpcomListMoreListener routes
 * paged results to onMoreDataRecv or onDataFailed. onCreate must run first, since it sets the
 * services, listeners and cityCode that every fetch path reads.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.search.SearchLambdaFunction;
import com.taobao.movie.android.common.listener.MtopListListener;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.PullDownListFragment;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;
import com.taobao.movie.combolist.list.IUpdateList;
import com.taobao.movie.statemanager.manager.StateChanger;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import com.taobao.movie.combolist.component.item.EmptyDataItem;
import com.taobao.movie.combolist.component.item.ExceptionItem;
import unnamed.LocalBroadcastUtils;
import unnamed.LoginFragmentUtils;
import unnamed.ScoreUtil;
import unnamed.ScoreViewBinder;
import unnamed.ServiceLocator;
import unnamed.StateInfo;
import unnamed.TrackLogger;
import unnamed.UiUtils;
import unnamed.VideoFormatUtils;

public abstract class FilmStikyListBaseFragment extends PullDownListFragment {
    /**
     * When this static hook supports a method's key, that method forwards its arguments to it and
     * skips its own body; otherwise the local logic below runs. The same pattern repeats in every
     * method and inner class.
     */
    private static transient ISurgeon $surgeonFlag;

    protected String activityId;
    protected String activityIds;
    protected List<BannerMo> bannerMos;

    /**
     * Registered at the end of onCreate and unregistered in onDestroy. Every broadcast goes to
     * onCityCodeChanged, which ignores it when the city has not changed.
     */
    protected BroadcastReceiver cityChangeBroadcastReceiver = new BroadcastReceiver() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onReceive(Context context, Intent intent) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, context, intent});
                return;
            }
            onCityCodeChanged();
        }
    };
    /**
     * City code of the last fetch; reFetchFilmList and onCityCodeChanged compare it with the
     * current user region to decide whether to reload.
     */
    protected String cityCode;
    protected String coupon;
    protected FilmListInfo filmListInfo;
    protected FilmListInfoListener filmListInfoListener;
    /**
     * Written only by onHiddenChanged; while it is true, onResume skips reFetchFilmList.
     */
    public boolean rootIsHiddenOrSelfIsHidden;
    protected OscarExtService oscarExtService;
    protected String presaleCode;
    protected RegionExtService regionExtService;
    /**
     * Read only by reFetchFilmList, which uses it to force one full reload for type 0 and then
     * clears it; nothing in this class sets it to true.
     */
    protected boolean needRefreshFilmListForActivities;
    protected String showIds;
    /**
     * List type: isShowing returns true for 0 and 2, and the activity-driven reload in
     * reFetchFilmList only applies to 0.
     */
    protected int type;
    protected UpcomListMoreListener upcomListMoreListener;
    protected ExceptionItem.ExceptionItemData upComingExceptionData;
    /**
     * When false, onRefresh still returns true but starts no fetch.
     */
    protected boolean isUserVisible = true;

    /**
     * 清除缓存数据中各影片的活动信息
     */
    public static void fixCacheData(FilmListInfo filmListInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{filmListInfo});
            return;
        }
        // filmListInfo itself must be non-null; a null filmList is left as is, and an empty list
        // makes the loop a no-op.
        if (filmListInfo.filmList == null) {
            return;
        }
        // Items are changed in place, so every holder of this FilmListInfo sees activities set to
        // null.
        for (int i = 0; i < filmListInfo.filmList.size(); i++) {
            ShowMo item = filmListInfo.filmList.get(i);
            item.activities = null;
        }
    }

    /**
     * Shared entry for refresh, city change and error retry. It stores notUseCache on the
     * listener, rereads the region's city into cityCode, and only then delegates to fetchFilmList.
     * Before onCreate has built the listener, it returns without doing anything.
     */
    protected void doFetchFilmList(boolean notUseCache) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, notUseCache});
            return;
        }
        if (filmListInfoListener == null) {
            return;
        }
        filmListInfoListener.setNotUseCache(notUseCache);
        cityCode = regionExtService.getUserRegion().cityCode;
        // An empty code or "-1" still overwrites cityCode but starts no request.
        if (!TextUtils.isEmpty(cityCode) && !cityCode.equals("-1")) {
            fetchFilmList(notUseCache);
        }
    }

    /**
     * Finds the item with List.indexOf, so matching uses ShowMo.equals. Returns -1 when there is
     * no list or no match; onBuyClick logs this index.
     */
    protected int getIndex(ShowMo showMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (Integer) surgeon.surgeon$dispatch("15", new Object[]{this, showMo});
        }
        FilmListInfo filmListInfo = this.filmListInfo;
        if (filmListInfo == null) {
            return -1;
        }
        List<ShowMo> list = filmListInfo.filmList;
        if (list == null) {
            return -1;
        }
        return list.indexOf(showMo);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return R.layout.oscar_film_frag_stiky_list;
    }

    protected boolean isShowing(String showId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            return (Boolean) surgeon.surgeon$dispatch("12", new Object[]{this, showId});
        }
        // The showId argument is never read; the answer depends on type alone, e.g. type 2 gives
        // true and type 1 gives false.
        int listType = this.type;
        if (listType == 0) {
            return true;
        }
        return listType == 2;
    }

    public void onBuyClick(ShowMo showMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, showMo});
            return;
        }
        // Score and favor count are logged only when the whole scoreAndFavor chain is non-null.
        // Otherwise remark and wantCount are logged, and a null remark becomes the string "null"
        // through concatenation.
        if (showMo.scoreAndFavor == null || showMo.scoreAndFavor.favorCount == null || showMo.scoreAndFavor.score == null
                || showMo.scoreAndFavor.score.score == null) {
            TrackLogger.trackFilmItemClick(showMo.id, getIndex(showMo), showMo.fantastic,
                    "" + showMo.remark,
                    showMo.wantCount, null, null, null, false, showMo.trackInfo);
        } else {
            TrackLogger.trackFilmItemClick(showMo.id, getIndex(showMo), showMo.fantastic, "" + showMo.scoreAndFavor.score.score,
                    showMo.scoreAndFavor.favorCount, null, null, null, false, showMo.trackInfo);
        }
        // Navigation is deferred until after login through SearchLambdaFunction, built around this
        // fragment and showMo; with no host activity, only the tracking call happens.
        if (getActivity() != null) {
            LoginFragmentUtils.runAfterLoginActivity(getActivity(),
                    new SearchLambdaFunction(FilmStikyListBaseFragment.this, showMo));
        }
    }

    public void onCityCodeChanged() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        // Returns early when the stored code equals the current region. An empty stored code
        // always proceeds to the reset.
        if (!TextUtils.isEmpty(cityCode) && cityCode.equals(regionExtService.getUserRegion().cityCode)) {
            return;
        }
        // List, banners and adapter items are dropped, and the listener is marked as having no
        // data, before fetching with the cache allowed.
        filmListInfo = null;
        bannerMos = null;
        adapter.clearItems();
        filmListInfoListener.setHasData(false);
        doFetchFilmList(false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        // Without arguments, the fragment enables page tracking and pushes its own page name to
        // the host activity.
        if (getArguments() == null) {
            setUTPageEnable(true);
            getBaseActivity().setUTPageName(getUTPageName());
        }
        getComboList().setRefreshEnabled(true);
        // Both services must be resolved here, because cityCode below and every fetch path read
        // regionExtService.
        oscarExtService = (OscarExtService) ServiceLocator.getService(OscarExtService.class.getName());
        regionExtService = (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());
        if (getArguments() != null) {
            activityId = getArguments().getString("KEY_ACTIVITY_ID");
            presaleCode = getArguments().getString("presalecode");
            coupon = getArguments().getString("couponid");
            activityIds = getArguments().getString("activityid");
            showIds = getArguments().getString("showid");
        }
        // The fragment serves both as the state changer and as the list updater for the main
        // listener.
        filmListInfoListener = new FilmListInfoListener(getActivity(), this, this);
        upcomListMoreListener = new UpcomListMoreListener();
        // Initial city snapshot that onResume's reFetchFilmList compares against.
        cityCode = regionExtService.getUserRegion().cityCode;
        upComingExceptionData = new ExceptionItem.ExceptionItemData();
        upComingExceptionData.title = getString(R.string.commonui_exception);
        upComingExceptionData.buttonText = getString(R.string.commonui_refresh);
        // The retry button swaps the load-more item for a loading item and then calls the
        // fragment's refresh().
        upComingExceptionData.setButtonClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                getComboList().removeLoadMoreItem();
                getComboList().showLoadingItem();
                refresh();
            }
        });
        // The load-more slot starts out holding this exception item.
        getComboList().setLoadMoreItem(new ExceptionItem(upComingExceptionData));
        EmptyDataItem.EmptyItemData emptyData = new EmptyDataItem.EmptyItemData();
        emptyData.buttonText = null;
        emptyData.title = getString(R.string.film_detail_comment_empty);

        // The header slot holds an empty-data item with no button.
        getComboList().setHeaderItem(new EmptyDataItem(emptyData));
        LocalBroadcastUtils.registerAction("ACTION_CITY_CHANGED", LocalBroadcastManager
                .getInstance(getActivity()), cityChangeBroadcastReceiver);
    }

    @Override
    public void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this});
            return;
        }
        super.onDestroy();
        // Passes this fragment's hashCode to the service's cancel before the receiver is
        // unregistered.
        oscarExtService.cancel(hashCode());
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(cityChangeBroadcastReceiver);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, hidden});
            return;
        }
        super.onHiddenChanged(hidden);
        // The flag is stored before the check, so a later onResume sees the same hidden state.
        rootIsHiddenOrSelfIsHidden = hidden;
        if (!rootIsHiddenOrSelfIsHidden && !isHidden()) {
            reFetchFilmList();
        }
    }

    protected void onItemClick(ShowMo showMo, View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, showMo, view});
            return;
        }
        // The bundle carries the show, its showing flag, the list type and the launch ids;
        // activityIds and showIds are not forwarded, and the view argument is unused.
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_SHOW_MO", showMo);
        bundle.putBoolean("KEY_SHOWING", isShowing(showMo.id));
        bundle.putInt("KEY_FILM_LIST_TYPE", type);
        bundle.putString("KEY_ACTIVITY_ID", activityId);
        bundle.putString("presalecode", presaleCode);
        bundle.putString("couponid", coupon);
        MovieNavigator.e(getBaseActivity(), "showdetail", bundle);
    }

    @Override
    public boolean onRefresh() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // A visible fragment refetches while bypassing the cache; true is returned either way.
        if (isUserVisible) {
            doFetchFilmList(true);
        }
        return true;
    }

    @Override
    public void onResume() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        super.onResume();
        // Same guard as onHiddenChanged: refetch only when the fragment is neither marked hidden
        // nor hidden itself.
        if (!rootIsHiddenOrSelfIsHidden && !isHidden()) {
            reFetchFilmList();
        }
    }

    /**
     * Opens the cinema list with the film id, the show name and the same launch ids as
     * onItemClick. It returns null as Unit so it can serve as a callback result.
     */
    private Unit showCinemaList(ShowMo showMo) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_MOVIE_ID", showMo.id);
        bundle.putString("showname", showMo.showName);
        bundle.putString("KEY_ACTIVITY_ID", activityId);
        bundle.putString("presalecode", presaleCode);
        bundle.putString("couponid", coupon);
        MovieNavigator.e(getBaseActivity(), "cinemalist", bundle);
        return null;
    }

    /**
     * 供登录后的回调调用，跳转影院列表
     */
    public static Unit navigateToCinemaList(FilmStikyListBaseFragment fragment, ShowMo showMo) {
        return fragment.showCinemaList(showMo);
    }

    private void reFetchFilmList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // Checked in priority order, and only the first matching branch runs. A changed city
        // resets everything; otherwise a network-error state with connectivity refetches while
        // bypassing the cache; otherwise a pending activity refresh for type 0 reloads.
        if (!cityCode.equals(regionExtService.getUserRegion().cityCode)) {
            onCityCodeChanged();
        } else if (getState().equals("NetErrorState") && VideoFormatUtils.isNetworkAvailable()) {
            doFetchFilmList(true);
        } else if (needRefreshFilmListForActivities && VideoFormatUtils.isNetworkAvailable() &&
                type == 0) {
            // The flag is cleared before the reload so later resumes do not repeat it. Unlike
            // onCityCodeChanged, bannerMos is kept.
            needRefreshFilmListForActivities = false;
            filmListInfo = null;
            adapter.clearItems();
            filmListInfoListener.setHasData(false);
            doFetchFilmList(false);
        }
    }

    public void addData(FilmListInfo filmListInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, filmListInfo});
        } else {
            // Entry point for full-list results from FilmListInfoListener.onDataReceived; the
            // subclass decides how they are bound.
            addDataToAdapter(filmListInfo);
        }
    }

    public void addMoreData(FilmListInfo filmListInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, filmListInfo});
        } else {
            // Entry point for paged results from UpcomListMoreListener.onSuccess.
            onMoreDataRecv(filmListInfo);
        }
    }

    /**
     * Subclass hooks. fetchFilmList issues the request and is called only from doFetchFilmList
     * after the city check. addDataToAdapter binds a full list, onMoreDataRecv appends a page, and
     * onDataFailed handles a failed page.
     */
    public abstract void addDataToAdapter(FilmListInfo filmListInfo);

    public abstract void fetchFilmList(boolean notUseCache);

    public abstract void onDataFailed();

    public abstract void onMoreDataRecv(FilmListInfo filmListInfo);

    /**
     * Listener for paged requests; both success and failure are dropped once the fragment is no
     * longer added.
     */
    public class UpcomListMoreListener extends MtopResultSimpleListener<FilmListInfo> {
        private static transient ISurgeon $surgeonFlag;

        public UpcomListMoreListener() {
        }

        @Override
        public void onFail(int resultCode, int returnCode, String returnMessage) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, resultCode, returnCode, returnMessage});
            } else if (FilmStikyListBaseFragment.this.isAdded()) {
                FilmStikyListBaseFragment.this.onDataFailed();
            }
        }

        @Override
        public void onSuccess(FilmListInfo filmListInfo) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, filmListInfo});
            } else if (FilmStikyListBaseFragment.this.isAdded()) {
                FilmStikyListBaseFragment.this.addMoreData(filmListInfo);
            }
        }
    }

    /**
     * Main list listener, created in onCreate with the fragment as both state target and list
     * target.
     */
    public class FilmListInfoListener extends MtopListListener<FilmListInfo> {
        private static transient ISurgeon $surgeonFlag;

        public FilmListInfoListener(Context context, StateChanger stateChanger, IUpdateList iUpdateList) {
            super(context, stateChanger, iUpdateList);
        }

        protected void filterData(FilmListInfo filmListInfo) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, filmListInfo});
            } else if (!TextUtils.isEmpty(FilmStikyListBaseFragment.this.showIds) || !TextUtils
                    .isEmpty(FilmStikyListBaseFragment.this.activityIds)) {
                ArrayList<String> splitToList = ScoreUtil.splitToList(FilmStikyListBaseFragment.this.showIds);
                filmListInfo.filmList = ScoreUtil.filterShowsByIds(filmListInfo.filmList, splitToList);
                filmListInfo.filmList = ScoreUtil.filterShowsByActivityIds(filmListInfo.filmList, ScoreUtil
                        .splitToList(FilmStikyListBaseFragment.this.activityIds));
            }
        }

        @Override
        public void onEventListener(String event, int returnCode) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon.surgeon$dispatch("6", new Object[]{this, event, returnCode});
            } else if ("EmptyState".equals(event)) {
                ScoreViewBinder.handleEmptyState(FilmStikyListBaseFragment.this.getBaseActivity());
            } else if (returnCode == 52000 || returnCode == 56003) {
                ScoreViewBinder.handleEmptyState(FilmStikyListBaseFragment.this.getBaseActivity());
            } else {
                refresh();
            }
        }

        @Override
        public void onFail(int resultCode, int returnCode, String returnMessage) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, resultCode, returnCode, returnMessage});
            } else if (FilmStikyListBaseFragment.this.isAdded()) {
                // The core state is shown before the parent's failure handling runs.
                FilmStikyListBaseFragment.this.showState("CoreState");
                super.onFail(resultCode, returnCode, returnMessage);
            }
        }

        @Override
        public StateInfo processReturnCode(int returnCode, String returnMessage) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                return (StateInfo) surgeon.surgeon$dispatch("5", new Object[]{this, returnCode, returnMessage});
            } else if (returnCode == 52000) {
                StateInfo stateInfo = new StateInfo("ExceptionState");
                stateInfo.message = FilmStikyListBaseFragment.this.getString(R.string.film_list_error_message_52000);
                stateInfo.buttonText = FilmStikyListBaseFragment.this.getString(R.string.film_list_error_btn_52000_56003);
                return stateInfo;
            } else if (returnCode != 56003) {
                return super.processReturnCode(returnCode, returnMessage);
            } else {
                StateInfo stateInfo2 = new StateInfo("ExceptionState");
                stateInfo2.message = FilmStikyListBaseFragment.this.getString(R.string.film_list_error_message_56003);
                stateInfo2.buttonText = FilmStikyListBaseFragment.this.getString(R.string.film_list_error_btn_52000_56003);
                return stateInfo2;
            }
        }

        @Override
        public void refresh() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "7")) {
                surgeon.surgeon$dispatch("7", new Object[]{this});
            } else {
                // Listener-driven retries always go through a cache-bypassing fetch.
                FilmStikyListBaseFragment.this.doFetchFilmList(true);
            }
        }

        @Override
        public boolean isDataEmpty(FilmListInfo filmListInfo) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, filmListInfo});
            }
            // Filtering happens in place before the size check, so filmList gets replaced as a
            // side effect. A response of 5 shows whose ids all miss showIds therefore counts as
            // empty and returns true.
            if (filmListInfo != null && filmListInfo.filmList != null && filmListInfo.filmList.size() != 0) {
                filterData(filmListInfo);
                if (filmListInfo.filmList != null && filmListInfo.filmList.size() != 0) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public void onDataReceived(boolean fromCache, FilmListInfo filmListInfo) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, fromCache, filmListInfo});
            } else if (FilmStikyListBaseFragment.this.isAdded()) {
                // The loading item is removed even when filmListInfo is null; in that case neither
                // addData nor the state change happens.
                FilmStikyListBaseFragment.this.getComboList().removeLoadingItem();
                if (filmListInfo != null) {
                    if (fromCache) {
                        // Cached results have their activities cleared before they reach addData.
                        FilmStikyListBaseFragment.fixCacheData(filmListInfo);
                    }
                    FilmStikyListBaseFragment.this.addData(filmListInfo);
                    FilmStikyListBaseFragment.this.showState("CoreState");
                }
            }
        }

        @Override
        public StateInfo processEmpty(FilmListInfo filmListInfo) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "8")) {
                return (StateInfo) surgeon.surgeon$dispatch("8", new Object[]{this, filmListInfo});
            } else if (!UiUtils.isFragmentAttached(FilmStikyListBaseFragment.this)) {
                return null;
            } else {
                StateInfo stateInfo = new StateInfo("EmptyState");
                stateInfo.message = FilmStikyListBaseFragment.this.getString(R.string.suitable_film_list_empty);
                stateInfo.showButton = false;
                return stateInfo;
            }
        }
    }
}
