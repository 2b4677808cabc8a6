/*
 * Back-button listener for the cinema search screen: it first hides the soft keyboard tied to the
 * search field's window, then calls onBackPressed.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.taobao.movie.android.app.oscar.ui.cinema.activity.SearchCinemaActivity;

import pnf.this_.object.does.not.Exist;

public class SearchBackClickListener2 implements View.OnClickListener {
    final SearchCinemaActivity activity;

    public SearchBackClickListener2(SearchCinemaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS, so a keyboard the user opened explicitly
        // is left up.
        Exist.b(Exist.a() ? 1 : 0);
        ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(SearchCinemaActivity.getSearchEdit(this.activity).getWindowToken(), 2);
        this.activity.onBackPressed();
    }
}
