/*
 * Login-result callback built by startIntentAfterLogin. It holds the presenter and a prepared
 * Intent. Once the login reports status 0, it starts that Intent from the view's activity.
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import android.content.Intent;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.filmdetail.IFilmDetailView;
import com.taobao.movie.android.integration.common.service.LoginExtService;

public class StartActivityOnLoginListener implements LoginExtService.OnLoginResultInterface {
    private static transient ISurgeon $surgeonFlag;

    final FilmDetailBasePresenter presenter;

    final Intent intent;

    StartActivityOnLoginListener(FilmDetailBasePresenter presenter, Intent intent) {
        this.presenter = presenter;
        this.intent = intent;
    }

    @Override
    public void OnResultStatus(int status) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, new Integer(status)});
            return;
        }
        // The attached check keeps a detached view from being asked for its activity. Any non-zero
        // status drops the intent.
        if (status == 0 && presenter.isViewAttached()) {
            ((IFilmDetailView) presenter.getView()).getActivity().startActivity(intent);
        }
    }

}
