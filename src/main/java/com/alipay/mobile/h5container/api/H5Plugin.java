package com.alipay.mobile.h5container.api;

/** A plugin of the web container: it names its actions and answers or intercepts the calls. */
public interface H5Plugin {
    void onPrepare(H5EventFilter filter);

    boolean interceptEvent(H5Event event, H5BridgeContext context);

    boolean handleEvent(H5Event event, H5BridgeContext context);

    void onRelease();
}
