/*
 * Click listener for a ScenicItemViewHolder that captures two flags and two ScenicItem values at
 * construction and hands all of them, with the clicked view, to the holder handler chosen by
 * index.
 */
package unnamed;

import android.view.View;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.ScenicItemViewHolder;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ScenicItem;

public final class ScenicItemClickListener implements View.OnClickListener {
    public final int index;

    public final ScenicItemViewHolder holder;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final ScenicItem firstItem;

    public final ScenicItem secondItem;

    /**
     * Both handlers receive the flags and the items in this same order, so the caller decides
     * which item counts as first and which as second.
     */
    public ScenicItemClickListener(ScenicItemViewHolder scenicItemViewHolder, boolean firstFlag, boolean secondFlag, ScenicItem firstItem, ScenicItem secondItem, int i) {
        this.index = i;
        this.holder = scenicItemViewHolder;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 goes to the right-item handler, and every other value goes to the left-item
        // handler.
        switch (this.index) {
            case 0:
                ScenicItemViewHolder.onRightItemClick(this.holder, this.firstFlag, this.secondFlag, this.firstItem, this.secondItem, view);
                return;
            default:
                ScenicItemViewHolder.onLeftItemClick(this.holder, this.firstFlag, this.secondFlag, this.firstItem, this.secondItem, view);
                return;
        }
    }
}
