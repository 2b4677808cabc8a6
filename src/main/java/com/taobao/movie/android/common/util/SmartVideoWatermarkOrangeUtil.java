/*
 * Reads a shrink-logo setting from the config center and uses it to enlarge a view with negative
 * margins; it also offers two string flag checks. applyShrinkLogoMargins rereads the setting on
 * every call, so a config change applies the next time margins are set. When the setting is off,
 * missing or unparsable, the view is left untouched.
 */
package com.taobao.movie.android.common.util;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.LogUtil;

import java.util.Map;

public class SmartVideoWatermarkOrangeUtil {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Returns the ratio only when the shrinkLogoDict map has enable equal to "true". An absent
     * map, a disabled flag or a missing ratio give null, and a ratio that fails to parse is logged
     * and also gives null. For example, enable "true" with ratio "0.8" gives 0.8.
     */
    private static Float getOrangeShrinkLogoRatio() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Float) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        Float ratio = null;
        Map<String, String> dict = ConfigUtil.getConfigCenterObj(Map.class, "shrinkLogoDict");
        if (!DataUtil.isMapEmpty(dict)) {
            try {
                if ("true".equals(dict.get("enable"))) {
                    ratio = Float.valueOf(Float.parseFloat(dict.get("ratio")));
                }
            } catch (Exception e) {
                LogUtil.logStackTrace(e);
                return null;
            }
        }
        return ratio;
    }

    public static boolean isSpecialWatermarkType(String tp) {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "2") ? ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{tp})).booleanValue() : "2".equals(tp) || "3".equals(tp);
    }

    public static boolean isFlagEnabled(String orangeFlag) {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "3") ? ((Boolean) surgeon.surgeon$dispatch("3", new Object[]{orangeFlag})).booleanValue() : "1".equals(orangeFlag);
    }

    public static void applyShrinkLogoMargins(View adjustView, View smallRectView, int width, int height) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{adjustView, smallRectView, Integer.valueOf(width), Integer.valueOf(height)});
            return;
        }
        // Skips null views and zero sizes. A ratio of 0 is skipped below, since the gap divides by
        // it.
        if (adjustView != null && width * height > 0) {
            Float sizeRatio = getOrangeShrinkLogoRatio();
            if (sizeRatio != null && sizeRatio.floatValue() != 0.0f) {
                // Margins of minus gap times the size on each side grow the view to size divided
                // by ratio. With ratio 0.8 and width 400, gap is 0.125, each side gets -50, and
                // the width becomes 500, of which 400 is 80%.
                float gap = ((1.0f - sizeRatio.floatValue()) / sizeRatio.floatValue()) / 2.0f;
                int leftMargin = -((int) (((float) width) * gap));
                int topMargin = -((int) (((float) height) * gap));
                if (smallRectView != null) {
                    smallRectView.setVisibility(View.VISIBLE);
                }
                ViewGroup.LayoutParams origParams = adjustView.getLayoutParams();
                // Params without margins are wrapped in new MarginLayoutParams so the margins can
                // be set.
                ViewGroup.MarginLayoutParams p = origParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) origParams : new ViewGroup.MarginLayoutParams(origParams);
                p.rightMargin = leftMargin;
                p.leftMargin = leftMargin;
                p.bottomMargin = topMargin;
                p.topMargin = topMargin;
                adjustView.setLayoutParams(p);
            }
        }
    }
}
