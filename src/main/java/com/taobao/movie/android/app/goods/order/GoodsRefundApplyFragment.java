/*
 * Runs the goods refund application screen as a list with an amount heading, an amount row, a
 * reason heading and the reason rows. createPresenter builds a RefundPresenter from the fragment
 * arguments. The presenter feeds data back through showContentView and showReasons, and it also
 * receives the user's actions: reason taps arrive through onReasonSelected and go to selectReason,
 * and the apply button calls confirmRefund. Errors with return codes 136020 to 136025 replace the
 * default error view with a non-retryable state and broadcast a goods-detail refresh.
 */
package com.taobao.movie.android.app.goods.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taobao.movie.android.app.presenter.order.IGoodsRefoundView;
import com.taobao.movie.android.app.presenter.order.RefundPresenter;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.lcee.LceeListFragment;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.integration.product.model.SaleRefundDetail;

import java.util.List;
import java.util.Properties;

import unnamed.BundleUtils;
import unnamed.CompositePresenter;
import unnamed.StateInfo;

public class GoodsRefundApplyFragment extends LceeListFragment<CompositePresenter> implements RefundReasonItem.OnReasonSelectedListener , IGoodsRefoundView {
    protected SaleGoodsDetailMo goodsDetail;

    protected SaleRefundDetail refundDetail;

    private MTitleBar titleBar;
    private View applyBtn;
    private TextView refoundTips;

    private RefundPresenter goodsRefundApplyPresenter;

    /**
     * The goods detail is stored under the SaleGoodsDetailMo class name, and initViewContent reads
     * it back under that same key, so both places must change together. The whole bundle,
     * including "orderId", is also handed to the presenter's initParam.
     */
    public static GoodsRefundApplyFragment getInstance(String orderId, SaleGoodsDetailMo detailMo) {
        GoodsRefundApplyFragment fragment = new GoodsRefundApplyFragment();
        Bundle bundle = BundleUtils.createBundle("orderId", orderId);
        bundle.putSerializable(SaleGoodsDetailMo.class.getName(), detailMo);
        fragment.setArguments(bundle);
        return fragment;
    }

    // Return codes 136020-136025 refresh the goods detail page and show a non-retryable exception state.
    private StateInfo processReturnCode(int code, String msg) {
        // Any other code returns null, which showError takes as the signal to fall back to the
        // default error handling.
        switch (code) {
            case 136020:
            case 136021:
            case 136022:
            case 136023:
            case 136024:
            case 136025: {
                Intent intent = new Intent("SaleGoodsDetailRefresh");

                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

                StateInfo stateInfo = new StateInfo("ExceptionState");
                stateInfo.message = msg;
                stateInfo.retryable = false;
                return stateInfo;
            }
        }
        return null;
    }

    @Override
    public boolean onRefresh(boolean useCache) {
        // Returns false without loading anything. The reload triggered from the error view goes
        // through onRefreshClick to loadRefundDetail instead.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.refund_apply_fragment;
    }

    @Override
    public MTitleBar getMTitleBar() {
        // The bar is built once and cached in titleBar, so showContentView configures the right
        // button on the same instance that the screen shows.
        if (titleBar == null) {
            titleBar = new MTitleBar(getBaseActivity());
            titleBar.setType(2);
            titleBar.setTitle("申请退款");
            titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
            titleBar.setLeftButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
        }
        return titleBar;
    }

    @Override
    public Properties getProperties() {
        Properties properties = new Properties();
        String cinemaId;
        // cinemaId is added only when the whole chain is non-null and the id is non-empty;
        // otherwise the returned properties are empty.
        if (goodsDetail != null && goodsDetail.cinemaItem != null && !TextUtils.isEmpty(goodsDetail.cinemaItem.cinemaId)) {
            cinemaId = goodsDetail.cinemaItem.cinemaId;
            properties.put("cinemaId", cinemaId);
        }
        return properties;

    }

