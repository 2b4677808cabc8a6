package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.alibaba.pictures.ut.dmtr.DMTRManager;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.order.model.CreateSeatOrderRequestMo;
import com.taobao.movie.android.integration.order.model.MCardItemVO;
import com.taobao.movie.android.integration.order.model.OrderResponseBaseMo;
import com.taobao.movie.android.integration.order.model.OrderingMo;
import com.taobao.movie.android.integration.order.model.OrderingPageParam;
import com.taobao.movie.android.integration.order.model.OrderingPaymentState;
import com.taobao.movie.android.integration.order.model.PayToolVO;
import com.taobao.movie.android.integration.order.model.PaymentInfo;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.OscarUtilV2;

import java.net.URLEncoder;
import unnamed.RegionInfoProxy;
import unnamed.AppEnvironment;
import unnamed.StringBuilderUtil2;
import unnamed.SqmKeeper;
import unnamed.UnionPayUtils;

//支付
public class OrderingNewPresenter extends AbstractLceePresenter
    implements DialogInterface.OnClickListener {

  /**
   * When a handler is registered for a method's key, that method hands its arguments to the
   * handler and skips its own body. Keep each key unique per method.
   */
  private static transient ISurgeon $surgeonFlag;

  private OrderingPageParam pageParam;

  private OrderingPaymentState paymentState;

  //数据接口
  private OrderExtService orderExtService;

  /**
   * The value 1 makes the request an "update" of pageParam.oriTbOrderId and carries the endorse
   * amounts. Any other value builds a fresh order that may carry presale codes.
   */
  private int calculateFlag = 0;

  public boolean active = false;

  /**
   * Picks the pay option, builds a new request, then either pays the order already held or submits
   * a new one.
   */
  private void prepareOrderRequest() {
    ISurgeon iSurgeon = $surgeonFlag;
    if (InstrumentAPI.support(iSurgeon, "67")) {
      iSurgeon.surgeon$dispatch("67", new Object[]{this});
      return;
    }
    String payOptionType = null;
    // With no payment solution or tool list, payOptionType stays null. The request is still built
    // and sent without a pay option or cashier number.
    if (paymentState.paymentSolutionCacVO != null
        && paymentState.paymentSolutionCacVO.payToolVOList != null) {
      // In downgrade mode the tool list is ignored and "alipay" is always used.
      if (!UnionPayUtils.isDowngradeEnabled()) {
        for (PayToolVO payVo : paymentState.paymentSolutionCacVO.payToolVOList) {
          if (payVo.selected) {
            payOptionType = payVo.payOptionType;
            break;
          }
        }
        // Stops only when a view exists to show the toast. With no view and nothing selected, the
        // flow continues with a null option.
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
    // The saved order is reused only when the new request matches it. Any change submits a new
    // order instead.
    if (paymentState.orderingResultAndPayment != null
        && paymentState.orderingResultAndPayment.savedOrderRequest != null
        && paymentState.newOrderRequest.isOrderNotChange(
        paymentState.orderingResultAndPayment.savedOrderRequest)) {
      payExistingOrder();
    } else {
      submitOrder();
    }
  }

  /**
   * Relies on the caller having checked that orderingResultAndPayment is non-null. Only its
   * response is dereferenced here.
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
    // "nopay" at either level skips every payment channel and only unlocks seats with the success
    // reason.
    if ((paymentInfo != null && "nopay".equals(paymentInfo.quickPayment))
        || "nopay".equals(orderResponseBaseMo.quickPayment)) {
      unlockSeats("NO_PAY_SUCCESS");
      return;
    }

    if (paymentInfo != null && paymentInfo.payOptionType != null) {
      switch (paymentInfo.payOptionType) {
        case "alipay":
        case "alipay_qmpay":
          // The paymentInfo value wins; the response-level quickPayment is the fallback when it is
          // null.
          payTicket(
              paymentInfo.quickPayment == null ? orderResponseBaseMo.quickPayment : paymentInfo.quickPayment);
          break;
        case "cup":
        case "uac":
          String bankTransId = paymentInfo.bankTransId;
          startUnionPay(bankTransId);
          break;
        default:
          ((IOrderingNewView) getView()).toast("暂不支持此支付方式");
          break;
      }
      return;
    }
    // Reached when paymentInfo or its option type is missing, so the response-level quickPayment
    // drives payment.
    payTicket(orderResponseBaseMo.quickPayment);
  }

  private void startUnionPay(String bankTransId) {
    ISurgeon iSurgeon = $surgeonFlag;
    if (InstrumentAPI.support(iSurgeon, "72")) {
      iSurgeon.surgeon$dispatch("72", new Object[]{this, bankTransId});
      return;
    }
    // If the host activity is not a BaseActivity, nothing starts and nothing is shown.
    if (getView() != null
        && ((IOrderingNewView) getView()).getActivity() instanceof BaseActivity) {
      UnionPayUtils.startPay(
          (BaseActivity) ((IOrderingNewView) getView()).getActivity(), bankTransId);
    }
  }

  /**
   * Returns an empty request when there is no ordering data. Most fields are copied only when
   * non-null or non-empty, so the request's own defaults stay otherwise.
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
    // A missing flag is sent as 1. The same default applies to useMcardFlag.
    if (orderingMo.useActivityFlag != null) {
      orderRequestMo.useActivityFlag = orderingMo.useActivityFlag;
    } else {
      orderRequestMo.useActivityFlag = 1;
    }
    if (orderingMo.activityIds != null) {
      orderRequestMo.activityIds = orderingMo.activityIds;
    }
    orderRequestMo.mobile = getUserPhone();
    orderRequestMo.scheduleId = pageParam.scheduleId;
    if (paymentState != null && paymentState.paymentSolutionCacVO != null
        && paymentState.paymentSolutionCacVO.seatLocked != null) {
      orderRequestMo.seatInfo = paymentState.paymentSolutionCacVO.seatLocked.seatIds;
      orderRequestMo.seatNames = paymentState.paymentSolutionCacVO.seatLocked.seatInfo;
    }
    orderRequestMo.applyKey = pageParam.lockSeatApplyKey;
    orderRequestMo.tbOrderId = pageParam.cancelOrderId;
    // Always cleared, so no external order id from an earlier request carries over.
    orderRequestMo.extOrderId = null;
    orderRequestMo.extOrderInfo = getExtOrderInfo();
    orderRequestMo.dmtr = DMTRManager.Companion.getCurrentPageId();

    if (orderingMo.useMcardFlag != null) {
      orderRequestMo.useMcardFlag = orderingMo.useMcardFlag;
    } else {
      orderRequestMo.useMcardFlag = 1;
    }

    // Card ids, card sales and seat count are sent only for flag 4.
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

    // Runs after the flag-4 block, so union card values replace the mcardId and extMcardId set
    // there. Keep this order.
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
        // Status 1 sends the current user's phone; any other or null status sends the phone from
        // the card ordering parameters.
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

    // The cashier number is sent only together with a chosen pay option.
    if (payOptionType != null && paymentState.paymentSolutionCacVO != null
        && !TextUtils.isEmpty(paymentState.paymentSolutionCacVO.cashierOrderNo)) {
      orderRequestMo.cashierOrderNo = paymentState.paymentSolutionCacVO.cashierOrderNo;
    }
    orderRequestMo.payOptionType = payOptionType;

    String ticketTagPrice = getTicketTagPrice();
    if (!TextUtils.isEmpty(ticketTagPrice)) {
      orderRequestMo.ticketTagPrice = ticketTagPrice;
    }
    // Stays null except on the client where isDmClient holds and a config provider exists. There
    // it is "1" or "0".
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
    ISurgeon iSurgeon = $surgeonFlag;
    if (InstrumentAPI.support(iSurgeon, "98")) {
      return (String) iSurgeon.surgeon$dispatch("98", new Object[]{this});
    }
    // sqm is URL-encoded and utm is appended as is. For sqm "a b" and utm "x" the result is
    // "sqm=a+b;utm=x".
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

  /**
   * Returns null when any link from paymentState to the tag price is missing.
   */
  private String getTicketTagPrice() {
    ISurgeon iSurgeon = $surgeonFlag;
    if (InstrumentAPI.support(iSurgeon, "59")) {
      return (String) iSurgeon.surgeon$dispatch("59", new Object[]{this});
    }
    String ticketTagPrice = null;
    if (paymentState != null && paymentState.paymentSolutionCacVO != null
        && paymentState.paymentSolutionCacVO.ticketSignature != null
        && paymentState.paymentSolutionCacVO.ticketSignature.getTicketTagPrice() != null) {
      ticketTagPrice = paymentState.paymentSolutionCacVO.ticketSignature.getTicketTagPrice();
    }
    return ticketTagPrice;
  }

  /**
   * A previous unpaid order is closed first and the callback continues from there. Without one,
   * the pay tool view is refreshed directly with state 2.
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
   * The network error check comes before resultCode, so a network failure never reaches the
   * result-code alerts. Every view call is skipped when the view is detached.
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
      // These codes show the server message with a plain button and no follow-up action.
      case 65536:
      case 150014:
        if (presenter.isViewAttached()) {
          ((IOrderingNewView) presenter.getView()).alert(null, errMsg,
              ((IOrderingNewView) presenter.getView()).getActivity()
                  .getString(R.string.card_result_dialog_button), null);
        }
        return;
      // Shows a progress dialog and posts the repeat-submit alert to the main thread after
      // getRetryDelay(). A handler for key "102" replaces that whole step.
      case 55046:
        ISurgeon $surgeonFlag = OrderingNewPresenter.$surgeonFlag;
        if (InstrumentAPI.support($surgeonFlag, "102")) {
          $surgeonFlag.surgeon$dispatch("102", new Object[]{presenter});
        } else {
          if (presenter.isViewAttached()) {
            ((IOrderingNewView) presenter.getView()).showProgressDialog("");
            new Handler(Looper.getMainLooper()).postDelayed(new RepeatSubmitAlertTask(presenter),
                presenter.getRetryDelay());
          }
        }
        return;
      // These codes close the card popup before alerting. Dismissing the alert refreshes the pay
      // tools through RefreshPaymentToolListener.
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

    // Any other code shows the generic system failure text, and errMsg is not shown.
    if (presenter.isViewAttached()) {
      ((IOrderingNewView) presenter.getView()).alert(null,
          ((IOrderingNewView) presenter.getView()).getActivity().getString(R.string.error_system_failure),
          ((IOrderingNewView) presenter.getView()).getActivity().getString(R.string.card_result_dialog_button),
          null);
    }
  }

}
