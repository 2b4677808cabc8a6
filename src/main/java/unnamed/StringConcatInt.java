/*
 * Builds prefix followed by value in decimal; for example ("id", 42) gives "id42".
 */
package unnamed;

public final class StringConcatInt {
    public static String concatWithInt(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }
}
