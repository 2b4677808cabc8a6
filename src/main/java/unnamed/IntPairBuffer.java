/*
 * Two parallel int arrays of equal capacity, with a cursor that starts at zero.
 */
package unnamed;

public final class IntPairBuffer {
    public int cursor = 0;
    public final int[] keys;
    public final int[] values;

    IntPairBuffer(int i) {
        this.keys = new int[i];
        this.values = new int[i];
    }

}
