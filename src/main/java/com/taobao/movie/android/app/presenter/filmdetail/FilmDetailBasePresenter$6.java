/*
 * Login-result callback that calls changeWantStatus(0, true) on the presenter for status 0 on an
 * attached view. Other statuses and a detached view are ignored.
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import com.taobao.movie.android.integration.common.service.LoginExtService;

class FilmDetailBasePresenter$6 implements LoginExtService.OnLoginResultInterface {
    final FilmDetailBasePresenter presenter;

    FilmDetailBasePresenter$6(final FilmDetailBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void OnResultStatus(int status) {
        switch (status) {
            // Case 0 falls through to default, which only breaks, so the fall-through has no
            // effect.
            case 0:
                if (presenter.isViewAttached()) {
                    presenter.changeWantStatus(0, true);
                }
            default:
                break;
        }
    }
}
