package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A bundle with its files resolved to local paths (see BundleFactory.buildBundle): the bundle's
 * name, the key the caller built it for, and its entries in the order added.
 */
public class BundleGroup {

    public final String name;
    public final String key;
    public final List<BundleEntry> entries = new ArrayList<>();

    public BundleGroup(String name, String key) {
        this.name = name;
        this.key = key;
    }

    public void addEntry(BundleEntry entry) {
        entries.add(entry);
    }
}
