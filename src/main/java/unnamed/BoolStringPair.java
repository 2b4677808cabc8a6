/*
 * Mutable pair of a boolean flag and a string, both public.
 */
package unnamed;

public class BoolStringPair {

    public boolean flag;
    public String value;

    public BoolStringPair(boolean flag, String value) {
        this.flag = flag;
        this.value = value;
    }
}
