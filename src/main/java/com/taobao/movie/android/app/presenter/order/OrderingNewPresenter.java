/*
 * Drives the seat-ordering page: it asks the server for a payment solution (the consult), keeps
 * the result, turns it into a seat order, starts payment and reacts to order and payment outcomes.
 * initParam reads the OrderingPageParam from the Bundle and seeds
 * paymentState.cacPaymentRequestMo, attachView creates the order and product services, and
 * onViewContentInited runs the first consult through submitCacPayment. Each consult result is
 * written into paymentState, merged back into the live request and pageParam, and the view
 * recalculates with calculateFlag. checkAndPay leads to prepareOrderRequest, which either pays the
 * order saved by OrderingResultListener or creates a new one through createSeatOrder; payment
 * outcomes arrive at onPayResult or handlePayResult, which query the ticket detail. Every network
 * call is tagged with hashCode() so detachView can cancel them together.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;
import com.taobao.movie.android.integration.order.model.OrderingPageParam;
import com.taobao.movie.android.integration.order.model.OrderingPaymentState;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.integration.product.service.ProductExtService;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import unnamed.AsyncLoader;
import unnamed.StringUtils6;
import unnamed.StringBuilderUtil2;
import com.alibaba.pictures.dolores.response.BizResponseType;
import com.alibaba.pictures.ut.dmtr.DMTRManager;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.order.model.CreateSeatOrderRequestMo;
import com.taobao.movie.android.integration.order.model.MCardItemVO;
import com.taobao.movie.android.integration.order.model.OrderResponseBaseMo;
import com.taobao.movie.android.integration.order.model.OrderingMo;
import com.taobao.movie.android.integration.order.model.PayToolVO;
import com.taobao.movie.android.integration.order.model.PaymentInfo;
import com.taobao.movie.android.utils.OscarUtilV2;
import java.net.URLEncoder;
import unnamed.RegionInfoProxy;
import unnamed.AppEnvironment;
import unnamed.SqmKeeper;
import unnamed.UnionPayUtilsKt;
import com.taobao.movie.android.integration.mcard.model.MCardMo;
import java.util.Objects;
import com.alibaba.pictures.piclocation.LocationInfoPic;
import unnamed.LocationSdk;
import unnamed.TextViewHelper2;
import unnamed.ToastHelper2;
import com.taobao.movie.android.integration.order.model.OrderingPromotionItemVO;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.integration.order.model.OrderingSection;
import com.taobao.movie.android.integration.order.model.PreSaleCodePayTool;
import com.taobao.movie.android.integration.order.model.ReduceCouponItemVO;
import com.taobao.movie.android.integration.order.model.RefundEndorse950VO;
import com.taobao.movie.android.integration.order.model.RefundEndorsePopUpItemVO;
import com.taobao.movie.android.integration.order.model.SaleItemVO;
import java.util.ArrayList;
import javax.annotation.Nullable;
import unnamed.AppEntry;
import unnamed.CollectionUtils6;
import android.content.Intent;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.integration.mcard.model.CardTypePrice;
import com.taobao.movie.android.integration.product.model.ProductBizType;
import java.util.List;
import unnamed.LocalBroadcastHelper;
import android.os.Bundle;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.integration.order.model.BogoItemVO;
import com.taobao.movie.android.integration.order.model.CityPassOrderingBannerVO;
import com.taobao.movie.android.integration.order.model.CouponPayTool;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.app.order.biz.service.impl.OrderExtServiceImpl;
import unnamed.OrderNotificationHelper;
import com.taobao.movie.android.app.product.biz.service.impl.ProductExtServiceImpl;
import com.taobao.movie.android.integration.order.model.SeatLocked69Mo;
import unnamed.Logger4;
import unnamed.LoginManagerProxy;
import com.taobao.movie.android.integration.order.model.OrderingResultMo;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.android.integration.order.model.OrderResponseMo;
import com.taobao.movie.android.integration.order.model.OrderingResultAndPayment;
import com.taobao.movie.android.integration.order.model.UnpayOrderMo;
import unnamed.LogUtil;
import unnamed.ResponseHandler;

/**
 * Besides presenting, the class is itself a DialogInterface.OnClickListener: handleOrderResult
 * hands the presenter to several failure alerts, and a tap there rebuilds a consult request from
 * pageParam and submits it (see onClick). Almost every method first asks InstrumentAPI whether
 * $surgeonFlag supports its id string; if so the arguments go to surgeon$dispatch, any return
 * value comes from that call, and the body below is skipped.
 */
public class OrderingNewPresenter extends AbstractLceePresenter<IOrderingNewView> implements DialogInterface.OnClickListener{
    /**
     * Hook checked at the top of each method with that method's id string. Each anonymous class
     * declares its own static field of the same name, which shadows this one inside that class, so
     * an id such as "1" there is checked against the inner class's own field.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Created once per attachView and reused for every createSeatOrder call, so its
     * lastSuccessTime and retrying fields carry over between order attempts on the same attached
     * view.
     */
    private OrderingResultListener orderingCallback;
    /**
     * Created in attachView together with orderExtService; this one serves the ticket-detail
     * queries after payment, the other the consult, order, card and close-order calls. Both are
     * cancelled by hashCode() in detachView.
     */
    private ProductExtService productExtService;
    private OrderExtService orderExtService;
    /**
     * Read from the Bundle key KEY_SELECT_SEAT_ORDERING_STATE in initParam and later patched by
     * each applied consult through updateParam. Many methods dereference it without a null check,
     * so they assume initParam found the key.
     */
    private OrderingPageParam pageParam;
    /**
     * Set to true only when the user confirms the not-enough-vouchers alert in
     * updatePaymentSolution, just before the view goes back; it is public so the caller can read
     * it afterwards.
     */
    public boolean needRefresh = false;
    /**
     * Order mode fixed once in initParam: 1 when pageParam has an oriTbOrderId, 2 when it has
     * preSaleCodes, else 0. It is handed to calculateItem after each consult and, at 1, makes
     * createSeatOrderRequestMo build an "update" request against the original order.
     */
    private int calculateFlag = 0;
    /**
     * Starts true and is cleared the first time updatePaymentSolution reaches its final branch, so
     * the server messageList dialogs are shown from there at most once per presenter.
     */
    private boolean autoRefresh = true;
    /**
     * Last consult task started by submitCacPayment; while isRunning() is true a further
     * submitCacPayment call is ignored rather than queued.
     */
    private ViewStateCallbackSecond<PaymentSolutionCacVO> cacRequestTask;
    /**
     * Shared by requestPaymentSolution and requestPaymentSolutionSilently: either method returns
     * without doing anything while this loader isLoading(), so at most one consult of these two
     * kinds runs at a time and the later call is lost, not queued.
     */
    private AsyncLoader<PaymentSolutionCacVO> paymentSolutionLoader;
    /**
     * Copied from pageParam.fromSceneDialog in initParam; isIgnoreBack and isFloatMode both report
     * it unchanged.
     */
    private boolean ignoreBack = false;
    /**
     * Created in initParam and shared by every flow: it holds the live consult request, the last
     * consult result, the order request being built and the last successful order together with
     * the request that produced it.
     */
    private OrderingPaymentState paymentState;

    /**
     * Callback run once a successful consult has been applied and calculateItem has run; any
     * exception it throws is caught and logged, so it cannot stop the rest of onDataLoaded.
     */
    public interface OnAfterCacShowContent {
        void onDoingsth();
    }

    /**
     * type is a string resource id for the dialog icon, such as R.string.iconf_card_close from
     * handleMCardStatus. Nothing happens once the view is detached.
     */
    private void showResultDialog(int type, String resultMsg, DialogInterface.OnClickListener onClickListener) {

        if (InstrumentAPI.support(
                $surgeonFlag, "107")) {
            $surgeonFlag.surgeon$dispatch(
                    "107",
                    new Object[]{
                            this, type, resultMsg, onClickListener
                    });
            return;
        }

        if (isViewAttached()) {
            getView().alertResultDialog(type, resultMsg, onClickListener);
        }
    }

    /**
     * Closes a pending card order of type "CINEMA_CARD" before the user may create or recharge a
     * card. On success, and on any failure except 55046, the local unpayMCardOrderId is cleared
     * and a consult runs whose success opens the create detail (itemStatus 1) or the recharge
     * detail (itemStatus 3). An empty id or a detached view does nothing.
     */
    private void cancelUnpayOrder(String unpayMCardOrderId) {

        if (InstrumentAPI.support(
                $surgeonFlag, "64")) {
            $surgeonFlag.surgeon$dispatch("64", new Object[]{this, unpayMCardOrderId});
            return;
        }

        if (TextUtils.isEmpty(unpayMCardOrderId)) return;
        if (isViewAttached()) {
            // false is passed as the third argument here, while closeUnpaidOrder passes true when
            // it closes the page's previous seat order.
            orderExtService.closeUnpayOrder(hashCode(), unpayMCardOrderId, false, "CINEMA_CARD", new MtopResultSimpleListener() {

                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onPreExecute() {

                    if (InstrumentAPI.support(
                            $surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }

                    if (isViewAttached()) {
                        getView().showProgressDialog("");
                    }
                }

                @Override
                public void onSuccess(Object result) {

                    Boolean data = (Boolean) result;
                    if (InstrumentAPI.support(
                            $surgeonFlag, "2")) {
                        $surgeonFlag.surgeon$dispatch("2", new Object[]{this, data});
                        return;
                    }

                    if (isViewAttached()) {
                        getView().dismissProgressDialog();
                        // Clearing the id locally means the next handleMCardCreate or
                        // handleMCardRecharge opens the detail directly instead of trying to
                        // cancel the same order again.
                        if (getMCardItem() != null && getMCardItem().getMCard() != null) {
                            getMCardItem().getMCard().unpayMCardOrderId = null;
                        }

                        // buildPaymentRequest returns a copy of the live request, so this consult
                        // reflects the current selections without touching
                        // paymentState.cacPaymentRequestMo.
                        CacPaymentRequestMo cacRequest = buildPaymentRequest();
                        OnAfterCacShowContent content = new OnAfterCacShowContent() {

                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void onDoingsth() {

                                if (InstrumentAPI.support(
                                        $surgeonFlag, "1")) {
                                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                                    return;
                                }

                                if (isViewAttached()) {
                                    // itemStatus 1 opens card creation and 3 opens recharge; any
                                    // other value, or a missing card item after the consult, opens
                                    // nothing. The two checks are separate ifs, but one itemStatus
                                    // value can match only one of them.
                                    if (paymentState != null && paymentState.paymentSolutionCacVO != null && getMCardItem() != null && getMCardItem().itemStatus != null
                                            && getMCardItem().itemStatus == 1) {
                                        getView().showCardDetailCreate();
                                    }

                                    if (paymentState != null && paymentState.paymentSolutionCacVO != null && getMCardItem() != null && getMCardItem().itemStatus != null
                                            && getMCardItem().itemStatus == 3) {
                                        getView().showCardDetailRecharge();
                                    }
                                }
                            }
                        };

                        // If another consult is still loading, requestPaymentSolution returns at
                        // once and this callback never runs, so no detail page opens from this
                        // tap.
                        requestPaymentSolution(cacRequest, content, null);
                    }
                }

                @Override
                public void onFail(int tab, int code, String msg) {

                    if (InstrumentAPI.support(
                            $surgeonFlag, "3")) {
                        $surgeonFlag.surgeon$dispatch("3", new Object[]{this, tab, code, msg});
                        return;
                    }

                    if (isViewAttached()) {
                        // 55046: the progress dialog from onPreExecute stays up for
                        // getRetryDelay() milliseconds and is then replaced by an alert. On this
                        // path unpayMCardOrderId is kept and no consult is made, so the next tap
                        // tries to cancel the same order again.
                        if (code == 55046) {
                            // Posting to the main looper keeps the dialog calls on the UI thread;
                            // the runnable re-checks isViewAttached because the page may have
                            // closed during the delay.
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(new Runnable() {

                                private static transient ISurgeon $surgeonFlag;

                                @Override
                                public void run() {

                                    if (InstrumentAPI.support(
                                            $surgeonFlag, "1")) {
                                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                                        return;
                                    }

                                    if (isViewAttached()) {
                                        getView().dismissProgressDialog();
                                        getView().alert(
                                                "",
                                                "您操作太频繁了，请稍后再试",
                                                null,
                                                null,
                                                "我知道了"
                                                , null);
                                    }
                                }
                            }, getRetryDelay( OrderingNewPresenter.this));

                        } else {
                            // Every other failure code is handled like success: the id is cleared
                            // locally and the follow-up consult decides which detail to open.
                            getView().dismissProgressDialog();

                            if (getMCardItem() != null && getMCardItem().getMCard() != null) {
                                getMCardItem().getMCard().unpayMCardOrderId = null;
                            }

                            CacPaymentRequestMo cacRequest = buildPaymentRequest();
                            OnAfterCacShowContent content = new OnAfterCacShowContent() {

                                private static transient ISurgeon $surgeonFlag;

                                @Override
                                public void onDoingsth() {

                                    if (InstrumentAPI.support(
                                            $surgeonFlag, "1")) {
                                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                                        return;
                                    }

                                    if (isViewAttached()) {

                                        if (paymentState != null && paymentState.paymentSolutionCacVO != null && getMCardItem() != null && getMCardItem().itemStatus != null
                                                && getMCardItem().itemStatus == 1) {
                                            getView().showCardDetailCreate();
                                        }

                                        if (paymentState != null && paymentState.paymentSolutionCacVO != null && getMCardItem() != null && getMCardItem().itemStatus != null
                                                && getMCardItem().itemStatus == 3) {
                                            getView().showCardDetailRecharge();
                                        }
                                    }
                                }
                            };

                            requestPaymentSolution(cacRequest, content, null);

                        }

                    }
                }

            });
        }
    }


    /**
     * Used for results 138001 and 138004. title goes in as the dialog message and tips as the
     * button text; type is only passed to the hook. Tapping the button calls
     * refreshPaymentToolView(2).
     */
    private void showAlertAndRefresh(int type, String title, String tips) {

        if (InstrumentAPI.support(
                $surgeonFlag, "82")) {
            $surgeonFlag.surgeon$dispatch("82", new Object[]{
                    this, type, title, tips
            });
            return;
        }

        if (isViewAttached()) {
            getView().alert(null, title, tips, new DialogInterface.OnClickListener() {

                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    if (InstrumentAPI.support(
                            $surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{
                                this, dialog, which
                        });
                        return;
                    }

                    if (isViewAttached()) {
                        getView().refreshPaymentToolView(2); // 关闭弹窗刷新支付方式
                    }
                }
            });
        }
    }


