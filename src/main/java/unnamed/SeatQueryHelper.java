/*
 * Builds and sends an asynchronous seat query for a schedule and section. An empty schedule id
 * fails at once through the listener with status 4 and code -1, and no request is sent. Otherwise
 * the request goes out with the given type and post interceptor, and SeatQueryListener adapts its
 * result back to the listener.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.movie.android.app.seat.biz.mtop.SeatsQueryRequest;
import com.taobao.movie.android.app.seat.biz.mtop.SeatsResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.seat.uiInfo.SeatMapInfo;

public class SeatQueryHelper
{
    public static void querySeats(PostInterceptor shawshankPostInterceptor, int shawShankType, RequestManager2 requestManager, String scheduleId, String sectionId, MtopResultListener<SeatMapInfo> listener)
    {
        if(TextUtils.isEmpty(scheduleId))
            listener.onFail(4, -1, "\u53C2\u6570\u9519\u8BEF");
        else
        {
            SeatsQueryRequest request = new SeatsQueryRequest();
            request.scheduleid = scheduleId;
            request.sectionId = sectionId;
            RequestOptions options = new RequestOptions<>(request, SeatsResponse.class, true, shawShankType, new SeatQueryListener(listener));
            options.shawshankPostInterceptor = shawshankPostInterceptor;
            requestManager.asyncRequest(options);
        }
    }
}
