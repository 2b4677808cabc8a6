/*
 * Turns the boolean result of a favor-toggle request into a new favor state and count for the
 * creator comment, and pushes them to the presenter's view. A true result flips the state captured
 * at construction and moves the count by one. A false or null result, or a failure, re-sends the
 * captured values, and a failure also shows an error.
 */
package com.taobao.movie.android.app.presenter.creatorcomment;

import com.taobao.movie.android.app.vinterface.creatorcomment.ICreatorCommentDetailView;
import com.taobao.movie.android.net.listener.MtopResultListener;

/**
 * 评论点赞Listener
 *
 */
public class CreatorCommentFavorListener implements MtopResultListener<Boolean> {

    final CreatorCommentDetailPresenter presenter;
    final boolean currentFavorStatus;
    final int currentFavorCount;

    boolean isFavored;
    int favorCount;

    CreatorCommentFavorListener(CreatorCommentDetailPresenter presenter, boolean currentFavorStatus, int currentFavorCount) {
        this.presenter = presenter;
        this.currentFavorStatus = currentFavorStatus;
        this.currentFavorCount = currentFavorCount;
        // Working copies start equal to the captured state; only favorCount is changed later.
        this.isFavored = currentFavorStatus;
        this.favorCount = currentFavorCount;
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public void onSuccess(Boolean rsp) {
        // Nothing is pushed once the view has detached.
        if (!presenter.isViewAttached()) return;

        if (rsp != null && rsp.booleanValue()) {
            // Example: favored with count 10 becomes unfavored with 9; unfavored with 10 becomes
            // favored with 11.
            if (isFavored) {
                favorCount--;
            } else {
                favorCount++;
            }

            presenter.getView().updateCreatorCommentFavorStatus(!isFavored, favorCount);

        } else {
            // A null or false response leaves the state and count unchanged.
            presenter.getView().updateCreatorCommentFavorStatus(isFavored, favorCount);
        }


    }

    @Override
    public void onFail(int requestType, int errorCode, String msg) {
        if (presenter.isViewAttached()) {
            presenter.getView().updateCreatorCommentFavorStatus(isFavored, favorCount);
            presenter.getView().showError(true, requestType, errorCode, msg);
        }
    }


    @Override
    public void hitCache(boolean hasCache, Boolean feeds) {

    }

}
