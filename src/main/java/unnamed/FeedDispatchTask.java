package unnamed;

import com.taobao.movie.android.app.presenter.feed.FeedBusinessPresenter$1;
import com.taobao.movie.android.app.presenter.feed.FeedBusinessPresenter$2;

import java.util.ArrayList;

public final class FeedDispatchTask implements Runnable {

    // selects which list is saved: favour feeds, feed rows or top rows
    public final int mode;
    public final ArrayList items;

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public FeedDispatchTask(ArrayList items, int dispatchMode) {
        mode = dispatchMode;
        this.items = items;
    }

    public final void run() {
        // Mode 0 saves favour feeds (FeedBusinessPresenter$1), 1 the feed rows and any other value
        // the top rows (FeedBusinessPresenter$2).
        switch (this.mode) {
            case 0:
                FeedBusinessPresenter$1.saveFavorFeeds(this.items);
                break;
            case 1:
                FeedBusinessPresenter$2.saveFeeds(this.items);
                break;
            default:
                FeedBusinessPresenter$2.saveTopFeeds(this.items);
                break;
        }
    }

}
