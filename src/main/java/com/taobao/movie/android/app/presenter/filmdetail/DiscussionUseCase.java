/*
 * Fetches discussion-area results for the film detail screen as an inner use case of the
 * presenter, so each instance is bound to a FilmDetailBasePresenter. Each callback routes through
 * the static surgeon hook under its own key: "4" for the request, "1" for content, "2" for errors
 * and "3" for empty. Each passes this first, followed by the callback's arguments in declared
 * order.
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.filmdetail.IFilmDetailView;
import com.taobao.movie.android.integration.oscar.model.DiscussionResult;

//讨论区
public class DiscussionUseCase
        extends LceeDefaultPresenter<IFilmDetailView>.LceeDefaultMtopUseCase<DiscussionResult> {
    private static transient ISurgeon $surgeonFlag;

    FilmDetailBasePresenter presenter;

    DiscussionUseCase(FilmDetailBasePresenter presenter, Context context) {
        // The qualified superclass constructor call makes the given presenter the enclosing
        // instance of the inherited inner LceeDefaultMtopUseCase. A null presenter throws
        // NullPointerException here, before the field is set.
        presenter.super(context);
        // The same presenter is also stored by name, so it is reachable both as the enclosing
        // instance and as a field.
        this.presenter = presenter;
    }

    @Override
    protected void realRequestData() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "4")) {
            throw null;
        }
        surgeon.surgeon$dispatch("4", new Object[]{this});
    }

    @Override
    protected void showContent(boolean isRefresh, DiscussionResult data) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            throw null;
        }
        surgeon.surgeon$dispatch("1", new Object[]{this, isRefresh, data});
    }

    @Override
    protected void showError(boolean isRefresh, int errorType, int bizErrorCode, String errorMsg) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            throw null;
        }
        // Primitive arguments are autoboxed into the Object array, after this, in declaration
        // order.
        surgeon.surgeon$dispatch("2", new Object[]{this, isRefresh, errorType, bizErrorCode, errorMsg});
    }


    @Override
    protected void showEmpty(Boolean isRefresh, DiscussionResult data) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            throw null;
        }
        surgeon.surgeon$dispatch("3", new Object[]{this, isRefresh, data});
    }
}
