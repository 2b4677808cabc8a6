/*
 * Shows a paged list of extension coupons supplied by ExtCouponsPresenter and opens a coupon's
 * detail when its row reports an event. A full reload starts when the view is built, on any
 * CouponChangedEvent, and on the retry click; load-more pages go through the same presenter.
 * Results come back through setDataContentView, where the needRemoveAllItem and lastCache flags
 * decide whether the incoming coupons replace the current rows or are appended. The EventBus is
 * registered in initViewContent and unregistered in onDestroyView, and AppManager is set up in
 * onAttach and cleared in onDestroy.
 */
package com.taobao.movie.android.app.ui.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.presenter.product.ExtCouponsPresenter;
import com.taobao.movie.android.app.product.ui.activity.ExtDiscountDetailActivity;
import com.taobao.movie.android.app.ui.product.item.ExtCouponItem;
import com.taobao.movie.android.app.vinterface.product.IExtCouponsView;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.lcee.LceeLoadingListFragment;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.facade.ExtCouponInfo;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;

import de.greenrobot.event.EventBus;

import unnamed.AppManager;
import unnamed.CouponChangedEvent;
import unnamed.CollectionUtils6;
import unnamed.StateInfo;
import unnamed.StateViewController;

/**
 * 我的-失效扩展优惠券列表
 */
public class ExtInvalidCouponsFragment extends LceeLoadingListFragment<ExtCouponsPresenter> implements IExtCouponsView {

    /**
     * Set by each refresh so the next delivered result replaces the rows instead of appending;
     * cleared once that result is applied.
     */
    private boolean needRemoveAllItem;
    /**
     * Returns true for every event, so each one counts as handled, but only the two listed IDs
     * navigate.
     */
    private RecyclerExtDataItem.OnItemEventListener<BizCouponsMo> itemListener = new RecyclerExtDataItem.OnItemEventListener<BizCouponsMo>() {
        @Override
        public boolean onEvent(int eventID, BizCouponsMo data, Object extra) {
            // row click / use events of the coupon item
            if (eventID == 1025 || eventID == 1026) {
                jumpToExtCouponDetail(data);
            }
            return true;
        }
    };

    /**
     * A null bundle becomes an empty one, so setArguments always receives a Bundle.
     */
    public static ExtInvalidCouponsFragment newInstance(Bundle data) {
        if (data == null) {
            data = new Bundle();
        }
        ExtInvalidCouponsFragment fragment = new ExtInvalidCouponsFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_invalid_coupons_fragment;
    }

    @Override
    public void initViewContent(View rootView, Bundle data) {
        super.initViewContent(rootView, data);
        // The initial load runs here with isUseCacheFirst false, which onRefresh ignores anyway.
        EventBus.getDefault().register(this);
        onRefresh(false);
    }

    @Override
    public ExtCouponsPresenter createPresenter() {
        return new ExtCouponsPresenter(1);
    }

    @Override
    public void jumpToCouponUse(BizCouponsMo couponMo) {

    }

    @Override
    public void jumpToExtCouponDetail(BizCouponsMo bizMo) {
        if (bizMo == null){
            return ;
        }
        // Type 14 or a useH5Detail coupon opens detailUrl through the navigator; any other coupon
        // starts the detail activity with "code" and "productid" extras. The click is tracked in
        // both branches.
        if (bizMo.type == 14 || bizMo.useH5Detail){
            MovieNavigator.canOpenUrl(getActivity(), bizMo.detailUrl);
        } else {
            Intent intent = new Intent(getActivity(), ExtDiscountDetailActivity.class);
            intent.putExtra("code", bizMo.code);
            intent.putExtra("productid", bizMo.productId);
            startActivity(intent);
        }
        onUTButtonClick("MVExtCouponRowClick", "code", bizMo.code, "productId", bizMo.productId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppManager.init(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUTPageName("Page_MVInvalidExtCouponList");
        setUTPageEnable(true);
    }

    @Override
    public void onDestroy() {
        AppManager.getInstance().clear();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any coupon change triggers a full reload, dropping the current rows when the result arrives.
     */
    public void onEventMainThread(CouponChangedEvent event) {
        onRefresh(false);
    }

    @Override
    public boolean onLoadMore() {
        // needRemoveAllItem is left untouched, so a loaded page is appended unless the previous
        // result was cache-only.
        presenter.loadMore();
        return true;
    }

    @Override
    public boolean onRefresh(boolean isUseCacheFirst) {
        // The flag is set before the request starts so the result it produces clears the old rows.
        needRemoveAllItem = true;
        presenter.refresh();
        return true;
    }

    @Override
    public void onRefreshClick() {
        onRefresh(false);
    }

    /**
     * True when the last non-empty result was cache-only; the next non-empty result then clears
     * first, so cached rows are replaced rather than duplicated.
     */
    private boolean lastCache = false;

    @Override
    public void setDataContentView(boolean isOnlyCache, Object key) {
        if (key == null) {
            return;
        }
        // The key must be an ExtCouponInfo, otherwise this cast throws ClassCastException.
        ExtCouponInfo requestMo = (ExtCouponInfo) key;
        if(CollectionUtils6.isEmpty(requestMo.coupons)){
            // Rows are only cleared for a pending refresh; an empty load-more page keeps them and
            // leaves lastCache unchanged.
            if (needRemoveAllItem) {
                needRemoveAllItem = false;
                adapter.clearItems();
            }
            showEmpty();
        }else {
            // Example: a cache result adds 5 rows and sets lastCache; the network result then
            // clears them and adds fresh rows with lastCache false, and later pages append.
            if (needRemoveAllItem || lastCache) {
                needRemoveAllItem = false;
                adapter.clearItems();
            }
            for (int i = 0, size = requestMo.coupons.size(); i < size; i++) {
                BizCouponsMo itemMo = requestMo.coupons.get(i);
                // Null entries are skipped, so the row count can be lower than the list size.
                if (itemMo != null) {
                    ExtCouponItem itemItem = new ExtCouponItem(itemMo, false, itemListener);
                    adapter.addItem(itemItem);
                }
            }
            lastCache = isOnlyCache;
        }
    }

    @Override
    public boolean setDataErrorView(boolean isOnlyCache, int key, int requestType, String msg) {
        // Returning false for every error leaves error display to the base class.
        return false;
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // The empty state appears only with no rows; otherwise, such as after an empty later page,
        // just the loading footer is removed.
        if (adapter.getItemCount() <= 0) {
            StateViewController sc = getStateHelper();
            StateInfo stateInfo = new StateInfo("EmptyState");
            stateInfo.message = getString(R.string.mycoupon_empty_invalide_hint);
            stateInfo.showButton = false;
            stateInfo.imageUrl = "https://gw.alicdn.com/tfs/TB1XGfybXT7gK0jSZFpXXaTkpXa-540-540.png";
            stateInfo.showImage = true;
            sc.showState(stateInfo);
        } else {
            // ** 列表显示上拉提示，此提示可移除
            int index = adapter.indexOfItem(LoadingItem.class);
            if (index >= 0) {
                adapter.removeItem(index);
                adapter.notifyItemRemoved(index);
            }
        }
    }

}
