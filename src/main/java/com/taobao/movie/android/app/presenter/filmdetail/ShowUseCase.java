/*
 * Loads show data for the film detail screen as an inner use case bound to the presenter. Besides
 * the request and content callbacks, it overrides convertData and showError. convertData passes
 * the ShowMo through unchanged unless the surgeon hook returns a replacement. showError runs the
 * default presenter error handling before it checks the business code.
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.filmdetail.IFilmDetailView;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

public class ShowUseCase extends LceeDefaultPresenter<IFilmDetailView>.LceeDefaultMtopUseCase<ShowMo> {
    private static transient ISurgeon $surgeonFlag;
    FilmDetailBasePresenter presenter;

    ShowUseCase(FilmDetailBasePresenter presenter, Context context) {
        // Qualified superclass constructor call: the presenter becomes the enclosing instance, and
        // a null presenter throws NullPointerException.
        presenter.super(context);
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
    protected void showContent(boolean isRefresh, ShowMo data) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            throw null;
        }
        surgeon.surgeon$dispatch("1", new Object[]{this, isRefresh, data});
    }


    @Override
    protected void showError(boolean isRefresh, int errorType, int bizErrorCode, String errorMsg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, isRefresh, errorType, bizErrorCode, errorMsg});
            return;
        }
        // The default error display runs first for every code, so the case below adds to it rather
        // than replacing it.
        super.showError(isRefresh, errorType, bizErrorCode, errorMsg);

        // Only business code 52001 gets extra handling; any other code, such as 0, ends after the
        // default display.
        if (bizErrorCode == 52001) {
            throw null;
        }
    }

    @Override
    protected Object convertData(ShowMo data) {
        ISurgeon surgeon = $surgeonFlag;
        // With no hook for key "2", the input object itself is returned, making conversion an
        // identity step. With a hook, whatever dispatch returns becomes the converted data, null
        // included.
        return InstrumentAPI.support(surgeon, "2") ? surgeon.surgeon$dispatch("2", new Object[]{this, data}) : data;
    }
}
