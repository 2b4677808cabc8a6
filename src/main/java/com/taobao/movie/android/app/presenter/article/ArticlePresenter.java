/*
 * Fetches 20 articles per page, sends a null cursor for the first page, and on refresh reloads the
 * list and then the banner.
 */
package com.taobao.movie.android.app.presenter.article;

import android.text.TextUtils;

public class ArticlePresenter extends ArticleBasePresenter {

    @Override
    public void requestData(String lastId) {
        oscarService.queryTopicOfIndex(hashCode(), TextUtils.isEmpty(lastId)?null:lastId, 20, articleListUseCase);
    }

    @Override
    public void refresh() {
        articleListUseCase.doRefresh();
        bannerUseCase.doRefresh();
    }

}
