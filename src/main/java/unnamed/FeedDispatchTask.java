package unnamed;

import com.taobao.movie.android.app.presenter.feed.FeedBusinessPresenter$1;
import com.taobao.movie.android.app.presenter.feed.FeedBusinessPresenter$2;

import java.util.ArrayList;

public final class FeedDispatchTask implements Runnable {

    // selects which presenter callback receives the items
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
        // Mode 0 goes to the first presenter callback, 1 to the second, and any other value to the
        // second's default delivery.
        switch (this.mode) {
            case 0:
                FeedBusinessPresenter$1.deliverItems(this.items);
                break;
            case 1:
                FeedBusinessPresenter$2.deliverItems(this.items);
                break;
            default:
                FeedBusinessPresenter$2.deliverDefaultItems(this.items);
                break;
        }
    }

}
