package com.alipay.mobile.nebulacore;

import com.alipay.mobile.nebula.provider.H5ProviderManager;

/** Entry of the web container's core (stand-in): the host app's providers. */
public class Nebula {
    private static final H5ProviderManager providerManager = new H5ProviderManager();

    public static H5ProviderManager getProviderManager() {
        return providerManager;
    }
}
