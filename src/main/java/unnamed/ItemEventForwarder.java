package unnamed;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.cinema.view.CinemaInPageItem;

/**
 * The cinema row's own item listener: every event goes through CinemaInPageItem.forwardItemEvent
 * (which stamps the row position on a schedule selection) to the row's event listener. kind tells
 * the two constructors of the row apart.
 */
public final class ItemEventForwarder implements RecyclerExtDataItem.OnItemEventListener<Object> {
    public final CinemaInPageItem item;
    public final int kind;

    public ItemEventForwarder(CinemaInPageItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public boolean onEvent(int type, Object data, Object values) {
        return CinemaInPageItem.forwardItemEvent(item, type, data, values);
    }
}
