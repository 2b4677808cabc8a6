/*
 * Sends two agenda network calls through a Shawshank instance that the caller supplies: a festival
 * calendar query and an agenda deletion. Each method fills a request object and wraps it in a
 * ShawshankRequest with its response class and the caller's request type. It then adapts
 * Shawshank's callbacks onto an MtopResultListener. Both methods turn on setUseWua before handing
 * the request to asyncRequest. Neither forwards cache hits, so the listener hears only
 * pre-execute, success and failure.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.taobao.movie.android.app.oscar.biz.mtop.DeleteAgendaRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.DeleteAgendaResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.FestivalCalendarResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryAgendaRequest;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResponse;

public class AgendaRequests {

    /**
     * Results arrive on the listener asynchronously, and success passes the whole
     * FestivalCalendarResponse through unchanged. The listener is called without a null check, so
     * callers must supply one.
     */
    public static void queryFestivalCalendar(int requestType,
                                             String bizCode,
                                             String userId,
                                             Shawshank shawshank,
                                             final MtopResultListener<FestivalCalendarResponse> listener) {
        QueryAgendaRequest request = new QueryAgendaRequest();
        request.userId = userId;
        request.bizCode = bizCode;
        ShawshankRequest<FestivalCalendarResponse> shawshankRequest = new ShawshankRequest<>(request, FestivalCalendarResponse.class, true, requestType, new ShawshankListener<FestivalCalendarResponse>() {
            @Override
            public void onPreExecute() {
                listener.onPreExecute();
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<FestivalCalendarResponse> response) {
                listener.onSuccess(response.data);
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<FestivalCalendarResponse> response) {
                // A failure is flattened into the response's code, errorCode and errorMessage, the
                // same three values that deleteAgenda reports.
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }

            @Override
            public void hitCache(boolean isExpired, @NonNull ShawshankResponse<FestivalCalendarResponse> cacheResponse) {

            }
        });
        // The flag is set after construction and before asyncRequest, so it is already in place
        // when the request is queued.
        shawshankRequest.setUseWua(true);
        shawshank.asyncRequest(shawshankRequest, true);
    }


    public static void deleteAgenda(int requestType,
                                    String userId,
                                    long id,
                                    Shawshank shawshank,
                                    final MtopResultListener<Boolean> listener) {
        DeleteAgendaRequest request = new DeleteAgendaRequest();
        request.userId = userId;
        request.id = id;
        ShawshankRequest<DeleteAgendaResponse> shawshankRequest = new ShawshankRequest<>(request, DeleteAgendaResponse.class, true, requestType, new ShawshankListener<DeleteAgendaResponse>() {
            @Override
            public void onPreExecute() {
                listener.onPreExecute();
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<DeleteAgendaResponse> response) {
                // Unwraps the response to its returnValue, so the listener sees only the boolean
                // outcome of the delete, not the response object.
                listener.onSuccess(response.data.returnValue);
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<DeleteAgendaResponse> response) {
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }

            @Override
            public void hitCache(boolean isExpired, @NonNull ShawshankResponse<DeleteAgendaResponse> cacheResponse) {

            }
        });
        shawshankRequest.setUseWua(true);
        shawshank.asyncRequest(shawshankRequest, true);
    }
}
