/*
 * Watches the region search field. Empty or whitespace-only text restores the full region list and
 * hides the clear button. Any other text shows the button and starts a RegionSearchTask, whose
 * results return through SearchResultCallback.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.Region.RegionListActivity;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;

public class SearchTextWatcher2 implements TextWatcher {
    final RegionListActivity activity;
    final MIconfontTextView clearButton;

    public SearchTextWatcher2(RegionListActivity activity, MIconfontTextView clearButton) {
        this.activity = activity;
        this.clearButton = clearButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        String keyword = s.toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            // The full list is restored only if region data has been loaded.
            if (RegionListActivity.getRegionListInfo(activity)!=null) {
                RegionListActivity.showRegionInfo(activity, RegionListActivity.getRegionListInfo(activity));
            }
            clearButton.setVisibility(View.GONE);
        } else {
            // A new task starts on every change, and each task reports through its own callback
            // when done.
            clearButton.setVisibility(View.VISIBLE);
            // execute by thread
            new RegionSearchTask(RegionListActivity.getRegionListInfo(activity), new SearchResultCallback(this))
                    .execute(keyword);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
