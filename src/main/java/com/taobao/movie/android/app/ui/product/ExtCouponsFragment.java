/*
 * Shows the user's external coupons as a list fed by ExtCouponsPresenter, turning each coupon into
 * an ExtCouponItem row and routing row clicks to either a web detail page or a native detail
 * activity. onRefresh marks the next result as a replacement by setting needRemoveAllItem, and
 * setDataContentView or showEmpty consume that flag; results from load-more append instead. The
 * action button from the responses drives both the bottom get-coupon button and the buttons of the
 * empty state. EventBus registration in initViewContent is undone in onDestroyView, and a
 * CouponChangedEvent in between reloads the list.
 */
package com.taobao.movie.android.app.ui.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.presenter.product.ExtCouponsPresenter;
import com.taobao.movie.android.app.product.ui.activity.ExtDiscountDetailActivity;
import com.taobao.movie.android.app.product.ui.activity.MyCouponsActivity;
import com.taobao.movie.android.app.product.ui.activity.MyInvalidCouponsActivity;
import com.taobao.movie.android.app.ui.product.item.ExtCouponItem;
import com.taobao.movie.android.app.vinterface.product.IExtCouponsView;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.lcee.LceeLoadingListFragment;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.facade.ExtCouponInfo;
import com.taobao.movie.android.integration.product.model.BizCouponsListMo;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;

import de.greenrobot.event.EventBus;

import unnamed.AppManager;
import unnamed.CollectionUtils;
import unnamed.CouponChangedEvent;
import unnamed.Logger;
import unnamed.ResourceUtils;
import unnamed.StateInfo;
import unnamed.UtClickHelper;
import unnamed.UtTracker;

