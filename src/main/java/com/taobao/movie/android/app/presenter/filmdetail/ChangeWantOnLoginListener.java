/*
 * Login-result callback for the film detail presenter. When a login reports status 0 and the view
 * is still attached, it asks the presenter to mark the show as wanted with refresh on. That
 * request goes through changeWantStatus, and its WantListener reloads the show after success.
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.common.service.LoginExtService;

public class ChangeWantOnLoginListener implements LoginExtService.OnLoginResultInterface {
    private static transient ISurgeon $surgeonFlag;

    final FilmDetailBasePresenter presenter;

    ChangeWantOnLoginListener(FilmDetailBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void OnResultStatus(int status) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, new Integer(status)});
            return;
        }
        if (status == 0 && presenter.isViewAttached()) {
            presenter.changeWantStatus(0,true);
        }
    }

}
