/*
 * Shows the user's orders as a list of tickets and sale goods, and handles paying for them,
 * opening their details and deleting them. A refresh sets needRemoveAllItem and asks the presenter
 * for data; setDataContentView turns each BizOrdersMo into an item class chosen by business type
 * and status, and ItemListener sends the items' events back to the handler methods by event id.
 * Deleting takes several steps: a long press stores selectedItem and opens the context menu,
 * choosing from the menu reaches showDeleteDialog, confirming calls the presenter, and
 * orderDeleteSuccess then removes the row through deleteItem. The fields selectedItem and
 * lastCache, and the inherited needRemoveAllItem, carry state between these calls.
 */
package com.taobao.movie.android.app.ui.product;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import com.taobao.movie.android.app.order.ui.activity.OrderingResultSuccessActivity;
import com.taobao.movie.android.app.presenter.product.MyTicketsPresenter;
import com.taobao.movie.android.commonui.component.lcee.LceeItemListFragment;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.facade.BizOrderInfo;
import com.taobao.movie.android.integration.product.model.BizOrdersMo;
import com.taobao.movie.android.integration.product.model.ProductBizType;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.integration.profile.model.SimpleVO;

import unnamed.AdapterItem;
import unnamed.BaseListItem;
import unnamed.PayStatusChecker;
import unnamed.TicketStatusUtil;
import unnamed.ListStateConfig;
import unnamed.FfBannerItem;
import unnamed.TicketAllowItem;
import unnamed.TicketDisAllowItem;
import unnamed.OrderAllowItem;
import unnamed.OrderDisAllowItem;
import unnamed.PopcornOnSaleItem;
import unnamed.PopcornSoldOutItem;
import unnamed.OrderListView;
import unnamed.MainTabNavigator;
import unnamed.SaleGoodsNavigator;
import unnamed.ActivityUtils;
import unnamed.ImageLoader2;
import unnamed.ListUtils;
import unnamed.DensityUtils;
import unnamed.AppLogger;
import unnamed.ToastUtils;

public class MyTicketsFragment extends LceeItemListFragment<MyTicketsPresenter> implements OrderListView {
    /**
     * Set by showLongClickMenu just before the context menu opens, then read and cleared in
     * onContextItemSelected.
     */
    private BaseListItem selectedItem;

    /**
     * True when the last batch shown came from cache, so the next setDataContentView call takes
     * the same adapter.a() path as a pending refresh.
     */
    private boolean lastCache = false;

