/*
 * Receives the want-show index for the show and stores it on the presenter. The pre-execute,
 * cache-hit and failure callbacks do nothing.
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import android.support.annotation.Nullable;

import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.model.WantShowIndexMo;

class FilmDetailBasePresenter$9 implements MtopResultListener {
    final FilmDetailBasePresenter presenter;

    FilmDetailBasePresenter$9(final FilmDetailBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public void hitCache(boolean isCache, Object data) {

    }

    @Override
    public void onSuccess(Object data) {
        // Only a success updates the presenter, so after a failure or a cache hit wantShowIndex
        // keeps its previous value.
        setWantShowIndex((WantShowIndexMo) data);
    }

    /**
     * A null result is stored as is, clearing the presenter's field.
     */
    public void setWantShowIndex(@Nullable WantShowIndexMo wantShowIndex) {
        presenter.wantShowIndex = wantShowIndex;
    }

    @Override
    public void onFail(int state, int errorCode, String msg) {

    }
}
