/*
 * Renders a presale voucher that can no longer be used as a greyed row with a status stamp.
 * getView inflates the disallowed presale layout, and onBindViewHolder casts the holder and hands
 * it to fillViewHolder. fillViewHolder sets the grey header, title, expiry date and stamp.
 * parseFullStatus turns fullTicketStatus into a ProductFullStatus or null, so the switch only ever
 * sees a valid constant. The header info icon is hidden by the grey header, yet it still receives
 * a MyPresaleDisallowClickListener on each bind.
 */
package com.taobao.movie.android.app.product.ui.fragment.item;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.integration.product.model.BizTicketMo;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;

import unnamed.BaseItem;
import unnamed.DateUtil;
import unnamed.MyPresaleDisallowClickListener;

public class MyPresaleItemDisallow extends BaseItem {
    public MyPresaleItemDisallow(BizTicketMo data) {
        super(data);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_presale_item_disallow, parent, false);
        return view;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // The holder must be this class's ViewHolder; any other type throws ClassCastException.
        fillViewHolder((ViewHolder) holder);
    }


    public void fillViewHolder(ViewHolder holder) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        holder.initHeader(null);
        holder.title.setText(((BizTicketMo) data).title);
        // expireTime is scaled by 1000L into a long before formatting; for example 86400 becomes
        // 86400000.
        holder.date.setText(holder.itemView.getContext().getString(R.string.expire_date, DateUtil.formatDateFromMillis(((BizTicketMo) data).expireTime * 1000L)));
        // An empty status, or one that matches no ProductFullStatus name, hides the stamp.
        ProductFullStatus fullStatus = parseFullStatus(((BizTicketMo) data).fullTicketStatus);
        if (fullStatus != null) {
            switch (fullStatus) {
                // USED shows the exchanged glyph here rather than the used glyph of group-buy
                // items. The five listed statuses show a stamp and any other constant hides it, so
                // a reused row drops an old stamp.
                case USED:
                    holder.status.setVisibility(View.VISIBLE);
                    holder.status.setText(R.string.iconf_exchanged);
                    break;
                case REFUNDING:
                    holder.status.setVisibility(View.VISIBLE);
                    holder.status.setText(R.string.iconf_refunding);
                    break;
                case REFUNDED:
                    holder.status.setVisibility(View.VISIBLE);
                    holder.status.setText(R.string.iconf_refunded);
                    break;
                case EXPIRED:
                    holder.status.setVisibility(View.VISIBLE);
                    holder.status.setText(R.string.iconf_overdue);
                    break;
                case INVALID:
                    holder.status.setVisibility(View.VISIBLE);
                    holder.status.setText(R.string.iconf_invalid);
                    break;
                default:
                    holder.status.setVisibility(View.GONE);
                    break;
            }
        } else {
            holder.status.setVisibility(View.GONE);
        }
        holder.headerInfo.setOnClickListener(new MyPresaleDisallowClickListener(this));
    }


    /**
     * Returns null for null or empty input and for any name that valueOf rejects. For example,
     * "USED" gives USED, while "Used" or "" give null.
     */
    private static ProductFullStatus parseFullStatus(String status) {
        if (TextUtils.isEmpty(status)) {
            return null;
        }
        try {
            return ProductFullStatus.valueOf(status);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Resolves the presale title, date and status views after the shared header views.
     */
    public static class ViewHolder extends MyTicketBaseViewHolder {

        public TextView title;

        public TextView date;

        public MIconfontTextView status;

        public ViewHolder(View itemView) {
            super(itemView);
            initView();
        }

        @Override
        protected void initView() {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            super.initView();
            title = (TextView) itemView.findViewById(R.id.presale_item_title);
            date = (TextView) itemView.findViewById(R.id.presale_item_date);
            status = (MIconfontTextView) itemView.findViewById(R.id.presale_item_status);
        }

    }
}
