/*
 * Pairs each reserved symbol with a replacement: index 0 is the symbol as the log format uses it,
 * and index 1 is the look-alike that LogItem.escape writes into field text in its place. COMMA and
 * COMMA_ALT hold the same pair.
 */
package unnamed;

public class SymbolPairs {
    public static final String[] LEFT_BRACKET = new String[] { "[", "【" };
    public static final String[] RIGHT_BRACKET = new String[] { "]", "】" };

    public static final String[] LEFT_PAREN = new String[] { "(", "（" };
    public static final String[] RIGHT_PAREN = new String[] { ")", "）" };

    public static final String[] COMMA = new String[] { ",", "，" };

    public static final String[] CARET = new String[] { "^", "~" };

    public static final String[] COMMA_ALT = new String[] { ",", "，" };

    public static final String[] HASH = new String[] { "#", "井" };
}
