/*
 * Shows a paged list of coupons loaded by a DMCouponsPresenter built with 0, and sends each tap
 * either to a use action or to a detail screen. A refresh sets needRemoveAllItem before asking the
 * presenter to reload, and can come from the view setup, the retry button or a CouponChangedEvent
 * on the EventBus. setDataContentView then either replaces or appends DMCouponItem rows, depending
 * on that flag and on whether the previous batch came from cache. When a coupon carries
 * callAppUrl, both tap paths show a confirmation dialog and then open an external app or a
 * download URL instead of a local page. The available count is forwarded to an optional
 * DiscountCountCallback.
 */
package com.taobao.movie.android.app.ui.product;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.product.ui.activity.DiscountDetailActivity;
import com.taobao.movie.android.app.product.ui.activity.MyInvalidCouponsActivity;
import com.taobao.movie.android.app.ui.product.item.DMCouponItem;
import com.taobao.movie.android.app.vinterface.product.IDMCouponsView;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.component.lcee.LceeLoadingListFragment;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.facade.BizCouponInfo;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;

import de.greenrobot.event.EventBus;

import unnamed.AppInstallChecker;
import unnamed.CollectionUtils6;
import unnamed.CouponChangedEvent;
import com.taobao.movie.android.app.presenter.product.DMCouponsPresenter;
import unnamed.EventTracker;
import unnamed.ResourceUtils;
import unnamed.StateInfo;
import unnamed.StatsHub;
import unnamed.UrlHelper;
import unnamed.UtClickHelper;

