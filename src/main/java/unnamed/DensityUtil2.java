/*
 * Converts between dp and pixels with the display density and scales a dpi value down on taller
 * screens. scaleBySreenSize relies on getScreenHeightInches, whose result is a squared height, so
 * its thresholds are in squared inches. getDisplayMetrics3 keeps the first metrics it sees in a
 * static field. Each public method checks $surgeonFlag first and returns the dispatched result
 * when InstrumentAPI.support accepts it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.aopsdk.replace.android.view.Display;

import java.math.BigDecimal;

public class DensityUtil2 {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Filled once by getDisplayMetrics3 and then returned to every later caller whatever context
     * they pass; the local of the same name in getScreenHeightInches shadows it and leaves it
     * untouched.
     */
    private static DisplayMetrics displayMetrics = null;

    public static int dpToPx(Context context, float dp) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{context, dp});
        }
        // With no context or no resources this returns 1, not 0.
        if (context == null || context.getResources() == null) {
            return 1;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds half up for positive values: 10 dp at density 2.75
        // is 27.5 + 0.5 = 28 px.
        return (int) (dp * metrics.density + .5f);
    }

    /**
     * 根据 px 换算 dp
     */
    public static int pxToDp(Context context, float pxValue) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{context, pxValue});
        }
        // There is no null check here, so context must be non-null.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 获取屏幕的相关参数 2
     *
     * @param context 上下文
     * @return 屏幕的相关参数
     */
    public static DisplayMetrics getDisplayMetrics3(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (DisplayMetrics) surgeon.surgeon$dispatch("5", new Object[]{context});
        }
        if (displayMetrics == null) {
            displayMetrics = context.getResources().getDisplayMetrics();
        }
        return displayMetrics;
    }

    /**
     * 根据机器屏幕大小缩放 dpi
     *
     * @param context 上下文
     * @param dpi     dpi
     * @return 根据屏幕大小缩放后的 dpi
     */
    public static int scaleBySreenSize(Context context, int dpi) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Integer) surgeon.surgeon$dispatch("9", new Object[]{context, dpi});
        }

        double screenHeight = getScreenHeightInches(context);

        // A result of 0 means the size lookup failed, and the dpi is then kept unchanged.
        if (screenHeight <= 0)
            return dpi;

        double sacleValue = dpi;

        // Each higher tier multiplies by 0.9 once more. A 2400 px tall screen at 400 ydpi is 6
        // inches, squared 36.0, so it falls in the 33 tier and dpi 100 becomes 81; values under 27
        // keep the dpi as is.
        if (screenHeight >= 37) {
            sacleValue = sacleValue * 0.9 * 0.9 * 0.9;
        } else if (screenHeight >= 33) {
            sacleValue = sacleValue * 0.9 * 0.9;
        } else if (screenHeight >= 27) {
            sacleValue = sacleValue * 0.9;

        } else {
            return dpi;
        }

        // The cast truncates toward zero, so a scaled 81.9 would give 81.
        return (int) sacleValue;
    }


    /**
     * 获取屏幕高度（英寸）的平方，保留一位小数；出错时返回 0
     */
    public static double getScreenHeightInches(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (Double) surgeon.surgeon$dispatch("10", new Object[]{context});
        }

        double screenHeightInches = 0;

        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            Point outPoint = new Point();

            Display.getRealSize(windowManager.getDefaultDisplay(), outPoint);

            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();


            // The pixel height from gety is divided by the float ydpi, then squared and rounded
            // half up to one decimal with BigDecimal: 2400 / 400 = 6.0 gives 36.0.
            screenHeightInches = new BigDecimal(Math.pow(com.alibaba.wireless.security.aopsdk.replace.android.graphics.Point.gety(outPoint) / displayMetrics.ydpi, 2)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();

        } catch (Exception e) {

            // Any exception thrown while reading the size is logged and leaves the result at 0.
            LogUtil8.debug("DensityUtil", e.getMessage());
        }

        return screenHeightInches;
    }
}
