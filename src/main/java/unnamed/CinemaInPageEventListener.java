/*
 * Forwards item events from a recycler list to the cinema in-page item through its static
 * notifyItemEvent helper, passing the event code and both payloads unchanged.
 */
package unnamed;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.cinema.view.CinemaInPageItem;

public final class CinemaInPageEventListener implements RecyclerExtDataItem.OnItemEventListener {
    public final int type;
    public final CinemaInPageItem cinemaInPageItem;

    public CinemaInPageEventListener(CinemaInPageItem cinemaInPageItem, int i) {
        this.type = i;
        this.cinemaInPageItem = cinemaInPageItem;
    }

    @Override
    public final boolean onEvent(int i, Object obj, Object obj2) {
        CinemaInPageItem.notifyItemEvent(cinemaInPageItem, i, obj, obj2);
        // Returns false whatever the helper did with the event.
        return false;
    }
}
