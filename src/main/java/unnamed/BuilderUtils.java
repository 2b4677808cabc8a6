/*
 * Starts a StringBuilder that already holds one character, ready for further appends.
 */
package unnamed;

public final class BuilderUtils {

    public static StringBuilder newBuilderFromChar(char c) {
        return new StringBuilder().append(c);
    }
}
