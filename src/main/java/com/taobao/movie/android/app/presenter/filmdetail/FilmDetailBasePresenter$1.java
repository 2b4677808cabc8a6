/*
 * Loads the film's detail record and, once it arrives on an attached view, stores it on the
 * presenter and starts the dependent loads for comments, articles and the want-show index. Errors
 * go through the shared error handling, plus a toast for one error code.
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.filmdetail.IFilmDetailView;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.presenter.R;
import com.taobao.movie.appinfo.util.ToastUtil;

class FilmDetailBasePresenter$1 extends LceeDefaultPresenter.LceeDefaultMtopUseCase {
    final FilmDetailBasePresenter presenter;

    FilmDetailBasePresenter$1(final FilmDetailBasePresenter presenter, Context context) {
        presenter.super(context);
        this.presenter = presenter;
    }

    @Override
    protected void showContent(boolean b, Object o) {
        onShowContentLoaded(b, (ShowMo) o);
    }

    protected void onShowContentLoaded(boolean b, ShowMo data) {
        if (!presenter.isViewAttached()) {
            return;
        }
        // The record is stored before the follow-up loads start, since the comment block and the
        // want-show query both read presenter.show.
        presenter.show = data;
        if (b) {
            // When b is set, the stored record's activity list is cleared.
            presenter.show.activities = null;
        }
        super.showContent(b, data);
        presenter.loadComments();
        presenter.onShowLoaded();
        presenter.loadArticles();
        presenter.loadWantShowIndex(presenter.show.id);
    }

    @Override
    protected void showError(boolean b, int state, int errorCode, String msg) {
        super.showError(b, state, errorCode, msg);
        // Only error code 52001 on an attached view produces a toast. The message names the show
        // when an earlier stored record has a non-empty showName; otherwise it falls back to a
        // default text.
        if (errorCode == 52001) {
            if (!presenter.isViewAttached()) {
                return;
            }
            if (presenter.show == null || TextUtils.isEmpty(presenter.show.showName)) {
                ToastUtil.showToast(((IFilmDetailView) presenter.getView()).getActivity().getString(R.string.film_detaler_error_def));
            } else {
                ToastUtil.showToast(((IFilmDetailView) presenter.getView()).getActivity().getString(R.string.film_detaler_error, presenter.show.showName));
            }
        }
    }

    @Override
    protected void realRequestData() {
        // The cache-read argument is the inverse of notReadCache.
        presenter.oscarService.queryFilmDetailById(presenter.hashCode(), presenter.showId, presenter.regionService.getUserRegion().cityCode, !notReadCache, this);
    }
}
