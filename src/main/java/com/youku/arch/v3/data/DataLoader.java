/*
 * A step in the loader chain; process may call chain.proceed.
 */
package com.youku.arch.v3.data;

public interface DataLoader<T> {

    void process(Chain<T> chain);
}
