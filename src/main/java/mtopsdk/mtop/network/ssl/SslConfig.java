/*
 * Provides one shared SSL callback built from an Android Context, behind a singleton holder.
 * instance() returns the holder's eagerly created object, and getSslCallback creates the callback
 * on the first non-null context, under a lock on that object.
 */
package mtopsdk.mtop.network.ssl;

import android.content.Context;

import anetwork.channel.ssl.ISslCallback;
import anetwork.channel.ssl.SslCallbackImpl;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

/**
 * ssl证书校验配置处理
 */
public class SslConfig {

    /**
     * ssl证书验证回调
     */
    private static ISslCallback sslCallback = null;

    private SslConfig() {}

    static class SingletonHelper {

        private static SslConfig sslConfig = new SslConfig();

        private SingletonHelper() {}
    }

    public static synchronized SslConfig instance() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return SingletonHelper.sslConfig;
    }

    public ISslCallback getSslCallback(Context context) {
        if (context == null) {
            return null;
        }
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        synchronized (SingletonHelper.sslConfig) {
            // Once created, the callback is reused, and contexts passed in later calls are
            // ignored.
            if (sslCallback == null) {
                sslCallback = new SslCallbackImpl(context);
            }
        }
        return sslCallback;
    }

}
