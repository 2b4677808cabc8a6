/*
 * Holds two string-keyed maps, one of entries and one of extras. copy gives the new registry its
 * own copy of each entry but the same extras map object, so a later addExtras on either registry
 * is visible through both.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ConfigRegistry {
    private Map<String, ConfigEntry> entries = new HashMap();
    private Map<String, ConfigExtra> extras = new HashMap();

    public ConfigRegistry copy() {
        ConfigRegistry configRegistry = new ConfigRegistry();
        for (Map.Entry<String, ConfigEntry> entry : this.entries.entrySet()) {
            String key = entry.getKey();
            ConfigEntry value = entry.getValue();
            configRegistry.entries.put(key, value.copy());
        }
        configRegistry.extras = this.extras;
        return configRegistry;
    }

    public ConfigExtra getExtra(String str) {
        return this.extras.get(str);
    }

    public ConfigEntry getEntry(String str) {
        return this.entries.get(str);
    }

    /**
     * A null map is ignored; keys already present are overwritten by the new values.
     */
    public void addExtras(Map<String, ConfigExtra> map) {
        if (map == null) {
            return;
        }
        this.extras.putAll(map);
    }

    /**
     * Replaces any entry under the same key and always returns true.
     */
    public boolean putEntry(String str, ConfigEntry configEntry) {
        this.entries.put(str, configEntry);
        return true;
    }
}
