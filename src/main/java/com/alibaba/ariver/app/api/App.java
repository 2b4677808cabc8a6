package com.alibaba.ariver.app.api;

import android.os.Bundle;

import com.alibaba.ariver.kernel.api.node.Node;

/**
 * A running mini app: its id, type and version, the parameters it was started with, and its pages.
 */
public interface App extends Node {

    String getAppId();

    String getAppType();

    String getAppVersion();

    boolean isTinyApp();

    Bundle getStartParams();

    Bundle getSceneParams();

    String getStartUrl();

    Page getActivePage();

    int getAlivePageCount();

    int getChildCount();

    boolean isExited();

    boolean isDestroyed();

    void exit();
}
