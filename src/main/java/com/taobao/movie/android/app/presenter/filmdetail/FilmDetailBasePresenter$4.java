/*
 * Fetches articles and topics for the show, keeps the result on the presenter and adds an
 * article-and-topic block to the view.
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import android.content.Context;

import com.taobao.movie.android.app.usecase.LceeSimpleMtopUseCase;
import com.taobao.movie.android.app.vinterface.filmdetail.IFilmDetailView;
import com.taobao.movie.android.integration.oscar.model.FilmDetailArticle;

class FilmDetailBasePresenter$4 extends LceeSimpleMtopUseCase {
    final FilmDetailBasePresenter presenter;

    FilmDetailBasePresenter$4(final FilmDetailBasePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void realRequestData() {
        presenter.oscarService.queryArticleForShow(presenter.hashCode(), presenter.showId, this);
    }

    @Override
    protected void showContent(boolean b, Object o) {
        onArticlesLoaded(b, (FilmDetailArticle) o);
    }

    protected void onArticlesLoaded(boolean b, FilmDetailArticle data) {
        // The result is stored on the presenter even when the view is detached; only adding the
        // block depends on attachment.
        super.showContent(b, data);
        presenter.filmDetailArticle = data;
        if (presenter.isViewAttached()) {
            ((IFilmDetailView) presenter.getView()).addArticleAndTopicBlock(data);
        }
    }
}
