/*
 * Renders a presale voucher that can still be used, and starts the seat exchange from it.
 * fillViewHolder sets the header for the ticket's bizType, the title and the expiry date. It then
 * picks which controls appear from fullTicketStatus, and only CAN_SEAT makes the exchange button
 * and footer clickable. A tap on either goes to onClick, which records the click with
 * ProductTracker. onClick then passes the show list, activity id and first code to a
 * PresaleCodeChecker bound to the hosting BaseActivity, which reports back through a
 * MyPresaleAllowRefreshListener wrapping this item.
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
import com.taobao.movie.android.app.product.ui.fragment.MyTicketsFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.integration.product.model.BizTicketMo;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;

import unnamed.BaseItem;
import unnamed.DateUtil;
import unnamed.ExpandNotifyListener;
import unnamed.PresaleCodeChecker;
import unnamed.MyPresaleAllowClickListener;
import unnamed.MyPresaleAllowRefreshListener;
import unnamed.ProductTracker;

public class MyPresaleItemAllow extends BaseItem implements View.OnClickListener {
    private ExpandNotifyListener expandListener;

    /**
     * Read at the start of each bind to show either the footer or the showCode icon. The status
     * handling below can still hide either one afterwards.
     */
    private boolean presaleFooterVisible = true;

    private MyTicketsFragment ticketsFragment;

    public MyPresaleItemAllow(BizTicketMo data, ExpandNotifyListener expandListener, MyTicketsFragment ticketsFragment) {
        super(data);
        this.expandListener = expandListener;
        this.ticketsFragment = ticketsFragment;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_presale_item_allow, parent, false);
        return view;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        fillViewHolder((ViewHolder) holder);
    }


    public void fillViewHolder(ViewHolder holder) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Passing the ticket itself, unlike the disallowed items, gives the header the drawables
        // that match its bizType and leaves the info icon's visibility unchanged.
        holder.initHeader((BizTicketMo) data);
        holder.title.setText(((BizTicketMo) data).title);
        holder.date.setText(holder.itemView.getContext().getString(R.string.expire_date, DateUtil.formatDateFromMillis(((BizTicketMo) data).expireTime * 1000L)));

        if (presaleFooterVisible) {
            holder.presaleFooter.setVisibility(View.VISIBLE);
            holder.showCode.setVisibility(View.GONE);
        } else {
            holder.presaleFooter.setVisibility(View.GONE);
            holder.showCode.setVisibility(View.VISIBLE);
        }

        // isKnownStatus is checked first so that valueOf on the next line cannot throw
        // IllegalArgumentException. For example, a status of "can_seat" in lower case fails the
        // exact match and takes the else branch.
        if (!TextUtils.isEmpty(((BizTicketMo) data).fullTicketStatus) && isKnownStatus(((BizTicketMo) data).fullTicketStatus)) {
            switch (ProductFullStatus.valueOf(((BizTicketMo) data).fullTicketStatus)) {
                // Only this status wires the exchange button and the footer to onClick, and shows
                // the exchange container in place of the description.
                case CAN_SEAT:
                    holder.des.setVisibility(View.GONE);
                    holder.exchangeContainer.setVisibility(View.VISIBLE);
                    holder.exchange.setOnClickListener(this);
                    holder.presaleFooter.setOnClickListener(this);
                    break;
                // These four statuses show the ticket's statusDes text instead. They clear both
                // listeners, so a recycled holder cannot still start an exchange.
                case NO_SCHEDULE:
                case NOT_OPEN:
                case CANNOT_USE:
                case LOCKING:
                    holder.des.setVisibility(View.VISIBLE);
                    holder.des.setText(((BizTicketMo) data).statusDes);
                    holder.exchangeContainer.setVisibility(View.GONE);
                    holder.exchange.setOnClickListener(null);
                    holder.presaleFooter.setOnClickListener(null);
                    break;
                // Other statuses hide showCode, des and the exchange container and drop both click
                // listeners.
                default:
                    holder.showCode.setVisibility(View.GONE);
                    holder.des.setVisibility(View.GONE);
                    holder.exchangeContainer.setVisibility(View.GONE);
                    holder.exchange.setOnClickListener(null);
                    holder.presaleFooter.setOnClickListener(null);
                    break;
            }
        } else {
            // With no status or an unrecognised one, both the footer and showCode are hidden.
            holder.showCode.setVisibility(View.GONE);
            holder.presaleFooter.setVisibility(View.GONE);
        }
        // showCode is wired to this item on every bind, although onClick reacts only to the footer
        // and exchange ids. The header icon gets a fresh MyPresaleAllowClickListener each time.
        holder.showCode.setOnClickListener(this);
        holder.headerInfo.setOnClickListener(new MyPresaleAllowClickListener(this));
    }

    /**
     * Walks every ProductFullStatus constant and compares names with equals, so the match is exact
     * and case-sensitive. A null name returns false, because equals(null) is false.
     */
    private static boolean isKnownStatus(String name) {
        for (ProductFullStatus status : ProductFullStatus.values()) {
            if (status.name().equals(name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // The exchange starts only for a footer or exchange tap, and only when the ticket has at
        // least one show and at least one code. Otherwise the tap is ignored without tracking.
        if ((v.getId() == R.id.common_presale_footer || v.getId() == R.id.presale_item_exchange) &&
                ((BizTicketMo) data).showList != null && ((BizTicketMo) data).showList.size() > 0 && ((BizTicketMo) data).codes != null && ((BizTicketMo) data).codes.size() > 0) {
            ProductTracker.trackExchangeClick(((BizTicketMo) data).tbOrderId, ((BizTicketMo) data).bizType, ((BizTicketMo) data).fullTicketStatus);
            // Only the first code is sent. A null code, or a context that is not a BaseActivity,
            // skips the check after the click has already been tracked.
            String code = ((BizTicketMo) data).codes.get(0).code;
            if (code != null && v.getContext() instanceof BaseActivity) {
                new PresaleCodeChecker((BaseActivity) v.getContext()).checkFCode(((BizTicketMo) data).showList, ((BizTicketMo) data).activityid, code, new MyPresaleAllowRefreshListener(this));
            }
        }
    }

    /**
     * Adds the title, date, exchange controls, description, footer and showCode icon of the usable
     * presale layout to the shared header views.
     */
    public static class ViewHolder extends MyTicketBaseViewHolder {

        public TextView title;

        public TextView date;

        private View exchangeContainer;

        public TextView exchange;

        public TextView des;

        public View presaleFooter;

        public MIconfontTextView showCode;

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
            exchangeContainer = (View) itemView.findViewById(R.id.preasle_item_exchange_container);
            exchange = (TextView) itemView.findViewById(R.id.presale_item_exchange);
            des = (TextView) itemView.findViewById(R.id.presale_item_des);
            presaleFooter = (View) itemView.findViewById(R.id.common_presale_footer);
            showCode = (MIconfontTextView) itemView.findViewById(R.id.show_code);
        }

    }
}
