/*
 * Shows friends' comments for one show and lets the user change a comment's favor status.
 * initParam reads showId from the bundle, attachView creates the friend and oscar services, and
 * onViewContentInited starts the first refresh, which builds the last-id paged use case on demand.
 * Later pages reuse that use case, with an id from the previous page as the cursor. Favor changes
 * go straight to the oscar service, and detachView cancels work tagged with the presenter's hash
 * code.
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.movie.android.app.presenter.bricks.LceeBricksDefaultPresenter;
import com.taobao.movie.android.app.vinterface.filmdetail.IFriendCommentsView;
import com.taobao.movie.android.integration.friend.model.FriendCommentInfo;
import com.taobao.movie.android.integration.friend.service.FriendExtService;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.net.listener.MtopResultListener;

import unnamed.ListUtils4;
import unnamed.ShawshankOscarExtService;
import unnamed.FriendExtServiceImpl;

public class FriendCommentsPresenter  extends LceeBricksDefaultPresenter<IFriendCommentsView> {
    private String showId;
    private FriendExtService friendService;
    private OscarExtService oscarService;
    private LceeLastIdPagedDefaultMtopUseCase<FriendCommentInfo> commentUseCase;

    @Override
    public void attachView(IFriendCommentsView view) {
        super.attachView(view);

        friendService = new FriendExtServiceImpl();
        oscarService = new ShawshankOscarExtService();

    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        friendService.cancel(hashCode());
        oscarService.cancel(hashCode());
    }

    /**
     * Returns true at once, before the request finishes; the outcome reaches the view only through
     * the listener. isFavored true is sent as 1 and false as 0.
     */
    public boolean updateFavorStatus(final String id, final boolean isFavored, final int favorCount) {
        oscarService.changeFavorStatus(hashCode(), id, isFavored ? 1 : 0, new MtopResultListener<Boolean>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onSuccess(Boolean data) {
                // Only an explicit FALSE result counts as failure here; a null or TRUE result
                // leaves the view unchanged.
                if (Boolean.FALSE.equals(data) && isViewAttached()) {
                    //修改失败了, 修改UI
                    getView().updateCommentFavorStatus(id, isFavored, favorCount);
                }
            }

            @Override
            public void onFail(int i, int i1, String s) {
                //修改失败了, 修改UI
                if (isViewAttached()) {
                    // The view gets back the same id, flag and count that were passed in, then an
                    // error carrying the codes and the message.
                    getView().updateCommentFavorStatus(id, isFavored, favorCount);
                    getView().showError(true, i, i1, s);
                }

            }

            @Override
            public void hitCache(boolean b, Boolean data) {

            }
        });
        return true;
    }

    public void loadMoreComments() {
        // Does nothing until the first refresh has created the use case, or while a request is
        // still running, so the same page is not requested twice.
        if (commentUseCase != null && !commentUseCase.isLoading()) {
            commentUseCase.doLoadMore();
        }
    }

    @Override
    public boolean hasMore() {
        return  super.hasMore();
    }

    public void refreshComments(){
        if (commentUseCase == null) {
            // Built once on the first refresh and reused after that; this needs an attached view
            // for its activity.
            commentUseCase = new CommentsPagedUseCase(getView().getActivity());
            commentUseCase.setNotUseCache(true);
        }
        commentUseCase.doRefresh();
    }

    @Override
    public void initParam(Bundle data) {
        super.initParam(data);
        if (data != null) {
            // A null bundle leaves showId null, and it is then sent as-is with each request.
            showId = data.getString("showid");
        }

    }

    @Override
    public void onViewContentInited() {
        super.onViewContentInited();
        refreshComments();
    }


    class CommentsPagedUseCase extends LceeLastIdPagedDefaultMtopUseCase<FriendCommentInfo> {
        CommentsPagedUseCase(Context c) {
            super(c);
        }

        @Override
        protected boolean isDataEmpty(FriendCommentInfo data) {
            if (data == null || data.commentList == null || data.commentList.size() == 0) {
                return true;
            }

            return false;
        }

        @Override
        protected String getLastId(boolean isRefresh, FriendCommentInfo data) {
            if (data == null || data.commentList == null || data.commentList.size() == 0) {
                return null;
            }
            // The next cursor is the id of the comment that ListUtils4.getFromEnd returns for 1
            // from the end; an empty or missing list gives null.
            return ((ShowComment) ListUtils4.getFromEnd(data.commentList, 1)).id;
        }

        @Override
        protected boolean hasMore(boolean isRefresh, FriendCommentInfo data) {
            // A missing list means no more pages, checked before the size test below.
            if (data == null || data.commentList == null) {
                return false;
            }

            // Page size is 10: 10 or more items returned asks for more, 7 stops. Must match the 10
            // passed in realRequestData.
            if (10 > data.commentList.size()) {
                return false;
            }
            return true;
        }

        @Override
        protected void realRequestData(String cursorKey) {
            // An empty cursor is sent as null, the same as a null cursor.
            cursorKey = TextUtils.isEmpty(cursorKey) ? null : cursorKey;
            friendService.getFriendComments(hashCode(),
                    showId, 10, cursorKey, this);
        }

    }
}
