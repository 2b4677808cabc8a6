// Stand-in for the image pipeline's release listener (com.taobao.phenix.cache.memory): told when a cached drawable may be passed on.
package com.taobao.phenix.cache.memory;

public interface ReleasableReferenceListener {
    void onReferenceDowngrade2Passable(Object releasable);
}
