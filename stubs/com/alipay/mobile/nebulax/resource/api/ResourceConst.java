// Stand-in for the mini-app container (resources): the container's own app ids (none here).
package com.alipay.mobile.nebulax.resource.api;

import java.util.Collections;
import java.util.Set;

public final class ResourceConst {
    public static final Set<String> containerAppSet = Collections.emptySet();

    private ResourceConst() {
    }
}
