/*
 * Wraps one inflated row view for a ListItem: the constructor inflates the item's layout against
 * the parent without attaching it, and findView remembers child lookups by id. BaseItem2 stores
 * itself here through setItem so a later data update can check the holder still shows it.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder<T extends ListItem> {
    private SparseArray<View> viewCache;
    public View itemView;
    private T item;
    public int position;

    public ViewHolder(Context context, ViewGroup parent, ListItem listItem) {
        this.itemView = LayoutInflater.from(context).inflate(listItem.getLayoutId(), parent, false);
    }
    public void setItem(T item_) {
        this.item = item_;
    }

    public void setPosition(int position_) {
        this.position = position_;
    }

    public int getPosition() {
        return this.position;
    }

    public <V extends View> V findView(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new SparseArray<>(4);
        }

        View view = (View)this.viewCache.get(resId);
        if (view == null) {
            view = this.itemView.findViewById(resId);
            // A lookup that returns null is stored, but get then yields null again, so that id is
            // searched on every call.
            this.viewCache.put(resId, view);
        }

        // The cast is unchecked; a wrong target type fails with ClassCastException where the
        // result is assigned.
        return (V) view;
    }

    public T getItem() {
        return this.item;
    }

    public Context getContext() {
        return this.itemView.getContext();
    }
}
