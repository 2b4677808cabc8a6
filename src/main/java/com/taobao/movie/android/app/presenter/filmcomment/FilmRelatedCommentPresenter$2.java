/*
 * Login result callback that calls init on its FilmRelatedCommentPresenter for every status,
 * without checking the value. As a result, an attached view receives userLoginSuccess. A surgeon
 * handler registered for key "1" takes the call instead.
 */
package com.taobao.movie.android.app.presenter.filmcomment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.common.service.LoginExtService;

public class FilmRelatedCommentPresenter$2 implements LoginExtService.OnLoginResultInterface {
    private static transient ISurgeon $surgeonFlag;

    final FilmRelatedCommentPresenter presenter;

    FilmRelatedCommentPresenter$2(FilmRelatedCommentPresenter filmRelatedCommentPresenter) {
        this.presenter = filmRelatedCommentPresenter;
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
