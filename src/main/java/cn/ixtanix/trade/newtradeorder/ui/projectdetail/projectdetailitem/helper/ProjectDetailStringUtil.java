package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.helper;

import android.content.Context;
import android.text.TextUtils;

/**
 * Text formatting of the project detail page.
 */
public class ProjectDetailStringUtil {

    /**
     * The venue name led by its city in brackets, e.g. "[北京] 国家体育场". Without a city, or when
     * the name already begins with the city, the name is returned as it is.
     */
    public static String formatVenueName(Context context, String venueName, String cityName) {
        String name = venueName == null ? "" : venueName;
        if (TextUtils.isEmpty(cityName) || name.startsWith(cityName) || name.startsWith("[" + cityName + "]")) {
            return name;
        }
        return "[" + cityName + "] " + name;
    }
}
