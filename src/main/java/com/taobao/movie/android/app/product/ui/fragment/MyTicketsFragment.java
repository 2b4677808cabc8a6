/*
 * A paged list screen of a user's tickets. A pull-down refresh or a scroll to the bottom sends a
 * ticket list query through the product service. The inner listener receives the reply and hands
 * it to loadMyTickets, which turns each ticket into a list row chosen by business type and
 * availability. The paging cursor (ticketRequestMark) and the merged-groupbuy flag are fields
 * shared by both query paths and the listener. Requests are tagged with the fragment's hashCode,
 * so they can be cancelled when the view is destroyed.
 */
package com.taobao.movie.android.app.product.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pnf.dex2jar;
import com.taobao.movie.android.common.listener.MtopListListener;
import com.taobao.movie.android.commonui.component.PullDownListFragment;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.facade.BizTicketInfo;
import com.taobao.movie.android.integration.product.model.BizTicketMo;
import com.taobao.movie.android.integration.product.service.ProductExtService;

import java.util.List;

import unnamed.MarginItem;
import unnamed.AvailableGroupbuyItem;
import unnamed.UnavailableGroupbuyItem;
import unnamed.PresaleTicketItem;
import unnamed.DisallowTicketItem;
import unnamed.TicketItem2;
import unnamed.TicketItemDisallowed;
import unnamed.ProductUtils;
import unnamed.UnusedStub;
import unnamed.LoginHelper;
import unnamed.ConfigHelper;
import unnamed.BaseListItem;
import unnamed.DataLoadListener;
import com.taobao.movie.combolist.recyclerview.RecyclerViewComboList;
import unnamed.ShawshankServiceRegistry;
import unnamed.StateView;
import unnamed.StateParams;
import unnamed.EventBus2;

public class MyTicketsFragment extends PullDownListFragment {

