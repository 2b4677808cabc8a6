/*
 * Shows toasts on the top activity, or on the application context when no activity is tracked. It
 * chooses among a platform text toast, a custom MovieToastView and a gradient view. showToast
 * reads the remote "android_devices_brand" filter: "all", the default, always takes the
 * custom-view path, a matching brand and version entry takes the platform text path, and anything
 * else takes the custom view. showViewToast then decides how a view is displayed. Devices that are
 * flagged and lack notification permission get an overlay or a ToastCompat on the activity; all
 * others get a centered system Toast. Both filters are read once when the class loads, and the
 * last system and compat toasts are kept statically so a new one cancels the previous one first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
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

import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.utils.GrayThemeHelper;
import com.taobao.movie.android.commonui.utils.ToastCompat;
import com.taobao.movie.android.commonui.widget.MovieToastView;
import com.taobao.movie.appinfo.util.ToastDialog;

public class ToastHelper2 {

    public static final int DEFAULT_DURATION = Toast.LENGTH_SHORT;
    private static Toast systemToast;
    private static ToastCompat customToast;

    /**
     * Read once in the static initializer and not re-read afterwards.
     */
    private static String toastBrandFilter = AppEntry.getConfig().getString("android_devices_brand", "all");

    /**
     * 用于适配特殊手机，因为部分品牌存在版本限定，所以这里不是单纯判断终端类型
     * 配置格式：品牌|版本|版本,品牌|版本
     */
    private static boolean matchesBrandList(String brands) {
        String osRelease = DisplayUtils.getOsVersion();
        String brand = Build.getBRAND();
        // Any empty piece makes the match fail, so an empty filter never matches any device.
        if (TextUtils.isEmpty(brands) || TextUtils.isEmpty(osRelease) || TextUtils.isEmpty(brand)) {
            return false;
        }
        // Example filter "brandA|10|11,brandB". A device with brand "BrandA-X" and OS "11" matches
        // the first entry by case-insensitive substring, fails on "10", then equals "11" and
        // returns true. Any version of a brandB device matches.
        String[] brandOsPairs = brands.split(",");
        for (int i = 0; i < brandOsPairs.length; i++) {
            // An entry made only of pipes, such as "|", splits to an empty array and is skipped.
            // An empty entry between two commas splits to [""], and that empty brand is contained
            // in every brand, so it matches any device.
            String[] pair = brandOsPairs[i].split("\\|");
            //格式错误，跳过本项
            if (pair.length == 0) {
                continue;
            }
            //品牌存在
            if (brand.toLowerCase().contains(pair[0].toLowerCase())) {
                //只比较品牌，忽略版本
                if (pair.length == 1) {
                    return true;
                }
                for (int j = 1; j < pair.length; j++) {
                    // Versions compare by exact string equality, so "11" does not match "11.0".
                    if (osRelease.equals(pair[j])) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Falls back to the application context when no activity is tracked. Any exception is reported
     * under a fixed error code and null is returned, which every caller treats as "show nothing".
     */
    private static Context getTopContext() {
        Context topActivity = null;
        try {
            topActivity = AppEntry.getActivityTracker().getTopActivity();
            if (topActivity == null) {
                topActivity = AppEntry.INSTANCE.getApplication().getApplicationContext();
            }
        } catch (Exception e) {
            ErrorCodeTracker.track("2400002");
        }
        return topActivity;
    }

    public static void showGradientToast(@NonNull CharSequence text) {
        Context context = getTopContext();
        if (context == null) {
            return;
        }
        // Padding is 12dp on the left and right, 7dp on top and 9dp on the bottom, converted to
        // pixels.
        int pd17 = DensityUtil.dp2px(12.0F);
        int pt7 = DensityUtil.dp2px(7.0F);
        int pb9 = DensityUtil.dp2px(9.0F);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setPadding(pd17, pt7, pd17, pb9);
        // Rounded 6dp corners with a right-to-left gradient between two fixed ARGB colors.
        Drawable drawable = ShapeBuilder.create().cornerRadius(DensityUtil.dp2pxFloat(6.0F)).gradient(GradientDrawable.Orientation.RIGHT_LEFT, 0xfffd8fb8, 0xfff6aa54).build();
        linearLayout.setBackground(drawable);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(15.0F);
        textView.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_white));
        textView.setGravity(Gravity.CENTER);

        linearLayout.addView(textView);

        // Gray styling is applied only when the top context is an Activity. With the
        // application-context fallback, the view is left as built.
        if (context instanceof Activity) {
            GrayThemeHelper.INSTANCE.applyGrayToView((Activity) context, linearLayout);
        }
        // The gradient toast always uses the short duration.
        showViewToast(context, linearLayout, false);
    }

    /** The same as showToast. */
    public static void show(@StringRes int titleResId, CharSequence text, boolean longDuration) {
        showToast(titleResId, text, longDuration);
    }

    public static void showResToast(@StringRes int res) {
        // Passes 0 as the title resource id and uses the short duration.
        showToast(0, ResourceUtils.getString(res), false);
    }

    public static void showResToastWithTitle(@StringRes int title, @StringRes
            int message) {
        // Unlike showResToast, the message is resolved directly from the application's resources
        // instead of through ResourceUtils.
        String msg = AppEntry.INSTANCE.getApplication().getApplicationContext().getResources().getString(message);
        showToast(title, msg, false);
    }

    public static void showToast(@StringRes int titleResId, CharSequence text, boolean longDuration) {
        Context context = getTopContext();
        if (context == null) {
            return;
        }
        //品牌cfg为all时，所有场景展示自定义view toast
        if ("all".equals(toastBrandFilter)) {
            // The view is built on the application context, while showViewToast still receives the
            // top context for its permission checks.
            MovieToastView movieToastView = new MovieToastView(context.getApplicationContext());
            movieToastView.setData(titleResId, text);
            showViewToast(context, movieToastView, longDuration);
            return;
        }
        //匹配品牌cfg，是则系统toast，否则自定义toast
        if (matchesBrandList(toastBrandFilter)) {
            //android P及以上直接用系统toast，以下用ToastDialog
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.O_MR1) {
                // O_MR1 is API 27, so this branch covers API 28 and up.
                Toast.makeText(context, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            } else {
                ToastDialog.show(context, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            }
        } else {
            //不匹配品牌cfg，显示自定义view toast
            MovieToastView movieToastView = new MovieToastView(context.getApplicationContext());
            movieToastView.setData(titleResId, text);
            showViewToast(context, movieToastView, longDuration);
        }
    }

    /**
     * Defaults to empty, which matchesBrandList rejects. Without remote config, only the
     * OS-version rule below can flag a device.
     */
    private static String notificationOsFilter = AppEntry.getConfig().getString("toast_need_notification_os", "");

    private static void showViewToast(@NonNull Context context, View view, boolean flag) {
        String osRelease = DisplayUtils.getOsVersion();
        String brand = Build.getBRAND();
        // Flags devices whose brand contains either of two hard-coded substrings, checked
        // case-insensitively, and whose OS version string is non-empty.
        boolean isHuawei = !TextUtils.isEmpty(brand) && (brand.toLowerCase().contains("huawei") || brand.toLowerCase().contains("honor")) && !TextUtils.isEmpty(osRelease);
        boolean hit = false;
        if (isHuawei) {
            // "9" and "8.1" parse within range and hit, while "10" does not. A value like "9.0.1"
            // throws NumberFormatException and counts as no hit.
            try {
                // 华为/荣耀系统版本9及以下直接命中
                hit = Float.parseFloat(osRelease) <= 9;
            } catch (NumberFormatException numberFormatException) {
                hit = false;
            }
        }
        // Devices not caught by the version rule can still be flagged by the remote notification
        // filter.
        if (!hit) {
            hit = matchesBrandList(notificationOsFilter);
        }
        // 命中且通知权限未开启时，显示自定义toast
        if (hit && !PermissionUtils.isNotificationEnabled(context)) {
            //有悬浮窗权限时，通过悬浮窗显示
            if (PermissionUtils.canDrawOverlays(context)) {
                Logger.log("su3", "doShowCustomToast");
                // flag chooses long or short duration on every path of this method.
                if (flag) {
                    ToastHelper.showLongViewToast(view);
                } else {
                    ToastHelper.showViewToast(view);
                }
                return;
            }
            // Without overlay permission, only a FragmentActivity can show the compat toast. Any
            // other context, such as the application fallback, shows nothing and returns.
            if (context instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) context;
                try {
                    if (customToast != null) {
                        customToast.cancel();
                    }
                    customToast = new ToastCompat(activity);
                    customToast.cancel();
                    customToast.setView(view);
                    customToast.setDuration(flag ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                    customToast.show(activity);
                } catch (Exception e) {
                    // Failures are logged and swallowed, so callers never see an exception from
                    // here.
                    ToastHelper.logException(e);
                }
            }
            return;
        }
        Logger.log("su3", "doShowSystemToast");
        try {
            if (systemToast != null) {
                systemToast.cancel();
            }
            // Uses the application context rather than the passed one. The toast is kept
            // statically so the next call can cancel it before showing another.
            systemToast = new Toast(AppEntry.INSTANCE.getApplication().getApplicationContext());
            systemToast.setView(view);
            systemToast.setGravity(Gravity.CENTER, 0, 0);
            systemToast.setDuration(flag ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            systemToast.show();
        } catch (Exception e) {
            ToastHelper.logException(e);
        }
    }
}
