/*
 * Runnable that passes a stored FeedBaseItem and boolean to one of four FeedBaseItem static
 * methods chosen by type: 0 setFavorFeedReadByLocalId, 1 setFavorFeedReadByTargetId, 2
 * setFeedReadByLocalId, and any other value setFeedReadByTargetId.
 */
package unnamed;

import com.taobao.movie.android.common.item.feed.FeedBaseItem;

public final class FeedItemRunnable implements Runnable {
    public final int type;
    public final FeedBaseItem item;
    public final boolean enabled;

    public FeedItemRunnable(FeedBaseItem item, boolean enabled, int type) {
        this.type = type;
        this.item = item;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                FeedBaseItem.setFavorFeedReadByLocalId(this.item, this.enabled);
                return;
            case 1:
                FeedBaseItem.setFavorFeedReadByTargetId(this.item, this.enabled);
                return;
            case 2:
                FeedBaseItem.setFeedReadByLocalId(this.item, this.enabled);
                return;
            // Unmatched types, negatives included, fall here.
            default:
                FeedBaseItem.setFeedReadByTargetId(this.item, this.enabled);
                return;
        }
    }
}
