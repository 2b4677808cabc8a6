/*
 * Null-tolerant checks for emptiness, size and indexed access on collections, maps and arrays,
 * plus thin wrappers that hand number, price and string formatting to other utility classes. Most
 * methods first read the static $surgeonFlag: when InstrumentAPI.support accepts it for the
 * method's key, the arguments go to surgeon$dispatch and its cast result is returned instead of
 * the local body. The short names such as isEmpty and size skip that check themselves but reach it
 * through the methods they call, while isEmpty(Object[]) and the formatting wrappers never touch
 * it.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class CollectionUtils {
    /**
     * Read afresh at the top of each dispatching method; while InstrumentAPI.support rejects it
     * for a key, the plain logic below runs.
     */
    private static transient ISurgeon $surgeonFlag;

    public static boolean isCollectionEmpty(Collection c) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{c});
        }
        // A null collection counts as empty, so callers need no separate null check.
        return c == null || c.size() == 0;
    }

    public static boolean isCollectionNotEmpty(Collection c) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{c});
        }
        // Goes through isCollectionEmpty, so a null collection gives false here.
        return !isCollectionEmpty(c);
    }

    public static boolean isMapEmpty(Map m) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{m});
        }
        return m == null || m.size() == 0;
    }

    public static boolean isMapNotEmpty(Map m) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{m});
        }
        return !isMapEmpty(m);
    }

    @Nullable
    public static <T> T getItem(List<T> collection, int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (T) surgeon.surgeon$dispatch("7", new Object[]{collection, position});
        }
        // Returns null for a null or empty list before size() or get() is touched.
        if (isCollectionEmpty(collection))
            return null;

        // The valid range is 0 to size - 1: for a list of 3, positions 0, 1 and 2 return elements
        // while -1 or 3 return null, so a bad index never throws; a null result may also be a
        // stored null element.
        if (position >= 0 && position <= collection.size() - 1)
            return collection.get(position);
        return null;
    }

    public static int getSize(Collection c) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Integer) surgeon.surgeon$dispatch("8", new Object[]{c});
        }
        // Null counts as size 0.
        return (c != null ? c.size() : 0);
    }

    public static int getCollectionSize(Collection c) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Integer) surgeon.surgeon$dispatch("9", new Object[]{c});
        }
        // Same result as getSize, but this method has its own dispatch key.
        return getSize(c);
    }

    /** The names most callers use for the checks above. */
    public static boolean isEmpty(Collection c) {
        return isCollectionEmpty(c);
    }

    public static boolean isEmpty(Map m) {
        return isMapEmpty(m);
    }

    public static boolean isEmpty(Object[] array) {
        // Arrays are checked directly with no dispatch step; null or zero length counts as empty.
        return array == null || array.length == 0;
    }

    public static boolean isNotEmpty(Collection c) {
        return isCollectionNotEmpty(c);
    }

    public static int size(Collection c) {
        return getSize(c);
    }

    /** A price in fen as yuan text, without a currency sign (150 gives "1.5"). */
    public static String formatPrice(long fen) {
        return com.taobao.movie.android.utils.DataUtil.formatFenAsYuan(fen);
    }

    /** The text, or "" for null. */
    public static String safeString(String text) {
        return text == null ? "" : text;
    }

    /** The count with a 万/亿 unit from 10000 on (NumberFormatUtil.formatNumber). */
    public static String formatNumber(long number) {
        return com.taobao.movie.appinfo.util.NumberFormatUtil.formatNumber(number);
    }

    /** A count as short text: 14000 gives "1.4万", 150000000 "1.5亿". */
    public static String formatCount(int count) {
        return com.taobao.movie.android.utils.DataUtil.formatCount(count);
    }

    /** The number in the text, or defaultValue when it is empty or not a number. */
    public static long parseLong(String text, long defaultValue) {
        return com.taobao.movie.android.utils.DataUtil.parseLongOrDefault(text, defaultValue);
    }
}
