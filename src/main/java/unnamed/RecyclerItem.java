package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.core.v2.RecycleItem;

/**
 * List row of an {@link com.taobao.listitem.core.v2.ItemAdapter} that carries one piece of data.
 * A row inflates its view in {@link #createView(ViewGroup)} and fills the holder the adapter
 * builds for it in {@link #bindView(RecyclerView.ViewHolder)}.
 */
public abstract class RecyclerItem<D, V extends RecyclerView.ViewHolder> extends RecycleItem<V> {
    public D data;

    public RecyclerItem(D data) {
        this.data = data;
    }

    public D getData() {
        return data;
    }

    @Override
    public abstract View createView(ViewGroup parent);

    public abstract void bindView(RecyclerView.ViewHolder holder);

    @Override
    public void bindViewHolder(V holder) {
        bindView(holder);
    }

    /** Redraws this row, when it is in a list. */
    public void notifyDataChanged() {
        if (adapter != null) {
            int index = adapter.indexOf(this);
            if (index >= 0) {
                adapter.notifyItemChanged(index);
            }
        }
    }

    /** Same as notifyDataChanged. */
    public void refreshItem() {
        notifyDataChanged();
    }

    /** Listener of the events a row reports to its list (clicks on its parts). */
    public interface ItemActionListener<T> extends BaseListItem.ItemEventListener<T> {
    }
}
