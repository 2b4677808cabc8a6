/*
 * Scroll listener that keeps the log list following its newest entry only while the user is
 * looking at the bottom of the list.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.ListView;

import com.taobao.movie.android.common.sync.ui.DemoActivity;

public class LogScrollListener implements AbsListView.OnScrollListener {

    final DemoActivity activity;
    final ListView listView;

    public LogScrollListener(DemoActivity activity, ListView listView) {
        super();
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * When the last row is visible, new items auto-scroll into view; for example, 50 items with
     * rows 40 to 49 shown gives 40 + 10 = 50. An empty list (0 = 0 + 0) also counts as being at
     * the bottom.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        // 滚动到底部时自动跟随新内容
        if (totalItemCount == firstVisibleItem + visibleItemCount) {
            listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        } else {
            listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
        }
    }

}
