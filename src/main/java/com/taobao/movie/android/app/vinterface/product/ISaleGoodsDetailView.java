/*
 * Declares the view contract for a sale goods order detail page. The page is assembled from block
 * methods that each take the same SaleGoodsDetailMo. Further callbacks handle pay results, closing
 * an unpaid order, deletion outcomes and clicks. Others navigate to payment, the order result, a
 * full-screen code or the refunded amount.
 */
package com.taobao.movie.android.app.vinterface.product;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.integration.product.model.SaleOrderCinemaItem;

public interface ISaleGoodsDetailView extends ILceeView {

    void addSaleGoodsBlock(SaleGoodsDetailMo mo);

    void addMemoBlock(SaleGoodsDetailMo mo);

    void addRefundBlock(SaleGoodsDetailMo mo);

    void addShareBlock(SaleGoodsDetailMo mo);

    void addCinemaBlock(SaleGoodsDetailMo mo);


    void addHotLineBlock(SaleGoodsDetailMo mo);

    void addSaleGoodsHeaderBlock(SaleGoodsDetailMo mo);

    void addSaleGoodsOrderBlock(SaleGoodsDetailMo mo);

    void addSaleGoodsStatusBlock(SaleGoodsDetailMo mo);

    void addSaleGoodsUnPayStatusBlock(SaleGoodsDetailMo mo);

    void addSaleGoodsRefundStatusBlock(SaleGoodsDetailMo mo);

    void addSaleGoodsSingleBlock(SaleGoodsDetailMo mo);

    void addSaleGoodsMultiBlock(SaleGoodsDetailMo mo);

    void addSaleGoodsOrderStatusBlock(SaleGoodsDetailMo mo);

    void onPayResult(String status);

    void closeUnPaySuccess();

    /**
     * Failure to close an unpaid order carries an int reason, while closeUnPaySuccess takes no
     * argument.
     */
    void closeUnPayFail(int reason);

    void jumpToAlipayBill();

    void jumpToOrderResult(SaleGoodsDetailMo mo);

    void jumpToPayment(SaleGoodsDetailMo mo);

    /**
     * Besides the model, the full-screen code jump receives an int type chosen by the caller.
     */
    void jumpToFullScreenCode(SaleGoodsDetailMo mo, int type);

    void jumpToRefundedAmount();

    void onCinemaInfoClick(SaleOrderCinemaItem item);

    void onCinemaPhoneClick(SaleOrderCinemaItem item);

    void orderDeleteSuccess();

    /**
     * Deletion failure carries an int result and a description, while orderDeleteSuccess takes
     * nothing.
     */
    void orderDeleteFail(int result,String desc);

    void showProgressDialog(String tip);

    void dismissProgressDialog();

    void closeUnPayOrder();

    void onHotLineClick(SaleGoodsDetailMo mo);

    void onRefundButtonClick(SaleGoodsDetailMo mo);

    void onRefundDetailClick(SaleGoodsDetailMo mo);

    void showExchangeAlert(SaleGoodsDetailMo mo);
}
