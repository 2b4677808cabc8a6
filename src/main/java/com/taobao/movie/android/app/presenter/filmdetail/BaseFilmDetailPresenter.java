/*
 * Abstract base presenter for a film profile view. attachView creates the Oscar service and asks
 * the subclass for a paged use case through createUseCase, with caching turned off. loadMore,
 * refresh and hasMore all delegate to that use case. sourceId is only stored here, for subclasses
 * to read. Each public method first asks InstrumentAPI whether a handler is registered for its
 * key; if so, it forwards its arguments to $surgeonFlag and returns without running its own body.
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.filmdetail.IFilmProfileView;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;

import unnamed.ShawshankOscarExtService;

public abstract class BaseFilmDetailPresenter extends LceeDefaultPresenter<IFilmProfileView> {
    private transient static ISurgeon $surgeonFlag;
    protected String sourceId;

    protected OscarExtService oscarService;
    protected LceeDefaultPresenter.LceeStartPagedDefaultMtopUseCase useCase;

    /**
     * Called once per attachView with the view's activity. The returned use case backs loadMore,
     * refresh and hasMore, so it must not be null.
     */
    protected abstract LceeStartPagedDefaultMtopUseCase createUseCase(Context context);

    @Override
    public void attachView(IFilmProfileView view) {
        IFilmProfileView tempView = view;
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, tempView});
            return;
        }
        super.attachView(tempView);
        this.oscarService = new ShawshankOscarExtService();
        useCase = createUseCase(tempView.getActivity());
        useCase.setNotUseCache(true);
    }

    public void loadMore() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        useCase.doLoadMore();
    }

    public void refresh() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        useCase.doRefresh();
    }

    public void setSourceId(String sourceId) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, sourceId});
            return;
        }
        this.sourceId = sourceId;
    }

    @Override
    public void detachView(boolean retainInstance) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, retainInstance});
            return;
        }
        super.detachView(retainInstance);
        // Cancels requests tagged with this presenter's hashCode. This relies on attachView having
        // set oscarService first.
        oscarService.cancel(hashCode());
    }

    @Override
    public boolean hasMore() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return (boolean) $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
        }
        return useCase.isHasMore();
    }

}
