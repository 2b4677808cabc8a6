/*
 * Declares the view contract for placing a sales goods order. It renders a CinemaSalesOrderVO and
 * shows progress, one- or two-button alerts, toasts and tip dialogs from TipMessage. An order's
 * result or cancellation is handled through SaleGoodsDetailMo, and navigation splits between a
 * paid and an unpaid order detail.
 */
package com.taobao.movie.android.app.vinterface.order;

import android.content.DialogInterface;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.order.model.CinemaSalesOrderVO;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.integration.seat.model.TipMessage;

import java.util.List;

public interface ISalesOrderView extends ILceeView {

    void renderData(CinemaSalesOrderVO orderVo);

    void refreshSalesList();

    void gotoSaleOrderDetail(String orderId);

    void gotoSaleOrderDetailByUnPay(String orderId);

    void hideProgressDialog();

    void closeAndRefreshList();

    void showProgressDialog(String tip);

    void showToast(String message);

    void alert(String title, String detail, String button, DialogInterface.OnClickListener listener);

    /**
     * In the two-button form each listener is tied to its own button label, postButtion and
     * negButton.
     */
    void alert(String title, String detail, String postButtion, DialogInterface.OnClickListener listener,
               String negButton, DialogInterface.OnClickListener negListener);

    void notifyData();

    /**
     * handleOrderResult takes a boolean fromCheck that handleOrderResultCancel lacks; both receive
     * the model and the status string st.
     */
    void handleOrderResult(SaleGoodsDetailMo saleGoodsDetailMo, String st, boolean fromCheck);

    void showDialogs(List<TipMessage> messages);

    void callChangePhone(int isMcardPayOnly);

    void handleOrderResultCancel(SaleGoodsDetailMo saleGoodsDetailMo, String st);
}
