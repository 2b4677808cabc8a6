/*
 * Holds one mutable boolean flag, false until a caller sets it.
 */
package unnamed;

public final class FlagHolder {
    public boolean enabled = false;
}
