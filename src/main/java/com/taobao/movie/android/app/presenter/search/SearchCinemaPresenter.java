/*
 * Drives a cinema search screen: a keyword and page parameters from the launch bundle feed a paged
 * use case, which calls the cinema service and pushes loading, results or errors to the attached
 * view. Searches enter through doSearch, which runs at once when no request is in flight and
 * otherwise queues only the newest keyword on a handler for a delayed retry. The use case and the
 * EventBus subscription are created in attachView and released in detachView, so methods that
 * touch useCase rely on attachView having run. A cinema status broadcast re-reads the device
 * location and refreshes the list, and picking a cinema opens its schedule page with the same
 * filter parameters.
 */
package com.taobao.movie.android.app.presenter.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.pictures.piclocation.LocationInfoPic;
import com.alibaba.pictures.piclocation.LocationPicFactory;
import com.alibaba.pictures.piclocation.listener.LocateGpsPicListener;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.presenter.bricks.LceeBricksDefaultPresenter;
import com.taobao.movie.android.app.presenter.cinema.ISearchCinemaView;
import com.taobao.movie.android.app.trade.MoviePageRouter;
import com.taobao.movie.android.common.util.LunarNewYearBiz;
import com.taobao.movie.android.integration.cinema.CinemaExtService;
import com.taobao.movie.android.integration.cinema.CinemaExtServiceImpl;
import com.taobao.movie.android.integration.oscar.model.CinemasPageParams;
import com.taobao.movie.android.integration.oscar.model.CinemasPageResult;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.LogUtil;

import de.greenrobot.event.EventBus;

