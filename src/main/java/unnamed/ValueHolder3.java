/*
 * A mutable holder for a single name string, null until set.
 */
package unnamed;

public class ValueHolder3 {
    private String name;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
