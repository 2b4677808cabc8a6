package unnamed;

import android.view.View;

import com.taobao.movie.combolist.component.Item;

/**
 * A list row of the pop-up windows and sticky lists: it holds its data, the position of its
 * section and whether it heads a section (or spans the whole row). Subclasses give the layout and
 * fill the holder in bindView.
 */
public abstract class BaseCouponItem<D> implements Item<ItemViewHolder> {

    public D data;
    public int position;
    public boolean sticky;
    public ItemViewHolder viewHolder;

    public BaseCouponItem(D data) {
        this.data = data;
    }

    public BaseCouponItem(D data, int position, boolean sticky) {
        this.data = data;
        this.position = position;
        this.sticky = sticky;
    }

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
        if (viewHolder != null && viewHolder.getBoundItem() == this) {
            onBindView(viewHolder);
        }
    }

    @Override
    public void onViewCreated(View itemView) {
    }

    @Override
    public final void bindViewHolder(ItemViewHolder holder) {
        this.viewHolder = holder;
        holder.setBoundItem(this);
        onBindView(holder);
    }

    protected void onBindView(ItemViewHolder holder) {
        bindView(holder);
    }

    protected void bindView(ItemViewHolder holder) {
    }
}
