/*
 * Plain mutable holder of a flag, a count and a label.
 */
package unnamed;

public class DataBundle {
    public boolean enabled;
    public int count;
    public String label;

    public DataBundle() {
    }
}
