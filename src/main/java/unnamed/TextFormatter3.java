package unnamed;

/**
 * Two texts joined; a null part is left out.
 */
public final class TextFormatter3 {

    private TextFormatter3() {
    }

    public static String concat(String a, String b) {
        return StringUtils.concatText(a, b).toString();
    }
}
