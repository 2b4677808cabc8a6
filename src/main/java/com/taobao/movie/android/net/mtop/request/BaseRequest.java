/*
 * Base class for request objects that also act as MTOP data objects: public fields carry the
 * request parameters, and the instance itself is the payload. sync and async configure the
 * Apollo.Rocket created at construction in style 2 with a response class and data transformer,
 * pass it through configApolloRocket, and launch it. stream and subscribe instead build a
 * ShawshankRequest via newShawShankRequest and stream it through the rocket in style 1. Subclasses
 * adjust behaviour by overriding getCacheKey, isGet, getDataTransformer and configApolloRocket.
 * Every method first asks InstrumentAPI whether $surgeonFlag supports its string key and, if so,
 * returns surgeon$dispatch's result instead of running its body.
 */
package com.taobao.movie.android.net.mtop.request;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.net.mtop.Apollo;
import com.taobao.movie.android.net.mtop.AsyncResult;
import com.taobao.movie.android.net.mtop.BaseResponseTransformer;
import com.taobao.movie.android.net.mtop.DataTransformer;
import com.taobao.movie.android.net.mtop.Result;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;
import com.taobao.movie.android.net.mtop.rx.RequestObservable;
import com.taobao.movie.android.net.mtop.rx.ShawShankApiObserver;
import com.taobao.movie.android.net.mtop.utils.ExpiredTime;
import com.taobao.movie.android.net.mtop.utils.Utils;
import com.taobao.movie.shawshank.ShawshankRequest;

import io.reactivex.Observable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import mtopsdk.mtop.domain.IMTOPDataObject;

import unnamed.CacheProperty;

public class BaseRequest<Response> implements DoloresRequest<Response>, IMTOPDataObject {
    private static transient ISurgeon $surgeonFlag;
    public String API_NAME;
    public String VERSION;
    public String asac;
    public String platform = "4";
    /**
     * Response type argument resolved by init; stays null when the direct generic superclass is a
     * plain class.
     */
    private Type type;
    public String tpp_page;
    /**
     * Field initializers run before the constructor body, so the rocket is already bound to this
     * instance when init runs.
     */
    private Apollo.Rocket apolloRocket = Apollo.with(this);
    public boolean NEED_ECODE;
    public boolean NEED_SESSION;
    public String comboChannel = "101";
    public String dmChannel = "damai@tppnew_app";


    public BaseRequest() {
        init();
    }

