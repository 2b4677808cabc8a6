package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;
import com.taobao.movie.android.integration.mcard.model.MCardMo;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;
import com.taobao.movie.android.integration.order.model.OrderingPageParam;
import com.taobao.movie.android.integration.order.model.OrderingPaymentState;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.integration.product.service.ProductExtService;
import com.taobao.movie.android.trade.R;
import java.util.Objects;
import unnamed.LocationInfo2;
import unnamed.LocationSdk;
import unnamed.TextViewHelper2;
import unnamed.ToastHelper2;

/**
 * Presenter for the ordering page. It is itself a DialogInterface.OnClickListener, so several
 * failure alerts below pass the presenter as a button handler. A tap on those buttons reaches this
 * class's onClick.
 */
public class OrderingNewPresenter extends AbstractLceePresenter<IOrderingNewView>
        implements DialogInterface.OnClickListener {
    private OrderExtService orderExtService;
    private ProductExtService productExtService;

    private LceeRequestListener<PaymentSolutionCacVO> cacRequestTask;

    private OrderingCallback orderingCallback;

    private int calculateFlag = 0;

    private boolean autoRefresh = true;

    private boolean ignoreBack = false;

    private OrderingPageParam pageParam;
    private OrderingPaymentState paymentState;
    /**
     * Each method below first asks InstrumentAPI.support with its own id. When that returns true,
     * the method passes its arguments to surgeon$dispatch and skips the rest of its own body. The
     * presenter goes first in the array and primitives are boxed.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Turns MCardMo.status into UI. A null card or a detached view does nothing, and so does any
     * status not listed (0, 3 and above, below -6). Statuses -5 to -1 log
     * "CinemaCard_Abnormal_Popup_Click". -6, -3, 1 and 2 log nothing.
     */
    static void handleMCardStatus(OrderingNewPresenter orderingNewPresenter, MCardMo mCardMo, boolean z) {
        if (!InstrumentAPI.support($surgeonFlag, "105")) {
            if (mCardMo == null || !orderingNewPresenter.isViewAttached()) {
                return;
            }
            // -6 and -3 show the same one-button alert with no listener and leave the card popup
            // open. Every other handled status closes the popup before showing its dialog, except
            // -1 and -2 when z is true.
            switch (mCardMo.status) {
                case -6:
                    orderingNewPresenter.getView().alert((String) null, ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.cancel_pay_card_result_info), ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.card_result_dialog_button), null);
                    return;
                case -5:
                    ((IOrderingNewView) orderingNewPresenter.getView()).closeMCardPopupWindow();
                    orderingNewPresenter.showResultDialog(R.string.iconf_card_close, mCardMo.cardOrderDesc, new RefreshMcardItemAltListener(orderingNewPresenter));
                    ((IOrderingNewView) orderingNewPresenter.getView()).onOrderUTButtonClick("CinemaCard_Abnormal_Popup_Click");
                    return;
                case -4:
                    ((IOrderingNewView) orderingNewPresenter.getView()).closeMCardPopupWindow();
                    orderingNewPresenter.showResultDialog(R.string.iconf_card_close, mCardMo.cardOrderDesc, new RefreshMcardItemOneListener(orderingNewPresenter));
                    ((IOrderingNewView) orderingNewPresenter.getView()).onOrderUTButtonClick("CinemaCard_Abnormal_Popup_Click");
                    return;
                case -3:
                    orderingNewPresenter.getView().alert((String) null, ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.cancel_pay_card_result_info), ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.card_result_dialog_button), null);
                    return;
                // z picks between two paths. When true, the card item is refreshed in place with 3
                // and no dialog is shown. When false, the popup closes and a waiting dialog is
                // shown whose listener is RefreshMcardItemThreeListener.
                case -2:
                    if (z) {
                        ((IOrderingNewView) orderingNewPresenter.getView()).refreshMcardItem(3);
                    } else {
                        ((IOrderingNewView) orderingNewPresenter.getView()).closeMCardPopupWindow();
                        orderingNewPresenter.showResultDialog(R.string.iconf_card_waiting, mCardMo.cardOrderDesc, new RefreshMcardItemThreeListener(orderingNewPresenter));
                    }
                    ((IOrderingNewView) orderingNewPresenter.getView()).onOrderUTButtonClick("CinemaCard_Abnormal_Popup_Click");
                    return;
                // Same split as -2, but with refresh value 2 and RefreshMcardItemTwoListener.
                case -1:
                    if (z) {
                        ((IOrderingNewView) orderingNewPresenter.getView()).refreshMcardItem(2);
                    } else {
                        ((IOrderingNewView) orderingNewPresenter.getView()).closeMCardPopupWindow();
                        orderingNewPresenter.showResultDialog(R.string.iconf_card_waiting, mCardMo.cardOrderDesc, new RefreshMcardItemTwoListener(orderingNewPresenter));
                    }
                    ((IOrderingNewView) orderingNewPresenter.getView()).onOrderUTButtonClick("CinemaCard_Abnormal_Popup_Click");
                    return;
                // 1 and 2 share the success dialog. Its listener is OrderingActionListener rather
                // than a refresh listener.
                case 1:
                case 2:
                    ((IOrderingNewView) orderingNewPresenter.getView()).closeMCardPopupWindow();
                    orderingNewPresenter.showResultDialog(R.string.iconf_card_success, mCardMo.cardOrderDesc, new OrderingActionListener(orderingNewPresenter));
                    return;
                default:
                    return;
            }
        }
        $surgeonFlag.surgeon$dispatch("105", new Object[]{orderingNewPresenter, mCardMo, Boolean.valueOf(z)});
    }

    /**
     * 下单返回结果处理
     */
    static void handleOrderResult(OrderingNewPresenter orderingNewPresenter, int i, int i2, String str) {
        // When id "76" is supported, the whole method is forwarded with both codes and the
        // message.
        if (!InstrumentAPI.support($surgeonFlag, "76")) {
            // A network error only toasts. It logs no "Ordering_Fail" and leaves paymentState
            // untouched, so a later retry still sees orderingResultAndPayment.
            if (i == BizResponseType.NET_WORK_ERROR.getCode()) {
                if (orderingNewPresenter.isViewAttached()) {
                    orderingNewPresenter.getView().toastResourceId(R.string.movie_network_error);
                }
            } else {
                if (orderingNewPresenter.isViewAttached()) {
                    orderingNewPresenter.getView().onOrderUTButtonClick("Ordering_Fail");
                }
                // Every other failure clears orderingResultAndPayment before any dialog, even when
                // the view is detached. The one exception is 55046. paymentState must therefore be
                // non-null whenever a non-network failure arrives.
                if (i2 != 55046) {
                    orderingNewPresenter.paymentState.orderingResultAndPayment = null;
                }
                // Only i2 chooses the branch. str is the message text; some branches show it
                // verbatim and others ignore it in favour of a local string resource.
                switch (i2) {
                    case 13000:
                    case 55000:
                    case 55001:
                    case 55005:
                    case 55014:
                    case 55022:
                    case 55023:
                    case 55046:
                    case 55047:
                    case 200012:
                        // These codes show str as is, with no fallback text when it is empty.
                        if (orderingNewPresenter.isViewAttached()) {
                            // Branches have separate forwarding ids ("77", "87", "92" and so on).
                            // One code group can be redirected without affecting the rest; ids
                            // "77", "78" and "84" also receive str.
                            if (InstrumentAPI.support($surgeonFlag, "77")) {
                                $surgeonFlag.surgeon$dispatch("77", new Object[]{orderingNewPresenter, str});
                                return;
                            }
                            orderingNewPresenter.getView().alert("", str, "我知道了", (DialogInterface.OnClickListener) null);
                        }
                        return;
                    case 40002:
                        if (InstrumentAPI.support($surgeonFlag, "87")) {
                            $surgeonFlag.surgeon$dispatch("87", new Object[]{orderingNewPresenter});
                            return;
                        }
                        if (orderingNewPresenter.isViewAttached()) {
                            // The button handler is this presenter. 70004-group, 70005, 70008 and
                            // 900003 use the same wiring, so onClick receives taps from all of
                            // them.
                            orderingNewPresenter.getView().alert((String) null, ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_tips_40002), ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_result_fail_dialog_btn_desc), (DialogInterface.OnClickListener) orderingNewPresenter);
                            return;
                        }
                        return;
                    case 55008:
                    case 55015:
                        if (InstrumentAPI.support($surgeonFlag, "92")) {
                            $surgeonFlag.surgeon$dispatch("92", new Object[]{orderingNewPresenter});
                            return;
                        }
                        if (orderingNewPresenter.isViewAttached()) {
                            // Two buttons. The first runs CallMovieRetryListener; the second has a
                            // null listener.
                            orderingNewPresenter.getView().alert((String) null, ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_tips_55008_55015), ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_tips_55008_55015_btn1), (DialogInterface.OnClickListener) new CallMovieRetryListener(orderingNewPresenter), ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_tips_55008_55015_btn2), (DialogInterface.OnClickListener) null);
                            return;
                        }
                        return;
                    case 55009:
                        if (InstrumentAPI.support($surgeonFlag, "91")) {
                            $surgeonFlag.surgeon$dispatch("91", new Object[]{orderingNewPresenter});
                            return;
                        }
                        if (orderingNewPresenter.isViewAttached()) {
                            orderingNewPresenter.getView().alert((String) null, ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_tips_55009), ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_result_fail_dialog_btn_desc), (DialogInterface.OnClickListener) null);
                            return;
                        }
                        return;
                    case 55011:
                        if (InstrumentAPI.support($surgeonFlag, "90")) {
                            $surgeonFlag.surgeon$dispatch("90", new Object[]{orderingNewPresenter});
                            return;
                        }
                        if (orderingNewPresenter.isViewAttached()) {
                            orderingNewPresenter.getView().alert((String) null, ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_tips_55011), ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_result_fail_dialog_btn_desc), (DialogInterface.OnClickListener) null);
                            return;
                        }
                        return;
                    case 55026:
                        if (InstrumentAPI.support($surgeonFlag, "93")) {
                            $surgeonFlag.surgeon$dispatch("93", new Object[]{orderingNewPresenter});
                            return;
                        }
                        if (orderingNewPresenter.isViewAttached()) {
                            // Here the wiring is reversed. The first button has no listener, and
                            // only the second routes to this presenter.
                            orderingNewPresenter.getView().alert((String) null, ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_tips_55026), ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_tips_55026_btn1), (DialogInterface.OnClickListener) null, ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_tips_55026_btn2), (DialogInterface.OnClickListener) orderingNewPresenter);
                            return;
                        }
                        return;
                    case 55041:
                    case 55042:
                    case 55043:
                    case 55044:
                        if (InstrumentAPI.support($surgeonFlag, "94")) {
                            $surgeonFlag.surgeon$dispatch("94", new Object[]{orderingNewPresenter});
                            return;
                        }
                        if (orderingNewPresenter.isViewAttached()) {
                            // In dark mode a toast with the _dm text replaces the two-button
                            // dialog. CallMovieConfirmListener is then never attached. 57001
                            // follows the same rule.
                            if (!TextViewHelper2.isDarkMode()) {
                                orderingNewPresenter.getView().alert(((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_tips_55041_55044_t1), ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_tips_55041_55044_t2), ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_tips_55041_55044_btn1), (DialogInterface.OnClickListener) new CallMovieConfirmListener(orderingNewPresenter), ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_tips_55041_55044_btn2), (DialogInterface.OnClickListener) null);
                                return;
                            } else {
                                ToastHelper2.showToast(0, ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_tips_55041_55044_t2_dm), false);
                                return;
                            }
                        }
                        return;
                    case 55227:
                    case 55228:
                    case 55229:
                    case 55230:
                    case 55231:
                    case 55232:
                    case 55233:
                    case 55234:
                    case 55235:
                    case 55236:
                    case 55237:
                    case 55238:
                    case 55239:
                    case 55240:
                    case 55241:
                    case 55244:
                        if (orderingNewPresenter.isViewAttached()) {
                            // The tracking event is sent before the alert and carries
                            // oriTbOrderId, the numeric code as a string, and str. pageParam must
                            // be set for these codes, because it is read with no null check.
                            orderingNewPresenter.getView().onOrderUTButtonClick("TicketChangeNotAllow", "endorseOrderId", orderingNewPresenter.pageParam.oriTbOrderId, "code", String.valueOf(i2), "msg", str);
                            orderingNewPresenter.getView().alert((String) null, str, ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_result_fail_dialog_btn_desc), (DialogInterface.OnClickListener) new OrderDetailClickListener(orderingNewPresenter));
                            return;
                        }
                        return;
                    case 55245:
                    case 55246:
                        if (InstrumentAPI.support($surgeonFlag, "78")) {
                            $surgeonFlag.surgeon$dispatch("78", new Object[]{orderingNewPresenter, str});
                            return;
                        }
                        if (orderingNewPresenter.isViewAttached()) {
                            // Confirm and cancel each get their own listener. The follow-up
                            // tracking event is sent only when pageParam is non-null; the alert is
                            // shown either way.
                            orderingNewPresenter.getView().alert((String) null, str, "确定", (DialogInterface.OnClickListener) new EndorseFeeChangeOkListener(orderingNewPresenter), "取消", (DialogInterface.OnClickListener) new EndorseFeeChangeCancelListener(orderingNewPresenter));
                            if (orderingNewPresenter.pageParam != null) {
                                orderingNewPresenter.getView().onOrderUTButtonClick("EndorseFeeChangeAlertViewShow", "endorseId", orderingNewPresenter.pageParam.oriTbOrderId);
                                return;
                            }
                            return;
                        }
                        return;
                    case 55248:
                        if (orderingNewPresenter.isViewAttached()) {
                            IOrderingNewView view = orderingNewPresenter.getView();
                            // An empty or null message is replaced by a fixed default, so the
                            // toast is never blank.
                            if (TextUtils.isEmpty(str)) {
                                str = "实名验证失败，请重试";
                            }
                            view.toast(str);
                        }
                        return;
                    case 57001:
                        if (InstrumentAPI.support($surgeonFlag, "89")) {
                            $surgeonFlag.surgeon$dispatch("89", new Object[]{orderingNewPresenter});
                            return;
                        }
                        if (orderingNewPresenter.isViewAttached()) {
                            if (!TextViewHelper2.isDarkMode()) {
                                orderingNewPresenter.getView().alert(((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_tips_57001_t1), ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_tips_57001_t2), ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_tips_57001_btn1), (DialogInterface.OnClickListener) new CallMovieDialogListener(orderingNewPresenter), ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_tips_57001_btn2), (DialogInterface.OnClickListener) null);
                                return;
                            } else {
                                ToastHelper2.showToast(0, ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_tips_57001_t2_dm), false);
                                return;
                            }
                        }
                        return;
                    case 58025:
                        if (orderingNewPresenter.isViewAttached()) {
                            if (InstrumentAPI.support($surgeonFlag, "84")) {
                                $surgeonFlag.surgeon$dispatch("84", new Object[]{orderingNewPresenter, str});
                                return;
                            }
                            if (orderingNewPresenter.isViewAttached()) {
                                // The single button carries DismissDialogListener instead of null.
                                orderingNewPresenter.getView().alert("", str, ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_result_fail_dialog_btn_desc), new DismissDialogListener(orderingNewPresenter));
                            }
                        }
                        return;
                    case 70004:
                    case 70009:
                    case 70010:
                    case 70011:
                    case 70012:
                    case 70013:
                    case 70014:
                    case 900022:
                        if (InstrumentAPI.support($surgeonFlag, "86")) {
                            $surgeonFlag.surgeon$dispatch("86", new Object[]{orderingNewPresenter});
                            return;
                        }
                        if (orderingNewPresenter.isViewAttached()) {
                            orderingNewPresenter.getView().alert((String) null, ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_tips_70004_70009_900022), ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_result_fail_dialog_btn_desc), (DialogInterface.OnClickListener) orderingNewPresenter);
                            return;
                        }
                        return;
                    case 70005:
                        if (InstrumentAPI.support($surgeonFlag, "85")) {
                            $surgeonFlag.surgeon$dispatch("85", new Object[]{orderingNewPresenter});
                            return;
                        }
                        if (orderingNewPresenter.isViewAttached()) {
                            orderingNewPresenter.getView().alert((String) null, ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_tips_70005), ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_result_fail_dialog_btn_desc), (DialogInterface.OnClickListener) orderingNewPresenter);
                            return;
                        }
                        return;
                    case 70008:
                        if (InstrumentAPI.support($surgeonFlag, "83")) {
                            $surgeonFlag.surgeon$dispatch("83", new Object[]{orderingNewPresenter});
                            return;
                        }
                        if (orderingNewPresenter.isViewAttached()) {
                            orderingNewPresenter.getView().alert((String) null, ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_tips_70008), ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_result_fail_dialog_btn_desc), (DialogInterface.OnClickListener) orderingNewPresenter);
                            return;
                        }
                        return;
                    case 65536:
                    case 136017:
                    case 290002:
                    case 290003:
                    case 290004:
                    case 800001:
                    case 800002:
                    case 800003:
                        if (orderingNewPresenter.isViewAttached()) {
                            // Server message with the standard failure button and no listener.
                            orderingNewPresenter.getView().alert((String) null, str, ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_result_fail_dialog_btn_desc), (DialogInterface.OnClickListener) null);
                            return;
                        }
                        return;
                    case 138001:
                        if (orderingNewPresenter.isViewAttached()) {
                            // 138001 and 138004 both go through showAlertAndRefresh with their own
                            // code and differ only in the button text. 138002 and 138003 use
                            // showDisableMCardAlert instead.
                            orderingNewPresenter.showAlertAndRefresh(138001, ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_tips_138001), ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_tips_btn_disable_mcard_flag));
                            return;
                        }
                        return;
                    case 138002:
                        if (orderingNewPresenter.isViewAttached()) {
                            orderingNewPresenter.showDisableMCardAlert(138002, ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_tips_138002));
                            return;
                        }
                        return;
                    case 138003:
                        if (orderingNewPresenter.isViewAttached()) {
                            orderingNewPresenter.showDisableMCardAlert(138003, ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_tips_138003));
                            return;
                        }
                        return;
                    case 138004:
                        if (orderingNewPresenter.isViewAttached()) {
                            orderingNewPresenter.showAlertAndRefresh(138004, ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_tips_138004), ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.known));
                            return;
                        }
                        return;
                    case 900003:
                        if (InstrumentAPI.support($surgeonFlag, "88")) {
                            $surgeonFlag.surgeon$dispatch("88", new Object[]{orderingNewPresenter});
                            return;
                        }
                        if (orderingNewPresenter.isViewAttached()) {
                            orderingNewPresenter.getView().alert((String) null, ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_tips_900003), ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_result_fail_dialog_btn_desc), (DialogInterface.OnClickListener) orderingNewPresenter);
                            return;
                        }
                        return;
                    default:
                        // Codes not listed ignore str and show the generic failure text with a
                        // plain button.
                        if (orderingNewPresenter.isViewAttached()) {
                            orderingNewPresenter.getView().alert((String) null, ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_result_fail_dialog_desc), ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_result_fail_dialog_btn_desc), (DialogInterface.OnClickListener) null);
                            return;
                        }
                        return;
                }
            }
        } else {
            $surgeonFlag.surgeon$dispatch("76", new Object[]{orderingNewPresenter, Integer.valueOf(i), Integer.valueOf(i2), str});
        }
    }

    /**
     * Copies the location client's getDangerousLocationPic coordinates into the payment request as
     * strings. If there is no usable fix, the request's longitude and latitude keep whatever they
     * already held.
     */
    static void applyDangerousLocation(OrderingNewPresenter orderingNewPresenter, CacPaymentRequestMo cacPaymentRequestMo) {
        if (!InstrumentAPI.support($surgeonFlag, "12")) {
            LocationInfo2 dangerousLocationPic = LocationSdk.INSTANCE.getLocationClient().getDangerousLocationPic();
            // The product is 0.0 when either coordinate is exactly 0.0. For example, latitude 30.2
            // and longitude 0.0 give 0.0, so nothing is written. A null result also skips.
            if (dangerousLocationPic == null || dangerousLocationPic.latitude * dangerousLocationPic.longitude == 0.0) {
                return;
            }
            // String.valueOf(double) writes the plain Java form, for example 120.15 becomes
            // "120.15".
            cacPaymentRequestMo.longitude = String.valueOf(dangerousLocationPic.longitude);
            cacPaymentRequestMo.latitude = String.valueOf(dangerousLocationPic.latitude);
            return;
        }
        $surgeonFlag.surgeon$dispatch("12", new Object[]{orderingNewPresenter, cacPaymentRequestMo});
    }

    /**
     * Shows an error alert whose single button runs PayCacRequestListener. A null or empty message
     * gets a fixed default. With the view detached, nothing is shown.
     */
    static void showErrorAlert(OrderingNewPresenter orderingNewPresenter, String str) {
        if (!InstrumentAPI.support($surgeonFlag, "11")) {
            if (orderingNewPresenter.isViewAttached()) {
                IOrderingNewView view = orderingNewPresenter.getView();
                if (TextUtils.isEmpty(str)) {
                    str = "接口异常，请重新刷新页面";
                }
                view.alert("", str, "我知道了", (DialogInterface.OnClickListener) new PayCacRequestListener(orderingNewPresenter));
            }
        } else {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{orderingNewPresenter, str});
        }
    }

    /**
     * 默认占座时长，不在0~10000之间时取2000
     */
    private int resolveHoldTime() {
        if (InstrumentAPI.support($surgeonFlag, "61")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("61", new Object[]{this})).intValue();
        }
        // The range is inclusive at both ends: 0 and 10000 are returned unchanged, while -1 or
        // 10001 become 2000. pageParam must be non-null here.
        int i = pageParam.defaultHoldTime;
        if (i < 0 || i > 10000) {
            return 2000;
        }
        return i;
    }
}
