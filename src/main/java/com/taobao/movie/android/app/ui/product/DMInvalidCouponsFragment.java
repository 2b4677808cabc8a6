/*
 * Lists invalid coupons loaded by a DMCouponsPresenter built with 1. It uses the same load,
 * refresh and paging scheme as the usable-coupon list, but has no count callback and no use
 * action. onCreate sets the UT page name and properties, and the view setup triggers the first
 * refresh. Each response flows through setDataContentView, which replaces rows after a refresh or
 * a cached batch and otherwise appends them. Item taps with event 1025 open the detail screen, or,
 * for coupons with callAppUrl, a confirmation dialog that leads to the external app or its
 * download URL.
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
import com.taobao.movie.android.app.ui.product.item.DMCouponItem;
import com.taobao.movie.android.app.vinterface.product.IDMCouponsView;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.component.lcee.LceeLoadingListFragment;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.facade.BizCouponInfo;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;

import java.util.Properties;

import unnamed.AppInstallChecker;
import unnamed.CollectionUtils6;
import unnamed.CouponChangedEvent;
import com.taobao.movie.android.app.presenter.product.DMCouponsPresenter;
import unnamed.ResourceUtils;
import unnamed.StateInfo;
import unnamed.StateViewController;
import unnamed.StatsHub;
import unnamed.UrlHelper;
import unnamed.UtClickHelper;

public class DMInvalidCouponsFragment extends LceeLoadingListFragment<DMCouponsPresenter>
        implements IDMCouponsView {

    /**
     * Set on each onRefresh and cleared by the first batch after it, so that batch replaces the
     * rows while later pages append.
     */
    private boolean needRemoveAllItem;

    /**
     * Records whether the last non-empty batch was cached, so the next batch overwrites those rows
     * instead of adding to them.
     */
    private boolean lastCache = false;

    /**
     * Shared by every DMCouponItem built in setDataContentView.
     */
    private RecyclerExtDataItem.OnItemEventListener<BizCouponsMo> itemListener = new RecyclerExtDataItem.OnItemEventListener<BizCouponsMo>() {

        @Override
        public boolean onEvent(int eventType, BizCouponsMo item, Object extraData) {
            // Returns true for all event types, including those it ignores.
            boolean isProcess = true;
            // 1025: item click opens coupon detail
            if (eventType == 1025) {
                jumpToCouponDetail(item);
            }
            return isProcess;
        }
    };

    public static DMInvalidCouponsFragment newInstance(Bundle arguments) {
        // A null bundle is replaced with an empty one, so the fragment always has arguments set.
        if (arguments == null) {
            arguments = new Bundle();
        }
        DMInvalidCouponsFragment fragment = new DMInvalidCouponsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_invalid_coupons_fragment;
    }

    @Override
    public void initViewContent(View rootView, Bundle savedInstanceState) {
        super.initViewContent(rootView, savedInstanceState);

        onRefresh(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set in onCreate so the page name and page_type "0" are in place before the page is
        // reported.
        setUTPageName("Page_DMInvalidCouponList");
        Properties props = new Properties();
        props.put("page_type", "0");
        this.updateUTPageProperties(props);
        this.setUTPageEnable(true);
    }

    public void onEventMainThread(CouponChangedEvent event) {
        onRefresh(false);
    }

    @Override
    public void setDataContentView(boolean cache, Object data) {
        if (data == null) {
            return;
        }
        BizCouponInfo model = (BizCouponInfo) data;
        // An empty list clears stale rows only after a refresh or a cached batch, then lets
        // showEmpty pick between the empty state and dropping the loading row.
        if (CollectionUtils6.isEmpty(model.couponList)) {
            if (needRemoveAllItem || lastCache) {
                needRemoveAllItem = false;
                adapter.clearItems();
            }
            showEmpty();
            return;
        }
        // 先清空现有的item
        if (needRemoveAllItem || lastCache) {
            needRemoveAllItem = false;
            adapter.clearItems();
        }
        for (BizCouponsMo mo : model.couponList) {
            if (mo != null) {
                // Rows are built with false, where the usable list passes true; null entries are
                // skipped.
                adapter.addItem(new DMCouponItem(mo, false, itemListener));
            }
        }
        lastCache = cache;
    }

    @Override
    public boolean setDataErrorView(boolean cache, int errCode, int errLevel, String msg) {
        // Returns false for every error without touching the views.
        return false;
    }

    @Override
    public void showEmpty() {
        super.showEmpty();

        // The empty state here has only a hint and an image, with no button. When rows are
        // present, only the LoadingItem footer is removed and the adapter notified.
        if (adapter.getItemCount() <= 0) {
            StateViewController stateHelper = getStateHelper();
            StateInfo ec = new StateInfo("EmptyState");
            ec.hint = getString(R.string.mycoupon_empty_invalide_hint);
            ec.showButton = false;
            ec.imageUrl = "https://gw.alicdn.com/tfs/TB1XGfybXT7gK0jSZFpXXaTkpXa-540-540.png";
            ec.showImage = true;
            stateHelper.showState(ec);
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
        // Built with 1; the usable list uses 0.
        return new DMCouponsPresenter(1);
    }

    @Override
    public boolean onLoadMore() {
        presenter.loadMore();
        return true;
    }

    @Override
    public boolean onRefresh(boolean loadMask) {
        // The flag is set before the request so that its response replaces the current rows.
        needRemoveAllItem = true;
        presenter.refresh();
        return true;
    }

    @Override
    public void onRefreshClick() {
        onRefresh(false);
    }

    @Override
    public void jumpToCouponDetail(BizCouponsMo couponsMo) {
        if (couponsMo == null) {
            return;
        }
        //检测到导流的情况
        // 去掉详情页直接出提示框要用户确认跳去外部app，如果已安装直接打开
        if (!TextUtils.isEmpty(couponsMo.callAppUrl)) {
            handleCallApp(couponsMo);
        } else {
            // Values are joined with "" so null fields are sent as the string "null".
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
            // The result for request 1001 goes to the host activity's onActivityResult, not to
            // this fragment.
            getActivity().startActivityForResult(intent, 1001);
        }
    }

    private void handleCallApp(BizCouponsMo data) {
        FragmentActivity activity = getActivity();
        // Only a BaseActivity host shows the dialog; other hosts ignore the tap. Confirm runs
        // launchCallApp, and cancel has no listener.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).alert("温馨提示",
                    ResourceUtils.getFormattedString(R.string.coupon_call_app_alert, "1".equals(data.callAppType) ? "大麦APP" : "支付宝-电影演出小程序"),
                    "确定", (dialog, which) -> launchCallApp(data, dialog, which),
                    "取消", null);
        }
    }

    private void launchCallApp(BizCouponsMo data, DialogInterface dialog, int which) {
        // Starts from downLoadUrl and switches to callAppUrl with the no-alert parameter only when
        // callAppType is "1" or "2" and the matching app is installed. For example, "1" with that
        // app missing keeps downLoadUrl and logs type "url".
        String url = data.downLoadUrl;
        String type;
        if ("1".equals(data.callAppType) && AppInstallChecker.isDamaiAppInstalled()) {//大麦 跳去大麦
            type = "app";
            url = UrlHelper.addNoAlertParam(data.callAppUrl);
        } else if ("2".equals(data.callAppType) && AppInstallChecker.isAlipayInstalled()) { //跳去支付宝
            type = "app";
            url = UrlHelper.addNoAlertParam(data.callAppUrl);
        } else {
            type = "url";
        }
        // Logged before navigation, even when the URL is empty and nothing opens.
        UtClickHelper.buildClickCat(StatsHub.INSTANCE, "DMCouponsItemClick", "dmcouponsitem.dbutton")
                .putArgs("type", type, "callAppType", data.callAppType)
                .send();
        if (!TextUtils.isEmpty(url)) {
            MovieNavigator.canOpenUrl(getActivity(), url);
        }
    }

    /**
     * Left empty; itemListener here acts only on 1025, so coupon use is never triggered from this
     * list.
     */
    @Override
    public void jumpToCouponUse(BizCouponsMo mo) {

    }

}
