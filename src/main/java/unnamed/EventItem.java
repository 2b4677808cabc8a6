package unnamed;

import android.view.View;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.combolist.component.Item;

/** A list row holding data of type D that reports its events (a type code and extras) to a listener. */
public abstract class EventItem<T extends ItemViewHolder, D> implements Item<T> {

    public interface EventListener<D> {
        boolean onEvent(int type, D data, Object extra);
    }

    /** A listener that also serves the recycler items of the list module. */
    public interface ItemEventListener<D> extends EventListener<D>, RecyclerExtDataItem.OnItemEventListener<D> {
    }

    protected D data;
    protected EventListener listener;

    public EventItem(D data) {
        this.data = data;
    }

    public EventItem(D data, EventListener listener) {
        this.data = data;
        this.listener = listener;
    }

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }

    @Override
    public void onViewCreated(View itemView) {
    }

    public boolean onEvent(int type) {
        return onEvent(type, null);
    }

    public boolean onEvent(int type, Object extra) {
        return listener != null && listener.onEvent(type, data, extra);
    }
}
