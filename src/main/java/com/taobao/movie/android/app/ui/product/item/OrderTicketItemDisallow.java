/*
 * Fills one recycler row for a ticket order from its BizOrdersMo, showing title, ticket count,
 * endorse tag, cinema, show date, goods label, special-schedule tag, refund icon and price. The
 * adapter-facing a() casts the holder and delegates to bindItemView, while d() gives the layout
 * whose view ids bindItemView looks up. The item registers itself as the row's click and
 * long-click listener and turns taps into event 4097 and long presses into event 4100 through its
 * base class methods.
 */
package com.taobao.movie.android.app.ui.product.item;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.product.ui.util.ProductUtil;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.BizOrdersMo;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.appinfo.util.DataUtil;
import com.taobao.movie.appinfo.util.DateUtil;

public class OrderTicketItemDisallow extends RecyclerExtDataItem<BizOrdersMo> implements View.OnClickListener, View.OnLongClickListener {
    public OrderTicketItemDisallow(BizOrdersMo bizOrdersMo, OnItemEventListener onItemEventListener) {
        super(bizOrdersMo, onItemEventListener);
    }

    @Override
    public void a(RecyclerView.ViewHolder viewHolder) {
        bindItemView((CustomRecyclerViewHolder) viewHolder);
    }

    public void bindItemView(CustomRecyclerViewHolder customRecyclerViewHolder) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Listeners are set again on every bind because holders are recycled between orders.
        customRecyclerViewHolder.itemView.setOnClickListener(this);
        customRecyclerViewHolder.itemView.setOnLongClickListener(this);
        ProductUtil.a((TextView) customRecyclerViewHolder.findViewById(R.id.item_left_icon), 0, false);
        TextView textView = (TextView) customRecyclerViewHolder.findViewById(R.id.show_name);
        TextView textView2 = (TextView) customRecyclerViewHolder.findViewById(R.id.ticket_num);
        RoundedTextView roundedTextView = (RoundedTextView) customRecyclerViewHolder.findViewById(R.id.endorse_tag);
        TextView textView3 = (TextView) customRecyclerViewHolder.findViewById(R.id.cinema_name);
        TextView textView4 = (TextView) customRecyclerViewHolder.findViewById(R.id.open_date);
        textView.setText(((BizOrdersMo) this.a).title);
        TextView textView5 = (TextView) customRecyclerViewHolder.findViewById(R.id.sale_goods);
        // Every optional view gets VISIBLE (0) or GONE (8) in both branches, since a recycled
        // holder keeps whatever state the previous order left; a count of zero or less hides the
        // count view instead of showing 0.
        if (((BizOrdersMo) this.a).count > 0) {
            textView2.setText(customRecyclerViewHolder.itemView.getResources().getString(R.string.ticket_amount, new Object[]{Integer.valueOf(((BizOrdersMo) this.a).count)}));
            textView2.setVisibility(0);
        } else {
            textView2.setVisibility(8);
        }
        if (((BizOrdersMo) this.a).endorse) {
            roundedTextView.setVisibility(0);
        } else {
            roundedTextView.setVisibility(8);
        }
        textView3.setText(((BizOrdersMo) this.a).cinemaName);
        // showTime is widened to long before the multiply by 1000, so a value such as 1700000000
        // does not overflow int.
        String dateText = DateUtil.i(((long) ((BizOrdersMo) this.a).showTime) * 1000);
        // The schedule note is appended after two spaces only when both strings are non-empty, so
        // it never appears without a date.
        if (!TextUtils.isEmpty(((BizOrdersMo) this.a).zeroScheduleDesc) && !TextUtils.isEmpty(dateText)) {
            dateText = dateText + "  " + ((BizOrdersMo) this.a).zeroScheduleDesc;
        }
        textView4.setText(dateText);
        // The label is shown when there is sale-goods text or online sales exist; only its color
        // and background are set here, not its text.
        if (!TextUtils.isEmpty(((BizOrdersMo) this.a).saleGoods) || ((BizOrdersMo) this.a).hasOnlineSales) {
            textView5.setTextColor(customRecyclerViewHolder.itemView.getResources().getColor(R.color.common_color_1006));
            textView5.setBackgroundColor(Color.TRANSPARENT);
            textView5.setVisibility(0);
        } else {
            textView5.setVisibility(8);
        }
        RoundedTextView roundedTextView2 = (RoundedTextView) customRecyclerViewHolder.findViewById(R.id.special_schedule);
        // Only the first special schedule's tag is used; the || chain stops before get(0) or its
        // tag is read once an earlier test is true.
        if (DataUtil.a(((BizOrdersMo) this.a).specialSchedules) || ((BizOrdersMo) this.a).specialSchedules.get(0) == null || TextUtils.isEmpty(((BizOrdersMo) this.a).specialSchedules.get(0).tag)) {
            roundedTextView2.setVisibility(8);
        } else {
            roundedTextView2.setText(((BizOrdersMo) this.a).specialSchedules.get(0).tag);
            roundedTextView2.setVisibility(0);
        }
        TextView textView6 = (TextView) customRecyclerViewHolder.findViewById(R.id.order_item_price);
        MIconfontTextView mIconfontTextView = (MIconfontTextView) customRecyclerViewHolder.findViewById(R.id.item_right_icon);
        String fullTicketStatus = ((BizOrdersMo) this.a).fullTicketStatus;
        // The constant is on the left, so a null fullTicketStatus just compares false and hides
        // the icon.
        if (ProductFullStatus.FAILED.status.equals(fullTicketStatus)) {
            mIconfontTextView.setVisibility(0);
            mIconfontTextView.setText(customRecyclerViewHolder.itemView.getContext().getString(R.string.iconf_refunded));
        } else {
            mIconfontTextView.setVisibility(8);
        }
        int price = ((BizOrdersMo) this.a).amount;
        // Online sale price is added only when flagged and positive, e.g. amount 3000 plus
        // onlineSalePrice 500 gives 3500, while onlineSalePrice 0 leaves 3000.
        if (((BizOrdersMo) this.a).hasOnlineSales && ((BizOrdersMo) this.a).onlineSalePrice > 0) {
            price += ((BizOrdersMo) this.a).onlineSalePrice;
        }
        textView6.setText(DataUtil.b(price));
    }

    @Override
    public int d() {
        return R.layout.order_ticket_item_disallow;
    }

    @Override
    public void onClick(View view) {
        onEvent(4097);
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning true consumes the long press, so onClick does not also fire for it.
        a(4100, this);
        return true;
    }
}
