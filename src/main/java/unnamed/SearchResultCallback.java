/*
 * Passes region search results to the region list activity of the text watcher that started the
 * search, including null for a blank keyword or missing data.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.Region.RegionListActivity;
import com.taobao.movie.android.integration.model.RegionMo;

import java.util.List;

class SearchResultCallback implements RegionSearchTask.ResultCallback {

    final SearchTextWatcher2 watcher;

    SearchResultCallback(SearchTextWatcher2 textWatcher) {
        watcher= textWatcher;
    }

    @Override
    public void onResult(List<RegionMo> searchResults) {
        RegionListActivity.showSearchResults(watcher.activity, searchResults);
    }
}
