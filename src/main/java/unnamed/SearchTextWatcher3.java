/*
 * Drives the cinema search from the search field's text. Each change trims the text, and an empty
 * keyword hides the result list, the no-result view and the clear button. A non-empty keyword
 * shows the clear button and is stored as desc, with code 0, in the activity's supports object. It
 * then starts a search at once. While the city cinema list is still loading, it only shows a
 * progress dialog, and SearchCinemaDataListener runs the search later.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.activity.SearchCinemaActivity;

import pnf.this_.object.does.not.Exist;

public class SearchTextWatcher3 implements TextWatcher {
    final SearchCinemaActivity activity;

    public SearchTextWatcher3(SearchCinemaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Exist.b(Exist.a() ? 1 : 0);
        // Trimming makes whitespace-only input such as "   " count as empty.
        String keyword = s.toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            SearchCinemaActivity.getResultList(this.activity).setVisibility(View.GONE);
            SearchCinemaActivity.getNoResultView(this.activity).setVisibility(View.GONE);
            SearchCinemaActivity.getClearButton(this.activity).setVisibility(View.GONE);
            return;
        }
        SearchCinemaActivity.getClearButton(this.activity).setVisibility(View.VISIBLE);
        SearchCinemaActivity.getSupports(this.activity).code = 0;
        SearchCinemaActivity.getSupports(this.activity).desc = keyword;
        if (!SearchCinemaActivity.isQueryByCity(this.activity)) {
            SearchCinemaActivity.startSearch(this.activity, SearchCinemaActivity.getSupports(this.activity));
        } else {
            this.activity.showProgressDialog("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        Exist.b(Exist.a() ? 1 : 0);
    }
}
