/*
 * Pairs an item's view holder with a RecyclerView.ViewHolder that points back to it, so adapter
 * callbacks can reach the item from the recycled holder.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class ItemHolder extends ViewHolder<BaseItem2> {

    /**
     * A field initializer runs after the super constructor, so this wraps whatever itemView that
     * constructor set.
     */
    private RecyclerHolder recyclerHolder = new RecyclerHolder(itemView, this);

    public ItemHolder(Context context, ViewGroup parent, ListItem item) {
        super(context, parent, item);
    }

    public RecyclerHolder getRecyclerHolder() {
        return recyclerHolder;
    }

    public static class RecyclerHolder extends RecyclerView.ViewHolder {

        public ItemHolder itemHolder;

        public RecyclerHolder(View view, ItemHolder itemHolder) {
            super(view);

            this.itemHolder = itemHolder;
        }
    }
}