    /**
     * Used both as the requested page size and as the divisor that turns the current row count
     * into the next page number.
     */
    private static final int  PAGE_SIZE        = 10;
    private       ProductExtService productExtService;
    /**
     * Server paging cursor. It is cleared on refresh and once the server reports the end, and
     * otherwise set from each reply.
     */
    private       String            ticketRequestMark;
    private final int
                                    statusFilter = 2;
    private MyTicketsListener mtopResultListener;
    /**
     * Kept as a string because it is passed to the query as a string. It is re-read from config
     * before every refresh.
     */
    private       String              mergedGroupbuyEnable = "false";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        super.onCreate(savedInstanceState);
        setUTPageEnable(true);
        productExtService = (ProductExtService) ShawshankServiceRegistry.getService(ProductExtService.class.getName());
        mtopResultListener = new MyTicketsListener(getActivity(), this, this);
        // Passing false leaves caching on, so onDataReceived can be called with isCache true.
        mtopResultListener.setNotUseCache(false);
        refreshMergedGroupbuyEnable();
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        super.initViewContent(view, savedInstanceState);
        // The listener doubles as the state-view event handler, so state page actions go through
        // its refresh override.
        setStateEventListener(mtopResultListener);
        // Paired with the unregister in onDestroyView.
        EventBus2.getInstance().register(this);
    }

    @Override
    public boolean onRefresh() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // A refresh always starts from page 1 without a cursor, even if an earlier load left one.
        ticketRequestMark = null;
        if (adapter.getItemCount() > 0) {// 下拉刷新，有数据的时候不显示状态页
            mtopResultListener.setHasData(true);
        } else {
            mtopResultListener.setHasData(false);
        }
        // Re-read before the query so a config change takes effect on the next refresh.
        refreshMergedGroupbuyEnable();
        productExtService
                .queryBizTicketList(hashCode(), true, 1, PAGE_SIZE, 0, ticketRequestMark, null, statusFilter,
                        mergedGroupbuyEnable, null, LoginHelper.getInstance().getCurrentUser().userId, mtopResultListener);
        return true;
    }

    @Override
    public boolean onLoadMore() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if (adapter.getItemCount() > 0) {// 加载更多不显示状态页面
            mtopResultListener.setHasData(true);
        } else {
            mtopResultListener.setHasData(false);
        }
        // 页码
        int pageNum = adapter.countItemsOfTypes(TicketItem2.class, TicketItemDisallowed.class, PresaleTicketItem.class,
                DisallowTicketItem.class, AvailableGroupbuyItem.class, UnavailableGroupbuyItem.class) / PAGE_SIZE + 1;
        productExtService.queryBizTicketList(hashCode(), false, pageNum, PAGE_SIZE, 0, ticketRequestMark, null, statusFilter,
                mergedGroupbuyEnable, null, LoginHelper.getInstance().getCurrentUser().userId, mtopResultListener);
        return true;
    }

    private void refreshMergedGroupbuyEnable() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // Falls back to "false" when the config key is absent.
        mergedGroupbuyEnable = ConfigHelper.getConfigString("mergedGroupbuyEnable", "false");
    }

    @Override
    public void onDestroyView() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        super.onDestroyView();
        // Cancels any query still in flight, using the same hashCode tag passed to
        // queryBizTicketList.
        productExtService.cancel(hashCode());
        EventBus2.getInstance().unregister(this);
    }


    public void onEvent(UnusedStub wantToBuyChangeEvent) {
        refresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // A result with no intent is ignored.
        if (data == null)
            return;
        String isForceRefresh = data.getStringExtra("force_refresh");
        // Only the exact string "true" triggers a reload. A missing extra compares as unequal, so
        // it does nothing.
        if ("true".equals(isForceRefresh)) {
            refresh();
        }

    }

    private void loadMyTickets(BizTicketInfo bizTicketInfo) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        final List<BizTicketMo> myTicketList = bizTicketInfo.bizTicketListMo.tickets;
        BaseListItem baseListItem;
        if (myTicketList != null && myTicketList.size() > 0) {
            // The spacer row is added only when the list is empty, so it appears once at the top
            // and not before each later page.
            if (adapter.getItemCount() == 0) {
                adapter.addItem(new MarginItem(null));
            }
            int size = myTicketList.size();
            for (int i = 0; i < size; i++) {
                final BizTicketMo item = myTicketList.get(i);
                // Tickets that are null or have an empty bizType are skipped without adding a row.
                if (item == null || TextUtils.isEmpty(item.bizType)) {
                    continue;
                }
                // Reset on each pass so that a bizType matching none of the three branches adds no
                // row, instead of repeating the previous ticket's row.
                baseListItem = null;
                if (item.bizType.equals(BizTicketMo.BizType.SEAT.type)) {
                    if (ProductUtils.isAvailableProductStatus(item.fullTicketStatus)) {
                        baseListItem = new TicketItem2(this, item);
                    } else {
                        baseListItem = new TicketItemDisallowed(this, item);
                    }
                } else if (item.bizType.equals(BizTicketMo.BizType.COUPON.type)) {
                    if (ProductUtils.isAvailableProductStatus(item.fullTicketStatus)) {
                        baseListItem = new AvailableGroupbuyItem(this, item);
                    } else {
                        baseListItem = new UnavailableGroupbuyItem(this, item);
                    }
                } else if (item.bizType.equals(BizTicketMo.BizType.PRESALE.type)) {
                    if (ProductUtils.isAvailableProductStatus(item.fullTicketStatus)) {
                        baseListItem = new PresaleTicketItem(this, item);
                    } else {
                        baseListItem = new DisallowTicketItem(this, item);
                    }
                }
                if (baseListItem != null) {
                    adapter.addItem(baseListItem);
                }
            }
        }
        // When the server reports the last page, load-more is switched off and the cursor is
        // cleared. Otherwise the next onLoadMore sends this mark.
        if (bizTicketInfo.bizTicketListMo.isEnd) {
            getComboList().setLoadMoreEnabled(false);
            ticketRequestMark = null;
        } else {
            ticketRequestMark = bizTicketInfo.bizTicketListMo.mark;
        }
    }

    public class MyTicketsListener extends MtopListListener<BizTicketInfo> {

        public MyTicketsListener(Context context, StateView stateView, DataLoadListener dataLoadListener) {
            super(context, stateView, dataLoadListener);
        }

        @Override
        public boolean isDataEmpty(BizTicketInfo data) {
            // Checked in null-safe order. A missing wrapper, list or an empty list all count as
            // empty.
            if (data == null || data.bizTicketListMo == null || data.bizTicketListMo.tickets == null || data.bizTicketListMo.tickets.size() == 0) {
                return true;
            }
            return false;
        }

        @Override
        public StateParams processEmpty(BizTicketInfo data) {
            dex2jar.b(dex2jar.a() ? 1 : 0);
            // The empty placeholder page is shown only when nothing is listed yet. If rows already
            // exist, the load-more spinner is stopped, the normal content state is kept, and null
            // is returned so no state page appears.
            if (adapter.getItemCount() == 0) {
                return new StateParams("EmptyState")
                        .setTitle(getString(R.string.myticket_empty_hint)).setButtonVisible(false)
                        .setImageRes(R.drawable.ticket_unpay_empty).setImageVisible(true);
            } else {
                getComboList().onLoadMoreComplete();
                showState("CoreState");
            }
            return null;
        }

        @Override
        public void onDataReceived(boolean isCache, BizTicketInfo data) {
            dex2jar.b(dex2jar.a() ? 1 : 0);
            if (!isCache) {
                // Network replies set the cursor and re-enable load-more first. loadMyTickets then
                // turns load-more off again if this page is the last.
                ticketRequestMark = data.bizTicketListMo.mark;
                getComboList().setLoadMoreEnabled(true);
                loadMyTickets(data);
            } else {
                // Cached data replaces the whole list rather than appending to it.
                adapter.clearItems();
                loadMyTickets(data);
            }

        }

        @Override
        public void refresh() {
            // Routes the state-view retry action back to the fragment's own refresh.
            MyTicketsFragment.this.refresh();
        }


        @Override
        public void onFail(int tag, int code, String message) {
            dex2jar.b(dex2jar.a() ? 1 : 0);
            super.onFail(tag, code, message);
            // This block runs only when rows exist and no refresh is running, which means a failed
            // load-more. Paging is stopped and the list is scrolled to its last row, so the user
            // stays where the list ended.
            if (adapter.getItemCount() > 0) {
                if (!getComboList().isRefreshing()) {
                    getComboList().setLoadMoreEnabled(false);
                    getComboList().onLoadMoreComplete();
                    ((RecyclerViewComboList) getComboList()).getRecyclerView().scrollToPosition(adapter.getItemCount() - 1);
                }
            }
        }

        public StateParams processReturnCode(int retCode) {
            dex2jar.b(dex2jar.a() ? 1 : 0);
            StateParams state = null;
            // Codes 40000, 40001 and any unlisted code produce the same system-failure page. Only
            // 70003 gets its own message. Every branch uses the same retry button text.
            switch (retCode) {
                case 40000:
                case 40001:
                    state = new StateParams("ExceptionState").setTitle(
                            context.getString(R.string.error_system_failure)).setButtonTextLegacy(
                            context.getString(R.string.error_network_btn));
                    break;
                case 70003:
                    state = new StateParams("ExceptionState").setTitle(
                            context.getString(R.string.error_message_70003)).setButtonTextLegacy(
                            context.getString(R.string.error_network_btn));
                    break;
                default:
                    state = new StateParams("ExceptionState").setTitle(
                            context.getString(R.string.error_system_failure)).setButtonTextLegacy(
                            context.getString(R.string.error_network_btn));
                    break;
            }
            return state;
        }
    }
}
