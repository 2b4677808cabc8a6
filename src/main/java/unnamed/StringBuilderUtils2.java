package unnamed;

public final class StringBuilderUtils2 {
    /**
     * Appends in argument order; a null argument appends "null". Returns the same builder.
     */
    public static StringBuilder appendAll(StringBuilder sb, String arg1, String arg2, String arg3, String arg4) {
        sb.append(arg1);
        sb.append(arg2);
        sb.append(arg3);
        sb.append(arg4);
        return sb;
    }
}
