/*
 * Holds a list of DownloadTask entries with a GroupMeta. The named constructor seeds the list with
 * one task carrying that name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemGroup {
    public GroupMeta meta;

    public ItemGroup() {
        this.items = new ArrayList<DownloadTask>();
        this.meta = new GroupMeta();
    }

    public ItemGroup(String name) {
        this.items = new ArrayList<DownloadTask>();
        this.meta = new GroupMeta();
        DownloadTask t = new DownloadTask();
        t.name = name;
        this.items.add(t);
    }

    /**
     * Declared after the constructors but set in both of them, so it is never null after
     * construction.
     */
    public List<DownloadTask> items;
}
