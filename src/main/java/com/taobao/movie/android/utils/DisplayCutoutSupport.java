/*
 * Finds out whether a window has a display cutout and where it sits. detectCutout posts to the
 * decor view so the insets are read after layout. On API 28 and up it passes the first cutout
 * rectangle, together with a code from getCutoutPosition(Rect), to the listener; when there is no
 * cutout the listener is not called. hasNotch combines the platform cutout with three vendor
 * checks, which use a vendor class, a system property and a package feature flag, and swallows
 * every failure. A positive result is remembered in a static flag, and the other public methods
 * are aliases of these two.
 */
package com.taobao.movie.android.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 刘海屏兼容类
 */
public class DisplayCutoutSupport {

	public static void detectCutout(final Window window, final getCutoutPositionLinsenter linsenter) {
		if (window == null) {
			return;
		}
		final View decorView = window.getDecorView();
		// Posting puts the read after the decor view is attached; before that getRootWindowInsets
		// returns null, and that case is skipped below.
		decorView.post(new Runnable() {
			@Override
			public void run() {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
					WindowInsets dispalyCutoutInsets =  decorView.getRootWindowInsets();
					if (dispalyCutoutInsets != null){
						DisplayCutout displayCutout = dispalyCutoutInsets.getDisplayCutout();
                        if (displayCutout != null) {
                            List<Rect> rects = displayCutout.getBoundingRects();
                            // Only the first rectangle is used, even when the display reports more
                            // than one.
                            if (rects.size()>0){
                                int position = getCutoutPosition(rects.get(0));
                                linsenter.getPositionOfCutout(position,rects.get(0));
                                Rect rect = rects.get(0);

                            }
                        }
					}
				}
			}
		});
	}

	/**
	 * This method and the three below forward to detectCutout unchanged; getCutoutPosition(Window,
	 * ...) is an overload of the package-private Rect version and returns nothing.
	 */
	public static void checkCutout(Window window, getCutoutPositionLinsenter linsenter) {
		detectCutout(window, linsenter);
	}

	// The same check under the names some callers use.

	public static void setCutoutPositionListener(Window window, getCutoutPositionLinsenter linsenter) {
		detectCutout(window, linsenter);
	}

	public static void setCutoutListener(Window window, getCutoutPositionLinsenter linsenter) {
		detectCutout(window, linsenter);
	}

	public static void getCutoutPosition(Window window, getCutoutPositionLinsenter linsenter) {
		detectCutout(window, linsenter);
	}

	/**
	 * Shared across all activities in the process: once a cutout is found, hasNotch returns true
	 * without checking again, while a false result is worked out anew on each call.
	 */
	private static boolean hasCutout=false;

	public static boolean hasCutout(Activity activity) {
		return hasNotch(activity);
	}

	public static boolean hasNotch(Activity activity) {
		if (hasCutout) return true;
		boolean ret = false;
		try {
			// getDisplayCutout is looked up by reflection and exists from API 28, so on API 27 the
			// lookup throws and counts as no cutout.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
				Object cutout = null;
				WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
				if (windowInsets != null) {
					// 反射失败时视为无刘海，继续检查各厂商方案
					try {
						cutout = windowInsets.getClass().getMethod("getDisplayCutout").invoke(windowInsets);
					} catch (Exception e) {
					}
				}
				if (cutout != null) {
					ret = true;
				}
			}
			// The vendor checks run in turn, each only if nothing has been found so far.
			if(!ret && hasHuaweiNotch(activity)) {
				ret = true;
			}

			if (!ret && hasOppoNotch(activity)) {
				ret = true;
			}

			if (!ret && hasMiuiNotch(activity)) {
				ret = true;
			}
		} catch (Exception e) {
		}
		hasCutout=ret;
		return ret;
	}

	static int getCutoutPosition(Rect rect){
		if (rect != null){
			// Left is tested first, so a rect that touches the left edge gives 1001 even if it
			// also reaches the right edge. For 1002, the left margin must equal the right margin:
			// with width 1080, a rect from 440 to 640 leaves 440 on each side.
			if (rect.left == 0){
				return 1001; //刘海屏在左边
			}
			if (rect.right == DisplayUtil.getScreenWidth()){
				return 1003; //刘海屏在右边
			}
			if (rect.left == DisplayUtil.getScreenWidth() - rect.right){
				return 1002; //刘海屏在中间
			}
			return 1004; //刘海屏不确定在那边
		}
		return 1005; //未获取到刘海区域
	}

	private static boolean hasHuaweiNotch(Context context) {
		boolean ret = false;
		try {
			ClassLoader cl = context.getClassLoader();
			// The class is loaded by name through the context's class loader; where it is absent
			// the throw is caught and the result is false. The method is static, so the invoke
			// receiver is ignored.
			Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
			Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
			ret = (boolean) get.invoke(HwNotchSizeUtil);
		} catch (Exception e) {
		}
		return ret;
	}

	private static boolean hasMiuiNotch(Context context) {
		boolean ret = false;
		try {
			Class<?> systemProperties = Class.forName("android.os.SystemProperties");
			Method getInt = systemProperties.getMethod("getInt", String.class, int.class);
			// Reads the property through the hidden SystemProperties.getInt with a default of 0;
			// only the value 1 counts as a notch.
			ret = (int) getInt.invoke(systemProperties, "ro.miui.notch", 0) == 1;
		} catch (Exception e) {
		}
		return ret;
	}

	private static boolean hasOppoNotch(Context context) {
		boolean ret = false;
		try {
			ret = context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
		} catch (Exception e) {
		}
		return ret;
	}


	/**
	 * Receives the code from getCutoutPosition(Rect) as orientation, together with the first
	 * cutout rectangle.
	 */
	public interface getCutoutPositionLinsenter{
		//用户返回回调
		void getPositionOfCutout(int orientation,Rect rect);
	}
}
