/*
 * Login result callback that calls init on its CommentAddFavorPresenter for every reported status,
 * without checking the value. A surgeon handler registered for key "1" takes the call instead.
 */
package com.taobao.movie.android.app.presenter.filmcomment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.common.service.LoginExtService;

public class FilmTabCommentPresenter$2 implements LoginExtService.OnLoginResultInterface {
    private static transient ISurgeon $surgeonFlag;

    final CommentAddFavorPresenter presenter;

    FilmTabCommentPresenter$2(CommentAddFavorPresenter commentAddFavorPresenter) {
        this.presenter = commentAddFavorPresenter;
    }

    @Override
    public void OnResultStatus(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, i});
            return;
        }
        this.presenter.init();
    }
}
