package com.alibaba.pictures.bricks.util;

import org.jetbrains.annotations.Nullable;

/**
 * 泛型比较器
 */
public interface TComparator<T> {

    /**
     * 两个参数是否相同
     * @param t1 first
     * @param t2 second
     * @return 是否相同
     */
    boolean same(@Nullable T t1, @Nullable T t2);
}
