package unnamed;

import android.view.ViewGroup;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView;

/**
 * Makes the view holders of one kind of row of the project page. A creator names its kind by
 * overriding one of getViewType, viewType, itemType, getItemType, getLayoutId or getItemHeight;
 * getType answers the first of them that is set.
 */
public abstract class HolderCreator<T> {

    private static final int UNSET = Integer.MIN_VALUE;

    public abstract BaseViewHolder<T> createViewHolder(IOutView outView, ViewGroup parent, int viewType);

    public int getViewType() {
        return UNSET;
    }

    public int viewType() {
        return UNSET;
    }

    public int itemType() {
        return UNSET;
    }

    public int getItemType() {
        return UNSET;
    }

    public int getLayoutId() {
        return UNSET;
    }

    public int getItemHeight() {
        return UNSET;
    }

    /** Whether the rows span all columns; true unless a creator says otherwise. */
    public boolean isFullSpan() {
        return true;
    }

    public int getType() {
        int[] types = {getViewType(), viewType(), itemType(), getItemType(), getLayoutId(), getItemHeight()};
        for (int type : types) {
            if (type != UNSET) {
                return type;
            }
        }
        return 0;
    }

    public BaseViewHolder<T> create(IOutView outView, ViewGroup parent, int viewType) {
        return createViewHolder(outView, parent, viewType);
    }
}
