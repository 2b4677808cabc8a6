/*
 * Watches the search field and toggles the clear button: it is visible while the text has
 * non-blank content and hidden otherwise.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alipay.mobile.common.utils.StringUtils;
import com.taobao.movie.android.app.cineaste.ui.activity.SearchFilmActivity;

public class SearchTextWatcher implements TextWatcher {
    final SearchFilmActivity activity;

    public SearchTextWatcher(SearchFilmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming makes whitespace-only input count as empty, e.g. "  " hides the button and
        // returns the activity to its film search view via showFilmSearch.
        String keyword = s.toString().trim();
        if (StringUtils.isBlank(keyword)) {
            activity.getClearButton().setVisibility(View.GONE);
            activity.showFilmSearch();
        } else {
            activity.getClearButton().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
