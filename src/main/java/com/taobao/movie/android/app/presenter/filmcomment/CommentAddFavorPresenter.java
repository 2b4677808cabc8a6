/*
 * Pages through a film's comment list with a cursor-based use case that is built when the view
 * attaches. attachView creates both services and the anonymous use case, and refresh, loadMore and
 * hasMore all go through that use case, so attachView must run before any of them. Requests carry
 * the presenter's hash code, which detachView uses to cancel them.
 */
package com.taobao.movie.android.app.presenter.filmcomment;

import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.filmcomment.ICommentAddFavorView;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.oscar.model.UGCCommentListMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.net.mtop.PageExtResponse;

import unnamed.CommentFavorPresenter;
import unnamed.ShawshankOscarExtService;
import com.taobao.movie.android.common.userprofile.UserProfileManager;

public class CommentAddFavorPresenter extends CommentFavorPresenter<ICommentAddFavorView> {
    /**
     * Stays null until attachView, so calling refresh, loadMore or hasMore earlier throws a
     * NullPointerException.
     */
    public LceeDefaultPresenter.LceeLastIdPagedDefaultMtopUseCase pagedUseCase;

    public String filmId;
    public Integer favorCount;
    public String commentId;
    protected OscarExtService oscarService3;
    protected LoginExtService loginService3;

    public CommentAddFavorPresenter(String mCommentId, String filmId, Integer mFavorCount) {
        super();
        this.filmId = filmId;
        this.favorCount = mFavorCount;
        this.commentId = mCommentId;
    }

    @Override
    public void attachView(ICommentAddFavorView view) {
        super.attachView(view);

        oscarService3 = new ShawshankOscarExtService();
        loginService3 = new LoginExtServiceImpl();
        UserProfileManager.getInstance();

        pagedUseCase = new LceeLastIdPagedDefaultMtopUseCase<PageExtResponse<UGCCommentListMo>>(view.getActivity()) {

            @Override
            protected boolean hasMore(boolean isRefresh, PageExtResponse<UGCCommentListMo> data) {
                // Both paging answers come from the response's ext block: whether to continue
                // here, and the next cursor in getNextCursor.
                return data.ext.hasMore;
            }

            @Override
            protected boolean isDataEmpty(PageExtResponse<UGCCommentListMo> data) {
                // A null or empty comments list counts as an empty page.
                if (data.comments == null || data.comments.size() <= 0) {
                    return true;
                } else {
                    return false;
                }

            }

            @Override
            protected String getNextCursor(boolean isRefresh, PageExtResponse<UGCCommentListMo> data) {
                return data.ext.nextId;
            }

            @Override
            protected void deliverValue(String nextId) {
                // Tagged with the outer presenter's hash code rather than the use case's, so the
                // cancel in detachView matches these requests; the use case itself is the
                // listener.
                oscarService3.queryFilmCommentList(CommentAddFavorPresenter.this.hashCode(), filmId, "0", nextId, this);
            }

        };
        pagedUseCase.setNotUseCache(true);

    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Cancels whatever was tagged with this presenter's hash code on both services.
        oscarService3.cancel(hashCode());
        loginService3.cancel(hashCode());
    }

    @Override
    public void init() {
        // Tells the view the login succeeded only when a view is attached; otherwise it does
        // nothing.
        if (isViewAttached()) {
            getView().userLoginSuccess();
        }
    }

    public void refresh() {
        pagedUseCase.doRefresh();
    }

    @Override
    public boolean hasMore() {
        return pagedUseCase.isHasMore();
    }

    public boolean loadMore() {
        return pagedUseCase.doLoadMore();
    }
}
