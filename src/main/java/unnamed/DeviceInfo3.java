/*
 * Static helpers that read device and network state through the context held by
 * MovieSdk.getInstance(): display metrics and screen size, installed packages, whether a network
 * is connected and what type it is, and telephony identifiers. Inside each try block, failures are
 * logged through LogUtils with TAG and replaced by a fallback value (null, 0, false, the input, an
 * empty string or a fixed string). isWifi defers to the SDK's switch provider when one is set, and
 * ImageUrlProcessor uses its answer to choose image quality. The two identifier methods use a
 * Context passed in by the caller rather than the SDK context.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import java.util.Locale;

import pnf.this_.object.does.not.Exist;

public class DeviceInfo3 {


    private static final String TAG = DeviceInfo3.class.getSimpleName();

    /**
     * Returns the resource display metrics of the SDK context, or null if any step of the lookup
     * throws.
     */
    @Nullable
    public static DisplayMetrics getDisplayMetrics2() {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            return MovieSdk.getInstance().getContext().getResources().getDisplayMetrics();
        } catch (Exception e) {
            LogUtils.logException(TAG, e);
        }
        return null;
    }

    /**
     * Uses TypedValue.applyDimension, so 16 dip at density 2.0 gives 32.0. If the metrics are
     * null, the DIP conversion throws, and the unconverted dip value is returned instead of 0.
     */
    public static float dipToPx(float dip) {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            DisplayMetrics displayMetrics = getDisplayMetrics2();
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, displayMetrics);
        } catch (Exception e) {
            LogUtils.logException(TAG, e);
        }
        return dip;
    }

    /**
     * Width of the default display in pixels, or 0 if the window service or display cannot be
     * read; getScreenHeight mirrors it.
     */
    public static int getScreenWidth() {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            WindowManager wm = (WindowManager) MovieSdk.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            // Display.getSize only exists from API 13, so older devices use the getWidth call.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
                return display.getWidth();
            } else {
                Point point = new Point();
                display.getSize(point);
                return point.x;
            }
        } catch (Exception e) {
            LogUtils.logException(TAG, e);
            return 0;
        }
    }

    public static int getScreenHeight() {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            WindowManager wm = (WindowManager) MovieSdk.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
                return display.getHeight();
            } else {
                Point point = new Point();
                display.getSize(point);
                return point.y;
            }
        } catch (Exception e) {
            LogUtils.logException(TAG, e);
            return 0;
        }
    }


    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed. That
     * exception is caught and logged, packageInfo stays null, and the result is false.
     */
    public static boolean isPackageInstalled(String packagename) {
        Exist.b(Exist.a() ? 1 : 0);
        PackageInfo packageInfo = null;
        try {
            packageInfo = MovieSdk.getInstance().getContext().getPackageManager().getPackageInfo(packagename, 0);
        } catch (Exception e) {
            LogUtils.logException(TAG, e);
        }
        return packageInfo != null;
    }

    public static boolean isAmapInstalled() {
        Exist.b(Exist.a() ? 1 : 0);
        return isPackageInstalled("com.autonavi.minimap");
    }

    public static boolean isAlipayInstalled() {
        Exist.b(Exist.a() ? 1 : 0);
        return isPackageInstalled("com.eg.android.AlipayGphone");
    }

    /**
     * A network that is still connecting counts as false here, whereas getNetworkType accepts
     * connecting networks.
     */
    public static boolean isNetworkConnected() {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) MovieSdk.getInstance().getContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
            return ni != null && ni.isConnected();
        } catch (Exception e) {
            LogUtils.logException(TAG, e);
            return false;
        }
    }

    /**
     * If a switch provider is set, its isEnabled() result is returned and the actual network is
     * never checked. Without one, the result is true only when the active network is TYPE_WIFI.
     */
    public static boolean isWifi() {
        Exist.b(Exist.a() ? 1 : 0);
        if (MovieSdk.getInstance().getSwitchProvider() != null)
            return MovieSdk.getInstance().getSwitchProvider().isEnabled();
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) MovieSdk.getInstance().getContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetInfo != null && (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI);
        } catch (Exception e) {
            LogUtils.logException(TAG, e);
            return false;
        }
    }

    /**
     * TextUtils.isEmpty covers both null and empty ids. Either case, or an exception such as a
     * missing phone permission, ends with the fixed fallback string.
     */
    @NonNull
    public static String getDeviceId2(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            TelephonyManager tm = (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = tm.getDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
        } catch (Exception e) {
            LogUtils.logException(TAG, e);
        }
        return "D1C91C6EA9E79D5";
    }

    /**
     * An empty or null subscriber id falls through to one fixed string, while an exception returns
     * a different fixed string.
     */
    @NonNull
    public static String getSubscriberId2(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm.getSubscriberId();
            if (!TextUtils.isEmpty(id)) {
                return id;
            }
        } catch (Exception e) {
            LogUtils.logException(TAG, e);
            return "D1C91C6EA9E79D5";
        }
        return "D1C91C6EA9E79D50";
    }


    /**
     * 获取当前联网的网络类型，如wifi，4g等
     *
     * @return 如果联网，返回值一定不为空
     */
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    @NonNull
    public static String getNetworkType() {
        Exist.b(Exist.a() ? 1 : 0);
        // Stays empty when there is no active network, when it is neither connected nor
        // connecting, or when a lookup throws.
        String netType = "";
        try {
            ConnectivityManager connMgr = (ConnectivityManager) MovieSdk.getInstance().getContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
                // Lower-casing with Locale.US keeps the comparison independent of the device
                // locale.
                String typeName = activeNetwork.getTypeName().toLowerCase(Locale.US);
                if ("wifi".equals(typeName)) {
                    netType = "wifi";
                } else {
                    // Every non-wifi network starts at 2g and keeps that value unless its subtype
                    // is listed below. An LTE subtype becomes 4g. An unlisted subtype such as GPRS
                    // stays 2g, and so does a non-mobile type whose subtype is unknown.
                    netType = "2g";
                    int subType = activeNetwork.getSubtype();
                    switch (subType) {
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_HSDPA: // 3g
                        case TelephonyManager.NETWORK_TYPE_HSPA: //  3g
                        case TelephonyManager.NETWORK_TYPE_HSUPA: // 3g
                        case TelephonyManager.NETWORK_TYPE_UMTS: //   3g
                        case TelephonyManager.NETWORK_TYPE_EVDO_0: // 3g
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:// 3g
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:// 3g
                        case TelephonyManager.NETWORK_TYPE_EHRPD: // 3g
                        case TelephonyManager.NETWORK_TYPE_HSPAP: // 3g
                            netType = "3g";
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE: // 4G
                            netType = "4g";
                            break;

                    }
                }
            }

        } catch (Exception e) {
            LogUtils.logException(TAG, e);
        }
        return netType;
    }


}
