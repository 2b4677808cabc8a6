/*
 * Login-result callback that, on status 0, queries the user's comment for the stored show. It
 * passes the three captured flags to a new MyCommentListener, with true as its first argument.
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import com.taobao.movie.android.integration.common.service.LoginExtService;

class FilmDetailBasePresenter$7 implements LoginExtService.OnLoginResultInterface {
    final FilmDetailBasePresenter presenter;
    final boolean needToast;
    final boolean needFocusRating;
    /**
     * The flags are captured at construction, so the query made after login uses the values from
     * the original request.
     */
    final int commentEditWantStatus;

    FilmDetailBasePresenter$7(final FilmDetailBasePresenter presenter, final boolean needToast, final boolean needFocusRating, final int commentEditWantStatus) {
        this.presenter = presenter;
        this.needToast = needToast;
        this.needFocusRating = needFocusRating;
        this.commentEditWantStatus = commentEditWantStatus;
    }

    @Override
    public void OnResultStatus(int status) {
        switch (status) {
            case 0:
                // presenter.show must be set by this point, since its id keys the query. The
                // request is tagged with this callback's hash code.
                presenter.oscarService.queryCommentByShow(hashCode(), presenter.show.id, 1, presenter.new MyCommentListener(true, needToast, needFocusRating, commentEditWantStatus));
            default:
                break;
        }
    }
}