public class ExtCouponsFragment extends LceeLoadingListFragment<ExtCouponsPresenter> implements
        IExtCouponsView {

    /**
     * Taken from the first response that carries an action button and never replaced after that.
     */
    private BizCouponsListMo.ActionButton mActionButtonMo;

    private IconFontTextView mGetCouponBtn;

    private View mCheckInvalidCouponBtn;

    /**
     * Set by each onRefresh and cleared once a result has replaced the rows, so load-more results,
     * which leave it false, are appended.
     */
    private boolean needRemoveAllItem;

    /**
     * Handed to every ExtCouponItem; it returns true for every event, including the ones it does
     * not act on.
     */
    private RecyclerExtDataItem.OnItemEventListener<BizCouponsMo> itemListener = new RecyclerExtDataItem.OnItemEventListener<BizCouponsMo>() {
        @Override
        public boolean onEvent(int eventType, BizCouponsMo data, Object extra) {
            boolean ret = true;
            // 1025 / 1026: item click events that open the coupon detail
            if (eventType == 1025
                    || eventType == 1026) {
                jumpToExtCouponDetail(data);
            }
            return ret;
        }
    };
    /**
     * Records whether the last delivered page came from cache, so the next page replaces those
     * rows instead of adding a second copy after them.
     */
    private boolean lastCache = false;

    @Override
    public int getLayoutId() {
        return R.layout.mycoupons_fragment;
    }

    @Override
    public void initViewContent(View mContentView, Bundle savedInstanceState) {
        super.initViewContent(mContentView, savedInstanceState);
        // Paired with the unregister in onDestroyView, so reload events are only handled while the
        // view exists.
        EventBus.getDefault().register(this);
        initBottomBtn(mContentView);
        // The first load goes through onRefresh, so its result replaces the list rather than
        // appending.
        onRefresh(false);
    }

    private void initBottomBtn(View view) {
        mGetCouponBtn = view.findViewById(R.id.product_couponlist_get_ticket_btn);
        mCheckInvalidCouponBtn = view.findViewById(R.id.product_couponlist_check_invalid_coupon_btn);
        mCheckInvalidCouponBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToInvalidCouponsListPage();
            }
        });
    }

    @Override
    public void jumpToExtCouponDetail(BizCouponsMo mo) {
        if (mo == null) return;
        // Type 14 or useH5Detail opens detailUrl through the navigator; any other coupon opens the
        // native detail activity with its code and product id as extras. The click is tracked
        // after either path.
        if (mo.type == 14 || mo.useH5Detail) {
            MovieNavigator.canOpenUrl(getActivity(), mo.detailUrl);
        } else {
            Intent i = new Intent(getActivity(), ExtDiscountDetailActivity.class);
            i.putExtra("code", mo.code);
            i.putExtra("productid", mo.productId);
            startActivity(i);
        }
        //点击
        UtClickHelper.buildClickCat(UtTracker.instance, "MVExtCouponRowClick", "mvextcouponrow.dbutton")
                .withParams(
                        "code", mo.code,
                        "productId", mo.productId
                ).enable(true).send();
    }

    /**
     * Intentionally does nothing for this list.
     */
    @Override
    public void jumpToCouponUse(BizCouponsMo mo) {
    }

    private void jumpToGetCouponPage() {
        // Needs both usingUrl and actionTitle; if either is empty the click does nothing and no
        // tracking event is sent.
        if (mActionButtonMo != null && !TextUtils.isEmpty(mActionButtonMo.usingUrl) && !TextUtils.isEmpty(mActionButtonMo.actionTitle)) {
            onUTButtonClick("CouponGetClick");
            MovieNavigator.canOpenUrl(getContext(), mActionButtonMo.usingUrl);
        }
    }

    private void jumpToInvalidCouponsListPage() {
        Intent intent = new Intent(getContext(), MyInvalidCouponsActivity.class);
        // Tracking is sent after the activity is started.
        intent.putExtra("COUPON_PAGE_TYPE", "EXT");
        startActivity(intent);
        onUTButtonClick("ExpireCouponClick");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // AppManager is initialised on attach and released in onDestroy, which brackets the
        // fragment's whole lifetime.
        AppManager.init(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUTPageName("Page_MVExtCouponList");
        setUTPageEnable(true);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().release();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * greenrobot EventBus calls methods with this name on the main thread; the reload goes through
     * onRefresh so the old rows are replaced.
     */
    public void onEventMainThread(CouponChangedEvent event) {
        onRefresh(false);
    }

    @Override
    public boolean setDataErrorView(boolean fromCache, int retCode, int httpCode, String msg) {
        return false;
    }

    @Override
    public void setDataContentView(boolean fromCache, Object data) {
        // The cast assumes the presenter always delivers an ExtCouponInfo.
        if (data == null) return;
        ExtCouponInfo extCouponInfo = (ExtCouponInfo) data;
        // Captured before the empty check so that an empty first result can still offer the
        // get-coupon button.
        if (extCouponInfo.actionButton != null && this.mActionButtonMo == null) {
            this.mActionButtonMo = extCouponInfo.actionButton;
        }

        // An empty coupon list after a refresh clears the current rows before the empty state is
        // shown.
        if (CollectionUtils.isEmpty(extCouponInfo.coupons)) {
            // Rows are cleared only when a refresh is pending; an empty load-more page keeps the
            // existing rows, and showEmpty then only removes the loading item.
            if (needRemoveAllItem) {
                needRemoveAllItem = false;
                adapter.clearItems();
            }
            showEmpty();
            return;
        }
        refreshBtns();
        // The tab title is updated only when the host is MyCouponsActivity and the count is
        // positive; for example, availableCount 3 formats mycoupons_title_ext with 3 for the
        // tabIndexExt tab.
        if (extCouponInfo.availableCount > 0 && getActivity() instanceof MyCouponsActivity) {
            MyCouponsActivity mAc = (MyCouponsActivity) getActivity();
            mAc.setPageTitleNum(mAc.tabIndexExt,
                    getString(R.string.mycoupons_title_ext, extCouponInfo.availableCount));
        }

        if (extCouponInfo.actionButton != null && this.mActionButtonMo == null) {
            this.mActionButtonMo = extCouponInfo.actionButton;
            refreshBtns();
        }
        //内容显示
        if (needRemoveAllItem || lastCache) {
            // For example, a cached page arrives first (lastCache becomes true), then the network
            // page with fromCache false clears those rows, adds its own, and sets lastCache back
            // to false so that later load-more pages append.
            needRemoveAllItem = false;
            adapter.clearItems();
        }
        for (int i = 0, size = extCouponInfo.coupons.size(); i < size; i++) {
            BizCouponsMo mo = extCouponInfo.coupons.get(i);
            // Null entries are skipped instead of producing empty rows.
            if (mo == null) {
                continue;
            }
            ExtCouponItem item = new ExtCouponItem(mo, true, itemListener);
            adapter.addItem(item);
        }

        // Stored after the rows are added, so it only affects the next delivery.
        this.lastCache = fromCache;
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // When rows already exist, as after an empty load-more page, only the trailing loading
        // item is removed and the coupons stay; the full empty state is shown only for an empty
        // adapter.
        if (adapter.getItemCount() > 0) {
            // A negative index means there is no loading item to remove.
            int fI = adapter.indexOfItem(LoadingItem.class);
            if (fI >= 0) {
                adapter.removeItem(fI);
                adapter.notifyItemRemoved(fI);
            }
        } else {
            StateInfo mInfo = new StateInfo("EmptyState");
            mInfo.message = getString(R.string.mycoupon_empty_hint);
            mInfo.imageUrl = "https://gw.alicdn.com/tfs/TB1XGfybXT7gK0jSZFpXXaTkpXa-540-540.png";
            mInfo.showImage = true;
            //展示获券
            if (mActionButtonMo != null && !TextUtils.isEmpty(mActionButtonMo.actionTitle)) {
                //左侧
                mInfo.showLeftButton = true;
                mInfo.leftButtonText = mActionButtonMo.actionTitle;
                mInfo.leftButtonListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpToGetCouponPage();
                    }
                };
                //右侧
                mInfo.showRightButton = true;
                mInfo.rightButtonText = "查看无效券";
                mInfo.rightButtonListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpToInvalidCouponsListPage();
                    }
                };

            } else {//只展示一个查看无效券
                //左侧
                mInfo.showLeftButton = true;
                mInfo.leftButtonText = "查看无效券";
                mInfo.leftButtonListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpToInvalidCouponsListPage();
                    }
                };
            }

            getStateHelper().showState(mInfo);
        }
    }


    @Override
    public boolean onRefresh(boolean fromswitch) {
        // The flag is set before the request so that whatever comes back replaces the current
        // rows.
        needRemoveAllItem = true;
        presenter.refresh();
        return true;
    }

    @Override
    public boolean onLoadMore() {
        // needRemoveAllItem is not set here, so the page is appended unless the previous page came
        // from cache.
        presenter.loadMore();
        return true;
    }

    @Override
    public void onRefreshClick() {
        onRefresh(false);
    }

    private void refreshBtns() {
        // The button is hidden when there is no action button or it has no title.
        if (mGetCouponBtn == null || mActionButtonMo == null || TextUtils.isEmpty(mActionButtonMo.actionTitle)) {
            mGetCouponBtn.setVisibility(View.GONE);
            return;
        }

        mGetCouponBtn.setText(getString(R.string.product_coupon_get_coupon, mActionButtonMo.actionTitle));

        // Default colour, which is kept when buttonColor is empty or fails to parse.
        int mainColor = getResources().getColor(R.color.color_tpp_primary_main_title);
        try {
            if (!TextUtils.isEmpty(mActionButtonMo.buttonColor)) {
                String color = mActionButtonMo.buttonColor;
                // Six characters are read as RRGGBB; otherwise characters 6 to 8 are taken as
                // alpha and moved to the front, so "FF5500CC" becomes "#CCFF5500". Any other
                // length under 8 throws in substring, the catch logs it, and the default colour
                // stays. Characters past the eighth are ignored.
                if (color.length() == 6) {
                    String strAlpha = "";
                    String strRgb = color.substring(0, 6);
                    mainColor = ResourceUtils.parseColor("#"+strAlpha+strRgb);
                } else {
                    String strAlpha = color.substring(6, 8);
                    String strRgb = color.substring(0, 6);
                    mainColor = ResourceUtils.parseColor("#"+strAlpha+strRgb);
                }
            }
        } catch (Exception e) {
            Logger.e("MyCouponsFragment", e.toString());
        }
        mGetCouponBtn.setTextColor(mainColor);

        mGetCouponBtn.setVisibility(View.VISIBLE);
        // A new listener is attached on each call, and jumpToGetCouponPage checks usingUrl again
        // at click time.
        mGetCouponBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToGetCouponPage();
            }
        });
    }

    @Override
    public ExtCouponsPresenter createPresenter() {
        return new ExtCouponsPresenter(0);
    }
}
