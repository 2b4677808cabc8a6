/*
 * Mutable description of one request that a caller fills in before handing it on: the payload, the
 * class response data is read into, a listener, interceptors, cache settings and flags for login,
 * auto-cancel, HTTPS, GET and wua. Constructors set the payload, class, type and listener; every
 * other field keeps its declared default until a setter or direct field write changes it.
 */
package com.taobao.movie.shawshank;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.movie.shawshank.sdk.ShawshankSDK;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopRequest;

public class ShawshankRequest<T> {

    public static class RequestBuilder {

    }

    public boolean isBackground;
    public int type;

    /**
     * Holds either an IMTOPDataObject or an MtopRequest, depending on the constructor or
     * setRequest overload used; ShawshankRequestWrapper.isNeedEcode2 checks which kind it is.
     */
    public Object request;

    /**
     * 是否使用https协议，取自调试回调的配置，未设置时为false。
     */
    public boolean needHttps = ShawshankSDK.getDebugCallback() == null?false:ShawshankSDK.getDebugCallback().isUseHttps();

    /**
     * Target class for the response data; may stay null.
     */
    public @Nullable Class<T> clz;
    public boolean isMovieApi = true;
    public boolean needLoginInAlipay = true;
    /**
     * Starts as an empty map; setExtHeader replaces the map object itself rather than merging
     * entries.
     */
    public Map<String, String> extHeader = new HashMap<>();

    public @Nullable ShawshankListener<T> listener;

    //====== wrapper
    ShawshankRequestWrapper wrapper;

    //====== interceptor
    public ShawshankInterceptor shawshankInterceptor;
    public ShawshankRealPostInterceptor shawshankRealPostInterceptor;

    public ShawshankPostInterceptor shawshankPostInterceptor;

    //====== cache
    public ShawshankCacheProperty shawshankCacheProperty;

    /**
     * Default kept by the four-argument constructor; the five-argument one overrides it.
     */
    public boolean isAutoCancel = true;
    public boolean showLoginUI = true;

    /**
     * Defaults to false; no setter is declared here, so it is changed by writing the field.
     */
    public boolean isGet;

    public boolean isUseWua;

    public ShawshankRequest() {
    }

    public ShawshankRequest(RequestBuilder builder) {
    }

    public ShawshankRequest addBuilder(RequestBuilder builder) {
        Objects.requireNonNull(builder);
        return this;
    }

    /**
     * Only constructor that sets isAutoCancel; isBackground, showLoginUI and the rest keep their
     * defaults.
     */
    public ShawshankRequest(@NonNull IMTOPDataObject request, @Nullable Class<T> clz, boolean autoCancel, int type, @Nullable ShawshankListener<T> listener) {
        this.request = request;
        this.clz = clz;
        this.isAutoCancel = autoCancel;
        this.listener = listener;
        this.type = type;
    }

    /**
     * Same as the constructor above but leaves isAutoCancel at its default of true.
     */
    public ShawshankRequest(@NonNull IMTOPDataObject request, @Nullable Class<T> clz, int type, @Nullable ShawshankListener<T> listener) {
        this.request = request;
        this.clz = clz;
        this.listener = listener;
        this.type = type;
    }

    public ShawshankRealPostInterceptor getShawshankRealPostInterceptor() {
        return shawshankRealPostInterceptor;
    }

    public boolean isUseWua() {
        return isUseWua;
    }

    public void setAutoCancel(boolean autoCancel) {
        isAutoCancel = autoCancel;
    }

    public void setClz(@Nullable Class<T> clz) {
        this.clz = clz;
    }

    public void setExtHeader(Map<String, String> extHeader) {
        this.extHeader = extHeader;
    }

    public void setListener(@Nullable ShawshankListener<T> listener) {
        this.listener = listener;
    }

    public void setMovieApi(boolean movieApi) {
        isMovieApi = movieApi;
    }

    /**
     * Two overloads store different payload kinds in the same Object field, so the last call wins.
     */
    public void setRequest(IMTOPDataObject request) {
        this.request = request;
    }

    public void setRequest(MtopRequest request) {
        this.request = request;
    }

    public void setShawshankCacheProperty(
        ShawshankCacheProperty shawshankCacheProperty) {
        this.shawshankCacheProperty = shawshankCacheProperty;
    }

    public void setShawshankInterceptor(ShawshankInterceptor shawshankInterceptor) {
        this.shawshankInterceptor = shawshankInterceptor;
    }

    public void setShawshankRealPostInterceptor(
        ShawshankRealPostInterceptor shawshankRealPostInterceptor) {
        this.shawshankRealPostInterceptor = shawshankRealPostInterceptor;
    }

    public void setShowLoginUI(boolean showLoginUI) {
        this.showLoginUI = showLoginUI;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUseWua(boolean useWua) {
        isUseWua = useWua;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints only type, payload and class; listener, headers, interceptors and flags are left
        // out.
        return "ShawshankRequest{" +
            "type=" + type +
            ", request=" + request +
            ", clz=" + clz +
            '}';
    }
}
