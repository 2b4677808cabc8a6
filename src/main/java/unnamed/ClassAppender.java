package unnamed;

/**
 * Appends a class to a message under way and gives the finished text, for error messages that
 * name a type.
 */
public final class ClassAppender {

    private ClassAppender() {
    }

    public static String append(Class<?> clazz, StringBuilder builder) {
        builder.append(clazz);
        return builder.toString();
    }
}
