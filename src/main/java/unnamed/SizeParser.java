/*
 * Turns a size string into pixels: a trailing "px" or "pt" is cut, the rest is parsed as an int,
 * multiplied by scale and truncated, e.g. "12pt" at scale 1.5 gives 18.
 */
package unnamed;

import android.text.TextUtils;

/*
 * 单位转换器
 */
public class SizeParser {
    public static int parseSize(float scale, String sizeStr) {
        int size = 0;
        try {
            if (sizeStr.endsWith("px") || sizeStr.endsWith("pt")) {
                sizeStr = sizeStr.substring(0, sizeStr.length() - 2);
            }
        } catch (Exception e) {
            if (!TextUtils.isEmpty(null)) {
                try {
                    return Integer.valueOf(sizeStr);
                } catch (NumberFormatException e1) {
                    return size;
                }
            }
            // A null sizeStr makes endsWith throw; clearing it here makes the method return 0.
            sizeStr = null;
        }
        if (!TextUtils.isEmpty(sizeStr)) {
            try {
                // Non-integer text such as "12.5" is logged and leaves size 0, so the result is 0.
                size = Integer.valueOf(sizeStr);
            } catch (NumberFormatException e) {
                LogUtil2.logError(e);
            }
            size = (int) ((size * scale));
        }
        return size;
    }
}
