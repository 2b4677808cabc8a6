/*
 * Holds one process-wide mutable boolean that starts as false.
 */
package unnamed;

public class GlobalFlags {
    public static boolean enabled = false;
}
