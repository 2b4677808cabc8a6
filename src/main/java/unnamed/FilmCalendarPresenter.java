/*
 * Loads the film calendar page by page and pushes each result to the attached view. loadFilms
 * fills a GetFilmCalendarRequest with a last-id cursor and city code and sends it asynchronously.
 * The start, success and failure callbacks then update the shared loading, hasMoreData and lastId
 * fields. Each overridden or public method first checks the surgeon flag; when
 * InstrumentAPI.support accepts its key, surgeon$dispatch runs instead of the body.
 */
package unnamed;

import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.community.ArtShowCalendarVO;
import com.taobao.movie.android.app.presenter.community.GetFilmCalendarRequest;
import com.taobao.movie.android.app.vinterface.community.ICommunityFilmCalendarView;

public class FilmCalendarPresenter extends LceeListPresenter<ICommunityFilmCalendarView> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Id of the last item in the most recent non-empty page; sent as the cursor for the next page
     * and left out of the request on refresh.
     */
    private String lastId = null;
    private boolean hasMoreData = false;

    private GetFilmCalendarRequest request;
    /**
     * True from request start until success or failure, so loadFilms refuses a second load while
     * one is in flight.
     */
    private boolean loading = false;

    public FilmCalendarPresenter() {
        this.request = new GetFilmCalendarRequest();
    }

    @Override
    public void attachView(ICommunityFilmCalendarView view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
        } else {
            super.attachView(view);
        }
    }

    /**
     * Clears loading and reports the response status and message to the view, but only while a
     * view is still attached.
     */
    public static void onLoadError(FilmCalendarPresenter presenter, DoloresResponse result) {
        presenter.loading = false;
        if (presenter.isViewAttached() && presenter.getView() != null) {
            presenter.getView().showError(true, result.getStatus(), result.getStatus(), result.getMessage());
        }
    }

    public static void onRequestStart(FilmCalendarPresenter presenter, DoloresRequest doloresRequest) {
        presenter.loading = true;
    }

    public static void onCalendarLoaded(FilmCalendarPresenter presenter, boolean isRefresh, ArtShowCalendarVO calendarVO) {
        presenter.loading = false;

        if (calendarVO != null) {
            if (presenter.isViewAttached() && presenter.getView() != null) {
                // An empty first page shows the empty state; an empty later page goes on with
                // count 0, sets hasMoreData false and keeps the old lastId.
                if (isRefresh && CollectionUtils6.isEmpty(calendarVO.artShows)) {
                    presenter.getView().showEmpty();
                } else {
                    int count = CollectionUtils6.size(calendarVO.artShows);
                    // A page of 10 or more items means more may follow: 10 items sets hasMoreData
                    // true, 7 sets it false and stops paging.
                    if (count < 10) {
                        presenter.hasMoreData = false;
                    } else {
                        presenter.hasMoreData = true;
                    }
                    if (count > 0) {
                        presenter.lastId = calendarVO.artShows.get(count - 1).id;
                    }
                    presenter.getView().showFilmList(calendarVO, isRefresh);
                }
            }
        }
    }

    public boolean loadFilms(final boolean isRefresh) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this, isRefresh});
        }
        // Returns false without sending when a load is running or, for a non-refresh call, when
        // the last page was short.
        if (loading) {
            return false;
        }
        // A refresh forces hasMoreData back to true, so only a running load can block it.
        if (isRefresh) {
            hasMoreData = true;
        }
        if (!hasMoreData) {
            return false;
        }
        if (isRefresh) {
            request.setLastId(null);
        } else {
            request.setLastId(lastId);
        }
        request.setCityCode(RegionInfoProxy.INSTANCE.getCityCode());
        //真正发出网络请求 -- DORALES使用
        DoloresRequestBuilder.ofBaseRequest(this.request)
                .withViewModel(viewModel)
                .executeAsync()
                .doOnStart(r -> onRequestStart(this, r))
                .doOnSuccess(vo -> onCalendarLoaded(this, isRefresh, vo))
                .doOnFail(r -> onLoadError(this, r));

        return true;
    }

    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, retainInstance});
            return;
        }
        super.detachView(retainInstance);
    }

    @Override
    public boolean hasMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return hasMoreData;
    }

}
