/*
 * Static helpers that query calendar reminders and delete one reminder. Each builds a request
 * object, sends it asynchronously through the caller's Shawshank instance, and turns Shawshank
 * callbacks into MtopResultListener calls. Cache-hit callbacks are ignored, so the caller sees
 * only pre-execute, success and failure. Both requests enable WUA before they are sent.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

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

public class AgendaBizService {
    /**
     * 查询日历提醒
     */
    public static void queryFestivalCalendar(final int type, final String bizCode, final String userId, final Shawshank shawshank, final MtopResultListener<FestivalCalendarResponse> listener) {
        // The type argument is not put in the request body. It goes to ShawshankRequest as its
        // source value.
        QueryAgendaRequest req = new QueryAgendaRequest();
        req.userId = userId;
        req.bizCode = bizCode;
        // Every callback calls listener directly, so callers must pass a non-null listener.
        ShawshankListener shawshankListener = new ShawshankListener<FestivalCalendarResponse>() {
            @Override
            public void hitCache(boolean hitCache, @NonNull ShawshankResponse<FestivalCalendarResponse> response) {
            }

            @Override
            public void onPreExecute() {
                listener.onPreExecute();
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<FestivalCalendarResponse> response) {
                // On success, the whole response data object is forwarded.
                listener.onSuccess(response.data);
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<FestivalCalendarResponse> response) {
                // On failure, only the codes and the error message are passed on.
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }
        };
        ShawshankRequest<FestivalCalendarResponse> request = new ShawshankRequest<>(req, FestivalCalendarResponse.class, true, type, shawshankListener);
        request.setUseWua(true);
        shawshank.asyncRequest(request, true);

    }

    /**
     * 删除一个提醒
     */
    public static void deleteAgenda(final int type, final String userId, final long showId, final Shawshank shawshank, final MtopResultListener<Boolean> listener) {
        DeleteAgendaRequest req = new DeleteAgendaRequest();
        req.userId = userId;
        // The show id is sent in the request's id field.
        req.id = showId;
        ShawshankListener shawshankListener = new ShawshankListener<DeleteAgendaResponse>() {
            @Override
            public void hitCache(boolean hitCache, @NonNull ShawshankResponse<DeleteAgendaResponse> response) {

            }

            @Override
            public void onPreExecute() {
                listener.onPreExecute();
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<DeleteAgendaResponse> response) {
                // Only returnValue is forwarded, so the caller receives a Boolean rather than the
                // response object.
                listener.onSuccess(response.data.returnValue);
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<DeleteAgendaResponse> response) {
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }
        };
        ShawshankRequest<DeleteAgendaResponse> request = new ShawshankRequest<>(req, DeleteAgendaResponse.class, true, type, shawshankListener);
        request.setUseWua(true);
        shawshank.asyncRequest(request, true);

    }

}
