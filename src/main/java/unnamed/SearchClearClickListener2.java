/*
 * Clear-button listener that sets the search field's text to empty. With an empty keyword,
 * SearchTextWatcher3 hides the result list, the no-result view and the clear button.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.activity.SearchCinemaActivity;

import pnf.this_.object.does.not.Exist;

public class SearchClearClickListener2 implements View.OnClickListener {
    final SearchCinemaActivity activity;

    public SearchClearClickListener2(SearchCinemaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        SearchCinemaActivity.getSearchEdit(this.activity).setText("");
    }
}
