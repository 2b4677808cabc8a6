/*
 * Shows the user's orders in a list with pull-down refresh and pull-up load-more, fetched page by
 * page from the order service and built into seat or presale rows, with a separate row type for
 * unpaid orders. onRefresh and onLoadMore check the shared isLoading flag and then call
 * requestData. The inner OrderListListener gets the reply, clears old rows on a pull-down, stores
 * the server mark for the next page and passes the orders to loadData. An empty reply shows a
 * large empty item, and a failed load-more adds an exception item at the end. Tapping a row opens
 * order detail and waits for a result; a successful result refreshes the list and, for request
 * code 1 with a saved order id, queries the ticket and opens the success screen if it is paid.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.app.AppLoadException;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.order.ui.activity.OrderingResultSuccessActivity;
import com.taobao.movie.android.app.order.ui.fragment.item.OrderPresaleItem;
import com.taobao.movie.android.app.order.ui.fragment.item.OrderPresaleUnpayItem;
import com.taobao.movie.android.app.order.ui.fragment.item.OrderTicketItem;
import com.taobao.movie.android.app.order.ui.fragment.item.OrderTicketUnpayItem;
import com.taobao.movie.android.commonui.combolist.PullupComboListFragment;
import com.taobao.movie.android.commonui.recyclerview.EmptyDataItem;
import com.taobao.movie.android.integration.MovieAppId;
import com.taobao.movie.android.integration.common.listener.MtopResultExtendListener;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.integration.product.facade.BizOrderInfo;
import com.taobao.movie.android.integration.product.model.BizOrdersMo;
import com.taobao.movie.android.integration.product.model.ProductBizType;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.integration.product.service.ProductExtService;
import com.taobao.movie.android.sdk.infrastructure.MovieApplication;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseItem;
import unnamed.BigEmptyDataItem;
import unnamed.EmptyDataState;
import unnamed.FilmDetailAdapter;
import unnamed.ItemRenderer;
import unnamed.OrderListAdapter;
import unnamed.OrderListScrollListener;
import unnamed.OrderingUtils;
import unnamed.StateView;

/**
 * 订单列表页面
 */
public class OrderListFragment extends PullupComboListFragment {
    private static final String TAG = OrderListFragment.class.getSimpleName();
    /**
     * Rows asked for per page; requestData also divides the shown row count by it to work out the
     * next page number.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Created in onCreate with caching off, and also set as the state view's button listener in
     * initViewContent.
     */
    private OrderListListener mtopResultListener;
    private OrderExtService orderExtService;
    private ProductExtService productExtService;

    /**
     * Set once a reply marks the last page; onRefresh clears it.
     */
    private boolean isEnd = false;
    /**
     * Server paging mark taken from the last non-cached reply; onRefresh sets it to null so the
     * next query starts from the beginning.
     */
    private String orderMark;
    /**
     * Order whose payment result is awaited, set through setCurrenttborderId; it is set to -1 once
     * the ticket detail query starts, so a later result doesn't query again.
     */
    private long tborderid;

    /**
     * Built once in onCreate and shown when no order rows exist; isDataEmpty removes it before it
     * counts rows.
     */
    private BigEmptyDataItem emptyItem;

    private final int STATUS_FILTER_UN_PAY = 1;
    private final int STATUS_FILTER_PAY_SUCCESS = 2;
    private final int STATUS_FILTER_FAILED = 8;

