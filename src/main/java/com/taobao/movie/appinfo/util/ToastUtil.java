/*
 * Shows short or long toasts from anywhere. It takes its context from the top activity or the
 * application and picks a display route from two cloud filters read once at class load. Text
 * toasts normally use a MovieToastView, while devices matched by the brand filter get a plain text
 * toast or dialog instead. showToastView then picks either a centered system Toast or, for
 * filtered devices with notifications off, an overlay view or a ToastCompat hosted by a
 * FragmentActivity.
 */
package com.taobao.movie.appinfo.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.kit.ui.shape.ShapeBuilder;
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.utils.GrayThemeHelper;
import com.taobao.movie.android.commonui.utils.ToastCompat;
import com.taobao.movie.android.commonui.widget.MovieToastView;
import com.taobao.movie.android.commonui.wrapper.ToastHelper;
import com.taobao.movie.android.sdk.infrastructure.monitor.TPPGeneralMonitorPointKt;
import com.taobao.movie.android.utils.AuthorityUtil;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.LogUtil;
import com.taobao.movie.android.utils.ResHelper;
import com.youku.middlewareservice.provider.info.DeviceInfoProviderProxy;

public class ToastUtil {

    public static final int DEFAULT_FLAG = Toast.LENGTH_SHORT;


    /**
     * The last system toast, kept so it can be cancelled and replaced by a new one rather than
     * queued behind it.
     */
    private static Toast systemToast;
    private static ToastCompat compatToast;
    private static String brandFilter;
    private static String notificationOsFilter;

    static {
        // Read only here, so config changes after class load are not seen; the default "all" turns
        // device matching off for text toasts.
        brandFilter = Cornerstone.getCloudConfigProxy().getString("android_devices_brand", "all");
        notificationOsFilter = Cornerstone.getCloudConfigProxy().getString("toast_need_notification_os", "");
    }

