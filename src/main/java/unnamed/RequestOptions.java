/*
 * Mutable set of settings for one request: the payload, the target class, the listener,
 * interceptors, cache and login flags, and a type key. Fields are public and also have setters, so
 * callers may configure either way. The task classes read these fields while the request runs.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopRequest;

public class RequestOptions<T> {
    /**
     * Key used by TaskRegistry. A new task with the same type cancels the older registered one.
     */
    public int type;
    /**
     * Declared as Object so it can hold either an IMTOPDataObject or an MtopRequest, matching the
     * two setRequest overloads.
     */
    public Object request;
    /**
     * When false, RequestTask3.cancel2 does nothing, so the request survives both being replaced
     * and the owner being destroyed.
     */
    public boolean isAutoCancel = true;
    @Nullable
    public Class<T> clz;
    @Nullable
    public RequestListener<T> listener;
    public RequestInterceptor shawshankInterceptor;
    public PostInterceptor shawshankPostInterceptor;
    public boolean showLoginUI = true;
    public boolean isMovieApi = true;
    /**
     * Evaluated once per instance, at construction, so later changes to the handler's state do not
     * affect existing options.
     */
    public boolean needHttps = ShawshankConfig.getRequestHandler().isActive();
    public CacheProperty shawshankCacheProperty;
    public boolean isUseWua;
    public boolean needLoginInAlipay = true;
    public boolean isGet;

    public RequestOptions() {
    }

    /**
     * Sets only these five values; every other flag keeps its field default.
     */
    public RequestOptions(@NonNull IMTOPDataObject request, @Nullable Class<T> clz, boolean isAutoCancel, int type, @Nullable RequestListener<T> listener) {
        this.request = request;
        this.clz = clz;
        this.isAutoCancel = isAutoCancel;
        this.listener = listener;
        this.type = type;
    }

    RequestWrapper wrapper;

    public boolean isUseWua() {
        return isUseWua;
    }

    public void setUseWua(boolean useWua) {
        isUseWua = useWua;
    }

    public void setShawshankInterceptor(RequestInterceptor shawshankInterceptor) {
        this.shawshankInterceptor = shawshankInterceptor;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRequest(IMTOPDataObject request) {
        this.request = request;
    }

    public void setRequest(MtopRequest request) {
        this.request = request;
    }

    public void setClz(@Nullable Class<T> clz) {
        this.clz = clz;
    }

    public void setAutoCancel(boolean autoCancel) {
        this.isAutoCancel = autoCancel;
    }

    public void setListener(@Nullable RequestListener<T> listener) {
        this.listener = listener;
    }

    public void setShowLoginUI(boolean showLoginUI) {
        this.showLoginUI = showLoginUI;
    }

    public void setMovieApi(boolean movieApi) {
        isMovieApi = movieApi;
    }

    public void setShawshankCacheProperty(CacheProperty cacheProperty) {
        this.shawshankCacheProperty = cacheProperty;
    }

    @NonNull
    @Override
    public String toString() {
        // Only type, request and clz are included.
        return "ShawshankRequest{" +
                "type=" + type +
                ", request=" + request +
                ", clz=" + clz +
                '}';
    }
}
