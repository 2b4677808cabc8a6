package com.alibaba.ariver.kernel.api.node;

import java.lang.ref.WeakReference;

/**
 * An extension that is given the node (app or page) it works for.
 */
public interface NodeAware<T> {

    Class<T> getNodeType();

    void setNode(WeakReference<T> node);
}