    /**
     * Sends item events to handlers by numeric id: 4097 to 4100 come from seat-order items and
     * 12289 to 12292 from sale-goods items, with both groups sharing the pay, timeout and
     * long-press handlers. Every id, including an unknown one, returns true.
     */
    private BaseListItem.ItemEventListener ItemListener = new BaseListItem.ItemEventListener() {
        @Override
        public boolean onEvent(int eventId, Object data, Object obj) {
            switch (eventId) {
                case 4097:
                    jumpToTicketDetail((BizOrdersMo) data);
                    break;
                case 4098:
                    ticketPay((BizOrdersMo) data);
                    break;
                case 4099:
                    ticketTimeOut((BaseListItem) obj);
                    break;
                case 4100:
                    showLongClickMenu((BaseListItem) obj);
                    break;
                // 点击电影票务顶部消息通知
                case 8193:
                    onUTButtonClick("TopNoticeClick");
                    SimpleVO mo = (SimpleVO) data;
                    MainTabNavigator.a(getActivity(), mo.url);
                    break;
                case 12289:
                    jumpToSaleGoodsDetail((BizOrdersMo) data);
                    break;
                case 12290:
                    // The tracking event needs the order id, so it is sent only for non-null data,
                    // while ticketPay runs in either case.
                    if (data != null) {
                        onUTButtonClick("SaleGoodsUnpayClick", "orderId", ((BizOrdersMo) data).tbOrderId);
                    }
                    ticketPay((BizOrdersMo) data);
                    break;
                case 12291:
                    ticketTimeOut((BaseListItem) obj);
                    break;
                case 12292:
                    showLongClickMenu((BaseListItem) obj);
                    break;
            }
            return true;
        }
    };

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        // Runs in onCreate, so the state helper has its list configuration before initViewContent
        // and the first showState call.
        getStateHelper().a(new ListStateConfig());
    }

    @Override
    public void initViewContent(View rootView, Bundle savedInstanceState) {
        super.initViewContent(rootView, savedInstanceState);
        recyclerView.setPadding(0, DensityUtils.b(8.0f),0,0);
        // With clipping turned off, rows scroll through the 8-unit top padding instead of being
        // cut off at its edge.
        recyclerView.setClipToPadding(false);
        recyclerView.setItemViewCacheSize(0);
        // The context menu belongs to the whole RecyclerView and has a single entry, so the order
        // it acts on comes from selectedItem and not from the menu info.
        recyclerView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View paramView, ContextMenu.ContextMenuInfo paramContextMenuInfo) {
                menu.add("删除");
            }
        });
        // The first load takes the same path as a pull-to-refresh, so needRemoveAllItem is set
        // before any data arrives.
        onRefresh(false);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Any item picked from the menu leads here. Clearing selectedItem stops a later menu from
        // acting on a row that is stale or already removed.
        if (selectedItem != null && selectedItem.getData() != null && selectedItem.getData() instanceof BizOrdersMo) {
            showDeleteDialog((BizOrdersMo) selectedItem.getData());
            selectedItem = null;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void setDataContentView(boolean isCache, Object data) {
        BizOrderInfo bizOrderInfo = (BizOrderInfo) data;
        // An empty result returns before needRemoveAllItem is cleared. After a refresh that finds
        // no orders, the flag is still true, and showEmpty relies on it.
        if (bizOrderInfo == null || ListUtils.a(bizOrderInfo.orders)) {
            return;
        }
        // The flag is cleared on first use, so later load-more pages of the same refresh are
        // appended without running adapter.a().
        if (needRemoveAllItem||lastCache) {
            needRemoveAllItem = false;
            adapter.a();
        }
        // The banner is added only when it has a URL and the adapter's b(FfBannerItem.class)
        // lookup returns a negative value.
        if (bizOrderInfo.ffBannerVo != null && !TextUtils.isEmpty(bizOrderInfo.ffBannerVo.url)) {
            if (adapter.b(FfBannerItem.class) < 0) {
                AdapterItem ffBannerItem = new FfBannerItem(bizOrderInfo.ffBannerVo, ItemListener);
                adapter.a(ffBannerItem);
            }
        }

        int orderSize = bizOrderInfo.orders.size();
        for (int i = 0; i < orderSize; i++) {
            BizOrdersMo order = bizOrderInfo.orders.get(i);
            // Seat orders pass through two checks on fullTicketStatus: TicketStatusUtil.a picks an
            // Allow or DisAllow item and TicketStatusUtil.c picks an Order or Ticket item. For
            // example, a true and c false gives TicketAllowItem. Orders with any other bizType are
            // skipped.
            if (BizOrdersMo.BizType.SEAT.type.equals(order.bizType)) {
                BaseListItem baseListItem ;
                if (TicketStatusUtil.a(order.fullTicketStatus)) {
                    if (TicketStatusUtil.c(order.fullTicketStatus)) {
                        // 场
                        baseListItem = new OrderAllowItem(order, ItemListener);
                        AppLogger.a("MyTickets","orderAllow");
                    } else { // 票
                        baseListItem = new TicketAllowItem(order, ItemListener);
                        AppLogger.a("MyTickets","ticketAllow");
                    }
                } else {
                    if (TicketStatusUtil.c(order.fullTicketStatus)) {
                        // 场
                        baseListItem = new OrderDisAllowItem(order, ItemListener);
                        AppLogger.a("MyTickets","orderDisAllow");
                    } else {
                        // 票
                        baseListItem = new TicketDisAllowItem(order, ItemListener);
                        AppLogger.a("MyTickets","ticketDisAllow");
                    }
                }
                adapter.a(baseListItem);
            } else if (BizOrdersMo.BizType.POPCORN.type.equals(order.bizType)) {
                // Sale-goods orders become an on-sale or sold-out item depending on
                // TicketStatusUtil.b(saleStatus).
                BaseListItem baseListItem = TicketStatusUtil.b(order.saleStatus) ? new PopcornOnSaleItem(order, ItemListener) : new PopcornSoldOutItem(order, ItemListener);
                adapter.a(baseListItem);
            }
        }
        // Stored after rendering, so this value decides how the next batch is handled.
        lastCache=isCache;
    }

    @Override
    public boolean setDataErrorView(boolean isCache, int handleType, int nextPage, String errorCode) {
        getBaseActivity().dismissProgressDialog();
        return false;
    }

    @Override
    public void showEmpty() {
        // The empty state is shown when there are no rows, or when a refresh returned nothing and
        // left needRemoveAllItem set. The presenter null check lets the banner value be skipped
        // before a presenter exists.
        if (adapter.getItemCount() <= 0 || needRemoveAllItem) {
            getStateHelper().showState(new ListStateConfig.StateBuilder(
                    null == presenter ? null : presenter.getFfBannerVo())
                    .a(getString(R.string.order_list_empty_hint))
                    .d(false)
                    .a(R.drawable.ticket_unpay_empty)
                    .a(true));
        }
        super.showEmpty();
    }

    @Override
    public boolean onRefresh(boolean byPull) {
        // Set before the request so the next non-empty batch starts the list over instead of
        // appending to old rows.
        needRemoveAllItem = true;
        presenter.doRefresh();
        return true;
    }

    @Override
    public boolean onLoadMore() {
        return presenter.doLoadMore();
    }

    @Override
    public MyTicketsPresenter createPresenter() {
        return new MyTicketsPresenter();
    }

    @Override
    public void onRefreshClick() {
        // When the state helper's b() equals "EmptyState", the button opens the main tab screen
        // with values 1/0/0 in the bundle. In any other state it reloads the list.
        if (null != getStateHelper() && "EmptyState".equals(getStateHelper().b())) {
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_MAIN_TAB", 1);
            bundle.putInt("KEY_MAIN_TAB_FILM", 0);
            bundle.putInt("KEY_MAIN_TAB_FILM_LIST", 0);
            MainTabNavigator.a(this, bundle);
        } else {
            onRefresh(false);
        }
    }

    public void ticketTimeOut(BaseListItem baseItem) {
        if (!ActivityUtils.a(this)) return;
        // A negative index means the item is no longer in the adapter, so nothing is removed.
        // notifyItemRemoved keeps the RecyclerView's animation in step with the removal.
        int index = adapter.a((AdapterItem) baseItem);
        if (index >= 0) {
            adapter.a(index);
            adapter.notifyItemRemoved(index);
        }
    }

    public void ticketPay(BizOrdersMo bizOrderMo) {
        // The click is tracked before the presenter starts payment; onPaySuccess or onPayFail
        // reports the outcome.
        onUTButtonClick("Pay_Button");
        presenter.ticketPay(bizOrderMo);
    }

    @Override
    public void onPaySuccess(String resultStatus) {
        onUTButtonClick("Pay_Result", "resultStatus", ImageLoader2.a().c(resultStatus));
        // Reloads the list after a successful payment so the order is drawn with its new status.
        onRefresh(false);
    }

    @Override
    public void onPayFail(String resultStatus) {
        // A failed payment is only tracked, and the list stays as it is.
        onUTButtonClick("Pay_Result", "resultStatus", resultStatus);
    }

    @Override
    public void checkTicketPayStatus(TicketDetailMo ticketMo,boolean query) {
        // The success screen opens only when PayStatusChecker.a(ticketMo) is true. The "from"
        // extra is left out when the host activity was started with clearfrom set to true.
        if (PayStatusChecker.a(ticketMo)) {
            Intent intent = new Intent(getActivity(), OrderingResultSuccessActivity.class);
            intent.putExtra("KEY_ORDER_PURE_PRESALECODE", false);
            intent.putExtra("KEY_ORDER_RESULT_MO", PayStatusChecker.a(ticketMo, query));
            if (!getActivity().getIntent().getBooleanExtra("clearfrom", false)){
                intent.putExtra("from", "unpay");
            }
            startActivity(intent);
        }
    }

    @Override
    public void checkSaleGoodsPayStatus(SaleGoodsDetailMo mo) {
        // At most one of the two navigations happens. When neither check passes, nothing opens.
        if (PayStatusChecker.a(mo)) {
            SaleGoodsNavigator.b(getActivity(), mo.tbOrderId);
        } else if (PayStatusChecker.b(mo)) {
            SaleGoodsNavigator.e(getActivity(), mo.tbOrderId);
        }
    }

    public void jumpToTicketDetail(BizOrdersMo orderItem) {
        Intent intent = new Intent(getActivity(), TicketDetailActivity.class);
        intent.putExtra("orderId", orderItem.tbOrderId);
        intent.putExtra("biztype", orderItem.bizType);
        // valueOf throws on a status name that is not a ProductFullStatus constant. The exception
        // is swallowed, so the detail screen still opens, just without the status extra.
        try {
            if (!TextUtils.isEmpty(orderItem.fullTicketStatus)) {
                intent.putExtra("KEY_ORDER_STATUS", ProductFullStatus.valueOf(orderItem.fullTicketStatus));
            }
        } catch (Exception e) {
        }
        // Both detail screens use request code 102, and onActivityResult does not check the
        // request code.
        startActivityForResult(intent, 102);
    }

    public void jumpToSaleGoodsDetail(BizOrdersMo orderItem) {
        if (orderItem != null) {
            Intent intent = new Intent(getActivity(), SaleGoodsDetailActivity.class);
            intent.putExtra("orderid", orderItem.tbOrderId);
            startActivityForResult(intent, 102);
            // A null order is ignored, and the click is tracked only after the activity has been
            // started.
            onUTButtonClick("SaleGoodsItemClick", "orderId", orderItem.tbOrderId);
        }
    }

    public void showLongClickMenu(BaseListItem item) {
        selectedItem = item;
        recyclerView.showContextMenu();
    }

    public void showDeleteDialog(BizOrdersMo mo) {
        if (!ActivityUtils.a(this)) return;
        if (null == mo) return;
        // Sale-goods orders go straight to confirmation. Ticket orders are tracked, then need a
        // non-empty order id and a parsable status before the dialog opens.
        if (TextUtils.equals(mo.bizType, BizOrdersMo.BizType.POPCORN.type)) {
            showConfirmDeleteDialog(mo.bizType, mo.tbOrderId);
        } else {
            onUTButtonClick("DeleteTicketClick", "orderId", mo.tbOrderId);

            if (TextUtils.isEmpty(mo.tbOrderId)) {
                return;
            }
            ProductFullStatus fullStatus;
            try {
                // A null status makes valueOf throw NullPointerException, which this catch also
                // handles by logging and returning.
                fullStatus = ProductFullStatus.valueOf(mo.fullTicketStatus);
            } catch (Exception e) {
                AppLogger.a(e);
                return;
            }

            // When TicketStatusUtil.c rejects the status, the text from TicketStatusUtil.d becomes
            // the failure reason and no delete request is sent.
            if (!TicketStatusUtil.c(fullStatus)) {
                String errorMsg = TicketStatusUtil.d(fullStatus);
                showDeleteFailAlertDialog(mo.bizType, mo.tbOrderId, errorMsg);
                return;
            }
            showConfirmDeleteDialog(mo.bizType, mo.tbOrderId);
        }
    }

    @Override
    public void orderDeleteSuccess(int bizType, String orderId) {
        if (!ActivityUtils.a(this)) return;
        //删除成功
        getBaseActivity().toast("删除成功", 0);
        deleteItem(orderId);
    }

    private void deleteItem(String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        // Using the size taken before the loop is fine because the loop breaks right after
        // removing the first match.
        int adapterSize = adapter.getItemCount();
        for (int i = 0; i < adapterSize; i++) {
            BaseListItem item = adapter.b(i);
            Object object = item.getData();
            if (object != null && object instanceof BizOrdersMo) {
                if (orderId.equals(((BizOrdersMo) object).tbOrderId)) {
                    adapter.a(i);
                    adapter.notifyItemRemoved(i);
                    break;
                }
            }
        }
        // For example, with 9 rows, deleting one leaves 8 and nothing is loaded, while deleting a
        // second leaves 7, below 8, which calls onLoadMore. With 0 rows left, hasData is set to
        // false and a refresh runs, which can end in the empty state.
        if (adapter.getItemCount() == 0) {
            presenter.setHasData(false);
            onRefresh(false);
        } else if(adapter.getItemCount() < 8){
            onLoadMore();
        }
    }

    @Override
    public void orderDeleteFail(int bizType, String orderId, int errorCode, String errorMsg) {
        if (!ActivityUtils.a(this)) return;
        if (bizType == ProductBizType.POPCORN.bizType) {
            // For sale goods, only these four error codes show an alert with the server's message.
            // Every other code, and every failure of another business type, shows a generic toast.
            if (errorCode == 136026 || errorCode == 136027 || errorCode == 136028 || errorCode == 136029) {
                showDeleteFailAlertDialog(BizOrdersMo.BizType.POPCORN.type, orderId, errorMsg);
            } else {
                ToastUtils.a("删除失败，请稍后再试");
            }
        } else {
            ToastUtils.a("删除失败，请稍后再试");
        }

    }

    @Override
    public void showProgressDialog(String toastMsg) {
        getBaseActivity().showProgressDialog(toastMsg);
    }

    @Override
    public void dismissProgressDialog() {
        getBaseActivity().dismissProgressDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The force_refresh extra must be the string "true", and the request code is ignored. When
        // an order id comes back, only that row is removed; otherwise the whole list is reloaded.
        if (data != null && "true".equals(data.getStringExtra("force_refresh"))) {
            String orderId = data.getStringExtra("orderid");
            if (TextUtils.isEmpty(orderId)) {
                onRefresh(false);
            } else {
                deleteItem(orderId);
            }
        }
    }

    public void showConfirmDeleteDialog(final String bizType, final String orderId) {
        String msgStr = null;
        if (TextUtils.equals(bizType, BizOrdersMo.BizType.POPCORN.type)) {
            msgStr = getString(R.string.salegoods_detail_delete_confirm);
        } else {
            msgStr = getString(R.string.product_detail_delete_confirm);
        }

        getBaseActivity().alert("", msgStr, getString(R.string.OK),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Confirming sends the delete request for the matching business type. Only
                        // ticket deletions are tracked in this handler.
                        if (TextUtils.equals(bizType, BizOrdersMo.BizType.POPCORN.type)) {
                            presenter.deleteHistorySalesGoods(orderId);
                        } else {
                            presenter.deleteHistoryTicket(orderId);
                            onUTButtonClick("DeleteTicketPopupClick", "buttonType", "confirm", "orderId", orderId);
                        }
                    }
                }, getString(R.string.Cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onUTButtonClick("DeleteTicketPopupClick", "buttonType", "cancel", "orderId", orderId);
                    }
                }, false);
        // Tracks that the dialog was shown, whichever button is pressed afterwards.
        onUTButtonClick("DeleteTicketPopup", "orderId", orderId);
    }

    public void showDeleteFailAlertDialog(final String bizType, String orderId, final String msgStr) {
        String msg = null;
        // Sale goods show the server message as it is. Tickets wrap it in the
        // product_detail_delete_confirm2 format. Either type falls back to its own fixed text when
        // the message is empty.
        if (TextUtils.equals(bizType, BizOrdersMo.BizType.POPCORN.type)) {
            String popcornStr = getString(R.string.salegoods_detail_delete_confirm3);
            msg = TextUtils.isEmpty(msgStr) ? popcornStr : msgStr;
        } else {
            String ticketStr = getString(R.string.product_detail_delete_confirm3);
            msg = TextUtils.isEmpty(msgStr) ? ticketStr : getString(R.string.product_detail_delete_confirm2, msgStr);
        }
        // The alert has one acknowledge button that only dismisses it; the second button's text
        // and listener are null.
        getBaseActivity().alert("", msg, getString(R.string.known),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, null, null, false);
        // Tracked under the same event for both business types.
        onUTButtonClick("ForbidDeleteTicket", "orderId", orderId);
    }
}
