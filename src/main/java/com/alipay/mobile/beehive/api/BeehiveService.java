package com.alipay.mobile.beehive.api;

/** The Beehive component service, found by its interface name; it hands out the host's place actions. */
public abstract class BeehiveService {
    private PoiExtExecutor poiExtExecutor;

    public PoiExtExecutor getPoiExtExecutor() {
        return poiExtExecutor;
    }
}
