/*
 * Declares the callbacks an article screen receives: favor-state updates for the item at a
 * position, and login-state changes.
 */
package unnamed;

import com.taobao.movie.android.integration.oscar.model.ArticleResult;

public interface ArticleView extends ContentStateView{
	void updateArticleFavorStatus(ArticleResult result, boolean favor,int position);

	void LoginStatusChanged();
}
