package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Price arithmetic without binary rounding slips, and prices as text. */
public final class PriceFormatter {

    private PriceFormatter() {
    }

    public static double multiply(double value, int times) {
        return new BigDecimal(Double.toString(value)).multiply(BigDecimal.valueOf(times)).doubleValue();
    }

    /** value / divisor, kept to two decimals (half up); e.g. fen to yuan with divisor 100. */
    public static double divide(double value, int divisor) {
        return new BigDecimal(Double.toString(value))
                .divide(BigDecimal.valueOf(divisor), 2, RoundingMode.HALF_UP).doubleValue();
    }

    /** At most two decimals, without trailing zeros: 760.0 gives "760", 19.9 gives "19.9". */
    public static String toPriceString(double price) {
        return new BigDecimal(Double.toString(price)).setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    public static String format(double price) {
        return toPriceString(price);
    }

    public static String formatPrice(double price) {
        return toPriceString(price);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }
}
