/*
 * Static query helpers for artiste data: the artistes of a show, an artiste's productions, one
 * artiste by id, and shows matching a keyword. The three Shawshank-based methods subclass
 * ShawshankDefaultListener, and each callback calls super before forwarding to the
 * MtopResultListener. queryArtistesByShowId instead builds a Dolores request chain whose start and
 * cache-hit events go to FeedbackSubscriber instances. Of these methods, only queryArtisteById
 * sets a cache property, keyed by the request's cache URL with a 24-hour expiry.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.pictures.dolores.Dolores;
import com.taobao.movie.android.app.oscar.biz.mtop.ArtisteByIdRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ArtisteByIdResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.ArtisteProductsRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ArtisteProductsResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.ArtistesByShowIdRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ShowsByKeywordRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ShowsByKeywordResponse;
import com.taobao.movie.android.integration.cineaste.info.ShowsByKeywordInfo;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.taobao.movie.android.integration.oscar.model.ArtisteProductionsMo;
import com.taobao.movie.android.integration.oscar.model.ArtisteResponseMo;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.mtop.utils.ExpiredTime;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankCacheProperty;
import com.taobao.movie.shawshank.ShawshankDefaultListener;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResponse;

import unnamed.FeedbackCallbackWrapper;
import unnamed.ResultDispatcher;
import unnamed.FeedbackSubscriber;

public class CineasteBizService {

    /**
     * Never returns null. For a null response, it returns an ArtisteProductionsMo with default
     * fields. For example, a response with count 12 and a ten-item returnValue gives mo.count = 12
     * and mo.productions set to that list.
     */
    static ArtisteProductionsMo toProductionsMo(ArtisteProductsResponse r) {
        ArtisteProductionsMo mo = new ArtisteProductionsMo();
        if (r != null) {
            mo.count = r.count;
            mo.productions = r.returnValue;
        }
        return mo;
    }

    public static void queryArtistesByShowId(final int reqSource, final Context context, final String showId, final MtopResultListener<ArtisteResponseMo> listener) {
        final ArtistesByShowIdRequest request = new ArtistesByShowIdRequest();
        request.showId = showId;
        // The request is bound to the context and run asynchronously. A FeedbackSubscriber is
        // attached for start, with 3, and another for cache hits, with 4. ResultDispatcher.bind
        // then ties the chain to the listener with 3, and FeedbackCallbackWrapper.wrap wraps the
        // result.
        FeedbackCallbackWrapper.wrap(listener, 3, ResultDispatcher.bind(listener, 3, Dolores.ofBaseRequest(request).withContext(context).executeAsync().doOnStart(new FeedbackSubscriber(listener, 3)).doOnHitCache(new FeedbackSubscriber(listener, 4))));
    }

    public static void queryArtisteProductions(final int reqSource, final Shawshank shawshank, final String artisteId, final String cityCode, final int pageSize, final int currentPage, final MtopResultListener<ArtisteProductionsMo> listener) {
        // Page size and page number are sent unchanged; this method does no paging of its own.
        ArtisteProductsRequest request = new ArtisteProductsRequest();
        request.artisteId = artisteId;
        request.cityCode = cityCode;
        request.pageSize = pageSize;
        request.currentPage = currentPage;
        ShawshankDefaultListener<ArtisteProductsResponse> shawshankListener = new ShawshankDefaultListener<ArtisteProductsResponse>() {
            @Override
            public void hitCache(boolean hitCache, @NonNull ShawshankResponse<ArtisteProductsResponse> response) {
                super.hitCache(hitCache, response);
                // The data is converted even when it is null, because toProductionsMo turns a null
                // response into an empty model.
                if (response != null) {
                    listener.hitCache(hitCache, toProductionsMo(response.data));
                }
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                listener.onPreExecute();
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<ArtisteProductsResponse> response) {
                super.onSuccess(response);
                // On success, the caller gets the same converted model as on a cache hit.
                if (response != null) {
                    listener.onSuccess(toProductionsMo(response.data));
                }
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<ArtisteProductsResponse> response) {
                // The default handling runs first, and then only the codes and message reach the
                // caller.
                super.onFail(response);
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }
        };
        ShawshankRequest<ArtisteProductsResponse> shawshankRequest = new ShawshankRequest<>(request, ArtisteProductsResponse.class, true, reqSource, shawshankListener);
        shawshank.asyncRequest(shawshankRequest, true);
    }

    public static void queryArtisteById(final int reqSource, final Shawshank shawshank, final String artisteId, final String cityCode, final MtopResultListener<ArtisteMo> listener) {
        ArtisteByIdRequest request = new ArtisteByIdRequest();
        request.artisteId = artisteId;
        request.cityCode = cityCode;
        ShawshankDefaultListener<ArtisteByIdResponse> shawshankListener = new ShawshankDefaultListener<ArtisteByIdResponse>() {
            @Override
            public void hitCache(boolean hitCache, @NonNull ShawshankResponse<ArtisteByIdResponse> response) {
                super.hitCache(hitCache, response);
                // A cache hit is forwarded only when the response and its data are both present.
                // Otherwise, the caller gets no hitCache call.
                if (response != null && response.data != null) {
                    listener.hitCache(hitCache, response.data.returnValue);
                }
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                listener.onPreExecute();
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<ArtisteByIdResponse> response) {
                super.onSuccess(response);
                // The caller receives returnValue, the single ArtisteMo, not the response object.
                listener.onSuccess(response.data.returnValue);
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<ArtisteByIdResponse> response) {
                super.onFail(response);
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }
        };
        ShawshankRequest<ArtisteByIdResponse> shawshankRequest = new ShawshankRequest<>(request, ArtisteByIdResponse.class, true, reqSource, shawshankListener);
        // The cached copy is keyed by request.getNetCacheUrl() and expires 24 hours after it is
        // stored.
        ShawshankCacheProperty shawshankCacheProperty = new ShawshankCacheProperty(request.getNetCacheUrl(), ExpiredTime.EXPIRED_TIME_24_HOURS, true, true, false);
        shawshankRequest.setShawshankCacheProperty(shawshankCacheProperty);
        // The cache property has to be set before asyncRequest so that it applies to this call.
        shawshank.asyncRequest(shawshankRequest, true);
    }

    /**
     * One page of films matching the keyword. Each callback runs the default handling first, then
     * forwards the response's returnValue.
     */
    public static void queryShowsByKeyword(final int reqSource, final Shawshank shawshank, final String cityCode, final String keyword, final int pageSize, final int currentPage, final MtopResultListener<ShowsByKeywordInfo> listener) {
        ShowsByKeywordRequest request = new ShowsByKeywordRequest();
        request.cityCode = cityCode;
        request.keyword = keyword;
        request.pageSize = pageSize;
        request.currentPage = currentPage;
        // The callbacks keep the order used elsewhere in this class: the default listener's
        // handling runs first, then the caller is notified.
        ShawshankDefaultListener<ShowsByKeywordResponse> shawshankListener = new ShawshankDefaultListener<ShowsByKeywordResponse>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                listener.onPreExecute();
            }

            @Override
            public void hitCache(boolean hitCache, @NonNull ShawshankResponse<ShowsByKeywordResponse> response) {
                super.hitCache(hitCache, response);
                listener.hitCache(hitCache, response.data.returnValue);
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<ShowsByKeywordResponse> response) {
                super.onSuccess(response);
                listener.onSuccess(response.data.returnValue);
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<ShowsByKeywordResponse> response) {
                super.onFail(response);
                // Only the codes and the message reach the caller; the response body is dropped.
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }
        };
        // No cache property is set, so this request uses Shawshank's defaults.
        ShawshankRequest<ShowsByKeywordResponse> shawshankRequest = new ShawshankRequest<>(request, ShowsByKeywordResponse.class, true, reqSource, shawshankListener);
        shawshank.asyncRequest(shawshankRequest, true);
    }
}
