/*
 * Issues the seat-ticket requests: a paged, filtered ticket list, a ticket deletion and a ticket
 * detail lookup. Each is one asynchronous call through the Shawshank client chosen by the load
 * type. Every method copies its arguments onto a request object and pairs it with a response class
 * and an adapter around the caller's listener that also holds this service. The list query can be
 * cached per user for three hours when only valid tickets are shown.
 */
package com.taobao.movie.android.app.product.service.biz;

import com.taobao.movie.android.app.product.motp.request.BizTicketsRequest;
import com.taobao.movie.android.app.product.motp.request.DeleteTicketRequest;
import com.taobao.movie.android.app.product.motp.request.TicketDetailRequest;
import com.taobao.movie.android.app.product.motp.response.BizTicketsResponse;
import com.taobao.movie.android.app.product.motp.response.DeleteTicketResponse;
import com.taobao.movie.android.app.product.motp.response.TicketDetailResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.common.mtop.utils.ExpiredTime;
import com.taobao.movie.android.integration.product.facade.BizTicketInfo;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.sdk.mtop.shawshank.Shawshank;
import com.taobao.movie.android.sdk.mtop.shawshank.ShawshankCacheProperty;
import com.taobao.movie.android.sdk.mtop.shawshank.ShawshankRequest;
import com.taobao.movie.android.sdk.mtop.shawshank.ShawshankService;

import unnamed.SeatBizTicketsListener;
import unnamed.SeatDeleteTicketListener;
import unnamed.SeatTicketDetailListener;
import unnamed.LoginManager;

public class SeatTicketBizService extends ShawshankService {

    /**
     * Here the load type comes last, after the listener. orderFlag, mark and field are all
     * Strings, so passing them in the wrong order still compiles.
     */
    public void queryBizTickets(int requestId, boolean showValid, int currentPage, int pageSize, String orderFlag, int bizType, String mark, String field, int statusFilter, final MtopResultListener<BizTicketInfo> listener, int loadDataType) {
        Shawshank shawshank = prepareShawshank(loadDataType);
        // A missing client is reported as a parameter error to a non-null listener, and no request
        // is sent.
        if (shawshank == null) {
            if (null != listener) {
                listener.onFail(4, -1, "参数错误");
            }
            return;
        }
        BizTicketsRequest request = new BizTicketsRequest();
        request.bizType = bizType;
        request.currentPage = currentPage;
        request.mark = mark;
        request.orderFlag = orderFlag;
        request.pageSize = pageSize;
        request.field = field;
        request.statusFilter = statusFilter;
        ShawshankRequest addShawRequest = new ShawshankRequest(request, BizTicketsResponse.class, true, requestId, new SeatBizTicketsListener(this, listener));
        // The cache key comes from the request and the logged-in user id, so cached lists stay
        // separate per user. User info must be present whenever showValid is true.
        if (showValid) {
            String uid = LoginManager.getInstance().getUserInfo().userId;
            addShawRequest.setShawshankCacheProperty(new ShawshankCacheProperty(request.getCacheKey(uid), ExpiredTime.EXPIRED_TIME_3_HOURS, true,true,true));
        }

        shawshank.asyncRequest(addShawRequest);
    }

    /**
     * Deletion sends the order id, business type, F-code and the outside instance id and type
     * together. The Boolean result comes back through the delete adapter.
     */
    public void deleteTicket(int requestId, int loadDataType, String tbOrderId, int bizType, String fcode, String outInstanceId, int outInstanceType, final MtopResultListener<Boolean> listener) {
        Shawshank shawshank = prepareShawshank(loadDataType);
        DeleteTicketRequest request = new DeleteTicketRequest();
        request.tbOrderId = tbOrderId;
        request.bizType = bizType;
        request.fcode = fcode;
        request.outInstanceId = outInstanceId;
        request.outInstanceType = outInstanceType;
        ShawshankRequest addShawRequest = new ShawshankRequest(request, DeleteTicketResponse.class, true, requestId, new SeatDeleteTicketListener(this, listener));
        shawshank.asyncRequest(addShawRequest);
    }

    /**
     * The instance id and type are longs here, while deletion takes the instance id as a String
     * and its type as an int.
     */
    public void queryTicketDetail(int requestId, int loadDataType, int bizType, String tbOrderId, String code, long couponInstanceId, long couponInstanceType, final MtopResultListener<TicketDetailMo> listener) {
        Shawshank shawshank = prepareShawshank(loadDataType);
        TicketDetailRequest request = new TicketDetailRequest();
        request.tbOrderId = tbOrderId;
        request.code = code;
        request.bizType = bizType;
        request.couponInstanceId = couponInstanceId;
        request.couponInstanceType = couponInstanceType;
        ShawshankRequest addShawRequest = new ShawshankRequest(request, TicketDetailResponse.class, true, requestId, new SeatTicketDetailListener(this, listener));
        shawshank.asyncRequest(addShawRequest);
    }
}
