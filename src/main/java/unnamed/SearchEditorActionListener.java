/*
 * Runs a film search with the field's current text when the keyboard's search action is pressed;
 * other editor actions are ignored.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.taobao.movie.android.app.cineaste.ui.activity.SearchFilmActivity;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchFilmActivity activity;

    public SearchEditorActionListener(SearchFilmActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String query = v.getText().toString();
            activity.searchFilm(query);
        }
        // Returns false so the editor's default handling of the action still runs.
        return false;
    }
}
