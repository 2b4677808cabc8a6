/*
 * Sends one paged order-list request. The arguments are copied onto a BizOrdersRequest, with the
 * version going into its field member, and BizOrdersCallback turns the response into a
 * BizOrderInfo for the listener. The reqCode and the listener are passed through unchanged with
 * the request options.
 */
package unnamed;

import com.taobao.movie.android.app.order.biz.mtop.BizOrdersRequest;
import com.taobao.movie.android.app.order.biz.mtop.BizOrdersResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.product.facade.BizOrderInfo;

public class BizOrderApi {

  public static void fetchBizOrders(int reqCode, RequestManager2 manager, int requestPage, int pageSize,
                                    String orderFlag, int bizType, String mark,
                                    String version, int bizOrderStatusFilter,
                                    final MtopResultListener<BizOrderInfo> listener) {
    BizOrdersRequest request = new BizOrdersRequest();
    request.currentPage = requestPage;
    request.pageSize = pageSize;
    request.orderFlag = orderFlag;
    request.bizType = bizType;
    request.mark = mark;
    request.field = version;
    request.statusFilter = bizOrderStatusFilter;

    RequestOptions options = new RequestOptions<>(request, BizOrdersResponse.class,
        true, reqCode, new BizOrdersCallback(listener));
    manager.asyncRequest(options);
  }
}
