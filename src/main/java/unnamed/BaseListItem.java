package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.combolist.component.Item;

/**
 * A list item holding data of type D and an optional listener that the item reports its events
 * to (an event code, the data and an extra value). Subclasses give the layout and bind the holder.
 */
public abstract class BaseListItem<D> implements Item<ItemViewHolder> {

    /** Receives the events of an item; the result tells whether the event was handled. */
    public interface ItemEventListener<T> {
        boolean onEvent(int type, T data, Object extra);
    }

    public interface OnItemEventListener<T> extends ItemEventListener<T> {
    }

    public D data;
    public ItemEventListener listener;
    protected ItemViewHolder viewHolder;

    /** When set, the item binds again each time it is refreshed, even on the same holder. */
    protected boolean isForceOnbind;

    public BaseListItem(D data) {
        this.data = data;
    }

    public BaseListItem(D data, ItemEventListener listener) {
        this.data = data;
        this.listener = listener;
    }

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder);

    @Override
    public void onViewCreated(View itemView) {
    }

    @Override
    public void bindViewHolder(ItemViewHolder holder) {
        this.viewHolder = holder;
        holder.setBoundItem(this);
        onBindViewHolder(holder);
    }

    public void setForceOnbind(boolean force) {
        this.isForceOnbind = force;
    }

    public D getData() {
        return data;
    }

    /** The holder this item was last bound to, or null. */
    public ItemViewHolder getViewHolder() {
        return viewHolder;
    }

    /** The context of the bound holder's view, or null while nothing is bound. */
    public Context getContext() {
        return viewHolder == null ? null : viewHolder.getContext();
    }

    /** Reports the event to the listener with no extra value; false when no listener is set. */
    public boolean onEvent(int type) {
        return onEvent(type, null);
    }

    /** Reports the event, the data and the extra value to the listener; false when none is set. */
    public boolean onEvent(int type, Object extra) {
        return listener != null && listener.onEvent(type, data, extra);
    }

    /** Binds the item again to the holder that still shows it. */
    public void refreshItem() {
        if (viewHolder != null && (isForceOnbind || viewHolder.getBoundItem() == this)) {
            onBindViewHolder(viewHolder);
        }
    }
}
