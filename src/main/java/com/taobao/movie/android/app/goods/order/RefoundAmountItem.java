/*
 * Binds an IRefundInfo to the refund amount row. The row shows the amount text, an optional
 * description line, and an optional refund-way line inside its own container, which is hidden
 * entirely when there is no refund-way text.
 */
package com.taobao.movie.android.app.goods.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.IRefundInfo;

import unnamed.CollectionUtils6;
import com.taobao.movie.android.app.product.ui.util.ProductUtil;

public class RefoundAmountItem extends RecyclerExtDataItem {

    public RefoundAmountItem(IRefundInfo item) {
        super(item, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_apply_amount_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        final ViewHolder viewHolder = (ViewHolder)holder;
        IRefundInfo refundInfo = (IRefundInfo) data;
        // A negative amount shows the fixed text "小于0元" in place of a number. Zero or more is
        // formatted by CollectionUtils6.formatAmount and prefixed with the fullwidth yen sign.
        if (refundInfo.getRefundAmount()<0) {
            ViewHolder.getAmount(viewHolder).setText("小于0元");
        }else {
            ViewHolder.getAmount(viewHolder).setText("\uffe5" + CollectionUtils6.formatAmount(refundInfo.getRefundAmount()));
        }
        // Visibility is set in both branches because holders are recycled, and a row bound earlier
        // may have left the view hidden or shown.
        if(TextUtils.isEmpty(refundInfo.getAmountDesc())){
            ViewHolder.getAmountDesc2(viewHolder).setVisibility(View.GONE);
        }else {
            ViewHolder.getAmountDesc2(viewHolder).setVisibility(View.VISIBLE);
            ViewHolder.getAmountDesc2(viewHolder).setText(refundInfo.getAmountDesc());
        }

        if(TextUtils.isEmpty(refundInfo.getRefoundWayDesc())){
            ViewHolder.getRefundWayContainer(viewHolder).setVisibility(View.GONE);
        }else{
            ViewHolder.getRefundWayContainer(viewHolder).setVisibility(View.VISIBLE);
            // The refund-way text goes through ProductUtil.stripLeadingWord before display, so the
            // shown text can differ from getRefoundWayDesc.
            ViewHolder.getRefundWayDesc(viewHolder).setText(ProductUtil.stripLeadingWord(refundInfo.getRefoundWayDesc()));
        }
    }
    /**
     * Note the id mapping: the description line is R.id.amount_warning_desc, while the refund-way
     * text is R.id.amount_desc inside R.id.amount_desc_container.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {

        private TextView amount;
        private TextView amountDesc;
        private TextView refundWayDesc;
        private View refundWayContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            amount = itemView.findViewById(R.id.amount);
            amountDesc = itemView.findViewById(R.id.amount_warning_desc);
            refundWayDesc = itemView.findViewById(R.id.amount_desc);
            refundWayContainer = itemView.findViewById(R.id.amount_desc_container);
        }

        /**
         * These static accessors let the outer item reach the private view fields.
         */
        static TextView getRefundWayDesc(ViewHolder holder) {
            return holder.refundWayDesc;
        }

        static TextView getAmount(ViewHolder holder) {
            return holder.amount;
        }

        static TextView getAmountDesc2(ViewHolder holder) {
            return holder.amountDesc;
        }

        static View getRefundWayContainer(ViewHolder holder) {
            return holder.refundWayContainer;
        }

    }

}
