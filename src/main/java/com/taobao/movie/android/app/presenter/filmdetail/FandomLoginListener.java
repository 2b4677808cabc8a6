/*
 * Handles a login result for a fandom action on the film detail screen. It holds the presenter and
 * the Fandom given at construction. If the surgeon hook declines key "1", status 0 is split by the
 * fandom's state, and any other status returns with nothing done.
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.oscar.model.Fandom;

public class FandomLoginListener implements LoginExtService.OnLoginResultInterface {
    private static transient ISurgeon $surgeonFlag;
    FilmDetailBasePresenter presenter;

    final Fandom fandom;

    FandomLoginListener(FilmDetailBasePresenter presenter, Fandom fandom) {
        this.presenter = presenter;
        this.fandom = fandom;
    }

    @Override
    public void OnResultStatus(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, i});
            return;
        }
        if (i == 0) {
            // For example, status 1 with userStatus 0 enters this branch, while status 2, or
            // userStatus 1, skips it. The fandom is read directly, so a null Fandom throws
            // NullPointerException here.
            if (fandom.status <= 1 && fandom.userStatus == 0) {
                throw null;
            }
            throw null;
        }
    }
}
