package com.alipay.mobile.h5container.api;

/** A plugin that answers nothing unless a subclass overrides the calls it handles. */
public class H5SimplePlugin implements H5Plugin {
    @Override
    public void onPrepare(H5EventFilter filter) {
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        return false;
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        return false;
    }

    @Override
    public void onRelease() {
    }
}
