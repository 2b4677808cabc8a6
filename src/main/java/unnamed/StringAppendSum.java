/*
 * Appends s1 then s2 to the builder and returns n + m, with normal int wrap-around.
 */
package unnamed;

public final class StringAppendSum {
    public static int appendPairAndAdd(StringBuilder sBuilder, String s1, String s2, int n, int m) {
        sBuilder.append(s1);
        sBuilder.append(s2);
        return n + m;
    }
}
