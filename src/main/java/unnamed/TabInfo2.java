/*
 * Holds a tab's name, type, URL and version, fixed at construction, plus a replaceable list of
 * bundle file entries that findItem searches by name.
 */
package unnamed;

import java.util.List;

public class TabInfo2 {

    private final String name;
    private final int type;
    private final String url;
    private final long version;
    /**
     * Null until setItems is called; the list passed in is stored as given.
     */
    private List<BundleFileInfo> items;

    public TabInfo2(String name, int type, String url, long version) {
        this.name = name;
        this.type = type;
        this.url = url;
        this.version = version;
    }


    /**
     * Linear scan returning the first entry whose name equals the argument, or null when items is
     * unset or nothing matches.
     */
    public BundleFileInfo findItem(String name) {
        if(this.items != null) {
            for (BundleFileInfo bundleFileInfo : this.items) {
                if(bundleFileInfo.getName().equals(name)) {
                    return bundleFileInfo;
                }
            }
        }

        return null;
    }

    public List<BundleFileInfo> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public void setItems(List<BundleFileInfo> items) {
        this.items = items;
    }

    public long getVersion() {
        return version;
    }
}
