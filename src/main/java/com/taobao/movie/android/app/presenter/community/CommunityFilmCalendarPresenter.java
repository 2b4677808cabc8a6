/*
 * Pages through the current city's calendar of art shows and passes each page to an
 * ICommunityFilmCalendarView. loadFilmCalendar builds the request from the saved cursor lastId, or
 * none on refresh, plus the city code. It returns false while a load is running or when no pages
 * remain. onFilmCalendarStart sets isLoading, and the loaded and failed callbacks clear it.
 * onFilmCalendarLoaded updates hasMoreItems and lastId from the page's size and its last item.
 */
package com.taobao.movie.android.app.presenter.community;

import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy;
import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.vinterface.community.ICommunityFilmCalendarView;
import com.taobao.movie.android.commonui.component.lcee.LceeBasePresenter;
import com.taobao.movie.android.utils.DataUtil;

import unnamed.CheckCommentStartCallback;
import unnamed.OnFailCallback;

public class CommunityFilmCalendarPresenter extends LceeBasePresenter {
    // Hot-patch hook: when supported, calls are routed to the patch instead of the local body
    private static transient ISurgeon $surgeonFlag;

    /**
     * Id of the last item in the latest page, sent as the cursor for the next page; it is null
     * before the first page.
     */
    private String lastId = null;

    /**
     * Starts false, so a non-refresh load made before any refresh returns false.
     */
    private boolean hasMoreItems = false;

    private GetFilmCalendarRequest calendarRequest;

    private boolean isLoading = false;

    public CommunityFilmCalendarPresenter() {
        calendarRequest = new GetFilmCalendarRequest();
    }


    @Override
    public void attachView(MvpView view) {
        ICommunityFilmCalendarView calendarView = (ICommunityFilmCalendarView) view;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, calendarView});
        } else {
            super.attachView(calendarView);
        }
    }

    public boolean loadFilmCalendar(boolean refresh) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this, refresh});
        }
        // A call made while a request is running is rejected, including a refresh.
        if (isLoading) {
            return false;
        }
        if (refresh) {
            // A refresh re-enables paging even after an earlier page ran short.
            hasMoreItems = true;
        }
        if (!hasMoreItems) {
            return false;
        }
        if (refresh) {
            // A refresh restarts from the first page and ignores the saved cursor.
            calendarRequest.setLastId(null);
        } else {
            calendarRequest.setLastId(lastId);
        }
        calendarRequest.setCityCode(RegionInfoProxy.INSTANCE.getCityCode());
        // Returning true means a request was sent; its data reaches the view later through
        // onFilmCalendarLoaded.
        Dolores.ofBaseRequest(calendarRequest).withViewModel(viewModel).executeAsync().doOnStart(new CheckCommentStartCallback(this)).doOnSuccess(data -> onFilmCalendarLoaded(this, refresh, (ArtShowCalendarVO) data)).doOnFail(new OnFailCallback(this));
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
        // Reflects the last loaded page, or true right after a refresh call.
        return hasMoreItems;
    }

    public static void onFilmCalendarLoaded(CommunityFilmCalendarPresenter presenter, boolean refresh, ArtShowCalendarVO value) {
        // Cleared before the null check, so a null result still frees the guard for the next call.
        presenter.isLoading = false;
        if (value == null) {
            return;
        }
        if (presenter.isViewAttached() && presenter.getView() != null) {
            // An empty refresh shows the empty state and returns before hasMoreItems and lastId
            // are updated.
            if (refresh && DataUtil.isEmpty(value.artShows)) {
                ((ICommunityFilmCalendarView) presenter.getView()).showEmpty();
                return;
            }
            int listSize = DataUtil.getSize(value.artShows);
            // a page shorter than 10 items means there is nothing more to load
            if (listSize < 10) {
                presenter.hasMoreItems = false;
            } else {
                presenter.hasMoreItems = true;
            }
            // Example: a page of 10 items keeps hasMoreItems true and stores the id of
            // artShows.get(9) as lastId. A page of 4 sets it false but still moves lastId to the
            // fourth item. An empty later page sets it false and keeps the old lastId.
            if (listSize > 0) {
                presenter.lastId = value.artShows.get(listSize - 1).id;
            }
            ((ICommunityFilmCalendarView) presenter.getView()).showFilmList(value, refresh);
        }
    }

    /**
     * Marks a request as running, so loadFilmCalendar rejects new calls until a result or a
     * failure arrives.
     */
    public static void onFilmCalendarStart(CommunityFilmCalendarPresenter presenter, DoloresRequest request) {
        presenter.isLoading = true;
    }

    /**
     * A failure frees the guard but keeps hasMoreItems and lastId, so the same page can be
     * requested again. The status fills both code arguments of showError.
     */
    public static void onFilmCalendarFailed(CommunityFilmCalendarPresenter presenter, DoloresResponse response) {
        presenter.isLoading = false;
        if (presenter.isViewAttached() && presenter.getView() != null) {
            ((ICommunityFilmCalendarView) presenter.getView()).showError(true, response.getStatus(), response.getStatus(), response.getMessage());
        }
    }

}
