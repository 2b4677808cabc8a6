// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): the component type registry and the pairs of the shown components; no type is registered here.
package com.taobao.avplayer.component;

import java.util.HashMap;
import java.util.Map;

public class DWComponentManager {
    private final Map<IDWComponentInstance, DWComponentPair> pairs = new HashMap<>();

    public static Class<? extends DWComponent> getComponentClass(String type) {
        return null;
    }

    public void registerPair(IDWComponentInstance primary, IDWComponentInstance secondary, DWComponentPair pair) {
        pairs.put(primary, pair);
        pairs.put(secondary, pair);
    }

    /** The component of a registered pair for the given orientation (primary: portrait). */
    public DWComponent getDWComponent(IDWComponentInstance instance, boolean portrait) {
        DWComponentPair pair = pairs.get(instance);
        if (pair == null) {
            return null;
        }
        return portrait ? pair.primary : pair.secondary;
    }

    public void unregisterPrimary(IDWComponentInstance primary) {
        pairs.remove(primary);
    }

    public void unregisterSecondary(IDWComponentInstance secondary) {
        pairs.remove(secondary);
    }

    public void destroy() {
        pairs.clear();
    }
}
