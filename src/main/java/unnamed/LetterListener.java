/*
 * Scrolls the region list to the group header for a touched alphabet letter. It finds the header
 * through RegionGroupItem.equals, which compares only the letter text.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.Region.RegionListActivity;
import com.taobao.movie.android.commonui.widget.QuickAlphabeticBar;

public class LetterListener implements QuickAlphabeticBar.LetterTouchedListener {

    final RegionListActivity activity;

    public LetterListener(RegionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterTouched(int barIndex, String letter) {
        // indexOf gives -1 when no header has that letter, and that value is passed to
        // setSelection unchanged.
        int index = RegionListActivity.getAdapter(activity)
                .indexOf(new RegionGroupItem(letter));
        RegionListActivity.getListView(activity).setSelection(index);
    }
}
