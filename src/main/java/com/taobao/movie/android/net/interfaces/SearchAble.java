/*
 * Single-method interface that returns a string from getSearchAble to callers.
 */
package com.taobao.movie.android.net.interfaces;

public interface SearchAble {

    String getSearchAble();
}
