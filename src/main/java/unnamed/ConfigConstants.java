/*
 * Holds two public, mutable Long code values shared through static fields.
 */
package unnamed;

public class ConfigConstants {
    public static Long codeFirst = 10000L;
    public static Long codeSecond = 20001L;

}
