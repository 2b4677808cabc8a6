/*
 * Pages the article list for ArticleFavorPresenter by last id, 10 articles per request. Results go
 * back to this object through the presenter's favorUseCase.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

import java.util.List;

class ArticleListUseCase extends LceeDefaultPresenter.LceeLastIdPagedDefaultMtopUseCase {
    final ArticleFavorPresenter presenter;

    ArticleListUseCase(ArticleFavorPresenter presenter, Context context) {
        presenter.super(context);
        this.presenter = presenter;
    }

    // A full page of 10 articles means more may follow
    @Override
    protected boolean hasMore(boolean isRefresh, Object data) {
        // For example, 10 articles gives true and 9 gives false; a null result gives false.
        return data != null && ((List) data).size() >= 10;
    }

    @Override
    protected String getLastId(boolean isRefresh, Object data) {
        String lastId;
        if (ListUtil.isEmpty((List) data)) {
            lastId = "";
        } else {
            List articles = (List) data;
            lastId = ((ArticleResult) articles.get(articles.size() - 1)).id;
        }

        return lastId;
    }

    @Override
    protected void realRequestData(String lastId) {
        // The page size of 10 matches the threshold in hasMore; an empty last id is sent as null,
        // so the request carries no last id.
        presenter.oscarService.queryArticleByOption(this.hashCode(), 1, 10, TextUtils.isEmpty(lastId) ? null : lastId, this.presenter.favorUseCase);
    }
}
