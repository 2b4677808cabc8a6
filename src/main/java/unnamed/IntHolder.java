/*
 * Wraps one mutable int so callers can share and update it.
 */
package unnamed;

public class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
