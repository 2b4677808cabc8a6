/*
 * Declares the view contract for a list of ticket and sale goods orders. Items arrive as
 * BizOrdersMo or RecyclerExtDataItem and drive navigation to ticket, sale goods or comment pages,
 * plus a long-click menu. Further callbacks handle deletion with success and failure outcomes and
 * the closing of unpaid orders. Ticket and sale goods pay status checks report success or failure
 * by order id.
 */
package com.taobao.movie.android.app.vinterface.product;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.product.model.BizOrdersMo;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

public interface IMyTicketsView extends ILceeView {

    void jumpToTicketDetail(BizOrdersMo bizOrdersMo);

    void jumpToSaleGoodsDetail(BizOrdersMo bizOrdersMo);

    void jumpToCinemaComment(BizOrdersMo bizOrdersMo);

    void jumpToFilmComment(BizOrdersMo bizOrdersMo);

    void showLongClickMenu(RecyclerExtDataItem recyclerExtDataItem);

    void showDeleteDialog(BizOrdersMo bizOrdersMo);

    void showProgressDialog(String s);

    void dismissProgressDialog();

    void closeUnPaySuccess(RecyclerExtDataItem recyclerExtDataItem);

    void closeUnPayFail(int code);

    /**
     * Only the ticket check takes the boolean isAuto; checkSaleGoodsPayStatus receives just the
     * SaleGoodsDetailMo.
     */
    void checkTicketPayStatus(TicketDetailMo ticketDetailMo, boolean isAuto);

    void checkSaleGoodsPayStatus(SaleGoodsDetailMo saleGoodsDetailMo);

    void closeUnPayOrder(RecyclerExtDataItem recyclerExtDataItem, String branch, int drawable);

    void onPaySuccess(String orderId);

    void onPayFail(String orderId);

    void ticketPay(BizOrdersMo bizOrdersMo);

    void ticketTimeOut(RecyclerExtDataItem item);

    void orderDeleteSuccess(int result,String orderCode);

    /**
     * The failure callback also carries the item's position and a description, unlike the success
     * callback, which gets only the result and the order code.
     */
    void orderDeleteFail(int result,String desc,int position,String orderCode);

}
