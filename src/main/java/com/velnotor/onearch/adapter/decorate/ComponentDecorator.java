package com.velnotor.onearch.adapter.decorate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The decorations a page loader puts around components of given types (a divider before, a
 * corner after, ...), kept by component type.
 */
public class ComponentDecorator {

    private final Map<Integer, List<ComponentDecorateItem>> decorates = new HashMap<>();

    public void addComponentDecorate(int componentType, ComponentDecorateItem item) {
        if (item == null) {
            return;
        }
        List<ComponentDecorateItem> items = decorates.get(componentType);
        if (items == null) {
            items = new ArrayList<>();
            decorates.put(componentType, items);
        }
        if (!items.contains(item)) {
            items.add(item);
        }
    }

    public void removeComponentDecorate(int componentType, ComponentDecorateItem item) {
        List<ComponentDecorateItem> items = decorates.get(componentType);
        if (items != null) {
            items.remove(item);
        }
    }

    /**
     * The decorations of a component type (empty when it has none).
     */
    public List<ComponentDecorateItem> getComponentDecorates(int componentType) {
        List<ComponentDecorateItem> items = decorates.get(componentType);
        return items == null ? new ArrayList<ComponentDecorateItem>() : new ArrayList<>(items);
    }
}
