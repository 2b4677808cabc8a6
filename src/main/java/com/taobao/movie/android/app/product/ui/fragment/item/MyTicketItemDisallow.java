/*
 * Builds a greyed-out ticket row for a list. getView inflates the row layout, and onBindViewHolder
 * hands the holder to bindHolder. bindHolder fills the greyed show details, then shows an
 * icon-font mark for used or refunded tickets and hides it in every other case. It also attaches a
 * header click listener bound to this item. The nested ViewHolder's initView looks up the views
 * that bindHolder reads.
 */
package com.taobao.movie.android.app.product.ui.fragment.item;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.integration.product.model.BizTicketMo;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;

import unnamed.BaseItem;
import unnamed.MyTicketDisallowClickListener;
import unnamed.TicketItemViewHolder;

public class MyTicketItemDisallow extends BaseItem<BizTicketMo> {
    public MyTicketItemDisallow(BizTicketMo data) {
        super(data);
    }

    @Override
    public View getView(View convertView, ViewGroup container) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Passing false for attachToRoot uses the container only for layout params, because the
        // RecyclerView attaches the returned view itself.
        return LayoutInflater.from(container.getContext()).inflate(R.layout.common_ticket_item_disallow, container, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // The cast assumes the holder was built as this item's ViewHolder; a holder of any other
        // type throws ClassCastException.
        bindHolder((ViewHolder) holder);
    }

    public void bindHolder(ViewHolder holder) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        holder.initHeader(null);

        //票的信息
        holder.ticketCommonBiz.bindGreyedInfo(data.showName, data.cinemaName, data.hallName, data.showTime, data.version, data.saleGoods, data.seatList);
        if (!TextUtils.isEmpty(data.fullTicketStatus)){
            // fullTicketStatus must be the exact name of a ProductFullStatus constant; any other
            // non-empty text makes valueOf throw IllegalArgumentException and hides the mark.
            try {
                switch (ProductFullStatus.valueOf(data.fullTicketStatus)){
                    // For example, "USED" shows the iconf_shown glyph and "REFUNDED" shows
                    // iconf_refunded; any other constant falls to default.
                    case USED:
                        holder.status.setVisibility(View.VISIBLE);
                        holder.status.setText(R.string.iconf_shown);
                        break;
                    case REFUNDED:
                        holder.status.setVisibility(View.VISIBLE);
                        holder.status.setText(R.string.iconf_refunded);
                        break;
                    default:
                        // Every branch sets visibility explicitly, since a recycled row may still
                        // show the previous ticket's mark.
                        holder.status.setVisibility(View.GONE);
                        break;
                }
            } catch (IllegalArgumentException e) {
                holder.status.setVisibility(View.GONE);
            }
        } else {
            holder.status.setVisibility(View.GONE);
        }

        // A new listener is made on each bind and holds this item, so a click acts on the data
        // just bound.
        holder.headerInfo.setOnClickListener(new MyTicketDisallowClickListener(this));
    }

    public static class ViewHolder extends MyTicketBaseViewHolder {
        private MIconfontTextView status;
        public TicketItemViewHolder ticketCommonBiz;

        public ViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        protected void initView() {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            super.initView();
            ticketCommonBiz = new TicketItemViewHolder(itemView);
            // bindHolder dereferences status and ticketCommonBiz, so initView must have run before
            // any bind.
            status = (MIconfontTextView) itemView.findViewById(R.id.ticket_item_status);
        }
    }
}
