// Stand-in for the image pipeline's component builder (com.taobao.phenix.builder).
package com.taobao.phenix.builder;

public interface Builder<T> {
    T build();

    Builder<T> with(Object component);
}
