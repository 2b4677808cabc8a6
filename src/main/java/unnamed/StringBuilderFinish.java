package unnamed;

/** Appends the last values to a builder and gives its text. */
public class StringBuilderFinish {
    public static String appendAndBuild(StringBuilder builder, Object... parts) {
        return StringBuilderAppend.append(builder, parts).toString();
    }
}
