/*
 * Pairs a data object with the view holder that shows it, and inflates the item's view from a
 * layout id that a subclass supplies by overriding getLayoutId2. Binding records the link both
 * ways: the holder keeps this item and this item keeps the holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseItem<T extends BindableViewHolder, D> implements ViewHolderBinder<T> {
    public D data;
    public T holder;
    protected boolean bound = false;

    public BaseItem(D data) {
        this.data = data;
    }

    public void bind(T holder) {
        if (holder == null) {
            return;
        }
        long start = System.currentTimeMillis();
        // Work is done only when the holder points at another item, this item was last bound to
        // another holder, or bound is set; otherwise the call returns at once.
        if (this != holder.getBindItem() || (this.holder != holder)||bound) {
            holder.bindItem(this);
            this.holder = holder;
            this.bind(holder);
            long cost = System.currentTimeMillis() - start;
            LogUtils.logInfo("recyclerView",this+" onbind time cost:"+cost);
        }
    }


    public D getData() {
        return data;
    }

    public int getLayoutId2(){
        return -1;
    }

    @Override
    public View createView(View contentView, ViewGroup parent) {
        int id = getLayoutId2();
        // -1 is what getLayoutId2 returns unless overridden, so an item whose subclass does not
        // override it fails here instead of inflating.
        if (id == -1)
            throw new RuntimeException("getLayoutId() is Null");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return layoutInflater.inflate(id, parent, false);
    }
}
