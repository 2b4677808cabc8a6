/*
 * Appends first, then the char, then second to sb; for example ("a", '=', "b") adds "a=b".
 */
package unnamed;

public final class StringAppendChar {
    public static void appendWithChar(StringBuilder sb, String first, char ch, String second) {
        sb.append(first);
        sb.append(ch);
        sb.append(second);
    }
}
