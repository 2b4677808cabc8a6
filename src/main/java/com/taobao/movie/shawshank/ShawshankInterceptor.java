/*
 * Request hook with one argument-free method that returns a boolean.
 */
package com.taobao.movie.shawshank;

/**
 * request interceptor
 */
public interface ShawshankInterceptor {
    boolean process();
}
