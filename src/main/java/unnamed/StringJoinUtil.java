package unnamed;

public final class StringJoinUtil {
    public static String concatWithLong(String text, long value) {
        // For example, ("id=", 42) gives "id=42", and a null text gives "null42".
        return text + value;
    }

    /** The parts one after another, as StringBuilder.append writes them (null gives "null"). */
    public static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
