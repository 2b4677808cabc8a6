/*
 * Abstract list item that pairs view holder type T with data D; the constructor hands the data
 * unchanged to the parent.
 */
package unnamed;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;

public abstract class RecyclerDataItem<T extends CustomRecyclerViewHolder, D>
        extends RecyclerExtDataItem<T, D> {

    public RecyclerDataItem(D data) {
        super(data);
    }
}
