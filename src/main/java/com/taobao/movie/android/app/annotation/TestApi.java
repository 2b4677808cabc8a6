/*
 * Declares three request methods for the same getQualifyList API at version 7.7. Each is marked as
 * needing a session and ecode, and each tags its parameters with annotations that name their
 * roles. They differ only in how the List of PurchasedVideoMo result is delivered: through a
 * listener, through a consumer, or as a returned Observable.
 */
package com.taobao.movie.android.app.annotation;

import com.taobao.movie.android.app.annotation.requestAnnotation.ApiConsumer;
import com.taobao.movie.android.app.annotation.requestAnnotation.ApiName;
import com.taobao.movie.android.app.annotation.requestAnnotation.ApiVersion;
import com.taobao.movie.android.app.annotation.requestAnnotation.AutoResource;
import com.taobao.movie.android.app.annotation.requestAnnotation.ClassKey;
import com.taobao.movie.android.app.annotation.requestAnnotation.NeedEcode;
import com.taobao.movie.android.app.annotation.requestAnnotation.NeedSession;
import com.taobao.movie.android.app.annotation.requestAnnotation.RequestBuilder;
import com.taobao.movie.android.app.annotation.requestAnnotation.RequestParam;
import com.taobao.movie.android.app.annotation.requestAnnotation.ResultListener;
import com.taobao.movie.android.integration.oscar.model.PurchasedVideoMo;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.mtop.request.AutomaticResource;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;
import com.taobao.movie.android.net.mtop.rx.ShawShankApiObserver;
import com.taobao.movie.shawshank.RequestCallbackListener;

import io.reactivex.Observable;

import java.util.List;

public interface TestApi {
    /**
     * The result arrives through the MtopResultListener, and the int tagged ClassKey goes along
     * with the request.
     */
    @ApiName("mtop.film.MtopVODAPI.getQualifyList")
    @NeedSession(true)
    @NeedEcode(true)
    @ApiVersion("7.7")
    void getFilmDetail(@RequestParam TestRequestModel modelI, @ClassKey int classKey, @ResultListener MtopResultListener<List<PurchasedVideoMo>> listener);

    /**
     * This overload keeps the same name but sends the result to the ApiConsumer, with an
     * AutomaticResource and a request builder passed alongside.
     */
    @ApiName("mtop.film.MtopVODAPI.getQualifyList")
    @NeedSession(true)
    @NeedEcode(true)
    @ApiVersion("7.7")
    void getFilmDetail(@RequestParam TestRequestModel modelI, @AutoResource AutomaticResource automaticResource, @ApiConsumer ShawShankApiObserver.ApiConsumer<List<PurchasedVideoMo>> consumer, @RequestBuilder RequestCallbackListener.Builder builder);

    /**
     * Returns an Observable of the wrapped response instead of taking a callback, so the caller
     * subscribes to receive the list.
     */
    @ApiName("mtop.film.MtopVODAPI.getQualifyList")
    @NeedSession(true)
    @NeedEcode(true)
    @ApiVersion("7.7")
    Observable<BaseResponseT<List<PurchasedVideoMo>>> getFilmDetailObservable(@RequestParam TestRequestModel modelI  , @AutoResource AutomaticResource automaticResource, @RequestBuilder RequestCallbackListener.Builder builder);
}
