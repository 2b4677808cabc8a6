// Stand-in for the player layer-manager library's interface (com.alibaba.layermanager).
package com.alibaba.layermanager;

public interface ILMLayerManager<T> {
    T getRootUIContainer();

    void removeAllLayers();

    void release();
}
