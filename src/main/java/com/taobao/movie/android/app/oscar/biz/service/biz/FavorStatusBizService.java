/*
 * Sends favorite-status requests for previews and content and queries the current favorite status,
 * each as a ShawshankRequest on the caller's Shawshank instance. Each public method first checks
 * its own dispatch key. It then requires a non-null listener, fills a request object and wraps it
 * with an anonymous ShawshankListener. That listener adds the token from AsacTokenProvider at
 * pre-execute and relays failure codes and the unwrapped returnValue to the caller's
 * MtopResultListener. The only shared state is the static $surgeonFlag fields, one on the class
 * and one on each anonymous listener class.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeContentFavorStatusRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeContentFavorStatusResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangePreviewFavorStatusRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangePreviewFavorStatusResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryFavorStatusReponse;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryFavorStatusRequest;
import com.taobao.movie.android.integration.oscar.model.FavorStatus;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResponse;

import unnamed.AsacTokenProvider;

public class FavorStatusBizService {
    // Hotfix hook; when set, calls are dispatched to the patch instead
    private static transient ISurgeon $surgeonFlag;

    /**
     * Asks the server to change a preview's favorite status and reports the returned boolean
     * through the listener. The listener must be non-null or an IllegalArgumentException is thrown
     * before anything is sent. The operationType value is passed through unchanged and is not
     * checked here.
     */
    public static void changePreviewFavorStatus(int i, Shawshank shawshank, long videoId, int operationType, final MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        // The same key is checked and then dispatched, with the arguments boxed into the Object
        // array in parameter order. When the key is supported the rest of the method is skipped,
        // including the listener check.
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{i, shawshank, videoId, operationType, listener});
            return;
        }
        // Because of this check, listener is known to be non-null inside every callback created
        // below.
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        final ChangePreviewFavorStatusRequest request = new ChangePreviewFavorStatusRequest();
        request.videoId = videoId;
        request.operationType = operationType;
        // The caller's int i is passed through unchanged as the fourth argument. Callbacks are
        // resolved against the captured final request and listener.
        ShawshankRequest<ChangePreviewFavorStatusResponse> shawshankRequest = new ShawshankRequest<>(request, ChangePreviewFavorStatusResponse.class, true, i, new ShawshankListener<ChangePreviewFavorStatusResponse>() {
            // Each anonymous listener class has its own flag, separate from the outer class's, so
            // its callbacks are dispatched independently of the static methods.
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                // The token is written onto the same request object given to ShawshankRequest, at
                // pre-execute rather than when the request is built.
                request.asac = AsacTokenProvider.getToken();
                if (listener != null) {
                    listener.onPreExecute();
                }
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<ChangePreviewFavorStatusResponse> shawshankResponse) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                    return;
                }
                if (listener != null) {
                    // Only the three fields code, errorCode and errorMessage reach the caller; the
                    // rest of the response is dropped.
                    listener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
                }
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<ChangePreviewFavorStatusResponse> shawshankResponse) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                    return;
                }
                // data is read without a null check, so a success response must carry a body for
                // this line to complete.
                boolean returnValue = shawshankResponse.data.returnValue;
                if (listener != null) {
                    listener.onSuccess(returnValue);
                }
            }

            @Override
            public void hitCache(boolean b, @NonNull ShawshankResponse<ChangePreviewFavorStatusResponse> shawshankResponse) {
                ISurgeon surgeon = $surgeonFlag;
                // Without a dispatch, a cache hit does nothing and the caller's listener is not
                // called.
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, b, shawshankResponse});
                }
            }
        });
        shawshankRequest.setUseWua(true);
        shawshank.sendRequest(shawshankRequest, true);
    }

    /**
     * Same flow as changePreviewFavorStatus, but it fills contentId instead of videoId and uses
     * its own response type and dispatch key "3".
     */
    public static void changeContentFavorStatus(int i, Shawshank shawshank, long contentId, int operationType, final MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{i, shawshank, contentId, operationType, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        final ChangeContentFavorStatusRequest request = new ChangeContentFavorStatusRequest();
        request.contentId = contentId;
        request.operationType = operationType;
        ShawshankRequest<ChangeContentFavorStatusResponse> shawshankRequest = new ShawshankRequest<>(request, ChangeContentFavorStatusResponse.class, true, i, new ShawshankListener<ChangeContentFavorStatusResponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                request.asac = AsacTokenProvider.getToken();
                if (listener != null) {
                    listener.onPreExecute();
                }
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<ChangeContentFavorStatusResponse> shawshankResponse) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                    return;
                }
                if (listener != null) {
                    listener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
                }
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<ChangeContentFavorStatusResponse> shawshankResponse) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                    return;
                }
                boolean returnValue = shawshankResponse.data.returnValue;
                if (listener != null) {
                    listener.onSuccess(returnValue);
                }
            }

            @Override
            public void hitCache(boolean b, @NonNull ShawshankResponse<ChangeContentFavorStatusResponse> shawshankResponse) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, b, shawshankResponse});
                }
            }
        });
        shawshankRequest.setUseWua(true);
        shawshank.sendRequest(shawshankRequest, true);
    }

    /**
     * Queries the favor status identified by type and fid and hands the returned FavorStatus
     * object to the listener. Unlike the two change methods, its callbacks call the listener with
     * no null guard, relying on the check below.
     */
    public static void queryFavorStatus(int i, Shawshank shawshank, int type, long fid, final MtopResultListener<FavorStatus> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{i, shawshank, type, fid, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        final QueryFavorStatusRequest request = new QueryFavorStatusRequest();
        request.type = type;
        request.fid = fid;
        ShawshankRequest<QueryFavorStatusReponse> shawshankRequest = new ShawshankRequest<>(request, QueryFavorStatusReponse.class, true, i, new ShawshankListener<QueryFavorStatusReponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                request.asac = AsacTokenProvider.getToken();
                // This listener is guaranteed non-null by the check at the start of
                // queryFavorStatus.
                listener.onPreExecute();
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<QueryFavorStatusReponse> shawshankResponse) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                    return;
                }
                listener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<QueryFavorStatusReponse> shawshankResponse) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                    return;
                }
                // The FavorStatus is passed as-is, and data is dereferenced directly, so an empty
                // body would throw here instead of reaching the listener.
                listener.onSuccess(shawshankResponse.data.returnValue);
            }

            @Override
            public void hitCache(boolean b, @NonNull ShawshankResponse<QueryFavorStatusReponse> shawshankResponse) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, b, shawshankResponse});
                }
            }
        });
        shawshankRequest.setUseWua(true);
        shawshank.sendRequest(shawshankRequest, true);
    }
}
