/*
 * Binds a paid or failed presale or group-buy order into a list row. onBindViewHolder casts the
 * generic holder and hands it to bindPresaleHolder. That method lets the base holder style the
 * header, then fills the title, the quantity text and the formatted amount. It then uses
 * fullTicketStatus to choose between a success footer, a failure icon with a greyed price, or
 * neither. getView supplies the row layout, and the nested ViewHolder finds the views that binding
 * writes to.
 */
package com.taobao.movie.android.app.order.ui.fragment.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;
import com.taobao.movie.android.integration.product.model.BizOrdersMo;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;

import unnamed.BaseItem;
import unnamed.OrderingUtils;

public class OrderPresaleItem extends BaseItem implements View.OnClickListener{

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // The cast requires the holder to have been built as this class's ViewHolder; any other
        // holder type throws ClassCastException.
        bindPresaleHolder((OrderPresaleItem.ViewHolder) holder);
    }

    public OrderPresaleItem(BizOrdersMo bizOrdersMo) {
        super(bizOrdersMo);
    }

    public void bindPresaleHolder(final OrderPresaleItem.ViewHolder holder) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        holder.initHeader((BizOrdersMo) data);
        holder.title.setText(((BizOrdersMo) data).title);
        holder.title.setText(((BizOrdersMo) data).title);
        // The quantity text stays empty for a business type other than presale or coupon, and the
        // footer text defaults to the presale success string. Only COUPON swaps both, so a paid
        // COUPON order shows the group-buy success text in its footer.
        String des = "";
        String pay = holder.footer.getContext().getResources().getString(R.string.order_item_presale_pay_success);
        if (BizOrdersMo.BizType.PRESALE.type.equals(((BizOrdersMo) data).bizType)) {
            des = holder.itemView.getContext().getString(R.string.order_presale_item_amount, ((BizOrdersMo) data).count);
        } else if (BizOrdersMo.BizType.COUPON.type.equals(((BizOrdersMo) data).bizType)) {
            des = holder.itemView.getContext().getString(R.string.order_groupbuy_item_amount, ((BizOrdersMo) data).count);
            pay = holder.footer.getContext().getResources().getString(R.string.order_item_groupbuy_pay_success);
        }
        holder.des.setText(des);
        holder.price.setText(OrderingUtils.formatNumber(((BizOrdersMo) data).amount));
        String fullTicketStatus = ((BizOrdersMo) data).fullTicketStatus;
        if (ProductFullStatus.PAY_SUCCESS.status.equals(fullTicketStatus)) {
            holder.footer.setVisibility(View.VISIBLE);
            holder.statusText.setText(pay);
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
    }

    @Override
    public void onClick(View v) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // convertView is not reused: a fresh row is inflated on each call, and parent only
        // supplies layout parameters because attachToRoot is false.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_presale_item, parent, false);
        return v;
    }

    public static class ViewHolder extends OrderBaseViewHolder {
        public TextView title;
        public TextView des;
        private TextView price;
        private View footer;
        public TextView statusText;
        private View statusIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            initView();
        }

        /**
         * Already runs while the base constructor executes, since that constructor calls initView;
         * calling super.initView keeps the header fields that initHeader uses filled.
         */
        protected void initView() {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            super.initView();
            title = (TextView) itemView.findViewById(R.id.order_item_title);
            des = (TextView) itemView.findViewById(R.id.order_item_des);
            price = (TextView) itemView.findViewById(R.id.order_item_price);
            footer = itemView.findViewById(R.id.order_item_footer);
            statusIcon = itemView.findViewById(R.id.order_item_status_icon);
            statusText = (TextView) itemView.findViewById(R.id.order_item_status_text);
        }
    }
}