    @Override
    public void initViewContent(View rootView, Bundle savedInstanceState) {
        super.initViewContent(rootView, savedInstanceState);
        applyBtn = rootView.findViewById(R.id.apply_btn);

        refoundTips = rootView.findViewById(R.id.refund_count_tips);

        applyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // "0" is used only when the detail or its cinemaItem is null; a cinemaItem that is
                // present passes its cinemaId unchanged.
                String cinemaId = "0";
                if (goodsDetail != null && goodsDetail.cinemaItem != null) {
                    cinemaId = goodsDetail.cinemaItem.cinemaId;
                }

                onUTButtonClick("RefundSaleSubmitButtonClicked", "cinemaId", cinemaId);
                goodsRefundApplyPresenter.confirmRefund();
            }
        });
        // The click handler reads goodsDetail when the click happens, so it sees this value even
        // though the field is assigned after the listener is set.
        goodsDetail = (SaleGoodsDetailMo) getArguments().getSerializable(SaleGoodsDetailMo.class.getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onReasonSelected(SaleRefundDetail.IReasonInfo item) {
        goodsRefundApplyPresenter.selectReason(item);
    }

    @Override
    public void onRefreshClick() {
        goodsRefundApplyPresenter.loadRefundDetail();
    }

    @Override
    public void showContentView(boolean needDelay, Object data) {
        super.showContentView(needDelay, data);
        // Data of any other type leaves the list as it was. The list is cleared first so that
        // repeated loads do not stack duplicate rows; the reason rows are added later by
        // showReasons.
        if (data instanceof SaleRefundDetail) {
            refundDetail = (SaleRefundDetail) data;
            adapter.clearItems();
            adapter.addItem(new RefoundTitleItem(getString(R.string.refund_amount)), true);
            adapter.addItem(new RefoundAmountItem(refundDetail), true);
            adapter.addItem(new RefoundTitleItem(getString(R.string.refund_reasons)), true);
            // The rules button is shown only for a non-empty help URL and is hidden otherwise, so
            // a later load without a URL removes a button left over from an earlier one.
            if (!TextUtils.isEmpty(refundDetail.refundHelpUrl)) {
                if (titleBar == null) {
                    titleBar = getMTitleBar();
                }
                titleBar.setRightButtonText("退款规则");
                titleBar.setRightButtonTextSize(16);
                titleBar.setRightButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MovieNavigator.canOpenUrl(getContext(), refundDetail.refundHelpUrl);
                    }
                });
                titleBar.setRightButtonVisable(View.VISIBLE);
            } else {
                getMTitleBar().setRightButtonVisable(View.GONE);
            }
        }
    }

    @Override
    public void showError(boolean needDelay, int errorType, int returnCode, String msg) {
        // errorType 2 always skips the return-code check. For a matched code the custom state is
        // shown instead of the default error, and the default path always passes needDelay as
        // false.
        if (errorType != 2 && processReturnCode(returnCode, msg) != null) {
            StateInfo stateInfo = processReturnCode(returnCode, msg);
            getStateHelper().showState(stateInfo);
        } else {
            super.showError(false, errorType, returnCode, msg);
        }
    }

    @Override
    public void showReasons(List<RefundPresenter.ReasonItem> reasonItems) {
        // Existing reason rows are removed before the new ones are added, so each new selection
        // state redraws the reasons without duplicates; an empty list leaves no reason rows at
        // all.
        adapter.removeItem(RefundReasonItem.class);
        for (RefundPresenter.ReasonItem reasonItem : reasonItems) {
            adapter.addItem(new RefundReasonItem(reasonItem, this), true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public CompositePresenter createPresenter() {
        // The presenter is kept in a field because the apply button and the reason callbacks call
        // it directly, outside the CompositePresenter wrapper.
        goodsRefundApplyPresenter = new RefundPresenter();
        goodsRefundApplyPresenter.initParam(getArguments());
        return new CompositePresenter<IGoodsRefoundView>(goodsRefundApplyPresenter);
    }
}
