/*
 * Shows the user's coupons as a paged pull-down list fetched through a located product service,
 * with each coupon rendered as a usable or unusable item depending on its status. A refresh asks
 * for page one with caching on and no mark, and load-more derives the next page from the current
 * item count and sends the mark from the last response. Each response goes to the inner listener,
 * which appends items, sets whether more pages exist and picks an empty or failure state. The
 * EventBus registration made when the view is built is undone, and pending requests are cancelled
 * by this fragment's hashCode, when the view is destroyed.
 */
package com.taobao.movie.android.app.product.ui.fragment;

import unnamed.ServiceLocator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.taobao.movie.android.app.product.ui.activity.DiscountDetailActivity;
import com.taobao.movie.android.app.product.ui.fragment.item.MyCouponItemAllow;
import com.taobao.movie.android.app.product.ui.fragment.item.MyCouponItemDisallow;
import com.taobao.movie.android.app.product.ui.util.FragmentTracker;
import com.taobao.movie.android.app.product.ui.util.ProductUtil;
import com.taobao.movie.android.app.product.ui.util.RefreshEvent;
import com.taobao.movie.android.common.listener.MtopListListener;
import com.taobao.movie.android.commonui.component.PullDownListFragment;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.facade.BizCouponInfo;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;
import com.taobao.movie.android.integration.product.service.ProductExtService;
import com.taobao.movie.combolist.component.ComboItem;
import com.taobao.movie.combolist.list.IUpdateList;
import com.taobao.movie.combolist.recyclerview.RecyclerViewComboList;
import com.taobao.movie.shawshank.service.ShawshankServiceManager;
import com.taobao.movie.statemanager.manager.StateChanger;
import com.taobao.movie.statemanager.state.SimpleProperty;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 我的优惠券
 */
public class MyCouponsFragment extends PullDownListFragment {

    /**
     * Serves both as the requested page size and as the divisor that turns the item count into a
     * page number.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Passed unchanged as the status filter of every coupon query.
     */
    private static final int statusFilter = 2;
    private boolean needCache = true;
    /**
     * Paging token copied from the latest response; cleared on refresh and sent back on load-more.
     */
    private String mark = null;

