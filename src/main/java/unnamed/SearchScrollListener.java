/*
 * Scroll listener for the search result list that hides the soft keyboard as soon as the user
 * starts moving the list.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

import com.taobao.movie.android.app.oscar.ui.cinema.activity.SearchCinemaActivity;

import pnf.this_.object.does.not.Exist;

public class SearchScrollListener implements AbsListView.OnScrollListener {
    final SearchCinemaActivity activity;

    public SearchScrollListener(SearchCinemaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Exist.b(Exist.a() ? 1 : 0);
        // States 1 and 2 are SCROLL_STATE_TOUCH_SCROLL and SCROLL_STATE_FLING, while idle (0)
        // leaves the keyboard alone. requestFocus moves focus to the list if it can take it, then
        // the keyboard is hidden with HIDE_NOT_ALWAYS.
        if (1 == scrollState || 2 == scrollState) {
            view.requestFocus();
            ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(SearchCinemaActivity.getSearchEdit(this.activity).getWindowToken(), 2);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        Exist.b(Exist.a() ? 1 : 0);
    }
}
