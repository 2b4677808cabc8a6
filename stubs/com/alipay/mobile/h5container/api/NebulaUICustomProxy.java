// Stand-in for the web/mini-app container (H5 API): UI customisation (none is registered here).
package com.alipay.mobile.h5container.api;

public interface NebulaUICustomProxy {
    Integer getNebulaActivityBgColor();
}
