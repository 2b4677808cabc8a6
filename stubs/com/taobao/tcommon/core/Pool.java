// Stand-in for the image pipeline's common core: an object pool (com.taobao.tcommon.core).
package com.taobao.tcommon.core;

public interface Pool<T> {
    T offer();

    boolean recycle(T element);
}
