/*
 * Receives the city-wide cinema list for SearchCinemaActivity, stores it in the activity's data
 * holder, then reruns the pending keyword search. Both outcomes first clear the query-by-city flag
 * and dismiss the progress dialog. Success refills allItems from cinemaMap.mtopCinemas, while
 * failure leaves it empty. SearchTextWatcher3 only stores the keyword in the supports object while
 * the flag is set, so this listener starts that search once the list arrives.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.movie.android.app.oscar.ui.cinema.activity.SearchCinemaActivity;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.android.integration.oscar.uiInfo.CinemaListInfo;

import pnf.this_.object.does.not.Exist;

public class SearchCinemaDataListener extends MtopResultSimpleListener {
    final SearchCinemaActivity activity;

    public SearchCinemaDataListener(SearchCinemaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        Exist.b(Exist.a() ? 1 : 0);
        handleCinemaList((CinemaListInfo) data);
    }

    public void handleCinemaList(CinemaListInfo cinemaListInfo) {
        Exist.b(Exist.a() ? 1 : 0);
        // Cleared first, so later keystrokes in SearchTextWatcher3 search at once instead of only
        // showing the dialog.
        SearchCinemaActivity.setQueryByCity(this.activity, false);
        this.activity.dismissProgressDialog();
        if (cinemaListInfo == null || cinemaListInfo.cinemaMap == null || cinemaListInfo.cinemaMap.mtopCinemas == null) {
            SearchCinemaActivity.getDataHolder(this.activity).allItems.clear();
        } else {
            SearchCinemaActivity.getDataHolder(this.activity).allItems.clear();
            SearchCinemaActivity.getDataHolder(this.activity).allItems.addAll(cinemaListInfo.cinemaMap.mtopCinemas);
        }
        // Only a non-empty stored desc starts a search; if the keyword is null or empty, no search
        // runs and the cleared or refilled list just waits.
        if (!TextUtils.isEmpty(SearchCinemaActivity.getSupports(this.activity).desc)) {
            SearchCinemaActivity.startSearch(this.activity, SearchCinemaActivity.getSupports(this.activity));
        }
    }

    @Override
    public void onFail(int what, int errorCode, String errorInfo) {
        Exist.b(Exist.a() ? 1 : 0);
        SearchCinemaActivity.setQueryByCity(this.activity, false);
        this.activity.dismissProgressDialog();
        SearchCinemaActivity.getDataHolder(this.activity).allItems.clear();
        if (!TextUtils.isEmpty(SearchCinemaActivity.getSupports(this.activity).desc)) {
            SearchCinemaActivity.startSearch(this.activity, SearchCinemaActivity.getSupports(this.activity));
        }
    }
}
