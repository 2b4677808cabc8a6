package unnamed;

import com.taobao.movie.android.utils.HistoryUtil;

/**
 * The search page's keyword history (the "key_cineaste_search_history" list that
 * SearchHistoryStore reads).
 */
public final class SearchHistoryHelper {

    private SearchHistoryHelper() {
    }

    /** Moves the keyword to the front of the history (HistoryUtil.addHistory); empty ones are ignored. */
    public static void saveKeyword(String keyword) {
        HistoryUtil.addHistory(keyword);
    }
}
