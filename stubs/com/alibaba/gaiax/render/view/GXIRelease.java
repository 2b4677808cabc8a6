// Stand-in for the dynamic-UI engine's releasable view (com.alibaba.gaiax.render.view).
package com.alibaba.gaiax.render.view;

public interface GXIRelease {
    void release();
}
