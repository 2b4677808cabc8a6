/*
 * Declares string and long key-value access plus clear and dump. The string calls take a sync
 * flag; the long calls do not.
 */
package unnamed;

public interface KeyValueStore {
    public String getStringWithDefault(String key, String defaultValue, boolean sync);

    public String getStringNoDefault(String key, boolean sync);

    public void putString(String key, String value, boolean sync);

    public long getLong(String key);

    public void putLong(String key, long value);

    public void clear();

    public String dump();
}
