/*
 * Handles the reply to ArticleFavorPresenter's favor change for any FavorAndCommentMo. The
 * constructor snapshots the item's favor state and count. A TRUE reply flips that snapshot; a null
 * or FALSE reply, or a failure, keeps it. In each case the view is updated and
 * ArticleFavorPresenter.sendFavorBroadcast receives the same values, and a failure then also shows
 * the error. Each callback first offers itself to the $surgeonFlag hook and skips its body when
 * InstrumentAPI.support accepts the key.
 */
package com.taobao.movie.android.app.presenter.article;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.article.IAddFavorView;
import com.taobao.movie.android.integration.oscar.model.FavorAndCommentMo;
import com.taobao.movie.android.net.listener.MtopResultListener;

/**
 * This class is an inner class for {@link ArticleFavorPresenter} (changeFavorStatus).
 */
public class ArticleFavorChangeListener implements MtopResultListener<Boolean> {
    private static transient ISurgeon $surgeonFlag;
    final ArticleFavorPresenter this$0;
    final FavorAndCommentMo val$data;
    boolean isFavored;
    /**
     * Read through getFavorCount at construction. onSuccess changes it in place, so after a TRUE
     * reply it holds the new count.
     */
    int favorCount;

    ArticleFavorChangeListener(ArticleFavorPresenter articleFavorPresenter, FavorAndCommentMo favorAndCommentMo) {
        this.this$0 = articleFavorPresenter;
        this.val$data = favorAndCommentMo;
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
        } else if (this.this$0.isViewAttached()) {
            // A null reply is handled like FALSE: the snapshot goes out unchanged with the success
            // flag false.
            if (isRetweet == null || !isRetweet) {
                ((IAddFavorView)this.this$0.getView()).updateFavorStatus(false, this.val$data, this.isFavored, this.favorCount);
                ArticleFavorPresenter.sendFavorBroadcast(this.this$0, this.val$data, this.isFavored, this.favorCount);
            } else {
                // Example: favored with 5 becomes unfavored with 4, and unfavored with 5 becomes
                // favored with 6. Favored with 0 would give -1, which is clamped to 0.
                if (this.isFavored) {
                    this.favorCount--;
                    if (this.favorCount <0) {
                        favorCount = 0;
                    }
                } else {
                    this.favorCount++;
                }
                ((IAddFavorView)this.this$0.getView()).updateFavorStatus(true, this.val$data, !this.isFavored, this.favorCount);
                // The broadcast carries the same inverted state and adjusted count the view was
                // just given.
                ArticleFavorPresenter.sendFavorBroadcast(this.this$0, this.val$data, !this.isFavored, this.favorCount);
            }
        }
    }

    @Override
    public void onFail(int bizErrorCode, int netErrorCode, String msgInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, bizErrorCode, netErrorCode, msgInfo});
        } else if (this.this$0.isViewAttached()) {
            ((IAddFavorView)this.this$0.getView()).updateFavorStatus(false, this.val$data, this.isFavored, this.favorCount);
            ArticleFavorPresenter.sendFavorBroadcast(this.this$0, this.val$data, this.isFavored, this.favorCount);
            ((IAddFavorView)this.this$0.getView()).showAddFavorError(true, bizErrorCode, netErrorCode, msgInfo);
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
