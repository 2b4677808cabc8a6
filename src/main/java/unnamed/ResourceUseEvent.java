/*
 * Stat event under the "ResourceUse" category, created only through create, whose dimensions
 * always include "action".
 */
package unnamed;

import com.alibaba.mtl.appmonitor.model.DimensionValueSet;

import java.util.HashSet;
import java.util.Set;

public class ResourceUseEvent extends BaseStatEvent<ResourceUseEvent> {
    private ResourceUseEvent(String str) {
        super("ResourceUse", str);
    }

    public static ResourceUseEvent create(String str) {
        return new ResourceUseEvent(str);
    }

    public void addDimensions(Set<String> set, Set<String> set2) {
        HashSet hashSet = new HashSet();
        // The inputs are copied, so callers' sets stay unchanged; {"page"} becomes {"page",
        // "action"}, and a set already holding "action" keeps one copy.
        hashSet.addAll(set);
        hashSet.add("action");
        HashSet hashSet2 = new HashSet();
        hashSet2.addAll(set2);
        register(hashSet, hashSet2);
    }

    public void recordDefault() {
        DimensionValueSet dimensionValueSet = DimensionValueSet.create();
        // Commits one record with action "-" and no measure values.
        dimensionValueSet.setValue("action", "-");
        commit(dimensionValueSet, null);
    }
}
