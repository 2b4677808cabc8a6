/*
 * A list item that inflates an order-detail row and fills it from the OrderData held in the
 * inherited data field. getView creates the view, ViewHolder looks up its child views once, and
 * onBindViewHolder casts the holder and hands off to bindOrderData. bindOrderData writes the
 * price, order id and order time, then the two refund rows and the provider line. A refund row is
 * shown only when its text is non-empty, and the provider line only when provider is non-null.
 * getView and bindOrderData first offer the call to $ipChange and run their own body only when
 * AndroidInstantRuntime.support reports false.
 */
package com.taobao.movie.android.app.product.ui.fragment.item.detail;

import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecycleItem;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderItem extends RecycleItem {
    /**
     * Checked at the start of getView and bindOrderData; when support returns true, the call goes
     * to ipc$dispatch and the local body is skipped.
     */
    private static transient IpChange $ipChange;

    /**
     * Plain holder read only by bindOrderData, which accesses its private fields directly from the
     * enclosing class.
     */
    public static class OrderData {
        private String orderId;
        /**
         * Seconds since the epoch; bindOrderData multiplies it by 1000 before building a Date.
         */
        private long orderTime;
        private long amount; // in fen (1/100 yuan)

        /**
         * Chooses the check icon in green or the not-supported icon in gray, but only when
         * anyTimeText is non-empty.
         */
        private boolean anyTimeSupported;
        private String anyTimeText;
        private boolean overdueSupported;
        private String overdueText;

        private Spanned provider;
    }

    protected OrderItem() {
        // bindOrderData casts data to OrderData, so data must hold an OrderData before binding or
        // the field reads fail.
        super(null);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        if (AndroidInstantRuntime.support($ipChange, "4817")) {
            return (View) $ipChange.ipc$dispatch("4817", new Object[]{this, convertView, parent});
        } else {
            // Inflating with a null root returns the layout's own root view, unattached and
            // without parent layout params applied.
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_order_item, null);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1) {
        // The holder must be this class's ViewHolder, or the cast throws ClassCastException.
        bindOrderData((ViewHolder) holder1);
    }

    public void bindOrderData(ViewHolder holder) {
        if (AndroidInstantRuntime.support($ipChange, "4818")) {
            $ipChange.ipc$dispatch("4818", new Object[]{this, holder});
        } else {
            // Fen are divided by 100 and "0.##" keeps at most two decimals, dropping trailing
            // zeros. For example, 1250 gives "12.5" and 1200 gives "12", each followed by the
            // suffix.
            holder.amount.setText(new DecimalFormat("0.##").format(((OrderData) data).amount / 100f) + "\u5143");
            // The concatenation shows "null" when orderId is null instead of throwing.
            holder.orderId.setText("" + ((OrderData) data).orderId);
            // Seconds are turned into milliseconds; the pattern is applied in the device's default
            // locale and time zone.
            String orderTimeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(((OrderData) data).orderTime * 1000L));
            holder.orderTime.setText(orderTimeStr);

            int textColorGreen = holder.itemView.getContext().getResources().getColor(R.color.common_green_text_color);
            int textColorGray = holder.itemView.getContext().getResources().getColor(R.color.common_text_color11);

            // Both branches set visibility explicitly, so a reused row never keeps the state of an
            // earlier bind. Null and empty text both hide the icon and its text.
            if (TextUtils.isEmpty(((OrderData) data).anyTimeText)) {
                holder.iconfAnyTime.setVisibility(View.GONE);
                holder.refundAnyTime.setVisibility(View.GONE);
            } else {
                holder.iconfAnyTime.setVisibility(View.VISIBLE);
                holder.refundAnyTime.setVisibility(View.VISIBLE);

                if (((OrderData) data).anyTimeSupported) {
                    holder.iconfAnyTime.setText(holder.itemView.getContext().getString(R.string.iconf_round_check_fill));
                    holder.iconfAnyTime.setTextColor(textColorGreen);
                } else {
                    holder.iconfAnyTime.setText(holder.itemView.getContext().getString(R.string.iconf_dont_support));
                    holder.iconfAnyTime.setTextColor(textColorGray);
                }

                holder.refundAnyTime.setText(((OrderData) data).anyTimeText);
            }

            // Same rule as the any-time row: visibility follows the text, and icon and color
            // follow the supported flag.
            if (TextUtils.isEmpty(((OrderData) data).overdueText)) {
                holder.iconfOverdue.setVisibility(View.GONE);
                holder.refundOverdue.setVisibility(View.GONE);
            } else {
                holder.iconfOverdue.setVisibility(View.VISIBLE);
                holder.refundOverdue.setVisibility(View.VISIBLE);

                if (((OrderData) data).overdueSupported) {
                    holder.iconfOverdue.setText(holder.itemView.getContext().getString(R.string.iconf_round_check_fill));
                    holder.iconfOverdue.setTextColor(textColorGreen);
                } else {
                    holder.iconfOverdue.setText(holder.itemView.getContext().getString(R.string.iconf_dont_support));
                    holder.iconfOverdue.setTextColor(textColorGray);
                }

                holder.refundOverdue.setText(((OrderData) data).overdueText);
            }

            // A Spanned is passed as is, so any styling in provider is kept on screen.
            if (((OrderData) data).provider != null) {
                holder.provider.setVisibility(View.VISIBLE);
                holder.provider.setText(((OrderData) data).provider);
            } else {
                holder.provider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Looks up the child views once per row view, so binds only set their text and visibility.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        private TextView amount;
        private TextView count;
        private TextView orderId;
        private TextView orderTime;
        private MIconfontTextView iconfAnyTime;
        private MIconfontTextView iconfOverdue;
        private TextView refundAnyTime;
        private TextView refundOverdue;

        private TextView provider;

        public ViewHolder(View itemView) {
            super(itemView);
            amount = (TextView) itemView.findViewById(R.id.ticket_amount);
            count = (TextView) itemView.findViewById(R.id.ticket_count);
            orderId = (TextView) itemView.findViewById(R.id.order_id);
            orderTime = (TextView) itemView.findViewById(R.id.order_time);
            iconfAnyTime = (MIconfontTextView) itemView.findViewById(R.id.order_detail_down_1_iconf);
            iconfOverdue = (MIconfontTextView) itemView.findViewById(R.id.order_detail_down_2_iconf);
            refundAnyTime = (TextView) itemView.findViewById(R.id.order_detail_down_1_text);
            refundOverdue = (TextView) itemView.findViewById(R.id.order_detail_down_2_text);

            provider = (TextView) itemView.findViewById(R.id.provider);
        }
    }
}
