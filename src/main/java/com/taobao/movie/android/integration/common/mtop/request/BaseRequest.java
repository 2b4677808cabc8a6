/*
 * Base for request objects that describe one mtop call and turn themselves into ShawshankRequest
 * instances, run through the Apollo rocket as an RxJava Observable of BaseResponseT. subscribe
 * builds on stream, which wraps this object through newShawShankRequest, and that method asks the
 * overridable getCacheKey and isGet hooks for cache and GET settings. A separately stored
 * ShawshankRequest, set through setShawshankRequest and extended with addRequestBuilder, is not
 * used by stream(lifecycle) and must be passed explicitly to the two-argument stream or
 * three-argument subscribe. Every method first reads the static $ipChange and, when it is set,
 * hands the call and its arguments to ipc$dispatch instead of running its own body.
 */
package com.taobao.movie.android.integration.common.mtop.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.component.lcee.LceeLifecycle;
import com.taobao.movie.android.integration.common.listener.DefaultShawshankListenerT;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.common.mtop.response.BaseResponseT;
import com.taobao.movie.android.integration.common.mtop.rx.Apollo;
import com.taobao.movie.android.integration.common.mtop.rx.RequestObservable;
import com.taobao.movie.android.integration.common.mtop.rx.ShawShankApiObserver;
import com.taobao.movie.android.integration.common.mtop.utils.ExpiredTime;
import com.taobao.movie.android.net.mtop.utils.Utils;
import com.taobao.movie.shawshank.ShawshankCacheProperty;
import com.taobao.movie.shawshank.ShawshankRequest;

import io.reactivex.Observable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopRequest;

public class BaseRequest<Response> implements IMTOPDataObject {
    public static transient volatile IpChange $ipChange;
    public String API_NAME;
    /**
     * Created once per request object from this instance and reused by every stream call.
     */
    private Apollo.Rocket apolloRocket = Apollo.with(this);
    public String asac;
    public String VERSION;
    /**
     * Defaults to "4" for every request unless a subclass or caller overwrites it.
     */
    public String platform = "4";
    /**
     * Only the setShawshankRequest overloads assign this; it stays null until then, and
     * addRequestBuilder ignores builders while it is null.
     */
    private ShawshankRequest<Response> mShawshankRequest;
    public boolean NEED_ECODE;
    public boolean NEED_SESSION;
    /**
     * Response type resolved by init; it can stay null, see the branches there.
     */
    Type type;
    public String tpp_page;

    public BaseRequest() {
        init();
    }

