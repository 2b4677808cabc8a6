/*
 * Drives a refund-application screen for a goods order. It reads the order id and goods detail
 * from the launch bundle, loads the refund detail once the view content is ready, lets the user
 * toggle refund reasons, and on confirmation submits a refund request. Reason options are rebuilt
 * from the loaded detail's reason map into inner Reason objects whose selected state is read from
 * the presenter's shared flag mask, so the view re-renders them after each toggle. Both network
 * calls are tagged with this presenter's hash code, which detachView uses to cancel them. A
 * submission either finishes the screen with RESULT_OK or shows an alert or toast.
 */
package com.taobao.movie.android.app.presenter.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.taobao.movie.android.app.presenter.bricks.LceeBricksDefaultPresenter;
import com.taobao.movie.android.app.presenter.bricks.MtopMultiResultListener;
import com.taobao.movie.android.app.product.biz.service.impl.ProductExtServiceImpl;
import com.taobao.movie.android.app.trade.MoviePageRouter;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.integration.product.model.ProductBizType;
import com.taobao.movie.android.integration.product.model.RefundOrderResponseMo;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.integration.product.model.SaleRefundDetail;
import com.taobao.movie.android.integration.product.service.ProductExtService;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.appinfo.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请退款
 */
public class GoodsRefundApplyPresenter extends LceeBricksDefaultPresenter<IGoodsRefoundView> {
    /**
     * The detail query and the refund submission both pass this presenter's hashCode as their tag
     * to this service, which lets detachView cancel them together.
     */
    protected ProductExtService productExtService = new ProductExtServiceImpl();
    protected SaleGoodsDetailMo goodsDetail;

    protected String orderId;
    protected SaleRefundDetail refundDetail;
    /**
     * Built on the first loadRefundDetail call and reused afterwards, so repeated loads refresh
     * the same use case instead of creating new ones.
     */
    protected LceeDefaultMtopUseCase useCase;

    /**
     * Null until the first detail load is processed, then rebuilt in place on every later load.
     */
    private List<Reason> reasons;
    // reason codes are bit flags, combined into one selection mask
    private int selectedReasonFlags;

