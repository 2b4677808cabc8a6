package unnamed;

/**
 * Appends several parts to a builder in order; a null part appends "null", as StringBuilder
 * does.
 */
public class BulletTextAppender {

    public static StringBuilder append(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static StringBuilder appendAll(StringBuilder builder, Object... parts) {
        return append(builder, parts);
    }
}
