/*
 * Static helpers for Android UI work: screen measurements, conversion between px, dp and sp,
 * RenderScript blurring of bitmaps and view snapshots, status bar and navigation bar handling,
 * rounded outlines and elevation, popup dimming, and TextView compound drawables. Measured sizes
 * are kept in public static fields such as screenRealHeight and screenHeight, which other code can
 * read once the getters have filled them. View snapshots go from the drawing cache into the
 * private blurBitmap, which shrinks the image, blurs it and returns a new bitmap. Status bar
 * changes depend on isTransparentStatusBar, which combines the API level with isXiaomiDevice and
 * the version read by getXiaomiVersion.
 */
package com.youku.arch.v3.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Environment;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.youku.middlewareservice.provider.info.AppInfoProviderProxy;

import java.lang.reflect.Method;
import java.util.regex.Pattern;

public final class UIUtils {
    private static final String TAG = "OneArch.UIUtils";

    public static final int ARGS_SKIN = 0;

    public static final int ARGS_APPLE = 1;

    /** The path of cached data. */
    public static String URLCacheDataPath = null;
    static {
        try {
            // Built once when the class loads. If reading external storage throws, the exception
            // is printed and the path stays null, so readers must handle null.
            URLCacheDataPath = Environment.getExternalStorageDirectory().getPath() + "/one/cacheData/";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The regular expression pattern. */
    static Pattern pattern = Pattern.compile("\\.");

    /** The height of toolbar. */
    public static int toolbarHeight;

    /** The height of title bar. */
    public static int titlebarHeight;

    /** The real height of screen. */
    public static int screenRealHeight = -1;

    /** The real width of screen. */
    public static int screenRealWidth = -1;

    /** The height of screen. */
    public static int screenHeight = -1;

    private static final int[] edge = new int[2];

    private static final Rect scrollBounds = new Rect();

    private static final Rect globeRect = new Rect();

    private static Rect localRect = new Rect();

    /**
     * Refreshes screenRealWidth and screenRealHeight, for example after the display changes.
     * screenHeight is not reset here and keeps its first cached value.
     */
    public static void resetRealWidthHeight(Context context) {
        getScreenRealWidth(context);
        getScreenRealHeight(context);
    }

    /**
     * Always queries the display rather than the cached field, then stores the result in
     * screenRealHeight. From API 17 getRealMetrics includes system decorations such as the status
     * and navigation bars. Older versions fall back to getMetrics, which reports only the area the
     * app can use.
     */
    public static int getScreenRealHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(displayMetrics);
        } else {
            display.getMetrics(displayMetrics);
        }
        screenRealHeight = displayMetrics.heightPixels;
        return screenRealHeight;
    }

