package unnamed;

/** Appends several values to a builder in one call. */
public class StringBuilderAppend {
    public static StringBuilder append(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
