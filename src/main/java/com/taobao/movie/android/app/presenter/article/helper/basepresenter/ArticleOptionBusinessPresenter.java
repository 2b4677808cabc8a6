/*
 * Queries articles filtered by a key/value option, taking both from getOptionKey and
 * getOptionValue, and passes the inherited articleUseCase into the query.
 */
package com.taobao.movie.android.app.presenter.article.helper.basepresenter;

import android.text.TextUtils;

public class ArticleOptionBusinessPresenter extends ArticleBusinessPresenter {

    @Override
    public void requestData(String lastId) {
        // An empty or null lastId is sent as null rather than an empty string.
        oscarExtService.queryArticleByOption(hashCode(),
                getOptionKey(),
                getOptionValue(),
                1,
                20,
                TextUtils.isEmpty(lastId) ? null : lastId,
                articleUseCase);
    }

    // 由子类提供筛选项
    public String getOptionValue() {
        throw null;
    }

    public String getOptionKey() {
        throw null;
    }
}
