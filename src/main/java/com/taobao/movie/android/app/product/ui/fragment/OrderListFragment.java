/*
 * Shows the user's orders as a paged list with pull-to-refresh, fetched ten at a time from the
 * order service and turned into row items by business type and status. onRefresh asks for page 1,
 * while onLoadMore and the listener's refresh work out the next page from the adapter's item
 * count. The inner OrderListListener gets each answer, stores the server's paging mark and hands
 * the orders to loadData. Tapping a row opens either an H5 page or an order-detail screen, and
 * that screen's result can force a refresh. After a successful payment for a seat order set
 * through setBizOrdersMo, the fragment checks the ticket's status, may open the success screen and
 * schedules show reminders.
 */
package com.taobao.movie.android.app.product.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.app.pay.PayTask;
import com.taobao.movie.android.app.order.ui.activity.OrderingResultSuccessActivity;
import com.taobao.movie.android.app.product.ui.fragment.item.OrderPresaleItemAllow;
import com.taobao.movie.android.app.product.ui.fragment.item.OrderTicketItemAllow;
import com.taobao.movie.android.common.listener.MtopListListener;
import com.taobao.movie.android.commonui.component.PullDownListFragment;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.integration.product.facade.BizOrderInfo;
import com.taobao.movie.android.integration.product.model.BizOrdersMo;
import com.taobao.movie.android.integration.product.model.BizTicketMo;
import com.taobao.movie.android.integration.product.model.ProductBizType;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.integration.product.service.ProductExtService;

import java.util.List;

import unnamed.BaseListItem;
import unnamed.ConfigHelper;
import unnamed.DataLoadListener;
import unnamed.Logger;
import unnamed.MarginItem;
import unnamed.MovieSdk;
import unnamed.OrderPresaleItem;
import unnamed.OrderTicketItem;
import unnamed.OrderingResultUtils;
import unnamed.ProductUtils;
import unnamed.PushNotificationHelper;
import com.taobao.movie.combolist.recyclerview.RecyclerViewComboList;
import unnamed.ShawshankServiceRegistry;
import unnamed.StateParams;
import unnamed.StateView;
import unnamed.UrlRouter;

/**
 * The fragment is its own pay listener, so payment results arrive in onPaySuccess and onPayFailed.
 */
public class OrderListFragment extends PullDownListFragment implements PayTask.OnPayListener {

    private static final String TAG = OrderListFragment.class.getSimpleName();

    private ProductExtService productExtService;

    /**
     * The order being paid, set through setBizOrdersMo; onPaySuccess acts on it only when it is a
     * seat order, then clears it.
     */
    private BizOrdersMo bizOrdersMo;

    /**
     * Used both as the request size and as the divisor that turns the adapter's item count into
     * the next page number.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Paging mark from the last network answer; refresh clears it so page 1 is asked for without
     * it.
     */
    private String orderMark;
    private OrderListListener mtopResultListener;
    private OrderExtService orderExtService;

