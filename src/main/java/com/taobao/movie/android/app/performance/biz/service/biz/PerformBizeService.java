/*
 * Sends two network calls for the performance section, an authentication check for an open id and
 * a paged performance list, through a caller-supplied Shawshank. Each method fills a request
 * object, wraps it in a ShawshankRequest with the response class, the caller's request code and an
 * anonymous listener, and then executes it. That listener puts a token from AsacTokenProvider on
 * the request in onPreExecute. It then relays the pre-execute, failure and success callbacks to
 * the caller's MtopResultListener. Every method first asks InstrumentAPI whether the surgeon flag
 * handles its key; if it does, the arguments go there and the rest of the body is skipped.
 */
package com.taobao.movie.android.app.performance.biz.service.biz;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.performance.biz.mtop.AuthenticationRequest;
import com.taobao.movie.android.app.performance.biz.mtop.AuthenticationResponse;
import com.taobao.movie.android.app.performance.biz.mtop.PerformListRequest;
import com.taobao.movie.android.app.performance.biz.mtop.PerformListResponse;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankDefaultListener;
import com.taobao.movie.shawshank.ShawshankPostInterceptor;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResponse;

import unnamed.AsacTokenProvider;

public class PerformBizeService {
    /**
     * The outer class and each anonymous listener below have their own flag, so the listeners'
     * keys "1" to "4" do not clash with the outer methods' keys.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * The listener may be null, because every relaying callback checks it first. requestCode
     * reaches the ShawshankRequest unchanged, and PerformExtServiceImpl always passes 2.
     */
    public static void requestAuthentication(int requestCode, final Shawshank shawshank, String openId, final MtopResultListener<AuthenticationResponse> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{requestCode, shawshank, openId, listener});
            return;
        }
        AuthenticationRequest request = new AuthenticationRequest();
        request.openId = openId;

        // The anonymous listener captures request, so it can still set the token on that object
        // after the ShawshankRequest is built.
        ShawshankRequest<AuthenticationResponse> shawshankRequest = new ShawshankRequest<>(request, AuthenticationResponse.class, true, requestCode, new ShawshankDefaultListener<AuthenticationResponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "1")) {
                    surgeon1.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                super.onPreExecute();
                // The token is read when the call is about to run, not when the request is built.
                // It is set before the caller's own onPreExecute is told.
                request.asac = AsacTokenProvider.getToken();
                if (listener != null) {
                    listener.onPreExecute();
                }
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<AuthenticationResponse> response) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "4")) {
                    surgeon1.surgeon$dispatch("4", new Object[]{this, response});
                    return;
                }
                super.onFail(response);
                if (listener != null) {
                    // Only the three error fields are passed on, not the response object itself.
                    listener.onFail(response.code, response.errorCode, response.errorMessage);
                }
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<AuthenticationResponse> response) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "3")) {
                    surgeon1.surgeon$dispatch("3", new Object[]{this, response});
                    return;
                }
                super.onSuccess(response);
                if (listener != null) {
                    // The caller gets response.data alone, typed as AuthenticationResponse.
                    listener.onSuccess(response.data);
                }
            }

            @Override
            public void hitCache(boolean fromCache, @NonNull ShawshankResponse<AuthenticationResponse> response) {
                ISurgeon surgeon1 = $surgeonFlag;
                // Cache hits are not relayed to the listener, and the superclass is not called.
                // Unless key "2" is handled, this method does nothing.
                if (InstrumentAPI.support(surgeon1, "2")) {
                    surgeon1.surgeon$dispatch("2", new Object[]{this, fromCache, response});
                }
            }
        });

        shawshank.execute(shawshankRequest, true);

    }

    /**
     * listener must not be null, because the callbacks below call it without a check;
     * PerformExtServiceImpl rejects null before getting here. The filter and paging values are
     * copied onto the request as given.
     */
    public static void queryPerformList(int requestCode, final ShawshankPostInterceptor shawshankPostInterceptor, final Shawshank shawshank, long categoryId, String lastId, String cityCode, int pageSize, final MtopResultListener<PerformListResponse> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1",
                    new Object[]{requestCode, shawshankPostInterceptor, shawshank, categoryId, lastId, cityCode, pageSize, listener});
            return;
        }
        PerformListRequest request = new PerformListRequest();
        request.categoryId = categoryId;
        request.lastId = lastId;
        request.cityCode = cityCode;
        request.pageSize = pageSize;
        ShawshankRequest<PerformListResponse> shawshankRequest = new ShawshankRequest<>(request, PerformListResponse.class, true, requestCode, new ShawshankDefaultListener<PerformListResponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "1")) {
                    surgeon1.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                super.onPreExecute();
                // As in the authentication call, the token is attached only at pre-execute time,
                // before the listener hears of it.
                request.asac = AsacTokenProvider.getToken();
                listener.onPreExecute();
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<PerformListResponse> response) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "4")) {
                    surgeon1.surgeon$dispatch("4", new Object[]{this, response});
                    return;
                }
                super.onFail(response);
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<PerformListResponse> response) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "3")) {
                    surgeon1.surgeon$dispatch("3", new Object[]{this, response});
                    return;
                }
                super.onSuccess(response);
                listener.onSuccess(response.data);
            }

            @Override
            public void hitCache(boolean fromCache, @NonNull ShawshankResponse<PerformListResponse> response) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "2")) {
                    surgeon1.surgeon$dispatch("2", new Object[]{this, fromCache, response});
                }
            }
        });
        // These two settings are made only for the list call. Both are applied before execute is
        // handed the request.
        shawshankRequest.shawshankPostInterceptor = shawshankPostInterceptor;
        shawshankRequest.setUseWua(true);
        shawshank.execute(shawshankRequest, true);
    }
}
