package com.alipay.mobile.framework.collection;

/**
 * A read-only view of an app's start or scene parameters.
 */
public interface IImmutableBundle {
}
