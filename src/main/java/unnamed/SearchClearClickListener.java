/*
 * Clear button handler for film search: it empties the search field and, when a result fragment
 * exists, clears its list.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.cineaste.ui.activity.SearchFilmActivity;

public class SearchClearClickListener implements View.OnClickListener {
    final SearchFilmActivity activity;

    public SearchClearClickListener(SearchFilmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getSearchEditText().setText("");
        // The list fragment can be null, so it is checked first.
        if (activity.getSearchListFragment() != null) {
            activity.getSearchListFragment().clearList();
        }
    }
}
