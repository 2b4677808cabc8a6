/*
 * Gathers text per key into strings that begin with the tag and a colon and continue as
 * semicolon-terminated values.
 */
package unnamed;

import java.util.HashMap;

public class TagValueBuffer {
    private String tag;
    private HashMap<String, String> values = new HashMap<>();

    public TagValueBuffer(String tag) {
        this.tag = tag;
    }

    /**
     * Each call adds the value and a semicolon to the key's text; the first call for a key also
     * creates the tag prefix.
     */
    public void append(String key, String value) {
        if (!values.containsKey(key)) {
            values.put(key, tag + ":" + value + ";");
        }
        String appendText = values.get(key);
        values.put(key, appendText + value + ";");
    }

    public String dump() {
        return values.toString();
    }

    /**
     * Returns the live map, so changes made by the caller show up in this buffer.
     */
    public HashMap<String, String> getValues() {
        return values;
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }
}
