package unnamed;

import android.text.TextUtils;
import android.util.SparseArray;

import com.taobao.movie.android.utils.DataUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Null-tolerant helpers for collections, numbers and money text used across the app: null counts
 * as empty, bad number text gives the given default, and money comes in fen (1/100 yuan).
 */
public class CollectionUtils6 {

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return isMapEmpty(map);
    }

    public static <T> boolean isEmpty(T[] array) {
        return isEmptyArray(array);
    }

    public static boolean isNotEmpty(Collection<?> c) {
        return !isEmpty(c);
    }

    public static boolean isNullOrEmpty(Collection<?> c) {
        return isEmpty(c);
    }

    public static boolean isEmptyCollection(Collection<?> c) {
        return isEmpty(c);
    }

    public static boolean isEmptyList(List<?> list) {
        return isEmpty(list);
    }

    public static boolean isListEmpty(List<?> list) {
        return isEmpty(list);
    }

    public static boolean w(Collection<?> c) {
        return isEmpty(c);
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmptyMap(Map<?, ?> map) {
        return isMapEmpty(map);
    }

    public static boolean x(Map<?, ?> map) {
        return isMapEmpty(map);
    }

    public static <T> boolean isEmptyArray(T[] array) {
        return array == null || array.length == 0;
    }

    public static <T> boolean isArrayEmpty(T[] array) {
        return isEmptyArray(array);
    }

    public static int size(Collection<?> c) {
        return c == null ? 0 : c.size();
    }

    /** The item at position, or null for a null list or a position out of range. */
    public static <T> T get(List<T> list, int position) {
        if (list == null || position < 0 || position >= list.size()) {
            return null;
        }
        return list.get(position);
    }

    public static <T> T getSafely(List<T> list, int position) {
        return get(list, position);
    }

    public static <T> List<T> asList(T... items) {
        return items == null ? new ArrayList<T>() : new ArrayList<T>(Arrays.asList(items));
    }

    /** The id text as a Long; 0 when it is not a number. */
    public static Long toList(String value) {
        return toLong(value);
    }

    public static int parseInt(String value, int defaultValue) {
        return DataUtil.parseIntOrDefault(value, defaultValue);
    }

    public static long parseLong(String value, long defaultValue) {
        return DataUtil.parseLongOrDefault(value, defaultValue);
    }

    public static float parseFloat(String value, float defaultValue) {
        return DataUtil.parseFloatOrDefault(value, defaultValue);
    }

    public static float getFloat(String value, float defaultValue) {
        return parseFloat(value, defaultValue);
    }

    public static int toInt(String value) {
        return DataUtil.parseIntOrZero(value);
    }

    public static long toLong(String value) {
        return DataUtil.parseLongOrZero(value);
    }

    /** The video type of a category id; -1 (unset) when the id is not a number. */
    public static int parseVideoType(String id) {
        return parseInt(id, -1);
    }

    public static String valueOf(int value) {
        return String.valueOf(value);
    }

    public static String longToString(long value) {
        return String.valueOf(value);
    }

    /** Fen as yuan without trailing zeros: 150 gives "1.5", negatives give "0". */
    public static String formatPrice(long fen) {
        return DataUtil.formatFenAsYuan(fen);
    }

    public static String formatAmount(long fen) {
        return formatPrice(fen);
    }

    public static String formatInt(int fen) {
        return formatPrice(fen);
    }

    public static String formatMoney(long fen) {
        return formatPrice(fen);
    }

    public static String fenToYuan(long fen) {
        return formatPrice(fen);
    }

    public static String formatText(int fen) {
        return formatPrice(fen);
    }

    /** Counts of 10000 and up with a unit: 14000 gives "1.4万", 150000000 gives "1.5亿". */
    public static String formatCount(Integer count) {
        return DataUtil.formatCount(count == null ? 0 : count);
    }

    public static String toText(Integer count) {
        return formatCount(count);
    }

    /** The remark count as text; nothing when there are none. */
    public static String getRemarkText(int count) {
        return count > 0 ? formatCount(count) : "";
    }

    /** Slot 0 holds the number and slot 1 the unit ("万", "亿" or ""). */
    public static SparseArray<String> countParts(Integer count) {
        return DataUtil.splitCountToSparseArray(count == null ? 0 : count);
    }

    public static SparseArray<String> splitCount(Integer count) {
        return countParts(count);
    }

    /** A code in groups of four characters split by a space; empty for no code. */
    public static String formatCode(String code) {
        return TextUtils.isEmpty(code) ? "" : DataUtil.spaceEvery4Chars(code);
    }

    /** Keeps the first and last four characters and hides the rest with '*'. */
    public static String maskCode(String code) {
        if (code == null || code.length() <= 8) {
            return code;
        }
        StringBuilder sb = new StringBuilder(code.substring(0, 4));
        for (int i = 4; i < code.length() - 4; i++) {
            sb.append('*');
        }
        return formatCode(sb.append(code.substring(code.length() - 4)).toString());
    }

    public static String formatDistance(String distanceKm) {
        return DataUtil.formatDistanceKm(distanceKm);
    }

    /** Whether url starts with any entry of a comma separated (or JSON array) list of prefixes. */
    public static boolean startsWithAny(String prefixes, String url) {
        if (TextUtils.isEmpty(prefixes) || TextUtils.isEmpty(url)) {
            return false;
        }
        for (String p : prefixes.replaceAll("[\\[\\]\"\\s]", "").split(",")) {
            if (!p.isEmpty() && url.startsWith(p)) {
                return true;
            }
        }
        return false;
    }
}