    /**
     * Measured lazily, once, with getMetrics, which leaves out system decorations, so the value
     * can be smaller than getScreenRealHeight. The first caller's context and orientation fix the
     * cached value.
     */
    public static int getScreenHeight(Context context) {
        if (screenHeight == -1) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            screenHeight = displayMetrics.heightPixels;
        }
        return screenHeight;
    }

    /**
     * Works like getScreenRealHeight but for width, storing the result in screenRealWidth.
     */
    public static int getScreenRealWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(displayMetrics);
        } else {
            display.getMetrics(displayMetrics);
        }
        screenRealWidth = displayMetrics.widthPixels;
        return screenRealWidth;
    }

    /**
     * Picks how many tags fit from the screen width in pixels, giving up one slot when a genre
     * also needs room, except on the widest screens. Width 720 with withGenre gives 2 - 1 = 1,
     * width 480 with withGenre gives 0, and width 1080 gives 3 whether or not withGenre is set.
     */
    public static int getMaxTagCount(Context context, boolean withGenre) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int tagCount = 0;
        if (screenWidth <= 480) {
            tagCount = 1 - (withGenre ? 1 : 0);
        } else if (screenWidth > 480 && screenWidth < 800) {
            tagCount = 2 - (withGenre ? 1 : 0);
        } else if (screenWidth >= 800 && screenWidth <= 1024) {
            tagCount = 3 - (withGenre ? 1 : 0);
        } else {
            tagCount = 3;
        }
        return tagCount;
    }

    /**
     * Returns false only when the view's visible on-screen rectangle is at least as large as its
     * measured size. A 300x200 view that shows a 300x120 rect counts as covered.
     * getGlobalVisibleRect returning false (fully off screen) and any exception, including a null
     * view, also give true.
     */
    public static boolean isCover(View view) {
        boolean isCover = true;
        try {
            Rect globalRect = new Rect();
            if (view.getGlobalVisibleRect(globalRect)) {
                if (globalRect.width() >= view.getMeasuredWidth() && globalRect.height() >= view.getMeasuredHeight()) {
                    isCover = false;
                }
            }
        } catch (Exception e) {
            if (AppInfoProviderProxy.isDebuggable()) {
                LogUtil.e(TAG, e.getLocalizedMessage());
            }
        }
        return isCover;
    }

    /**
     * Looks up the framework status_bar_height dimension by name. If the lookup fails, for example
     * because the identifier is 0 and getDimensionPixelSize throws, the exception is swallowed and
     * 0 is returned.
     */
    public static int getStatusBarHeight(Context activity) {
        Resources resources = activity.getResources();
        int height = 0;
        try {
            height = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
        } catch (Exception ignore) { }
        return height;
    }

    /**
     * A height or width of zero or less leaves that dimension unchanged. The view must already
     * have layout params, because they are changed in place. The scale type is always set to
     * FIT_XY, so the image stretches to fill the new box.
     */
    public static void setImageViewSize(ImageView imageView, int height, int width) {
        if (height > 0) {
            imageView.getLayoutParams().height = height;
        }
        if (width > 0) {
            imageView.getLayoutParams().width = width;
        }
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /**
     * A null bitmap returns null at once. Otherwise the private blurBitmap shrinks the bitmap by
     * radiusScale and runs the given number of blur passes before the result is wrapped in a
     * drawable.
     */
    public static Drawable blurBitmap2Drawable(Bitmap sentBitmap, Context context, float radius, int iteration,
                                               int radiusScale) {
        return sentBitmap == null ? null : bitmap2Drawable(blurBitmap(sentBitmap, context, radius, iteration, radiusScale));
    }

    public static Drawable bitmap2Drawable(Bitmap sentBitmap) {
        return new BitmapDrawable(sentBitmap);
    }

    /**
     * Divides by the display density and adds 0.5 before truncating, which rounds non-negative
     * values to the nearest whole number: 100 px at density 3.0 gives 33.33 + 0.5, truncated to 33
     * dp.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * A null context gives 0. Otherwise multiplies by the density and rounds half up for
     * non-negative input: 16 dp at density 2.75 gives 44.0 + 0.5, truncated to 44 px.
     */
    public static int dp2px(Context context, float dpValue) {
        if (context == null) {
            return 0;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Uses the platform conversion, which applies the scaled density and so includes the user's
     * font size setting. The float result is truncated, not rounded. A null context gives 0.
     */
    public static int sp2px(Context context, float spValue) {
        if (context == null) {
            return 0;
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources()
                .getDisplayMetrics());
    }

    /**
     * Treats pxValue as a design size and turns it into device pixels through dp2px, with a factor
     * chosen by densityDpi. Below 600 dpi the value is halved, so 100 at 480 dpi (density 3.0)
     * becomes 50 dp and then 150 px. From 600 to 719 dpi it is halved and then multiplied by 1.2,
     * so 100 becomes 60 dp. At 720 dpi and above it is used as dp unchanged. Input of zero or
     * less, a null context or a densityDpi of zero or less gives 0.
     */
    public static int getRealPxInScreen(Context context, int pxValue) {
        if (pxValue > 0 && context != null) {
            int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
            if (densityDpi > 0 && densityDpi < 600) {
                return dp2px(context, ((float) pxValue) / 2f);
            } else if (densityDpi >= 600 && densityDpi < 720) {
                return dp2px(context, ((float) pxValue) / 2f * 1.2f);
            } else if (densityDpi >= 720) {
                return dp2px(context, pxValue);
            } else {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Snapshots the view through its drawing cache on a white background, then blurs it at radius
     * 25 with 3 passes at half size. If no cache bitmap is produced, it draws the view into a
     * full-size ARGB_8888 bitmap and returns that snapshot without blurring it. A null view gives
     * null, and so does any exception or OutOfMemoryError, which is only logged.
     */
    public static Bitmap getBlurBitmapFromView(View rootView) {
        if (rootView == null)
            return null;
        Bitmap bitmap = null;
        try {
            rootView.setDrawingCacheBackgroundColor(Color.WHITE);
            rootView.setDrawingCacheQuality(1048576);
            rootView.setDrawingCacheEnabled(true);

            // getDrawingCache can return a bitmap only after the cache is enabled and built. It
            // can still return null, and that case takes the fallback branch below.
            rootView.buildDrawingCache(true);
            Bitmap drawingCache = rootView.getDrawingCache();
            if (drawingCache != null) {
                bitmap = UIUtils.blurBitmap(drawingCache, rootView.getContext(), 25f, 3,
                        2);
                if (AppInfoProviderProxy.isDebuggable())
                    LogUtil.d(TAG, "blurBitmap==null-->"+(bitmap==null));
            }
            else {
                // createBitmap throws when the width or height is zero, so a view that has not
                // been laid out ends in the catch block and the method returns null.
                bitmap = Bitmap
                        .createBitmap(rootView.getWidth(), rootView.getHeight(),
                                Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmap);
                rootView.draw(canvas);
            }
            rootView.setDrawingCacheEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
            if (AppInfoProviderProxy.isDebuggable()) {
                LogUtil.d(TAG, "getBlurBitmapFromView exception, " + e.getMessage());
            }
        }catch (OutOfMemoryError e){
            e.printStackTrace();
            if (AppInfoProviderProxy.isDebuggable()) {
                LogUtil.d(TAG, "getBlurBitmapFromView OutOfMemoryError, " + e.getMessage());
            }
        }
        return bitmap;
    }

    /**
     * Follows the same flow as getBlurBitmapFromView, but fills the drawing cache background with
     * the given color instead of white. That color shows through transparent parts of the view
     * before the blur.
     */
    public static Bitmap getBlurBitmapFromViewColor(View rootView, int color) {
        if (rootView == null)
            return null;
        Bitmap bitmap = null;
        try {
            rootView.setDrawingCacheBackgroundColor(color);
            rootView.setDrawingCacheQuality(1048576);
            rootView.setDrawingCacheEnabled(true);

            rootView.buildDrawingCache(true);
            Bitmap drawingCache = rootView.getDrawingCache();
            if (drawingCache != null) {
                bitmap = UIUtils.blurBitmap(drawingCache, rootView.getContext(), 25f, 3,
                        2);
                if (AppInfoProviderProxy.isDebuggable())
                    LogUtil.d(TAG, "blurBitmap==null-->" + (bitmap == null));
            } else {
                bitmap = Bitmap
                        .createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmap);
                rootView.draw(canvas);
                if (drawingCache != null) {
                    bitmap = UIUtils.blurBitmap(drawingCache, rootView.getContext(), 25f, 5,
                            2);
                }
            }
            rootView.setDrawingCacheEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
            if (AppInfoProviderProxy.isDebuggable()) {
                LogUtil.d(TAG, "getBlurBitmapFromView exception, " + e.getMessage());
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            if (AppInfoProviderProxy.isDebuggable()) {
                LogUtil.d(TAG, "getBlurBitmapFromView OutOfMemoryError, " + e.getMessage());
            }
        }
        return bitmap;
    }

    /**
     * Shrinks the source by radiusScale, then runs the given number of passes of the RenderScript
     * intrinsic blur at the given radius. The intrinsic accepts radii only up to 25, so blurring a
     * smaller bitmap and running several passes give a wider effective blur. A 1080x1920 source
     * with radiusScale 2 gives a 540x960 result. radiusScale must not be zero, because the integer
     * division below would throw. Below API 17 the source bitmap itself is returned unchanged.
     */
    private static Bitmap blurBitmap(Bitmap sentBitmap, Context context, float radius, int iteration,
                                     int radiusScale) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return sentBitmap;
        }

        int width = sentBitmap.getWidth() / radiusScale;
        int height = sentBitmap.getHeight() / radiusScale;

        Matrix matrix = new Matrix();
        matrix.setScale(1 / (float) radiusScale, 1 / (float) radiusScale);
        // The matrix scales the image while it is copied, giving a new bitmap that is the blur
        // input and, at the end, the returned result.
        final Bitmap bitmapScale = Bitmap.createBitmap(sentBitmap, 0, 0, sentBitmap.getWidth(),
                sentBitmap.getHeight(), matrix, false);

        RenderScript rs = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(rs, bitmapScale, Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT);
        // output uses the same type as input, so the two allocations can swap roles between
        // passes.
        Allocation output = Allocation.createTyped(rs, input.getType());
        Element element = Element.U8_4(rs);
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, element);
        script.setRadius(radius);

        // Each pass blurs input into output, then the two are swapped
        int count = 0;
        for (; count < iteration; count++) {
            script.setInput(input);
            script.forEach(output);
            Allocation temp = output;
            output = input;
            input = temp;
        }

        // After the last swap the newest result is in input, so input is copied back. With
        // iteration 0 no pass runs, and the shrunken but unblurred bitmap is returned.
        input.copyTo(bitmapScale);
        // From API 23 this releases every RenderScript context in the process, not only rs. Older
        // versions destroy only this one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RenderScript.releaseAllContexts();
        } else {
            rs.destroy();
        }

        output.destroy();
        output.getElement().destroy();
        element.destroy();
        script.destroy();
        input.destroy();
        return bitmapScale;
    }

    /**
     * A public single-pass variant. It resizes the image by scale (a 1000x500 image at 0.25
     * becomes 250x125), blurs it once at radius, which the intrinsic accepts only above 0 and up
     * to 25, and returns the blurred bitmap. Below API 17 the original image is returned unscaled.
     */
    public static Bitmap blurBitmap(Context context, Bitmap image, float scale, float radius) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return image;
        }
        int width = Math.round(image.getWidth() * scale);
        int height = Math.round(image.getHeight() * scale);

        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height, false);
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        RenderScript rs = RenderScript.create(context);
        // Blur Script.
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        theIntrinsic.setRadius(radius);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);

        tmpOut.destroy();
        tmpOut.getElement().destroy();
        tmpIn.destroy();
        theIntrinsic.destroy();
        rs.destroy();
        return outputBitmap;
    }

    /**
     * Set view margin
     * @param view view has margin
     */
    public static void setViewMargin(View view, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        // The cast needs the view's layout params to be MarginLayoutParams or a subclass of it.
        // Any other type throws ClassCastException.
        ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        // The params are set again only when a margin actually changes, because setLayoutParams
        // requests a new layout pass. Repeated calls with the same values therefore cause no
        // layout work.
        if (marginLayoutParams.leftMargin != leftMargin ||
                marginLayoutParams.topMargin != topMargin ||
                marginLayoutParams.rightMargin != rightMargin ||
                marginLayoutParams.bottomMargin != bottomMargin) {
            marginLayoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
            view.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * Removes the trailing dot from SPMAB.
     */
    public static String getSPMABWithoutDot(String SPMAB) {
        // Removes only one trailing dot: "a.b." becomes "a.b", while "a.b.." becomes "a.b.". Null
        // and strings with no trailing dot are returned as given.
        if (SPMAB != null && SPMAB.endsWith(".")) {
            SPMAB = SPMAB.substring(0, SPMAB.length() - 1);
        }

        return SPMAB;
    }

    /**
     * True on API 21 and above, unless isXiaomiDevice reports true and the version from
     * getXiaomiVersion is below 9. The "V" is stripped before parsing, so "V10" becomes 10 and
     * passes the check.
     */
    public static boolean isTransparentStatusBar() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (!isXiaomiDevice() ||
                    TypeConverter.parseInt(getXiaomiVersion().replace("V", ""), 9) >= 9) {
                return true;
            }
        }
        return false;
    }

    public static boolean isXiaomiDevice() {
        return "Xiaomi".equals(Build.MANUFACTURER);
    }

    /**
     * Reads a system property by calling the hidden android.os.SystemProperties.get(String)
     * through reflection. Any failure is printed and the empty string is returned.
     */
    public static String getXiaomiVersion() {
        String miuiVersion = "";
        try {
            Class sysClass = Class.forName("android.os.SystemProperties");
            Method getMethod = sysClass.getMethod("get", String.class);
            miuiVersion = (String) getMethod.invoke(sysClass, "ro.miui.ui.version.name");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return miuiVersion;
    }

    /**
     * Acts only on an activity that is not finishing, and only when isTransparentStatusBar allows
     * it. The translucent flag is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added because
     * the window paints the setStatusBarColor color only with those flags. The light icon mode is
     * applied only from API 23, where the light status bar flag exists. Any Throwable is swallowed
     * and logged in debug builds.
     */
    public static void setStatusBarColor(Activity activity, int color, boolean setLightMode) {
        try {
            if (activity != null && !activity.isFinishing()) {
                if (isTransparentStatusBar() && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    activity.getWindow().setStatusBarColor(color);
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        setLightStatusBar(activity, setLightMode);
                    }
                }
            }
        } catch (Throwable e) {
            if (AppInfoProviderProxy.isDebuggable()) {
                LogUtil.e(TAG, "setStatusBarColor err: " + e.getMessage());
            }
        }
    }

    /**
     * Sets or clears only the light status bar bit and keeps every other system UI visibility flag
     * already on the decor view. This lets dark icons be switched on or off without undoing layout
     * flags set elsewhere.
     */
    public static void setLightStatusBar(Activity activity, boolean setLightMode) {
        try {
            if (activity != null && !activity.isFinishing()) {
                View decor = activity.getWindow().getDecorView();
                int ui = decor.getSystemUiVisibility();
                if (setLightMode)
                    ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                else
                    ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decor.setSystemUiVisibility(ui);
            }
        } catch (Throwable e) {
            if (AppInfoProviderProxy.isDebuggable()) {
                LogUtil.e(TAG, "setLightStatusBar err: " + e.getMessage());
            }
        }
    }

    /**
     * Lets content lay out under a transparent status bar. setSystemUiVisibility replaces the
     * whole flag set with LAYOUT_FULLSCREEN, so a light status bar bit set earlier is cleared.
     * Call setLightStatusBar afterwards if dark icons are wanted. Errors are swallowed and logged
     * only in debug builds.
     */
    public static void setStatusBarFullScreen(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            // Only applies when the status bar can be made transparent
            if (UIUtils.isTransparentStatusBar()) {
                Window window = activity.getWindow();

                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.setStatusBarColor(Color.TRANSPARENT);
                }
                if (AppInfoProviderProxy.isDebuggable())
                    LogUtil.d(TAG, "set status bar params " + Build.MANUFACTURER + " -- " + Build.MODEL);
            }
        } catch (Throwable e) {
            if (AppInfoProviderProxy.isDebuggable()) {
                LogUtil.e(TAG, "setStatusBarFullScreen err : " + e.getMessage());
            }
        }
    }

    /**
     * Clips the view to a rounded rectangle whose size is read from the view each time the outline
     * is requested, so it follows later resizes. A radius of 0 still installs the provider but
     * turns clipping off. A negative radius, a null view or an API level below 21 changes nothing.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setViewRoundedCorner(final View view, final int radius) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && view != null && radius >= 0) {
            view.setClipToOutline(radius > 0);
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    //设置外框的矩形以及圆角的弧度
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
        }
    }

    /**
     * Works like the two-argument form, and also sets the outline alpha, which affects shadow
     * opacity, when alpha is 0 or more. A negative alpha leaves the outline's default alpha.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setViewRoundedCorner(final View view, final int radius, final float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && view != null && radius >= 0) {
            view.setClipToOutline(radius > 0);
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    if (alpha >= 0) {
                        outline.setAlpha(alpha);
                    }
                    //设置外框的矩形以及圆角的弧度
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
        }
    }

    /**
     * Applies the rounded corners with outline alpha, then sets the elevation through ViewCompat.
     * A negative elevation skips only the elevation step.
     */
    public static void setViewRoundedCornerAndElevation(View view, int radius, float elevation, float alpha) {
        setViewRoundedCorner(view, radius, alpha);
        if (view != null && elevation >= 0) {
            ViewCompat.setElevation(view, elevation);
        }
    }

    /**
     * The same as the four-argument form but without outline alpha. A negative elevation again
     * skips only the elevation step.
     */
    public static void setViewRoundedCornerAndElevation(View view, int radius, float elevation) {
        setViewRoundedCorner(view, radius);
        if (view != null && elevation >= 0) {
            ViewCompat.setElevation(view, elevation);
        }
    }

    /**
     * Gives the view a vertical gradient from opaque white at the top to a slightly grey white at
     * the bottom. The deprecated setter is used below API 16, where setBackground does not exist.
     */
    public static void setViewGradualBackground(View toolbar) {
        GradientDrawable gradientDrawable =
                new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xFFFFFFFF, 0xFFFAFAFA});
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            toolbar.setBackgroundDrawable(gradientDrawable);
        } else {
            toolbar.setBackground(gradientDrawable);
        }
    }

    /**
     * Dims the content behind the popup window.
     *
     * @param window the popup window
     * @param value  the dim amount
     */
    public static void dimBehind(PopupWindow window, final float value) {
        // The number of getParent steps depends on whether there is a background and on the API
        // level, so that container ends at the view whose layout params are
        // WindowManager.LayoutParams, as the cast below needs. The popup must already be showing,
        // so that the content view has these parents.
        View container = null;
        if (window.getBackground() == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                container = (View) window.getContentView().getParent();
            } else {
                container = window.getContentView();
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                container = (View) window.getContentView().getParent().getParent();
            } else {
                container = (View) window.getContentView().getParent();
            }
        }
        WindowManager wm = (WindowManager) window.getContentView().getContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) container.getLayoutParams();
        // The dim flag is added to the existing window flags.
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // dimAmount runs from 0 (no dimming) to 1 (fully black). updateViewLayout applies the
        // changed flags and amount to the live window.
        lp.dimAmount = value;
        if (null != wm) {
            wm.updateViewLayout(container, lp);
        }
    }

    /**
     * From API 17, reports a navigation bar when the real display height differs from the usable
     * height. For example, a real height of 2340 against a usable 2214 means a bar, and equal
     * heights mean none. Older versions assume an on-screen bar when the device has neither a
     * permanent menu key nor a back key.
     */
    public static boolean isNavigationBarShow(Activity activity) {
        boolean show;
        boolean hasMenuKey;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            Point realSize = new Point();
            display.getSize(size);
            display.getRealSize(realSize);
            show = realSize.y != size.y;
        } else {
            hasMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            show = !hasMenuKey && !hasBackKey;
        }
        return show;
    }

    /**
     * Returns 0 when isNavigationBarShow finds no bar. Otherwise it looks up the framework
     * navigation_bar_height dimension by name.
     */
    public static int getNavigationBarHeight(Activity activity) {
        if (!isNavigationBarShow(activity)) {
            return 0;
        }
        try {
            Resources resources = activity.getResources();
            return resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height", "dimen", "android"));
        } catch (Exception e) {
            // 如果获取不到,默认给一个48dp
            return dp2px(activity, 48);
        }
    }

    /**
     * Accepts any context. Any exception here gives 0, including the cast failing for a context
     * that is not an Activity and a failure inside isNavigationBarShow.
     */
    public static int getNavigationBarHeight(Context context) {
        int navigationBarHeight;
        try {
            navigationBarHeight = getNavigationBarHeight((Activity) context);
        } catch (Exception e) {
            // 如果构建不了Activity 用这个代替
            navigationBarHeight = 0;
        }

        return navigationBarHeight;
    }

    /*
  设置TextView的drawable,textView上下左右相应单位设置drawable
   */
    public static void seTextViewDrawable(TextView textView, Drawable drawable, int unit) {
        if (null == textView)
            return;
        // unit picks the slot: 0 is left, 1 top, 2 right and 3 bottom, and any other value changes
        // nothing. The other three current drawables are read back and kept. setCompoundDrawables
        // draws each drawable with the bounds it already has, so the drawable passed in needs
        // setBounds first.
        switch (unit) {
            case 0:
                textView.setCompoundDrawables(drawable, textView.getCompoundDrawables()[1],
                        textView.getCompoundDrawables()[2], textView.getCompoundDrawables()[3]);
                break;
            case 1:
                textView.setCompoundDrawables(textView.getCompoundDrawables()[0], drawable,
                        textView.getCompoundDrawables()[2], textView.getCompoundDrawables()[3]);
                break;
            case 2:
                textView.setCompoundDrawables(textView.getCompoundDrawables()[0], textView.getCompoundDrawables()[1],
                        drawable, textView.getCompoundDrawables()[3]);
                break;
            case 3:
                textView.setCompoundDrawables(textView.getCompoundDrawables()[0], textView.getCompoundDrawables()[1],
                        textView.getCompoundDrawables()[2], drawable);
                break;
        }
    }

    /**
     * Resizes the left or right compound drawable of each TextView to a sizePx square and sets it
     * again. The other three slots are set to null, which removes the top, bottom and
     * opposite-side drawables. Only exact Gravity.LEFT and Gravity.RIGHT are handled, so
     * Gravity.START and every other value are ignored, as are null views and an empty argument
     * list.
     */
    public static void setTextViewDrawableSize(int sizePx, int gravity, TextView... textViewList) {
        if (textViewList == null || textViewList.length == 0) {
            return;
        }
        for (TextView textView : textViewList) {
            if (textView != null && textView.getCompoundDrawables() != null
                    && textView.getCompoundDrawables().length > 0) {
                Drawable[] oldDrawables = textView.getCompoundDrawables();
                if (gravity == Gravity.LEFT) {
                    Drawable oldDrawable = oldDrawables[0];
                    if (oldDrawable != null) {
                        oldDrawable.setBounds(0, 0, sizePx, sizePx);
                    }
                    textView.setCompoundDrawables(oldDrawable, null, null, null);
                } else if (gravity == Gravity.RIGHT) {
                    Drawable oldDrawable = oldDrawables[2];
                    if (oldDrawable != null) {
                        oldDrawable.setBounds(0, 0, sizePx, sizePx);
                    }
                    textView.setCompoundDrawables(null, null, oldDrawable, null);
                }
            }
        }
    }
}
