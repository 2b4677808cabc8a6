/*
 * Static helpers that format a cent amount as yuan, convert density-independent pixels to pixels
 * and read display metrics for an Activity.
 */
package cn.ixtanix.tetris.core.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.alibaba.wireless.security.aopsdk.replace.android.view.Display;

import java.math.BigDecimal;

public class TetrisUtil {
    public static String centsToYuan(String cent) throws Exception {
        // Accepts only an optional minus sign followed by digits, so decimals, a plus sign, spaces
        // and the empty string all throw here.
        if(!cent.matches("\\-?[0-9]+")){
            throw new Exception("\u91d1\u989d\u683c\u5f0f\u6709\u8bef");
        }
        BigDecimal base = new BigDecimal(100);
        // Digits beyond the long range still fail here with NumberFormatException.
        BigDecimal value = BigDecimal.valueOf(Long.valueOf(cent));
        // Dividing by 100 is always exact, for example "-1234" gives -12.34 and "5" gives 0.05.
        return value.divide(base).toString();
    }
    public static int dipToPx(Context context ,float dip) {
    	if(context != null && context.getResources() != null){
    		float scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before truncating rounds positive results to the nearest pixel, for
            // example 10dp at density 2.75 gives 27.5 + 0.5, which becomes 28.
            return (int) (dip * scale + 0.5f);
    	}
        // Without a context or resources the result falls back to 1 pixel.
        return 1;
    }

    public static DisplayMetrics getDisplayMetrics2(Activity mActivity) {
        DisplayMetrics metrics = new DisplayMetrics();
        Display.getMetrics(mActivity.getWindowManager().getDefaultDisplay(), metrics);
        return metrics;
    }
}
