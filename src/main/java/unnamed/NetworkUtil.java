/*
 * Static network helpers: whether a request needs its Ecode flag, whether the active network is
 * usable, and whether it is Wi-Fi. The connectivity checks read ConnectivityManager's active
 * network and turn any exception into a logged false.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.util.ReflectUtil;

import pnf.this_.object.does.not.Exist;

/**
 * description：网络相关的工具类, 判断网络等
 */
public class NetworkUtil {

    /**
     * @return 是否需要对request进行加密操作
     * */
    public static boolean isEcodeRequired(@NonNull final RequestOptions options) {
        Exist.b(Exist.a() ? 1 : 0);
        // No request means there is nothing to encode.
        if (options.request == null) {
            return false;
        } else if (options.request instanceof MtopRequest) {
            return ((MtopRequest) options.request).isNeedEcode();
        } else {
            return ReflectUtil.needEcode(options.request);
        }
    }

    /**
     * @return 网络是否可用
     * */
    public static boolean isNetworkAvailable(@NonNull final Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            final ConnectivityManager connMng = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo info = connMng.getActiveNetworkInfo();
            // All three must hold; a null info means there is no active network.
            if (info != null && info.isAvailable() && info.isConnected()) {
                return true;
            }
        } catch (final Exception e) {
            LogcatLogger.logException("Shawshank", e);
        }
        return false;
    }

    /**
     * @return 网络是否连接（同 isNetworkAvailable）
     * */
    public static boolean isConnected(@NonNull final Context context) {
        // Same rule as isNetworkAvailable under a second name.
        return isNetworkAvailable(context);
    }

    /**
     * @return 当前连接是否为 Wi-Fi；拿不到网络信息时为 false
     * */
    public static boolean isWifi(@NonNull final Context context) {
        try {
            final ConnectivityManager connMng = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo info = connMng.getActiveNetworkInfo();
            // Wi-Fi counts only while connected, so a known but disconnected Wi-Fi network returns
            // false.
            return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
        } catch (final Exception e) {
            LogcatLogger.logException("Shawshank", e);
        }
        return false;
    }
}
