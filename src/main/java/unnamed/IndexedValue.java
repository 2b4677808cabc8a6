/*
 * Holds a code and a name. The value argument is never stored by either constructor.
 */
package unnamed;

public class IndexedValue {

    public int code;

    public String name;

    /**
     * Leaves code at 0 and name null.
     */
    public IndexedValue(int value) {
    }

    public IndexedValue(int value, int code, String name) {
        this.code = code;
        this.name = name;
    }


}
