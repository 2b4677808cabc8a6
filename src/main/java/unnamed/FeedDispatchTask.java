package unnamed;

import com.taobao.movie.android.app.presenter.feed.FavorFeedListUseCase;
import com.taobao.movie.android.app.presenter.feed.MainFeedListUseCase;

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
        // Mode 0 saves favour feeds (FavorFeedListUseCase), 1 the feed rows and any other value
        // the top rows (MainFeedListUseCase).
        switch (this.mode) {
            case 0:
                FavorFeedListUseCase.saveFavorFeeds(this.items);
                break;
            case 1:
                MainFeedListUseCase.saveFeeds(this.items);
                break;
            default:
                MainFeedListUseCase.saveTopFeeds(this.items);
                break;
        }
    }

}
