/*
 * Sends one advertisement query. It copies the caller's order ids, city, show, cinema, user,
 * advertise code and type into a QueryAdvertiseRequest. The request is then queued asynchronously
 * with a QueryAdvertiseCallback, which holds both the request and the listener so it can set the
 * session id before execution.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.QueryAdvertiseRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryAdvertiseResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;

/**
 * 广告相关
 */
public class QueryAdvertiseApi {

    public static void queryAdvertise(int requestType, RequestManager2 requestManager, String orderIds, String city, String showId,
                                      String cinemaId, String userId, String advertiseCode, int advertiseType,
                                      final MtopResultListener<QueryAdvertiseInfo> listener) throws IllegalArgumentException {
        QueryAdvertiseRequest request = new QueryAdvertiseRequest();
        // orderIds is passed as a single String into tbOrderId, with no splitting or validation
        // here.
        request.tbOrderId = orderIds;
        request.city = city;
        request.showId = showId;
        request.cinemaId = cinemaId;
        request.advertiseCode = advertiseCode;
        request.userId = userId;
        request.advertiseType = advertiseType;

        // Unlike the cinema list queries, no argument is checked before the request is queued.
        RequestOptions<QueryAdvertiseResponse> qaOptions = new RequestOptions<>(request,
                QueryAdvertiseResponse.class,
                true,
                requestType,
                new QueryAdvertiseCallback(request, listener));
        qaOptions.setUseWua(true);
        requestManager.asyncRequest(qaOptions);
    }

}
