/*
 * Mutable record pairing a name and a value string with a long timestamp.
 */
package unnamed;

public class ItemInfo {
    public String name;
    public String value;
    public long timestamp;
}
