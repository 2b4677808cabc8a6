/*
 * Lcee view for an article list. A banner scroll toggles a transform bar, and the list exposes a
 * nested IArticleView of the same result type.
 */
package com.taobao.movie.android.app.vinterface.article;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

public interface IArticleListView<D extends ArticleResult> extends ILceeView {

    void onLoginStatusChanged();

    void onBannerScroll(boolean showTransformBarView);

    IArticleView<D> getIArticleView();
}
