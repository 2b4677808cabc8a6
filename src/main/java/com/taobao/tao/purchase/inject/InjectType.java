package com.taobao.tao.purchase.inject;

/** STATIC: set once into the static fields of the target classes; DYNAMIC: set into each object on inject. */
public enum InjectType {
    STATIC,
    DYNAMIC
}