public class DMCouponsFragment extends LceeLoadingListFragment<DMCouponsPresenter>
        implements IDMCouponsView {
    /**
     * Set by every onRefresh and cleared by the first batch that follows, so only the first page
     * after a refresh replaces the list while later load-more pages append.
     */
    private boolean needRemoveAllItem;    // 是否需要在填充数据前清空item

    /**
     * Method reference to onItemEvent, shared by every DMCouponItem this fragment creates.
     */
    private RecyclerExtDataItem.OnItemEventListener<BizCouponsMo> itemListener = this::onItemEvent;

    /**
     * True when the last non-empty batch came from cache, so the next batch replaces those rows.
     * For example, a cached page arrives, then a network page with cache=false clears it and
     * redraws, setting this back to false so a later load-more page appends.
     */
    private boolean lastCache = false;
    /**
     * Null when the no-argument constructor is used, in which case counts are never reported.
     */
    private DiscountCountCallback mCountCallback;

    public DMCouponsFragment(DiscountCountCallback mCountCallback) {
        this.mCountCallback = mCountCallback;
    }

    public DMCouponsFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dm_coupons_layout;
    }

    @Override
    public void initViewContent(View rootView, Bundle savedInstanceState) {
        super.initViewContent(rootView, savedInstanceState);
        // Paired with the unregister in onDestroyView, so CouponChangedEvent reaches
        // onEventMainThread only while the view exists.
        EventBus.getDefault().register(this);
        initBottomBtn(rootView);

        // Starts the first load as soon as the view is set up.
        onRefresh(false);
    }

    private void initBottomBtn(View rootView) {
        rootView.findViewById(R.id.product_couponlist_check_invalid_coupon_btn).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpToInvalidCouponsListPage();
                    }
                });
    }

    private void jumpToInvalidCouponsListPage() {
        Intent intent = new Intent(getContext(), MyInvalidCouponsActivity.class);
        intent.putExtra("COUPON_PAGE_TYPE", "DAMAI");//大麦域名的券
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this the bus would keep this fragment registered and keep calling
        // onEventMainThread after its view is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any coupon change reloads from the first page, so the next batch replaces all rows.
     */
    public void onEventMainThread(CouponChangedEvent event) {
        onRefresh(false);
    }

    @Override
    public void setDataContentView(boolean cache, Object data) {
        // A null payload leaves the list and the state views as they are.
        if (data == null) {
            return;
        }
        BizCouponInfo model = (BizCouponInfo) data;
        // On an empty list, stale rows are cleared only when a refresh is pending or the shown
        // rows came from cache. showEmpty then decides between the empty state and just dropping
        // the loading row, and the count callback is not called.
        if (CollectionUtils6.isEmpty(model.couponList)) {
            if (needRemoveAllItem || lastCache) {
                needRemoveAllItem = false;
                adapter.clearItems();
            }
            showEmpty();
            return;
        }
        int availableCount = model.availableCount;
        // Only a positive count is reported, so the callback keeps its last value when the server
        // returns 0.
        if (availableCount > 0) {
            if (mCountCallback != null) {
                mCountCallback.onCouponCountUpdated(availableCount);
            }
        }
        // 先清空现有的item
        if (needRemoveAllItem || lastCache) {
            needRemoveAllItem = false;
            adapter.clearItems();
        }
        // Null entries are skipped; each coupon becomes a DMCouponItem with the flag true and the
        // shared itemListener.
        for (BizCouponsMo mo : model.couponList) {
            if (mo != null) {
                adapter.addItem(new DMCouponItem(mo, true, itemListener));
            }
        }
        lastCache = cache;
    }

    @Override
    public boolean setDataErrorView(boolean cache, int errCode, int errLevel, String msg) {
        // Returns false for every error without changing any view.
        return false;
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // With no rows left, the empty state is shown with its image, hint and a button to the
        // invalid list. Otherwise rows exist from earlier pages, so only the trailing LoadingItem
        // is removed and the adapter is told, which ends the load-more footer.
        if (adapter.getItemCount() <= 0) {
            StateInfo ec = new StateInfo("EmptyState");
            ec.hint = getString(R.string.mycoupon_empty_hint);
            ec.imageUrl = "https://gw.alicdn.com/tfs/TB1XGfybXT7gK0jSZFpXXaTkpXa-540-540.png";
            ec.showImage = true;
            ec.showButton = true;
            ec.buttonText = "查看无效券";
            ec.buttonClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logs the empty-state button tap before navigating.
                    onUTButtonClick("ExpireCouponClick");
                    jumpToInvalidCouponsListPage();
                }
            };
            getStateHelper().showState(ec);
        } else {
            int loadMoreIndex = adapter.indexOfItem(LoadingItem.class);
            if (loadMoreIndex >= 0) {
                adapter.removeItem(loadMoreIndex);
                adapter.notifyItemRemoved(loadMoreIndex);
            }
        }
    }
    @Override
    public DMCouponsPresenter createPresenter() {
        // Built with 0; the invalid-coupon fragment builds the same presenter with 1.
        return new DMCouponsPresenter(0);
    }

    @Override
    public boolean onLoadMore () {
        presenter.loadMore();
        return true;
    }

    @Override
    public boolean onRefresh(boolean loadMask) {
        // Set before the request, so the response that answers it clears the old rows.
        needRemoveAllItem = true;
        presenter.refresh();
        return true;
    }
    // 1027 triggers coupon use, 1025 opens coupon detail
    private boolean onItemEvent(int eventType, BizCouponsMo item, Object extraData) {
        // Returns true for every event type, including ones neither branch handles.
        boolean isProcess = true;
        if (eventType == 1027) {
            jumpToCouponUse(item);
        } else if (eventType == 1025) {
            jumpToCouponDetail(item);
        }
        return isProcess;
    }
    private void handleCallApp(BizCouponsMo data) {
        FragmentActivity activity = getActivity();
        // The dialog is shown only when the host is a BaseActivity; any other host ignores the
        // tap. Confirm runs launchCallApp, and cancel has no listener.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).alert("温馨提示",
                    ResourceUtils.getFormattedString(R.string.coupon_call_app_alert,"1".equals(data.callAppType)?"大麦APP":"支付宝-电影演出小程序"),
                    "确定", (dialog, which) -> launchCallApp(data, dialog, which),
                    "取消", null);
        }
    }
    private void launchCallApp(BizCouponsMo data, DialogInterface dialog, int which) {
        // downLoadUrl is the fallback and stays in use unless the app chosen by callAppType "1" or
        // "2" is installed. For example, type "2" with that app absent gives type "url" and opens
        // downLoadUrl.
        String url = data.downLoadUrl;
        String type;
        if ("1".equals(data.callAppType) && AppInstallChecker.isDamaiAppInstalled()){//大麦 跳去大麦
            type = "app";
            url = UrlHelper.addNoAlertParam(data.callAppUrl);
        }else if ("2".equals(data.callAppType) && AppInstallChecker.isAlipayInstalled()){ //跳去支付宝
            type = "app";
            url = UrlHelper.addNoAlertParam(data.callAppUrl);
        }else {
            type = "url";
        }
        // The click is logged with the chosen route even when no URL ends up being opened.
        UtClickHelper.buildClickCat(StatsHub.INSTANCE, "DMCouponsItemClick", "dmcouponsitem.dbutton")
                .putArgs("type", type,"callAppType",data.callAppType)
                .send();
        // The chosen URL may be empty, in which case nothing opens.
        if (!TextUtils.isEmpty(url)) {
            MovieNavigator.canOpenUrl(getActivity(), url);
        }
    }
    @Override
    public void onRefreshClick() {
        onRefresh(false);
    }

    @Override
    public void jumpToCouponUse(BizCouponsMo couponsMo) {
        if (couponsMo == null) {
            return;
        }
        // Coupons with callAppUrl always go through the confirmation dialog, which logs its own
        // click, so the tracking below covers only the local URL route.
        if(!TextUtils.isEmpty(couponsMo.callAppUrl)){
            handleCallApp(couponsMo);
        }else{
            EventTracker.trackEvent(StatsHub.INSTANCE, "DMCouponsItemClick", "dmcouponsitem.dbutton");
            if (!TextUtils.isEmpty(couponsMo.url)) {
                MovieNavigator.canOpenUrl(getActivity(), couponsMo.url);
            }
        }

    }
    @Override
    public void jumpToCouponDetail(BizCouponsMo couponsMo) {
        if (couponsMo == null) {
            return;
        }
        //检测到导流的情况 去掉详情页直接出提示框要用户确认跳去外部app，如果已安装直接打开
        if (!TextUtils.isEmpty(couponsMo.callAppUrl)) {
            handleCallApp(couponsMo);
        } else {
            // Fields are joined with "" so numeric or null values are sent as strings, with null
            // becoming "null".
            UtClickHelper.buildClickCat(StatsHub.INSTANCE, "CouponRowClick", "couponrow.dbutton")
                    .putArgs("target", couponsMo.target + "",
                            "type", couponsMo.type + "",
                            "qualificationType", couponsMo.qualificationType + "",
                            "activityId", couponsMo.activityId,
                            "code", couponsMo.code)
                    .setRealTime(true)
                    .send();
            Intent intent = new Intent(getActivity(), DiscountDetailActivity.class);
            intent.putExtra("KEY_COUPONSMO", couponsMo);
            intent.putExtra("KEY_COUPON_DESCRIPTION", couponsMo.description);
            intent.putExtra("coupon_detail_tab_type", DiscountDetailActivity.TabType.TYPE_PERFORM.type);
            // Started from the host activity, so the result for request 1001 arrives in the
            // activity's onActivityResult, not in this fragment's.
            getActivity().startActivityForResult(intent, 1001);
        }
    }
}
