/*
 * Lists articles for one fixed query option, with search, refresh and paging. attachView builds a
 * FilmExpressUseCase tied to the view's activity and tells it to skip the cache. searchArticles
 * sends queryArticleByOption with that use case as listener, while refreshFilmExpress, hasMore and
 * loadMore all delegate to the same use case. detachView cancels outstanding requests keyed by
 * this presenter's hashCode. attachView has to run first, because oscarService and listUseCase are
 * null until then.
 */
package com.taobao.movie.android.app.presenter.article;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.article.IFilmExpressView;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;

import unnamed.ShawshankOscarExtService;

public class FilmExpressPresenter extends LceeDefaultPresenter {
    private static transient ISurgeon $surgeonFlag;
    protected OscarExtService oscarService;
    /**
     * Listener for searchArticles and target of refresh, hasMore and loadMore, so all four work on
     * the same paging state.
     */
    protected LceeDefaultPresenter.LceeLastIdPagedDefaultMtopUseCase listUseCase;

    @Override
    public void attachView(MvpView mvpView) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "2")) {
            incrementalChange.surgeon$dispatch("2", new Object[]{this, mvpView});
            return;
        }
        super.attachView(mvpView);
        this.oscarService = new ShawshankOscarExtService();
        // The cast requires the attached view to implement IFilmExpressView, or a
        // ClassCastException is thrown.
        LceeDefaultPresenter.LceeLastIdPagedDefaultMtopUseCase lceeLastIdPagedDefaultMtopUseCase = new FilmExpressUseCase(this, ((IFilmExpressView) mvpView).getActivity());
        this.listUseCase = lceeLastIdPagedDefaultMtopUseCase;
        // Turns off cache use for every load made through this use case.
        lceeLastIdPagedDefaultMtopUseCase.setNotUseCache(true);
    }

    public void searchArticles(String str) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            incrementalChange.surgeon$dispatch("1", new Object[]{this, str});
            return;
        }
        // The option strings "1" and "32" and the numbers 1 and 30 are fixed; an empty keyword is
        // sent as null, so "" and null produce the same request.
        this.oscarService.queryArticleByOption(hashCode(), "1", "32", 1, 30, TextUtils.isEmpty(str) ? null : str, this.listUseCase);
    }

    public void refreshFilmExpress() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "5")) {
            incrementalChange.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        this.listUseCase.doRefresh();
    }

    @Override
    public void detachView(boolean z) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "3")) {
            incrementalChange.surgeon$dispatch("3", new Object[]{this, Boolean.valueOf(z)});
            return;
        }
        super.detachView(z);
        this.oscarService.cancel(hashCode());
    }

    @Override
    public boolean hasMore() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "4")) {
            return ((Boolean) incrementalChange.surgeon$dispatch("4", new Object[]{this})).booleanValue();
        }
        return this.listUseCase.isHasMore();
    }

    public boolean loadMore() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "6")) {
            return ((Boolean) incrementalChange.surgeon$dispatch("6", new Object[]{this})).booleanValue();
        }
        // Returns the use case's doLoadMore result unchanged.
        return this.listUseCase.doLoadMore();
    }
}