public class SearchCinemaPresenter extends LceeBricksDefaultPresenter {
    /**
     * When this flag is set and supports a method's key, each method below passes its arguments to
     * the flag's dispatch and skips its own body, returning the dispatch result where the method
     * returns a value.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Requests are tagged with the use case's hashCode, and cancel sends the same hashCode back to
     * this service.
     */
    protected CinemaExtService cinemaService = new CinemaExtServiceImpl();
    protected SearchCinemaUseCase useCase;
    protected String keyword;
    /**
     * Replaced from the bundle in initParam; the location callbacks later write coordinates into
     * whichever instance is current.
     */
    protected CinemasPageParams pageParams = new CinemasPageParams();
    /**
     * Holds the trace id of the latest successful page, written in onSuccess before the result is
     * shown.
     */
    protected String traceId;
    /**
     * Queues delayed search retries: message 1 carries the keyword in its data bundle under
     * "keyword".
     */
    private Handler searchHandler = new Handler() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void handleMessage(Message msg) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, msg});
                return;
            }
            super.handleMessage(msg);
            // Only what 1 is acted on, and a missing or empty keyword is dropped rather than
            // searched.
            switch (msg.what) {
                case 1:
                    if (msg.getData() != null) {
                        String key = msg.getData().getString("keyword");
                        if (!TextUtils.isEmpty(key)) {
                            doSearch(key);
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void attachView(MvpView view) {
        ISearchCinemaView searchView = (ISearchCinemaView) view;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, searchView});
            return;
        }
        super.attachView(searchView);
        searchView.getActivity();
        // The use case is built per attach from the view's activity, so useCase is null until the
        // first attach.
        useCase = new SearchCinemaUseCase(searchView.getActivity());
        // Subscribes onEventMainThread; detachView unregisters, so attach and detach must stay
        // paired or a second register on the same object fails.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, retainInstance});
            return;
        }
        super.detachView(retainInstance);
        // Cancels in-flight requests for this use case so no callback reaches a detached view.
        useCase.cancel();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Paged loader for the search: requestPage issues each call, and the base class uses
     * isEmptyData, hasMoreData, showResult and showFailure to decide what the view gets.
     */
    public class SearchCinemaUseCase extends LceeBricksDefaultPresenter<ISearchCinemaView>.LceeStartPagedDefaultMtopUseCase<CinemasPageResult> {
        private static transient ISurgeon $surgeonFlag;

        public SearchCinemaUseCase(Context context) {
            super(context);
        }

        @Override
        public void cancel() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
            } else {
                cinemaService.cancel(this.hashCode());
            }
        }

        @Override
        protected boolean isEmptyData(Object data) {
            CinemasPageResult rs = (CinemasPageResult) data;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{this, rs});
            } else {
                // A null page or one with no cinemas counts as empty, which lets the base class
                // take its empty-state path instead of showResult.
                if (rs == null || DataUtil.isEmpty(rs.cinemas)) {
                    return true;
                }
                return false;
            }
        }

        @Override
        protected boolean hasMoreData(boolean refresh, Object data) {
            CinemasPageResult rs = (CinemasPageResult) data;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, refresh, rs});
            } else {
                // Ten cinemas is treated as a full page: a page of 10 reports more data, a page of
                // 9 or a null list ends paging.
                if (rs != null && rs.cinemas != null && rs.cinemas.size() >= 10) {
                    return true;
                }
                return false;
            }
        }

        @Override
        protected void requestPage(int pageIndex) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, pageIndex});
                return;
            }
            // Without a keyword, an attached view or page parameters no request is sent; when one
            // is sent, the full loading view shows only for a first page, not while loading more.
            if (!TextUtils.isEmpty(keyword) && isViewAttached() && pageParams != null) {
                ((ISearchCinemaView) SearchCinemaPresenter.this.getView()).showLoadingView(!isLoadingMore());
                ISurgeon requestSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(requestSurgeon, "8")) {
                    requestSurgeon.surgeon$dispatch("8", new Object[]{this, pageIndex});
                } else {
                    // The use case itself is the callback, so the response returns through
                    // onSuccess and then showResult or showFailure.
                    cinemaService.searchCinemasInPage(null, this.hashCode(), pageIndex, keyword, pageParams, this);
                }
            }
        }

        @Override
        public void onSuccess(Object o) {
            CinemasPageResult result = (CinemasPageResult) o;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, result});
                return;
            }
            if (result != null) {
                // The trace id is stored before super.onSuccess so it is current by the time the
                // view renders the page.
                setTraceId(result.traceId);
            }
            super.onSuccess(result);
        }

        @Override
        protected void showResult(boolean isCacheData, Object data) {
            CinemasPageResult rs = (CinemasPageResult) data;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon.surgeon$dispatch("6", new Object[]{this, isCacheData, rs});
                return;
            }
            super.showResult(isCacheData, rs);
            if (isViewAttached()) {
                ((ISearchCinemaView) SearchCinemaPresenter.this.getView()).showContentView(isCacheData, rs);
                if (rs != null) {
                    // Copies the page-level member flag and member price state onto each cinema so
                    // the list view can read them per item.
                    for (PageCinameMo mo : rs.cinemas) {
                        mo.memberFlag = rs.memberFlag;
                        mo.memberPriceActivated = rs.memberPriceActivated;
                    }
                    ((ISearchCinemaView) SearchCinemaPresenter.this.getView()).showCiemas(rs.cinemas, isLoadingMore());
                }
            }
        }

        @Override
        protected void showFailure(boolean isCacheData, int errCode, int tag, String errMsg) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "7")) {
                surgeon.surgeon$dispatch("7", new Object[]{this, isCacheData, errCode, tag, errMsg});
                return;
            }
            if (isViewAttached()) {
                ((ISearchCinemaView) SearchCinemaPresenter.this.getView()).showError(!isLoadingMore(), errCode, tag, errMsg);
            }
        }
    }

    public String getTraceId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return (String) surgeon.surgeon$dispatch("17", new Object[]{this});
        }
        return this.traceId;
    }

    @Override
    public boolean hasMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        // Paging state lives in the use case; the presenter only forwards it.
        return useCase.hasMore();
    }

    public String getKeyword() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (String) surgeon.surgeon$dispatch("15", new Object[]{this});
        }
        return keyword;
    }

    @Override
    public void initParam(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, bundle});
            return;
        }
        super.initParam(bundle);
        // Both values come from the launch bundle; if either is missing or the keyword is empty
        // the screen finishes itself, since requestPage would never send a request.
        pageParams = (CinemasPageParams) bundle.getSerializable(CinemasPageParams.class.getName());
        keyword = bundle.getString("keyword");
        if (pageParams == null || TextUtils.isEmpty(keyword)) {
            if (isViewAttached()) {
                ((ISearchCinemaView) getView()).getActivity().finish();
            }
        }
    }

    public void openCinemaSchedule(PageCinameMo mo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, mo});
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_OSCAR_CINEMA_IS_LAST_VISITED", mo.alwaysGO);
        if (mo.cinemaId != null) {
            bundle.putString("KEY_CINEMA_ID", mo.cinemaId.toString());
        }
        // A zero showDate adds no date; otherwise the value is multiplied by 1000 before
        // formatting, so it is read as seconds.
        if (pageParams.showDate != 0L) {
            bundle.putString("KEY_OSCAR_CINEMA_DATE", LunarNewYearBiz.getInstance().getDateText(pageParams.showDate * 1000L, false));
        }
        // Forwards the search filters (show, activity, presale code, coupon, date flow) so the
        // schedule page keeps the same context.
        bundle.putString("KEY_MOVIE_ID", pageParams.showId);
        bundle.putLong("KEY_ACTIVITY_ID", pageParams.activityId);
        bundle.putString("presalecode", pageParams.presaleCode);
        bundle.putString("couponid", pageParams.coupon);
        bundle.putBoolean("jump_from_yueying", pageParams.isDateFlow);
        MoviePageRouter.gotoPage(((ISearchCinemaView) getView()).getActivity(), "selectschedule", bundle);
        if (isViewAttached()) {
            ((ISearchCinemaView) getView()).saveHistory(keyword);
        }
    }

    public void loadCinemas(boolean isRefresh) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, isRefresh});
            return;
        }
        // A user-started load shows the loading view here; a refresh from location skips it and
        // relies on requestPage to show it.
        if (!isRefresh && isViewAttached()) {
            ((ISearchCinemaView) getView()).showLoadingView(false);
        }
        // Every load restarts from the first page through the use case, whether or not isRefresh
        // is set.
        useCase.refresh();
    }

    public boolean requestLocation() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (Boolean) surgeon.surgeon$dispatch("13", new Object[]{this});
        }
        // While a request runs, no location is requested and false tells the caller nothing
        // started.
        if (useCase.isLoading()) {
            return false;
        }
        LocationPicFactory.INSTANCE.createLocator().startLocation(new LocateGpsPicListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onLocationSuccess(LocationInfoPic result) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, result});
                    return;
                }
                // New coordinates go into pageParams before the refresh, so the next request
                // searches near the current position.
                pageParams.longitude = result.longitude;
                pageParams.latitude = result.latitude;
                loadCinemas(true);
            }

            @Override
            public void onFailed(int retryCode, String retryMsg) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, retryCode, retryMsg});
                    return;
                }
                // A failed location still refreshes, using whatever coordinates pageParams already
                // holds.
                loadCinemas(true);
            }
        }, 1200L);
        return true;
    }

    public boolean loadMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (Boolean) surgeon.surgeon$dispatch("10", new Object[]{this});
        }
        // Returns the use case's answer on whether a next page request was started.
        return useCase.loadMore();
    }

    public void doSearch(String key) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, key});
            return;
        }
        LogUtil.logDetail("doSearch", "key:" + key + "," + useCase.isLoading());
        // When idle, any queued retry is dropped and the new keyword is searched at once.
        if (!useCase.isLoading()) {
            searchHandler.removeMessages(1);
            keyword = key;
            loadCinemas(false);
            return;
        }
        // A request is still running: retry the search after a short delay
        Message msg = Message.obtain();
        msg.what = 1;
        Bundle bundle = new Bundle();
        bundle.putString("keyword", key);
        msg.setData(bundle);
        // Removing earlier messages first keeps only the newest keyword: typing "a" then "ab"
        // during a load retries just "ab" after 500 ms, and the retry calls doSearch again, so it
        // waits again if still busy.
        searchHandler.removeMessages(1);
        searchHandler.sendMessageDelayed(msg, 500);
    }

    public void setTraceId(String traceId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, traceId});
            return;
        }
        this.traceId = traceId;
    }

    public void onEventMainThread(String event) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, event});
        } else if (event.startsWith("BROADCAST_CINEMA_STATUS_CHANGED")) {
            requestLocation();
        }
    }

    @Override
    public void onViewContentInited() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        super.onViewContentInited();
        // The first search runs once the view content exists, using the keyword from initParam.
        loadCinemas(false);
    }
}
