/*
 * Handles the reply to a theme favor request for AddThemeFavorPresenter. It holds the favor state
 * and count that were captured before the request. Only a reply that is not TRUE, or a failure,
 * touches the view: the view is reset to the captured values with its success flag false, and a
 * failure also shows the error. Each callback first offers itself to the $surgeonFlag hook and
 * skips its body when InstrumentAPI.support accepts the key.
 */
package com.taobao.movie.android.app.presenter.article;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.article.IAddFavorView;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;
import com.taobao.movie.android.net.listener.MtopResultListener;

/**
 * This class is an inner class for {@link AddThemeFavorPresenter}.
 */
public class AddThemeFavorPresenter$3 implements MtopResultListener<Boolean> {
    private static transient ISurgeon $surgeonFlag;
    final AddThemeFavorPresenter this$0;
    final TopicContentResult val$data;
    /**
     * Passed in by the outer presenter and final, so every reset uses the same captured values.
     */
    final boolean val$isFavored;
    final int val$favorCount;

    AddThemeFavorPresenter$3(AddThemeFavorPresenter addThemeFavorPresenter, TopicContentResult topicContentResult, boolean z, int n) {
        this.this$0 = addThemeFavorPresenter;
        this.val$data = topicContentResult;
        this.val$isFavored = z;
        this.val$favorCount = n;
    }

    @Override
    public void onPreExecute() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
        }
    }

    @Override
    public void onSuccess(Boolean aBoolean) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, aBoolean});
        } else if (!Boolean.TRUE.equals(aBoolean) && this.this$0.isViewAttached()) {
            ((IAddFavorView)this.this$0.getView()).updateFavorStatus(false, this.val$data, this.val$isFavored, this.val$favorCount);
        }
    }

    @Override
    public void onFail(int bizErrorCode, int netErrorCode, String msgInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, bizErrorCode, netErrorCode, msgInfo});
        } else if (this.this$0.isViewAttached()) {
            ((IAddFavorView)this.this$0.getView()).updateFavorStatus(false, this.val$data, this.val$isFavored, this.val$favorCount);
            ((IAddFavorView)this.this$0.getView()).showAddFavorError(true, bizErrorCode, netErrorCode, msgInfo);
        }
    }

    @Override
    public void hitCache(boolean isHitCache, Boolean cacheData) {
        ISurgeon surgeon = $surgeonFlag;
        // This listener has no local handling for cache hits.
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, isHitCache, cacheData});
        }
    }
}