    @Override
    public void attachView(IGoodsRefoundView view) {
        super.attachView(view);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Cancels any in-flight detail query or refund submission tagged with this presenter, so
        // their callbacks do not act on a detached view.
        productExtService.cancel(this.hashCode());
    }

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
        orderId = bundle.getString("orderId");
        // The goods detail is stored under its class name as the key and is later handed to the
        // refund result page.
        goodsDetail = (SaleGoodsDetailMo) bundle.getSerializable(SaleGoodsDetailMo.class.getName());
    }

    @Override
    public void onViewContentInited() {
        super.onViewContentInited();
        // The detail load waits for the view content because the use case is built from the view's
        // activity.
        loadRefundDetail();
    }

    public void showAlertDialog(String title, String msg, String okText, DialogInterface.OnClickListener okPressedListener,
                         String cancelText, DialogInterface.OnClickListener cancelPressedListener) {
        if (isViewAttached() && UiUtils.isActivityValid(getView().getActivity())) {
            ((BaseActivity) getView().getActivity()).alert(title, msg, okText, okPressedListener,
                    cancelText, cancelPressedListener);
        }
    }

    public void onSubmitClicked() {
        // An empty mask means no reason is selected, so a toast is shown and no confirmation
        // dialog appears.
        if (selectedReasonFlags == 0 && isViewAttached()) {
            ToastUtil.showToastMessage(0, "请至少选择一项退款原因", false);
            return;
        }
        // The confirmation text combines the formatted refund amount, the optional amount
        // description and a warning that the refund cannot be undone. The request is only sent
        // when the user presses the confirm button.
        StringBuffer msg = new StringBuffer();
        msg.append("退款金额：").append(DataUtil.formatAmount(refundDetail.getRefundAmount()));
        if (!TextUtils.isEmpty(refundDetail.getAmountDesc())) {
            msg.append(refundDetail.getAmountDesc());
        }
        msg.append(",发起退款后不可撤销");
        showAlertDialog("退款说明", msg.toString(), "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                submitRefund();
            }
        }, "取消", null);
    }

    void finishActivity() {
        if (isViewAttached()) {
            // Reports RESULT_OK to the calling activity before the screen closes.
            getView().getActivity().setResult(Activity.RESULT_OK);
            ((BaseActivity) getView().getActivity()).finishDelay();
        }
    }

    void finishWithRefundResult(boolean isApplied, String toastMsg) {
        if (isViewAttached()) {
            getView().getActivity().setResult(Activity.RESULT_OK);
            ((BaseActivity) getView().getActivity()).finishDelay();
            // Navigation to the refund result page uses the same activity after finishDelay is
            // called, passing the loaded refund detail and the goods detail from the launch
            // bundle.
            MoviePageRouter.gotoRefundResult(getView().getActivity(), refundDetail, goodsDetail);
        }
    }

    public String getStringRes(int res) {
        if (isViewAttached() && UiUtils.isActivityValid(getView().getActivity())) {
            return getView().getActivity().getString(res);
        }
        // Callers may receive null here, for example as the alert button text after a failed
        // submission when the activity is gone.
        return null;
    }

    void submitRefund() {
        // Sends the whole reason mask as one integer, together with the refund amount taken from
        // the loaded detail, so refundDetail must already be loaded when this runs.
        productExtService.refundOrder(this.hashCode(), orderId, ProductBizType.POPCORN.bizType, selectedReasonFlags, 1, 0, refundDetail.getRefundAmount(), null, null, 0, new MtopMultiResultListener() {
            @Override
            public void onPreExecute() {
                if (isViewAttached() && UiUtils.isActivityValid(getView().getActivity())) {
                    ((BaseActivity) getView().getActivity()).showProgressDialog("提交中");
                }
            }

            @Override
            public void hitCache(boolean isHit, @Nullable Object result) {
            }

            @Override
            public void onSuccess(@Nullable Object result) {
                if (isViewAttached() && UiUtils.isActivityValid(getView().getActivity())) {
                    ((BaseActivity) getView().getActivity()).dismissProgressDialog();
                }
                RefundOrderResponseMo refundRes = (RefundOrderResponseMo) result;
                // A return code of 0 leads to the result page. Any other code only shows the
                // server message, and nothing appears if that message is empty. The progress
                // dialog is dismissed first in either case.
                if (refundRes.refundReturnCode == 0) {
                    finishWithRefundResult(true, null);
                } else if (isViewAttached() && !TextUtils.isEmpty(refundRes.refundReturnMessage)) {
                    showAlertDialog("", refundRes.refundReturnMessage, getStringRes(R.string.tpp_confirm), null, null, null);
                }
            }

            @Override
            public void onFail(int code, int subCode, String toastMsg, @Nullable Object result) {
                if (isViewAttached()) {
                    if (UiUtils.isActivityValid(getView().getActivity())) {
                        ((BaseActivity) getView().getActivity()).dismissProgressDialog();
                    }
                    // Network errors get a toast. Other failures show the server message in an
                    // alert, and nothing appears when that message is empty.
                    if (BizResponseType.NET_WORK_ERROR.getCode() == code) {
                        ToastUtil.showToastMessage(0, getStringRes(R.string.movie_network_error), false);
                    } else {
                        if (!TextUtils.isEmpty(toastMsg)) {
                            showAlertDialog("", toastMsg, "好的", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only these four sub-codes close the screen once the alert is
                                    // acknowledged; for any other sub-code the user stays on the
                                    // form.
                                    if (subCode == 136021 || subCode == 136022 || subCode == 136023 || subCode == 136024) {
                                        finishActivity();
                                    }
                                }
                            }, null, null);
                        }
                    }
                }
            }
        });
    }

    public void toggleReason(SaleRefundDetail.IReasonInfo reason) {
        if (reason instanceof Reason) {
            // XOR flips just this reason's bit: with a mask of 5 and a reason flag of 4 the mask
            // becomes 1, and toggling the same reason again restores 5. Objects that are not
            // Reason instances leave the mask unchanged but still trigger a redraw.
            selectedReasonFlags ^= ((Reason) reason).reasonFlag;
        }
        if (isViewAttached()) {
            // The whole list is sent again so that each item's isSelected is re-read from the
            // updated mask.
            getView().showReasons(reasons);
        }
    }

    public void loadRefundDetail() {
        if (!isViewAttached()) {
            return;
        }
        if (useCase == null) {
            useCase = new LceeDefaultMtopUseCase<SaleRefundDetail>(getView().getActivity()) {
                @Override
                protected void showContent(boolean isCache, Object result) {
                    super.showContent(isCache, result);
                    // refundDetail is assigned here, after processData has rebuilt the reasons
                    // list, so the view gets fresh reasons together with the detail.
                    refundDetail = (SaleRefundDetail) result;
                    if (isViewAttached()) {
                        getView().showReasons(reasons);
                    }
                }

                @Override
                protected void requestData() {
                    productExtService.queryGoodsRefundDetail(GoodsRefundApplyPresenter.this.hashCode(), orderId, this);
                }

                @Override
                protected Object processData(Object result) {
                    SaleRefundDetail detail = (SaleRefundDetail) result;
                    if (reasons == null) {
                        reasons = new ArrayList<Reason>();
                    }
                    // Clearing keeps the same list instance, which the view may already hold, and
                    // replaces its contents with one Reason per map key.
                    reasons.clear();
                    for (int reasonFlag :
                            detail.refundReasons.keySet()) {
                        Reason reason = new Reason();
                        // Map keys become the bit flags, and the mask sent on submit is the OR of
                        // the chosen keys: keys 1 and 4 give 5.
                        reason.reasonFlag = reasonFlag;
                        reason.reasonText = detail.refundReasons.get(reasonFlag);
                        reasons.add(reason);
                    }
                    return super.processData(result);
                }
            };
            // Cached results may also reach showContent, which marks them with its isCache
            // argument.
            useCase.setUseCache(true);
        }
        useCase.doRefresh();
    }

    /**
     * Not static, so each instance reads the enclosing presenter's selection mask and never stores
     * its own selection.
     */
    public class Reason implements SaleRefundDetail.IReasonInfo {
        public String reasonText;
        public int reasonFlag;

        @Override
        public String getReasonText() {
            return reasonText;
        }

        @Override
        public boolean isSelected() {
            // A reason counts as selected when any of its bits is set in the mask: flag 2 against
            // mask 3 gives 2, so the reason is selected.
            return (selectedReasonFlags & reasonFlag) != 0;
        }
    }

}
