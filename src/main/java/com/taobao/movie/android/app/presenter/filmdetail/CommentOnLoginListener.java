/*
 * Login-result callback that runs after a successful login (status 0). It fetches the user's own
 * comment for the presenter's current show and hands the result to a MyCommentListener. That
 * listener is built with refresh on and with the toast, rating-focus and want-status options given
 * to this constructor.
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.common.service.LoginExtService;

public class CommentOnLoginListener implements LoginExtService.OnLoginResultInterface {
    private static transient ISurgeon $surgeonFlag;
    final FilmDetailBasePresenter presenter;
    final int commentEditWantStatus;
    final boolean needFocusRating;
    final boolean needToast;

    CommentOnLoginListener(FilmDetailBasePresenter presenter, boolean needToast, boolean needFocusRating, int commentEditWantStatus) {
        this.presenter = presenter;
        this.needToast = needToast;
        this.needFocusRating = needFocusRating;
        this.commentEditWantStatus = commentEditWantStatus;
    }

    @Override
    public void OnResultStatus(int status) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, new Integer(status)});
            return;
        }
        if (status == 0) {
            // The query is tagged with this listener's hash code rather than the presenter's. It
            // reads presenter.show.id, so show must already be set when the login completes.
            presenter.oscarService.queryCommentByShow(this.hashCode(), presenter.show.id, 1, presenter.new MyCommentListener(true, needToast, needFocusRating, commentEditWantStatus));
        }
    }
}
