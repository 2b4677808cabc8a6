/*
 * Mutable box for one int, whose public value callers read and write directly.
 */
package unnamed;

public class IntHolder2 {
    public int value;

    public IntHolder2(int value) {
        this.value = value;
    }
}
