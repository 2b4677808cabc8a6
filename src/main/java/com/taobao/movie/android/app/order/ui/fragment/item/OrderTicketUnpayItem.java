/*
 * Renders one unpaid movie-ticket order in the order list, binding its ticket details and price
 * and, while the payment window is still open, a footer with a countdown plus pay and cancel
 * buttons. Pay launches a payment intent through the owning fragment for a result, and cancel
 * opens a pull-up dialog whose listener is handed this item. The item also acts as a
 * MtopResultListener<Boolean> and a timer timeout listener. Both a successful cancel result and an
 * expired countdown remove it from the fragment's list.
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
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.PullUpDialog;
import com.taobao.movie.android.commonui.widget.TimerTextView;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.product.model.BizOrdersMo;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.app.home.MovieBaseApplication;

import unnamed.BaseItem;
import unnamed.CloseOrderClickListener;
import unnamed.OrderingUtils;
import unnamed.TicketItemViewHolder;
import unnamed.ToastUtil;

public class OrderTicketUnpayItem extends BaseItem<BizOrdersMo, OrderTicketUnpayItem.ViewHolder> implements View.OnClickListener, TimerTextView.OnTimeoutListener, MtopResultListener<Boolean> {
    /**
     * Local clock reading taken when the item is built, set only by the two-argument constructor
     * (the one-argument one leaves it at 0).
     */
    private long currentTime;

    /**
     * Request codes for startActivityForResult, one per order bizType, so the fragment can tell
     * which kind of order the payment result belongs to.
     */
    public static final int SEAT_PAY = 1;
    public static final int COUPON_PAY = 2;
    public static final int PRESALE_PAY = 3;

    /**
     * Null when built with the one-argument constructor; onSuccess and onTimeout check for null
     * and isAdded before removing the item.
     */
    public OrderListFragment orderListFragment;

    public OrderTicketUnpayItem(BizOrdersMo bizOrdersMo) {
        super(bizOrdersMo);
    }

    public OrderTicketUnpayItem(BizOrdersMo bizOrdersMo, OrderListFragment fragment) {
        this(bizOrdersMo);
        // Captured together with the server's nowTime so later binds can subtract the time that
        // has passed locally since then.
        currentTime = System.currentTimeMillis();
        orderListFragment=fragment;
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        viewHolder.ticketCommonBiz.bindWithSaleTag(data.title, data.cinemaName, data.hallName, data.showTime, data.version, data.saleGoods, data.seatInfo);
        viewHolder.initHeader(data);

        String status = data.fullTicketStatus;
        // Only orders in the UN_PAY status get the footer, listeners and countdown; other statuses
        // just show details and price.
        if (ProductFullStatus.UN_PAY.status.equals(status)) { // 待支付，显示底部倒计时和两个支付、取消按钮
            long payEndTime = data.payEndTime;
            long nowTime = data.nowTime;
            // payEndTime and nowTime are in seconds, hence the *1000. Example: payEndTime 1000,
            // nowTime 900, bound 30 s after creation gives 100000 - 30000 = 70000 ms left.
            long netTime = payEndTime * 1000 - nowTime * 1000 - (System.currentTimeMillis() - currentTime);
            // When the window has already closed, footer visibility is left unchanged and no timer
            // starts, so onTimeout is never triggered from here.
            if (netTime > 0) {
                viewHolder.footer.setVisibility(View.VISIBLE);
                viewHolder.confirm.setOnClickListener(this);
                viewHolder.cancel.setOnClickListener(this);
                viewHolder.timer.setOnTimeoutListener(this);
                viewHolder.timer.startTimer(netTime);
            }

        }
        // Price is set for every status, not just unpaid ones.
        viewHolder.price.setText(OrderingUtils.formatNumber(data.amount));
    }


    @Override
    public void onClick(View v) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (v.getId() == R.id.order_item_pay) { // 点击了确定购票按钮
            Intent intent = new Intent();
            // The intent is limited to the app's own package, and the order_info extra carries the
            // order's quickPayment payload.
            intent.setPackage(MovieBaseApplication.getInstance().getPackageName());
            intent.setAction("com.alipay.mobilepay.android");
            intent.putExtra("order_info", data.quickPayment);
            if (data.bizType.equals(BizOrdersMo.BizType.SEAT.type)) {
                // The order id is stored on the fragment before launching so the result can be
                // matched to this order; a bizType matching none of the three branches launches
                // nothing.
                orderListFragment.setCurrenttborderId(data.tbOrderId);
                orderListFragment.startActivityForResult(intent, OrderTicketUnpayItem.SEAT_PAY);
            } else if (data.bizType.equals(BizOrdersMo.BizType.COUPON.type)) {
                orderListFragment.setCurrenttborderId(data.tbOrderId);
                orderListFragment.startActivityForResult(intent, OrderTicketUnpayItem.COUPON_PAY);
            } else if (data.bizType.equals(BizOrdersMo.BizType.PRESALE.type)) {
                orderListFragment.setCurrenttborderId(data.tbOrderId);
                orderListFragment.startActivityForResult(intent, OrderTicketUnpayItem.PRESALE_PAY);
            }

        } else if (v.getId() == R.id.order_item_cancel) { // 点击了取消购票按钮
            // The dialog's listener gets this item, which implements MtopResultListener<Boolean>.
            PullUpDialog closeOrderDialog = new PullUpDialog(v.getContext(), new CloseOrderClickListener(this));
            closeOrderDialog.show();
        }
    }

    @Override
    public View getView(View parent, ViewGroup viewGroup) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // attachToRoot is false because the list attaches the view itself; the parent argument is
        // not used.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_ticket_unpay_item, viewGroup, false);
        return view;
    }

    /**
     * Holds the views of the unpaid-order layout, looked up in initView.
     */
    public static class ViewHolder extends OrderBaseViewHolder {
        public TicketItemViewHolder ticketCommonBiz;
        public MIconfontTextView ticketInfo;

        private TextView price;

        private View footer;
        private TimerTextView timer;
        private Button cancel;
        private Button confirm;
        private View btnContainer;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView() {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            super.initView();
            ticketCommonBiz = new TicketItemViewHolder(itemView);
            ticketInfo = (MIconfontTextView) itemView.findViewById(R.id.my_header_item_info);
            price = (TextView) itemView.findViewById(R.id.order_item_price);

            footer = itemView.findViewById(R.id.order_item_footer);
            timer = (TimerTextView) itemView.findViewById(R.id.order_item_time);
            timer.setTimerHint(R.string.order_ticket_left_time);
            cancel = (Button) itemView.findViewById(R.id.order_item_cancel);
            confirm = (Button) itemView.findViewById(R.id.order_item_pay);

            // Keeps the list from reusing this holder for another item while its countdown and
            // click listeners are bound.
            setIsRecyclable(false);
        }


    }

    @Override
    public void onPreExecute() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    }

    @Override
    public void hitCache(boolean fromCache, Boolean result) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    }

    @Override
    public void onSuccess(Boolean result) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // A false result does nothing, with no removal and no toast.
        if (result) {
            if (orderListFragment != null && orderListFragment.isAdded()) {
                orderListFragment.removeItem(this);
            }
            // viewHolder is the base item's bound holder, cast to this item's type to get a
            // Context for the string.
            ToastUtil.showToast(((ViewHolder) viewHolder).itemView.getContext().getString(R.string.order_item_cancle_success_toast));
        }
    }

    @Override
    public void onFail(int errorCode, int httpCode, String msgCode) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Every failure shows the same toast; the error, HTTP and message codes are ignored.
        ToastUtil.showToast(((ViewHolder) viewHolder).itemView.getContext().getString(R.string.order_item_cancle_fail_toast));
    }


    @Override
    public void onTimeout() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (orderListFragment != null && orderListFragment.isAdded()) {
            orderListFragment.removeItem(this);
        }
    }
}
