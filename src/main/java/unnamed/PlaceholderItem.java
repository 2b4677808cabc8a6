package unnamed;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.common.item.mediaaccount.MediaAccountRefreshItem;

/**
 * The feed's placeholder row above the recommended media accounts: the single refresh row
 * (FeedItemFactory creates it with state "0"). resetLoading ends its refresh indicator.
 */
public class PlaceholderItem extends MediaAccountRefreshItem {

    public PlaceholderItem(String state, RecyclerExtDataItem.OnItemEventListener listener) {
        super(state, listener);
    }

    public void resetLoading() {
        resetRefresh();
    }
}
