/*
 * Fetches the show's comment summary for the user's city and stores it on the presenter. It then
 * adds a comment block built with the already stored show record. On error the block is still
 * added, with null comment data.
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import android.content.Context;

import com.taobao.movie.android.app.usecase.LceeSimpleMtopUseCase;
import com.taobao.movie.android.app.vinterface.filmdetail.IFilmDetailView;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.integration.oscar.model.TabShowComment;

class FilmDetailBasePresenter$3 extends LceeSimpleMtopUseCase {
    final FilmDetailBasePresenter presenter;

    FilmDetailBasePresenter$3(final FilmDetailBasePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected boolean isDataEmpty(Object o) {
        // isCommentEmpty always returns false, so a loaded comment result is never treated as
        // empty data.
        return isCommentEmpty((TabShowComment) o);
    }

    @Override
    protected void showContent(boolean b, Object o) {
        onCommentsLoaded(b, (TabShowComment) o);
    }


    @Override
    protected void realRequestData() {
        // The city code comes from a new RegionExtServiceImpl rather than from the presenter's
        // regionService.
        presenter.oscarService.queryIndexShowComments(presenter.hashCode(), presenter.showId, new RegionExtServiceImpl().getUserRegion().cityCode, 1, this);
    }

    @Override
    protected void showError(boolean b, int state, int errorCode, String msg) {
        super.showError(b, state, errorCode, msg);
        // A failed request still adds the comment block on an attached view, passing null
        // comments.
        if (presenter.isViewAttached()) {
            ((IFilmDetailView) presenter.getView()).addCommentBlock(presenter.show, null);
        }
    }

    protected boolean isCommentEmpty(TabShowComment data) {
        return false;
    }

    protected void onCommentsLoaded(boolean b, TabShowComment data) {
        super.showContent(b, data);
        presenter.tabShowComment = data;
        if (presenter.isViewAttached()) {
            ((IFilmDetailView) presenter.getView()).addCommentBlock(presenter.show, data);
            // scrollToComments acts as a one-shot request. A value of 1 scrolls to the block once,
            // and resetting it to -1 stops later loads from scrolling again.
            if (presenter.scrollToComments == 1) {
                ((IFilmDetailView) presenter.getView()).scrollToCommentBlock();
                presenter.scrollToComments = -1;
            }
        }
    }
}
