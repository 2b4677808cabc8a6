/*
 * Declares one method returning a String, named getSearchAble.
 */
package com.taobao.movie.android.integration.common.interfaces;

public interface SearchAble {
    String getSearchAble();
}
