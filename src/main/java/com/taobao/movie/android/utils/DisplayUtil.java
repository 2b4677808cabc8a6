/*
 * Converts between dp and pixels, reports screen, bar and density sizes from the application
 * reached through Cornerstone, and greys an activity's content view or restores it. Most methods
 * first check $surgeonFlag with InstrumentAPI.support under their own key; when the key is
 * supported, they return whatever surgeon$dispatch gives instead of running the local code.
 * getDisplayMetrics is the shared source for the dp conversions and density, and each caller has
 * its own fallback for its null result. Heights and the top inset come from
 * DeviceInfoProviderProxy, while width comes from the default display's real size.
 */
package com.taobao.movie.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.youku.middlewareservice.provider.info.DeviceInfoProviderProxy;

public class DisplayUtil {
    /**
     * Checked per method key; a supported key sends that call's arguments through
     * surgeon$dispatch.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Calling setLayerType with a null paint removes the saturation filter that setGrayscale
     * attached to the content view. A destroyed activity is left alone, and the view step checks
     * its own dispatch key separately.
     */
    public static void resetLayerType(Activity activity) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "17")) {
            iSurgeon.surgeon$dispatch("17", new Object[]{activity});
        } else if (!activity.isDestroyed()) {
            View rootView = activity.findViewById(android.R.id.content);
            ISurgeon innerSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(innerSurgeon, "19")) {
                innerSurgeon.surgeon$dispatch("19", new Object[]{rootView});
            } else if (rootView != null) {
                rootView.setLayerType(0, null);
            }
        }
    }

    /**
     * applyDimension multiplies dp by the density, so 10 dp at density 3.0 gives 30.0 px. If
     * getDisplayMetrics returns null, the call throws, and the catch returns dp unchanged.
     */
    public static float dpToPx(float dp) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return ((Float) iSurgeon.surgeon$dispatch("4", new Object[]{Float.valueOf(dp)})).floatValue();
        }
        try {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
            return dp;
        }
    }

    /**
     * The cast truncates toward zero, so 10.5 dp at density 3.0 gives 31.5 and then 31. On failure
     * the dp value itself is truncated.
     */
    public static int dpToPxInt(float dp) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return ((Integer) iSurgeon.surgeon$dispatch("7", new Object[]{Float.valueOf(dp)})).intValue();
        }
        try {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
            return (int) dp;
        }
    }

    /**
     * A null context falls back to the application context. The theme attribute is resolved in
     * that context and converted to whole pixels with that context's display metrics.
     */
    public static int getActionBarHeight(Context context) {
        Context themedContext;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            return ((Integer) iSurgeon.surgeon$dispatch("14", new Object[]{context})).intValue();
        }
        if (context == null) {
            themedContext = Cornerstone.INSTANCE.getApplication().getApplicationContext();
        } else {
            themedContext = context;
        }
        TypedValue typedValue = new TypedValue();
        themedContext.getTheme().resolveAttribute(16843499, typedValue, true);
        return TypedValue.complexToDimensionPixelSize(typedValue.data, themedContext.getResources().getDisplayMetrics());
    }

    /**
     * 2.0 is the fallback when the metrics are unavailable, so callers always get a non-zero
     * density.
     */
    public static float getScreenDensity() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Float) iSurgeon.surgeon$dispatch("1", new Object[0])).floatValue();
        }
        DisplayMetrics displayMetrics = getDisplayMetrics();
        return displayMetrics != null ? displayMetrics.density : 2.0f;
    }

    public static int getScreenWidth() {
        try {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "11")) {
                return ((Integer) iSurgeon.surgeon$dispatch("11", new Object[0])).intValue();
            }
            // Any failure while reading the display, such as no application yet, gives a width of
            // 0.
            try {
                Display display = ((WindowManager) Cornerstone.INSTANCE.getApplication().getSystemService("window")).getDefaultDisplay();
                android.graphics.Point outSize = new android.graphics.Point();
                // real display size, read through the security SDK's replacement wrappers
                com.alibaba.wireless.security.aopsdk.replace.android.view.Display.getRealSize(display, outSize);
                return com.alibaba.wireless.security.aopsdk.replace.android.graphics.Point.getx(outSize);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Any exception while reaching the application's resources is printed and turned into null.
     * dpToPx, dpToPxInt, getScreenDensity and pxToDp each handle that null differently.
     */
    @Nullable
    public static DisplayMetrics getDisplayMetrics() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (DisplayMetrics) iSurgeon.surgeon$dispatch("2", new Object[0]);
        }
        try {
            return Cornerstone.INSTANCE.getApplication().getResources().getDisplayMetrics();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int getStatusBarHeight() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "10") ? ((Integer) iSurgeon.surgeon$dispatch("10", new Object[0])).intValue() : DeviceInfoProviderProxy.getStatusBarHeight();
    }

    /**
     * Unlike getScreenWidth, the height comes from DeviceInfoProviderProxy rather than from the
     * display's real size.
     */
    public static int getScreenHeight() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "9") ? ((Integer) iSurgeon.surgeon$dispatch("9", new Object[0])).intValue() : DeviceInfoProviderProxy.getScreenHeight();
    }

    public static int getNavigationBarHeight() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            return ((Integer) iSurgeon.surgeon$dispatch("13", new Object[0])).intValue();
        }
        Resources resources = Cornerstone.INSTANCE.getApplication().getResources();
        // The system dimen is looked up by name at run time. getIdentifier returns 0 when the
        // dimen isn't defined, and the method then reports 0.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Returns width over height as a float, so 1080 / 2340 ≈ 0.4615. Only an exception from either
     * size gives 0.0. A height of 0 does not throw in float division; it yields Infinity or NaN.
     */
    public static float getScreenAspectRatio() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return ((Float) iSurgeon.surgeon$dispatch("3", new Object[0])).floatValue();
        }
        float numerator;
        int denominator;
        try {
            numerator = getScreenWidth();
            denominator = getScreenHeight();
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0f;
        }
        return numerator / denominator;
    }

    public static int getDeviceTopInset() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "12") ? ((Integer) iSurgeon.surgeon$dispatch("12", new Object[0])).intValue() : DeviceInfoProviderProxy.getDeviceTopInset();
    }

    public static boolean isLandscape() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "15")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("15", new Object[0])).booleanValue();
        }
        // Reads the application's configuration, not that of any particular activity.
        return Cornerstone.INSTANCE.getApplication().getResources().getConfiguration().orientation == 2;
    }

    /**
     * Greying the content view greys everything the activity's layout draws. Destroyed activities
     * are skipped.
     */
    public static void setActivityGrayscale(Activity activity) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "16")) {
            iSurgeon.surgeon$dispatch("16", new Object[]{activity});
        } else if (!activity.isDestroyed()) {
            setGrayscale(activity.findViewById(android.R.id.content));
        }
    }

    /**
     * A color matrix with saturation 0 maps each color to grey. Attached as the paint of the
     * view's layer, it applies to everything the view draws, including its children. A null view
     * does nothing, and failures are swallowed.
     */
    public static void setGrayscale(View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "18")) {
            iSurgeon.surgeon$dispatch("18", new Object[]{view});
        } else if (view != null) {
            try {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
                android.graphics.ColorMatrix cm = new android.graphics.ColorMatrix();
                cm.setSaturation(0.0f);
                paint.setColorFilter(new ColorMatrixColorFilter(cm));
                view.setLayerType(2, paint);
            } catch (Exception e) {
                e.toString();
            }
        }
    }

    /**
     * Divides by the density, so 90 px at density 3.0 gives 30.0 dp. With no metrics or a zero
     * density, px is returned as is instead of dividing by zero.
     */
    public static float pxToDp(int px) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return ((Float) iSurgeon.surgeon$dispatch("5", new Object[]{Integer.valueOf(px)})).floatValue();
        }
        try {
            DisplayMetrics displayMetrics = getDisplayMetrics();
            return (displayMetrics == null || displayMetrics.density == 0.0f) ? px : (float) (px / displayMetrics.density);
        } catch (Exception e) {
            e.printStackTrace();
            return (float) px;
        }
    }

    // Other names callers use for the conversions and sizes above.

    public static int dp2px(float dp) {
        // The int aliases truncate like dpToPxInt, while the float aliases below keep the
        // fraction.
        return dpToPxInt(dp);
    }

    public static int dip2px(float dp) {
        return dpToPxInt(dp);
    }

    public static int dp2pxInt(float dp) {
        return dpToPxInt(dp);
    }

    public static float dp2pxFloat(float dp) {
        return dpToPx(dp);
    }

    public static float dip2pxFloat(float dp) {
        return dpToPx(dp);
    }

    public static float dpToPxFloat(float dp) {
        return dpToPx(dp);
    }

    public static int getDeviceWidth() {
        return getScreenWidth();
    }

    public static int getDeviceHeight() {
        return getScreenHeight();
    }

    public static float getDensity() {
        return getScreenDensity();
    }
}
