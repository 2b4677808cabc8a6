/*
 * Loads film detail article data through the LceeSimpleMtopUseCase request and display cycle, and
 * keeps the owning presenter as a back reference. Both overrides first read the static surgeon
 * hook. When InstrumentAPI.support accepts that method's key ("2" for the request, "1" for
 * display), the call goes to surgeon$dispatch with this and the method's arguments, and the local
 * body is skipped.
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.usecase.LceeSimpleMtopUseCase;
import com.taobao.movie.android.integration.oscar.model.FilmDetailArticle;

//文章
public class ArticleUseCase extends LceeSimpleMtopUseCase<FilmDetailArticle> {
    /**
     * Static hook, copied into a local at the start of each override so that one call sees a
     * single value.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Package-private presenter, set once in the constructor.
     */
    FilmDetailBasePresenter presenter;

    ArticleUseCase(FilmDetailBasePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void realRequestData() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            throw null;
        }
        surgeon.surgeon$dispatch("2", new Object[]{this});
    }

    @Override
    protected void showContent(boolean isRefresh, FilmDetailArticle data) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            // With no dispatching hook, the superclass showContent handles the data first.
            super.showContent(isRefresh, data);
            throw null;
        }
        surgeon.surgeon$dispatch("1", new Object[]{this, isRefresh, data});
    }
}
