package unnamed;

public final class StringBuilderUtil {
    /**
     * Appends the four parts in order, with id written in decimal.
     */
    public static void appendAll(StringBuilder stringBuilder, String drawableString, String type, int id, String drawableOpen) {
        stringBuilder.append(drawableString);
        stringBuilder.append(type);
        stringBuilder.append(id);
        stringBuilder.append(drawableOpen);
    }
}
