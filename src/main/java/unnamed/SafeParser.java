/*
 * Parses a decimal int and returns 0 for null, empty, non-numeric or out-of-range input, so a
 * result of 0 cannot be told apart from a failed parse.
 */
package unnamed;

import android.text.TextUtils;

@Deprecated
public class SafeParser {
    public static int parseIntOrZero(String str) {
        int i = 0;
        try {
            if (!TextUtils.isEmpty(str)) {
                i = Integer.parseInt(str);
            }
        } catch (Exception ignore) {
        }
        return i;
    }
}
