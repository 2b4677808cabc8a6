package unnamed;

import android.text.TextUtils;

import com.taobao.movie.android.utils.DataUtil;

import java.util.Collection;

/**
 * Null-tolerant sizes (a null collection has size 0) and number parsing (text that is no number
 * gives the default, or 0).
 */
public class CollectionUtils5 {

    public static int size(Collection<?> c) {
        return c == null ? 0 : c.size();
    }

    public static int count(Collection<?> c) {
        return size(c);
    }

    public static int sizeOf(Collection<?> c) {
        return size(c);
    }

    public static int getCollectionSize(Collection<?> c) {
        return size(c);
    }

    public static int getSize(Collection<?> c) {
        return size(c);
    }

    public static boolean isStringEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static int toInt(String value) {
        return DataUtil.parseIntOrZero(value);
    }

    public static long parseLong(String value, long defaultValue) {
        return DataUtil.parseLongOrDefault(value, defaultValue);
    }
}
