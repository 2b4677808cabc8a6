/*
 * Sends two creator requests, a favor-status change and a detail lookup, through a caller-supplied
 * Shawshank instance and relays the outcome to an MtopResultListener. Both methods keep the same
 * order. The static $surgeonFlag hook may take the call first; then a null listener is rejected
 * with IllegalArgumentException; then the request is built, wrapped in an anonymous
 * ShawshankListener and sent with useWua on. The anonymous listener stamps an AsacTokenProvider
 * token onto the request in onPreExecute. It forwards result.data.returnValue on success and
 * passes code, errorCode and errorMessage through on failure. No cache property is set, and cache
 * hits produce no callback unless the hook takes them.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeShowCreatorFavorStatusRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeShowCreatorFavorStatusResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryCreatorDetailByIdRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryCreatorDetailByIdResponse;
import com.taobao.movie.android.integration.oscar.model.ShowCreatorDetailMo;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResponse;

import unnamed.AsacTokenProvider;

public class CreatorCommentBizService {
    /**
     * Hook consulted first in every static method; when InstrumentAPI.support accepts the method's
     * key, all arguments go to it and nothing else runs.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Sends showCreatorId and operationType exactly as given, with no parsing or range check; only
     * the listener is validated.
     */
    public static void changeShowCreatorFavorStatus(int requestCode, Shawshank shawshank, String showCreatorId, int operationType,
                                                    MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{requestCode, shawshank, showCreatorId, operationType, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        } else {
            ChangeShowCreatorFavorStatusRequest request = new ChangeShowCreatorFavorStatusRequest();
            request.showCreatorId = showCreatorId;
            request.operationType = operationType;
            ShawshankRequest<ChangeShowCreatorFavorStatusResponse> shawshankRequest = new ShawshankRequest<>(request, ChangeShowCreatorFavorStatusResponse.class, true, requestCode, new ShawshankListener<ChangeShowCreatorFavorStatusResponse>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onPreExecute() {
                    ISurgeon iSurgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon2, "1")) {
                        iSurgeon2.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    // The token is taken at execute time and written into the request captured by
                    // this anonymous class, the same object passed to ShawshankRequest.
                    request.asac = AsacTokenProvider.getToken();
                    listener.onPreExecute();
                }

                @Override
                public void onSuccess(@NonNull ShawshankResponse<ChangeShowCreatorFavorStatusResponse> result) {
                    ISurgeon iSurgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon2, "3")) {
                        iSurgeon2.surgeon$dispatch("3", new Object[]{this, result});
                    } else {
                        // returnValue is forwarded unchanged; this callback performs no null check
                        // on result or result.data.
                        listener.onSuccess(result.data.returnValue);
                    }
                }

                @Override
                public void onFail(@NonNull ShawshankResponse<ChangeShowCreatorFavorStatusResponse> result) {
                    ISurgeon iSurgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon2, "4")) {
                        iSurgeon2.surgeon$dispatch("4", new Object[]{this, result});
                    } else {
                        listener.onFail(result.code, result.errorCode, result.errorMessage);
                    }
                }

                @Override
                public void hitCache(boolean cacheIdle, @NonNull ShawshankResponse<ChangeShowCreatorFavorStatusResponse> result) {
                    // Only the hook sees cache hits; otherwise they are ignored and the listener
                    // is not called.
                    ISurgeon iSurgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon2, "2")) {
                        iSurgeon2.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(cacheIdle), result});
                    }
                }
            });
            shawshankRequest.setUseWua(true);
            shawshank.sendRequest(shawshankRequest, true);
        }
    }

    /**
     * Looks up one creator by its numeric id and passes the ShowCreatorDetailMo from returnValue
     * to the listener. The id arrives as a long, so no parse can fail here.
     */
    public static void queryCreatorDetail(int requestCode, Shawshank shawshank, long showCreatorId,
                                          MtopResultListener<ShowCreatorDetailMo> listener) throws IllegalArgumentException {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{requestCode, shawshank, Long.valueOf(showCreatorId), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        } else {
            QueryCreatorDetailByIdRequest request = new QueryCreatorDetailByIdRequest();
            request.showCreatorId = showCreatorId;
            ShawshankRequest<QueryCreatorDetailByIdResponse> shawshankRequest = new ShawshankRequest<>(request, QueryCreatorDetailByIdResponse.class, true, requestCode, new ShawshankListener<QueryCreatorDetailByIdResponse>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onPreExecute() {
                    ISurgeon iSurgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon2, "1")) {
                        iSurgeon2.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    // The token is attached just before execution onto the captured request
                    // object, matching the favor-status call.
                    request.asac = AsacTokenProvider.getToken();
                    listener.onPreExecute();
                }

                @Override
                public void onSuccess(@NonNull ShawshankResponse<QueryCreatorDetailByIdResponse> result) {
                    ISurgeon iSurgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon2, "3")) {
                        iSurgeon2.surgeon$dispatch("3", new Object[]{this, result});
                    } else {
                        // Forwards the ShowCreatorDetailMo as returned, which may be null; no
                        // wrapper fields are checked first.
                        listener.onSuccess(result.data.returnValue);
                    }
                }

                @Override
                public void onFail(@NonNull ShawshankResponse<QueryCreatorDetailByIdResponse> result) {
                    ISurgeon iSurgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon2, "4")) {
                        iSurgeon2.surgeon$dispatch("4", new Object[]{this, result});
                    } else {
                        listener.onFail(result.code, result.errorCode, result.errorMessage);
                    }
                }

                @Override
                public void hitCache(boolean cacheIdle, @NonNull ShawshankResponse<QueryCreatorDetailByIdResponse> result) {
                    ISurgeon iSurgeon2 = $surgeonFlag;
                    // Cache hits reach only the hook; without it the listener hears nothing for
                    // them.
                    if (InstrumentAPI.support(iSurgeon2, "2")) {
                        iSurgeon2.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(cacheIdle), result});
                    }
                }
            });
            // Both creator requests enable useWua before sending, as the comment add and delete
            // calls do.
            shawshankRequest.setUseWua(true);
            shawshank.sendRequest(shawshankRequest, true);
        }
    }
}
