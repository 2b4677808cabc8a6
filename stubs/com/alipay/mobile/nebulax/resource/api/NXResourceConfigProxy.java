// Stand-in for the mini-app container (resources): its config set-up (none is registered here).
package com.alipay.mobile.nebulax.resource.api;

public interface NXResourceConfigProxy {
    void init();
}
