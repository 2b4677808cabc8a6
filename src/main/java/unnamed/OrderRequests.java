/*
 * Issues the order-related network calls. Most methods fill a request object and wrap it in
 * RequestOptions with the expected response class, the caller's reqCode and a callback adapter,
 * then hand it to manager.asyncRequest. getOrderByExtId instead gives its request task straight to
 * the manager, and buildTradeOrder sends a raw MtopRequest whose API name and version come from
 * the caller.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.movie.android.app.order.biz.mtop.CloseUnpayOrderRequest;
import com.taobao.movie.android.app.order.biz.mtop.CloseUnpayOrderResponse;
import com.taobao.movie.android.app.order.biz.mtop.ConsultPaymentSolutionRequest;
import com.taobao.movie.android.app.order.biz.mtop.ConsultPaymentSolutionResponse;
import com.taobao.movie.android.app.order.biz.mtop.CreateSeatOrderRequest;
import com.taobao.movie.android.app.order.biz.mtop.CreateSeatOrderResponse;
import com.taobao.movie.android.app.order.biz.mtop.GetAddressListRequest;
import com.taobao.movie.android.app.order.biz.mtop.GetAddressListResponse;
import com.taobao.movie.android.app.order.biz.mtop.GetOrderByExtIdRequest;
import com.taobao.movie.android.app.order.biz.mtop.GetOrderByExtIdResponse;
import com.taobao.movie.android.app.order.biz.mtop.TradeBuildOrderResponse;
import com.taobao.movie.android.integration.common.listener.MtopResponseListener;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.common.mtop.request.DefaultShawshankRequestT;
import com.taobao.movie.android.integration.order.info.PaymentSolutionInfo;
import com.taobao.movie.android.integration.order.model.AddressMo;
import com.taobao.movie.android.integration.order.model.CreateSeatOrderRequestMo;
import com.taobao.movie.android.integration.order.model.OrderResponseMo;
import com.taobao.movie.android.integration.product.model.TicketMo;

import java.util.ArrayList;
import java.util.Map;

import mtopsdk.mtop.domain.MtopRequest;

public class OrderRequests {

  public static void createSeatOrder(int reqCode, RequestManager2 manager, final CreateSeatOrderRequestMo organizeMo,
                                final MtopResultListener<OrderResponseMo> callback) {

    // The request is built by organizeMo.formatRequest(), and the same object is handed to the
    // callback as well as sent.
    CreateSeatOrderRequest organize = organizeMo.formatRequest();
    RequestOptions options = new RequestOptions<>(organize, CreateSeatOrderResponse.class,
            false, reqCode, new CreateSeatOrderCallback(organize, callback));
    // Among these methods, only this one and consultPaymentSolution call setUseWua(true).
    options.setUseWua(true);
    manager.asyncRequest(options);
  }

  public static void closeUnpayOrder(int reqCode, RequestManager2 manager, final String tbOrderId,
                                     final boolean onlyCancelTbOrder,
                                     final MtopResultListener<Boolean> callback) {

    final CloseUnpayOrderRequest checkRequest = new CloseUnpayOrderRequest();
    // onlyCancelTbOrder is passed through unchanged, and the callback reports the result as a
    // Boolean.
    checkRequest.tbOrderId = tbOrderId;
    checkRequest.onlyCancelTbOrder = onlyCancelTbOrder;

    RequestOptions options = new RequestOptions<>(checkRequest, CloseUnpayOrderResponse.class,
        false, reqCode, new CloseUnpayOrderCallback(callback));
    manager.asyncRequest(options);
  }

  public static void consultPaymentSolution(int reqCode, RequestManager2 manager, final long seatCount, String scheduleId, String preSaleCode, String scenePage,
                                    final MtopResultListener<PaymentSolutionInfo> callback) {
    ConsultPaymentSolutionRequest request = new ConsultPaymentSolutionRequest();
    request.seatCount = seatCount;
    request.scheduleId = scheduleId;
    request.preSaleCode = preSaleCode;
    request.pageCode = scenePage;

    RequestOptions options = new RequestOptions<>(request, ConsultPaymentSolutionResponse.class,
            true, reqCode, new ConsultPaymentSolutionCallback(request, callback));
    // The post-interceptor receives the seat count as an int. The long is narrowed, so counts
    // above Integer.MAX_VALUE would wrap.
    options.shawshankPostInterceptor = new SeatCountSolutionFiller((int) seatCount);
    options.setUseWua(true);
    manager.asyncRequest(options);
  }

  public static void getOrderByExtId(int reqCode, RequestManager2 manager, String scheduleId,
                                         String extOrderId, MtopResultListener<TicketMo> listener) {
    GetOrderByExtIdRequest request = new GetOrderByExtIdRequest();
    request.scheduleid = scheduleId;
    request.extorderid = extOrderId;
    // No adapter is used here: the listener goes into the request task directly and is typed for
    // TicketMo results.
    DefaultShawshankRequestT task =
        new DefaultShawshankRequestT(request,
            GetOrderByExtIdResponse.class,
            true, reqCode, listener);

    manager.asyncRequest(task);
  }

  public static void buildTradeOrder(int reqCode, RequestManager2 manager, String apiName, String apiVersion,
                                         Map<String, String> comboInfo, MtopResponseListener callback) {

    MtopRequest mtopRequest = new MtopRequest();

    mtopRequest.setApiName(apiName);
    mtopRequest.setVersion(apiVersion);
    mtopRequest.setNeedEcode(true);
    mtopRequest.setNeedSession(true);
    // comboInfo is serialized to a JSON object string with fastjson and sent as the request data.
    // The call requires both a session and ecode.
    mtopRequest.setData(JSONObject.toJSONString(comboInfo));

    // RequestOptions is built with no request object; setRequest then supplies the MtopRequest,
    // and isMovieApi is turned off for it.
    RequestOptions options = new RequestOptions<>(null, TradeBuildOrderResponse.class,
        false, reqCode, new TradeBuildOrderCallback(callback));
    options.setRequest(mtopRequest);
    options.isMovieApi = false;
    manager.asyncRequest(options);
  }

  public static void getAddressList(int reqCode, RequestManager2 manager, final MtopResultListener<ArrayList<AddressMo>> listener) {
    GetAddressListRequest request = new GetAddressListRequest();
    RequestOptions options = new RequestOptions<>(request, GetAddressListResponse.class,
        true, reqCode, new GetAddressListCallback(listener));
    // As in buildTradeOrder, isMovieApi is false; this request needs no parameters.
    options.isMovieApi = false;
    manager.asyncRequest(options);
  }
}
