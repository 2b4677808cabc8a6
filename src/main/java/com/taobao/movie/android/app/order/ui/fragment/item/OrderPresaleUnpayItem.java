/*
 * Shows an unpaid order as a list row with a pay button and starts payment for it through the
 * hosting order list fragment. Binding fills the header, title, quantity text and amount, and only
 * for an UN_PAY status reveals the footer and wires the pay button back to this item. A click
 * records the order's tbOrderId on the fragment and starts the payment activity with a request
 * code chosen from the business type. The item also serves as a result listener: a true success
 * removes the row from the fragment and shows a toast, and a failure shows a toast.
 */
package com.taobao.movie.android.app.order.ui.fragment.item;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.order.ui.fragment.OrderListFragment;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.product.model.BizOrdersMo;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.app.home.MovieBaseApplication;

import unnamed.BaseItem;
import unnamed.OrderingUtils;
import unnamed.ToastUtil;

public class OrderPresaleUnpayItem extends BaseItem implements View.OnClickListener , MtopResultListener<Boolean> {

    /**
     * Request codes passed to startActivityForResult, one per business type, so the fragment gets
     * back which kind of order a payment result belongs to.
     */
    public static final int SEAT_PAY = 1;
    public static final int COUPON_PAY = 2;
    public static final int PRESALE_PAY = 3;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        onBindViewHolder((OrderPresaleUnpayItem.ViewHolder) holder);
    }

    public OrderPresaleUnpayItem(BizOrdersMo bizOrdersMo) {
        super(bizOrdersMo);
    }

    /**
     * Set only by the two-argument constructor; click handling and removal on success reach the
     * fragment through it.
     */
    private OrderListFragment orderListFragment;

    public OrderPresaleUnpayItem(BizOrdersMo bizOrdersMo, OrderListFragment orderListFragment){
        this(bizOrdersMo);
        this.orderListFragment=orderListFragment;
    }

    public void onBindViewHolder(OrderPresaleUnpayItem.ViewHolder holder) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        holder.initHeader((BizOrdersMo) data);
        holder.title.setText(((BizOrdersMo) data).title);
        String des = "";
        if (BizOrdersMo.BizType.PRESALE.type.equals(((BizOrdersMo) data).bizType)) {
            des = holder.itemView.getContext().getString(R.string.order_presale_item_amount, ((BizOrdersMo) data).count);
        } else if (BizOrdersMo.BizType.COUPON.type.equals(((BizOrdersMo) data).bizType)) {
            des = holder.itemView.getContext().getString(R.string.order_groupbuy_item_amount, ((BizOrdersMo) data).count);
        }
        holder.des.setText(des);
        holder.price.setText(OrderingUtils.formatNumber(((BizOrdersMo) data).amount));
        String fullTicketStatus = ((BizOrdersMo) data).fullTicketStatus;
        if (ProductFullStatus.UN_PAY.status.equals(fullTicketStatus)) {
            holder.footer.setVisibility(View.VISIBLE);
            // The pay button's listener is this item, so onClick sees the data of whichever item
            // last bound the row.
            holder.confirm.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Only the pay button is handled; the intent is limited to this app's own package and
        // carries the order's quickPayment value as order_info.
        if (v.getId() == R.id.order_item_pay) {
            Intent intent = new Intent();
            intent.setPackage(MovieBaseApplication.getInstance().getPackageName());
            intent.setAction("com.alipay.mobilepay.android");
            intent.putExtra("order_info", ((BizOrdersMo) data).quickPayment);
            // Example: a PRESALE order stores its tbOrderId and starts with request code 3, while
            // a business type matching none of the three stores no id and starts nothing.
            if(((BizOrdersMo)data).bizType.equals(BizOrdersMo.BizType.SEAT.type)){
                orderListFragment.setCurrenttborderId(((BizOrdersMo) data).tbOrderId);
                orderListFragment.startActivityForResult(intent, SEAT_PAY);
            }else if(((BizOrdersMo)data).bizType.equals(BizOrdersMo.BizType.COUPON.type)) {
                orderListFragment.setCurrenttborderId(((BizOrdersMo) data).tbOrderId);
                orderListFragment.startActivityForResult(intent, COUPON_PAY);
            }else if(((BizOrdersMo)data).bizType.equals(BizOrdersMo.BizType.PRESALE.type)){
                orderListFragment.setCurrenttborderId(((BizOrdersMo) data).tbOrderId);
                orderListFragment.startActivityForResult(intent, PRESALE_PAY);
            }
        }
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_presale_unpay_item, parent, false);
        return v;
    }

    public static class ViewHolder extends OrderBaseViewHolder {
        private TextView title;
        private TextView des;
        private TextView price;
        private View footer;
        private Button confirm;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Overrides the base lookup and so runs inside the base constructor; the constructor here
         * adds no further work.
         */
        protected void initView() {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            super.initView();
            price = (TextView) itemView.findViewById(R.id.order_item_price);
            title = (TextView) itemView.findViewById(R.id.order_item_title);
            des = (TextView) itemView.findViewById(R.id.order_item_des);
            price = (TextView) itemView.findViewById(R.id.order_item_price);
            footer = itemView.findViewById(R.id.order_item_footer);
            confirm = (Button) itemView.findViewById(R.id.order_item_pay);
        }
    }

    @Override
    public void onPreExecute() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    }

    @Override
    public void hitCache(boolean hasCache, Boolean data) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    }

    @Override
    public void onSuccess(Boolean response) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Only a true response counts as success; false causes neither removal nor a toast.
        if (response) {
            // Removal is skipped when the fragment is absent or no longer added, but the toast is
            // still shown, using the context of the bound row's view.
            if (orderListFragment != null && orderListFragment.isAdded()) {
                orderListFragment.removeItem(this);
            }
            ToastUtil.showToast(((ViewHolder)viewHolder).itemView.getContext().getString(R.string.order_item_cancle_success_toast));
        }
    }

    @Override
    public void onFail(int errorType, int errCode, String msg) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Every failure shows the same cancel-failure text; errorType, errCode and msg are not
        // used.
        ToastUtil.showToast(((ViewHolder)viewHolder).itemView.getContext().getString(R.string.order_item_cancle_fail_toast));
    }
}
