/*
 * Builds the header row of a coupon list from two counts. Usable coupons take priority, and the
 * header uses the unusable count only when no usable coupon exists.
 */
package com.taobao.movie.android.app.ui.product.item;

import android.content.res.Resources;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;

public class MyCouponFirstItem extends RecyclerExtDataItem implements View.OnClickListener {

    public MyCouponFirstItem(DataHolder data, OnItemEventListener listener) {
        super(data, listener);
    }

    public void bindView(CustomRecyclerViewHolder holder) {
        Resources resources = holder.itemView.getResources();

        TextView title = (TextView) holder.findViewById(R.id.title);
        // With (unavailable 3, available 2) the first title is formatted with 2. With (3, 0) the
        // second title is formatted with 3. With (0, 0) neither branch runs and the title keeps
        // its layout or earlier text.
        if (((DataHolder) data).availableCount > 0) {
            title.setText(resources.getString(R.string.product_coupon_first_title, ((DataHolder) data).availableCount));
        } else if (((DataHolder) data).unavailableCount > 0) {
            title.setText(resources.getString(R.string.product_coupon_first_title2, ((DataHolder) data).unavailableCount));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_coupon_first_item;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindView((CustomRecyclerViewHolder) holder);
    }

    /**
     * The item's data object holds the two counts. The constructor takes the unavailable count
     * first, which is the reverse of the order bindView checks them.
     */
    public static class DataHolder {
        public int unavailableCount;
        public int availableCount;

        public DataHolder(int unavailableCount, int availableCount) {
            this.unavailableCount = unavailableCount;
            this.availableCount = availableCount;
        }
    }
}
