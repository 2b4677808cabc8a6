/*
 * A refund reason row with the reason text and a check icon whose glyph and color follow
 * isSelected. Only the icon is clickable. The row never changes its own selection: the listener
 * (the refund fragment here) passes the choice to the presenter's selectReason, and the displayed
 * state changes only when showReasons rebuilds the rows.
 */
package com.taobao.movie.android.app.goods.order;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.SaleRefundDetail;

public class RefundReasonItem extends RecyclerExtDataItem {

    private OnReasonSelectedListener listener;

    public RefundReasonItem(SaleRefundDetail.IReasonInfo item, OnReasonSelectedListener listener) {
        super(item, null);
        this.listener = listener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_apply_reason_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        SaleRefundDetail.IReasonInfo reasonInfo = (SaleRefundDetail.IReasonInfo) data;
        Resources resources = viewHolder.itemView.getResources();
        ViewHolder.getDesc(viewHolder).setText(reasonInfo.getReasonText());

        // The glyph and color are both set on every bind because holders are recycled; selected
        // uses the checked glyph in green, and unselected uses the empty glyph in the plain text
        // color.
        ViewHolder.getIcon(viewHolder).setText(reasonInfo.isSelected() ? R.string.iconf_checked_yes : R.string.iconf_selected_no);
        ViewHolder.getIcon(viewHolder).setTextColor(resources.getColor(reasonInfo.isSelected() ? R.color.common_green_text_color : R.color.common_text_color14));
        // With a null listener no new click handler is attached, because RefundReasonClickListener
        // calls the listener without checking it.
        if (listener != null) {
            ViewHolder.getIcon(viewHolder).setOnClickListener(new RefundReasonClickListener(this));
        }
    }

    /**
     * Package-level access to the private listener, used by RefundReasonClickListener.
     */
    static OnReasonSelectedListener getReasonListener(RefundReasonItem item) {
        return item.listener;
    }

    public interface OnReasonSelectedListener {

        void onReasonSelected(SaleRefundDetail.IReasonInfo item);
    }

    /**
     * Holds the reason text view and the iconfont check view looked up once per inflated row.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {

        private TextView desc;
        private MIconfontTextView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            desc = itemView.findViewById(R.id.reason_desc);
            icon = itemView.findViewById(R.id.reason_selected);
            icon.setTag(false);
        }

        static TextView getDesc(ViewHolder holder) {
            return holder.desc;
        }

        static MIconfontTextView getIcon(ViewHolder holder) {
            return holder.icon;
        }


    }
}
