/*
 * Login-result callback that keeps nothing from the presenter passed to its constructor.
 * OnResultStatus forwards to $surgeonFlag when key 1 is supported and otherwise takes no action on
 * the status.
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.common.service.LoginExtService;

public class LoginStatusListener implements LoginExtService.OnLoginResultInterface {
    private static transient ISurgeon $surgeonFlag;

    LoginStatusListener(FilmDetailBasePresenter presenter) {
    }

    @Override
    public void OnResultStatus(int status) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, new Integer(status)});
            return;
        }

    }
}
