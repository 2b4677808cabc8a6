/*
 * Provides static helpers for the current user id and for dynamically delivered bundles.
 * getUserId2 reads the id from the logging context and falls back to the H5 login provider.
 * isBundleExist2 and downloadBundleSilently wrap DynamicReleaseApi and turn any Throwable into a
 * logged false or a no-op. During a download, a context that implements ActivityResponsable shows
 * a progress dialog from onStart until onFinish, onFailed or onCancelled closes it.
 */
package com.alipay.mobile.beehive.video.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseApi;
import com.alipay.android.phone.mobilecommon.dynamicrelease.callback.DynamicReleaseCallback;
import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.nebula.provider.H5LoginProvider;
import com.alipay.mobile.nebula.util.H5Utils;

import java.util.List;

public class BundleUtil {
    /**
     * Returns the logging context's id when it is non-empty. Otherwise it returns the login
     * provider's id, or the original empty or null value when no provider is registered.
     */
    public static String getUserId2() {
        String userId = LoggerFactory.getLogContext().getUserId();
        if (TextUtils.isEmpty(userId)) {
            H5LoginProvider login = (H5LoginProvider) H5Utils.getProvider(H5LoginProvider.class.getName());
            if (login != null) {
                userId = login.getUserId();
            }
        }
        return userId;
    }

    /**
     * Any Throwable from the dynamic release API is swallowed and reported as false, so false
     * means either absent or unknown.
     */
    public static boolean isBundleExist2(final Context context, final String bundleName) {
        LogUtils.debug("BundleUtils", "isBundleExist, bundleName=" + bundleName);
        checkPackage();
        boolean ret = false;
        try {
            ret = DynamicReleaseApi.getInstance(context).isBundleExist(bundleName);
            LogUtils.verbose("BundleUtils", "isBundleExist, ret=" + ret);
        } catch (Throwable e) {
            LogUtils.debug("BundleUtils", "isBundleExist, exception occured!!");
        }
        return ret;
    }

    public static void downloadBundleSilently(final Context context, final String bundleName) {
        LogUtils.debug("BundleUtils", "downloadBundleSilently, bundleName=" + bundleName);
        try {
            // Each override calls super to keep the base callback's behavior. Dialog handling
            // applies only when the context is an ActivityResponsable, so a plain Context
            // downloads with no UI.
            DynamicReleaseApi.getInstance(context).requireBundle(bundleName, new DynamicReleaseCallback() {
                @Override
                public void onCancelled() {
                    super.onCancelled();
                    LogUtils.debug("BundleUtils", "onCancelled");
                    // The dialog is dismissed here on cancel, as in onFailed and onFinish.
                    if (context instanceof ActivityResponsable) {
                        ActivityResponsable responsable = (ActivityResponsable) context;
                        responsable.dismissProgressDialog();
                    }
                }

                @Override
                public void onFailed(int i, String s) {
                    super.onFailed(i, s);
                    LogUtils.debug("BundleUtils", "onFailed, code=" + i + ", msg=" + s);
                    if (context instanceof ActivityResponsable) {
                        ((ActivityResponsable) context).dismissProgressDialog();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    LogUtils.debug("BundleUtils", "onFinish");
                    if (context instanceof ActivityResponsable) {
                        ((ActivityResponsable) context).dismissProgressDialog();
                    }
                }

                @Override
                public void onStart(List<String> list, List<Long> list1, long l) {
                    LogUtils.debug("BundleUtils", "onStart, bundleNames=" + list + ", bundleSize=" + list1 + ", totalSize=" + l);
                    // The dialog opens only after the base onStart has run, and it carries a fixed
                    // message. It stays open until one of the three ending callbacks dismisses it.
                    super.onStart(list, list1, l);
                    if (context instanceof ActivityResponsable) {
                        ActivityResponsable responsable = (ActivityResponsable) context;
                        responsable.showProgressDialog("下载依赖库...", false, null);
                    }
                }
            });
        } catch (Throwable e) {
            // If the API call itself throws, the failure is only logged; no callback runs, so no
            // dialog is shown or left open.
            LogUtils.debug("BundleUtils", "downloadBundleSilently, exception occured!!");
        }
    }

    private static boolean checkPackage() {
        if (isAlipayPackage()) {
        }
        return false;
    }

    /**
     * Tests for a substring in the application package name, and returns false if reading the
     * package name throws.
     */
    private static boolean isAlipayPackage() {
        boolean isAlipay = false;
        try {
            isAlipay = LauncherApplicationAgent.getInstance().getApplicationContext().getPackageName()
                    .contains("AlipayGphone");
        } catch (Throwable e) {
            LogUtils.debug("BundleUtils", new Throwable("Record isAlipay exception.", e));
        }

        return isAlipay;
    }

}
