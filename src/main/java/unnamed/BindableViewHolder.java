/*
 * A RecyclerView view holder that remembers the item last bound to it, which BaseItem.bind
 * compares against when it decides whether to rebind.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BindableViewHolder<ITEM extends BaseItem> extends RecyclerView.ViewHolder {

    protected ITEM bindItem;

    public BindableViewHolder(View itemView) {
        super(itemView);
    }

    public void bindItem(ITEM item) {
        this.bindItem = item;
    }

    public ITEM getBindItem() {
        return bindItem;
    }
}
