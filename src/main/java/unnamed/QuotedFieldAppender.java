package unnamed;

/**
 * For toString builders: appends a field value, its closing quote and the text that opens the
 * next field, e.g. value, '\'', ", name='".
 */
public final class QuotedFieldAppender {

    private QuotedFieldAppender() {
    }

    public static StringBuilder append(StringBuilder builder, Object value, char quote, String next) {
        return builder.append(value).append(quote).append(next);
    }

    public static StringBuilder appendQuoted(StringBuilder builder, Object value, char quote, String next) {
        return append(builder, value, quote, next);
    }
}
