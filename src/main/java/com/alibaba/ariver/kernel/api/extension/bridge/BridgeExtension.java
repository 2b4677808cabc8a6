package com.alibaba.ariver.kernel.api.extension.bridge;

import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.ariver.kernel.api.security.Permission;

/**
 * An extension whose annotated methods answer jsapi calls.
 */
public interface BridgeExtension extends Extension {

    /** The permission the calls need; null for none. */
    Permission permit();
}
