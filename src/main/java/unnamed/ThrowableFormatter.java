package unnamed;

public final class ThrowableFormatter {
    /**
     * Mutates sb and returns its whole text, including any earlier content.
     */
    public static String appendThrowable(Throwable th, StringBuilder sb) {
        sb.append(th.toString());
        return sb.toString();
    }

    /** The name the push click page uses for appendThrowable. */
    public static String format(Throwable th, StringBuilder sb) {
        return appendThrowable(th, sb);
    }
}
