/*
 * Login callback for the film detail presenter that holds no other state. OnResultStatus defers to
 * the surgeon hook for key "1" and otherwise handles only status 0.
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.common.service.LoginExtService;

//登录结果
public class LoginResultListener implements LoginExtService.OnLoginResultInterface {
    private static transient ISurgeon $surgeonFlag;
    FilmDetailBasePresenter presenter;

    LoginResultListener(FilmDetailBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void OnResultStatus(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, i});
            return;
        }
        // Only 0 is handled; a status of 1 or -1, for example, falls through and the method
        // returns.
        if (i == 0) {
            throw null;
        }
    }
}
