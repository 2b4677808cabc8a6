/*
 * Drives the goods refund page. It reads the order id and goods detail from the launch bundle and
 * loads the refund detail once the view content is ready. The user toggles refund reasons, which
 * are held as bits in one int, and after a confirm alert the refund is submitted. Requests carry
 * the presenter's hash code, so detachView can cancel them. The detail loader fills the reason
 * list, and the refund order callback handles the result, ending by finishing the page and opening
 * the result page.
 */
package com.taobao.movie.android.app.presenter.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.product.model.ProductBizType;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.integration.product.model.SaleRefundDetail;
import com.taobao.movie.android.integration.product.service.ProductExtService;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.PageRouter;
import com.taobao.movie.android.app.product.biz.service.impl.ProductExtServiceImpl;
import unnamed.ToastUtil;
import unnamed.UiUtils;

public class RefundPresenter extends AbstractLceePresenter<IGoodsRefoundView> {
    protected ProductExtService productService = new ProductExtServiceImpl();
    /**
     * Created on the first load and reused by later refreshes.
     */
    protected ViewStateCallbackSecond refundDetailLoader;
    protected SaleGoodsDetailMo goodsDetail;
    /**
     * Set by the loader when content arrives. confirmRefund and requestRefund read its amount, so
     * they depend on the detail having loaded.
     */
    protected SaleRefundDetail refundDetail;
    protected String orderId;
    // bit set of the selected refund reasons
    private int reasonFlags;
    private List<ReasonItem> reasonList;

    @Override
    public void attachView(IGoodsRefoundView iGoodsRefoundView) {
        super.attachView(iGoodsRefoundView);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Cancels requests tagged with this hash code, the same tag used for loading the detail
        // and for submitting the refund.
        productService.cancel(hashCode());
    }

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
        orderId = bundle.getString("orderId");
        goodsDetail = (SaleGoodsDetailMo) bundle.getSerializable(SaleGoodsDetailMo.class.getName());
    }

    @Override
    public void onViewContentInited() {
        super.onViewContentInited();
        loadRefundDetail();
    }

    public void showAlert(String title, String content, String btnPositive, DialogInterface.OnClickListener positiveListener, String btnNegative, DialogInterface.OnClickListener negativeListener) {
        // Alerts are dropped silently if the view is detached or the activity is not alive.
        if (isViewAttached()) {
            if (UiUtils.isActivityAlive(getView().getActivity())) {
                ((BaseActivity)getView().getActivity()).alert(title, content, btnPositive, positiveListener, btnNegative, negativeListener);
            }
        }
    }

    public void confirmRefund() {
        // With no reason bit set, a toast asks the user to pick at least one reason and nothing is
        // submitted.
        if (reasonFlags == 0 && isViewAttached()) {
            ToastUtil.showToast(0, "请至少选择一项退款原因", false);
            return;
        }
        // Builds the alert text from the refund amount formatted by CollectionUtils, an optional
        // amount note, and a notice that the refund cannot be undone once started.
        StringBuffer msg = new StringBuffer("退款金额：");
        msg.append(CollectionUtils.formatPrice(refundDetail.getRefundAmount()));
        if (!TextUtils.isEmpty(refundDetail.getAmountDesc())) {
            msg.append(refundDetail.getAmountDesc());
        }
        msg.append(",发起退款后不可撤销");
        showAlert("退款说明", msg.toString(), "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button submits; the negative button has no listener and just
                // closes the alert.
                requestRefund();

            }
        }, "取消", null);


    }

    private void requestRefund() {
        // Sends the popcorn biz type, the selected reason bits and the loaded refund amount, along
        // with fixed literal arguments, and routes the response to a new RefundOrderCallback.
        productService.refundOrder(hashCode(), orderId, ProductBizType.POPCORN.bizType, reasonFlags,
          1, 0, refundDetail.getRefundAmount(), null, null, 0, new RefundOrderCallback(this));
    }

    public String getStringRes(int id) {
        if (isViewAttached()) {
            if (UiUtils.isActivityAlive(getView().getActivity())) {
                return getView().getActivity().getString(id);
            }
        }
        // Returns null when the view or activity is gone, so callers pass null text on in that
        // case.
        return null;
    }

    public void selectReason(SaleRefundDetail.IReasonInfo itemSource) {
        if (itemSource instanceof ReasonItem) {
            // toggle the reason's bit
            int i = reasonFlags ^ ((ReasonItem) itemSource).reasonFlag;
            // This assumes each reason's flag is a distinct bit. For example, flags 0b0101 with a
            // reason flag of 4 give 0b0001; a second tap restores 0b0101.
            reasonFlags = i;
        }
        if (isViewAttached()) {
            // The whole list is sent again so the view can redraw each item's selection from
            // isSelected.
            getView().showReasons(reasonList);
        }
    }

    public void loadRefundDetail() {
        if (!isViewAttached()) {
            return;
        }
        // The loader is built once with force refresh enabled, and every later call reuses it.
        if(refundDetailLoader == null) {
            refundDetailLoader = new RefundDetailLoader(this, getView().getActivity());
            refundDetailLoader.setForceRefresh(true);
        }
        refundDetailLoader.doRefresh();

    }

    /**
     * These static accessors let RefundDetailLoader read and replace the private reason list.
     */
    static List<ReasonItem> getReasonList(RefundPresenter presenter) {
        return presenter.reasonList;
    }

    static void setReasonList(RefundPresenter presenter, List<ReasonItem> reasonList) {
        presenter.reasonList = reasonList;
    }

    /**
     * As an inner class, each item reads the presenter's current reasonFlags, so selection state
     * lives only in those bits.
     */
    public class ReasonItem implements SaleRefundDetail.IReasonInfo {
        public int reasonFlag;
        public String reasonText;

        @Override
        public String getReasonText() {
            return reasonText;
        }

        @Override
        public boolean isSelected() {
            // An item counts as selected when any bit of its flag is set. For example, flags
            // 0b0110 with reasonFlag 2 give 2, so the item is selected.
            return (reasonFlags & reasonFlag) != 0;
        }
    }

    /**
     * Used by the error alert: it marks the result OK and closes the page after a delay, without
     * opening the result page.
     */
    protected void finishWithResult() {
        if (isViewAttached()) {
            getView().getActivity().setResult(Activity.RESULT_OK);
            ((BaseActivity)getView().getActivity()).finishDelay();
        }
    }

    /**
     * Closes the page with RESULT_OK, then opens the refund result page with the loaded refund and
     * goods details.
     */
    protected void onRefundSuccess(boolean isCancel, String cancelMsg) {
        if (isViewAttached()) {
            getView().getActivity().setResult(Activity.RESULT_OK);
            ((BaseActivity)getView().getActivity()).finishDelay();
            PageRouter.gotoRefundResult(getView().getActivity(), refundDetail, goodsDetail);
        }
    }

}
