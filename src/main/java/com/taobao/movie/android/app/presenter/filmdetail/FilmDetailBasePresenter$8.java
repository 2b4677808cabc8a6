/*
 * Login-result callback whose handler does nothing, so passing it to a login request triggers no
 * follow-up action from this class.
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import com.taobao.movie.android.integration.common.service.LoginExtService;

class FilmDetailBasePresenter$8 implements LoginExtService.OnLoginResultInterface {
    final FilmDetailBasePresenter presenter;

    FilmDetailBasePresenter$8(final FilmDetailBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void OnResultStatus(int status) {
        // no op
    }
}
