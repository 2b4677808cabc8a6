// Stand-in for the mini-app container's resource layer (event dispatch): the container is not in this build;
// no resource handler runs here, so an event reaches no one.
package com.alipay.mobile.nebulax.resource.biz.receiver;

import android.os.Bundle;

import com.alipay.mobile.nebulax.resource.api.ResourceEvent;

public final class ResourceReceiver {
    private static final ResourceReceiver INSTANCE = new ResourceReceiver();

    private ResourceReceiver() {
    }

    public static ResourceReceiver getInstance() {
        return INSTANCE;
    }

    public void dispatchEvent(ResourceEvent event, Bundle bundle) {
    }
}
