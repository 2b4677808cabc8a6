/*
 * Adapts raw seat query callbacks to a result listener. Pre-execute is forwarded as is, and
 * failures pass on the response's status, error code and message. Cache hits are ignored. A
 * success wraps the response's return value in a new SeatMapInfo as its seatMap.
 */
package unnamed;

import com.taobao.movie.android.app.seat.biz.mtop.SeatsResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.seat.uiInfo.SeatMapInfo;

final class SeatQueryListener implements RequestListener<SeatsResponse>
{
    final MtopResultListener listener;
    
    SeatQueryListener(MtopResultListener listener)
    {
        this.listener = listener;
    }
    
    @Override
    public void hitCache(boolean flag, ApiResponse2<SeatsResponse> apiresponse)
    {
    }
    
    @Override
    public void onFail(ApiResponse2<SeatsResponse> apiresponse)
    {
        listener.onFail(apiresponse.status, apiresponse.errorCode, apiresponse.errorMessage);
    }
    
    @Override
    public void onPreExecute()
    {
        listener.onPreExecute();
    }
    
    @Override
    public void onSuccess(ApiResponse2<SeatsResponse> apiresponse)
    {
        SeatMapInfo info = new SeatMapInfo();
        info.seatMap = apiresponse.data.returnValue;
        listener.onSuccess(info);
    }
}
