package unnamed;

import com.taobao.movie.android.app.presenter.article.ArticleFavorPresenter;
import com.taobao.movie.android.app.vinterface.article.IAddFavorView;
import com.taobao.movie.android.integration.oscar.model.FavorAndCommentMo;

/**
 * The home list's article favor presenter: it serves the IAddFavorView side of the page (favor
 * changes of the articles in the list), as ArticleFavorPresenter does for the article lists.
 */
public class ExtraPresenter<T extends IAddFavorView, D extends FavorAndCommentMo> extends ArticleFavorPresenter<T, D> {
}
