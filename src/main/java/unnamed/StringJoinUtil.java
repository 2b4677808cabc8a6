package unnamed;

public final class StringJoinUtil {
    public static String concatWithLong(String text, long value) {
        // For example, ("id=", 42) gives "id=42", and a null text gives "null42".
        return text + value;
    }
}
