/*
 * Describes one request and how it should run: the MTOP data object, the result class, the
 * listener, and optional cache, net-cache and interceptor settings. Fields are public and the
 * setters only assign them, so a request can be set up through the five-argument constructor or
 * field by field. By default auto-cancel and the login UI are on, isMovieApi is true and WUA is
 * off.
 */
package com.taobao.movie.android.sdk.mtop.shawshank;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

import mtopsdk.mtop.domain.IMTOPDataObject;

import unnamed.EnvConfig;

public class ShawshankRequest<T> {
    public IMTOPDataObject request;
    public Class<T> clz;
    /**
     * An integer tag; ShawshankHttpAsyncTask uses it in getType and its log lines.
     */
    public int type;
    /**
     * When false, cancel() on ShawshankHttpAsyncTask leaves the task running.
     */
    public boolean isAutoCancel = true;
    /**
     * Passed to Login.login when a wrapper starts a login for this request.
     */
    public boolean showLoginUI = true;
    /**
     * Initialised from the environment's log-enabled flag, not from a fixed value.
     */
    public boolean needHttps = EnvConfig.getInstance().isLogEnabled();
    public boolean isMovieApi = true;
    public ShawshankCacheProperty shawshankCacheProperty;
    public ShawshankListener<T> listener;
    public ShawshankInterceptor shawshankInterceptor;
    public ShawshankPostInterceptor shawshankPostInterceptor;
    public ShawshankNetCacheProperty shawshankNetCacheProperty;
    public boolean isUseWua;
    /**
     * Leaves every field at its default; the setters below fill them in.
     */
    public ShawshankRequest() {

    }

    /**
     * Other fields keep their defaults, and needHttps is still read from EnvConfig at
     * construction.
     */
    public ShawshankRequest(IMTOPDataObject request, Class<T> clz, boolean isAutoCancel, int type, ShawshankListener<T> listener) {
        this.request = request;
        this.clz = clz;
        this.isAutoCancel = isAutoCancel;
        this.listener = listener;
        this.type = type;
    }

    public void setUseWua(boolean isUseWua){
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        this.isUseWua = isUseWua;
    }
    public boolean isUseWua(){
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return isUseWua;
    }

    public void setShawshankInterceptor(ShawshankInterceptor shawshankInterceptor) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        this.shawshankInterceptor = shawshankInterceptor;
    }

    public void setType(int type) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        this.type = type;
    }

    public void setRequest(IMTOPDataObject request) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        this.request = request;
    }

    public void setClz(Class<T> clz) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        this.clz = clz;
    }

    public void setAutoCancel(boolean autoCancel) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        isAutoCancel = autoCancel;
    }

    public void setListener(ShawshankListener<T> listener) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        this.listener = listener;
    }

    public void setShowLoginUI(boolean showLoginUI) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        this.showLoginUI = showLoginUI;
    }

    public void setMovieApi(boolean movieApi) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        isMovieApi = movieApi;
    }

    public void setShawshankCacheProperty(ShawshankCacheProperty shawshankCacheProperty) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        this.shawshankCacheProperty = shawshankCacheProperty;
    }

    public void setShawshankNetCacheProperty(ShawshankNetCacheProperty shawshankNetCacheProperty) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        this.shawshankNetCacheProperty = shawshankNetCacheProperty;
    }
}