    /**
     * 禁用M卡的弹窗
     */
    private void showDisableMCardAlert(int type, String tips) {

        // Used for results 138002 and 138003: a two-button alert whose first button refreshes the
        // payment tools with refreshPaymentToolView(2) and whose close button has no listener.
        // type is only passed to the hook.
        if (InstrumentAPI.support(
                $surgeonFlag, "81")) {
            $surgeonFlag.surgeon$dispatch("81", new Object[]{
                    this, type, tips
            });
            return;
        }

        if (isViewAttached()) {
            getView().alert(null, tips,
                    getView().getActivity().getString(R.string.ordering_tips_btn_disable_mcard_flag),
                    new DialogInterface.OnClickListener() {

                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            if (InstrumentAPI.support(
                                    $surgeonFlag, "1")) {
                                $surgeonFlag.surgeon$dispatch("1", new Object[]{
                                        this, dialog, which
                                });
                                return;
                            }

                            if (isViewAttached()) {
                                getView().refreshPaymentToolView(2); // 关闭弹窗刷新支付方式
                            }
                        }
                    },
                    getView().getActivity().getString(R.string.ordering_tips_btn_close), null);


        }
    }


    /**
     * 获取mCardId。
     *
     * @return String
     */
    private String getMCardId() {

        // Null unless a consult result exists and carries a cinema card item with a card;
        // queryMCardOrder treats null or empty as nothing to query and returns.
        if (InstrumentAPI.support(
                $surgeonFlag, "52")) {
            return (String) $surgeonFlag.surgeon$dispatch("52", new Object[]{this});
        }

        if (paymentState != null) {
            if (paymentState.paymentSolutionCacVO != null) {
                if (getMCardItem() != null) {
                    if (getMCardItem().getMCard() != null) {
                        return getMCardItem().getMCard().mcardId;
                    }
                }
            }
        }
        return null;
    }


    /**
     * Builds an order-detail deep link from the current order's tbOrderId with biztype SEAT and
     * hands it with netPayType to the view. It needs
     * paymentState.orderingResultAndPayment.orderResponseMo to be set; its only caller,
     * payExistingOrder, has already read that object.
     */
    private void payTicket(final String netPayType) {

        if (InstrumentAPI.support(
                $surgeonFlag, "73")) {
            $surgeonFlag.surgeon$dispatch("73", new Object[]{this, netPayType});
            return;
        }

        final String payLink = StringUtils6.concat(StringBuilderUtil2.newBuilder("tbmovie://taobao.com/orderdetail?orderId="),
                paymentState.orderingResultAndPayment.orderResponseMo.tbOrderId,
                "&biztype=SEAT");

        getView().doTicketPay(payLink, netPayType);
    }

  public boolean active = false;

  /**
   * Chooses the pay option, then decides between paying the saved order and creating a new one.
   * Normally the first selected PayToolVO supplies payOptionType, and with none selected a toast
   * is shown; when UnionPayUtilsKt.isDowngradeEnabled() is true the value "alipay" is used
   * instead. Without a consult result or without a payToolVOList the type stays null and ordering
   * goes ahead without one.
   */
  private void prepareOrderRequest() {
    ISurgeon iSurgeon = $surgeonFlag;
    if (InstrumentAPI.support(iSurgeon, "67")) {
      iSurgeon.surgeon$dispatch("67", new Object[]{this});
      return;
    }
    String payOptionType = null;
    if (paymentState.paymentSolutionCacVO != null
        && paymentState.paymentSolutionCacVO.payToolVOList != null) {
      if (!UnionPayUtilsKt.isDowngradeEnabled()) {
        for (PayToolVO payVo : paymentState.paymentSolutionCacVO.payToolVOList) {
          if (payVo.selected) {
            payOptionType = payVo.payOptionType;
            break;
          }
        }
        // When getView() is null this branch is skipped and the method continues with a null
        // payOptionType.
        if (payOptionType == null && getView() != null) {
          ((IOrderingNewView) getView()).toast("请选择支付方式");
          return;
        }
      } else {
        payOptionType = "alipay";
      }
    }
    //创建新的订单
    paymentState.newOrderRequest = createSeatOrderRequestMo(payOptionType);
    // isOrderNotChange compares against the request of the last successful order. A finished
    // consult, applyPaymentSolution and most order failures set orderingResultAndPayment to null,
    // so after any of them this always takes the createSeatOrder branch.
    if (paymentState.orderingResultAndPayment != null
        && paymentState.orderingResultAndPayment.savedOrderRequest != null
        && paymentState.newOrderRequest.isOrderNotChange(
        paymentState.orderingResultAndPayment.savedOrderRequest)) {
      payExistingOrder();
    } else {
      createSeatOrder();
    }
  }

  /**
   * Starts payment for the order held in paymentState.orderingResultAndPayment, which must be set.
   * A "nopay" quick payment skips payment altogether. Otherwise the payment info's payOptionType
   * picks the channel; with no payment info or no type, the order's own quickPayment goes to
   * payTicket.
   */
  private void payExistingOrder() {
    ISurgeon iSurgeon = $surgeonFlag;
    if (InstrumentAPI.support(iSurgeon, "71")) {
      iSurgeon.surgeon$dispatch("71", new Object[]{this});
      return;
    }
    if (!isViewAttached() || getView() == null) {
      return;
    }
    ((IOrderingNewView) getView()).onOrderUTButtonClick("Pay_Button");
    OrderResponseBaseMo orderResponseBaseMo =
        paymentState.orderingResultAndPayment.orderResponseMo;
    PaymentInfo paymentInfo = orderResponseBaseMo.paymentInfo;
    // Either the payment info or the order may say "nopay"; then unlockSeats receives the literal
    // "NO_PAY_SUCCESS" as its argument and no payment screen opens.
    if ((paymentInfo != null && "nopay".equals(paymentInfo.quickPayment))
        || "nopay".equals(orderResponseBaseMo.quickPayment)) {
      unlockSeats("NO_PAY_SUCCESS");
      return;
    }

    if (paymentInfo != null && paymentInfo.payOptionType != null) {
      switch (paymentInfo.payOptionType) {
        case "alipay":
        case "alipay_qmpay":
          // The payment info's quickPayment wins; the order's quickPayment is the fallback when it
          // is null.
          payTicket(
              paymentInfo.quickPayment == null ? orderResponseBaseMo.quickPayment : paymentInfo.quickPayment);
          break;
        // These two types pay with the bank transaction id from the payment info instead of a
        // quick payment string.
        case "cup":
        case "uac":
          String bankTransId = paymentInfo.bankTransId;
          startUnionPay(bankTransId);
          break;
        // Unknown types only get a toast; orderingResultAndPayment is left in place, so a later
        // tap with an unchanged request reaches this switch again.
        default:
          ((IOrderingNewView) getView()).toast("暂不支持此支付方式");
          break;
      }
      return;
    }
    payTicket(orderResponseBaseMo.quickPayment);
  }

  /**
   * Starts the bank payment only when the view's activity is a BaseActivity; otherwise nothing
   * happens and no message is shown.
   */
  private void startUnionPay(String bankTransId) {
    ISurgeon iSurgeon = $surgeonFlag;
    if (InstrumentAPI.support(iSurgeon, "72")) {
      iSurgeon.surgeon$dispatch("72", new Object[]{this, bankTransId});
      return;
    }
    if (getView() != null
        && ((IOrderingNewView) getView()).getActivity() instanceof BaseActivity) {
      UnionPayUtilsKt.startPay(
          (BaseActivity) ((IOrderingNewView) getView()).getActivity(), bankTransId);
    }
  }

  /**
   * Copies the order fields from the consult's OrderingMo into a new request. Without an
   * OrderingMo an empty request is returned. Optional fields are copied only when present, so
   * absent ones stay at the request's own defaults; useActivityFlag and useMcardFlag are sent as 1
   * when missing.
   */
  private CreateSeatOrderRequestMo createSeatOrderRequestMo(String payOptionType) {
    ISurgeon iSurgeon = $surgeonFlag;
    if (InstrumentAPI.support(iSurgeon, "97")) {
      return (CreateSeatOrderRequestMo) iSurgeon.surgeon$dispatch("97",
          new Object[]{this, payOptionType});
    }

    CreateSeatOrderRequestMo orderRequestMo = new CreateSeatOrderRequestMo();
    OrderingMo orderingMo = getOrdering();
    if (orderingMo == null) {
      return orderRequestMo;
    }

    // calculateFlag 1 builds an "update" of the original order with its endorse amounts; any other
    // mode sends pre-sale codes when present. The two sets are never sent together.
    if (calculateFlag == 1) {
      orderRequestMo.actionType = "update";
      orderRequestMo.oriTbOrderId = pageParam.oriTbOrderId;
      if (orderingMo.endorseDiffAmount != null) {
        orderRequestMo.endorseDiffAmount = orderingMo.endorseDiffAmount;
      }
      if (orderingMo.endorseServiceFee != null) {
        orderRequestMo.endorseServiceFee = orderingMo.endorseServiceFee;
      }
    } else {
      if (orderingMo.presaleCodes != null) {
        orderRequestMo.presaleCodeIds = orderingMo.presaleCodes;
      }
    }

    if (orderingMo.totalPrice != null) {
      orderRequestMo.totalPrice = orderingMo.totalPrice;
    }
    if (orderingMo.coupons != null) {
      orderRequestMo.couponIds = orderingMo.coupons;
    }
    if (orderingMo.salesIds != null) {
      orderRequestMo.saleIds = orderingMo.salesIds;
    }
    if (orderingMo.onlineSales != null) {
      orderRequestMo.onlineSales = orderingMo.onlineSales;
    }
    if (orderingMo.onlineSalesPrice != null) {
      orderRequestMo.onlineSalesPrice = orderingMo.onlineSalesPrice;
    }
    if (orderingMo.useActivityFlag != null) {
      orderRequestMo.useActivityFlag = orderingMo.useActivityFlag;
    } else {
      // A missing flag is sent as 1 rather than left empty.
      orderRequestMo.useActivityFlag = 1;
    }
    if (orderingMo.activityIds != null) {
      orderRequestMo.activityIds = orderingMo.activityIds;
    }
    // getUserPhone gives "" when no phone is known; checkAndPay stops before reaching here in that
    // case.
    orderRequestMo.mobile = getUserPhone();
    orderRequestMo.scheduleId = pageParam.scheduleId;
    // Seat ids and seat names come from the consult's seatLocked; without it both stay unset.
    if (paymentState != null && paymentState.paymentSolutionCacVO != null
        && paymentState.paymentSolutionCacVO.seatLocked != null) {
      orderRequestMo.seatInfo = paymentState.paymentSolutionCacVO.seatLocked.seatIds;
      orderRequestMo.seatNames = paymentState.paymentSolutionCacVO.seatLocked.seatInfo;
    }
    // applyKey and tbOrderId come from pageParam; tbOrderId is pageParam.cancelOrderId, the
    // previous order recorded by OrderingResultListener and cleared when a consult is applied.
    orderRequestMo.applyKey = pageParam.lockSeatApplyKey;
    orderRequestMo.tbOrderId = pageParam.cancelOrderId;
    orderRequestMo.extOrderId = null;
    orderRequestMo.extOrderInfo = getExtOrderInfo();
    orderRequestMo.dmtr = DMTRManager.INSTANCE.getCurrentPageId();

    if (orderingMo.useMcardFlag != null) {
      orderRequestMo.useMcardFlag = orderingMo.useMcardFlag;
    } else {
      orderRequestMo.useMcardFlag = 1;
    }

    // Only the flag value 4 sends the card id, external card id, card sales and card seat count.
    if (4 == orderRequestMo.useMcardFlag) {
      MCardItemVO selectMcard = getMCardItem();
      if (selectMcard != null && selectMcard.getMCard() != null) {
        orderRequestMo.mcardId = selectMcard.getMCard().mcardId;
        orderRequestMo.extMcardId = selectMcard.getMCard().extMcardId;
      }
      if (!TextUtils.isEmpty(orderingMo.cardSales)) {
        orderRequestMo.cardSales = orderingMo.cardSales;
      }

      if (orderingMo.cardSeatNum != null) {
        orderRequestMo.cardSeatNum = orderingMo.cardSeatNum;
      }
    }
    //联名卡
    MCardItemVO item = getMCardItem();

    // Union card fields are filled after the flag-4 block, so an mcardId or extMcardId from
    // mcardOrderingParam overrides the values set there. cardId is turned into text with
    // String.valueOf, e.g. 1024 becomes "1024".
    if (item != null && item.isUnionCard()) {
      orderRequestMo.unionBuyCardFlag = orderingMo.unionBuyCardFlag;
      if (orderingMo.mcardOrderingParam != null) {
        if (orderingMo.mcardOrderingParam.cardId != null) {
          orderRequestMo.mcardId = String.valueOf(orderingMo.mcardOrderingParam.cardId);
        }
        orderRequestMo.subCardType = orderingMo.mcardOrderingParam.subCardType;
        if (!TextUtils.isEmpty(orderingMo.mcardOrderingParam.extMcardId)) {
          orderRequestMo.extMcardId = orderingMo.mcardOrderingParam.extMcardId;
        }
        orderRequestMo.cardOrderType = orderingMo.mcardOrderingParam.cardOrderType;
        orderRequestMo.partnerCode = orderingMo.mcardOrderingParam.partnerCode;
        orderRequestMo.cardPrice = orderingMo.mcardOrderingParam.cardPrice;
        orderRequestMo.cardCinemaPrice = orderingMo.mcardOrderingParam.cardCinemaPrice;
        orderRequestMo.cardActivityId = orderingMo.mcardOrderingParam.cardActivityId;
        orderRequestMo.cardCoupon = orderingMo.mcardOrderingParam.cardCoupon;
        // itemStatus 1 uses the page's phone; any other status uses the phone stored in
        // mcardOrderingParam.
        if (item.itemStatus != null && item.itemStatus == 1) {
          orderRequestMo.userPhone = getUserPhone();
        } else {
          orderRequestMo.userPhone = orderingMo.mcardOrderingParam.userPhone;
        }
        orderRequestMo.channel = "Page_MVOrderUnionPay";
        orderRequestMo.cityCode = RegionInfoProxy.INSTANCE.getCityCode();
      }
    }

    //城市票王相关
    if (!TextUtils.isEmpty(orderingMo.cityPassId)) {
      orderRequestMo.cityPassId = orderingMo.cityPassId;
    }
    if (!TextUtils.isEmpty(orderingMo.cityPassSeatIds)) {
      orderRequestMo.cityPassSeatIds = orderingMo.cityPassSeatIds;
    }
    if (!TextUtils.isEmpty(orderingMo.saleActivity)) {
      orderRequestMo.saleActivity = orderingMo.saleActivity;
    }
    //票补联名卡
    if (!TextUtils.isEmpty(orderingMo.unionCardParamStr)) {
      orderRequestMo.unionCardParamStr = orderingMo.unionCardParamStr;
    }
    if (!TextUtils.isEmpty(orderingMo.saleUnionCardParamStr)) {
      orderRequestMo.saleUnionCardParamStr = orderingMo.saleUnionCardParamStr;
    }
    orderRequestMo.movieDateId = pageParam.movieDateId;
    if (!TextUtils.isEmpty(orderingMo.saleCoupons)) {
      orderRequestMo.saleCoupons = orderingMo.saleCoupons;
    }
    if (orderingMo.useChargeCardFlag != null) {
      orderRequestMo.useChargeCardFlag = orderingMo.useChargeCardFlag;
    }
    if (orderingMo.useChargeCardAmount != null) {
      orderRequestMo.useChargeCardAmount = orderingMo.useChargeCardAmount;
    }
    if (orderingMo.happyCoinAmount != null) {
      orderRequestMo.happyCoinAmount = orderingMo.happyCoinAmount;
    }
    if (!TextUtils.isEmpty(orderingMo.bogoCoupon)) {
      orderRequestMo.bogoCoupon = orderingMo.bogoCoupon;
    }
    if (!TextUtils.isEmpty(orderingMo.salePreSaleCodes)) {
      orderRequestMo.salePreSaleCodes = orderingMo.salePreSaleCodes;
    }

    orderRequestMo.useFreeEndorseFlag = orderingMo.useFreeEndorseFlag;
    //开卡享券
    orderRequestMo.unionBuyCouponPackageFlag = orderingMo.unionBuyCouponPackageFlag;
    if (orderingMo.couponPackageId != null) {
      orderRequestMo.couponPackageId = orderingMo.couponPackageId;
    }
    if (!TextUtils.isEmpty(orderingMo.couponPackagePrice)) {
      orderRequestMo.couponPackagePrice = orderingMo.couponPackagePrice;
    }
    if (!TextUtils.isEmpty(orderingMo.couponPackageOriPrice)) {
      orderRequestMo.couponPackageOriPrice = orderingMo.couponPackageOriPrice;
    }
    if (!TextUtils.isEmpty(orderingMo.ticketType)) {
      orderRequestMo.ticketType = orderingMo.ticketType;
    }

    // cashierOrderNo is sent only together with a pay option; in the downgrade case that option is
    // "alipay".
    if (payOptionType != null && paymentState.paymentSolutionCacVO != null
        && !TextUtils.isEmpty(paymentState.paymentSolutionCacVO.cashierOrderNo)) {
      orderRequestMo.cashierOrderNo = paymentState.paymentSolutionCacVO.cashierOrderNo;
    }
    orderRequestMo.payOptionType = payOptionType;

    String ticketTagPrice = getTicketTagPrice();
    if (!TextUtils.isEmpty(ticketTagPrice)) {
      orderRequestMo.ticketTagPrice = ticketTagPrice;
    }
    // bizVersion is "1" or "0" only when isDmClient() is true and a config provider exists; every
    // other case sends null.
    String bizVersion = null;
    if (OscarUtilV2.INSTANCE.isDmClient()) {
      if (AppEnvironment.INSTANCE.getAppConfigProvider() != null) {
        bizVersion = AppEnvironment.INSTANCE.getAppConfigProvider().getIsPioneerOpen() ? "1" : "0";
      }
    }
    orderRequestMo.bizVersion = bizVersion;
    return orderRequestMo;
  }

  // joins "sqm=" and "utm=" entries with ';', or null when both are empty
  private String getExtOrderInfo() {
    // Example: sqm "a b" and utm "u1" give "sqm=a+b;utm=u1"; only utm gives "utm=u1"; neither
    // gives null. The sqm value is form-encoded with URLEncoder, while the utm value is appended
    // unchanged.
    ISurgeon iSurgeon = $surgeonFlag;
    if (InstrumentAPI.support(iSurgeon, "98")) {
      return (String) iSurgeon.surgeon$dispatch("98", new Object[]{this});
    }
    StringBuilder builder = null;
    if (!TextUtils.isEmpty(pageParam.sqm)) {
      builder = StringBuilderUtil2.create("sqm=");
      builder.append(URLEncoder.encode(pageParam.sqm));
    }
    String utm = SqmKeeper.getInstance().getUtm();
    if (!TextUtils.isEmpty(utm)) {
      if (builder == null) {
        builder = new StringBuilder();
      } else {
        builder.append(";");
      }
      builder.append("utm=");
      builder.append(utm);
    }
    return builder == null ? null : builder.toString();
  }

  private String getTicketTagPrice() {
    ISurgeon iSurgeon = $surgeonFlag;
    if (InstrumentAPI.support(iSurgeon, "59")) {
      return (String) iSurgeon.surgeon$dispatch("59", new Object[]{this});
    }
    // Null unless the consult carries a ticket signature with a tag price;
    // createSeatOrderRequestMo copies it only when non-empty.
    String ticketTagPrice = null;
    if (paymentState != null && paymentState.paymentSolutionCacVO != null
        && paymentState.paymentSolutionCacVO.ticketSignature != null
        && paymentState.paymentSolutionCacVO.ticketSignature.getTicketTagPrice() != null) {
      ticketTagPrice = paymentState.paymentSolutionCacVO.ticketSignature.getTicketTagPrice();
    }
    return ticketTagPrice;
  }

  /**
   * Static helper that closes the page's previous seat order when pageParam.cancelOrderId holds
   * one, passing true as the third argument and an OrderingPaymentCallback for the result. With no
   * previous order it only refreshes the payment tools with refreshPaymentToolView(2).
   */
  static void closeUnpaidOrder(OrderingNewPresenter presenter) {
    ISurgeon iSurgeon = $surgeonFlag;
    if (InstrumentAPI.support(iSurgeon, "106")) {
      iSurgeon.surgeon$dispatch("106", new Object[]{presenter});
      return;
    }
    //上一个订单Id不为空，先关闭上一个订单
    if (!TextUtils.isEmpty(presenter.getCancelOrderId())) {
      presenter.orderExtService.closeUnpayOrder(presenter.hashCode(), presenter.getCancelOrderId(), true,
          new OrderingPaymentCallback(presenter));
    } else {
      if (presenter.isViewAttached()) {
        ((IOrderingNewView) presenter.getView()).refreshPaymentToolView(2);
      }
    }
  }

  /**
   * Failure handler for card orders started by payWithMCard through McardPayCallback. A network
   * error only toasts; 65536 and 150014 show the server message; 55046 keeps a progress dialog for
   * getRetryDelay() ms and then runs RepeatSubmitAlertTask; 150012, 150013 and 150027 close the
   * card popup and alert with RefreshPaymentToolListener. Any other code shows a generic
   * system-failure alert and drops errMsg.
   */
  static void handleOrderFailure(OrderingNewPresenter presenter, int bizResponseCode, int resultCode,
      String errMsg) {
    ISurgeon iSurgeon = $surgeonFlag;
    if (InstrumentAPI.support(iSurgeon, "101")) {
      iSurgeon.surgeon$dispatch("101", new Object[]{presenter, bizResponseCode, resultCode, errMsg});
      return;
    }
    if (bizResponseCode
        == BizResponseType.NET_WORK_ERROR.getCode()) {
      if (presenter.isViewAttached()) {
        ((IOrderingNewView) presenter.getView()).toastResourceId(
            R.string.movie_network_error);
      }
      return;
    }
    switch (resultCode) {
      case 65536:
      case 150014:
        if (presenter.isViewAttached()) {
          ((IOrderingNewView) presenter.getView()).alert(null, errMsg,
              ((IOrderingNewView) presenter.getView()).getActivity()
                  .getString(R.string.card_result_dialog_button), null);
        }
        return;
      case 55046:
        // This branch checks its own hook id "102" through a local that shadows the static field,
        // so a dispatch here replaces only the 55046 handling.
        ISurgeon $surgeonFlag = OrderingNewPresenter.$surgeonFlag;
        if (InstrumentAPI.support($surgeonFlag, "102")) {
          $surgeonFlag.surgeon$dispatch("102", new Object[]{presenter});
        } else {
          if (presenter.isViewAttached()) {
            ((IOrderingNewView) presenter.getView()).showProgressDialog("");
            // The progress dialog opened just above stays up until the posted task runs.
            new Handler(Looper.getMainLooper()).postDelayed(new RepeatSubmitAlertTask(presenter),
                presenter.getRetryDelay());
          }
        }
        return;
      case 150012:
      case 150013:
      case 150027:
        if (presenter.isViewAttached()) {
          ((IOrderingNewView) presenter.getView()).closeMCardPopupWindow();
          ((IOrderingNewView) presenter.getView()).alert(null, errMsg,
              ((IOrderingNewView) presenter.getView()).getActivity()
                  .getString(R.string.card_result_dialog_button),
              new RefreshPaymentToolListener(presenter));
        }
        return;
      default:
        break;
    }

    // Codes reaching here matched no case above; the server message is not shown.
    if (presenter.isViewAttached()) {
      ((IOrderingNewView) presenter.getView()).alert(null,
          ((IOrderingNewView) presenter.getView()).getActivity().getString(R.string.error_system_failure),
          ((IOrderingNewView) presenter.getView()).getActivity().getString(R.string.card_result_dialog_button),
          null);
    }
  }

    /**
     * Maps the status from a card order query to a dialog. -6 and -3 show the cancel-pay info; -5
     * and -4 close the popup and show a closed-card dialog with different refresh listeners; -2
     * and -1 are waiting states; 1 and 2 show success with OrderingActionListener; other values do
     * nothing. z is McardQueryCallback.refresh: when true the waiting states only refresh the card
     * item (3 for -2, 2 for -1) without a dialog. A null card object or a detached view returns
     * early.
     */
    static void handleMCardStatus(OrderingNewPresenter orderingNewPresenter, MCardMo mCardMo, boolean z) {
        if (!InstrumentAPI.support($surgeonFlag, "105")) {
            if (mCardMo == null || !orderingNewPresenter.isViewAttached()) {
                return;
            }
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
                case -2:
                    if (z) {
                        ((IOrderingNewView) orderingNewPresenter.getView()).refreshMcardItem(3);
                    } else {
                        ((IOrderingNewView) orderingNewPresenter.getView()).closeMCardPopupWindow();
                        orderingNewPresenter.showResultDialog(R.string.iconf_card_waiting, mCardMo.cardOrderDesc, new RefreshMcardItemThreeListener(orderingNewPresenter));
                    }
                    ((IOrderingNewView) orderingNewPresenter.getView()).onOrderUTButtonClick("CinemaCard_Abnormal_Popup_Click");
                    return;
                case -1:
                    if (z) {
                        ((IOrderingNewView) orderingNewPresenter.getView()).refreshMcardItem(2);
                    } else {
                        ((IOrderingNewView) orderingNewPresenter.getView()).closeMCardPopupWindow();
                        orderingNewPresenter.showResultDialog(R.string.iconf_card_waiting, mCardMo.cardOrderDesc, new RefreshMcardItemTwoListener(orderingNewPresenter));
                    }
                    ((IOrderingNewView) orderingNewPresenter.getView()).onOrderUTButtonClick("CinemaCard_Abnormal_Popup_Click");
                    return;
                case 1:
                case 2:
                    ((IOrderingNewView) orderingNewPresenter.getView()).closeMCardPopupWindow();
                    orderingNewPresenter.showResultDialog(R.string.iconf_card_success, mCardMo.cardOrderDesc, new OrderingActionListener(orderingNewPresenter));
                    return;
                default:
                    return;
            }
        }
        // Reached only when the hook supports id "105", since every unhooked path returns inside
        // the branch above.
        $surgeonFlag.surgeon$dispatch("105", new Object[]{orderingNewPresenter, mCardMo, Boolean.valueOf(z)});
    }

    /**
     * 下单返回结果处理
     */
    static void handleOrderResult(OrderingNewPresenter orderingNewPresenter, int i, int i2, String str) {
        // i is the business response type, i2 the result code and str the server message. A
        // network error only toasts and keeps the saved order. Any other failure tracks
        // Ordering_Fail and, except for 55046, drops orderingResultAndPayment so the next pay
        // creates a fresh order; the switch then picks the dialog by result code.
        if (!InstrumentAPI.support($surgeonFlag, "76")) {
            if (i == BizResponseType.NET_WORK_ERROR.getCode()) {
                if (orderingNewPresenter.isViewAttached()) {
                    orderingNewPresenter.getView().toastResourceId(R.string.movie_network_error);
                }
            } else {
                if (orderingNewPresenter.isViewAttached()) {
                    orderingNewPresenter.getView().onOrderUTButtonClick("Ordering_Fail");
                }
                if (i2 != 55046) {
                    orderingNewPresenter.paymentState.orderingResultAndPayment = null;
                }
                switch (i2) {
                    // These codes show the server message with a plain acknowledge button and
                    // nothing else.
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
                        if (orderingNewPresenter.isViewAttached()) {
                            if (InstrumentAPI.support($surgeonFlag, "77")) {
                                $surgeonFlag.surgeon$dispatch("77", new Object[]{orderingNewPresenter, str});
                                return;
                            }
                            orderingNewPresenter.getView().alert("", str, "我知道了", (DialogInterface.OnClickListener) null);
                        }
                        return;
                    // The presenter itself is the button listener: tapping runs onClick, which
                    // submits a consult built from pageParam with actionType 1.
                    case 40002:
                        if (InstrumentAPI.support($surgeonFlag, "87")) {
                            $surgeonFlag.surgeon$dispatch("87", new Object[]{orderingNewPresenter});
                            return;
                        }
                        if (orderingNewPresenter.isViewAttached()) {
                            orderingNewPresenter.getView().alert((String) null, ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_tips_40002), ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_result_fail_dialog_btn_desc), (DialogInterface.OnClickListener) orderingNewPresenter);
                            return;
                        }
                        return;
                    // Two buttons: the first runs CallMovieRetryListener, the second only closes
                    // the dialog.
                    case 55008:
                    case 55015:
                        if (InstrumentAPI.support($surgeonFlag, "92")) {
                            $surgeonFlag.surgeon$dispatch("92", new Object[]{orderingNewPresenter});
                            return;
                        }
                        if (orderingNewPresenter.isViewAttached()) {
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
                    // 55026: the first button only closes; the second re-consults through the
                    // presenter's own onClick.
                    case 55026:
                        if (InstrumentAPI.support($surgeonFlag, "93")) {
                            $surgeonFlag.surgeon$dispatch("93", new Object[]{orderingNewPresenter});
                            return;
                        }
                        if (orderingNewPresenter.isViewAttached()) {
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
                            // In dark mode a toast with a separate message replaces the two-button
                            // dialog, so CallMovieConfirmListener is not offered there; 57001
                            // below follows the same pattern.
                            if (!TextViewHelper2.isDarkMode()) {
                                orderingNewPresenter.getView().alert(((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_tips_55041_55044_t1), ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_tips_55041_55044_t2), ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_tips_55041_55044_btn1), (DialogInterface.OnClickListener) new CallMovieConfirmListener(orderingNewPresenter), ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_tips_55041_55044_btn2), (DialogInterface.OnClickListener) null);
                                return;
                            } else {
                                ToastHelper2.showToast(0, ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_tips_55041_55044_t2_dm), false);
                                return;
                            }
                        }
                        return;
                    // Endorse-not-allowed codes: the original order id, the code and the message
                    // are tracked, then the server message is shown and OrderDetailClickListener
                    // handles the button.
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
                            orderingNewPresenter.getView().onOrderUTButtonClick("TicketChangeNotAllow", "endorseOrderId", orderingNewPresenter.pageParam.oriTbOrderId, "code", String.valueOf(i2), "msg", str);
                            orderingNewPresenter.getView().alert((String) null, str, ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_result_fail_dialog_btn_desc), (DialogInterface.OnClickListener) new OrderDetailClickListener(orderingNewPresenter));
                            return;
                        }
                        return;
                    // Changed endorse fee: confirm and cancel each have their own listener; the
                    // display is tracked only when pageParam is set.
                    case 55245:
                    case 55246:
                        if (InstrumentAPI.support($surgeonFlag, "78")) {
                            $surgeonFlag.surgeon$dispatch("78", new Object[]{orderingNewPresenter, str});
                            return;
                        }
                        if (orderingNewPresenter.isViewAttached()) {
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
                            // An empty server message is replaced with a fixed default text before
                            // the toast.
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
                    // 58025 shows the server message with DismissDialogListener; the attach check
                    // is repeated after the hook check.
                    case 58025:
                        if (orderingNewPresenter.isViewAttached()) {
                            if (InstrumentAPI.support($surgeonFlag, "84")) {
                                $surgeonFlag.surgeon$dispatch("84", new Object[]{orderingNewPresenter, str});
                                return;
                            }
                            if (orderingNewPresenter.isViewAttached()) {
                                orderingNewPresenter.getView().alert("", str, ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_result_fail_dialog_btn_desc), new DismissDialogListener(orderingNewPresenter));
                            }
                        }
                        return;
                    // These codes, like 40002, 70005, 70008 and 900003, use the presenter as
                    // button listener, so acknowledging re-consults from pageParam.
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
                    // Plain alert with the server message; the button has no listener.
                    case 65536:
                    case 136017:
                    case 290002:
                    case 290003:
                    case 290004:
                    case 800001:
                    case 800002:
                    case 800003:
                        if (orderingNewPresenter.isViewAttached()) {
                            orderingNewPresenter.getView().alert((String) null, str, ((IOrderingNewView) orderingNewPresenter.getView()).getActivity().getString(R.string.ordering_result_fail_dialog_btn_desc), (DialogInterface.OnClickListener) null);
                            return;
                        }
                        return;
                    // Card-limit codes: 138001 and 138004 use showAlertAndRefresh with different
                    // button texts, 138002 and 138003 use showDisableMCardAlert; each refreshes
                    // the payment tools once its first button is tapped.
                    case 138001:
                        if (orderingNewPresenter.isViewAttached()) {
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
                    // Unlisted codes show a generic failure text; str is not shown.
                    default:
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
     * Attaches the location client's coordinates to a consult request; both consult loaders call
     * it in fetchData, just before the server call. The product test skips a null location and any
     * fix where either coordinate is exactly 0.0, e.g. latitude 30.2 with longitude 0.0 gives 0.0
     * and nothing is written. Values are stored as decimal strings.
     */
    static void applyDangerousLocation(OrderingNewPresenter orderingNewPresenter, CacPaymentRequestMo cacPaymentRequestMo) {
        if (!InstrumentAPI.support($surgeonFlag, "12")) {
            LocationInfoPic dangerousLocationPic = LocationSdk.INSTANCE.getLocationClient().getDangerousLocationPic();
            if (dangerousLocationPic == null || dangerousLocationPic.latitude * dangerousLocationPic.longitude == 0.0) {
                return;
            }
            cacPaymentRequestMo.longitude = String.valueOf(dangerousLocationPic.longitude);
            cacPaymentRequestMo.latitude = String.valueOf(dangerousLocationPic.latitude);
            return;
        }
        $surgeonFlag.surgeon$dispatch("12", new Object[]{orderingNewPresenter, cacPaymentRequestMo});
    }

    /**
     * Alert for consult error 200004; an empty message is replaced with a fixed text and the
     * button runs PayCacRequestListener.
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
        // Bounds are inclusive: 0 and 10000 come back unchanged, while -1 or 10001 give 2000.
        if (InstrumentAPI.support($surgeonFlag, "61")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("61", new Object[]{this})).intValue();
        }
        int i = pageParam.defaultHoldTime;
        if (i < 0 || i > 10000) {
            return 2000;
        }
        return i;
    }

    /**
     * Starts a consult through PaymentSolutionCallback with its loading indicator. A null request,
     * a task that is still running or a detached view makes the call a no-op.
     */
    private void submitCacPayment(CacPaymentRequestMo paymentRequest) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            iSurgeon.surgeon$dispatch("13", new Object[]{this, paymentRequest});
            return;
        }
        if (paymentRequest == null) return;
        if (this.cacRequestTask != null && this.cacRequestTask.isRunning()) return;
        if (!this.isViewAttached()) return;
        // actionType is set on the caller's own object; submitCurrentCacPayment passes
        // paymentState.cacPaymentRequestMo itself, so that live request keeps actionType 1
        // afterwards.
        paymentRequest.actionType = 1;
        this.cacRequestTask = new PaymentSolutionCallback(this, ((IOrderingNewView)this.getView()).getActivity(), paymentRequest);
        this.cacRequestTask.setShowLoading(true);
        this.cacRequestTask.execute();
    }

    /**
     * Builds a fresh request from the current state on each call and loads it; the consult shows
     * the content.
     */
    static void showCacContent(OrderingNewPresenter presenter) {
        // No callbacks are passed, and the call is dropped silently while another consult is
        // loading.
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "80")) {
            iSurgeon.surgeon$dispatch("80", new Object[]{presenter});
            return;
        }
        if (!presenter.isViewAttached()) return;
        CacPaymentRequestMo request = presenter.buildPaymentRequest();
        presenter.requestPaymentSolution(request, null, null);
    }

    /**
     * Re-consults from a copy of the live request with no callbacks; refreshOrder,
     * refreshAfterLogin and performOrderingAction all come through here. Nothing happens when the
     * view is detached or another consult is loading.
     */
    static void refreshCacPayment(OrderingNewPresenter presenter) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "79")) {
            iSurgeon.surgeon$dispatch("79", new Object[]{presenter});
            return;
        }
        if (!presenter.isViewAttached()) return;
        presenter.loadPaymentSolution(presenter.buildPaymentRequest());
    }

    private String getUnpayMCardOrderId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "54")) {
            return (String)iSurgeon.surgeon$dispatch("54", new Object[]{this});
        }
        // Null at the first missing link: no state, no consult result, no card item or no card.
        if (this.paymentState == null || this.paymentState.paymentSolutionCacVO == null || this.getMCardItem() == null || this.getMCardItem().getMCard() == null) return null;
        return this.getMCardItem().getMCard().unpayMCardOrderId;
    }

    /**
     * Reads the ITEM_88VIP item from the promotion section of the last consult; 0 when any level
     * of the lookup is missing, otherwise the item's useFlag as the server sent it.
     */
    public int get88VipUseFlag() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "37")) {
            return (Integer)iSurgeon.surgeon$dispatch("37", new Object[]{this});
        }
        if (this.paymentState == null) return 0;
        if (this.paymentState.paymentSolutionCacVO == null) return 0;
        OrderingPromotionItemVO item = this.paymentState.paymentSolutionCacVO.getItem(OrderingSection.SectionCode.SECTION_PROMOTION.code, OrderingPromotionModuleVO.ModuleCode.MODULE_88VIP.code, OrderingPromotionItemVO.ItemCode.ITEM_88VIP.code);
        if (item == null) return 0;
        if (item.vip88Item == null) return 0;
        return item.vip88Item.useFlag;
    }

    /**
     * Null before an order has succeeded and again after orderingResultAndPayment was cleared by a
     * consult or a failure.
     */
    @Nullable
    public String getTbOrderId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            return (String)iSurgeon.surgeon$dispatch("8", new Object[]{this});
        }
        if (this.paymentState == null) return null;
        if (this.paymentState.orderingResultAndPayment == null) return null;
        if (this.paymentState.orderingResultAndPayment.orderResponseMo == null) return null;
        return this.paymentState.orderingResultAndPayment.orderResponseMo.tbOrderId;
    }

    /**
     * saleCoupon true reads the tips of the sale coupon item, false those of the ticket coupon
     * item; null when the chosen item or the consult result is missing.
     */
    public String getCouponPopUpTips(boolean saleCoupon) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "112")) {
            return (String)iSurgeon.surgeon$dispatch("112", new Object[]{this, saleCoupon});
        }
        if (this.paymentState == null) return null;
        if (this.paymentState.paymentSolutionCacVO == null) return null;
        if (saleCoupon) {
            if (this.paymentState.paymentSolutionCacVO.saleCouponItemVO == null) return null;
            return this.paymentState.paymentSolutionCacVO.saleCouponItemVO.popUpTips;
        }
        if (this.paymentState.paymentSolutionCacVO.couponItem == null) return null;
        return this.paymentState.paymentSolutionCacVO.couponItem.popUpTips;
    }

    /**
     * Pre-sale code list from the presale module of the promotion section; null when the consult
     * result, the item or its preSaleItem is missing.
     */
    public ArrayList<PreSaleCodePayTool> getPreSaleCodeList() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "44")) {
            return (ArrayList)iSurgeon.surgeon$dispatch("44", new Object[]{this});
        }
        if (this.paymentState == null) return null;
        if (this.paymentState.paymentSolutionCacVO == null) return null;
        OrderingPromotionItemVO item = this.paymentState.paymentSolutionCacVO.getItem(OrderingSection.SectionCode.SECTION_PROMOTION.code, OrderingPromotionModuleVO.ModuleCode.MODULE_PRESALE.code, OrderingPromotionItemVO.ItemCode.ITEM_PRESALE.code);
        if (item == null) return null;
        if (item.preSaleItem == null) return null;
        return item.preSaleItem.preSaleList;
    }

    /**
     * Same lookup as getPreSaleCodeList, returning the usage tip instead of the list.
     */
    public String getPreSaleUseTip() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "45")) {
            return (String)iSurgeon.surgeon$dispatch("45", new Object[]{this});
        }
        if (this.paymentState == null) return null;
        if (this.paymentState.paymentSolutionCacVO == null) return null;
        OrderingPromotionItemVO item = this.paymentState.paymentSolutionCacVO.getItem(OrderingSection.SectionCode.SECTION_PROMOTION.code, OrderingPromotionModuleVO.ModuleCode.MODULE_PRESALE.code, OrderingPromotionItemVO.ItemCode.ITEM_PRESALE.code);
        if (item == null) return null;
        if (item.preSaleItem == null) return null;
        return item.preSaleItem.useTip;
    }

    /**
     * Coupon item of the coupon module in the promotion section, or null at any missing level.
     */
    public ReduceCouponItemVO getReduceCouponItem() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "48")) {
            return (ReduceCouponItemVO)iSurgeon.surgeon$dispatch("48", new Object[]{this});
        }
        if (this.paymentState == null) return null;
        if (this.paymentState.paymentSolutionCacVO == null) return null;
        OrderingPromotionItemVO item = this.paymentState.paymentSolutionCacVO.getItem(OrderingSection.SectionCode.SECTION_PROMOTION.code, OrderingPromotionModuleVO.ModuleCode.MODULE_COUPON.code, OrderingPromotionItemVO.ItemCode.ITEM_COUPON.code);
        if (item == null) return null;
        if (item.reduceCouponItem == null) return null;
        return item.reduceCouponItem;
    }

    /**
     * Read straight from the last consult result; null before the first consult.
     */
    public RefundEndorse950VO getEndorseRefundItem() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "28")) {
            return (RefundEndorse950VO)iSurgeon.surgeon$dispatch("28", new Object[]{this});
        }
        if (this.paymentState == null) return null;
        if (this.paymentState.paymentSolutionCacVO == null) return null;
        return this.paymentState.paymentSolutionCacVO.endorseRefundItem;
    }

    /**
     * Read straight from the last consult result; null before the first consult.
     */
    public RefundEndorsePopUpItemVO getRefundEndorsePopUpItem() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "27")) {
            return (RefundEndorsePopUpItemVO)iSurgeon.surgeon$dispatch("27", new Object[]{this});
        }
        if (this.paymentState == null) return null;
        if (this.paymentState.paymentSolutionCacVO == null) return null;
        return this.paymentState.paymentSolutionCacVO.refundEndorsePopUpItem;
    }

    /**
     * Sale coupon list, null when there is no sale coupon item; getCouponList is the ticket
     * counterpart.
     */
    public ArrayList<com.taobao.movie.android.integration.order.model.CouponPayTool> getSaleCouponList() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "40")) {
            return (ArrayList)iSurgeon.surgeon$dispatch("40", new Object[]{this});
        }
        if (this.paymentState == null) return null;
        if (this.paymentState.paymentSolutionCacVO == null) return null;
        if (this.paymentState.paymentSolutionCacVO.saleCouponItemVO == null) return null;
        return this.paymentState.paymentSolutionCacVO.saleCouponItemVO.couponList;
    }

    public SaleItemVO getSaleItem() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "20")) {
            return (SaleItemVO)iSurgeon.surgeon$dispatch("20", new Object[]{this});
        }
        if (this.paymentState == null) return null;
        if (this.paymentState.paymentSolutionCacVO == null) return null;
        if (this.paymentState.paymentSolutionCacVO.saleItem == null) return null;
        return this.paymentState.paymentSolutionCacVO.saleItem;
    }

    /**
     * Unlike the ticket pre-sale getters this one searches saleItem.promotionModules through
     * getItem's list form; an empty or null module list returns null before the search.
     */
    public ArrayList<PreSaleCodePayTool> getSalePreSaleList() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "46")) {
            return (ArrayList)iSurgeon.surgeon$dispatch("46", new Object[]{this});
        }
        if (this.paymentState == null) return null;
        if (this.paymentState.paymentSolutionCacVO == null) return null;
        if (this.paymentState.paymentSolutionCacVO.saleItem == null) return null;
        if (CollectionUtils6.isEmpty(this.paymentState.paymentSolutionCacVO.saleItem.promotionModules)) return null;
        OrderingPromotionItemVO item = this.paymentState.paymentSolutionCacVO.getItem(this.paymentState.paymentSolutionCacVO.saleItem.promotionModules, OrderingPromotionModuleVO.ModuleCode.MODULE_SALE_PRESALE.code, OrderingPromotionItemVO.ItemCode.ITEM_SALE_PRESALE.code);
        if (item == null) return null;
        if (item.salePreSaleItem == null) return null;
        return item.salePreSaleItem.preSaleList;
    }

    /**
     * Same lookup as getSalePreSaleList, returning the usage tip.
     */
    public String getSalePreSaleUseTip() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "47")) {
            return (String)iSurgeon.surgeon$dispatch("47", new Object[]{this});
        }
        if (this.paymentState == null) return null;
        if (this.paymentState.paymentSolutionCacVO == null) return null;
        if (this.paymentState.paymentSolutionCacVO.saleItem == null) return null;
        if (CollectionUtils6.isEmpty(this.paymentState.paymentSolutionCacVO.saleItem.promotionModules)) return null;
        OrderingPromotionItemVO item = this.paymentState.paymentSolutionCacVO.getItem(this.paymentState.paymentSolutionCacVO.saleItem.promotionModules, OrderingPromotionModuleVO.ModuleCode.MODULE_SALE_PRESALE.code, OrderingPromotionItemVO.ItemCode.ITEM_SALE_PRESALE.code);
        if (item == null) return null;
        if (item.salePreSaleItem == null) return null;
        return item.salePreSaleItem.useTip;
    }

    /**
     * "" when pageParam is null, but the field itself may still be null.
     */
    public String getScheduleId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "32")) {
            return (String)iSurgeon.surgeon$dispatch("32", new Object[]{this});
        }
        if (this.pageParam == null) return "";
        return this.pageParam.scheduleId;
    }

    public String getShowId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "31")) {
            return (String)iSurgeon.surgeon$dispatch("31", new Object[]{this});
        }
        if (this.pageParam == null) return "";
        return this.pageParam.showId;
    }

    public PaymentSolutionCacVO getPaymentSolution() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "26")) {
            return (PaymentSolutionCacVO)iSurgeon.surgeon$dispatch("26", new Object[]{this});
        }
        if (this.paymentState == null) return null;
        if (this.paymentState.paymentSolutionCacVO == null) return null;
        return this.paymentState.paymentSolutionCacVO;
    }

    /**
     * Returns "" rather than null when nothing is known, so callers only need TextUtils.isEmpty.
     */
    public String getUserPhone() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "25")) {
            return (String)iSurgeon.surgeon$dispatch("25", new Object[]{this});
        }
        if (this.pageParam == null) return "";
        if (TextUtils.isEmpty((CharSequence)this.pageParam.userPhone)) return "";
        return this.pageParam.userPhone;
    }

    public String get88VipTipMessage() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "38")) {
            return (String)iSurgeon.surgeon$dispatch("38", new Object[]{this});
        }
        if (this.paymentState == null) return null;
        if (this.paymentState.paymentSolutionCacVO == null) return null;
        if (this.paymentState.paymentSolutionCacVO.wd88vipTip == null) return null;
        return this.paymentState.paymentSolutionCacVO.wd88vipTip.message;
    }

    /**
     * Error display for a consult. The checks run in this order and the first match wins: 200012,
     * then any error on an isYuLeBao() schedule, then 200005 or 200006, 65536 with a message,
     * 56301, and 44444 on a debuggable build; anything else just dismisses the progress dialog.
     * footer3 and errorType are only passed to the hook.
     */
    public void showCacError(boolean footer3, int errorType, int errorCode, String errorMsg) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "15")) {
            iSurgeon.surgeon$dispatch("15", new Object[]{this, footer3, errorType, errorCode, errorMsg});
            return;
        }
        if (!this.isViewAttached()) return;
        // 200012 shows the message and leaves the page on confirm.
        if (errorCode == 200012) {
            ((IOrderingNewView)this.getView()).alert("", errorMsg, "\u6211\u77e5\u9053\u4e86", new DialogInterface.OnClickListener(){
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                        return;
                    }
                    if (!OrderingNewPresenter.this.isViewAttached()) return;
                    ((IOrderingNewView)OrderingNewPresenter.this.getView()).backPressed();
                }
            });
            return;
        }
        // On an isYuLeBao() schedule every remaining code gets the same fixed alert and leaves the
        // page, so the later checks never apply there.
        if (this.pageParam.scheduleMo != null && this.pageParam.scheduleMo.isYuLeBao()) {
            ((IOrderingNewView)this.getView()).alert("", "\u5f71\u9662\u7cfb\u7edf\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\u6216\u9009\u62e9\u5176\u4ed6\u573a\u6b21", "\u6211\u77e5\u9053\u4e86", new DialogInterface.OnClickListener(){
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                        return;
                    }
                    if (!OrderingNewPresenter.this.isViewAttached()) return;
                    ((IOrderingNewView)OrderingNewPresenter.this.getView()).backPressed();
                }
            });
            return;
        }
        // 200005 and 200006 also leave the page; the two trailing nulls add no second button.
        if (errorCode == 200005 || errorCode == 200006) {
            ((IOrderingNewView)this.getView()).alert("", errorMsg, "\u6211\u77e5\u9053\u4e86", new DialogInterface.OnClickListener(){
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                        return;
                    }
                    if (!OrderingNewPresenter.this.isViewAttached()) return;
                    ((IOrderingNewView)OrderingNewPresenter.this.getView()).backPressed();
                }
            }, null, null);
            return;
        }
        // 65536 with an empty message falls through the remaining checks and ends with the plain
        // dismiss.
        if (errorCode == 65536 && !TextUtils.isEmpty((CharSequence)errorMsg)) {
            if (!this.isViewAttached()) return;
            ((IOrderingNewView)this.getView()).dismissProgressDialog();
            ((IOrderingNewView)this.getView()).alert("", errorMsg, "\u6211\u77e5\u9053\u4e86", null, null, null);
            return;
        }
        if (errorCode == 56301) {
            ((IOrderingNewView)this.getView()).alert("", errorMsg, "\u6211\u77e5\u9053\u4e86", new DialogInterface.OnClickListener(){
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                        return;
                    }
                    if (!OrderingNewPresenter.this.isViewAttached()) return;
                    ((IOrderingNewView)OrderingNewPresenter.this.getView()).backPressed();
                }
            }, null, null);
            return;
        }
        // The mock-error dialog appears only when the dispatcher reports a debuggable build;
        // otherwise 44444 falls through to the dismiss.
        if (errorCode == 44444 && AppEntry.getDispatcher().debugable()) {
            ((IOrderingNewView)this.getView()).showMockErrorDialog(errorMsg);
            return;
        }
        ((IOrderingNewView)this.getView()).dismissProgressDialog();
    }

    /**
     * Applies a consult result, then decides which single dialog to show. State changes come
     * first: the result is stored, merged into the request and pageParam, the view recalculates,
     * and cancelOrderId is cleared even when the view is detached. Unlike requestPaymentSolution,
     * orderingResultAndPayment is left as it was. showError is only passed to the hook.
     */
    public void updatePaymentSolution(boolean showError, PaymentSolutionCacVO cac) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, showError, cac});
            return;
        }
        this.paymentState.paymentSolutionCacVO = cac;
        this.paymentState.cacPaymentRequestMo.updateParam(cac);
        this.pageParam.updateParam(cac);
        if (isViewAttached()) {
            ((IOrderingNewView) getView()).calculateItem(this.paymentState, this.calculateFlag);
        }
        this.pageParam.cancelOrderId = null;
        if (isViewAttached() && this.paymentState.paymentSolutionCacVO != null) {
            // On an isYuLeBao() schedule, fewer pre-sale vouchers than locked seats sends the user
            // back to choose seats; the voucher count is the size of the presale list, 0 when it
            // is missing or empty.
            if (this.pageParam.scheduleMo != null && this.pageParam.scheduleMo.isYuLeBao()) {
                // not enough exchange vouchers for the locked seats: send the user back to choose seats again
                int preSaleCount = 0;
                OrderingPromotionItemVO item = this.paymentState.paymentSolutionCacVO.getItem(OrderingSection.SectionCode.SECTION_PROMOTION.code, OrderingPromotionModuleVO.ModuleCode.MODULE_PRESALE.code, OrderingPromotionItemVO.ItemCode.ITEM_PRESALE.code);
                if (!(item == null || item.preSaleItem == null || CollectionUtils6.isEmpty(item.preSaleItem.preSaleList))) {
                    preSaleCount = item.preSaleItem.preSaleList.size();
                }
                // Example: seatCount 3 with 2 vouchers shows the alert and returns; with no
                // seatLockedMo the check is skipped.
                if (!(this.pageParam.seatLockedMo == null || preSaleCount >= this.pageParam.seatLockedMo.seatCount)) {
                    ((IOrderingNewView) getView()).alert("", "兑换券不足，请重新选座", "我知道了", new DialogInterface.OnClickListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "1")) {
                                surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                return;
                            }
                            if (OrderingNewPresenter.this.isViewAttached()) {
                                OrderingNewPresenter.this.needRefresh = true;
                                ((IOrderingNewView) OrderingNewPresenter.this.getView()).backPressed();
                            }
                        }
                    });
                    return;
                }
            }
            // bizCode 200003: the message joins the activity and card texts for the flags set on
            // pageParam. When neither flag is set the message is empty and nothing is shown in
            // this pass, not even the dismiss below.
            if (this.paymentState.paymentSolutionCacVO.bizCode != null && this.paymentState.paymentSolutionCacVO.bizCode.intValue() == 200003) {
                StringBuilder msgPriviWillChanged = new StringBuilder();
                if (this.pageParam.hasActivity) {
                    msgPriviWillChanged.append(((IOrderingNewView) getView()).getActivity().getString(R.string.ordering_payment_error_activity));
                }
                if (this.pageParam.useMcard) {
                    msgPriviWillChanged.append(((IOrderingNewView) getView()).getActivity().getString(R.string.ordering_payment_error_mcard));
                }
                String msgPrivi = msgPriviWillChanged.toString();
                if (!TextUtils.isEmpty(msgPrivi)) {
                    ((IOrderingNewView) getView()).alert(null, msgPrivi, ((IOrderingNewView) getView()).getActivity().getString(R.string.ordering_payment_error_btn2), new DialogInterface.OnClickListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "1")) {
                                surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                return;
                            }
                            CacPaymentRequestMo request = OrderingNewPresenter.this.buildPaymentRequest();
                            // Confirming re-consults from a copy of the live request with
                            // actionType 7.
                            request.actionType = 7;
                            OrderingNewPresenter.this.loadPaymentSolution(request);
                        }
                    }, ((IOrderingNewView) getView()).getActivity().getString(R.string.ordering_payment_error_btn1), null);
                }
            } else {
                // Price-rise check: it applies only when pageParam.seatTotalPrice is non-negative
                // and the consult's displayTotalSeatPrice is higher, e.g. 7000 on the page and
                // 7500 now. An active charge card (useFlag 1) skips the warnings and falls through
                // to the dismiss and messages below.
                if (!(this.pageParam.seatTotalPrice == null || this.pageParam.seatTotalPrice.intValue() < 0 || this.paymentState.paymentSolutionCacVO.displayTotalSeatPrice == null || this.paymentState.paymentSolutionCacVO.displayTotalSeatPrice.intValue() <= this.pageParam.seatTotalPrice.intValue())) {
                    if (this.paymentState.paymentSolutionCacVO.chargeCardItem == null || this.paymentState.paymentSolutionCacVO.chargeCardItem.useFlag == null || this.paymentState.paymentSolutionCacVO.chargeCardItem.useFlag.intValue() != 1) {
                        // A non-local tip takes precedence over the price dialog, and the price
                        // dialog is shown only when no pre-sale codes are in use. Each of these
                        // paths returns, so the messageList dialogs are not shown in that pass.
                        if (this.paymentState.paymentSolutionCacVO.nonlocalTip == null || TextUtils.isEmpty(this.paymentState.paymentSolutionCacVO.nonlocalTip.message)) {
                            if (TextUtils.isEmpty(this.pageParam.preSaleCodes)) {
                                ((IOrderingNewView) getView()).alert(null, ((IOrderingNewView) getView()).getActivity().getString(R.string.ordering_price_dialog_msg), ((IOrderingNewView) getView()).getActivity().getString(R.string.known), null);
                                ((IOrderingNewView) getView()).onOrderUTButtonClick("OrderConfirm_Alert-PriceChanging");
                                return;
                            }
                            return;
                        }
                        ((IOrderingNewView) getView()).alert(null, this.paymentState.paymentSolutionCacVO.nonlocalTip.message, ((IOrderingNewView) getView()).getActivity().getString(R.string.known), null);
                        return;
                    }
                }
                ((IOrderingNewView) getView()).dismissProgressDialog();
                // Reached when no warning was needed; autoRefresh limits the message dialogs to
                // the first such pass.
                if (this.autoRefresh) {
                    this.autoRefresh = false;
                    ((IOrderingNewView) getView()).showDialogs(cac.messageList);
                }
            }
        }
    }

    /**
     * Closes an order with false as the third argument and passes the result to the caller's
     * listener; the presenter keeps no state about it.
     */
    public void closeUnpayOrder2(String orderId, MtopResultListener<Boolean> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "117")) {
            surgeon.surgeon$dispatch("117", new Object[]{this, orderId, listener});
            return;
        }
        this.orderExtService.closeUnpayOrder(hashCode(), orderId, false, listener);
    }

    /**
     * Creates a card purchase order for the current card; it needs a card item with a card and a
     * trade price. When payFormType and mcardFlag are both 1 the activity id and coupon are
     * dropped and the charge card's realPayAmount is sent if present; otherwise tradePrice is
     * sent. Example: both flags 1, realPayAmount 3000 and tradePrice 3500 send 3000. An empty
     * cinemaId is sent as null.
     */
    public void payWithMCard(String orderId, CardTypePrice mcardTemp, int payFormType, int mcardFlag, int orderType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "100")) {
            surgeon.surgeon$dispatch("100", new Object[]{this, orderId, mcardTemp, payFormType, mcardFlag, orderType});
            return;
        }
        if (getMCardItem() != null && getMCardItem().getMCard() != null && mcardTemp != null && mcardTemp.tradePrice != null) {
            String cityCode = RegionInfoProxy.INSTANCE.getCityCode();
            String cinemaCode = !TextUtils.isEmpty(this.pageParam.cinemaId) ? this.pageParam.cinemaId : null;
            String activityId = payFormType == 1 && mcardFlag == 1 ? null : mcardTemp.activityId;
            String coupon = payFormType == 1 && mcardFlag == 1 ? null : mcardTemp.coupon;
            Integer realPayAmount;
            if (payFormType == 1 && mcardFlag == 1 && mcardTemp.chargeCardItem != null) {
                realPayAmount = mcardTemp.chargeCardItem.realPayAmount;
            } else {
                realPayAmount = mcardTemp.tradePrice;
            }
            // McardPayCallback keeps payFormType for doMcardPay and stores the new order id in
            // pageParam.mcardTbOrderId.
            this.orderExtService.createMCardOrder(hashCode(), getMCardItem().getMCard().mcardId, getMCardItem().getMCard().extMcardId, mcardTemp.extCardId, payFormType, orderId, getMCardItem().getMCard().partnerCode, realPayAmount, mcardTemp.price, cityCode, activityId, cinemaCode, "Page_MVOrderPay", coupon, mcardTemp.cardTypeCode, mcardFlag, orderType, new McardPayCallback(payFormType));
        }
    }

    /**
     * Shown when the order check lists zero or several unpaid orders; only the second button has a
     * listener, which opens the order list.
     */
    protected void showUnpaySizeMoreDialog() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "95")) {
            surgeon.surgeon$dispatch("95", new Object[]{this});
        } else if (isViewAttached()) {
            ((IOrderingNewView) getView()).alert(null, ((IOrderingNewView) getView()).getActivity().getString(R.string.ordering_tips_unpaysize_more), ((IOrderingNewView) getView()).getActivity().getString(R.string.ordering_tips_unpaysize_more_btn1), null, ((IOrderingNewView) getView()).getActivity().getString(R.string.ordering_tips_unpaysize_more_btn2), new DialogInterface.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                        return;
                    }
                    if (OrderingNewPresenter.this.isViewAttached()) {
                        ((IOrderingNewView) OrderingNewPresenter.this.getView()).gotoOrderList();
                    }
                }
            });
        }
    }

    /**
     * Shown when exactly one unpaid order blocks the new one. The first button closes that order:
     * success toasts, refreshes the payment tools with 7 and sends the refresh broadcast; failure
     * only toasts. The second button opens that order's detail.
     */
    protected void showUnpaySizeOneDialog(final String orderId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "96")) {
            surgeon.surgeon$dispatch("96", new Object[]{this, orderId});
        } else if (isViewAttached()) {
            ((IOrderingNewView) getView()).alert(null, ((IOrderingNewView) getView()).getActivity().getString(R.string.ordering_tips_unpaysize_one), ((IOrderingNewView) getView()).getActivity().getString(R.string.ordering_tips_unpaysize_one_btn1), new DialogInterface.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                        return;
                    }
                    // closeUnpayOrder is called with false as the third argument, the same as
                    // closeUnpayOrder2.
                    OrderingNewPresenter.getOrderExtService(OrderingNewPresenter.this).closeUnpayOrder(OrderingNewPresenter.this.hashCode(), orderId, false, new MtopResultSimpleListener<Boolean>() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onPreExecute() {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "1")) {
                                surgeon.surgeon$dispatch("1", new Object[]{this});
                            } else if (OrderingNewPresenter.this.isViewAttached()) {
                                ((IOrderingNewView) OrderingNewPresenter.this.getView()).showProgressDialog(((IOrderingNewView) OrderingNewPresenter.this.getView()).getActivity().getString(R.string.ordering_doing_tips));
                            }
                        }

                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "2")) {
                                surgeon.surgeon$dispatch("2", new Object[]{this, aBoolean});
                            } else if (OrderingNewPresenter.this.isViewAttached()) {
                                ((IOrderingNewView) OrderingNewPresenter.this.getView()).dismissProgressDialog();
                                ((IOrderingNewView) OrderingNewPresenter.this.getView()).toast(((IOrderingNewView) OrderingNewPresenter.this.getView()).getActivity().getString(R.string.ordering_tips_unpaysize_one_btn1_result_success));
                                ((IOrderingNewView) OrderingNewPresenter.this.getView()).refreshPaymentToolView(7);
                                LocalBroadcastHelper.sendRefreshBroadcast();
                            }
                        }

                        @Override
                        public void onFail(int errCode, int subCode, String msg) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "3")) {
                                surgeon.surgeon$dispatch("3", new Object[]{this, errCode, subCode, msg});
                            } else if (OrderingNewPresenter.this.isViewAttached()) {
                                ((IOrderingNewView) OrderingNewPresenter.this.getView()).dismissProgressDialog();
                                ((IOrderingNewView) OrderingNewPresenter.this.getView()).toast(((IOrderingNewView) OrderingNewPresenter.this.getView()).getActivity().getString(R.string.ordering_tips_unpaysize_one_btn1_result_fail));
                            }
                        }
                    });
                }
            }, ((IOrderingNewView) getView()).getActivity().getString(R.string.ordering_tips_unpaysize_one_btn2), new DialogInterface.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                        return;
                    }
                    if (OrderingNewPresenter.this.isViewAttached()) {
                        ((IOrderingNewView) OrderingNewPresenter.this.getView()).gotoOrderDetail(orderId, true);
                    }
                }
            });
        }
    }

    /**
     * Handles a payment result delivered in an Intent under the "resultStatus" extra; without a
     * stored order response nothing happens. A null Intent or an unknown status opens the order
     * detail; "6001" is tracked as Pay_Cancel and checked through PayCancelCheckListener; "9000"
     * is tracked as Pay_Success and checked through OrderingStatusListener without detail. Unlike
     * onPayResult it has no "NO_PAY_SUCCESS" case and clears no notifications.
     */
    public void handlePayResult(Intent data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "70")) {
            surgeon.surgeon$dispatch("70", new Object[]{this, data});
        } else if (isViewAttached() && this.paymentState.orderingResultAndPayment != null && this.paymentState.orderingResultAndPayment.orderResponseMo != null) {
            if (data == null) {
                ((IOrderingNewView) getView()).onOrderUTButtonClick("Pay_Unknown");
                ((IOrderingNewView) getView()).gotoOrderDetail(this.paymentState.orderingResultAndPayment.orderResponseMo.tbOrderId, false);
                return;
            }
            String status = data.getStringExtra("resultStatus");
            if ("6001".equals(status)) {
                ((IOrderingNewView) getView()).onOrderUTButtonClick("Pay_Cancel");
                this.productExtService.queryTicketDetail(hashCode(), true, ProductBizType.SEAT.bizType, this.paymentState.orderingResultAndPayment.orderResponseMo.tbOrderId, "", null, null, "3", new PayCancelCheckListener());
            } else if ("9000".equals(status)) {
                ((IOrderingNewView) getView()).onOrderUTButtonClick("Pay_Success");
                this.productExtService.queryTicketDetail(hashCode(), true, ProductBizType.SEAT.bizType, this.paymentState.orderingResultAndPayment.orderResponseMo.tbOrderId, "", null, null, "3", new OrderingStatusListener(false, null));
            } else {
                ((IOrderingNewView) getView()).onOrderUTButtonClick("Pay_Unknown");
                ((IOrderingNewView) getView()).gotoOrderDetail(this.paymentState.orderingResultAndPayment.orderResponseMo.tbOrderId, false);
            }
        }
    }

    /**
     * Entry point of the pay button. With no phone the user is asked for one (callChangePhone(4))
     * and nothing is ordered. With a card notice the user must confirm it before
     * prepareOrderRequest; otherwise prepareOrderRequest runs at once. The second button of each
     * alert has no listener, so it only closes.
     */
    public void checkAndPay() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "66")) {
            surgeon.surgeon$dispatch("66", new Object[]{this});
        } else if (isViewAttached()) {
            if (TextUtils.isEmpty(getUserPhone())) {
                ((IOrderingNewView) getView()).alert("", "下单前请填写手机号", "填写手机号", new DialogInterface.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                            return;
                        }
                        if (OrderingNewPresenter.this.isViewAttached()) {
                            ((IOrderingNewView) OrderingNewPresenter.this.getView()).callChangePhone(4);
                        }
                    }
                }, "取消", null);
                return;
            }
            MCardItemVO vo = getMCardItem();
            // No card item, no card or an empty notice means there is no confirmation step.
            if (vo == null || vo.mCard == null || TextUtils.isEmpty(vo.mCard.notice)) {
                prepareOrderRequest();
            } else {
                ((IOrderingNewView) getView()).alert("", vo.mCard.notice, "继续付款", new DialogInterface.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                            return;
                        }
                        OrderingNewPresenter.this.prepareOrderRequest();
                    }
                }, "确定", null);
            }
        }
    }

    /**
     * True only when the last successful order was placed with non-empty activityIds.
     */
    public boolean hasSavedActivityOrder() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "55")) {
            return ((Boolean) surgeon.surgeon$dispatch("55", new Object[]{this})).booleanValue();
        }
        return (this.paymentState == null || this.paymentState.orderingResultAndPayment == null || this.paymentState.orderingResultAndPayment.savedOrderRequest == null || TextUtils.isEmpty(this.paymentState.orderingResultAndPayment.savedOrderRequest.activityIds)) ? false : true;
    }

    public boolean isAreaSchedule() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            return ((Boolean) surgeon.surgeon$dispatch("18", new Object[]{this})).booleanValue();
        }
        if (this.paymentState != null && this.paymentState.paymentSolutionCacVO != null && this.paymentState.paymentSolutionCacVO.schedule != null) {
            return this.paymentState.paymentSolutionCacVO.schedule.isAreaSchedule();
        }
        return false;
    }

    public List<PaymentSolutionCacVO.ActionTipMessage> getActionTipMessages() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            return (List) surgeon.surgeon$dispatch("24", new Object[]{this});
        } else if (this.paymentState == null || this.paymentState.paymentSolutionCacVO == null) {
            return null;
        } else {
            return this.paymentState.paymentSolutionCacVO.actionMessageList;
        }
    }

    public boolean isIgnoreBack() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "113")) {
            return ((Boolean) surgeon.surgeon$dispatch("113", new Object[]{this})).booleanValue();
        }
        return this.ignoreBack;
    }

    /**
     * True when the page runs in the one-page purchase float window: the page state came with
     * FROM_SCENE_DIALOG, the same flag isIgnoreBack reports.
     */
    public boolean isFloatMode() {
        return this.ignoreBack;
    }

    /** Consults the payment solution again from the current state, e.g. after the phone changed. */
    public void refreshOrder() {
        // Dropped silently while another consult is still loading, like every call through
        // refreshCacPayment.
        refreshCacPayment(this);
    }

    /** The same refresh once a login has finished. */
    public void refreshAfterLogin() {
        refreshCacPayment(this);
    }

    /**
     * Creates fresh services and a fresh OrderingResultListener on every attach, so retry timing
     * from an earlier attachment is not kept.
     */
    @Override
    public void attachView(IOrderingNewView view) {
        IOrderingNewView orderingView = view;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, orderingView});
            return;
        }
        super.attachView(orderingView);
        orderExtService = new OrderExtServiceImpl();
        productExtService = new ProductExtServiceImpl();
        orderingCallback = new OrderingResultListener();
    }

    /**
     * Reads the page state and fixes calculateFlag. paymentState is created before the null check,
     * so it exists even when the Bundle lacks the key; in that case calculateFlag, ignoreBack and
     * the live request keep their defaults.
     */
    @Override
    public void initParam(Bundle param) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, param});
            return;
        }
        paymentState = new OrderingPaymentState();
        pageParam = (OrderingPageParam) param.getSerializable("KEY_SELECT_SEAT_ORDERING_STATE");
        if (pageParam == null) return;
        // 1: based on an original order, 2: pre-sale codes, 0: normal
        if (!TextUtils.isEmpty(pageParam.oriTbOrderId)) {
            // oriTbOrderId wins: a page with both an original order and pre-sale codes gets 1.
            calculateFlag = 1;
        } else if (!TextUtils.isEmpty(pageParam.preSaleCodes)) {
            calculateFlag = 2;
        } else{
            calculateFlag = 0;
        }
        ignoreBack = pageParam.fromSceneDialog;
        // Seeds the live request that submitCurrentCacPayment sends first and buildPaymentRequest
        // copies later.
        paymentState.cacPaymentRequestMo.initParam(pageParam);
    }

    public ReduceItemVO getBankReduceItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "42")) {
            return (ReduceItemVO) surgeon.surgeon$dispatch("42", new Object[]{this});
        }
        if (paymentState != null && paymentState.paymentSolutionCacVO != null) {
            OrderingPromotionItemVO item = paymentState.paymentSolutionCacVO.getItem(OrderingSection.SectionCode.SECTION_PROMOTION.code,
                    OrderingPromotionModuleVO.ModuleCode.MODULE_BANKPAY.code,
                    OrderingPromotionItemVO.ItemCode.ITEM_BANK_CARD.code);
            if (item != null) {
                return item.bankReduceItemVO;
            }
        }
        return null;
    }

    /**
     * True when either the refund or the endorse item reports isPrefix; a missing consult result
     * gives false.
     */
    public boolean isRefundEndorsePrefix() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "49")) {
            return (Boolean) surgeon.surgeon$dispatch("49", new Object[]{this});
        }
        if (paymentState == null || paymentState.paymentSolutionCacVO == null)
            return false;
        boolean show = false;
        if (paymentState.paymentSolutionCacVO.refundItem != null) {
            show = paymentState.paymentSolutionCacVO.refundItem.isPrefix();
        }
        if (paymentState.paymentSolutionCacVO.endorseItem != null) {
            show = show || paymentState.paymentSolutionCacVO.endorseItem.isPrefix();
        }
        return show;
    }

    public BogoItemVO getBogoItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "41")) {
            return (BogoItemVO) surgeon.surgeon$dispatch("41", new Object[]{this});
        }
        if (paymentState != null && paymentState.paymentSolutionCacVO != null) {
            OrderingPromotionItemVO item = paymentState.paymentSolutionCacVO.getItem(OrderingSection.SectionCode.SECTION_PROMOTION.code,
                    OrderingPromotionModuleVO.ModuleCode.MODULE_VIP.code,
                    OrderingPromotionItemVO.ItemCode.ITEM_BOGO.code);
            if (item != null) {
                return item.bogoItem;
            }
        }
        return null;
    }

    /**
     * exist true reads useSaleActivityFlag, false reads useActivityFlag; only the value 1 counts
     * as used. paymentState itself is not null-checked.
     */
    public boolean isActivityFlagUsed(boolean exist) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "109")) {
            return (Boolean) surgeon.surgeon$dispatch("109", new Object[]{this, exist});
        }
        if (paymentState.cacPaymentRequestMo == null)
            return false;
        return exist ? paymentState.cacPaymentRequestMo.useSaleActivityFlag == 1 : paymentState.cacPaymentRequestMo.useActivityFlag == 1;
    }

    public String getCinemaId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "30")) {
            return (String) surgeon.surgeon$dispatch("30", new Object[]{this});
        }
        return pageParam != null ? pageParam.cinemaId : "";
    }

    public boolean isBankActivityUsed() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "111")) {
            return (Boolean) surgeon.surgeon$dispatch("111", new Object[]{this});
        }
        if (paymentState.cacPaymentRequestMo == null)
            return false;
        return paymentState.cacPaymentRequestMo.useBankActivityFlag == 1;
    }

    /**
     * Cancels every request tagged with this presenter's hashCode(). Work posted to a Handler is
     * not cancelled here.
     */
    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, retainInstance});
            return;
        }
        super.detachView(retainInstance);
        if (orderExtService != null) orderExtService.cancel(hashCode());
        if (productExtService != null) productExtService.cancel(hashCode());
    }

    public CityPassOrderingBannerVO getCityPassBanner() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            return (CityPassOrderingBannerVO) surgeon.surgeon$dispatch("22", new Object[]{this});
        }
        return paymentState != null && paymentState.paymentSolutionCacVO != null && paymentState.paymentSolutionCacVO.cityPassItem != null ?
                paymentState.paymentSolutionCacVO.cityPassItem.buyCardBanner : null;
    }

    public boolean isSpecialPriceActivityUsed() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "110")) {
            return (Boolean) surgeon.surgeon$dispatch("110", new Object[]{this});
        }
        if (paymentState.cacPaymentRequestMo == null)
            return false;
        return paymentState.cacPaymentRequestMo.useSpecialPriceActivityFlag == 1;
    }

    /**
     * Returns "" instead of null when there is no coupon item.
     */
    public String getCouponUseLimitDescription() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "43")) {
            return (String) surgeon.surgeon$dispatch("43", new Object[]{this});
        }
        return paymentState != null && paymentState.paymentSolutionCacVO != null && paymentState.paymentSolutionCacVO.couponItem != null ?
                paymentState.paymentSolutionCacVO.couponItem.useLimitDescription : "";
    }

    /**
     * True only for a consult whose schedule has scheduleType 10.
     */
    public boolean isScheduleType10() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "99")) {
            return (Boolean) surgeon.surgeon$dispatch("99", new Object[]{this});
        }
        return paymentState != null && paymentState.paymentSolutionCacVO != null && paymentState.paymentSolutionCacVO.schedule != null
                && paymentState.paymentSolutionCacVO.schedule.scheduleType != null
                && paymentState.paymentSolutionCacVO.schedule.scheduleType == 10;
    }

    public ArrayList<CouponPayTool> getCouponList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "39")) {
            return (ArrayList<CouponPayTool>) surgeon.surgeon$dispatch("39", new Object[]{this});
        }
        return paymentState != null && paymentState.paymentSolutionCacVO != null && paymentState.paymentSolutionCacVO.couponItem != null ?
                paymentState.paymentSolutionCacVO.couponItem.couponList : null;
    }

    /**
     * First consult of the page, called from onViewContentInited right after initView.
     */
    public void submitCurrentCacPayment() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this});
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        if (paymentState != null){
            submitCacPayment(paymentState.cacPaymentRequestMo);
        }
    }

    /**
     * Falls back to "" when the region has no city code.
     */
    public String getCityCode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "29")) {
            return (String) surgeon.surgeon$dispatch("29", new Object[]{this});
        }
        String cityCode = RegionInfoProxy.INSTANCE.getCityCode();
        if (cityCode != null) {
            return cityCode;
        }
        return "";
    }

    /**
     * Opens card creation. When a card item exists that is not a union card and no phone is known,
     * the user is asked to enter a phone first (callChangePhone(3)). Otherwise an open unpaid card
     * order is cancelled first through cancelUnpayOrder, whose follow-up consult opens the detail;
     * with none the detail opens directly.
     */
    public void handleMCardCreate() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "62")) {
            surgeon.surgeon$dispatch("62", new Object[]{this});
            return;
        }
        MCardItemVO mCardItem = getMCardItem();
        if (mCardItem == null || mCardItem.isUnionCard() || !TextUtils.isEmpty(getUserPhone())) {
            if (TextUtils.isEmpty(getUnpayMCardOrderId())) {
                if (isViewAttached()){
                    ((IOrderingNewView) getView()).showCardDetailCreate();
                }
            } else {
                cancelUnpayOrder(getUnpayMCardOrderId());
            }
        } else {
            if (isViewAttached()){
                ((IOrderingNewView) getView()).alert("",
                        "\u5f00\u901a\u5f71\u57ce\u5361\u524d\u9700\u8981\u586b\u5199\u624b\u673a\u53f7",
                        "\u586b\u5199\u624b\u673a\u53f7",
                        new DialogInterface.OnClickListener() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "1")) {
                                    surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                    return;
                                }
                                if (isViewAttached()){
                                    ((IOrderingNewView) getView()).callChangePhone(3);
                                }
                            }
                        }, "\u53d6\u6d88", null);
            }
        }
    }

    public int getCalculateFlag() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "108")) {
            return (Integer) surgeon.surgeon$dispatch("108", new Object[]{this});
        }
        return calculateFlag;
    }

    /**
     * Same as handleMCardCreate for recharge, without the phone check.
     */
    public void handleMCardRecharge() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "63")) {
            surgeon.surgeon$dispatch("63", new Object[]{this});
            return;
        }
        if (TextUtils.isEmpty(getUnpayMCardOrderId())) {
            if (isViewAttached()){
                ((IOrderingNewView) getView()).showCardDetailRecharge();
            }
        } else {
            cancelUnpayOrder(getUnpayMCardOrderId());
        }
    }

    public List<Sale69Mo> getSaleList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            return (List<Sale69Mo>) surgeon.surgeon$dispatch("21", new Object[]{this});
        }
        return paymentState != null && paymentState.paymentSolutionCacVO != null && paymentState.paymentSolutionCacVO.saleItem != null ?
                paymentState.paymentSolutionCacVO.saleItem.saleList : null;
    }

    /**
     * Checks the card order recorded in pageParam.mcardTbOrderId. It needs a card item with a
     * card; needClearCard first drops the local unpaid card order id. The result goes through
     * McardQueryCallback without refresh, so the waiting states show a dialog.
     */
    public void queryMCardOrderInfo(boolean needClearCard) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "104")) {
            surgeon.surgeon$dispatch("104", new Object[]{this, needClearCard});
            return;
        }
        if (getMCardItem() != null && getMCardItem().getMCard() != null) {
            if (needClearCard && getMCardItem() != null && getMCardItem().getMCard() != null) {
                getMCardItem().getMCard().unpayMCardOrderId = null;
            }

            if (!TextUtils.isEmpty(pageParam.mcardTbOrderId)) {
                orderExtService.getOrderMCardInfo(hashCode(), getMCardItem().getMCard().mcardId, pageParam.mcardTbOrderId, new McardQueryCallback());
            }
        }
    }

    public String getPriceTag() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "36")) {
            return (String) surgeon.surgeon$dispatch("36", new Object[]{this});
        }
        return paymentState != null && paymentState.paymentSolutionCacVO != null && paymentState.paymentSolutionCacVO.priceTag != null ?
                paymentState.paymentSolutionCacVO.priceTag : null;
    }

    /**
     * Handles a payment status string from the view. It needs a stored order response and tracks
     * Pay_Result with the raw status. "6001" is a cancel; "9000" and "NO_PAY_SUCCESS" are
     * successes that also clear the notifications of the original order when there is one;
     * anything else opens the order detail.
     */
    public void onPayResult(String status) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "74")) {
            surgeon.surgeon$dispatch("74", new Object[]{this, status});
            return;
        }
        if (isViewAttached() && paymentState.orderingResultAndPayment != null && paymentState.orderingResultAndPayment.orderResponseMo != null) {
            ((IOrderingNewView) getView()).onOrderUTButtonClick("Pay_Result", "resultStatus", status);
            if ("6001".equals(status)) { // Cancel payment
                ((IOrderingNewView) getView()).onOrderUTButtonClick("Pay_Cancel");
                productExtService.queryTicketDetail(hashCode(), true, ProductBizType.SEAT.bizType, paymentState.orderingResultAndPayment.orderResponseMo.tbOrderId, "", null, null, "3", new PayCancelCheckListener());
            } else if ("9000".equals(status) || "NO_PAY_SUCCESS".equals(status)) { // payment successful
                ((IOrderingNewView) getView()).onOrderUTButtonClick("Pay_Success");
                if (pageParam != null && !TextUtils.isEmpty(pageParam.oriTbOrderId) && isViewAttached()) {
                    OrderNotificationHelper.clearNotificationsByOrderId(((IOrderingNewView) getView()).getActivity(), pageParam.oriTbOrderId);
                }
                // showDetail is true only for "NO_PAY_SUCCESS".
                productExtService.queryTicketDetail(hashCode(), true, ProductBizType.SEAT.bizType, paymentState.orderingResultAndPayment.orderResponseMo.tbOrderId, "", null, null, "3", new OrderingStatusListener("NO_PAY_SUCCESS".equals(status), null));
            } else { // Payment Status Unknown
                ((IOrderingNewView) getView()).onOrderUTButtonClick("Pay_Unknown");
                ((IOrderingNewView) getView()).gotoOrderDetail(paymentState.orderingResultAndPayment.orderResponseMo.tbOrderId, false);
            }
        }
    }

    public String getOriTbOrderId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "57")) {
            return (String) surgeon.surgeon$dispatch("57", new Object[]{this});
        }
        if (pageParam!=null&&!TextUtils.isEmpty(pageParam.oriTbOrderId)) {
            return pageParam.oriTbOrderId;
        }
        return null;
    }

    /**
     * Sends paymentState.newOrderRequest, so prepareOrderRequest must have built it first; the
     * result goes to orderingCallback.
     */
    protected void createSeatOrder() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "68")) {
            surgeon.surgeon$dispatch("68", new Object[]{this});
            return;
        }
        if (isViewAttached())
            orderExtService.createSeatOrder(hashCode(), paymentState.newOrderRequest, orderingCallback);
    }

    public void loadPaymentSolution(CacPaymentRequestMo mo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, mo});
            return;
        }
        requestPaymentSolution(mo, null, null);
    }

    /**
     * Builds from pageParam only, unlike buildPaymentRequest, which copies the live request with
     * its current selections.
     */
    public CacPaymentRequestMo createCacPaymentRequest() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (CacPaymentRequestMo) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        CacPaymentRequestMo requestMo = new CacPaymentRequestMo();
        requestMo.initParam(pageParam);
        return requestMo;
    }

    /**
     * Run after a failed consult's error has been shown; exceptions it throws are caught and
     * logged.
     */
    public interface OnAfterCacError {
        void onDoingsthError();
    }

    /**
     * Main consult. It returns without effect for a null request, while another consult is loading
     * or when the view is detached. The loader shows progress, adds the location, calls
     * consultPaymentSolution69 and applies the result; on error it restores the sale coupon flag,
     * shows a dialog chosen by code and then runs onAfterCacError.
     */
    public void requestPaymentSolution(final CacPaymentRequestMo paymentRequestMo,
            final OnAfterCacShowContent onAfterCacShowContent, final OnAfterCacError onAfterCacError) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, paymentRequestMo, onAfterCacShowContent, onAfterCacError});
            return;
        }
        if (paymentRequestMo == null) {
            return;
        }
        AsyncLoader<PaymentSolutionCacVO> loader = paymentSolutionLoader;
        // a consult request is still running
        if (loader != null && loader.isLoading()) {
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        (paymentSolutionLoader = new AsyncLoader<PaymentSolutionCacVO>(((IOrderingNewView) getView()).getActivity()) {
            private static transient ISurgeon $surgeonFlag;

            @Override
            protected void onDataLoaded(boolean result, PaymentSolutionCacVO paymentSolutionCacVO) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "3")) {
                    surgeon1.surgeon$dispatch("3", new Object[]{this, result, paymentSolutionCacVO});
                } else {
                    super.onDataLoaded(result, paymentSolutionCacVO);
                    // State is applied even if the view detached meanwhile; only the UI steps
                    // below are guarded.
                    OrderingNewPresenter.getPaymentState(OrderingNewPresenter.this).paymentSolutionCacVO = paymentSolutionCacVO;
                    OrderingNewPresenter.getPaymentState(OrderingNewPresenter.this).cacPaymentRequestMo.updateParam(paymentSolutionCacVO);
                    // The bank activity id comes from the request that was sent, not from the
                    // result.
                    OrderingNewPresenter.getPaymentState(OrderingNewPresenter.this).cacPaymentRequestMo
                            .updateBankActivityId(paymentRequestMo.bankActivityId);
                    // Dropping the saved order makes prepareOrderRequest create a new order after
                    // any consult.
                    OrderingNewPresenter.getPaymentState(OrderingNewPresenter.this).orderingResultAndPayment = null;
                    OrderingNewPresenter.getPageParam(OrderingNewPresenter.this).updateParam(paymentSolutionCacVO);
                    if (OrderingNewPresenter.this.isViewAttached()) {
                        ((IOrderingNewView) OrderingNewPresenter.this.getView()).dismissProgressDialog();
                        // cancelOrderId is cleared only while attached here, whereas
                        // updatePaymentSolution clears it unconditionally.
                        OrderingNewPresenter.getPageParam(OrderingNewPresenter.this).cancelOrderId = null;
                        ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                .calculateItem(OrderingNewPresenter.getPaymentState(OrderingNewPresenter.this),
                                OrderingNewPresenter.getRequestSeq(OrderingNewPresenter.this));
                        if (onAfterCacShowContent != null) {
                            try {
                                onAfterCacShowContent.onDoingsth();
                            } catch (Exception e) {
                                Logger4.d("OnAfterCacShowContent", e);
                            }
                        }
                        ((IOrderingNewView) OrderingNewPresenter.this.getView()).showDialogs(paymentSolutionCacVO.messageList);
                    }
                }
            }

            @Override
            protected void onError(boolean result, int errorType, int errorCode, String msg) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "4")) {
                    surgeon1.surgeon$dispatch("4", new Object[]{this, result, errorType, errorCode, msg});
                    return;
                }
                if (OrderingNewPresenter.this.isViewAttached()) {
                    ((IOrderingNewView) OrderingNewPresenter.this.getView()).dismissProgressDialog();
                    // updateUseSaleCouponFlag runs on every error while attached, before any
                    // dialog.
                    if (OrderingNewPresenter.getPaymentState(OrderingNewPresenter.this).cacPaymentRequestMo != null) {
                        OrderingNewPresenter.getPaymentState(OrderingNewPresenter.this).cacPaymentRequestMo.updateUseSaleCouponFlag();
                    }
                    // Order of checks: network type first, then 200004, then the inner codes;
                    // 200005 and 200006 fall to the final else and leave the page on confirm.
                    if (errorType == BizResponseType.NET_WORK_ERROR.getCode()) {
                        ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                .toastResourceId(R.string.movie_network_error);
                    } else if (errorCode == 200004) {
                        OrderingNewPresenter.showErrorAlert(OrderingNewPresenter.this, msg);
                    } else if (errorCode != 200005 && errorCode != 200006) {
                        if (errorCode == 55046) {
                            // requests too frequent: hold a progress dialog for a moment after the alert
                            ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                    .onOrderUTButtonClick("PaySolutionFastFailed");
                            ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                    .alert("", "操作过于频繁，请稍后再试。", "我知道了", new DialogInterface.OnClickListener() {
                                private static transient ISurgeon $surgeonFlag;

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ISurgeon surgeon2 = $surgeonFlag;
                                    if (InstrumentAPI.support(surgeon2, "1")) {
                                        surgeon2.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                        return;
                                    }
                                    // After the alert is dismissed a progress dialog blocks the
                                    // page for a fixed 2000 ms, independent of getRetryDelay.
                                    if (OrderingNewPresenter.this.isViewAttached()) {
                                        ((IOrderingNewView) OrderingNewPresenter.this.getView()).showProgressDialog("");
                                    }
                                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                        private static transient ISurgeon $surgeonFlag;

                                        @Override
                                        public void run() {
                                            ISurgeon surgeon = $surgeonFlag;
                                            if (InstrumentAPI.support(surgeon, "1")) {
                                                surgeon.surgeon$dispatch("1", new Object[]{this});
                                                return;
                                            }
                                            if (OrderingNewPresenter.this.isViewAttached()) {
                                                ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                                        .dismissProgressDialog();
                                            }
                                        }
                                    }, 2000L);
                                }
                            });
                        } else if (errorCode == 65536 && !TextUtils.isEmpty(msg)) {
                            ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                    .alert("", msg, "我知道了", null);
                        } else if (errorCode == 56301) {
                            ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                    .alert("", msg, "我知道了", new DialogInterface.OnClickListener() {
                                private static transient ISurgeon $surgeonFlag;

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ISurgeon surgeon = $surgeonFlag;
                                    if (InstrumentAPI.support(surgeon, "1")) {
                                        surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                        return;
                                    }
                                    if (OrderingNewPresenter.this.isViewAttached()) {
                                        ((IOrderingNewView) OrderingNewPresenter.this.getView()).backPressed();
                                    }
                                }
                            }, null, null);
                        } else if (errorCode == 200012) {
                            ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                    .alert("", msg, "我知道了", null);
                        } else if (errorCode == 44444 && AppEntry.getDispatcher().debugable()) {
                            ((IOrderingNewView) OrderingNewPresenter.this.getView()).showMockErrorDialog(msg);
                        } else {
                            ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                    .toast("系统开小差了，请重试");
                        }
                    } else {
                        // the order can't go on: leave the page once the alert is confirmed
                        ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                .alert("", msg, "我知道了", new DialogInterface.OnClickListener() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "1")) {
                                    surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                    return;
                                }
                                if (OrderingNewPresenter.this.isViewAttached()) {
                                    ((IOrderingNewView) OrderingNewPresenter.this.getView()).backPressed();
                                }
                            }
                        });
                    }
                    // Runs after whichever dialog was chosen, and only while attached.
                    if (onAfterCacError != null) {
                        try {
                            onAfterCacError.onDoingsthError();
                        } catch (Exception e) {
                            Logger4.d("OnAfterCacError", e);
                        }
                    }
                }
            }

            @Override
            protected void fetchData() {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "2")) {
                    surgeon1.surgeon$dispatch("2", new Object[]{this});
                    return;
                }
                OrderingNewPresenter.applyDangerousLocation(OrderingNewPresenter.this, paymentRequestMo);
                // The loader itself is the result listener, so the reply lands in its onDataLoaded
                // or onError.
                OrderingNewPresenter.getOrderExtService(OrderingNewPresenter.this)
                        .consultPaymentSolution69(OrderingNewPresenter.this.hashCode(), paymentRequestMo, this);
            }

            @Override
            public void onPreExecute() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                super.onPreExecute();
                if (OrderingNewPresenter.this.isViewAttached()) {
                    ((IOrderingNewView) OrderingNewPresenter.this.getView()).showProgressDialog("");
                }
            }
        }).setShowProgress(true);
        paymentSolutionLoader.execute();
    }

    /**
     * Concatenation with "" turns the level into text.
     */
    public String getMemberLevelText() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "33")) {
            return (String) surgeon.surgeon$dispatch("33", new Object[]{this});
        }
        return "" + LoginManagerProxy.instance.getMemberLevel();
    }

    /**
     * Listener for several order-failure alerts. The request is built with initParam from
     * pageParam rather than copied from the live request, then submitted with actionType 1 through
     * submitCacPayment and its guards.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "75")) {
            surgeon.surgeon$dispatch("75", new Object[]{this, dialog, which});
            return;
        }
        if (isViewAttached()) {
            CacPaymentRequestMo cacPaymentRequestMo = new CacPaymentRequestMo();
            cacPaymentRequestMo.initParam(pageParam);
            cacPaymentRequestMo.actionType = 1;
            submitCacPayment(cacPaymentRequestMo);
        }
    }

    /**
     * initView receives paymentState before the first consult starts, so the view first sees it
     * without a consult result.
     */
    @Override
    public void onViewContentInited() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this});
            return;
        }
        super.onViewContentInited();
        if (isViewAttached()) {
            ((IOrderingNewView) getView()).initView(paymentState);
            submitCurrentCacPayment();
        }
    }

    public String getLockSeatApplyKey() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "116")) {
            return (String) surgeon.surgeon$dispatch("116", new Object[]{this});
        }
        OrderingPageParam orderingPageParam = pageParam;
        if (orderingPageParam != null) {
            return orderingPageParam.lockSeatApplyKey;
        }
        return null;
    }

    /**
     * Applies a consult result obtained elsewhere with the same state changes as
     * requestPaymentSolution's success path, but without progress, callbacks or message dialogs;
     * clearing cancelOrderId and calculateItem need the view attached.
     */
    public void applyPaymentSolution(PaymentSolutionCacVO paymentSolutionCacVO, String bankActivityId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "115")) {
            surgeon.surgeon$dispatch("115", new Object[]{this, paymentSolutionCacVO, bankActivityId});
            return;
        }
        OrderingPaymentState orderingPaymentState = paymentState;
        orderingPaymentState.paymentSolutionCacVO = paymentSolutionCacVO;
        orderingPaymentState.cacPaymentRequestMo.updateParam(paymentSolutionCacVO);
        paymentState.cacPaymentRequestMo.updateBankActivityId(bankActivityId);
        paymentState.orderingResultAndPayment = null;
        pageParam.updateParam(paymentSolutionCacVO);
        if (isViewAttached()) {
            pageParam.cancelOrderId = null;
            ((IOrderingNewView) getView()).calculateItem(paymentState, calculateFlag);
        }
    }

    /**
     * 0 when any level of the lookup is missing.
     */
    public int getSeatCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "50")) {
            return (Integer) surgeon.surgeon$dispatch("50", new Object[]{this});
        }
        OrderingPaymentState orderingPaymentState = paymentState;
        if (orderingPaymentState != null) {
            PaymentSolutionCacVO paymentSolutionCacVO = orderingPaymentState.paymentSolutionCacVO;
            if (paymentSolutionCacVO != null) {
                SeatLocked69Mo seatLocked = paymentSolutionCacVO.seatLocked;
                if (seatLocked != null) {
                    Integer seatCount = seatLocked.seatCount;
                    if (seatCount != null) {
                        return seatCount;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Consult variant that shows no messageList dialogs on success and runs no error callback; it
     * still shows a progress dialog. It sets preSaleProcedure 0 on the caller's request before
     * loading, and its error handling has no 200012 or 44444 case, so those codes end in the
     * generic toast.
     */
    public void requestPaymentSolutionSilently(final CacPaymentRequestMo paymentRequestMo,
            final OnAfterCacShowContent onAfterCacShowContent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "114")) {
            surgeon.surgeon$dispatch("114", new Object[]{this, paymentRequestMo, onAfterCacShowContent});
            return;
        }
        AsyncLoader<PaymentSolutionCacVO> loader = paymentSolutionLoader;
        // a consult request is still running
        if (loader != null && loader.isLoading()) {
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        paymentRequestMo.preSaleProcedure = 0;
        (paymentSolutionLoader = new AsyncLoader<PaymentSolutionCacVO>(((IOrderingNewView) getView()).getActivity()) {
            private static transient ISurgeon $surgeonFlag;

            @Override
            protected void onDataLoaded(boolean result, PaymentSolutionCacVO paymentSolutionCacVO) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "3")) {
                    surgeon1.surgeon$dispatch("3", new Object[]{this, result, paymentSolutionCacVO});
                } else {
                    super.onDataLoaded(result, paymentSolutionCacVO);
                    OrderingNewPresenter.getPaymentState(OrderingNewPresenter.this).paymentSolutionCacVO = paymentSolutionCacVO;
                    OrderingNewPresenter.getPaymentState(OrderingNewPresenter.this).cacPaymentRequestMo.updateParam(paymentSolutionCacVO);
                    OrderingNewPresenter.getPaymentState(OrderingNewPresenter.this).cacPaymentRequestMo
                            .updateBankActivityId(paymentRequestMo.bankActivityId);
                    OrderingNewPresenter.getPaymentState(OrderingNewPresenter.this).orderingResultAndPayment = null;
                    OrderingNewPresenter.getPageParam(OrderingNewPresenter.this).updateParam(paymentSolutionCacVO);
                    if (OrderingNewPresenter.this.isViewAttached()) {
                        ((IOrderingNewView) OrderingNewPresenter.this.getView()).dismissProgressDialog();
                        OrderingNewPresenter.getPageParam(OrderingNewPresenter.this).cancelOrderId = null;
                        ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                .calculateItem(OrderingNewPresenter.getPaymentState(OrderingNewPresenter.this),
                                OrderingNewPresenter.getRequestSeq(OrderingNewPresenter.this));
                        if (onAfterCacShowContent != null) {
                            try {
                                onAfterCacShowContent.onDoingsth();
                            } catch (Exception e) {
                                Logger4.d("OnAfterCacShowContent", e);
                            }
                        }
                    }
                }
            }

            @Override
            protected void onError(boolean result, int errorType, int errorCode, String msg) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "4")) {
                    surgeon1.surgeon$dispatch("4", new Object[]{this, result, errorType, errorCode, msg});
                    return;
                }
                if (OrderingNewPresenter.this.isViewAttached()) {
                    ((IOrderingNewView) OrderingNewPresenter.this.getView()).dismissProgressDialog();
                    if (OrderingNewPresenter.getPaymentState(OrderingNewPresenter.this).cacPaymentRequestMo != null) {
                        OrderingNewPresenter.getPaymentState(OrderingNewPresenter.this).cacPaymentRequestMo.updateUseSaleCouponFlag();
                    }
                    if (errorType == BizResponseType.NET_WORK_ERROR.getCode()) {
                        ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                .toastResourceId(R.string.movie_network_error);
                    } else if (errorCode == 200004) {
                        OrderingNewPresenter.showErrorAlert(OrderingNewPresenter.this, msg);
                    } else if (errorCode != 200005 && errorCode != 200006) {
                        if (errorCode == 55046) {
                            // requests too frequent: hold a progress dialog for a moment after the alert
                            ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                    .onOrderUTButtonClick("PaySolutionFastFailed");
                            ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                    .alert("", "操作过于频繁，请稍后再试。", "我知道了", new DialogInterface.OnClickListener() {
                                private static transient ISurgeon $surgeonFlag;

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ISurgeon surgeon2 = $surgeonFlag;
                                    if (InstrumentAPI.support(surgeon2, "1")) {
                                        surgeon2.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                        return;
                                    }
                                    if (OrderingNewPresenter.this.isViewAttached()) {
                                        ((IOrderingNewView) OrderingNewPresenter.this.getView()).showProgressDialog("");
                                    }
                                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                        private static transient ISurgeon $surgeonFlag;

                                        @Override
                                        public void run() {
                                            ISurgeon surgeon = $surgeonFlag;
                                            if (InstrumentAPI.support(surgeon, "1")) {
                                                surgeon.surgeon$dispatch("1", new Object[]{this});
                                                return;
                                            }
                                            if (OrderingNewPresenter.this.isViewAttached()) {
                                                ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                                        .dismissProgressDialog();
                                            }
                                        }
                                    }, 2000L);
                                }
                            });
                        } else if (errorCode == 65536 && !TextUtils.isEmpty(msg)) {
                            ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                    .alert("", msg, "我知道了", null);
                        } else if (errorCode == 56301) {
                            ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                    .alert("", msg, "我知道了", new DialogInterface.OnClickListener() {
                                private static transient ISurgeon $surgeonFlag;

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ISurgeon surgeon = $surgeonFlag;
                                    if (InstrumentAPI.support(surgeon, "1")) {
                                        surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                        return;
                                    }
                                    if (OrderingNewPresenter.this.isViewAttached()) {
                                        ((IOrderingNewView) OrderingNewPresenter.this.getView()).backPressed();
                                    }
                                }
                            }, null, null);
                        } else {
                            ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                    .toast("系统开小差了，请重试");
                        }
                    } else {
                        // the order can't go on: leave the page once the alert is confirmed
                        ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                .alert("", msg, "我知道了", new DialogInterface.OnClickListener() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "1")) {
                                    surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                    return;
                                }
                                if (OrderingNewPresenter.this.isViewAttached()) {
                                    ((IOrderingNewView) OrderingNewPresenter.this.getView()).backPressed();
                                }
                            }
                        });
                    }
                }
            }

            @Override
            protected void fetchData() {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "2")) {
                    surgeon1.surgeon$dispatch("2", new Object[]{this});
                    return;
                }
                OrderingNewPresenter.applyDangerousLocation(OrderingNewPresenter.this, paymentRequestMo);
                OrderingNewPresenter.getOrderExtService(OrderingNewPresenter.this)
                        .consultPaymentSolution69(OrderingNewPresenter.this.hashCode(), paymentRequestMo, this);
            }

            @Override
            public void onPreExecute() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                super.onPreExecute();
                if (OrderingNewPresenter.this.isViewAttached()) {
                    ((IOrderingNewView) OrderingNewPresenter.this.getView()).showProgressDialog("");
                }
            }
        }).setShowProgress(true);
        paymentSolutionLoader.execute();
    }

    /**
     * 网票比低价的设置
     */
    public MCardItemVO getMCardItem() {
        // Looks up the cinema card item of the card module in the promotion section. Callers
        // invoke it several times in a row, and each call repeats the lookup on the current
        // result.
        if (paymentState != null && paymentState.paymentSolutionCacVO != null) {
            OrderingPromotionItemVO mCardItemVO = paymentState.paymentSolutionCacVO.getItem(
                    OrderingSection.SectionCode.SECTION_PROMOTION.code, OrderingPromotionModuleVO.ModuleCode.MODULE_MCARD.code,
                    OrderingPromotionItemVO.ItemCode.ITEM_CINEMA_CARD.code
            );
            if (mCardItemVO != null && mCardItemVO.mCardItem != null) {
                return mCardItemVO.mCardItem;
            }
        }
        return null;
    }

    /**
     * 查询卡券
     */
    public void queryMCardOrder() {

        // Needs a card id and pageParam. The card order id comes from the card, then from
        // pageParam.mcardTbOrderId; without either a consult with actionType 2 runs instead of a
        // query.
        if (TextUtils.isEmpty(getMCardId()) || pageParam == null) {
            return;
        }
        String tbOrderId = null;
        if (paymentState != null && paymentState.paymentSolutionCacVO != null
                && getMCardItem() != null
                && getMCardItem().getMCard() != null) {
            tbOrderId = getMCardItem().getMCard().tbOrderId;
        }
        if (TextUtils.isEmpty(tbOrderId)) {
            tbOrderId = pageParam.mcardTbOrderId;
        }

        if (TextUtils.isEmpty(tbOrderId)) {
            CacPaymentRequestMo cacPaymentRequestMo = buildPaymentRequest();

            cacPaymentRequestMo.actionType = 2;
            loadPaymentSolution(cacPaymentRequestMo);
        } else {
            // refresh true means the waiting states only refresh the card item, without a dialog.
            orderExtService.getOrderMCardInfo(this.hashCode(), getMCardId(), tbOrderId, new McardQueryCallback(true));
        }
    }

    /**
     * 获取Pf会员可用积分
     */
    public int getPfMemberScore() {
        // 0 when the coupon item or its score is missing.
        if (paymentState != null && paymentState.paymentSolutionCacVO != null
                && paymentState.paymentSolutionCacVO.couponItem != null
                && paymentState.paymentSolutionCacVO.couponItem.pfMemberScore != null) {
            return paymentState.paymentSolutionCacVO.couponItem.pfMemberScore;
        }
        return 0;
    }

    /**
     * 解锁座位
     */
    public void unlockSeats(String tbOrderId) {
        // No listener is passed, so the outcome is not observed here.
        orderExtService.unlockAllSeats(this.hashCode(), tbOrderId, null);
    }

    /**
     * 获取当前会员版本
     */
    public String getMemberVersion() {
        if (paymentState != null && paymentState.paymentSolutionCacVO != null) {
            return paymentState.paymentSolutionCacVO.memberVersion;
        }

        return null;
    }

    /**
     * 获得电影日期id（足迹）
     */
    public String getMovieDateId() {
        if (pageParam != null && !TextUtils.isEmpty(pageParam.movieDateId)) {
            return pageParam.movieDateId;
        }
        return null;
    }

    /**
     * 设置预留手机号
     */
    public void setUserPhone(String phone) {
        // An empty phone is ignored; pageParam is assumed set.
        if (!TextUtils.isEmpty(phone)) {
            pageParam.userPhone = phone;
        }
    }

    /**
     * 是否为电影日期的发起人
     */
    public boolean isMovieDateLeader() {
        return pageParam != null && pageParam.movieDateLeader;
    }

    /**
     * 构造paymentRequest
     * <p>
     * <p>每次计算都需要以paymentState里面的参数，还原现场计算</p>
     */
    public CacPaymentRequestMo buildPaymentRequest() {
        // A new object each call, so callers can set actionType without changing
        // paymentState.cacPaymentRequestMo. Without a live request it starts from pageParam.
        CacPaymentRequestMo paymentRequestMo = new CacPaymentRequestMo();
        if (paymentState != null && paymentState.cacPaymentRequestMo != null) {
            paymentRequestMo.copyWithRequest(paymentState.cacPaymentRequestMo);
        } else {
            paymentRequestMo.initParam(pageParam);
        }
        // 排期类型为 8 时按预售流程下单
        boolean preSale = pageParam != null && pageParam.scheduleMo != null
                && pageParam.scheduleMo.scheduleType == 8;
        if (preSale) {
            paymentRequestMo.preSaleProcedure = 1;
        } else {
            paymentRequestMo.preSaleProcedure = 0;
        }
        return paymentRequestMo;
    }

    public String getCancelOrderId() {

        if (pageParam != null && !TextUtils.isEmpty(pageParam.cancelOrderId)) {
            return pageParam.cancelOrderId;
        }
        return null;
    }

    /**
     * 从paymentSolution获取ordering参数
     */
    public OrderingMo getOrdering() {
        if (paymentState != null && paymentState.paymentSolutionCacVO != null
                && paymentState.paymentSolutionCacVO.ordering != null) {
            return paymentState.paymentSolutionCacVO.ordering;
        }
        return null;
    }

    /**
     * 构成从Ordering页面跳转到结果页所需要的参数
     */
    public OrderingResultMo buildOrderingResult(TicketDetailMo ticketDetailMo) {
        // Fills the result page model. Ticket times are in seconds and are stored as milliseconds;
        // duration is in minutes, cast to short. seatInfo must be non-null when a ticket is given,
        // and pageParam must be set.
        OrderingResultMo orderingResultMo = new OrderingResultMo();
        if (ticketDetailMo != null) {
            orderingResultMo.tbOrderId = ticketDetailMo.tbOrderId;
            orderingResultMo.showName = ticketDetailMo.title;
            orderingResultMo.cinemaName = ticketDetailMo.cinemaName;
            orderingResultMo.playTime = ticketDetailMo.showTime * 1000L;
            orderingResultMo.hallName = ticketDetailMo.hallName;
            // Example: showTime 1000 and showEndTime 8200 give 7200 seconds, stored as 120.
            orderingResultMo.duration = (short) ((ticketDetailMo.showEndTime - ticketDetailMo.showTime) / 60);
            orderingResultMo.playEndTime = ticketDetailMo.showEndTime * 1000L;
            orderingResultMo.happyCoinDesc = ticketDetailMo.happyCoinDesc;
            // hasSale is true when saleGoods is non-empty or onlineSaleBuys has at least one
            // entry.
            orderingResultMo.hasSale = !(TextUtils.isEmpty(ticketDetailMo.saleGoods) &&
                    (ticketDetailMo.onlineSaleBuys == null || ticketDetailMo.onlineSaleBuys.size() <= 0));


            ArrayList<String> seats = new ArrayList<>();
            for (int i = 0; i < ticketDetailMo.seatInfo.size(); i++) {
                seats.add(ticketDetailMo.seatInfo.get(i));
            }
            orderingResultMo.seats = seats;
            orderingResultMo.status = ticketDetailMo.fullTicketStatus;
            orderingResultMo.showId = ticketDetailMo.showId;
            orderingResultMo.cinemaId = ticketDetailMo.cinemaId;
            orderingResultMo.noSmsTip = ticketDetailMo.noSmsTip;
            orderingResultMo.partnerCode = ticketDetailMo.partnerCode;
            orderingResultMo.endorse = ticketDetailMo.endorse;
            orderingResultMo.ticketDesc = ticketDetailMo.ticketDesc;
            orderingResultMo.ticketDetailMCardOrderItem = ticketDetailMo.ticketDetailMCardOrderItem;
            orderingResultMo.filmFestivalItem = ticketDetailMo.filmFestivalItem;
            orderingResultMo.showDescMap = ticketDetailMo.showDescMap;
            orderingResultMo.visitorCard = ticketDetailMo.visitorCard;
            orderingResultMo.souvenirBubbleHint = ticketDetailMo.souvenirVipItem != null ? ticketDetailMo.souvenirVipItem.bubble : null;
            orderingResultMo.rewardDetail = ticketDetailMo.rewardDetail;
            orderingResultMo.ticketNumber = String.valueOf(ticketDetailMo.ticketNumber);
            orderingResultMo.title = ticketDetailMo.title;
        }
        if (paymentState != null && paymentState.paymentSolutionCacVO != null &&
                paymentState.paymentSolutionCacVO.tppCardPromotion != null) {
            orderingResultMo.tppCardItem = paymentState.paymentSolutionCacVO.tppCardPromotion;
        }

        orderingResultMo.showVersion = pageParam.showVersion;

        ScheduleMo scheduleMo = new ScheduleMo();
        if (pageParam.scheduleMo != null) {
            scheduleMo.id = pageParam.scheduleMo.scheduleId;
            scheduleMo.cinemaId = pageParam.scheduleMo.cinemaId;
            scheduleMo.hallName = pageParam.scheduleMo.hallName;
            // A parse failure is logged and leaves showTime at its default; the other schedule
            // fields are still set.
            try {
                scheduleMo.showTime = DateUtils.formatDateTimeSeconds(pageParam.scheduleMo.showTime);
            } catch (Exception e) {
                Logger4.d("getOrderingResultMo", e);
            }
        }

        orderingResultMo.scheduleMo = scheduleMo;

        // add refund tips
        if (paymentState != null && paymentState.orderingResultAndPayment != null && paymentState.orderingResultAndPayment.orderResponseMo != null
                && !TextUtils.isEmpty(paymentState.orderingResultAndPayment.orderResponseMo.orderingRefundDesc)) {
            orderingResultMo.orderingRefundDesc = paymentState.orderingResultAndPayment.orderResponseMo.orderingRefundDesc;
        }
        return orderingResultMo;
    }


    /**
     * 卡券支付回调函数.
     */
    public class McardPayCallback extends MtopResultSimpleListener {
        /**
         * Kept so onSuccess can pass it to doMcardPay.
         */
        private int payType;

        McardPayCallback(int payType) {
            this.payType = payType;
        }

        @Override
        public void onPreExecute() {
            if (isViewAttached()) {
                getView().showProgressDialog("请稍候");
            }
        }

        @Override
        public void onSuccess(Object response) {
            OrderResponseBaseMo orderResponseBaseMo = (OrderResponseBaseMo) response;
            if (isViewAttached()) {
                getView().dismissProgressDialog();
                // A null response only dismisses the progress dialog.
                if (orderResponseBaseMo != null) {
                    if (getPageParam(OrderingNewPresenter.this) != null) {
                        // The new card order id is kept so queryMCardOrderInfo and queryMCardOrder
                        // can check it later.
                        getPageParam(OrderingNewPresenter.this).mcardTbOrderId = orderResponseBaseMo.tbOrderId;
                    }

                    getView().doMcardPay(orderResponseBaseMo.quickPayment, payType);
                }
            }
        }

        @Override
        public void onFail(int code, int subcode, String msg) {
            if (isViewAttached()) {
                getView().dismissProgressDialog();
                handleOrderFailure(OrderingNewPresenter.this, code, subcode, msg);
            }
        }
    }

    /**
     * 网票比Callback
     */
    public class McardQueryCallback extends MtopResultSimpleListener {
        /**
         * false from the no-argument constructor, used by queryMCardOrderInfo; true from
         * queryMCardOrder.
         */
        private boolean refresh = false;

        McardQueryCallback() {

        }

        McardQueryCallback(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        public void onPreExecute() {
            if (isViewAttached()) {
                getView().showProgressDialog("请稍候");
            }
        }

        @Override
        public void onSuccess(Object response) {
            MCardMo mCardMo = (MCardMo) response;
            if (isViewAttached()) {
                getView().dismissProgressDialog();
                handleMCardStatus(OrderingNewPresenter.this, mCardMo, refresh);

            }
        }

        @Override
        public void onFail(int code, int subcode, String msg) {
            if (isViewAttached()) {
                getView().dismissProgressDialog();
                getView().closeMCardPopupWindow();
                // A network error refreshes the card item with 0. Other failures pick a dialog by
                // the card's status: 1 gives the open-card error and refresh 4 on tap, 4 the
                // recharge error and refresh 5, any other a system failure with refresh 0. With no
                // card item only the popup closes.
                if (code == BizResponseType.NET_WORK_ERROR.getCode()) {
                    getView().toastResourceId(R.string.movie_network_error);
                    getView().refreshMcardItem(0);
                } else {
                    if (getMCardItem() != null && getMCardItem().getMCard() != null) {
                        if (getMCardItem().getMCard().status == 1) {
                            getView().alert(null, getView().getActivity().getString(R.string.open_card_result_info_error), getView().getActivity().getString(R.string.card_result_dialog_button), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    getView().refreshMcardItem(4);
                                }
                            });
                        } else if (getMCardItem().getMCard().status == 4) {
                            getView().alert(null, getView().getActivity().getString(R.string.recharge_card_result_info_error), getView().getActivity().getString(R.string.card_result_dialog_button), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    getView().refreshMcardItem(5);
                                }
                            });
                        } else {
                            getView().alert(null, getView().getActivity().getString(R.string.error_system_failure), getView().getActivity().getString(R.string.card_result_dialog_button), null);
                            getView().refreshMcardItem(0);
                        }
                    }
                }
            }
        }
    }

    /**
     * getRequestSeq.
     *
     * @param presenter presenter instance.
     * @return request seq.
     */
    /**
     * How long a 55046 reply keeps the progress dialog up before the too-frequent alert: the
     * page's defaultHoldTime (the "mcard55046hold" config, 2000 ms when unset).
     */
    long getRetryDelay() {
        return pageParam.defaultHoldTime;
    }

    /**
     * Static bridge used by the delayed runnable in cancelUnpayOrder.
     */
    static long getRetryDelay(OrderingNewPresenter presenter) {
        return presenter.getRetryDelay();
    }

    static int getRequestSeq(OrderingNewPresenter presenter) {
        // Returns calculateFlag; both consult loaders pass it to calculateItem.
        return presenter.calculateFlag;
    }

    /**
     * getOrderExtService.
     *
     * @param presenter presenter instance.
     * @return OrderExtService instance.
     */
    static OrderExtService getOrderExtService(OrderingNewPresenter presenter) {
        // Static accessors used by the anonymous loaders and the listener classes to reach
        // presenter state.
        return presenter.orderExtService;
    }

    /**
     * getPageParam.
     *
     * @param presenter presenter instance.
     * @return OrderingPageParam instance.
     */
    static OrderingPageParam getPageParam(OrderingNewPresenter presenter) {
        return presenter.pageParam;
    }

    /**
     * getPaymentState.
     *
     * @param presenter presenter instance
     * @return getPaymentState.
     */
    static OrderingPaymentState getPaymentState(OrderingNewPresenter presenter) {
        return presenter.paymentState;
    }

    static void setCacPaymentRequest(OrderingNewPresenter presenter, CacPaymentRequestMo cacPaymentRequestMo) {
        // Replaces the live request, which buildPaymentRequest copies and submitCurrentCacPayment
        // sends.
        presenter.paymentState.cacPaymentRequestMo = cacPaymentRequestMo;
    }

    static void performOrderingAction(OrderingNewPresenter presenter) {
        // Same effect as refreshCacPayment.
        refreshCacPayment(presenter);
    }

    static void callRequestCacPayment(OrderingNewPresenter presenter, CacPaymentRequestMo cacPaymentRequestMo) {
        // Static bridge to submitCacPayment; the same guards apply.
        presenter.submitCacPayment(cacPaymentRequestMo);
    }

    /**
     * Callback of createSeatOrder. A success stores the order and pays it, unless the server
     * reports unpaid orders, in which case those are shown and the stored order is dropped. A
     * failure may be held back (see onFail) or is passed to handleOrderResult.
     */
    public class OrderingResultListener extends MtopResultSimpleListener {
        /**
         * Time of the last success in epoch milliseconds; 0 means none yet, which disables the
         * hold-back path.
         */
        private long lastSuccessTime = 0;
        /**
         * While true, onPreExecute opens no new progress dialog, so the one left open by a
         * held-back failure stays.
         */
        private boolean retrying = false;

        protected OrderingResultListener() {
        }

        @Override
        public void onPreExecute() {
            if (!retrying && isViewAttached()) {
                ((IOrderingNewView) getView()).showProgressDialog(((IOrderingNewView) getView()).getActivity().getString(R.string.ordering_doing_tips));
            }
        }

        @Override
        public void onSuccess(Object result1) {
            OrderResponseMo result = (OrderResponseMo) result1;
            if (null != result) {
                if (isViewAttached()) {
                    ((IOrderingNewView) getView()).onOrderUTButtonClick("Ordering_Success");
                    // Recorded before anything else so a 55046 arriving soon after this success
                    // can be held back.
                    lastSuccessTime = System.currentTimeMillis();
                    retrying = false;
                    ((IOrderingNewView) getView()).dismissProgressDialog();
                    getPaymentState(OrderingNewPresenter.this).orderingResultAndPayment = new OrderingResultAndPayment();
                    getPaymentState(OrderingNewPresenter.this).orderingResultAndPayment.orderResponseMo = result;
                    // The request that produced this order; prepareOrderRequest compares the next
                    // request with it.
                    getPaymentState(OrderingNewPresenter.this).orderingResultAndPayment.savedOrderRequest = getPaymentState(OrderingNewPresenter.this).newOrderRequest;
                    // Both pageParam and the live request learn the new order id, so the next
                    // consult and order request refer to it and closeUnpaidOrder can close it.
                    getPageParam(OrderingNewPresenter.this).cancelOrderId = getPaymentState(OrderingNewPresenter.this).orderingResultAndPayment.orderResponseMo.tbOrderId;
                    getPaymentState(OrderingNewPresenter.this).cacPaymentRequestMo.cancelOrderId = getPaymentState(OrderingNewPresenter.this).orderingResultAndPayment.orderResponseMo.tbOrderId;
                    if (result != null && result.seatOrderCheck != null) {
                        ((IOrderingNewView) getView()).onOrderUTButtonClick("Ordering_Check");
                        List<UnpayOrderMo> unpayOrders = result.seatOrderCheck.unPayOrders;
                        // Exactly one unpaid order gets the one-order dialog; none, null or
                        // several get the other one.
                        if (unpayOrders != null && unpayOrders.size() == 1) {
                            OrderingNewPresenter.this.showUnpaySizeOneDialog(result.seatOrderCheck.unPayOrders.get(0).tbOrderId);
                        } else {
                            OrderingNewPresenter.this.showUnpaySizeMoreDialog();
                        }
                        // The new order is dropped, so the next pay creates another.
                        getPaymentState(OrderingNewPresenter.this).orderingResultAndPayment = null;

                    } else {
                        // No check result: pay the order that was just saved.
                        OrderingNewPresenter.this.payExistingOrder();
                    }
                }
            }
        }

        @Override
        public void onFail(int bizErrorCode, int requestType, String msg) {
            boolean needRetry = false;
            LogUtil.log("needRetry", bizErrorCode + "_" + requestType + "_" + msg);
            if (lastSuccessTime != 0) {
                // Example: a 55046 arriving 4000 ms after the last success gives a delay of 3000
                // ms; one arriving after 12000 ms is not held back and goes to handleOrderResult.
                long wait = System.currentTimeMillis() - lastSuccessTime;
                if (wait <= 10000) {
                    // error 55046 within 10s of the last successful order is retried, at least 7s after that order
                    if (requestType == 55046) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, wait < 7000 ? (7000 - wait) : 0);
                        needRetry = true;
                    }
                }
            }
            this.retrying = needRetry;
            if (needRetry) {
                // On this path the progress dialog stays open and handleOrderResult is not
                // called, so the failure is never shown to the user.
                return;
            }

            if (isViewAttached()) {
                ((IOrderingNewView) getView()).dismissProgressDialog();
                // Only failures that were not held back reach the dialog mapping.
                handleOrderResult(OrderingNewPresenter.this, bizErrorCode, requestType, msg);
            }
        }

    }

    public class OrderingStatusListener extends MtopResultSimpleListener {
        /**
         * Passed to handleOrderingStatus; onPayResult sets it for NO_PAY_SUCCESS only,
         * handlePayResult never does.
         */
        private final boolean showDetail;

        OrderingStatusListener(boolean showDetail, ResponseHandler responseHandler) {
            this.showDetail = showDetail;
        }

        @Override
        public void onPreExecute() {
            if (isViewAttached()) {
                ((IOrderingNewView) getView()).showProgressDialog("");
            }
        }

        @Override
        public void onSuccess(Object result1) {
            TicketDetailMo result = (TicketDetailMo) result1;
            if (isViewAttached()) {
                ((IOrderingNewView) getView()).dismissProgressDialog();
                // Without a stored order response the ticket detail is not passed on; only the
                // progress dialog closes.
                if(getPaymentState(OrderingNewPresenter.this).orderingResultAndPayment != null && getPaymentState(OrderingNewPresenter.this).orderingResultAndPayment.orderResponseMo != null) {
                    ((IOrderingNewView) getView()).handleOrderingStatus(result, getPaymentState(OrderingNewPresenter.this).orderingResultAndPayment.orderResponseMo.tbOrderId, this.showDetail);
                }

            }
        }

        @Override
        public void onFail(int bizErrorCode, int requestType, String msg) {
            if (isViewAttached()) {
                ((IOrderingNewView) getView()).dismissProgressDialog();
                ((IOrderingNewView) getView()).onOrderUTButtonClick("Ordering_Status_Fail");
                // On failure the user goes to the order detail when an order is known.
                if(getPaymentState(OrderingNewPresenter.this).orderingResultAndPayment != null && getPaymentState(OrderingNewPresenter.this).orderingResultAndPayment.orderResponseMo != null) {
                    ((IOrderingNewView) getView()).gotoOrderDetail(getPaymentState(OrderingNewPresenter.this).orderingResultAndPayment.orderResponseMo.tbOrderId, false);
                }
            }
        }
    }

    /**
     * Checks the ticket after a cancelled payment. Success tracks fullTicketStatus, with "" when
     * missing, and lets the view decide through handlePayCancelCheck; failure only tracks and
     * keeps the user on the page.
     */
    public class PayCancelCheckListener extends MtopResultSimpleListener {
        protected PayCancelCheckListener() {
        }

        @Override
        public void onFail(int bizErrorCode, int requestType, String msg) {
            if (isViewAttached()) {
                ((IOrderingNewView) getView()).dismissProgressDialog();
                ((IOrderingNewView) getView()).onOrderUTButtonClick("Ordering_Status_Fail");
            }
        }

        @Override
        public void onPreExecute() {
            if (isViewAttached()) {
                ((IOrderingNewView) getView()).showProgressDialog("");
            }
        }

        @Override
        public void onSuccess(Object result1) {
            TicketDetailMo result = (TicketDetailMo) result1;

            if (isViewAttached()) {
                ((IOrderingNewView) getView()).dismissProgressDialog();
                ((IOrderingNewView) getView()).onOrderUTButtonClick("Ordering_Status_Result", "fullTicketStatus", result == null || result.fullTicketStatus == null ? "" : result.fullTicketStatus);
                if(getPaymentState(OrderingNewPresenter.this).orderingResultAndPayment != null && getPaymentState(OrderingNewPresenter.this).orderingResultAndPayment.orderResponseMo != null) {
                    ((IOrderingNewView) getView()).handlePayCancelCheck(result, getPaymentState(OrderingNewPresenter.this).orderingResultAndPayment.orderResponseMo.tbOrderId);
                }
            }
        }
    }
}
