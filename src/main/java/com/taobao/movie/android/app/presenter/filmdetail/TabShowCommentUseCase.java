/*
 * Loads comment data for the film detail comment tab through LceeSimpleMtopUseCase. The request,
 * error and content callbacks route through the surgeon hook under keys "4", "3" and "2".
 * isDataEmpty uses key "1" and otherwise reports false.
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.usecase.LceeSimpleMtopUseCase;
import com.taobao.movie.android.integration.oscar.model.TabShowComment;

//评论
public class TabShowCommentUseCase extends LceeSimpleMtopUseCase<TabShowComment> {
    private static transient ISurgeon $surgeonFlag;

    TabShowCommentUseCase(FilmDetailBasePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    /**
     * Declared after the constructor but assigned there, like the presenter fields of the other
     * use cases.
     */
    FilmDetailBasePresenter presenter;

    @Override
    protected void realRequestData() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "4")) {
            throw null;
        }
        surgeon.surgeon$dispatch("4", new Object[]{this});
    }

    @Override
    protected void showError(boolean isRefresh, int errorType, int bizErrorCode, String errorMsg) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            throw null;
        }
        surgeon.surgeon$dispatch("3", new Object[]{this, isRefresh, errorType, bizErrorCode, errorMsg});
    }

    @Override
    protected void showContent(boolean isRefresh, TabShowComment data) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            throw null;
        }
        surgeon.surgeon$dispatch("2", new Object[]{this, isRefresh, data});
    }

    @Override
    protected boolean isDataEmpty(TabShowComment data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            // The dispatch result is cast to Boolean and auto-unboxed, so a null return from
            // dispatch throws NullPointerException.
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, data});
        }
        // Without a hook, every TabShowComment counts as non-empty, null included.
        return false;
    }
}
