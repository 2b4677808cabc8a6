package com.alibaba.ariver.kernel.api.node;

/**
 * A node of the mini-app container's tree (an app, a page): its id and the data stores and
 * values kept on it.
 */
public interface Node {

    long getNodeId();

    /** The store of that class kept on this node, or null. */
    <T> T getData(Class<T> clazz);

    /** The store of that class, made by its no-arg constructor when missing and create is true. */
    <T> T getData(Class<T> clazz, boolean create);

    <T> void setData(Class<T> clazz, T data);

    void putStringValue(String key, String value);

    String getStringValue(String key);

    void putBooleanValue(String key, boolean value);

    boolean getBooleanValue(String key);
}
