/*
 * Login-result callback that opens the captured intent from the view's activity once login reports
 * status 0. Any other status does nothing.
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import android.content.Intent;

import com.taobao.movie.android.app.vinterface.filmdetail.IFilmDetailView;
import com.taobao.movie.android.integration.common.service.LoginExtService;

class FilmDetailBasePresenter$5 implements LoginExtService.OnLoginResultInterface {
    final FilmDetailBasePresenter presenter;
    final Intent intent;

    FilmDetailBasePresenter$5(final FilmDetailBasePresenter presenter, final Intent intent) {
        this.presenter = presenter;
        this.intent = intent;
    }

    @Override
    public void OnResultStatus(int status) {
        // There is no isViewAttached check here, so the view must still be present when the
        // callback runs.
        if (status == 0) {
            ((IFilmDetailView) presenter.getView()).getActivity().startActivity(intent);
        }
    }
}
