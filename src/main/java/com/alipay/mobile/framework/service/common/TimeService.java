package com.alipay.mobile.framework.service.common;

import com.alipay.mobile.framework.service.CommonService;

/**
 * The server's clock, in milliseconds. No implementation is registered in this app (there is no
 * time server), so callers fall back to the device clock.
 */
public abstract class TimeService extends CommonService {

    public abstract long getServerTime();

    /** forceSync asks for a fresh value from the server rather than the last synchronised one. */
    public abstract long getServerTime(boolean forceSync);
}
