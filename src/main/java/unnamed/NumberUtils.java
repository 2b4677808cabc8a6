package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Counts for feed items and scores rounded for display. */
public final class NumberUtils {

    private NumberUtils() {
    }

    /** One decimal from 10000 on: 12345 gives "1.2万"; smaller counts as they are. */
    public static String formatCount(long count) {
        return NumberFormatter.formatCount(count);
    }

    /** Rounds half up to one decimal: 8.25 gives 8.3. */
    public static double round(double value) {
        return new BigDecimal(Double.toString(value)).setScale(1, RoundingMode.HALF_UP).doubleValue();
    }
}
