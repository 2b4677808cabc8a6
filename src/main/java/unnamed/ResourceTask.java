/*
 * Describes one resource to fetch. Key, url, priority and cacheable are fixed at construction.
 * Source, mode and the bundle list stay mutable and are filled in later through setters.
 */
package unnamed;

import java.util.List;

public class ResourceTask {
    private final String key;
    /**
     * Stays null until setSource is called.
     */
    private String source;
    /**
     * Reads as "remote" until setMode changes it.
     */
    private String mode = "remote";
    private final int priority;
    /**
     * Stays null until setItems is called, and the getter returns the stored list itself.
     */
    private List<BundleSpec> items;
    private final boolean cacheable;
    private final String url;

    public ResourceTask(String key, String url, int priority, boolean cacheable) {
        this.key = key;
        this.url = url;
        this.priority = priority;
        this.cacheable = cacheable;
    }

    public String getKey() {
        return key;
    }

    public List<BundleSpec> getItems() {
        return items;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    public String getSource() {
        return source;
    }

    public String getMode() {
        return mode;
    }

    public int getPriority() {
        return priority;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setItems(List<BundleSpec> items) {
        this.items = items;
    }

    public String getUrl() {
        return url;
    }
}
