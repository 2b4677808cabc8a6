package com.alipay.mobile.framework.collection;

/**
 * App start or scene parameters that may be changed.
 */
public interface IMutableBundle extends IImmutableBundle {
}