    /**
     * Brand parts match as case-insensitive substrings of the device brand, and versions must
     * equal the OS version string exactly. For example, with "abc|9,xyz", brand "ABC-Phone"
     * matches on version "9" but not on "10", and brand xyz matches on any version. An empty
     * config, OS version or brand gives false.
     */
    private static boolean isDeviceMatched(String configs) {
        String model = DeviceInfoProviderProxy.getOSVersion();
        String brand = Build.getBRAND();
        if (TextUtils.isEmpty(configs) || TextUtils.isEmpty(model) || TextUtils.isEmpty(brand)) {
            return false;
        }
        String[] brands = configs.split(",");
        for (int i = 0; i < brands.length; i++) {
            // each entry is "brand|version|version..."
            String[] splits = brands[i].split("\\|");
            if (splits.length > 0) {
                // An empty entry between commas, or an empty brand part such as "|9", matches
                // every brand because every string contains "".
                if (brand.toLowerCase().contains(splits[0].toLowerCase())) {
                    if (splits.length == 1) {
                        return true;
                    }
                    for (int j = 1; j < splits.length; j++) {
                        if (model.equals(splits[j])) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Prefers the top activity and falls back to the application context; any exception is
     * reported to monitoring and gives null, which callers take to mean show nothing.
     */
    private static Context getContext() {
        Context applicationContext;
        try {
            applicationContext = Cornerstone.getAppInfoProxy().getTopActivity();
            if (applicationContext == null) {
                applicationContext = Cornerstone.getInstance().getApplication().getApplicationContext();
            }
        } catch (Exception e) {
            applicationContext = null;
            TPPGeneralMonitorPointKt.reportWithExtra("2400002");
        }
        return applicationContext;
    }


    public static void showCustomToast(@NonNull CharSequence text) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Builds a padded, rounded view with a gradient background and centered white 15sp text,
        // then sends it down the shared display route, always short.
        LinearLayout linearLayout = new LinearLayout(context);
        int paddingLeft = DisplayUtil.dpToPxInt(12f);
        linearLayout.setPadding(paddingLeft, DisplayUtil.dpToPxInt(7f),
                paddingLeft, DisplayUtil.dpToPxInt(9f));
        linearLayout.setBackground(
                ShapeBuilder.create().cornerRadius(DisplayUtil.dpToPx(6f))
                        .twoColorGradient(GradientDrawable.Orientation.RIGHT_LEFT, 0xFFFD8FB8, 0xFFF6AA54)
                        .build()
        );
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(15f);
        textView.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_white));
        textView.setGravity(Gravity.CENTER);
        linearLayout.addView(textView);
        // Gray theming needs an Activity, so toasts shown on the application context are not
        // grayed.
        if (context instanceof Activity) {
            GrayThemeHelper.INSTANCE.applyGrayToView((Activity) context, linearLayout);
        }
        showToastView(context, linearLayout, false);
    }

    public static void showToastByRes(@StringRes int msg) {
        showToastMessage(0, ResHelper.getString(msg), false);
    }

    public static void showToastByResWithArg(@StringRes int type, @StringRes int msgRes) {
        // type is passed through unchanged to MovieToastView.setData.
        String message = Cornerstone.getInstance().getApplication().getApplicationContext().getResources().getString(msgRes);
        showToastMessage(type, message, false);
    }

    /** A short text toast with no icon. */
    public static void showToast(String msg) {
        showToastMessage(0, msg, false);
    }

    public static void showToast(String msg, boolean isLong) {
        showToastMessage(0, msg, isLong);
    }

    public static void showToast(@StringRes int type, String msg, boolean isLong) {
        showToastMessage(type, msg, isLong);
    }

    public static void show(String msg) {
        showToastMessage(0, msg, false);
    }

    public static void show(@StringRes int type, String msg, boolean isLong) {
        showToastMessage(type, msg, isLong);
    }

    /**
     * c, f and g are aliases that, like show, only call showToastMessage.
     */
    public static void c(String msg) {
        showToastMessage(0, msg, false);
    }

    public static void f(@StringRes int type, String msg, boolean isLong) {
        showToastMessage(type, msg, isLong);
    }

    public static void g(@StringRes int type, String msg, boolean isLong) {
        showToastMessage(type, msg, isLong);
    }

    /** The icon (an icon-font string) above the text of msgRes. */
    public static void showIconToast(@StringRes int type, @StringRes int msgRes) {
        showToastByResWithArg(type, msgRes);
    }

    public static void showIconToast(@StringRes int type, String msg, boolean isLong) {
        showToastMessage(type, msg, isLong);
    }

    public static void showToastMessage(@StringRes int type, String msg, boolean isLong) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Devices listed in the filter get a plain text toast with no icon; with "all", or on
        // devices not listed, the MovieToastView path runs.
        if ("all".equals(brandFilter)) {
            final MovieToastView toast = new MovieToastView(context.getApplicationContext());
            toast.setData(type, msg);
            showToastView(context, toast, isLong);
        } else if (isDeviceMatched(brandFilter)) {
            // Above API 27 (O_MR1) a system text toast is used; on 27 and below ToastDialog shows
            // the text instead.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.O_MR1) {
                Toast.makeText(context, msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            } else {
                ToastDialog.show(context, msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            }
        } else {
            final MovieToastView toast = new MovieToastView(context.getApplicationContext());
            toast.setData(type, msg);
            showToastView(context, toast, isLong);
        }
    }

    /**
     * filter marks devices that need a non-system route when notifications are off: brands
     * containing either of two hard-coded names on OS version 9 or lower, or devices matched by
     * notificationOsFilter.
     */
    private static void showToastView(@NonNull Context activity, View toastView, boolean isLong) {
        boolean filter = false;
        String model = DeviceInfoProviderProxy.getOSVersion();
        String brand = Build.getBRAND();
        if (!TextUtils.isEmpty(brand) && (brand.toLowerCase().contains("huawei") || brand.toLowerCase().contains("honor"))
                && !TextUtils.isEmpty(model)) {
            try {
                // The OS version has to parse as a float: "9" and "8.1" set filter, "10" does not,
                // and "9.0.1" fails to parse and is skipped by the empty catch.
                float version = Float.parseFloat(model);
                if (version <= 9) {
                    filter = true;
                }
            } catch (NumberFormatException e) {
            }
        }
        if (!filter) {
            filter = isDeviceMatched(notificationOsFilter);
        }
        // When overlays are not allowed, only a FragmentActivity context can host ToastCompat, and
        // any other context shows nothing.
        if (filter && !AuthorityUtil.isNotificationEnabled(activity)) {
            if (AuthorityUtil.canDrawOverlays(activity)) {
                LogUtil.logDebug("ToastUtil", "doShowCustomToast");
                if (isLong) {
                    ToastHelper.showViewLong(toastView);
                } else {
                    ToastHelper.showView(toastView);
                }
            } else {
                if (activity instanceof FragmentActivity) {
                    FragmentActivity fragmentActivity = (FragmentActivity) activity;
                    try {
                        // Cancelling the previous compat toast leaves only the newest one on
                        // screen.
                        if (compatToast != null) {
                            compatToast.cancel();
                        }
                        compatToast = new ToastCompat(fragmentActivity);
                        compatToast.cancel();
                        compatToast.setView(toastView);
                        compatToast.setDuration(isLong ? Toast.LENGTH_LONG : DEFAULT_FLAG);
                        compatToast.show((FragmentActivity) activity);
                    } catch (Exception e) {
                        ToastHelper.logException(e);
                    }
                }
            }
        } else {
            LogUtil.logDebug("ToastUtil", "doShowSystemToast");
            try {
                if (systemToast != null) {
                    systemToast.cancel();
                }
                // Built on the application context each time; any failure is logged and the toast
                // is dropped.
                systemToast = new Toast(Cornerstone.getInstance().getApplication().getApplicationContext());
                systemToast.setView(toastView);
                // Centered on screen instead of the usual bottom position.
                systemToast.setGravity(Gravity.CENTER, 0, 0);
                systemToast.setDuration(isLong ? Toast.LENGTH_LONG : DEFAULT_FLAG);
                systemToast.show();
            } catch (Exception e) {
                ToastHelper.logException(e);
            }
        }

    }
}
