/*
 * Holds one shared int constant, DEFAULT_KIND, set to 0.
 */
package unnamed;

public class KindConstants {
    public static final int DEFAULT_KIND = 0;
}