    private ProductExtService productExtService;
    private MyCouponListener mtopResultListener;
    private BizCouponInfo bizCouponInfo;
    private FragmentTracker tracker = new FragmentTracker();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productExtService = (ProductExtService) ServiceLocator.getService(ProductExtService.class.getName());
        tracker.appendTag("onCreate_productExtService_Creator");
        // The fragment itself is handed in as both the state changer and the list updater the
        // listener drives.
        mtopResultListener = new MyCouponListener(getActivity(), this, this);
        mtopResultListener.setNotUseCache(false);
    }

    @Override
    public void initViewContent(View self, Bundle savedInstanceState) {
        super.initViewContent(self, savedInstanceState);
        setStateEventListener(mtopResultListener);
        // Registration is paired with the unregister in onDestroyView, so RefreshEvents only
        // arrive while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onRefresh() {
        mark = null;
        needCache = true;
        // Tells the listener whether the list already holds items before the request goes out.
        if (adapter.getItemCount() > 0) {
            mtopResultListener.setHasData(true);
        } else {
            mtopResultListener.setHasData(false);
        }
        // Always page 1 with a null mark; hashCode() tags the request so onDestroyView can cancel
        // it.
        productExtService.queryCouponList(hashCode(), needCache, 1, PAGE_SIZE, null, statusFilter, mtopResultListener);
        tracker.appendTag("onRefresh_productExtService_queryCouponList");
        return true;
    }

    @Override
    public boolean onLoadMore() {
        needCache = false;
        if (adapter.getItemCount() > 0) {
            mtopResultListener.setHasData(true);
        } else {
            mtopResultListener.setHasData(false);
        }
        // Integer division gives the next page, for example 20 items gives 20 / 10 + 1 = 3 and 25
        // items also gives 3.
        productExtService.queryCouponList(hashCode(), needCache, adapter.getItemCount() / PAGE_SIZE + 1, PAGE_SIZE, mark, statusFilter, mtopResultListener);
        tracker.appendTag("onLoadMore_productExtService_queryCouponList");
        return true;
    }

    /**
     * 查看券详情
     *
     * @param bizCouponsMo 点击item的实体
     */
    public void onItemClick(BizCouponsMo bizCouponsMo) {
        Intent intent = new Intent(getActivity(), DiscountDetailActivity.class);
        intent.putExtra("KEY_COUPONSMO", bizCouponsMo);
        // bizCouponInfo holds the latest response, so the description passed on comes from the
        // last page loaded.
        intent.putExtra("KEY_COUPON_DESCRIPTION", bizCouponInfo.bizCouponsListMo.description);
        getActivity().startActivity(intent);
    }

    public void onEvent(RefreshEvent refreshEvent) {
        // Any posted RefreshEvent reloads from the first page.
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the same hashCode tag as the queries, so only this fragment's requests are
        // cancelled.
        productExtService.cancel(hashCode());
        tracker.appendTag("onDestroyView_productExtService_cancel");
        EventBus.getDefault().unregister(this);
    }

    /**
     * 加载我的优惠券
     */
    private void loadMyTickets(BizCouponInfo bizCouponInfo) {
        // Kept for onItemClick, which reads the list description from it.
        this.bizCouponInfo = bizCouponInfo;
        final ArrayList<BizCouponsMo> fCodeList = bizCouponInfo.bizCouponsListMo.fCodeList;
        // Saved before items are added so the next onLoadMore continues from this response.
        mark = bizCouponInfo.bizCouponsListMo.mark;
        if (fCodeList != null && fCodeList.size() > 0) {
            for (int i = 0, size = fCodeList.size(); i < size; i++) {
                final BizCouponsMo bizCouponsMo = fCodeList.get(i);
                final ComboItem myCouponItem;
                // Coupons whose status ProductUtil reports as usable get the allow item; all
                // others get the disallow item.
                if (ProductUtil.isFcodeUsable(bizCouponsMo.status)) {
                    myCouponItem = new MyCouponItemAllow(bizCouponsMo, bizCouponInfo.bizCouponsListMo.description);
                } else {
                    myCouponItem = new MyCouponItemDisallow(bizCouponsMo, bizCouponInfo.bizCouponsListMo.description);
                }
                // Items are appended to what the adapter already holds.
                adapter.addItem(myCouponItem);
            }
        }
        // The end flag from the response decides whether load-more stays enabled.
        if (bizCouponInfo.bizCouponsListMo.end) {
            getComboList().setHasMore(false);
        } else {
            getComboList().setHasMore(true);
        }
    }

    public class MyCouponListener extends MtopListListener<BizCouponInfo> {
        public MyCouponListener(Context context, StateChanger stateChanger, IUpdateList updateList) {
            super(context, stateChanger, updateList);
        }

        @Override
        public SimpleProperty processEmpty(BizCouponInfo data) {

            // When the fragment is no longer added, the tracker tags are reported and null is
            // returned, so no empty state is shown.
            if (isAdded() == false) {
                tracker.appendTag("processEmpty_isAdded_false");
                tracker.report();
                return null;
            }

            SimpleProperty simpleProperty = null;
            getComboList().finishLoading();
            // Only coupon items are counted, so other rows in the adapter do not hide the empty
            // state.
            int itemCounts = adapter.countItems(MyCouponItemAllow.class, MyCouponItemDisallow.class);
            // With coupons already listed, null is returned and the existing list stays visible.
            if (itemCounts <= 0) {
                simpleProperty = new SimpleProperty("EmptyState")
                        .setTitle(getString(R.string.mycoupon_empty_hint))
                        .setShowButton(false)
                        .setImageResource(R.drawable.coupon_empty_img)
                        .setShowImage(true);
            }
            return simpleProperty;
        }

        @Override
        public boolean isDataEmpty(BizCouponInfo data) {
            // Data counts as empty when any level is null or the coupon list has no entries.
            return data == null
                    || data.bizCouponsListMo == null
                    || data.bizCouponsListMo.fCodeList == null
                    || data.bizCouponsListMo.fCodeList.size() == 0;
        }

        @Override
        public void onDataReceived(boolean success, BizCouponInfo data) {
            // Switches to the core state before the items are added.
            showState("CoreState");
            loadMyTickets(data);
        }

        @Override
        public void refresh() {
            MyCouponsFragment.this.refresh();
        }

        @Override
        public void onFail(int errCode, int code, String msg) {
            if (isAdded() == false) {
                tracker.appendTag("onFail_isAdded_false");
                tracker.report();
                return;
            }

            super.onFail(errCode, code, msg);
            // With items already shown, a load-fail footer is shown and the list scrolls to the
            // last item so the footer is in view.
            if (adapter.getItemCount() > 0) {
                getComboList().showLoadFail();
                ((RecyclerViewComboList) getComboList()).getRecyclerView().scrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }

}
