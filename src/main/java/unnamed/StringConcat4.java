package unnamed;

public final class StringConcat4 {
    /**
     * Returns the concatenation of <code>a</code>, <code>b</code> and <code>c</code>.
     */
    public static String concat(String a, int b, String c) {
        // b is rendered in decimal, and null strings become "null"; for example, ("a", 5, "b")
        // gives "a5b".
        return a + b + c;
    }
}
