/*
 * Back button handler for the film search screen: it hides the soft keyboard first, then runs the
 * activity's onBackPressed.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.cineaste.ui.activity.SearchFilmActivity;

public class SearchBackClickListener implements View.OnClickListener {
    final SearchFilmActivity activity;

    public SearchBackClickListener(SearchFilmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        activity.onBackPressed();
    }
}
