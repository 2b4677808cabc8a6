/*
 * Runs a paged cinema search for one screen. initParam supplies the keyword and CinemasPageParams,
 * and the nested CinemaPageCallback requests pages from CinemaExtService and reports content,
 * loading and errors to the ISearchCinemaView. attachView must come first, because it creates
 * cinemaCallback, which loading, paging, searching and detachView all use. A search typed while a
 * load is running is parked in searchHandler and retried, and a location result or a cinema-status
 * EventBus event reloads the list. Each method first asks InstrumentAPI whether $surgeonFlag
 * supports its key and, if so, passes the receiver and arguments to surgeon$dispatch and skips its
 * own body.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.pictures.piclocation.listener.LocateGpsPicListener;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.presenter.cinema.ISearchCinemaView;
import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.cinema.CinemaExtService;
import com.taobao.movie.android.integration.cinema.CinemaExtServiceImpl;
import com.taobao.movie.android.integration.oscar.model.CinemasPageParams;
import com.taobao.movie.android.integration.oscar.model.CinemasPageResult;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SearchCinemaPresenter extends AbstractLceePresenter {
    /**
     * Static, so one value is shared by every instance; the same check guards each method of this
     * class.
     */
    private static transient ISurgeon $surgeonFlag;

    protected CinemaExtService cinemaService;
    /**
     * Filter and location parameters sent with every search request; initParam replaces this
     * object and a location fix writes coordinates into it.
     */
    protected CinemasPageParams pageParams;
    /**
     * Current search text; requestPage sends no request while this is empty.
     */
    protected String keyword;
    /**
     * Trace id of the most recent non-null page result, written from CinemaPageCallback.onSuccess.
     */
    protected String traceId;
    /**
     * Null until attachView runs, so hasMore, loadMore, loadCinemas, startLocating, doSearch and
     * detachView all need a prior attach.
     */
    protected CinemaPageCallback cinemaCallback;

    /**
     * pageParams gets a default here that initParam later replaces with the bundle's copy.
     */
    public SearchCinemaPresenter() {
        cinemaService = new CinemaExtServiceImpl();
        pageParams = new CinemasPageParams();
    }

    @Override
    public void attachView(MvpView view) {
        // The cast throws ClassCastException for any view that is not an ISearchCinemaView.
        ILceeView searchView = (ISearchCinemaView) view;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, searchView});
            return;
        }
        super.attachView(searchView);
        searchView.getActivity();
        // The callback takes the view's activity as its Context, and registering on EventBus lets
        // onEventMainThread receive string events until detachView unregisters.
        cinemaCallback = new CinemaPageCallback(searchView.getActivity());
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView(boolean bRetainInstance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, bRetainInstance});
            return;
        }
        // Requests still in flight are cancelled through the callback's hashCode tag, so late
        // results do not reach the detached view.
        super.detachView(bRetainInstance);
        cinemaCallback.cancel();
        EventBus.getDefault().unregister(this);
    }

    public String getTraceId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return (String) surgeon.surgeon$dispatch("17", new Object[]{this});
        }
        return traceId;
    }

    @Override
    public boolean hasMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        return cinemaCallback.hasMore();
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
        // Both values come straight from the bundle, so a missing extra leaves pageParams or
        // keyword null.
        pageParams = (CinemasPageParams) bundle.getSerializable(CinemasPageParams.class.getName());
        keyword = bundle.getString("keyword");
        // Without parameters or a keyword no search can run, so the hosting activity is finished
        // if a view is attached; otherwise the method just returns.
        if (pageParams == null || TextUtils.isEmpty(keyword)) {
            if (!isViewAttached()) {
                return;
            } else {
                ((ISearchCinemaView) getView()).getActivity().finish();
                return;
            }
        }
    }

    public void navigateToSchedule(PageCinameMo mo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, mo});
            return;
        }
        // Collects the chosen cinema and the search's pageParams into extras for the
        // selectschedule page, opens it, and then records the keyword in the view's history.
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_OSCAR_CINEMA_IS_LAST_VISITED", mo.alwaysGO);
        Long cinemaId = mo.cinemaId;
        // cinemaId is a boxed Long; when it is null the cinema id key is left out of the bundle.
        if (cinemaId != null) {
            bundle.putString("KEY_CINEMA_ID", cinemaId.toString());
        }
        // A showDate of 0 means no date and the key is omitted; any other value is scaled by 1000
        // before formatting, e.g. 1700000000 becomes 1700000000000.
        if (pageParams.showDate != 0L) {
            bundle.putString("KEY_OSCAR_CINEMA_DATE", FestivalDateFormatter.getInstance().getFestivalOrDate(pageParams.showDate * 1000L, false));
        }
        bundle.putString("KEY_MOVIE_ID", pageParams.showId);
        bundle.putLong("KEY_ACTIVITY_ID", pageParams.activityId);
        bundle.putString("KEY_ACTIVITY_TYPE", pageParams.activityType);
        bundle.putString("presalecode", pageParams.presaleCode);
        bundle.putString("couponid", pageParams.coupon);
        bundle.putBoolean("jump_from_yueying", pageParams.isDateFlow);
        PageRouter2.openPage(((ISearchCinemaView) getView()).getActivity(), "selectschedule", bundle);
        if (isViewAttached()) {
            ((ISearchCinemaView) getView()).saveHistory(keyword);
        }
    }

    public void loadCinemas(boolean bRefresh) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, bRefresh});
            return;
        }
        // A refresh leaves the current content on screen; only a non-refresh load calls
        // showLoadingView first. Both cases restart paging through loadFirstPage.
        if (!(bRefresh) && isViewAttached()) {
            ((ISearchCinemaView) getView()).showLoadingView(false);
        }
        cinemaCallback.loadFirstPage();
    }

    public boolean startLocating() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (Boolean) surgeon.surgeon$dispatch("13", new Object[]{this});
        }
        // Returns false without locating while a page load is in flight; true only means a
        // location request was started.
        if (cinemaCallback.isLoading()) {
            return false;
        }
        RefreshConfig refreshConfig = new RefreshConfig();
        refreshConfig.setTag("SearchCinemaPresenter-\u5f71\u9662\u641c\u7d22\u9875");
        refreshConfig.setTimeout(1200L);
        // reload the cinemas whether or not a location was found
        LocationSdk.INSTANCE.getLocationClient().startLocation(new LocateGpsPicListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onFailed(int code, String msg) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, code, msg});
                    return;
                }
                // The reload keeps whatever coordinates pageParams already had.
                loadCinemas(true);
            }

            @Override
            public void onLocationSuccess(LocationInfo2 location) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, location});
                    return;
                }
                // The fix is written into the shared pageParams, so the following reload and any
                // later page requests search near this location.
                CinemasPageParams params = pageParams;
                params.longitude = location.longitude;
                params.latitude = location.latitude;
                loadCinemas(true);
            }
        }, refreshConfig);
        return true;
    }

    public boolean loadMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (Boolean) surgeon.surgeon$dispatch("10", new Object[]{this});
        }
        return cinemaCallback.loadNextPage();
    }

    public void doSearch(String key) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, key});
            return;
        }
        Logger2.log("doSearch", "key:" + key + "," + cinemaCallback.isLoading());
        // When idle, any pending retry is dropped before the new keyword is stored and a
        // non-refresh load starts.
        if (!cinemaCallback.isLoading()) {
            searchHandler.removeMessages(1);
            keyword = key;
            loadCinemas(false);
        } else {
            // a load is still running: retry the search shortly
            Message msg = Message.obtain();
            msg.what = 1;
            Bundle bundle = new Bundle();
            bundle.putString("keyword", key);
            msg.setData(bundle);
            // Removing message 1 first keeps only one retry, so the last key typed within 500 ms
            // replaces earlier ones. If a load is still running when it fires, doSearch schedules
            // it again.
            searchHandler.removeMessages(1);
            searchHandler.sendMessageDelayed(msg, 500);
        }
    }

    public void setTraceId(String traceId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, traceId});
            return;
        }
        this.traceId = traceId;
    }

    /**
     * EventBus calls this on the main thread for String events; a string with the cinema-status
     * prefix starts a location refresh, which startLocating skips if a load is running.
     */
    public void onEventMainThread(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, str});
            return;
        }
        if (str.startsWith("BROADCAST_CINEMA_STATUS_CHANGED")) {
            startLocating();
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
        // The first search runs once the view's content is set up, as a non-refresh load, so the
        // loading view is shown.
        loadCinemas(false);
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the presenter. Message 1 carries a keyword in its data bundle and replays
     * doSearch with it.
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
            switch(msg.what) {
                case 1:
                    // A missing bundle or an empty keyword is dropped rather than searched.
                    if (msg.getData() != null) {
                        String key = msg.getData().getString("keyword");
                        if (!TextUtils.isEmpty(key)) {
                            doSearch(key);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Paging callback bound to this presenter. requestPage issues the service call with this
     * object as the listener, onSuccess stores the trace id, and onContent and onError update the
     * view only while it is attached.
     */
    public class CinemaPageCallback extends AbstractLceePresenter<ISearchCinemaView>.ViewStateCallbackAlt<CinemasPageResult> {
        private static transient ISurgeon $surgeonFlag;

        public CinemaPageCallback(Context context) {
            super(context);
        }

        @Override
        protected boolean isDataEmpty(CinemasPageResult obj) {
            CinemasPageResult cinemasPageResult = obj;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                return ((Boolean) surgeon.surgeon$dispatch("5", new Object[]{this, cinemasPageResult})).booleanValue();
            } else {
                // A null result or an empty cinema list counts as empty.
                return cinemasPageResult == null || CollectionUtils6.isEmpty(cinemasPageResult.cinemas);
            }
        }

        @Override
        protected boolean checkHasMore(boolean refresh, CinemasPageResult data) {
            CinemasPageResult list = (CinemasPageResult) data;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, refresh, list});
            } else {
                // a page with fewer than 10 cinemas is the last one
                List<PageCinameMo> cinemas;
                // A null result or a null list also returns false; for example 10 cinemas return
                // true and 9 return false.
                return list != null && (cinemas = list.cinemas) != null && cinemas.size() >= 10;
            }
        }

        @Override
        protected void onContent(boolean refresh, CinemasPageResult data) {
            CinemasPageResult cinemaRes = (CinemasPageResult) data;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon.surgeon$dispatch("6", new Object[]{this, refresh, cinemaRes});
                return;
            }
            super.onContent(refresh, cinemaRes);

            if (SearchCinemaPresenter.this.isViewAttached()) {
                ((ISearchCinemaView) SearchCinemaPresenter.this.getView()).showContentView(refresh, cinemaRes);
                if (cinemaRes != null) {
                    // Member fields arrive once per page on the result and are copied onto each
                    // cinema before the list is handed to showCiemas, which gets true for any page
                    // after the first.
                    for (PageCinameMo ciname : cinemaRes.cinemas) {
                        ciname.memberFlag = cinemaRes.memberFlag;
                        ciname.memberPriceActivated = cinemaRes.memberPriceActivated;
                        ciname.memberVersion = cinemaRes.memberVersion;
                    }
                    ((ISearchCinemaView) SearchCinemaPresenter.this.getView()).showCiemas(cinemaRes.cinemas, !isFirstPage());
                }
            }
        }

        @Override
        protected void requestPage(int page) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, page});
                return;
            }
            // A request goes out only with a non-empty keyword, an attached view and non-null
            // parameters; otherwise nothing is sent and no callback follows.
            if (!TextUtils.isEmpty(keyword) && SearchCinemaPresenter.this.isViewAttached() && pageParams != null) {
                ((ISearchCinemaView) SearchCinemaPresenter.this.getView()).showLoadingView(isFirstPage());
                // Key 8 is checked separately, so only the service call is diverted while the
                // loading view above is still shown.
                ISurgeon requestSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(requestSurgeon, "8")) {
                    requestSurgeon.surgeon$dispatch("8", new Object[]{this, page});
                } else {
                    // The request is tagged with this callback's hashCode, which cancel uses to
                    // drop it.
                    cinemaService.searchCinemasInPage(null, hashCode(), page, keyword, pageParams, this);
                }
            }
        }

        @Override
        protected void onError(boolean refresh, int what, int pageIndex, String errorMsg) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "7")) {
                surgeon.surgeon$dispatch("7", new Object[]{this, refresh, what, pageIndex, errorMsg});
                return;
            }
            // Errors that arrive after the view is detached are ignored.
            if (SearchCinemaPresenter.this.isViewAttached()) {
                ((ISearchCinemaView) SearchCinemaPresenter.this.getView()).showError(isFirstPage(), what, pageIndex, errorMsg);
            }
        }

        @Override
        public void onSuccess(CinemasPageResult data) {
            CinemasPageResult cinemaRes = (CinemasPageResult) data;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, cinemaRes});
                return;
            }
            // A null result leaves the trace id unchanged but is still passed to the base
            // onSuccess.
            if (cinemaRes != null) {
                setTraceId(cinemaRes.traceId);
            }
            super.onSuccess(cinemaRes);
        }

        @Override
        public void cancel() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            // Cancels only requests tagged with this callback's hashCode, i.e. those started by
            // requestPage.
            cinemaService.cancel(hashCode());
        }
    }
}
