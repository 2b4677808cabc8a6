// Stand-in for the Weex UI engine (com.taobao.weex.ui.component): a node of a rendered page; no page
// is rendered here, so an instance never has one.
package com.taobao.weex.ui.component;

import java.util.HashMap;
import java.util.Map;

public class WXComponent {

    private final String ref;
    private final Map<String, Object> attrs = new HashMap<>();

    public WXComponent(String ref) {
        this.ref = ref;
    }

    public String getRef() {
        return ref;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }
}
