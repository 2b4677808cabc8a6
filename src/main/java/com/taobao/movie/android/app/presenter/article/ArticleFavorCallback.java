package com.taobao.movie.android.app.presenter.article;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.article.IAddFavorView;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.net.listener.MtopResultListener;

/**
 * Result of AddArticleFavorPresenter.addFavor: updates the view with the toggled (or, on failure,
 * the unchanged) favor state and sends the favor broadcast.
 */
public class ArticleFavorCallback implements MtopResultListener<Boolean> {
    /**
     * When the instrumentation supports a selector, the call is handed to it and the method body
     * below is skipped. The same check opens every method in this class.
     */
    private static transient ISurgeon $surgeonFlag;
    final AddArticleFavorPresenter presenter;
    final ArticleResult data;
    /**
     * Favor state and count as they were when the listener was built, before any response. A
     * failure reports them back unchanged; a true success reports them toggled.
     */
    boolean isFavored;
    int favorCount;

    ArticleFavorCallback(AddArticleFavorPresenter articleFavorPresenter, ArticleResult favorAndCommentMo) {
        this.presenter = articleFavorPresenter;
        this.data = favorAndCommentMo;
        this.isFavored = favorAndCommentMo.getFavorState();
        this.favorCount = favorAndCommentMo.getFavorCount();
    }

    @Override
    public void onPreExecute() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
        }
    }

    @Override
    public void onSuccess(Boolean isRetweet) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, isRetweet});
        } else if (this.presenter.isViewAttached()) {
            // A null or false result means the change did not take effect, so the view gets the
            // pre-request state with false as its first flag.
            if (isRetweet == null || !isRetweet) {
                ((IAddFavorView)this.presenter.getView()).updateFavorStatus(false, this.data, this.isFavored, this.favorCount);
                AddArticleFavorPresenter.sendFavorNotification(this.presenter, this.data, this.isFavored, this.favorCount);
            } else {
                // Toggle the snapshot. For example, favored with 5 becomes unfavored with 4,
                // favored with 0 stays at 0 instead of -1, and unfavored with 5 becomes favored
                // with 6.
                if (this.isFavored) {
                    this.favorCount--;
                    if (this.favorCount <0) {
                        favorCount = 0;
                    }
                } else {
                    this.favorCount++;
                }
                ((IAddFavorView)this.presenter.getView()).updateFavorStatus(true, this.data, !this.isFavored, this.favorCount);
                // The broadcast is sent only after the view has been updated.
                AddArticleFavorPresenter.sendFavorNotification(this.presenter, this.data, !this.isFavored, this.favorCount);
            }
        }
    }

    @Override
    public void onFail(int bizErrorCode, int netErrorCode, String msgInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, bizErrorCode, netErrorCode, msgInfo});
        } else if (this.presenter.isViewAttached()) {
            ((IAddFavorView)this.presenter.getView()).updateFavorStatus(false, this.data, this.isFavored, this.favorCount);
            // Roll the view back to the pre-request state before the error is shown.
            AddArticleFavorPresenter.sendFavorNotification(this.presenter, this.data, this.isFavored, this.favorCount);
            ((IAddFavorView)this.presenter.getView()).showAddFavorError(true, bizErrorCode, netErrorCode, msgInfo);
        }
    }

    @Override
    public void hitCache(boolean isHitCache, Boolean cacheData) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, isHitCache, cacheData});
        }
    }
}
