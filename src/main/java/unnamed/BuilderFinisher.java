package unnamed;

/** Ends a toString builder: the last value, then the closing characters. */
public class BuilderFinisher {
    public static String finish(StringBuilder builder, String value, char quote, char end) {
        return builder.append(value).append(quote).append(end).toString();
    }
}
