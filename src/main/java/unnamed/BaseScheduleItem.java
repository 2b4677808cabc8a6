package unnamed;

import android.view.View;

import com.taobao.movie.android.app.festival.ui.listener.FcItemClickListener;
import com.taobao.movie.combolist.component.Item;

/**
 * A row of the festival calendar list. time is the day the row belongs to: the calendar page
 * moves its date tab to the day of the first visible row. Subclasses give the layout and fill the
 * holder in bindView.
 */
public abstract class BaseScheduleItem<D> implements Item<ItemViewHolder> {
    public D data;
    protected long time;
    protected int itemType;
    protected boolean isActive;
    protected FcItemClickListener listener;

    public BaseScheduleItem(D data, long time, int itemType, boolean isActive, FcItemClickListener listener) {
        this.data = data;
        this.time = time;
        this.itemType = itemType;
        this.isActive = isActive;
        this.listener = listener;
    }

    public long getTime() {
        return time;
    }

    @Override
    public void onViewCreated(View itemView) {
    }

    @Override
    public void bindViewHolder(ItemViewHolder holder) {
        bindView(holder);
    }

    protected void bindView(ItemViewHolder holder) {
    }
}
