/*
 * Binds a seat ticket order into a list row. Film, cinema, hall, show time, version, goods and
 * seat details go to a TicketItemViewHolder created over the same row view, and the base holder
 * styles the header. fullTicketStatus then decides the footer, the failure icon and the price
 * colour before the formatted amount is written.
 */
package com.taobao.movie.android.app.order.ui.fragment.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.integration.product.model.BizOrdersMo;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;

import unnamed.BaseItem;
import unnamed.OrderingUtils;
import unnamed.TicketItemViewHolder;

public class OrderTicketItem extends BaseItem implements View.OnClickListener {

    public OrderTicketItem(BizOrdersMo bizOrdersMo) {
        super(bizOrdersMo);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        bindTicketHolder((OrderTicketItem.ViewHolder) holder);
    }

    public void bindTicketHolder(final OrderTicketItem.ViewHolder holder) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        holder.ticketCommonBiz.bindGreyedInfo(((BizOrdersMo) data).title, ((BizOrdersMo) data).cinemaName,
                ((BizOrdersMo) data).hallName, ((BizOrdersMo) data).showTime, ((BizOrdersMo) data).version,
                ((BizOrdersMo) data).saleGoods, ((BizOrdersMo) data).seatInfo);

        holder.initHeader((BizOrdersMo) data);
        String fullTicketStatus = ((BizOrdersMo) data).fullTicketStatus;
        // A reused row keeps its previous price colour for any status other than paid or failed,
        // since only those two branches set it.
        if (ProductFullStatus.PAY_SUCCESS.status.equals(fullTicketStatus)) {
            holder.footer.setVisibility(View.VISIBLE);
            holder.statusIcon.setVisibility(View.GONE);
            holder.price.setTextColor(holder.price.getContext().getResources().getColor(R.color.black));
        } else if (ProductFullStatus.FAILED.status.equals(fullTicketStatus)) {
            holder.footer.setVisibility(View.GONE);
            holder.statusIcon.setVisibility(View.VISIBLE);
            holder.price.setTextColor(holder.price.getContext().getResources().getColor(R.color.color_9));
        } else {
            holder.footer.setVisibility(View.GONE);
            holder.statusIcon.setVisibility(View.GONE);
        }
        // The amount is written after the styling whatever the status, so a failed order still
        // shows its price, in grey.
        holder.price.setText(OrderingUtils.formatNumber(((BizOrdersMo) data).amount));
    }

    @Override
    public void onClick(View v) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Inflates a new order_ticket_item row on every call; convertView is ignored.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_ticket_item, parent, false);
        return v;
    }

    public static class ViewHolder extends OrderBaseViewHolder {
        public TicketItemViewHolder ticketCommonBiz;
        public MIconfontTextView ticketInfo;
        private TextView price;
        private View footer;
        private View statusIcon;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        protected void initView() {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            // Runs from the base constructor; TicketItemViewHolder is built here so it wraps the
            // same itemView that the header lookups use.
            super.initView();
            ticketCommonBiz=new TicketItemViewHolder(itemView);
            // ticketInfo and the base headerInfo look up the same view id, so both refer to the
            // same widget.
            ticketInfo = (MIconfontTextView) itemView.findViewById(R.id.my_header_item_info);
            price = (TextView) itemView.findViewById(R.id.order_item_price);
            footer = itemView.findViewById(R.id.order_item_footer);
            statusIcon = itemView.findViewById(R.id.order_item_status_icon);
        }
    }
}
