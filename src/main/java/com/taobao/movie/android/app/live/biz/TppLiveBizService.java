/*
 * Fetches live-stream detail asynchronously: queryTppLiveDetail copies its ids, city code and
 * field selection into a TppLiveDetailRequest and hands it to the given Shawshank under the
 * caller's task type. The callbacks of the anonymous ShawshankListener relay the request's
 * progress to the caller's MtopResultListener.
 */
package com.taobao.movie.android.app.live.biz;

import android.support.annotation.NonNull;

import com.pnf.TraceProbe3;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.model.TppLiveDetailMo;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResponse;

/**
 * TPP直播业务请求集合
 */
public class TppLiveBizService {

    /**
     * 获取直播详情
     *
     * @param taskType         任务类型
     * @param shawshank        请求代理
     * @param tppLiveId        tpp直播id
     * @param liveId           直播Id
     * @param citycode         城市
     * @param field            查询字段
     * @param resultListener   请求结果
     */
    public static void queryTppLiveDetail(int taskType, Shawshank shawshank, String tppLiveId,
        String liveId, String citycode, String field, final MtopResultListener<TppLiveDetailMo> resultListener) {

        // The caller's values are copied onto the request unchanged, so null arguments stay null
        // on the request.
        TppLiveDetailRequest request = new TppLiveDetailRequest();
        request.tppLiveId = tppLiveId;
        request.liveId = liveId;
        request.field = field;
        request.citycode = citycode;
        shawshank.asyncRequest(
            new ShawshankRequest<TppLiveDetailResponse>(request, TppLiveDetailResponse.class, true, taskType, new ShawshankListener<TppLiveDetailResponse>() {
                @Override
                public void onPreExecute() {
                    resultListener.onPreExecute();
                }

                // The empty body means cache hits never reach resultListener, so callers see only
                // pre-execute, success and failure.
                @Override
                public void hitCache(boolean isUsable, @NonNull ShawshankResponse<TppLiveDetailResponse> response) {

                }

                @Override
                public void onSuccess(@NonNull ShawshankResponse<TppLiveDetailResponse> response) {
                    TraceProbe3.record(TraceProbe3.isEnabled() ? 1 : 0);
                    // Only returnValue is forwarded, read from response.data without a null check.
                    resultListener.onSuccess(response.data.returnValue);
                }

                @Override
                public void onFail(@NonNull ShawshankResponse<TppLiveDetailResponse> response) {
                    TraceProbe3.record(TraceProbe3.isEnabled() ? 1 : 0);
                    // The three failure fields pass through unchanged, so the caller sees exactly
                    // what Shawshank reported.
                    resultListener.onFail(response.code, response.errorCode, response.errorMessage);
                }
            }));
    }
}
