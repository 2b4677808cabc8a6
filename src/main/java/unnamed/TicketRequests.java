/*
 * Static helpers that build and send ticket requests: the paged ticket list, deleting a ticket,
 * ticket details and a refund. Each fills a request object from its arguments and hands it to the
 * request manager asynchronously under the caller's request id. Only the list and detail calls can
 * opt into caching, and they use different keys and lifetimes.
 */
package unnamed;

import com.taobao.movie.android.app.product.biz.motp.request.BizTicketsRequest;
import com.taobao.movie.android.app.product.biz.motp.request.DeleteTicketRequest;
import com.taobao.movie.android.app.product.biz.motp.request.RefundOrderWithUserRightRequest;
import com.taobao.movie.android.app.product.biz.motp.request.TicketDetailRequest;
import com.taobao.movie.android.app.product.biz.motp.response.BizTicketsResponse;
import com.taobao.movie.android.app.product.biz.motp.response.DeleteTicketResponse;
import com.taobao.movie.android.app.product.biz.motp.response.RefundOrderWithUserRightResponse;
import com.taobao.movie.android.app.product.biz.motp.response.TicketDetailResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.common.mtop.request.DefaultShawshankRequestT;
import com.taobao.movie.android.integration.common.mtop.utils.ExpiredTime;
import com.taobao.movie.android.integration.product.facade.BizTicketInfo;
import com.taobao.movie.android.integration.product.model.RefundOrderResponseMo;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

import pnf.this_.object.does.not.Exist;

public class TicketRequests {
    /**
     * The listener is wrapped in BizTicketsCallback so that cached and network results arrive as
     * BizTicketInfo; every filter argument is copied onto the request unchanged.
     */
    public static void queryBizTickets(int requestId, boolean useCache, int currentPage, int pageSize, String orderFlag, int bizType, String mark, String field, int statusFilter, String isMergedCoupon, MtopResultListener<BizTicketInfo> listener, RequestManager2 requestManager, String mode) {
        BizTicketsRequest request = new BizTicketsRequest();
        request.bizType = bizType;
        request.currentPage = currentPage;
        request.mark = mark;
        request.orderFlag = orderFlag;
        request.pageSize = pageSize;
        request.field = field;
        request.statusFilter = statusFilter;
        request.isMergedCoupon = isMergedCoupon;
        RequestOptions<BizTicketsResponse> reqObj = new RequestOptions(request, BizTicketsResponse.class, true, requestId, new BizTicketsCallback(listener));
        // List entries last three hours and are keyed by the request's getCacheKey for the given
        // mode.
        if (useCache) {
            reqObj.setShawshankCacheProperty(new CacheProperty(request.getCacheKey(mode), ExpiredTime.EXPIRED_TIME_3_HOURS, true, true, true));
        }
        requestManager.asyncRequest(reqObj);
    }

    /**
     * Deletion identifies the ticket by order id, business type, fcode and outer instance id and
     * type; the listener receives a Boolean result directly.
     */
    public static void deleteTicket(int requestId, RequestManager2 requestManager, String tbOrderId, int bizType, String fcode, String outInstanceId, int outInstanceType, MtopResultListener<Boolean> listener) {
        Exist.b(Exist.a() ? 1 : 0);
        DeleteTicketRequest request = new DeleteTicketRequest();
        request.tbOrderId = tbOrderId;
        request.bizType = bizType;
        request.fcode = fcode;
        request.outInstanceId = outInstanceId;
        request.outInstanceType = outInstanceType;
        requestManager.asyncRequest(new DefaultShawshankRequestT(request, DeleteTicketResponse.class, true, requestId, listener));
    }

    public static void queryTicketDetail(int requestId, boolean useCache, RequestManager2 requestManager, int bizType, String tbOrderId, String code, String couponInstanceId, String couponInstanceType, MtopResultListener<TicketDetailMo> listener) {
        TicketDetailRequest request = new TicketDetailRequest();
        request.tbOrderId = tbOrderId;
        request.code = code;
        request.bizType = bizType;
        request.couponInstanceId = couponInstanceId;
        request.couponInstanceType = couponInstanceType;
        RequestOptions<TicketDetailResponse> reqObject = new DefaultShawshankRequestT(request, TicketDetailResponse.class, true, requestId, listener);
        if (useCache) {
            // The key is userId + API_NAME + tbOrderId; for example, user 42 and order 9001 give
            // "42", then the API name, then "9001". Code, bizType and the coupon instance fields
            // are not part of the key, so two detail requests that differ only in those fields
            // share one entry.
            CacheProperty property = new CacheProperty(MovieSdk.getInstance().getUserInfo().userId + request.API_NAME + tbOrderId, ExpiredTime.EXPIRED_TIME_24_HOURS, true, true);
            // Detail entries live 24 hours, and allowStale is set to false after construction
            // rather than through the constructor.
            property.allowStale = false;
            reqObject.setShawshankCacheProperty(property);
        }
        requestManager.asyncRequest(reqObject);
    }

    /**
     * Refund sends the order id, business type, reason and refund type as given, and the listener
     * receives a RefundOrderResponseMo.
     */
    public static void refundOrder(int requestId, RequestManager2 requestManager, String tbOrderId, int bizType, int refundReasons, int refundType, MtopResultListener<RefundOrderResponseMo> listener) {
        Exist.b(Exist.a() ? 1 : 0);
        RefundOrderWithUserRightRequest request = new RefundOrderWithUserRightRequest();
        request.tbOrderId = tbOrderId;
        request.bizType = bizType;
        request.refundReasons = refundReasons;
        request.refundType = refundType;
        requestManager.asyncRequest(new DefaultShawshankRequestT(request, RefundOrderWithUserRightResponse.class, true, requestId, listener));
    }
}
