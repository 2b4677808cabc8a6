// Stand-in for the mini-app container (resource layer): the container engine is not in this build;
// no resource package is ever loaded here, so the pool holds none.
package com.alibaba.ariver.resource.content;

import com.alibaba.ariver.resource.api.content.ResourcePackage;

public final class GlobalPackagePool {
    private static final GlobalPackagePool INSTANCE = new GlobalPackagePool();

    private GlobalPackagePool() {
    }

    public static GlobalPackagePool getInstance() {
        return INSTANCE;
    }

    /** No package can be loaded here, so none is added and the pool contains none. */
    public void add(String appId) {
    }

    public boolean contains(String appId) {
        return false;
    }

    public ResourcePackage getPackage(String appId) {
        return null;
    }
}
