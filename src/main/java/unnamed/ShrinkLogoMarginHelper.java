/*
 * Reads a shrink ratio from the config center. When it is enabled, the helper gives the logo view
 * equal negative margins on opposite sides, so its layout box extends past the given width and
 * height by an amount set by the ratio.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.orange.ConfigUtil;

import java.util.Map;

/**
 * 按配置的比例为Logo设置负边距
 */
public class ShrinkLogoMarginHelper {
    private static transient ISurgeon $surgeonFlag;

    public static void applyShrinkLogoMargins(View logoView, View viewToAdjust, int width, int height) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{logoView, null, width, height});
            return;
        }
        // A null view or a non-positive width times height leaves the layout untouched.
        if (logoView != null && width * height > 0) {
            Float divide = getDivide();
            if (divide != null && divide != 0F) {
                // The margin factor is (1 - ratio) / ratio. For example, ratio 0.8 gives 0.25, so
                // width 100 and height 60 yield margins of -12 left and right and -7 top and
                // bottom after truncation. A ratio above 1 makes the margins positive.
                float minus = (1.0F - divide) / divide;
                int wMargin = (int) (width * minus / 2F);
                int hMargin = (int) (height * minus / 2F);

                ViewGroup.LayoutParams layoutParams = logoView.getLayoutParams();

                ViewGroup.MarginLayoutParams marginLayoutParams = null;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                } else {
                    // Layout params of another type are copied into new MarginLayoutParams before
                    // the margins are set.
                    marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
                }
                marginLayoutParams.leftMargin = marginLayoutParams.rightMargin = -wMargin;
                marginLayoutParams.bottomMargin = marginLayoutParams.topMargin = -hMargin;

                logoView.setLayoutParams(marginLayoutParams);
            }
        }
    }

    /**
     * 从配置中心读取缩放比例
     */
    private static Float getDivide() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Float) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        Map<String, String> shrinkLogoDict = ConfigUtil.getConfigCenterObj(Map.class, "shrinkLogoDict");
        // Returns the ratio only when 'enable' is exactly the string 'true'. A missing or
        // unparsable ratio is logged and yields null, as does a disabled or absent config.
        if (!CollectionUtils.isEmpty(shrinkLogoDict)) {
            try {
                if ("true".equals(shrinkLogoDict.get("enable"))) {
                    return Float.parseFloat(shrinkLogoDict.get("ratio"));
                }
            } catch (Exception e) {
                Logger4.error(e);
            }
        }
        return null;
    }
}
