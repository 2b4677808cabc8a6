/*
 * Click listener for a film search-result card. Depending on the action code fixed at
 * construction, it forwards the clicked view to the item's onItemClick (code 0) or onPosterClick
 * (any other code).
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.search.SearchResultCardFilmItem;

public final class FilmCardClickListener implements View.OnClickListener{

    public final int action;
    public final SearchResultCardFilmItem item;

    public FilmCardClickListener(SearchResultCardFilmItem searchResultCardFilmItem, int value) {
        action = value;
        item = searchResultCardFilmItem;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                item.onItemClick(v);
                return;
            default:
                item.onPosterClick(v);
        }
    }
}
