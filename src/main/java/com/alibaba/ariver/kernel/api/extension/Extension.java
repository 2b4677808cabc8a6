package com.alibaba.ariver.kernel.api.extension;

/**
 * A plug-in of the mini-app container, told when it is set up and torn down.
 */
public interface Extension {

    void onInitialized();

    void onFinalized();
}
