/*
 * Carries a favor toggle on an ArticleResult through AddCommentFavorPresenter once the Boolean
 * reply arrives. The state and count are captured when the listener is built. A failed request, or
 * a reply that is null or false, reports those captured values back unchanged. Only a true reply
 * inverts the state and adjusts the count by one. Each result is given to the presenter's view
 * before AddCommentFavorPresenter.sendFavorBroadcast runs, and every path is skipped if the view
 * is no longer attached.
 */
package com.taobao.movie.android.app.presenter.article;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.vinterface.article.IAddFavorView;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.net.listener.MtopResultListener;

/* Applies or reverts the comment's favor state once the request returns, and broadcasts it. */
public class CommentFavorResultListener implements MtopResultListener<Boolean> {
    /**
     * Checked at the top of every method; when AndroidInstantRuntime.support accepts it for that
     * method's key, ipc$dispatch takes the call and the code below it does not run.
     */
    private static transient /* synthetic */ IpChange $ipChange;
    int favorCount;
    final ArticleResult article;
    boolean isFavored;
    final AddCommentFavorPresenter presenter;

    /**
     * The count comes straight from the public favorCount field of articleResult, and the state
     * comes from getFavorState, both taken once at construction.
     */
    CommentFavorResultListener(AddCommentFavorPresenter addCommentFavorPresenter, ArticleResult articleResult) {
        this.presenter = addCommentFavorPresenter;
        this.article = articleResult;
        this.isFavored = articleResult.getFavorState();
        this.favorCount = articleResult.favorCount;
    }

    @Override // com.taobao.movie.android.net.listener.MtopResultListener
    public void hitCache(boolean hit, Boolean result) {
        // Nothing happens locally on a cache hit.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-198544708")) {
            ipChange.ipc$dispatch("-198544708", new Object[]{this, new Boolean(hit), result});
        }
    }

    @Override // com.taobao.movie.android.net.listener.MtopResultListener
    public void onFail(int type, int code, String message) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-636254593")) {
            ipChange.ipc$dispatch("-636254593", new Object[]{this, new Integer(type), new Integer(code), message});
            return;
        }
        // With a view attached, the captured values are restored with false as the first argument,
        // then broadcast, and the error display comes last.
        if (this.presenter.isViewAttached()) {
            ((IAddFavorView) this.presenter.getView()).updateFavorStatus(false, this.article, this.isFavored, this.favorCount);
            AddCommentFavorPresenter.sendFavorBroadcast(this.presenter, this.article, this.isFavored, this.favorCount);
            ((IAddFavorView) this.presenter.getView()).showAddFavorError(true, type, code, message);
        }
    }

    @Override // com.taobao.movie.android.net.listener.MtopResultListener
    public void onPreExecute() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-799803999")) {
            ipChange.ipc$dispatch("-799803999", new Object[]{this});
        }
    }

    @Override // com.taobao.movie.android.net.listener.MtopResultListener
    public void onSuccess(Boolean result) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1677639737")) {
            ipChange.ipc$dispatch("1677639737", new Object[]{this, result});
        } else if (this.presenter.isViewAttached()) {
            // A reply that is null or false reverts to the captured values just as onFail does,
            // but without an error message.
            if (result == null || !result.booleanValue()) {
                ((IAddFavorView) this.presenter.getView()).updateFavorStatus(false, this.article, this.isFavored, this.favorCount);
                AddCommentFavorPresenter.sendFavorBroadcast(this.presenter, this.article, this.isFavored, this.favorCount);
            } else {
                // Removing a favor takes one off the count but never goes below zero (a count of 0
                // stays 0); adding a favor adds one (3 becomes 4).
                if (this.isFavored) {
                    int i = this.favorCount - 1;
                    this.favorCount = i;
                    if (i < 0) {
                        this.favorCount = 0;
                    }
                } else {
                    this.favorCount++;
                }
                ((IAddFavorView) this.presenter.getView()).updateFavorStatus(true, this.article, !this.isFavored, this.favorCount);
                AddCommentFavorPresenter.sendFavorBroadcast(this.presenter, this.article, !this.isFavored, this.favorCount);
            }
        }
    }
}
