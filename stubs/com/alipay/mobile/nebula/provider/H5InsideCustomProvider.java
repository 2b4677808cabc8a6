// Stand-in for the web/mini-app container: custom activity names of the "inside" host (none is registered here).
package com.alipay.mobile.nebula.provider;

public interface H5InsideCustomProvider {
    String customH5ActivityName();

    String customH5TransActivityName();
}