    private final int STATUS_FILTER_UN_PAY = 1 << 0;//未支付
    private final int STATUS_FILTER_PAY_SUCCESS = 1 << 1;//支付成功
    private final int STATUS_FILTER_FAILED = 1 << 3;//失效
    /**
     * Bits 0, 1 and 3 combine to 1 + 2 + 8 = 11; bit 2 is left out of the filter.
     */
    private final int statusFilter = STATUS_FILTER_UN_PAY | STATUS_FILTER_PAY_SUCCESS | STATUS_FILTER_FAILED;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUTPageEnable(true);
        // Both services come from the registry by class name and must be set before any request or
        // cancel.
        orderExtService = (OrderExtService) ShawshankServiceRegistry.getService(OrderExtService.class.getName());
        productExtService = (ProductExtService) ShawshankServiceRegistry.getService(ProductExtService.class.getName());
        // The fragment serves as both the state view and the data-load listener for the list
        // requests.
        mtopResultListener = new OrderListListener(getActivity(), this, this);
        mtopResultListener.setNotUseCache(true);
        // The flag is read here and again on each refresh, so a config change takes effect at the
        // next pull.
        refreshMergedGroupbuyEnable();
    }

    @Override
    public boolean onRefresh() {
        orderMark = null;
        // Tells the listener whether rows are already on screen before the request goes out;
        // processEmpty and onFail use the same check.
        if (!(adapter.getItemCount() > 0)) {
            mtopResultListener.setHasData(false);
        } else {
            mtopResultListener.setHasData(true);
        }
        refreshMergedGroupbuyEnable();
        // A refresh always asks for page 1. The rows on screen stay until the answer replaces
        // them.
        orderExtService.queryBizOrdersList(hashCode(), 1, PAGE_SIZE, null, 0, orderMark, null, statusFilter, mtopResultListener);
        return true;
    }

    /**
     * Null items and items the adapter no longer holds (negative index) are ignored.
     */
    public void removeItem(BaseListItem item) {
        if (null == item) {
            return;
        }

        int index = adapter.indexOf(item);
        if (index >= 0) {
            adapter.removeItem(index);
        }
    }

    @Override
    public boolean onLoadMore() {
        if (!(adapter.getItemCount() > 0)) {
            mtopResultListener.setHasData(false);
        } else {
            mtopResultListener.setHasData(true);
        }
        requestData();
        return true;
    }

    /**
     * Kept as a string and compared with "true"; any other value, including the "false" default,
     * sends taps to the order-detail screen.
     */
    private String mergedGroupbuyEnable = "false";
    private void refreshMergedGroupbuyEnable() {
        mergedGroupbuyEnable = ConfigHelper.getConfigString("mergedGroupbuyEnable", "false");
    }

    /**
     * Coupon orders open their H5 page through the router only when the flag is "true" and the URL
     * is not empty. Every other order gets an "orderdetail" intent restricted to the app's
     * package, with request code 101 so onActivityResult can react. A failed start is only logged.
     */
    public void onItemClick(BizOrdersMo currentMo) {
        if ("true".equals(mergedGroupbuyEnable) && BizTicketMo.BizType.COUPON.type.equals(currentMo.bizType) && !TextUtils.isEmpty(currentMo.h5DetailUrl)) {
            UrlRouter.handleUrl(getActivity(), currentMo.h5DetailUrl, getBaseActivity().getString(R.string.product_detail_gp_title), false);
        } else {
            Intent intent = new Intent();
            intent.setPackage(MovieSdk.getInstance().getContext().getPackageName());
            intent.setAction("orderdetail");
            Bundle bundle = new Bundle();
            bundle.putString("action", "orderdetail");
            bundle.putString("orderId", currentMo.tbOrderId);
            bundle.putString("biztype", currentMo.bizType);
            intent.putExtras(bundle);
            try {
                startActivityForResult(intent, 101);
            } catch (Exception e) {
                Logger.logError(TAG, e.getMessage());
            }
        }
    }

    public void requestData() {
        // Page number is item count / 10 + 1, and the count includes the margin row. After a first
        // page of 10 orders the adapter holds 11 items, so 11 / 10 + 1 = 2. After 20 orders it
        // holds 21, which gives page 3.
        orderExtService.queryBizOrdersList(hashCode(), adapter.getItemCount() / PAGE_SIZE + 1, PAGE_SIZE, null, 0, orderMark, null, statusFilter, mtopResultListener);
    }

    @Override
    public void initViewContent(View rootView, Bundle savedInstanceState) {
        super.initViewContent(rootView, savedInstanceState);
        setStateEventListener(mtopResultListener);
    }

    /**
     * Inner class, so it reads and writes the fragment's adapter and orderMark directly.
     */
    public class OrderListListener extends MtopListListener<BizOrderInfo> {

        public OrderListListener(Context context, StateView mStateView, DataLoadListener listener) {
            super(context, mStateView, listener);
        }

        @Override
        public boolean isDataEmpty(BizOrderInfo data) {
            // Null at any level, or an empty order list, counts as empty.
            if ((data == null || data.bizTicketListMo == null || data.bizTicketListMo.orders == null)
                    || data.bizTicketListMo.orders.size() == 0) {
                return true;
            }
            return false;
        }

        @Override
        public StateParams processEmpty(BizOrderInfo data) {
            // With no rows shown, this returns the EmptyState screen with a hint and image. With
            // rows already shown, it puts an error at the list's end, switches to CoreState and
            // returns null.
            StateParams params = null;
            getComboList().hideLoading();
            if (!(adapter.getItemCount() > 0)) {
                params = new StateParams("EmptyState")
                        .setTitle(getString(R.string.order_list_empty_hint))
                        .setButtonVisible(false)
                        .setImageRes(R.drawable.ticket_unpay_empty)
                        .setImageVisible(true);
            } else {
                getComboList().showError();
                showState("CoreState");
            }

            return params;
        }

        @Override
        public void onDataReceived(boolean cache, BizOrderInfo data) {
            // Cached answers are ignored, so only network answers update the mark and add rows.
            if (!cache) {

                orderMark = data.bizTicketListMo.mark;
                // Load-more is turned back on for every answer; loadData turns it off again when
                // the server reports the end.
                getComboList().setLoadMoreEnabled(true);
                loadData(data);
            }
        }

        @Override
        public void refresh() {
            // Calls requestData, so this fetches the page after the rows already shown rather than
            // page 1.
            OrderListFragment.this.requestData();
        }

        @Override
        public void onFail(int requestType, int code, String msg) {
            super.onFail(requestType, code, msg);

            // Only a failed load-more with rows on screen is handled here. It disables load-more,
            // shows the error footer and scrolls to the last row so the error is visible.
            if (adapter.getItemCount() > 0 && !getComboList().isRefreshing()) {
                getComboList().setLoadMoreEnabled(false);
                getComboList().showError();
                ((RecyclerViewComboList) getComboList()).getRecyclerView().scrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }

    @Override
    public void onEventListener(String event, View v) {
        // The empty-state event opens home with the main, film and film-list tab indexes all set
        // to 0.
        if (event.equals("EmptyState")) {
            Bundle mBundle = new Bundle();
            mBundle.putInt("KEY_MAIN_TAB", 0);
            mBundle.putInt("KEY_MAIN_TAB_FILM", 0);
            mBundle.putInt("KEY_MAIN_TAB_FILM_LIST", 0);
            UrlRouter.gotoHomeAction(this, mBundle);
        } else {
            super.onEventListener(event, v);
        }
    }

    public void loadData(BizOrderInfo data) {
        if (data == null || data.bizTicketListMo == null || data.bizTicketListMo.orders == null) {
            return;
        }

        // The margin row is added only when the list is empty, so it sits at the top and counts
        // toward the page arithmetic.
        if (adapter.getItemCount() == 0) {
            adapter.addItem(new MarginItem(null));
        }

        List<BizOrdersMo> ordersMos = data.bizTicketListMo.orders;
        int size = ordersMos.size();
        for (int i = 0; i < size; i++) {

            BizOrdersMo mo = ordersMos.get(i);
            String status = mo.fullTicketStatus;
            // Orders with an empty bizType are skipped. SEAT orders become ticket rows and every
            // other type becomes presale rows. The status picks between the "Allow" variant and
            // the plain one.
            if (!TextUtils.isEmpty(mo.bizType)) {
                if (BizOrdersMo.BizType.SEAT.type.equals(mo.bizType)) {
                    BaseListItem item = ProductUtils.isAvailableProductStatus(status) ?
                            new OrderTicketItemAllow(mo, this) : new OrderTicketItem(this, mo);
                    adapter.addItem(item);
                } else {
                    BaseListItem item = ProductUtils.isAvailableProductStatus(status) ?
                            new OrderPresaleItemAllow(mo, this) : new OrderPresaleItem(this, mo);
                    adapter.addItem(item);
                }
            }
        }

        // Once the server marks the end, load-more stays off until the next answer turns it back
        // on.
        if (data.bizTicketListMo.isEnd) {
            getComboList().setLoadMoreEnabled(false);
        }
    }

    /**
     * Handles the ticket-detail check after payment. A progress dialog is shown before the query
     * and dismissed on both success and failure, and cache hits are ignored.
     */
    public class OrderingStatusListener implements MtopResultListener<TicketDetailMo> {
        @Override
        public void onPreExecute() {
            getBaseActivity().showProgressDialog(null);
        }

        @Override
        public void hitCache(boolean hasCache, TicketDetailMo data) {

        }

        @Override
        public void onSuccess(TicketDetailMo data) {
            getBaseActivity().dismissProgressDialog();
            // Only a paid ticket opens the success screen. "from" is set to "unpay" unless the
            // host activity was started with "clearfrom" set to true.
            if (OrderingResultUtils.isTicketPaid(data)) {
                Intent intent = new Intent(getActivity(), OrderingResultSuccessActivity.class);
                intent.putExtra("KEY_ORDER_PURE_PRESALECODE", false);
                intent.putExtra("KEY_ORDER_RESULT_MO", OrderingResultUtils.buildOrderingResultLegacy(data));
                if(!OrderListFragment.this.getActivity().getIntent().getBooleanExtra("clearfrom", false)){
                    intent.putExtra("from","unpay");
                }

                startActivity(intent);
            }
        }

        @Override
        public void onFail(int requestType, int errCode, String errMsg) {
            getBaseActivity().dismissProgressDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Refreshes only for request code 101 from onItemClick, and only when the returned intent
        // carries force_refresh "true".
        if (null != data) {
            String refresh = data.getStringExtra("force_refresh");
            if ("true".equals(refresh) && requestCode == 101) {//这种跳转方式才刷新
                refresh();
            }
        }
    }

    @Override
    public void onPaySuccess(Context context, String resultStatus, String result, String memo) {
        // Each result is logged and the list reloads whatever the order type.
        onUTButtonClick("Pay_Result", "resultStatus", resultStatus);
        refresh();
        // The extra steps run only for a seat order set beforehand.
        if (bizOrdersMo != null && bizOrdersMo.bizType.equals(BizOrdersMo.BizType.SEAT.type)) {
            productExtService.queryTicketDetail(hashCode(), false, ProductBizType.SEAT.bizType, bizOrdersMo.tbOrderId, "", null, null, new OrderingStatusListener());
            // Deep links that the reminders open: the film's show page scrolled to comments, and
            // the order's detail page.
            String schemeMovieShow = "tbmovie://app.example/showdetail?showid=" + bizOrdersMo.filmId + "&scrolltocomments=1";
            String schemeOrderShow = "tbmovie://app.example/orderdetail?" + "orderId=" + bizOrdersMo.tbOrderId + "&biztype=SEAT";
            // 加入下单成功提醒
            PushNotificationHelper.scheduleTicketNotifications(getActivity(), bizOrdersMo.tbOrderId, bizOrdersMo.filmId, bizOrdersMo.title, bizOrdersMo.cinemaName + " " + bizOrdersMo.hallName, schemeOrderShow, schemeMovieShow, bizOrdersMo.showTime * 1000L, bizOrdersMo.showEndTime * 1000L);
            // Cleared so a later payment without a new setBizOrdersMo skips the ticket check and
            // reminders.
            bizOrdersMo = null;
        }
    }

    @Override
    public void onPayFailed(Context context, String resultStatus, String result, String memo) {
        // A failed payment is only logged; the list is not refreshed.
        onUTButtonClick("Pay_Result", "resultStatus", resultStatus);

    }

    public void setBizOrdersMo(BizOrdersMo bizOrdersMo) {
        this.bizOrdersMo = bizOrdersMo;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the order requests tagged with this fragment's hashCode, the same tag the list
        // queries use.
        orderExtService.cancel(hashCode());
    }

}
