/*
 * Receives the outcome of a login started by the film detail presenter for a comment edit. It
 * carries the toast, rating-focus and want-status choices captured when it was created.
 * OnResultStatus gives the surgeon hook first refusal under key "1". After that, only status 0
 * gets local handling, and any other status returns with nothing done.
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.common.service.LoginExtService;

public class CommentEditLoginListener implements LoginExtService.OnLoginResultInterface {
    private static transient ISurgeon $surgeonFlag;
    FilmDetailBasePresenter presenter;
    /**
     * These three final values are fixed at construction, so a different combination needs a new
     * listener.
     */
    final boolean needToast;

    final boolean needFocusRating;

    final int commentEditWantStatus;

    CommentEditLoginListener(FilmDetailBasePresenter presenter, boolean needToast, boolean needFocusRating,
            int commentEditWantStatus) {
        this.presenter = presenter;
        this.needToast = needToast;
        this.needFocusRating = needFocusRating;
        this.commentEditWantStatus = commentEditWantStatus;
    }

    @Override
    public void OnResultStatus(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, i});
            // Returning here keeps the status check from also running after dispatch.
            return;
        }
        if (i == 0) {
            throw null;
        }
    }
}
