/*
 * Renders the order summary of a product detail list: total price, ticket count, order number and
 * creation time, an optional snack redemption number and code, two refund policy rows and the
 * seller line. The constructor derives an OrderInfo once from the TicketDetailMo and the
 * fragment's activity. bind then mixes values from that OrderInfo with fields read straight from
 * the model. Because OrderInfo is built only at construction, later changes to the model reach
 * bind only for the fields it reads from the model directly.
 */
package com.taobao.movie.android.app.product.ui.fragment.item.detail;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pnf.dex2jar;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.BaseRecyclerItem;
import unnamed.BaseRecyclerViewHolder;
import unnamed.FormatUtil;

public class TicketOrderItem extends BaseRecyclerItem<TicketOrderItem.ViewHolder, TicketDetailMo> {
    private OrderInfo orderInfo;

    /**
     * fragment.getActivity() supplies the context for resource lookup when the model has a
     * provider name, so for such models the fragment needs to be attached at this point.
     */
    public TicketOrderItem(Fragment fragment, TicketDetailMo model) {
        super(model);
        orderInfo = buildOrderInfo(fragment.getActivity(), model);
    }

    @Override public View createView(View convertView, ViewGroup parent) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_ticket_order_item, null);
    }

    @Override public void bind(ViewHolder holder) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // The price shown is the ticket amount plus the online sale price, read from the model at
        // bind time. The count reads as a slash, the ticket number and the unit character, e.g. 2
        // tickets give "/2张".
        holder.amount.setText(FormatUtil.formatPrice(model.amount + model.onlineSalePrice));
        holder.count.setText("/" + orderInfo.ticketCount + "张");
        holder.orderId.setText("" + orderInfo.orderId);
        // gmtCreate is treated as seconds and multiplied by 1000L in long arithmetic to get
        // milliseconds. It is then formatted with a new SimpleDateFormat in the device's default
        // locale and time zone.
        holder.orderTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(orderInfo.orderTime * 1000L)));

        // Each snack block is shown only when its value is non-empty. The number is passed through
        // FormatUtil.spaceEveryFour, while the code is shown as given.
        if (TextUtils.isEmpty(model.onlineSaleExtId)) {
            holder.saleGoodsNumBlock.setVisibility(View.GONE);
        } else {
            holder.saleGoodsNum.setText(FormatUtil.spaceEveryFour(model.onlineSaleExtId));
            holder.saleGoodsNumBlock.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(model.onlineSaleExtPass)) {
            holder.saleGoodsCodeBlock.setVisibility(View.GONE);
        } else {
            holder.saleGoodsCode.setText(model.onlineSaleExtPass);
            holder.saleGoodsCodeBlock.setVisibility(View.VISIBLE);
        }

        // Colors are resolved on each bind from the item's context: green marks a supported refund
        // option and gray an unsupported one.
        int colorGreen = holder.itemView.getContext().getResources().getColor(R.color.common_green_text_color);
        int colorGray = holder.itemView.getContext().getResources().getColor(R.color.common_text_color11);

        // A refund row, icon and text together, appears only when its description is non-empty.
        // The refundable flag then chooses between the check icon in green and the not-supported
        // icon in gray. The overdue row below follows the same rule.
        if (TextUtils.isEmpty(orderInfo.anyTimeRefundDesc)) {
            holder.iconfAnyTime.setVisibility(View.GONE);
            holder.refundAnyTime.setVisibility(View.GONE);
        } else {
            holder.iconfAnyTime.setVisibility(View.VISIBLE);
            holder.refundAnyTime.setVisibility(View.VISIBLE);

            if (orderInfo.anyTimeRefundable) {
                holder.iconfAnyTime.setText(holder.itemView.getContext().getString(R.string.iconf_selected_yes_check));
                holder.iconfAnyTime.setTextColor(colorGreen);
            } else {
                holder.iconfAnyTime.setText(holder.itemView.getContext().getString(R.string.iconf_dont_support));
                holder.iconfAnyTime.setTextColor(colorGray);
            }
            holder.refundAnyTime.setText(orderInfo.anyTimeRefundDesc);
        }

        if (TextUtils.isEmpty(orderInfo.overdueRefundDesc)) {
            holder.iconfOverdue.setVisibility(View.GONE);
            holder.refundOverdue.setVisibility(View.GONE);
        } else {
            holder.iconfOverdue.setVisibility(View.VISIBLE);
            holder.refundOverdue.setVisibility(View.VISIBLE);

            if (orderInfo.overdueRefundable) {
                holder.iconfOverdue.setText(holder.itemView.getContext().getString(R.string.iconf_selected_yes_check));
                holder.iconfOverdue.setTextColor(colorGreen);
            } else {
                holder.iconfOverdue.setText(holder.itemView.getContext().getString(R.string.iconf_dont_support));
                holder.iconfOverdue.setTextColor(colorGray);
            }
            holder.refundOverdue.setText(orderInfo.overdueRefundDesc);
        }

        // providerName is null exactly when the model had no provider name, so the seller line is
        // hidden in that case.
        if (orderInfo.providerName == null) {
            holder.provider.setVisibility(View.GONE);
        } else {
            holder.provider.setVisibility(View.VISIBLE);
            holder.provider.setText(orderInfo.providerName);
        }
    }

    /**
     * Sums amount and onlineSalePrice, wraps a non-empty provider name in the seller string
     * resource and parses it as HTML into a Spanned. Both refund descriptions are left null.
     */
    private OrderInfo buildOrderInfo(Context context, TicketDetailMo model) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        Spanned providerName = null;
        if (!TextUtils.isEmpty(model.providerName)) {
            providerName = Html.fromHtml(context.getString(R.string.product_detail_tk_seller, model.providerName));
        }
        return new OrderInfo(model.amount + model.onlineSalePrice, model.ticketNumber, model.tbOrderId, model.gmtCreate, model.isAnyTimeRefund, model.isExpiredRefund, null, null, providerName);
    }

    public static class ViewHolder extends BaseRecyclerViewHolder {
        private TextView amount;
        private TextView count;
        private TextView orderId;
        private TextView orderTime;
        private TextView refundAnyTime;
        private TextView refundOverdue;
        private MIconfontTextView iconfAnyTime;
        private MIconfontTextView iconfOverdue;
        private TextView provider;

        private View saleGoodsNumBlock;
        private TextView saleGoodsNum;
        private View saleGoodsCodeBlock;
        private TextView saleGoodsCode;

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

            saleGoodsNumBlock = itemView.findViewById(R.id.sale_goods_num_block);
            saleGoodsNum = (TextView) itemView.findViewById(R.id.sale_goods_num);
            saleGoodsCodeBlock = itemView.findViewById(R.id.sale_goods_code_block);
            saleGoodsCode = (TextView) itemView.findViewById(R.id.sale_goods_code);
        }
    }

    /**
     * Holds the order values bind needs. Its fields are private and set only through the
     * constructor, and the enclosing class reads them directly.
     */
    public static class OrderInfo {
        private long amount;
        private int ticketCount;
        private String orderId;
        private long orderTime;
        private boolean anyTimeRefundable;
        private boolean overdueRefundable;
        private String anyTimeRefundDesc;
        private String overdueRefundDesc;
        private Spanned providerName;

        public OrderInfo(long amount, int ticketCount, String orderId, long orderTime, boolean anyTimeRefundable, boolean overdueRefundable, String anyTimeRefundDesc, String overdueRefundDesc, Spanned providerName) {
            this.amount = amount;
            this.ticketCount = ticketCount;
            this.orderId = orderId;
            this.orderTime = orderTime;
            this.anyTimeRefundable = anyTimeRefundable;
            this.overdueRefundable = overdueRefundable;
            this.anyTimeRefundDesc = anyTimeRefundDesc;
            this.overdueRefundDesc = overdueRefundDesc;
            this.providerName = providerName;
        }
    }
}
