/*
 * Base list row that holds a data object: bindViewHolder records the holder, registers this item
 * on it, then hands the holder to the subclass's onItemBind.
 */
package unnamed;

import android.view.View;

public abstract class  BaseItem2<D> implements ListItem<ViewHolder<ListItem>> {
    public D data;
    public ViewHolder viewHolder;

    public BaseItem2(D data) {
        this.data = data;
    }

    @Override
    public final void bindViewHolder(final ViewHolder<ListItem> holder) {
        this.viewHolder = holder;
        holder.setItem(this);
        onItemBind(holder);
    }

    @Override
    public void onViewCreated(View itemView) {
    }

    protected abstract void onItemBind(ViewHolder holder);

    public void updateItemData(D data) {
        this.data = data;
        // Rebinds only if the stored holder still shows this item, since another item's
        // bindViewHolder may have taken the holder since.
        if (viewHolder != null && viewHolder.getItem() == this) {
            onItemBind(viewHolder);
        }
    }

    public D getData() {
        return data;
    }
}
