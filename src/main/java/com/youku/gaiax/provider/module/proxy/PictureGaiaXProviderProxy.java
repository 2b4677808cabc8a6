// Stand-in for the GaiaX template engine (not part of this build): the proxy keeps the class map
// (node type -> view class) and the provider it is handed; with no engine, nothing reads them.
package com.youku.gaiax.provider.module.proxy;

import java.util.HashMap;
import java.util.Map;

public class PictureGaiaXProviderProxy {
    /** The node type of image nodes in a template. */
    public static final String GAIAX_IMAGE_TYPE = "image";

    private static final Map<Object, Object> classNames = new HashMap<>();

    private static PictureGaiaxProviderAbs proxyImpl;

    public static void initClassName(Map<?, ?> map) {
        if (map != null) {
            classNames.putAll(map);
        }
    }

    public static void initProxyImpl(PictureGaiaxProviderAbs impl) {
        proxyImpl = impl;
    }
}
