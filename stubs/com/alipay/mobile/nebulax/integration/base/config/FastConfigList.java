// Stand-in for the mini-app container (Nebula-X integration): the config keys handed to lite
// processes (none here: no lite process runs).
package com.alipay.mobile.nebulax.integration.base.config;

import java.util.Collections;
import java.util.Set;

public final class FastConfigList {
    public static final Set<String> KEY_SET = Collections.emptySet();

    private FastConfigList() {
    }
}
