/*
 * Abstract base for paged film-profile presenters. attachView builds the OscarExtService and asks
 * the subclass for the paging use case, with caching turned off. refreshPage, loadNextPage and
 * hasMore delegate to that use case, so they need attachView to have run first. detachView cancels
 * extService work tagged with this presenter's hashCode. profileId is stored by setProfileId and
 * is not read in this class.
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.oscar.biz.service.impl.OscarExtServiceImpl;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.filmdetail.IFilmProfileView;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;

public abstract class FilmProfileBasePresenter extends LceeDefaultPresenter {
    private static transient ISurgeon $surgeonFlag;

    protected OscarExtService extService;

    protected LceeStartPagedDefaultMtopUseCase loadUseCase;

    protected String profileId;

    @Override
    public void attachView(MvpView view) {
        // The cast runs before the dispatch check, so a view that is not an IFilmProfileView
        // throws even when the method is dispatched.
        IFilmProfileView profileView = (IFilmProfileView) view;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, profileView});
            return;
        }
        super.attachView(profileView);
        extService = new OscarExtServiceImpl();
        // createUseCase gets the view's activity and must return a non-null use case, because
        // setNotUseCache is called on it immediately.
        loadUseCase = createUseCase(profileView.getActivity());
        // Every refresh and load-more issued through this use case skips the cache.
        loadUseCase.setNotUseCache(true);
    }

    protected abstract LceeStartPagedDefaultMtopUseCase createUseCase(Context context);

    public void refreshPage(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // Reloads from the first page through the use case made in attachView.
        loadUseCase.doRefresh();
    }

    public void loadNextPage(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        loadUseCase.doLoadMore();
    }

    @Override
    public boolean hasMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        // Reports the use case's own paging flag, so it reflects the last page the use case
        // loaded.
        return loadUseCase.isHasMore();
    }

    public void setProfileId(String profileId){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, profileId});
            return;
        }
        this.profileId = profileId;
    }

    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, retainInstance});
            return;
        }
        super.detachView(retainInstance);
        // Runs after the parent detach and cancels extService work under this presenter's
        // hashCode.
        extService.cancel(this.hashCode());
    }

}
