/*
 * Base class for log records: each subclass flattens its fields into one comma-separated line
 * through join, which fills empty fields with "-" and escapes reserved characters. escape swaps
 * the SymbolPairs symbols for look-alikes, so field text cannot be read as a separator or a
 * bracket.
 */
package unnamed;

import android.text.TextUtils;

public abstract class LogItem {
    public boolean error;
    protected String typeName;
    protected String separator;
    protected String emptyValue;

    public LogItem(final String typeName) {
        this.error = false;
        this.separator = SymbolPairs.COMMA_ALT[0];
        this.emptyValue = "-";
        this.typeName = typeName;
    }

    public boolean isError() {
        return this.error;
    }

    public int getOrder() {
        return 0;
    }

    public abstract String serialize();

    public String getTypeName() {
        return this.typeName;
    }

    /**
     * Null or empty input is returned unchanged. Otherwise each pair's first string is replaced by
     * its second, so "a(b)" becomes "a（b）".
     */
    public String escape(String source) {
        if (!TextUtils.isEmpty(source)) {
            source = source.replace(SymbolPairs.LEFT_BRACKET[0],
                    SymbolPairs.LEFT_BRACKET[1]);
            source = source.replace(SymbolPairs.RIGHT_BRACKET[0],
                    SymbolPairs.RIGHT_BRACKET[1]);
            source = source.replace(SymbolPairs.LEFT_PAREN[0],
                    SymbolPairs.LEFT_PAREN[1]);
            source = source.replace(SymbolPairs.RIGHT_PAREN[0],
                    SymbolPairs.RIGHT_PAREN[1]);
            source = source.replace(SymbolPairs.COMMA[0],
                    SymbolPairs.COMMA[1]);
            source = source.replace(SymbolPairs.CARET[0],
                    SymbolPairs.CARET[1]);
            source = source.replace(SymbolPairs.COMMA_ALT[0],
                    SymbolPairs.COMMA_ALT[1]);
            source = source.replace(SymbolPairs.HASH[0],
                    SymbolPairs.HASH[1]);
        }
        return source;
    }

    /**
     * No fields, or a null array, gives null rather than an empty string.
     */
    public String join(final String... fields) {
        String result;
        if (fields == null || fields.length == 0) {
            result = null;
        } else {
            final StringBuilder builder = new StringBuilder(
                    this.orDefault(fields[0]));
            for (int i = 1; i < fields.length; ++i) {
                builder.append(this.separator);
                // For example, join("a", "", "b^c") gives "a,-,b~c".
                builder.append(this.escape(this.orDefault(fields[i])));
            }
            result = builder.toString();
        }
        return result;
    }

    protected String orDefault(final String value) {
        // TextUtils.isEmpty treats null and "" alike, so both become "-".
        return TextUtils.isEmpty(value) ? this.emptyValue : value;
    }
}
