/*
 * Drives the snack-order checkout screen: it loads a priced sales order from the order service,
 * keeps the request parameters and the returned order in one shared CinemaSalesOrderState, submits
 * the order and then steers payment, result and error dialogs on the attached ISalesOrderView.
 * Calls must come in order: initParam creates orderState, attachView creates the services and the
 * ordering listener, and onViewContentInited fires the first load. Each load runs through a
 * SalesPaymentLoader, whose onContent writes the returned order back into the state and its
 * request. submitOrder builds a SalesOrderingStateMo from that state and hands the reply to
 * OrderingResultListener, which may schedule a resubmit, move on to payment through
 * checkQuickPayment, or fall into handleOrderError. Every network call is tagged with this
 * presenter's hashCode so detachView can cancel them together, and most methods first let the
 * instrumentation hook registered under their key run in place of their own body.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.alibaba.pictures.ut.dmtr.DMTRManager;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.vinterface.order.ISalesOrderView;
import com.taobao.movie.android.integration.order.model.CinemaSaleOrderRequestMo;
import com.taobao.movie.android.integration.order.model.CinemaSalesOrderState;
import com.taobao.movie.android.integration.order.model.CinemaSalesOrderVO;
import com.taobao.movie.android.integration.order.model.CouponPayTool;
import com.taobao.movie.android.integration.order.model.MCardItemVO;
import com.taobao.movie.android.integration.order.model.OrderResponseMo;
import com.taobao.movie.android.integration.order.model.OrderingPromotionItemVO;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.integration.order.model.PayToolVO;
import com.taobao.movie.android.integration.order.model.PreSaleCodePayTool;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.movie.android.integration.order.model.SalesOrderingStateMo;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.integration.product.service.ProductExtService;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.OscarUtilV2;

import java.util.ArrayList;

import unnamed.AppEnvironment;
import unnamed.CollectionUtils6;
import unnamed.Logger4;
import unnamed.OnPayResultListener;
import com.taobao.movie.android.app.order.biz.service.impl.OrderExtServiceImpl;
import unnamed.PageRouter2;
import com.taobao.movie.android.app.product.biz.service.impl.ProductExtServiceImpl;
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import unnamed.StringBuilderUtil2;
import unnamed.ToastHelper2;

public class SalesOrderPresenter extends AbstractLceePresenter<ISalesOrderView> {
    /**
     * Hook read at the top of most methods; when InstrumentAPI reports support for the method's
     * key, the hook gets the call and the method's own body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Holds the most recent loader so loadSalesOrder can see whether a load is still in flight; a
     * new load asked for meanwhile is dropped, not queued.
     */
    private AbstractLceePresenter<ISalesOrderView>.ViewStateCallbackSecond<CinemaSalesOrderVO> loader; //加载小食订单
    /**
     * Created in attachView and reused for every submit, so its retry state (time of last success,
     * retrying flag, pending handler posts) carries over between submits.
     */
    private OrderingResultListener orderingListener;//下单结果监听
    /**
     * Both services are created in attachView; every method that calls them assumes a view was
     * attached first.
     */
    protected OrderExtService orderService;
    protected ProductExtService productService;
    /**
     * Shared order state: created in initParam, it holds the request parameters, the last loaded
     * order, the entered mobile and the last order response; most other methods read or write it.
     */
    public CinemaSalesOrderState orderState;

    private String saleInfos;
    private String cinemaId;
    private String presaleCode;//自动使用的预售码
    /**
     * Sent with the order as ext info in the form "sqm=<value>" when non-empty.
     */
    private String sqm;

    /**
     * Must run before onViewContentInited, which uses orderState without a null check. With a null
     * Bundle the state keeps its defaults and these fields stay null.
     */
    @Override
    public void initParam(Bundle parms) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, parms});
            return;
        }
        {
            orderState = new CinemaSalesOrderState();
            if (parms != null) {
                saleInfos = parms.getString("saleInfos");
                cinemaId = parms.getString("cinemaId");
                presaleCode = parms.getString("presaleCode");
                sqm = parms.getString("sqm");
                orderState.cinemaSaleOrderRequestMo.updateSalesInfo(saleInfos);
                orderState.cinemaSaleOrderRequestMo.updateCinemaId(cinemaId);
                // List price passed from the previous screen; 0 when absent, which turns off the
                // price-change alert in SalesPaymentLoader.onContent.
                orderState.priceFromList = parms.getInt("SALES_CINEMA_SALE_LIST_PRICE", 0);
            }
        }
    }

    /**
     * The services and the ordering listener are rebuilt on each attach, so retry state from an
     * earlier attach is not reused.
     */
    @Override
    public void attachView(ISalesOrderView view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        super.attachView(view);
        orderService = new OrderExtServiceImpl();
        productService = new ProductExtServiceImpl();
        orderingListener = new OrderingResultListener();
    }

    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, retainInstance});
            return;
        }
        // Cancels every request tagged with this presenter's hashCode on both services and removes
        // any delayed resubmit posted by OrderingResultListener, so no retry fires after the view
        // is gone.
        super.detachView(retainInstance);
        if (orderService != null) {
            orderService.cancel(this.hashCode());
        }
        if (productService != null) {
            productService.cancel(this.hashCode());
        }
        if (orderingListener != null) {
            orderingListener.retryHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Lets the view push an order it already holds: the order becomes current, updateParms copies
     * its values into the request so later reloads start from it, and it is rendered only while a
     * view is attached.
     */
    public void updateSalesOrder(CinemaSalesOrderVO cinemaSalesOrderVO) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "28")) {
            surgeon.surgeon$dispatch("28", new Object[]{this, cinemaSalesOrderVO});
            return;
        }
        orderState.cinemaSalesOrderVO = cinemaSalesOrderVO;
        orderState.cinemaSaleOrderRequestMo.updateParms(cinemaSalesOrderVO);
        if (isViewAttached())
            getView().renderData(cinemaSalesOrderVO);
    }

    /**
     * A number the user entered wins over the one returned with the order; with neither, or
     * without state, an empty string comes back, which confirmOrder treats as missing.
     */
    public String getMobile() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        if (orderState != null) {
            if (!TextUtils.isEmpty(orderState.mobile))
                return orderState.mobile;
            else if (orderState.cinemaSalesOrderVO != null && !TextUtils.isEmpty(orderState.cinemaSalesOrderVO.mobile))
                return orderState.cinemaSalesOrderVO.mobile;
        }
        return "";
    }

    /**
     * Empty input is ignored, so a blank entry cannot clear a number entered earlier.
     */
    public void setMobile(String mobile) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, mobile});
            return;
        }
        if (!TextUtils.isEmpty(mobile) && orderState != null)
            orderState.mobile = mobile;
    }

    /**
     * Falls back to an empty string when the state or its request is missing.
     */
    public String getCinemaId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (String) surgeon.surgeon$dispatch("10", new Object[]{this});
        }
        if (orderState != null && orderState.cinemaSaleOrderRequestMo != null)
            return orderState.cinemaSaleOrderRequestMo.cinemaId;
        return "";
    }

    //确认下单
    public void confirmOrder() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this});
            return;
        }
        // A detached view ends the call before any check, so nothing is submitted.
        if (!isViewAttached())
            return;

        // A missing mobile blocks ordering: the alert's confirm button asks the view to open phone
        // change, and no order goes out until confirmOrder is called again.
        if (TextUtils.isEmpty(getMobile())) {
            getView().alert("", "下单前请填写手机号", "填写手机号", new DialogInterface.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                        return;
                    }
                    // The dialog can outlive the view, so attachment is checked again at click
                    // time.
                    if (isViewAttached()) {
                        getView().callChangePhone(4);
                    }
                }
            }, "取消", null);
        } else
            submitOrder(false);
    }

    //影院卡优惠项
    public MCardItemVO getMCardItem() {
        // Looks up the cinema-card promotion item by module and item code in the order's promotion
        // modules; null when no order is loaded or the item is absent.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (MCardItemVO) surgeon.surgeon$dispatch("13", new Object[]{this});
        }
        OrderingPromotionItemVO orderingPromotionItemVO;
        if (orderState != null && orderState.cinemaSalesOrderVO != null
                && (orderingPromotionItemVO = orderState.cinemaSalesOrderVO.getItem(orderState.cinemaSalesOrderVO.promotionModules,
                OrderingPromotionModuleVO.ModuleCode.MODULE_SALE_CINEMA_CARD.code,
                OrderingPromotionItemVO.ItemCode.ITEM_SALE_CINEMA_CARD.code)) != null)
            return orderingPromotionItemVO.mCardItem;
        return null;
    }

    /**
     * Null when no order is loaded or it carries no reduce item.
     */
    public ReduceItemVO getSaleReduceItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            return (ReduceItemVO) surgeon.surgeon$dispatch("22", new Object[]{this});
        }
        if (orderState != null && orderState.cinemaSalesOrderVO != null
                && orderState.cinemaSalesOrderVO.saleReduceItemVO != null)
            return orderState.cinemaSalesOrderVO.saleReduceItemVO;
        return null;
    }

    /**
     * Returns an empty string when there is no coupon item, whereas getCouponPopUpTips returns
     * null in the same case.
     */
    public String getCouponUseLimit() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            return (String) surgeon.surgeon$dispatch("24", new Object[]{this});
        }
        if (orderState != null && orderState.cinemaSalesOrderVO != null
                && orderState.cinemaSalesOrderVO.saleCouponItemVO != null)
            return orderState.cinemaSalesOrderVO.saleCouponItemVO.useLimitDescription;
        return "";
    }

    public String getCouponPopUpTips() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "26")) {
            return (String) surgeon.surgeon$dispatch("26", new Object[]{this});
        }
        if (orderState != null && orderState.cinemaSalesOrderVO != null
                && orderState.cinemaSalesOrderVO.saleCouponItemVO != null)
            return orderState.cinemaSalesOrderVO.saleCouponItemVO.popUpTips;
        return null;
    }

    /**
     * Reads the request flag, where 1 means in use; it reads orderState without a null check, so
     * it relies on initParam having run.
     */
    public boolean isSaleActivityUsed() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            return (boolean) surgeon.surgeon$dispatch("25", new Object[]{this});
        }
        if (orderState.cinemaSaleOrderRequestMo == null)
            return false;
        else
            return orderState.cinemaSaleOrderRequestMo.useSaleActivityFlag == 1;
    }

    /**
     * Returns the list held by the order itself, so changes made by the caller land in the shared
     * state.
     */
    public ArrayList<CouponPayTool> getCouponPayTools() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            return (ArrayList<CouponPayTool>) surgeon.surgeon$dispatch("23", new Object[]{this});
        }
        if (orderState != null && orderState.cinemaSalesOrderVO != null
                && orderState.cinemaSalesOrderVO.saleCouponItemVO != null)
            return orderState.cinemaSalesOrderVO.saleCouponItemVO.couponList;
        return null;
    }

    /**
     * Finds the presale item the same way getMCardItem finds the card item; null if the item or
     * its preSaleItem is missing.
     */
    public ArrayList<PreSaleCodePayTool> getPreSaleList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (ArrayList<PreSaleCodePayTool>) surgeon.surgeon$dispatch("11", new Object[]{this});
        }
        OrderingPromotionItemVO itemVO;
        if (orderState != null && orderState.cinemaSalesOrderVO != null
                && (itemVO = orderState.cinemaSalesOrderVO.getItem(orderState.cinemaSalesOrderVO.promotionModules,
                OrderingPromotionModuleVO.ModuleCode.MODULE_SALE_PRESALE.code,
                OrderingPromotionItemVO.ItemCode.ITEM_SALE_PRESALE.code)) != null) {
            if (itemVO.preSaleItem != null)
                return itemVO.preSaleItem.preSaleList;
        }
        return null;
    }

    /**
     * Same lookup as getPreSaleList, returning the item's use tip instead of its code list.
     */
    public String getPreSaleUseTip() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            return (String) surgeon.surgeon$dispatch("12", new Object[]{this});
        }
        OrderingPromotionItemVO itemVO;
        if (orderState != null && orderState.cinemaSalesOrderVO != null
                && (itemVO = orderState.cinemaSalesOrderVO.getItem(orderState.cinemaSalesOrderVO.promotionModules,
                OrderingPromotionModuleVO.ModuleCode.MODULE_SALE_PRESALE.code,
                OrderingPromotionItemVO.ItemCode.ITEM_SALE_PRESALE.code)) != null) {
            if (itemVO.preSaleItem != null)
                return itemVO.preSaleItem.useTip;
        }
        return null;
    }

    /**
     * Returns the live request from the state when there is one, so changes made by the caller
     * take effect on the next reloadSalesOrder; only without it is a detached request built with
     * the defaults below and actionType 1.
     */
    public CinemaSaleOrderRequestMo getSaleOrderRequest() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            return (CinemaSaleOrderRequestMo) surgeon.surgeon$dispatch("21", new Object[]{this});
        }
        if (orderState != null && orderState.cinemaSaleOrderRequestMo != null)
            return orderState.cinemaSaleOrderRequestMo;
        CinemaSaleOrderRequestMo mo = new CinemaSaleOrderRequestMo();
        mo.updateCinemaId(cinemaId);
        mo.updateSalesInfo(saleInfos);
        mo.useSaleActivityFlag = 1;//默认使用
        mo.useSaleCouponFlag = 1;//默认使用
        mo.useSaleCinemaCouponFlag = 1;//默认使用
        mo.useSalePreSaleCodeFlag = 0;//默认不使用
        mo.actionType = 1;
        return mo;
    }

    @Override
    public void onViewContentInited() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Resets the request to the defaults for the first load, then loads with the price check
        // on.
        super.onViewContentInited();
        if (isViewAttached()) {
            orderState.cinemaSaleOrderRequestMo.actionType = 1;
            orderState.cinemaSaleOrderRequestMo.useSaleActivityFlag = 1;//默认使用
            orderState.cinemaSaleOrderRequestMo.useSaleCouponFlag = 1;//默认使用
            orderState.cinemaSaleOrderRequestMo.useSaleCinemaCouponFlag = 1;//默认使用

            orderState.cinemaSaleOrderRequestMo.useChargeCardFlag = 1;
            // A presale code from the Bundle is applied and switched on; without one the presale
            // flag is forced off, overwriting anything left in the request.
            if (!TextUtils.isEmpty(presaleCode)) {
                orderState.cinemaSaleOrderRequestMo.salePreSaleCodes = presaleCode;
                orderState.cinemaSaleOrderRequestMo.useSalePreSaleCodeFlag = 1;//默认使用
            } else
                orderState.cinemaSaleOrderRequestMo.useSalePreSaleCodeFlag = 0;//默认不使用
            reloadSalesOrder(false);
        }

    }

    //用当前请求参数重新加载
    public void reloadSalesOrder(boolean skipPriceCheck) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, skipPriceCheck});
            return;
        }
        // Does nothing until initParam has created the state, or while no view is attached.
        if (isViewAttached() && orderState != null)
            loadSalesOrder(orderState.cinemaSaleOrderRequestMo, skipPriceCheck);
    }

    /**
     * Loads with a caller-supplied request and skipPriceCheck true, so onContent shows no
     * price-change alert and the loader runs in refresh mode. The supplied request is not stored
     * in orderState; onContent copies the response into the state's own request.
     */
    public void refreshSalesOrder(CinemaSaleOrderRequestMo cinemaSaleOrderRequestMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, cinemaSaleOrderRequestMo});
            return;
        }
        if (isViewAttached())
            loadSalesOrder(cinemaSaleOrderRequestMo, true);
    }

    private void loadSalesOrder(final CinemaSaleOrderRequestMo cinemaSaleOrderRequestMo, final boolean skipPriceCheck) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, cinemaSaleOrderRequestMo, skipPriceCheck});
            return;
        }
        // The guards run in order: a null request, a load still in flight and a detached view each
        // end the call without loading.
        if (cinemaSaleOrderRequestMo == null)
            return;
        if (loader != null && loader.isLoading())
            return;
        if (!isViewAttached())
            return;

        // A new loader is made per load because it carries the request and skipPriceCheck;
        // showLoading makes onPreExecute open a progress dialog, and refresh mode mirrors
        // skipPriceCheck.
        loader = new SalesOrderPresenter.SalesPaymentLoader(getView().getActivity(), cinemaSaleOrderRequestMo, skipPriceCheck);
        loader.setShowLoading(true);
        loader.setRefresh(skipPriceCheck);
        loader.doLoad();
    }

    /**
     * One load of the priced order: requestData sends requestMo to the order service with this
     * loader as callback, and the reply comes back through isDataEmpty, onContent or onError.
     */
    class SalesPaymentLoader extends AbstractLceePresenter<ISalesOrderView>.ViewStateCallbackSecond<CinemaSalesOrderVO> {
        private static transient ISurgeon $surgeonFlag;

        final CinemaSaleOrderRequestMo requestMo;
        final boolean skipPriceCheck;

        SalesPaymentLoader(Context context, CinemaSaleOrderRequestMo requestMo, boolean skipPriceCheck) {
            super(context);
            this.requestMo = requestMo;
            this.skipPriceCheck = skipPriceCheck;
        }

        @Override
        public boolean isDataEmpty(CinemaSalesOrderVO model) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return (boolean) surgeon.surgeon$dispatch("2", new Object[]{this, model});
            }
            // An order with no sale lines counts as empty, the same as a null order.
            return model == null || CollectionUtils6.isEmpty(model.saleList);
        }

        @Override
        protected void onError(boolean isCacheData, int bizCode, int actCode,
                               String msg) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                surgeon.surgeon$dispatch("5", new Object[]{this, isCacheData, bizCode, actCode, msg});
                return;
            }
            // Hides the dialog opened in onPreExecute and asks the state's request to update its
            // coupon flag after the failure; both are skipped once the view is gone.
            super.onError(isCacheData, bizCode, actCode, msg);
            if (isViewAttached()) {
                getView().hideProgressDialog();
                if (orderState.cinemaSaleOrderRequestMo != null)
                    orderState.cinemaSaleOrderRequestMo.updateUseSaleCouponFlag();
            }
        }

        @Override
        protected void onContent(boolean isCacheData,
                                 CinemaSalesOrderVO model) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, isCacheData, model});
                return;
            }
            // The order is stored and copied into the request before the attachment check, so even
            // with no view the state holds the latest server values for the next load.
            super.onContent(isCacheData, model);
            orderState.cinemaSalesOrderVO = model;
            orderState.cinemaSaleOrderRequestMo.updateParms(model);
            if (isViewAttached()) {
                getView().hideProgressDialog();
                getView().renderData(model);
                // An existing unpaid order takes priority: the user can open it or close it, and
                // neither the price check nor the message dialogs run in this branch.
                if (model != null && !TextUtils.isEmpty(model.unpayOrderId)) {
                    getView().alert("", "你之前有小食订单还未付款", "去付款", new DialogInterface.OnClickListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "1")) {
                                surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                return;
                            }
                            if (isViewAttached())
                                getView().gotoSaleOrderDetail(model.unpayOrderId);
                        }
                    }, "取消订单", new DialogInterface.OnClickListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "1")) {
                                surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                return;
                            }
                            // Closes the earlier unpaid order through the order service; the
                            // current order is not reloaded afterwards.
                            SalesOrderPresenter.this.closeUnpaidOrder(model.unpayOrderId);
                        }
                    });
                } else {
                    // The price alert needs a non-zero list price that is lower than the new
                    // confirmAmount, and no skipPriceCheck; e.g. list price 3000 with
                    // confirmAmount 3200 alerts, while 3200 with 3000, or a list price of 0, does
                    // not.
                    if (model != null && model.confirmAmount != null && !(orderState.priceFromList == 0 || orderState.priceFromList >= model.confirmAmount) && !skipPriceCheck) {
                        // A charge card in use (useFlag exactly 1) suppresses the alert; otherwise
                        // the method returns after it, so the messageList dialogs are skipped for
                        // this load.
                        if (model.chargeCardItem == null || model.chargeCardItem.useFlag == null || model.chargeCardItem.useFlag != 1) {
                            getView().alert("", "小食总价有变化，付款时请以应付金额为准", "我知道了", null);
                            return;
                        }
                    }
                    if (model != null && !CollectionUtils6.isEmpty(model.messageList)) {
                        // Server messages are shown only when neither the unpaid-order dialog nor
                        // the price alert was raised.
                        getView().showDialogs(model.messageList);
                    }
                }
            }
        }

        @Override
        protected void requestData() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this});
                return;
            }
            // Tagged with the outer presenter's hashCode rather than the loader's, so detachView's
            // cancel reaches this request.
            orderService.getCinemaSalesOrderPayment(SalesOrderPresenter.this.hashCode(), requestMo, this);
        }

        @Override
        public void onPreExecute() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            super.onPreExecute();
            // loadSalesOrder turns showLoading on before doLoad, so loads started there show the
            // dialog while a view is attached.
            if (showLoading && isViewAttached())
                getView().showProgressDialog("");
        }
    }

    private void closeUnpaidOrder(final String unpayOrderId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, unpayOrderId});
            return;
        }
        // An empty id sends no request.
        if (!TextUtils.isEmpty(unpayOrderId)) {
            orderService.closeUnpaySaleOrder(SalesOrderPresenter.this.hashCode(), unpayOrderId, new CancelOrderCallback());
        }
    }

    /**
     * Only drives the progress dialog and error routing; on success the order screen is not
     * reloaded.
     */
    private class CancelOrderCallback extends MtopResultSimpleListener {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onPreExecute() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this});
                return;
            }
            super.onPreExecute();
            if (isViewAttached())
                getView().showProgressDialog("");
        }

        @Override
        public void onSuccess(@Nullable Object result) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, result});
                return;
            }
            if (isViewAttached())
                getView().hideProgressDialog();
        }

        @Override
        public void onFail(int bizCode, int actionCode, String errorMsg) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                surgeon.surgeon$dispatch("5", new Object[]{this, bizCode, actionCode, errorMsg});
                return;
            }
            if (isViewAttached())
                getView().hideProgressDialog();
            // Errors go through handleOrderError even when the view is gone; that method checks
            // attachment itself before showing anything.
            handleOrderError(bizCode, actionCode, errorMsg);
        }
    }

    //处理支付结果
    private void handlePayResult(String result) {
        // Needs a response carrying a tbOrderId from a successful submit; without one nothing
        // happens.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this, result});
            return;
        }
        if (!isViewAttached())
            return;
        if (orderState == null || orderState.orderResponseMo == null || TextUtils.isEmpty(orderState.orderResponseMo.tbOrderId)) {
            return;
        }
        // Both "9000" and "NO_PAY_SUCCESS" query goods detail for the result page; the flag given
        // to PayResultListener is true only for "NO_PAY_SUCCESS", which checkQuickPayment sends
        // when the order needs no payment.
        if (TextUtils.equals("9000", result) || TextUtils.equals("NO_PAY_SUCCESS", result)) {
            productService.querySaleGoodsDetail(hashCode(), false,
                    orderState.orderResponseMo.tbOrderId, new PayResultListener(TextUtils.equals("NO_PAY_SUCCESS", result)));
        } else if (TextUtils.equals("6001", result)) {//跳转至取消详情页
            productService.querySaleGoodsDetail(hashCode(), false,
                    orderState.orderResponseMo.tbOrderId, new CancelResultListener());
        } else {
            // Any other result string opens the order detail page directly, without querying goods
            // detail.
            getView().gotoSaleOrderDetail(orderState.orderResponseMo.tbOrderId);
        }
    }

    /**
     * Package-level entry points that let code in the same package reach the private
     * handlePayResult and submitOrder.
     */
    static void dispatchPayResult(SalesOrderPresenter presenter, String result) {
        presenter.handlePayResult(result);
    }

    static void triggerSubmit(SalesOrderPresenter presenter, boolean needRetry) {
        presenter.submitOrder(needRetry);
    }

    //下单
    private void submitOrder(boolean needRetry) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, needRetry});
            return;
        }
        String cashierId = null;
        // Takes the payOptionType of the first selected pay tool as the cashier id. If the order
        // has pay tools but none is selected, a toast asks for one and nothing is sent; if it has
        // none, ordering goes on without cashier fields.
        if (orderState != null && orderState.cinemaSalesOrderVO != null && !CollectionUtils6.isEmpty(orderState.cinemaSalesOrderVO.payToolVOList)) {
            for (PayToolVO itemVO : orderState.cinemaSalesOrderVO.payToolVOList) {
                if (itemVO.selected) {
                    cashierId = itemVO.payOptionType;
                    break;
                }
            }
            if (cashierId == null && getView() != null) {
                getView().showToast("请选择支付方式");
                return;
            }
        }
        SalesOrderingStateMo orderingState = null;
        ISurgeon tempSurgeon = $surgeonFlag;
        // A hook under this key may build the whole ordering state from the cashier id, replacing
        // the block below.
        if (InstrumentAPI.support(tempSurgeon, "17")) {
            orderingState = (SalesOrderingStateMo) tempSurgeon.surgeon$dispatch("17", new Object[]{this, cashierId});
        } else {
            orderingState = new SalesOrderingStateMo();
            String tempExtCommonParam = "";
            ISurgeon tempSurgeon2 = $surgeonFlag;
            // Ext info comes from the hook when present, else "sqm=<sqm>" when sqm is set, else
            // null; e.g. sqm "abc" gives "sqm=abc".
            if (InstrumentAPI.support(tempSurgeon2, "27")) {
                tempExtCommonParam = (String) tempSurgeon2.surgeon$dispatch("27", new Object[]{this});
            } else if (!TextUtils.isEmpty(sqm)) {
                tempExtCommonParam = StringBuilderUtil2.createBuilder("sqm=").append(sqm).toString();
            } else {
                tempExtCommonParam = null;
            }
            orderingState.orderExtInfo = tempExtCommonParam;
            orderingState.dmtr = DMTRManager.INSTANCE.getCurrentPageId();
            // Order fields are copied only when both an order and a request are loaded; otherwise
            // the request carries only ext info, dmtr and userConfirm.
            if (orderState != null && orderState.cinemaSalesOrderVO != null && orderState.cinemaSaleOrderRequestMo != null) {
                orderingState.saleInfos = orderState.cinemaSaleOrderRequestMo.saleInfos;
                orderingState.totalPrice = orderState.cinemaSalesOrderVO.confirmAmount;
                orderingState.mobile = getMobile();
                orderingState.cinemaId = orderState.cinemaSaleOrderRequestMo.cinemaId;
                orderingState.validDate = orderState.cinemaSalesOrderVO.validDate;
                orderingState.useMCardFlag = orderState.cinemaSalesOrderVO.useMCardFlag;
                orderingState.mCardId = orderState.cinemaSalesOrderVO.mCardId;
                orderingState.extMCardId = orderState.cinemaSalesOrderVO.extMCardId;
                orderingState.autoRefundable = orderState.cinemaSalesOrderVO.autoRefundable;
                orderingState.bizRefundable = orderState.cinemaSalesOrderVO.bizRefundable;
                if (orderState.cinemaSalesOrderVO.saleOrderingParam != null) {
                    orderingState.saleActivity = orderState.cinemaSalesOrderVO.saleOrderingParam.saleActivity;
                    orderingState.saleCoupons = orderState.cinemaSalesOrderVO.saleOrderingParam.saleCoupons;
                    // The charge-card flag and amount are copied only when non-null, leaving
                    // SalesOrderingStateMo's own values otherwise.
                    if (orderState.cinemaSalesOrderVO.saleOrderingParam.useChargeCardFlag != null)
                        orderingState.useChargeCardFlag = orderState.cinemaSalesOrderVO.saleOrderingParam.useChargeCardFlag;
                    if (orderState.cinemaSalesOrderVO.saleOrderingParam.useChargeCardAmount != null)
                        orderingState.useChargeCardAmount = orderState.cinemaSalesOrderVO.saleOrderingParam.useChargeCardAmount;
                    orderingState.saleUnionCardParamStr = orderState.cinemaSalesOrderVO.saleOrderingParam.saleUnionCardParamStr;
                    orderingState.salePreSaleCodes = orderState.cinemaSalesOrderVO.saleOrderingParam.salePreSaleCodes;
                    // bizVersion is "1" or "0" from the pioneer switch on the DM client with a
                    // config provider, and null in every other case.
                    orderingState.bizVersion = OscarUtilV2.INSTANCE.isDmClient() && AppEnvironment.INSTANCE.getAppConfigProvider() != null ? (AppEnvironment.INSTANCE.getAppConfigProvider().getIsPioneerOpen() ? "1" : "0") : null;
                }
                // The cashier order number and pay option are set together, and only when a pay
                // tool was chosen and the order has a cashier number.
                if (cashierId != null && !TextUtils.isEmpty(orderState.cinemaSalesOrderVO.cashierOrderNo)) {
                    orderingState.cashierOrderNo = orderState.cinemaSalesOrderVO.cashierOrderNo;
                    orderingState.payOptionType = cashierId;
                }
            }
        }
        // needRetry is both sent as userConfirm and stored on the shared listener, where a
        // queueing retry reuses it for the resubmit.
        orderingState.userConfirm = needRetry;
        orderingListener.setNeedRetry(needRetry);
        orderService.salesCreateOrder(this.hashCode(), orderingState, orderingListener);
    }

    /**
     * 查询商品详情
     * 取消订单
     */
    public class CancelResultListener extends MtopResultSimpleListener<SaleGoodsDetailMo> {
        /**
         * Handles the goods-detail query run after the "6001" result, passing the detail and
         * tbOrderId to handleOrderResultCancel; a failure only hides the dialog.
         */
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onPreExecute() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            super.onPreExecute();
            if (isViewAttached())
                getView().showProgressDialog("");
        }

        @Override
        public void onSuccess(@Nullable SaleGoodsDetailMo model) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, model});
                return;
            }
            if (isViewAttached()) {
                getView().hideProgressDialog();

                // Nothing is shown when the detail is null or no order response is stored.
                if (model != null && orderState != null && orderState.orderResponseMo != null) {
                    getView().handleOrderResultCancel(model, orderState.orderResponseMo.tbOrderId);
                }
            }
        }

        @Override
        public void onFail(int bizCode, int state, String errorMsg) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, bizCode, state, errorMsg});
                return;
            }
            if (isViewAttached()) {
                getView().hideProgressDialog();
            }
        }
    }

    /**
     * 查询商品详情
     * 跳转至售卖支付结果页面
     */
    public class PayResultListener extends MtopResultSimpleListener<SaleGoodsDetailMo> {
        private static transient ISurgeon $surgeonFlag;

        /**
         * True only when the query came from the "NO_PAY_SUCCESS" path; handed on to
         * handleOrderResult with the detail.
         */
        private final boolean fromPayResult;
        public PayResultListener(boolean fromPayResult) {
            this.fromPayResult = fromPayResult;
        }

        @Override
        public void onPreExecute() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            super.onPreExecute();
            if (isViewAttached())
                getView().showProgressDialog("");
        }

        @Override
        public void onSuccess(@Nullable SaleGoodsDetailMo model) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, model});
                return;
            }
            if (isViewAttached()) {
                getView().hideProgressDialog();

                if (model != null && orderState != null && orderState.orderResponseMo != null) {
                    getView().handleOrderResult(model, orderState.orderResponseMo.tbOrderId, fromPayResult);
                }
            }
        }

        @Override
        public void onFail(int bizCode, int state, String errorMsg) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, bizCode, state, errorMsg});
                return;
            }
            // When the detail query fails the user still lands on the order detail page for
            // tbOrderId.
            if (isViewAttached()) {
                getView().hideProgressDialog();
                if (orderState != null && orderState.orderResponseMo != null)
                    getView().gotoSaleOrderDetail(orderState.orderResponseMo.tbOrderId);
            }
        }
    }

    //提交订单结果回调
    public class OrderingResultListener extends MtopResultSimpleListener<OrderResponseMo> {
        private static transient ISurgeon $surgeonFlag;

        /**
         * One instance serves all submits from an attach. lastRequestTime is when a submit last
         * succeeded (0 until one does), and retrying marks a resubmit scheduled after a queueing
         * failure, during which onPreExecute skips the dialog because the earlier one is still on
         * screen.
         */
        private boolean needRetry;
        private long lastRequestTime = 0;
        private boolean retrying = false;
        private final Handler retryHandler = new Handler();

        public void setNeedRetry(boolean needRetry) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, needRetry});
                return;
            }
            this.needRetry = needRetry;
        }

        @Override
        public void onPreExecute() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this});
                return;
            }
            super.onPreExecute();
            if (!retrying && isViewAttached())
                getView().showProgressDialog(getView().getActivity().getString(R.string.ordering_doing_tips));
        }

        @Override
        public void onSuccess(OrderResponseMo orderResponseMo) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, orderResponseMo});
                return;
            }
            if (isViewAttached()) {
                // Recording the success time opens the 10-second window in which needRetry may
                // resubmit after a later failure.
                lastRequestTime = System.currentTimeMillis();
                retrying = false;
                getView().hideProgressDialog();
                if (orderResponseMo != null) {
                    // Stored before checkQuickPayment, which reads the response from the state.
                    SalesOrderPresenter.this.orderState.orderResponseMo = orderResponseMo;
                    checkQuickPayment();
                }
            }
        }

        @Override
        public void onFail(int bizCode, final int state, final String errorMsg) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                surgeon.surgeon$dispatch("5", new Object[]{this, bizCode, state, errorMsg});
                return;
            }
            // When a retry is scheduled the progress dialog stays up and no error is shown; the
            // resubmit's own callbacks finish the flow.
            retrying = needRetry(bizCode, state, errorMsg);
            if (retrying) {
                return;
            }

            if (isViewAttached()) {
                getView().hideProgressDialog();
                handleOrderError(bizCode, state, errorMsg);
            }
        }

        //排队中(55046)时，距上次下单成功10秒内延时重新下单
        private boolean needRetry(int bizCode, int state, String errorMsg) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                return (boolean) surgeon.surgeon$dispatch("4", new Object[]{this, bizCode, state, errorMsg});
            }
            Logger4.log("needRetry", bizCode + "_" + state + "_" + errorMsg);
            // Without an earlier success there is no retry, so a failed first submit goes straight
            // to the error dialog.
            if (lastRequestTime == 0) {
                return false;
            }
            // The delay tops the wait up to 7 s after the last success: a failure 2000 ms after it
            // waits 5000 ms, one at 8000 ms resubmits at once, and one after 10000 ms is not
            // retried.
            long span = System.currentTimeMillis() - lastRequestTime;
            if (span > (long) (10 * 1000)) {
                return false;
            }
            if (state == 55046) {
                retryHandler.postDelayed(new Runnable() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void run() {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this});
                            return;
                        }
                        // Resubmits with the needRetry last set on this listener; posting on
                        // retryHandler lets detachView remove the pending run.
                        submitOrder(needRetry);
                    }
                }, span < 7000L ? 7000L - span : 0);
                return true;
            }
            return false;
        }

    }

    /**
     * Runs after a successful submit. Without a quickPayment value the flow stops here; "nopay"
     * goes straight to the result query, and any other value is handed to PageRouter2.gotoPay with
     * PayResultCallback.
     */
    private void checkQuickPayment() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this});
            return;
        }
        if (!isViewAttached())
            return;
        //直接走支付流程
        if (orderState == null || orderState.orderResponseMo == null || TextUtils.isEmpty(orderState.orderResponseMo.quickPayment)) {
            return;
        }
        if ("nopay".equals(orderState.orderResponseMo.quickPayment)) {
            handlePayResult("NO_PAY_SUCCESS");
        } else {
            PageRouter2.gotoPay(getView().getActivity(), orderState.orderResponseMo.quickPayment, "", new PayResultCallback());
        }
    }

    /**
     * Whatever code, subCode or orderId the pay page reports, each call is treated as "9000", so
     * the goods-detail query runs after each return from payment.
     */
    class PayResultCallback implements OnPayResultListener {
        @Override
        public void onPayResult(int code, int subCode, String orderId) {
            handlePayResult("9000");
        }
    }

    /**
     * Maps failures to feedback: network errors become a toast; 62101 or 62102 an alert whose
     * button finishes the activity; 62004 a confirm dialog whose OK finishes it; 65536, 62003,
     * 55011, 55001 and 55123 a plain alert with the server message; 62005 a fixed price-change
     * alert whose button reloads; anything else a generic busy message.
     */
    private void handleOrderError(int bizCode, int state, String errorMsg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, bizCode, state, errorMsg});
            return;
        }
        if (!isViewAttached())
            return;
        // The network check comes first, so its bizCode wins over any state value.
        if (bizCode == BizResponseType.NET_WORK_ERROR.getCode()) {
            ToastHelper2.showToast(0, getView().getActivity().getString(R.string.movie_network_error), false);
        } else if (state == 62101 || state == 62102) {
            getView().alert("", errorMsg, "我知道了", new CloseRefreshClickListener());
        } else if (state == 65536) {
            getView().alert("", errorMsg, "我知道了", null);
        } else if (state == 62004 || state == 62003 || state == 55011 || state == 55001 || state == 55123) {
            if (state == 62004)
                getView().alert("", errorMsg, "确定", new OrderCancelConfirmListener(), "取消", null);
            else
                getView().alert("", errorMsg, "我知道了", null);
        } else if (state == 62005) {
            getView().alert("", "小食总价有变化，付款时请以应付金额为准", "我知道了", new SaleActivityConfirmListener());
        } else {
            getView().alert("", "小二很忙，系统很累，请稍后再试", "我知道了", null);
        }
    }

    /**
     * Reloads with the price check on, so the changed total is fetched and may raise the price
     * alert again.
     */
    class SaleActivityConfirmListener implements DialogInterface.OnClickListener {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, which});
                return;
            }
            reloadSalesOrder(false);
        }
    }

    /**
     * Finishes the hosting activity only while a view is still attached.
     */
    class OrderCancelConfirmListener implements DialogInterface.OnClickListener {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, which});
                return;
            }
            if (isViewAttached())
                getView().getActivity().finish();
        }
    }

    /**
     * Same as OrderCancelConfirmListener: the hosting activity is finished if a view is still
     * attached.
     */
    class CloseRefreshClickListener implements DialogInterface.OnClickListener {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, which});
                return;
            }
            if (isViewAttached())
                getView().getActivity().finish();
        }
    }
}