    /**
     * Resolves the response type argument declared by the concrete subclass.
     */
    @Deprecated
    private void init() {
        Type superClass;
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            superClass = getClass().getGenericSuperclass();
            // A direct BaseRequest instance has Object as its generic superclass, so the class's
            // own type variable is used; for new BaseRequest<Foo>() the runtime class only yields
            // the variable Response, not Foo.
            if (Utils.equals(superClass, Object.class)) {
                if (!(getClass().getTypeParameters() == null || getClass().getTypeParameters()[0] == null)) {
                    type = getClass().getTypeParameters()[0];
                }
            } else if (superClass instanceof ParameterizedType) {
                type = ((ParameterizedType) superClass).getActualTypeArguments()[0];
            }
            return;
        }
        ipChange.ipc$dispatch("init.()V", new Object[]{this});
    }

    @NonNull
    public void subscribe(@Nullable LceeLifecycle lceeLifecycle, ShawShankApiObserver.ApiConsumer<Response> apiObserver) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Same as the three-argument subscribe with a freshly built request for this object;
            // ShawShankApiObserver.newInstance adapts the consumer to an observer.
            stream(lceeLifecycle).subscribe(ShawShankApiObserver.newInstance(apiObserver));
        } else {
            ipChange.ipc$dispatch("subscribe.(Lcom/taobao/movie/android/commonui/component/lcee/a;Lcom/taobao/movie/android/integration/common/mtop/rx/ShawShankApiObserver$ApiConsumer;)V", new Object[]{this, lceeLifecycle, apiObserver});
        }
    }



    @NonNull
    public Observable<BaseResponseT<Response>> stream(@Nullable LceeLifecycle lceeLifecycle) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // A new ShawshankRequest is built on every call, so repeated streams never share a
            // request, and mShawshankRequest plus any builders added to it are ignored here.
            return stream(lceeLifecycle, newShawShankRequest(this));
        }
        return (Observable) ipChange.ipc$dispatch("stream.(Lcom/taobao/movie/android/commonui/component/lcee/a;)Lio/reactivex/l;", new Object[]{this, lceeLifecycle});
    }

    public ShawshankRequest<Response> newShawShankRequest(IMTOPDataObject request)  {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // The response class is raw BaseResponseT and no listener is passed; the third
            // argument takes its value from RequestObservable.TypeGenerator.request().
            ShawshankRequest<Response> shawshankRequest = new ShawshankRequest(request, (Class) BaseResponseT.class, RequestObservable.TypeGenerator.request(), null);
            shawshankRequest.shawshankCacheProperty = getDefaultCacheProperty();
            // A null from isGet leaves the ShawshankRequest's own isGet value untouched.
            Boolean isGet = isGet();
            if (isGet != null) {
                shawshankRequest.isGet = isGet.booleanValue();
            }
            return shawshankRequest;
        }
        return (ShawshankRequest) ipChange.ipc$dispatch("newShawShankRequest.(Lmtopsdk/mtop/domain/IMTOPDataObject;)Lcom/taobao/movie/shawshank/n;", new Object[]{this, request});
    }

    @NonNull
    public void subscribe(@Nullable LceeLifecycle lceeLifecycle, ShawShankApiObserver.ApiConsumer<Response> apiObserver, @NonNull ShawshankRequest<Response> shawshankRequest) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            stream(lceeLifecycle, shawshankRequest).subscribe(ShawShankApiObserver.newInstance(apiObserver));
        } else {
            ipChange.ipc$dispatch("subscribe.(Lcom/taobao/movie/android/commonui/component/lcee/a;Lcom/taobao/movie/android/integration/common/mtop/rx/ShawShankApiObserver$ApiConsumer;Lcom/taobao/movie/shawshank/n;)V", new Object[]{this, lceeLifecycle, apiObserver, shawshankRequest});
        }
    }

    @NonNull
    public Observable<BaseResponseT<Response>> stream(@Nullable LceeLifecycle lceeLifecycle, @NonNull ShawshankRequest<Response> shawshankRequest) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Only the lifecycle and the request vary on this path; style is always 1.
            return apolloRocket.lifecycle(lceeLifecycle).style(1).objects(shawshankRequest).stream();
        }
        return (Observable) ipChange.ipc$dispatch("stream.(Lcom/taobao/movie/android/commonui/component/lcee/a;Lcom/taobao/movie/shawshank/n;)Lio/reactivex/l;", new Object[]{this, lceeLifecycle, shawshankRequest});
    }

    @Nullable
    public ShawshankCacheProperty getDefaultCacheProperty() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Caching is on only when getCacheKey returns non-empty text, with a 24-hour expiry;
            // the key is read twice, so an override must return the same value on each call. With
            // the default null key this returns null and newShawShankRequest sets a null cache
            // property.
            return !TextUtils.isEmpty(getCacheKey()) ? new ShawshankCacheProperty(getCacheKey(), ExpiredTime.EXPIRED_TIME_24_HOURS, true, true, false) : null;
        } else {
            return (ShawshankCacheProperty) ipChange.ipc$dispatch("getDefaultCacheProperty.()Lcom/taobao/movie/shawshank/d;", new Object[]{this});
        }
    }

    public String getCacheKey() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Default hook: no cache key, so requests are not cached unless a subclass overrides
            // this.
            return null;
        }
        return (String) ipChange.ipc$dispatch("getCacheKey.()Ljava/lang/String;", new Object[]{this});
    }

    public Boolean isGet() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Default hook: null means newShawShankRequest keeps ShawshankRequest's default
            // instead of forcing GET on or off.
            return null;
        }
        return (Boolean) ipChange.ipc$dispatch("isGet.()Ljava/lang/Boolean;", new Object[]{this});
    }

    public void setShawshankRequest(MtopRequest request) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Builds the stored request around the given MtopRequest rather than this object,
            // using the same cache and isGet hooks as stream.
            this.mShawshankRequest = newShawShankRequest(request);
        } else {
            ipChange.ipc$dispatch("setShawshankRequest.(Lmtopsdk/mtop/domain/MtopRequest;)V", new Object[]{this, request});
        }
    }

    @Deprecated
    public void setShawshankRequest(MtopRequest request, int requestStyle, MtopResultListener<Response> mtopResultListener) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Unlike the one-argument overload, this takes an explicit style, reports through the
            // wrapped listener, sets no cache property or isGet, and attaches a
            // BaseRequestPostInterceptor bound to this object.
            this.mShawshankRequest = new ShawshankRequest(request, BaseResponseT.class, requestStyle, new DefaultShawshankListenerT(mtopResultListener));
            this.mShawshankRequest.shawshankPostInterceptor = new BaseRequestPostInterceptor(this);
            return;
        }
        ipChange.ipc$dispatch("setShawshankRequest.(Lmtopsdk/mtop/domain/MtopRequest;ILcom/taobao/movie/android/integration/common/listener/MtopResultListener;)V", new Object[]{this, request, new Integer(requestStyle), mtopResultListener});
    }

    public void addRequestBuilder(ShawshankRequest.RequestBuilder builder) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Builders given before any setShawshankRequest call are dropped silently, so that
            // call must come first.
            if (this.mShawshankRequest != null) {
                this.mShawshankRequest.addBuilder(builder);
                return;
            }
            return;
        }
        ipChange.ipc$dispatch("addRequestBuilder.(Lcom/taobao/movie/shawshank/n$a;)V", new Object[]{this, builder});
    }

    public ShawshankRequest<Response> getShawshankRequest() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            return this.mShawshankRequest;
        }
        return (ShawshankRequest) ipChange.ipc$dispatch("getShawshankRequest.()Lcom/taobao/movie/shawshank/n;", new Object[]{this});
    }

}
