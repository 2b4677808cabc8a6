package com.alibaba.ariver.app.api;

import android.os.Bundle;

import com.alibaba.ariver.kernel.api.node.Node;

/**
 * A page of a mini app: its app, its url and the parameters it was started with.
 */
public interface Page extends Node {

    App getApp();

    String getPageURI();

    String getOriginalURI();

    Bundle getStartParams();

    boolean isExited();

    boolean isDestroyed();

    void exit(boolean withAnimation);
}
