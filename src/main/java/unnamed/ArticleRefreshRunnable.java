/*
 * Runnable that calls onRefresh(true) on the fragment given at construction when run, so a refresh
 * can be queued for later.
 */
package unnamed;

import com.taobao.movie.android.app.ui.article.fragment.ArticleBaseFragment;

import pnf.this_.object.does.not.Exist;

public class ArticleRefreshRunnable implements Runnable {
    
    final ArticleBaseFragment fragment;

    public ArticleRefreshRunnable(ArticleBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        fragment.onRefresh(true);
    }
}