    /**
     * For a raw BaseRequest the generic superclass is Object, so type becomes the type variable
     * Response itself. For a subclass declared as extending BaseRequest<Foo>, the superclass is a
     * ParameterizedType and type becomes Foo. For a subclass of that subclass, the superclass is a
     * plain Class, so neither branch matches.
     */
    @Deprecated
    private void init() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "15")) {
            Type genericSuperclass = getClass().getGenericSuperclass();
            if (Utils.equals(genericSuperclass, Object.class)) {
                if (!(getClass().getTypeParameters() == null || getClass().getTypeParameters()[0] == null)) {
                    this.type = getClass().getTypeParameters()[0];
                }
            } else if (genericSuperclass instanceof ParameterizedType) {
                this.type = ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
            }
        } else {
            iSurgeon.surgeon$dispatch("15", new Object[]{this});
        }
    }

    @NonNull
    public AsyncResult<Response> async(@Nullable AutomaticResource automaticResource, @Nullable Class<?> cls) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (AsyncResult) iSurgeon.surgeon$dispatch("2", new Object[]{this, automaticResource, cls});
        }
        Apollo.Rocket rocket = this.apolloRocket;
        // configApolloRocket receives the rocket after the transformer is set, so the hook can
        // replace the transformer; sync applies the hook before setting it.
        return (AsyncResult) configApolloRocket(rocket.lifecycle(automaticResource).style(2).isAsync(true).respClass(cls).transformer(getDataTransformer())).launch();
    }

    protected DataTransformer<Response> getDataTransformer() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Default is the shared BaseResponseTransformer instance, cast unchecked to this request's
        // response type.
        return InstrumentAPI.support(iSurgeon, "13") ? (DataTransformer) iSurgeon.surgeon$dispatch("13", new Object[]{this}) : (DataTransformer<Response>) BaseResponseTransformer.getInstance();
    }

    @Nullable
    public CacheProperty getDefaultCacheProperty() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            return (CacheProperty) iSurgeon.surgeon$dispatch("9", new Object[]{this});
        }
        // Default getCacheKey returns null, so no cache property exists unless a subclass supplies
        // a non-empty key; isEmpty treats both null and "" as empty.
        if (!TextUtils.isEmpty(getCacheKey())) {
            return new CacheProperty(getCacheKey(), ExpiredTime.EXPIRED_TIME_24_HOURS, true, true, false);
        }
        return null;
    }

    protected ShawshankRequest<Response> newShawShankRequest(IMTOPDataObject iMTOPDataObject) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            return (ShawshankRequest) iSurgeon.surgeon$dispatch("12", new Object[]{this, iMTOPDataObject});
        }
        // The response class is always BaseResponseT.class, whatever cls the sync/async paths use,
        // and no listener is attached because results arrive through the stream.
        ShawshankRequest shawshankRequest = new ShawshankRequest(iMTOPDataObject, BaseResponseT.class, RequestObservable.TypeGenerator.request(), null);
        shawshankRequest.shawshankCacheProperty = getDefaultCacheProperty();
        Boolean isGet = isGet();
        // null means no preference, leaving the ShawshankRequest's own isGet default untouched.
        if (isGet != null) {
            shawshankRequest.isGet = isGet.booleanValue();
        }
        return shawshankRequest;
    }

    @NonNull
    public Observable<BaseResponseT<Response>> stream(@Nullable AutomaticResource automaticResource) {
        ISurgeon iSurgeon = $surgeonFlag;
        // Passes this request as the data object, so the public fields become the request payload.
        return InstrumentAPI.support(iSurgeon, "6") ? (Observable) iSurgeon.surgeon$dispatch("6", new Object[]{this, automaticResource}) : stream(automaticResource, newShawShankRequest(this));
    }

    @NonNull
    public void subscribe(@Nullable AutomaticResource automaticResource, ShawShankApiObserver.ApiConsumer<Response> apiConsumer) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, automaticResource, apiConsumer});
            return;
        }
        stream(automaticResource).subscribe(ShawShankApiObserver.newInstance(apiConsumer));
    }

    @NonNull
    public Result<Response> sync(@Nullable AutomaticResource automaticResource, @Nullable Class<?> cls) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (Result) iSurgeon.surgeon$dispatch("3", new Object[]{this, automaticResource, cls});
        }
        Apollo.Rocket rocket = this.apolloRocket;
        // The transformer is set after the hook, so getDataTransformer always overrides any
        // transformer the hook chose.
        return configApolloRocket(rocket.lifecycle(automaticResource).style(2).isAsync(false).respClass(cls)).transformer(getDataTransformer()).launch();
    }

    @NonNull
    public Observable<BaseResponseT<Response>> stream(@Nullable AutomaticResource automaticResource, @NonNull ShawshankRequest<Response> shawshankRequest) {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "8") ? (Observable) iSurgeon.surgeon$dispatch("8", new Object[]{this, automaticResource, shawshankRequest}) : this.apolloRocket.lifecycle(automaticResource).style(1).objects(shawshankRequest).stream();
    }

    @NonNull
    public void subscribe(@Nullable AutomaticResource automaticResource, ShawShankApiObserver.ApiConsumer<Response> apiConsumer, @NonNull ShawshankRequest<Response> shawshankRequest) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this, automaticResource, apiConsumer, shawshankRequest});
            return;
        }
        stream(automaticResource, shawshankRequest).subscribe(ShawShankApiObserver.newInstance(apiConsumer));
    }

    @NonNull
    public Result<Response> sync(@Nullable AutomaticResource automaticResource) {
        ISurgeon iSurgeon = $surgeonFlag;
        // Defaults the response class to BaseResponseT.class.
        return InstrumentAPI.support(iSurgeon, "5") ? (Result) iSurgeon.surgeon$dispatch("5", new Object[]{this, automaticResource}) : sync(automaticResource, BaseResponseT.class);
    }

    @NonNull
    public AsyncResult<Response> async(@Nullable AutomaticResource automaticResource) {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "4") ? (AsyncResult) iSurgeon.surgeon$dispatch("4", new Object[]{this, automaticResource}) : async(automaticResource, BaseResponseT.class);
    }

    protected Apollo.Rocket configApolloRocket(Apollo.Rocket rocket) {
        ISurgeon iSurgeon = $surgeonFlag;
        // Identity by default; overriding lets a subclass tune the rocket on both the sync and
        // async paths.
        return InstrumentAPI.support(iSurgeon, "14") ? (Apollo.Rocket) iSurgeon.surgeon$dispatch("14", new Object[]{this, rocket}) : rocket;
    }

    public String getCacheKey() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "10") ? (String) iSurgeon.surgeon$dispatch("10", new Object[]{this}) : null;
    }

    protected Boolean isGet() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "11") ? (Boolean) iSurgeon.surgeon$dispatch("11", new Object[]{this}) : null;
    }

    @Override
    public String markRequestLabel() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Label returned for every request that does not override it.
        return InstrumentAPI.support(iSurgeon, "16") ? (String) iSurgeon.surgeon$dispatch("16", new Object[]{this}) : "shawshank";
    }
}
