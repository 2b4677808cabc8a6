// Stand-in for the dynamic-UI engine's global cache (com.alibaba.gaiax.utils): root layouts by template id.
package com.alibaba.gaiax.utils;

import java.util.concurrent.ConcurrentHashMap;

public class GXGlobalCache {
    private static final GXGlobalCache INSTANCE = new GXGlobalCache();
    private final ConcurrentHashMap<String, app.visly.stretch.b> layouts = new ConcurrentHashMap<>();

    public static GXGlobalCache c() {
        return INSTANCE;
    }

    /** The cached root layout of a template. */
    public app.visly.stretch.b d(String templateId) {
        return templateId == null ? null : layouts.get(templateId);
    }

    /** Caches the root layout of a template. */
    public void h(String templateId, app.visly.stretch.b layout) {
        if (templateId != null && layout != null) {
            layouts.put(templateId, layout);
        }
    }
}
