/*
 * Pull-to-refresh listener that asks the film list fragment to fetch its film list again, passing
 * true to fetchFilmList on every swipe.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmListBaseFragment;

public class FilmListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FilmListBaseFragment fragment;

    public FilmListRefreshListener(FilmListBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.fetchFilmList(true);
    }
}
