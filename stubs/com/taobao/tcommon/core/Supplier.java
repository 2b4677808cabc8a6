// Stand-in for the image pipeline's common core: a supplier (com.taobao.tcommon.core).
package com.taobao.tcommon.core;

public interface Supplier<T> {
    T get();
}
