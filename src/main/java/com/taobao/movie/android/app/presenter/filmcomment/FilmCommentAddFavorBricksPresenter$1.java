/*
 * Login result callback that holds a CommentAddFavorBricksPresenter and calls its onLoginSuccess
 * only when the reported status is 0; every other status is ignored. A surgeon handler registered
 * for key "1" takes the call instead, and the presenter is then never called.
 */
package com.taobao.movie.android.app.presenter.filmcomment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.common.service.LoginExtService;

import unnamed.CommentAddFavorBricksPresenter;

public class FilmCommentAddFavorBricksPresenter$1 implements LoginExtService.OnLoginResultInterface {
    private static transient ISurgeon $surgeonFlag;

    final CommentAddFavorBricksPresenter presenter;

    FilmCommentAddFavorBricksPresenter$1(CommentAddFavorBricksPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void OnResultStatus(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, i});
            return;
        }
        if (i == 0) {
            this.presenter.onLoginSuccess();
        }
    }
}
