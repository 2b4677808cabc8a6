/*
 * Holds an immutable text value, returned unchanged by getValue.
 */
package unnamed;

public class LabelHolder {

    private final String value;

    public LabelHolder(int length, String text) {
        value = text;
    }

    public String getValue() {
        return value;
    }
}
