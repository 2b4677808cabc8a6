/*
 * Holds one mutable static int with bits 0 and 1 set, so it starts at 3.
 */
package unnamed;

public final class BitFlags {
    public static int flags = (1 << 0) | (1 << 1);
}
