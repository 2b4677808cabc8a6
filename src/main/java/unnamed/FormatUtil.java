package unnamed;

import java.math.BigDecimal;

/** Text formats for prices, codes and log lines. */
public class FormatUtil {

    public static String format(int number) {
        return String.valueOf(number);
    }

    /** Fen as yuan without trailing zeros: 1250 gives "12.5", 1200 gives "12". */
    public static String formatPrice(long fen) {
        return new BigDecimal(fen).divide(new BigDecimal(100)).stripTrailingZeros().toPlainString();
    }

    /** Groups a code in fours: "123456789" gives "1234 5678 9". */
    public static String spaceEveryFour(String code) {
        if (code == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < code.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(code.charAt(i));
        }
        return sb.toString();
    }

    public static String concat(String text, Object value) {
        return text + value;
    }
}
