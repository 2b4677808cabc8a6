/*
 * Callback through which a search input, with its keyword and origin, is handed to a listener.
 */
package com.taobao.movie.android.app.search.v2;

public interface SearchInputObserver {
    void dispatchInputWord(SearchInputInfo input);
}
