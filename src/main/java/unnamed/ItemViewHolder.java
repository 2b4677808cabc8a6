package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.combolist.component.Item;

/**
 * View holder of a list item: holds the item's view, finds its child views once and keeps them,
 * and remembers the item it shows.
 */
public class ItemViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * The item's view under the names the items use for it; both are itemView.
     */
    public final View rootView;
    public final View contentView;

    /**
     * The adapter's view type this holder was made for.
     */
    public int viewType;

    private T boundItem;
    private SparseArray<View> views;

    public ItemViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        this.contentView = itemView;
    }

    /**
     * Inflates the item's layout into parent without attaching it.
     */
    public ItemViewHolder(Context context, ViewGroup parent, Item item) {
        this(LayoutInflater.from(context).inflate(item.getLayoutId(), parent, false));
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        if (views == null) {
            views = new SparseArray<>(4);
        }
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public T getBoundItem() {
        return boundItem;
    }

    public void setBoundItem(T item) {
        this.boundItem = item;
    }
}
