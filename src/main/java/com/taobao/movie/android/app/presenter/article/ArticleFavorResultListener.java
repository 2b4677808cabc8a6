/*
 * Handles the Boolean reply to a favor toggle on a FavorAndCommentMo item for
 * AddArticleFavorPresenter. The constructor records the item's favor state and count. On failure,
 * or on a null or false reply, the view gets that record unchanged. A true reply flips the state
 * and moves the count by one. Each outcome goes to the presenter's view first and then out through
 * AddArticleFavorPresenter.sendFavorBroadcast, and nothing happens while the view is detached.
 */
package com.taobao.movie.android.app.presenter.article;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.vinterface.article.IAddFavorView;
import com.taobao.movie.android.integration.oscar.model.FavorAndCommentMo;
import com.taobao.movie.android.net.listener.MtopResultListener;

/* Applies or reverts the article's favor state once the request returns, and broadcasts it. */
public class ArticleFavorResultListener implements MtopResultListener<Boolean> {
    /**
     * Each method first asks AndroidInstantRuntime.support whether this field handles the method's
     * key; if it does, the call goes to ipc$dispatch and the local body is skipped.
     */
    private static transient /* synthetic */ IpChange $ipChange;
    int favorCount;
    final FavorAndCommentMo data;
    boolean isFavored;
    final AddArticleFavorPresenter presenter;

    /**
     * State and count are read once here; onSuccess and onFail work only from these copies and
     * never read data again.
     */
    ArticleFavorResultListener(AddArticleFavorPresenter presenter, FavorAndCommentMo data) {
        this.presenter = presenter;
        this.data = data;
        this.isFavored = data.getFavorState();
        this.favorCount = data.getFavorCount();
    }

    @Override // com.taobao.movie.android.net.listener.MtopResultListener
    public void hitCache(boolean hit, Boolean result) {
        // Has no local behavior, so a cache hit changes nothing on screen.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-96969325")) {
            ipChange.ipc$dispatch("-96969325", new Object[]{this, new Boolean(hit), result});
        }
    }

    @Override // com.taobao.movie.android.net.listener.MtopResultListener
    public void onFail(int type, int code, String message) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1753466090")) {
            ipChange.ipc$dispatch("-1753466090", new Object[]{this, new Integer(type), new Integer(code), message});
            return;
        }
        // Failure sends the recorded state with false as the first argument and broadcasts it; the
        // error is shown only after that.
        if (this.presenter.isViewAttached()) {
            ((IAddFavorView) this.presenter.getView()).updateFavorStatus(false, this.data, this.isFavored, this.favorCount);
            AddArticleFavorPresenter.sendFavorBroadcast(this.presenter, this.data, this.isFavored, this.favorCount);
            ((IAddFavorView) this.presenter.getView()).showAddFavorError(true, type, code, message);
        }
    }

    @Override // com.taobao.movie.android.net.listener.MtopResultListener
    public void onPreExecute() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1616351624")) {
            ipChange.ipc$dispatch("-1616351624", new Object[]{this});
        }
    }

    @Override // com.taobao.movie.android.net.listener.MtopResultListener
    public void onSuccess(Boolean result) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1779215120")) {
            ipChange.ipc$dispatch("1779215120", new Object[]{this, result});
        } else if (this.presenter.isViewAttached()) {
            // A null or false reply is handled like a failure, but no error is shown.
            if (result == null || !result.booleanValue()) {
                ((IAddFavorView) this.presenter.getView()).updateFavorStatus(false, this.data, this.isFavored, this.favorCount);
                AddArticleFavorPresenter.sendFavorBroadcast(this.presenter, this.data, this.isFavored, this.favorCount);
            } else {
                // Unfavoring lowers the count with a floor of zero (favored at 0 gives -1, which
                // is clamped to 0); favoring adds one (not favored at 5 becomes favored at 6).
                if (this.isFavored) {
                    int i = this.favorCount - 1;
                    this.favorCount = i;
                    if (i < 0) {
                        this.favorCount = 0;
                    }
                } else {
                    this.favorCount++;
                }
                ((IAddFavorView) this.presenter.getView()).updateFavorStatus(true, this.data, !this.isFavored, this.favorCount);
                AddArticleFavorPresenter.sendFavorBroadcast(this.presenter, this.data, !this.isFavored, this.favorCount);
            }
        }
    }
}
