/*
 * Offsets a logo view by margins on every side, computed from a given width and height and a ratio
 * read from the shrinkLogoDict config map. A missing view, an empty size, a disabled or unparsable
 * config, or a zero ratio leaves the layout unchanged.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.video;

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

    public static void applyShrinkLogoMargins(View logoView, View topVideoFrame, int width, int height) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{logoView, null, width, height});
            return;
        }
        if (logoView == null) {
            return;
        }
        if (width * height <= 0) {
            return;
        }
        Float multiplier = null;
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            multiplier = (Float) $surgeonFlag.surgeon$dispatch("1", new Object[0]);
        } else {
            Map dict = ConfigUtil.getConfigCenterObj(Map.class, "shrinkLogoDict");
            if (!DataUtil.isMapEmpty(dict)) {
                // A ratio that is not a numeric String throws here; the error is logged and the
                // multiplier stays null, so nothing changes.
                try {
                    if ("true".equals(dict.get("enable"))) {
                        multiplier = Float.parseFloat((String) dict.get("ratio"));
                    }
                } catch (Exception e) {
                    LogUtil.logStackTrace(e);
                }
            }
        }
        if (multiplier == null) {
            return;
        }
        // Zero would divide by zero in the ratio below.
        if (multiplier == 0) {
            return;
        }
        // With multiplier 0.5 the ratio is 1.0, so width 300 and height 100 give margin_h 150 and
        // margin_v 50, applied as -150 left and right and -50 top and bottom; a multiplier above 1
        // makes the margins positive.
        float margin_ratio = (1 - multiplier) / multiplier;//保持宽高比来计算需要移动的距离
        int margin_h = (int) ((width * margin_ratio) / 2);
        int margin_v = (int) ((height * margin_ratio) / 2);

        ViewGroup.LayoutParams logoParams = logoView.getLayoutParams();
        ViewGroup.MarginLayoutParams margin;
        if (logoParams instanceof ViewGroup.MarginLayoutParams) {
            margin = (ViewGroup.MarginLayoutParams) logoParams;
        } else {
            // Params without margin support are copied into MarginLayoutParams.
            margin = new ViewGroup.MarginLayoutParams(logoParams);
        }

        margin.rightMargin = margin.leftMargin = -margin_h;
        margin.topMargin = margin.bottomMargin = -margin_v;
        logoView.setLayoutParams(margin);
    }
}
