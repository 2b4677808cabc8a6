/*
 * Implements the product extension service by handing each supported call to one of four biz
 * services, which are built in onCreate and dropped in onDestroy. Calls are therefore only valid
 * between those two lifecycle steps. Each delegating method supplies a fixed request id of its
 * own, and cancel later takes that id and forwards it to all four services, so a caller needs only
 * the id, not the issuing service. The synchronous list and presale queries answer null, and the
 * group-buy list call sends nothing.
 */
package com.taobao.movie.android.app.product.service.impl;

import android.os.Bundle;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.app.product.service.biz.CouponBizService;
import com.taobao.movie.android.app.product.service.biz.GroupBuyBizService;
import com.taobao.movie.android.app.product.service.biz.PresaleBizService;
import com.taobao.movie.android.app.product.service.biz.SeatTicketBizService;
import com.taobao.movie.android.integration.common.listener.MtopMultiResultListener;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.product.facade.BizCouponInfo;
import com.taobao.movie.android.integration.product.facade.BizTicketInfo;
import com.taobao.movie.android.integration.product.facade.GroupBuyInfo;
import com.taobao.movie.android.integration.product.facade.PresaleInfo;
import com.taobao.movie.android.integration.product.facade.SeatTicketInfo;
import com.taobao.movie.android.integration.product.model.FCodeDetailMo;
import com.taobao.movie.android.integration.product.model.ItemDetail;
import com.taobao.movie.android.integration.product.model.PresaleBindResultMo;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.integration.product.service.ProductExtService;

import java.util.List;

public class ProductExtServiceImpl extends ProductExtService {
    /**
     * Each field is null before onCreate and after onDestroy. Every delegating method and cancel
     * dereference them without a check.
     */
    private CouponBizService couponBizService;
    private GroupBuyBizService groupBuyBizService;
    private PresaleBizService presaleBizService;
    private SeatTicketBizService seatTicketBizService;

    @Override
    protected void onCreate(Bundle params) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        couponBizService = new CouponBizService();
        groupBuyBizService = new GroupBuyBizService();
        presaleBizService = new PresaleBizService();
        seatTicketBizService = new SeatTicketBizService();
    }

    @Override
    protected void onDestroy(Bundle params) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        couponBizService = null;
        groupBuyBizService = null;
        presaleBizService = null;
        seatTicketBizService = null;
    }

    @Override
    public List<SeatTicketInfo> querySeatTicketList(int requestId, boolean showValid, int currentPage, int pageSize) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return null;
    }

    @Override
    public void queryGroupBuyList(int requestId, String regionCode, long showId, Double showPrice, Double buyPrice, int currentPage, int pageSize, MtopResultListener<List<GroupBuyInfo>> listener) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    }

    @Override
    public void queryGroupBuyDetail(int loadDataType, String orderId, MtopResultListener<ItemDetail> listener) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Request id 4 is fixed for group-buy detail, and it is the id a caller passes to cancel
        // to stop it.
        groupBuyBizService.queryGroupBuyDetail(4, loadDataType, orderId, listener);
    }

    @Override
    public List<PresaleInfo> queryPresaleList(int requestId, boolean showValid, int currentPage, int pageSize) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return null;
    }

    @Override
    public PresaleInfo queryPresaleDetail(int requestId, String prsCode) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return null;
    }

    @Override
    public void queryCouponList(int loadDataType, boolean showValid, int currentPage, int pageSize, String mark, int statusFilter, MtopResultListener<BizCouponInfo> listener) {
        // Request id 9 is the coupon list id. Whether the result is cached is decided by showValid
        // inside the coupon service.
        couponBizService.queryCoupons(9, loadDataType, showValid, currentPage, pageSize, mark, statusFilter, listener);
    }


    @Override
    public void queryBizTicketList(int loadDataType, boolean showValid, int currentPage, int pageSize, int bizType, String mark, String orderFlag, int statusFilter, String field, MtopResultListener<BizTicketInfo> listener) {
        // Request id 7. The load type moves to the last argument to match queryBizTickets, and
        // orderFlag now comes before bizType.
        seatTicketBizService.queryBizTickets(7, showValid, currentPage, pageSize, orderFlag, bizType, mark, field, statusFilter, listener, loadDataType);
    }


    @Override
    public void bindFcode(int loadDataType, int bindtype, String fcode, MtopMultiResultListener<PresaleBindResultMo> listener) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Ids 10, 11 and 13 tag bind, unbind and detail lookup for F-codes, so each can be
        // cancelled on its own.
        presaleBizService.bindFcode(10, loadDataType, bindtype, fcode, listener);
    }

    @Override
    public void unbindFcode(int loadDataType, String fcode, MtopResultListener<Boolean> listener) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        presaleBizService.unbindFcode(11, loadDataType, fcode, listener);
    }

    @Override
    public void queryTicketDetail(int loadDataType, int bizType, String tbOrderId, String code, long couponInstanceId, long couponInstanceType, MtopResultListener<TicketDetailMo> listener) {
        // Id 14 is for ticket detail and 12, below, for deletion; both go to the seat-ticket
        // service.
        seatTicketBizService.queryTicketDetail(14, loadDataType, bizType, tbOrderId, code, couponInstanceId, couponInstanceType, listener);
    }


    @Override
    public void deleteHistoryTicket(int loadDataType, String tbOrderId, int bizType, String fcode, String outInstanceId, int outInstanceType, MtopResultListener<Boolean> listener) {
        seatTicketBizService.deleteTicket(12, loadDataType, tbOrderId, bizType, fcode, outInstanceId, outInstanceType, listener);
    }

    @Override
    public void queryFCodeDetail(int loadDataType, String preSaleCode, MtopResultListener<FCodeDetailMo> listener) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        presaleBizService.queryFCodeDetail(13, loadDataType, preSaleCode, listener);
    }

    @Override
    public void cancel(int requestId) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Within this class the ids are distinct per operation (4, 7 and 9 to 14), so one id names
        // a single kind of request, yet every service is asked to cancel it.
        couponBizService.cancel(requestId);
        groupBuyBizService.cancel(requestId);
        presaleBizService.cancel(requestId);
        seatTicketBizService.cancel(requestId);
    }
}