    /**
     * Status filter sent with every list query; 11 equals 1 + 2 + 8, the sum of the three status
     * constants above.
     */
    private final int statusFilter = 11;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both services come from the application's service manager by class name; they must be
        // set before any request and before onDestroyView runs.
        orderExtService = (OrderExtService) MovieApplication.loadPackageProperties().getServiceManager()
                .c(OrderExtService.class.getName());
        productExtService = (ProductExtService) MovieApplication.loadPackageProperties().getServiceManager()
                .c(ProductExtService.class.getName());
        mtopResultListener = new OrderListListener(getActivity(), this);
        mtopResultListener.setNotUseCache(true);
        emptyItem = new BigEmptyDataItem(new EmptyDataItem.EmptyDataBuilder().setHint(getString(R.string.order_list_empty_hint)).setBackgroundColor(R.color.transparent));
    }

    @Override
    public void onRefresh() {
        // The isLoading check drops a refresh while a request is running; the listener clears the
        // flag on data, empty or failure.
        if (!isLoading) {
            isLoading = true;
            // With the mark and end flag reset and isPullDown set, requestData asks for page 1 and
            // the listener clears the old rows before it adds new ones.
            orderMark = null;
            isEnd = false;
            isPullDown = true;
            // Tells the listener whether rows are already on screen before the request goes out.
            if (adapter.getItemCount() > 0) {
                mtopResultListener.setHasData(true);
            } else {
                mtopResultListener.setHasData(false);
            }
            requestData();
        }
    }

    public void removeItem(BaseItem item) {
        if (null != item) {
            // A null item, or one the adapter doesn't hold (negative index), leaves the list
            // unchanged; otherwise only the removed position is reported to the adapter.
            int index = adapter.indexOf((ItemRenderer) item);
            if (index >= 0) {
                adapter.removeAt(index);
                adapter.notifyItemRemoved(index);
            }
        }
    }

    @Override
    protected void onLoadMore() {
        // Unlike onRefresh it keeps orderMark and isPullDown as they are, so the query continues
        // from the last stored mark.
        if (!isLoading) {
            isLoading = true;
            if (adapter.getItemCount() > 0) {
                mtopResultListener.setHasData(true);
            } else {
                mtopResultListener.setHasData(false);
            }
            requestData();
        }
    }

    @Override
    protected FilmDetailAdapter createAdatper() {
        // The adapter is stored in the inherited field as well as returned, because loadData and
        // the listener use that field directly.
        adapter = new OrderListAdapter(this, getActivity());
        return adapter;
    }

    public void onItemClick(BizOrdersMo mo) {
        Intent intent = new Intent();
        // The intent is limited to this app's package with the action "orderdetail"; request code
        // 101 is the code onActivityResult checks for a forced refresh.
        intent.setPackage(MovieApplication.loadPackageProperties().getPackageName());
        intent.setAction("orderdetail");
        Bundle bundle = new Bundle();
        bundle.putString("action", "orderdetail");
        bundle.putLong("orderId", mo.tbOrderId);
        bundle.putString("biztype", mo.bizType);
        intent.putExtras(bundle);
        try {
            // If the activity can't be started, for example when nothing handles the action, the
            // error is only logged.
            startActivityForResult(intent, 101);
        } catch (Exception e) {
            LogCatLog.w(TAG, e.getMessage());
        }
    }

    @Override
    public void requestData() {
        // A pull-down refresh always asks for page 1. Otherwise the page number comes from the rows
        // already shown. With 0 rows it asks for page 1, and with 20 rows page 3. orderMark is null
        // on the first page and is the server mark after that.
        orderExtService.queryBizOrdersList(hashCode(), isPullDown ? 1 : adapter.getItemCount() / PAGE_SIZE + 1, PAGE_SIZE, null, 0,
                orderMark, null, statusFilter, mtopResultListener);
    }

    @Override
    public void initViewContent(View contentView, Bundle savedInstanceState) {
        super.initViewContent(contentView, savedInstanceState);
        setOnViewStateButtonListener(mtopResultListener);
        // moniterListener is an inherited field; the scroll listener put there receives this
        // fragment.
        moniterListener = new OrderListScrollListener(this);
    }

    @Override
    public void onEventListener(String action) {
        // The empty-state button switches to the home app with the main tab, film tab and film
        // list all set to index 0; every other action goes to the superclass.
        if (action.equals("EmptyDataViewState")) {

            Bundle bundle = new Bundle();

            bundle.putInt("KEY_MAIN_TAB", 0);

            bundle.putInt("KEY_MAIN_TAB_FILM", 0);

            bundle.putInt("KEY_MAIN_TAB_FILM_LIST", 0);

            try {
                MovieApplication.loadPackageProperties().getServiceManager().a(MovieAppId.PRODUCT, MovieAppId.HOME, bundle);
            } catch (AppLoadException e) {
                LogCatLog.e(TAG, e);
            }

        } else {
            super.onEventListener(action);
        }
    }

    @Override
    public Bundle onSave(Bundle outState) {
        // Returns null, so this fragment adds nothing to the saved state.
        return null;
    }

    public void loadData(BizOrderInfo info) {
        if (info == null) {
            return;
        }
        // Orders are added in the order the reply gives them; if the list is missing, nothing is
        // added and the end flag stays as it was.
        if (info.bizTicketListMo != null && info.bizTicketListMo.orders != null) {
            List<BizOrdersMo> items = info.bizTicketListMo.orders;
            int count = items.size();
            for (int i = 0; i < count; i++) {
                BizOrdersMo ticketMo = items.get(i);

                String status = ticketMo.fullTicketStatus;
                // The row type depends on biz type and then status. SEAT gives a ticket row, and
                // any other non-empty type gives a presale row. Status UN_PAY picks the unpay
                // variant, which also receives this fragment. For example, "PRESALE" with "UN_PAY"
                // becomes OrderPresaleUnpayItem.
                if (StringUtils.isEmpty(ticketMo.bizType)) {
                    // orders without a biz type are skipped
                } else if (BizOrdersMo.BizType.SEAT.type.equals(ticketMo.bizType)) {
                    if (ProductFullStatus.UN_PAY.status.equals(status)) {
                        adapter.addItem(new OrderTicketUnpayItem(ticketMo, this));
                    } else {
                        adapter.addItem(new OrderTicketItem(ticketMo));
                    }
                } else {
                    // presale
                    if (ProductFullStatus.UN_PAY.status.equals(status)) {
                        adapter.addItem(new OrderPresaleUnpayItem(ticketMo, this));
                    } else {
                        adapter.addItem(new OrderPresaleItem(ticketMo));
                    }
                }
            }
            adapter.notifyDataSetChanged();
            // On the last page pull-up is turned off again, after onDataReceived had turned it on.
            if (info.bizTicketListMo.isEnd) {
                isEnd = true;
                setPullUpEnable(false);
            }
        }

    }

    public void closeOrder(long tborderId, MtopResultListener listener) {
        // The request is tagged with this fragment's hash code, the same tag onDestroyView
        // cancels; the result goes to the caller's listener.
        orderExtService.closeUnpayOrder(hashCode(), tborderId, false, listener);
    }

    /**
     * 获取测试订单数据
     */
    private List<BizOrdersMo> getTestOrderList() {
        // Builds 45 sample orders: each of the 15 statuses below once for a seat, a presale and a
        // group-buy sample, with the status added to the end of the title.
        List<BizOrdersMo> orderList = new ArrayList<BizOrdersMo>();

        String[] allStatus = {"UN_PAY", "PAY_SUCCESS", "CLOSED", "FAILED", "TRADE_SUCCESS", "NOT_OPEN", "CAN_SEAT",
                "NO_SCHEDULE", "LOCKING", "CANNOT_USE", "USED", "REFUNDING", "REFUNDED", "EXPIRED", "INVALID"};

        for (String status : allStatus) {
            BizOrdersMo mo = getTestTicketMo();
            mo.fullTicketStatus = status;
            mo.title = mo.title + status;
            orderList.add(mo);
        }

        for (String status : allStatus) {
            BizOrdersMo mo = getTestPresaleMo();
            mo.fullTicketStatus = status;
            mo.title = mo.title + status;
            orderList.add(mo);
        }

        for (String status : allStatus) {
            BizOrdersMo mo = getTestGroupbuyMo();
            mo.fullTicketStatus = status;
            mo.title = mo.title + status;
            orderList.add(mo);
        }
        return orderList;
    }

    /**
     * 获取电影票类型测试数据
     */
    private BizOrdersMo getTestTicketMo() {
        // A new object is made on every call, so each pass of the loops in getTestOrderList edits
        // its own copy.
        BizOrdersMo ticketMo = new BizOrdersMo();
        ticketMo.count = 2;
        ticketMo.title = "铜雀台";
        ticketMo.cinemaName = "示例影城";
        ticketMo.hallName = "1号厅";
        ticketMo.showTime = 1428041100L;
        ticketMo.amount = 188880;
        ticketMo.nowTime = System.currentTimeMillis();
        ticketMo.payEndTime = ticketMo.nowTime + 900L;
        ticketMo.seatInfo = new ArrayList<String>();
        ticketMo.seatInfo.add("1排21座");
        ticketMo.seatInfo.add("1排22座");
        ticketMo.seatInfo.add("1排22座");
        ticketMo.seatInfo.add("1排22座");
        ticketMo.seatInfo.add("1排22座");
        ticketMo.seatInfo.add("1排22座");
        ticketMo.tbOrderId = 192759063875022L;
        ticketMo.fullTicketStatus = "REFUNDED";
        ticketMo.bizType = "SEAT";
        return ticketMo;
    }

    /**
     * 获取预售类型测试数据
     */
    private BizOrdersMo getTestPresaleMo() {
        BizOrdersMo ticketMo = new BizOrdersMo();
        ticketMo.title = "[兑换]兑换码已上映无排期测试1";
        ticketMo.tbOrderId = 192555457535022L;
        ticketMo.amount = 188880;
        ticketMo.fullTicketStatus = "REFUNDED";
        ticketMo.bizType = "PRESALE";
        return ticketMo;
    }

    /**
     * 获取团购类型测试数据
     */
    private BizOrdersMo getTestGroupbuyMo() {
        BizOrdersMo ticketMo = new BizOrdersMo();
        ticketMo.title = "[团购]团购已上映无排期测试1";
        ticketMo.tbOrderId = 192555457535022L;
        ticketMo.amount = 188880;
        ticketMo.fullTicketStatus = "REFUNDED";
        ticketMo.bizType = "COUPON";
        return ticketMo;
    }

    /**
     * 获取订单列表返回监听
     */
    public class OrderListListener extends MtopResultExtendListener<BizOrderInfo> {

        /**
         * The fragment is passed in as the state view; as an inner class, the listener also reads
         * and changes the fragment's adapter, isPullDown and isLoading.
         */
        public OrderListListener(Context context, StateView view) {
            super(context, view);
        }

        @Override
        public EmptyDataState.EmptyDataStateInfo processEmpty(BizOrderInfo data) {
            // On a pull-down the old rows are removed first. Then the empty item is shown if no
            // rows remain; otherwise the exception item is added at the end. The method returns
            // null and clears isLoading itself.
            if (isPullDown) {
                adapter.clearItems();
            }
            if (adapter.getItemCount() == 0) {
                adapter.addItems(new BaseItem[]{emptyItem});
                adapter.notifyDataSetChanged();
            } else {
                showExcptionItem();
            }
            showViewWithState("CoreViewState");
            isLoading = false;
            return null;
        }

        @Override
        public boolean isDataEmpty(BizOrderInfo data) {
            // A null at any step on the way to the orders, or zero orders, counts as no orders.
            // The empty item is removed first. The reply is then empty only if no rows remain or
            // it came from a pull-down. Example: a load-more returning 0 orders while 10 rows are
            // shown returns false.
            if (data == null || data.bizTicketListMo == null
                    || data.bizTicketListMo.orders == null || data.bizTicketListMo.orders.size() == 0) {// 列表为空时
                if (emptyItem != null && adapter.indexOf((ItemRenderer) emptyItem) >= 0) {
                    adapter.removeAt(adapter.indexOf((ItemRenderer) emptyItem));
                }
                if (adapter.getItemCount() == 0) {
                    return true;
                } else {
                    if (isPullDown) {// 下拉刷新
                        return true;
                    }
                }
            }
            return false;

        }

        @Override
        public void onDataReceived(boolean isCache, BizOrderInfo data) {
            // A cached reply only hides the loading item; rows are loaded only from the non-cache
            // branch.
            hideLoadingItem();
            if (!isCache) {
                if (isPullDown) {
                    adapter.clearItems();
                }
                // The mark is stored before loadData so that the next requestData continues after
                // this page; pull-up is turned on here, and loadData turns it off on the last
                // page.
                orderMark = data.bizTicketListMo.mark;
                setPullUpEnable(true);
                loadData(data);
                isLoading = false;
            }
        }

        @Override
        public void refresh() {
            // The retry path sends the query again with the current mark and isPullDown, without
            // the isLoading check.
            requestData();
        }

        @Override
        public void onFail(int what, int code, String msg) {
            // isLoading is cleared before the superclass handles the failure. If rows are shown
            // and this was not a pull-down, pull-up stops, the exception item is added and the
            // list scrolls to the last position; otherwise only the loading item is hidden.
            isLoading = false;
            super.onFail(what, code, msg);
            if (adapter.getItemCount() > 0 && !isPullDown) {
                setPullUpEnable(false);
                showExcptionItem();
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            } else {
                hideLoadingItem();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result changes nothing, and status "6001" is ignored. Status "9000" refreshes the
        // list for any request code, while force_refresh "true" refreshes it only for request code
        // 101, the order detail request.
        if (null != data) {
            String status = data.getStringExtra("resultStatus");
            String isSuccess = data.getStringExtra("force_refresh");
            if (!"6001".equals(status)) {
                if ("9000".equals(status) || ("true".equals(isSuccess) && requestCode == 101)) {
                    // 支付结果成功，更新列表
                    onRefresh();
                    // 支付成功后跳转到出票页面
                    if (tborderid > 0 && requestCode == 1) {
                        // For request code 1 with a positive saved order id, the ticket is queried
                        // as a SEAT order; the id is then set to -1 so the query runs once for
                        // each id set.
                        productExtService.queryTicketDetail(hashCode(),
                                ProductBizType.SEAT.bizType,
                                String.valueOf(tborderid),
                                "",
                                0, 0,
                                new OrderingStatusListener());
                        tborderid = -1;
                    }
                }
            }
        }
    }

    /**
     * 选座后等待出票结果返回监听
     */
    public class OrderingStatusListener implements MtopResultListener<TicketDetailMo> {
        public OrderingStatusListener() {
        }

        @Override
        public void onPreExecute() {
            // A progress dialog shows while the query runs; onSuccess and onFail both dismiss it.
            getBaseActivity().showProgressDialog(null);
        }

        /**
         * Empty, so cached ticket data does nothing; only onSuccess and onFail act on the result.
         */
        @Override
        public void hitCache(boolean isCache, TicketDetailMo data) {

        }

        @Override
        public void onSuccess(TicketDetailMo data) {
            getBaseActivity().dismissProgressDialog();

            // The success screen opens only when OrderingUtils reports the ticket as paid;
            // otherwise the dialog just closes.
            if (OrderingUtils.isTicketPaid(data)) {
                Intent intent = new Intent(getActivity(), OrderingResultSuccessActivity.class);
                intent.putExtra("KEY_ORDER_PURE_PRESALECODE", false);
                intent.putExtra("KEY_ORDER_RESULT_MO", OrderingUtils.toOrderingResult(data));
                startActivity(intent);
            }

        }

        @Override
        public void onFail(int what, int code, String msg) {
            // A failure only closes the dialog; no message is shown.
            getBaseActivity().dismissProgressDialog();
        }
    }

    public void setCurrenttborderId(long currenttborderId) {
        // Must be called before the payment result arrives, or onActivityResult won't query ticket
        // detail; a value of zero or below also skips the query.
        this.tborderid = currenttborderId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the order service requests tagged with this fragment's hash code, the tag that
        // requestData and closeOrder use.
        orderExtService.cancel(hashCode());
    }

}
