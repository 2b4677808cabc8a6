/*
 * Holds MASK, set to 3 as the bitwise OR of 2 and 1.
 */
package unnamed;

public final class QrFlags {

  public static int MASK = 2 | 1;
}
