/*
 * Login result callback that holds a CommentFavorPresenter and calls its init method only when the
 * reported status is 0; any other status is ignored. When a surgeon handler is registered for key
 * "1", it receives the call instead and init is not reached.
 */
package com.taobao.movie.android.app.presenter.filmcomment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.common.service.LoginExtService;

import unnamed.CommentFavorPresenter;

public class CommentFavorLoginListener implements LoginExtService.OnLoginResultInterface {
    private static transient ISurgeon $surgeonFlag;

    final CommentFavorPresenter presenter;

    CommentFavorLoginListener(CommentFavorPresenter commentFavorPresenter) {
        this.presenter = commentFavorPresenter;
    }

    @Override
    public void OnResultStatus(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, i});
            return;
        }
        if (i == 0) {
            this.presenter.init();
        }
    }
}
