/*
 * Renders one presale code row: a formatted price, an optional memo with its divider line, and an
 * exchange button. getView inflates product_detail_presale_item, and ViewHolder finds the four
 * views once. onBindViewHolder sets their content and visibility from PresaleData's status and
 * memo, then attaches a PresaleClickListener to the button. That listener reads this item's
 * exchange URL and falls back to the clickListener given to the constructor, which
 * getClickListener exposes to it.
 */
package com.taobao.movie.android.app.product.ui.fragment.item.detail;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;

import unnamed.CollectionUtils6;
import unnamed.GoodsStatusHelper;

public class PresaleItem extends RecyclerDataItem<PresaleItem.ViewHolder, PresaleItem.PresaleData> {

    private static transient ISurgeon $surgeonFlag;

    /**
     * Fallback for exchange taps when the data has no exchange URL. It may be null, and then such
     * taps do nothing.
     */
    private View.OnClickListener clickListener;

    public PresaleItem(PresaleItem.PresaleData presaleData, View.OnClickListener clickListener) {
        super((PresaleData) presaleData);
        this.clickListener = clickListener;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (View) surgeon.surgeon$dispatch("2", new Object[]{this, convertView, parent});
        }
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_presale_item, null);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        // The memo text and its divider line are shown or hidden together, and both null and ""
        // hide them.
        if(TextUtils.isEmpty(PresaleData.getMemo(data))) {
            ViewHolder.getMemoLine(holder).setVisibility(View.GONE);
            ViewHolder.getMemoTv(holder).setVisibility(View.GONE);
        } else {
            ViewHolder.getMemoLine(holder).setVisibility(View.VISIBLE);
            ViewHolder.getMemoTv(holder).setVisibility(View.VISIBLE);
            ViewHolder.getMemoTv(holder).setText(PresaleData.getMemo(this.data));
        }
        // The exchange button is shown only when the status is CAN_SEAT, compared with ==. Any
        // other status, including null, hides it.
        if(ProductFullStatus.CAN_SEAT == PresaleData.getStatus(data)) {
            ViewHolder.getExchangeBtn(holder).setVisibility(View.VISIBLE);
        } else {
            ViewHolder.getExchangeBtn(holder).setVisibility(View.GONE);
        }
        // Both branches below use this same formatted text.
        String priceText = CollectionUtils6.formatText(PresaleData.getPrice(data));
        // Both branches set a text color, so a rebound holder does not keep the other branch's
        // color. Setting a plain String also drops any strikethrough span from an earlier bind.
        if(!GoodsStatusHelper.isUnavailable(PresaleData.getStatus(data))) {
            ViewHolder.getCodeTv(holder).setText(priceText);
            ViewHolder.getCodeTv(holder).setTextColor(0xFF323232);
        } else {
            // Unavailable codes are shown struck through and greyed out
            SpannableString spannableString = new SpannableString(priceText);
            // The span covers the whole string, from 0 to its length. SPAN_EXCLUSIVE_EXCLUSIVE
            // keeps it from spreading onto text inserted at either end.
            spannableString.setSpan(new StrikethroughSpan(), 0, priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ViewHolder.getCodeTv(holder).setText(spannableString);
            ViewHolder.getCodeTv(holder).setTextColor(0xFF88849C);
        }
        // A new listener is attached on every bind, replacing the previous one, even when the
        // button is hidden.
        ViewHolder.getExchangeBtn(holder).setOnClickListener(new PresaleClickListener(this));
    }

    /**
     * Package-level accessor used by PresaleClickListener; it returns the constructor's listener
     * as stored.
     */
    static View.OnClickListener getClickListener(PresaleItem item) {
        return item.clickListener;
    }

    /**
     * Holds the row's views. memoLine is typed as a plain View because only its visibility is
     * changed.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {

        private TextView codeTv;

        private TextView exchangeBtn;

        private TextView memoTv;

        private View memoLine;

        public ViewHolder(View view) {
            super(view);
            codeTv = (TextView) view.findViewById(R.id.presale_code);
            exchangeBtn= (TextView) view.findViewById(R.id.presale_exchange_btn);
            memoTv = (TextView) view.findViewById(R.id.presale_memo);
            memoLine = (View) view.findViewById(R.id.presale_memo_line);
        }

        static TextView getCodeTv(ViewHolder holder) {
            return holder.codeTv;
        }

        static TextView getExchangeBtn(ViewHolder holder) {
            return holder.exchangeBtn;
        }

        static View getMemoLine(ViewHolder holder) {
            return holder.memoLine;
        }

        static TextView getMemoTv(ViewHolder holder) {
            return holder.memoTv;
        }
    }
    public static class PresaleData {

        private String price;
        private String memo;
        private ProductFullStatus status;
        private String exchangeUrl;

        /**
         * Argument order (price, status, memo, exchangeUrl) differs from field order, and the
         * values are stored unchecked.
         */
        public PresaleData(String price, ProductFullStatus status, String memo, String exchangeUrl) {
            this.price = price;
            this.status = status;
            this.memo = memo;
            this.exchangeUrl = exchangeUrl;
        }

        static String getPrice(PresaleData presaleData) {
            return presaleData.price;
        }

        static String getMemo(PresaleData presaleData) {
            return presaleData.memo;
        }

        static ProductFullStatus getStatus(PresaleData presaleData) {
            return presaleData.status;
        }

        static String getExchangeUrl(PresaleData presaleData) {
            return presaleData.exchangeUrl;
        }

    }
}
