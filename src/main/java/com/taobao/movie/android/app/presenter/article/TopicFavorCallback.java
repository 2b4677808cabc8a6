package com.taobao.movie.android.app.presenter.article;

import com.taobao.movie.android.integration.oscar.model.TopicContentResult;
import com.taobao.movie.android.net.listener.MtopResultListener;

/**
 * Result of AddTopicFavorPresenter's favor change (preview, theme topic or article). A false result or a failure puts the
 * state and count from before the change back on the view; a failure also shows the error.
 */
class TopicFavorCallback implements MtopResultListener<Boolean> {
    private final AddTopicFavorPresenter<?> presenter;
    private final TopicContentResult data;
    private final boolean oldState;
    private final int oldFavorCount;

    TopicFavorCallback(AddTopicFavorPresenter<?> presenter, TopicContentResult data, boolean oldState, int oldFavorCount) {
        this.presenter = presenter;
        this.data = data;
        this.oldState = oldState;
        this.oldFavorCount = oldFavorCount;
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void hitCache(boolean hit, Boolean model) {
    }

    @Override
    public void onSuccess(Boolean result) {
        if (!Boolean.TRUE.equals(result) && presenter.isViewAttached()) {
            presenter.getView().updateFavorStatus(false, data, oldState, oldFavorCount);
        }
    }

    @Override
    public void onFail(int errCode, int failResultcode, String msg) {
        if (presenter.isViewAttached()) {
            presenter.getView().updateFavorStatus(false, data, oldState, oldFavorCount);
            presenter.getView().showAddFavorError(true, errCode, failResultcode, msg);
        }
    }
}
